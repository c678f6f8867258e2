/*
 * Decides where the app goes after the splash answer and after a login answer, and keeps login
 * counters and stored user fields in step with those answers. loadApplication reads the splash
 * response held in AppSession, resets session values, opens any pending payment-link screen, then
 * routes by update status, by a launch started from a push or a scheme link held in
 * InterceptorService, or by route id through handleResponseRoute. handleLoginResult branches on
 * the login status: success saves user data and goes on to handleLoginSuccessContinue, while
 * failure picks one dialog or toast from the return code. Persistent values live in DataSecure
 * preferences and per-session values in AppSession. The card helpers read and rewrite each card's
 * comma-separated defaults string.
 */
package com.raltevo.android.vhbuildertools.loginflow;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.raltevo.android.vhbuildertools.registration.SiteRegistration;
import com.raltevo.android.vhbuildertools.customflow.CustomFlowManager;
import com.raltevo.android.vhbuildertools.enums.AccountEvent;
import com.raltevo.android.vhbuildertools.enums.AccountType;
import com.raltevo.android.vhbuildertools.enums.AnalyticsEvent;
import com.raltevo.android.vhbuildertools.enums.AuthMethod;
import com.raltevo.android.vhbuildertools.enums.FlowStage;
import com.raltevo.android.vhbuildertools.enums.FlowStep;
import com.raltevo.android.vhbuildertools.enums.LoanStatus;
import com.raltevo.android.vhbuildertools.enums.ProfileEventType;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.enums.ServiceType;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.util.AssetManager2;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.biometric.FingerprintHelper;
import com.raltevo.android.vhbuildertools.biometric.SecureSessionManager;
import com.raltevo.android.vhbuildertools.analytics2.DialogManager;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.config.AppConfig;
import com.raltevo.android.vhbuildertools.popups.FailWithApproveDialog;
import com.raltevo.android.vhbuildertools.popups.FailWithApproveUrlDialog;
import com.raltevo.android.vhbuildertools.popups.NewPasswordPopup;
import com.raltevo.android.vhbuildertools.popups.TakanonChangesAgreeDialog;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.analytics3.GlassboxEventReporter;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.activities.interceptor.InterceptorService;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.home_page.navigation.BottomNavigationFragment;
import com.elvevo.app.fragments.dialogs.NewStyleUpdateVersionPopup;
import com.elvevo.app.fragments.login.login_username_password.LoginUserNamePasswordFragment;
import com.elvevo.app.fragments.login.takanon_changes_agree.TakanonChangesAgreeFragment;
import com.elvevo.app.fragments.login.touch_id_add.TouchIdAddFragment;
import com.elvevo.app.models.app.PushObject;
import com.elvevo.app.models.app.SsoObject;
import com.elvevo.app.models.response.ClientVersion;
import com.elvevo.app.models.response.DLAgr;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.Interface300Response;
import com.elvevo.app.models.response.Interface335Response;
import com.elvevo.app.models.response.Interface701Response;
import com.elvevo.app.utils.DataSecure;
import com.raltevo.android.vhbuildertools.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton kept in a static field. createInstance must run before getInstance,
 * getExistingInstance or initialize, because all three read the field without creating it;
 * getInstance returns null until then.
 */
public class NavigationManager {

    /**
     * Set once by createInstance under the class lock and never cleared in this class.
     */
    private static NavigationManager instance = null;

    /**
     * Set to true when a failed login opens the new-password popup; nothing in this class sets it
     * back to false.
     */
    public boolean showingFlowPopup = false;

    private void incrementLoginCount() {
        // Read-modify-write on the stored login counter. It runs at the end of loadApplication on
        // every path that does not return early into a payment screen or the custom flow, and
        // clearSessionData puts it back to 0.
        DataSecure.getInstance().putIntPref(AppConfig.LOGIN_COUNT_KEY, DataSecure.getInstance().getIntPref(AppConfig.LOGIN_COUNT_KEY) + 1);
    }

    private void incrementTouchIdCount() {
        // Counts how often the fingerprint offer was opened. handleLoginSuccessContinue stops
        // offering once the value reaches 3, and resetTouchIdCount sets it back to 0 so the offer
        // can be made again.
        DataSecure.getInstance().putIntPref(AppConfig.TOUCH_ID_COUNT_KEY, DataSecure.getInstance().getIntPref(AppConfig.TOUCH_ID_COUNT_KEY) + 1);
    }

    /**
     * Sets the session's show-update flag for this launch from the splash's client version, using
     * two stored counters: how many checks have run and how many popups were shown. A null version
     * resets both counters to 0 and turns the flag off.
     */
    private void handleClientVersion(ClientVersion clientVersion) {
        if(clientVersion != null) {
            // loginCount keeps the value from before the increment on the next line, so the
            // interval test uses the number of earlier checks. Example with interval 3: stored
            // counts 0, 3 and 6 pass the test, 1, 2, 4 and 5 do not. An interval of 0 makes the
            // modulo throw ArithmeticException.
            int loginCount = DataSecure.getInstance().getIntPref(AppConfig.CLIENT_VERSION_CHECK_COUNT_KEY);
            DataSecure.getInstance().putIntPref(AppConfig.CLIENT_VERSION_CHECK_COUNT_KEY, DataSecure.getInstance().getIntPref(AppConfig.CLIENT_VERSION_CHECK_COUNT_KEY) + 1);
            // In Java -1 % 3 is -1, not 0, so a stored -1 needs its own test to pass.
            if(((loginCount % clientVersion.getPopupInterval()) == 0) || (loginCount == -1)) {
                int popUpCount = DataSecure.getInstance().getIntPref(AppConfig.CLIENT_VERSION_POPUP_COUNT_KEY);
                // Caps the number of popups. With a maximum of 2, the popup is allowed while the
                // stored popup count is 0 or 1; after two shows it stays off until a null client
                // version resets the counters.
                if(clientVersion.getMaxPopupCount() > popUpCount) {
                    DataSecure.getInstance().putIntPref(AppConfig.CLIENT_VERSION_POPUP_COUNT_KEY , DataSecure.getInstance().getIntPref(AppConfig.CLIENT_VERSION_POPUP_COUNT_KEY) + 1);
                    AppSession.getInstance().setShowUpdatePopup(true);
                    // Returning here keeps the false assignment at the end from overwriting the
                    // true just set.
                    return;
                }
            }
        }
        else {
            // Both counters go back to 0, so the next non-null version starts counting from
            // scratch and its first check passes the interval test.
            DataSecure.getInstance().putIntPref(AppConfig.CLIENT_VERSION_POPUP_COUNT_KEY , 0);
            DataSecure.getInstance().putIntPref(AppConfig.CLIENT_VERSION_CHECK_COUNT_KEY , 0);
        }
        // Reached when the version is null, the interval test fails, or the popup cap has been
        // reached.
        AppSession.getInstance().setShowUpdatePopup(false);
    }

