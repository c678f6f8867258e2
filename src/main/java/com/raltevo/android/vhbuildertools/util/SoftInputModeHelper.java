/*
 * Sets an activity window's soft-keyboard mode: adjust-pan is applied 500 ms later on the main
 * thread, adjust-resize at once and only when not already set.
 */
package com.raltevo.android.vhbuildertools.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import com.raltevo.android.vhbuildertools.base.BaseActivity;
public class SoftInputModeHelper {

    public static void scheduleAdjustPan(Activity activity) {
        if (activity == null) return;
        Window w = activity.getWindow();
        if (w == null) return;
        Handler handler = new Handler(Looper.getMainLooper());
        // The lambda keeps a reference to the Window until the delayed post runs.
        handler.postDelayed(() -> applyAdjustPan(w), 500);

    }

    @SuppressWarnings("deprecation")
    private static void applyAdjustPan(Window window) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    public static void applyAdjustResize(BaseActivity activity) {
        if (activity == null) return;
        Window w = activity.getWindow();
        if (w == null) return;
        // The check compares the whole mode value, so a mode that combines adjust-resize with
        // state flags counts as different and is overwritten.
        if (w.getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            w.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
