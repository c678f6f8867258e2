/*
 * Callback pair for one fingerprint attempt: success, or an error message.
 */
package com.raltevo.android.vhbuildertools.biometric;

public interface FingerprintAuthListener {
    void onAuthenticated();

    void onError(CharSequence charSequence);
}
