/*
 * Sends one JSON body by HTTPS POST and reports whether the server answered with status 200.
 * sendTracking configures the connection through HttpsConnectionUtils in a fixed order (method,
 * timeouts, headers, header logging), then connects and writes the body. It then reads the
 * response and stores any session or tracking cookies, which later requests pick up through the
 * shared AppConfig.cookie.
 */
package com.raltevo.android.vhbuildertools.http;

import android.util.Log;

import com.raltevo.android.vhbuildertools.connection.ConnectionMode;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class CustomTrackingRequest {
    private String url;
    private String  requestBody;

    public CustomTrackingRequest(String url, String body){
        this.url = url;
        this.requestBody = body;
    }


    /**
     * The body is encoded as UTF-8. A write failure is only printed, so sendTracking still goes on
     * to read a response.
     */
    private void writeBody(HttpsURLConnection urlConnection){
        try {
            OutputStream os = urlConnection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(requestBody);
            writer.close();
            os.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        HttpsConnectionUtils.printResponseHeaders(urlConnection);
    }


    public boolean sendTracking(int timeout) {
        try {
            /* Open HTTPS Connection */
            URL custUrl = new URL(url);


            HttpsURLConnection urlConnection = (HttpsURLConnection) custUrl.openConnection();

            /* Set HTTPS Connection parameters */
            urlConnection = HttpsConnectionUtils.applyRequestHeaders(HttpsConnectionUtils.applyTimeouts(HttpsConnectionUtils.setPostMethod(urlConnection), timeout),
                    ConnectionMode.CUSTOMTRACKING);


            // Request properties are logged and set before connect(), because the connection
            // refuses to expose or change them once connected.
            HttpsConnectionUtils.printRequestHeaders(urlConnection);

            /* Open HTTPS Connection */
            urlConnection.connect();

            writeBody(urlConnection);

							/* Get Response Stream */
            InputStream inputStream = null;
            // This is null when the server replies with an error status or the stream cannot be
            // opened. In that case readStreamToString returns its ERROR RETURN text.
            inputStream = HttpsConnectionUtils.getResponseStream(urlConnection);

            /* Check if Response is a JSON response */
            boolean jsonResponse = HttpsConnectionUtils.isJsonResponse(urlConnection);

            /* Store any Cookies & Ct2 Cookies */
            HttpsConnectionUtils.storeCookies(urlConnection);

            /* Read Stream into String */
            String textResult = null;
            textResult = HttpsConnectionUtils.readStreamToString(inputStream);

            if (inputStream != null) inputStream.close();

            Log.i("CustomTRACK", "mUrl: " + url);
            Log.i("CustomTRACK", "urlConnection.getResponseCode(): " + urlConnection.getResponseCode());
            // Only 200 counts as success. Any other code, such as 204, returns false, and so does
            // an IOException from any step above.
            return urlConnection.getResponseCode() == HttpsURLConnection.HTTP_OK;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

}
