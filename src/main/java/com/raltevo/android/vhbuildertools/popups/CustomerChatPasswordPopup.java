/*
 * Asks for a password, or for fingerprint authentication when the session allows it, before a
 * customer chat continues, and reports the outcome to the fragment that opened it. showPopup
 * stores that fragment's tag. onCreateView reads the tag, wires three buttons and either starts
 * fingerprint authentication or briefly forces focus and the soft keyboard onto the field. Each
 * result goes through notifyListener, which finds the initiator by tag and calls onPasswordResult
 * with a CustomerChatPasswordListener code and a value. The value is the typed password, the
 * stored value after a fingerprint success, or an empty string. Any dismissal resets the shared
 * fingerprint helper.
 */
package com.raltevo.android.vhbuildertools.popups;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.biometric.FingerprintHelper;
import com.raltevo.android.vhbuildertools.biometric.SecureSessionManager;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.views.input_fields.InputField;

public class CustomerChatPasswordPopup extends DialogFragment implements View.OnClickListener, FingerprintHelper.FingerprintCallback {

    public static final String TAG = "m";

    private InputField passwordField;
    private String initiatorTag;

    /**
     * Fires on every layout pass of the password field while it is registered. onCreateView
     * removes it after 400 ms, so focus and keyboard are forced only during the first layouts
     * after the popup appears.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (passwordField != null) {
                passwordField.getEditText().requestFocus();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        }
    };

    /**
     * An initiator that cannot be found is skipped silently, but one that does not implement
     * CustomerChatPasswordListener throws. Any fragment passing its tag to showPopup must
     * therefore implement the interface.
     */
    private void notifyListener(int operation, String value) {
        Fragment fragmentByTag = getFragmentManager().findFragmentByTag(initiatorTag);

        if (fragmentByTag != null) {
            if (fragmentByTag instanceof CustomerChatPasswordListener) {
                ((CustomerChatPasswordListener) fragmentByTag).onPasswordResult(operation, value);
            } else {
                throw new IllegalArgumentException(fragmentByTag.toString()
                        + " does not implement CustomerChatPasswordListener");
            }
        }
    }

    /**
     * Rejects only an entry that is empty after trimming: "   " fails, while "a" passes. On
     * failure the field shows the error text and the caller leaves the popup open.
     */
    private boolean validatePassword(View view) {
        boolean isValid = true;
        if (passwordField.getText().toString().trim().equals("")) {
            passwordField.setError(getString(R.string.IputFieldError));
            passwordField.setErrorVisible(true);
            isValid = false;
        }
        return isValid;
    }

    /**
     * Checks the activity and the field first because it is also called from onDestroyView and
     * from clicks. The field is nulled after the view is destroyed.
     */
    private void hideKeyboard() {
        if (getActivity() != null && passwordField != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (mInputMethodManager != null) {
                mInputMethodManager.hideSoftInputFromWindow(passwordField.getWindowToken(), 0);
            }
        }
    }

    /**
     * Shows password popup to continue to customer chat session.
     *
     * @param fm           fragment manager with current activity fragments
     * @param initiatorTag TAG of fragment that calls popup.
     */
    public static void showPopup(FragmentManager fm, String initiatorTag) {
        Bundle args = new Bundle();
        args.putString("initiatorFragmentTag", initiatorTag);
        CustomerChatPasswordPopup dialog = new CustomerChatPasswordPopup();
        dialog.setArguments(args);
        dialog.show(fm, TAG);
    }

    @Override
    public void onAuthenticated() {
        // Reports SUCCESS with the value held by the secure session manager, not with anything
        // typed into the field.
        notifyListener(CustomerChatPasswordListener.SUCCESS, SecureSessionManager.getInstance().getStoredValue());
        dismiss();
    }

    /**
     * Hands fingerprint errors to the registered main activity's controller. The popup is not
     * dismissed here, so the password can still be typed.
     */
    @Override
    public void onError(CharSequence errorMessage) {
        ((MainActivity) App.getRegisteredActivity()).getActivityController().handleFingerprintError();
    }

