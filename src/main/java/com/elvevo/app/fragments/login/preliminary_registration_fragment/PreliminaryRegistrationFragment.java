/*
 * Runs the first registration step: takes an ID document and phone number, validates them, and
 * sends interface 507 with the app's SMS hash and a flag saying whether the user approved a
 * warning. On success it routes by account type to the user-details screen or to one of two OTP
 * screens. On failure it stores the account type in AppSession, logs analytics for some codes, and
 * shows one of three dialogs. Those dialogs answer through onOkResult, where code 10 re-sends with
 * approval, and through onApprove, which can open prepaid recovery with the typed values.
 * Arguments prefill the fields, and benefit-flow values lock the ID field. Back presses show an
 * exit popup while session data is not loaded.
 */
package com.elvevo.app.fragments.login.preliminary_registration_fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.base.BaseFragment;
import com.raltevo.android.vhbuildertools.bindings.FragmentPreliminaryRegistrationBinding;
import com.raltevo.android.vhbuildertools.enums.AccountEvent;
import com.raltevo.android.vhbuildertools.enums.AccountType;
import com.raltevo.android.vhbuildertools.enums.DocumentType;
import com.raltevo.android.vhbuildertools.enums.FlowType;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.popups.ExitRegistrationPopup;
import com.raltevo.android.vhbuildertools.popups.FailPopup;
import com.raltevo.android.vhbuildertools.popups.FailWithApproveDialog;
import com.raltevo.android.vhbuildertools.registration.PreliminaryRegistrationViewModel;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.dialogs.FailedApproveDialogFragment;
import com.elvevo.app.ganeric.sms_retriever.SmsRetrieverHelper;
import com.elvevo.app.models.requests.Interface507Request;
import com.elvevo.app.models.response.Interface507Response;
import com.elvevo.app.views.input_fields.InputField;

public class PreliminaryRegistrationFragment extends BaseFragment implements View.OnClickListener, ExitRegistrationPopup.ExitRegistrationPopupListener, FailWithApproveDialog.FailApproveOkListener, FailedApproveDialogFragment.FailedApproveDialogEvents {

    private FragmentPreliminaryRegistrationBinding binding;

    @Override
    public View onCreateView(@Nullable LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = FragmentPreliminaryRegistrationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        initViews(v);
    }

    public ScreenFactory.Screen getModule() {
        return ScreenFactory.Screen.GENERIC_MODULE;
    }

    @Override
    public void refreshData() {
    }

    public com.raltevo.android.vhbuildertools.Sf.b.b_2 getPresenterView() {
        return null;
    }

    /**
     * A null bundle becomes an empty one, so getArguments() in initViews, prefillFromArguments and
     * navigateByUserType is non-null for instances built here.
     */
    public static PreliminaryRegistrationFragment newInstance(Bundle bundle) {
        PreliminaryRegistrationFragment fragment = new PreliminaryRegistrationFragment();
        fragment.setArguments((bundle != null) ? bundle : new Bundle());
        return fragment;
    }

