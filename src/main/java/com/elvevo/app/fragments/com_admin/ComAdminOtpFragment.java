/*
 * Runs a one-time-code screen. As soon as the view is created it starts the SMS retriever and
 * requests a code through interface 575, then lets the user submit the five-digit code through
 * interface 576. A code that arrives by SMS is typed into the field automatically until submission
 * or view destruction detaches the listener. On a successful submission, the home, profile,
 * configuration and settings data are written into AppSession, NavigationManager and DataSecure,
 * and the app then navigates to the home page. A failure on either request shows a FailPopup with
 * the server's message.
 */
package com.elvevo.app.fragments.com_admin;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.bindings.PreliminaryRegistrationOtpBinding;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.config.AppConfig;
import com.raltevo.android.vhbuildertools.loginflow.NavigationManager;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.popups.FailPopup;
import com.raltevo.android.vhbuildertools.registration.ContentDetails;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.environment.Environment2;
import com.renletix.leumicard.R;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.ganeric.sms_retriever.SmsRetrieverHelper;
import com.elvevo.app.models.requests.Interface575Request;
import com.elvevo.app.models.requests.Interface576Request;
import com.elvevo.app.models.response.Interface300Response;
import com.elvevo.app.models.response.Interface575Response;
import com.elvevo.app.models.response.Interface576Response;
import com.elvevo.app.utils.DataSecure;

public class ComAdminOtpFragment extends com.raltevo.android.vhbuildertools.Qf.c implements View.OnClickListener {


    /**
     * The binding is created in onCreateView, so every method that touches it assumes the view has
     * already been inflated.
     */
    private PreliminaryRegistrationOtpBinding binding;

    @Override
    public ScreenFactory.Screen getPresenterScreen() {
        return ScreenFactory.Screen.GENERIC_MODULE;
    }

    public GenericResponseCache getPresenter() {
        return (GenericResponseCache) getBasePresenter();
    }

