package com.elvevo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.elvevo.app.activities.interceptor.InterceptorActivity;
import com.elvevo.app.activities.interceptor.InterceptorService;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.models.app.PushObject;
import com.elvevo.app.views.input_fields.InputField;
import com.elvevo.stub.backend.BackendServer;
import com.raltevo.android.vhbuildertools.popups.LoginPasswordPopup;
import com.renletix.leumicard.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The app's outside entries: a deep link, a push click and a widget click land on the screen of their action code. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppRun.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }


    /** leumicardch://?screen=24 through InterceptorActivity and the service it starts opens service and support (24). */
    @Test
    public void deepLinkOpensItsScreen() throws Exception {
        MainActivity main = AppRun.startMain();
        Robolectric.buildActivity(InterceptorActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("leumicardch://?screen=24"))).setup();
        Intent service = shadowOf(main.getApplication()).getNextStartedService();
        Robolectric.buildService(InterceptorService.class, service).create().startCommand(0, 1);
        assertShown(main, MainActivity.Screen.SERVICE_AND_SUPPORT_MAIN);
    }

    /** A guest's push click (action 69, benefits category) through PushClickReceiver opens benefits with the 111 categories. */
    @Test
    public void pushClickOpensItsScreen() throws Exception {
        MainActivity main = AppRun.startMain();
        main.sendBroadcast(new Intent("broadcast_action_click_push_main_new").setPackage(main.getPackageName())
                .putExtra("args_key_push_object", new PushObject(null, 69, "7001", null)));
        assertShown(main, MainActivity.Screen.BENEFITS);
        assertTrue(AppRun.texts(main).toString(), AppRun.texts(main).contains("Restaurants"));
    }

    /** A click on the small widget opens the logged-in customer's transactions (52) through InterceptorActivity. */
    @Test
    public void widgetClickOpensTransactions() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        AppRun.tapWidget(main);
        assertShown(main, MainActivity.Screen.PERUT_HIYUVIM_MAIN);
    }

    /** The same click by a guest asks for a login first: the app opens its login screen. */
    @Test
    public void widgetClickOfGuestOpensLogin() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.tapWidget(main);
        assertShown(main, MainActivity.Screen.LOGIN_USERNAME_PASSWORD);
    }

    /**
     * A returning customer's click (her user name stored by her last login, the app started again) asks for her
     * password in the popup: a wrong one gets the stand-in's message, and the next click the popup again; the right
     * one logs her in (305) and goes on to the transactions that the widget asked for, with her home page behind.
     */
    @Test
    public void widgetPasswordPopupGoesOnToTransactions() throws Exception {
        AppRun.login(AppRun.startMain(), "danalevi", "Pass1234");
        MainActivity main = AppRun.startMain();
        AppRun.tapWidget(main);
        typePassword(main, "Wrong999");
        assertTrue(AppRun.idleUntil(() -> "The user name or password is wrong.".equals(ShadowToast.getTextOfLatestToast())));
        AppRun.tapWidget(main);
        typePassword(main, "Pass1234");
        assertShown(main, MainActivity.Screen.PERUT_HIYUVIM_MAIN);
        // her charges' list, under the screen's header and menu, shows the charge once scrolled to
        assertTrue(AppRun.texts(main).toString(), AppRun.scrollUntil(main, () -> AppRun.texts(main).contains("Fuel Station 7")));
        main.onBackPressed(); // back to her home page, no longer the guest's
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return AppRun.texts(main).contains("Hello Dana");
        }));
    }

    /**
     * With config.genericSplashEnabled the 300 answer carries a generic splash: the home page shows it with its
     * texts; its close slides it away and shows its banner, whose close takes that away too.
     */
    @Test
    public void genericSplashClosesThenItsBanner() throws Exception {
        backend.state().config().addProperty("genericSplashEnabled", true);
        try {
            View splash = genericSplash();
            AppRun.tap(splash.findViewById(R.id.splash_close));
            View banner = splash.findViewById(R.id.splash_banner);
            assertTrue(AppRun.idleUntil(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return banner.isShown() && AppRun.texts(banner).contains("\u200FThe service centre is in the menu whenever you need it");
            }));
            assertEquals(View.GONE, splash.findViewById(R.id.splash_layout).getVisibility());
            AppRun.tap(banner.findViewById(R.id.splash_banner_close));
            assertGenericSplashGone();
        } finally {
            backend.state().config().addProperty("genericSplashEnabled", false);
            com.elvevo.app.fragments.home_page.HomePageFragment.isPopupAllowed = true;
        }
    }

    /** The generic splash's button opens the screen that it names (24, service and support) and takes the splash away. */
    @Test
    public void genericSplashButtonOpensItsScreen() throws Exception {
        backend.state().config().addProperty("genericSplashEnabled", true);
        try {
            View splash = genericSplash();
            AppRun.tap(splash.findViewById(R.id.splash_btn));
            assertShown(splashMain, MainActivity.Screen.SERVICE_AND_SUPPORT_MAIN);
            assertGenericSplashGone();
        } finally {
            backend.state().config().addProperty("genericSplashEnabled", false);
            com.elvevo.app.fragments.home_page.HomePageFragment.isPopupAllowed = true;
        }
    }

    /** The app that genericSplash started. */
    private static MainActivity splashMain;

    /** Starts the app (the home page's popup gate open, as in a new process) and returns the generic splash's view once it shows its texts. */
    private static View genericSplash() throws Exception {
        com.elvevo.app.fragments.home_page.HomePageFragment.isPopupAllowed = true;
        splashMain = AppRun.startMain();
        View splash = AppRun.screen(splashMain, com.raltevo.android.vhbuildertools.splash.SplashScreenFragment.class).getView();
        assertTrue(AppRun.texts(splash).toString(), AppRun.idleUntil(() -> AppRun.texts(splash).containsAll(java.util.Arrays.asList(
                "Questions about your card?", "Our service centre is here around the clock", "Contact us", "Not now"))));
        return splash;
    }

    private static void assertGenericSplashGone() throws InterruptedException {
        assertTrue(AppRun.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return AppRun.findFragment(splashMain.getSupportFragmentManager(), com.raltevo.android.vhbuildertools.splash.SplashScreenFragment.class) == null;
        }));
    }

    /** Types the password into the login popup, once it shows, and continues. */
    private static void typePassword(MainActivity main, String password) throws InterruptedException {
        View popup = AppRun.screen(main, LoginPasswordPopup.class).getView();
        ((InputField) popup.findViewById(R.id.login_password_popup_password)).getEditText().setText(password);
        AppRun.tap(popup.findViewById(R.id.login_password_popup_continue_btn));
    }

    /** Idles (the clock moving on, for the app's delayed navigation) until the screen is shown. */
    private static void assertShown(MainActivity main, MainActivity.Screen screen) throws InterruptedException {
        AppRun.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return main.getCurrentScreen() == screen;
        });
        assertEquals(AppRun.texts(main).toString(), screen, main.getCurrentScreen());
    }
}