    /**
     * isShowWarningApproved is false when called from the button and true when re-sent after the
     * user confirms the code 10 dialog. The ID type goes out as its numeric enum value turned into
     * a string.
     */
    private void sendRegistrationRequest(boolean isShowWarningApproved) {
        LoadingIndicator.show(getActivity());
        final String smsHash = SmsRetrieverHelper.getInstance().getAppHash(App.getAppContext());
        final String idNumber = binding.idNumberField.getText();
        final String idNumberType = binding.idNumberField.getType().getValue() + "";
        final String phone = binding.phoneNumberField.getText().toString();

        getRequestCache().sendRequest(new Interface507Request(idNumber, idNumberType, phone, smsHash, isShowWarningApproved), InterfaceId.INTERFACE_507,
                Interface507Response.class, new GenericResponseCache.GenericResultCallback<Interface507Response>() {
                    @Override
                    public void onResult(@Nullable Interface507Response result, @NonNull InterfaceId interfaceId) {
                        LoadingIndicator.dismiss();
                        // A missing result, DO or Gen block ends silently after the indicator is
                        // hidden, with no message to the user.
                        if (result == null || result.getDO() == null || result.getDO().getGen() == null) {
                            return;
                        }
                        // Success still depends on navigateByUserType accepting the Gen code; any
                        // code other than 0 or 11 leads nowhere.
                        if (result.getDO().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                            navigateByUserType(result);
                        } else {


                            // The account type is saved to the session even on failure, before any
                            // dialog appears.
                            if(result.getDO() != null && result.getDO().getAccount() != null) {
                                AccountType accountType = AccountType.fromInt(result.getDO().getAccount().getType());
                                AppSession.getInstance().setAccountType(accountType);
                            }

                            // Only logs analytics events for codes 10, 12, 13 and 14; the dialogs
                            // themselves are chosen below.
                            showErrorDialog(result);

                            // Codes 10 and 17 both open the approve dialog with request code 10,
                            // so confirming either one reaches onOkResult with 10 and re-sends
                            // with approval.
                            if ((result.getDO().getGen().getCode() == 10)
                                    || (result.getDO().getGen().getCode() == 17)) {
                                FailWithApproveDialog.showSimple(getContext(), getParentFragmentManager(), null, result.getDO().getGen().getMessage(), null, 10);
                            } else if (result.getDO().getGen().getCode() == 16 ||
                                    (result.getDO().getGen().getCode() == 18)) {
                                // Codes 16 and 18 hand the failed result to
                                // FailedApproveDialogFragment, shown as this fragment's child. The
                                // user's choice comes back through onApprove.
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("FAILED_DATA", result.getDO());
                                FailedApproveDialogFragment.newInstance(bundle).show(getChildFragmentManager(), null);
                            } else {
                                // Every other failure code gets a plain fail popup with the server
                                // message.
                                FailPopup.showPopupWithAnalytics(getActivity(), null, result.getDO().getGen().getMessage(), null, 0);
                            }

                            LoadingIndicator.dismiss();
                        }
                    }
                }, this);
    }


    /**
     * The title comes from the splash texts only when the whole chain down to the registration
     * title is non-null; otherwise the title is left as it is.
     */
    private void initViews(@NonNull View view) {
        if (AppSession.getInstance().getSplashResponse() != null &&
                AppSession.getInstance().getSplashResponse().getResult() != null &&
                AppSession.getInstance().getSplashResponse().getResult().getTexts() != null &&
                AppSession.getInstance().getSplashResponse().getResult().getTexts().getRegistration() != null &&
                AppSession.getInstance().getSplashResponse().getResult().getTexts().getRegistration().getTitle() != null)
            setTitleText(AppSession.getInstance().getSplashResponse().getResult().getTexts().getRegistration().getTitle());

        setToolbarTitleRes(4);

        PreliminaryRegistrationViewModel preliminaryRegistrationViewModel = new PreliminaryRegistrationViewModel();
        binding.setViewModel(preliminaryRegistrationViewModel);

        binding.idNumberField.setDropDownBtnListener(getChildFragmentManager());
        binding.idNumberField.setOnDoneAction(binding.phoneNumberField);
        binding.phoneNumberField.setOnDoneAction(binding.fastRegisterBtn);
        binding.fastRegisterBtn.setOnClickListener(this);

        /********* Send Prefill Data to Binding **********/
        Handler handler = new Handler();
        // The 10 ms post runs prefillFromArguments after the benefit block below. If ID_NUMBER is
        // present, it overwrites the ID_FROM_BENEFIT text set there, and any ID_TYPE replaces the
        // Passport choice made there.
        handler.postDelayed(this::prefillFromArguments, 10);

        // A stored String is Serializable, so this check is true whenever a string sits under the
        // key. The field is then filled and locked against edits.
        if (getArguments().getSerializable("ID_FROM_BENEFIT") != null) {
            binding.idNumberField.getEditText().setText(getArguments().getString("ID_FROM_BENEFIT"));
            lockField(binding.idNumberField);
        }

        // As in the recover screen, only Passport is applied from this argument.
        if (getArguments().getSerializable("ID_TYPE_FROM_BENEFIT") != null) {
            if (((DocumentType) getArguments().getSerializable("ID_TYPE_FROM_BENEFIT")).getValue() == DocumentType.Passport.getValue())
                binding.idNumberField.setType(DocumentType.Passport);
        }
    }

