package com.elvevo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;
import android.widget.EditText;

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

/** Benefits (issue 12): the lobby and its categories, a coupon bought from a benefit, My benefits. */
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
        AppRun.idleUntil(() -> AppRun.texts(main).contains("Shopping"));
        String all = main.getString(R.string.benefits_category_all);

        AppRun.clickText(main, all, 0); // Restaurants
        AppRun.idleUntil(() -> AppRun.texts(main).contains("Two pizzas and drinks"));
        List<String> restaurants = AppRun.texts(main);
        assertTrue(restaurants.toString(), restaurants.containsAll(List.of("Restaurants", "Pizza for two")));
        assertFalse(restaurants.contains("Shoe store voucher"));

        main.onBackPressed();
        AppRun.idleUntil(() -> AppRun.texts(main).contains("Shopping"));
        AppRun.clickText(main, all, 1); // Shopping
        AppRun.idleUntil(() -> AppRun.texts(main).contains("A voucher worth 100"));
        List<String> shopping = AppRun.texts(main);
        assertTrue(shopping.toString(), shopping.containsAll(List.of("Shopping", "Shoe store voucher")));
        assertFalse(shopping.contains("Pizza for two"));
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
        main.findViewById(R.id.benefit_quan_minus).performClick(); // 1 -> 0
        terms.setChecked(true);
        main.findViewById(R.id.coupon_buy_green_button).performClick();
        AppRun.idleUntil(() -> false);
        assertEquals(coupons, dana().getAsJsonArray("myBenefits").size());

        main.findViewById(R.id.benefit_quan_plus).performClick(); // 0 -> 1
        main.findViewById(R.id.benefit_quan_plus).performClick(); // 1 -> 2
        terms.setChecked(false);
        main.findViewById(R.id.coupon_buy_green_button).performClick();
        String message = main.getString(R.string.coupon_buy_takanon_pop_text);
        AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(message));
        assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(message));
        assertEquals(coupons, dana().getAsJsonArray("myBenefits").size());
        ShadowDialog.getLatestDialog().dismiss();

        terms.setChecked(true);
        main.findViewById(R.id.coupon_buy_green_button).performClick();
        String back = main.getString(R.string.coupon_approval_button_2);
        AppRun.idleUntil(() -> AppRun.texts(main).contains(back));
        assertEquals(AppRun.texts(main).toString(), 2, AppRun.texts(main).stream().filter(t -> t.contains("CP-")).count());
        assertEquals(1200 - 2 * 300, dana().get("points").getAsInt());

        AppRun.clickText(main, back, 0);
        main.navigateTo(MainActivity.Screen.BENEFITS, null);
        AppRun.idleUntil(() -> AppRun.texts(main).contains("Shopping"));
        AppRun.clickText(main, "My benefits", 0);
        AppRun.idleUntil(() -> main.findViewById(R.id.my_benefits_list) != null);
        RecyclerView mine = main.findViewById(R.id.my_benefits_list);
        mine.scrollToPosition(mine.getAdapter().getItemCount() - 1);
        AppRun.idleUntil(() -> AppRun.texts(main).contains("Pizza for two"));
        assertEquals(AppRun.texts(main).toString(), 2, Collections.frequency(AppRun.texts(main), "Pizza for two"));
    }

    /** Logged in: 200 points converted to flight points; the balance the screen shows afterwards is 200 lower. */
    @Test
    public void convertPointsLowersTheBalance() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        main.dispatchPushAction(86, null, ""); // the app's "convert points" action
        int points = dana().get("points").getAsInt();
        String before = main.getString(R.string.convert_points_you_got_title, String.format(java.util.Locale.US, "%,d", points));
        assertTrue(before + " in " + AppRun.texts(main), AppRun.idleUntil(() -> AppRun.texts(main).contains(before)));
        ((EditText) main.findViewById(R.id.convert_points_frequent_flyer_input)).setText("200");
        ((InputField) main.findViewById(R.id.convert_points_conversion_user_name_input)).getEditText().setText("Dana");
        ((InputField) main.findViewById(R.id.convert_points_conversion_user_namber_input)).getEditText().setText("12345678");
        main.findViewById(R.id.convert_points_continue_button).performClick();
        AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.convert_points_success_popup_success_button).performClick();

        main.dispatchPushAction(86, null, "");
        String after = main.getString(R.string.convert_points_you_got_title, String.format(java.util.Locale.US, "%,d", points - 200));
        AppRun.idleUntil(() -> AppRun.texts(main).contains(after));
        assertTrue(AppRun.texts(main).toString(), AppRun.texts(main).contains(after));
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
        AppRun.idleUntil(() -> AppRun.texts(main).contains("Shopping"));
        AppRun.clickText(main, "My benefits", 0);
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(main).contains("1 used"))); // the transfer needs a used coupon (seeded)
        main.findViewById(R.id.my_benefits_transfer).performClick();
        assertTrue(AppRun.idleUntil(() -> main.findViewById(R.id.benefit_pass_pass) != null));
        ((com.elvevo.app.views.input_fields.InputFieldWithContactsP2P) main.findViewById(R.id.benefit_pass_phone_input)).getEditText().setText("0541112222");
        ((CompoundButton) main.findViewById(R.id.benefit_pass_takanon_toggel)).setChecked(true);
        main.findViewById(R.id.benefit_pass_pass).performClick();

        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> main.findViewById(R.id.benefit_pass_id_pass) != null));
        ((com.elvevo.app.views.input_fields.InputFieldNoFloatLable) main.findViewById(R.id.benefit_pass_id_input)).getEditText().setText("039337423");
        main.findViewById(R.id.benefit_pass_id_pass).performClick();
        assertTrue(AppRun.idleUntil(() -> dana().has("benefitPasses")));
        JsonObject pass = dana().getAsJsonArray("benefitPasses").get(0).getAsJsonObject();
        assertEquals("0541112222", pass.get("phone").getAsString());
        assertEquals("039337423", pass.get("id").getAsString());
        String popup = main.getString(R.string.benefit_pass_popup_1, "0541112222"); // a number not in the device's contacts
        assertTrue(AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(popup)));
    }

    /** Logs dana in, opens the lobby, the first benefit, and its coupon buy screen. */
    private static MainActivity openCouponBuy() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        main.navigateTo(MainActivity.Screen.BENEFITS, null);
        AppRun.idleUntil(() -> AppRun.texts(main).contains("Shopping"));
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
}
