/*
 * Shows a dialog for choosing a new password, which the user cannot dismiss by back or outside
 * touch, and reports to the fragment whose tag showPopup stored in the arguments. The finish
 * button runs validateInputs. On success it passes the new password to
 * NewPasswordPopupListener.onPasswordChanged, stores it in SecureSessionManager and dismisses; on
 * failure the popup stays open with field errors. The forgot-password button skips validation,
 * calls onForgotPasswordRequested and dismisses. An initiator that does not implement the listener
 * throws IllegalArgumentException.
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

import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.utils.DataSecure;
import com.elvevo.app.views.custom_fonts.CustomTextView;
import com.elvevo.app.views.input_fields.InputField;
import com.raltevo.android.vhbuildertools.biometric.SecureSessionManager;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.util.FragmentLauncher;
import com.raltevo.android.vhbuildertools.config.AppConfig;

public class NewPasswordPopup extends DialogFragment implements View.OnClickListener {

    public static final String TAG = "L";

    private TextView finishButton;
    private TextView forgotPasswordButton;
    private InputField newPasswordField;
    private InputField confirmPasswordField;
    private String initiatorTag;

    /**
     * Shown through FragmentLauncher.showDialog instead of show(); the initiator tag travels in
     * the arguments Bundle.
     */
    public static void showPopup(androidx.fragment.app.FragmentManager fm, String initiatorFragmentTag) {
        Bundle args = new Bundle();
        args.putString("initiatorFragmentTag", initiatorFragmentTag);
        NewPasswordPopup np = new NewPasswordPopup();
        np.setArguments(args);
        FragmentLauncher.showDialog(np, fm, TAG);
    }

    @Override
    public void onClick(View v) {
        App.delayUiReadyShort();
        switch (v.getId()) {
            case R.id.new_password_popup_finish_button:
                // An invalid input leaves the dialog open; errors are already shown on the fields.
                if (validateInputs(v)) {
                    Fragment target = getParentFragmentManager().findFragmentByTag(initiatorTag);
                    if (target != null) {
                        if (target instanceof NewPasswordPopupListener) {
                            ((NewPasswordPopupListener) target).onPasswordChanged("", newPasswordField.getText());
                            // The password is stored only after the listener has been told about
                            // it.
                            SecureSessionManager.getInstance().setPayload(newPasswordField.getText().toString());
                        } else {
                            throw new IllegalArgumentException(target.toString() + " does not implement NewPasswordPopupListener");
                        }
                        // The analytics event is logged only when an initiator was found.
                        EventTracker.getInstance().logEvent(getString(R.string.analytics_category_restore_id_details), getString(R.string.analytics_action_password_expired), getString(R.string.analytics_label_password_expired_replace));
                    }
                    // Valid input closes the popup even when no fragment has the tag.
                    this.dismiss();
                }
                break;
            case R.id.new_password_popup_forgat_password:
                // Forgot-password neither validates nor reads the fields.
                Fragment target = getParentFragmentManager().findFragmentByTag(initiatorTag);
                if (target != null) {
                    if (target instanceof NewPasswordPopupListener) {
                        ((NewPasswordPopupListener) target).onForgotPasswordRequested();
                        EventTracker.getInstance().logEvent(getString(R.string.analytics_category_restore_id_details), getString(R.string.analytics_action_password_expired), getString(R.string.analytics_label_password_expired_recover));
                    } else {
                        throw new IllegalArgumentException(target.toString() + " does not implement NewPasswordPopupListener");
                    }
                }
                this.dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with the dialog flags set in onCreateView, this means back and outside touches
        // never close the popup; only its two buttons do.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The arguments come from showPopup, which must have created this instance.
        initiatorTag = getArguments().getString("initiatorFragmentTag");

        View view = inflater.inflate(R.layout.new_password_popup, container, false);

        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        Drawable d = new ColorDrawable(Color.BLACK);
        d.setAlpha(0);
        getDialog().getWindow().setBackgroundDrawable(d);

        finishButton = (CustomTextView) view.findViewById(R.id.new_password_popup_finish_button);
        finishButton.setOnClickListener(this);
        forgotPasswordButton = (CustomTextView) view.findViewById(R.id.new_password_popup_forgat_password);
        forgotPasswordButton.setOnClickListener(this);

        newPasswordField = view.findViewById(R.id.new_password_popup_newPassword);
        confirmPasswordField = view.findViewById(R.id.new_password_popup_newPasswordValidation);
        confirmPasswordField.setOnDoneAction(null);
        EventTracker.getInstance().logEvent(getString(R.string.analytics_category_restore_id_details), getString(R.string.analytics_action_password_expired), getString(R.string.analytics_label_password_expired_show));
        return view;
    }

    /**
     * Checks run in order. First both fields must be non-blank, and both errors can show at once.
     * Only then are complexity (checked against the stored user name) and equality tested. For
     * example, new "abc " and confirm "abc" pass the blank check, then fail equality because that
     * comparison is not trimmed.
     */
    private boolean validateInputs(View view) {
        boolean result = true;
        if (newPasswordField.getText().toString().trim().equals("")) {
            newPasswordField.setError(getString(R.string.IputFieldError));
            newPasswordField.showError(true);
            result = false;
        }
        if (confirmPasswordField.getText().toString().trim().equals("")) {
            confirmPasswordField.setError(getString(R.string.IputFieldError));
            confirmPasswordField.showError(true);
            result = false;
        }
        if (result) {
            String userName = DataSecure.getInstance().getStringPref(AppConfig.USER_NAME_KEY);
            int complexityErrorRes = AppUtils.getPasswordComplexityError(newPasswordField.getText().toString(), userName);
            // A non-zero value is a string resource id holding the message; 0 means the password
            // passed.
            if (complexityErrorRes != 0) {
                newPasswordField.setError(getString(complexityErrorRes));
                newPasswordField.showError(true);
                result = false;
            }
            if (!newPasswordField.getText().toString().equals(confirmPasswordField.getText().toString())) {
                confirmPasswordField.setError(getString(R.string.not_equal_password));
                confirmPasswordField.showError(true);
                result = false;
            }
        }
        return result;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the references keeps the destroyed views from being held after the view is
        // gone.
        finishButton = null;
        newPasswordField = null;
        confirmPasswordField = null;
    }

    /**
     * Implemented by the initiating fragment; onPasswordChanged gets an empty first argument and
     * the new password as the second.
     */
    public interface NewPasswordPopupListener {

        void onPasswordChanged(String pass, String confirmPass);

        void onForgotPasswordRequested();
    }
}
