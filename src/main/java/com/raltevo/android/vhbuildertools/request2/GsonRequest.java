/*
 * Builds a Volley request that sends an optional string body with chosen headers and content type,
 * then converts the response bytes into a value chosen by the parse type. In parseNetworkResponse,
 * non-JSON responses are rejected, the text is logged and passed to ErrorDialogHandler, and the
 * text becomes a string, a number or a Gson object; any exception becomes a ParseError. Success
 * goes through deliverResponse to a SafeResponseListener and errors go to a RequestDelivery, both
 * built in the constructor from the same delivery values. The setters return this so they can be
 * chained before the request runs.
 */
package com.raltevo.android.vhbuildertools.request2;

import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.errorhandling.TpErrorReporter;
import com.raltevo.android.vhbuildertools.logging.Logger;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.models.response.BaseResponse;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.Locale;
import java.util.Map;

public class GsonRequest<T> extends Request<T> {

    /**
     * Shared by every request; date fields use the yyyy-MM-dd HH:mm:ss pattern.
     */
    private static Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    /**
     * When set, this map replaces Volley's default headers rather than adding to them.
     */
    private Map<String, String> headers;
    private Response.Listener<T> listener;

    private String charset = "utf-8";
    private String body;
    private String contentType;

    private Class<?> responseClass;

    /**
     * Target type for GENERIC_TYPE, which lets Gson fill parameterized types such as a list of a
     * model class.
     */
    private Type genericType;

    /**
     * A missing header map or Content-Type returns true without logging, and application/json
     * returns false. Any other type logs an analytics event: the HTML variant for text/html and
     * the XML variant for everything else.
     */
    private boolean isNonJsonResponse(final NetworkResponse response) {
        if (response.headers == null || response.headers.get("Content-Type") == null) return true;
        // process JSON response
        if (response.headers.get("Content-Type").contains("application/json")) {
            return false;
        }

        // now we need to collect information regarding incorrect situations
        if (response.headers.get("Content-Type").contains("text/html")) {
            EventTracker.getInstance().logEventAndLog(App.getAppContext().getString(R.string.analytics_global_error_system_log),
                    App.getAppContext().getString(R.string.analytics_global_error_system_log_Network),
                    App.getAppContext().getString(R.string.analytics_global_error_system_log_Network_HTML));
        } else {
            EventTracker.getInstance().logEventAndLog(App.getAppContext().getString(R.string.analytics_global_error_system_log),
                    App.getAppContext().getString(R.string.analytics_global_error_system_log_Network),
                    App.getAppContext().getString(R.string.analytics_global_error_system_log_Network_XML));
        }
        return true;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The exception is caught below and reaches the error listener as a ParseError.
            if (isNonJsonResponse(response)) {
                throw new IllegalStateException("Imperva Error");
            }

            // The body is always decoded as UTF-8, whatever charset the response headers name.
            String json = new String(response.data, "UTF-8");
            Logger.info(json);

            if (ErrorDialogHandler.getInstance() != null) {
                ErrorDialogHandler.getInstance().parseAndLogError(json);
            }

            Object parsedJson;

            // get parsed object
            switch (parseType) {
                case GENERIC_TYPE:
                    if (genericType == null) {
                        throw new IllegalStateException("Generic Type not set");
                    }
                    parsedJson = gson.fromJson(json, genericType);
                    break;
                // INTEGER and DOUBLE return at once and skip the result check; a body of 42 gives
                // Integer 42, while a quoted or fractional value throws NumberFormatException and
                // becomes a ParseError.
                case INTEGER:
                    parsedJson = Integer.parseInt(json);
                    return (Response<T>) Response.success(parsedJson, HttpHeaderParser.parseCacheHeaders(response));
                case DOUBLE:
                    parsedJson = Double.parseDouble(json);
                    return (Response<T>) Response.success(parsedJson, HttpHeaderParser.parseCacheHeaders(response));
                case OBJECT:
                    if (responseClass == null) {
                        throw new IllegalStateException("Response Class not set");
                    }
                    // A body that contains this exact fragment is reported through TpErrorReporter
                    // and replaced by a fixed JSON document, so the caller gets that parsed object
                    // instead of the server's text.
                    if (!json.contains("{\"RS\":0,\"MId\":111}")) {
                        parsedJson = gson.fromJson(json, responseClass);
                    } else {
                        TpErrorReporter.getInstance()
                                .report(json);
                        parsedJson = gson.fromJson("{\"DO429\":{\"Gen\":{\"Status\":0,\"RC\":0}},\"CR\":{\"RS\":0,\"MId\":111}}", responseClass);                    }
                    break;
                case STRING:
                    // plain strings are delivered as they are, without the result check
                    return (Response<T>) Response.success(json, HttpHeaderParser.parseCacheHeaders(response));
                default:
                    parsedJson = json;
            }

            // Every type other than STRING, INTEGER and DOUBLE must yield a BaseResponse with a non-null result.
            // Otherwise the cast or this check throws and the request fails.
            if (((BaseResponse) parsedJson).getResult() == null) {
                throw new IllegalStateException("TP CR Null");
            }
            return (Response<T>) Response.success(parsedJson, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // Every failure above, including ClassCastException and NumberFormatException, becomes
            // a ParseError for the error listener instead of being thrown.
            return Response.error(new ParseError(e));
        }
    }

