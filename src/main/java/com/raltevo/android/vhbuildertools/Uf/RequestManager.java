/*
 * Central network hub: a single instance owns a Volley queue for service calls, plus a separate
 * queue and bitmap cache for images. enqueueRequest either sends a GsonRequest through
 * performRequest or, when debug or delay settings apply, answers it after half a second with what
 * ResponseLoader returns. Results reach the RequestDelivery.Delivery methods, which log and track
 * them and broadcast any global or generic popup. They then forward the result to the
 * ResponseListener registered under the delivered key. A listener must be registered before its
 * reply arrives, or the result is dropped.
 */
package com.raltevo.android.vhbuildertools.Uf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;

import com.raltevo.android.vhbuildertools.loginflow.SessionManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.raltevo.android.vhbuildertools.logging.Logger;
import com.raltevo.android.vhbuildertools.globalpopup.GlobalPopupFragment;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.util.ResponseLoader;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.environment.Environment2;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.TimeoutError;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.BasicNetwork;

import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.Volley;
import com.raltevo.android.vhbuildertools.Vf.DebugHttpStack;
import com.raltevo.android.vhbuildertools.Vf.ProductionHttpStack;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.request2.RequestDelivery;
import com.raltevo.android.vhbuildertools.request2.SafeResponseListener;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.config.AppConfig;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.popup2.GenericDialogData;
import com.renletix.leumicard.R;
import com.google.gson.Gson;
import com.elvevo.App;
import com.elvevo.app.models.response.BaseResponse;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;

public class RequestManager<T> implements RequestDelivery.Delivery, SafeResponseListener.ResultCallback {

    /**
     * Used for service calls; the constructor builds it with no cache and 15 network threads.
     */
    private RequestQueue mainQueue;
    private RequestQueue imageQueue;
    /**
     * Holds one listener per key; registering again under the same key replaces the earlier
     * listener.
     */
    private HashMap<String, ResponseListener> listeners = new HashMap<>();
    /**
     * The constructor installs this as the process-wide default CookieHandler, so
     * HttpURLConnection in this process stores and resends cookies through it.
     */
    private CookieManager cookieManager = new CookieManager();
    private ImageLoader imageLoader;
    /**
     * Static, so it is built once per process; setupImageCache sizes it in kilobytes.
     */
    private static LruCache<String, Bitmap> imageCache;

    static {
        // Runs once, when the class is first loaded, and sets the default SSL socket factory for
        // every HttpsURLConnection in the process before any queue exists.
        HttpsURLConnection.setDefaultSSLSocketFactory(new TlsSocketFactory());
    }

    public interface ResponseListener {
        void onError(ScreenFactory.Screen screen, InterfaceId type, VolleyError error, Object tag);

        void onConnectivityError(ScreenFactory.Screen screen, InterfaceId type, Object tag);

        <T> void onResponse(ScreenFactory.Screen screen, InterfaceId type, T response, Object tag);
    }

    /**
     * getKey supplies the map key that registerListener stores the listener under, and each
     * delivery looks the listener up by that key.
     */
    public interface KeyedListener extends ResponseListener {
        String getKey();
    }

    /**
     * Wraps the generic popup in GenericDialogData and sends it as a local broadcast, so only
     * receivers in this process registered for that action get it.
     */
    private void showGenericPopup(BaseResponse response) {
        GenericDialogData data = new GenericDialogData(response.getResult().getGenericPopup());
        Intent intent = new Intent("GENERIC_POPUP_ACTION");
        intent.putExtra("GENERIC_POPUP_DATA_MODEL", data);
        LocalBroadcastManager.getInstance(App.getAppContext()).sendBroadcast(intent);
    }

    private void showGlobalPopup(BaseResponse response) {
        Intent globalPopupBroadcastIntent = new Intent("GLOBAL_POPUP_ACTION");
        globalPopupBroadcastIntent.putExtra("GLOBAL_POPUP_DATA_MODEL", response.getResult().getGlobalPopup());
        LocalBroadcastManager.getInstance(App.getAppContext()).sendBroadcast(globalPopupBroadcastIntent);
    }