    /**
     * True as soon as any agreement has id 1 or 2. Id 3 does not count here, although
     * openTakanonAgreement accepts it. An empty list gives false; the only caller checks for null
     * and an empty list before calling.
     */
    private boolean hasRequiredAgreement(List<DLAgr> agreements) {
        for (DLAgr agreement : agreements) {
            if (agreement.getId() == 1 || agreement.getId() == 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * Brings the biometric state into line with the session in three exclusive cases. Any other
     * combination of active session, biometric flag and stored key does nothing.
     */
    private void updateMainActivityState() {
        {
            // Case one: an active session with biometrics on but no stored key, so the registered
            // main activity's presenter gets handleInterface111Response(0, 0).
            if(AppUtils.isSessionActive() && AppSession.getInstance().isBiometric())
            {
                if(!SecureSessionManager.getInstance().hasStoredKey()) {
                    if(App.getRegisteredActivity() instanceof MainActivity) {
                        ((MainActivity) App.getRegisteredActivity()).presenter().handleInterface111Response(0, 0);
                    }
                }
            }
            else if(AppUtils.isSessionActive() && SecureSessionManager.getInstance().hasStoredKey() && !AppSession.getInstance().isBiometric())
            {
                // Case two: an active session with a stored key while biometrics are off, so the
                // fingerprint data is disabled and cleared.
                FingerprintHelper.getInstance().disableAndClear();
            }
            else if(!AppUtils.isSessionActive() && AppSession.getInstance().isBiometric() && SecureSessionManager.getInstance().hasStoredKey())
            {
                // Case three: no active session, biometrics on and a stored key; it makes the same
                // presenter call as case one.
                if(App.getRegisteredActivity() instanceof MainActivity) {
                    ((MainActivity) App.getRegisteredActivity()).presenter().handleInterface111Response(0, 0);
                }
            }
        }
    }

    /**
     * Routes the main activity by the splash's route id. A response that lacks data, routing or
     * route counts as route 17, so only a present route can lead to the other branches.
     */
    private void handleResponseRoute(Interface300Response interface300Response, MainActivity mainActivity)
    {
        Log.d("pushTest", "3");
        int routeId;
        // Read before any routing. An empty stored user name decides the inner branch for routes
        // 11, 12 and 14 below.
        String lastUserName = DataSecure.getInstance().getStringPref(AppConfig.USER_NAME_KEY);
        if(interface300Response.getResponseData()  != null && interface300Response.getResponseData().getRouting() != null && interface300Response.getResponseData().getRouting().getRoute() != null) {
            routeId = interface300Response.getResponseData().getRouting().getRoute().getRouteId();
        } else {
            routeId = 17;
        }
        // Route 17 goes home first and then wipes the stored user name, counters, device token and
        // fingerprint data through clearSessionData.
        if (routeId == 17) {
            mainActivity.navigateToScreen(MainActivity.Screen.HOME_PAGE);
            clearSessionData(mainActivity);
        } else if (routeId == 12 || routeId == 11 || routeId == 14)
        {
            // Routes 11, 12 and 14 report the user's phone, user name, locale, location, IMEI and
            // time. Routes 10, 13, 15 and 16 report only phone and user name. Any id not listed
            // navigates nowhere in this method.
            GlassboxEventReporter.getInstance().reportUserPhone();
            GlassboxEventReporter.getInstance().reportUsername();
            GlassboxEventReporter.getInstance().reportLocale();
            GlassboxEventReporter.getInstance().checkLocationAndReport();
            GlassboxEventReporter.getInstance().reportImei();
            GlassboxEventReporter.getInstance().reportCurrentTime();
            // With a stored user name the biometric state is synced first. getRoute() is read
            // without a check here, which holds because a missing route would have set routeId to
            // 17. Both isLoggedIn branches go to HOME_PAGE.
            if(!"".equals(lastUserName)) {
                updateMainActivityState();
                if(interface300Response.getResponseData().getRouting().getRoute().isLoggedIn()) {
                    mainActivity.navigateToScreen(MainActivity.Screen.HOME_PAGE);
                } else {
                    mainActivity.navigateToScreen(MainActivity.Screen.HOME_PAGE);
                }
            } else {
                mainActivity.navigateToScreen(MainActivity.Screen.HOME_PAGE);
            }
        } else if ((routeId == 10) || (routeId == 13) || (routeId == 15) || (routeId == 16))
        {
            GlassboxEventReporter.getInstance().reportUserPhone();
            GlassboxEventReporter.getInstance().reportUsername();
            mainActivity.navigateToScreen(MainActivity.Screen.HOME_PAGE);
        }
        // After any route except 17, a stored RegistrationId together with a non-empty secure key
        // is sent to the presenter's 103 request. Route 17 never sends it.
        if(!"".equals(DataSecure.getInstance().getStringPref("RegistrationId"))&& (routeId != 17) && !"".equals(DataSecure.getInstance().buildSecureKey())) {
            mainActivity.presenter().handleInterface103Request(DataSecure.getInstance().getStringPref("RegistrationId"));
        }
    }

    /**
     * Returns the field as it is, without creating it, so the result is null before
     * createInstance.
     */
    public static NavigationManager getExistingInstance() {
        return instance;
    }

    /**
     * Finishes a launch started by a push or a scheme link. It either dispatches the pending
     * action and clears the initiator, or sends the user to log in when the action needs a
     * session. A push with an exempt action id, or a scheme link with a non-empty token, goes
     * ahead even when not logged in.
     */
    private void handlePendingInterceptor(MainActivity mainActivity, Interface300Response interface300Response)
    {
        //from interceptor
        SsoObject interceptorSSO = InterceptorService.getSsoObject();
        PushObject interceptorPush = InterceptorService.getPushObject();
        // Stays false when the splash has no route, so the launch then needs a login.
        boolean islogin = false;
        if(interface300Response.getResponseData() != null && interface300Response.getResponseData().getRouting() != null &&
                interface300Response.getResponseData().getRouting().getRoute() != null) {
            islogin = interface300Response.getResponseData().getRouting().getRoute().isLoggedIn();
        }
        if(InterceptorService.isInitiatedByPush()) {
            if((interceptorPush != null) && (AppUtils.isExemptCode(interceptorPush.getActionId()))) {
                mainActivity.dispatchPushAction(interceptorPush.getActionId(), interceptorPush.getExtraData(), interceptorPush.getTag());
                // Clearing the initiator after dispatch keeps the same action from being handled
                // twice. The login branches leave it set, so it is still pending when
                // handleLoginSuccessContinue checks for an external launch after login.
                InterceptorService.clearInitiator();
            } else {
                if(islogin) {
                    mainActivity.dispatchPushAction(interceptorPush.getActionId(), interceptorPush.getExtraData(), interceptorPush.getTag());
                    InterceptorService.clearInitiator();
                } else {
                    redirectToLogin();
                }
            }
        } else if(InterceptorService.isInitiatedByScheme()) {
            // A scheme link carrying a token goes to onSsoObject without any login check; one
            // without a token needs the logged-in route.
            if(!TextUtils.isEmpty(interceptorSSO.getToken())) {
                mainActivity.onSsoObject(interceptorSSO);
                InterceptorService.clearInitiator();
            } else {
                if(islogin) {
                    mainActivity.onSsoObject(interceptorSSO);
                    InterceptorService.clearInitiator();
                } else {
                    redirectToLogin();
                }
            }
        }
    }

    /**
     * Synchronized together with getInstance, so two threads cannot create two instances; any
     * later call keeps the first one.
     */
    public static synchronized void createInstance() {
        if (instance == null) {
            instance = new NavigationManager();
        }
    }

    /**
     * Same result as getExistingInstance, but read under the class lock.
     */
    public static synchronized NavigationManager getInstance() {

        return instance;
    }

    /**
     * Runs at start-up right after createInstance (AppInitializer): the session's screen mode,
     * flow step, card status, user level and flow stage start from Non.
     */
    public static void initialize() {
        // Throws NullPointerException if createInstance has not run yet.
        instance.resetCurrentState();
    }


    /**
     * Stores the installed version code once. It only writes while the stored value is -1 or 0, so
     * later calls keep the first code saved; it also needs an app context to be set.
     */
    private void saveAppVersionCode() {
        try {
            android.content.pm.PackageInfo pInfo = null;
            if(-1 == DataSecure.getInstance().getIntPref("App_Version_Code") || 0 == DataSecure.getInstance().getIntPref("App_Version_Code")) {
                if(App.getAppContext() != null) {
                    int versionCode;
                    // API 33 and later use the PackageInfoFlags overload and the long version
                    // code, cast to int; older levels read the int versionCode field.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        PackageInfo packageInfo = App.getAppContext().getPackageManager()
                                .getPackageInfo(App.getAppContext().getPackageName(), PackageManager.PackageInfoFlags.of(0L));
                        versionCode = (int) packageInfo.getLongVersionCode();
                    } else {
                        pInfo = App.getAppContext().getPackageManager().getPackageInfo(App.getAppContext().getPackageName(), 0);
                        versionCode = pInfo.versionCode;
                    }
                    DataSecure.getInstance().putIntPref("App_Version_Code", versionCode);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package only prints the stack trace; nothing is stored, so the next call
            // tries again.
            e.printStackTrace();
        }
    }

    /**
     * Makes the card at cardIndex the default for serviceType: the value is appended to that
     * card's comma list and removed from every other card's list. Example with value S: target "A"
     * becomes "A,S" and null becomes "S"; another card's "S,B" becomes "B" and a lone "S" becomes
     * "". Appending does not look for an existing entry, so a second call gives "A,S,S".
     */
    public void updateCardSelection(int cardIndex, ServiceType serviceType) {
        // Works on the session's card objects in place; the for-each throws NullPointerException
        // when the session holds no card list.
        List<DO305.DLCards> cards = AppSession.getInstance().getCards();
        for(DO305.DLCards card:cards) {
            if(card.getIndex() == cardIndex) {
                if(card.getProgDefaults() != null) {
                    card.setProgDefaults(card.getProgDefaults() + "," + serviceType.getValue());
                } else {
                    card.setProgDefaults(serviceType.getValue());
                }
            } else {
                if(card.getProgDefaults() != null) {
                    String[] instances = card.getProgDefaults().split(",");
                    // Rebuilds the list without the value. Each kept entry gets a trailing comma,
                    // which the substring below removes; lists that do not contain the value are
                    // left untouched.
                    if(containsValue(instances, serviceType.getValue())) {
                        String newValue = "";
                        for(String instance: instances) {
                            if(!instance.equals(serviceType.getValue())) {
                                newValue = newValue + instance + ",";
                            }
                        }
                        // Skips the trim when every entry was the value, so newValue stays empty
                        // and the card is set to "".
                        if(newValue.length() > 0 ) {
                            newValue = newValue.substring(0, newValue.length() - 1);
                        }
                        card.setProgDefaults(newValue);
                    }
                }
            }
        }
    }

    /**
     * Entry routing after the splash, called with the main activity. Its order is analytics,
     * session reset, guid and version checks, pending payment links, the custom flow, then splash
     * routing, and finally the login counter and guest event.
     */
    public void loadApplication(final MainActivity activity) {
        App.logDebug("LOAD APPLICATION PROCESS");
        Interface300Response interface300Response = AppSession.getInstance().getSplashResponse();
        EventTracker.getInstance().trackScreen(activity.getString(R.string.analytics_enter_app));
        // The profile event is logged only for a logged-in route; the guest event at the end is
        // decided by the card key instead.
        if(interface300Response != null && interface300Response.getResponseData() != null &&
                interface300Response.getResponseData().getRouting() != null &&
                interface300Response.getResponseData().getRouting().getRoute() != null &&
                interface300Response.getResponseData().getRouting().getRoute().isLoggedIn()) {
            EventTracker.getInstance().logEvent(activity.getString(R.string.analytics_category_global), activity.getString(R.string.analytics_action_profile),
                    activity.getString(R.string.analytics_label_gist));
        }
        // Clears user level, account info, cards and current page before any of the routing below.
        if (AppSession.getInstance() != null) {
            AppSession.getInstance().setUserLevel(ProfileEventType.Non);
            AppSession.getInstance().applyAccountInfo(null);
            AppSession.getInstance().setCards(null, false);
            AppSession.getInstance().setCurrentPage(-1);
        }

        if(interface300Response != null && interface300Response.getResponseData() != null &&
                !TextUtils.isEmpty(interface300Response.getResponseData().getGuid())) {
            // A non-empty guid from the splash replaces the stored one; saveLoginData replaces it
            // again when a login answer carries a new session id.
            DataSecure.getInstance().setGuid(interface300Response.getResponseData().getGuid());
        }
        FingerprintHelper.getInstance().handleRootedDevice();
        if(interface300Response != null && interface300Response.getResponseData() != null &&
                interface300Response.getResponseData().getClientVersion() != null) {
            // Only reached with a non-null version, so from this call handleClientVersion never
            // takes its counter-reset branch.
            handleClientVersion(interface300Response.getResponseData().getClientVersion());
        }

        // The custom flow returns early, which also skips incrementLoginCount and the guest event
        // at the end.
        // Opened from a maxpay payment link: the splash stored the link's payment (467).
        if (AppConfig.isPaymentFlowActive && AppSession.getInstance().getInterface467Response() != null) {
            activity.navigateToScreen(MainActivity.Screen.MAXPAY_PAYMENT);
            return;
        }
        // A link that cannot be paid: its failure screen with the server's message.
        if (AppConfig.isPaymentFlowActive && AppSession.getInstance().getInterface467Error() != null) {
            // The failure screen reads the server's message from this bundle under
            // ARG_FAILURE_MSG.
            Bundle failure = new Bundle();
            failure.putString(com.elvevo.app.fragments.maxpay.payment_gateway.PaymentGatewayFailureFragment.ARG_FAILURE_MSG, AppSession.getInstance().getInterface467Error());
            activity.navigateToScreenWithBundle(MainActivity.Screen.MAXPAY_PAYMENT_GATEWAY_FAILURE, failure);
            return;
        }
        // Opened from a payer-recognition link (a guid): the splash stored its 605 answer, or the
        // server's message, which the recognition screen shows in its popup.
        if (AppConfig.isPaymentFlowActive && (AppSession.getInstance().getInterface605Response() != null
                || AppSession.getInstance().getInterface605Error() != null)) {
            activity.navigateToScreen(MainActivity.Screen.MAXPAY_BAMPYARD_RECOGNIZE);
            return;
        }
        // Opened from a maxpay link that asks for strict identification: the splash stored its 521
        // answer, which the screen shows; the server's message opens the identification's failure.
        if (AppConfig.isPaymentFlowActive && AppSession.getInstance().getInterface521Response() != null) {
            activity.navigateToScreen(MainActivity.Screen.MAXPAY_STRICT_IDENTIFICATION);
            return;
        }
        // Checked after the 521 answer, so when both an answer and an error are stored, the
        // answer's screen opens. The whole chain runs 467 answer, 467 error, 605, 521 answer, 521
        // error, then 637, and the first match wins.
        if (AppConfig.isPaymentFlowActive && AppSession.getInstance().getInterface521Error() != null) {
            activity.navigateToScreen(MainActivity.Screen.MAXPAY_STRICT_IDENTIFICATION_FAILURE);
            return;
        }
        // Opened from a 3-D Secure link: the splash stored the transaction (637). ScreenState
        // Success asks to approve or reject it, any other shows its FailScreen as the result.
        if (AppConfig.isPaymentFlowActive && AppSession.getInstance().getInterface637Response() != null) {
            com.elvevo.app.models.response.Interface637Response.DO threeDs = AppSession.getInstance().getInterface637Response().getData();
            Bundle transaction = new Bundle();
            // The token comes from the pending scheme link, or is null when no link object is
            // held.
            transaction.putString("tokenKey", InterceptorService.getSsoObject() != null ? InterceptorService.getSsoObject().getToken() : null);
            transaction.putSerializable("PurchaseScreen", threeDs.getPurchaseScreen());
            transaction.putSerializable("transactionResultScreenKey", threeDs.getFailScreen());
            // Both destinations get the same bundle; only the screen differs.
            activity.navigateToScreenWithBundle(threeDs.getScreenState() == com.elvevo.app.models.response.Interface637Response.DO.ScreenState.Success
                    ? MainActivity.Screen.TRANSACTION_CONFIRMATION : MainActivity.Screen.TRANSACTION_RESULT, transaction);
            return;
        }
        if (AppConfig.IS_CUSTOM_FLOW)
        {
            CustomFlowManager.getInstance().startFlow(activity);
            return;
        } else {
            Log.d("pushTest", "1");
            if(interface300Response != null) {
                // An out-of-date app shows only the update popup and does no routing here, but
                // still reaches the login counter at the end.
                if ((interface300Response.getResponseData() != null) && !interface300Response.getResponseData().isUpToDate())
                {
                    DialogManager.getInstance().showFragmentDialog(new NewStyleUpdateVersionPopup(),"NewStyleUpdateVersionPopup");
                }
                else if(InterceptorService.isInitiatedExternally()) {
                    // External launch. Route 17 first wipes stored session data and other routes
                    // report phone and user name, then the launch is handled by its source.
                    // routeId is read again in the push branch below.
                    int routeId = 17;
                    if(interface300Response.getResponseData()  != null && interface300Response.getResponseData().getRouting() != null && interface300Response.getResponseData().getRouting().getRoute() != null) {
                        routeId = interface300Response.getResponseData().getRouting().getRoute().getRouteId();
                    } else {
                        routeId = 17;
                    }
                    if (routeId == 17) {
                        clearSessionData(activity);
                    } else {
                        GlassboxEventReporter.getInstance().reportUserPhone();
                        GlassboxEventReporter.getInstance().reportUsername();
                    }
                    SsoObject interceptorSSO = InterceptorService.getSsoObject();
                    PushObject interceptorPush = InterceptorService.getPushObject();
                    if(InterceptorService.isInitiatedByScheme()) {
                        // Shown before the 389 request or the dispatch that follows; only the
                        // branch that finds no matching action type dismisses it in this method.
                        LoadingIndicator.show(App.getRegisteredActivity());
                        // Screen 1104 stores the link guid and screen 339 the request guid in
                        // AppSession before any request or dispatch below.
                        if(interceptorSSO != null && interceptorSSO.getScreen() == 1104) {
                            if(interceptorSSO.getGuid() != null) {
                                AppSession.getInstance().setLinkGuid(interceptorSSO.getGuid());
                            }
                        }
                        if(interceptorSSO != null && interceptorSSO.getScreen() == 339) {
                            if(interceptorSSO.getGuid() != null) {
                                AppSession.getInstance().setRequestGuid(interceptorSSO.getGuid());
                            }
                        }
                        // A non-empty token goes to the presenter's 389 request, except the
                        // literal text "null", which goes straight to HOME_PAGE.
                        if(interceptorSSO != null && interceptorSSO.getToken() != null && !TextUtils.isEmpty(interceptorSSO.getToken())) {
                            if(!"null".equals(interceptorSSO.getToken())) {
                                activity.presenter().handleInterface389Request(interceptorSSO);
                            } else {
                                activity.navigateToScreen(MainActivity.Screen.HOME_PAGE);
                            }
                        } else {
                            // Without a token, the screen number and login state decide: exempt
                            // screens always open, other screens open when isRedirectFlagged
                            // allows them for the current isLoggedIn value.
                            boolean isLoggedIn = false;
                            if(interface300Response.getResponseData()  != null && interface300Response.getResponseData().getRouting() != null &&
                                    interface300Response.getResponseData().getRouting().getRoute() != null) {
                                isLoggedIn = interface300Response.getResponseData().getRouting().getRoute().isLoggedIn();
                            }
                            if(interceptorSSO != null &&(AppUtils.isExemptCode(interceptorSSO.getScreen()) || AppUtils.isRedirectFlagged(interceptorSSO.getScreen(), isLoggedIn))) {
                                // Screen 1122 goes to onSsoObject on the registered main activity
                                // instead of being dispatched.
                                if(interceptorSSO.getScreen() == 1122) {
                                    if(App.getRegisteredActivity() instanceof MainActivity) {
                                        ((MainActivity)App.getRegisteredActivity()).onSsoObject(interceptorSSO);
                                    }
                                } else {
                                    // Screen 100 passes the link URL as the scroll value of a new
                                    // ExtraData; handleLoginSuccessContinue builds the same data
                                    // for screen 100.
                                    if (interceptorSSO.getScreen() == 100) {
                                        SsoObject.ExtraData data = new SsoObject.ExtraData();
                                        data.setScroll(interceptorSSO.getSsourl());
                                        activity.dispatchPushAction(interceptorSSO.getScreen(), data, "broadcast_action_click_push_main_new");
                                    } else {
                                        activity.dispatchPushAction(interceptorSSO.getScreen(), interceptorSSO.getExtraDataObject(), "broadcast_action_click_push_main_new");
                                    }

                                    // these screens keep the initiator for the next routing step
                                    if(interceptorSSO.getScreen() != 52 && interceptorSSO.getScreen() != 1104 && interceptorSSO.getScreen() != 100 && interceptorSSO.getScreen() != 314 &&
                                            interceptorSSO.getScreen() != 307 && interceptorSSO.getScreen() != 326 && interceptorSSO.getScreen() != 329 && interceptorSSO.getScreen() != 328) {
                                        InterceptorService.clearInitiator();
                                    }
                                }
                            } else {
                                // A link whose action type matches nothing clears the initiator
                                // and lands on HOME_PAGE with an empty bundle. A matching link
                                // that needs a session goes through redirectToLogin and keeps the
                                // initiator for after login.
                                if(interceptorSSO != null && !interceptorSSO.hasMatchingActionType()) {
                                    InterceptorService.clearInitiator();
                                    LoadingIndicator.dismiss();
                                    Bundle bundle = new Bundle();
                                    ((MainActivity)App.getRegisteredActivity()).navigateTo(MainActivity.Screen.HOME_PAGE ,bundle);
                                } else {
                                    redirectToLogin();
                                }
                            }
                        }
                    } else {
                        // Push launch. An exempt action id, or a launch that AppSession marks as
                        // started by the interceptor, is finished by handlePendingInterceptor.
                        if(interceptorPush != null && AppUtils.isExemptCode(interceptorPush.getActionId())) {
                            handlePendingInterceptor(activity, interface300Response);
                        } else {
                            if(AppSession.getInstance().isLaunchedByInterceptor()) {
                                handlePendingInterceptor(activity, interface300Response);
                            } else {
                                if(interface300Response.getResponseData()  != null && interface300Response.getResponseData().getRouting() != null &&
                                        interface300Response.getResponseData().getRouting().getRoute() != null) {
                                    routeId = interface300Response.getResponseData().getRouting().getRoute().getRouteId();
                                }
                                // Route 17 opens the user name and password screen and then wipes
                                // stored session data.
                                if (routeId == 17) {
                                    activity.navigateToScreen(MainActivity.Screen.LOGIN_USERNAME_PASSWORD);
                                    clearSessionData(activity);
                                } else {
                                    // A supported notification with a link object clears the
                                    // initiator and routes by route id; one without a link object
                                    // asks for login. An unsupported notification goes to
                                    // HOME_PAGE with a null bundle.
                                    if(AppUtils.isSupportedNotification(interceptorPush, interceptorSSO)) {
                                        if(interceptorSSO != null) {
                                            InterceptorService.clearInitiator();
                                            handleResponseRoute(interface300Response, activity);
                                        } else {
                                            redirectToLogin();
                                        }
                                    } else {
                                        activity.navigateTo(MainActivity.Screen.HOME_PAGE, null);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // A normal launch is routed only for header status 0 or 11; any other status
                    // leaves the activity where it is.
                    if (interface300Response.getHeader().getStatus().intValue() == 0 || interface300Response.getHeader().getStatus().intValue() == 11) {
                        handleResponseRoute(interface300Response, activity);
                    }
                }
            }
        }
        // Reached after the update popup and after unrouted statuses as well, not only after a
        // successful route.
        incrementLoginCount();
        // The guest event depends only on whether the session holds a card key.
        if(!AppSession.getInstance().hasCardKey()){
            EventTracker.getInstance().logEvent(activity.getString(R.string.analytics_category_global),
                    activity.getString(R.string.analytics_action_profile), activity.getString(R.string.analytics_label_guest));
        }
    }

    /**
     * Handles the login answer for the fragment that asked for it. Success logs the auth method
     * and saves the user data; failure stores what the answer carries and shows one message chosen
     * by return code.
     */
    public void handleLoginResult(final BaseFragment2 fragment, final DO305 response) {
        // The id number is reported before the null checks below, so it goes out even when the
        // fragment has no host fragment manager.
        if(response != null && response.getUserInfo() != null && response.getUserInfo().getIdNumber() != null) {
            GlassboxEventReporter.getInstance().reportIdNumber(response.getUserInfo().getIdNumber());
        }
        if(response == null) {
            return;
        }
        final DO305.Gen gen = response.getUserInfo();
        // Without user info or a host fragment manager nothing is saved or shown.
        if((gen == null) || (fragment.getHostFragmentManager() == null)) {
            return;
        }
        if(gen.getStatus() == ResponseStatus.SUCCESS.getValue()) {
            //Success routing
            if(AppSession.getInstance().getAuthMethod() == AuthMethod.PASSWORD) {
                EventTracker.getInstance().logEvent(fragment.getString(R.string.analytics_category_app_indentification), fragment.getString(R.string.analytics_action_identi), fragment.getString(R.string.analytics_label_identify_psw));
            } else  if(AppSession.getInstance().getAuthMethod() == AuthMethod.TOUCH) {
                // A touch login is set back to PASSWORD after success, so later events in the
                // session log as password unless the method is changed again.
                AppSession.getInstance().setAuthMethod(AuthMethod.PASSWORD);
                EventTracker.getInstance().logEvent(fragment.getString(R.string.analytics_category_app_indentification), fragment.getString(R.string.analytics_action_identi), fragment.getString(R.string.analytics_label_identify_touch));
            }
            EventTracker.getInstance().trackScreen(fragment.getString(R.string.analytics_login_success));
            AppSession.getInstance().setLoanStatus(LoanStatus.Non);
            // saveLoginData returns false on every path, so a successful login always continues to
            // handleLoginSuccessContinue.
            boolean result = saveLoginData(response, fragment);
            if(!result) {
                handleLoginSuccessContinue(fragment, response);
            }
        } else if(gen.getStatus() == ResponseStatus.FAIL.getValue()) {
            // Failure: the indicator is dismissed, the method is set back to PASSWORD, and any
            // cards in the answer are stored and their images loaded although the login failed.
            LoadingIndicator.dismiss();
            AppSession.getInstance().setAuthMethod(AuthMethod.PASSWORD);
            if(response.getCards() != null) {
                AppSession.getInstance().setCards(response.getCards(), true);
            }
            if(response.getCards() != null) {
                AssetManager2.getInstance().loadCardImages(response);
                App.logMemoryUsage("ImageCoordinator");
            }

            // -1 leaves the account type unchanged, and so does any value other than 0, 1 or 2.
            if (gen.getUserType() != -1) {
                switch (gen.getUserType()) {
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
            }
            // With biometrics on, return codes 17 and 24, or 11 with fail process 4, make the main
            // activity's presenter call handleInterface111Response(0, 0) and set the biometric
            // reset flag.
            if(AppSession.getInstance().isBiometric() && (((gen.getRC() == 11) && (gen.getFailProcess() == 4)) || (gen.getRC() == 17) || (gen.getRC() == 24))) {
                if(App.getRegisteredActivity() instanceof MainActivity) {
                    ((MainActivity) App.getRegisteredActivity()).presenter().handleInterface111Response(0, 0);
                }
                AppSession.getInstance().setBiometricResetFlag(true);
            }
            // Exactly one message follows, chosen in this order: the benefit dialog on the
            // password screen, the help URL dialog, the new-password popup, the ID screen, the
            // code-specific dialogs, then a phone message or a toast.
            if (gen.isDemographic() && fragment instanceof LoginUserNamePasswordFragment) {
                ((LoginUserNamePasswordFragment)fragment).showBenefitDialog(gen.getMsg());
            } else {
                if ((gen.getHelpUrl() != null) && !"".equals(gen.getHelpUrl())) {
                    // The suffix starts with &, so it is joined to whatever query the help URL
                    // already has; the password screen's inputs are then cleared.
                    FailWithApproveUrlDialog.showUrlDialog(fragment.getFragmentManager(), fragment.getTag(), null, gen.getMsg(), fragment.getString(R.string.single_benefit_enter2), gen.getHelpUrl() + "&GA=AppNoPhone");
                    if(fragment instanceof LoginUserNamePasswordFragment) {
                        ((LoginUserNamePasswordFragment)fragment).clearInputs();
                    }
                } else if(gen.isChangePass()) {
                    showingFlowPopup = true;
                    NewPasswordPopup.showPopup(fragment.getFragmentManager(), fragment.getTag());
                } else if(gen.isShowId()) {
                    fragment.openFragment(DrillDownFragment.ScreenType.LOGIN_USERNAME_PASSWORD_ID, null);
                } else if ((gen.getRC() == 32) || (gen.getRC() == 33) || (gen.getRC() == 35) || (gen.getRC() == 12) || (gen.getRC() == 16) || (gen.getRC() == 17) ||
                        (gen.getRC() == 18) || (gen.getRC() == 21) || (gen.getRC() == 22) ) {
                    // These nine codes share one dialog with type 4. Code 17 is caught here, so it
                    // never reaches the later phone or toast branches.
                    FailWithApproveDialog.showDialog(fragment, fragment.getTag(), null, gen.getMsg(), gen.getCCPhone(), gen.getRC(), null, null, false, 4);
                } else if (gen.getRC() == 34) {
                    // Code 34 with a fail process uses the same dialog; without one (-1) it falls
                    // to the phone message or toast.
                    if(gen.getFailProcess() != -1) {
                        FailWithApproveDialog.showDialog(fragment, fragment.getTag(), null, gen.getMsg(), gen.getCCPhone(), gen.getRC(), null, null, false, 4);
                    } else {
                        if ((gen.getCCPhone() != null) && !"".equals(gen.getCCPhone())) {
                            // runOnUiThread posts the dialog to the main thread, or runs it at
                            // once when the call is already on that thread.
                            App.getRegisteredActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Inside the code-34 branch getRC() is 34, so none of 13, 19
                                    // or 20 match and dialogType stays 0.
                                    int dialogType = 0;
                                    if (gen.getRC() == 13) {
                                        dialogType = 13;
                                    } else if (gen.getRC() == 19) {
                                        dialogType = 19;
                                    } else if (gen.getRC() == 20) {
                                        dialogType = 20;
                                    }
                                    DialogManager.getInstance().showMessage(null, gen.getMsg(), gen.getCCPhone(), dialogType);
                                }
                            });
                        } else {
                            App.getRegisteredActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DialogManager.getInstance().showToast(gen.getMsg());
                                    // Here too the code is 34, so the code-9 event is not logged.
                                    if(gen.getRC() == 9) {
                                        EventTracker.getInstance().logEvent(App.getAppContext().getString(R.string.analytics_category_app_indentification),
                                                App.getAppContext().getString(R.string.analytics_action_error_message),
                                                App.getAppContext().getString(R.string.analytics_label_temporarily_cannot_enter));
                                    }
                                }
                            });
                        }
                    }
                }  else if (gen.getRC() == 25) {
                    // Code 25 shows a dialog with a single OK button labelled with the
                    // back_to_auth string.
                    FailWithApproveDialog.showWithOkButton(fragment.getFragmentManager(), fragment.getTag(), null, gen.getMsg(), null, gen.getRC(), App.getRegisteredActivity().getString(R.string.back_to_auth));
                } else if (gen.getRC() == 11) {
                    // Code 11 shows two buttons, ok and recover_detail, with type 1, and logs the
                    // wrong-password event.
                    FailWithApproveDialog.showDialog(fragment, fragment.getTag(), null, gen.getMsg(), gen.getCCPhone(), gen.getRC(),
                            App.getRegisteredActivity().getString(R.string.ok), App.getRegisteredActivity().getString(R.string.recover_detail), false, 1);
                    EventTracker.getInstance().logEvent(App.getAppContext().getString(R.string.analytics_category_app_indentification),
                            App.getAppContext().getString(R.string.analytics_action_error_message),
                            App.getAppContext().getString(R.string.analytics_label_popup_wrong_password));
                } else if (gen.getRC() == 30) {
                    // Code 30 shows one continue button with type 2.
                    FailWithApproveDialog.showDialog(fragment, fragment.getTag(), null, gen.getMsg(), gen.getCCPhone(), gen.getRC(), App.getRegisteredActivity().getString(R.string.continue_btn), null, false, 2);
                } else if(gen.getRC() == 60) {
                    // Code 60 logs its event before the toast; the code-9 check inside the
                    // Runnable cannot match because the code is 60.
                    EventTracker.getInstance().logEvent(App.getAppContext().getString(R.string.analytics_category_register_for_mobile_payment_new),
                            App.getAppContext().getString(R.string.analytics_action_error_message),
                            App.getAppContext().getString(R.string.analytics_label_your_account_no_mc_card_popup));
                    App.getRegisteredActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            DialogManager.getInstance().showToast(gen.getMsg());
                            if(gen.getRC() == 9) {
                                EventTracker.getInstance().logEvent(App.getAppContext().getString(R.string.analytics_category_app_indentification),
                                        App.getAppContext().getString(R.string.analytics_action_error_message),
                                        App.getAppContext().getString(R.string.analytics_label_temporarily_cannot_enter));
                            }
                        }
                    });
                } else if ((gen.getCCPhone() != null) && !"".equals(gen.getCCPhone())) {
                    // Remaining codes with a non-empty phone show the message dialog, with type
                    // 13, 19 or 20 when the code equals that number and 0 otherwise. Example: code
                    // 19 with a phone gives type 19, while code 19 without a phone gives a toast.
                    App.getRegisteredActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            int dialogType = 0;
                            if (gen.getRC() == 13) {
                                dialogType = 13;
                            } else if (gen.getRC() == 19) {
                                dialogType = 19;
                            } else if (gen.getRC() == 20) {
                                dialogType = 20;
                            }
                            DialogManager.getInstance().showMessage(null, gen.getMsg(), gen.getCCPhone(), dialogType);
                        }
                    });
                } else {
                    App.getRegisteredActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Without a phone only a toast is shown; code 9 also logs the
                            // temporarily_cannot_enter event.
                            DialogManager.getInstance().showToast(gen.getMsg());
                            if(gen.getRC() == 9) {
                                EventTracker.getInstance().logEvent(App.getAppContext().getString(R.string.analytics_category_app_indentification),
                                        App.getAppContext().getString(R.string.analytics_action_error_message),
                                        App.getAppContext().getString(R.string.analytics_label_temporarily_cannot_enter));
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Continues after a successful login. A pending external launch takes precedence; otherwise
     * the password change, required agreements, content refresh, fingerprint offer or home page
     * follow in that order. The first-launch step at the end runs on every path.
     */
    public void handleLoginSuccessContinue(BaseFragment2 fragment, DO305 response) {
        App.logDebug("update305SuccessContinue");
        Log.d("pushTest", "10");

        Activity currentActivity = App.getRegisteredActivity();

        if (InterceptorService.isInitiatedExternally()) {
            // A null registered activity casts to null, and each branch below checks for it before
            // use.
            MainActivity mainActivity = (MainActivity) currentActivity;
            PushObject interceptorPush = InterceptorService.getPushObject();
            SsoObject interceptorSSO = InterceptorService.getSsoObject();
            if (InterceptorService.isInitiatedByPush() && mainActivity != null) {
                mainActivity.dispatchPushAction(interceptorPush.getActionId(), interceptorPush.getExtraData(), interceptorPush.getTag());
            } else if (interceptorSSO != null && InterceptorService.isInitiatedByScheme() && mainActivity != null) {
                if (interceptorSSO.getScreen() == 100) {
                    App.logDebug("ssoObject.getSsoUrl() " + interceptorSSO.getSsourl());
                    SsoObject.ExtraData data = new SsoObject.ExtraData();
                    data.setScroll(interceptorSSO.getSsourl());
                    mainActivity.dispatchPushAction(interceptorSSO.getScreen(), data, "broadcast_action_click_push_main_new");
                } else if (interceptorSSO.getScreen() == 107 && 
                        interceptorSSO.getSsourl() != null && 
                        !interceptorSSO.getSsourl().contains("application-navigation") && 
                        !interceptorSSO.getSsourl().contains("leumicardch://?screen=107")) {
                    // Screen 107 with a URL containing neither checked substring stores it in
                    // MainActivity.deepLinkUri before dispatch; otherwise it takes the general
                    // branch below.
                    MainActivity.deepLinkUri = interceptorSSO.getSsourl();
                    mainActivity.dispatchPushAction(interceptorSSO.getScreen(), interceptorSSO.getExtraDataObject(), "broadcast_action_click_push_main_new");
                } else {
                    if (interceptorSSO.getScreen() == 311) {
                        MainActivity.deepLinkSource = interceptorSSO.getSsourl(); // Save the ssourl as source
                    }
                    if (interceptorSSO.getScreen() == 1239) {
                        // Screen 1239 stores the link's process and data in MainActivity's title
                        // and subtitle fields before dispatch.
                        MainActivity.lastTitleText = interceptorSSO.getProcess();
                        MainActivity.lastSubtitle =  interceptorSSO.getData();
                    }
                    mainActivity.dispatchPushAction(interceptorSSO.getScreen(), interceptorSSO.getExtraDataObject(), "broadcast_action_click_push_main_new");
                }
            } else {
                if (mainActivity != null) {
                    // Neither a push nor a scheme link with a link object: the activity goes home,
                    // deferred.
                    mainActivity.navigateToScreenDeferred(MainActivity.Screen.HOME_PAGE);
                }
            }
            // Cleared after whichever branch ran, so the external launch is handled once.
            InterceptorService.clearInitiator();
        } else {
            // Normal login: a change-password answer wins, then agreements that include id 1 or 2.
            if ((response.getUserInfo() != null) && response.getUserInfo().isChangePass() ) {
                LoadingIndicator.dismiss();
                NewPasswordPopup.showPopup(fragment.getFragmentManager(), fragment.getTag());
            } else {
                if ((response.getAgreements() != null) && (response.getAgreements().size() > 0) && hasRequiredAgreement(response.getAgreements()) ) {
                    LoadingIndicator.dismiss();
                    TakanonChangesAgreeDialog.show(fragment.getFragmentManager(), fragment.getTag(), response.getAgreements());
                } else {
                    // A BaseFragment refreshes its own content and the indicator is not dismissed
                    // here; other fragments dismiss it.
                    if(fragment instanceof BaseFragment) {
                        fragment.refreshContent();
                    } else {
                        LoadingIndicator.dismiss();
                        // Outside the profile screen, the fingerprint offer opens at most three
                        // times: the counter is read before incrementTouchIdCount, so 0, 1 and 2
                        // open the offer and 3 goes home. It also needs an active session,
                        // biometrics off and not a first launch. Inside the profile screen the
                        // whole back stack is popped.
                        if (!fragment.getParentFragment().getTag().equals(DrillDownFragment.ScreenType.PROFILE_MAIN.name())) {
                            if ((DataSecure.getInstance().getIntPref(AppConfig.TOUCH_ID_COUNT_KEY) < 3) && AppUtils.isSessionActive() &&
                                    !AppSession.getInstance().isBiometric() && !AppSession.getInstance().isFirstLaunch()) {
                                incrementTouchIdCount();
                                Bundle params = new Bundle();
                                params.putBoolean(TouchIdAddFragment.OFFER_REGISTRATION_TO_TOUCH_ID_KEY, true);
                                fragment.openFragment(DrillDownFragment.ScreenType.TOCHE_ID_ADD, params);
                                // The screen is tracked only while the fragment is still active
                                // after opening the offer.
                                if(fragment.isActive()) {
                                    EventTracker.getInstance().trackScreen(fragment.getString(R.string.analytics_screen_analytics_screen_touch_encouraging));
                                }
                            } else {
                                if(currentActivity instanceof MainActivity) {
                                    ((MainActivity) currentActivity).navigateToScreenDeferred(MainActivity.Screen.HOME_PAGE);
                                }
                            }
                        } else {
                            fragment.popBackStackAll();
                        }
                    }
                }
            }
        }

        // On first launch the biometric reset flag is cleared and the bottom navigation is set to
        // HOME_PAGE, whichever branch ran above.
        if(AppSession.getInstance().isFirstLaunch()) {
            AppSession.getInstance().setBiometricResetFlag(false);
            BottomNavigationFragment.setCurrentScreen(MainActivity.Screen.HOME_PAGE);
        }
    }


    /**
     * Code 14 shows a simple dialog with title and message. Otherwise a non-empty message shows a
     * dialog with title and message, and an empty or null message a toast of the title alone.
     */
    public void handleInterface335Response(final BaseFragment2 fragment, final Interface335Response.Gen gen) {
        if(gen.getCode() == 14) {
            FailWithApproveDialog.showSimple(fragment.getFragmentManager(), fragment.getTag(), null, gen.getTitle(), gen.getMsg(), gen.getCode());
        } else if ((gen.getMsg() != null) && !"".equals(gen.getMsg())) {
            App.getRegisteredActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DialogManager.getInstance().showMessage(null, gen.getTitle(), gen.getMsg(), 0);
                }
            });
        } else {
            App.getRegisteredActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DialogManager.getInstance().showToast(gen.getTitle());
                }
            });
        }
    }


    /**
     * Same shape as handleInterface335Response, with the code read from getRc and the customer
     * phone as second text: code 14 passes the phone to the simple dialog, a non-empty phone shows
     * the message dialog with type 0, anything else a toast.
     */
    public void handleInterface701Response(final BaseFragment2 fragment, final Interface701Response.Gen gen) {
        if(gen.getRc() == 14) {
            FailWithApproveDialog.showSimple(fragment.getFragmentManager(), fragment.getTag(), null, gen.getMsg(), gen.getCCPhone(), gen.getRc());
        } else if ((gen.getCCPhone() != null) && !"".equals(gen.getCCPhone())) {
            App.getRegisteredActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DialogManager.getInstance().showMessage(null, gen.getMsg(), gen.getCCPhone(), 0);
                }
            });
        } else {
            App.getRegisteredActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DialogManager.getInstance().showToast(gen.getMsg());
                }
            });
        }
    }

    /**
     * Opens the agreement screen for the first agreement with id 1, 2 or 3, wrapped in a
     * one-element list; the break ignores later matches, and no match opens nothing.
     */
    public void openTakanonAgreement(BaseFragment2 fragment, List<DLAgr> agreements) {
        for (DLAgr agreement : agreements) {
            if (agreement.getId() == 1 || agreement.getId() == 2 || agreement.getId() == 3) {
                ArrayList<DLAgr> list = new ArrayList<>();
                list.add(agreement);
                Bundle bundle = new Bundle();
                bundle.putSerializable(TakanonChangesAgreeFragment.termsKey, list);
                fragment.openFragment(DrillDownFragment.ScreenType.TAKANON_CHANGES_AGREE, bundle);
                break;
            }
        }
    }

    /**
     * Same selection as openTakanonAgreement, and also passes forceLogoutFlag under startAppKey.
     */
    public void openTakanonAgreementWithFlag(BaseFragment2 fragment, List<DLAgr> agreements, boolean forceLogoutFlag) {
        for (DLAgr agreement : agreements) {
            if (agreement.getId() == 1 || agreement.getId() == 2 || agreement.getId() == 3) {
                ArrayList<DLAgr> list = new ArrayList<>();
                list.add(agreement);
                Bundle bundle = new Bundle();
                bundle.putSerializable(TakanonChangesAgreeFragment.termsKey, list);
                bundle.putBoolean(TakanonChangesAgreeFragment.startAppKey, forceLogoutFlag);
                fragment.openFragment(DrillDownFragment.ScreenType.TAKANON_CHANGES_AGREE, bundle);
                break;
            }
        }
    }

    /**
     * Wipes stored identity and counters: user name, login and failed-attempt counts, device
     * token, the IS_GLAT_VERSION_FIRST_TIME flag and fingerprint data.
     */
    public void clearSessionData(MainActivity mainActivity) {
        String lastUserName = DataSecure.getInstance().getStringPref(AppConfig.USER_NAME_KEY);
        DataSecure.getInstance().putStringPref(AppConfig.USER_NAME_KEY, "");
        // The fingerprint string and device IMEI are kept while site registration is enabled.
        if(!SiteRegistration.getInstance().isEnabled()) {
            DataSecure.saveFingerprint("");
            DataSecure.getInstance().putStringPref("DeviceIMEI", "");
        }
        DataSecure.getInstance().putIntPref(AppConfig.LOGIN_COUNT_KEY, 0);
        DataSecure.getInstance().putIntPref(AppConfig.FAILED_ATTEMPTS_KEY, 0);
        DataSecure.getInstance().putStringPref(AppConfig.DEVICE_TOKEN_KEY, "");
        DataSecure.getInstance().putBooleanPref("IS_GLAT_VERSION_FIRST_TIME", false);
        FingerprintHelper.getInstance().disableAndClear();
    }

    /**
     * Does nothing when there is no session object.
     */
    public void resetCurrentState() {
        if (AppSession.getInstance() == null) {
            return;
        }
        AppSession.getInstance().setScreenMode(AccountEvent.Non);
        AppSession.getInstance().setFlowStep(FlowStep.Non);
        AppSession.getInstance().setCardStatus(AnalyticsEvent.Non);
        AppSession.getInstance().setUserLevel(ProfileEventType.Non);
        AppSession.getInstance().setFlowStage(FlowStage.Non);
    }

    /**
     * Lets handleLoginSuccessContinue make the fingerprint offer three more times.
     */
    public void resetTouchIdCount() {
        DataSecure.getInstance().putIntPref(AppConfig.TOUCH_ID_COUNT_KEY, 0);
    }

    /**
     * Keeps cards whose block code is a space, G or Y, or P with an expiry date, and which also
     * have the holder flag and a non-empty expiry date. Example: block G, holder, expiry set is
     * kept; block G with an empty expiry is dropped, as is a null block code. A null list gives an
     * empty list.
     */
    public List<DO305.DLCards> filterActiveCards(List<DO305.DLCards> cards, ServiceType serviceType) {
        List<DO305.DLCards> returnList = new ArrayList<>();
        if(cards != null) {
            for (DO305.DLCards card : cards) {
                if((card.getBlockCode() != null) &&
                        ((" ".equals(card.getBlockCode())) ||
                                ("G".equals(card.getBlockCode())) ||
                                ("Y".equals(card.getBlockCode())) ||
                                (("P".equals(card.getBlockCode())) && (card.getExpDate() != null) && !"".equals(card.getExpDate()))) ) {
                    if(card.isRegHolder() && (card.getExpDate() != null) && !"".equals(card.getExpDate())) {
                        returnList.add(card);
                    }
                }
            }
        }
        return returnList;
    }

    /**
     * Only the holder flag counts here; block code and expiry are ignored. A null list gives an
     * empty list.
     */
    public List<DO305.DLCards> filterEnabledCards(List<DO305.DLCards> cards) {
        List<DO305.DLCards> returnList = new ArrayList<>();
        if(cards != null) {
            for (DO305.DLCards card : cards) {
                if(card.isRegHolder()) {
                    returnList.add(card);
                }
            }
        }
        return returnList;
    }

    /**
     * Returns the index of the first qualifying card whose defaults list contains the service
     * value. A card qualifies by the block-code test of filterActiveCards plus the holder flag,
     * without the expiry check for non-P codes. A null card list gives -1.
     */
    public int findCardIdForValue(ServiceType serviceType) {
        int recordsCount = 0;
        List<DO305.DLCards> cards = AppSession.getInstance().getCards();
        if(cards != null) {
            for(DO305.DLCards card:cards) {
                if((card.getBlockCode() != null) &&
                        ((" ".equals(card.getBlockCode())) ||
                                ("G".equals(card.getBlockCode())) ||
                                ("Y".equals(card.getBlockCode())) ||
                                (("P".equals(card.getBlockCode())) && (card.getExpDate() != null) && !"".equals(card.getExpDate()))) ) {
                    if(card.isRegHolder()) {
                        // Counted before the defaults test, so the count matters only when no card
                        // matched. Example: two qualifying cards, neither holding the value, give
                        // -1; a single qualifying card without it gives 0.
                        recordsCount ++;
                        if((card.getProgDefaults() != null)) {
                            String[] instances = card.getProgDefaults().split(",");
                            if(containsValue(instances, serviceType.getValue())) {
                                return card.getIndex();
                            }
                        }
                    }
                }
            }
        }
        if(recordsCount ==1 ) {
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * Null defaults give false. Otherwise the list is split on commas and compared exactly, so an
     * entry " S" with a space does not match "S".
     */
    public boolean cardContainsValue(DO305.DLCards card, ServiceType serviceType) {
        if((card.getProgDefaults() != null)) {
            String[] instances = card.getProgDefaults().split(",");
            return containsValue(instances, serviceType.getValue());
        } else {
            return false;
        }
    }

    /**
     * With a stored user name: a global error toast on HOME_PAGE, otherwise a deferred move home.
     * Without one: the login screen, opened inside the fragment when it is a BaseFragment after
     * registering it with CurrentFragmentHolder, and by the main activity otherwise.
     */
    public void handleSessionRedirect(BaseFragment2 fragment) {
        if(!"".equals(DataSecure.getInstance().getStringPref(AppConfig.USER_NAME_KEY))) {
            if((App.getRegisteredActivity() instanceof MainActivity) && ((MainActivity)App.getRegisteredActivity()).getCurrentFragmentTag().equals(MainActivity.Screen.HOME_PAGE.name())) {
                if(DialogManager.getInstance() != null) {
                    DialogManager.getInstance().showToast(App.getRegisteredActivity().getString(R.string.hce_global_error));
                }
            } else {
                if (App.getRegisteredActivity() instanceof MainActivity) {
                    ((MainActivity) App.getRegisteredActivity()).navigateToScreenDeferred(MainActivity.Screen.HOME_PAGE);
                }
            }
        } else {

            if(fragment == null) {
                if(App.getRegisteredActivity() instanceof MainActivity) {
                    ((MainActivity)App.getRegisteredActivity()).navigateToScreenDeferred(MainActivity.Screen.LOGIN_USERNAME_PASSWORD);
                }
            } else {
                if((fragment != null) && fragment instanceof  BaseFragment) {
                    CurrentFragmentHolder.getInstance().setFragment((BaseFragment)fragment);
                    fragment.openFragment(DrillDownFragment.ScreenType.LOGIN_USERNAME_PASSWORD, null);

                } else {
                    if(App.getRegisteredActivity() instanceof MainActivity) {
                        ((MainActivity)App.getRegisteredActivity()).navigateToScreenDeferred(MainActivity.Screen.LOGIN_USERNAME_PASSWORD);
                    }
                }
            }

        }
    }

    /**
     * Clears user level, generic flag and current page; the toast's text is read from the
     * registered activity.
     */
    public void onSessionTimeout(boolean showMessage) {
        AppSession.getInstance().setUserLevel(ProfileEventType.Non);
        AppSession.getInstance().setGenericFlag(false);
        AppSession.getInstance().setCurrentPage(-1);
        if(showMessage) {
            DialogManager.getInstance().showToast(App.getRegisteredActivity().getString(R.string.session_timeout_msg));
        }
    }

    /**
     * Sends the user to log in in a way that depends on whether a user name is stored and which
     * screen is showing. Without a user name, the user name and password screen opens.
     */
    public void redirectToLogin() {
        if(!"".equals(DataSecure.getInstance().getStringPref(AppConfig.USER_NAME_KEY))) {
            if((App.getRegisteredActivity() instanceof MainActivity) && ((MainActivity)App.getRegisteredActivity()).getCurrentFragmentTag() != null && !"".equals(((MainActivity)App.getRegisteredActivity()).getCurrentFragmentTag()) &&
                    !MainActivity.Screen.HOME_PAGE.name().equals(((MainActivity)App.getRegisteredActivity()).getCurrentFragmentTag())) {
                if(((MainActivity)App.getRegisteredActivity()).getMainFragment() != null) {
                    // Off the home page, the fragment in the drill-down container handles relogin
                    // itself when it is a BaseFragment; otherwise LOGIN_PASSWORD opens.
                    Fragment frg = ((MainActivity)App.getRegisteredActivity()).getMainFragment().getChildFragmentManager().findFragmentById(R.id.drill_down_container);
                    if((frg != null) && (frg instanceof BaseFragment )){
                        ((BaseFragment)frg).handleRelogin();
                    } else {
                        LoadingIndicator.dismiss();
                        ((MainActivity)App.getRegisteredActivity()).navigateToScreenDeferred(MainActivity.Screen.LOGIN_PASSWORD);
                    }
                } else {
                    if(App.getRegisteredActivity() instanceof MainActivity) {
                        Bundle bundle = new Bundle();
                        // HOME_PAGE opens again with LOGIN_POPUP_INTERCEPTOR set to true in the
                        // bundle.
                        bundle.putBoolean("LOGIN_POPUP_INTERCEPTOR", true);
                        ((MainActivity)App.getRegisteredActivity()).navigateTo(MainActivity.Screen.HOME_PAGE ,bundle);
                    } else {
                        LoadingIndicator.dismiss();
                        ((MainActivity)App.getRegisteredActivity()).navigateToScreenDeferred(MainActivity.Screen.LOGIN_PASSWORD);
                    }
                }

            } else {
                if (App.getRegisteredActivity() instanceof MainActivity) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("LOGIN_POPUP_INTERCEPTOR", true);
                    ((MainActivity)App.getRegisteredActivity()).navigateTo(MainActivity.Screen.HOME_PAGE ,bundle);
                }
            }
        } else {
            LoadingIndicator.dismiss();
            if (App.getRegisteredActivity() instanceof MainActivity) {
                ((MainActivity)App.getRegisteredActivity()).navigateToScreenDeferred(MainActivity.Screen.LOGIN_USERNAME_PASSWORD);
            }
        }
    }

    /**
     * Stores a successful login in AppSession and DataSecure and loads card images.
     * saveAppVersionCode runs first, so the installed version is recorded on the first successful
     * login.
     */
    public boolean saveLoginData(DO305 response, BaseFragment2 fragment) {
        if(response == null) {
            return false;
        }
        saveAppVersionCode();
        // The session report runs only when the answer asks for it.
        if((response.getUserInfo() != null) && response.getUserInfo().isReportRequired()) {
            SessionReporter.getInstance().report();
        }
        // Account info and cards are applied before the Gen check, so they are stored even when
        // the answer has no Gen.
        AppSession.getInstance().applyAccountInfo(response);
        AppSession.getInstance().setCards(response.getCards(), true);
        if(response.Gen == null) {
            return false;
        }
        DO305.Gen gen = response.getUserInfo();
        // Empty or null values never overwrite stored ones: user name, guid and mobile number are
        // each written only when non-empty.
        if((gen.getUserName() != null) && !"".equals(gen.getUserName())) {
            DataSecure.getInstance().putStringPref(AppConfig.USER_NAME_KEY, gen.getUserName());
        }
        if((response.Gen.getNewSId() != null) && !"".equals(response.Gen.getNewSId())) {
            DataSecure.getInstance().setGuid(response.Gen.getNewSId());
        }
        // The current page gets the user count from Gen; loadApplication and onSessionTimeout set
        // -1 there instead.
        AppSession.getInstance().setCurrentPage(response.Gen.getUserCount());
        if(response.getSettings() != null) {
            AppSession.getInstance().setAccountDetails(response.getSettings());
        }
        // Both names must be non-empty for either to be stored, so a first name on its own is not
        // saved.
        if((response.Gen.getFirstName() != null) && !"".equals(response.Gen.getFirstName()) && (response.Gen.getLastName() != null) && !"".equals(response.Gen.getLastName())) {
            DataSecure.getInstance().putStringPref(AppConfig.FIRST_NAME_KEY, gen.getFirstName());
            DataSecure.getInstance().putStringPref(AppConfig.LAST_NAME_KEY, gen.getLastName());
        }
        if((response.getUserInfo() != null) && (response.getUserInfo().getMobNum() != null) && !"".equals(response.getUserInfo().getMobNum())) {
            DataSecure.getInstance().putStringPref(AppConfig.MOBILE_NUMBER_KEY, gen.getMobNum());
        }

        if(response.getCards() != null) {
            AssetManager2.getInstance().loadCardImages(response);
            App.logMemoryUsage("ImageCoordinator");
        }
        return false;
    }

    /**
     * Makes the same stores as saveLoginData without the report step, without storing cards and
     * without the Gen check; a null getUserInfo() makes the user name read throw
     * NullPointerException.
     */
    public void saveGenData(DO305 response) {
        if(response == null) {
            return;
        }
        saveAppVersionCode();
        DO305.Gen gen;

        AppSession.getInstance().applyAccountInfo(response);

        gen = response.getUserInfo();
        if((gen.getUserName() != null) && !"".equals(gen.getUserName())) {
            DataSecure.getInstance().putStringPref(AppConfig.USER_NAME_KEY, gen.getUserName());
        }
        if((response.Gen.getNewSId() != null) && !"".equals(response.Gen.getNewSId())) {
            DataSecure.getInstance().setGuid(response.Gen.getNewSId());
        }
        AppSession.getInstance().setCurrentPage(response.Gen.getUserCount());
        if(response.getSettings() != null) {
            AppSession.getInstance().setAccountDetails(response.getSettings());
        }
        if((response.Gen.getFirstName() != null) && !"".equals(response.Gen.getFirstName()) && (response.Gen.getLastName() != null) && !"".equals(response.Gen.getLastName())) {
            DataSecure.getInstance().putStringPref(AppConfig.FIRST_NAME_KEY, gen.getFirstName());
            DataSecure.getInstance().putStringPref(AppConfig.LAST_NAME_KEY, gen.getLastName());
        }
        if((response.getUserInfo() != null) && (response.getUserInfo().getMobNum() != null) && !"".equals(response.getUserInfo().getMobNum())) {
            DataSecure.getInstance().putStringPref(AppConfig.MOBILE_NUMBER_KEY, gen.getMobNum());
        }

        if(response.getCards() != null) {
            AssetManager2.getInstance().loadCardImages(response);
            App.logMemoryUsage("ImageCoordinator");
        }
    }


    /**
     * Exact, case-sensitive match against each element. An empty array gives false, and a null
     * value gives false because String.equals(null) is false.
     */
    public boolean containsValue(String[] list, String value) {
        for(String item : list) {
            if(item.equals(value)) {
                return true;
            }
        }
        return false;
    }
}
