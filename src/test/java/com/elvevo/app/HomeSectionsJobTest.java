package com.elvevo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.stub.backend.BackendServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/**
 * The logged-in home page's sections: each seeded customer's panels (seed homePanels)
 * show their data from the stand-in's answers, and their buttons lead where the app sends them;
 * the wallet banner's add-a-card flow, the bottom bar's card-actions menu and the reward
 * calculation that start there.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSectionsJobTest {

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
                && AppRun.texts(found[0]).containsAll(java.util.Arrays.asList(texts))
                && AppRun.allAnswered());
        assertTrue(type.getSimpleName() + " lacks " + java.util.Arrays.toString(texts) + ": "
                + (found[0] == null ? AppRun.texts(main) : AppRun.texts(found[0])), shown);
        return found[0];
    }

    /**
     * Clicks the view under root whose text is the given one, or its nearest clickable parent; in a
     * list, the row's clickable view (the generated layouts hold a row's views side by side).
     */
    private static void click(View root, String text) {
        java.util.ArrayList<View> out = new java.util.ArrayList<>();
        root.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue("no " + text + " in " + AppRun.texts(root), !out.isEmpty());
        View target = out.get(0);
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            if (target.getParent() instanceof androidx.recyclerview.widget.RecyclerView) {
                View clickable = clickable(target);
                target = clickable != null ? clickable : target;
                break;
            }
            target = (View) target.getParent();
        }
        AppRun.tap(target);
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The address of the browser intent that the app starts next (within 10 s). */
    private static String browsed() throws InterruptedException {
        Intent[] next = new Intent[1];
        idleFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull("nothing opened", next[0]);
        assertEquals(Intent.ACTION_VIEW, next[0].getAction());
        return next[0].getDataString();
    }

    private static void assertScreen(MainActivity main, MainActivity.Screen screen) throws InterruptedException {
        idleFor(() -> main.getCurrentScreen() == screen);
        assertEquals(AppRun.texts(main).toString(), screen, main.getCurrentScreen());
    }

    private static <T extends androidx.fragment.app.Fragment> T assertOpened(MainActivity main, Class<T> type) throws InterruptedException {
        Object[] screen = new Object[1];
        assertTrue(type.getSimpleName() + " did not open: " + main.getCurrentScreen() + " " + AppRun.texts(main),
                idleFor(() -> (screen[0] = AppRun.findFragment(main.getSupportFragmentManager(), type)) != null
                        && ((androidx.fragment.app.Fragment) screen[0]).getView() != null));
        return type.cast(screen[0]);
    }

    private static void backHome(MainActivity main) throws InterruptedException {
        main.onBackPressed();
        assertScreen(main, MainActivity.Screen.HOME_PAGE);
    }

    /**
     * Dana's page (panels 0, 1, 2, 5, 13, 108, 112): her cards (one row a card, no "null"; the
     * total-charges panel opens all her cards' charges), the
     * rewards card (502: the benefits her points buy) that leads to the benefits tab, her total
     * points, the credit products (503: the loan offer, whose button opens her loans, and the "Fixed monthly charge"
     * card, shut at first, whose top section opens and shuts the fixed charge of each card under the row "2 credit cards",
     * whose button opens the fixed charge form with 415) and her gift card (504), whose button loads it (472).
     */
    @Test
    public void danasSections() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        View rewards = section(main, com.raltevo.android.vhbuildertools.pinukim.PinukimSectionView.class,
                "3 benefits are waiting for your points", "1,200 points to use");
        section(main, com.raltevo.android.vhbuildertools.totalpoints.TotalPointsView.class, "Total points", "1,200");
        View credit = section(main, com.raltevo.android.vhbuildertools.creditproducts.CreditProductsSectionView.class,
                "A loan for you", "Up to 40,000 in a few steps", "Fixed monthly charge");
        assertFalse(AppRun.texts(credit).toString(), AppRun.texts(credit).contains("2 credit cards"));
        click(credit, "Fixed monthly charge"); // the loan card's top section opens its rows, the next tap shuts them
        credit = section(main, com.raltevo.android.vhbuildertools.creditproducts.CreditProductsSectionView.class,
                "Gold card", "No fixed charge", "Set a fixed charge", "2 credit cards");
        click(credit, "Fixed monthly charge");
        View shut = credit;
        assertTrue(AppRun.texts(shut).toString(), idleFor(() -> !AppRun.texts(shut).contains("2 credit cards")));
        View gift = section(main, com.raltevo.android.vhbuildertools.giftcard3.GiftCardSection.class, "\u20aa 350.00", "Load the card");
        View cards = section(main, com.raltevo.android.vhbuildertools.cards4.MyInfoPresenter.class, "\u200f1234 1234", "Next charge", "842.30");
        assertTrue(AppRun.texts(cards).toString(), AppRun.texts(cards).stream().noneMatch(t -> t.contains("null")));

        click(rewards, "1,200 points to use");
        assertScreen(main, MainActivity.Screen.BENEFITS);
        backHome(main);

        click(section(main, com.raltevo.android.vhbuildertools.creditproducts.CreditProductsSectionView.class, "Fixed monthly charge"), "Fixed monthly charge");
        credit = section(main, com.raltevo.android.vhbuildertools.creditproducts.CreditProductsSectionView.class, "Set a fixed charge");
        click(credit, "Set a fixed charge");
        assertOpened(main, com.elvevo.app.fragments.loans.fixed_charge_edit.FixedChargeEditFragment.class);
        backHome(main);

        credit = section(main, com.raltevo.android.vhbuildertools.creditproducts.CreditProductsSectionView.class, "Request a loan");
        click(credit, "Request a loan");
        assertOpened(main, com.elvevo.app.fragments.loans.loan_main.LoansMainFragment.class);
        backHome(main);

        click(section(main, com.raltevo.android.vhbuildertools.cards4.MyInfoPresenter.class, "842.30"), "842.30"); // the total-charges panel
        View charges = assertOpened(main, com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_main.PerutHiyuvimMainFragment.class).getView();
        boolean allCards = AppRun.textsThrough(charges, charges).containsAll(List.of("Corner Grocery", "Web Fashion Ltd"));
        assertTrue(AppRun.texts(charges).toString(), allCards);
        backHome(main);

        gift = section(main, com.raltevo.android.vhbuildertools.giftcard3.GiftCardSection.class, "Load the card");
        click(gift, "\u20aa 350.00");
        assertOpened(main, com.elvevo.app.fragments.gift_card.GiftCardFragment.class);
    }

    /** A loan offer whose proposal comes without a TextColor (503) still shows on dana's credit products section. */
    @Test
    public void loanProposalWithoutTextColor() throws Exception {
        com.google.gson.JsonObject offer = backend.state().customerByUserName("danalevi").getAsJsonObject("loanOffer");
        com.google.gson.JsonElement color = offer.remove("textColor");
        try {
            MainActivity main = AppRun.startMain();
            AppRun.login(main, "danalevi", "Pass1234");
            section(main, com.raltevo.android.vhbuildertools.creditproducts.CreditProductsSectionView.class,
                    "A loan for you", "Up to 40,000 in a few steps", "Request a loan");
        } finally {
            offer.add("textColor", color);
        }
    }

    /**
     * Yoni's page (panels 100, 3, 4, 6, 8, 11, 14, 101, 107, 109, 9): the second header, the
     * status of his cards, his gift cards (504), the gift offer (510, its button opens the offer's
     * page), his charges abroad, his bank account, his charges by card (101: a card opens its
     * transactions), the offers carousel (562: a benefit opens the benefits), his points (498:
     * converting opens the converter with 313) and his insurance (526: a policy's page, 552).
     */
    @Test
    public void yonisSections() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "yonicohen", "Secret99");
        section(main, com.raltevo.android.vhbuildertools.header.NewHeaderSectionView.class, "Hello Yoni");
        section(main, com.raltevo.android.vhbuildertools.cards.CardsStatusView.class,
                "2 active cards", "Travel card: blocked, New gift card: awaiting activation");
        section(main, com.raltevo.android.vhbuildertools.giftcard3.GiftCardSection.class, "\u20aa 100.00", "Load the card");
        section(main, com.raltevo.android.vhbuildertools.overseas.OverseasSectionView.class, "Charges abroad", "672.00", "2 charges in EUR");
        section(main, com.raltevo.android.vhbuildertools.bankbalance.BankBalanceView.class, "10-800-111222", "2 cards are charged to it");
        View offer = section(main, com.raltevo.android.vhbuildertools.giftoffer.GiftOfferItemModel.class,
                "A gift for a new card holder", "Add a family member as a card holder and get 100 points");
        View insurance = section(main, com.raltevo.android.vhbuildertools.insurance3.MyPersonalCubeSectionView.class,
                "Car insurance", "Safe Drive", "\u20aa 189.00 a month");
        View debits = section(main, com.raltevo.android.vhbuildertools.debits2.DebitsView.class, "\u200f5555 5555", "Activate your new card");
        assertTrue(AppRun.texts(debits).toString(), AppRun.texts(debits).stream().noneMatch(t -> t.contains("null") || t.equals("P0")));

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(offer, "A gift for a new card holder");
        assertEquals("https://join.example.com/card-holder", browsed());
        click(insurance, "Policy details");
        assertEquals("https://insure.example.com/policy/INS-5101", browsed());

        click(debits, "\u200f7777 7777");
        assertOpened(main, com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_main.PerutHiyuvimMainFragment.class);
        backHome(main);

        View points = section(main, com.raltevo.android.vhbuildertools.points.PointsSectionFragment.class, "300 points", "12 flight points");
        click(points, "Convert");
        assertOpened(main, com.elvevo.app.fragments.customer_service.convert_points.ConvertPointsFragment.class);
        backHome(main);

        View offers = section(main, com.raltevo.android.vhbuildertools.selling.SellingCarouselNewSectionFragment.class, "\u200fPizza for two", "\u200fCinema ticket");
        click(offers, "\u200fCinema ticket");
        assertScreen(main, MainActivity.Screen.BENEFITS);
    }

    /**
     * Noam's page (panels 0, 102, 8, 10, 12, 15, 103, 113, 114, 105): his charges by account
     * (102: a card opens its transactions), his gifts, his savings (527: the plan's actions, 533,
     * open in the savings module), this month's charges, his business (589: its button opens the
     * freelancers' site, 434), his products (the card actions and the business balance, whose
     * button opens the same site) and his
     * insurance (526: a policy's page, 552).
     */
    @Test
    public void noamsSections() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "noamperetz", "Fly4ever1");
        section(main, com.raltevo.android.vhbuildertools.gifts.GiftsSectionView.class, "My gifts", "0 coupons to use");
        section(main, com.raltevo.android.vhbuildertools.smartcube.SmartCubeView.class, "This month", "1,480.00", "1 charges so far");
        View savings = section(main, com.raltevo.android.vhbuildertools.savings.SavingsFragment.class, "Holiday fund", "1,500.00");
        View business = section(main, com.raltevo.android.vhbuildertools.freelancers.FreelancersCubeFragment.class,
                "Payments to receive", "\u20aa 0.00", "0 open payment requests");
        View products = section(main, com.raltevo.android.vhbuildertools.actions.ProductsSectionView.class, "\u200f7777 7777", "Payments to receive");
        View insurance = section(main, com.raltevo.android.vhbuildertools.insurance.InsuranceSectionView.class, "My insurance", "1 insurance policies");
        View debits = section(main, com.raltevo.android.vhbuildertools.debits.DebitsSectionView.class, "Next charge", "1,480.00", "\u200f7777 7777");
        assertTrue(AppRun.texts(debits).toString(), AppRun.texts(debits).stream().noneMatch(t -> t.contains("null") || t.equals("P0")));

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppRun.tap(clickable(business)); // the cube (its texts lie beside the clickable layout)
        assertEquals("https://business.example.com/freelance", browsed());
        click(products, "To my business");
        assertEquals("https://business.example.com/freelance", browsed());
        AppRun.tap(insurance.findViewById(com.renletix.leumicard.R.id.collapsibleTopSection)); // opens the policies
        insurance = section(main, com.raltevo.android.vhbuildertools.insurance.InsuranceSectionView.class, "Home insurance", "Policy details");
        click(insurance, "Policy details");
        assertEquals("https://insure.example.com/policy/INS-6201", browsed());

        click(debits, "\u200f7777 7777");
        assertOpened(main, com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_main.PerutHiyuvimMainFragment.class);
        backHome(main);

        savings = section(main, com.raltevo.android.vhbuildertools.savings.SavingsFragment.class, "Holiday fund");
        click(savings, "Holiday fund");
        assertScreen(main, MainActivity.Screen.GENERIC_FLUTTER);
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

    /**
     * Noam's wallet banner (panel 105) waits while his travel banner (114) is due, the
     * app's one banner at a time; once he closes it, the banner offers to add his card to Google
     * Pay (582): through the wallet (the device's TapAndPay, its stand-in), which has no wallet yet
     * and creates one, the card's provisioning data (563) adds it, to GOOGLE_PAY_SUCCESS; when the
     * wallet refuses, GOOGLE_PAY_FAIL, whose Back button and the system back lead back to the cards.
     */
    @Test
    public void walletBannerAddsACard() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, true);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(com.google.android.gms.tapandpay.TapAndPayStandInService.ACTION).setPackage("com.google.android.gms"),
                new android.content.ComponentName(app, com.google.android.gms.tapandpay.TapAndPayStandInService.class),
                com.google.android.gms.tapandpay.TapAndPayStandInService.binderFor(app));
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "noamperetz", "Fly4ever1");
        com.elvevo.app.views.sliding_button.SlideToActView[] travel = new com.elvevo.app.views.sliding_button.SlideToActView[1];
        assertTrue("no travel banner", idleFor(() -> (travel[0] = AppRun.findView(main.getWindow().getDecorView(),
                com.elvevo.app.views.sliding_button.SlideToActView.class)) != null && "Trip to Paris".contentEquals(travel[0].getText())));
        assertEquals(null, AppRun.findView(main.getWindow().getDecorView(), com.raltevo.android.vhbuildertools.quickinfo.GooglePaySectionFragment.class));
        closeBanner(travel[0]);
        com.google.android.material.bottomnavigation.BottomNavigationView bar = AppRun.findView(main.getWindow().getDecorView(),
                com.google.android.material.bottomnavigation.BottomNavigationView.class);
        AppRun.tap(bar.findViewById(com.renletix.leumicard.R.id.navigation_benefits));
        assertScreen(main, MainActivity.Screen.BENEFITS);
        AppRun.tap(bar.findViewById(com.renletix.leumicard.R.id.navigation_information));
        assertScreen(main, MainActivity.Screen.HOME_PAGE);
        View wallet = section(main, com.raltevo.android.vhbuildertools.quickinfo.GooglePaySectionFragment.class,
                "Pay with your phone: add your card to Google Pay");
        click(wallet, "Pay with your phone: add your card to Google Pay");
        com.elvevo.app.fragments.google_pay.cards_screen.GooglePayCardsFragment cards =
                assertOpened(main, com.elvevo.app.fragments.google_pay.cards_screen.GooglePayCardsFragment.class);
        assertTrue(AppRun.texts(cards.getView()).toString(), AppRun.texts(cards.getView()).containsAll(
                java.util.Arrays.asList("Classic card", "7777", "Add to Google Pay")));
        click(cards.getView(), "Classic card");
        click(cards.getView(), "Add to Google Pay");
        answerWallet(main, android.app.Activity.RESULT_OK); // no wallet yet: the wallet creates one
        answerWallet(main, android.app.Activity.RESULT_OK); // the card, pushed with its 563 data
        com.elvevo.app.fragments.google_pay.success_screen.GooglePaySuccessScreenFragment success =
                assertOpened(main, com.elvevo.app.fragments.google_pay.success_screen.GooglePaySuccessScreenFragment.class);
        assertTrue(AppRun.texts(success.getView()).toString(), AppRun.texts(success.getView()).contains("The Classic card 7777 is in Google Pay"));

        click(success.getView(), "To the home page");
        assertTrue("not home: " + AppRun.texts(main), idleFor(() -> AppRun.findFragment(main.getSupportFragmentManager(),
                com.elvevo.app.fragments.google_pay.success_screen.GooglePaySuccessScreenFragment.class) == null));
        wallet = section(main, com.raltevo.android.vhbuildertools.quickinfo.GooglePaySectionFragment.class,
                "Pay with your phone: add your card to Google Pay");
        click(wallet, "Pay with your phone: add your card to Google Pay"); // this time the wallet refuses the card
        cards = assertOpened(main, com.elvevo.app.fragments.google_pay.cards_screen.GooglePayCardsFragment.class);
        click(cards.getView(), "Classic card");
        click(cards.getView(), "Add to Google Pay");
        answerWallet(main, android.app.Activity.RESULT_CANCELED);
        com.elvevo.app.fragments.google_pay.fail_screen.GooglePayFailScreenFragment fail =
                assertOpened(main, com.elvevo.app.fragments.google_pay.fail_screen.GooglePayFailScreenFragment.class);
        assertTrue(AppRun.texts(fail.getView()).toString(), AppRun.texts(fail.getView()).contains("The Classic card 7777 was not added to Google Pay"));

        // leaving the fail screen, by its Back button and by the system back, goes one step back: the cards
        click(fail.getView(), "Back");
        cards = backToCards(main);
        click(cards.getView(), "Classic card");
        click(cards.getView(), "Add to Google Pay");
        answerWallet(main, android.app.Activity.RESULT_CANCELED);
        assertOpened(main, com.elvevo.app.fragments.google_pay.fail_screen.GooglePayFailScreenFragment.class);
        main.onBackPressed();
        backToCards(main);
    }

    /** The cards screen, shown again once the fail screen has gone. */
    private static com.elvevo.app.fragments.google_pay.cards_screen.GooglePayCardsFragment backToCards(MainActivity main) throws InterruptedException {
        assertTrue("still on the fail screen: " + AppRun.texts(main), idleFor(() -> AppRun.findFragment(main.getSupportFragmentManager(),
                com.elvevo.app.fragments.google_pay.fail_screen.GooglePayFailScreenFragment.class) == null));
        return assertOpened(main, com.elvevo.app.fragments.google_pay.cards_screen.GooglePayCardsFragment.class);
    }

    /** Answers the wallet's screen that the app started for a result. */
    private static void answerWallet(MainActivity main, int result) throws InterruptedException {
        org.robolectric.shadows.ShadowActivity.IntentForResult[] started = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        assertTrue("no wallet screen: " + AppRun.texts(main), idleFor(() -> (started[0] = shadowOf(main).getNextStartedActivityForResult()) != null
                && started[0].intent.getComponent() != null
                && started[0].intent.getComponent().getClassName().equals(com.google.android.gms.tapandpay.TapAndPayStandInActivity.class.getName())));
        shadowOf(main).receiveResult(started[0].intent, result, new Intent().putExtra("extra_issuer_token_id", "TOKEN-7777"));
    }

    /**
     * With fingerprint login on, the bottom bar's actions (682) list a tab per card with the actions its state allows; an
     * action opens its screen (the billing date, 435). A push of action 336 with a panel id (688)
     * opens the menu at that card.
     */
    @Test
    public void cardActionsMenu() throws Exception {
        // the new menu is the actions tab of a customer with fingerprint login (the app's switch)
        AppRun.fingerprintDevice();
        MainActivity main = AppRun.startMain();
        AppRun.enableFingerprintLogin(main, "yonicohen", "Secret99");
        AppRun.tap(AppRun.findView(main.getWindow().getDecorView(), com.google.android.material.bottomnavigation.BottomNavigationView.class)
                .findViewById(com.renletix.leumicard.R.id.navigation_actions));
        com.elvevo.app.fragments.profile.profile_card_actions_main.ProfileCardActionsMainFragment menu =
                assertOpened(main, com.elvevo.app.fragments.profile.profile_card_actions_main.ProfileCardActionsMainFragment.class);
        assertTrue(AppRun.texts(main).toString(), idleFor(() -> AppRun.texts(menu.getView()).containsAll(
                java.util.Arrays.asList("Classic card 7777", "Block the card", "Change the billing date", "Payments"))));
        click(menu.getView(), "Change the billing date");
        assertOpened(main, com.elvevo.app.fragments.profile.profile_change_billing_date.ProfileChangeBillingDateFragment.class);

        main.sendBroadcast(new Intent("broadcast_action_click_push_main_new").setPackage(main.getPackageName())
                .putExtra("args_key_push_object", new com.elvevo.app.models.app.PushObject("{\"panelid\":\"2-428\"}", 336, "7001", null)));
        assertTrue(AppRun.texts(main).toString(), idleFor(() -> main.getCurrentScreen() == MainActivity.Screen.PROFILE_CARD_ACTIONS_MAIN
                && AppRun.texts(main).contains("Travel card 5555") && !AppRun.texts(main).contains("Classic card 7777")));
        assertTrue(AppRun.texts(main).contains("Return the card to use"));
    }

    /**
     * The reward calculation (leumicardch://?screen=84, 437): this month's charges of each credit
     * card by category, the points they earn and the rule.
     */
    @Test
    public void rewardCalculation() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        shadowOf(main.getApplication()).clearStartedServices();
        org.robolectric.Robolectric.buildActivity(com.elvevo.app.activities.interceptor.InterceptorActivity.class,
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("leumicardch://?screen=84"))).setup();
        Intent service = shadowOf(main.getApplication()).getNextStartedService();
        org.robolectric.Robolectric.buildService(com.elvevo.app.activities.interceptor.InterceptorService.class, service).create().startCommand(0, 1);
        assertScreen(main, MainActivity.Screen.BENEFIT_PINUKIM_CALCULATION);
        List<String> texts = AppRun.texts(main);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Gold card", "Card ending 1234", "44",
                "Food 182.40", "18 points", "Fuel 260.00", "26 points", "One point for every 10 charged")));
    }

    /**
     * Noam's wallet banner (panel 105, put first: 300's PanelPriority) when the card-issuance page (GooglePayBanners
     * type 2) is listed before the registration page: the card-issuance banner shows, and its tap opens its own page,
     * not the registration's.
     */
    @Test
    public void cardIssuanceBannerOpensItsOwnPage() throws Exception {
        com.google.gson.JsonElement banners = backend.state().config().get("walletBanners");
        com.google.gson.JsonElement priority = backend.state().config().get("panelPriority");
        backend.state().config().add("walletBanners", com.google.gson.JsonParser.parseString("[{\"type\": 2, \"text\": \"Order a digital card for your phone\","
                + " \"bold\": \"digital card\", \"url\": \"https://cards.example.com/issue\"}, {\"type\": 1, \"text\": \"Pay with your phone: add your card"
                + " to Google Pay\", \"bold\": \"Google Pay\", \"url\": \"https://pay.example.com/register\"}]"));
        backend.state().config().addProperty("panelPriority", "105");
        try {
            android.app.Application app = RuntimeEnvironment.getApplication();
            shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, true);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                    new Intent(com.google.android.gms.tapandpay.TapAndPayStandInService.ACTION).setPackage("com.google.android.gms"),
                    new android.content.ComponentName(app, com.google.android.gms.tapandpay.TapAndPayStandInService.class),
                    com.google.android.gms.tapandpay.TapAndPayStandInService.binderFor(app));
            MainActivity main = AppRun.startMain();
            AppRun.login(main, "noamperetz", "Fly4ever1");
            View wallet = section(main, com.raltevo.android.vhbuildertools.quickinfo.GooglePaySectionFragment.class,
                    "Order a digital card for your phone");
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            click(wallet, "Order a digital card for your phone");
            assertEquals("https://cards.example.com/issue", browsed());
        } finally {
            backend.state().config().add("walletBanners", banners);
            backend.state().config().add("panelPriority", priority);
        }
    }
}
