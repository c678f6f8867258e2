/*
 * Shows the one-time-code step of preliminary registration. It reads the screen content and phone
 * number from its arguments, lets an SMS listener fill the code field, and checks the entered code
 * before sending it as an interface 508 request through the generic presenter. A successful
 * response saves any returned fingerprint and opens the second registration step, reusing the
 * argument bundle with the response screen and phone number added. A failed response shows the
 * server message in a fail popup. The SMS listener is cleared before submitting and when the view
 * is destroyed, and back presses go through an exit popup while session data is not loaded.
 */
package com.elvevo.app.fragments.login.preliminary_registration_otp_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.callback.ClickCallback;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.bindings.PreliminaryRegistrationOtpBinding;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.popups.ExitRegistrationPopup;
import com.raltevo.android.vhbuildertools.popups.FailPopup;
import com.raltevo.android.vhbuildertools.registration.ContentDetails;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.ganeric.sms_retriever.SmsRetrieverHelper;
import com.elvevo.app.models.requests.Interface508Request;
import com.elvevo.app.models.response.Interface507Response;
import com.elvevo.app.models.response.Interface508Response;
import com.elvevo.app.utils.DataSecure;

/**
 * Implements the exit popup listener so that confirming the exit flags a refresh and clears the
 * whole back stack.
 */
public class PreliminaryRegistrationOtpFragment extends com.raltevo.android.vhbuildertools.Qf.c implements View.OnClickListener, ExitRegistrationPopup.ExitRegistrationPopupListener {

    private PreliminaryRegistrationOtpBinding binding;
    /**
     * Screen content taken from the arguments. It is null when that argument is missing, and then
     * the title and linked description are skipped.
     */
    private Interface507Response.DO.Data.Screen screen;
    /**
     * Assigned only when the screen is present, so it stays null whenever the screen is null.
     */
    private Interface507Response.DO.Data.Text text;

    public PreliminaryRegistrationOtpFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PreliminaryRegistrationOtpBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(View view) {
        // Arguments are never null when the fragment is created through newInstance, which
        // substitutes an empty bundle for null.
        screen = (Interface507Response.DO.Data.Screen) getArguments().getSerializable("PRELIMINARY_REGISTRATION_OTP_SCREEN");
        if (screen != null) {
            setTitleText(screen.getTitle());
            text = screen.getText();
        }
        setToolbarTitleRes(4);
        // The presenter is built even when the screen is null, so ContentDetails receives whatever
        // the arguments hold, including nulls.
        ContentDetails textDetails = new ContentDetails(this.screen, getArguments().getString("PRELIMINARY_REGISTRATION_OTP_PHONE_NUMBER"));
        binding.setPresenter(textDetails);
        binding.btnSendOtp.setOnClickListener(this);
        // Pressing the keyboard done action on the code field is routed to the send button, so it
        // goes through the same validation path as a tap.
        binding.otpField.setOnDoneAction(binding.btnSendOtp);
        // Fill the OTP field automatically when the code arrives by SMS
        SmsRetrieverHelper.getInstance().startListening(getContext());
        // The helper is a shared singleton, so this listener replaces any listener set earlier and
        // must be cleared again in onDestroyView.
        SmsRetrieverHelper.getInstance().setListener(new SmsRetrieverHelper.SmsCodeListener() {
            @Override
            public void onCodeReceived(String code) {
                // A late SMS may arrive after the layout changes, so the field is checked before
                // the received code is written into it.
                if (binding.otpField != null) {
                    binding.otpField.getEditText().setText(code);
                }
            }
        });
        // The linked part of the description returns to the previous screen to resend the code
        final ClickCallback clickCallback = new ClickCallback() {
            @Override
            public void onClick() {
                EventTracker.getInstance().logEvent(getString(R.string.mvp_catrgory_otp_resend_clicked),
                        getString(R.string.mvp_action_otp_resend_clicked),
                        getString(R.string.mvp_label_otp_resend_clicked));
                App.showStagingToast("TODO...");
                // The session is marked as needing a refresh before the fragment pops itself to
                // return to the previous screen.
                AppSession.getInstance().setRefreshNeeded(true);
                getMainActivity().onBackPressed();
            }

        };
        // The description is linkified only when the screen supplied text. The pattern from that
        // text selects which part becomes the clickable resend link.
        if (text != null) {
            AppUtils.linkifyTextSafely(text.getTxt(), text.getPtrn(), binding.descriptionText, clickCallback);
        }
    }

    @Override
    public com.raltevo.android.vhbuildertools.Sf.b.b_2 getPresenterView() {
        return null;
    }

