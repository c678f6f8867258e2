/*
 * Static helpers that configure an HttpsURLConnection and interpret its response for callers such
 * as CustomTrackingRequest. Setup helpers each return the connection they were given so they can
 * be chained, and they swallow the exceptions they catch, leaving the connection partly configured
 * rather than failing. Response helpers unwrap gzip, read text, test for JSON and capture cookies.
 * The session cookie is shared through AppConfig.cookie: storeCookies writes it from a response
 * and applyRequestHeaders sends it on later requests.
 */
package com.raltevo.android.vhbuildertools.http;

import com.raltevo.android.vhbuildertools.connection.ConnectionMode;
import com.raltevo.android.vhbuildertools.analytics2.LogsManager;
import com.raltevo.android.vhbuildertools.config.AppConfig;
import com.raltevo.android.vhbuildertools.tracking.TrackingCookies;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ProtocolException;
import java.util.List;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

public class HttpsConnectionUtils {

    public static boolean isJsonResponse(HttpsURLConnection urlConnection) {
        boolean result = false;

        // Only the first Content-Type value is checked, and only by substring, so
        // "application/json;charset=UTF-8" counts as JSON.
        if ((urlConnection.getHeaderFields() != null) && (urlConnection.getHeaderFields().get("Content-Type") != null)) {
            String contentType = urlConnection.getHeaderFields().get("Content-Type").get(0);

            if (contentType.contains("application/json")) {
                result = true;
            }
        }

        return result;
    }


