package com.raltevo.android.vhbuildertools.fingerprint

/**
 * Device identifiers gathered for device fingerprinting; an empty string stands for an identifier
 * that could not be read.
 */
data class FingerprintInfo(
    val deviceId: String,
    val gsfId: String,
    val androidId: String,
    val mediaDrmId: String,
)
