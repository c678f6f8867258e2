package com.raltevo.android.vhbuildertools.Ne;

/**
 * Takes the result of a password or biometric step that a screen started for an action: the
 * action's request code and the auth value the step produced (code 122: fetch the card details
 * with the stored user name and this auth). MainActivity and PaymentGatewayFragment implement it.
 */
public interface ActionResultHandler {

    void handleActionResult(int requestCode, String auth);
}
