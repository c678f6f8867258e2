/*
 * Creates HttpRequest instances. The given map becomes the request's query parameters.
 */
package com.raltevo.android.vhbuildertools.http2;

import java.util.Map;

public class HttpRequestFactory {
    public HttpRequestFactory(){
    }

    public HttpRequest buildHttpRequest(String url, Map<String, String> testingAllProps){

        return new HttpRequest(url, testingAllProps);
    }
}
