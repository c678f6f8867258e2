/*
 * Asks the user for the login password and reports the outcome to a LoginPasswordListener as a
 * numeric result code plus a string. configure has to run before the view is created, because
 * onCreateView reads showFastEntry and showOtp from plain fields. onCreateView uses session state
 * to choose which fast-entry options to show. When an active session has a stored key and
 * biometrics are enabled, it starts fingerprint authentication, and onAuthenticated then reports
 * the stored value instead of typed text. Each button path ends in dismissSafely, except a
 * continue press whose password is blank.
 */
package com.raltevo.android.vhbuildertools.popups;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.activities.interceptor.InterceptorService;
import com.elvevo.app.views.input_fields.InputField;
import com.raltevo.android.vhbuildertools.biometric.FingerprintHelper;
import com.raltevo.android.vhbuildertools.biometric.SecureSessionManager;
import com.raltevo.android.vhbuildertools.login.LoginPasswordListener;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.enums.AccountType;

/**
 * Popup asking for the login password, with fast-entry options.
 */
public class LoginPasswordPopup extends DialogFragment implements View.OnClickListener, FingerprintHelper.FingerprintCallback {

    public static final String TAG = "K";

    /**
     * May be null; every call to it is guarded, so the popup still works without a listener but
     * reports nothing.
     */
    private LoginPasswordListener listener;
    private TextView continueButton;
    private InputField passwordField;
    private boolean showFastEntry = true;
    private boolean showOtp = true;
    /**
     * Computed in onCreateView from session state and the two option flags; it only decides the
     * PrePaidUser layout at the end of onCreateView.
     */
    private boolean showTouchEntry = false;

    @Override
    public void onError(CharSequence err) {

    }

    /**
     * Called through FingerprintHelper after a successful fingerprint check. It reports code 522
     * with SecureSessionManager's stored value instead of anything typed, then closes the popup.
     */
    @Override
    public void onAuthenticated() {
        if (listener != null) {
            listener.onPasswordResult(522, SecureSessionManager.getInstance().getStoredValue());
        }
        dismissSafely();
    }

    /**
     * Sets the listener and which entry options are shown.
     *
     * @param lis the listener
     */
    public void configure(LoginPasswordListener lis, boolean showFastEntry, boolean showOtp) {
        // Both flags are read only in onCreateView, so changing them after the view exists has no
        // visible effect.
        listener = lis;
        this.showFastEntry = showFastEntry;
        this.showOtp = showOtp;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Cancelling by back or by an outside touch clears the interceptor's initiator; the button
        // paths close through dismissSafely and do not clear it.
        InterceptorService.clearInitiator();
        super.onCancel(dialog);
    }

    @Override
    public void onClick(final View v) {
        App.delayUiReadyShort();
        // The keyboard is hidden before any branch, since most branches dismiss the popup right
        // away.
        hideKeyboard();

        Resources resources = getActivity().getResources();
        String title = resources.getString(R.string.errorTitle);
        // Each button reports its own code: forgot 422, new user 322, ID fast entry 222 (through
        // onIdFastEntryClicked), touch 622, all with an empty string, and continue 122 with the
        // typed password.
        switch (v.getId()) {
            case R.id.login_password_popup_forgot:
                // The field is marked with the error title before the popup closes.
                if (passwordField != null) {
                    passwordField.setError(title);
                    passwordField.showError(true);
                }
                if (listener != null) {
                    listener.onPasswordResult(422, "");
                }
                EventTracker.getInstance().logEvent(getString(R.string.analytics_category_app_indentification), getString(R.string.analytics_action_error_message), getString(R.string.analytics_label_app_entrance_recover));
                dismissSafely();
                break;
            case R.id.login_password_popup_new_user:
                if (passwordField != null) {
                    passwordField.setError(title);
                    passwordField.showError(true);
                }
                if (listener != null) {
                    listener.onPasswordResult(322, "");
                }
                dismissSafely();
                break;
            case R.id.login_password_popup_fast_entrence_id_button:
                EventTracker.getInstance().logEventFromResources(getContext(), R.string.loginpasswordpopup_category, R.string.loginpasswordpopup_action, R.string.loginpasswordpopup_id_btn_label);
                onIdFastEntryClicked();
                break;
            case R.id.login_password_popup_fast_entrence_touch_button:
                EventTracker.getInstance().logEventFromResources(getContext(), R.string.loginpasswordpopup_category, R.string.loginpasswordpopup_action, R.string.loginpasswordpopup_touch_btn_label);
                if (listener != null) {
                    listener.onPasswordResult(622, "");
                }
                dismissSafely();
                break;
            case R.id.login_password_popup_continue_btn:
                EventTracker.getInstance().trackScreen(getString(R.string.analytics_login_submit));
                EventTracker.getInstance().logEventFromResources(getContext(), R.string.loginpasswordpopup_category, R.string.loginpasswordpopup_action, R.string.loginpasswordpopup_continue_btn_label);
                // On a blank password validatePassword shows the error and the popup stays open.
                // Otherwise the typed text goes to SecureSessionManager first and then to the
                // listener.
                if (validatePassword(v)) {
                    if (passwordField != null) {
                        SecureSessionManager.getInstance().setPayload(passwordField.getText());
                    }
                    if (listener != null && passwordField != null) {
                        listener.onPasswordResult(122, passwordField.getText());
                    }
                    dismissSafely();
                }
                break;

        }
    }

