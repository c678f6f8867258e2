/*
 * Shows an agreement dialog whose title and button text come from a success popup response, and
 * calls a listener when it closes. show() acts only while the static isShowing flag is false. It
 * stores the texts in the arguments, shows the dialog and keeps the listener in a static field.
 * onCreate reads the texts back, and onCreateView fills the views, hiding the button when its text
 * is empty. The button only dismisses; onDismiss then takes and clears the listener, calls
 * onAgreed and finally clears isShowing.
 */
package com.raltevo.android.vhbuildertools.popups;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.elvevo.app.fragments.benefits.benefits_order.BenefitsOrderDialog;
import com.elvevo.app.models.response.Interface645Response;

public class WhatsappAgreementPopup extends DialogFragment {

    public final static String TAG = BenefitsOrderDialog.class.getSimpleName();
    /**
     * Static guard shared by every caller of show(). It is set before showing, and cleared on
     * dismissal or when showing throws.
     */
    public static boolean isShowing = false;
    /**
     * Static; replaced only when show() passes its guard, and cleared when the popup is dismissed.
     */
    private static WhatsappAgreementPopup.AgreementListener agreementListener;
    private String title = "";
    private String message = "";
    private String buttonText = "";
    private String subtitle = "";

    private void onApproveClicked(View v) {
        dismiss();
    }

    /**
     * popUp and its button are read without null checks, so both must be present. The listener is
     * stored even when fm is null and nothing is shown.
     */
    public static void show(FragmentManager fm, Interface645Response.SuccessPopUp popUp, WhatsappAgreementPopup.AgreementListener listener) {
        if (!isShowing) {
            Bundle args = new Bundle();
            args.putString("TITLE", popUp.getText());
            args.putString("BUTTON_TEXT", popUp.getBtn().getText());
            WhatsappAgreementPopup WhatsappAgreementPopup = new WhatsappAgreementPopup();
            WhatsappAgreementPopup.setArguments(args);
            if (fm != null) {
                isShowing = true;
                // Rolls back the flag when the transaction cannot be committed, as with the update
                // popup, and rethrows to the caller.
                try {
                    WhatsappAgreementPopup.show(fm, TAG);
                } catch (IllegalStateException e) {
                    isShowing = false;
                    throw e;
                }
            }
            // Set after show() returns. The dismissal that reads the listener comes later, from
            // the button or from a cancel.
            agreementListener = listener;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // 80% of the screen width with height wrapping the content. This runs after
            // onCreateDialog, so it replaces the fixed size set there.
            int width = (int) (ScreenPercent.ScreenMetrics.getScreenWidth() * 0.8);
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
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The fixed size from dimension resources applies only until onStart resizes the window.
        int width = getResources().getDimensionPixelSize(R.dimen.DialogWidth);
        int height = getResources().getDimensionPixelSize(R.dimen.contact_service_confirm_form_success_height);
        dialog.getWindow().setLayout(width, height);
        return dialog;

    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs for any dismissal, not only the button, which just calls dismiss(). It runs before
        // isShowing is reset, so a show() from inside onAgreed is ignored.
        AgreementListener listener = agreementListener;
        agreementListener = null;
        if (listener != null)
            listener.onAgreed();

        super.onDismiss(dialog);
        isShowing = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getString yields null for a missing key; TextUtils.isEmpty in onCreateView treats
            // null like an empty string.
            title = bundle.getString("TITLE");
            buttonText = bundle.getString("BUTTON_TEXT");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.whatsapp_agreement_popup, container, false);
        TextView titleTextView = view.findViewById(R.id.whatsapp_agreement_popup_title);
        // An empty title keeps the layout's own text and leaves the view visible, unlike the
        // message and the button.
        if (!TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
        }

        TextView messageTextView = view.findViewById(R.id.whatsapp_agreement_popup_message);
        if (!TextUtils.isEmpty(message)) {
            messageTextView.setText(message);
            messageTextView.setVisibility(View.VISIBLE);
        } else {
            messageTextView.setVisibility(View.GONE);
        }

        TextView approvedTextView = view.findViewById(R.id.whatsapp_agreement_popup_approved);
        if (!TextUtils.isEmpty(buttonText)) {
            approvedTextView.setText(buttonText);
            approvedTextView.setVisibility(View.VISIBLE);
            // The click only dismisses; the listener is notified from onDismiss.
            approvedTextView.setOnClickListener(view1 -> onApproveClicked(view1));
        } else {
            approvedTextView.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Called once for each dismissal that finds a listener stored, whether the button was pressed
     * or the dialog was cancelled.
     */
    public interface AgreementListener {
        void onAgreed();
    }
}
