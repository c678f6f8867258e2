package com.elvevo.app.global_network.LoginGlobalApi;

import android.os.Bundle;

import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.login.quick_enterance_validation_otp.QuickEntranceValidationOtpFragment;
import com.elvevo.app.models.requests.Interface305Request;
import com.elvevo.app.models.requests.Interface373Request;
import com.elvevo.app.models.response.DLAgr;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.Interface305Response;
import com.elvevo.app.models.response.Interface373Response;
import com.elvevo.app.utils.DataSecure;
import com.raltevo.android.vhbuildertools.Qf.c;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.biometric.SecureSessionManager;
import com.raltevo.android.vhbuildertools.config.AppConfig;
import com.raltevo.android.vhbuildertools.login.LoginPasswordListener;
import com.raltevo.android.vhbuildertools.loginflow.NavigationManager;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;

import java.util.List;

/**
 * The logins a screen starts outside the login screens, sent as the login interface (305) through
 * the generic request module like the other requests of the app; the screen that started one is
 * the error listener of its requests and is told the answer.
 * <ul>
 * <li>checkSession: the session check a screen runs before a protected action (interface 373 with
 * the action's process name, through the screen's own request module); the answer comes back to
 * the screen (onSessionChecked): without a session the user logs in first, with one the screen continues in
 * continueAfterLogin.</li>
 * <li>login: a login with a user name and password the screen already has (the profile's account
 * switch).</li>
 * <li>startLogin: the global login for a process: the session check (373) first; with a session
 * the screen goes on with its action (continueAfterLogin), without one the login popup asks for the password
 * and the login follows.</li>
 * </ul>
 */
public class LoginGlobalNetworkApi {

    /**
     * Told the answer of a login this class sent, before the app applies it.
     */
    public interface LoginAnswerListener {
        void onLoginAnswer(DO305 response);
    }

    /**
     * A screen that logs in with a known user name and password (login): it is told the answer
     * (onLoginAnswer) and, when the user must first accept changed agreements, gets them (onAgreementsToAccept) instead of the
     * app's routing after the login.
     */
    public interface LoginListener extends LoginAnswerListener {
        void onAgreementsToAccept(List<DLAgr> agreements, boolean forLogin);
    }

    /**
     * A screen that runs the global login (startLogin).
     */
    public interface GlobalLoginListener extends LoginAnswerListener {
        /**
         * The screen's own entry to the global login: it shows the loader and calls startLogin.
         */
        void startGlobalLogin();

        /**
         * The login continues on another screen (the SMS code or the identification screen):
         * the screen refreshes once it is shown again.
         */
        void onLoginContinuesElsewhere();
    }

    private static LoginGlobalNetworkApi instance;

    /**
     * The request module of these logins (GENERIC_MODULE), registered once for the process.
     */
    private final GenericResponseCache requests = new GenericResponseCache("LoginGlobalNetworkApi");

    public static synchronized LoginGlobalNetworkApi getInstance() {
        if (instance == null) {
            instance = new LoginGlobalNetworkApi();
        }
        return instance;
    }

    public void checkSession(c screen, String process) {
        screen.checkSession(process);
    }

    /**
     * Logs in as userName. The flags are those of the login screen's requestUserDetails: source is
     * sent as the user id type, isDcFromBenefit is not sent (as there); switchUser marks a login
     * that replaces the current user. With keepLoggedIn the password stays in the session after a
     * successful login (the payload the biometric entry stores). The answer goes to the listener
     * (onLoginAnswer), then the agreements to accept (onAgreementsToAccept) or else the app's login routing for the screen.
     */
    public void login(final c screen, final LoginListener listener, final boolean keepLoggedIn, String userName,
                      final String password, int source, boolean isIdFromBenefit, boolean isDcFromBenefit,
                      boolean cardTypePrivate, boolean shouldUpdateSecurityQuestion, boolean switchUser) {
        requests.sendRequest(new Interface305Request(userName, password, source, isIdFromBenefit, cardTypePrivate,
                        shouldUpdateSecurityQuestion, switchUser), InterfaceId.INTERFACE_305, Interface305Response.class,
                new GenericResponseCache.GenericResultCallback<Interface305Response>() {
                    @Override
                    public void onResult(Interface305Response response, InterfaceId interfaceId) {
                        DO305 data = response.getData();
                        listener.onLoginAnswer(data);
                        boolean success = data.getUserInfo() != null
                                && data.getUserInfo().getStatus() == ResponseStatus.SUCCESS.getValue();
                        if (success && keepLoggedIn) {
                            SecureSessionManager.getInstance().setPayload(password);
                        }
                        if (success && data.getAgreements() != null && !data.getAgreements().isEmpty()) {
                            LoadingIndicator.dismiss();
                            NavigationManager.getInstance().saveLoginData(data, screen);
                            listener.onAgreementsToAccept(data.getAgreements(), true);
                        } else {
                            NavigationManager.getInstance().handleLoginResult(screen, data);
                        }
                    }
                }, screen);
    }

