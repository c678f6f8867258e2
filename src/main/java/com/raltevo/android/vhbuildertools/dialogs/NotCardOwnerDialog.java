package com.raltevo.android.vhbuildertools.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Tells a user who is not the card's owner that the tapped action is not open to them: the
 * server's text and one button (its label from the server) that closes the dialog.
 */
public class NotCardOwnerDialog extends DialogFragment {

    public static final String TAG = NotCardOwnerDialog.class.getSimpleName();

    private static final String ARG_TEXT = "not_card_owner_text";
    private static final String ARG_BUTTON = "not_card_owner_button";

    public static void show(FragmentManager fragmentManager, String text, String buttonText) {
        if (fragmentManager == null) {
            return;
        }
        NotCardOwnerDialog dialog = new NotCardOwnerDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TEXT, text);
        args.putString(ARG_BUTTON, buttonText);
        dialog.setArguments(args);
        dialog.show(fragmentManager, TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        return new AlertDialog.Builder(requireContext())
                .setMessage(args.getString(ARG_TEXT, ""))
                .setPositiveButton(args.getString(ARG_BUTTON, ""), (d, which) -> dismiss())
                .create();
    }
}
