package com.raltevo.android.vhbuildertools.Qe;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes the device's secure key for transport: DataSecure.getSecureKey() passes the key through
 * encode() before request 300 sends it as "asd". The value travels as Base64 text of its UTF-8 bytes.
 */
public final class SecureKeyEncoder {

    private static final SecureKeyEncoder instance = new SecureKeyEncoder();

    private SecureKeyEncoder() {
    }

    public static SecureKeyEncoder getInstance() {
        return instance;
    }

    public String encode(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
