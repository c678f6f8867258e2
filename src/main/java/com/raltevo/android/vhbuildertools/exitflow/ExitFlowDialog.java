package com.raltevo.android.vhbuildertools.exitflow;

import android.app.Activity;
import android.app.AlertDialog;

import com.renletix.leumicard.R;

/**
 * Asks a user in the exit flow (a screen entered from outside the logged-in app) whether to leave
 * it. The answer goes to the listener: confirmed or cancelled (also when the dialog is dismissed).
 */
public final class ExitFlowDialog {

    public interface Listener {
        void onExitConfirmed();

        void onExitCanceled();
    }

    private ExitFlowDialog() {
    }

    /** Shows the question over the activity; nothing is shown when the activity is gone. */
    public static void show(Activity activity, Listener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(R.string.exit_app)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onExitConfirmed())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.onExitCanceled())
                .setOnCancelListener(dialog -> listener.onExitCanceled())
                .show();
    }
}
