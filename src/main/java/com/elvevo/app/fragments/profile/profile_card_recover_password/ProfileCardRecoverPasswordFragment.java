/*
 * Lets the user start password recovery for the card passed under CARD305 by typing a year, which
 * validateYearInput checks for length and with AppUtils.isAgeInRange. Continue sends
 * requestPasswordRecovery through the data module, and onRecoverPasswordResponse opens the OTP
 * screen in strict auth mode or the info screen otherwise. onUpdatePhoneNumber starts a phone
 * update or a phone validation request depending on whether the card is validated. Each phone
 * response then opens the next screen or shows a popup through the FragmentHost kept between
 * onAttach and onDetach. The skipBack flag ties onUpdatePhoneNumber to onDismiss so that the next
 * dismissal does not press back.
 */
package com.elvevo.app.fragments.profile.profile_card_recover_password;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.util.SoftInputModeHelper;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.listeners.SuccessListener;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.login.update_phone_number_approved.UpdatePhoneNumberApprovedFragment;
import com.elvevo.app.fragments.login.update_phone_number_validate.UpdatePhoneNumberValidateFragment;
import com.elvevo.app.fragments.profile.profile_card_recover_password_info.ProfileRecoverPasswordInfo;
import com.elvevo.app.fragments.profile.profile_card_recover_password_otp.ProfileCardRecoverPasswordOTPFragment;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.Interface124Response;
import com.elvevo.app.models.response.Interface421Response;
import com.elvevo.app.models.response.Interface423Response;
import com.elvevo.app.views.credit_card_selector.CreditCardSelectorDL;
import com.elvevo.app.views.input_fields.InputFieldBlackStyle;

import java.util.Calendar;

