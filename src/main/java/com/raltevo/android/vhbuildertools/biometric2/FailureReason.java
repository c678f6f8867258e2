package com.raltevo.android.vhbuildertools.biometric2;

/**
 * Why a fingerprint or biometric attempt failed, as handed to FingerprintListener.onFailure.
 */
public enum FailureReason {
    NO_HARDWARE,
    HARDWARE_UNAVAILABLE,
    NO_FINGERPRINTS_REGISTERED,
    AUTHENTICATION_FAILED,
    TIMEOUT,
    LOCKED_OUT,
    ERROR_CANCELED,
    UNKNOWN
}
