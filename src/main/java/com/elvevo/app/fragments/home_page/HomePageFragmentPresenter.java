/*
 * Drives the home screen's network traffic. Each load or request method may show loading when l()
 * returns true, builds a typed request, sometimes seeded with totals read from AppSession, and
 * hands it to the HomePagePresenter returned by getRequester. Replies come back into the matching
 * on...Response method, which writes shared state in AppSession and NavigationManager and tells
 * the attached MainView what to draw. The home, details and item handlers park their response in a
 * pending field when l() returns false. replayPendingResponses later feeds parked responses back
 * through those same handlers.
 */
package com.elvevo.app.fragments.home_page;

import com.raltevo.android.vhbuildertools.benefits.BenefitsCallback;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.loginflow.NavigationManager;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.homepage2.HomePagePresenter;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.requests.Interface111Request;
import com.elvevo.app.models.requests.Interface391Request;
import com.elvevo.app.models.requests.Interface434Request;
import com.elvevo.app.models.requests.Interface582Request;
import com.elvevo.app.models.requests.Interface604Request;
import com.elvevo.app.models.requests.Interface684Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO363;
import com.elvevo.app.models.response.Interface111Response;
import com.elvevo.app.models.response.Interface391Response;
import com.elvevo.app.models.response.Interface434Response;
import com.elvevo.app.models.response.Interface582Response;
import com.elvevo.app.models.response.Interface604Response;
import com.elvevo.app.models.response.Interface684Response;

public class HomePageFragmentPresenter extends com.raltevo.android.vhbuildertools.Sf.b {
    private String tag = getClass().getSimpleName();

    /**
     * A pending field holds a response that arrived while l() returned false, until
     * replayPendingResponses passes it to its handler and nulls the field. A newer response of the
     * same kind overwrites an older parked one, so only the latest is replayed.
     */
    private Interface391Response pendingHomeResponse;
    private Interface111Response pendingBalanceResponse;
    private Interface582Response pendingInterface582Response;
    private Interface434Response pendingDetailsResponse;
    private Interface604Response pendingItemResponse;
    /**
     * Set by loadLocationData and handed on with the balance data in onBalanceResponse. Each call
     * replaces it, so a reply goes out with the most recent caller's callback.
     */
    BenefitsCallback callback;
    /**
     * Holds the visibility last given to onVisibilityChanged, and onHomeResponse passes it to
     * showHomePage. It starts true, so a reload before any visibility change still shows loading
     * when l() returns true.
     */
    boolean active = true;

    public HomePageFragmentPresenter(String tag) {
        super(tag);
    }

    public void loadLocationData(int id,BenefitsCallback callback) {
        // Stored before the request goes out, so it is in place when the Interface111 reply
        // reaches onBalanceResponse.
        this.callback = callback;
        if (l()){
            view().showLoading();
        }
        double totalAmount = AppSession.getInstance().getTotalAmount();
        double totalLimit = AppSession.getInstance().getTotalLimit();
        // This call passes amount then limit, the reverse argument order of the
        // Interface391Request call in onVisibilityChanged.
        getRequester().requestInterface111(new Interface111Request(id,totalAmount, totalLimit));
    }

    public void onVisibilityChanged(boolean active) {
        this.active = active;
        // Loading is shown only when turning active, but the home request below is sent whether or
        // not the screen is active.
        if (l() && active){
            view().showLoading();
        }
        double totalLimit = AppSession.getInstance().getTotalLimit();
        double totalAmount = AppSession.getInstance().getTotalAmount();
        getRequester().requestInterface391(new Interface391Request(totalLimit, totalAmount));
    }

    /**
     * Sends the home request again with the visibility last given to onVisibilityChanged.
     */
    public void reload() {
        onVisibilityChanged(active);
    }

    public void requestDetails(int source) {
        if (l()){
            view().showLoading();
        }
        getRequester().requestInterface434(new Interface434Request(source));
    }

    public void loadBaseData() {
        getRequester().requestInterface555(new BaseRequest());
    }

    public void loadConfig() {
        if (l()){
            view().showLoading();
        }

        // The reply arrives in onConfigResponse, which never parks it, so a reply that comes with
        // no view attached has no effect.
        getRequester().requestInterface582(new Interface582Request());
    }

