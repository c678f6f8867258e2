/*
 * Asks the server for widget content (interface 551) for the home-screen widgets and redraws both
 * widget sizes from one answer. requestUpdate refuses to send without a logged-in AppSession.
 * Otherwise it sends an empty BaseRequest through a FlutterResponseCache named "widget". The
 * success lambda parses the raw JSON with Gson and passes the same widget object to MaxSmallWidget
 * and MaxMediumWidget. The listener only logs failures.
 */
package com.raltevo.android.vhbuildertools.widget;

import android.content.Context;
import android.util.Log;

import com.android.volley.VolleyError;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface551Response;
import com.elvevo.app.widget.MaxMediumWidget;
import com.elvevo.app.widget.MaxSmallWidget;
import com.google.gson.Gson;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.errors.AuthError;
import com.raltevo.android.vhbuildertools.requestcache.FlutterResponseCache;
import com.raltevo.android.vhbuildertools.session.AppSession;

/**
 * Fetches the home-screen widget content (interface 551) and hands it to both widget providers.
 */
public final class WidgetUpdater {

    private static final String TAG = "WidgetUpdater";

    private WidgetUpdater() {
    }

    /**
     * Sends the 551 request; the answer's widget redraws the small and the medium widget. Without
     * a signed-in session there is nothing to ask for, and AuthError is thrown.
     */
    public static void requestUpdate(final Context context) throws AuthError {
        // Checked before anything is sent, so the caller gets AuthError at once and no request
        // goes out.
        if (!AppSession.getInstance().isLoggedIn()) {
            throw new AuthError("widget update needs a signed-in session");
        }
        new FlutterResponseCache("widget").sendRequest(new BaseRequest(), InterfaceId.INTERFACE_551,
                (response, id) -> {
                    // The answer arrives as a JSON string. Gson returns null when the string is
                    // null or empty, which the next check covers.
                    Interface551Response data = new Gson().fromJson(response, Interface551Response.class);
                    // Any missing level (no answer, no DO block or no widget) leaves both widgets
                    // as they were.
                    if (data != null && data.getDO() != null && data.getDO().getWidget() != null) {
                        MaxSmallWidget.updateWidgets(context, data.getDO().getWidget());
                        MaxMediumWidget.updateWidgets(context, data.getDO().getWidget());
                    }
                },
                new FlutterResponseCache.FlutterModuleListener() {
                    @Override
                    public void onPrepare() {
                    }

                    @Override
                    public void onDataReady(VolleyError error, InterfaceId interfaceId) {
                        // Only a non-null error is logged. No retry or widget change follows.
                        if (error != null) {
                            Log.w(TAG, "551 failed: " + error);
                        }
                    }

                    @Override
                    public void onErrorResponse(BaseResponse.CR cr, InterfaceId interfaceId) {
                        // A service-level error (CR) is logged with its message, or "null" when
                        // there is no CR, and nothing is redrawn.
                        Log.w(TAG, "551 error: " + (cr != null ? cr.getErrorMessage() : null));
                    }
                });
    }
}
