package com.raltevo.android.vhbuildertools.if_;

import com.elvevo.App;

/**
 * MainActivity calls {@code f.a_5.h()} each time it pauses. Nothing else in the tree names this
 * object or shows what it does, so it only records the call.
 */
public final class f {

    public static final f a_5 = new f();

    private f() {
    }

    public void h() {
        App.logDebug("pause hook");
    }
}
