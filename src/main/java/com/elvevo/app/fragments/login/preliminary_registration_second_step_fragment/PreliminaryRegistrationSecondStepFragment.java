/*
 * Collects phone, password, email and consent for the second step of preliminary registration. It
 * builds the form model from the screen content passed in by the OTP step and presets the consent
 * box from it. On submit it checks all three fields, may log a consent event, and sends an
 * interface 509 request. On success it stores the returned account details and profile in the
 * session. It then either opens the home page with a success-popup bundle or, when home is already
 * the main fragment, flags a refresh and clears the back stack. Back handling and exit
 * confirmation match the OTP step.
 */
package com.elvevo.app.fragments.login.preliminary_registration_second_step_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.bindings.FragmentPreliminaryRegistrationSecondStepBinding;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.popups.ExitRegistrationPopup;
import com.raltevo.android.vhbuildertools.popups.FailPopup;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.registration.FormModel;
import com.renletix.leumicard.R;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.models.requests.Interface509Request;
import com.elvevo.app.models.response.Interface508Response;
import com.elvevo.app.models.response.Interface509Response;

public class PreliminaryRegistrationSecondStepFragment extends com.raltevo.android.vhbuildertools.Qf.c implements View.OnClickListener, ExitRegistrationPopup.ExitRegistrationPopupListener {

    /**
     * Screen content from the arguments. It may be null, and the title, checkbox preset and
     * consent logging each guard against that.
     */
    Interface508Response.DO.Screen screen;
    /**
     * Reflects the consent checkbox only after the user clicks it. A box preset to checked leaves
     * this false until clicked.
     */
    boolean termsAccepted = false;
    private FragmentPreliminaryRegistrationSecondStepBinding binding;

    public PreliminaryRegistrationSecondStepFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPreliminaryRegistrationSecondStepBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(View view) {
        screen = (Interface508Response.DO.Screen) getArguments().getSerializable("PRELIMINARY_REGISTRATION_SECOND_STEP_SCREEN");
        if (screen != null) {
            setTitleText(screen.getTitle());
        }
        setToolbarTitleRes(4);
        // The form model is built even when the screen is null.
        FormModel formModel = new FormModel(screen);
        binding.setFormModel(formModel);
        binding.btnRegister2.setOnClickListener(this);
        // Keyboard "done" moves through the fields and ends on the submit button
        binding.phoneField.setOnDoneAction(binding.passwordField);
        binding.passwordField.setOnDoneAction(binding.emailField);
        binding.emailField.setOnDoneAction(binding.btnRegister2);
        binding.consentCheckBox.setOnClickListener(this);
        // Presets consent from the screen's checkbox default. This does not set termsAccepted,
        // which only changes on a click.
        if ((screen != null) && (screen.getCheckbox() != null) && screen.getCheckbox().isChecked()) {
            binding.consentCheckBox.setChecked(true);
        }
    }

    @Override
    public com.raltevo.android.vhbuildertools.Sf.b.b_2 getPresenterView() {
        return null;
    }

