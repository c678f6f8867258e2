package com.raltevo.android.vhbuildertools.fingerprint

/**
 * Logs a fixed unexpected-error message through logError and passes along the throwable, which may
 * be null.
 */
fun FingerprintLogger.logUnexpectedError(throwable: Throwable?) {

    logError(
        "Unexpected error occurred. Feel free " +
                "to create an issue on Github repository of the fingerprintjs-android " +
                "library.", throwable
    )

}
