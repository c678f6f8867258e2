package com.raltevo.android.vhbuildertools.biometric2;

import androidx.annotation.NonNull;

/**
 * Result of one fingerprint or biometric attempt. fatal tells whether the attempt has ended;
 * onKeyChanged reports that the stored key was invalidated by a newly enrolled biometric.
 */
public interface FingerprintListener {
    void onSuccess();

    void onFailure(@NonNull FailureReason failureReason, boolean fatal, CharSequence errorMessage, int errorCode);

    void onKeyChanged();
}
