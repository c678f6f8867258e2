package com.elvevo.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_main.PerutHiyuvimMainFragment;
import com.elvevo.stub.backend.BackendServer;
import com.raltevo.android.vhbuildertools.cards4.MyInfoPresenter;
import com.renletix.leumicard.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Transactions ("perut hiyuvim"): a card's charges by month, another card's, search by merchant. */
@RunWith(RobolectricTestRunner.class)
public class TransactionsJobTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppRun.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Starts the app on Dana's home page, logging her in unless the session is hers from the test before. */
    static MainActivity startAsDana() throws Exception {
        MainActivity main = AppRun.startMain();
        if (!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()) {
            AppRun.login(main, "danalevi", "Pass1234");
        }
        return main;
    }

    /** Opens the transactions of the home carousel's card at the given place (382). */
    static PerutHiyuvimMainFragment openTransactions(MainActivity main, int card) throws Exception {
        RecyclerView[] carousel = new RecyclerView[1];
        assertTrue("no card carousel: " + AppRun.texts(main), AppRun.idleUntil(() -> {
            MyInfoPresenter cards = AppRun.findView(main.getWindow().getDecorView(), MyInfoPresenter.class);
            carousel[0] = cards == null ? null : AppRun.findView(cards, RecyclerView.class);
            if (carousel[0] == null) return false;
            carousel[0].scrollToPosition(card);
            return carousel[0].findViewHolderForAdapterPosition(card) != null;
        }));
        // the card's own layout (binding_1, the item's first child) opens its transactions
        AppRun.tap(((android.view.ViewGroup) carousel[0].findViewHolderForAdapterPosition(card).itemView).getChildAt(0));
        PerutHiyuvimMainFragment[] page = new PerutHiyuvimMainFragment[1];
        assertTrue("no transactions screen: " + AppRun.texts(main), AppRun.idleUntil(() ->
                (page[0] = AppRun.findFragment(main.getSupportFragmentManager(), PerutHiyuvimMainFragment.class)) != null
                        && page[0].getView() != null && page[0].isResumed()));
        return page[0];
    }

    /** Clicks the month tab at the given place (0 = this month, 1 = the month before) and waits for its list. */
    private static void chooseMonth(MainActivity main, PerutHiyuvimMainFragment page, int tab, String shows) throws Exception {
        android.view.ViewGroup strip = page.getView().findViewById(R.id.perut_hiyuvim_main_tab_strip);
        java.util.List<android.widget.TextView> tabs = new java.util.ArrayList<>();
        collectTabs(strip, tabs);
        AppRun.tap(tabs.get(tab));
        assertTrue("month tab " + tab + ": " + AppRun.texts(main), AppRun.scrollUntil(list(page), () -> AppRun.texts(main).contains(shows)));
    }

    static void collectTabs(View view, java.util.List<android.widget.TextView> out) {
        if (view instanceof android.widget.TextView) {
            out.add((android.widget.TextView) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectTabs(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Card A this month and the month before, then card B: each lists its own charges and total (382). */
    @Test
    public void cardTransactionsByMonth() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        // the carousel's rows are the cards: the Gold card (A), then the Online card (B)
        PerutHiyuvimMainFragment page = openTransactions(main, 0);
        assertTrue(AppRun.scrollUntil(list(page), () -> AppRun.texts(main).contains("Fuel Station 7")));
        java.util.List<String> thisMonth = AppRun.textsThrough(main, list(page));
        assertTrue(thisMonth.toString(), thisMonth.containsAll(java.util.Arrays.asList("Corner Grocery", "182.40", "260.00", "442.40")));
        assertFalse(thisMonth.toString(), thisMonth.contains("Air Travel Co") || thisMonth.contains("Web Fashion Ltd"));

        chooseMonth(main, page, 1, "Air Travel Co");
        java.util.List<String> lastMonth = AppRun.textsThrough(main, list(page));
        // 1,890.00 in 3 payments: 630.00 this month; the month's total 240.10 + 630.00
        assertTrue(lastMonth.toString(), lastMonth.containsAll(java.util.Arrays.asList("Corner Grocery", "240.10", "630.00", "870.10")));
        assertFalse(lastMonth.toString(), lastMonth.contains("Fuel Station 7") || lastMonth.contains("Home Center"));

        main.onBackPressed();
        AppRun.idleUntil(() -> main.getCurrentScreen() == MainActivity.Screen.HOME_PAGE);
        PerutHiyuvimMainFragment pageB = openTransactions(main, 1);
        assertTrue(AppRun.scrollUntil(list(pageB), () -> AppRun.texts(main).contains("Web Fashion Ltd")));
        java.util.List<String> cardB = AppRun.textsThrough(main, list(pageB));
        assertTrue(cardB.toString(), cardB.contains("399.90"));
        assertFalse(cardB.toString(), cardB.contains("Corner Grocery") || cardB.contains("Fuel Station 7"));
    }

    /** The search (from the screen's toolbar): a merchant finds only its charges; no match gets the screen's message. */
    @Test
    public void searchByMerchant() throws Exception {
        MainActivity main = startAsDana();
        openTransactions(main, 0);
        AppRun.tap(main.findViewById(R.id.toolbar_search));
        com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_search.PerutHiyuvimSearchFragment[] search =
                new com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_search.PerutHiyuvimSearchFragment[1];
        assertTrue("no search screen: " + AppRun.texts(main), AppRun.idleUntil(() -> (search[0] = AppRun.findFragment(main.getSupportFragmentManager(),
                com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_search.PerutHiyuvimSearchFragment.class)) != null && search[0].getView() != null));
        android.widget.EditText field = search[0].getView().findViewById(R.id.perut_hiyuvim_search_edit);
        View notFound = search[0].getView().findViewById(R.id.not_found_text);
        View results = search[0].getView().findViewById(R.id.perut_hiyuvim_search_sub_list);

        field.setText("fuel");
        AppRun.scrollUntil(results, () -> AppRun.texts(search[0].getView()).contains("Fuel Station 7"));
        java.util.List<String> found = AppRun.textsThrough(search[0].getView(), results);
        assertTrue(found.toString(), found.contains("Fuel Station 7") && found.contains("260.00"));
        assertFalse(found.toString(), found.contains("Corner Grocery"));

        // an empty field lists nothing and shows no message; a search that matches nothing gets the screen's message
        field.setText("");
        AppRun.idleUntil(() -> !AppRun.texts(search[0].getView()).contains("Fuel Station 7"));
        assertFalse(AppRun.textsThrough(search[0].getView(), results).contains("Fuel Station 7"));
        assertTrue(notFound.getVisibility() != View.VISIBLE);
        field.setText("zzz");
        AppRun.idleUntil(() -> notFound.getVisibility() == View.VISIBLE);
        assertTrue(AppRun.texts(search[0].getView()).toString(), AppRun.texts(search[0].getView()).contains("No charges match the search"));
    }

    /** Tags a charge from the list (515 choices, 516): the tag shows when the list is opened again (382). */
    @Test
    public void tagTransaction() throws Exception {
        MainActivity main = startAsDana();
        PerutHiyuvimMainFragment page = openTransactions(main, 0);
        assertTrue(AppRun.scrollUntil(list(page), () -> row(page, "Fuel Station 7") != null));
        swipeLeft(row(page, "Fuel Station 7")); // the tag actions lie under the row until it is swiped aside
        AppRun.tap(row(page, "Fuel Station 7").findViewById(R.id.hiyuv_item_action_tagging_other));
        com.raltevo.android.vhbuildertools.tagging.CustomTagDialogFragment[] dialog = new com.raltevo.android.vhbuildertools.tagging.CustomTagDialogFragment[1];
        assertTrue(AppRun.idleUntil(() -> (dialog[0] = AppRun.findFragment(main.getSupportFragmentManager(),
                com.raltevo.android.vhbuildertools.tagging.CustomTagDialogFragment.class)) != null
                && dialog[0].getView() != null && AppRun.texts(dialog[0].getView()).contains("Vacation")));
        View tag = textView(dialog[0].getView(), "Vacation");
        while (!tag.hasOnClickListeners()) {
            tag = (View) tag.getParent();
        }
        AppRun.tap(tag);
        // the stand-in now holds the tag on that charge (seed id 1002)
        assertTrue(AppRun.idleUntil(() -> tagOf(1002).equals("Vacation")));

        main.onBackPressed();
        AppRun.idleUntil(() -> main.getCurrentScreen() == MainActivity.Screen.HOME_PAGE);
        PerutHiyuvimMainFragment again = openTransactions(main, 0);
        assertTrue(AppRun.texts(main).toString(), AppRun.scrollUntil(list(again), () -> row(again, "Fuel Station 7") != null
                && AppRun.texts(row(again, "Fuel Station 7")).contains("Vacation")));
    }

    /** The list's sort row opens the sort sheet; "Amount" asks 382 again with its code and lists the charges largest first. */
    @Test
    public void sortByAmount() throws Exception {
        MainActivity main = startAsDana();
        // a charge made today, so that the month's date order and its order by sum differ
        com.google.gson.JsonObject dana = backend.state().customerByUserName("danalevi");
        com.google.gson.JsonObject added = backend.state().addTransaction(dana, 0, "Pharmacy Plus", 5, 35.0);
        try {
            PerutHiyuvimMainFragment page = openTransactions(main, 0);
            assertTrue(AppRun.scrollUntil(list(page), () -> AppRun.texts(main).contains("Pharmacy Plus")));
            java.util.List<String> merchants = java.util.Arrays.asList("Pharmacy Plus", "Fuel Station 7", "Corner Grocery");
            assertTrue(AppRun.textsThrough(main, list(page)).toString(), inOrder(AppRun.textsThrough(main, list(page)), merchants));

            AppRun.scrollToTop(list(page));
            assertTrue(AppRun.scrollUntil(list(page), () -> list(page).findViewById(R.id.perut_hiyuvim_sort) != null));
            AppRun.tap(list(page).findViewById(R.id.perut_hiyuvim_sort));
            com.raltevo.android.vhbuildertools.dialogs.SortFilterDialog[] sheet = new com.raltevo.android.vhbuildertools.dialogs.SortFilterDialog[1];
            assertTrue(AppRun.idleUntil(() -> (sheet[0] = AppRun.findFragment(main.getSupportFragmentManager(),
                    com.raltevo.android.vhbuildertools.dialogs.SortFilterDialog.class)) != null && sheet[0].getView() != null));
            AppRun.tap(sheet[0].getView().findViewById(R.id.filter_category_sum));
            java.util.List<String> bySum = java.util.Arrays.asList("Fuel Station 7", "Corner Grocery", "Pharmacy Plus");
            assertTrue(AppRun.textsThrough(main, list(page)).toString(), AppRun.idleUntil(() -> inOrder(AppRun.textsThrough(main, list(page)), bySum)));
        } finally {
            dana.getAsJsonArray("transactions").remove(added);
        }
    }

    /** Whether the texts name the given words in that order. */
    private static boolean inOrder(java.util.List<String> texts, java.util.List<String> words) {
        int at = -1;
        for (String word : words) {
            int next = texts.indexOf(word);
            if (next <= at) return false;
            at = next;
        }
        return true;
    }

    /**
     * D2 and D6: a charge's row opens its details (656: merchant and amount); their "don't recognize"
     * action opens the dispute screen (658) whose "I don't recognize this charge" sends the dispute
     * (449): the stand-in records it and the app opens the case's page; a second request on the same
     * charge gets the stand-in's message (the app's error toast) and is not recorded again.
     */
    @Test
    public void disputeTransaction() throws Exception {
        MainActivity main = startAsDana();
        PerutHiyuvimMainFragment page = openTransactions(main, 0);
        View details = fuelStationDetails(main, page);
        assertTrue(AppRun.texts(details).toString(), AppRun.idleUntil(() -> AppRun.texts(details).containsAll(
                java.util.Arrays.asList("Fuel Station 7", "260.00", "Don't recognize this charge?"))));
        AppRun.clickText(main, "Don't recognize this charge?", 0);
        View dispute = screen(main, com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuv_dispute.PerutHiyuvDisputeFragment.class);
        assertTrue(AppRun.texts(dispute).toString(), AppRun.idleUntil(() -> AppRun.texts(dispute).contains("Other charges at Fuel Station 7")));
        AppRun.tap(clickable(dispute, "I don't recognize this charge"));
        android.content.Intent page449 = AppRun.nextStarted(main);
        assertTrue(String.valueOf(page449), page449 != null && String.valueOf(page449.getData()).startsWith("http://127.0.0.1/dispute?case="));
        com.google.gson.JsonObject recorded = backend.state().customerByUserName("danalevi").getAsJsonArray("disputes").get(0).getAsJsonObject();
        assertTrue(recorded.toString(), recorded.get("transactionId").getAsInt() == 1002
                && page449.getData().toString().endsWith("=" + recorded.get("case").getAsInt()));

        AppRun.tap(clickable(dispute, "I don't recognize this charge"));
        assertTrue(AppRun.idleUntil(() -> ("A request about this charge is already open (case " + recorded.get("case").getAsInt() + ").")
                .equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        assertTrue(backend.state().customerByUserName("danalevi").getAsJsonArray("disputes").size() == 1);
    }

    /**
     * The dispute screen (658) of a charge whose tip is worded without its highlight (the merchant's name): the
     * screen shows the tip as it is.
     */
    @Test
    public void disputeTipWordedWithoutItsHighlight() throws Exception {
        com.google.gson.JsonObject charge = null;
        for (com.google.gson.JsonElement t : backend.state().customerByUserName("danalevi").getAsJsonArray("transactions")) {
            if (t.getAsJsonObject().get("id").getAsInt() == 1002) charge = t.getAsJsonObject();
        }
        charge.addProperty("tip", "Search the web for the fuel station");
        try {
            MainActivity main = startAsDana();
            PerutHiyuvimMainFragment page = openTransactions(main, 0);
            View details = fuelStationDetails(main, page);
            assertTrue(AppRun.texts(details).toString(), AppRun.idleUntil(() -> AppRun.texts(details).contains("Don't recognize this charge?")));
            AppRun.clickText(main, "Don't recognize this charge?", 0);
            View dispute = screen(main, com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuv_dispute.PerutHiyuvDisputeFragment.class);
            assertTrue(AppRun.texts(dispute).toString(), AppRun.idleUntil(() -> AppRun.texts(dispute).contains("Search the web for the fuel station")));
        } finally {
            charge.remove("tip");
        }
    }

    /**
     * A charge's details (656) left while their "More details" panel still opens: the panel's animation runs out
     * after the screen has gone, and the list is back.
     */
    @Test
    public void detailsLeftWhileTheirPanelOpens() throws Exception {
        MainActivity main = startAsDana();
        PerutHiyuvimMainFragment page = openTransactions(main, 0);
        View details = fuelStationDetails(main, page);
        assertTrue(AppRun.texts(details).toString(), AppRun.idleUntil(() -> AppRun.texts(details).contains("More details")));
        AppRun.clickText(main, "More details", 0);
        main.onBackPressed();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the panel's 500 ms
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> page.isResumed() && row(page, "Fuel Station 7") != null));
    }

    /** D7: a charge with a fee (seed 1005, last month) opens the charge-fee screen (470) with its fee. */
    @Test
    public void chargeFee() throws Exception {
        MainActivity main = startAsDana();
        PerutHiyuvimMainFragment page = openTransactions(main, 0);
        chooseMonth(main, page, 1, "Air Travel Co");
        assertTrue(AppRun.scrollUntil(list(page), () -> row(page, "Air Travel Co") != null));
        AppRun.tap(row(page, "Air Travel Co").findViewById(R.id.hiyuv_item_main_layout));
        View fee = screen(main, com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_card_charge_fee.PerutHiyuvimCardChargeFee.class);
        assertTrue(AppRun.texts(fee).toString(), AppRun.idleUntil(() -> AppRun.texts(fee).containsAll(
                java.util.Arrays.asList("Air Travel Co", "Fee for the payments", "1% of 1,890.00", "18.90"))));
    }

    /** Taps the "Fuel Station 7" row (seed 1002) of the page's list and gives its details screen (656). */
    private static View fuelStationDetails(MainActivity main, PerutHiyuvimMainFragment page) throws Exception {
        assertTrue(AppRun.scrollUntil(list(page), () -> row(page, "Fuel Station 7") != null));
        AppRun.tap(row(page, "Fuel Station 7").findViewById(R.id.hiyuv_item_main_layout));
        return screen(main, com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuv_details_new.PerutHiyuvDetailsNewFragment.class);
    }

    /** The screen of the given type, once the app has opened it and it has its view. */
    static View screen(MainActivity main, Class<? extends androidx.fragment.app.Fragment> type) throws Exception {
        androidx.fragment.app.Fragment[] f = new androidx.fragment.app.Fragment[1];
        assertTrue(type.getSimpleName() + " not opened: " + AppRun.texts(main), AppRun.idleUntil(() ->
                (f[0] = AppRun.findFragment(main.getSupportFragmentManager(), type)) != null && f[0].getView() != null && f[0].isResumed()));
        return f[0].getView();
    }

    /** The shown view with the given text that has a click listener. */
    static View clickable(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText()) && view.hasOnClickListeners()) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String tagOf(int id) {
        for (com.google.gson.JsonElement t : backend.state().customerByUserName("danalevi").getAsJsonArray("transactions")) {
            if (t.getAsJsonObject().get("id").getAsInt() == id && t.getAsJsonObject().has("tagName")) return t.getAsJsonObject().get("tagName").getAsString();
        }
        return "";
    }

    /** The transactions list of the screen. */
    static RecyclerView list(PerutHiyuvimMainFragment page) {
        return page.getView().findViewById(R.id.perut_hiyuvim_main_recycler_view);
    }

    /** Drags the charge row's surface to the left as a finger does, which brings out the actions under its right edge. */
    static void swipeLeft(View row) {
        View swipe = row.findViewById(R.id.hiyuv_swipe_list_item);
        long start = android.os.SystemClock.uptimeMillis();
        float x = swipe.getWidth() * 0.9f;
        float y = swipe.getHeight() / 2f;
        swipe.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            swipe.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start + 10 * i, android.view.MotionEvent.ACTION_MOVE, x - i * swipe.getWidth() * 0.08f, y, 0));
        }
        swipe.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start + 110, android.view.MotionEvent.ACTION_UP, x - swipe.getWidth() * 0.8f, y, 0));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The shown row of the transactions list that names the given merchant. */
    static View row(PerutHiyuvimMainFragment page, String merchant) {
        RecyclerView list = list(page);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.texts(list.getChildAt(i)).contains(merchant)) return list.getChildAt(i);
        }
        return null;
    }

    private static View textView(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = textView(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The tag popup, made anew with the screen (the phone turned), still tags the charge and closes (it crashed: no caller's callback). */
    @Test
    public void tagTransactionAfterTurn() throws Exception {
        MainActivity main = startAsDana();
        PerutHiyuvimMainFragment page = openTransactions(main, 0);
        assertTrue(AppRun.scrollUntil(list(page), () -> row(page, "Fuel Station 7") != null));
        swipeLeft(row(page, "Fuel Station 7"));
        AppRun.tap(row(page, "Fuel Station 7").findViewById(R.id.hiyuv_item_action_tagging_other));
        assertTrue(AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(),
                com.raltevo.android.vhbuildertools.tagging.CustomTagDialogFragment.class) != null));
        org.robolectric.android.controller.ActivityController<MainActivity> phone = AppRun.phone(main);
        phone.recreate();
        MainActivity turned = phone.get();
        com.raltevo.android.vhbuildertools.tagging.CustomTagDialogFragment[] dialog = new com.raltevo.android.vhbuildertools.tagging.CustomTagDialogFragment[1];
        assertTrue(AppRun.idleUntil(() -> (dialog[0] = AppRun.findFragment(turned.getSupportFragmentManager(),
                com.raltevo.android.vhbuildertools.tagging.CustomTagDialogFragment.class)) != null
                && dialog[0].getView() != null && AppRun.texts(dialog[0].getView()).contains("Family")));
        View tag = textView(dialog[0].getView(), "Family");
        while (!tag.hasOnClickListeners()) {
            tag = (View) tag.getParent();
        }
        AppRun.tap(tag);
        assertTrue(AppRun.idleUntil(() -> tagOf(1002).equals("Family")));
        assertTrue(AppRun.idleUntil(() -> AppRun.findFragment(turned.getSupportFragmentManager(),
                com.raltevo.android.vhbuildertools.tagging.CustomTagDialogFragment.class) == null));
    }

    /** The screen's own popup (382's MyMaxPopUp), made anew with the screen (the phone turned), closes: its data is gone (it crashed: no constructor to make it anew). */
    @Test
    public void clientPopupAfterTurn() throws Exception {
        backend.state().config().add("myMaxPopup", com.google.gson.JsonParser.parseString(
                "{\"Tt\": \"Your Max\", \"STt\": \"All your cards in one place\", \"Btn\": {\"Name\": \"Got it\"}, \"Rate\": {\"RateInSpan\": 1, \"SpanInDays\": 7}}"));
        try {
            MainActivity main = startAsDana();
            openTransactions(main, 0);
            com.raltevo.android.vhbuildertools.clientpopup.ClientPopUpFragment[] popup = new com.raltevo.android.vhbuildertools.clientpopup.ClientPopUpFragment[1];
            assertTrue(AppRun.idleUntil(() -> (popup[0] = AppRun.findFragment(main.getSupportFragmentManager(),
                    com.raltevo.android.vhbuildertools.clientpopup.ClientPopUpFragment.class)) != null
                    && popup[0].getView() != null && AppRun.texts(popup[0].getView()).contains("Your Max")));
            org.robolectric.android.controller.ActivityController<MainActivity> phone = AppRun.phone(main);
            phone.recreate();
            MainActivity turned = phone.get();
            assertTrue(AppRun.idleUntil(() -> AppRun.findFragment(turned.getSupportFragmentManager(),
                    com.raltevo.android.vhbuildertools.clientpopup.ClientPopUpFragment.class) == null));
            AppRun.screen(turned, PerutHiyuvimMainFragment.class);
        } finally {
            backend.state().config().remove("myMaxPopup");
        }
    }
}