public class ProfileCardRecoverPasswordFragment extends com.raltevo.android.vhbuildertools.Qf.c implements
        ProfileCardRecoverPasswordDataModule.ProfileCardRecoverPasswordDataListener,
        View.OnClickListener, SuccessListener {

    /**
     * Cached after the first inflate, so later onCreateView calls return the same view without
     * rereading arguments or rebuilding listeners.
     */
    private View rootView;
    private DO305.DLCards selectedCard;
    /**
     * Holds the year text; it is parsed in onClick for the request and parsed again in
     * onRecoverPasswordResponse for the OTP arguments.
     */
    private InputFieldBlackStyle passwordInput;
    private CreditCardSelectorDL cardSelector;
    /**
     * Set in onAttach and cleared in onDetach; popup calls check it for null, so a response
     * arriving after detach shows nothing.
     */
    private com.raltevo.android.vhbuildertools.host.FragmentHost host;
    /**
     * Argument key under which readArguments looks up the selected card.
     */
    public String cardKey = "CARD305";
    /**
     * Set by onUpdatePhoneNumber so that the next onDismiss resets it instead of pressing back.
     */
    private boolean skipBack = false;
    /**
     * Read from AFTER_ACTIVATION and forwarded into the info screen's arguments.
     */
    private boolean afterActivation = false;

    public static ProfileCardRecoverPasswordFragment newInstance(Bundle bundle) {
        ProfileCardRecoverPasswordFragment fragment = new ProfileCardRecoverPasswordFragment();

        // If no arguments need to be processed, use newInstance(null) as default
        if (bundle == null) {
            bundle = new Bundle();
        }
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public ProfileCardRecoverPasswordDataModule.ProfileCardRecoverPasswordDataListener getPresenterView() {
        return this;
    }

    /**
     * Does nothing; the loading indicator is shown directly in onClick and onUpdatePhoneNumber and
     * dismissed in each response callback.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void showError(BaseResponse.CR result) {
        // Reached for redirect responses of all three requests; the result flag picks the login
        // navigation.
        com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, result.getFlag());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.profile_recover_password, container, false);
            readArguments();
            setupViews(rootView);
        }

        return rootView;
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without a card under this key selectedCard stays null, the selector gets no card or
            // click listener, and onClick sends no request.
            selectedCard = (DO305.DLCards) arguments.getSerializable(cardKey);
            afterActivation = arguments.getBoolean("AFTER_ACTIVATION", false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, unlike setupViews, which runs only with the first inflate.
        SoftInputModeHelper.scheduleAdjustPan(getActivity());
    }

    private void setupViews(View view) {
        setTitleText(getString(R.string.restore_code_title));
        setToolbarTitleRes(4);

        EventTracker.getInstance().trackScreen(getString(R.string.analytics_profile_card_recover_password));
        // Logged as step "1"; the continue click in onClick logs step "2" under the same category
        // and action.
        EventTracker.getInstance().logEventWithSteps(getString(R.string.recover_card_password_category), getString(R.string.recover_card_password_action_details_and_card_selection), getString(R.string.recover_card_password_label_load), getString(R.string.recover_card_password_wd_recover_pin_code_app), "1", "4", "4");

        passwordInput = view.findViewById(R.id.profile_recover_password_input);
        TextView nextScreenBtn = view.findViewById(R.id.profile_recover_password_continue_button);
        nextScreenBtn.setOnClickListener(this);
        passwordInput.setOnDoneAction(nextScreenBtn);

        cardSelector = view.findViewById(R.id.profile_recover_password_card);
        if (selectedCard != null) {
            cardSelector.setBlueSingleCard(selectedCard);
            // onClick acts only on the continue button, so a click on the selector has no effect
            // there.
            cardSelector.setOnClickListener(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
    }

    // <editor-fold defaultstate="collapsed" desc="Response Handling">

    @Override
    public void onRecoverPasswordResponse(Interface124Response response) {
        // Dismissed first, so the indicator goes away even when data or gen is null and nothing
        // else happens.
        LoadingIndicator.dismiss();

        if (response.getData() != null) {
            Interface124Response.Gen responseGenerator = response.getData().getGen();
            if (responseGenerator != null) {
                if (responseGenerator.getStatus() == ResponseStatus.SUCCESS.getValue()) { // Success
                    // Strict auth mode opens the OTP screen with the year parsed from the input;
                    // otherwise the info screen gets the card index and the afterActivation flag.
                    if (!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isStrictAuthMode()) {
                        Bundle recoverPasswordArguments = ProfileRecoverPasswordInfo.createArguments(response.getData(), selectedCard.getIndex());
                        recoverPasswordArguments.putBoolean("AFTER_ACTIVATION", afterActivation);
                        openFragment(DrillDownFragment.ScreenType.PROFILE_CARD_RECOVER_PASSWORD_INFO, recoverPasswordArguments);
                    } else {
                        // The year is read from the input field at response time, not kept from
                        // the request.
                        Bundle recoverPasswordOTPArguments = ProfileCardRecoverPasswordOTPFragment.createArguments(response.getData(), selectedCard.getIndex(), Integer.parseInt(passwordInput.getText().trim()));
                        openFragment(DrillDownFragment.ScreenType.PROFILE_CARD_RECOVER_PASSWORD_OTP, recoverPasswordOTPArguments);
                    }
                } else { // Error
                    // With a null or empty description only a toast with the message appears;
                    // otherwise a message dialog shows no title, the message and the description.
                    if (responseGenerator.getDescription() == null || "".equals(responseGenerator.getDescription())) {
                        com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(responseGenerator.getMsg());
                    } else {
                        com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showMessage(null, responseGenerator.getMsg(), responseGenerator.getDescription(), 0);
                    }
                }
            }
        }
    }

    @Override
    public void onUpdatePhoneNumber() {
        skipBack = true;
        // Shown here and dismissed in onPhoneUpdateResponse or onPhoneValidateResponse.
        LoadingIndicator.show(getActivity());

        // A validated card asks for a phone code (Interface421); an unvalidated one asks for phone
        // validation (Interface423).
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isCardValidated()) {
            getPresenter().requestPhoneUpdate(com.raltevo.android.vhbuildertools.constants.DataSource.USER_DATA.getValue());
        } else {
            getPresenter().requestPhoneValidation(com.raltevo.android.vhbuildertools.constants.DataSource.USER_DATA.getValue());
        }
    }

    @Override
    public void onPhoneUpdateResponse(Interface421Response response) {
        LoadingIndicator.dismiss();
        Interface421Response.Gen responseDO = response.getData().getGen();

        if (responseDO.getStatus() == ResponseStatus.SUCCESS.getValue()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(UpdatePhoneNumberApprovedFragment.ARG_CURRENT_MOBILE_INFO, response.getData().getCurrentMobileInfo());
            bundle.putString(UpdatePhoneNumberApprovedFragment.ARG_PPREF, responseDO.getPpref());
            bundle.putInt(UpdatePhoneNumberApprovedFragment.ARG_FLOW, com.raltevo.android.vhbuildertools.enums.VerificationType.VALIDATION_CODE.getValue());
            bundle.putInt(com.raltevo.android.vhbuildertools.config.AppConfig.KEY_REGISTRATION_STATUS, com.raltevo.android.vhbuildertools.constants.DataSource.USER_DATA.getValue());
            bundle.putBoolean(UpdatePhoneNumberValidateFragment.ARG_BACK_FROM_VALIDATION_SCREEN, true);

            // isCardValidated is read again, so the destination follows the session state at
            // response time: UPDATE_PHONE_NUMBER_APPROVED when validated, PROFILE_UPDATE_EMAIL
            // otherwise.
            if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isCardValidated()) {
                openFragment(DrillDownFragment.ScreenType.UPDATE_PHONE_NUMBER_APPROVED, bundle);
            } else {
                openFragment(DrillDownFragment.ScreenType.PROFILE_UPDATE_EMAIL, bundle);
            }
        } else {
            if (host != null) {
                // This popup carries only the message; the validation path below also passes the
                // description.
                host.showAnalyticsPopup(null, responseDO.getMsg(), null, 0);
            }
        }
    }

    @Override

    public void onPhoneValidateResponse(Interface423Response response) {
        LoadingIndicator.dismiss();
        Interface423Response.Gen responseDO = response.getData().getGen();

        if (responseDO.getStatus() == ResponseStatus.SUCCESS.getValue()) {
            Bundle bundle = new Bundle();
            bundle.putInt(com.raltevo.android.vhbuildertools.config.AppConfig.KEY_REGISTRATION_STATUS, com.raltevo.android.vhbuildertools.constants.DataSource.USER_DATA.getValue());
            bundle.putBoolean(UpdatePhoneNumberValidateFragment.ARG_BACK_FROM_VALIDATION_SCREEN, true);

            // On success the validate screen gets the registration status and the
            // back-from-validation flag, with no phone data.
            openFragment(DrillDownFragment.ScreenType.UPDATE_PHONE_NUMBER_VALIDATE, bundle);
        } else {
            if (host != null) {
                host.showAnalyticsPopup(null,responseDO.getMsg(), responseDO.getDescription(), 0);
            }
        }
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Other">

    @Override
    public void onClick(View v) {

        // Continue runs only for the continue button and when validation passes. The request also
        // needs a selected card.
        if (v.getId() == R.id.profile_recover_password_continue_button && validateYearInput(R.id.profile_recover_password_continue_button)) {
            EventTracker.getInstance().trackScreen(getString(R.string.analytics_profile_card_recover_password_ask_for_link));
            EventTracker.getInstance().logEventWithSteps(getString(R.string.recover_card_password_category), getString(R.string.recover_card_password_action_details_and_card_selection), getString(R.string.recover_card_password_label_click_continue), getString(R.string.recover_card_password_wd_recover_pin_code_app), "2", "4", "4");
            LoadingIndicator.show(getActivity());

            // parseInt throws NumberFormatException on non-numeric text, so validateYearInput has
            // to reject such text before this line.
            final int year = Integer.parseInt(passwordInput.getText().trim());
            if (selectedCard != null) {
                getPresenter().requestPasswordRecovery(selectedCard.getIndex(), year, "");
            }
        }

    }

    /**
     * @return true is input is OK, false otherwise.
     */
    private boolean validateYearInput(int method) {
        // The trimmed text must be at least four characters; shorter or empty text shows the
        // generic year error. Text of four or more characters goes to AppUtils.isAgeInRange, and a
        // failure there shows a range message built from the current calendar year Y, with bounds
        // Y-110 and Y-14. Each failure also logs a validation error event carrying the message
        // shown.
        boolean isInputOK = false;

        if (!passwordInput.getText().trim().equals("") && passwordInput.getText().trim().length() >= 4) {
            if (AppUtils.isAgeInRange(passwordInput.getText().toString())) {
                isInputOK = true;
            } else {
                String errorMessage = String.format(getString(R.string.profile_recover_password_year_error2), "" + (Calendar.getInstance().get(Calendar.YEAR) - 110), "" + (Calendar.getInstance().get(Calendar.YEAR) - 14));
                passwordInput.setError(errorMessage);
                passwordInput.setErrorVisible(true);
                EventTracker.getInstance().logEvent(getString(R.string.analytics_category_profile_my_cards), getString(R.string.analytics_action_profile_cards_recover_password_validation_error), errorMessage);
            }
        } else {
            passwordInput.setError(getString(R.string.profile_recover_password_year_error));
            passwordInput.setErrorVisible(true);
            EventTracker.getInstance().logEvent(getString(R.string.analytics_category_profile_my_cards), getString(R.string.analytics_action_profile_cards_recover_password_validation_error), getString(R.string.profile_recover_password_year_error));
        }

        return isInputOK;
    }

    @Override
    public void onDismiss() {
        // With no activity or with skipBack set, no back press happens and skipBack is cleared, so
        // only the first dismissal after onUpdatePhoneNumber is skipped.
        if (getActivity() != null && !skipBack) {
            getActivity().onBackPressed();
        } else {
            skipBack = false;
        }
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.PROFILE_CARD_RECOVER_PASSWORD;
    }

    @Override
    public ProfileCardRecoverPasswordDataModule getPresenter() {
        return (ProfileCardRecoverPasswordDataModule) getBasePresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The hosting context must implement FragmentHost; otherwise attach fails with a
            // ClassCastException naming the context.
            host = (com.raltevo.android.vhbuildertools.host.FragmentHost) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement Listener");
        }
    }

    // </editor-fold>

}