    public String getBodyText() {
        return body;
    }

    /**
     * Assumes getErrorListener() returns a RequestDelivery, otherwise a ClassCastException is thrown.
     */
    public void releaseListener() {
        ((RequestDelivery) getErrorListener()).dispatch();
    }

    /**
     * Hands a result straight to the success listener, outside Volley's delivery path; that
     * listener forwards one result only.
     */
    public void notifyListener(T response) {
        listener.onResponse(response);
    }

    public GsonRequest<T> setBody(String body) {
        this.body = body;
        return this;
    }

    public GsonRequest<T> setContentType(String contentType) {
        this.contentType = contentType;
        return this;
    }

    /**
     * Creates a new GSON request.
     * @param method the HTTP method to use
     * @param url URL to fetch the JSON at
     */
    public GsonRequest(int method, String url, String deliveryUrl, Screen responseCache, InterfaceId callback) {
        this(method, url, deliveryUrl, responseCache, callback, null);
    }

    public GsonRequest(int method, String url, String deliveryUrl, Screen responseCache, InterfaceId callback, Object requestTag) {
        // The RequestDelivery becomes Volley's error listener and the SafeResponseListener handles
        // success. Both get the same deliveryUrl, screen, callback and tag, so the fetched url and
        // the reported deliveryUrl can differ.
        super(method, url, new RequestDelivery(deliveryUrl, responseCache, callback, requestTag));
        this.listener = new SafeResponseListener(deliveryUrl, responseCache, callback, requestTag);
    }

    /**
     * Set headers
     * @param headers Map of request headers
     */
    public GsonRequest<T> setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    /**
     * Set response class
     * @param responseClass Relevant class object, for Gson's reflection
     */
    public GsonRequest<T> setResponseClass(Class<?> responseClass) {
        this.responseClass = responseClass;
        return this;
    }
    /**
     * Defaults to STRING, which returns the body text without parsing.
     */
    private ParseType parseType = ParseType.STRING;

    public GsonRequest<T> setParseType(ParseType parseType) {
        this.parseType = parseType;
        return this;
    }

    /**
     * Volley calls this after a successful parse, and the value goes on to RequestManager through
     * SafeResponseListener.
     */
    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }

    @Override
    public byte[] getBody() throws com.android.volley.AuthFailureError {
        // With no string body, Volley's default body built from the request parameters is used.
        if (body == null) {
            return super.getBody();
        }

        try {
            // charset holds utf-8, so the body is encoded as UTF-8; an unsupported name falls back
            // to Volley's default body.
            if (TextUtils.isEmpty(charset))
                return body.getBytes();

            return body.getBytes(charset);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return super.getBody();
    }

    @Override
    public String getBodyContentType() {
        // For example, application/json yields application/json; charset=utf-8, and with no
        // content type Volley's default is returned.
        if (!TextUtils.isEmpty(contentType) && !TextUtils.isEmpty(charset))
            return String.format(Locale.US, "%s; charset=%s", contentType, charset);

        return super.getBodyContentType();
    }

    @Override
    public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
        return headers == null ? super.getHeaders() : headers;
    }

    /**
     * Decides how parseNetworkResponse converts the body and whether the BaseResponse result check
     * runs.
     */
    public enum ParseType {
        OBJECT,
        GENERIC_TYPE,
        DOUBLE,
        INTEGER,
        STRING;
    }
}
