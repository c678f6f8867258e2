package com.raltevo.android.vhbuildertools.Ae;

import android.app.Activity;

import com.elvevo.App;

/**
 * A singleton that MainActivity hands itself to in onCreate. Nothing else in the tree names it or
 * shows what it does, so it keeps the activity it was given and records the call.
 */
public final class b {

    private static final b INSTANCE = new b();
    private java.lang.ref.WeakReference<Activity> activity;

    private b() {
    }

    public static b a() {
        return INSTANCE;
    }

    public void b(Activity activity) {
        this.activity = new java.lang.ref.WeakReference<>(activity);
        App.logDebug("start hook: " + activity.getClass().getSimpleName());
    }
}
