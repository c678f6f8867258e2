/*
 * Unsupported-API exception whose getMessage returns the fixed text assigned in the constructor,
 * which says that connectionless clients must not call the method.
 */
package com.raltevo.android.vhbuildertools.connectionless;

import com.raltevo.android.vhbuildertools.api.UnsupportedApiException;

public class ConnectionlessNotSupportedException extends UnsupportedApiException {
    private final String message;

    public ConnectionlessNotSupportedException(String str) {
        this.message = "Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.";
    }

    @Override
    public String getMessage() {
        return this.message;
    }
}