    @Override
    public com.raltevo.android.vhbuildertools.Sf.b.b_2 getPresenterView() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
    }

    @Override
    public void onDestroyView() {
        // Detaching the SMS listener stops later codes from being written into this fragment's
        // field once its view is gone.
        SmsRetrieverHelper.getInstance().setListener(null);
        super.onDestroyView();
    }

    @Override
    public void hideLoading() {
        LoadingIndicator.dismiss();
    }

    @Override
    public boolean shouldInterceptBack() {
        return false;
    }

    private void setupViews(final View view) {
        setScreenName("com admin");
        setSelectedTab(4);
        final ContentDetails contentDetails = new ContentDetails(getString(R.string.comadmin_text), getString(R.string.continue_btn2));
        binding.setPresenter(contentDetails);
        // Clicks on this view go to onClick, which acts only when the clicked view's id is
        // fast_register_otp_btn.
        binding.titleText.setOnClickListener(this);
        binding.otpField.setOnDoneAction(binding.titleText);
        InputFilter[] inputFilt = new InputFilter[1];
        // Input is capped at five characters, the same length that validateCode passes to
        // isNumericWithinLength.
        inputFilt[0] = new InputFilter.LengthFilter(5);
        binding.otpField.getEditText().setFilters(inputFilt);

        // Listening starts before the listener is registered, and each received code replaces the
        // field's current text.
        SmsRetrieverHelper.getInstance().startListening(getContext());
        SmsRetrieverHelper.getInstance().setListener(new SmsRetrieverHelper.SmsCodeListener() {
            @Override
            public void onCodeReceived(String code) {
                if (binding.otpField != null)
                    binding.otpField.getEditText().setText(code);
            }
        });
        // A new code is requested every time the view is created, not only on first entry.
        requestOtp();
    }

    /**
     * Checks run in order and stop at the first failure, so only one error is shown. Input of only
     * spaces gets the empty-code error; non-empty input goes on to the isNumericWithinLength check
     * with length 5 and gets the input error if that check fails.
     */
    private boolean validateCode() {
        boolean isValid = true;
        if (binding.otpField.getText().trim().equals("")) {
            isValid = false;
            binding.otpField.setError(getString(R.string.register_validation_code1_error));
            binding.otpField.setErrorVisible(true);
        }

        if (isValid && !AppUtils.isNumericWithinLength(binding.otpField.getText(), 5)) {
            isValid = false;
            binding.otpField.setError(getString(R.string.register_validation_code1_input_error));
            binding.otpField.setErrorVisible(true);
        }
        return isValid;
    }

    public static ComAdminOtpFragment newInstance(Bundle args) {
        ComAdminOtpFragment comAdminOtpFragment = new ComAdminOtpFragment();
        // Null arguments are replaced by an empty Bundle, so instances built here always have
        // arguments.
        if (args == null) args = new Bundle();
        comAdminOtpFragment.setArguments(args);
        return comAdminOtpFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The screen recorded in the static marker is removed before the marker is overwritten; in
        // the other order, COM_ADMIN would be passed to removeScreenFragment instead of the
        // previous screen.
        getMainActivity().removeScreenFragment(MainActivity.currentScreen2);
        MainActivity.currentScreen2 = MainActivity.Screen.COM_ADMIN;
        binding = PreliminaryRegistrationOtpBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fast_register_otp_btn:
                if (validateCode()) {
                    // The SMS listener is detached before submitting, so a late message cannot
                    // change the field while the request is in flight.
                    SmsRetrieverHelper.getInstance().setListener(null);
                    submitOtp();
                }
                break;
        }
    }

    /**
     * Every step is guarded by null checks on the response chain, and navigation to the home page
     * happens in every case, even when nothing was saved.
     */
    private void saveAndGoHome(Interface576Response response) {
        Interface300Response homeResponse;
        homeResponse = new Interface300Response();
        // The home data is wrapped in a new Interface300Response and stored as the session's
        // splash response first, because the user and app settings below are written through
        // AppSession's splash response rather than through homeResponse.
        if (response != null && response.getDO() != null && response.getDO().getHomeData() != null) {
            homeResponse.setResponseData(response.getDO().getHomeData());
            AppSession.getInstance().setSplashResponse(homeResponse);
            if (homeResponse.getResponseData().getProfileData() != null) {
                AppSession.getInstance().setAccountDetails(homeResponse.getResponseData().getProfileData());
            }
            if (homeResponse.getResponseData().getConfigData() != null) {
                NavigationManager.getExistingInstance().saveLoginData(homeResponse.getResponseData().getConfigData(), null);
            }
            // A null or empty guid leaves the guid stored by requestOtp in place.
            if (homeResponse.getResponseData().getGuid() != null && !"".equals(homeResponse.getResponseData().getGuid())) {
                DataSecure.getInstance().setGuid(homeResponse.getResponseData().getGuid());
            }
            if (homeResponse.getResponseData().getCustomerData() != null) {
                AppSession.getInstance().setCustomerData(homeResponse.getResponseData().getCustomerData());
            }
            if (homeResponse.getResponseData().getUserSettings() != null) {
                AppSession.getInstance().getSplashResponse().getResponseData().setUserSettings(homeResponse.getResponseData().getUserSettings());
            }
            if (homeResponse.getResponseData().getAppSettings() != null) {
                AppSession.getInstance().getSplashResponse().getResponseData().setAppSettings(homeResponse.getResponseData().getAppSettings());
            }
        }
        // Do305 login data is saved separately from the home-data block, so it is applied even
        // when the home data is absent.
        if (response != null && response.getDO() != null && response.getDO().getDo305() != null) {
            NavigationManager.getExistingInstance().saveLoginData(response.getDO().getDo305(), null);
        }
        getMainActivity().navigateToScreenDeferred(MainActivity.Screen.HOME_PAGE);
    }

    private void requestOtp() {
        LoadingIndicator.show(getActivity());
        // A missing user key is sent as an empty string rather than null.
        String userKey = "";
        if (AppSession.getInstance().getUserKey() != null)
            userKey = AppSession.getInstance().getUserKey();
        Interface575Request request = new Interface575Request(userKey);
        getPresenter().sendRequest(request, InterfaceId.INTERFACE_575, Interface575Response.class, new GenericResponseCache.GenericResultCallback<Interface575Response>() {
            @Override
            public void onResult(Interface575Response response, InterfaceId interfaceId) {
                // Loading is dismissed before the status check, so the indicator closes on both
                // success and failure.
                LoadingIndicator.dismiss();
                if (response.getDO().getStatus().getCode() == ResponseStatus.SUCCESS.getValue()) {
                    AppConfig.otpRequested = true;
                    // On success, the guid from this response goes into DataSecure, where
                    // saveAndGoHome may later replace it.
                    DataSecure.getInstance().setGuid(response.getDO().getGuid());
                } else {
                    FailPopup.showPopupWithAnalytics(ComAdminOtpFragment.this.getActivity(), null, response.getDO().getStatus().getMessage(), null, 0);
                }
            }
        }, this);
    }

    private void submitOtp() {
        LoadingIndicator.show(getActivity());
        String userKey = AppSession.getInstance().getUserKey();
        String authKey = AppSession.getInstance().getAuthKey();
        // The raw field text is sent, without the trim that validateCode used for its emptiness
        // check.
        String otp = binding.otpField.getEditText().getText().toString();
        // Outside production the debug flag is set to false before it goes into the request; in
        // production it keeps its current value.
        if (!AppConfig.environment.equals(Environment2.PRODUCTION)) {
            MainActivity.isDebugMode = false;
        }
        // The result of AppUtils.isUpdateRequired is sent as the isUpdatedApplication flag.
        boolean isUpdatedApplication = AppUtils.isUpdateRequired();
        Interface576Request request = new Interface576Request(userKey, otp, authKey, MainActivity.isDebugMode, isUpdatedApplication);
        getPresenter().sendRequest(request, InterfaceId.INTERFACE_576, Interface576Response.class, new GenericResponseCache.GenericResultCallback<Interface576Response>() {
                    @Override
                    public void onResult(Interface576Response response, InterfaceId interfaceId) {
                        LoadingIndicator.dismiss();
                        if (response.getDO().getStatus().getCode() == ResponseStatus.SUCCESS.getValue()) {
                            saveAndGoHome(response);
                        } else {
                            LoadingIndicator.dismiss();
                            FailPopup.showPopupWithAnalytics(ComAdminOtpFragment.this.getActivity(), null, response.getDO().getStatus().getMessage(), null, 0);
                        }
                    }
                }
                , this);
    }

}
