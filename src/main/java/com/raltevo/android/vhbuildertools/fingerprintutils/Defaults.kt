package com.raltevo.android.vhbuildertools.fingerprintutils

import com.raltevo.android.vhbuildertools.fingerprint.FingerprintInfo
import com.raltevo.android.vhbuildertools.fingerprint.Signal

/**
 * Default state of all information fingerprinting-related fields.
 */
public object Defaults {
    
    /**
     * Empty default [Signal] object.
     */
    private val emptySignal: Signal = object : Signal() {}
    
    /**
     * Default empty [FingerprintInfo].
     */
    public val emptyInfo: FingerprintInfo = FingerprintInfo("", "", "", "")
}
