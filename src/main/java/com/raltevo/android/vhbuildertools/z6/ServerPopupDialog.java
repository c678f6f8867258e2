/*
 * Builds and shows an AlertDialog for a server popup directly over an activity. Companion.show
 * returns without showing anything when there is nothing to show it on. Otherwise the title and
 * text come from the popup, and each button is added only when it has a non-empty name.
 */
package com.raltevo.android.vhbuildertools.z6;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.models.response.GeneralPopupObj;

/**
 * Shows a server popup (z6.ServerPopupData) over an activity: its title and text, the first button runs the
 * popup's action handler with that button's action value, the second button only closes it.
 */
public class ServerPopupDialog {

    public static class Companion {

        public static void show(Activity activity, com.raltevo.android.vhbuildertools.z6.ServerPopupData data) {
            // Skips a finishing activity as well as missing data or a missing popup, so nothing is
            // shown and no handler runs.
            if (activity == null || activity.isFinishing() || data == null || data.getPopup() == null) {
                return;
            }
            final GeneralPopupObj popup = data.getPopup();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle(popup.getTt())
                    .setMessage(popup.getTxt())
                    .setCancelable(true);
            final ClientButton action = popup.getBtn();
            // A button with a null or empty name is left out, so a popup can show with no buttons
            // at all. Because the dialog is cancelable, back still closes it.
            if (action != null && !TextUtils.isEmpty(action.getName())) {
                builder.setPositiveButton(action.getName(), (dialog, which) -> {
                    // The handler may be null, and the tap then does nothing more. The dialog
                    // closes either way.
                    if (data.getOnAction() != null) {
                        data.getOnAction().invoke(action.getActionValue());
                    }
                });
            }
            ClientButton close = popup.getBtn2();
            if (close != null && !TextUtils.isEmpty(close.getName())) {
                builder.setNegativeButton(close.getName(), (dialog, which) -> dialog.dismiss());
            }
            builder.show();
        }
    }
}
