/*
 * Shows a popup with a message around the user's phone number and three recovery options, and
 * forwards the chosen option to a RecoverDialogListener as a numeric code. newInstance puts only
 * the number in the arguments, and show() adds the listener through setListener and displays the
 * dialog. onCreate reads the number back, and onCreateView builds the message and wires the three
 * views. onClick passes 112, 113 or 114 to onRecoverOptionSelected, logs analytics for two of
 * them, then dismisses.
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

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.recovery.RecoverDialogListener;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.views.custom_fonts.CustomTextView;

public class RecoverIdentificationDetailsDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Set only through setListener and not saved in the arguments, so a dialog recreated by the
     * system starts with null here, and its clicks only dismiss.
     */
    private RecoverDialogListener recoverListener;
    private static String phoneNoKey = "PhoneNo";
    private String phoneNo;

    /**
     * Only the phone number goes into the arguments. The listener must be set separately before
     * any click; onClick skips the callback when it is null.
     */
    public static RecoverIdentificationDetailsDialog newInstance(String phoneNo) {

        RecoverIdentificationDetailsDialog recoverDialog = new RecoverIdentificationDetailsDialog();
        Bundle args = new Bundle();
        args.putString(phoneNoKey, phoneNo);
        recoverDialog.setArguments(args);
        return recoverDialog;
    }

    public static void show(FragmentManager fragmentManager, RecoverDialogListener listener, String phoneNo) {

        RecoverIdentificationDetailsDialog recoverDialog = newInstance(phoneNo);

        recoverDialog.setListener(listener);
        // Added with a null tag, so this dialog cannot be found later through findFragmentByTag.
        recoverDialog.show(fragmentManager, null);
    }

    public void setListener(RecoverDialogListener listener) {
        this.recoverListener = listener;

    }

    @Override
    public void onClick(View v) {
        App.delayUiReadyShort();
        switch (v.getId()) {
            case R.id.recover_identification_details_dialog_GoToCostomerServiceLinkBtn:
                // Here the event is logged before the listener call, while the send-again case
                // below logs after it. A listener that throws stops only the later log.
                EventTracker.getInstance().logEvent(
                        getString(R.string.analytics_recover_category),
                        getString(R.string.analytics_action_code_),
                        getString(R.string.analytics_label_customer_service_call));
                if (recoverListener != null) {
                    // The codes are fixed numbers: 112 for customer service, 113 for send again
                    // and 114 for the questions option.
                    recoverListener.onRecoverOptionSelected(112);
                }
                break;

            case R.id.recover_identification_details_dialog_send_code_again_button:
                if (recoverListener != null) {
                    recoverListener.onRecoverOptionSelected(113);
                }
                EventTracker.getInstance().logEvent(
                        getString(R.string.analytics_category_registration),
                        getString(R.string.analytics_action_code),
                        getString(R.string.analytics_label_validation_code_incorrect_send));
                break;

            case R.id.recover_identification_details_dialog_varify_using_quesions_button:
                if (recoverListener != null) {
                    recoverListener.onRecoverOptionSelected(114);
                }
                break;

            default:
                break;
        }

        dismiss();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate so it is ready before onCreateView formats the message; a missing key
        // leaves it null.
        phoneNo = getArguments().getString(phoneNoKey);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View dialogView = inflater.inflate(R.layout.recover_identification_details_dialog, container,
                false);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Back presses and outside touches close the popup without any call to recoverListener.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);

        Drawable d = new ColorDrawable(Color.BLACK);
        d.setAlpha(0);
        getDialog().getWindow().setBackgroundDrawable(d);

        // The three views are cast to CustomTextView, so the layout must declare them with that
        // type or the cast throws.
        CustomTextView goToCustomerServiceButton = (CustomTextView) dialogView
                .findViewById(R.id.recover_identification_details_dialog_GoToCostomerServiceLinkBtn);

        CustomTextView sendCodeAgainButton = (CustomTextView) dialogView
                .findViewById(R.id.recover_identification_details_dialog_send_code_again_button);

        CustomTextView varifyUsingQuestionsButton = (CustomTextView) dialogView
                .findViewById(R.id.recover_identification_details_dialog_varify_using_quesions_button);


        goToCustomerServiceButton.setOnClickListener(this);
        sendCodeAgainButton.setOnClickListener(this);
        varifyUsingQuestionsButton.setOnClickListener(this);

        // U+200E, the Unicode left-to-right mark, keeps the number in left-to-right order within
        // the message. A null number becomes the text null.
        String formatedHtml = String.format(getString(R.string.GlobalMessages11),
                "\u200e" + phoneNo);

        CustomTextView messageText1 = (CustomTextView) dialogView.findViewById(
                R.id.recover_identification_details_dialog_GlobalMessages1);
        messageText1.setText(formatedHtml);

        return dialogView;
    }
}