    /**
     * Same rules as the recover screen's validation: the ID check first, with the phone checked
     * only when the ID passed. The phone text is read with toString here.
     */
    private boolean validateInputs() {
        boolean isValid = true;
        if (binding.idNumberField.getText().equals("")) {
            isValid = false;
            binding.idNumberField.setError(getString(R.string.IputFieldError));
            binding.idNumberField.showError();
        }

        if (binding.idNumberField.getType() == DocumentType.IdNumber) {
            if (!AppUtils.isValidIdNumber(binding.idNumberField.getText())) {
                isValid = false;
                binding.idNumberField.setError(getString(R.string.register_user_details_id_error));
                binding.idNumberField.showError();
            } else if (!AppUtils.passesLuhnCheck(binding.idNumberField.getText())) {
                isValid = false;
                binding.idNumberField.setError(getString(R.string.register_user_details_id_error));
                binding.idNumberField.showError();
            }
        } else if (!AppUtils.isValidLength(binding.idNumberField.getText())) {
            isValid = false;
            binding.idNumberField.setError(getString(R.string.register_user_details_passport_error));
            binding.idNumberField.showError();
        }

        if (isValid) {
            if (!AppUtils.isTenDigitNumber(binding.phoneNumberField.getText().toString())) {
                isValid = false;
                binding.phoneNumberField.setError(getString(R.string.register_phone_number_validation_error));
                binding.phoneNumberField.setErrorVisible(true);
            }
        }

        return isValid;
    }

    /**
     * Unlike initViews, any ID_TYPE value is applied here, not just Passport. Text is written
     * through the inner EditText of each field.
     */
    private void prefillFromArguments() {
        if (getArguments().getSerializable("ID_TYPE") != null) {
            binding.idNumberField.setType((DocumentType) getArguments().getSerializable("ID_TYPE"));
        }

        if (getArguments().getString("ID_NUMBER") != null) {
            binding.idNumberField.getEditText().setText(getArguments().getString("ID_NUMBER"));
        }

        if (getArguments().getString("PHONE_NUMBER") != null) {
            binding.phoneNumberField.getEditText().setText(getArguments().getString("PHONE_NUMBER"));
        }
    }

    /**
     * Stops touch, focus and cursor on the inner EditText and disables the type drop-down, so
     * neither the number nor its type can change.
     */
    private void lockField(InputField field) {
        field.getEditText().setClickable(false);
        field.getEditText().setFocusable(false);
        field.getEditText().setFocusableInTouchMode(false);
        field.getEditText().setCursorVisible(false);
        field.disableDropDown();
    }

    /**
     * Confirming exit marks registration as cancelled in the session and clears the whole back
     * stack.
     */
    @Override
    public void onExitConfirmed() {
        AppSession.getInstance().setRegistrationCancelled(true);
        popBackStackAll();
    }

    /**
     * Only result code 10 is handled: it logs the click and repeats the request with the warning
     * approved.
     */
    @Override
    public void onOkResult(int requestCode, int resultCode) {
        if (resultCode == 10) {
            EventTracker.getInstance().logEvent(getString(R.string.mvp_category_error_register_10_click)
                    , getString(R.string.mvp_action_error_register_10_click)
                    , getString(R.string.mvp_label_error_register_10_click));
            sendRegistrationRequest(true);
        }
    }

    /**
     * Hides the loading indicator when the failed-approve dialog closes.
     */
    public void onDialogClosed() {
        LoadingIndicator.dismiss();
    }

