/*
 * Forwards a request's outcome, success or error, to the dispatcher taken from RequestManager at
 * construction, along with the URL, screen, callback and tag it was built with.
 */
package com.raltevo.android.vhbuildertools.request2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen;

public class RequestDelivery implements Response.ErrorListener {

    private Delivery dispatcher;
    private String url;
    private Screen responseCache;
    private InterfaceId callback;
    private Object requestTag;

    public RequestDelivery(String url, Screen responseCache, InterfaceId callback, Object requestTag) {
        this.dispatcher = RequestManager.getInstance();
        this.url = url;
        this.responseCache = responseCache;
        this.callback = callback;
        this.requestTag = requestTag;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        dispatcher.deliverError(url, responseCache, callback, error, requestTag);
        // The dispatcher and tag are cleared after forwarding, so each instance delivers once, and
        // a later call to either method throws NullPointerException.
        dispatcher = null;
        requestTag = null;
    }

    /**
     * Success path used by GsonRequest.releaseListener; unlike SafeResponseListener, it carries no
     * result object.
     */
    public void dispatch() {
        dispatcher.deliverSuccess(url, responseCache, callback, requestTag);
        dispatcher = null;
        requestTag = null;
    }

    /**
     * The constructor assigns RequestManager.getInstance to this type, so that object implements
     * it.
     */
    public interface Delivery {

        void deliverSuccess(final String url, final Screen responseCache, final InterfaceId callback, final Object requestTag);

        void deliverError(final String url, final Screen responseCache, final InterfaceId callback, final VolleyError error, final Object requestTag);

    }

}
