/*
 * Robolectric tests that drive MainActivity through buying benefits, once as a guest by card and
 * once through the registered user-details step, against one BackendServer that is started before
 * the class and stopped after it. Each test starts a fresh activity, finds views by id or by
 * visible text, and waits with AppRun.idleUntil until the screen or the backend's JSON state shows
 * the effect. The helpers openGuestCoupon and then toGuestForm must run in that order to reach the
 * guest form. Backend state is shared by every test in the class, so counts are compared with a
 * snapshot, and the background-order test puts back what it changes.
 */
package com.elvevo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.benefits.benefit_user_details.BenefitUserDetailsRegisterFragment;
import com.elvevo.app.views.credit_card_field_2.NewCreditCardField;
import com.elvevo.app.views.delay_picker.BenefitQuanPicker;
import com.elvevo.app.views.input_fields.InputFieldNoFloatLable;
import com.elvevo.stub.backend.BackendServer;
import com.google.gson.JsonObject;
import com.renletix.leumicard.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** A guest buys a coupon by card (118, 119), and a benefit order's registered user-details step (300 PayPopup). */
@RunWith(RobolectricTestRunner.class)
public class BenefitPaymentsJobTest {

    /**
     * Shared by all tests in the class; the customer and benefit JSON it holds persists from one
     * test to the next.
     */
    private static BackendServer backend;