    /**
     * The global login before the screen's process (the caller shows the loader): the session
     * check (373) for the process first. With a session the screen goes on with its action (continueAfterLogin);
     * without one the login popup asks for the password, as the screens' own login does
     * (Qf.c.openLogin): 222 the identification screen instead, 122 the fingerprint-stored
     * password without the SMS step, 522 with it.
     */
    public <S extends c & GlobalLoginListener> void startLogin(final S screen, String process) {
        requests.sendRequest(new Interface373Request(process), InterfaceId.INTERFACE_373, Interface373Response.class,
                new GenericResponseCache.GenericResultCallback<Interface373Response>() {
                    @Override
                    public void onResult(Interface373Response response, InterfaceId interfaceId) {
                        LoadingIndicator.dismiss();
                        if (response.getDO().getGen().isSession()) {
                            screen.continueAfterLogin();
                        } else {
                            askPassword(screen);
                        }
                    }
                }, screen);
    }

    private <S extends c & GlobalLoginListener> void askPassword(final S screen) {
        screen.getBaseActivity().showLoginPasswordPopup(new LoginPasswordListener() {
            @Override
            public void onPasswordResult(int id, String payload) {
                switch (id) {
                    case 222:
                        screen.onLoginContinuesElsewhere();
                        screen.openFragment(DrillDownFragment.ScreenType.QUICK_ENTEARNCE_ID, flowArgs(screen));
                        break;
                    case 122:
                        SecureSessionManager.getInstance().setPayloadWithFingerprint(payload, false);
                        sendGlobalLogin(screen, payload, false);
                        break;
                    case 522:
                        sendGlobalLogin(screen, payload, true);
                        break;
                }
            }
        }, true, true);
    }

    /**
     * The login (305) of the stored user with the entered password. The screen is told the
     * answer (onLoginAnswer); a successful one is kept (saveGenData) and continues on the SMS code screen
     * (which continues the screen by its tag) or at once (continueAfterLogin); a failed one gets the app's login
     * failure handling (messages and dialogs for the screen).
     */
    private <S extends c & GlobalLoginListener> void sendGlobalLogin(final S screen, String payload, final boolean smsRequired) {
        LoadingIndicator.show(screen.getActivity());
        String guid = DataSecure.getInstance().getStringPref(AppConfig.GUID_KEY);
        requests.sendRequest(new Interface305Request(guid, payload, 0, smsRequired, false, false), InterfaceId.INTERFACE_305,
                Interface305Response.class, new GenericResponseCache.GenericResultCallback<Interface305Response>() {
                    @Override
                    public void onResult(Interface305Response response, InterfaceId interfaceId) {
                        LoadingIndicator.dismiss();
                        DO305 data = response.getData();
                        screen.onLoginAnswer(data);
                        if (data.getUserInfo() != null && data.getUserInfo().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                            NavigationManager.getExistingInstance().saveGenData(data);
                            if (smsRequired) {
                                screen.onLoginContinuesElsewhere();
                                screen.openFragment(DrillDownFragment.ScreenType.QUICK_ENTRANCE_VALIDATION_OTP, flowArgs(screen));
                            } else {
                                screen.continueAfterLogin();
                            }
                        } else {
                            NavigationManager.getInstance().handleLoginResult(screen, data);
                        }
                    }
                }, screen);
    }

    private static Bundle flowArgs(c screen) {
        Bundle args = new Bundle();
        args.putString(QuickEntranceValidationOtpFragment.ENTRANCE_FLOW_KEY, screen.getTag());
        return args;
    }
}
