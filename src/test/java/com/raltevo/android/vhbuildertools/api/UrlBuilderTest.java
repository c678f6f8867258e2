/*
 * Checks how UrlBuilder.buildUrl joins AppConfig's base URL, the interface number and an ending
 * chosen by the environment. AppConfig's fields are static, so each test instance copies them when
 * it is made and restore writes them back after every test.
 */
package com.raltevo.android.vhbuildertools.api;

import static org.junit.Assert.assertEquals;

import com.raltevo.android.vhbuildertools.config.AppConfig;
import com.raltevo.android.vhbuildertools.environment.Environment2;

import org.junit.After;
import org.junit.Test;

/** Every request is posted to the URL that UrlBuilder makes from the running environment. */
public class UrlBuilderTest {

    private final Environment2 environment = AppConfig.environment;
    private final String baseUrl = AppConfig.baseUrl;
    private final String serviceSuffix = AppConfig.serviceSuffix;

    @After
    public void restore() {
        AppConfig.environment = environment;
        AppConfig.baseUrl = baseUrl;
        AppConfig.serviceSuffix = serviceSuffix;
    }

    @Test
    public void releaseEnvironmentsPostToTheInterfacePath() {
        // The suffix is set here so that the release environments visibly ignore it: 305 becomes
        // base + 305 + /post.
        AppConfig.baseUrl = "http://127.0.0.1:18443/api/v1/";
        AppConfig.serviceSuffix = "/dev";
        for (Environment2 env : new Environment2[] {Environment2.PRODUCTION, Environment2.STG, Environment2.TEST}) {
            AppConfig.environment = env;
            assertEquals("http://127.0.0.1:18443/api/v1/305/post", UrlBuilder.buildUrl("305"));
        }
    }

    @Test
    public void developmentEnvironmentsUseTheConfiguredSuffix() {
        AppConfig.baseUrl = "http://127.0.0.1:18443/api/v1/";
        AppConfig.serviceSuffix = "/dev";
        AppConfig.environment = Environment2.DEV104;
        // With DEV104 the same base and the interface 391 end in the configured /dev instead of
        // /post.
        assertEquals("http://127.0.0.1:18443/api/v1/391/dev", UrlBuilder.buildUrl("391"));
    }
}
