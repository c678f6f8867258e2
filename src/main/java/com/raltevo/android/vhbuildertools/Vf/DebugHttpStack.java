package com.raltevo.android.vhbuildertools.Vf;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.toolbox.HurlStack;
import com.raltevo.android.vhbuildertools.config.NetworkConfig;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * The HTTP stack of the main request queue in the DEV environments: plain HttpURLConnection
 * (http or https with the platform's default socket factory), the timeouts of NetworkConfig, and,
 * when NetworkConfig.IS_LOGGING_ENABLED is on, a log line per request and response.
 */
public class DebugHttpStack extends HurlStack {

    private static final String TAG = "DebugHttpStack";

    public DebugHttpStack() {
        super();
    }

    @Override
    protected HttpURLConnection createConnection(URL url) throws IOException {
        HttpURLConnection connection = super.createConnection(url);
        connection.setConnectTimeout(NetworkConfig.connectTimeoutMs);
        connection.setReadTimeout(NetworkConfig.readTimeoutMs);
        connection.setUseCaches(false);
        return connection;
    }

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        if (NetworkConfig.IS_LOGGING_ENABLED) {
            Log.d(TAG, "--> " + request.getUrl());
        }
        HttpResponse response = super.executeRequest(request, additionalHeaders);
        if (NetworkConfig.IS_LOGGING_ENABLED) {
            Log.d(TAG, "<-- " + response.getStatusCode() + " " + request.getUrl());
        }
        return response;
    }
}
