/*
 * Shows the registration step where the user picks push and news alerts and then continues.
 * onViewCreated first copies the security question answers and an email flag from the arguments.
 * setupView then wires the views and asks AlertSettingPresenter to load the settings, and
 * onSettingsResponse decides whether the news row shows. onCheckedChanged keeps pushEnabled and
 * newsEnabled in step with the switches. onClick either sends the settings, whose success reply
 * reaches onSaveSuccess, or opens the info screen with the collected values. Back presses open an
 * exit popup until AppSession marks that registration is being left.
 */
package com.elvevo.app.fragments.login.alert_setting;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.raltevo.android.vhbuildertools.enums.AccountEvent;
import com.raltevo.android.vhbuildertools.enums.AccountType;
import com.raltevo.android.vhbuildertools.Oe.InfoPage;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.popups.ExitRegistrationPopup;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.login.register_terms_of_use.RegisterTermsOfUseFragment;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface372Response;
import com.elvevo.app.models.response.Interface584Response;

import java.io.Serializable;

public class AlertSettingFragment extends com.raltevo.android.vhbuildertools.Qf.c
        implements AlertSettingPresenter.AlertSettingView, CompoundButton.OnCheckedChangeListener, View.OnClickListener,
        ExitRegistrationPopup.ExitRegistrationPopupListener {

    private SwitchCompat pushToggle;
    private LinearLayout newsLayout;
    private SwitchCompat newsToggle;
    private LinearLayout pushLayout;


    /**
     * These key strings are used both to read the arguments and to fill the bundles for the next
     * screen, so changing one changes that Bundle contract.
     */
    private String questionOneIdKey = "QUESTION1_ID";
    private String questionOneAnswerKey = "QUESTION1_ASWER";
    private String questionTwoIdKey = "QUESTION2_ID";
    private String questionTwoAnswerKey = "QUESTION2_ASWER";
    private String pushSettingKey = "ALER_SETTING_PUSH";
    private String locationSettingKey = "ALER_SETTING_LOCATION";
    private String newsSettingKey = "ALER_SETTING_NEWS";

    private String emailIndicationKey = "EMAIL_INDICATION";
    private String gistInfoKey = "ALER_GIST_INFO";


    /**
     * These defaults (-1 and empty strings) remain when restoreState skips reading. Outside
     * complete-register mode they are still written into the outgoing bundles.
     */
    private int questionOneId = -1;
    private String questionOneAnswer = "";
    private int questionTwoId = -1;
    private String questionTwoAnswer = "";

    /**
     * Read only by onSettingsResponse, and only when the settings load did not succeed.
     */
    private boolean emailIndication = false;
    /**
     * Change only through onCheckedChanged, so they start false whatever the switches initially
     * show.
     */
    private boolean pushEnabled = false;
    private boolean newsEnabled = false;

    public static AlertSettingFragment newInstance(Bundle data) {
        AlertSettingFragment fragment = new AlertSettingFragment();
        if (data != null) {
            fragment.setArguments(data);
        } else {
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
        }
        return fragment;
    }


    private void setupView(View v) {
        setToolbarStyle(8);
        setTitleRes(R.string.AlertSetting);
        TextView continueBtn = (TextView) v.findViewById(R.id.alert_setting_continue_btn);
        continueBtn.setOnClickListener(this);
        pushToggle = (SwitchCompat) v.findViewById(R.id.alert_setting_toggle_button_push);
        pushToggle.setOnCheckedChangeListener(this);
        // Complete-register mode and the login flow report different analytics screen names.
        if (AccountEvent.AccountCompleteRegister.equals(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode())) {
            EventTracker.getInstance().trackScreen(getString(R.string.analytics_notification_general_payments));
        } else {
            EventTracker.getInstance().trackScreen(getString(R.string.analytics_login_alert_settings));
        }

        newsLayout = (LinearLayout) v.findViewById(R.id.alert_setting_termsAgree_news_layout);
        newsToggle = (SwitchCompat) v.findViewById(R.id.alert_setting_toggle_button_news);
        pushLayout = (LinearLayout) v.findViewById(R.id.alert_setting_toggle_push_layout);
        // For prepaid users the news row is shown and the push row hidden before the load answers.
        // onSettingsResponse can still hide the news row again.
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getAccountType() == AccountType.PrePaidUser) {
            newsToggle.setOnCheckedChangeListener(this);
            newsLayout.setVisibility(View.VISIBLE);
            pushLayout.setVisibility(View.GONE);
        }
        // onSettingsResponse calls LoadingIndicator.dismiss once the load answers.
        LoadingIndicator.show(getActivity());
        getPresenter().loadAlertSettings();
    }

    /**
     * savedInstanceState is not used here; the values always come from getArguments().
     */
    private void restoreState(Bundle savedInstanceState) {
        Bundle data = getArguments();
        // Reading happens only when a screen mode is set and it is not AccountCompleteRegister. A
        // null mode also skips it.
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode() != null && !com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode().equals(AccountEvent.AccountCompleteRegister)) {

            // Missing keys give 0 from getInt and null from getString, replacing the -1 and empty
            // defaults.
            questionOneId = data.getInt(questionOneIdKey);
            questionOneAnswer = data.getString(questionOneAnswerKey);
            questionTwoId = data.getInt(questionTwoIdKey);
            questionTwoAnswer = data.getString(questionTwoAnswerKey);
            emailIndication = data.getBoolean(emailIndicationKey);
        }

    }


    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.ALERT_SETTING;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onExitConfirmed() {
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLeavingRegistration(true);
        closeFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // restoreState runs before setupView, so emailIndication is filled before the load request
        // whose answer reads it.
        restoreState(getArguments());
        setupView(view);
    }

    @Override
    public void onSettingsResponse(Interface584Response response) {
        LoadingIndicator.dismiss();

        // On success, the server's email-and-SMS indication alone decides the news row. On failure
        // the row is hidden when the email flag is set or in complete-register mode; otherwise it
        // keeps its current visibility and only gains the listener.
        if (response.getDO().getGen().getStatus() == com.raltevo.android.vhbuildertools.status.ResponseStatus.SUCCESS.getValue()) {
            if (response.getDO().getGen().getEmailAndSMSIndication()) {
                newsLayout.setVisibility(View.VISIBLE);
                newsToggle.setOnCheckedChangeListener(this);
            } else {
                newsLayout.setVisibility(View.GONE);
            }
        } else if (emailIndication || AccountEvent.AccountCompleteRegister.equals(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode())) {
            newsLayout.setVisibility(View.GONE);
        } else {

            newsToggle.setOnCheckedChangeListener(this);
        }
    }

    @Override
    public boolean shouldInterceptBack() {
        // While leaving is not flagged, a back press shows the exit popup and is consumed.
        // onExitConfirmed and onErrorResponse set the flag, and onAttach clears it.
        if (!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLeavingRegistration()) {
            ExitRegistrationPopup.showRegistrationPopup(getFragmentManager(), getTag(), null);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onErrorResponse(BaseResponse.CR errorCode) {
        // Flags leaving first so that a later back press is no longer caught by the exit popup.
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLeavingRegistration(true);
        com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, errorCode.getFlag());
    }


    @Override
    public void onSaveSuccess(Interface372Response response) {
        LoadingIndicator.dismiss();
        // On success the response is kept in AppSession, and a bundle with the choices and terms
        // is sent to the terms-of-use screen. Any other result code shows the server's result
        // message as a toast.
        if (response.getDO().getResultInfo().getResultCode() == com.raltevo.android.vhbuildertools.status.ResponseStatus.SUCCESS.getValue()) {
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setInterface372Response(response);
            Bundle data = new Bundle();

            if (!AccountEvent.AccountCompleteRegister.equals(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode())) {

                data.putInt(questionOneIdKey, questionOneId);
                data.putString(questionOneAnswerKey, questionOneAnswer);
                data.putInt(questionTwoIdKey, questionTwoId);
                data.putString(questionTwoAnswerKey, questionTwoAnswer);
            }
            data.putBoolean(pushSettingKey, pushEnabled);
            data.putBoolean(newsSettingKey, newsEnabled);
            // The terms object is cast to Serializable; the cast throws at runtime if getTerms
            // returns a type that is not.
            data.putSerializable(RegisterTermsOfUseFragment.termsObjectKey, (Serializable) response.getDO().getTerms());
            data.putBoolean(gistInfoKey, true);
            openFragment(DrillDownFragment.ScreenType.REGISTER_TERMS_OF_USE, data);
        } else {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(response.getDO().getResultInfo().getResultMessage());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each attach resets the flag, so every new visit starts with back presses caught by the
        // exit popup.
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLeavingRegistration(false);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.alert_setting_toggle_button_push:
                pushEnabled = pushToggle.isChecked();
                break;

            case R.id.alert_setting_toggle_button_news:
                newsEnabled = newsToggle.isChecked();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        App.delayUiReadyShort();
        Bundle data = new Bundle();

        if (!AccountEvent.AccountCompleteRegister.equals(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode())) {

            data.putInt(questionOneIdKey, questionOneId);
            data.putString(questionOneAnswerKey, questionOneAnswer);
            data.putInt(questionTwoIdKey, questionTwoId);
            data.putString(questionTwoAnswerKey, questionTwoAnswer);
        }

        data.putBoolean(pushSettingKey, pushEnabled);

        data.putBoolean(newsSettingKey, newsEnabled);

        // The news choice is logged only while the news row is visible; the push choice is always
        // logged.
        if (newsLayout.getVisibility() == View.VISIBLE) {
            if (newsEnabled) {
                EventTracker.getInstance().logEvent(getString(R.string.analytics_category_register)
                        , getString(R.string.analytics_action_notif)
                        , getString(R.string.analytics_action_notif_news_true));
            } else {
                EventTracker.getInstance().logEvent(getString(R.string.analytics_category_register)
                        , getString(R.string.analytics_action_notif)
                        , getString(R.string.analytics_action_notif_news_false));
            }
        }

        if (pushEnabled) {
            EventTracker.getInstance().logEvent(getString(R.string.analytics_category_register)
                    , getString(R.string.analytics_action_notif)
                    , getString(R.string.analytics_action_notif_marketing_true));
        } else {
            EventTracker.getInstance().logEvent(getString(R.string.analytics_category_register)
                    , getString(R.string.analytics_action_notif)
                    , getString(R.string.analytics_action_notif_marketing_false));
        }
        // When complete pages are known and the info is not complete, the settings are sent with
        // the ABOUT_DIGITAL_SERVICES page value, and onSaveSuccess opens the next screen.
        // Otherwise the info screen opens directly with the bundle built above.
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getCompletePages() != null && !com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getCompletePages().isInfoComplete()) {
            LoadingIndicator.show(getActivity());
            getPresenter().sendAlertSettings(InfoPage.ABOUT_DIGITAL_SERVICES.getValue());
        } else
            openFragment(DrillDownFragment.ScreenType.INFO_WITHOUT_LOGIN_REGISTER, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alert_setting, container, false);
    }


    @Override
    public void closeScreen() {
        super.closeScreen();
        popBackStackTo(4);
    }

    /**
     * The cast assumes getBasePresenter returns an AlertSettingPresenter; any other type throws
     * ClassCastException.
     */
    @Override
    public AlertSettingPresenter getPresenter() {
        return (AlertSettingPresenter) getBasePresenter();
    }

    @Override
    public AlertSettingPresenter.AlertSettingView getPresenterView() {
        return this;
    }
}
