/*
 * Runs the change-password screen: the user fills old, new and confirm fields and taps finish, the
 * fragment validates them locally, then passes the trimmed old and new passwords to
 * PasswordChangePresenter.changePassword with a loading indicator showing. The presenter answers
 * through this class as its PasswordChangeView, calling onPasswordChanged for normal responses and
 * showError for redirects. On a zero status the success popup opens with dialogListener as its
 * listener, and the new password, plus biometric key parts when present, goes to
 * SecureSessionManager. The field references and dialogListener are set in initViews, so clicks
 * and responses depend on it having run.
 */
package com.elvevo.app.fragments.login.password_change;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.popups.PasswordChangeSuccessPopup;
import com.raltevo.android.vhbuildertools.popups.FailWithApproveDialog;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface701Response;
import com.elvevo.app.utils.DataSecure;
import com.elvevo.app.views.input_fields.InputField;

/**
 * Handling the change password screen.
 */
public class PasswordChangeFragment extends com.raltevo.android.vhbuildertools.Qf.c
        implements PasswordChangePresenter.PasswordChangeView,
        View.OnTouchListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        FailWithApproveDialog.FailApproveOkListener, PasswordChangeSuccessPopup.Listener {

    /**
     * Stays null until initViews sets it to this fragment, and onPasswordChanged hands it to the
     * success popup.
     */
    PasswordChangeSuccessPopup.Listener dialogListener;

    private InputField oldPasswordField;
    private InputField newPasswordField;
    private InputField confirmPasswordField;

    public static PasswordChangeFragment newInstance() {
        PasswordChangeFragment fragment = new PasswordChangeFragment();
        Bundle args = new Bundle();
        // An empty Bundle is set so getArguments never returns null for this fragment.
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Binds the three fields and the finish button. onViewCreated calls this before super.onViewCreated, so the fields
     * and dialogListener are already set when the base setup runs.
     */
    private void initViews(View view) {
        setToolbarTitleRes(4);
        setTitleRes(R.string.password_change);
        EventTracker.getInstance().trackScreen(
                getString(R.string.analytics_login_password_change));
        dialogListener = this;

        // The three field references are read later by validateInputs, onCheckedChanged and
        // onPasswordChanged.
        oldPasswordField = (InputField) view.findViewById(R.id.password_change_old_password);
        newPasswordField = (InputField) view.findViewById(R.id.password_change_instructed);
        confirmPasswordField = (InputField) view.findViewById(R.id.password_change_instructed_validation);
        TextView finishButton = (TextView) view.findViewById(R.id.password_change_finish_button);
        finishButton.setOnClickListener(this);
        confirmPasswordField.setOnDoneAction(finishButton);
    }

    /**
     * @return true if user had entered valid input to all the fields
     */
    private boolean validateInputs(View view) {
        // Each empty check runs on its own, so every blank field shows its error at once; for
        // example, with old filled and new and confirm blank, both new and confirm are flagged and
        // false is returned.
        boolean isValid = true;//if true then fields are valid else false
        //validate the fields
        if (oldPasswordField.getText().toString().trim().equals("")) {
            isValid = false;
            oldPasswordField.setError(getString(R.string.IputFieldError));
            oldPasswordField.setErrorVisible(true);
        }

        if (newPasswordField.getText().toString().trim().equals("")) {
            isValid = false;
            newPasswordField.setError(getString(R.string.IputFieldError));
            newPasswordField.setErrorVisible(true);
        }

        if (confirmPasswordField.getText().toString().trim().equals("")) {
            isValid = false;
            confirmPasswordField.setError(getString(R.string.IputFieldError));
            confirmPasswordField.setErrorVisible(true);
        }
        // Complexity and confirmation checks run only when all three fields are non-blank, so a
        // blank field never also shows a complexity error.
        if (isValid) {
            String username = DataSecure.getInstance().getStringPref(com.raltevo.android.vhbuildertools.config.AppConfig.USER_NAME_KEY);
            // The trimmed new password is checked against the stored username, and a result of 0
            // means no error; any other value is a string resource shown on the new-password
            // field.
            int errorRes = AppUtils.getPasswordComplexityError(newPasswordField.getText().toString().trim(), username);
            if (errorRes != 0) {
                isValid = false;
                newPasswordField.setError(getString(errorRes));
                newPasswordField.setErrorVisible(true);
            }
            // A non-zero result marks the confirm field, and both this check and the complexity
            // check can fail together.
            errorRes = AppUtils.getPasswordConfirmError(confirmPasswordField.getText().toString(),
                    newPasswordField.getText().toString());
            if (errorRes != 0) {
                isValid = false;
                confirmPasswordField.setError(getString(errorRes));
                confirmPasswordField.setErrorVisible(true);
            }
        }
        return isValid;
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.PASSWORD_CHANGE;
    }

    @Override
    public PasswordChangePresenter getPresenter() {
        return (PasswordChangePresenter) getBasePresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.password_change, container, false);
    }

    /**
     * Left empty; the loading indicator is shown by onClick before the request instead.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void onPasswordChangeDone() {
        closeFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @Override
    public void showError(BaseResponse.CR res) {
        // The presenter calls this for redirect responses, and only the result flag goes on to the
        // navigation handler.
        com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, res.getFlag());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Any compound button reporting to this listener clears focus from all three fields,
        // whatever its new checked state.
        oldPasswordField.setFocused(false);
        confirmPasswordField.setFocused(false);
        newPasswordField.setFocused(false);
    }

    @Override
    public void onClick(View v) {
        App.delayUiReadyShort();
        switch (v.getId()) {
            case R.id.password_change_finish_button:
                EventTracker.getInstance().logEvent(
                        getString(R.string.analytics_category_change_password),
                        getString(R.string.analytics_action_completion),
                        getString(R.string.analytics_label_change_psw_submit));
                // The request is sent only when validation passes; the indicator shown here is
                // dismissed at the start of onPasswordChanged.
                if (validateInputs(v)) {
                    ///make the call..
                    LoadingIndicator.show(getActivity());
                    getPresenter().changePassword(oldPasswordField.getText().toString().trim(),
                            newPasswordField.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The keyboard is hidden on touch, and returning false leaves the event unconsumed so the
        // touched view still handles it.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        return false;
    }

    @Override
    public PasswordChangePresenter.PasswordChangeView getPresenterView() {
        return this;
    }

    @Override
    public void onPasswordChanged(Interface701Response.DO payload) {
        // Dismissed before the status is read, so the indicator closes whatever the outcome.
        LoadingIndicator.dismiss();
        int genRes = payload.getGen().getStatus();
        // Status 0 shows success, status -1 goes to the navigation manager, and any other status
        // does nothing beyond closing the indicator.
        if (genRes == 0) {
            PasswordChangeSuccessPopup.newInstance(dialogListener).show(getParentFragmentManager(), null);
            // The new password is read from the field again and trimmed the same way as in the
            // request, so it matches what was sent as long as the field is unchanged.
            com.raltevo.android.vhbuildertools.biometric.SecureSessionManager.getInstance().setPayload(newPasswordField.getText().toString().trim());
            if (payload.getBio() != null) {
                com.raltevo.android.vhbuildertools.biometric.SecureSessionManager.getInstance().store(
                        payload.getBio().getExponent(), payload.getBio().getModulus(), true);
            }
        } else if (genRes == -1) {
            com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().handleInterface701Response(this, payload.getGen());
        }
    }

    @Override
    public void onOkResult(int reqCode, int resCode) {
        // Only result code 14 starts recovery; every other code is ignored.
        if (resCode == 14) {
            getMainActivity().startRecovery();
        }
    }
}
