/*
 * Routes parsed replies for generic module requests to per-request callbacks and listeners keyed
 * by InterfaceId. sendRequest registers both and sends the request, with its expected response
 * class, through a GenericRequestHandler. That handler later calls onResponse with the parsed
 * BaseResponse, or notifyListener on errors. The ready flag decides whether a reply is delivered
 * at once or held in pendingResponses until replayPendingResponses runs. markNotReady and setReady
 * change the flag.
 */
package com.raltevo.android.vhbuildertools.requestcache;

import com.raltevo.android.vhbuildertools.enums.NavigationAction;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.response.BaseResponse;

import java.util.HashMap;

public class GenericResponseCache extends com.raltevo.android.vhbuildertools.Sf.b {

    /**
     * While false, onResponse stores replies instead of delivering them.
     */
    private boolean ready = false;

    HashMap<InterfaceId, GenericResponseListener> moduleListeners = new HashMap<>();
    /**
     * Holds at most one reply per id. A later reply overwrites an undelivered one, and delivery
     * nulls the value without removing the key.
     */
    HashMap<InterfaceId, BaseResponse> pendingResponses = new HashMap<>();
    /**
     * The callbacks are stored with a raw type, so the type each callback expects is not checked
     * when onResult runs. The class passed to sendRequest must match the callback's type argument.
     */
    HashMap<InterfaceId, GenericResultCallback> callbacks = new HashMap<>();

    @Override
    public Screen getScreen() {
        return Screen.GENERIC_MODULE;
    }

    public GenericResponseCache(String aId) {
        super(aId);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Sets ready whatever the argument is, then delivers each stored non-null reply that has a
     * callback and nulls its slot. Replies without a callback remain stored for a later replay.
     */
    @Override
    protected void replayPendingResponses(boolean ready) {
        this.ready = true;
        for(InterfaceId id: pendingResponses.keySet()) {
            if (pendingResponses.get(id)!=null && callbacks.get(id)!=null){
                callbacks.get(id).onResult(pendingResponses.get(id), id);
                pendingResponses.put(id, null);
            }
        }
    }

    @Override
    protected BasePresenter createRequestModule() {
        return new GenericRequestHandler(this);
    }

    @Override
    protected void markNotReady() {
        this.ready = false;
    }

    protected GenericRequestHandler getHandler() {
        return (GenericRequestHandler) getRequestModule();
    }

    /**
     * With no listener for the id, the error goes nowhere. Otherwise onPrepare always runs before
     * onDataReady.
     */
    public void notifyListener(Screen type, InterfaceId caseId, VolleyError serviceError, Object data) {
        GenericResponseListener l = moduleListeners.get(caseId);
        if (l!=null) {
            l.onPrepare();
            l.onDataReady(serviceError, caseId);
        }
    }

    /**
     * A system error or redirect takes the error path only when a listener exists; with none, it
     * falls through to the callback like a success. On the error path the callback is never called
     * and the pending slot is left unchanged.
     */
    public void onResponse(BaseResponse response, InterfaceId caseId) {
        if (ready) {
            GenericResponseListener l = moduleListeners.get(caseId);
            GenericResultCallback callback = callbacks.get(caseId);
            if ((response.CR.isSystemError() || response.CR.isRedirect()) && l!=null) {
                l.onPrepare();
                // A site registration redirect resets the main screen instead of reporting the error
                if (response.CR.getFlag() != null && response.CR.getFlag().intValue() == NavigationAction.NavigateToSiteRegister.getValue() &&
                        AppSession.getInstance().getSplashResponse() != null && AppSession.getInstance().getSplashResponse().getConfig() != null
                        && AppSession.getInstance().getSplashResponse().getConfig().isSiteRegisterEnabled()) {
                    ErrorDialogHandler.getInstance().resetMainScreen();
                } else {
                    // Reached when the flag differs from the site register value, or when it
                    // matches but the splash response, its config or the site register setting is
                    // missing or off.
                    l.onErrorResponse(response.CR, caseId);
                }
            } else if (callbacks == null || moduleListeners == null) {
                pendingResponses.put(caseId, response);
            } else {
                if (l!=null) l.onPrepare();
                if (callback!=null) callback.onResult(response, caseId);
                pendingResponses.put(caseId, null);
            }
        } else {
            pendingResponses.put(caseId, response);
        }
    }

    /**
     *
     * @param targetClass - the response class that
     *                    the call is expected to return.
     */
    public <T extends BaseResponse> void sendRequest(BaseRequest request, InterfaceId caseId, Class<T> targetClass,
                            GenericResultCallback<T> callback, GenericResponseListener listener) {
        // Registration happens before the request is sent so the reply finds its callback. Reusing
        // an id replaces the earlier callback and listener, and forcing ready means replies are
        // delivered at once.
        ready = true;
        callbacks.put(caseId, callback);
        moduleListeners.put(caseId, listener);
        GenericRequestHandler handler = getHandler();
        handler.executeRequest(request, caseId, targetClass);
    }

    public interface GenericResponseListener {
        void onPrepare();
        void onDataReady(VolleyError error, InterfaceId id);
        void onErrorResponse(BaseResponse.CR error, InterfaceId id);
    }

    public interface GenericResultCallback<T extends BaseResponse> {
        void onResult(T response, InterfaceId id);
    }

    /**
     * Unlike replayPendingResponses, setting true here does not deliver stored replies; they wait
     * for the next replay.
     */
    public void setReady(boolean isReady) {
        ready = isReady;
    }

}
