/*
 * Routes JSON replies for Flutter module requests to per-request callbacks and listeners keyed by
 * InterfaceId. sendRequest registers a callback and listener for an id and sends the request
 * through a FlutterRequestHandler. That handler later calls onResponse with the raw JSON, or
 * notifyListener on errors. The ready flag decides whether a reply is delivered at once or held in
 * pendingResponses until replayPendingResponses runs. markNotReady clears the flag.
 */
package com.raltevo.android.vhbuildertools.requestcache;

import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.google.gson.Gson;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.response.BaseResponse;

import java.util.HashMap;

public class FlutterResponseCache extends com.raltevo.android.vhbuildertools.Sf.b {

    /**
     * While false, onResponse only stores replies. sendRequest and replayPendingResponses set it
     * true.
     */
    private boolean ready = false;

    /**
     * Holds one slot per id. A newer stored reply replaces an older one, and a delivered reply
     * leaves its key with a null value instead of removing it.
     */
    HashMap<InterfaceId, String> pendingResponses = new HashMap<>();
    HashMap<InterfaceId, FlutterModuleListener> moduleListeners = new HashMap<>();
    HashMap<InterfaceId, FlutterResultCallback> callbacks = new HashMap<>();

    @Override
    public ScreenFactory.Screen getScreen() {
        return ScreenFactory.Screen.FLUTTER_MODULE;
    }

    public FlutterResponseCache(String aId) {
        super(aId);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Sets ready whatever the argument is, then hands each stored non-null reply to its id's
     * callback and nulls that slot. Replies with no callback stay stored. Replacing the value of
     * an existing key is not a structural change, so writing during the keySet iteration is
     * allowed.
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
        return new FlutterRequestHandler(this);
    }

    @Override
    protected void markNotReady() {
        this.ready = false;
    }

    protected FlutterRequestHandler getHandler() {
        return (FlutterRequestHandler) getRequestModule();
    }

    /**
     * Calls onPrepare and then onDataReady on the listener for the id. With no listener
     * registered, the error is dropped.
     */
    public void notifyListener(ScreenFactory.Screen type, InterfaceId caseId, VolleyError serviceError, Object data) {
        FlutterModuleListener l = moduleListeners.get(caseId);
        if (l!=null) {
            l.onPrepare();
            l.onDataReady(serviceError, caseId);
        }
    }

    /**
     * When ready, the JSON is parsed into BaseResponse only to inspect CR. A system error or
     * redirect with a listener present goes to onErrorResponse and skips the callback. Otherwise
     * the callback gets the raw JSON and the slot is nulled. For example, a redirect for an id
     * with no listener still reaches the callback as if it were a success.
     */
    public void onResponse(String responseJson, InterfaceId caseId){
        if (ready) {
            FlutterModuleListener l = moduleListeners.get(caseId);
            FlutterResultCallback callback = callbacks.get(caseId);
            BaseResponse response = new Gson().fromJson(responseJson, BaseResponse.class);
            if (response!=null && response.CR!=null && (response.CR.isSystemError() ||
                    response.CR.isRedirect()) && l!=null) {
                l.onPrepare();
                l.onErrorResponse(response.CR, caseId);
            } else if (callbacks == null || moduleListeners == null) {
                pendingResponses.put(caseId, responseJson);
            } else {
                if (l!=null) l.onPrepare();
                if (callback!=null) callback.onResult(responseJson, caseId);
                pendingResponses.put(caseId, null);
            }
        } else {
            pendingResponses.put(caseId, responseJson);
        }
    }

    /**
     * Registering before executeRequest ensures the reply finds its callback. A second call with
     * the same id replaces the earlier callback and listener.
     */
    public void sendRequest(BaseRequest request, InterfaceId caseId, FlutterResultCallback callback,
                            FlutterModuleListener listener) {
        ready = true;
        callbacks.put(caseId, callback);
        moduleListeners.put(caseId, listener);
        FlutterRequestHandler handler = getHandler();
        handler.executeRequest(request, caseId);
    }

    public interface FlutterModuleListener {
        void onPrepare();
        void onDataReady(VolleyError error, InterfaceId id);
        void onErrorResponse(BaseResponse.CR error, InterfaceId id);
    }

    public interface FlutterResultCallback {
        void onResult(String response, InterfaceId id);
    }

}
