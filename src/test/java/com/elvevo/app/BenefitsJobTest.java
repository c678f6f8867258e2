package com.elvevo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.views.input_fields.InputField;
import com.elvevo.stub.backend.BackendServer;
import com.google.gson.JsonObject;
import com.renletix.leumicard.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

/** Benefits: the lobby and its categories, a coupon bought from a benefit, My benefits. */
@RunWith(RobolectricTestRunner.class)
public class BenefitsJobTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppRun.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }


    /** As a guest: the lobby's categories tab, then two categories' "all" links, each listing its own benefits. */
    @Test
    public void lobbyAndCategoriesListTheirBenefits() throws Exception {
        MainActivity main = AppRun.startMain();
        main.navigateTo(MainActivity.Screen.BENEFITS, null);

        openCategory(main, "Restaurants");
        AppRun.idleUntil(() -> AppRun.texts(main).contains("Two pizzas and drinks"));
        List<String> restaurants = AppRun.texts(main);
        assertTrue(restaurants.toString(), restaurants.containsAll(List.of("Restaurants", "Pizza for two")));
        assertFalse(restaurants.contains("Shoe store voucher"));

        main.onBackPressed();
        openCategory(main, "Shopping");
        AppRun.idleUntil(() -> AppRun.texts(main).contains("A voucher worth 100"));
        List<String> shopping = AppRun.texts(main);
        assertTrue(shopping.toString(), shopping.containsAll(List.of("Shopping", "Shoe store voucher")));
        assertFalse(shopping.contains("Pizza for two"));
    }

    /** As a guest: a tapped lobby tab reads bold, and the tab chosen before it reads normal again. */
    @Test
    public void onlyTheChosenTabReadsBold() throws Exception {
        MainActivity main = AppRun.startMain();
        main.navigateTo(MainActivity.Screen.BENEFITS, null);
        assertTrue(AppRun.idleUntil(() -> main.findViewById(R.id.benefits_tab_layout) != null));
        TextView categories = tab(main, "Categories");
        assertTrue(AppRun.idleUntil(() -> categories.getTypeface() != null && categories.getTypeface().isBold()));

        TextView favorites = tab(main, "Favorites");
        AppRun.tap(favorites);
        assertTrue(AppRun.idleUntil(() -> favorites.getTypeface().isBold()));
        assertFalse(categories.getTypeface().isBold());
    }

    /**
     * Logged in: on a benefit's coupon screen, quantity 0 buys nothing and a buy without the terms
     * accepted gets the screen's own message; quantity 2 with the terms is paid with points and
     * listed twice in My benefits.
     */
    @Test
    public void buyTwoCouponsShowsThemInMyBenefits() throws Exception {
        MainActivity main = openCouponBuy();
        int coupons = dana().getAsJsonArray("myBenefits").size();
        CompoundButton terms = main.findViewById(R.id.coupon_buy_text_takanon_toggel);
        AppRun.tap(main.findViewById(R.id.benefit_quan_minus)); // 1 -> 0
        AppRun.check(terms, true);
        AppRun.tap(main.findViewById(R.id.coupon_buy_green_button));
        AppRun.idleUntil(() -> false);
        assertEquals(coupons, dana().getAsJsonArray("myBenefits").size());

        AppRun.tap(main.findViewById(R.id.benefit_quan_plus)); // 0 -> 1
        AppRun.tap(main.findViewById(R.id.benefit_quan_plus)); // 1 -> 2
        AppRun.check(terms, false);
        AppRun.tap(main.findViewById(R.id.coupon_buy_green_button));
        String message = main.getString(R.string.coupon_buy_takanon_pop_text);
        AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(message));
        assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(message));
        assertEquals(coupons, dana().getAsJsonArray("myBenefits").size());
        ShadowDialog.getLatestDialog().dismiss();

        AppRun.check(terms, true);
        AppRun.tap(main.findViewById(R.id.coupon_buy_green_button));
        String back = main.getString(R.string.coupon_approval_button_2);
        AppRun.idleUntil(() -> AppRun.texts(main).contains(back));
        assertEquals(AppRun.texts(main).toString(), 2, AppRun.texts(main).stream().filter(t -> t.contains("CP-")).count());
        assertEquals(1200 - 2 * 300, dana().get("points").getAsInt());

        AppRun.clickText(main, back, 0);
        main.navigateTo(MainActivity.Screen.BENEFITS, null);
        AppRun.scrollUntil(main, () -> AppRun.texts(main).contains("Shopping")); // the lobby's second category, under the first
        AppRun.clickText(main, "My benefits", 0);
        AppRun.idleUntil(() -> main.findViewById(R.id.my_benefits_list) != null);
        RecyclerView mine = main.findViewById(R.id.my_benefits_list);
        mine.scrollToPosition(mine.getAdapter().getItemCount() - 1);
        AppRun.idleUntil(() -> AppRun.texts(main).contains("Pizza for two"));
        assertEquals(AppRun.texts(main).toString(), 2, Collections.frequency(AppRun.texts(main), "Pizza for two"));
    }

    /** Logged in: a coupon with no stock left shows its sold-out button, whose tap buys nothing and leaves the screen as it is. */
    @Test
    public void soldOutCouponsButtonBuysNothing() throws Exception {
        JsonObject pizza = backend.state().benefit(501);
        int stock = pizza.get("stock").getAsInt();
        pizza.addProperty("stock", 0);
        try {
            MainActivity main = openCouponBuy();
            int coupons = dana().getAsJsonArray("myBenefits").size();
            String soldOut = main.getString(R.string.coupon_buy_button_mlay_0);
            assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> AppRun.texts(main).contains(soldOut)));
            AppRun.tap(main.findViewById(R.id.coupon_buy_green_button));
            AppRun.idleUntil(() -> false);
            assertEquals(coupons, dana().getAsJsonArray("myBenefits").size());
            assertTrue(AppRun.texts(main).toString(), AppRun.texts(main).contains(soldOut));
        } finally {
            pizza.addProperty("stock", stock);
        }
    }

    /**
     * Logged in: the points screen previews the flight points of what is typed (whole blocks of 50
     * times the rate, the app's rule); 230 typed is sent, and the success popup and the stand-in
     * grant exactly the preview, taking only the whole blocks (the 30 left over stay); the screen
     * then opens with the lower balance.
     */
    @Test
    public void convertPointsLowersTheBalance() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        main.dispatchPushAction(86, null, ""); // the app's "convert points" action
        int points = dana().get("points").getAsInt();
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> main.findViewById(R.id.convert_points_aviation_input) != null));
        // the screen fills both fields 50 ms after the balance, then watches them
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        EditText flyer = main.findViewById(R.id.convert_points_frequent_flyer_input);
        EditText aviation = main.findViewById(R.id.convert_points_aviation_input);
        assertTrue(aviation.length() > 0);
        flyer.setText("230");
        String preview = aviation.getText().toString();
        ((InputField) main.findViewById(R.id.convert_points_conversion_user_name_input)).getEditText().setText("Dana");
        ((InputField) main.findViewById(R.id.convert_points_conversion_user_namber_input)).getEditText().setText("12345678");
        AppRun.tap(main.findViewById(R.id.convert_points_continue_button));
        assertTrue("no success popup: " + AppRun.texts(main), AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.convert_points_success_popup_success_button) != null));
        String granted = main.getString(R.string.convert_points_popup_you_got_title, preview);
        assertTrue(preview + " in " + AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()),
                AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(granted));
        JsonObject conversion = dana().getAsJsonArray("conversions").get(0).getAsJsonObject();
        assertEquals(preview, String.valueOf(conversion.get("flyPoints").getAsInt()));
        assertEquals(points - 200, dana().get("points").getAsInt());
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.convert_points_success_popup_success_button));

        main.dispatchPushAction(86, null, "");
        int rate = Integer.parseInt(preview) / 4; // 230 points are 4 blocks
        String after = main.getString(R.string.convert_points_you_got_title, String.valueOf((points - 200) / 50 * rate));
        assertTrue(after + " in " + AppRun.texts(main), AppRun.idleUntil(() -> AppRun.texts(main).contains(after)));
    }

    /**
     * Logged in: My benefits' transfer button opens the pass screen; a phone of no customer needs the
     * recipient's ID (the pass ID screen), then the pass is recorded and the success popup names the number.
     */
    @Test
    public void passBenefitsToANumberWithTheRecipientsId() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        main.navigateTo(MainActivity.Screen.BENEFITS, null);
        AppRun.scrollUntil(main, () -> AppRun.texts(main).contains("Shopping")); // the lobby's second category, under the first
        AppRun.clickText(main, "My benefits", 0);
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(main).contains("1 used"))); // the transfer needs a used coupon (seeded)
        AppRun.tap(main.findViewById(R.id.my_benefits_transfer));
        assertTrue(AppRun.idleUntil(() -> main.findViewById(R.id.benefit_pass_pass) != null));
        ((com.elvevo.app.views.input_fields.InputFieldWithContactsP2P) main.findViewById(R.id.benefit_pass_phone_input)).getEditText().setText("0541112222");
        AppRun.check(main.findViewById(R.id.benefit_pass_takanon_toggel), true);
        AppRun.tap(main.findViewById(R.id.benefit_pass_pass));

        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> main.findViewById(R.id.benefit_pass_id_pass) != null));
        ((com.elvevo.app.views.input_fields.InputFieldNoFloatLable) main.findViewById(R.id.benefit_pass_id_input)).getEditText().setText("039337423");
        AppRun.tap(main.findViewById(R.id.benefit_pass_id_pass));
        assertTrue(AppRun.idleUntil(() -> dana().has("benefitPasses")));
        JsonObject pass = dana().getAsJsonArray("benefitPasses").get(0).getAsJsonObject();
        assertEquals("0541112222", pass.get("phone").getAsString());
        assertEquals("039337423", pass.get("id").getAsString());
        String popup = main.getString(R.string.benefit_pass_popup_1, "0541112222"); // a number not in the device's contacts
        assertTrue(AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(popup)));
    }

    /**
     * Logged in: the transfer push (325) opens My benefits and its pass screen once; back on My
     * benefits, Clubs and then My benefits again (a new 115) show the list, not the pass screen.
     */
    @Test
    public void transferPushOpensThePassScreenOnce() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        main.dispatchPushAction(325, null, null);
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> main.findViewById(R.id.benefit_pass_pass) != null));
        main.onBackPressed();
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> main.findViewById(R.id.benefit_pass_pass) == null && AppRun.texts(main).contains("1 used")));
        AppRun.clickText(main, "Clubs", 0);
        AppRun.idleUntil(() -> !AppRun.texts(main).contains("1 used"));
        AppRun.clickText(main, "My benefits", 0);
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> AppRun.texts(main).contains("1 used")));
        AppRun.idleUntil(() -> false);
        assertEquals(null, main.findViewById(R.id.benefit_pass_pass));
    }

    /**
     * Logged in: an order-type benefit's order button opens the order screen (117) with its variants;
     * two tickets of the first show and the buyer's details; a wrong card expiry gets the stand-in's
     * message and orders nothing; with the right one the approval screen lists the tickets and shows
     * the stand-in's order text (120); the order is recorded and the show's stock is lower.
     */
    @Test
    public void orderTwoTicketsShowsTheApproval() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        main.navigateTo(MainActivity.Screen.BENEFITS, null);
        AppRun.scrollUntil(main, () -> AppRun.texts(main).contains("Shopping")); // the lobby's second category, under the first
        RecyclerView categories = main.findViewById(R.id.category_list);
        categories.scrollToPosition(categories.getAdapter().getItemCount() - 1);
        AppRun.idleUntil(() -> AppRun.texts(main).contains("Leisure"));
        String all = main.getString(R.string.benefits_category_all);
        AppRun.clickText(main, all, Collections.frequency(AppRun.texts(main), all) - 1); // Leisure, the last category
        AppRun.idleUntil(() -> AppRun.texts(main).contains("Cinema ticket"));
        RecyclerView leisure = main.findViewById(R.id.category_recyclerView);
        leisure.scrollToPosition(leisure.getAdapter().getItemCount() - 1);
        AppRun.idleUntil(() -> AppRun.texts(main).contains("Concert tickets"));
        AppRun.clickText(main, "Concert tickets", 0);
        String order = main.getString(R.string.single_benefit_order_button);
        AppRun.idleUntil(() -> AppRun.texts(main).contains(order));
        AppRun.clickText(main, order, 0);
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(main).contains("You may order 4 more")));
        RecyclerView rows = main.findViewById(R.id.benefits_order_list); // header, "Evening shows", Thursday, Friday (none left), footer
        rows.scrollToPosition(2);
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(main).contains("Thursday 20:00")));
        View thursday = rows.getLayoutManager().findViewByPosition(2);
        AppRun.tap(thursday.findViewById(R.id.benefit_quan_plus)); // 0 -> 1
        AppRun.tap(thursday.findViewById(R.id.benefit_quan_plus)); // 1 -> 2
        rows.scrollToPosition(4);
        AppRun.idleUntil(() -> rows.getLayoutManager().findViewByPosition(4) != null);
        AppRun.tap(rows.getLayoutManager().findViewByPosition(4).findViewById(R.id.benefits_order_price));

        AppRun.idleUntil(() -> main.findViewById(R.id.benefits_order_make_payment) != null);
        ((com.elvevo.app.views.input_fields.InputFieldNoFloatLable) main.findViewById(R.id.benefit_user_details_unregister_firstname)).setText("Dana");
        ((com.elvevo.app.views.input_fields.InputFieldNoFloatLable) main.findViewById(R.id.benefit_user_details_unregister_lastname)).setText("Levi");
        ((com.elvevo.app.views.input_fields.InputFieldNoFloatLable) main.findViewById(R.id.benefit_user_details_unregister_taz)).setText("123456782");
        ((com.elvevo.app.views.input_fields.InputFieldNoFloatLable) main.findViewById(R.id.benefit_user_details_unregister_email)).setText("dana@example.com");
        ((com.elvevo.app.views.input_fields.InputFieldNoFloatLable) main.findViewById(R.id.benefit_user_details_unregister_phone)).setText("0501234567");
        com.elvevo.app.views.credit_card_field_2.NewCreditCardField card = main.findViewById(R.id.benefit_user_details_unregister_credit_card_field);
        card.setCardNumber("4580123412341234");
        card.setDate("09/29"); // the card runs to 09/28: the stand-in refuses, nothing is ordered
        AppRun.check(main.findViewById(R.id.benefit_user_details_unregister_terms_toggle), true);
        AppRun.tap(main.findViewById(R.id.benefits_order_make_payment));
        assertTrue(AppRun.idleUntil(() -> "The card details are wrong.".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        assertEquals(0, dana().getAsJsonArray("benefitOrders").size());
        card.setDate("09/28");
        AppRun.tap(main.findViewById(R.id.benefits_order_make_payment));

        assertTrue(AppRun.idleUntil(() -> main.findViewById(R.id.benefit_order_approval_title) != null));
        assertTrue(AppRun.texts(main).toString(), AppRun.texts(main).containsAll(List.of("Concert tickets", "Thursday 20:00 × 2")));
        assertEquals(1, dana().getAsJsonArray("benefitOrders").size());
        JsonObject placed = dana().getAsJsonArray("benefitOrders").get(0).getAsJsonObject();
        assertEquals(2, placed.get("quantity").getAsInt());
        assertEquals(240, placed.get("total").getAsInt());
        assertEquals(8, backend.state().benefit(505).getAsJsonArray("variants").get(0).getAsJsonObject().getAsJsonArray("items").get(0).getAsJsonObject().get("stock").getAsInt());
        String shown = "Order " + placed.get("orderNumber").getAsString() + ": 2 for 240.00, charged to the card ending 1234";
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the approval shows 120's text half a second in
        assertTrue(AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(shown)));
    }

    /**
     * Scrolls the lobby's categories down until the one with the given name shows, as a person looks
     * for it (the rows are taller than the screen's list), and clicks its "all" link.
     */
    static void openCategory(MainActivity main, String name) throws Exception {
        String all = main.getString(R.string.benefits_category_all);
        View[] link = new View[1];
        assertTrue("no category " + name + " in " + AppRun.texts(main), AppRun.scrollUntil(main, () -> (link[0] = allLink(main, name, all)) != null));
        View target = link[0];
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        AppRun.tap(target);
    }

    /** The lobby's tab with the given title. */
    private static TextView tab(MainActivity main, String title) {
        android.view.ViewGroup strip = (android.view.ViewGroup) main.<android.view.ViewGroup>findViewById(R.id.benefits_tab_layout).getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView tab = (TextView) strip.getChildAt(i);
            if (title.contentEquals(tab.getText())) return tab;
        }
        throw new AssertionError("no tab " + title);
    }

    /** The shown "all" link of the lobby's category row with the given name, or null. */
    private static View allLink(MainActivity main, String name, String all) {
        RecyclerView categories = main.findViewById(R.id.category_list);
        if (categories == null || !categories.isShown()) return null;
        for (int i = 0; i < categories.getChildCount(); i++) {
            View row = categories.getChildAt(i);
            TextView title = row.findViewById(R.id.section_title);
            TextView link = row.findViewById(R.id.section_sub_title);
            if (title != null && link != null && title.isShown() && link.isShown()
                    && name.contentEquals(title.getText()) && all.contentEquals(link.getText())) {
                return link;
            }
        }
        return null;
    }

    /**
     * As a guest, on a coupon's screen: the link in its points line opens the popup that asks to register; with the
     * phone turned while it shows, its register button still opens the login screen.
     */
    @Test
    public void guestOrderPopupAfterTurnOpensTheLogin() throws Exception {
        MainActivity main = AppRun.startMain();
        main.navigateTo(MainActivity.Screen.BENEFITS, null);
        AppRun.scrollUntil(main, () -> AppRun.texts(main).contains("Shopping")); // the lobby's second category, under the first
        AppRun.clickText(main, "Pizza for two", 0);
        String order = main.getString(R.string.single_benefit_order_button);
        AppRun.idleUntil(() -> AppRun.texts(main).contains(order));
        AppRun.clickText(main, order, 0);
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> main.findViewById(R.id.coupon_buy_section_calculate) != null));
        TextView points = main.findViewById(R.id.coupon_buy_section_calculate);
        AppRun.reach(points);
        // a finger on the word "calculation", the link
        android.text.Layout layout = points.getLayout();
        float x = points.getTotalPaddingLeft() + layout.getPrimaryHorizontal(points.getText().toString().indexOf("calculation") + 3);
        float y = points.getTotalPaddingTop() + (layout.getLineTop(0) + layout.getLineBottom(0)) / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        points.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        points.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        AppRun.screen(main, com.raltevo.android.vhbuildertools.benefits2.GuestOrderPopup.class);

        org.robolectric.android.controller.ActivityController<MainActivity> phone = AppRun.phone(main);
        phone.recreate();
        MainActivity turned = phone.get();
        View popup = AppRun.screen(turned, com.raltevo.android.vhbuildertools.benefits2.GuestOrderPopup.class).getView();
        AppRun.tap(popup.findViewById(R.id.guest_order_popup_register));
        AppRun.screen(turned, com.elvevo.app.fragments.login.login_username_password.LoginUserNamePasswordFragment.class);
    }

    /** Logs dana in, opens the lobby, the first benefit, and its coupon buy screen. */
    private static MainActivity openCouponBuy() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        main.navigateTo(MainActivity.Screen.BENEFITS, null);
        AppRun.scrollUntil(main, () -> AppRun.texts(main).contains("Shopping")); // the lobby's second category, under the first
        AppRun.clickText(main, "Pizza for two", 0);
        String order = main.getString(R.string.single_benefit_order_button);
        AppRun.idleUntil(() -> AppRun.texts(main).contains(order));
        AppRun.clickText(main, order, 0);
        AppRun.idleUntil(() -> main.findViewById(R.id.coupon_buy_quan_picker) != null);
        return main;
    }

    private static JsonObject dana() {
        return backend.state().customerByUserName("danalevi");
    }

    /** Logged in: a tap on the sold-out coupon's screen, outside its button, leaves the screen as it is (it crashed: no mail switch). */
    @Test
    public void soldOutCouponsScreenTakesATap() throws Exception {
        JsonObject pizza = backend.state().benefit(501);
        int stock = pizza.get("stock").getAsInt();
        pizza.addProperty("stock", 0);
        try {
            MainActivity main = openCouponBuy();
            String soldOut = main.getString(R.string.coupon_buy_button_mlay_0);
            assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> AppRun.texts(main).contains(soldOut)));
            AppRun.tap(main.findViewById(R.id.coupon_buy_scroller));
            assertTrue(AppRun.texts(main).toString(), AppRun.texts(main).contains(soldOut));
        } finally {
            pizza.addProperty("stock", stock);
        }
    }
}
