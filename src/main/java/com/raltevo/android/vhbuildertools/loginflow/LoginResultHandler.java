/*
 * Handles the outcome of a login request. A success response is written into AppSession and secure
 * preferences, and the user is then routed onward. A failure response is mapped to the matching
 * dialog, toast or screen, and in some cases biometric login is revoked. handleLoginResponse is
 * the entry point: on success it calls saveLoginData and then, unless silent, navigateAfterLogin.
 * navigateAfterLogin first serves pending push or deep-link requests from InterceptorService, then
 * a forced password change, and otherwise offers Touch ID registration or goes to the home page.
 * AppSession's auth method and Touch ID revoked flag carry state between attempts. A revoke set by
 * a failed attempt blocks the Touch ID offer on the next successful login, which then clears the
 * flag.
 */
package com.raltevo.android.vhbuildertools.loginflow;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.raltevo.android.vhbuildertools.enums.AccountType;
import com.raltevo.android.vhbuildertools.enums.AuthMethod;
import com.raltevo.android.vhbuildertools.enums.LoanStatus;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.fragments.BaseFragment;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.util.AssetManager2;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.analytics2.DialogManager;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.config.AppConfig;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.popups.FailWithApproveDialog;
import com.raltevo.android.vhbuildertools.popups.FailWithApproveUrlDialog;
import com.raltevo.android.vhbuildertools.popups.NewPasswordPopup;
import com.raltevo.android.vhbuildertools.analytics3.GlassboxEventReporter;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.activities.interceptor.InterceptorService;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.login.login_username_password.LoginUserNamePasswordFragment;
import com.elvevo.app.fragments.login.touch_id_add.TouchIdAddFragment;
import com.elvevo.app.models.app.PushObject;
import com.elvevo.app.models.app.SsoObject;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.utils.DataSecure;

public class LoginResultHandler {

    private static LoginResultHandler instance = new LoginResultHandler();
    /**
     * Set to true only when the change-password popup is shown for a failed login; nothing in this
     * class resets it.
     */
    public boolean loginPopupShown = false;

    public static LoginResultHandler getInstance() {
        if (instance == null) {
            instance = new LoginResultHandler();
        }
        return instance;
    }

