/*
 * Shows a cancellable, untitled registration prompt as a dialog and reports the user's choice to a
 * RegistrationPopupListener. Callers create it through newInstance, which stores the listener in a
 * field. The layout's register button calls onRegister, and the close button or a cancel calls
 * onClose; each path then dismisses the dialog. onStart sizes the window once it exists, and show
 * absorbs an IllegalStateException, so a failed show produces no callback.
 */
package com.raltevo.android.vhbuildertools.benefits2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.util.ScreenPercent;
import com.renletix.leumicard.R;

public class BenefitRegistrationPopup extends DialogFragment {

    public interface RegistrationPopupListener {
        void onRegister();

        void onClose();
    }

    public static final String TAG = "a";

    private RegistrationPopupListener listener;

    /**
     * The listener is kept only in this field, not in the arguments, so an instance the framework
     * recreates has none and the null checks below skip every callback.
     */
    public static BenefitRegistrationPopup newInstance(RegistrationPopupListener listener) {
        BenefitRegistrationPopup fragment = new BenefitRegistrationPopup();
        fragment.listener = listener;
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            // Width comes from ScreenPercent for 80.0 and the height wraps the layout; the
            // transparent background leaves the layout's own drawing visible.
            int width = ScreenPercent.widthPercent(80.0);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setWindowAnimations(R.style.DialogAnimation);
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A back press or a touch outside cancels the dialog, which reaches onCancel and so calls
        // onClose.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // If the transaction throws, for example after the host's state was saved, nothing is
        // shown and no listener call follows.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            // showing failed; ignored
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (listener != null){
            listener.onClose();
        }
        super.onCancel(dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.benefit_make_registration_popup, container, false);
        TextView register = root.findViewById(R.id.benefit_make_registration_popup_button);
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before dismissAllowingStateLoss().
                if (listener != null)
                    listener.onRegister();
                dismissAllowingStateLoss();
            }
        });
        TextView close = root.findViewById(R.id.benefit_make_registration_popup_close_button);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onClose();
                // Dismissing this way does not go through onCancel, so onClose is not called a
                // second time for the close button.
                dismissAllowingStateLoss();
            }
        });
        return root;
    }
}
