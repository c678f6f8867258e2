package com.elvevo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.stub.backend.BackendServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start path: App, then the launcher splash, whose config request (300) reaches the stand-in backend and opens MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppRun.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void splashLoadsConfigAndOpensMainActivity() throws Exception {
        Intent next = AppRun.nextStarted(AppRun.startSplash());
        assertNotNull("the splash opened no activity", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void mainActivityShowsHomePage() throws Exception {
        MainActivity main = AppRun.startMain();
        java.util.List<String> texts = AppRun.texts(main);
        System.out.println("Home page: " + String.join(" | ", texts));
        // The guest card shows the seed's guest texts, which the stand-in's 300 answer carries.
        assertTrue(texts.toString(), texts.contains("Log in to see your cards") && texts.contains("Welcome"));
    }
}
