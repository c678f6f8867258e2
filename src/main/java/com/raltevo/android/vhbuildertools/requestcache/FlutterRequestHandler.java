/*
 * Relays the network outcomes of requests sent for the Flutter module back to the
 * FlutterResponseCache that created it. executeRequest builds a request and enqueues it. Successes
 * arrive in onResponse as a String and go to the cache's onResponse. Service and connectivity
 * errors go to the cache's notifyListener and to the error dialog handler. Every cache call casts
 * getCache() to FlutterResponseCache, so the view passed to the constructor must be one.
 */
package com.raltevo.android.vhbuildertools.requestcache;

import com.raltevo.android.vhbuildertools.Sf.b;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.models.requests.BaseRequest;

public class FlutterRequestHandler extends BasePresenter {

    protected FlutterRequestHandler(com.raltevo.android.vhbuildertools.Sf.b aView) {
        super(aView);
    }

    /**
     * Passes a new VolleyError rather than any error from the service, so the listener gets
     * onDataReady for these cases.
     */
    private void deliverToCache(ScreenFactory.Screen screen, InterfaceId caseId, Object data) {
        VolleyError error = new VolleyError();
        ((FlutterResponseCache)getCache()).notifyListener(screen, caseId, error, data);
    }

    /**
     * Used for connectivity failures that the listener handles itself. The no-internet dialog
     * handler is called with false, then the listener gets onDataReady with a fresh VolleyError.
     */
    private void deliverWithDismiss(ScreenFactory.Screen screen, InterfaceId caseId, Object data) {
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
        deliverToCache(screen, caseId, data);
    }

    /**
     * The listener is notified before the dialog is shown, and it receives the actual service
     * error rather than a new one.
     */
    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId caseId,
                         VolleyError error, Object data) {
        ((FlutterResponseCache)getCache()).notifyListener(screen, caseId, error, data);
        ErrorDialogHandler.getInstance().showServiceError(error, false);
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId caseId, Object data) {
        // Only INTERFACE_512 reaches the listener on a connectivity failure. Any other id only
        // calls the no-internet dialog handler, so its listener and callback never hear of the
        // failure.
        switch (caseId) {
            // Pass the handling of these responses back to the FlutterResponseCache
            case INTERFACE_512:
                deliverWithDismiss(screen, caseId, data);
                break;
            default:
                ErrorDialogHandler.getInstance().showNoInternetDialog(false);
        }
    }

    /**
     * data is cast to String, so a request sent from this handler must produce a string payload or
     * the cast throws ClassCastException.
     */
    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId caseId, T data,
                                     Object metaData) {
        ((FlutterResponseCache)getCache()).onResponse((String)data, caseId);
    }

    protected b getCache() {
        return getView();
    }

    /**
     * The case id goes to both the builder and the queue. It is the key the cache uses to find the
     * callback and listener for the reply.
     */
    public void executeRequest(BaseRequest request, InterfaceId caseId) {
        GsonRequest gsonRequest = ServiceRequests.buildRequest(getTag(), getScreen(), request, caseId);
        RequestManager.getInstance().enqueueRequest(gsonRequest, caseId);
    }
}
