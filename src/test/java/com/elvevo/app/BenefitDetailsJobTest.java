package com.elvevo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.benefits.benefit_single.BenefitMapFragment;
import com.elvevo.app.fragments.benefits.benefit_single.SingleBenefitFragment;
import com.elvevo.stub.backend.BackendServer;
import com.google.gson.JsonObject;
import com.renletix.leumicard.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A benefit's branches and map, registering for a promotion, and my benefits' expiry dates and
 * history with a coupon cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class BenefitDetailsJobTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppRun.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static JsonObject dana() {
        return backend.state().customerByUserName("danalevi");
    }

    /** Opens the benefits lobby and, from the Shopping category's list, the benefit with the given title (114). */
    private static View openShoppingBenefit(MainActivity main, String title) throws Exception {
        main.navigateTo(MainActivity.Screen.BENEFITS, null);
        BenefitsJobTest.openCategory(main, "Shopping");
        assertTrue(AppRun.texts(main).toString(), AppRun.scrollUntil(main, () -> AppRun.texts(main).contains(title)));
        AppRun.clickText(main, title, 0);
        return TransactionsJobTest.screen(main, SingleBenefitFragment.class);
    }

    /**
     * As a guest: a benefit with two branches lists both (DLBr); one with a single branch shows it
     * in its map section, whose map opens the map screen with the branch and its map.
     */
    @Test
    public void branchesListedAndOneShownOnTheMap() throws Exception {
        MainActivity main = AppRun.startMain();
        View shoes = openShoppingBenefit(main, "Shoe store voucher");
        readWhileScrolling(main, shoes, "Shoe Store Jaffa Road", "Jaffa Road 20, Jerusalem", "Shoe Store Herzl", "Herzl 5, Haifa");

        main.navigateTo(MainActivity.Screen.BENEFITS, null);
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(main).contains("Pizza for two")));
        AppRun.clickText(main, "Pizza for two", 0);
        assertTrue(AppRun.idleUntil(() -> {
            SingleBenefitFragment page = AppRun.findFragment(main.getSupportFragmentManager(), SingleBenefitFragment.class);
            return page != null && page.getView() != null && page.isResumed() && AppRun.texts(page.getView()).contains("Pizza Place Dizengoff");
        }));
        View pizza = AppRun.findFragment(main.getSupportFragmentManager(), SingleBenefitFragment.class).getView();
        assertTrue(AppRun.texts(pizza).contains("Dizengoff 50, Tel Aviv"));
        AppRun.tap(pizza.findViewById(R.id.open_map));
        AppRun.tap(pizza.findViewById(R.id.single_benefit_map));
        BenefitMapFragment[] map = new BenefitMapFragment[1];
        assertTrue(AppRun.idleUntil(() -> (map[0] = AppRun.findFragment(main.getSupportFragmentManager(), BenefitMapFragment.class)) != null
                && map[0].getView() != null));
        assertTrue(AppRun.texts(map[0].getView()).toString(), AppRun.texts(map[0].getView()).contains("Pizza Place Dizengoff"));
        assertTrue(map[0].getChildFragmentManager().findFragmentById(R.id.map_) instanceof com.google.android.gms.maps.SupportMapFragment);
    }

    /**
     * The branch list shows the rows that fit under the page's upper views: scrolls the page, as a person does, until
     * the view has shown the given texts; returns the texts that it showed, in the order first seen.
     */
    private static java.util.Set<String> readWhileScrolling(MainActivity main, View view, String... texts) throws Exception {
        java.util.Set<String> seen = new java.util.LinkedHashSet<>();
        assertTrue(seen.toString(), AppRun.scrollUntil(main, () -> {
            seen.addAll(AppRun.texts(view));
            return seen.containsAll(java.util.List.of(texts));
        }));
        return seen;
    }

    /** A benefit's branch list without networks or areas (the shoe store's two branches) is headed by the benefit's name. */
    @Test
    public void branchListHeadedByTheBenefitName() throws Exception {
        MainActivity main = AppRun.startMain();
        View shoes = openShoppingBenefit(main, "Shoe store voucher");
        java.util.Set<String> rows = readWhileScrolling(main, shoes.findViewById(R.id.single_benefit_biz_recycle), "Shoe Store Herzl");
        assertEquals(rows.toString(), "Shoe store voucher", rows.iterator().next());
    }

    /**
     * Logged in: a promotion's button registers her (687) and opens its register screen; the
     * stand-in keeps it, and a second registration gets its message instead.
     */
    @Test
    public void registerForAPromotionOnce() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        View page = openShoppingBenefit(main, "Double points weekend");
        AppRun.tap(page.findViewById(R.id.single_benefit_green_button));
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(),
                com.elvevo.app.fragments.benefits.benefit_register_promotion.BenefitRegisterPromotionFragment.class) != null
                && AppRun.texts(main).contains("You are registered")));
        assertEquals("[506]", String.valueOf(dana().get("promotions")));

        View again = openShoppingBenefit(main, "Double points weekend");
        AppRun.tap(again.findViewById(R.id.single_benefit_green_button));
        assertTrue(AppRun.idleUntil(() -> "You are already registered for Double points weekend.".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        assertEquals(1, dana().getAsJsonArray("promotions").size());
    }

    /**
     * A customer with no coupon to use (noam: one used order, of a benefit no longer offered): my benefits keep
     * their order history, whose used tab lists the order with its count and coupon; its page shows that the
     * benefit is no longer offered (114 answers RC 10).
     */
    @Test
    public void orderHistoryWithNoCouponToUse() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "noamperetz", "Fly4ever1");
        main.navigateTo(MainActivity.Screen.BENEFITS, null);
        assertTrue(AppRun.scrollUntil(main, () -> AppRun.texts(main).contains("My benefits")));
        AppRun.clickText(main, "My benefits", 0);
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> AppRun.texts(main).contains("0 coupons to use")
                && main.findViewById(R.id.my_benefits_history).isShown()));
        AppRun.tap(main.findViewById(R.id.my_benefits_history));
        assertTrue(AppRun.idleUntil(() -> main.findViewById(R.id.benefits_history_orders_blank_title) != null
                && main.findViewById(R.id.benefits_history_orders_blank_title).isShown()));
        AppRun.clickText(main, "Used", 0);
        RecyclerView[] used = new RecyclerView[1];
        String details = main.getString(R.string.benefits_history_details_format, "2", "Coupon CP-0004");
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> (used[0] = main.findViewById(R.id.recent_orders_list)) != null
                && used[0].getChildCount() > 0 && AppRun.texts(used[0]).containsAll(java.util.Arrays.asList("Summer concert", details))));
        AppRun.tap(used[0].getChildAt(0).findViewById(R.id.benefit_history_root));
        assertTrue(AppRun.idleUntil(() -> {
            SingleBenefitFragment page = AppRun.findFragment(main.getSupportFragmentManager(), SingleBenefitFragment.class);
            return page != null && page.getView() != null && page.isResumed()
                    && page.getView().findViewById(R.id.single_benefit_not_exist_layout).isShown();
        }));
    }

    /**
     * Logged in: my benefits list each coupon's expiry date (115); their history screen's recent
     * orders open an open coupon's page, whose cancel (116, after the app's popup with the order's
     * count) gives its points back and moves it to the cancelled orders.
     */
    @Test
    public void myBenefitsExpiryAndHistoryCancelACoupon() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "yonicohen", "Secret99");
        JsonObject yoni = backend.state().customerByUserName("yonicohen");
        main.navigateTo(MainActivity.Screen.BENEFITS, null);
        assertTrue(AppRun.scrollUntil(main, () -> AppRun.texts(main).contains("Shopping"))); // the lobby's second category, under the first
        AppRun.clickText(main, "My benefits", 0);
        JsonObject coupon = yoni.getAsJsonArray("myBenefits").get(0).getAsJsonObject(); // CP-0003, Airport lounge (180 days), 400 points
        String until = java.time.LocalDate.parse(coupon.get("date").getAsString().substring(0, 10)).plusDays(180)
                .format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy"));
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> {
            RecyclerView mine = main.findViewById(R.id.my_benefits_list);
            if (mine == null || mine.getAdapter() == null) return false;
            mine.scrollToPosition(mine.getAdapter().getItemCount() - 1);
            // the list's expiry line (my_benefits_item_exp_date_format) carries the date
            return AppRun.texts(main).contains(main.getString(R.string.my_benefits_item_exp_date_format, until))
                    && AppRun.texts(main).stream().anyMatch(t -> t.endsWith(until));
        }));

        AppRun.tap(main.findViewById(R.id.my_benefits_history));
        RecyclerView[] recent = new RecyclerView[1];
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> (recent[0] = main.findViewById(R.id.recent_orders_list)) != null
                && recent[0].getChildCount() > 0 && AppRun.texts(recent[0]).contains("Airport lounge")));
        AppRun.tap(recent[0].getChildAt(0).findViewById(R.id.benefit_history_root));
        assertTrue(AppRun.idleUntil(() -> {
            SingleBenefitFragment page = AppRun.findFragment(main.getSupportFragmentManager(), SingleBenefitFragment.class);
            return page != null && page.getView() != null && page.isResumed()
                    && page.getView().findViewById(R.id.single_benefit_green_button_layout).getVisibility() == View.VISIBLE;
        }));
        int points = yoni.get("points").getAsInt();
        AppRun.tap(AppRun.findFragment(main.getSupportFragmentManager(), SingleBenefitFragment.class).getView().findViewById(R.id.single_benefit_green_button));
        // the popup's count line (benefits_order_title_format) carries the count and its word
        String single = main.getString(R.string.benefits_order_type_single);
        String count = main.getString(R.string.benefits_order_title_format, 1, single);
        assertTrue(AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(count) && count.endsWith(" 1 " + single)));
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.benefit_cancel_popup_send_button));
        // the stand-in's thread marks the coupon, then refunds its points: wait for both
        assertTrue(AppRun.idleUntil(() -> coupon.has("canceled") && yoni.get("points").getAsInt() == points + 400));
        assertTrue(AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), com.raltevo.android.vhbuildertools.popups.GenericSuccessPopup.class) != null));
        // back on the history, whose recent orders no longer hold it
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> main.findViewById(R.id.benefits_history_orders_blank_title) != null
                && main.findViewById(R.id.benefits_history_orders_blank_title).isShown()));
        assertEquals("CP-0003", com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface115Response().getData()
                .getCanceledHistory().get(0).getCCode());
    }

    /**
     * The map screen's Navigate offers the phone's map apps in a chooser, which a device shows even with no map
     * app (the bare geo: intent would end the app there); the chooser carries the branch's location.
     */
    @Test
    public void navigateOffersTheMapAppsInAChooser() throws Exception {
        MainActivity main = AppRun.startMain();
        main.navigateTo(MainActivity.Screen.BENEFITS, null);
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(main).contains("Pizza for two")));
        AppRun.clickText(main, "Pizza for two", 0);
        assertTrue(AppRun.idleUntil(() -> {
            SingleBenefitFragment page = AppRun.findFragment(main.getSupportFragmentManager(), SingleBenefitFragment.class);
            return page != null && page.getView() != null && page.isResumed() && AppRun.texts(page.getView()).contains("Pizza Place Dizengoff");
        }));
        View pizza = AppRun.findFragment(main.getSupportFragmentManager(), SingleBenefitFragment.class).getView();
        AppRun.tap(pizza.findViewById(R.id.open_map));
        AppRun.tap(pizza.findViewById(R.id.single_benefit_map));
        BenefitMapFragment[] map = new BenefitMapFragment[1];
        assertTrue(AppRun.idleUntil(() -> (map[0] = AppRun.findFragment(main.getSupportFragmentManager(), BenefitMapFragment.class)) != null
                && map[0].getView() != null && map[0].isResumed()));
        org.robolectric.shadows.ShadowApplication app = org.robolectric.Shadows.shadowOf(main.getApplication());
        while (app.getNextStartedActivity() != null) { }
        AppRun.tap(map[0].getView().findViewById(R.id.single_benefit_map_nav_view));
        android.content.Intent[] next = new android.content.Intent[1];
        assertTrue(AppRun.idleUntil(() -> (next[0] = app.getNextStartedActivity()) != null));
        assertEquals(next[0].toString(), android.content.Intent.ACTION_CHOOSER, next[0].getAction());
        android.content.Intent geo = next[0].getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertTrue(String.valueOf(geo), geo != null && android.content.Intent.ACTION_VIEW.equals(geo.getAction())
                && geo.getDataString().startsWith("geo:32.0853,34.7818"));
    }
}
