package com.elvevo.app.fragments.profile.profile_main;

import android.util.Log;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.loginflow.NavigationManager;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.requests.Interface371Request;
import com.elvevo.app.models.requests.Interface372Request;
import com.elvevo.app.models.requests.Interface373Request;
import com.elvevo.app.models.requests.Interface375Request_new;
import com.elvevo.app.models.requests.Interface396Request;
import com.elvevo.app.models.requests.Interface434Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface338Response;
import com.elvevo.app.models.response.Interface371Response;
import com.elvevo.app.models.response.Interface372Response;
import com.elvevo.app.models.response.Interface373Response;
import com.elvevo.app.models.response.Interface375Response_new;
import com.elvevo.app.models.response.Interface395Response;
import com.elvevo.app.models.response.Interface396Response;
import com.elvevo.app.models.response.Interface434Response;
import com.elvevo.app.models.response.Interface558Response;

/**
 * Presenter for the profile main screen. Any response that arrives while l() is false is parked in
 * its own pending field and replayed by replayPendingResponses(false). Each type holds only one slot, so a later
 * response of the same type replaces an earlier unplayed one.
 */
public class ProfileMainPresenter extends b {


    /**
     * Simple class name, used only as the log tag in handleInterface434Response.
     */
    private String tag= getClass().getSimpleName();
    //region PENDING
    private Interface338Response pendingInterface338Response;
    private Interface371Response pendingInterface371Response = null;
    private Interface372Response pendingInterface372Response = null;
    private Interface373Response pendingInterface373Response = null;
    private Interface375Response_new pendingInterface375Response = null;
    private Interface434Response pendingInterface434Response;
    private Interface395Response pendingInterface395Response = null;
    private Interface396Response pendingInterface396Response;
    private Interface558Response pendingInterface558Response = null;

    //endregion


    public ProfileMainPresenter(String presenterName) {
        super(presenterName);
    }