    /**
     * Request code 305: either card choice cancels registration and goes back. Request code 331:
     * with a card, it opens user-details recovery with no arguments; without one, it opens prepaid
     * recovery. The keys it passes are the ones PrePaidRecoverFragment reads, so that screen sends
     * its request at once when both values are non-null. Other request codes do nothing.
     */
    @Override
    public void onApprove(int requestCode, FailedApproveDialogFragment.PrePaidCardType buttonId) {

        if (requestCode == 305) {
            switch (buttonId) {
                case USER_PRE_PAID_WITH_MAX_CARD:
                case USER_PRE_PAID_WITHOUT_MAX_CARD:
                    AppSession.getInstance().setRegistrationCancelled(true);
                    getMainActivity().onBackPressed();
                    break;
            }
        }

        if (requestCode == 331) {
            switch (buttonId) {
                case USER_PRE_PAID_WITH_MAX_CARD:
                    openFragment(DrillDownFragment.ScreenType.RECOVER_USER_DETAILS, null);
                    break;
                case USER_PRE_PAID_WITHOUT_MAX_CARD:
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ID_TYPE", binding.idNumberField.getType());
                    bundle.putString("ID_NUMBER", binding.idNumberField.getText());
                    bundle.putString("PHONE_NUMBER", binding.phoneNumberField.getText());
                    openFragment(DrillDownFragment.ScreenType.PRE_PAID_RECOVER, bundle);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fast_register_btn:
                // Logs the step event before sending the first attempt, which is sent without
                // warning approval.
                if (validateInputs()) {
                    EventTracker.getInstance().logEventWithSteps(getString(R.string.mvp_category_fast_reg_proceed_clicked)
                            , getString(R.string.mvp_action_fast_reg_proceed_clicked)
                            , getString(R.string.mvp_label_fast_reg_proceed_clicked)
                            , getString(R.string.mvp_label_fast_reg_wd)
                            , "1", "4", "4");
                    sendRegistrationRequest(false);
                }
                break;
        }
    }

    /**
     * Proceeds only for Gen codes 0 and 11. The Gen block is not null-checked here, so this relies
     * on the caller's check. Without an account block there is no type, and nothing happens.
     */
    private void navigateByUserType(Interface507Response result) {

        if (result == null || result.getDO() == null || (result.getDO().getGen().getCode() != 0 && result.getDO().getGen().getCode() != 11)) {
            return;
        }

        AccountType accountType = null;
        if(result.getDO() != null && result.getDO().getAccount() != null) {
            accountType = AccountType.fromInt(result.getDO().getAccount().getType());
            AppSession.getInstance().setAccountType(accountType);
        }

        if (accountType == null) {
            return;
        }

        switch (accountType) {
            // Builds a new bundle carrying the benefit email and card values when they are
            // present; the card date is copied only together with the card. The ID and its type
            // fall back to the field values when the benefit arguments lack them.
            case MaxUser:
                Bundle bundle = new Bundle();

                if (getArguments().getString("EMAIL_FROM_BENEFIT") != null) {
                    bundle.putString("EMAIL_FROM_BENEFIT", getArguments().getString("EMAIL_FROM_BENEFIT", ""));
                }

                if (getArguments().getString("CREDIT_CARD_FROM_BENEFIT") != null) {
                    bundle.putString("CREDIT_CARD_FROM_BENEFIT", getArguments().getString("CREDIT_CARD_FROM_BENEFIT", ""));
                    bundle.putString("CREDIT_CARD_FROM_BENEFIT_DATE", getArguments().getString("CREDIT_CARD_FROM_BENEFIT_DATE", ""));
                }

                if (getArguments().getString("ID_FROM_BENEFIT") != null) {
                    bundle.putString("ID_FROM_BENEFIT", getArguments().getString("ID_FROM_BENEFIT"));
                } else {
                    bundle.putString("ID_FROM_BENEFIT", binding.idNumberField.getText());
                }

                if (getArguments().getSerializable("ID_TYPE_FROM_BENEFIT") != null) {
                    bundle.putSerializable("ID_TYPE_FROM_BENEFIT", getArguments().getSerializable("ID_TYPE_FROM_BENEFIT"));
                } else {
                    bundle.putSerializable("ID_TYPE_FROM_BENEFIT", binding.idNumberField.getType());
                }

                openFragment(DrillDownFragment.ScreenType.REGISTER_USER_DETAILS, bundle);
                break;
            // Reuses and changes this fragment's own arguments bundle, adding the typed ID, phone
            // and OTP screen data. The session screen mode and flow type are set after the
            // navigation call.
            case PrePaidUser:
                bundle = getArguments();
                bundle.putSerializable("ID_TYPE", binding.idNumberField.getType());
                bundle.putString("ID_NUMBER", binding.idNumberField.getText());
                bundle.putString("PHONE_NUMBER", binding.phoneNumberField.getText());
                bundle.putSerializable("PRELIMINARY_REGISTRATION_OTP_SCREEN", result.getDO().getAccount().getOtpScreen());
                openFragment(DrillDownFragment.ScreenType.PRE_PAID_USER_REGISTRATION_FRAGMENT_OTP, bundle);

                AppSession.getInstance().setScreenMode(AccountEvent.AccountRegister);
                AppSession.getInstance().setFlowType(FlowType.Register);

                break;
            // Like the prepaid case, and also passes the phone under a separate OTP key. It does
            // not change the session mode or flow, and account types not listed here do nothing.
            case GiftCardUser:
                bundle = getArguments();
                bundle.putSerializable("ID_TYPE", binding.idNumberField.getType());
                bundle.putString("ID_NUMBER", binding.idNumberField.getText());
                bundle.putString("PHONE_NUMBER", binding.phoneNumberField.getText());
                bundle.putSerializable("PRELIMINARY_REGISTRATION_OTP_SCREEN", result.getDO().getAccount().getOtpScreen());
                bundle.putString("PRELIMINARY_REGISTRATION_OTP_PHONE_NUMBER", binding.phoneNumberField.getText().toString());
                openFragment(DrillDownFragment.ScreenType.PRELIMINARY_REGISTRATION_FRAGMENT_OTP, bundle);
                break;
        }
    }


    @Override
    public GenericResponseCache getRequestCache() {
        return (GenericResponseCache) getBaseRequestCache();
    }


    /**
     * For codes 10, 12, 13 and 14, it logs the matching analytics event; any other code logs
     * nothing.
     */
    private void showErrorDialog(Interface507Response result) {
        if (result == null || result.getDO() == null || result.getDO().getGen() == null) {
            return;
        }

        if (result.getDO().getGen().getCode() == 10) {
            EventTracker.getInstance().logEvent(getString(R.string.mvp_category_error_register_10_appear)
                    , getString(R.string.mvp_action_error_register_10_appear)
                    , getString(R.string.mvp_label_error_register_10_appear));
        } else if (result.getDO().getGen().getCode() == 12) {
            EventTracker.getInstance().logEvent(getString(R.string.mvp_category_error_register_12)
                    , getString(R.string.mvp_action_error_register_12)
                    , getString(R.string.mvp_label_error_register_12));
        } else if (result.getDO().getGen().getCode() == 13) {
            EventTracker.getInstance().logEvent(getString(R.string.mvp_category_error_register_13)
                    , getString(R.string.mvp_action_error_register_13)
                    , getString(R.string.mvp_label_error_register_13));
        } else if (result.getDO().getGen().getCode() == 14) {
            EventTracker.getInstance().logEvent(getString(R.string.mvp_category_error_register_14)
                    , getString(R.string.mvp_action_error_register_14)
                    , getString(R.string.mvp_label_error_register_14));
        }
    }

    @Override
    public boolean shouldInterceptBack() {
        // Returning true consumes the back press and shows the exit popup while session data is
        // not loaded; otherwise back behaves normally.
        if (AppSession.getInstance().isDataLoaded() == false) {
            ExitRegistrationPopup.showRegistrationPopup(getContext(), getParentFragmentManager(), null);
            return true;
        }
        return false;
    }
}
