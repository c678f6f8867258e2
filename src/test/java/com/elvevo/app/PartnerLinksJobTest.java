package com.elvevo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.elvevo.app.activities.interceptor.InterceptorActivity;
import com.elvevo.app.activities.interceptor.InterceptorService;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.stub.backend.BackendServer;
import com.raltevo.android.vhbuildertools.session.AppSession;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Partner and SSO links through InterceptorActivity, from a guest's home page: a partner's token (389), a bank's link (1104, 577), a travel partner's link (339, 693, 694). */
@RunWith(RobolectricTestRunner.class)
public class PartnerLinksJobTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppRun.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Opens the link as the system does: InterceptorActivity, which finishes in onCreate, then the service it starts. */
    private static void openLink(MainActivity main, String link) {
        Robolectric.buildActivity(InterceptorActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).create().destroy();
        Intent service = shadowOf(main.getApplication()).getNextStartedService();
        Robolectric.buildService(InterceptorService.class, service).create().startCommand(0, 1);
    }

    /** Idles, the clock moving on (the app's delayed steps), until the condition holds. */
    private static boolean idleOn(java.util.function.BooleanSupplier condition) throws InterruptedException {
        return AppRun.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }

    private static void assertShown(MainActivity main, MainActivity.Screen screen) throws InterruptedException {
        idleOn(() -> main.getCurrentScreen() == screen);
        assertEquals(AppRun.texts(main).toString(), screen, main.getCurrentScreen());
    }

    /** A token the partner didn't give leaves the guest to log in; the partner's token logs dana in and opens her transactions (52). */
    @Test
    public void partnerTokenLogsIn() throws Exception {
        MainActivity main = AppRun.startMain();
        openLink(main, "leumicardch://?screen=52&token=SSO-0000");
        assertShown(main, MainActivity.Screen.LOGIN_USERNAME_PASSWORD);
        openLink(main, "leumicardch://?screen=52&token=SSO-5001");
        assertShown(main, MainActivity.Screen.PERUT_HIYUVIM_MAIN);
        assertTrue(AppSession.getInstance().isLoggedIn());
    }

    /** A bank's link that isn't valid gets the app's service error; the bank's link logs dana in and opens her card's billing date. */
    @Test
    public void bankLinkOpensItsPage() throws Exception {
        MainActivity main = AppRun.startMain();
        openLink(main, "leumicardch://?screen=1104&guid=BNK-0000");
        assertTrue(AppRun.idleUntil(() -> "Service Error".equals(ShadowToast.getTextOfLatestToast())));
        openLink(main, "leumicardch://?screen=1104&guid=BNK-6001");
        assertShown(main, MainActivity.Screen.PROFILE_CHANGE_BILLING_DATE);
        assertTrue(AppSession.getInstance().isLoggedIn());
    }

    /**
     * A travel partner's link opens its landing screen (693); going on (694) plays the wait, then opens the partner's
     * page with dana's new token and shows the back-to-app screen. An expired link shows the error screen.
     */
    @Test
    public void travelPartnerLink() throws Exception {
        MainActivity main = AppRun.startMain();
        openLink(main, "leumicardch://?screen=339&guid=TRV-0000");
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> AppRun.texts(main).contains("This link has expired")));
        openLink(main, "leumicardch://?screen=339&guid=TRV-7001");
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> AppRun.texts(main).contains("Holidays with your card's benefits")));
        AppRun.clickText(main, "Continue to Sky Holidays", 0);
        assertTrue(AppRun.idleUntil(() -> backend.state().array("travelLinks").get(0).getAsJsonObject().has("ssoToken")));
        String token = backend.state().array("travelLinks").get(0).getAsJsonObject().get("ssoToken").getAsString();
        Intent[] browser = new Intent[1];
        assertTrue(idleOn(() -> (browser[0] = shadowOf(main.getApplication()).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(browser[0].getAction())));
        assertEquals("https://holidays.example.com/sso?token=" + token, browser[0].getDataString());
        assertTrue(AppRun.texts(main).toString(), idleOn(() -> AppRun.texts(main).contains("Welcome back")
                && !AppRun.texts(main).contains("Continue to Sky Holidays")));
    }
}
