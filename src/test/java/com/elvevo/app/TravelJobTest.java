package com.elvevo.app;

import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elvevo.app.activities.main.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.elvevo.app.views.InstantAutoComplete;
import com.elvevo.app.views.sliding_button.SlideToActView;
import com.elvevo.stub.backend.BackendServer;
import com.google.gson.JsonPrimitive;
import com.renletix.leumicard.R;
import com.raltevo.android.vhbuildertools.travel.AddVacationFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Travel: add a vacation or a booked flight (the lobby then shows the trip, its travel
 * benefits and its checklist), the trip's expenses, and the summary of a finished trip.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelJobTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppRun.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** From the home page: the travel lobby's add-vacation card opens the form (614, 618), whose dates are set to the 10th and the 17th. */
    private static View openAddVacationForm(MainActivity main) throws Exception {
        main.refreshHome(); // 614 -> TRAVEL_LOBBY_MAIN
        assertTrue("no add-vacation card in the lobby", AppRun.idleUntil(() -> AppRun.findView(main.getWindow().getDecorView(), AddVacationFragment.class) != null));
        AppRun.clickText(main, "Add a vacation", 0); // 618 -> ADD_FLIGHT_FRAGMENT
        assertTrue("no add-vacation form", AppRun.idleUntil(() -> AppRun.findView(main.getWindow().getDecorView(), SlideToActView.class) != null));
        View root = main.getWindow().getDecorView();
        pickDate(root, com.renletix.leumicard.R.id.vacation_start_edit_text, 10);
        pickDate(root, com.renletix.leumicard.R.id.vacation_end_edit_text, 17);
        return root;
    }

    @Test
    public void addVacationInLobbyThenLobbyShowsTrip() throws Exception {
        MainActivity main = AppRun.startMain();
        // yonicohen has no trip yet, so the lobby offers to add one
        AppRun.login(main, "yonicohen", "Secret99");
        View root = openAddVacationForm(main);
        AppRun.findView(root, InstantAutoComplete.class).setText("Greece");
        slide(AppRun.findView(root, SlideToActView.class)); // 620 -> lobby with the trip
        assertTrue("lobby shows no trip: " + AppRun.texts(main), AppRun.idleUntil(() -> AppRun.texts(main).contains("Greece")
                && AppRun.findView(main.getWindow().getDecorView(), SlideToActView.class) == null));
    }

    /** A country chosen and then changed to another in the same row: the trip is to the second one only (620). */
    @Test
    public void addVacationWithTheCountryChangedGoesToTheNewCountry() throws Exception {
        MainActivity main = AppRun.startMain();
        // mayabar has no trip
        AppRun.login(main, "mayabar", "Maya2468");
        View root = openAddVacationForm(main);
        InstantAutoComplete country = AppRun.findView(root, InstantAutoComplete.class);
        country.setText("Greece");
        country.setText("Italy");
        slide(AppRun.findView(root, SlideToActView.class)); // 620 -> lobby with the trip
        assertTrue("lobby shows no trip to Italy: " + AppRun.texts(main), AppRun.idleUntil(() -> AppRun.texts(main).contains("Italy")
                && AppRun.findView(main.getWindow().getDecorView(), SlideToActView.class) == null));
        assertTrue(AppRun.texts(main).toString(), !AppRun.texts(main).toString().contains("Greece"));
    }

    @Test
    public void bookedFlightShowsInLobbyAndItsChecklistKeepsTicks() throws Exception {
        // noam's home page has the travel banner (panel 114, seed homePanels)
        MainActivity main = AppRun.startMain();
        // noamperetz paid a flight to Paris with his card: the home page's travel banner (612) offers it
        AppRun.login(main, "noamperetz", "Fly4ever1");
        assertTrue("no flight banner", AppRun.idleUntil(() -> AppRun.findView(main.getWindow().getDecorView(), SlideToActView.class) != null
                && "Trip to Paris".contentEquals(AppRun.findView(main.getWindow().getDecorView(), SlideToActView.class).getText())));
        slide(AppRun.findView(main.getWindow().getDecorView(), SlideToActView.class)); // 614 -> TRAVEL_LOBBY_MAIN
        assertTrue("lobby shows no flight: " + AppRun.texts(main), AppRun.idleUntil(() -> AppRun.texts(main).toString().contains("flight XY777")));
        assertTrue("no travel benefits panel: " + AppRun.texts(main), lookFor(main, "All benefits")); // 600 <- 613
        assertTrue("no adventure: " + AppRun.texts(main), lookFor(main, "A Seine dinner cruise")); // 614 <- 640
        assertTrue("no insurance: " + AppRun.texts(main), lookFor(main, "Travel insurance")); // 615 <- 643
        // the trip's checklist (621): a ticked item stays ticked (622)
        TabLayout tabs = AppRun.findView(main.getWindow().getDecorView(), TabLayout.class);
        AppRun.reach(tabs.getTabAt(0).view);
        long t = SystemClock.uptimeMillis();
        tabs.getTabAt(0).view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue("no checklist: " + AppRun.texts(main), lookFor(main, "Buy travel insurance"));
        CheckBox box = rowCheckBox(main.getWindow().getDecorView(), "Buy travel insurance");
        AppRun.tap(box); // 622
        assertTrue("not ticked", AppRun.idleUntil(() -> backend.state().customerByUserName("noamperetz")
                .getAsJsonObject("travel").getAsJsonArray("checked").contains(new JsonPrimitive(701))
                && rowCheckBox(main.getWindow().getDecorView(), "Buy travel insurance").isChecked()));
    }

    /**
     * The checklist's own items: my list's add row opens the add popup, whose Finish adds
     * Sunscreen (625) and refuses an item already on the checklist; her own item's Delete takes it off at
     * once (639), a listed item's asks first and its Remove takes it off (626).
     */
    @Test
    public void checklistItemsAddedAndDeleted() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "noamperetz", "Fly4ever1");
        // the banner offers his flight unless this class's booked-flight test added it already: then the lobby has it
        if (AppRun.idleUntil(() -> AppRun.findView(main.getWindow().getDecorView(), SlideToActView.class) != null)) {
            slide(AppRun.findView(main.getWindow().getDecorView(), SlideToActView.class)); // 612, 614 -> TRAVEL_LOBBY_MAIN
        } else {
            main.refreshHome(); // 614 -> TRAVEL_LOBBY_MAIN
        }
        assertTrue("lobby shows no flight: " + AppRun.texts(main), AppRun.idleUntil(() -> AppRun.texts(main).toString().contains("flight XY777")));
        TabLayout tabs = AppRun.findView(main.getWindow().getDecorView(), TabLayout.class);
        AppRun.reach(tabs.getTabAt(0).view);
        long t = SystemClock.uptimeMillis();
        tabs.getTabAt(0).view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue("no add row: " + AppRun.texts(main), lookFor(main, "Add items to my list"));

        View popup = openAddPopup(main);
        ((EditText) popup.findViewById(R.id.checklist_add_item_edit_text)).setText("Sunscreen");
        AppRun.tap(popup.findViewById(R.id.finish_button)); // 625
        assertTrue("no added item: " + AppRun.texts(main), lookFor(main, "Sunscreen"));
        View again = openAddPopup(main);
        ((EditText) again.findViewById(R.id.checklist_add_item_edit_text)).setText("Check the passports");
        AppRun.tap(again.findViewById(R.id.finish_button));
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(again).contains("The items were not added. Try again.")));
        ShadowDialog.getLatestDialog().onBackPressed();

        deleteItem(main, "Sunscreen"); // 639
        assertTrue(AppRun.idleUntil(() -> !AppRun.texts(main).contains("Sunscreen")));
        deleteItem(main, "Check the passports"); // a listed item asks first, then 626
        assertTrue("no confirmation", AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Remove")));
        AppRun.tap(TransactionsJobTest.clickable(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Remove"));
        assertTrue(AppRun.idleUntil(() -> !AppRun.texts(main).contains("Check the passports")));
    }

    private static View openAddPopup(MainActivity main) throws Exception {
        assertTrue(lookFor(main, "Add items to my list"));
        AppRun.tap(shownWith(main, "Add items to my list"));
        assertTrue("no add popup", AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.finish_button) != null));
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The shown view with the text (a tap scrolls it onto the screen). */
    private static View shownWith(MainActivity main, String text) {
        ArrayList<View> out = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : out) if (v.isShown()) return v;
        throw new AssertionError("no " + text + ": " + AppRun.texts(main));
    }

    /** Opens the item's menu (its spinner) and taps its Delete. */
    private static void deleteItem(MainActivity main, String title) throws Exception {
        assertTrue(lookFor(main, title));
        View menu = null;
        for (View p = shownWith(main, title); menu == null && p.getParent() instanceof View; p = (View) p.getParent()) menu = p.findViewById(R.id.menu_button);
        android.widget.PopupWindow before = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppRun.tap(menu);
        android.widget.PopupWindow[] window = new android.widget.PopupWindow[1];
        assertTrue("no menu", AppRun.idleUntil(() -> (window[0] = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && window[0] != before && window[0].isShowing() && window[0].getContentView() instanceof android.view.ViewGroup
                && ((android.view.ViewGroup) window[0].getContentView()).getChildCount() > 0));
        ArrayList<View> delete = new ArrayList<>();
        window[0].getContentView().findViewsWithText(delete, "Delete", View.FIND_VIEWS_WITH_TEXT);
        AppRun.tap(delete.get(0));
    }

    @Test
    public void tripSummaryShowsTheTripsExpenses() throws Exception {
        MainActivity main = openTripSummary();
        ViewPager2 pages = AppRun.findView(main.getWindow().getDecorView(), ViewPager2.class);
        pages.setCurrentItem(2, false); // swiped to the expenses page
        assertTrue("summary shows no expense: " + AppRun.texts(main), AppRun.idleUntil(() -> AppRun.texts(main).toString().contains("Trattoria Roma 412.00 (104.50 EUR)")));
    }

    /**
     * The phone turned on the summary's categories page, then on its end page: the summary shows again, and its pages
     * can be swiped through.
     */
    @Test
    public void tripSummaryPagesAfterTurn() throws Exception {
        MainActivity main = openTripSummary();
        AppRun.findView(main.getWindow().getDecorView(), ViewPager2.class).setCurrentItem(1, false); // swiped to the categories
        assertTrue("no categories page: " + AppRun.texts(main), pageShows(main, "Food 412.00"));
        org.robolectric.android.controller.ActivityController<MainActivity> phone = AppRun.phone(main);
        phone.recreate();
        MainActivity turned = phone.get();
        assertTrue("no summary after the turn: " + AppRun.texts(turned), pageShows(turned, "Welcome back"));
        ViewPager2 pages = AppRun.findView(turned.getWindow().getDecorView(), ViewPager2.class);
        pages.setCurrentItem(1, false);
        assertTrue("no categories page: " + AppRun.texts(turned), pageShows(turned, "Food 412.00"));
        pages.setCurrentItem(2, false); // the expenses
        assertTrue("no expenses page: " + AppRun.texts(turned), pageShows(turned, "Trattoria Roma 412.00 (104.50 EUR)"));
        pages.setCurrentItem(3, false); // the end page
        assertTrue("no end page: " + AppRun.texts(turned), pageShows(turned, "Back home"));
        phone.recreate();
        MainActivity again = phone.get();
        assertTrue("no summary after the second turn: " + AppRun.texts(again), pageShows(again, "Welcome back"));
    }

    /** Lets the pager's frames run (100 ms at a time) until the screen shows the text (AppRun.idleUntil). */
    private static boolean pageShows(MainActivity main, String text) throws InterruptedException {
        return AppRun.idleUntil(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return AppRun.texts(main).toString().contains(text);
        });
    }

    /** yonicohen, back from Italy (seed pastTrips, where he paid with his card), opens the post-trip summary. */
    private static MainActivity openTripSummary() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "yonicohen", "Secret99");
        main.dispatchPushAction(330, null, null); // the summary push -> 654 -> TRAVEL_LOBBY_SUMMARY
        assertTrue("no summary: " + AppRun.texts(main), AppRun.idleUntil(() -> AppRun.texts(main).contains("Your trip to Italy")));
        return main;
    }

    @Test
    public void tripExpensesShowTheTripsChargesAndOneAddedByHand() throws Exception {
        MainActivity main = AppRun.startMain();
        // danalevi is in Rome since the 15th of last month (seed travel)
        AppRun.login(main, "danalevi", "Pass1234");
        main.refreshHome(); // 614 -> TRAVEL_LOBBY_MAIN, travelling
        assertTrue("no lobby: " + AppRun.texts(main), AppRun.idleUntil(() -> AppRun.texts(main).contains("Expenses")));
        assertTrue("no trip total: " + AppRun.texts(main), AppRun.idleUntil(() -> AppRun.texts(main).contains("Spent on the trip 3,272.30"))); // 611 <- 632
        TabLayout tabs = AppRun.findView(main.getWindow().getDecorView(), TabLayout.class);
        AppRun.reach(tabs.getTabAt(0).view);
        long t = SystemClock.uptimeMillis();
        tabs.getTabAt(0).view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0)); // 628
        assertTrue("no trip expense: " + AppRun.texts(main), AppRun.idleUntil(() -> AppRun.texts(main).contains("Air Travel Co")));
        // an expense paid in cash, added by hand (633)
        AppRun.clickText(main, "Add an expense", 0);
        assertTrue("no add-expense form", AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.expense_total) != null));
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) form.findViewById(R.id.expense_description)).setText("Taxi to the hotel");
        ((EditText) form.findViewById(R.id.expense_total)).setText("35");
        ((Spinner) form.findViewById(R.id.coin_chooser)).setSelection(1); // EUR
        pickDate(form, R.id.date, 0);
        ArrayList<View> save = new ArrayList<>();
        form.findViewsWithText(save, "Save", View.FIND_VIEWS_WITH_TEXT);
        AppRun.tap(save.get(0));
        RecyclerView list = main.findViewById(R.id.expenses_recycler);
        assertTrue("no added expense: " + AppRun.texts(main), AppRun.idleUntil(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1); // scrolled to the list's end
            return AppRun.texts(main).contains("Taxi to the hotel");
        }));
        assertTrue(AppRun.texts(main).contains("35.00 EUR"));
    }

    @Test
    public void tripSummaryWithoutFinishedTripShowsErrorScreen() throws Exception {
        MainActivity main = AppRun.startMain();
        // danalevi's only trip (Rome) has not ended yet
        AppRun.login(main, "danalevi", "Pass1234");
        main.dispatchPushAction(330, null, null);
        assertTrue("no error screen: " + AppRun.texts(main), AppRun.idleUntil(() -> AppRun.texts(main).contains("No trip to sum up yet")));
    }

    /**
     * Looks for the text on the screen as a person does on a page longer than the screen: from the top of the
     * screen's lists, scrolling down until it shows (up to 10 s).
     */
    private static boolean lookFor(MainActivity main, String text) throws InterruptedException {
        AppRun.scrollToTop(main.getWindow().getDecorView());
        return AppRun.scrollUntil(main, () -> AppRun.texts(main).contains(text));
    }

    /** The check box of the checklist row that shows the given title. */
    private static CheckBox rowCheckBox(View root, String title) {
        java.util.ArrayList<View> out = new java.util.ArrayList<>();
        root.findViewsWithText(out, title, View.FIND_VIEWS_WITH_TEXT);
        for (View v : out) {
            for (View p = v; p.getParent() instanceof View; p = (View) p.getParent()) {
                CheckBox box = AppRun.findView(p, CheckBox.class);
                if (box != null) return box;
            }
        }
        throw new AssertionError("no check box by " + title);
    }

    private static void pickDate(View root, int id, int daysAhead) throws Exception {
        AppRun.tap(root.findViewById(id));
        AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysAhead);
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        AppRun.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        AppRun.idleUntil(() -> !dialog.isShowing());
    }

    /** Drags the slider's thumb from where it answers a touch to the other end. */
    private static void slide(SlideToActView slider) {
        long t = SystemClock.uptimeMillis();
        int w = slider.getWidth(), y = slider.getHeight() / 2;
        // drawn once as on a screen: the slider lays out its track while drawing
        slider.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(w, slider.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        for (int x = 0; x <= w; x += 4) {
            if (slider.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))) {
                int end = x < w / 2 ? w : 0;
                slider.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, end, y, 0));
                slider.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, end, y, 0));
                return;
            }
        }
        throw new AssertionError("the slider answered no touch (width " + w + ")");
    }

    /**
     * The question whether to take a trip expense out of the trip open when the phone turns: the lobby shows again
     * (on the tab it opens with), and the question, whose answer has no expenses page left to go to, is gone with that page.
     */
    @Test
    public void expenseRemoveQuestionAfterTurn() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        main.refreshHome(); // 614 -> TRAVEL_LOBBY_MAIN, travelling
        assertTrue("no lobby: " + AppRun.texts(main), AppRun.idleUntil(() -> AppRun.texts(main).contains("Expenses")));
        TabLayout tabs = AppRun.findView(main.getWindow().getDecorView(), TabLayout.class);
        AppRun.reach(tabs.getTabAt(0).view);
        long t = SystemClock.uptimeMillis();
        tabs.getTabAt(0).view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0)); // 628
        assertTrue("no trip expense: " + AppRun.texts(main), AppRun.idleUntil(() -> AppRun.texts(main).contains("Air Travel Co")));
        View menu = null;
        for (View p = shownWith(main, "Air Travel Co"); menu == null && p.getParent() instanceof View; p = (View) p.getParent()) menu = p.findViewById(R.id.menu_button);
        android.widget.PopupWindow before = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppRun.tap(menu);
        android.widget.PopupWindow[] window = new android.widget.PopupWindow[1];
        assertTrue("no menu", AppRun.idleUntil(() -> (window[0] = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && window[0] != before && window[0].isShowing()));
        ArrayList<View> option = new ArrayList<>();
        window[0].getContentView().findViewsWithText(option, "Not a trip expense", View.FIND_VIEWS_WITH_TEXT);
        AppRun.tap(option.get(0));
        assertTrue("no question", AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(),
                com.raltevo.android.vhbuildertools.dialogs.RemoveExpenseDialog.class) != null));
        org.robolectric.android.controller.ActivityController<MainActivity> phone = AppRun.phone(main);
        phone.recreate();
        MainActivity turned = phone.get();
        assertTrue("no lobby, or the question left open, after the turn: " + AppRun.texts(turned), AppRun.idleUntil(() -> AppRun.texts(turned).contains("Expenses")
                && AppRun.findFragment(turned.getSupportFragmentManager(), com.raltevo.android.vhbuildertools.dialogs.RemoveExpenseDialog.class) == null));
    }

    /**
     * A trip expense's menu (its spinner) closes when one of its options is tapped: "Not a trip expense" asks
     * whether to take the expense out of the trip, with the menu gone.
     */
    @Test
    public void expenseMenuClosesOnItsOption() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        main.refreshHome(); // 614 -> TRAVEL_LOBBY_MAIN, travelling
        assertTrue("no lobby: " + AppRun.texts(main), AppRun.idleUntil(() -> AppRun.texts(main).contains("Expenses")));
        TabLayout tabs = AppRun.findView(main.getWindow().getDecorView(), TabLayout.class);
        AppRun.reach(tabs.getTabAt(0).view);
        long t = SystemClock.uptimeMillis();
        tabs.getTabAt(0).view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0)); // 628
        assertTrue("no trip expense: " + AppRun.texts(main), AppRun.idleUntil(() -> AppRun.texts(main).contains("Air Travel Co")));
        View menu = null;
        for (View p = shownWith(main, "Air Travel Co"); menu == null && p.getParent() instanceof View; p = (View) p.getParent()) menu = p.findViewById(R.id.menu_button);
        android.widget.PopupWindow before = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppRun.tap(menu);
        android.widget.PopupWindow[] window = new android.widget.PopupWindow[1];
        assertTrue("no menu", AppRun.idleUntil(() -> (window[0] = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && window[0] != before && window[0].isShowing()));
        ArrayList<View> option = new ArrayList<>();
        window[0].getContentView().findViewsWithText(option, "Not a trip expense", View.FIND_VIEWS_WITH_TEXT);
        AppRun.tap(option.get(0));
        assertTrue("no question", AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(),
                com.raltevo.android.vhbuildertools.dialogs.RemoveExpenseDialog.class) != null));
        assertTrue("the menu stayed open", !window[0].isShowing());
    }
}