    /**
     * Records the installed version code once: it writes only while the stored value is -1 or 0,
     * so later calls leave the first recorded code alone. From API 33 it uses the PackageInfoFlags
     * overload and narrows the long version code to int. A missing package is printed and skipped,
     * leaving the preference unchanged.
     */
    private void recordAppVersionCode() {
        try {
            int installedVersionCode = DataSecure.getInstance().getIntPref("App_Version_Code");
            if ((installedVersionCode == -1 || installedVersionCode == 0) && App.getContext() != null) {
                int versionCode;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    versionCode = (int) App.getContext().getPackageManager()
                            .getPackageInfo(App.getContext().getPackageName(), PackageManager.PackageInfoFlags.of(0))
                            .getLongVersionCode();
                } else {
                    versionCode = App.getContext().getPackageManager()
                            .getPackageInfo(App.getContext().getPackageName(), 0)
                            .versionCode;
                }

                DataSecure.getInstance().putIntPref("App_Version_Code", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Read-then-write counter of Touch ID registration offers; navigateAfterLogin makes an offer
     * only while this value is below 3.
     */
    private void incrementTouchIdPrompts() {
        DataSecure.getInstance().putIntPref(AppConfig.TOUCH_ID_OFFER_COUNT_KEY,
                DataSecure.getInstance().getIntPref(AppConfig.TOUCH_ID_OFFER_COUNT_KEY) + 1);
    }

    /**
     * Copies a login response into session state and secure preferences. Every path returns false,
     * including the null and missing-Gen exits, and fragment is not used here.
     */
    public boolean saveLoginData(DO305 response, BaseFragment2 fragment) {
        if (response == null) return false;

        recordAppVersionCode();

        // The session timer starts only when the user info marks the user as authenticated.
        if (response.getUserInfo() != null && response.getUserInfo().isUAuth()) {
            SessionManager.getInstance().startSessionTimer();
        }
        // Account info and cards are applied before the Gen check, so a response without Gen still
        // updates the session but skips everything below.
        AppSession.getInstance().applyAccountInfo(response);
        AppSession.getInstance().setCards(response.getCards(), true);
        if (response.Gen == null) return false;
        DO305.Gen generalInfo = response.getUserInfo();
        // Stored values are overwritten only by non-empty values, so a blank field in the response
        // keeps what an earlier login saved; the same rule applies to the session id, names and
        // mobile number below.
        if (generalInfo.getUserName() != null && !"".equals(generalInfo.getUserName())) {
            DataSecure.getInstance().putStringPref(AppConfig.USER_NAME_KEY, generalInfo.getUserName());
        }
        if (response.Gen.getNewSId() != null
                && !"".equals(response.Gen.getNewSId()))
            DataSecure.getInstance().setGuid(response.Gen.getNewSId());
        AppSession.getInstance().setCurrentPage(response.Gen.getUserCount());
        if (response.getSettings() != null) {
            AppSession.getInstance().setAccountDetails(response.getSettings());
        }
        // Both first and last name must be non-empty before either is saved, so the two are always
        // written as a pair.
        if (response.Gen.getFirstName() != null && !"".equals(response.Gen.getFirstName())
                && response.Gen.getLastName() != null && !"".equals(response.Gen.getLastName())) {
            DataSecure.getInstance().putStringPref(AppConfig.FIRST_NAME_KEY,
                    generalInfo.getFirstName());
            DataSecure.getInstance().putStringPref(AppConfig.LAST_NAME_KEY,
                    generalInfo.getLastName());
        }
        if (response.getUserInfo() != null && response.getUserInfo().getMobNum() != null
                && !"".equals(response.getUserInfo().getMobNum())) {
            DataSecure.getInstance().putStringPref(AppConfig.MOBILE_NUMBER_KEY,
                    generalInfo.getMobNum());
        }
        // Card images are loaded only when the response carries a card list.
        if (response.getCards() != null) {
            AssetManager2.getInstance().loadCardImages(response);
            App.logMemoryUsage("ImageCoordinator");
        }
        return false;
    }

    /**
     * Routes a login response. With silent set, a success updates state without navigating, and a
     * failure only dismisses the loading indicator. The fragment must be attached to an activity;
     * otherwise nothing after the id report runs.
     */
    public void handleLoginResponse(BaseFragment2 fragment, DO305 response, boolean silent) {
        // The user id is reported before the null and status checks, so it is sent for failed
        // logins too.
        if (response != null && response.getUserInfo() != null && response.getUserInfo().getUserId() != null)
            GlassboxEventReporter.getInstance().reportIdNumber(response.getUserInfo().getUserId());
        if (response == null) return;

        final DO305.Gen generalInfo = response.getUserInfo();

        if (generalInfo == null) return;

        if (fragment.getBaseActivity() == null) return;

        // The status is compared with the numeric values of ResponseStatus; any other status falls
        // through both branches with no effect.
        if (generalInfo.getStatus() == ResponseStatus.SUCCESS.getValue()) {


            if (AppSession.getInstance().getAuthMethod() == AuthMethod.PASSWORD) {
                EventTracker.getInstance().logEvent(fragment.getString(R.string.analytics_category_app_indentification),
                        fragment.getString(R.string.analytics_action_identi),
                        fragment.getString(R.string.analytics_label_identify_psw));
            } else if (AppSession.getInstance().getAuthMethod() == AuthMethod.TOUCH) {
                AppSession.getInstance().setAuthMethod(AuthMethod.PASSWORD);
                EventTracker.getInstance().logEvent(fragment.getString(R.string.analytics_category_app_indentification),
                        fragment.getString(R.string.analytics_action_identi),
                        fragment.getString(R.string.analytics_label_identify_touch));
            }
            EventTracker.getInstance().trackScreen(fragment.getString(R.string.analytics_login_success));

            AppSession.getInstance().setLoanStatus(LoanStatus.Non);
            AppSession.getInstance().setSessionActive(true);
            final boolean hasDialogPresented = saveLoginData(response, fragment);
            if (hasDialogPresented) return;
            if (!silent) {
                navigateAfterLogin(fragment, response);
            }
        } else if (generalInfo.getStatus() == ResponseStatus.FAIL.getValue()) {
            // The loading indicator is dismissed before the silent check, so even silent failures
            // clear it.
            LoadingIndicator.dismiss();
            if (silent) return;
            AppSession.getInstance().setAuthMethod(AuthMethod.PASSWORD);
            if (response.getCards() != null)
                AppSession.getInstance().setCards(response.getCards(), true);
            if (response.getCards() != null) {
                AssetManager2.getInstance().loadCardImages(response);
                App.logMemoryUsage("ImageCoordinator");
            }

            // Only user types 0, 1 and 2 change the account type; -1 and any other value leave the
            // previous type in place.
            if (generalInfo.getUserType() != -1)
                switch (generalInfo.getUserType()) {
                    case 0:
                        AppSession.getInstance().setAccountType(AccountType.Non);
                        break;
                    case 1:
                        AppSession.getInstance().setAccountType(AccountType.MaxUser);
                        break;
                    case 2:
                        AppSession.getInstance().setAccountType(AccountType.PrePaidUser);
                        break;
                }


            // && binds tighter than ||, so this revokes biometric login for RC 11 with fail
            // process 4, or for RC 17 or 24 regardless of fail process. It applies only while
            // biometric login is on. The stored fingerprint is cleared only when MainActivity is
            // registered, but the revoked flag is set either way.
            if (AppSession.getInstance().isBiometric() && (generalInfo.getRC() == 11 && generalInfo.getFailProcess() == 4
                    || generalInfo.getRC() == 17 || generalInfo.getRC() == 24)) {
                if (App.getRegisteredActivity() instanceof MainActivity)
                    com.raltevo.android.vhbuildertools.biometric.FingerprintHelper.getInstance().disableAndClear();
                AppSession.getInstance().setTouchIdRevoked(true);
            }
            // The cases are tried in order and only the first match is shown. For example, a
            // response with both a help URL and RC 11 shows the URL dialog, not the wrong-password
            // dialog.
            if (generalInfo.isDemographic() && fragment instanceof LoginUserNamePasswordFragment) {
                ((LoginUserNamePasswordFragment) fragment).showBenefitDialog(generalInfo.getMsg());
            } else if (generalInfo.getHelpUrl() != null && !"".equals(generalInfo.getHelpUrl())) {
                // "&GA=AppNoPhone" is appended as-is, so the help URL must already contain a query
                // string for the result to stay well formed.
                FailWithApproveUrlDialog.showUrlDialog(fragment.getHostFragmentManager(), fragment.getScreenTag(),
                        null, generalInfo.getMsg(), fragment.getString(R.string.single_benefit_enter2), generalInfo.getHelpUrl() + "&GA=AppNoPhone");
                if (fragment instanceof LoginUserNamePasswordFragment)
                    ((LoginUserNamePasswordFragment) fragment).clearInputs();
            } else {
                // A forced password change takes priority over every RC-specific dialog below.
                if (generalInfo.isChangePass()) {
                    loginPopupShown = true;
                    NewPasswordPopup.showPopup(fragment.getHostFragmentManager(), fragment.getScreenTag());
                } else if (generalInfo.isShowId()) {
                    fragment.openFragment(DrillDownFragment.ScreenType.LOGIN_USERNAME_PASSWORD_ID, null);
                } else if (generalInfo.getRC() == 32 || generalInfo.getRC() == 33 || generalInfo.getRC() == 35
                        || generalInfo.getRC() == 12 || generalInfo.getRC() == 16 || generalInfo.getRC() == 17
                        || generalInfo.getRC() == 18 || generalInfo.getRC() == 21 || generalInfo.getRC() == 22) {

                    // These RC values share one generic dialog with no button labels and mode 4.
                    // RC 17 lands here after it has also revoked biometric login above.
                    FailWithApproveDialog.showDialog(fragment, fragment.getScreenTag(),
                            null, generalInfo.getMsg(), generalInfo.getCCPhone(), generalInfo.getRC(),
                            null, null, false, 4);
                } else if (generalInfo.getRC() == 34) {
                    // For RC 34, a set fail process shows the generic dialog. Otherwise the user
                    // gets a phone-number message when a call-center phone is present, or a plain
                    // toast when it is not.
                    if (generalInfo.getFailProcess() != -1) {
                        FailWithApproveDialog.showDialog(fragment,
                                fragment.getScreenTag(), null, generalInfo.getMsg(),
                                generalInfo.getCCPhone(), generalInfo.getRC(), null, null,
                                false, 4);
                    } else if (generalInfo.getCCPhone() != null && !"".equals(generalInfo.getCCPhone())) {
                        // DialogManager calls are posted to the registered activity's UI thread,
                        // while the fragment dialogs in this method are shown directly.
                        App.getRegisteredActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                int errorCode = 0;

                                if (generalInfo.getRC() == 13)
                                    errorCode = 13;
                                else if (generalInfo.getRC() == 19)
                                    errorCode = 19;
                                else if (generalInfo.getRC() == 20)
                                    errorCode = 20;

                                DialogManager.getInstance().showMessage(null, generalInfo.getMsg(), generalInfo.getCCPhone(), errorCode);
                            }
                        });
                    } else {
                        App.getRegisteredActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DialogManager.getInstance().showToast(generalInfo.getMsg());
                                if (generalInfo.getRC() == 9) {
                                    EventTracker.getInstance().logEvent(App.getContext().getString(R.string.analytics_category_app_indentification),
                                            App.getContext().getString(R.string.analytics_action_error_message),
                                            App.getContext().getString(R.string.analytics_label_temporarily_cannot_enter));
                                }
                            }
                        });
                    }
                } else if (generalInfo.getRC() == 25) {
                    // RC 25 shows a single button labelled with the back-to-authentication text.
                    FailWithApproveDialog.showWithOkButton(fragment.getHostFragmentManager(), fragment.getScreenTag(), null,
                            generalInfo.getMsg(), null, generalInfo.getRC(), App.getRegisteredActivity().getString(R.string.back_to_auth));
                } else if (generalInfo.getRC() == 11) {
                    // RC 11 gets OK and recover-details buttons with mode 1, and a wrong-password
                    // analytics event is logged after the dialog is requested.
                    FailWithApproveDialog.showDialog(fragment, fragment.getScreenTag(),
                            null, generalInfo.getMsg(),
                            generalInfo.getCCPhone(), generalInfo.getRC(), App.getRegisteredActivity().getString(R.string.ok),
                            App.getRegisteredActivity().getString(R.string.recover_detail),
                            false, 1);
                    EventTracker.getInstance().logEvent(App.getContext().getString(R.string.analytics_category_app_indentification),
                            App.getContext().getString(R.string.analytics_action_error_message),
                            App.getContext().getString(R.string.analytics_label_popup_wrong_password));
                } else if (generalInfo.getRC() == 30) {
                    // RC 30 shows one continue button with mode 2.
                    FailWithApproveDialog.showDialog(fragment, fragment.getScreenTag(),
                            null, generalInfo.getMsg(),
                            generalInfo.getCCPhone(), generalInfo.getRC(), App.getRegisteredActivity().getString(R.string.continue_btn),
                            null, false, 2);
                } else if (generalInfo.getRC() == 60) {
                    // RC 60 logs its mobile-payment error event first, then shows the message as a
                    // toast.
                    EventTracker.getInstance().logEvent(App.getContext().getString(R.string.analytics_category_register_for_mobile_payment_new),
                            App.getContext().getString(R.string.analytics_action_error_message),
                            App.getContext().getString(R.string.analytics_label_your_account_no_mc_card_popup));
                    App.getRegisteredActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            DialogManager.getInstance().showToast(generalInfo.getMsg());
                            if (generalInfo.getRC() == 9) {
                                EventTracker.getInstance().logEvent(App.getContext().getString(R.string.analytics_category_app_indentification),
                                        App.getContext().getString(R.string.analytics_action_error_message),
                                        App.getContext().getString(R.string.analytics_label_temporarily_cannot_enter));
                            }
                        }
                    });
                } else if (generalInfo.getCCPhone() != null && !"".equals(generalInfo.getCCPhone())) {
                    App.getRegisteredActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only RC 13, 19 and 20 are passed to showMessage as they are; every
                            // other RC is sent as 0. For example, RC 19 gives errorCode 19 and RC
                            // 40 gives 0.
                            int errorCode = 0;

                            if (generalInfo.getRC() == 13)
                                errorCode = 13;
                            else if (generalInfo.getRC() == 19)
                                errorCode = 19;
                            else if (generalInfo.getRC() == 20)
                                errorCode = 20;

                            DialogManager.getInstance().showMessage(null, generalInfo.getMsg(), generalInfo.getCCPhone(), errorCode);
                        }
                    });
                } else {
                    App.getRegisteredActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            DialogManager.getInstance().showToast(generalInfo.getMsg());
                            if (generalInfo.getRC() == 9) {
                                EventTracker.getInstance().logEvent(App.getContext().getString(R.string.analytics_category_app_indentification),
                                        App.getContext().getString(R.string.analytics_action_error_message),
                                        App.getContext().getString(R.string.analytics_label_temporarily_cannot_enter));
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Chooses where to go after a successful login. Externally started flows come first, then a
     * forced password change, then a refresh when the fragment is a BaseFragment, and finally the
     * Touch ID offer or home page. In every case the revoked flag is cleared at the end.
     */
    public void navigateAfterLogin(BaseFragment2 fragment, DO305 response) {
        App.logMemoryUsage("update305SuccessContinue");
        Log.d("pushTest", "10");
        Activity currentActivity = App.getRegisteredActivity();

        // The registered activity is cast to MainActivity when the login was started by a push or
        // a URL scheme. The push or SSO target is then dispatched, and home is used when neither
        // applies.
        if (InterceptorService.isInitiatedExternally()) {
            MainActivity mainActivity = (MainActivity) currentActivity;
            PushObject push = InterceptorService.getPushObject();
            SsoObject sso = InterceptorService.getSsoObject();

            if (InterceptorService.isInitiatedByPush() && mainActivity != null) {
                mainActivity.dispatchPushAction(push.getScreen(), push.getExtraData(), push.getAction());
            } else if (sso != null && InterceptorService.isInitiatedByScheme() && mainActivity != null) {
                // Screen 100 gets a fresh ExtraData holding only the SSO URL. Other screens get
                // the SSO object's own extra data, after some screen-specific values are stored on
                // MainActivity.
                if (sso.getScreen() == 100) {
                    App.logDebug("ssoObject.getSsoUrl() " + sso.getSsourl());
                    SsoObject.ExtraData extraData = new SsoObject.ExtraData();
                    extraData.setSsoUrl(sso.getSsourl());
                    mainActivity.dispatchPushAction(sso.getScreen(), extraData,
                            "broadcast_action_click_push_main_new");
                } else {
                    // The deep-link URI is kept for screen 107 only when the URL contains neither
                    // an in-app navigation marker nor the screen-107 scheme URL itself.
                    if (sso.getScreen() == 107 && sso.getSsourl() != null && !sso.getSsourl().contains("application-navigation") && !sso.getSsourl().contains("exampleapp://?screen=107"))
                        MainActivity.deepLinkUri = sso.getSsourl();
                    if (sso.getScreen() == 311)
                        MainActivity.deepLinkSource = sso.getSsourl();
                    if (sso.getScreen() == 1239) {
                        MainActivity.lastTitleText = sso.getProcess();
                        MainActivity.lastSubtitle = sso.getData();
                    }
                    mainActivity.dispatchPushAction(sso.getScreen(), sso.getExtraDataObject(),
                            "broadcast_action_click_push_main_new");
                }
            } else {
                if (mainActivity != null) {
                    mainActivity.navigateToScreenDeferred(MainActivity.Screen.HOME_PAGE);
                }
            }
            // The initiator is cleared after dispatch so a later login is not routed to the same
            // push or link again.
            InterceptorService.clearInitiator();
        } else if (response.getUserInfo() != null && response.getUserInfo().isChangePass()) {
            LoadingIndicator.dismiss();
            NewPasswordPopup.showPopup(fragment.getHostFragmentManager(), fragment.getScreenTag());
        } else if (fragment instanceof BaseFragment) {
            fragment.refreshContent();
        } else {
            LoadingIndicator.dismiss();

            // On the profile main screen the login screen simply closes. Elsewhere, Touch ID
            // registration is offered when offered fewer than 3 times, the session is active, and
            // biometrics are neither enabled nor revoked. When any condition fails, the home page
            // opens instead.
            if (!fragment.getScreenTag().equals(DrillDownFragment.ScreenType.PROFILE_MAIN.name())) {
                // Offer touch ID registration a limited number of times
                if (DataSecure.getInstance().getIntPref(AppConfig.TOUCH_ID_OFFER_COUNT_KEY) < 3
                        && AppUtils.isSessionActive() && !AppSession.getInstance().isBiometric()
                        && !AppSession.getInstance().isTouchIdRevoked()) {
                    // The counter is raised before the screen opens, so with counts 0, 1 and 2 the
                    // offer appears three times and never again once the count reaches 3.
                    incrementTouchIdPrompts();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean(TouchIdAddFragment.OFFER_REGISTRATION_TO_TOUCH_ID_KEY, true);
                    fragment.openFragment(DrillDownFragment.ScreenType.TOCHE_ID_ADD, bundle);
                    // The encouragement screen is tracked only when the fragment is still active.
                    if (fragment.isActive()) {
                        EventTracker.getInstance().trackScreen(fragment.getString(R.string.analytics_screen_analytics_screen_touch_encouraging));
                    }
                } else {
                    if (currentActivity instanceof MainActivity) {
                        ((MainActivity) currentActivity).navigateToScreenDeferred(MainActivity.Screen.HOME_PAGE);
                    }
                }
            } else {
                fragment.closeScreen();
            }
        }
        // Runs after every branch above, so a revoke set by an earlier failed attempt blocks this
        // login's Touch ID offer and is then cleared and reported once.
        if (AppSession.getInstance().isTouchIdRevoked()) {
            AppSession.getInstance().setTouchIdRevoked(false);
            EventTracker.getInstance().logEvent(AppUtils.getResourceString(R.string.biometric_category), AppUtils.getResourceString(R.string.biometric_action), AppUtils.getResourceString(R.string.biometric_label_reset));
        }
    }
}
