/*
 * Builds a full service URL from AppConfig's current environment, base URL and suffix, reading
 * that shared static state again on each call.
 */
package com.raltevo.android.vhbuildertools.api;

import com.raltevo.android.vhbuildertools.environment.Environment2;
import com.raltevo.android.vhbuildertools.config.AppConfig;

public class UrlBuilder {
    public static String buildUrl(String serviceName) {
        // Production, staging and test post to "/post"; other environments use the configured suffix
        if (AppConfig.environment == Environment2.PRODUCTION ||
                AppConfig.environment == Environment2.STG ||
                AppConfig.environment == Environment2.TEST) {
            if (AppConfig.environment == Environment2.STG || AppConfig.environment == Environment2.TEST) {
                serviceName += "/post";
            } else if (AppConfig.environment == Environment2.PRODUCTION){
                serviceName += "/post";
            }
        } else {
            serviceName += AppConfig.serviceSuffix;
        }
        // Plain concatenation with no separator: in TEST, serviceName "login" gives baseUrl
        // followed by "login/post", so any slash must already end baseUrl.
        return AppConfig.baseUrl + serviceName;
    }
}