    public void loadItem(int type) {
        if (l()){
            view().showLoading();
        }

        getRequester().requestInterface604(new Interface604Request(type));
    }

    public void requestRegistration(){
        // No loading indicator is shown. onRegistrationResponse only logs analytics and may update
        // account details, so the view is never told the outcome.
        getRequester().requestInterface684(new Interface684Request());
    }

    @Override
    public ScreenFactory.Screen getScreen() {
        return ScreenFactory.Screen.HOME_PAGE_TEST;
    }

    @Override
    protected void replayPendingResponses(boolean isLite) {
        // In lite mode nothing is replayed, and parked responses stay for a later call. Otherwise
        // each parked response runs through its handler in the order home, balance, details, item,
        // and its field is nulled afterwards.
        if (!isLite) {
            if (pendingHomeResponse != null) {
                onHomeResponse(pendingHomeResponse);
                pendingHomeResponse = null;
            }if (pendingBalanceResponse != null) {
                onBalanceResponse(pendingBalanceResponse);
                pendingBalanceResponse = null;
            }if (pendingDetailsResponse != null) {
                onDetailsResponse(pendingDetailsResponse);
                pendingDetailsResponse = null;
            }if (pendingItemResponse != null) {
                onItemResponse(pendingItemResponse);
                pendingItemResponse = null;
            }
        }
    }

    /**
     * The cast relies on the request module being the HomePagePresenter that createRequestModule
     * builds.
     */
    protected HomePagePresenter getRequester() {
        return (HomePagePresenter) getRequestModule();
    }

    /**
     * Casting a null attached view yields null, so onBalanceResponse and onConfigResponse check
     * view() before using it.
     */
    protected MainView view() {
        return (MainView) getAttachedView();
    }

    @Override
    protected HomePagePresenter createRequestModule() {
        return new HomePagePresenter(this);
    }

    public void onBalanceResponse(Interface111Response interfaceData) {
        App.logDebug("onInterface111Success " + "interfaceData" + " module:\n" + interfaceData.toString());
        pendingBalanceResponse = null;

        // System errors and redirects end here with no visible effect. No l() check is made, so
        // this handler acts even when the other handlers would park their response.
        if (interfaceData.isSystemError()) {
            // failed requests are not reported here
        } else if (interfaceData.isRedirect()) {
            // redirects are not handled here
        } else if (interfaceData.getDO() != null) {

            // A response carrying DO goes to re.b.f().i together with the callback saved by
            // loadLocationData.
            com.raltevo.android.vhbuildertools.re.b.f().i(interfaceData,callback);
        } else {
            // Show error message to user
            if (view() != null) view().showError(interfaceData.getResult());
        }
    }

    /**
     * Session writes and the view update happen only while l() returns true; otherwise the
     * response is parked for replayPendingResponses.
     */
    public void onHomeResponse(Interface391Response response) {
        if (l()){
            pendingHomeResponse = null;
            if (response.isSystemError()) {
                // A system error first asks NavigationManager to handle a session redirect, then
                // shows the result in the error dialog.
                NavigationManager.getExistingInstance().handleSessionRedirect(null);
                ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
            } else if (response.isRedirect()) {
                // Show error message
                view().showError(response.getResult());
            } else if (response.getDO() != null) {
                if (response.getDO().getDO363() != null){
                    // DO363 is kept in the session before its prefix list is parsed, so it is
                    // stored even when the prefix string is null or empty.
                    AppSession.getInstance().setDl363Response(response.getDO().getDO363());

                    DO363 dl363Response = response.getDO().getDO363();
                    // comma separated list of phone prefixes
                     if (dl363Response.getConfig().getPhonePrefixes() != null && !dl363Response.getConfig().getPhonePrefixes().equals("")){
                        // For example, "12,34" becomes {"12","34"}. split does not trim, so "12,
                        // 34" keeps a leading space in the second prefix. A null or empty string
                        // leaves the session's phone validation as it was.
                        String[] phonePrefix = dl363Response.getConfig().getPhonePrefixes().split(",");
                        AppSession.getInstance().setPhoneValidation(phonePrefix);
                    }
                }
                if (response.getDO() != null && response.getDO().getDO305() != null) {
                    NavigationManager.getExistingInstance().saveLoginData(response.getDO().getDO305(),null);
                }
                if (response.getDO() != null && response.getDO().getPendingCallback() != null) {
                    AppSession.getInstance().setPendingCallback(response.getDO().getPendingCallback());
                }

                // Marks the stored splash data as updated only when the response status says
                // updated and a splash response with data already sits in the session.
                if(response.getDO() != null && response.getDO().getStatus() != null
                        && response.getDO().getStatus().isUpdated() && AppSession.getInstance().getSplashResponse() != null
                        && AppSession.getInstance().getSplashResponse().getResponseData() != null) {
                    AppSession.getInstance().getSplashResponse().getResponseData().setUpdated(true);
                }

                if (response.getDO() != null && response.getDO().getDO301() != null){
                    AppSession.getInstance().setAccountDetails(response.getDO().getDO301());
                }
                // Runs after every session write above, so the session already holds this
                // response's data when the view is told.
                view().showHomePage(response,active);
            }
        }else{
            pendingHomeResponse = response;
        }
    }