    @Override
    public boolean shouldInterceptBack() {
        // Until session data is loaded, a back press opens the exit popup and returns true to
        // report it as intercepted. Confirming the popup then leads to onExitConfirmed.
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
        // Only the view with this id triggers submission, and nothing is logged or sent if
        // validation fails.
        if (v.getId() == R.id.fast_register_otp_btn) {
            if (validateOtp()) {
                EventTracker.getInstance().logEventWithSteps(getString(R.string.mvp_category_fast_reg_otp_clicked),
                        getString(R.string.mvp_action_fast_reg_otp_clicked),
                        getString(R.string.mvp_label_fast_reg_otp_clicked),
                        getString(R.string.mvp_label_fast_reg_wd),
                        "2",
                        "4",
                        "4");
                // The SMS listener is cleared before sending, so a code that arrives late cannot
                // overwrite the value that was submitted.
                SmsRetrieverHelper.getInstance().setListener(null);
                submitOtp();
            }
        }
    }

    /**
     * Two checks run in order. If the trimmed text is empty, the field shows the empty-code error
     * and a validation analytics event is logged. Only a non-empty code then goes to the numeric
     * helper with limit 4, which reports the input error. At most one error message is shown.
     */
    private boolean validateOtp() {
        boolean isValid = true;

        if (binding.otpField.getText().trim().equals("")) {
            binding.otpField.setError(getString(R.string.register_validation_code1_error));
            binding.otpField.setErrorVisible(true);
            isValid = false;
            EventTracker.getInstance().logEvent(getString(R.string.analytics_login_quick_entrance_id), getString(R.string.analytics_login_quick_entrance_validation_not_arrived), getString(R.string.analytics_login_quick_entrance_validation_not_enter_lable));

        }
        if (isValid && !AppUtils.isNumericWithinLength(binding.otpField.getText(), 4)) {
            binding.otpField.setError(getString(R.string.register_validation_code1_input_error));
            binding.otpField.setErrorVisible(true);
            isValid = false;
        }
        return isValid;
    }

    private void submitOtp() {

        // The loader stays up until onResult or hideLoader dismisses it.
        LoadingIndicator.show(getActivity());
        getPresenter().sendRequest(new Interface508Request(binding.otpField.getEditText().getText().toString()), InterfaceId.INTERFACE_508,
                Interface508Response.class, new GenericResponseCache.GenericResultCallback<Interface508Response>() {
                    @Override
                    public void onResult(Interface508Response response, InterfaceId id) {
                        LoadingIndicator.dismiss();
                        // Only a general status equal to the SUCCESS value moves forward. Any
                        // other status shows the server's message and leaves the user on this
                        // screen to retry.
                        if (response.getDO().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                            handleOtpSuccess(response);
                        } else {
                            LoadingIndicator.dismiss();
                            FailPopup.showPopupWithAnalytics(getActivity(),null,response.getDO().getGen().getMessage(), null,0);
                        }
                    }
                }, this);
    }

    private void handleOtpSuccess(Interface508Response response) {
        // The fingerprint is stored only when it differs from the empty string.
        if (!"".equals(response.getDO().getGen().getFingerprint())) {
            DataSecure.saveFingerprint(response.getDO().getGen().getFingerprint());
        }
        // The existing arguments bundle is extended, not copied, so the second step also receives
        // the original keys, including the OTP screen and phone number.
        Bundle bundle = getArguments();
        bundle.putSerializable("PRELIMINARY_REGISTRATION_SECOND_STEP_SCREEN", response.getDO().getScreen());
        bundle.putString("PRELIMINARY_REGISTRATION_SECOND_STEP_PHONE_NUMBER", getArguments().getString("PRELIMINARY_REGISTRATION_OTP_PHONE_NUMBER"));
        openFragment(DrillDownFragment.ScreenType.PRELIMINARY_REGISTRATION_FRAGMENT_SECOND_STEP, bundle);
    }

    @Override
    public GenericResponseCache getPresenter() {
        return (GenericResponseCache) getBasePresenter();
    }

    @Override
    public void hideLoader() {
        LoadingIndicator.dismiss();
    }

    @Override
    public void onDestroyView() {
        // The singleton listener is cleared when the view goes away, so the anonymous listener
        // stops pointing at this fragment's binding.
        SmsRetrieverHelper.getInstance().setListener(null);
        super.onDestroyView();
    }

    public static PreliminaryRegistrationOtpFragment newInstance(Bundle args) {
        // A null argument becomes an empty bundle, so getArguments() in initViews and
        // handleOtpSuccess is never null for instances created here.
        Bundle bundle = args == null ? new Bundle() : args;
        PreliminaryRegistrationOtpFragment fragment = new PreliminaryRegistrationOtpFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public ScreenFactory.Screen getPresenterScreen() {
        return ScreenFactory.Screen.GENERIC_MODULE;
    }
}
