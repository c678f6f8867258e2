/*
 * Runs a prepaid registration code-entry step: it builds a ContentDetails from the screen object
 * and phone number in the arguments, binds it to the layout, and starts SMS listening so a
 * received code fills the code field. A click with id fast_register_otp_btn checks the code and
 * sends it as an Interface553Request through the GenericResponseCache presenter. A success status
 * saves the returned key when it is not empty and opens the username/password step with the
 * returned email; any other status shows a FailPopup with the server message. AppSession's
 * leaving-registration flag decides whether back opens the exit popup or lets the screen close.
 */
package com.elvevo.app.fragments.login.pre_paid_preliminary_registration_otp_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.callback.ClickCallback;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.bindings.PreliminaryRegistrationOtpBinding;
import com.raltevo.android.vhbuildertools.popups.ExitRegistrationPopup;
import com.raltevo.android.vhbuildertools.popups.FailPopup;
import com.raltevo.android.vhbuildertools.registration.ContentDetails;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.ganeric.sms_retriever.SmsRetrieverHelper;
import com.elvevo.app.models.requests.Interface553Request;
import com.elvevo.app.models.response.Interface507Response;
import com.elvevo.app.models.response.Interface553Response;
import com.elvevo.app.utils.DataSecure;

public class PrePaidRegistrationOtpFragment extends com.raltevo.android.vhbuildertools.Qf.c implements View.OnClickListener
        ,ExitRegistrationPopup.ExitRegistrationPopupListener
{

    /**
     * Set in onCreateView and read by setupViews and the click, validation and request handlers
     * afterwards.
     */
    private PreliminaryRegistrationOtpBinding binding;
    /**
     * Null when the arguments lack the screen entry; text is then left null too and the
     * description is not linkified.
     */
    private Interface507Response.DO.Data.Screen screen;
    private Interface507Response.DO.Data.Text text;
    /**
     * Key under which the returned email is passed to the next screen.
     */
    private String usernameKey = "USERNAME_EMAIL";

    public PrePaidRegistrationOtpFragment() {
    }

    public static PrePaidRegistrationOtpFragment newInstance(Bundle arguments) {
        PrePaidRegistrationOtpFragment fragment = new
                PrePaidRegistrationOtpFragment();
        // A null Bundle becomes an empty one so setupViews can call getArguments; with no entries,
        // screen and phone number come back null.
        if (null == arguments) {
            arguments = new Bundle();
        }

        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        binding = PreliminaryRegistrationOtpBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
    }

    @Override
    public GenericResponseCache getPresenter() {
        return (GenericResponseCache) getBasePresenter();
    }

    @Override
    public com.raltevo.android.vhbuildertools.Sf.b.b_2 getPresenterView() {
        // No view interface; results arrive through the callback passed to sendRequest instead.
        return null;
    }

    @Override
    public void onPrepare() {
        LoadingIndicator.dismiss();
    }


    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.GENERIC_MODULE;
    }

    @Override
    public void onExitConfirmed() {
        // Setting the flag first makes a later shouldInterceptBack return false instead of showing
        // the exit popup again.
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLeavingRegistration(true);
        SmsRetrieverHelper.getInstance().setListener(null);
        closeFragment();

    }

    @Override
    public boolean shouldInterceptBack() {
        // While not leaving, back is consumed and the exit popup is shown; once leaving, the SMS
        // listener is cleared and back proceeds.
        if (!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLeavingRegistration()) {
            ExitRegistrationPopup.showRegistrationPopup(getFragmentManager(), getTag(), null);
            return true;
        }
        SmsRetrieverHelper.getInstance().setListener(null);
        return false;
    }

    private void setupViews(View view) {
        Bundle arg = getArguments();

        screen = (Interface507Response.DO.Data.Screen)
                arg.getSerializable("PRELIMINARY_REGISTRATION_OTP_SCREEN");
        if (screen!=null)   {
            setTitleText("test");
            text = screen.getTxt();
        }

        setToolbarTitleRes(4);

        // ContentDetails is built even when screen is null, and the phone number may also be null
        // if the argument is missing.
        ContentDetails presenter = new ContentDetails(screen, getArguments().
                getString("PRELIMINARY_REGISTRATION_OTP_PHONE_NUMBER"));
        binding.setPresenter(presenter);

        binding.titleText.setOnClickListener(this);

        binding.otpField.setOnDoneAction(binding.titleText);

        // Start sms validation tracking
        SmsRetrieverHelper.getInstance().startListening(getContext());
        // A code read from an incoming SMS fills the code field. The listener is removed on
        // submit or when leaving the screen.
        SmsRetrieverHelper.getInstance().setListener(new SmsRetrieverHelper.SmsCodeListener() {
            @Override
            public void onCodeReceived(String code) {
                // Guards against a code arriving when the field is not available.
                if (binding.otpField != null) {
                    binding.otpField.getEditText().setText(code);
                }
            }
        });

        if (text != null) {
            // A click on the linked part of the description sets the leaving flag before calling
            // onBackPressed, so shouldInterceptBack lets the back through without the popup.
            AppUtils.linkifyText(text.getTxt(), text.getPtrn(), binding.descriptionText, new ClickCallback() {
                @Override
                public void onClick() {
                    App.showStagingToast("TODO...");
                    com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLeavingRegistration(true);
                    getMainActivity().onBackPressed();
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fast_register_otp_btn:
                if (isCodeValid()) {
                    // The SMS listener is cleared only after the code passes validation, so a
                    // failed check keeps auto-fill active.
                    SmsRetrieverHelper.getInstance().setListener(null);
                    submitOtp();
                }
                break;
        }// End of switch case.
    }

    private boolean isCodeValid() {
        boolean isValid = true;

        // The non-blank check runs first and the numeric check only after it passes, so only one
        // error shows at a time; "   " trims to blank and gets the first error.
        if (binding.otpField.getText().trim().equals("")) {
            isValid = false;
            binding.otpField.setError(getString(R.string.register_validation_code1_error));
            binding.otpField.setErrorVisible(true);
        }

        // The text and the value 4 go to AppUtils.isNumericWithinLength, and a false result shows
        // the input-format error.
        if (isValid && !AppUtils.isNumericWithinLength(binding.otpField.getText(), 4)) {
            isValid = false;
            binding.otpField.setError(getString(R.string.register_validation_code1_input_error));
            binding.otpField.setErrorVisible(true);
        }

        return isValid;
    }

    private void submitOtp() {
        LoadingIndicator.show(getActivity());
        getPresenter().sendRequest(new Interface553Request(binding.otpField.getEditText().getText().toString()),
                com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_553, Interface553Response.class, new GenericResponseCache.GenericResultCallback<Interface553Response>() {
                    @Override
                    public void onResult(Interface553Response response, com.raltevo.android.vhbuildertools.api.InterfaceId id) {
                        LoadingIndicator.dismiss();

                        // The status is compared with ResponseStatus.SUCCESS; any other value
                        // counts as a failure.
                        if(response.getBody().getGen().getStatus().intValue() == com.raltevo.android.vhbuildertools.status.ResponseStatus.SUCCESS.getValue()) {
                            handleOtpSuccess(response);
                        }
                        else {
                            LoadingIndicator.dismiss();
                            FailPopup.showPopupWithAnalytics(PrePaidRegistrationOtpFragment.this.getActivity(), null, response.getBody().getGen().getMsg(), null,
                                    0);
                        }
                    }
                }, this);
    }

    private void handleOtpSuccess(Interface553Response response) {
        // The key is saved only when it differs from the empty string.
        if (!"".equals(response.getBody().getDate().getPKey())) {
            DataSecure.saveFingerprint(response.getBody().getDate().getPKey());
        }

        Bundle args = new Bundle();
        // The email from the response is the only argument given to the username/password screen.
        args.putString(usernameKey, response.getBody().getDate().getMEmail());
        openFragment(DrillDownFragment.ScreenType.REGISTER_USERNAME_PWD, args);
    }
}