    /* Try to read the input stream and return a String */
    public static String readStreamToString(InputStream inputStream) {
        // A null stream, a read failure and a failure to close all return the same ERROR RETURN
        // text, so the result alone does not tell them apart.
        if (inputStream == null) {
            return "ERROR RETURN";
        }

        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                // Each line gets a trailing newline, so the two lines "a" and "b" come back as
                // "a\nb\n". readLine drops the original line endings, so \r\n becomes \n.
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            LogsManager.logDebug("BLM URLRequest", "convertStreamToString, IOException Error " + e.getMessage().toString());
            e.printStackTrace();
            return "ERROR RETURN";
        } finally {
            try {
                // The stream is closed here even when reading succeeds, so callers need not close
                // it. A return from this finally block replaces the text already read.
                inputStream.close();
            } catch (IOException e) {
                LogsManager.logDebug("BLM URLRequest", "convertStreamToString, IOException Error " + e.getMessage().toString());
                e.printStackTrace();
                return "ERROR RETURN";
            }
        }
        return sb.toString();
    }


    /* Print current HTTPS Request Headers */
    public static void printRequestHeaders(HttpsURLConnection urlConnection) {
        String headerString = "";
        // getRequestProperties throws IllegalStateException once the connection is connected, so
        // this must run before connect().
        for (String key : urlConnection.getRequestProperties().keySet()) {
            if (key != null) {
                for (String values : urlConnection.getRequestProperties().get(key)) {
                    // Session cookies are not written to the log
                    String shown = ("Cookie".equalsIgnoreCase(key) || "Set-Cookie".equalsIgnoreCase(key)) ? "***" : values;
                    headerString = headerString + " >>==>> " + key + ":" + shown;
                }
            }
        }
        LogsManager.logDebug("BLM HttpsURLConnection", "printRequestHeader : " + headerString);
    }


    /* Print current HTTPS Response Headers */
    public static void printResponseHeaders(HttpsURLConnection urlConnection) {
        String headerString = "";
        for (String key : urlConnection.getHeaderFields().keySet()) {
            // The HTTP status line sits in the header map under a null key and is skipped here.
            if (key != null) {
                for (String values : urlConnection.getHeaderFields().get(key)) {
                    // Session cookies are not written to the log
                    String shown = ("Cookie".equalsIgnoreCase(key) || "Set-Cookie".equalsIgnoreCase(key)) ? "***" : values;
                    headerString = headerString + " >>==>> " + key + ":" + shown;
                }
            }
        }
        LogsManager.logDebug("BLM HttpsURLConnection", "printResponseHeader : " + headerString);
    }


    /* Handle Gzip Encoding */
    public static InputStream getResponseStream(HttpsURLConnection urlConnection) {
        InputStream inputStream = null;

        try {
            // getInputStream throws for error statuses such as 404, which leaves the result null.
            // If the GZIPInputStream constructor fails while reading the gzip header, the raw
            // stream is returned instead.
            inputStream = urlConnection.getInputStream();

            //Check if Input is using GZIP encoding, if so inflate stream before init Reader
            if ((urlConnection.getHeaderFields() != null) && (urlConnection.getHeaderFields().get("Content-Encoding") != null) &&
                    ("gzip".equals(urlConnection.getHeaderFields().get("Content-Encoding").get(0)))) {

                inputStream = new GZIPInputStream(inputStream);
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }

        return inputStream;
    }


    /* Apply HTTPS Request Header depending on the connectionMode */
    public static HttpsURLConnection applyRequestHeaders(HttpsURLConnection urlConnection, ConnectionMode connectionMode) {
        try {
            // Only GENERAL adds Accept, Cache-Control and Accept-Encoding; CUSTOMTRACKING and
            // every other mode get only the common headers below. A null mode throws
            // NullPointerException here, which is caught, so no headers are set at all.
            switch (connectionMode) {
                case GENERAL:
                    urlConnection.setRequestProperty("Accept", "application/json");
                    urlConnection.setRequestProperty("Cache-Control", "No-Transform");
                    urlConnection.setRequestProperty("Accept-Encoding", "gzip,deflate");
                break;
            }

            urlConnection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            urlConnection.setRequestProperty("X-Requested-With", "com.example.mobilepay");

            // The Cookie header is added only when AppConfig.cookie is non-empty; storeCookies
            // fills it from an earlier response.
            if (!"".equalsIgnoreCase(AppConfig.cookie)) {
                urlConnection.setRequestProperty("Cookie", AppConfig.cookie);
            }

        } catch (IllegalStateException ise) {
            ise.printStackTrace();
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }

        return urlConnection;
    }


    /* Set HTTPS Connection to Post method */
    public static HttpsURLConnection setPostMethod(HttpsURLConnection urlConnection) {
        try {
            // These settings must be made before connect(). doOutput allows a request body to be
            // written and doInput allows the response to be read.
            urlConnection.setRequestMethod("POST");
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);

        } catch (ProtocolException pe) {
            pe.printStackTrace();
        } catch (IllegalAccessError iae) {
            iae.printStackTrace();
        } catch (IllegalArgumentException iar) {
            iar.printStackTrace();
        }
        return urlConnection;
    }


    /* Set HTTPS Connection timeouts */
    public static HttpsURLConnection applyTimeouts(HttpsURLConnection urlConnection, int timeout) {
        try {
            // Both the read and connect timeouts come from AppConfig.timeout, in milliseconds.
            urlConnection.setReadTimeout(AppConfig.timeout);
            urlConnection.setConnectTimeout(AppConfig.timeout);
        } catch (IllegalAccessError iae) {
            iae.printStackTrace();
        } catch (IllegalArgumentException iar) {
            iar.printStackTrace();
        }
        return urlConnection;
    }


    /* Look and store any SetCookie headers / Tracking Cookies */
    public static void storeCookies(HttpsURLConnection urlConnection) {
        // Only Set-Cookie headers are scanned. A header containing both lbmobile and ct2 is taken
        // as the session cookie, because that check comes first.
        List<String> cookieList = urlConnection.getHeaderFields().get("Set-Cookie");
        if ((cookieList != null) && (cookieList.size() > 0)) {
            for (int i = 0; i < cookieList.size(); i++) {
                // Only the name=value part before the first ';' is kept, e.g. "lbmobile=abc;
                // Path=/" gives "lbmobile=abc". A later match overwrites an earlier one. A cookie
                // with no ';' is kept whole.
                if (cookieList.get(i).contains("lbmobile")) {
                    // Overwrites the shared session cookie that applyRequestHeaders sends with
                    // later requests.
                    AppConfig.cookie = cookiePart(cookieList.get(i));
                } else if (cookieList.get(i).contains("ct2")) {
                    String ct2Cookie = cookiePart(cookieList.get(i));
                    TrackingCookies.saveTrackingCookie(ct2Cookie);
                }
            }
        }
    }

    private static String cookiePart(String cookie) {
        int end = cookie.indexOf(";");
        return end < 0 ? cookie : cookie.substring(0, end);
    }
}
