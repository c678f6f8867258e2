package com.elvevo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.views.input_fields.InputFieldP2P;
import com.elvevo.app.views.input_fields.InputFieldWithContactsP2P;
import com.elvevo.stub.backend.BackendServer;
import com.onoapps.hanan.verticalseekbar.VerticalSeekBar;
import com.raltevo.android.vhbuildertools.bindings.ManageExpenseLimitBinding;
import com.renletix.leumicard.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/** Money jobs from the app's start, logged in: send money to a contact, the monthly budget, the loan wizard. */
@RunWith(RobolectricTestRunner.class)
public class MoneyJobTest {

    private static final String CONTACT_PHONE = "0527654321"; // Yoni Cohen, in dana's contacts

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppRun.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static View find(MainActivity main, int id) {
        return main.getWindow().getDecorView().findViewById(id);
    }

    private static boolean shows(MainActivity main, String... parts) {
        for (String text : AppRun.texts(main)) {
            boolean all = true;
            for (String part : parts) {
                all &= text.contains(part);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    /** Logged in, from the P2P hub's send button to the send-money form with the phone and sum typed in. */
    private static MainActivity openSendMoney(String phone, String sum) throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        main.navigateTo(MainActivity.Screen.P2P_MAIN, null);
        AppRun.idleUntil(() -> find(main, R.id.p2p_main_send_button) != null);
        AppRun.tap(find(main, R.id.p2p_main_send_button));
        AppRun.idleUntil(() -> find(main, R.id.ask_for_money_phone_input) != null);
        ((InputFieldWithContactsP2P) find(main, R.id.ask_for_money_phone_input)).getEditText().setText(phone);
        ((InputFieldP2P) find(main, R.id.ask_for_money_input)).setText(sum);
        AppRun.tap(find(main, R.id.ask_for_money_button));
        return main;
    }

    @Test
    public void sendMoneyToContactShowsConfirmationThenHistory() throws Exception {
        MainActivity main = openSendMoney(CONTACT_PHONE, "100");
        assertTrue(AppRun.idleUntil(() -> find(main, R.id.p2p_send_money_confirm_send_btn) != null));
        String confirmSum = main.getString(R.string.p2p_send_money_confirm_ask_for_sum_of_one_format, "100");
        assertTrue("confirmation: " + AppRun.texts(main), shows(main, confirmSum) && shows(main, CONTACT_PHONE));

        AppRun.tap(find(main, R.id.p2p_send_money_confirm_send_btn));
        AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(popup.getWindow().getDecorView()).contains(main.getString(R.string.ask_send_confirm_text)));
        AppRun.tap(popup.findViewById(R.id.ask_send_confirm_button));

        // the P2P hub's history: the payment out to the contact (named by the stand-in) with its sum
        String row = main.getString(R.string.p2p_main_pay_out, "Yoni Cohen");
        String sum = main.getString(R.string.p2p_main_general_details_format_2, main.getString(R.string.p2p_main_i_transferred), 100);
        assertTrue("P2P history: " + AppRun.texts(main), AppRun.idleUntil(() -> shows(main, row) && shows(main, sum)));
    }

    @Test
    public void sendingZeroOrToNoOneShowsTheFormsMessage() throws Exception {
        MainActivity main = openSendMoney("", "100");
        AppRun.idleUntil(() -> false);
        assertTrue(AppRun.texts(main).toString(), shows(main, main.getString(R.string.send_money_phone_error_text)));

        ((InputFieldWithContactsP2P) find(main, R.id.ask_for_money_phone_input)).getEditText().setText(CONTACT_PHONE);
        ((InputFieldP2P) find(main, R.id.ask_for_money_input)).setText("0");
        AppRun.tap(find(main, R.id.ask_for_money_button));
        AppRun.idleUntil(() -> false);
        assertTrue(AppRun.texts(main).toString(), shows(main, main.getString(R.string.send_money_no_sum_shekels_text)));
        assertEquals(null, find(main, R.id.p2p_send_money_confirm_send_btn));
    }

    /**
     * Logged in, from the P2P hub's request button: the app covers the ask-for-money form with its
     * end-of-service popup (the app's own: the transfer service has ended); closing it leads back
     * to the hub, and no request reaches the stand-in.
     */
    @Test
    public void askForMoneyShowsTheEndOfServicePopup() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        main.navigateTo(MainActivity.Screen.P2P_MAIN, null);
        AppRun.idleUntil(() -> find(main, R.id.p2p_main_request_button) != null);
        AppRun.tap(find(main, R.id.p2p_main_request_button));
        Class<com.raltevo.android.vhbuildertools.endofservice.EndOfServicePopupFragment> type =
                com.raltevo.android.vhbuildertools.endofservice.EndOfServicePopupFragment.class;
        assertTrue(AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), type) != null
                && find(main, R.id.ask_for_money_phone_input) != null));
        com.raltevo.android.vhbuildertools.bindings.EndOfServicePopupBinding popup = androidx.databinding.DataBindingUtil
                .getBinding(AppRun.findFragment(main.getSupportFragmentManager(), type).getView());
        assertEquals(popup.getClientPopUp().getMessage(), popup.bodyText.getText().toString());

        AppRun.tap(popup.titleText);
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> find(main, R.id.ask_for_money_phone_input) == null
                && find(main, R.id.p2p_main_request_button) != null));
        assertEquals(0, backend.state().customerByUserName("danalevi").getAsJsonArray("p2pRequests").size());
    }

    /**
     * Logged in: Yoni's waiting 80 (seeded) opened in the receive form as the app opens it (the
     * history row's bundle: paymentId, sum, givePhone); its button puts it on a card, and the hub
     * then lists it as accepted.
     */
    @Test
    public void receiveWaitingMoneyOntoCard() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        android.os.Bundle pay = new android.os.Bundle();
        pay.putInt("sum", 80);
        pay.putInt("paymentId", 7003);
        pay.putString("givePhone", "Yoni Cohen");
        main.navigateTo(MainActivity.Screen.RECEIVE_MONEY, pay);
        assertTrue(AppRun.idleUntil(() -> find(main, R.id.receive_money_button) != null));
        assertTrue(AppRun.texts(main).toString(), shows(main, "Yoni Cohen") && shows(main, "80"));
        AppRun.tap(find(main, R.id.receive_money_button));

        com.google.gson.JsonObject waiting = backend.state().customerByUserName("danalevi").getAsJsonArray("p2p").get(1).getAsJsonObject();
        assertTrue(waiting.toString(), AppRun.idleUntil(() -> waiting.get("status").getAsInt() == 2));
        // the form's own success popup, and the form closes
        assertTrue(AppRun.idleUntil(() -> find(main, R.id.receive_money_button) == null && AppRun.findFragment(main.getSupportFragmentManager(),
                com.elvevo.app.fragments.dialogs.RecoverFinishPopupFD.class) != null));
        main.navigateTo(MainActivity.Screen.P2P_MAIN, null);
        String row = main.getString(R.string.p2p_main_pay_in, "Yoni Cohen");
        String accepted = main.getString(R.string.status_accepted);
        assertTrue("P2P hub: " + AppRun.texts(main), AppRun.idleUntil(() -> shows(main, row) && shows(main, accepted)));
    }

    /**
     * Logged in: the fixed-charge screen (the app's action 83, 415) for the main card: a purpose and 1,500
     * through the sum's edit dialog, confirm: the success screen shows it (655) and the card holds it; the
     * screen then opens in edit mode, and its cancel (417) removes the charge.
     */
    @Test
    public void setThenCancelFixedMonthlyCharge() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        main.dispatchPushAction(83, null, null);
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> find(main, R.id.fixed_charge_edit_button_confirm) != null
                && AppRun.texts(main).contains("Car")));
        AppRun.clickText(main, "Car", 0);
        AppRun.tap(find(main, R.id.fixed_charge_edit_seekbar).findViewById(R.id.loans_progress_bar_floater_edit));
        typeInAmountDialog("1500");
        AppRun.tap(find(main, R.id.fixed_charge_edit_button_confirm));
        String charge = main.getString(R.string.fixed_charge_success_monthly_charge, "1,500");
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> shows(main, charge)));
        com.google.gson.JsonObject card = backend.state().card(backend.state().customerByUserName("danalevi"), 0);
        assertEquals(1500, card.get("fixedCharge").getAsInt());

        main.dispatchPushAction(83, null, null);
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> find(main, R.id.fixed_charge_edit_chargeback_button_cancel) != null
                && find(main, R.id.fixed_charge_edit_chargeback_button_cancel).isShown()));
        AppRun.tap(find(main, R.id.fixed_charge_edit_chargeback_button_cancel));
        assertTrue(AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.fixed_charge_cancellation_popup_cancel_button) != null));
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.fixed_charge_cancellation_popup_cancel_button));
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> find(main, R.id.fixed_charge_cancel_approval_button) != null
                && AppRun.texts(main).stream().anyMatch(t -> t.contains("FCC-"))));
        assertEquals(null, card.get("fixedCharge"));
    }

    /**
     * Logged in: the fixed-charge screen's sum dialog, with the phone turned while it shows: the dialog comes back
     * and the sum typed in it (1,500) goes to the screen made anew. Nothing is sent.
     */
    @Test
    public void fixedChargeSumDialogAfterTurn() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        main.dispatchPushAction(83, null, null);
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> find(main, R.id.fixed_charge_edit_button_confirm) != null
                && AppRun.texts(main).contains("Car")));
        AppRun.tap(find(main, R.id.fixed_charge_edit_seekbar).findViewById(R.id.loans_progress_bar_floater_edit));
        AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.loan_sum_popup_input) != null);
        // the dialog raises the keyboard 100 ms after it opens, before a person turns the phone
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(150));

        org.robolectric.android.controller.ActivityController<MainActivity> phone = AppRun.phone(main);
        phone.recreate();
        MainActivity turned = phone.get();
        assertTrue(AppRun.texts(turned).toString(), AppRun.idleUntil(() -> find(turned, R.id.fixed_charge_edit_seekbar) != null
                && AppRun.texts(turned).contains("Car")));
        com.raltevo.android.vhbuildertools.popups.LoanSumDialog[] sum = new com.raltevo.android.vhbuildertools.popups.LoanSumDialog[1];
        assertTrue(AppRun.idleUntil(() -> (sum[0] = AppRun.findFragment(turned.getSupportFragmentManager(), com.raltevo.android.vhbuildertools.popups.LoanSumDialog.class)) != null
                && sum[0].getDialog() != null && sum[0].getDialog().isShowing()));
        Dialog dialog = sum[0].getDialog();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(150));
        ((EditText) dialog.findViewById(R.id.loan_sum_popup_input)).setText("1500");
        AppRun.tap(dialog.findViewById(R.id.loan_sum_popup__button));
        android.widget.TextView value = find(turned, R.id.fixed_charge_edit_seekbar).findViewById(R.id.loans_progress_bar_floater_value);
        assertTrue(value.getText().toString(), AppRun.idleUntil(() -> value.getText().toString().replace(",", "").equals("1500")));
    }

    /** Types the amount into the budget screen's own amount dialog (a tap on the slider's label) and approves it. */
    private static void setBudget(MainActivity main, String amount) throws Exception {
        AppRun.idleUntil(() -> AppRun.findView(main.getWindow().getDecorView(), VerticalSeekBar.class) != null);
        VerticalSeekBar seekBar = AppRun.findView(main.getWindow().getDecorView(), VerticalSeekBar.class);
        AppRun.reach(seekBar);
        float x = seekBar.getWidth() + 100f;
        seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10f, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 10f, 0));
        AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.loan_sum_popup_input) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.loan_sum_popup_input)).setText(amount);
        AppRun.tap(dialog.findViewById(R.id.loan_sum_popup__button));
        ManageExpenseLimitBinding binding = androidx.databinding.DataBindingUtil.findBinding(seekBar);
        AppRun.tap(binding.title);
        // the screen's success dialog (popup_title: the stand-in's "Your monthly budget is ...")
        AppRun.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.popup_title) != null);
        ShadowDialog.getLatestDialog().dismiss();
        // the screen moves on 300 ms after the dialog closed
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
    }

    /** Logged in as yoni (no budget): sets a budget, changes it, its spending by category and one category's charges, then opts out. */
    @Test
    public void setBudgetChangeItSeeACategoryThenOptOut() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "yonicohen", "Secret99");
        main.navigateTo(MainActivity.Screen.PROFILE_MAIN, new android.os.Bundle());
        AppRun.idleUntil(() -> find(main, R.id.profile_main_layout_budget) != null);
        AppRun.tap(find(main, R.id.profile_main_layout_budget));
        setBudget(main, "3000");
        assertTrue("budget screen: " + AppRun.texts(main), AppRun.idleUntil(() -> shows(main, "Budget 3,000.00")));

        AppRun.clickText(main, "Edit", 0);
        setBudget(main, "2500");
        assertTrue("budget screen: " + AppRun.texts(main), AppRun.idleUntil(() -> shows(main, "Budget 2,500.00")));

        // spending by category: this month's charges of the stand-in (yoni's are all food)
        AppRun.clickText(main, "Spending by category", 0);
        double spent = backend.state().spentInMonth(backend.state().customerByUserName("yonicohen"), java.time.YearMonth.now());
        String total = String.format(java.util.Locale.ROOT, "%,.2f", spent);
        assertTrue("categories: " + AppRun.texts(main), AppRun.idleUntil(() -> shows(main, "Food") && shows(main, total)));

        // a category's charges this month (457): yoni's one charge this month is at Bistro 12
        AppRun.clickText(main, "Food", 0);
        assertTrue("food charges: " + AppRun.texts(main), AppRun.scrollUntil(main, () -> find(main, R.id.transaction_recycler) != null && shows(main, "Bistro 12")));

        // the budget's info (398), its opt-out and the confirm popup (396): home, and the budget is gone
        main.onBackPressed();
        main.onBackPressed();
        AppRun.idleUntil(() -> find(main, R.id.details_btn) != null);
        AppRun.tap(find(main, R.id.toolbar_info));
        assertTrue("budget info: " + AppRun.texts(main), AppRun.idleUntil(() -> shows(main, "Stop managing a budget")));
        AppRun.clickText(main, "Stop managing a budget", 0);
        AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_approve_opt_out) != null);
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_approve_opt_out));
        com.google.gson.JsonObject yoni = backend.state().customerByUserName("yonicohen");
        assertTrue(AppRun.idleUntil(() -> yoni.get("budget").isJsonNull() && main.getCurrentScreen() == MainActivity.Screen.HOME_PAGE));
    }

    /** Types a value into the app's own amount dialog (loan_sum_popup) and confirms it. */
    private static void typeInAmountDialog(String value) throws Exception {
        AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.loan_sum_popup_input) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // the dialog raises the keyboard 100 ms after it opens, before a person types
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(150));
        ((EditText) dialog.findViewById(R.id.loan_sum_popup_input)).setText(value);
        AppRun.tap(dialog.findViewById(R.id.loan_sum_popup__button));
        AppRun.idleUntil(() -> !dialog.isShowing());
    }

    /** On the wizard's first screen: the sum and the payments through their edit buttons, a purpose, continue. */
    private static void chooseLoan(MainActivity main, int sum, int payments) throws Exception {
        AppRun.idleUntil(() -> find(main, R.id.loans_wizard_suggestion_sum_picker) != null);
        AppRun.tap(find(main, R.id.loans_wizard_suggestion_sum_picker).findViewById(R.id.loans_progress_bar_floater_edit));
        typeInAmountDialog(String.valueOf(sum));
        AppRun.tap(find(main, R.id.loans_wizard_suggestion_payments_picker).findViewById(R.id.loans_progress_bar_floater_edit));
        typeInAmountDialog(String.valueOf(payments));
        AppRun.clickText(main, "Car", 0);
        AppRun.tap(find(main, R.id.loans_wizard_suggestion_button_continue));
    }

    /** The annuity of the stand-in's offer (5.9% a year) as the stand-in shows money. */
    private static String monthly(int sum, int payments) {
        double r = 5.9 / 12 / 100;
        return String.format(java.util.Locale.ROOT, "%,.2f", sum * r / (1 - Math.pow(1 + r, -payments)));
    }

    @Test
    public void loanWizardForTwoAmountsAndTerms() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        main.dispatchPushAction(82, null, null); // the loan wizard's action
        chooseLoan(main, 10000, 12);
        assertTrue("wizard 2: " + AppRun.texts(main), AppRun.idleUntil(() -> shows(main, "Monthly payment " + monthly(10000, 12))));

        main.onBackPressed();
        chooseLoan(main, 24000, 36);
        assertTrue("wizard 2: " + AppRun.texts(main), AppRun.idleUntil(() -> shows(main, "Monthly payment " + monthly(24000, 36))));
        // the paying card's line names it from the card list (CardNumber, CardLabel, Validity)
        assertTrue("wizard 2: " + AppRun.texts(main), shows(main, String.format(main.getString(R.string.card_section_item_title_format), "1234", "Gold card"))
                && shows(main, String.format(main.getString(R.string.card_section_item_validity), "09/28")));

        AppRun.tap(find(main, R.id.loans_wizard_02_loan_approval_button));
        assertTrue("wizard 3: " + AppRun.texts(main), AppRun.idleUntil(() -> shows(main, "The loan request was submitted")));
        com.google.gson.JsonObject dana = backend.state().customerByUserName("danalevi");
        assertEquals(24000, dana.getAsJsonArray("loans").get(0).getAsJsonObject().get("sum").getAsInt());
    }
}