    @Override
    public void onDismiss(@NonNull final DialogInterface dialog) {
        super.onDismiss(dialog);

    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_password_popup, container, false);

        // Same window setup as the other popups: animation, no title bar, cancellable, transparent
        // background.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        Drawable d = new ColorDrawable(Color.BLACK);
        d.setAlpha(0);
        getDialog().getWindow().setBackgroundDrawable(d);

        AppUtils.logInvestConnection(InterfaceId.INVEST_CONNECTION, "LoginPasswordPopupFD");
        continueButton = view.findViewById(R.id.login_password_popup_continue_btn);
        ImageView idButton = view.findViewById(R.id.login_password_popup_fast_entrence_id_button);
        ImageView touchButton = view.findViewById(R.id.login_password_popup_fast_entrence_touch_button);
        LinearLayout touchLayout = view.findViewById(R.id.login_password_popup_fast_entrence_touch_layout);
        View splitter = view.findViewById(R.id.login_password_popup_space);
        TextView forgotButton = view.findViewById(R.id.login_password_popup_forgot);
        TextView newUserButton = view.findViewById(R.id.login_password_popup_new_user);

        forgotButton.setOnClickListener(this);
        idButton.setOnClickListener(this);
        touchButton.setOnClickListener(this);
        newUserButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);

        passwordField = view.findViewById(R.id.login_password_popup_password);
        // continueButton is handed to the field's done action, so it must be found before this
        // call.
        passwordField.setOnDoneAction(continueButton);

        // Biometric path: it needs an active session, a key in SecureSessionManager and the
        // biometric flag on AppSession. The touch option is hidden because authentication starts
        // at once, and its result comes back through onAuthenticated or onError on this fragment.
        if (AppUtils.isSessionActive() && SecureSessionManager.getInstance().hasStoredKey()
                && AppSession.getInstance().isBiometric()) {
            touchLayout.setVisibility(View.GONE);
            showTouchEntry = false;
            FingerprintHelper.getInstance().authenticate();
            FingerprintHelper.getInstance().setListener(this);
            EventTracker.getInstance().trackScreen(getString(R.string.analytics_profile_loginpassword_popup_Encryption));
        } else {
            // The touch option shows only when the limit is reached and the session is active;
            // showTouchEntry mirrors that visibility. For example, with the limit reached but no
            // active session the layout is GONE and the flag is false.
            touchLayout.setVisibility(AppSession.getInstance().isLimitReached() && AppUtils.isSessionActive() ? View.VISIBLE : View.GONE);
            if (AppSession.getInstance().isLimitReached() && AppUtils.isSessionActive()) {
                showTouchEntry = true;
            } else {
                showTouchEntry = false;
            }
            EventTracker.getInstance().trackScreen(getString(R.string.analytics_profile_loginpassword_popup));
            if (passwordField != null) {
                ViewTreeObserver viewTreeObserver = passwordField.getViewTreeObserver();
                // The layout listener is attached here and removed 400 ms later by the Handler
                // below.
                viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener);
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (passwordField != null) {
                        ViewTreeObserver obs = passwordField.getViewTreeObserver();
                        // A ViewTreeObserver that is no longer alive throws on any call, so
                        // removal is skipped once the field's observer has died.
                        if (obs.isAlive()) {
                            obs.removeOnGlobalLayoutListener(globalLayoutListener);
                        }
                    }
                }
            }, 400);
        }

        LinearLayout otpLayout = view.findViewById(R.id.login_password_popup_otp_layout);
        TextView titleSmall = view.findViewById(R.id.login_password_popup_fast_entrence_sub_title);

        // The flags override the choice above. Without fast entry, every option and the subtitle
        // are hidden. Without OTP, the subtitle stays only if the touch option is still visible.
        // Otherwise OTP is shown.
        if (!showFastEntry) {
            touchLayout.setVisibility(View.GONE);
            otpLayout.setVisibility(View.GONE);
            titleSmall.setVisibility(View.GONE);
            showTouchEntry = false;
        } else if (!showOtp) {
            otpLayout.setVisibility(View.GONE);
            if (touchLayout.getVisibility() == View.GONE) {
                titleSmall.setVisibility(View.GONE);
                showTouchEntry = false;
            }
        } else {
            otpLayout.setVisibility(View.VISIBLE);
        }

        // PrePaidUser accounts never see the OTP option. With touch entry, the touch layout is
        // reset to wrap_content with a left margin of 0 so it stands alone. Without it, every
        // fast-entry view and the splitter are hidden.
        if (AppSession.getInstance().getAccountType() == AccountType.PrePaidUser) {
            if (showTouchEntry) {
                otpLayout.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.leftMargin = 0;
                touchLayout.setLayoutParams(params);
            } else {
                touchLayout.setVisibility(View.GONE);
                otpLayout.setVisibility(View.GONE);
                titleSmall.setVisibility(View.GONE);
                splitter.setVisibility(View.GONE);
            }
        }
        hideKeyboard();
        // Any loading indicator left from the previous screen is removed once the popup has its
        // view.
        LoadingIndicator.dismiss();
        return view;
    }


    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideKeyboard();
        // Clearing the references makes later hideKeyboard and validatePassword calls no-ops
        // instead of touching a destroyed view.
        continueButton = null;
        passwordField = null;
    }

    /**
     * Marks the field with the error title, reports code 222 with an empty string, then closes.
     */
    private void onIdFastEntryClicked() {
        if (passwordField != null) {
            passwordField.setError(getResources().getString(R.string.errorTitle));
            passwordField.showError(true);
        }
        if (listener != null) {
            listener.onPasswordResult(222, "");
        }
        dismissSafely();
    }

    /**
     * Does nothing when there is no dialog, when it is not showing or when isResumed() is false. An
     * IllegalArgumentException from dismissing is only logged.
     */
    private void dismissSafely() {
        if (getDialog() == null) {
            return;
        }
        // The dismiss call is skipped while the fragment is not resumed, for example when a
        // callback arrives with the activity in the background.
        if (getDialog().isShowing() && isResumed()) {
            try {
                dismiss();
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "Error dismissing");
            }
        }
    }


    private boolean validatePassword(View view) {
        boolean result = true;
        // Blank means empty after trim, so "   " fails. A null passwordField counts as valid.
        if (passwordField != null && passwordField.getText().trim().equals("")) {
            passwordField.setError(getString(R.string.IputFieldError));
            passwordField.showError(true);
            result = false;
        }
        return result;
    }

    /**
     * Does nothing when getActivity() or passwordField is null.
     */
    private void hideKeyboard() {
        if (getActivity() != null && passwordField != null) {
            // The keyboard is hidden through the field's window token, which is why the field must
            // still exist.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(passwordField.getWindowToken(), 0);
        }
    }
}
