package com.elvevo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.loans.loans_credit_law.LoansCreditLawFragment;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_main.PerutHiyuvimMainFragment;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_split_payment.PerutHiyuvimSplitPaymentFragment;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_split_payment_approved.PerutHiyuvimSplitPaymentApprovedFragment;
import com.elvevo.stub.backend.BackendServer;
import com.raltevo.android.vhbuildertools.cards4.MyInfoPresenter;
import com.raltevo.android.vhbuildertools.popups.PaymentsPickerPopup;
import com.renletix.leumicard.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Splitting a past charge into payments (401, 400, 453, 399): the charge then shows its payments. */
@RunWith(RobolectricTestRunner.class)
public class SplitJobTest {

    /**
     * Static so the class-level setup and teardown can reach it; one backend instance serves every
     * test in the class.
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

    /** Fuel Station 7 (260.00, card A) split into the offered 5 payments: its row then shows 5 payments of 52.00. */
    @Test
    public void splitChargeIntoPayments() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        PerutHiyuvimMainFragment page = openTransactions(main);
        // row sees only rows that are currently attached, so the list is scrolled until the
        // merchant's row exists before its split button is tapped.
        assertTrue(AppRun.scrollUntil(TransactionsJobTest.list(page), () -> row(page, "Fuel Station 7") != null));
        AppRun.tap(row(page, "Fuel Station 7").findViewById(R.id.hiyuv_item_split_payment_btn));

        // the split screen (401) offers up to 5 payments and starts at 5; its continue sends them (400)
        PerutHiyuvimSplitPaymentFragment split = waitFor(main, PerutHiyuvimSplitPaymentFragment.class);
        assertTrue(AppRun.texts(split.getView()).toString(), AppRun.texts(split.getView()).containsAll(java.util.Arrays.asList("260.00", "5")));
        // With null, clickable returns the first clickable TextView, in depth-first child order,
        // that is not a CustomTextView.
        AppRun.tap(clickable(split.getView(), null));

        // the approved screen shows each payment; approving opens the credit details (453), whose button makes the split (399)
        PerutHiyuvimSplitPaymentApprovedFragment approved = waitFor(main, PerutHiyuvimSplitPaymentApprovedFragment.class);
        assertTrue(AppRun.texts(approved.getView()).toString(), AppRun.texts(approved.getView()).contains("52.00"));
        // The button is matched on its whole text, so a label change breaks this lookup.
        AppRun.tap(clickable(approved.getView(), "Approve the split"));
        LoansCreditLawFragment law = waitFor(main, LoansCreditLawFragment.class);
        assertTrue(AppRun.texts(law.getView()).toString(), AppRun.texts(law.getView()).contains(
                "The payments are charged to the card ending 1234, on day 10 of each month."));
        AppRun.tap(clickable(law.getView(), "Split the charge"));
        // The check reads the backend's stored transaction rather than the screen. It expects 5
        // installments, which matches 260.00 / 5 = 52.00 per payment as shown on the approved
        // screen.
        assertTrue(AppRun.idleUntil(() -> installmentsOf(1002) == 5));