    /**
     * Parks the response when l() returns false. A redirect goes to showMessage here rather than
     * showError, and any other non-error reply passes its data part to showDetails.
     */
    public void onDetailsResponse(Interface434Response response) {
        if (l()){
            pendingDetailsResponse = null;
            if (response.isSystemError()) {
                ErrorDialogHandler.getInstance().showResponseError(response.getResult(),false);
            } else if (response.isRedirect()) {
                // Show error message
                view().showMessage(response.getResult());
            } else {
                view().showDetails(response.getData());
            }
        }else{
            pendingDetailsResponse = response;
        }
    }

    /**
     * Unlike the home, details and item handlers, this one never parks its response; with no view
     * attached, a reply has no effect.
     */
    public void onConfigResponse(Interface582Response response) {
        pendingInterface582Response = null;

        if (response.isSystemError()) {
            // failed requests are not reported here
        } else if (response.isRedirect()) {
            // redirects are not handled here
        } else if (response.getDO() != null) {
            if (view() != null) view().showConfig(response);

        } else {
            // Show error message to user
            if (view() != null) view().showError(response.getResult());
        }
    }

    /**
     * Same flow as onDetailsResponse, except that a redirect uses showError and showItem receives
     * the whole response.
     */
    public void onItemResponse(Interface604Response response) {
        if (l()){
            pendingItemResponse = null;
            if (response.isSystemError()) {
                ErrorDialogHandler.getInstance().showResponseError(response.getResult(),false);
            } else if (response.isRedirect()) {
                // Show error message
                view().showError(response.getResult());
            } else {
                view().showItem(response);
            }
        }else{
            pendingItemResponse = response;
        }
    }

    public void onRegistrationResponse(Interface684Response response){
        // System errors and redirects both count as failure for the analytics event. Every other
        // reply is logged as success, even one with no DO.
        if (response.isSystemError() || response.isRedirect()) {
            EventTracker.getInstance().logEvent(AppUtils.getResourceString(R.string.push_notifications_category), AppUtils.getResourceString(R.string.agreement_screen_action), AppUtils.getResourceString(R.string.registration_failed_label));
        } else{
            EventTracker.getInstance().logEvent(AppUtils.getResourceString(R.string.push_notifications_category), AppUtils.getResourceString(R.string.agreement_screen_action), AppUtils.getResourceString(R.string.registration_succeeded_label));
            // Account details are replaced only on success with a DO301, the same update
            // onHomeResponse makes.
            if (response.getDO() != null && response.getDO().getDO301() != null) {
                AppSession.getInstance().setAccountDetails(response.getDO().getDO301());
            }
        }
    }

    /**
     * Implemented by the attached view; view() casts getAttachedView() to this type.
     */
    public interface MainView extends com.raltevo.android.vhbuildertools.Sf.b.b_2 {
        void showMessage(BaseResponse.CR result);

        /**
         * active is the presenter's visibility flag at the moment the home response is handled or
         * replayed.
         */
        void showHomePage(Interface391Response response, boolean active);

        void showItem(Interface604Response response);

        void showError(BaseResponse.CR result);

        void showDetails(Interface434Response.DO details);

        void showConfig(Interface582Response response);
    }
}