    /**
     * A response blocks when its result carries a global popup and status 50; a String is first
     * parsed with Gson into BaseResponse. For example, a result with a global popup but status 0
     * returns false, and so do null and payloads of any other type.
     */
    public static boolean isBlockingResponse(Object response) {
        if(response != null) {
            if (response instanceof String) {
                BaseResponse baseResponse = new Gson().fromJson((String) response, BaseResponse.class);
                if (baseResponse.getResult() != null) {
                    if(baseResponse.getResult().getGlobalPopup() != null && baseResponse.getResult().getStatus().intValue() == 50) {
                        return true;
                    }
                }
            }
            if(response instanceof BaseResponse) {
                BaseResponse baseResponse = (BaseResponse) response;
                if (baseResponse.getResult() != null) {
                    if(baseResponse.getResult().getGlobalPopup() != null && baseResponse.getResult().getStatus().intValue() == 50) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The JVM initialises this holder once, on the first getInstance call, so the manager and its
     * queues are built lazily and only once, even if threads race.
     */
    private static class InstanceHolder {
        static final RequestManager instance = new RequestManager();
    }

    public static RequestManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * True when the active network has WiFi, cellular or VPN transport. The checks run in that
     * order and stop at the first match. An active network that has only another transport, such
     * as Ethernet, counts as unavailable.
     */
    public static boolean isNetworkAvailable() {
        if (isWifiConnected() || isCellularConnected() || isVpnConnected()) {
            return true;
        }
        return false;
    }

    /**
     * Looks at the active network only; a null at any step (service, network or capabilities)
     * gives false.
     */
    public static boolean isCellularConnected() {
        ConnectivityManager cm = (ConnectivityManager) App.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            Network nw = cm.getActiveNetwork();
            if (nw != null) {
                NetworkCapabilities actNw = cm.getNetworkCapabilities(nw);
                if (actNw != null) {
                    return actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
                }
            }
        }
        return false;
    }

    /**
     * Also logs all three transport flags of the active network, which happens only when neither
     * the WiFi nor the cellular check matched first.
     */
    public static boolean isVpnConnected() {
        ConnectivityManager cm = (ConnectivityManager) App.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            Network nw = cm.getActiveNetwork();
            if (nw != null) {
                NetworkCapabilities actNw = cm.getNetworkCapabilities(nw);
                if (actNw != null) {
                    Log.d("isConnected VPN", "" + actNw.hasTransport(NetworkCapabilities.TRANSPORT_VPN));
                    Log.d("isConnected WIFI", "" + actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI));
                    Log.d("isConnected CELLULAR", "" + actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR));

                    return actNw.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
                }
            }
        }
        return false;
    }

