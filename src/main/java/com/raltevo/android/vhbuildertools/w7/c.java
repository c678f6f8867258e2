package com.raltevo.android.vhbuildertools.w7;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.models.response.ClientPopUp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows a server popup (ClientPopUp: title, text and up to two buttons) for the digital card
 * flows. A tap on a button closes the popup and hands that button's action code to the callback,
 * which routes it (for example 371 or 391 in MainActivity.handleServiceCode).
 */
public class c extends DialogFragment {

    public static final String TAG = "c";
    private static final String POPUP_KEY = "CLIENT_POPUP";

    private Function1<Integer, Unit> onAction;

    public static void oc(FragmentManager fragmentManager, ClientPopUp popup, Function1<Integer, Unit> onAction) {
        c dialog = new c();
        Bundle args = new Bundle();
        args.putSerializable(POPUP_KEY, popup);
        dialog.setArguments(args);
        dialog.onAction = onAction;
        dialog.show(fragmentManager, TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ClientPopUp popup = getArguments() == null ? null : (ClientPopUp) getArguments().getSerializable(POPUP_KEY);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        if (popup != null) {
            builder.setTitle(popup.getTitle());
            builder.setMessage(popup.getText());
            final ClientButton first = popup.getButton();
            if (first != null) {
                builder.setPositiveButton(first.getName(), (dialog, which) -> sendAction(first));
            }
            final ClientButton second = popup.getButton2();
            if (second != null) {
                builder.setNegativeButton(second.getName(), (dialog, which) -> sendAction(second));
            }
        }
        return builder.create();
    }

    private void sendAction(ClientButton button) {
        if (onAction != null) {
            onAction.invoke(button.getAction());
        }
    }
}
