package com.raltevo.android.vhbuildertools.t6;

import android.content.Context;

import com.elvevo.App;

/**
 * Built from the context and started by MainActivity once its layout is set. Nothing else in the
 * tree names it or shows what it does, so starting it only records the call.
 */
public final class a {

    private final Context context;

    private a(Context context) {
        this.context = context.getApplicationContext();
    }

    public static a c(Context context) {
        return new a(context);
    }

    public void i() {
        App.logDebug("main start hook for " + context.getPackageName());
    }
}