    public static boolean isWifiConnected() {
        ConnectivityManager cm = (ConnectivityManager) App.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            Network nw = cm.getActiveNetwork();
            if (nw != null) {
                NetworkCapabilities actNw = cm.getNetworkCapabilities(nw);
                if (actNw != null) {
                    return actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
                }
            }
        }
        return false;
    }

    /**
     * Skips the network and hands whatever ResponseLoader returns for the id straight to the
     * request's listener.
     */
    private static void setResponseFormat(InterfaceId id, GsonRequest request) {
        Object response = ResponseLoader.loadResponse(id);
        request.notifyListener(response);
    }

    /**
     * Sends requests through the given HTTP stack with NoCache and 15 dispatcher threads; without
     * start, added requests would never be dispatched.
     */
    private RequestQueue createQueue(BaseHttpStack cache) {
        RequestQueue queue = new RequestQueue(new NoCache(),
                new BasicNetwork(cache), 15);
        queue.start();
        return queue;
    }

    /**
     * The limit is a quarter of the heap ceiling in kilobytes, and sizeOf counts bitmaps in
     * kilobytes to match. For a 256 MB max heap, 268435456 / 1024 = 262144 KB, so the cache holds
     * up to 65536 KB.
     */
    private static void setupImageCache() {
        int memClass = (int) (Runtime.getRuntime().maxMemory() / 1024);
        int cacheSizeForImages = memClass / 4;
        imageCache = new LruCache<String, Bitmap>(cacheSizeForImages) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Uses integer division: a 100 x 100 ARGB_8888 bitmap of 40000 bytes counts as 39,
                // and a bitmap under 1024 bytes counts as 0.
                return value.getByteCount() / 1024;
            }
        };
    }

    /**
     * Reports a connectivity failure: it logs and tracks the event, then calls the key's
     * onConnectivityError with the delivered object as the tag.
     */
    @Override
    public void deliverSuccess(String key, ScreenFactory.Screen screen, InterfaceId type, Object object) {
        Logger.debug("onConnectivityError: "+ type.getValue());
        AppUtils.logInvestConnection(type,"ConnectivityError");
        ResponseListener listener = listeners.get(key);
        if (listener != null) {
            listener.onConnectivityError(screen, type, object);
        }
    }

    /**
     * Tracks the failure in analytics, then passes it to the key's listener unless the cause
     * reports a public key mismatch. The method is synchronized with deliverResult and with
     * listener registration.
     */
    @Override
    public synchronized void deliverError(String key, ScreenFactory.Screen screen, InterfaceId type, VolleyError error, Object object) {

        App.showDevToast("onErrorResponse : "+ type.getValue());
        Logger.debug("onErrorResponse: "+ type.getValue());
        Logger.error("onErrorResponse: "+error.getMessage());
        AppUtils.logInvestConnection(type,"ErrorResponse");

        // Interfaces whose value is empty or 392 send no analytics event, but their errors still
        // reach the listener.
        if (!"".equals(type.getValue()) && !"392".equals(type.getValue())){
                // Send Analytics Error Tracking
            if (error instanceof NoConnectionError) {
                // NoConnectionError is tested first; in Volley it is a subclass of NetworkError,
                // so it never reaches the NetworkError branch below.
                EventTracker.getInstance().logEventAndLog(
                        App.getAppContext().getString(R.string.analytics_global_error_system_log),
                        App.getAppContext().getString(R.string.analytics_global_error_system_log_Network_Timeout),
                        type.getValue()+"");
            }else {
                // Picks a label from the error class and falls back to global for other
                // VolleyError types; a TimeoutError uses its message when it has one.
                String errorType = "global";
                if (error instanceof TimeoutError) {
                    errorType = error.getMessage() != null ? error.getMessage() : "TimeoutError";
                } else if (error instanceof AuthFailureError) {
                    errorType = "AuthFailureError";
                } else if (error instanceof ServerError) {
                    errorType = "ServerError";
                } else if (error instanceof NetworkError) {
                    errorType = "NetworkError" + " - " + error.getMessage();
                } else if (error instanceof ParseError) {
                    errorType = "ParseError";
                }

                // Parse errors and the TP CR Null state message both go out as one fixed CR event
                // instead of the network event.
                if ("ParseError".equals(errorType) || "java.lang.IllegalStateException: TP CR Null".equals(error.getMessage())) {
                    EventTracker.getInstance().logEventAndLog(
                            App.getAppContext().getString(R.string.analytics_global_error_system_log),
                            App.getAppContext().getString(R.string.analytics_global_error_system_log_TP),
                            "CR object null");

                } else {
                    // Cuts the label to 48 characters before appending the interface value, so a
                    // NetworkError with a long message is sent as its first 48 characters followed
                    // by that value.
                    if (errorType.length() > 48) {
                        errorType = errorType.substring(0, 48);
                    }

                    EventTracker.getInstance().logEventAndLog(
                            App.getAppContext().getString(R.string.analytics_global_error_system_log),
                            App.getAppContext().getString(R.string.analytics_global_error_system_log_Network),
                            errorType+type.getValue());

                }
            }
        }
        // The inner check runs only when a cause exists. On a public key mismatch the method
        // returns before the listener is called, so that screen gets no error callback.
        if(error.getCause()!=null)
        if(error.getCause().toString().contains("SSL checkServerTrusted: Expected public key")){
            return;
        }



        ResponseListener listener = listeners.get(key);
        if (listener != null) {
            listener.onError(screen, type, error, object);
        }


    }

    /**
     * Broadcasts popups before the blocking check, so a blocking response still shows its global
     * popup; the listener is called only after that.
     */
    @Override
    public synchronized void deliverResult(String key, ScreenFactory.Screen screen, InterfaceId type, Object object, Object tag) {
        Logger.debug("onResponse: "+ type.getValue());
        AppUtils.logInvestConnection(type,"Response");
        if (GlobalPopupFragment.isValidResponse(object)) {
            BaseResponse baseResponse = null;
            if (object instanceof String) {
                baseResponse = new Gson().fromJson((String) object, BaseResponse.class);
            }else {
                baseResponse = (BaseResponse) object;
            }

            if (baseResponse != null) {
                showGlobalPopup(baseResponse);
            }
        }

        // This branch casts the payload to BaseResponse directly and does not parse a String.
        if (GenericDialogData.hasGenericPopup(object)) {
            Logger.debug("onResponse: "+ "type=" + type.getValue() + ", with GenericPopupSchema= " + ((BaseResponse)object).getResult().getGenericPopup());
            showGenericPopup((BaseResponse)object);
        }

        // A blocking response dismisses the loading indicator and returns. The listener never gets
        // onResponse, and session activity is not recorded.
        if (isBlockingResponse(object)){
            // Stop further execution, we got a popup
            LoadingIndicator.dismiss();
            return;
        }

        // Session activity is recorded only while a listener is still registered for the key.
        ResponseListener listener = listeners.get(key);
        if (listener != null) {
            // Record user activity for the session
            SessionManager.getInstance().recordActivity();
            listener.onResponse(screen, type, object, tag);
        }
    }

    /**
     * A listener must be registered under the same key the deliveries use, or results for that key
     * are dropped.
     */
    public synchronized void registerListener(KeyedListener listener) {
        listeners.put(listener.getKey(), listener);
    }

    public synchronized void unregisterListener(String key) {
        listeners.remove(key);
    }

    /**
     * The filter returns true for every request, so each request in the main queue is logged and
     * cancelled; the image queue is untouched.
     */
    public void cancelAll() {
        mainQueue.cancelAll(RequestManager::logRunningRequest);
    }

    private static boolean logRunningRequest(Request request) {
        String s = "request running: ";
        Log.d("CancelRequestQueue", s + request.toString());
        return true;
    }

    /**
     * With no network, the image request is dropped without any callback.
     */
    public void loadImage(Request request) {
        Log.d("performImageRequest", request.getUrl());
        if (isNetworkAvailable()) {
            imageQueue.add(request);
        }
    }

    /**
     * The calling thread must have a Looper, because the Handler binds to Looper.myLooper(); the
     * response arrives on that thread after 500 ms.
     */
    public void deliverDelayed(GsonRequest<T> request, InterfaceId type) {
        Handler handler = new Handler(Looper.myLooper());
        handler.postDelayed(() -> {
            setResponseFormat(type, request);
        }, 500L);
    }

    /**
     * With no network, the request is not queued: its listener is released and nothing is
     * delivered from here.
     */
    public void performRequest(GsonRequest<T> request) {
        if (isNetworkAvailable()) {
            Logger.debug( "Url: "+ request.getUrl());
            if (!TextUtils.isEmpty(request.getBodyText())) {
                Logger.clearTag(request.getBodyText());
            }

            request.setShouldCache(false);
            mainQueue.add(request);
        } else {
            Logger.debug( "No connection for: "+ request.getUrl());
            request.releaseListener();
        }
    }


    public void enqueueRequest(GsonRequest<T> request, InterfaceId type) {
        // For example, in a non-production build with this interface in the debug list and debug
        // delay on, the reply is delayed. Otherwise a real request goes out only when delayEnabled
        // is false, and delayEnabled true delays every other request, production included.
        if ((!AppConfig.environment.equals(Environment2.PRODUCTION)) && AppConfig.getDebugInterfaces().contains(type) && AppConfig.debugDelayEnabled){
            deliverDelayed(request, type);
        } else if (!AppConfig.delayEnabled) {
            AppUtils.logInvestConnection(type,"start");
            performRequest(request);
        } else {
            deliverDelayed(request, type);
        }
    }

    /**
     * Private, so only InstanceHolder creates it. It installs the cookie manager, builds both
     * queues and sets up the shared image cache.
     */
    private RequestManager() {
        CookieHandler.setDefault(cookieManager);

        //Initialize the regular request queue
        if (AppConfig.environment.equals(Environment2.PRODUCTION) ||
                AppConfig.environment.equals(Environment2.STG) ||
                AppConfig.environment.equals(Environment2.TEST)) {
            // Production, STG and TEST use ProductionHttpStack; every other environment uses
            // DebugHttpStack.
            mainQueue = createQueue(new ProductionHttpStack());
        } else {
            mainQueue = createQueue(new DebugHttpStack());
        }

        //Initialize the image request queue
        imageQueue = Volley.newRequestQueue(App.getAppContext());
        // The static cache is shared, so it is built only if no earlier instance has set it up.
        if (imageCache == null) {
            setupImageCache();
        }
        imageLoader = new ImageLoader(imageQueue, new ImageLoader.ImageCache() {
            @Override
            public Bitmap getBitmap(String url) {
                return imageCache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                imageCache.put(url, bitmap);
            }
        });
    }
}