    @Override
    public boolean shouldInterceptBack() {
        if (!AppSession.getInstance().isDataLoaded()) {
            ExitRegistrationPopup.showRegistrationPopup(getFragmentManager(), getTag(), null);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onExitConfirmed() {
        AppSession.getInstance().setRefreshNeeded(true);
        popBackStackAll();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fast_register_second_step_btn:
                if (validateForm()) {
                    EventTracker.getInstance().logEventWithSteps(getString(R.string.mvp_category_fast_reg_email_clicked),
                            getString(R.string.mvp_action_fast_reg_email_clicked),
                            getString(R.string.mvp_label_fast_reg_email_clicked),
                            getString(R.string.mvp_label_fast_reg_wd),
                            "3",
                            "4",
                            "4");
                    submitForm();
                }
                break;
            case R.id.fast_register_second_step_check_box:
                // Mirrors the box state after each click. The request itself reads the box
                // directly, so this flag only affects consent logging.
                if (binding.consentCheckBox.isChecked()) {
                    termsAccepted = true;
                } else {
                    termsAccepted = false;
                }
                break;
        }
    }

    /**
     * Every check runs without stopping early, so all failing fields show their errors at once.
     * Phone and password fail only on an exact empty string. Email fails when empty or when the
     * helper rejects its format.
     */
    private boolean validateForm() {
        boolean isValid = true;

        if (binding.phoneField.getText().equals("")) {
            binding.phoneField.setError(getString(R.string.IputFieldError));
            binding.phoneField.showError();
            isValid = false;
        }
        if (binding.passwordField.getText().equals("")) {
            binding.passwordField.setError(getString(R.string.IputFieldError));
            binding.passwordField.showError();
            isValid = false;
        }
        if ("".equals(binding.emailField.getText()) ||  !AppUtils.isValidEmail(binding.emailField.getText())) {
            binding.emailField.setError(getString(R.string.register_user_details_email_structure_error));
            binding.emailField.setErrorVisible(true);
            isValid = false;
        }
        return isValid;
    }

    private void submitForm() {
        // Report consent only when the user checked a box that was not checked by default
        if (termsAccepted) {
            if ((screen!=null) && (screen.getCheckbox()!=null) && !screen.getCheckbox().isChecked()) {
                EventTracker.getInstance().logEvent(getString(R.string.mvp_category_fast_reg_email_clicked),
                        getString(R.string.mvp_action_fast_reg_send_email),
                        getString(R.string.mvp_label_fast_reg_success_approved));
            }
        }
        LoadingIndicator.show(getActivity());
        // The consent value sent is the box's current state, whether it was preset or clicked.
        getPresenter().sendRequest(new Interface509Request(
                        binding.phoneField.getText(),
                        binding.emailField.getText(),
                        binding.consentCheckBox.isChecked(),
                        binding.passwordField.getText()),
                InterfaceId.INTERFACE_509,
                Interface509Response.class, new GenericResponseCache.GenericResultCallback<Interface509Response>() {
                    @Override
                    public void onResult(Interface509Response response, InterfaceId id) {
                        LoadingIndicator.dismiss();
                        // Status here comes from the response's result object. Any value other
                        // than SUCCESS shows the server message and keeps the form for another
                        // attempt.
                        if (response.getDO().getResult().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                            onRegisterSuccess(response);
                        } else {
                            LoadingIndicator.dismiss();
                            FailPopup.showPopupWithAnalytics(getActivity(), null,response.getDO().getResult().getMessage(), null,0);
                        }
                    }
                }, this);
    }

    private void onRegisterSuccess(Interface509Response interface509Response) {
        // Account details and profile are written into the shared session before any navigation,
        // so the home page opened next sees the registered user. getSplashResponse must already be
        // set, or the call chain here fails.
        AppSession.getInstance().setInterface388Response(interface509Response.getDO().getAccountDetails());
        AppSession.getInstance().getSplashResponse().getPayload().setProfile(interface509Response.getDO().getProfile());

        Bundle bundle = new Bundle();
        bundle.putBoolean("PRELIMINARY_REGISTER_SUCCESS_POPUP", true);
        bundle.putSerializable("PRELIMINARY_REGISTER_SUCCESS_POPUP_OBJECT", interface509Response.getDO().getSuccessPopup());
        // The main fragment's tag is compared with the HOME_PAGE name. Only when home is not the
        // main fragment does navigateTo run with the success-popup bundle. Otherwise the session
        // is flagged for refresh and the back stack is popped.
        if (!MainActivity.Screen.HOME_PAGE.name().equals(getMainActivity().getMainFragment().getTag())) {
            getMainActivity().navigateTo(MainActivity.Screen.HOME_PAGE, bundle);
        } else {
            AppSession.getInstance().setRefreshNeeded(true);
            popBackStackAll();
        }
    }


    @Override
    public GenericResponseCache getPresenter() {
        return (GenericResponseCache) getBasePresenter();
    }

    @Override
    public void hideLoader() {
        LoadingIndicator.dismiss();
    }

    public static PreliminaryRegistrationSecondStepFragment newInstance(Bundle args) {
        // A null argument becomes an empty bundle, so getArguments() in initViews is never null
        // for instances created here.
        Bundle bundle = args == null ? new Bundle() : args;
        PreliminaryRegistrationSecondStepFragment fragment = new PreliminaryRegistrationSecondStepFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public ScreenFactory.Screen getPresenterScreen() {
        return ScreenFactory.Screen.GENERIC_MODULE;
    }
}
