/*
 * Drives the app's loan screens end to end under Robolectric, against one backend server started
 * for the whole class, and checks both the screen texts and the customer data the backend stores.
 * Each test starts a MainActivity and logs in a seeded customer. It then opens a screen by
 * dispatching a push action and polls with AppRun.idleUntil until the expected fragment or text
 * appears, before taking the next step. The backend's state is shared by all tests in the class,
 * so the popup test counts the customer's leads first and trims them back afterwards.
 */
package com.elvevo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.car_lead.CarLeadDialogFragment;
import com.elvevo.app.fragments.car_lead.CarLeadFragment;
import com.elvevo.app.fragments.loans.loan_contact_me.LoansContactMeFragment;
import com.elvevo.app.fragments.loans.loan_main.LoansMainFragment;
import com.elvevo.app.fragments.loans.loan_payments_board.LoansPaymentsBoardFragment;
import com.elvevo.stub.backend.BackendServer;
import com.google.gson.JsonObject;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.bindings.CarLeadFragmentBinding;
import com.raltevo.android.vhbuildertools.popups.FailPopup;
import com.renletix.leumicard.R;

import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My loans (the app's loans action, 79, with loans outside the Flutter module), the payments board, the car-loan lead. */
@RunWith(RobolectricTestRunner.class)
public class LoansJobTest {

    /**
     * Started once before all tests and stopped after them, so anything a test leaves in the
     * backend's state, such as submitted loans or leads, is still there for the tests that follow.
     */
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
     * Searches the whole window, so it finds views of whichever fragment is showing. findViewById
     * returns null while that view isn't attached, which the idleUntil conditions rely on to wait
     * for a screen.
     */
    private static View find(MainActivity main, int id) {
        return main.getWindow().getDecorView().findViewById(id);
    }

    /**
     * Dana (a loan offer, no loans): my loans (410) shows the offer; a new loan's wizard (411, 413)
     * with its default sum and payments, its payments board (412: a row a payment, on the card's
     * billing day, with its principal, interest, balance and sum); the loan is
     * requested (414) and my loans then lists it.
     */
    @Test
    public void myLoansNewLoanAndItsPaymentsBoard() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        // Opens the loans screen the way an incoming push action would.
        main.dispatchPushAction(79, null, null);
        // The fragment and both texts must all be present at once before polling stops. If the
        // wait times out, the message prints every text seen.
        assertTrue("my loans: " + AppRun.texts(main), AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), LoansMainFragment.class) != null
                && AppRun.texts(main).contains("You have no loans yet") && AppRun.texts(main).contains("A new loan of up to 40,000.00 in 12-60 payments")));
        AppRun.clickText(main, main.getString(R.string.loans_wizard_03_another_loan), 0);
        assertTrue("wizard 1: " + AppRun.texts(main), AppRun.idleUntil(() -> find(main, R.id.loans_wizard_suggestion_button_continue) != null
                && AppRun.texts(main).contains("Car")));
        // The loan purpose must be picked before the continue button moves the wizard to its next
        // step.
        AppRun.clickText(main, "Car", 0);
        AppRun.tap(find(main, R.id.loans_wizard_suggestion_button_continue));
        assertTrue("wizard 2: " + AppRun.texts(main), AppRun.idleUntil(() -> find(main, R.id.loans_wizard_02_loans_wizard_02_detail_the_payment_schedule) != null));

        // Opens the payment schedule for the wizard's default loan, 20,000.00 in 36 payments.
        AppRun.tap(find(main, R.id.loans_wizard_02_loans_wizard_02_detail_the_payment_schedule));
        assertTrue("payments board: " + AppRun.texts(main), AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), LoansPaymentsBoardFragment.class) != null
                && AppRun.texts(main).contains("Repaying 20,000.00 in 36 payments")));
        // One list row per payment: 36 payments give 36 adapter items.
        assertEquals(36, ((ListView) find(main, R.id.loans_payments_board_list)).getAdapter().getCount());
        DateTimeFormatter day = DateTimeFormatter.ofPattern("dd/MM/yyyy");
        // Expected first row: the 10th of next month in dd/MM/yyyy, principal 509.20, interest
        // 98.33, remaining balance 19,490.80 (20,000.00 − 509.20) and payment 607.53 (509.20 +
        // 98.33). YearMonth.now() ties the date to the month the test runs in.
        List<String> first = Arrays.asList(YearMonth.now().plusMonths(1).atDay(10).format(day), "509.20", "98.33", "19,490.80", "607.53");
        // indexOfSubList needs these five strings to appear consecutively and in this order among
        // the screen's texts, so they must come from the same row.
        assertTrue("first payment " + first + " in " + AppRun.texts(main), Collections.indexOfSubList(AppRun.texts(main), first) >= 0);

        // Back from the board returns to the wizard's second step, whose approval button submits
        // the request.
        main.onBackPressed();
        AppRun.idleUntil(() -> find(main, R.id.loans_wizard_02_loan_approval_button) != null);
        AppRun.tap(find(main, R.id.loans_wizard_02_loan_approval_button));
        assertTrue("wizard 3: " + AppRun.texts(main), AppRun.idleUntil(() -> AppRun.texts(main).contains("The loan request was submitted")));
        // Reads the id the backend gave the submitted loan. get(0) is the new loan only because
        // the customer had no loans, as the first check showed.
        String id = backend.state().customerByUserName("danalevi").getAsJsonArray("loans").get(0).getAsJsonObject().get("id").getAsString();
        // Opens the loans screen again, so it lists the newly requested loan.
        main.dispatchPushAction(79, null, null);
        String loan = "Your loans: loan " + id + ", 20,000.00 in 36 payments";
        assertTrue(loan + " in " + AppRun.texts(main), AppRun.idleUntil(() -> AppRun.texts(main).contains(loan)));
    }

    /**
     * Yoni (no loan offer): my loans (410) shows the stand-in's message and goes on to the contact-me
     * screen (561), whose button sends the request (354) and shows its answer's text, and which then
     * closes back to my loans with no loading overlay left; the car-loan lead (335, 678) refuses an
     * empty phone, then sends the lead (354).
     */
    @Test
    public void noLoanOfferThenCarLoanLead() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "yonicohen", "Secret99");
        main.dispatchPushAction(79, null, null);
        assertTrue("my loans: " + AppRun.texts(main), AppRun.idleUntil(() -> AppRun.texts(main).contains("There is no loan offer for you right now.")));
        AppRun.clickText(main, main.getString(R.string.continue_btn), 0);
        LoansContactMeFragment contact = AppRun.screen(main, LoansContactMeFragment.class);
        AppRun.tap(AppRun.findView(contact.getView(), Button.class));
        FailPopup answer = AppRun.screen(main, FailPopup.class);
        // This same JsonObject is read again after the car lead is sent, so the test relies on it
        // reflecting the backend's later changes.
        JsonObject yoni = backend.state().customerByUserName("yonicohen");
        JsonObject asked = yoni.getAsJsonArray("leads").get(0).getAsJsonObject();
        // The contact-me request is stored with requestType 1 and the car lead later with 2, which
        // tells the two leads apart.
        assertEquals(1, asked.get("requestType").getAsInt());
        // The answer's text carries the lead id the backend assigned, read from the stored lead.
        assertTrue(AppRun.texts(answer.getView()).toString(), AppRun.texts(answer.getView()).contains(
                "Thank you. We will contact you at 0527654321 (request " + asked.get("id").getAsString() + ")."));
        answer.dismiss();
        // the screen closes one step back, to the loans page, and no loading overlay is left (nor on the home page after it)
        assertTrue("after the answer: " + AppRun.texts(main), AppRun.idleUntil(() -> AppRun.texts(main).contains("There is no loan offer for you right now.")));
        // findFragmentByTag returns null when no loading indicator fragment is attached.
        assertEquals(null, main.getSupportFragmentManager().findFragmentByTag(LoadingIndicator.TAG));
        main.onBackPressed();
        // Both conditions are checked together, so an indicator still attached when home appears
        // keeps the wait going.
        assertTrue("home: " + AppRun.texts(main), AppRun.idleUntil(() -> AppRun.texts(main).contains("Hello Yoni")
                && main.getSupportFragmentManager().findFragmentByTag(LoadingIndicator.TAG) == null));

        main.dispatchPushAction(335, null, null);
        // A one-element array lets the lambda, which may only capture effectively final locals,
        // hand back the fragment it found.
        CarLeadFragment[] lead = new CarLeadFragment[1];
        assertTrue("car lead: " + AppRun.texts(main), AppRun.idleUntil(() -> (lead[0] = AppRun.findFragment(main.getSupportFragmentManager(), CarLeadFragment.class)) != null
                && lead[0].getView() != null && AppRun.texts(main).contains("0527654321")));
        // The phone field is reached through the view's data binding, so its text can be set
        // directly.
        CarLeadFragmentBinding form = androidx.databinding.DataBindingUtil.getBinding(lead[0].getView());
        form.phoneField.setText("");
        AppRun.clickText(main, "Call me", 0);
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> AppRun.texts(main).contains("Enter a phone number")));
        // The empty phone must not reach the backend: the lead count stays at the one contact-me
        // request.
        assertEquals(1, yoni.getAsJsonArray("leads").size());

        form.phoneField.setText("0527654321");
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600)); // the button takes one tap in 500 ms
        AppRun.clickText(main, "Call me", 0);
        CarLeadDialogFragment[] popup = new CarLeadDialogFragment[1];
        assertTrue(AppRun.idleUntil(() -> (popup[0] = AppRun.findFragment(main.getSupportFragmentManager(), CarLeadDialogFragment.class)) != null
                && popup[0].getView() != null));
        // Index 1 is the car lead; index 0 holds the earlier contact-me request.
        JsonObject sent = yoni.getAsJsonArray("leads").get(1).getAsJsonObject();
        assertEquals(2, sent.get("requestType").getAsInt());
        assertTrue(AppRun.texts(popup[0].getView()).toString(), AppRun.texts(popup[0].getView()).contains(
                "Thank you. We will contact you at 0527654321 (request " + sent.get("id").getAsString() + ")."));
    }

    /**
     * The car-loan lead's thank-you popup with the phone turned while it shows: it comes back with its text, and
     * closing it opens the home page anew, as before the turn.
     */
    @Test
    public void carLoanLeadPopupAfterTurn() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "yonicohen", "Secret99");
        JsonObject yoni = backend.state().customerByUserName("yonicohen");
        // -1 marks that the customer had no leads array at all, as distinct from an empty one, so
        // the finally block knows whether to remove the array or trim it.
        int before = yoni.has("leads") ? yoni.getAsJsonArray("leads").size() : -1;
        try {
            main.dispatchPushAction(335, null, null);
            CarLeadFragment[] lead = new CarLeadFragment[1];
            assertTrue("car lead: " + AppRun.texts(main), AppRun.idleUntil(() -> (lead[0] = AppRun.findFragment(main.getSupportFragmentManager(), CarLeadFragment.class)) != null
                    && lead[0].getView() != null && AppRun.texts(main).contains("0527654321")));
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600)); // the button takes one tap in 500 ms
            AppRun.clickText(main, "Call me", 0);
            assertTrue(AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), CarLeadDialogFragment.class) != null));
            // The new lead lands at index before; when no array existed it is the first, at index
            // 0.
            JsonObject sent = yoni.getAsJsonArray("leads").get(Math.max(before, 0)).getAsJsonObject();
            String thanks = "Thank you. We will contact you at 0527654321 (request " + sent.get("id").getAsString() + ").";

            // The activity's controller, used to recreate the activity as a rotation does.
            org.robolectric.android.controller.ActivityController<MainActivity> phone = AppRun.phone(main);
            phone.recreate();
            // recreate yields a new activity instance, so every later lookup goes through its
            // fragment manager rather than main's.
            MainActivity turned = phone.get();
            CarLeadDialogFragment[] popup = new CarLeadDialogFragment[1];
            // The popup must come back in the recreated activity and show the same thanks text.
            assertTrue(AppRun.idleUntil(() -> (popup[0] = AppRun.findFragment(turned.getSupportFragmentManager(), CarLeadDialogFragment.class)) != null
                    && popup[0].getView() != null && AppRun.texts(popup[0].getView()).contains(thanks)));
            androidx.fragment.app.FragmentManager screens = turned.getSupportFragmentManager();
            // Keeps the current home fragment, so the wait below can require a different instance.
            androidx.fragment.app.Fragment home = screens.findFragmentByTag(MainActivity.Screen.HOME_PAGE.name());
            popup[0].requireDialog().cancel(); // the back button
            // its callback opens the home page anew
            assertTrue(String.valueOf(home), AppRun.idleUntil(() -> screens.findFragmentByTag(MainActivity.Screen.HOME_PAGE.name()) != null
                    && screens.findFragmentByTag(MainActivity.Screen.HOME_PAGE.name()) != home));
        } finally {
            // Restores the shared customer. The array is removed if this test created it;
            // otherwise entries at index before are deleted until the original count remains. For
            // example, 2 leads before and 3 now removes index 2 once.
            if (before < 0) yoni.remove("leads");
            else while (yoni.getAsJsonArray("leads").size() > before) yoni.getAsJsonArray("leads").remove(before);
        }
    }
}
