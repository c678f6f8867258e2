/*
 * Passes a parsed response of any type, as a raw Object, to the ResultCallback taken from
 * RequestManager at construction, together with the stored URL, screen, callback and tag.
 */
package com.raltevo.android.vhbuildertools.request2;

import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen;
import com.android.volley.Response;

public class SafeResponseListener implements Response.Listener {

    private ResultCallback listener;
    private String url;
    private Screen responseCache;
    private InterfaceId callback;
    private Object requestTag;

    public SafeResponseListener(String url, Screen responseCache, InterfaceId callback, Object requestTag) {
        this.listener = RequestManager.getInstance();
        this.url = url;
        this.responseCache = responseCache;
        this.callback = callback;
        this.requestTag = requestTag;
    }

    @Override
    public void onResponse(Object responseObject) {
        listener.deliverResult(url, responseCache, callback, responseObject, requestTag);
        // After the first result, the target and tag are cleared, so a second onResponse throws
        // NullPointerException and the tag is no longer held.
        listener = null;
        requestTag = null;
    }

    public interface ResultCallback {
        void deliverResult(final String url, final Screen responseCache, final InterfaceId callback, final Object result, final Object requestTag);
    }

}