    @Override
    public void onClick(View view) {
        App.delayUiReadyShort();
        // Hides the keyboard before any button acts, including when validation then fails and the
        // popup stays open.
        hideKeyboard();
        switch (view.getId()) {
            case R.id.customer_chat_password_continue_btn:
                EventTracker.getInstance().trackScreen(getString(R.string.analytics_login_submit));
                if (validatePassword(view)) {
                    // Hands the typed password to the secure session manager before the initiator
                    // is notified with PASSWORD_SET.
                    SecureSessionManager.getInstance().setPayload(passwordField.getText().toString());
                    notifyListener(CustomerChatPasswordListener.PASSWORD_SET, passwordField.getText());
                    dismiss();
                }
                break;
            // RESUME and FORGOT_PASSWORD both report an empty value and close the popup.
            case R.id.customer_chat_password_fast_entrence_button:
                notifyListener(CustomerChatPasswordListener.RESUME, "");
                dismiss();
                break;
            case R.id.customer_chat_password_forgot:
                notifyListener(CustomerChatPasswordListener.FORGOT_PASSWORD, "");
                dismiss();
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The helper outlives the popup: a later authentication must not report to this one.
        FingerprintHelper.getInstance().reset();
    }

    /**
     * Creates the password view and starts fingerprint or keyboard input
     *
     * @param inflater           layout inflater
     * @param container          parent container
     * @param savedInstanceState instance state saved if fragment need to be restored
     * @return created view for fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read here, before any click or fingerprint callback can reach notifyListener.
        initiatorTag = getArguments().getString("initiatorFragmentTag");

        View mView = inflater.inflate(R.layout.customer_chat_password, container, false);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        Drawable d = new ColorDrawable(Color.BLACK);
        d.setAlpha(0);
        getDialog().getWindow().setBackgroundDrawable(d);

        mView.findViewById(R.id.customer_chat_password_continue_btn).setOnClickListener(this);
        mView.findViewById(R.id.customer_chat_password_fast_entrence_button).setOnClickListener(this);
        mView.findViewById(R.id.customer_chat_password_forgot).setOnClickListener(this);

        passwordField = mView.findViewById(R.id.customer_chat_password_password);
        passwordField.getEditText().requestFocus();

        // Fingerprint is offered only when all three hold: the session is active, the secure
        // session manager has a stored key, and the session is marked biometric.
        boolean canUserUseFingerprint =
                AppUtils.isSessionActive() &&
                        SecureSessionManager.getInstance().hasStoredKey() &&
                        AppSession.getInstance().isBiometric();

        if (canUserUseFingerprint) {
            // The popup becomes the helper's listener, so onAuthenticated and onError arrive here
            // until onDismiss resets the helper.
            FingerprintHelper.getInstance().authenticate();
            FingerprintHelper.getInstance().setListener(this);
            EventTracker.getInstance().trackScreen(getString(R.string.analytics_profile_loginpassword_popup_Encryption));
        } else {
            EventTracker.getInstance().trackScreen(getString(R.string.analytics_profile_loginpassword_popup));
            if (passwordField != null) passwordField.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            // After 400 ms the layout listener is removed. isAlive is checked because removing a
            // listener from a dead ViewTreeObserver throws, and the field is null if the view was
            // already destroyed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (passwordField != null) {
                        ViewTreeObserver codeViewObserver = passwordField.getViewTreeObserver();
                        if (codeViewObserver.isAlive()) {
                            codeViewObserver.removeOnGlobalLayoutListener(layoutListener);
                        }
                    }
                }
            }, 400L);

        }

        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (passwordField != null) {
            hideKeyboard();
            passwordField = null;
        }
    }

    /**
     * The codes passed as operation to onPasswordResult, numbered 0 to 3. Only PASSWORD_SET and
     * SUCCESS carry a non-empty value.
     */
    public interface CustomerChatPasswordListener {
        int FORGOT_PASSWORD = 0;
        int RESUME = 2;
        int SUCCESS = 3;
        int PASSWORD_SET = 1;

        void onPasswordResult(int operation, String value);
    }
}
