package com.raltevo.android.vhbuildertools.connection;

/**
 * Kind of HTTPS connection HttpsConnectionUtils.applyRequestHeaders prepares: GENERAL requests
 * also send the Accept, Cache-Control and Accept-Encoding headers; CUSTOMTRACKING (the custom
 * tracking upload) sends only the common ones.
 */
public enum ConnectionMode {
    GENERAL,
    CUSTOMTRACKING
}
