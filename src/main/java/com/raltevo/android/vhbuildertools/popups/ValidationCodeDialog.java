/*
 * Shows a popup whose message is formatted with a phone number and which offers two buttons,
 * resend and send to another phone. Each button is reported to a static
 * ValidationCodeDialogListener before the dialog closes. Callers build the arguments with
 * createArgs and pass them to show together with the listener. When the view is created, the phone
 * number is read and put into the message. If the message contains the customer service phrase,
 * that phrase becomes a link that dials the service number stored in the arguments. onDismiss
 * reports the close and clears the listener.
 */
package com.raltevo.android.vhbuildertools.popups;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.listeners.ValidationCodeDialogListener;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.views.custom_fonts.CustomTextView;

public class ValidationCodeDialog extends DialogFragment implements View.OnClickListener {
    public static final String TAG = "g";
    private static String customerServicePhoneKey = "BundleCustomerServicePhoneNumber";
    /**
     * Static, so each call to show replaces the listener for every instance. It is cleared when
     * the dialog is dismissed.
     */
    private static ValidationCodeDialogListener listener;
    private static String phoneNumberKey = "BundlePhoneNumber";
    /**
     * Read from the arguments in onViewCreated, before setupViews formats the message with it.
     */
    private String phoneNumber;
    private TextView anotherPhoneButton;
    private CustomTextView messageView;
    private TextView sendAgainButton;

    /**
     * The ClickableSpan uses this to look up the service number in the arguments.
     */
    static String getCustomerServicePhoneKey() {
        return customerServicePhoneKey;
    }

    private void loadPhoneNumber() {
        this.phoneNumber = getArguments().getString(phoneNumberKey);
    }

    private void setupViews(View view) {
        this.anotherPhoneButton = (TextView) view.findViewById(R.id.complete_register_validation_code_dialog_send_code_again_anther_phone_number_button);
        this.sendAgainButton = (TextView) view.findViewById(R.id.complete_register_validation_code_SendCodeAgainBtn);
        this.anotherPhoneButton.setOnClickListener(this);
        this.sendAgainButton.setOnClickListener(this);
        this.messageView = (CustomTextView) view.findViewById(R.id.complete_register_validation_code_GlobalMessages1);
        String message = String.format(getActivity().getString(R.string.GlobalMessages7), new Object[]{this.phoneNumber});
        // An empty phone number skips linking. Otherwise, if the service phrase is not found,
        // linkCustomerServiceNumber returns false and the plain text is set here. When it returns
        // true, it has already set the linked text.
        if (this.phoneNumber.equals("") || !linkCustomerServiceNumber(message, this.messageView)) {
            this.messageView.setText(message);
        }
    }

    // Makes the customer service part of the text tappable to dial the service number
    private boolean linkCustomerServiceNumber(String text, CustomTextView textView) {
        String newText = getActivity().getString(R.string.fail_error_customer_support_msg3);
        int startIndex = -1;
        int endIndex = -1;
        // The phrase is searched for and, if present, startIndex is its position and endIndex its
        // length, not its end. For example, text "Call service now" with phrase "service" gives
        // startIndex 5 and endIndex 7, so the span below covers 5 to 12.
        if (!(text.indexOf(newText) == -1 || text.indexOf(newText) == -1)) {
            startIndex = text.indexOf(newText);
            endIndex = newText.length();
        }
        if (startIndex == -1) {
            return false;
        }
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                // Dials the number stored under the customer service key, or "" if none was
                // passed.
                AppUtils.dialNumberFromApp(ValidationCodeDialog.this.getArguments().getString(ValidationCodeDialog.getCustomerServicePhoneKey(), ""));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link in a fixed RGB colour with no underline.
                ds.setColor(Color.rgb(35, 59, 127));
                ds.setUnderlineText(false);
            }
        }, startIndex, endIndex + startIndex, 33);
        textView.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return true;
    }

    /**
     * Builds the bundle that show expects as its args, under the same keys this class reads back.
     */
    public static Bundle createArgs(String phoneNumber, String customerServicePhoneNumber) {
        Bundle args = new Bundle();
        args.putString(phoneNumberKey, phoneNumber);
        args.putString(customerServicePhoneKey, customerServicePhoneNumber);
        return args;
    }

    public static void show(FragmentManager fragmenntManager, Bundle args, ValidationCodeDialogListener listener) {
        // Replaces the static listener before the new dialog exists.
        ValidationCodeDialog.listener = listener;
        ValidationCodeDialog dialog = new ValidationCodeDialog();
        dialog.setArguments(args);
        dialog.show(fragmenntManager, TAG);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        loadPhoneNumber();
        setupViews(view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle outState) {
        Drawable colorDrawable = new ColorDrawable(-16777216);
        colorDrawable.setAlpha(0);
        Dialog dialog = super.onCreateDialog(outState);
        dialog.requestWindowFeature(1);
        dialog.setCancelable(true);
        // Back cancels the dialog, but a tap outside it does not.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setBackgroundDrawable(colorDrawable);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        App.delayUiReadyShort();
        switch (v.getId()) {
            case R.id.complete_register_validation_code_SendCodeAgainBtn:
                if (listener != null) {
                    listener.onSendCodeAgain();
                    break;
                }
                break;
            case R.id.complete_register_validation_code_dialog_send_code_again_anther_phone_number_button:
                if (listener != null) {
                    listener.onSendCodeToAnotherPhone();
                    break;
                }
                break;
        }
        // Reached for every click, so either button closes the dialog after its callback. With no
        // listener set, a tap only closes it.
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Also runs when back cancels the dialog, so onDismissed is reported for every close. The
        // listener is then cleared, so the next show must supply it again.
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismissed();
        }
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.complete_register_validation_code_popup, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is destroyed.
        this.messageView = null;
        this.sendAgainButton = null;
        this.anotherPhoneButton = null;
    }
}
