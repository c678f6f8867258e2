package com.raltevo.android.vhbuildertools.handlers;

import com.raltevo.android.vhbuildertools.benefits.BenefitsCallback;
import com.elvevo.app.models.response.Interface111Response;

/**
 * Hands a loaded response on to the callback that asked for it. The card screen's view model
 * (ProfileCardInfoViewModel) calls it once a 111 response has passed its checks.
 */
public class ResponseCallback {

    private static ResponseCallback instance;

    public static synchronized ResponseCallback getInstance() {
        if (instance == null) {
            instance = new ResponseCallback();
        }
        return instance;
    }

    /** A null callback means nobody waits for the response; it is then dropped. */
    public void handleResponse(Interface111Response response, BenefitsCallback callback) {
        if (callback != null) {
            callback.onBenefitsReceived(response);
        }
    }
}
