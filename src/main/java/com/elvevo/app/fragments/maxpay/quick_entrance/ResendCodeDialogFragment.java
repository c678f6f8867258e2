/*
 * Shows a cancellable dialog with the phone number and a resend button; any click closes it. A
 * resend click finds the fragment that opened the dialog by the tag stored in its arguments and
 * calls its onCodeAction with 1. The phone number is read in onCreate, while the tag is read in
 * onCreateView.
 */
package com.elvevo.app.fragments.maxpay.quick_entrance;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.App;

public class ResendCodeDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Bundle key for the phone number. It is used only inside this dialog.
     */
    private static String phoneNumberKey = "PhoneNo";
    private String initiatorTag;
    private String phoneNumber;

    public interface ResendCodeListener {
        void onCodeAction(int i);
    }

    /**
     * Does nothing when no fragment has the stored tag. It throws when the fragment it finds does
     * not implement ResendCodeListener.
     */
    private void notifyListener(int i) {
        Fragment fragment = getFragmentManager().findFragmentByTag(this.initiatorTag);
        if (fragment != null) {
            if (fragment instanceof ResendCodeListener) {
                ((ResendCodeListener) fragment).onCodeAction(i);
                return;
            }
            throw new IllegalArgumentException(fragment.toString() + " does not implement BampyardQuickEntranceValidationListener");
        }
    }

    public static void showDialog(FragmentManager fragmentManager, String str, String str2) {
        ResendCodeDialogFragment resendCodeDialogFragment = new ResendCodeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(phoneNumberKey, str2);
        bundle.putString("initiatorFragmentTag", str);
        resendCodeDialogFragment.setArguments(bundle);
        // The dialog itself is added with a null tag. The caller's tag travels in the arguments
        // instead.
        resendCodeDialogFragment.show(fragmentManager, null);
    }

    @Override
    public void onClick(View view) {
        App.onUserInteraction();
        // Only the resend button notifies the caller and logs the event. Every click, including
        // that one, then dismisses the dialog.
        if (view.getId() == R.id.quick_enrtance_send_code_again_button) {
            notifyListener(1);
            EventTracker.getInstance().logEvent(getString(R.string.analytics_category_registration), getString(R.string.analytics_action_code), getString(R.string.analytics_label_validation_code_incorrect_send));
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.phoneNumber = getArguments().getString(phoneNumberKey);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.initiatorTag = getArguments().getString("initiatorFragmentTag");
        View viewInflate = layoutInflater.inflate(R.layout.bampyard_quick_enrtance_identification_details_dialog, viewGroup, false);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        getDialog().getWindow().requestFeature(1);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        // A zero alpha makes the window background fully transparent, so only the inflated layout
        // is visible.
        ColorDrawable colorDrawable = new ColorDrawable(-16777216);
        colorDrawable.setAlpha(0);
        getDialog().getWindow().setBackgroundDrawable(colorDrawable);
        ((TextView) viewInflate.findViewById(R.id.quick_enrtance_send_code_again_button)).setOnClickListener(this);
        ((TextView) viewInflate.findViewById(R.id.quick_enrtance_GlobalMessages1)).setText(String.format(getString(R.string.fragment_maxpay_otp_popup), "\u200e" + this.phoneNumber));
        return viewInflate;
    }
}
