package com.elvevo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.stub.backend.BackendServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * What the server tells the user on the home page: the announcement (ANNOUNCIATION),
 * the popups a CR block carries, and the optional-update popup.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMessagesJobTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppRun.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Starts the app as a new process would find it: the home page's popup gate, the update popup's
     * flag and the local broadcasts' registry are statics that Robolectric keeps between tests.
     */
    private static MainActivity start() throws Exception {
        com.elvevo.app.fragments.home_page.HomePageFragment.isPopupAllowed = true;
        com.raltevo.android.vhbuildertools.popups.UpdateApplicationPopup.isShowing = false;
        java.lang.reflect.Field broadcasts = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
        return AppRun.startMain();
    }

    /** Sets the popups that the stand-in attaches to answers (config.popups); each case removes them at its end. */
    private static void seedPopups(JsonObject... popups) {
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (JsonObject popup : popups) {
            list.add(popup);
        }
        backend.state().config().add("popups", list);
    }

    private static boolean idleFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        return AppRun.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }

    private static <T extends androidx.fragment.app.Fragment> T shown(MainActivity main, Class<T> type) throws InterruptedException {
        Object[] found = new Object[1];
        assertTrue(type.getSimpleName() + " not shown: " + main.getCurrentScreen() + " " + AppRun.texts(main),
                idleFor(() -> (found[0] = AppRun.findFragment(main.getSupportFragmentManager(), type)) != null
                        && ((androidx.fragment.app.Fragment) found[0]).getView() != null));
        return type.cast(found[0]);
    }

    /** Clicks the view under root whose text is the given one. */
    private static void click(View root, String text) {
        java.util.ArrayList<View> out = new java.util.ArrayList<>();
        root.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue("no " + text + " in " + AppRun.texts(root), !out.isEmpty());
        AppRun.tap(out.get(0));
    }

    /**
     * While the server sends NewStrategyMessageRate (config.announcement) the home page opens the
     * announcement once; a push of action 312 opens it again. It shows its animation, and its
     * close button goes back.
     */
    @Test
    public void announcementOpensFromTheHomePageAndAPush() throws Exception {
        backend.state().config().add("announcement", JsonParser.parseString("{\"spanInDays\": 7, \"timesInSpan\": 1}"));
        try {
            MainActivity main = start();
            assertAnnouncement(main);
            main.sendBroadcast(new Intent("broadcast_action_click_push_main_new").setPackage(main.getPackageName())
                    .putExtra("args_key_push_object", new com.elvevo.app.models.app.PushObject(null, 312, "7001", null)));
            assertAnnouncement(main);
        } finally {
            backend.state().config().remove("announcement");
        }
    }

    private static void assertAnnouncement(MainActivity main) throws InterruptedException {
        assertTrue(AppRun.texts(main).toString(), idleFor(() -> main.getCurrentScreen() == MainActivity.Screen.ANNOUNCIATION));
        com.elvevo.app.fragments.announciation.Announciation screen = shown(main, com.elvevo.app.fragments.announciation.Announciation.class);
        com.airbnb.lottie.LottieAnimationView animation = screen.getView().findViewById(com.renletix.leumicard.R.id.new_strategy_animation);
        assertTrue("no animation", idleFor(() -> animation.getComposition() != null));
        AppRun.tap(screen.getView().findViewById(com.renletix.leumicard.R.id.new_strategy_close_btn));
        assertTrue(idleFor(() -> main.getCurrentScreen() == MainActivity.Screen.HOME_PAGE));
    }

    /**
     * A popup that the server attaches to an answer's CR block (config.popups) shows once: the
     * global one (GenericPopup, on the home page's 391) and the generic one (PopUp, on 497); the
     * global popup's button opens its page.
     */
    @Test
    public void popupsThatAnAnswerCarriesShow() throws Exception {
        JsonObject global = JsonParser.parseString("{\"id\": \"P-1\", \"interface\": 391, \"kind\": \"global\", \"title\": \"Card fees change\","
                + " \"text\": \"From next month the card fee is 9.90\", \"button\": \"Read more\", \"url\": \"https://info.example.com/fees\"}").getAsJsonObject();
        JsonObject generic = JsonParser.parseString("{\"id\": \"P-2\", \"interface\": 497, \"kind\": \"generic\", \"title\": \"New in the app\","
                + " \"text\": \"Your messages moved to the header\", \"button\": \"See\", \"url\": \"https://info.example.com/news\", \"image\": \"https://info.example.com/news.png\"}").getAsJsonObject();
        seedPopups(global, generic);
        try {
            MainActivity main = start();
            AppRun.login(main, "yonicohen", "Secret99");
            com.raltevo.android.vhbuildertools.popup2.GenericPopupFragment news = shown(main, com.raltevo.android.vhbuildertools.popup2.GenericPopupFragment.class);
            // it slides in once its image has loaded (or failed to)
            assertTrue(AppRun.texts(news.getView()).toString(), idleFor(() -> AppRun.texts(news.getView()).containsAll(
                    java.util.Arrays.asList("New in the app", "Your messages moved to the header", "See"))));
            com.raltevo.android.vhbuildertools.globalpopup.GlobalPopupFragment fees = shown(main, com.raltevo.android.vhbuildertools.globalpopup.GlobalPopupFragment.class);
            assertTrue(AppRun.texts(fees.getView()).toString(), AppRun.texts(fees.getView()).containsAll(
                    java.util.Arrays.asList("Card fees change", "From next month the card fee is 9.90", "Read more")));
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            click(fees.getView(), "Read more");
            Intent[] opened = new Intent[1];
            assertTrue(idleFor(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
            assertEquals("https://info.example.com/fees", opened[0].getDataString());
            assertEquals(2, backend.state().customerByUserName("yonicohen").getAsJsonArray("shownPopups").size());
        } finally {
            backend.state().config().remove("popups");
        }
    }

    /**
     * A generic popup (config.popups) that the server sends without an image shows with its texts.
     */
    @Test
    public void genericPopupWithoutAnImageShows() throws Exception {
        JsonObject generic = JsonParser.parseString("{\"id\": \"P-4\", \"interface\": 497, \"kind\": \"generic\", \"title\": \"New in the app\","
                + " \"text\": \"Your messages moved to the header\", \"button\": \"See\", \"url\": \"https://info.example.com/news\"}").getAsJsonObject();
        seedPopups(generic);
        try {
            MainActivity main = start();
            AppRun.login(main, "danalevi", "Pass1234");
            com.raltevo.android.vhbuildertools.popup2.GenericPopupFragment news = shown(main, com.raltevo.android.vhbuildertools.popup2.GenericPopupFragment.class);
            assertTrue(AppRun.texts(news.getView()).toString(), idleFor(() -> AppRun.texts(news.getView()).containsAll(
                    java.util.Arrays.asList("New in the app", "Your messages moved to the header", "See"))));
        } finally {
            backend.state().config().remove("popups");
        }
    }

    /**
     * With a newer version seeded (latestVersion above the app's), the first start shows the
     * optional-update popup with its texts; Update opens the app's store page.
     */
    @Test
    public void updatePopupOffersTheNewVersion() throws Exception {
        String latest = backend.state().config().get("latestVersion").getAsString();
        backend.state().config().addProperty("latestVersion", "1.1.0");
        try {
            Intent store = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=com.renletix.leumicard"));
            android.content.pm.ResolveInfo storeApp = new android.content.pm.ResolveInfo();
            storeApp.activityInfo = new android.content.pm.ActivityInfo();
            storeApp.activityInfo.packageName = "com.example.store";
            storeApp.activityInfo.name = "StoreActivity";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(store, storeApp);
            MainActivity main = start();
            com.raltevo.android.vhbuildertools.popups.UpdateApplicationPopup popup = shown(main, com.raltevo.android.vhbuildertools.popups.UpdateApplicationPopup.class);
            assertTrue(AppRun.texts(popup.getView()).toString(), AppRun.texts(popup.getView()).containsAll(
                    java.util.Arrays.asList("Version 1.1.0 is available", "Update the app for the newest services", "Update", "Not now")));
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            AppRun.tap(popup.getView().findViewById(com.renletix.leumicard.R.id.update_application_popup_approved)); // Update
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(opened);
            assertEquals("market://details?id=com.renletix.leumicard", opened.getDataString());
        } finally {
            backend.state().config().addProperty("latestVersion", latest);
        }
    }

    /**
     * The new money pockets' popup (config.moneyPocketPopUp) shows on a customer's home page after her login,
     * with its texts, and its button closes it.
     */
    @Test
    public void moneyPocketPopupShowsAfterLogin() throws Exception {
        backend.state().config().add("moneyPocketPopUp", JsonParser.parseString("{\"STt\": \"Money pockets\","
                + " \"Txt\": \"Keep money in other currencies\", \"Btn\": {\"Name\": \"Got it\"}}"));
        try {
            MainActivity main = start();
            AppRun.login(main, "yonicohen", "Secret99");
            com.raltevo.android.vhbuildertools.giftcard2.GiftCardPopupFragment popup = shown(main, com.raltevo.android.vhbuildertools.giftcard2.GiftCardPopupFragment.class);
            assertTrue(AppRun.texts(popup.getView()).toString(), AppRun.texts(popup.getView()).containsAll(
                    java.util.Arrays.asList("Money pockets", "Keep money in other currencies", "Got it")));
            click(popup.getView(), "Got it");
            assertTrue(idleFor(() -> AppRun.findFragment(main.getSupportFragmentManager(), com.raltevo.android.vhbuildertools.giftcard2.GiftCardPopupFragment.class) == null));
        } finally {
            backend.state().config().remove("moneyPocketPopUp");
        }
    }

    /**
     * A global popup (config.popups) that is showing when the phone is turned is shown again, with its texts, by
     * the activity that the turn makes anew.
     */
    @Test
    public void globalPopupStaysWhenThePhoneTurns() throws Exception {
        JsonObject global = JsonParser.parseString("{\"id\": \"P-3\", \"interface\": 391, \"kind\": \"global\", \"title\": \"Card fees change\","
                + " \"text\": \"From next month the card fee is 9.90\", \"button\": \"Read more\", \"url\": \"https://info.example.com/fees\"}").getAsJsonObject();
        seedPopups(global);
        try {
            MainActivity main = start();
            AppRun.login(main, "danalevi", "Pass1234");
            shown(main, com.raltevo.android.vhbuildertools.globalpopup.GlobalPopupFragment.class);
            main.recreate(); // the turn: the activity and its fragments are made anew
            assertTrue("the activity was not made anew", idleFor(() -> com.elvevo.App.getRegisteredActivity() != main));
            MainActivity turned = (MainActivity) com.elvevo.App.getRegisteredActivity();
            com.raltevo.android.vhbuildertools.globalpopup.GlobalPopupFragment fees = shown(turned, com.raltevo.android.vhbuildertools.globalpopup.GlobalPopupFragment.class);
            assertTrue(AppRun.texts(fees.getView()).toString(), AppRun.texts(fees.getView()).containsAll(
                    java.util.Arrays.asList("Card fees change", "From next month the card fee is 9.90", "Read more")));
        } finally {
            backend.state().config().remove("popups");
        }
    }
}
