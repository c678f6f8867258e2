/*
 * Shows a one-button success popup and, when its button is tapped, calls the VoidListener of the
 * fragment that opened it. showPopup stores the initiator tag in the arguments and onCreateView
 * reads it back. onViewCreated wires the button, and onClick notifies the initiator and then
 * dismisses.
 */
package com.raltevo.android.vhbuildertools.popups;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.callbacks2.VoidListener;
import com.renletix.leumicard.R;
import com.elvevo.App;

/**
 * A popup dialog confirming that a fixed charge was cancelled.
 */
public class FixedChargeSuccessDialog extends DialogFragment implements View.OnClickListener {
    public static String TAG = "w";
    private String initiatorTag;

    private void bindCloseButton(View view) {
        View button = view.findViewById(R.id.fixed_charge_success_popup_button);
        button.setOnClickListener(this);
    }

    public static void showPopup(FragmentManager fragmentManager, String tag){
        Bundle args = new Bundle();
        FixedChargeSuccessDialog d = new FixedChargeSuccessDialog();
        args.putString("initiatorFragmentTag", tag);
        d.setArguments(args);
        d.show(fragmentManager, TAG);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog returns null when the fragment is not shown as a dialog, so the sizing step is
        // skipped then.
        if (this.getDialog() == null) return;
        // Wrap-content sizes the window to the layout instead of the dialog theme's default width.
        this.getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindCloseButton(view);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The drawable's alpha of 0 makes the window background fully transparent behind the
        // layout.
        Drawable d = new ColorDrawable(-16777216);
        d.setAlpha(0);
        Dialog ret = super.onCreateDialog(savedInstanceState);
        ret.requestWindowFeature(1);
        ret.setCancelable(true);
        ret.setCanceledOnTouchOutside(true);
        ret.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        ret.getWindow().setBackgroundDrawable(d);
        return ret;
    }

    @Override
    public void onClick(View view) {
        App.delayUiReadyShort();
        // Looked up in the manager that holds this dialog. A missing initiator means the popup
        // just closes, while one that does not implement VoidListener makes the cast throw
        // ClassCastException.
        Fragment fr = this.getFragmentManager().findFragmentByTag(initiatorTag);
        if ((view.getId() == R.id.fixed_charge_success_popup_button) && fr != null) {
            ((VoidListener) fr).onAction();
        }
        super.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initiatorTag = getArguments().getString("initiatorFragmentTag");
        return inflater.inflate(R.layout.fixed_charge_cancel_success_popup, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
