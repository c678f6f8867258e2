package com.raltevo.android.vhbuildertools.api;

/** A call the API client in use can't make. */
public class UnsupportedApiException extends UnsupportedOperationException {
    public UnsupportedApiException() {
        super();
    }
}
