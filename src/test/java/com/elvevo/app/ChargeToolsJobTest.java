package com.elvevo.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.loans.loans_credit_law.LoansCreditLawFragment;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_main.PerutExportBottomSheet;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_main.PerutHiyuvimMainFragment;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_split_payment.PerutHiyuvimSplitPaymentFragment;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_split_payment_approved.PerutHiyuvimSplitPaymentApprovedFragment;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_split_payment_list.PerutHiyuvimSplitPaymentListFragment;
import com.elvevo.stub.backend.BackendServer;
import com.raltevo.android.vhbuildertools.tagging.CustomTagDialogFragment;
import com.renletix.leumicard.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.YearMonth;
import java.time.format.DateTimeFormatter;

/**
 * The month's charges exported (382's export sections, 434 with action 36), a
 * custom tag deleted from the tag popup (523), and a split's payments listed (458) from the approved
 * split and from the credit-law row; a row's Business action (382's Tagging, 517).
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeToolsJobTest {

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
     * The export row opens the sheet, whose Excel row opens the page of card A's charges of this month
     * (434); then in a charge's tag popup, deleting her tag Gifts takes it off the list, and deleting
     * Kids, which she deleted on another phone meanwhile, gets the server's message.
     */
    @Test
    public void exportTheMonthAndDeleteHerTags() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        PerutHiyuvimMainFragment page = TransactionsJobTest.openTransactions(main, 0);
        assertTrue(AppRun.scrollUntil(TransactionsJobTest.list(page), () -> shown(page.getView(), R.id.perut_hiyuvim_export) != null));
        AppRun.tap(shown(page.getView(), R.id.perut_hiyuvim_export));
        PerutExportBottomSheet sheet = AppRun.screen(main, PerutExportBottomSheet.class);
        View sheetView = sheet.getDialog().getWindow().getDecorView();
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(sheetView).containsAll(java.util.Arrays.asList("Export to Excel", "Charges statement as PDF"))));
        AppRun.tap(sheetView.findViewById(R.id.perut_hiyuvim_export_excel));
        Intent page434 = AppRun.nextStarted(main);
        String month = YearMonth.now().format(DateTimeFormatter.ofPattern("MMyyyy"));
        assertTrue(String.valueOf(page434), page434 != null && String.valueOf(page434.getData())
                .equals("https://services.example.com/action/36?user=123456782&data=0&extra=" + month));

        assertTrue(AppRun.scrollUntil(TransactionsJobTest.list(page), () -> TransactionsJobTest.row(page, "Fuel Station 7") != null));
        TransactionsJobTest.swipeLeft(TransactionsJobTest.row(page, "Fuel Station 7")); // its tag actions lie under the row
        AppRun.tap(TransactionsJobTest.row(page, "Fuel Station 7").findViewById(R.id.hiyuv_item_action_tagging_other));
        CustomTagDialogFragment dialog = AppRun.screen(main, CustomTagDialogFragment.class);
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(dialog.getView()).containsAll(java.util.Arrays.asList("Gifts", "Kids"))));
        AppRun.tap(deleteIcon(dialog.getView(), "Gifts"));
        assertTrue(AppRun.idleUntil(() -> !AppRun.texts(dialog.getView()).contains("Gifts")));
        assertFalse(customTags().contains("Gifts"));

        backend.state().customerByUserName("danalevi").getAsJsonArray("customTags").remove(0); // Kids, deleted on her other phone
        AppRun.tap(deleteIcon(dialog.getView(), "Kids"));
        assertTrue(AppRun.idleUntil(() -> "This tag is no longer on your list.".equals(ShadowToast.getTextOfLatestToast())));
    }

    /**
     * Web Fashion Ltd (399.90, card B) split into 7 payments: the approved split's payment bar lists the 7
     * payments (458), which sum to the charge (the last takes the rest), and so does the credit-law row.
     */
    @Test
    public void theSplitsPaymentsListed() throws Exception {
        MainActivity main = TransactionsJobTest.startAsDana();
        PerutHiyuvimMainFragment page = TransactionsJobTest.openTransactions(main, 1);
        assertTrue(AppRun.scrollUntil(TransactionsJobTest.list(page), () -> TransactionsJobTest.row(page, "Web Fashion Ltd") != null));
        AppRun.tap(TransactionsJobTest.row(page, "Web Fashion Ltd").findViewById(R.id.hiyuv_item_split_payment_btn));
        View split = AppRun.screen(main, PerutHiyuvimSplitPaymentFragment.class).getView();
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(split).contains("399.90")));
        AppRun.tap(continueButton(split));

        View approved = AppRun.screen(main, PerutHiyuvimSplitPaymentApprovedFragment.class).getView();
        AppRun.tap(approved.findViewById(R.id.ph_split_payment_approved_payment_list));
        View list = AppRun.screen(main, PerutHiyuvimSplitPaymentListFragment.class).getView();
        assertTrue(AppRun.texts(list).toString(), AppRun.idleUntil(() -> AppRun.texts(list).containsAll(java.util.Arrays.asList(
                "Payment 1 of 7", "The payment 57.13", "Owed after it 342.77", "Payment 7 of 7", "Owed before it 57.12", "The payment 57.12", "Owed after it 0.00"))));
        main.onBackPressed();

        View approvedAgain = AppRun.screen(main, PerutHiyuvimSplitPaymentApprovedFragment.class).getView();
        AppRun.tap(TransactionsJobTest.clickable(approvedAgain, "Approve the split"));
        View law = AppRun.screen(main, LoansCreditLawFragment.class).getView();
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(law).contains("The payments one by one")));
        AppRun.tap(rowOf(law, "The payments one by one"));
        View list2 = AppRun.screen(main, PerutHiyuvimSplitPaymentListFragment.class).getView();
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(list2).contains("Payment 7 of 7")));
    }

    /**
     * Corner Grocery, tagged Work: its Business action shows 382's tagging snackbar, and when the snackbar's
     * time runs out the app sends 517 for the charge, which takes the tag off it and its label off the row.
     */
    @Test
    public void theBusinessActionsSnackbar() throws Exception {
        MainActivity main = TransactionsJobTest.startAsDana();
        PerutHiyuvimMainFragment page = TransactionsJobTest.openTransactions(main, 0);
        assertTrue(AppRun.scrollUntil(TransactionsJobTest.list(page), () -> TransactionsJobTest.row(page, "Corner Grocery") != null));
        assertTrue(AppRun.texts(TransactionsJobTest.row(page, "Corner Grocery")).contains("Work"));
        TransactionsJobTest.swipeLeft(TransactionsJobTest.row(page, "Corner Grocery"));
        AppRun.tap(TransactionsJobTest.row(page, "Corner Grocery").findViewById(R.id.hiyuv_item_action_tagging_business));
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> AppRun.texts(main).containsAll(java.util.Arrays.asList("The charge's tag comes off", "Keep it"))));

        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5)); // the snackbar's time runs out
        com.google.gson.JsonObject grocery = backend.state().customerByUserName("danalevi").getAsJsonArray("transactions").get(0).getAsJsonObject();
        assertTrue(grocery.toString(), AppRun.idleUntil(() -> !grocery.has("tagName")));
        assertTrue(AppRun.idleUntil(() -> !AppRun.texts(TransactionsJobTest.row(page, "Corner Grocery")).contains("Work"))); // its row's label follows
    }

    /** The shown view with the id under root, or null. */
    private static View shown(View root, int id) {
        View v = root.findViewById(id);
        return v != null && v.isShown() ? v : null;
    }

    /** The delete icon of the tag that shows the given name. */
    private static View deleteIcon(View root, String name) {
        View row = rowOf(root, name);
        return AppRun.findView(row, ImageView.class);
    }

    /** The nearest clickable parent of the text (or its list row). */
    private static View rowOf(View root, String text) {
        java.util.ArrayList<View> out = new java.util.ArrayList<>();
        root.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        View v = out.get(0);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView) && !v.hasOnClickListeners()) v = (View) v.getParent();
        return v;
    }

    private static View continueButton(View view) {
        if (view instanceof android.widget.TextView && view.hasOnClickListeners()
                && !(view instanceof com.elvevo.app.views.custom_fonts.CustomTextView)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = continueButton(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String customTags() {
        return backend.state().customerByUserName("danalevi").getAsJsonArray("customTags").toString();
    }

    /** The export sheet made anew with the screen (the phone turned): its Excel row still opens the charges page of action 36 (434); the choice went nowhere. */
    @Test
    public void exportAfterTurn() throws Exception {
        MainActivity main = TransactionsJobTest.startAsDana();
        PerutHiyuvimMainFragment page = TransactionsJobTest.openTransactions(main, 0);
        assertTrue(AppRun.scrollUntil(TransactionsJobTest.list(page), () -> shown(page.getView(), R.id.perut_hiyuvim_export) != null));
        AppRun.tap(shown(page.getView(), R.id.perut_hiyuvim_export));
        AppRun.screen(main, PerutExportBottomSheet.class);
        org.robolectric.android.controller.ActivityController<MainActivity> phone = AppRun.phone(main);
        phone.recreate();
        MainActivity turned = phone.get();
        PerutExportBottomSheet sheet = AppRun.screen(turned, PerutExportBottomSheet.class);
        View sheetView = sheet.getDialog().getWindow().getDecorView();
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(sheetView).contains("Export to Excel")));
        AppRun.tap(sheetView.findViewById(R.id.perut_hiyuvim_export_excel));
        Intent page434 = AppRun.nextStarted(turned);
        // the month sent is the page's: the transactions page made anew has lost its chosen month
        assertTrue(String.valueOf(page434 == null ? null : page434.getData()), page434 != null && String.valueOf(page434.getData())
                .startsWith("https://services.example.com/action/36?user=123456782&data=0&extra="));
    }
}
