/*
 * Shows a popup while a user waits for a validation code, offering resend, call service center and
 * call support. Each choice is reported to a ValidationCodeListener. show() stores the listener in
 * a static field and uses a caller-built Bundle, from one of the build*Args helpers, as the
 * arguments. onCreateDialog styles the window and onCreateView inflates the layout. onViewCreated
 * then runs readArguments before bindViews, because bindViews reads the fields that readArguments
 * sets. A click notifies the listener and then dismisses. onDismiss calls onClose and clears the
 * listener unless the activity is only changing configuration.
 */
package com.raltevo.android.vhbuildertools.popups;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.listeners.ValidationCodeListener;
import com.renletix.leumicard.R;
import com.elvevo.App;

public class RegisterValidationCodeDialog extends DialogFragment implements View.OnClickListener
{
    /**
     * Dialog tag passed to show() when the dialog is shown.
     */
    public static String TAG = "c0";

    // ---- bundle keys
    private static String PHONE_NUMBER_KEY = "BundlePhoneNumber";
    /**
     * The keys link the build*Args helpers to readArguments and bindViews, so a renamed key has to
     * change in both places.
     */
    private static String SUPPORT_PHONE_NUMBER_KEY = "TECHNICAL_SUPPORT_PHONE_NUMBER";
    private static String IS_REGISTRATION_MODULE_KEY = "IS_REGISTRATION_MODUL";
    private static String IS_DEMOGRAPHIC_KEY = "IS_DEMOGRAPHIC";
    private static String DEMOGRAPHIC_LINK_KEY = "IS_DEMOGRAPHIC_LINK";
    // ---- arguments
    private String phoneNumber;
    /**
     * Stays "" when no support number is supplied. The support view then keeps the visibility set
     * in the layout.
     */
    private String supportPhoneNumber = "";
    private boolean isDemographic = false;
    private String demographicLink = "";

    //--- views
    private TextView phoneMessageView;
    private TextView resendCodeButton;
    private TextView contactServiceCenterView, contactSupportView;
    /**
     * Static, so it outlives this instance. Across a configuration change, onDismiss keeps it, and
     * a recreated dialog still reaches the same listener.
     */
    private static ValidationCodeListener validationListener;

    /**
     * The ClickableSpan reads the static field through this method at click time, so it sees the
     * current listener rather than a captured one.
     */
    static ValidationCodeListener getValidationListener()
    {
        return validationListener;
    }

    /**
     * Missing strings default to "", except phoneNumber, which stays null when the key is absent.
     */
    private void readArguments()
    {
        Bundle bundle = getArguments();
        supportPhoneNumber = bundle.getString(SUPPORT_PHONE_NUMBER_KEY, "");
        phoneNumber = bundle.getString(PHONE_NUMBER_KEY);
        isDemographic = bundle.getBoolean(IS_DEMOGRAPHIC_KEY, false);
        demographicLink = bundle.getString(DEMOGRAPHIC_LINK_KEY, "");
    }

    private void bindViews(View rootView)
    {
        phoneMessageView = (TextView) rootView.findViewById(R.id.register_validation_code_dialog_PhoneMsg);
        resendCodeButton = (TextView) rootView.findViewById(R.id.register_validation_code_dialog_send_code_again_button);
        contactServiceCenterView = (TextView) rootView.findViewById(R.id.register_validation_code_dialog_contact_service_center);
        contactSupportView = (TextView) rootView.findViewById(R.id.register_validation_code_dialog_contact_support_center);
        if (! supportPhoneNumber.equals(""))
        {
            contactSupportView.setVisibility(View.VISIBLE);
        }
        resendCodeButton.setOnClickListener(this);
        contactServiceCenterView.setOnClickListener(this);
        contactSupportView.setOnClickListener(this);
        // getBoolean returns false when the key is missing, so bundles from buildArgs and
        // buildDemographicArgs take the else branch.
        if (getArguments().getBoolean(IS_REGISTRATION_MODULE_KEY))
        {
            contactSupportView.setText(getString(R.string.CallCostomerServiceLink));
            // The number is prefixed with U+200E, the left-to-right mark, so it runs left-to-right
            // inside the surrounding text. Here the message also goes through applyErrorLink,
            // which sets it only if a support phrase is found.
            applyErrorLink(String.format(getString(R.string.GlobalMessages6), "\u200E" + phoneNumber), phoneMessageView);
        }
        else
        {
            String message = String.format(this.getString(R.string.GlobalMessages5), "\u200E" + phoneNumber);
            phoneMessageView.setText(message);
        }
		// Runs after both branches, so a demographic link text replaces the label set for the
		// registration case.
		if (isDemographic && !"".equals(demographicLink)) {
			contactSupportView.setText(demographicLink);
		}

	}
	
