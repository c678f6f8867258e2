package com.raltevo.android.vhbuildertools.fingerprint

/**
 * Base of a device-fingerprinting signal.
 */
abstract class Signal