    /**
     * Returns PROFILE_MAIN as this presenter's a_2 value.
     */
    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.PROFILE_MAIN;
    }

    @Override
    protected com.raltevo.android.vhbuildertools.Vc.ProfileHandler createRequestModule() {
        return new com.raltevo.android.vhbuildertools.Vc.ProfileHandler(this);
    }

    /**
     * Only replayPendingResponses(false) replays parked responses. replayPendingResponses(true) leaves them parked until some later
     * replayPendingResponses(false).
     */
    @Override
    protected void replayPendingResponses(boolean forSameController) {
        // Replay order is 372, 373, 375, 338, 434, 396, 395, 558, 371. Each handler runs its own l()
        // check again, so a response may be parked again here.
        if(!forSameController) {
            //This means we came from a different Controller so handle the queued request responses.

            if(pendingInterface372Response!=null){
                handleInterface372Response(pendingInterface372Response);
                pendingInterface372Response=null;
            }

            if (pendingInterface373Response != null) {
                handleInterface373Response(pendingInterface373Response);
                pendingInterface373Response = null;
            }

            if (pendingInterface375Response != null) {
                handleInterface375Response(pendingInterface375Response);
                pendingInterface375Response = null;
            }

            if(pendingInterface338Response!=null){
                Interface338Response queued338 = pendingInterface338Response;
                pendingInterface338Response=null;
                handleInterface338Response(queued338);
            }

            // This branch does not null the field itself. handleInterface434Response clears it
            // when l() is true.
            if (pendingInterface434Response != null) {
                handleInterface434Response(pendingInterface434Response);
            }

            if (pendingInterface396Response != null) {
                handleInterface396Response(pendingInterface396Response);
                pendingInterface396Response = null;
            }

            if (pendingInterface395Response != null) {
                handleInterface395Response(pendingInterface395Response);
                pendingInterface395Response = null;
            }
            if (pendingInterface558Response != null) {
                handleInterface558Response(pendingInterface558Response);
                pendingInterface558Response = null;
            }
            if (pendingInterface371Response != null) {
                handleInterface371Response(pendingInterface371Response);
            }
        }
    }

    /**
     * Unlike most requests here, this one never calls showLoading().
     */
    public void requestInterface371() {
        Interface371Request interface371Request = new Interface371Request();
        this.getRequester().fetchInterface371(interface371Request);
    }


    /**
     * The view's showLoading() is called only while l() is true. The request is sent either way.
     */
    public void requestInterface372(int balanceId) {
        if(l())
            getView().showLoading();
        Interface372Request interface372Request = new Interface372Request(balanceId);
        this.getRequester().fetchInterface372(interface372Request);
    }

    public void requestInterface375() {
        if(l())
            getView().showLoading();
        Interface375Request_new interface375Request = new Interface375Request_new();
        this.getRequester().fetchInterface375(interface375Request);
    }

    public void requestBaseData() {
        if(l())
            getView().showLoading();
        BaseRequest baseRequest = new BaseRequest();
        this.getRequester().fetchInterface395(baseRequest);
    }

    public void requestInterface396(String resetRequestUid) {
        if(l())
            getView().showLoading();
        Interface396Request interface396Request = new Interface396Request(resetRequestUid);
        this.getRequester().fetchInterface396(interface396Request);
    }

    /**
     * Sends the request without calling showLoading(), unlike most other requests here.
     */
    public void requestInterface434(int balanceId) {
        Interface434Request request = new Interface434Request(balanceId);
        getRequester().fetchInterface434(request);

    }

    public void requestRefresh(){
        if(l())
            getView().showLoading();
        getRequester().fetchInterface558();
    }

    public void requestInterface373(String code) {
        if(l())
            getView().showLoading();
        Interface373Request interface373Request = new Interface373Request(code);
        this.getRequester().fetchInterface373(interface373Request);
    }

    /**
     * The request was handled, we can return it back to the sender,
     * If received response is successful, you can parse it and send back specific info
     */
    public void handleInterface372Response(Interface372Response response) {
        // All handlers share one dispatch. Neither a system error nor a redirect means the payload
        // is shown. A system error goes to ErrorDialogHandler.getInstance().showResponseError(result, false). A redirect alone goes to
        // showError. The system-error check comes first, so a response flagged as both never
        // reaches showError.
        if(l()) {
            pendingInterface372Response=null;
            if (!response.isSystemError() && !response.isRedirect())
                this.getView().showInterface372(response);
            else if (response.isSystemError())
                ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
            else this.getView().showError(response.getResult());
        }else
            pendingInterface372Response = response;
    }

    /**
     * The request was handled, we can return it back to the sender,
     * If received response is successful, you can parse it and send back specific info
     */

    public void handleInterface371Response(Interface371Response response) {
        if(l()) {
            pendingInterface371Response=null;
            if (!response.isSystemError() && !response.isRedirect())
                this.getView().showInterface371(response);
            else if (response.isSystemError())
                ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
            else this.getView().showError(response.getResult());
        }else
            pendingInterface371Response = response;
    }

    /**
     * The request was handled, we can return it back to the sender,
     * If received response is successful, you can parse it and send back specific info
     */
    public void handleInterface373Response(Interface373Response response) {
        if(l()) {

            pendingInterface373Response=null;
            if (!response.isSystemError() && !response.isRedirect())
                this.getView().showInterface373(response);
            else if (response.isSystemError())
                ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
            else this.getView().showError(response.getResult());
        }else
            pendingInterface373Response = response;
    }

    /**
     * The request was handled, we can return it back to the sender,
     * If received response is successful, you can parse it and send back specific info
     */
    public void handleInterface375Response(Interface375Response_new response) {
        if(l()) {

            pendingInterface375Response=null;
            if (!response.isSystemError() && !response.isRedirect())
                this.getView().showInterface375(response);
            else if (response.isSystemError())
                ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
            else this.getView().showError(response.getResult());
        }else
            pendingInterface375Response = response;
    }

    /**
     * The request was handled, we can return it back to the sender,
     * If received response is successful, you can parse it and send back specific info
     */
    public void handleInterface338Response(Interface338Response response) {
        // This handler does not clear pendingInterface338Response. Replay in replayPendingResponses(false) nulls it
        // before the call. Only getData().getGen() reaches the view.
        if(l()) {
            if (!response.isSystemError() && !response.isRedirect())
                this.getView().showInterface338(response.getData().getGen());
            else if (response.isSystemError())
                ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
            else this.getView().showError(response.getResult());
        }
        else
            pendingInterface338Response = response;


    }


    public void handleInterface434Response(Interface434Response response) {
        // Logged before the l() check, so parked responses are logged too. Each replay logs again.
        Log.d(tag, "onInterface434Success: "+response.toString());
        if(l()) {
            pendingInterface434Response=null;
            if (!response.isSystemError() && !response.isRedirect())
                this.getView().showInterface434(response.getData());
            else if (response.isSystemError())
                ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
            else this.getView().showError(response.getResult());
        }else
            pendingInterface434Response = response;
    }
    public void handleInterface558Response(Interface558Response response){
        if (l()) {
            pendingInterface558Response = null;
            if (!response.isSystemError() && !response.isRedirect())
                this.getView().showInterface558(response.getDO());
            else if (response.isSystemError())
                ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
            else this.getView().showError(response.getResult());
        }else
            pendingInterface558Response = response;
    }

    public void handleInterface395Response(Interface395Response response) {
        if(l()) {
            pendingInterface395Response=null;
            // This handler reads the flags from getResult(), not from the response itself. An
            // error or redirect returns before anything is stored or shown.
            if (response.getResult().isSystemError() || response.getResult().isRedirect()) {
                if (response.getResult().isSystemError())
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                else
                    this.getView().showError(response.getResult());
                return;
            }

            // Account info is passed on only when both the data object and its account info are
            // non-null. showInterface395 is still called when either is null.
            if (response.getDO() != null)
                if (response.getDO().getDo305() != null) {
                    // Both calls run before showInterface395, so they have already received the
                    // account info when the view is told.
                    com.raltevo.android.vhbuildertools.session.AppSession.getInstance().applyAccountInfo(response.getDO().getDo305());
                    NavigationManager.getInstance().saveLoginData(response.getDO().getDo305(), null);
                }

            this.getView().showInterface395(response);
        }else
            pendingInterface395Response = response;
    }

    public void handleInterface396Response(Interface396Response response) {
        // Like the 338 handler, this one leaves the pending field set. replayPendingResponses(false) clears it after
        // replay.
        if(l()) {
            if (!response.isSystemError() && !response.isRedirect())
                this.getView().showInterface396(response);
            else if (response.isSystemError())
                ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
            else this.getView().showError(response.getResult());
        }else
            pendingInterface396Response = response;
    }


    /**
     * Casts getRequestModule() to Vc.b. Any other type there throws ClassCastException.
     */
    protected com.raltevo.android.vhbuildertools.Vc.ProfileHandler getRequester(){
        return (com.raltevo.android.vhbuildertools.Vc.ProfileHandler) this.getRequestModule();
    }

    /**
     * Casts getAttachedView() to ProfileMainView. The attached view must implement this interface.
     */
    protected ProfileMainView getView(){
        return (ProfileMainView) this.getAttachedView();
    }

    public interface ProfileMainView extends b.b_2 {
        public void showInterface372(Interface372Response response);

        public void showInterface371(Interface371Response response);

        public void showInterface373(Interface373Response response);

        public void showInterface375(Interface375Response_new response);

        /**
         * Receives only the Gen part of a 338 response, not the whole response.
         */
        public void showInterface338(Interface338Response.Gen data);

        public void showInterface434(Interface434Response.DO data);

        public void showInterface395(Interface395Response response);

        public void showInterface396(Interface396Response response);

        /**
         * Receives the result of a redirect response, not of a system error.
         */
        public void showError(BaseResponse.CR resultCode);

        public void showInterface558(Interface558Response.DO data);
    }
}
