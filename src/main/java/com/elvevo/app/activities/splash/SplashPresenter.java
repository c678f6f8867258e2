package com.elvevo.app.activities.splash;

import com.raltevo.android.vhbuildertools.Sf.b;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.elvevo.app.activities.interceptor.InterceptorService;
import com.elvevo.app.models.app.SsoObject;
import com.elvevo.app.models.requests.Interface300Request;
import com.elvevo.app.models.requests.Interface467Request;
import com.elvevo.app.models.requests.Interface521Request;
import com.elvevo.app.models.requests.Interface605Request;
import com.elvevo.app.models.requests.Interface637Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface300Response;
import com.elvevo.app.models.response.Interface467Response;
import com.elvevo.app.models.response.Interface521Response;
import com.elvevo.app.models.response.Interface605Response;
import com.elvevo.app.models.response.Interface637Response;

/**
 * Presenter of the splash. It sends the app configuration (300) and, when the app was opened from
 * a maxpay link, the link's own interface (467, 605, 637 or 521), and hands the answers to the
 * SplashView. Answers that arrive while the view is away are held and delivered by replayPendingResponses(false).
 */
public class SplashPresenter extends b {

    public interface SplashView extends b.b_2 {
        void onConfigComplete();

        void onInterface467Response(Interface467Response response);

        void onInterface605Response(Interface605Response response);

        void onInterface637Response(Interface637Response response);

        void onInterface521Response(Interface521Response response);

        void onResponseError(BaseResponse.CR result);

        void showUnavailableScreen();

        void onEmptyCallback();
    }

    private String appVersion;
    private String crashReport;
    private Interface300Response pendingInterface300Response;
    private Interface467Response pendingInterface467Response;
    private Interface605Response pendingInterface605Response;
    private Interface637Response pendingInterface637Response;
    private Interface521Response pendingInterface521Response;
    private boolean pendingUnavailable;

    public SplashPresenter(String tag) {
        super(tag);
    }

    @Override
    public ScreenFactory.Screen getScreen() {
        return ScreenFactory.Screen.SPLASH;
    }

    @Override
    protected SplashRequests createRequestModule() {
        return new SplashRequests(this);
    }

    protected SplashRequests requests() {
        return (SplashRequests) getRequestModule();
    }

    protected SplashView view() {
        return (SplashView) getAttachedView();
    }

    @Override
    protected void replayPendingResponses(boolean isPaused) {
        if (isPaused) {
            return;
        }
        if (pendingUnavailable) {
            pendingUnavailable = false;
            showUnavailable();
        }
        if (pendingInterface300Response != null) {
            Interface300Response response = pendingInterface300Response;
            pendingInterface300Response = null;
            handleInterface300Response(response);
        }
        if (pendingInterface467Response != null) {
            Interface467Response response = pendingInterface467Response;
            pendingInterface467Response = null;
            handleInterface467Response(response);
        }
        if (pendingInterface605Response != null) {
            Interface605Response response = pendingInterface605Response;
            pendingInterface605Response = null;
            handleInterface605Response(response);
        }
        if (pendingInterface637Response != null) {
            Interface637Response response = pendingInterface637Response;
            pendingInterface637Response = null;
            handleInterface637Response(response);
        }
        if (pendingInterface521Response != null) {
            Interface521Response response = pendingInterface521Response;
            pendingInterface521Response = null;
            handleInterface521Response(response);
        }
    }

    /**
     * Keeps the running version and the previous run's crash report for the configuration
     * request that checkVersion sends.
     */
    public void loadConfig(String appVersion, String crashReport) {
        this.appVersion = appVersion;
        this.crashReport = crashReport;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getCrashReport() {
        return crashReport;
    }

    /**
     * Sends the app configuration (300) for this version.
     */
    public void checkVersion(boolean isRelease, String appVersion, boolean isNupdate) {
        this.appVersion = appVersion;
        if (l()) {
            view().showLoading();
        }
        requests().requestInterface300(new Interface300Request(isRelease, appVersion, isNupdate));
    }

    public void handleInterface300Response(Interface300Response response) {
        if (!l()) {
            pendingInterface300Response = response;
            return;
        }
        if (response.isSystemError() || response.isRedirect()) {
            view().onResponseError(response.getResult());
            return;
        }
        AppSession.getInstance().setSplashResponse(response);
        // The account's services (ProfileData PIds, e.g. the device's fingerprint login), as
        // ComAdminOtpFragment keeps them with its home data: the start's routing reads them.
        if (response.getResponseData() != null && response.getResponseData().getProfileData() != null) {
            AppSession.getInstance().setAccountDetails(response.getResponseData().getProfileData());
        }
        // Opened from a maxpay link: the link's interface answers before MainActivity opens.
        SsoObject link = InterceptorService.getSsoObject();
        if (InterceptorService.isInitiatedByScheme() && link != null && link.getSchemetitle() != null
                && ("MaxPay".equals(link.getSchemetitle()) || "maxpay".equals(link.getSchemetitle()))) {
            sendPaymentLink(link);
        } else {
            view().onConfigComplete();
        }
    }

    /**
     * screen 4 with a token is the 3-D Secure confirmation (637); a guid is the payer recognition
     * (605); a token is the payment link (467); any other maxpay link asks 521.
     */
    private void sendPaymentLink(SsoObject link) {
        // MainActivity then opens the link's screen instead of the home page (NavigationManager).
        com.raltevo.android.vhbuildertools.config.AppConfig.isPaymentFlowActive = true;
        if (link.getScreen() == 4 && link.getToken() != null) {
            requests().requestInterface637(new Interface637Request(link.getToken()));
        } else if (link.getGuid() != null && !link.getGuid().isEmpty()) {
            // The recognition screen confirms the payer with this guid (464, AppSession.getGuid()).
            AppSession.getInstance().setLinkGuid(link.getGuid());
            requests().requestInterface605(new Interface605Request(link.getGuid()));
        } else if (link.getToken() != null && !link.getToken().isEmpty()) {
            // The payment screen pays the link with this token (468, AppSession.getGuid()).
            AppSession.getInstance().setLinkGuid(link.getToken());
            requests().requestInterface467(new Interface467Request(link.getToken(), false));
        } else {
            requests().requestInterface521(new Interface521Request());
        }
    }

    public void handleInterface467Response(Interface467Response response) {
        if (l()) {
            view().onInterface467Response(response);
        } else {
            pendingInterface467Response = response;
        }
    }

    public void handleInterface605Response(Interface605Response response) {
        if (l()) {
            view().onInterface605Response(response);
        } else {
            pendingInterface605Response = response;
        }
    }

    public void handleInterface637Response(Interface637Response response) {
        if (l()) {
            view().onInterface637Response(response);
        } else {
            pendingInterface637Response = response;
        }
    }

    public void handleInterface521Response(Interface521Response response) {
        if (l()) {
            view().onInterface521Response(response);
        } else {
            pendingInterface521Response = response;
        }
    }

    /**
     * The service did not answer: the splash shows the unavailable screen.
     */
    public void showUnavailable() {
        if (l()) {
            view().showUnavailableScreen();
        } else {
            pendingUnavailable = true;
        }
    }
}
