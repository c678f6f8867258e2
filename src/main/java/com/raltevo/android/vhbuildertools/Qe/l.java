package com.raltevo.android.vhbuildertools.Qe;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes the device's secure key for transport: DataSecure.getSecureKey() passes the key through
 * c() before request 300 sends it as "asd". The value travels as Base64 text of its UTF-8 bytes.
 */
public final class l {

    private static final l instance = new l();

    private l() {
    }

    public static l b() {
        return instance;
    }

    public String c(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
