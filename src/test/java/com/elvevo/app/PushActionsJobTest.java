package com.elvevo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.elvevo.app.activities.interceptor.InterceptorActivity;
import com.elvevo.app.activities.interceptor.InterceptorService;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.activities.splash.SplashActivity1;
import com.elvevo.app.fragments.generic_webview.GenericWebViewModelFragment;
import com.elvevo.app.fragments.home_page.sections.fragments.all_cards_popup.AllCardsPopUp;
import com.elvevo.app.models.app.PushObject;
import com.elvevo.base.flutter.GenericFlutterFragment;
import com.elvevo.stub.backend.BackendServer;
import com.google.gson.JsonArray;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The home products section's items, the pushes whose answers the stand-in gives (the web
 * process push, the all-cards popup, the freelancers' splash, monthly billing, benefits by action value
 * and by URL) and the wallet banner shown once.
 */
@RunWith(RobolectricTestRunner.class)
public class PushActionsJobTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppRun.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Idles, letting the app's delayed posts run, until the condition holds (up to 10 s). */
    private static boolean idleFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        return AppRun.idleUntil(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }

    /** The address of the browser intent that the app starts next (within 10 s). */
    private static String browsed() throws InterruptedException {
        Intent[] next = new Intent[1];
        assertTrue("nothing opened", idleFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(next[0].getAction())));
        return next[0].getDataString();
    }

    /** A push click with its action code and extra data, as PushClickReceiver gets it. */
    private static void push(MainActivity main, int action, String extraData) {
        main.sendBroadcast(new Intent("broadcast_action_click_push_main_new").setPackage(main.getPackageName())
                .putExtra("args_key_push_object", new PushObject(extraData, action, "7001", null)));
    }

    /** Opens a deep link as a device does (InterceptorActivity and its service). */
    private static void openLink(MainActivity main, String link) {
        shadowOf(main.getApplication()).clearStartedServices();
        // it finishes in onCreate, so, as on a phone, it is only created (resumed, the app would take it for the one in front)
        Robolectric.buildActivity(InterceptorActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).create();
        Intent service = shadowOf(main.getApplication()).getNextStartedService();
        Robolectric.buildService(InterceptorService.class, service).create().startCommand(0, 1);
    }

    /**
     * Push 317 (joining a money pocket) asks 602 for web process 7, whose page the app's web view loads
     * with the stand-in's token; a 1239 link naming a process that the stand-in doesn't run gets its message,
     * and one loading a gift card (13) with dana's Gold card gets the refusal's.
     */
    @Test
    public void webProcessPushOpensItsPage() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        push(main, 317, null);
        GenericWebViewModelFragment page = AppRun.screen(main, GenericWebViewModelFragment.class);
        assertTrue(AppRun.texts(page.getView()).toString(), AppRun.idleUntil(() -> AppRun.texts(page.getView()).contains("Join a money pocket")));
        JsonArray sessions = backend.state().customerByUserName("danalevi").getAsJsonArray("webSessions");
        String token = sessions.get(sessions.size() - 1).getAsJsonObject().get("token").getAsString();
        assertEquals("https://pockets.example.com/join?token=" + token,
                shadowOf(AppRun.findView(page.getView(), WebView.class)).getLastLoadedUrl());

        main.onBackPressed();
        openLink(main, "leumicardch://?screen=1239&process=5&data=pocket");
        com.raltevo.android.vhbuildertools.popups.FailPopup popup = AppRun.screen(main, com.raltevo.android.vhbuildertools.popups.FailPopup.class);
        assertTrue(AppRun.texts(popup.getView()).toString(), AppRun.texts(popup.getView()).contains("This service is not available."));
        popup.dismiss();
        openLink(main, "leumicardch://?screen=1239&process=13&data=0");
        assertTrue(AppRun.idleUntil(() -> {
            androidx.fragment.app.Fragment refusal = AppRun.findFragment(main.getSupportFragmentManager(), popup.getClass());
            return refusal != null && refusal.getView() != null && AppRun.texts(refusal.getView()).contains("Only a gift card can be loaded here.");
        }));
    }

    /**
     * The home page's products section (panel 103), once it has shown all the texts: its items lie side by side,
     * so the section's list is swiped sideways, half its width at a time, as a person looks for an item (the last
     * text found shows when this returns).
     */
    private static View products(MainActivity main, String... texts) throws InterruptedException {
        View[] found = new View[1];
        boolean[] back = {false};
        java.util.Set<String> seen = new java.util.HashSet<>();
        assertTrue("products section lacks " + java.util.Arrays.toString(texts) + ": " + AppRun.texts(main), idleFor(() -> {
            found[0] = AppRun.findView(main.getWindow().getDecorView(), com.raltevo.android.vhbuildertools.actions.ProductsSectionView.class);
            if (found[0] == null) return false;
            for (String t : texts) if (hasShown(found[0], t)) seen.add(t);
            if (seen.size() == texts.length) return true;
            androidx.recyclerview.widget.RecyclerView list = AppRun.findView(found[0], androidx.recyclerview.widget.RecyclerView.class);
            int step = list.getWidth() / 2;
            if (!list.canScrollHorizontally(back[0] ? -1 : 1)) back[0] = !back[0];
            list.scrollBy(back[0] ? -step : step, 0);
            return false;
        }));
        return found[0];
    }

    /** Whether a shown view under root has the text, lying on its list's visible part. */
    private static boolean hasShown(View root, String text) {
        java.util.ArrayList<View> out = new java.util.ArrayList<>();
        root.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        android.graphics.Rect r = new android.graphics.Rect();
        for (View v : out) if (v.isShown() && v.getGlobalVisibleRect(r)) return true;
        return false;
    }

    /** Taps the view under root whose text is the given one, or its nearest clickable parent. */
    private static void click(View root, String text) {
        java.util.ArrayList<View> out = new java.util.ArrayList<>();
        root.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue("no " + text + " in " + AppRun.texts(root), !out.isEmpty());
        View target = out.get(0);
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) target = (View) target.getParent();
        AppRun.tap(target);
    }

    /**
     * Lior's products section (panel 103): her Money Plus policy (585's MoneyPlusPanelDO; a tap on its balance runs
     * its button, the SSOPopUp, whose Continue opens the site's signed-in link, 586), her gift card awaiting
     * activation (a tap asks 504 for its event: the activation popup, APopUp), her family's cards (the additional
     * card's holder: the family cards screen, 648) and her gift card (504's Panel; its button loads it, 472).
     */
    @Test
    public void productsSectionItems() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "liorbenami", "Gifts2026");
        products(main, "Money Plus", "\u20aa 8,200.00", "Gift card", "\u20aa 150.00", "Birthday gift card", "Tamar Ben Ami");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(products(main, "\u20aa 8,200.00"), "\u20aa 8,200.00"); // the Money Plus item's balance
        com.elvevo.app.fragments.home_page.sections.view.money_plus.sso_popup.MoneyPlusSsoPopup popup =
                AppRun.screen(main, com.elvevo.app.fragments.home_page.sections.view.money_plus.sso_popup.MoneyPlusSsoPopup.class);
        click(popup.getView(), "Continue");
        String site = browsed();
        String token = backend.state().customerByUserName("liorbenami").getAsJsonObject("moneyPlus").get("ssoToken").getAsString();
        assertEquals("https://moneyplus.example.com/sso?policy=MP-22077&token=" + token, site);

        click(products(main, "Activate the card"), "Activate the card");
        assertTrue("no activation popup: " + AppRun.texts(main), idleFor(() -> AppRun.findFragment(main.getSupportFragmentManager(),
                com.elvevo.app.fragments.gift_card.GiftCardGenericPopup.class) != null));
        main.onBackPressed();

        click(products(main, "Tamar Ben Ami"), "Tamar Ben Ami");
        AppRun.screen(main, com.elvevo.app.fragments.family_card.FamilyCardsFragment.class);
        main.onBackPressed();

        click(products(main, "Load the card"), "Load the card");
        AppRun.screen(main, com.elvevo.app.fragments.gift_card.GiftCardFragment.class);
    }

    /**
     * Dana's pushes: 105 opens the service site's page of action 31 (434); 314, the freelancers' splash, opens the
     * payment request form (604); 318 with the monthly billing's SSO action opens the digital bills' splash (652's
     * DO631), and another SSO action gets 652's message; a 1106 link opens the benefit that its action value names,
     * and a 1122 link the benefit that its URL names (114 with bId 0).
     */
    @Test
    public void pushesOpenTheirScreens() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        push(main, 105, null);
        String page = browsed();
        assertTrue(page, page.startsWith("https://services.example.com/action/31"));

        push(main, 314, null);
        com.elvevo.app.fragments.freelancers.freelancers_first_screen.FreelancersFirstScreen form =
                AppRun.screen(main, com.elvevo.app.fragments.freelancers.freelancers_first_screen.FreelancersFirstScreen.class);
        assertTrue(AppRun.texts(form.getView()).toString(), AppRun.texts(form.getView()).contains("Who pays you?"));

        openLink(main, "leumicardch://?screen=1106&extradata=%7B%22actionvalue%22%3A%22C502%22%7D"); // the app takes 1106 from links, not pushes
        assertTrue("no benefit 502: " + main.getCurrentScreen() + AppRun.texts(main), idleFor(() -> main.getCurrentScreen() == MainActivity.Screen.SINGLE_BENEFIT
                && AppRun.texts(main).contains("Shoe store voucher")));
        openLink(main, "leumicardch://?screen=1122&ssourl=https://www.cardshub.example/benefits/C501");
        assertTrue("no benefit 501: " + main.getCurrentScreen() + AppRun.texts(main), idleFor(() -> main.getCurrentScreen() == MainActivity.Screen.SINGLE_BENEFIT
                && AppRun.texts(main).contains("Pizza for two")));

        push(main, 318, "{\"ssoaction\":50}");
        assertTrue("no digital bills splash: " + AppRun.texts(main), idleFor(() -> main.getCurrentScreen() == MainActivity.Screen.SPLASH_RETROACTIVE_BILLING));
        push(main, 318, "{\"ssoaction\":51}");
        assertTrue(idleFor(() -> "The details of this card cannot be shown in the app.".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
    }

    /**
     * Noam's push 99 once his app's process has ended: its click (InterceptorActivity) starts the splash, whose 300 for
     * his known device holds his cards' digits and the all-cards popup (AllCardsPopUp); once he logs in, the popup shows
     * them, and its button opens the transfer abroad (541, GENERIC_FLUTTER).
     */
    @Test
    public void allCardsPushAfterTheProcessEnded() throws Exception {
        com.google.gson.JsonObject before = backend.state().customerByUserName("noamperetz").deepCopy();
        try {
            MainActivity first = AppRun.startMain();
            AppRun.login(first, "noamperetz", "Fly4ever1");
            android.app.Instrumentation device = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
            device.callActivityOnPause(first);
            device.callActivityOnStop(first);
            device.callActivityOnDestroy(first);
            AppRun.endProcess();
            InterceptorActivity click = Robolectric.buildActivity(InterceptorActivity.class,
                    new Intent().putExtra("AT", "99").putExtra("ED", "{}").putExtra("MI", "7001")).create().get();
            Intent next = AppRun.nextStarted(Robolectric.buildActivity(SplashActivity1.class, AppRun.nextStarted(click)).setup().get());
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            AppRun.submitLogin(main, "noamperetz", "Fly4ever1");
            AllCardsPopUp popup = AppRun.screen(main, AllCardsPopUp.class);
            assertTrue(AppRun.texts(popup.getView()).toString(), AppRun.texts(popup.getView()).containsAll(java.util.List.of(
                    "All your cards: 7777", "Money transfer abroad", "To a bank account in France")));
            AppRun.tap(((com.raltevo.android.vhbuildertools.bindings.AllCardsPopUpBinding) androidx.databinding.DataBindingUtil.getBinding(popup.getView())).action);
            FlutterJobTest.flutterScreen(main, GenericFlutterFragment.class, "INTERFACE_541");
            assertEquals(MainActivity.Screen.GENERIC_FLUTTER, main.getCurrentScreen());
        } finally {
            TravelLobbyJobTest.putBackNoamsTrip(backend, before); // his home page's banner booked his flight (612)
        }
    }

    /** Taps the travel banner's close mark (SlideToActView draws it at the end away from the thumb). */
    private static void closeBanner(com.elvevo.app.views.sliding_button.SlideToActView slider) {
        long t = android.os.SystemClock.uptimeMillis();
        int w = slider.getWidth(), y = slider.getHeight() / 2;
        slider.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(w, slider.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        for (int x : new int[] {w - 8, 8}) {
            if (slider.onTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0))) {
                slider.onTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    /** Noam's wallet banner, once his travel banner is closed, shows once (seed homePanels: one wallet panel). */
    @Test
    public void walletBannerShowsOnce() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, true);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(com.google.android.gms.tapandpay.TapAndPayStandInService.ACTION).setPackage("com.google.android.gms"),
                new android.content.ComponentName(app, com.google.android.gms.tapandpay.TapAndPayStandInService.class),
                com.google.android.gms.tapandpay.TapAndPayStandInService.binderFor(app));
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "noamperetz", "Fly4ever1");
        com.elvevo.app.views.sliding_button.SlideToActView[] travel = new com.elvevo.app.views.sliding_button.SlideToActView[1];
        assertTrue("no travel banner", AppRun.idleUntil(() -> (travel[0] = AppRun.findView(main.getWindow().getDecorView(),
                com.elvevo.app.views.sliding_button.SlideToActView.class)) != null && "Trip to Paris".contentEquals(travel[0].getText())));
        closeBanner(travel[0]);
        com.google.android.material.bottomnavigation.BottomNavigationView bar = AppRun.findView(main.getWindow().getDecorView(),
                com.google.android.material.bottomnavigation.BottomNavigationView.class);
        AppRun.tap(bar.findViewById(com.renletix.leumicard.R.id.navigation_benefits));
        assertTrue(idleFor(() -> main.getCurrentScreen() == MainActivity.Screen.BENEFITS));
        AppRun.tap(bar.findViewById(com.renletix.leumicard.R.id.navigation_information));
        java.util.List<View> banners = new java.util.ArrayList<>();
        assertTrue("no wallet banner: " + AppRun.texts(main), idleFor(() -> {
            banners.clear();
            walletBanners(main.getWindow().getDecorView(), banners);
            return main.getCurrentScreen() == MainActivity.Screen.HOME_PAGE && !banners.isEmpty();
        }));
        assertEquals(1, banners.size());
    }

    private static void walletBanners(View view, java.util.List<View> out) {
        if (view instanceof com.raltevo.android.vhbuildertools.quickinfo.GooglePaySectionFragment && view.isShown()) out.add(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) walletBanners(((android.view.ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * Dana's push 87 without a card asks 435 for no card: its refusal (Gen.StatusCode 1) leaves her home page with the
     * app's "Service Error" toast; with her Gold card (the BIN and number that 305 gives) it opens the billing-date
     * screen with 435's panels. Push 329 before any code is refused by 653, and the app's toast shows its Message.
     */
    @Test
    public void billingDateAndCardDetailsPushesRefused() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        push(main, 87, "{}");
        assertTrue(idleFor(() -> "Service Error".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        assertEquals(MainActivity.Screen.HOME_PAGE, main.getCurrentScreen());

        com.elvevo.app.models.response.DO305.DLCards gold = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getCards()
                .stream().filter(card -> "Gold card".equals(card.getName())).findFirst().get();
        push(main, 87, "{\"card\":\"" + gold.getBinNumber() + gold.getNumber() + "\"}");
        assertTrue("no billing date: " + main.getCurrentScreen() + AppRun.texts(main), idleFor(() -> main.getCurrentScreen() == MainActivity.Screen.PROFILE_CHANGE_BILLING_DATE
                && AppRun.texts(main).contains("\u200FCharged on the 10 of each month")
                && main.findViewById(com.renletix.leumicard.R.id.profile_change_billing_date_control).findViewWithTag(15) != null));

        push(main, 329, "{}");
        assertTrue(idleFor(() -> "Enter the code we send you first.".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
    }

    /**
     * Push 72 opens the page that its extra data names in the app's web view, at its address as given (its path's
     * capitals kept).
     */
    @Test
    public void linkPushOpensItsPageAsGiven() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        push(main, 72, "{\"linkname\":\"Card terms\",\"linkurl\":\"https://www.example.com/Terms/Card.pdf\"}");
        assertLoads(main, "https://www.example.com/Terms/Card.pdf");
    }

    /** Waits for the app's web view page (GenericWebView2Fragment) to load the address. */
    private static void assertLoads(MainActivity main, String url) throws InterruptedException {
        String[] loaded = new String[1];
        boolean loads = idleFor(() -> {
            com.elvevo.app.fragments.GenericWebView2Fragment page = AppRun.findFragment(main.getSupportFragmentManager(), com.elvevo.app.fragments.GenericWebView2Fragment.class);
            WebView web = page == null || page.getView() == null ? null : AppRun.findView(page.getView(), WebView.class);
            return web != null && url.equals(loaded[0] = shadowOf(web).getLastLoadedUrl());
        });
        assertTrue("loaded " + loaded[0] + " on " + main.getCurrentScreen(), loads);
    }
}
