package com.raltevo.android.vhbuildertools.Ve;

import android.app.Activity;

/**
 * The short name the screens use for the shared loading overlay: ic() hides it, jc() shows it.
 * Both go to LoadingIndicator, which holds the single instance.
 */
public final class b {

    private b() {
    }

    public static void ic() {
        LoadingIndicator.dismiss();
    }

    public static void jc(Activity activity) {
        LoadingIndicator.show(activity);
    }
}
