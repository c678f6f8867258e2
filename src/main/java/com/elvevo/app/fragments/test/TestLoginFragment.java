/*
 * A debug screen of buttons that each jump straight to one login, registration, recovery or Touch
 * ID screen. onViewCreated sets the toolbar and title, then registers this fragment as the click
 * listener on every listed button. onClick switches on the tapped view's id, and most handlers
 * call openFragment with a DrillDownFragment.ScreenType and null arguments. The exceptions are the
 * username-password button, which asks MainActivity to navigate, the recover-user-details button,
 * which sets a session flow step first, and the progress bar button, which does nothing.
 */
package com.elvevo.app.fragments.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltevo.android.vhbuildertools.base.PermissionFragment;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.enums.FlowStep;
import com.renletix.leumicard.R;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.DrillDownFragment;

/**
 * Declares no fields, so each tap is handled from the view id alone and nothing carries over
 * between taps.
 */
public class TestLoginFragment extends PermissionFragment implements View.OnClickListener {
    /**
     * Sets an empty Bundle as the arguments, so getArguments() is non-null. No argument is read.
     */
    public static TestLoginFragment newInstance() {
        TestLoginFragment fragment = new TestLoginFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_login_screens_test, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The toolbar and title are set first, then the buttons are wired, and super.onViewCreated
        // runs last.
        setToolbarTitleRes(4);
        setTitleText("Login List");
        setClickListeners(view);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Every id must exist in R.layout.fragment_login_screens_test, because findViewById returns
     * null for a missing id and setOnClickListener would then throw. The views are not cast, since
     * setOnClickListener is defined on View.
     */
    private void setClickListeners(View view){

        view.findViewById(R.id.LoginProcessBtn).setOnClickListener(this);
        view.findViewById(R.id.RegisterUserDetailsBtn).setOnClickListener(this);
        view.findViewById(R.id.RegisterValidationCode1Btn).setOnClickListener(this);
        view.findViewById(R.id.RegisterValidationCode2Btn).setOnClickListener(this);
        view.findViewById(R.id.RegisterPhoneNumberBtn).setOnClickListener(this);
        view.findViewById(R.id.RegisterUserNamePwdBtn).setOnClickListener(this);
        view.findViewById(R.id.RegisterQuestionBtn).setOnClickListener(this);
        view.findViewById(R.id.RegisterTermOfUseBtn).setOnClickListener(this);
        view.findViewById(R.id.QuickEntranceIDBtn).setOnClickListener(this);
        view.findViewById(R.id.QuickEntranceValidationBtn).setOnClickListener(this);
        view.findViewById(R.id.PasswordChangeBtn).setOnClickListener(this);
        view.findViewById(R.id.RecoverAnswersBtn).setOnClickListener(this);
        view.findViewById(R.id.RecoverNewPasswordBtn).setOnClickListener(this);
        view.findViewById(R.id.RecoverUserDetailsBtn).setOnClickListener(this);
        view.findViewById(R.id.RecoverValidationCodeBtn).setOnClickListener(this);
        view.findViewById(R.id.TestCustopmProgressBarFragment).setOnClickListener(this);
        view.findViewById(R.id.TestSlidingTabs).setOnClickListener(this);
        view.findViewById(R.id.LoginUserNamePassword).setOnClickListener(this);
        view.findViewById(R.id.InfoWithoutLoginRegister).setOnClickListener(this);
        view.findViewById(R.id.LoginUserNamePasswordId).setOnClickListener(this);
        view.findViewById(R.id.login_approval_fragment).setOnClickListener(this);
        view.findViewById(R.id.CompleteRegisterValidationCode).setOnClickListener(this);
        view.findViewById(R.id.loginPasswordFragment).setOnClickListener(this);
        view.findViewById(R.id.TakanonChangesAgree).setOnClickListener(this);
        view.findViewById(R.id.Touch_ID_Add).setOnClickListener(this);
        view.findViewById(R.id.Touch_ID_REMOVE).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // The order of the cases carries no meaning, and an id with no case is ignored. The two
        // Touch ID cases open their screens inline instead of through a helper.
        switch (v.getId()) {
            case R.id.LoginProcessBtn:
                navigateToTestLoginProcess(v);
                break;
            case R.id.RegisterUserDetailsBtn:
                navigateToRegisterUserDetails(v);
                break;
            case R.id.RegisterValidationCode1Btn:
                navigateToRegisterValidationCode1(v);
                break;
            case R.id.RegisterValidationCode2Btn:
                navigateToRegisterValidationCode2(v);
                break;
            case R.id.RegisterPhoneNumberBtn:
                navigateToRegisterPhoneNumber(v);
                break;
            case R.id.RegisterUserNamePwdBtn:
                navigateToRegisterUsernamePwd(v);
                break;
            case R.id.RegisterQuestionBtn:
                navigateToRegisterQuestion(v);
                break;
            case R.id.RegisterTermOfUseBtn:
                navigateToRegisterTermsOfUse(v);
                break;
            case R.id.QuickEntranceIDBtn:
                navigateToQuickEntranceId(v);
                break;
            case R.id.QuickEntranceValidationBtn:
                navigateToQuickEntranceValidation(v);
                break;
            case R.id.PasswordChangeBtn:
                navigateToPasswordChange(v);
                break;
            case R.id.RecoverValidationCodeBtn:
                navigateToRecoverValidationCode(v);
                break;
            case R.id.RecoverAnswersBtn:
                navigateToRecoverAnswers(v);
                break;
            case R.id.RecoverUserDetailsBtn:
                navigateToRecoverUserDetails(v);
                break;
            case R.id.RecoverNewPasswordBtn:
                navigateToRecoverNewPassword(v);
                break;
            case R.id.TestCustopmProgressBarFragment:
                onCustomProgressBarClick(v);
                break;
            case R.id.LoginUserNamePassword:
                navigateToLoginUsernamePassword(v);
                break;
            case R.id.LoginUserNamePasswordId:
                navigateToLoginUsernamePasswordId(v);
                break;
            case R.id.InfoWithoutLoginRegister:
                navigateToInfoWithoutLoginRegister(v);
                break;
            case R.id.TakanonChangesAgree:
                navigateToTakanonChangesAgree(v);
                break;
            case R.id.loginPasswordFragment:
                navigateToLoginPassword(v);
                break;
            case R.id.CompleteRegisterValidationCode:
                navigateToCompleteRegisterValidationCode(v);
                break;
            case R.id.login_approval_fragment:
                navigateToAlertSetting(v);
                break;
            case R.id.Touch_ID_Add:
                openFragment(DrillDownFragment.ScreenType.TOCHE_ID_ADD, null);
                break;
            case R.id.Touch_ID_REMOVE:
                openFragment(DrillDownFragment.ScreenType.TOCHE_ID_REMOVE, null);
                break;
        }
    }

    /**
     * Like most handlers here, it ignores its View argument and opens one screen type with null
     * arguments. Public and private handlers behave the same way.
     */
    public void navigateToRegisterTermsOfUse(View v) {
        openFragment(DrillDownFragment.ScreenType.REGISTER_TERMS_OF_USE, null);
    }

    public void navigateToCompleteRegisterValidationCode(View v){
        openFragment(DrillDownFragment.ScreenType.COMPLETE_REGISTER_VALIDATION_CODE, null);
    }

    public void navigateToTakanonChangesAgree(View v) {
        openFragment(DrillDownFragment.ScreenType.TAKANON_CHANGES_AGREE, null);
    }

    public void navigateToInfoWithoutLoginRegister(View v) {
        openFragment(DrillDownFragment.ScreenType.INFO_WITHOUT_LOGIN_REGISTER, null);
    }


    private void navigateToLoginPassword(View v) {
        openFragment(DrillDownFragment.ScreenType.LOGIN_PASSWORD, null);
    }

    public void navigateToLoginUsernamePasswordId(View v) {
        openFragment(DrillDownFragment.ScreenType.LOGIN_USERNAME_PASSWORD_ID, null);
    }

    /**
     * The hosting activity must be MainActivity. Any other host makes the cast throw a
     * ClassCastException, and while the fragment is detached getActivity() returns null, so the
     * call would throw a NullPointerException. This handler skips openFragment and uses the
     * activity's own screen navigation.
     */
    private void navigateToLoginUsernamePassword(View v) {
        ((MainActivity) getActivity()).navigateToScreen(MainActivity.Screen.LOGIN_USERNAME_PASSWORD);
    }

    private void onCustomProgressBarClick(View view) {
        // This test button has no action.
    }

    private void navigateToTestLoginProcess(View view) {
        openFragment(DrillDownFragment.ScreenType.TEST_LOGIN_PROCESS, null);
    }

    private void navigateToRegisterUserDetails(View view) {
        openFragment(DrillDownFragment.ScreenType.REGISTER_USER_DETAILS, null);
    }

    /**
     * The two validation code buttons map to separate screen types, REGISTER_VALIDATION_CODE1 here
     * and REGISTER_VALIDATION_CODE2 in the next handler.
     */
    public void navigateToRegisterValidationCode1(View view) {
        openFragment(DrillDownFragment.ScreenType.REGISTER_VALIDATION_CODE1, null);

    }

    public void navigateToRegisterValidationCode2(View view) {
        openFragment(DrillDownFragment.ScreenType.REGISTER_VALIDATION_CODE2, null);
    }

    public void navigateToRegisterPhoneNumber(View view) {
        openFragment(DrillDownFragment.ScreenType.REGISTER_PHONE_NUMBER, null);
    }

    public void navigateToRegisterUsernamePwd(View view) {
        openFragment(DrillDownFragment.ScreenType.REGISTER_USERNAME_PWD, null);
    }

    public void navigateToRegisterQuestion(View view) {
        openFragment(DrillDownFragment.ScreenType.REGISTER_QUESTION, null);
    }

    private void navigateToQuickEntranceId(View view) {
        openFragment(DrillDownFragment.ScreenType.QUICK_ENTEARNCE_ID, null);
    }

    private void navigateToQuickEntranceValidation(View view) {
        openFragment(DrillDownFragment.ScreenType.QUICK_ENTARNCE_VALIDATION, null);
    }

    private void navigateToPasswordChange(View view) {
        openFragment(DrillDownFragment.ScreenType.PASSWORD_CHANGE, null);
    }

    private void navigateToRecoverValidationCode(View view) {
        openFragment(DrillDownFragment.ScreenType.RECOVER_VALIDATION_CODE, null);
    }

    private void navigateToRecoverAnswers(View view) {
        openFragment(DrillDownFragment.ScreenType.RECOVER_ANSWERS, null);
    }

    private void navigateToRecoverUserDetails(View view) {
        // The session-wide flow step is set before openFragment, so it is already HomePageOpenApp
        // when the recover user details screen opens. The other handlers leave the flow step as it
        // was.
        AppSession.getInstance().setFlowStep(FlowStep.HomePageOpenApp);
        openFragment(DrillDownFragment.ScreenType.RECOVER_USER_DETAILS, null);
    }

    private void navigateToRecoverNewPassword(View view) {
        openFragment(DrillDownFragment.ScreenType.RECOVER_NEW_PASSWORD, null);
    }

    /**
     * Reached from the login_approval_fragment button, yet it opens the ALERT_SETTING screen type.
     */
    private void navigateToAlertSetting(View view) {
        openFragment(DrillDownFragment.ScreenType.ALERT_SETTING, null);
    }
}
