package com.raltevo.android.vhbuildertools.util;

import com.raltevo.android.vhbuildertools.config.AppConfig;

/**
 * Turns an image path sent by the server into a URL Picasso can load: a full http(s) URL is kept
 * as it is, a relative path is placed after the configured base URL.
 */
public class UrlResolver {
    public static String resolve(String path) {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        String base = AppConfig.baseUrl;
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        return base + path;
    }
}