    // Turns the support phrase found in the message into a clickable link
    private boolean applyErrorLink(String errorMsg, TextView l)
    {
        // Each later check overwrites start and linkTextLength, so the last group that matches
        // wins: technical, then customer support, then private, then approve center. Within a
        // group, the first phrase listed wins. Example: a message holding both csText1 and
        // approveBankCsMsg links the approve-center phrase. Only the first occurrence, found by
        // indexOf, is linked.
        String technicalText1 = getString(R.string.fail_error_technical_msg1);
        String technicalText2 = getString(R.string.fail_error_technical_msg2);
        String csText1 = getString(R.string.fail_error_customer_support_msg);
        String csText2 = getString(R.string.fail_error_customer_support_msg2);
        String csText4 = getString(R.string.fail_error_customer_support_msg4);
        String privateCsText = getString(R.string.fail_error_private_support_msg);
        String approveBankCsMsg = getString(R.string.fail_error_approve_center);
        String businessCsMsg = getString(R.string.fail_error_customer_support_msg5);

        int start = -1;
        int linkTextLength = -1;
        if ((errorMsg.indexOf(technicalText1) != -1) || (errorMsg.indexOf(technicalText2) != -1))
        {
            if (errorMsg.indexOf(technicalText1) != -1)
            {
                start = errorMsg.indexOf(technicalText1);
                linkTextLength = technicalText1.length();
            }
            else
            {
                start = errorMsg.indexOf(technicalText2);
                linkTextLength = technicalText2.length();
            }
        }

        if ((errorMsg.indexOf(csText1) != -1) || (errorMsg.indexOf(csText2) != -1) || (errorMsg.indexOf(csText4) != -1) ||
                (errorMsg.indexOf(businessCsMsg) != -1))
        {
            if (errorMsg.indexOf(csText1) != -1)
            {
                start = errorMsg.indexOf(csText1);
                linkTextLength = csText1.length();
            }
            else if (errorMsg.indexOf(csText2) != -1)
            {
                start = errorMsg.indexOf(csText2);
                linkTextLength = csText2.length();
            }
            else if (errorMsg.indexOf(csText4) != -1)
            {
                start = errorMsg.indexOf(csText4);
                linkTextLength = csText4.length();
            }
            else if (errorMsg.indexOf(businessCsMsg) != -1)
            {
                start = errorMsg.indexOf(businessCsMsg);
                linkTextLength = businessCsMsg.length();
            }
        }

        if (errorMsg.indexOf(privateCsText) != -1)
        {
            start = errorMsg.indexOf(privateCsText);
            linkTextLength = privateCsText.length();
        }

        if (errorMsg.indexOf(approveBankCsMsg) != -1)
        {
            start = errorMsg.indexOf(approveBankCsMsg);
            linkTextLength = approveBankCsMsg.length();
        }

        // When nothing matches, the method returns false and never calls setText on l, so l keeps
        // its previous text.
        if (start != -1)
        {
            Spannable error = new SpannableString(errorMsg);
            // The span covers [start, start + linkTextLength). A tap calls onCallCustomerService
            // only if a listener is set at that moment.
            error.setSpan(new ClickableSpan()
            {
                @Override
                public void onClick(View widget)
                {
                    if (RegisterValidationCodeDialog.getValidationListener() != null)
                    {
                        RegisterValidationCodeDialog.getValidationListener().onCallCustomerService();
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds)
                {// override updateDrawState
                    ds.setColor(Color.rgb(35, 59, 127));
                    ds.setUnderlineText(false); // set to false to remove UNDERLINE
                }

            }, start, start + linkTextLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            l.setText(error);
            // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
            l.setMovementMethod(LinkMovementMethod.getInstance());
            return true;
        }
        return false;
    }

    // ----- public helper functions

    public static Bundle buildArgs(String phoneNumber, String supportPhone)
    {
        Bundle bundle = new Bundle();
        bundle.putString(PHONE_NUMBER_KEY, phoneNumber);
        bundle.putString(SUPPORT_PHONE_NUMBER_KEY, supportPhone);
        return bundle;
    }

    /**
     * The true branch in bindViews uses GlobalMessages6 with a support-phrase link and relabels
     * the support view.
     */
    public static Bundle buildRegistrationArgs(String phoneNumber, String supportPhone, boolean isRegistrationUser)
    {
        Bundle bundle = new Bundle();
        bundle.putString(PHONE_NUMBER_KEY, phoneNumber);
        bundle.putString(SUPPORT_PHONE_NUMBER_KEY, supportPhone);
        bundle.putBoolean(IS_REGISTRATION_MODULE_KEY, isRegistrationUser);
        return bundle;
    }

    /**
     * The link replaces the support view's text only when isDemographic is true and link is
     * non-empty.
     */
    public static Bundle buildDemographicArgs(String phoneNumber, String supportPhone, boolean isDemographic, String link) {
        Bundle bundle = new Bundle();
        bundle.putString(PHONE_NUMBER_KEY, phoneNumber);
        bundle.putString(SUPPORT_PHONE_NUMBER_KEY, supportPhone);
        bundle.putBoolean(IS_DEMOGRAPHIC_KEY, isDemographic);
        bundle.putString(DEMOGRAPHIC_LINK_KEY, link);
        return bundle;
    }

    /**
     * Replaces the shared static listener, so any earlier instance still open will now report to
     * this listener.
     */
    public static void show(FragmentManager fm, Bundle bundle, ValidationCodeListener listener)
    {

        validationListener = listener;
        RegisterValidationCodeDialog registerValidationCodeDialog = new RegisterValidationCodeDialog();
        registerValidationCodeDialog.setArguments(bundle);
        registerValidationCodeDialog.show(fm, TAG);
    }

    // ------- Lifecycle

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // readArguments has to run first, since bindViews reads supportPhoneNumber, phoneNumber,
        // isDemographic and demographicLink.
        readArguments();
        bindViews(view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public @NonNull Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Drawable d = new ColorDrawable(Color.BLACK);
        d.setAlpha(0);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The feature is requested on the new dialog before any content view is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setBackgroundDrawable(d);
        return dialog;
    }

    // ---------- on Click Listener
    @Override
    public void onClick(View v)
    {
        App.onUserInteraction();
        // Every click, handled or not, ends with dismiss(). Each callback is skipped when no listener
        // is set.
        switch (v.getId())
        {
            case R.id.register_validation_code_dialog_send_code_again_button:
                if (validationListener != null)
                {
                    validationListener.onResendCode();
                }
                break;

            case R.id.register_validation_code_dialog_contact_service_center:
                if (validationListener != null)
                {
                    validationListener.onCallCustomerService();
                }
                break;

            case R.id.register_validation_code_dialog_contact_support_center:
                if (validationListener != null)
                {
                    validationListener.onCallNumber(supportPhoneNumber);
                }
                break;
            default:
                break;
        }
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);
        if (validationListener != null)
        {
            validationListener.onClose();
        }
        // When the activity is gone, or is being destroyed for good, the listener is cleared.
        // During a configuration change it is kept for the recreated dialog.
        if (getActivity() == null || !getActivity().isChangingConfigurations())
        {
            validationListener = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.register_validation_code_dialog, container, false);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Drops view references once the view is destroyed. They are bound again in onViewCreated.
        phoneMessageView = null;
        resendCodeButton = null;
        contactSupportView = null;
    }

}