    /**
     * Runs once before any test, so every activity the class starts talks to the same server and
     * state.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppRun.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        // Runs once after the last test.
        backend.stop();
    }

    /**
     * A guest's coupon: the coupon screen sends her to the guest form (ID, e-mail, phone, card
     * number); a card that is not hers gets the stand-in's message, her own card buys the coupon,
     * whose code the approval shows; it is charged to her card and listed among her benefits.
     */
    @Test
    public void guestBuysACouponByCard() throws Exception {
        // No login happens here, so the coupon screen's buy button leads to the guest form, not to
        // a registered step.
        MainActivity main = openGuestCoupon();
        // a guest's coupon screen hides its terms (the guest form next has its own)
        toGuestForm(main);
        ((InputFieldNoFloatLable) main.findViewById(R.id.coupon_buy_guest_taz)).setText("987654324");
        ((InputFieldNoFloatLable) main.findViewById(R.id.coupon_buy_guest_email)).setText("yoni@example.com");
        ((InputFieldNoFloatLable) main.findViewById(R.id.coupon_buy_guest_phone)).setText("0527654321");
        NewCreditCardField card = main.findViewById(R.id.coupon_buy_guest_credit_card_field);
        // The ID entered above and this card number do not belong to the same customer on the
        // backend, so the purchase must be refused with a toast and must add nothing.
        card.setCardNumber("4580123412341234"); // dana's card, not yoni's
        AppRun.check(main.findViewById(R.id.coupon_buy_guest_text_takanon_toggel), true);
        AppRun.tap(main.findViewById(R.id.coupon_buy_guest_green_button));
        // The exact toast text is matched; if it never appears, idleUntil returns false and the
        // assertion fails.
        assertTrue(AppRun.idleUntil(() -> "The ID number and the card do not match.".equals(ShadowToast.getTextOfLatestToast())));

        // The record of the customer the purchase is credited to; its coupon count is taken before
        // buying because earlier tests may already have added coupons.
        JsonObject yoni = backend.state().customerByUserName("yonicohen");
        int coupons = yoni.getAsJsonArray("myBenefits").size();
        // Only the card number changes; ID, e-mail, phone and the checked terms stay from the
        // refused attempt.
        card.setCardNumber("4580999988887777");
        AppRun.tap(main.findViewById(R.id.coupon_buy_guest_green_button));
        // Success is recognised by any visible text containing "CP-", the prefix of the coupon
        // code shown on the approval.
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> AppRun.texts(main).stream().anyMatch(t -> t.contains("CP-"))));
        // Compared with the snapshot, so a purchase that added no coupon or two coupons fails.
        assertEquals(coupons + 1, yoni.getAsJsonArray("myBenefits").size());
        // The charge is checked on the transactions array by the benefit's title.
        assertTrue(yoni.getAsJsonArray("transactions").toString().contains("Shoe store voucher"));
    }

    /** A guest who chose two coupons and went on to the guest form finds two chosen when she comes back. */
    @Test
    public void guestsQuantityStaysOnReturnFromTheForm() throws Exception {
        MainActivity main = openGuestCoupon();
        // The quantity is chosen before the form opens, so the coupon screen must still show it
        // after coming back.
        AppRun.tap(main.findViewById(R.id.benefit_quan_plus)); // 1 -> 2
        toGuestForm(main);
        // Back leaves the guest form; the picker is then looked up again, because the coupon
        // screen's views may have been rebuilt.
        main.onBackPressed();
        assertTrue(AppRun.idleUntil(() -> main.findViewById(R.id.coupon_buy_quan_picker) != null));
        assertEquals(2, ((BenefitQuanPicker) main.findViewById(R.id.coupon_buy_quan_picker)).getSelected());
    }

    /** On the guest form, the card icon beside the expiry date takes her back to the card number. */
    @Test
    public void guestFormsCardIconByTheDateReturnsToTheNumber() throws Exception {
        MainActivity main = openGuestCoupon();
        toGuestForm(main);
        NewCreditCardField card = main.findViewById(R.id.coupon_buy_guest_credit_card_field);
        card.setCardNumber("4580999988887777");
        // Tapping the date moves focus away from the number, so the check below shows that the
        // icon, not the earlier entry, brought focus back.
        AppRun.tap(card.findViewById(R.id.credit_card_element_two_date));
        AppRun.tap(card.findViewById(R.id.credit_card_element_two_icon_card));
        assertTrue(card.findViewById(R.id.credit_card_element_one_credit_card_no).isFocused());
    }

    /** The coupon screen's buy button opens the guest form. */
    private static void toGuestForm(MainActivity main) throws Exception {
        // Waiting for the guest form's own button confirms the form replaced the coupon screen.
        AppRun.tap(main.findViewById(R.id.coupon_buy_green_button));
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> main.findViewById(R.id.coupon_buy_guest_green_button) != null));
    }

    /** A guest's coupon screen of the shoe store voucher, from the benefits' Shopping category. */
    private static MainActivity openGuestCoupon() throws Exception {
        MainActivity main = AppRun.startMain();
        main.navigateTo(MainActivity.Screen.BENEFITS, null);
        BenefitsJobTest.openCategory(main, "Shopping");
        AppRun.idleUntil(() -> AppRun.texts(main).contains("Shoe store voucher"));
        AppRun.clickText(main, "Shoe store voucher", 0);
        // The order button is found by its label, read from the app's resources so it matches
        // whatever string the screen shows.
        String order = main.getString(R.string.single_benefit_order_button);
        AppRun.idleUntil(() -> AppRun.texts(main).contains(order));
        AppRun.clickText(main, order, 0);
        // The waits in this helper are not asserted; each caller's first lookup on the coupon
        // screen depends on them.
        AppRun.idleUntil(() -> main.findViewById(R.id.coupon_buy_green_button) != null);
        return main;
    }

    /**
     * On a phone that a customer has logged in from (300's PayPopup type is not the guest's 17), a
     * benefit order goes on to the registered user-details step, which places the order (120).
     */
    @Test
    public void orderOnAKnownPhoneTakesTheRegisteredStep() throws Exception {
        // A first activity logs the customer in and is then left; the second start below runs on a
        // phone already logged in from, which makes the order take the registered step.
        AppRun.login(AppRun.startMain(), "danalevi", "Pass1234");
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        main.navigateTo(MainActivity.Screen.BENEFITS, null);
        AppRun.scrollUntil(main, () -> AppRun.texts(main).contains("Shopping")); // the lobby's second category, under the first
        RecyclerView categories = main.findViewById(R.id.category_list);
        // Scrolling the category list to its last item brings the Leisure category into view.
        categories.scrollToPosition(categories.getAdapter().getItemCount() - 1);
        AppRun.idleUntil(() -> AppRun.texts(main).contains("Leisure"));
        String all = main.getString(R.string.benefits_category_all);
        // Each category shows its own "all" label; frequency minus one picks the last visible one,
        // which after the scroll is Leisure's. For example, with three labels on screen, index 2
        // is clicked.
        AppRun.clickText(main, all, Collections.frequency(AppRun.texts(main), all) - 1); // Leisure
        AppRun.idleUntil(() -> AppRun.texts(main).contains("Cinema ticket"));
        RecyclerView leisure = main.findViewById(R.id.category_recyclerView);
        // Leisure's list is scrolled to its end so that the "Concert tickets" item gets bound and
        // can be clicked.
        leisure.scrollToPosition(leisure.getAdapter().getItemCount() - 1);
        AppRun.idleUntil(() -> AppRun.texts(main).contains("Concert tickets"));
        AppRun.clickText(main, "Concert tickets", 0);
        String order = main.getString(R.string.single_benefit_order_button);
        AppRun.idleUntil(() -> AppRun.texts(main).contains(order));
        AppRun.clickText(main, order, 0);
        assertTrue(AppRun.idleUntil(() -> main.findViewById(R.id.benefits_order_list) != null));
        RecyclerView list = main.findViewById(R.id.benefits_order_list);
        // Row 2 is scrolled into view, and the wait for "Thursday 20:00" shows it is bound before
        // its plus is tapped.
        list.scrollToPosition(2);
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(main).contains("Thursday 20:00")));
        AppRun.tap(list.getLayoutManager().findViewByPosition(2).findViewById(R.id.benefit_quan_plus));
        // Row 4 may not be laid out yet, so its view is awaited before its price is tapped, which
        // moves on to the user-details step.
        list.scrollToPosition(4);
        AppRun.idleUntil(() -> list.getLayoutManager().findViewByPosition(4) != null);
        AppRun.tap(list.getLayoutManager().findViewByPosition(4).findViewById(R.id.benefits_order_price));

        // Both the fragment and its payment button must exist before the fields are filled,
        // because those field ids come from that step's layout.
        assertTrue(AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), BenefitUserDetailsRegisterFragment.class) != null
                && main.findViewById(R.id.benefits_order_make_payment) != null));
        ((InputFieldNoFloatLable) main.findViewById(R.id.benefit_user_details_unregister_firstname)).setText("Dana");
        ((InputFieldNoFloatLable) main.findViewById(R.id.benefit_user_details_unregister_lastname)).setText("Levi");
        ((InputFieldNoFloatLable) main.findViewById(R.id.benefit_user_details_unregister_taz)).setText("123456782");
        ((InputFieldNoFloatLable) main.findViewById(R.id.benefit_user_details_unregister_email)).setText("dana@example.com");
        ((InputFieldNoFloatLable) main.findViewById(R.id.benefit_user_details_unregister_phone)).setText("0501234567");
        NewCreditCardField card = main.findViewById(R.id.benefit_user_details_unregister_credit_card_field);
        card.setCardNumber("4580123412341234");
        // The card field takes its expiry through setDate in "MM/yy" form.
        card.setDate("09/28");
        AppRun.check(main.findViewById(R.id.benefit_user_details_unregister_terms_toggle), true);
        AppRun.tap(main.findViewById(R.id.benefits_order_make_payment));
        assertTrue(AppRun.idleUntil(() -> main.findViewById(R.id.benefit_order_approval_title) != null));
        // Exactly one order is expected for this customer; the background test removes the orders
        // it creates in its finally block.
        assertEquals(1, backend.state().customerByUserName("danalevi").getAsJsonArray("benefitOrders").size());
    }

    /**
     * The registered user-details step's order (120) answered while the app is in the background: back in
     * the app, the approval shows (the held answer was never delivered).
     */
    @Test
    public void orderAnsweredInTheBackgroundShowsOnReturn() throws Exception {
        // The concert benefit's variants are deep-copied before ordering, so finally can put back
        // the original JSON whatever the order changes.
        JsonObject concert = backend.state().benefit(505);
        com.google.gson.JsonElement variants = concert.get("variants").deepCopy();
        try {
            AppRun.login(AppRun.startMain(), "danalevi", "Pass1234");
            MainActivity main = AppRun.startMain();
            AppRun.login(main, "danalevi", "Pass1234");
            main.navigateTo(MainActivity.Screen.BENEFITS, null);
            AppRun.scrollUntil(main, () -> AppRun.texts(main).contains("Shopping")); // the lobby's second category, under the first
            RecyclerView categories = main.findViewById(R.id.category_list);
            categories.scrollToPosition(categories.getAdapter().getItemCount() - 1);
            AppRun.idleUntil(() -> AppRun.texts(main).contains("Leisure"));
            String all = main.getString(R.string.benefits_category_all);
            AppRun.clickText(main, all, Collections.frequency(AppRun.texts(main), all) - 1); // Leisure
            AppRun.idleUntil(() -> AppRun.texts(main).contains("Cinema ticket"));
            RecyclerView leisure = main.findViewById(R.id.category_recyclerView);
            leisure.scrollToPosition(leisure.getAdapter().getItemCount() - 1);
            AppRun.idleUntil(() -> AppRun.texts(main).contains("Concert tickets"));
            AppRun.clickText(main, "Concert tickets", 0);
            String order = main.getString(R.string.single_benefit_order_button);
            AppRun.idleUntil(() -> AppRun.texts(main).contains(order));
            AppRun.clickText(main, order, 0);
            assertTrue(AppRun.idleUntil(() -> main.findViewById(R.id.benefits_order_list) != null));
            RecyclerView list = main.findViewById(R.id.benefits_order_list);
            list.scrollToPosition(2);
            assertTrue(AppRun.idleUntil(() -> AppRun.texts(main).contains("Thursday 20:00")));
            AppRun.tap(list.getLayoutManager().findViewByPosition(2).findViewById(R.id.benefit_quan_plus));
            list.scrollToPosition(4);
            AppRun.idleUntil(() -> list.getLayoutManager().findViewByPosition(4) != null);
            AppRun.tap(list.getLayoutManager().findViewByPosition(4).findViewById(R.id.benefits_order_price));

            assertTrue(AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), BenefitUserDetailsRegisterFragment.class) != null
                    && main.findViewById(R.id.benefits_order_make_payment) != null));
            ((InputFieldNoFloatLable) main.findViewById(R.id.benefit_user_details_unregister_firstname)).setText("Dana");
            ((InputFieldNoFloatLable) main.findViewById(R.id.benefit_user_details_unregister_lastname)).setText("Levi");
            ((InputFieldNoFloatLable) main.findViewById(R.id.benefit_user_details_unregister_taz)).setText("123456782");
            ((InputFieldNoFloatLable) main.findViewById(R.id.benefit_user_details_unregister_email)).setText("dana@example.com");
            ((InputFieldNoFloatLable) main.findViewById(R.id.benefit_user_details_unregister_phone)).setText("0501234567");
            NewCreditCardField card = main.findViewById(R.id.benefit_user_details_unregister_credit_card_field);
            card.setCardNumber("4580123412341234");
            card.setDate("09/28");
            AppRun.check(main.findViewById(R.id.benefit_user_details_unregister_terms_toggle), true);
            AppRun.tap(main.findViewById(R.id.benefits_order_make_payment));
            // The controller for the activity drives its lifecycle the way the home button and a
            // return to the app would.
            org.robolectric.android.controller.ActivityController<MainActivity> phone = AppRun.phone(main);
            phone.pause().stop(); // the home button, before the answer
            // The stored order shows the backend answered while the activity was stopped.
            assertTrue(AppRun.idleUntil(() -> backend.state().customerByUserName("danalevi").has("benefitOrders")));
            // A condition that never holds runs idleUntil for its whole wait and returns false, on
            // purpose unasserted, so the held answer has time to arrive while the app is in the
            // background.
            AppRun.idleUntil(() -> false);
            // Restarting and resuming must bring the approval that was answered in the background.
            phone.restart().resume(); // back in the app
            assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> main.findViewById(R.id.benefit_order_approval_title) != null));
        } finally {
            // Runs even when an assertion fails: the variants are put back and this customer's
            // orders removed, so later tests start from the original state.
            concert.add("variants", variants);
            backend.state().customerByUserName("danalevi").remove("benefitOrders");
        }
    }
}
