/*
 * Shows a popup that displays a phone number inside a message and offers three actions, each
 * reported as an index to the fragment that opened it. show() stores the phone number and the
 * opener's tag in the arguments. onCreate reads the number, and onCreateView reads the tag, fills
 * the message and wires the three views. onClick maps customer service to 0, send again to 1 and
 * recover details to 2 before dismissing. Only the send-again choice also logs an analytics event.
 */
package com.raltevo.android.vhbuildertools.popups;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.App;

public class QuickEntranceIdentificationDialog extends DialogFragment implements View.OnClickListener {

    private static String phoneNoKey = "PhoneNo";
    private String phoneNo;
    private String initiatorTag;

    public static void show(FragmentManager fragmentManager, String dialogFragmentTag, String phoneNo) {

        QuickEntranceIdentificationDialog recoverDialog = new QuickEntranceIdentificationDialog();
        Bundle args = new Bundle();
        args.putString(phoneNoKey, phoneNo);
        args.putString("initiatorFragmentTag", dialogFragmentTag);
        recoverDialog.setArguments(args);
        // Added with a null tag, so this dialog cannot be found later through findFragmentByTag.
        recoverDialog.show(fragmentManager, null);
    }

    @Override
    public void onClick(View v) {
        App.delayUiReadyShort();
        switch (v.getId()) {
            case R.id.quick_enrtance_GoToCostomerServiceLinkBtn:
                dispatchChoice(0);
                break;

            case R.id.quick_enrtance_send_code_again_button:
                dispatchChoice(1);
                // The event is logged after the opener's callback returns, so it is skipped if
                // that callback throws.
                EventTracker.getInstance().logEvent(
                        getString(R.string.analytics_category_registration),
                        getString(R.string.analytics_action_code),
                        getString(R.string.analytics_label_validation_code_incorrect_send));
                break;

            case R.id.quick_enrtance_recover_user_details_button:
                dispatchChoice(2);
                break;
        }

        dismiss();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView in the fragment lifecycle, so phoneNo is set by the
        // time the message is formatted.
        phoneNo = getArguments().getString(phoneNoKey);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        initiatorTag = getArguments().getString("initiatorFragmentTag");

        View dialogView = inflater
                .inflate(R.layout.quick_enrtance_identification_details_dialog, container, false);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);


        Drawable d = new ColorDrawable(Color.BLACK);

        d.setAlpha(0);
        getDialog().getWindow().setBackgroundDrawable(d);

        TextView goToCustomerServiceButton = (TextView) dialogView
                .findViewById(R.id.quick_enrtance_GoToCostomerServiceLinkBtn);

        TextView sendCodeAgainButton = (TextView) dialogView
                .findViewById(R.id.quick_enrtance_send_code_again_button);

        TextView recoverUserDetailsButton = (TextView) dialogView
                .findViewById(R.id.quick_enrtance_recover_user_details_button);


        goToCustomerServiceButton.setOnClickListener(this);
        sendCodeAgainButton.setOnClickListener(this);
        recoverUserDetailsButton.setOnClickListener(this);
        // The number is prefixed with U+200E, the Unicode left-to-right mark, so it keeps its
        // left-to-right order inside the message text. A null number is formatted as the text
        // null.
        String formatedHtml = String.format(
                getString(R.string.GlobalMessages5),
                "\u200e" + phoneNo);

        TextView messageText1 = (TextView) dialogView.findViewById(R.id.quick_enrtance_GlobalMessages1);
        messageText1.setText(formatedHtml);

        return dialogView;
    }

    private void dispatchChoice(int choiceIndex) {
        // A null or unknown tag finds no fragment, so the choice is dropped while the popup still
        // closes. A fragment without the interface throws, so dismiss() in onClick is not reached.
        Fragment fragment = getFragmentManager().findFragmentByTag(initiatorTag);

        if (fragment != null) {
            if (!(fragment instanceof QuickEntranceValidationCodeListener)) {
                throw new IllegalArgumentException(fragment.toString()
                        + " does not implement QuickEntranceValidationCodeListener");
            }

            ((QuickEntranceValidationCodeListener) fragment).onValidationCodeChoice(choiceIndex);
        }

    }

    public interface QuickEntranceValidationCodeListener {

        void onValidationCodeChoice(final int choiceIndex);

    }
}
