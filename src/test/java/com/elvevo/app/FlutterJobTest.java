package com.elvevo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.elvevo.app.activities.interceptor.InterceptorActivity;
import com.elvevo.app.activities.interceptor.InterceptorService;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.loan_temp.LoanMainFragment;
import com.elvevo.app.fragments.max_world.MaxWorldFragment;
import com.elvevo.app.fragments.messages.PersonalMessagesFragment;
import com.elvevo.base.flutter.GenericFlutterFragment;
import com.elvevo.base.flutter.ModularFlutterFragment;
import com.elvevo.stub.backend.BackendServer;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renletix.leumicard.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;

import io.flutter.plugin.common.MethodChannel;

/**
 * The Flutter products: each opens its module (the FlutterEngine stand-in) the way the app does,
 * hands it the interface answer that opened it, and answers the module's channel calls.
 */
@RunWith(RobolectricTestRunner.class)
public class FlutterJobTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppRun.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** What the module receives on the channel. */
    static final class Reply implements MethodChannel.Result {
        Object value;
        String error;
        boolean done;

        @Override
        public void success(Object result) {
            value = result;
            done = true;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            error = errorCode + " " + errorMessage;
            done = true;
        }

        @Override
        public void notImplemented() {
            error = "notImplemented";
            done = true;
        }
    }

    /** The shown Flutter screen of the given type once its engine has sent the module its data. */
    static <T extends ModularFlutterFragment> T flutterScreen(MainActivity main, Class<T> type, String key)
            throws InterruptedException {
        Object[] found = new Object[1];
        AppRun.idleUntil(() -> {
            T f = AppRun.findFragment(main.getSupportFragmentManager(), type);
            found[0] = f;
            return f != null && f.getFlutterEngine() != null && f.getFlutterEngine().sentMessages().containsKey(key);
        });
        assertNotNull("no " + type.getSimpleName() + " on " + main.getCurrentScreen() + ": " + AppRun.texts(main), found[0]);
        assertNotNull("no engine", type.cast(found[0]).getFlutterEngine());
        assertTrue("nothing sent under " + key + ": " + type.cast(found[0]).getFlutterEngine().sentMessages().keySet(),
                type.cast(found[0]).getFlutterEngine().sentMessages().containsKey(key));
        return type.cast(found[0]);
    }

    /** The home page header's bell opens the personal messages (537); the module marks the unread one read in the app's cached list. */
    @Test
    public void personalMessages() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        AppRun.tap(main.findViewById(R.id.homepage_header_notifications_icon));
        PersonalMessagesFragment screen = flutterScreen(main, PersonalMessagesFragment.class, "INTERFACE_537");
        assertEquals("personal_messages", screen.getFlutterEngine().getEntryPoint());
        String sent = (String) screen.getFlutterEngine().sentMessages().get("INTERFACE_537");
        assertTrue(sent, sent.contains("\"Id\":9001,\"Type\":0"));
        call(screen, "markMessageRead", Collections.singletonMap("messageId", 9001));
        String cached = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getMessagesJson();
        assertTrue(cached, cached.contains("\"Id\":9001,\"Type\":1"));
    }

    /**
     * The bottom bar's MAX_WORLD tab loads 512 and opens the max_world module with that answer; the
     * module asks for one offer (512 with productId) and gets the stand-in's answer.
     */
    @Test
    public void maxWorld() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        BottomNavigationView bar = AppRun.findView(main.getWindow().getDecorView(), BottomNavigationView.class);
        assertNotNull("no bottom bar: " + AppRun.texts(main), bar);
        AppRun.tap(bar.findViewById(R.id.navigation_max_world));
        MaxWorldFragment screen = flutterScreen(main, MaxWorldFragment.class, "INTERFACE_512");
        assertEquals("max_world", screen.getFlutterEngine().getEntryPoint());
        String sent = (String) screen.getFlutterEngine().sentMessages().get("INTERFACE_512");
        assertTrue(sent, sent.contains("\"Offers\"") && sent.contains("Cinema ticket"));
        Map<String, Object> args = new java.util.HashMap<>();
        args.put("interfaceNum", 512);
        args.put("vars", Collections.singletonMap("productId", "504"));
        Reply reply = call(screen, "handleInterfaceRequest", args);
        assertNull(reply.error);
        assertTrue((String) reply.value, ((String) reply.value).contains("Airport lounge") && !((String) reply.value).contains("Cinema ticket"));
    }

    /** Opens the app's deep link leumicardch://?screen=N as a device does (InterceptorActivity and its service). */
    private static void openLink(MainActivity main, int screen) {
        while (shadowOf(main.getApplication()).getNextStartedService() != null) {
            // the services that the start and the login asked for (not this test's concern)
        }
        Robolectric.buildActivity(InterceptorActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("leumicardch://?screen=" + screen))).setup();
        Intent service = shadowOf(main.getApplication()).getNextStartedService();
        Robolectric.buildService(InterceptorService.class, service).create().startCommand(0, 1);
    }

    /** The module's call on the host channel, and the Android side's reply once it came. */
    private static Reply call(ModularFlutterFragment screen, String method, Map<String, Object> args) throws InterruptedException {
        Reply reply = new Reply();
        screen.getFlutterEngine().onMethodCall(method, args, reply);
        AppRun.idleUntil(() -> reply.done);
        assertTrue(method + " got no reply", reply.done);
        return reply;
    }

    /**
     * The savings link (303): with no plan yet (593) the app opens savings_create with the 528 screen;
     * the module keeps the chosen deposit in the app's secure prefs and reads it back.
     */
    @Test
    public void savingsCreate() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        openLink(main, 303);
        GenericFlutterFragment screen = flutterScreen(main, GenericFlutterFragment.class, "INTERFACE_528");
        assertEquals("savings_create", screen.getFlutterEngine().getEntryPoint());
        String sent = (String) screen.getFlutterEngine().sentMessages().get("INTERFACE_528");
        assertTrue(sent, sent.contains("\"CSScreen\"") && sent.contains("\"Max\":2000") && sent.contains("\"Number\":\"4321\""));
        Map<String, Object> write = new java.util.HashMap<>();
        write.put("key", "savings_deposit");
        write.put("value", 300);
        assertEquals(null, call(screen, "writeDataPref", write).error);
        Map<String, Object> read = new java.util.HashMap<>();
        read.put("key", "savings_deposit");
        read.put("type", 1);
        assertEquals(300, call(screen, "readSecurePref", read).value);
    }

    /**
     * With a savings plan (593 SavingsExist), the savings link (303) opens savings_actions with 533;
     * the module asks for the plan's panel (527, in the background) and gets its balance.
     */
    @Test
    public void savingsActions() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "noamperetz", "Fly4ever1");
        openLink(main, 303);
        GenericFlutterFragment screen = flutterScreen(main, GenericFlutterFragment.class, "INTERFACE_533");
        assertEquals("savings_actions", screen.getFlutterEngine().getEntryPoint());
        String sent = (String) screen.getFlutterEngine().sentMessages().get("INTERFACE_533");
        assertTrue(sent, sent.contains("Holiday fund") && sent.contains("\"ActionValue\":\"SV-4101\""));
        Map<String, Object> args = new java.util.HashMap<>();
        args.put("interfaceNum", 527);
        args.put("vars", Collections.emptyMap());
        Reply reply = call(screen, "handleInterfaceCall", args);
        assertNull(reply.error);
        assertTrue((String) reply.value, ((String) reply.value).contains("\"Balance\":\"1,500.00\""));
    }

    /**
     * The transfers-history link (301) opens money_transfer_history with 565 (newest first); the
     * module's "send again" launches the app's transfer-abroad push (302), which opens 541.
     */
    @Test
    public void moneyTransferHistory() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "noamperetz", "Fly4ever1");
        openLink(main, 301);
        GenericFlutterFragment screen = flutterScreen(main, GenericFlutterFragment.class, "INTERFACE_565");
        assertEquals("money_transfer_history", screen.getFlutterEngine().getEntryPoint());
        String sent = (String) screen.getFlutterEngine().sentMessages().get("INTERFACE_565");
        assertTrue(sent, sent.indexOf("\"Id\":8102") > 0 && sent.indexOf("\"Id\":8102") < sent.indexOf("\"Id\":8101"));
        // the link's InterceptorActivity has finished: the device resumes the app's MainActivity
        android.app.Instrumentation device = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        device.callActivityOnPause(main);
        device.callActivityOnResume(main);
        call(screen, "launchPushClick", Map.of("extraData", "", "actionType", 302));
        assertTrue("no transfer abroad: " + main.getCurrentScreen(), AppRun.idleUntil(() -> {
            GenericFlutterFragment f = AppRun.findFragment(main.getSupportFragmentManager(), GenericFlutterFragment.class);
            return f != null && f.getFlutterEngine() != null && f.getFlutterEngine().sentMessages().containsKey("INTERFACE_541");
        }));
    }

    /** A customer who never joined transfers abroad: 565 fails and the app shows the stand-in's message (its toast), opening no module. */
    @Test
    public void moneyTransferHistoryNotJoined() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        openLink(main, 301);
        assertTrue("no message: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), AppRun.idleUntil(() ->
                "You have not joined transfers abroad yet".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        assertEquals(null, AppRun.findFragment(main.getSupportFragmentManager(), GenericFlutterFragment.class));
    }

    /** The transfer-abroad link (107) opens money_transfer_abroad with 541; the module dials the service phone it was given. */
    @Test
    public void moneyTransferAbroad() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        openLink(main, 107);
        GenericFlutterFragment screen = flutterScreen(main, GenericFlutterFragment.class, "INTERFACE_541");
        assertEquals("money_transfer_abroad", screen.getFlutterEngine().getEntryPoint());
        String sent = (String) screen.getFlutterEngine().sentMessages().get("INTERFACE_541");
        assertTrue(sent, sent.contains("Send money abroad, Dana") && sent.contains("\"CCPhone\":\"*0000\""));
        call(screen, "dialPhone", Collections.singletonMap("number", "*0000"));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:*0000", dial.getDataString());
    }

    /**
     * The bookkeeping link (102) opens ez_count_product with 546; the module asks for the site's
     * address (550, in the background) and has the app open it.
     */
    @Test
    public void ezCount() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        openLink(main, 102);
        GenericFlutterFragment screen = flutterScreen(main, GenericFlutterFragment.class, "INTERFACE_546");
        assertEquals("ez_count_product", screen.getFlutterEngine().getEntryPoint());
        Map<String, Object> args = new java.util.HashMap<>();
        args.put("interfaceNum", 550);
        args.put("vars", Collections.singletonMap("destination", 2));
        Reply reply = call(screen, "handleInterfaceCall", args);
        assertNull(reply.error);
        String url = new org.json.JSONObject((String) reply.value).getJSONObject("DO").getString("Url");
        assertEquals("https://books.ezcount.example/sso?destination=2&user=danalevi", url);
        call(screen, "openWebUrl", Collections.singletonMap("url", url));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(url, web.getDataString());
    }

    /**
     * With loans in the Flutter module (300's Features.PrimaryEnabled), the loans link (79) asks
     * for 513 and opens LOAN_MAIN_FRAGMENT (loans_main) with it; the module's back returns home.
     */
    @Test
    public void loansMain() throws Exception {
        backend.state().config().addProperty("loansFlutter", true);
        try {
            MainActivity main = AppRun.startMain();
            AppRun.login(main, "danalevi", "Pass1234");
            openLink(main, 79);
            LoanMainFragment screen = flutterScreen(main, LoanMainFragment.class, "INTERFACE_513");
            assertEquals("loans_main", screen.getFlutterEngine().getEntryPoint());
            assertEquals(MainActivity.Screen.LOAN_MAIN_FRAGMENT, main.getCurrentScreen());
            String sent = (String) screen.getFlutterEngine().sentMessages().get("INTERFACE_513");
            assertTrue(sent, sent.contains("\"MaxAmount\":\"40,000.00\""));
            call(screen, "navigateBack", null);
            assertTrue("still on " + main.getCurrentScreen(),
                    AppRun.idleUntil(() -> main.getCurrentScreen() == MainActivity.Screen.HOME_PAGE));
        } finally {
            backend.state().config().remove("loansFlutter");
        }
    }

    /** A customer with no loan offer: 513 fails and the app shows the stand-in's message in its own fail popup, staying home. */
    @Test
    public void loansMainWithoutOffer() throws Exception {
        backend.state().config().addProperty("loansFlutter", true);
        try {
            MainActivity main = AppRun.startMain();
            AppRun.login(main, "yonicohen", "Secret99");
            openLink(main, 79);
            androidx.fragment.app.Fragment[] popup = new androidx.fragment.app.Fragment[1];
            assertTrue("no fail popup: " + AppRun.texts(main), AppRun.idleUntil(() -> (popup[0] = AppRun.findFragment(
                    main.getSupportFragmentManager(), com.raltevo.android.vhbuildertools.popups.FailPopup.class)) != null
                    && popup[0].getView() != null));
            assertTrue(AppRun.texts(popup[0].getView()).toString(),
                    AppRun.texts(popup[0].getView()).contains("No loan offer for you right now"));
            assertEquals(null, AppRun.findFragment(main.getSupportFragmentManager(), LoanMainFragment.class));
        } finally {
            backend.state().config().remove("loansFlutter");
        }
    }

    /** The bottom bar's MAX_WORLD tab: once 512's answer has opened the module, no loading indicator is left over it. */
    @Test
    public void maxWorldLeavesNoLoadingIndicator() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        AppRun.tap(AppRun.findView(main.getWindow().getDecorView(), BottomNavigationView.class).findViewById(R.id.navigation_max_world));
        flutterScreen(main, MaxWorldFragment.class, "INTERFACE_512");
        assertTrue("loading indicator left over Max World", AppRun.idleUntil(() -> main.getSupportFragmentManager()
                .findFragmentByTag(com.raltevo.android.vhbuildertools.Ve.LoadingIndicator.TAG) == null));
    }
}
