/*
 * Runs the registration screen where the user picks a username and password, with a biometric
 * switch and an in-text link that opens an agreement screen. setupViews wires the three input
 * fields, the buttons and the switch. onClick checks the entries with validateFields, copies them
 * into the presenter's request model and asks the presenter to register. The presenter answers
 * through the RegisterUserNamePwdView callbacks: onRegisterResponse stores session data and opens
 * the question screen, onProfileTakanonResponse opens the agreement screen, and the error
 * callbacks pass result flags to ErrorDialogHandler. The request model lives on the presenter, so
 * onActiveChanged can refill the fields from it after the view returns.
 */
package com.elvevo.app.fragments.login.register_username_pwd;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.analytics2.DialogManager;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.popups.ExitRegistrationPopup;
import com.raltevo.android.vhbuildertools.popups.ExitRegistrationPopup.ExitRegistrationPopupListener;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.biometric.SecureSessionManager;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.models.app.requests.RegisterUserNamePwdAM;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO372;
import com.elvevo.app.models.response.Interface329Response;
import com.elvevo.app.models.response.Interface372Response;
import com.elvevo.app.utils.DataSecure;
import com.elvevo.app.views.input_fields.InputField;

import java.io.Serializable;

public class RegisterUserNamePwdFragment extends com.raltevo.android.vhbuildertools.Qf.c
        implements RegisterUserNamePwdPresenter.RegisterUserNamePwdView, View.OnTouchListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener, ExitRegistrationPopupListener {

    @Override
    public RegisterUserNamePwdPresenter getPresenter() {
        return (RegisterUserNamePwdPresenter) getBasePresenter();
    }

    private InputField userNameField;
    private InputField passwordField;
    private InputField passwordConfirmField;
    /**
     * Bundle key for the username passed in through newInstance; setupViews uses it to prefill the
     * field, and onActiveChanged falls back to it when the model holds no username.
     */
    private String userNameKey = "USERNAME_EMAIL";
    private String emailIndicationKey = "EMAIL_INDICATION";

    private TextView continueButton;
    final int P;
    private View returnButton;
    private SwitchCompat touchIdSwitch;
    /**
     * Kept in step with the switch by onCheckedChanged and sent as the biometric flag in register;
     * it starts false, so registering without touching the switch sends false.
     */
    private boolean touchIdChecked;

    public RegisterUserNamePwdFragment() {
        this.P = -1;
        touchIdChecked = false;
    }

    @Override
    public RegisterUserNamePwdPresenter.RegisterUserNamePwdView getPresenterView() {
        return this;
    }

    /**
     * Copies the raw field texts, untrimmed, into the presenter's model so that onActiveChanged
     * can restore them. Only onClick calls this, after validation passes, so the model never holds
     * entries that failed validation.
     */
    private void fillRequestModel() {
        final RegisterUserNamePwdAM properties = getPresenter().getRequestModel();
        properties.setUsername(userNameField.getText());
        properties.setPassword(passwordField.getText());
        properties.setConfirmation(passwordConfirmField.getText());

    }

    /**
     * setupViews and onActiveChanged both call getArguments(), so a null bundle is replaced by an
     * empty one; in that case the username lookups return null instead of failing.
     */
    public static RegisterUserNamePwdFragment newInstance(final Bundle bundle) {
        RegisterUserNamePwdFragment newFragment = new RegisterUserNamePwdFragment();
        final Bundle fragmentBundle = bundle == null ? new Bundle() : bundle;
        newFragment.setArguments(fragmentBundle);
        return newFragment;
    }

    @Override
    public ScreenFactory.Screen getPresenterScreen() {
        return ScreenFactory.Screen.REGISTER_USERNAME_PWD;
    }



    /**
     * Builds the text with the clickable touch link.
     *
     * @param hyperlinkedString - String which will be applied with the colored hyperlink
     * @return - hyperlink string
     */
    private Spannable createTouchSpan(final String hyperlinkedString) {

        // Both indexes stay -1 unless the link text is found. For example, if the link text begins
        // at index 10 and is 7 characters long, the span covers indexes 10 to 17, with 17
        // exclusive. Only the first occurrence is linked.
        int startTerms = -1;
        int endTerms = -1;
        Spannable spannable;
        // retrieve hyper linking terms and start/end indexes
        final String touch = getString(com.renletix.leumicard.R.string.register_user_name_pwd_touch_inside);

        if (hyperlinkedString.indexOf(touch) != -1 && hyperlinkedString.indexOf(touch) != -1) {
            startTerms = hyperlinkedString.indexOf(touch);
            endTerms = startTerms + touch.length();
        }

        if (startTerms != -1) {
            spannable = new SpannableString(hyperlinkedString);
            // make the touch text clickable.
            ClickableSpan clickableTerms = new ClickableSpan() {

                @Override
                public void onClick(final View view) {
                    LoadingIndicator.show(getActivity());
                    getPresenter().requestProfile(2);
                }

                @Override
                public void updateDrawState(final TextPaint textPaint) {
                    textPaint.setColor(Color.rgb(35, 59, 127));
                    textPaint.setUnderlineText(false); // this is done to avoid underline on url text
                }
            };
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing if text is later inserted at
            // either edge.
            spannable.setSpan(clickableTerms, startTerms, endTerms, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannable;
        } else {
            // If the link text is missing from the sentence, an empty text is returned, so the
            // whole line shows nothing, not just the link.
            return new SpannableString("");
        }
    }

    /**
     * setup view.
     *
     * @param view - main layout
     */
    private void setupViews(final View view) {
        setHeaderVisibility(8);
        setHeaderTitle(getActivity().getString(com.renletix.leumicard.R.string.Login));
        EventTracker.getInstance().trackScreen(getString(com.renletix.leumicard.R.string.analytics_login_register_username_password));
        userNameField = view.findViewById(com.renletix.leumicard.R.id.register_user_name_pwd_user_name_inputfield); // user name
        // Prefills the username from the bundle value under the key held in userNameKey.
        userNameField.setText(getArguments().getString(userNameKey));

        passwordField = view.findViewById(com.renletix.leumicard.R.id.register_user_name_pwd_password_field_instructed); // password
        passwordField.onReset();

        userNameField.setOnDoneAction(passwordField); //set focused to password after username done is clicked

        continueButton = view.findViewById(com.renletix.leumicard.R.id.register_user_name_pwd_continue_button); // next button
        // Without an active session, the biometric row is removed from the layout. touchIdSwitch
        // is still looked up and wired below, so the switch must stay in the layout even when the
        // row is hidden.
        if(!AppUtils.isSessionActive()){
            view.findViewById(com.renletix.leumicard.R.id.register_user_name_pwd_password_touch).setVisibility(View.GONE);
        }

        final TextView tv = view.findViewById(com.renletix.leumicard.R.id.register_user_name_pwd_password_touch_text);
        // A ClickableSpan gets clicks only when the TextView uses LinkMovementMethod, so this must
        // be set for the link to work.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(createTouchSpan(getString(com.renletix.leumicard.R.string.register_user_name_pwd_touch)));
        continueButton.setOnClickListener(this);
        touchIdSwitch = view.findViewById(com.renletix.leumicard.R.id.egister_user_name_pwd_touch_id_add_switch); // switch
        touchIdSwitch.setOnCheckedChangeListener(this);

        passwordConfirmField = view.findViewById(com.renletix.leumicard.R.id.register_user_name_pwd_password_field_not_instructed); // password confirmation
        passwordConfirmField.onReset(); //password confirmation
        passwordConfirmField.setOnDoneAction(continueButton); // set focus to next button

        passwordField.setOnDoneAction(passwordConfirmField);// set focus to password confirmation field


        returnButton = view.findViewById(com.renletix.leumicard.R.id.register_user_name_pwd_return_button); //return button
        returnButton.setOnClickListener(this);
    }

    /**
     * validate all the fields if they are not empty and valid entries.
     *
     * @param view the current view
     * @return true if all the fields are valid.
     */
    private boolean validateFields(final View view) {
        // Validation runs in two phases, and every failing field shows its error at once instead
        // of the check stopping at the first failure. The method returns false if any field fails.
        boolean doesNotContainErrors = true;
        final String usernameText = userNameField.getText().trim();
        final String password = passwordField.getText().toString().trim();
        final String passwordConfirmation = passwordConfirmField.getText().toString().trim();
        int error;

        // Phase one: each field is trimmed and checked for emptiness. A username of "   " trims to
        // "" and is flagged here.
        if (usernameText.equals("")) {
            userNameField.setError(getString(com.renletix.leumicard.R.string.IputFieldError));
            userNameField.setErrorVisible(true);
            doesNotContainErrors = false;
        }
        if (password.equals("")) {
            passwordField.setError(getString(com.renletix.leumicard.R.string.IputFieldError));
            passwordField.setErrorVisible(true);
            doesNotContainErrors = false;
        }

        if (passwordConfirmation.equals("")) {
            passwordConfirmField.setError(getString(com.renletix.leumicard.R.string.IputFieldError));
            passwordConfirmField.setErrorVisible(true);
            doesNotContainErrors = false;
        }

        // Phase two runs only when all three fields are non-empty, so an empty field never also
        // shows a rule error. These checks use the untrimmed texts.
        if (doesNotContainErrors) {
            // Each AppUtils check returns 0 when the text passes. Any other value is a string
            // resource id, which getString turns into the message shown on the field.
            if ((error = AppUtils.getUserNameError(userNameField.getText().toString(), true)) != 0) {
                userNameField.setError(getString(error));
                userNameField.setErrorVisible(true);
                doesNotContainErrors = false;
            }

            // The password complexity check also receives the username. Complexity and mismatch
            // failures are also logged as analytics events.
            if ((error = AppUtils.getPasswordComplexityError(passwordField.getText().toString(), userNameField.getText().toString())) != 0) {
                passwordField.setError(getString(error));
                passwordField.setErrorVisible(true);
                EventTracker.getInstance().logEvent(getString(com.renletix.leumicard.R.string.analytics_category_registration),
                        getString(com.renletix.leumicard.R.string.analytics_action_set),
                        getString(com.renletix.leumicard.R.string.analytics_label_pass_not_valid));
                doesNotContainErrors = false;
            }

            if ((error = AppUtils.getPasswordConfirmError(passwordConfirmField.getText().toString(), passwordField.getText().toString())) != 0) {
                passwordConfirmField.setError(getString(error));
                passwordConfirmField.setErrorVisible(true);
                EventTracker.getInstance().logEvent(getString(com.renletix.leumicard.R.string.analytics_category_registration),
                        getString(com.renletix.leumicard.R.string.analytics_action_set),
                        getString(com.renletix.leumicard.R.string.analytics_label_pass_not_same));
                doesNotContainErrors = false;
            }


        }
        return doesNotContainErrors;
    }

    @Override
    public void onRegisterResponse(final Interface329Response result) {
        // Status 0 means success. Any other status only shows the server message as a toast, and
        // the user stays on this screen.
        LoadingIndicator.dismiss();
        Interface329Response.Gen resultData = result.getDO().getGen();
        if (resultData.getStatus() == 0) { // success
            // The fingerprint is saved only when it differs from the empty string. Complete pages
            // are stored only when present.
            if (!"".equals(resultData.getFingerprint())) {
                DataSecure.saveFingerprint(resultData.getFingerprint());
            }
            if (result.getDO().getCompletePages() != null) {
                AppSession.getInstance().setCompletePages(result.getDO().getCompletePages());
            }
            // The entered password is handed to SecureSessionManager before navigation. The email
            // indication goes to the question screen in the bundle.
            SecureSessionManager.getInstance().setPayload(passwordField.getText().toString());
            final Bundle b = new Bundle();
            // The email indication is passed to the question screen under the key in emailIndicationKey.
            b.putBoolean(emailIndicationKey, resultData.isEmailIndication());
            openFragment(DrillDownFragment.ScreenType.REGISTER_QUESTION, b); //navigation to question page

        } else {
            DialogManager.getInstance().showToast(resultData.getMsg());
        }
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                   final Bundle savedInstanceState) {
        return inflater.inflate(com.renletix.leumicard.R.layout.register_user_name_pwd, container, false);
    }


    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
    }

    @Override
    public void showError(BaseResponse.CR resultCode) {
        ErrorDialogHandler.getInstance().handleLoginNavigation(this, resultCode.getFlag());
    }


    @Override
    public boolean shouldInterceptBack() {
        // While session data is not loaded, back is consumed and the exit popup is shown. If the
        // user confirms, onExitConfirmed runs. Once data is loaded, back is not intercepted.
        if (!AppSession.getInstance().isDataLoaded()) {

            ExitRegistrationPopup.showRegistrationPopup(getFragmentManager(),getTag(),null);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onActiveChanged(final boolean firedFromResignFragment) {
        super.onActiveChanged(firedFromResignFragment);
        // The fields are refilled from the presenter's model each time the screen becomes active.
        // An empty or null username falls back to the bundle argument, and empty or null passwords
        // fall back to "".
        final RegisterUserNamePwdAM properties = getPresenter().getRequestModel();
        String current = properties.getUsername();
        if (current == null || current.isEmpty()) {
            current = getArguments().getString(userNameKey);
        }
        userNameField.fillText(current); //username

        current = properties.getPassword();
        if (current == null || current.isEmpty()) {
            current = "";
        }
        passwordField.fillText(current);


        current = properties.getConfirmation();
        if (current == null || current.isEmpty()) {
            current = "";
        }

        passwordConfirmField.fillText(current);

    }

    @Override
    public void onProfileTakanonResponse(final Interface372Response result) {
        LoadingIndicator.dismiss();
        DO372.Gen commonData = result.getDO().getGen();
        // On status 0, only the first agreement is forwarded to the agreement screen, so a
        // successful reply must carry at least one agreement.
        if (commonData.getStatus() == 0) {
            final Bundle b = new Bundle();
            b.putSerializable("BundleProfileTakanon", (Serializable) result.getDO().getAgreements().get(0));
            openFragment(DrillDownFragment.ScreenType.PROFILE_TAKANON, b);
        } else {
            DialogManager.getInstance().showToast(commonData.getMsg());
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Resets the leaving-registration flag.
        AppSession.getInstance().setLeavingRegistration(false);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Toggling the switch clears focus from all three input fields, then records the new state
        // for the next register call.
        userNameField.setFocused(false);
        passwordConfirmField.setFocused(false);
        passwordField.setFocused(false);
        touchIdChecked = isChecked;

    }

    /*
     * Handles the continue and return buttons.
     */
    @Override
    public void onClick(final View v) {
        App.delayUiReadyShort();
        final int id = v.getId();
        if (id == com.renletix.leumicard.R.id.register_user_name_pwd_return_button) {
            getActivity().onBackPressed();
        } else if (id == com.renletix.leumicard.R.id.register_user_name_pwd_continue_button) {
            // Nothing is sent when validation fails. The field errors set by validateFields are
            // the only feedback.
            if (validateFields(v)) {
                LoadingIndicator.show(getActivity());
                fillRequestModel();
                // The username is sent trimmed, but the password is sent exactly as typed.
                // onRegisterResponse dismisses the indicator shown just above.
                getPresenter().register(userNameField.getText().trim(), passwordField.getText(), touchIdChecked);
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        InputMethodManager methodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (methodManager != null) {
            methodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            return false;
        }
        return false;
    }

    /**
     * Left empty, because the presenter calls this after onClick or the link has already shown
     * LoadingIndicator.
     */
    @Override
    public void showLoading() {
    }


    @Override
    public void onExitConfirmed() {
        // Marks the session as leaving registration before clearing the whole back stack; onAttach
        // resets this flag to false the next time the screen attaches.
        AppSession.getInstance().setLeavingRegistration(true);
        popBackStackAll();
    }

    @Override
    public void showSessionError(BaseResponse.CR resultCode) {
        // A redirect reply to the register call also marks the session as leaving registration,
        // before its flag goes to the error handler.
        AppSession.getInstance().setLeavingRegistration(true);

        ErrorDialogHandler.getInstance().handleLoginNavigation(this, resultCode.getFlag());
    }

    @Override
    public void closeScreen() {
        super.closeScreen();
        popBackStackTo(2);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the fragment does not hold the destroyed layout. setupViews
        // assigns them again on the next onViewCreated.
        userNameField = null;
        passwordField = null;
        passwordConfirmField = null;
        continueButton = null;
        returnButton = null;
    }


}
