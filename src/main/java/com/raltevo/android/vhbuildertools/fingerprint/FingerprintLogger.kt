/*
 * Logs errors under the FingerprintJS tag, adding a stack trace only when a throwable is given.
 */
package com.raltevo.android.vhbuildertools.fingerprint

import android.util.Log

object FingerprintLogger {

    fun logError(msg: String, throwable: Throwable?) {
        if (throwable == null) Log.e("FingerprintJS", msg)
        else Log.e("FingerprintJS", msg, throwable)
    }
}