        // Each back press is followed by a wait so that the screen change settles before the loop
        // checks again. The row is then read from a transactions screen opened afresh from home.
        while (main.getCurrentScreen() != MainActivity.Screen.HOME_PAGE) {
            main.onBackPressed();
            AppRun.idleUntil(() -> main.getCurrentScreen() == MainActivity.Screen.HOME_PAGE);
        }
        PerutHiyuvimMainFragment again = openTransactions(main);
        assertTrue(AppRun.texts(main).toString(), AppRun.scrollUntil(TransactionsJobTest.list(again), () -> row(again, "Fuel Station 7") != null
                && AppRun.texts(row(again, "Fuel Station 7")).containsAll(java.util.Arrays.asList("5 payments", "52.00"))));
    }

    /** Corner Grocery (182.40, card A: 2 or 3 payments): 2 picked on the split screen is what its picker shows when opened again. */
    @Test
    public void pickerReopensAtChosenCount() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        PerutHiyuvimMainFragment page = openTransactions(main);
        assertTrue(AppRun.scrollUntil(TransactionsJobTest.list(page), () -> row(page, "Corner Grocery") != null));
        AppRun.tap(row(page, "Corner Grocery").findViewById(R.id.hiyuv_item_split_payment_btn));
        PerutHiyuvimSplitPaymentFragment split = waitFor(main, PerutHiyuvimSplitPaymentFragment.class);

        // The placed_5 view opens the payments picker popup for this charge.
        AppRun.tap(split.getView().findViewById(R.id.perut_hiyuvim_split_payment_placed_5));
        PaymentsPickerPopup picker = waitFor(main, PaymentsPickerPopup.class);
        // Corner Grocery offers 2 or 3 payments, and the picker first shows 3.
        assertEquals(3, ((NumberPicker) picker.getView().findViewById(R.id.payments_picker_popup_picker)).getValue());
        ((NumberPicker) picker.getView().findViewById(R.id.payments_picker_popup_picker)).setValue(2);
        AppRun.tap(picker.getView().findViewById(R.id.payments_picker_popup_button));
        // Waiting for the popup to leave keeps the next waitFor from returning this same popup
        // instead of the reopened one.
        assertTrue(AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), PaymentsPickerPopup.class) == null));

        AppRun.tap(split.getView().findViewById(R.id.perut_hiyuvim_split_payment_placed_5));
        PaymentsPickerPopup again = waitFor(main, PaymentsPickerPopup.class);
        assertEquals(2, ((NumberPicker) again.getView().findViewById(R.id.payments_picker_popup_picker)).getValue());
    }

    /**
     * Scans the customer's stored transactions for the id. A match without an installments field
     * counts as 1, and 0 means no transaction has that id, so a wait for 5 fails rather than
     * matching a missing one.
     */
    private static int installmentsOf(int id) {
        for (com.google.gson.JsonElement t : backend.state().customerByUserName("danalevi").getAsJsonArray("transactions")) {
            com.google.gson.JsonObject o = t.getAsJsonObject();
            if (o.get("id").getAsInt() == id) return o.has("installments") ? o.get("installments").getAsInt() : 1;
        }
        return 0;
    }

    /**
     * The lambda cannot assign a local, so a list carries out the fragment. It is filled only when
     * the condition holds, which ends the wait, and the last element is the fragment seen on that
     * successful check. Requiring isResumed skips a fragment that is attached but not yet or no
     * longer resumed.
     */
    private static <T extends Fragment> T waitFor(MainActivity main, Class<T> type) throws Exception {
        java.util.List<T> found = new java.util.ArrayList<>();
        assertTrue("no " + type.getSimpleName() + ": " + AppRun.texts(main), AppRun.idleUntil(() -> {
            T f = AppRun.findFragment(main.getSupportFragmentManager(), type);
            if (f == null || f.getView() == null || !f.isResumed()) return false;
            found.add(f);
            return true;
        }));
        return found.get(found.size() - 1);
    }

    /** Opens the transactions of card A, the home carousel's first item (382). */
    private static PerutHiyuvimMainFragment openTransactions(MainActivity main) throws Exception {
        // A one-element array carries the carousel out of the polling lambda.
        RecyclerView[] carousel = new RecyclerView[1];
        assertTrue("no card carousel: " + AppRun.texts(main), AppRun.idleUntil(() -> {
            MyInfoPresenter cards = AppRun.findView(main.getWindow().getDecorView(), MyInfoPresenter.class);
            carousel[0] = cards == null ? null : AppRun.findView(cards, RecyclerView.class);
            if (carousel[0] == null) return false;
            // Each poll scrolls back to position 0 so that the first card's view holder is bound
            // before it is tapped.
            carousel[0].scrollToPosition(0);
            return carousel[0].findViewHolderForAdapterPosition(0) != null;
        }));
        // The tap goes to the first child of the item's view, not to the item view itself.
        AppRun.tap(((ViewGroup) carousel[0].findViewHolderForAdapterPosition(0).itemView).getChildAt(0));
        return waitFor(main, PerutHiyuvimMainFragment.class);
    }

    /**
     * Returns the first attached child whose texts contain the merchant. It returns null when that
     * row is scrolled off or not yet bound.
     */
    private static View row(PerutHiyuvimMainFragment page, String merchant) {
        RecyclerView list = TransactionsJobTest.list(page);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.texts(list.getChildAt(i)).contains(merchant)) return list.getChildAt(i);
        }
        return null;
    }

    /** The clickable TextView showing the text (null: the one clickable TextView that is not a CustomTextView). */
    private static View clickable(View view, String text) {
        // A view matches only if it is a TextView with a click listener. A given text must equal
        // its whole text; a null text instead excludes CustomTextView.
        if (view instanceof TextView && view.hasOnClickListeners()
                && (text == null ? !(view instanceof com.elvevo.app.views.custom_fonts.CustomTextView)
                : text.contentEquals(((TextView) view).getText()))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
