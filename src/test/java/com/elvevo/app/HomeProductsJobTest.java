package com.elvevo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.profile.profile_card_info_controller.ProfileCardInfoControllerFragment;
import com.elvevo.stub.backend.BackendServer;
import com.renletix.leumicard.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The home page's products section (panel 103) and its jobs: the business's refunds
 * (543, 545), the crypto account (587, 588, and the card page's crypto panel 2062) and the
 * money pockets (606); the push and link jobs, the digital-card transfer and the widgets; the savings item.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeProductsJobTest {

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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }

    /** The home page's section of the given type, once it shows all the texts and the answers asked for are in. */
    private static <T extends View> T section(MainActivity main, Class<T> type, String... texts) throws InterruptedException {
        @SuppressWarnings("unchecked") T[] found = (T[]) new View[1];
        boolean shown = idleFor(() -> (found[0] = AppRun.findView(main.getWindow().getDecorView(), type)) != null
                && found[0].isShown() && AppRun.texts(found[0]).containsAll(java.util.Arrays.asList(texts))
                && AppRun.allAnswered());
        assertTrue(type.getSimpleName() + " lacks " + java.util.Arrays.toString(texts) + ": "
                + (found[0] == null ? AppRun.texts(main) : AppRun.texts(found[0])), shown);
        return found[0];
    }

    /** Swipes the products section's list sideways, as a person does, until it holds a section of the given type. */
    private static void swipeProductsTo(MainActivity main, Class<? extends View> type) throws InterruptedException {
        View products = section(main, com.raltevo.android.vhbuildertools.actions.ProductsSectionView.class);
        androidx.recyclerview.widget.RecyclerView list = AppRun.findView(products, androidx.recyclerview.widget.RecyclerView.class);
        for (int i = 0; i < 10 && AppRun.findView(products, type) == null; i++) {
            list.scrollBy(list.getWidth() / 2, 0);
            idleFor(() -> true);
        }
    }

    /** Taps the view under root that shows the text, or its nearest clickable parent. */
    private static void click(View root, String text) {
        java.util.ArrayList<View> out = new java.util.ArrayList<>();
        root.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue("no " + text + " in " + AppRun.texts(root), !out.isEmpty());
        View target = out.stream().filter(View::isShown).findFirst().orElse(out.get(0));
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) target = (View) target.getParent();
        AppRun.tap(target);
    }

    /** The address of the browser intent that the app starts next (within 10 s). */
    private static String browsed() throws InterruptedException {
        Intent[] next = new Intent[1];
        idleFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(next[0].getAction()));
        assertNotNull("nothing opened", next[0]);
        assertEquals(Intent.ACTION_VIEW, next[0].getAction());
        return next[0].getDataString();
    }

    /** A click on a push of the given action with its extra data (JSON), as the notification sends it. */
    private static void push(MainActivity main, int action, String extraData) {
        main.sendBroadcast(new Intent("broadcast_action_click_push_main_new").setPackage(main.getPackageName())
                .putExtra("args_key_push_object", new com.elvevo.app.models.app.PushObject(extraData, action, "7001", null)));
    }

    /** Opens a link of the app (InterceptorActivity, its service) as the phone does. */
    private static void link(MainActivity main, String url) {
        shadowOf(main.getApplication()).clearStartedServices();
        org.robolectric.Robolectric.buildActivity(com.elvevo.app.activities.interceptor.InterceptorActivity.class,
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url))).create(); // it finishes in onCreate
        Intent service = shadowOf(main.getApplication()).getNextStartedService();
        org.robolectric.Robolectric.buildService(com.elvevo.app.activities.interceptor.InterceptorService.class, service).create().startCommand(0, 1);
    }

    /** The latest toast's text, once it is the given one. */
    private static void toast(String text) throws InterruptedException {
        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), idleFor(() -> text.equals(ShadowToast.getTextOfLatestToast())));
        ShadowToast.reset();
    }

    /** The card page of the customer's first card, scrolled until the crypto panel shows; taps it. */
    private static void cardPageCrypto(MainActivity main) throws InterruptedException {
        main.openProfileCard("", ProfileCardInfoControllerFragment.SelectedSection.NONE);
        ProfileCardInfoControllerFragment[] page = new ProfileCardInfoControllerFragment[1];
        assertTrue("no card page: " + AppRun.texts(main), AppRun.idleUntil(() ->
                (page[0] = AppRun.findFragment(main.getSupportFragmentManager(), ProfileCardInfoControllerFragment.class)) != null && page[0].getView() != null));
        androidx.recyclerview.widget.RecyclerView carousel = page[0].getView().findViewById(R.id.profile_card_info_CraditCardSelector).findViewById(R.id.recyclerView);
        AppRun.tap(carousel.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(AppRun.texts(main).toString(), AppRun.scrollUntil(main, () -> AppRun.texts(main).contains("Crypto")));
        AppRun.clickText(main, "Crypto", 0);
    }

    /**
     * Noam's products section: his business's next refund (543; its button asks 545 for the refunds
     * page), his crypto account (587; its button asks 588 for the crypto site) and his money pockets
     * (606); his card page's crypto panel (2062) opens the crypto site too (588).
     */
    @Test
    public void noamsProducts() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "noamperetz", "Fly4ever1");
        View refunds = section(main, com.raltevo.android.vhbuildertools.banner.BannerSectionView.class, "2 refunds to your business", "Refund details");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(refunds, "Refund details");
        assertEquals("https://business.example.com/refunds?merchant=8812345&customer=314159260", browsed());
        swipeProductsTo(main, com.raltevo.android.vhbuildertools.cryptosection.CryptoSectionView.class);
        View crypto = section(main, com.raltevo.android.vhbuildertools.cryptosection.CryptoSectionView.class, "My crypto", "To my crypto account");
        click(crypto, "To my crypto account");
        assertTrue(browsed().startsWith("https://crypto.example.com/sso/account?customer=314159260&token="));
        swipeProductsTo(main, com.raltevo.android.vhbuildertools.homepocket.PocketsHomeView.class);
        section(main, com.raltevo.android.vhbuildertools.homepocket.PocketsHomeView.class, "Money pockets", "USD 120.00", "EUR 45.50", "Not opened");

        cardPageCrypto(main);
        assertTrue(browsed().startsWith("https://crypto.example.com/sso/account?customer=314159260&token="));
    }

    /**
     * Noam's refunds section when the refunds page refuses its business (545: Status 1, the business's
     * number no longer his): the app shows the answer's message.
     */
    @Test
    public void noamsRefundsPageRefused() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "noamperetz", "Fly4ever1");
        View refunds = section(main, com.raltevo.android.vhbuildertools.banner.BannerSectionView.class, "2 refunds to your business", "Refund details");
        com.google.gson.JsonObject business = backend.state().customerByUserName("noamperetz").getAsJsonObject("business");
        String number = business.get("merchantNumber").getAsString();
        business.addProperty("merchantNumber", "8800000");
        try {
            ShadowToast.reset();
            click(refunds, "Refund details");
            toast("This business is not yours.");
        } finally {
            business.addProperty("merchantNumber", number);
        }
    }

    /**
     * Yoni's products section: his business has no refund to come (543: the section hides), he has
     * no money pockets (606: the product goes) and his crypto account is on hold (587's error
     * panel), whose button the crypto site refuses (588: the app shows its message), as it does
     * from his card page's crypto panel (2062).
     */
    @Test
    public void yonisProductsRefused() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "yonicohen", "Secret99");
        section(main, com.raltevo.android.vhbuildertools.actions.ProductsSectionView.class, "To my business");
        View refunds = AppRun.findView(main.getWindow().getDecorView(), com.raltevo.android.vhbuildertools.banner.BannerSectionView.class);
        assertTrue(refunds == null || AppRun.texts(refunds).isEmpty());
        swipeProductsTo(main, com.raltevo.android.vhbuildertools.cryptosection.CryptoSectionView.class);
        View crypto = section(main, com.raltevo.android.vhbuildertools.cryptosection.CryptoSectionView.class,
                "Your crypto account is on hold", "To the crypto service");
        click(crypto, "To the crypto service");
        String refused = "Your crypto account is on hold. Please call the crypto service.";
        assertTrue(idleFor(() -> refused.equals(ShadowToast.getTextOfLatestToast())));
        ShadowToast.reset();
        swipeProductsTo(main, com.raltevo.android.vhbuildertools.homepocket.PocketsHomeView.class);
        assertTrue(idleFor(() -> AppRun.findView(main.getWindow().getDecorView(), com.raltevo.android.vhbuildertools.homepocket.PocketsHomeView.class) == null));

        cardPageCrypto(main);
        assertTrue(idleFor(() -> refused.equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Push 100 names a builder page (560): the digital card's details (SSO: 652 sends the code and its
     * screen opens), a rates page (its address opens), and a page that does not exist (the answer's
     * message, on the home page).
     */
    @Test
    public void builderPagePushes() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "mayabar", "Maya2468");
        push(main, 100, "{\"scroll\":\"digital-card\"}");
        AppRun.screen(main, com.elvevo.app.fragments.digital_card_details.otp_screen.DigitalCardOTPFragment.class);
        assertNotNull(backend.state().pendingOtpFor("mayabar"));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        push(main, 100, "{\"scroll\":\"rates\"}");
        assertEquals("https://services.example.com/rates", browsed());
        push(main, 100, "{\"scroll\":\"no-such-page\"}");
        toast("This page is not available.");
        assertTrue(idleFor(() -> main.getCurrentScreen() == MainActivity.Screen.HOME_PAGE));
    }

    /**
     * Push 306 after the transfer partner's sign-in (574): Noam's own profile links and his transfers
     * abroad open (565); another profile gets the answer's popup. Link 1105 (596) opens the category of
     * the benefit that its address names, or the benefits list for an unknown one. Link 310 (600) opens
     * a charge's details (the new details screen); a charge not on that card gets the answer's message.
     */
    @Test
    public void transferBenefitAndChargeLinks() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "noamperetz", "Fly4ever1");
        push(main, 306, "{\"code\":\"K-5521\",\"profileid\":\"WP-3301\"}");
        assertTrue(idleFor(() -> main.getCurrentScreen() == MainActivity.Screen.GENERIC_FLUTTER));
        assertTrue(backend.state().customerByUserName("noamperetz").get("transferLinked").getAsBoolean());
        push(main, 306, "{\"code\":\"K-5521\",\"profileid\":\"WP-9999\"}");
        androidx.fragment.app.DialogFragment[] popup = new androidx.fragment.app.DialogFragment[1];
        assertTrue(AppRun.texts(main).toString(), idleFor(() -> (popup[0] = AppRun.findFragment(main.getSupportFragmentManager(),
                com.elvevo.app.fragments.profile.profile_money_transfer_abroad.CurrencyPopup.class)) != null && popup[0].getView() != null
                && AppRun.texts(popup[0].getView()).contains("We could not link this transfer account to you.")));
        click(popup[0].getView(), "Close");

        link(main, "leumicardch://?screen=1105&extradata={\"actionvalue\":\"benefits.example.com/benefit/C503\"}");
        assertTrue(idleFor(() -> main.getCurrentScreen() == MainActivity.Screen.BENEFITS_CATEGORY_LIST));
        assertTrue(AppRun.texts(main).toString(), idleFor(() -> AppRun.texts(main).contains("Leisure")));
        link(main, "leumicardch://?screen=1105&extradata={\"actionvalue\":\"benefits.example.com/benefit/C999\"}");
        assertTrue(idleFor(() -> main.getCurrentScreen() == MainActivity.Screen.BENEFITS));

        String month = java.time.YearMonth.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyyMM"));
        link(main, "leumicardch://?screen=310&extradata={\"card\":\"0\",\"cycleDate\":\"" + month + "\",\"tid\":\"3001\"}");
        assertTrue(idleFor(() -> main.getCurrentScreen() == MainActivity.Screen.PERUT_HIYUV_DETAILS_NEW));
        assertTrue(AppRun.texts(main).toString(), idleFor(() -> AppRun.texts(main).contains("Sky Airlines")));
        link(main, "leumicardch://?screen=310&extradata={\"card\":\"0\",\"cycleDate\":\"" + month + "\",\"tid\":\"3999\"}");
        toast("The charge was not found on this card.");
    }

    /**
     * Receiving money onto a card that lacks the digital-card app: the form asks 524 and offers to
     * move the card there (TrasferDigitalFragment); its button (525) adds it, the form marks the card
     * and keeps the returned cards, and the next tap takes the money (320).
     */
    @Test
    public void receiveMoneyMovesTheCardToTheDigitalApp() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "noamperetz", "Fly4ever1");
        android.os.Bundle pay = new android.os.Bundle();
        pay.putInt("sum", 60);
        pay.putInt("paymentId", 7004);
        pay.putString("givePhone", "Maya Bar");
        main.navigateTo(MainActivity.Screen.RECEIVE_MONEY, pay);
        // the form's one card lacks the app: the form offers to move it there as it opens
        com.elvevo.app.fragments.trasfer_digital.TrasferDigitalFragment[] popup = new com.elvevo.app.fragments.trasfer_digital.TrasferDigitalFragment[1];
        assertTrue(AppRun.texts(main).toString(), idleFor(() -> (popup[0] = AppRun.findFragment(main.getSupportFragmentManager(),
                com.elvevo.app.fragments.trasfer_digital.TrasferDigitalFragment.class)) != null && popup[0].getView() != null));
        assertTrue(AppRun.texts(popup[0].getView()).toString(), AppRun.texts(popup[0].getView()).containsAll(java.util.Arrays.asList(
                "The digital card", "Add your Classic card to the digital-card app to take money with it", "Digital services")));
        click(popup[0].getView(), "Add the card");
        assertTrue(idleFor(() -> AppRun.findFragment(main.getSupportFragmentManager(), com.elvevo.app.fragments.trasfer_digital.TrasferDigitalFragment.class) == null));
        assertTrue(backend.state().customerByUserName("noamperetz").getAsJsonArray("cards").get(0).getAsJsonObject().get("digitalCardApp").getAsBoolean());
        assertTrue(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getCards().get(0).isDigCardApp());
        AppRun.tap(main.findViewById(R.id.receive_money_button));
        com.google.gson.JsonObject waiting = backend.state().customerByUserName("noamperetz").getAsJsonArray("p2p").get(0).getAsJsonObject();
        assertTrue(waiting.toString(), idleFor(() -> waiting.get("status").getAsInt() == 2));
    }

    /**
     * Lior with a savings plan ("Car fund") and no Money Plus: the products section's savings item (type 4,
     * 585's SavingPanelDO) shows the plan, and a tap on its balance runs its button (533), whose answer opens the
     * savings actions' Flutter screen through the page listener that the item takes from pageChanged.
     */
    @Test
    public void savingsItemOpensItsActions() throws Exception {
        com.google.gson.JsonObject lior = backend.state().customerByUserName("liorbenami"), before = lior.deepCopy();
        lior.remove("moneyPlus");
        lior.add("savings", com.google.gson.JsonParser.parseString("[{\"id\": \"SV-4102\", \"name\": \"Car fund\", \"monthly\": 180.0, \"balance\": 2160.0}]"));
        try {
            MainActivity main = AppRun.startMain();
            AppRun.login(main, "liorbenami", "Gifts2026");
            swipeProductsTo(main, com.raltevo.android.vhbuildertools.productssavings.ProductsSavingsSectionView.class);
            View savings = section(main, com.raltevo.android.vhbuildertools.productssavings.ProductsSavingsSectionView.class, "Car fund", "\u20aa 2,160.00");
            click(savings, "\u20aa 2,160.00");
            assertTrue("on " + main.getCurrentScreen(), idleFor(() -> main.getCurrentScreen() == MainActivity.Screen.GENERIC_FLUTTER));
        } finally {
            lior.add("moneyPlus", before.get("moneyPlus"));
            lior.remove("savings");
        }
    }

    /** The text of the view with the given id in the widget's view (as the home screen shows it). */
    private static String widgetText(int widgetId, int id) {
        return ((android.widget.TextView) shadowOf(android.appwidget.AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
                .getViewFor(widgetId).findViewById(id)).getText().toString();
    }

    /**
     * The home-screen widgets: placed while logged out they ask nothing (551 needs a session) and
     * keep their own texts; placed after a login, WidgetUpdater asks 551 and each shows this month's
     * charges (Txt) over its line (Tt), and a tap on the small one goes to the app.
     */
    @Test
    public void widgetsShowThisMonthsCharges() throws Exception {
        MainActivity main = AppRun.startMain();
        org.robolectric.shadows.ShadowAppWidgetManager widgets = shadowOf(android.appwidget.AppWidgetManager.getInstance(main));
        int guest = widgets.createWidget(com.elvevo.app.widget.MaxSmallWidget.class, R.layout.max_small_widget);
        String own = widgetText(guest, R.id.smallWidgetTitle);
        AppRun.login(main, "noamperetz", "Fly4ever1");
        assertEquals(own, widgetText(guest, R.id.smallWidgetTitle));
        int small = widgets.createWidget(com.elvevo.app.widget.MaxSmallWidget.class, R.layout.max_small_widget);
        int medium = widgets.createWidget(com.elvevo.app.widget.MaxMediumWidget.class, R.layout.max_medium_widget);
        assertTrue(widgetText(small, R.id.smallWidgetTitle), idleFor(() -> "\u20aa 1,480.00".equals(widgetText(small, R.id.smallWidgetTitle))
                && "\u20aa 1,480.00".equals(widgetText(medium, R.id.mediumWidgetTitle))));
        assertEquals("Charged this month, Noam", widgetText(small, R.id.smallWidgetText));
        assertEquals("Charged this month, Noam", widgetText(medium, R.id.mediumWidgetText));
    }

    /**
     * A Max Pay payment link, paid with a card that lacks the digital-card app: the payment screen
     * (467's DO524) offers to move it there at once; its button (525, in the payment's guest session) adds
     * it, and the confirm goes on to the password.
     */
    @Test
    public void paymentScreenMovesTheCardToTheDigitalApp() throws Exception {
        AppRun.login(AppRun.startMain(), "eladshaked", "Leave2024");
        Intent view = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("maxpay://?token=PL-1001"));
        com.elvevo.app.activities.interceptor.InterceptorActivity link =
                org.robolectric.Robolectric.buildActivity(com.elvevo.app.activities.interceptor.InterceptorActivity.class, view).setup().get();
        Intent svc;
        do {
            svc = shadowOf(link).getNextStartedService();
        } while (svc.getComponent() == null || !svc.getComponent().getClassName().endsWith("InterceptorService"));
        org.robolectric.Robolectric.buildService(com.elvevo.app.activities.interceptor.InterceptorService.class, svc).create().startCommand(0, 1);
        Intent splash = AppRun.nextStarted((android.app.Activity) com.elvevo.App.getRegisteredActivity());
        Intent next = AppRun.nextStarted(org.robolectric.Robolectric.buildActivity(com.elvevo.app.activities.splash.SplashActivity1.class, splash).setup().get());
        MainActivity main = org.robolectric.Robolectric.buildActivity(MainActivity.class, next).setup().get();
        com.elvevo.app.fragments.trasfer_digital.TrasferDigitalFragment[] popup = new com.elvevo.app.fragments.trasfer_digital.TrasferDigitalFragment[1];
        assertTrue(AppRun.texts(main).toString(), idleFor(() -> (popup[0] = AppRun.findFragment(main.getSupportFragmentManager(),
                com.elvevo.app.fragments.trasfer_digital.TrasferDigitalFragment.class)) != null && popup[0].getView() != null));
        click(popup[0].getView(), "Add the card");
        assertTrue(idleFor(() -> AppRun.findFragment(main.getSupportFragmentManager(), com.elvevo.app.fragments.trasfer_digital.TrasferDigitalFragment.class) == null));
        assertTrue(backend.state().card(backend.state().customerByUserName("eladshaked"), 0).get("digitalCardApp").getAsBoolean());
        com.elvevo.app.fragments.maxpay.payment_gateway.PaymentGatewayFragment screen =
                AppRun.screen(main, com.elvevo.app.fragments.maxpay.payment_gateway.PaymentGatewayFragment.class);
        AppRun.tap(screen.getView().findViewById(R.id.fragment_bampyard_payment_confirm));
        assertTrue("no password popup", idleFor(() -> AppRun.findFragment(main.getSupportFragmentManager(),
                com.raltevo.android.vhbuildertools.passwordpopup.PasswordPopup.class) != null));
    }
}
