package com.elvevo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.elvevo.app.activities.interceptor.InterceptorActivity;
import com.elvevo.app.activities.interceptor.InterceptorService;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.GenericWebView2Fragment;
import com.elvevo.app.fragments.generic_webview.GenericWebViewModelFragment;
import com.elvevo.app.fragments.home_page.sections.view.money_plus.sso_popup.MoneyPlusSsoPopup;
import com.elvevo.app.fragments.money_plus.MoneyPlusWebFragment;
import com.elvevo.base.flutter.GenericFlutterFragment;
import com.elvevo.stub.backend.BackendServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * Money Plus and the generic web views, logged in as the seeded customer against
 * the stand-in. The web pages are hosts: the tests check the address the app opens, built from the
 * stand-in's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class WebProductsJobTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppRun.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** The last entry the stand-in recorded in the customer's list. */
    private static JsonObject last(String list) {
        com.google.gson.JsonArray items = backend.state().customerByUserName("danalevi").getAsJsonArray(list);
        return items.get(items.size() - 1).getAsJsonObject();
    }

    /** Clicks the shown view under root whose text is the given one (or its clickable parent). */
    private static void click(View root, String text) {
        java.util.ArrayList<View> out = new java.util.ArrayList<>();
        root.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue("no " + text + " in " + AppRun.texts(root), !out.isEmpty());
        View target = out.get(0);
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        AppRun.tap(target);
    }

    /**
     * The home page's Money Plus section (585) shows the policy's panel; its button opens the SSO
     * popup, whose Continue asks 586 for the signed-in link, and the app opens that address with
     * the stand-in's one-time token.
     */
    @Test
    public void moneyPlusSsoLinkFromHomeSection() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        assertTrue("no Money Plus section: " + AppRun.texts(main),
                AppRun.idleUntil(() -> AppRun.texts(main).contains("To Money Plus")));
        assertTrue(AppRun.texts(main).contains("\u20aa 12,500.00"));
        AppRun.clickText(main, "To Money Plus", 0);
        MoneyPlusSsoPopup[] popup = new MoneyPlusSsoPopup[1];
        assertTrue(AppRun.idleUntil(() -> (popup[0] = AppRun.findFragment(main.getSupportFragmentManager(),
                MoneyPlusSsoPopup.class)) != null && popup[0].getView() != null));
        assertTrue(AppRun.texts(popup[0].getView()).toString(), AppRun.texts(popup[0].getView())
                .contains("You are moving to the Money Plus site, signed in as Dana"));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(popup[0].getView(), "Continue");
        Intent[] opened = new Intent[1];
        assertTrue(AppRun.idleUntil(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        JsonObject policy = backend.state().customerByUserName("danalevi").getAsJsonObject("moneyPlus");
        assertNotNull(policy.get("ssoToken"));
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        assertEquals("https://moneyplus.example.com/sso?policy=MP-22031&token=" + policy.get("ssoToken").getAsString(),
                opened[0].getDataString());
    }

    /** Opens a deep link as a device does (InterceptorActivity and its service). */
    private static void openLink(MainActivity main, String link) {
        shadowOf(main.getApplication()).clearStartedServices();
        Robolectric.buildActivity(InterceptorActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
        Intent service = shadowOf(main.getApplication()).getNextStartedService();
        Robolectric.buildService(InterceptorService.class, service).create().startCommand(0, 1);
    }

    /**
     * A service-page link (screen 311 with the page's ssourl) asks 601 for the page: the app opens
     * the stand-in's address, with its sign-in token, in its own web view (GENERIC_WEB_VIEW2).
     */
    @Test
    public void servicePageLinkOpensInTheAppsWebView() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        openLink(main, "leumicardch://?screen=311&ssourl=address-change");
        GenericWebView2Fragment[] page = new GenericWebView2Fragment[1];
        assertTrue("no web view: " + main.getCurrentScreen() + " " + AppRun.texts(main), AppRun.idleUntil(() -> (page[0] = AppRun.findFragment(
                main.getSupportFragmentManager(), GenericWebView2Fragment.class)) != null && page[0].getView() != null));
        WebView web = AppRun.findView(page[0].getView(), WebView.class);
        JsonObject session = last("webSessions");
        assertEquals("address-change", session.get("service").getAsString());
        assertEquals("https://forms.example.com/address-change?token=" + session.get("token").getAsString(),
                shadowOf(web).getLastLoadedUrl());
    }

    /**
     * GENERIC_WEB_VIEW_MODEL: the payments link (327) gets its process from 647 (the bill) and the
     * process's page from 602; the web view loads the stand-in's address with its token, and when
     * the page reaches its end the app refreshes the account (607) and shows the charges (382).
     */
    @Test
    public void billPaymentPageThenBackToTheCharges() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        openLink(main, "leumicardch://?screen=327");
        GenericWebViewModelFragment[] page = new GenericWebViewModelFragment[1];
        assertTrue("no web view: " + main.getCurrentScreen() + " " + AppRun.texts(main), AppRun.idleUntil(() -> (page[0] = AppRun.findFragment(
                main.getSupportFragmentManager(), GenericWebViewModelFragment.class)) != null
                && page[0].getView() != null));
        assertTrue(AppRun.texts(page[0].getView()).toString(), AppRun.texts(page[0].getView()).contains("Pay the bill"));
        WebView web = AppRun.findView(page[0].getView(), WebView.class);
        JsonObject session = last("webSessions");
        assertEquals("https://pay.example.com/billing?token=" + session.get("token").getAsString(), shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().doUpdateVisitedHistory(web, "https://pay.example.com/billing/end?paid=1", false);
        assertTrue("not on the charges: " + main.getCurrentScreen(),
                AppRun.idleUntil(() -> main.getCurrentScreen() == MainActivity.Screen.PERUT_HIYUVIM_MAIN));
        assertEquals(1, last("webProcesses").get("processId").getAsInt());
    }

    /** A link to a page the stand-in does not know: 601 fails and the app shows its message, no web view. */
    @Test
    public void unknownServicePageShowsTheAnswersMessage() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        openLink(main, "leumicardch://?screen=311&ssourl=no-such-page");
        com.raltevo.android.vhbuildertools.popups.FailPopup[] popup = new com.raltevo.android.vhbuildertools.popups.FailPopup[1];
        assertTrue("no popup: " + AppRun.texts(main), AppRun.idleUntil(() -> (popup[0] = AppRun.findFragment(main.getSupportFragmentManager(),
                com.raltevo.android.vhbuildertools.popups.FailPopup.class)) != null && popup[0].getView() != null));
        assertTrue(AppRun.texts(popup[0].getView()).toString(), AppRun.texts(popup[0].getView()).contains("This page is not available."));
        assertEquals(null, AppRun.findFragment(main.getSupportFragmentManager(), GenericWebView2Fragment.class));
    }

    /**
     * MONEY_PLUS_WEB: the savings module (the Flutter stand-in, opened by the savings link 303)
     * asks the app for the Money Plus link (586) and has it shown inside the app; the web view loads
     * the stand-in's signed-in address, and when the site reaches its end the app refreshes the
     * account (607).
     */
    @Test
    public void moneyPlusSiteInsideTheApp() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        openLink(main, "leumicardch://?screen=303");
        GenericFlutterFragment[] module = new GenericFlutterFragment[1];
        assertTrue("no savings module: " + main.getCurrentScreen(), AppRun.idleUntil(() -> (module[0] = AppRun.findFragment(
                main.getSupportFragmentManager(), GenericFlutterFragment.class)) != null && module[0].getFlutterEngine() != null));
        FlutterJobTest.Reply link = new FlutterJobTest.Reply();
        java.util.Map<String, Object> ask = new java.util.HashMap<>();
        ask.put("interfaceNum", 586);
        ask.put("vars", java.util.Collections.singletonMap("id", "MP-22031"));
        module[0].getFlutterEngine().onMethodCall("handleInterfaceRequest", ask, link);
        assertTrue(AppRun.idleUntil(() -> link.done));
        JsonObject answer = JsonParser.parseString(String.valueOf(link.value)).getAsJsonObject().getAsJsonObject("DO");
        java.util.Map<String, Object> open = new java.util.HashMap<>();
        open.put("url", answer.get("SSOLink").getAsString());
        open.put("start", answer.get("Start").getAsString());
        open.put("end", answer.get("End").getAsString());
        open.put("timeout", answer.get("TimeOut").getAsString());
        open.put("timeoutPopUp", answer.get("TimeOutPopUp").toString());
        module[0].getFlutterEngine().onMethodCall("openMoneyPlusWeb", open, new FlutterJobTest.Reply());
        MoneyPlusWebFragment[] web = new MoneyPlusWebFragment[1];
        assertTrue("no Money Plus web: " + main.getCurrentScreen(), AppRun.idleUntil(() -> (web[0] = AppRun.findFragment(
                main.getSupportFragmentManager(), MoneyPlusWebFragment.class)) != null && web[0].getView() != null));
        WebView view = AppRun.findView(web[0].getView(), WebView.class);
        String token = backend.state().customerByUserName("danalevi").getAsJsonObject("moneyPlus").get("ssoToken").getAsString();
        assertEquals("https://moneyplus.example.com/sso?policy=MP-22031&token=" + token, shadowOf(view).getLastLoadedUrl());
        // the site reaches its end page: the app asks 607 (process 10) for the account again
        shadowOf(view).getWebViewClient().doUpdateVisitedHistory(view, "https://moneyplus.example.com/moneyplus/exit", false);
        assertTrue(AppRun.idleUntil(() -> backend.state().customerByUserName("danalevi").has("webProcesses")
                && last("webProcesses").get("processId").getAsInt() == 10));
    }
}
