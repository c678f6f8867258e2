/*
 * Offers an application update, with its texts taken from a ClientVersion passed in the arguments.
 * show() creates the dialog only while the static isShowing flag is false, and sets the flag
 * before showing. onDismiss clears the flag, so repeated calls to show() add no second copy until
 * the first is dismissed. onCreate copies the title, message and button texts from the response,
 * and onCreateView hides any view whose text is empty. Approving opens the app's store page and
 * logs an analytics event, and either button dismisses.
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

import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.util.ScreenPercent;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.benefits.benefits_order.BenefitsOrderDialog;
import com.elvevo.app.models.response.ClientVersion;

public class UpdateApplicationPopup extends DialogFragment implements View.OnClickListener {

    public final static String benefitsOrderTag = BenefitsOrderDialog.class.getSimpleName();
    /**
     * Static, so it is shared by every instance and every caller of show(). It is reset only in
     * onDismiss or when showing throws.
     */
    public static boolean isShowing = false;
    private String titleKey = "TITLE_POPUP", title;
    private String approvedKey = "APPROVED_TEXT", approvedText;
    private String cancelKey = "CANCEL_TEXT", cancelText;
    private String message;

    private boolean approved = false;


    /**
     * Every event uses the same category and action; only the label changes, between the show
     * label and the store label.
     */
    private void trackEvent(String snapShot) {
        EventTracker.getInstance().logEvent(getString(R.string.analytics_category_update_application),
                getString(R.string.analytics_action_update_application_not_must),
                snapShot);
    }

    public static void show(FragmentManager fm, Bundle args) {
        if (!isShowing) {
            UpdateApplicationPopup updateApplicationPopup = new UpdateApplicationPopup();
            // A null bundle becomes an empty one. onCreate then finds no ClientVersion, all texts
            // stay null, and every text view is hidden.
            if (args == null) {
                args = new Bundle();
            }
            updateApplicationPopup.setArguments(args);
            // With a null manager nothing is shown and isShowing stays false.
            if (fm != null) {
                isShowing = true;
                try {
                    updateApplicationPopup.show(fm, benefitsOrderTag);
                } catch (IllegalStateException e) {
                    isShowing = false;
                    throw e;
                }
            }

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Width is 80% of the screen, and the height follows the content; the transparent
            // background lets the layout draw its own shape.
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
        // The no-title feature must be requested before the dialog's content is set, so it is
        // requested here, at creation.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;

    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        isShowing = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects a ClientVersion under the "ClientVersion" key. If it is absent or has no popup,
        // all four texts stay null.
        ClientVersion response = (ClientVersion) getArguments().getSerializable("ClientVersion");
        if (response != null && response.getPopup() != null) {
            message = response.getPopup().getMessage();
            approvedText = response.getPopup().getApprovedText();
            cancelText = response.getPopup().getCancelText();
            title = response.getPopup().getTitle();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.update_application_popup, container, false);
        // Logged each time the view is created, not once per call to show().
        trackEvent(getString(R.string.analytics_label_update_application_show));
        TextView titleTextView = view.findViewById(R.id.update_application_popup_title);
        if (!TextUtils.isEmpty(title)) {
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(title);
        } else {
            titleTextView.setVisibility(View.GONE);
        }

        TextView messageTextView = view.findViewById(R.id.update_application_popup_message);
        if (!TextUtils.isEmpty(message)) {
            messageTextView.setText(message);
            messageTextView.setVisibility(View.VISIBLE);
        } else {
            messageTextView.setVisibility(View.GONE);
        }

        // The click listener is attached only when the button is visible, so a hidden button can
        // never reach onClick.
        TextView approvedTextView = view.findViewById(R.id.update_application_popup_approved);
        if (!TextUtils.isEmpty(approvedText)) {
            approvedTextView.setText(approvedText);
            approvedTextView.setVisibility(View.VISIBLE);
            approvedTextView.setOnClickListener(this);
        } else {
            approvedTextView.setVisibility(View.GONE);
        }

        TextView cancelTextView = view.findViewById(R.id.update_application_popup_cancel);
        if (!TextUtils.isEmpty(cancelText)) {
            cancelTextView.setText(cancelText);
            cancelTextView.setVisibility(View.VISIBLE);
            cancelTextView.setOnClickListener(this);
        } else {
            cancelTextView.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // dismiss() runs before the id switch, so both buttons pass through it; only approve opens the
        // store and logs.
        dismiss();
        switch (v.getId()) {
            case R.id.update_application_popup_approved:
                AppUtils.openAppInStore(getActivity());
                trackEvent(getString(R.string.analytics_label_beyond_store));
                approved = true;
                break;
            case R.id.update_application_popup_cancel:
                approved = false;
                break;
        }

    }
}
