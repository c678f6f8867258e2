package com.elvevo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.views.sliding_button.SlideToActView;
import com.elvevo.stub.backend.BackendServer;
import com.renletix.leumicard.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The travel lobby's own panels (614): the trip's rows (601), the countdown (607), the
 * checklist's progress (606), a spacer (608), service and support (613), the currency calculator (610, 627),
 * the currency pockets (603, 623) and the offer for the destination (616, 683); the insurance panel (615).
 */
@RunWith(RobolectricTestRunner.class)
public class TravelLobbyJobTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppRun.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private com.google.gson.JsonObject noamBefore;

    @Before
    public void keepNoamsTrip() {
        noamBefore = backend.state().customerByUserName("noamperetz").deepCopy();
    }

    @After
    public void restoreNoamsTrip() {
        putBackNoamsTrip(backend, noamBefore);
    }

    /** The trip that noam's banner booked (612) goes, and his flight comes back, whichever test ran first. */
    static void putBackNoamsTrip(BackendServer backend, com.google.gson.JsonObject before) {
        com.google.gson.JsonObject noam = backend.state().customerByUserName("noamperetz");
        noam.add("travel", before.get("travel"));
        noam.add("flights", before.get("flights"));
    }

    /** Scrolls the lobby from its top until the text shows (up to 10 s). */
    private static boolean lookFor(MainActivity main, String text) throws InterruptedException {
        AppRun.scrollToTop(main.getWindow().getDecorView());
        return AppRun.scrollUntil(main, () -> AppRun.texts(main).contains(text));
    }

    /** Whether the whole view lies on the screen. */
    private static boolean wholeOnScreen(View view) {
        android.graphics.Rect r = new android.graphics.Rect();
        return view.getGlobalVisibleRect(r) && r.height() == view.getHeight();
    }

    /** The shown view whose text is the given one, or its nearest clickable parent. */
    private static View withText(MainActivity main, String text) {
        java.util.ArrayList<View> out = new java.util.ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : out) if (v.isShown() && v.hasOnClickListeners()) return v;
        for (View v : out) {
            if (!v.isShown()) continue;
            while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
            return v;
        }
        throw new AssertionError("no " + text + " in " + AppRun.texts(main));
    }

    /** Scrolls the lobby until the view with the text lies whole on the screen, then taps it. */
    private static void tapText(MainActivity main, String text) throws InterruptedException {
        AppRun.scrollToTop(main.getWindow().getDecorView());
        assertTrue(text + " not on the screen: " + AppRun.texts(main), AppRun.scrollUntil(main, () -> {
            java.util.ArrayList<View> out = new java.util.ArrayList<>();
            main.getWindow().getDecorView().findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
            return out.stream().anyMatch(v -> v.isShown() && wholeOnScreen(v));
        }));
        AppRun.tap(withText(main, text));
    }

    /**
     * Dana is in Rome: her lobby shows the trip's rows (flight and insurance), the currency calculator (a typed
     * amount in euros comes to shekels at 627's rate), her card's currency pockets (623) and service and support,
     * whose home-page button goes home; Rome has no offer (683), so the offer panel is removed.
     */
    @Test
    public void lobbyWhileTravelling() throws Exception {
        MainActivity main = danaInRome();
        assertTrue("no flight row: " + AppRun.texts(main), lookFor(main, "Flight XY123"));
        assertTrue(AppRun.texts(main).toString(), lookFor(main, "No travel insurance yet"));
        assertTrue("no calculator: " + AppRun.texts(main), lookFor(main, "Currency calculator"));
        EditText amount = main.findViewById(R.id.calculatorInput);
        AppRun.tap(amount);
        amount.setText("100");
        assertTrue(AppRun.texts(main).toString(), lookFor(main, "100.00 EUR = 395.00 NIS"));
        assertTrue("no pockets: " + AppRun.texts(main), lookFor(main, "EUR 250.00"));
        assertTrue(AppRun.texts(main).toString(), AppRun.texts(main).contains("\u200fCard ending 1234"));
        assertFalse(AppRun.texts(main).toString(), lookFor(main, "To the offer"));
        // service and support: each button is the icon above its name; the third is Button3, the home page
        assertTrue("no service and support: " + AppRun.texts(main), lookFor(main, "Back to the home page"));
        com.raltevo.android.vhbuildertools.actions.ActionListener support = AppRun.findView(main.getWindow().getDecorView(),
                com.raltevo.android.vhbuildertools.actions.ActionListener.class);
        View home = ((com.raltevo.android.vhbuildertools.bindings.SupportServiceSectionBinding) androidx.databinding.DataBindingUtil
                .getBinding(support.getChildAt(0))).thirdIcon;
        assertTrue(AppRun.scrollUntil(main, () -> wholeOnScreen(home)));
        AppRun.tap(home);
        assertTrue("not home: " + main.getCurrentScreen(), AppRun.idleUntil(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); // the deferred navigation
            return main.getCurrentScreen() == MainActivity.Screen.HOME_PAGE;
        }));
    }

    /** Dana logged in, in Rome: her home page is the travel lobby. */
    private static MainActivity danaInRome() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        main.refreshHome(); // 614 -> TRAVEL_LOBBY_MAIN, travelling
        assertTrue("no lobby: " + AppRun.texts(main), AppRun.idleUntil(() -> AppRun.texts(main).contains("Expenses")));
        return main;
    }

    /** An amount typed from its decimal point (".", then ".2") comes to shekels at 627's rate. */
    @Test
    public void calculatorTakesAnAmountFromItsDecimalPoint() throws Exception {
        MainActivity main = danaInRome();
        assertTrue("no calculator: " + AppRun.texts(main), lookFor(main, "Currency calculator"));
        EditText amount = main.findViewById(R.id.calculatorInput);
        AppRun.tap(amount);
        amount.setText(".");
        amount.setText(".2");
        assertTrue(AppRun.texts(main).toString(), lookFor(main, "0.20 EUR = 0.79 NIS"));
    }

    /** The top on the screen of the shown view with the text. */
    private static int top(MainActivity main, String text) {
        java.util.ArrayList<View> out = new java.util.ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        int[] at = new int[2];
        out.stream().filter(View::isShown).findFirst().orElseThrow(AssertionError::new).getLocationOnScreen(at);
        return at[1];
    }

    /**
     * Dana's currency pockets panel (603) lists her pockets one under another; a tap on them opens the pockets
     * page (602, process 14) in the app's web view.
     */
    @Test
    public void pocketsPanelOpensThePocketsPage() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        main.refreshHome(); // 614 -> TRAVEL_LOBBY_MAIN, travelling
        assertTrue("no pockets: " + AppRun.texts(main), AppRun.idleUntil(() -> AppRun.texts(main).contains("Expenses")) && lookFor(main, "USD 0.00"));
        assertTrue("the pockets lie on each other", top(main, "USD 0.00") > top(main, "EUR 250.00"));
        tapText(main, "USD 0.00"); // the panel's click target holds its rows
        View page = AppRun.screen(main, com.elvevo.app.fragments.generic_webview.GenericWebViewModelFragment.class).getView();
        assertTrue(AppRun.texts(page).toString(), AppRun.idleUntil(() -> AppRun.texts(page).contains("The currency pockets")));
    }

    /**
     * Dana's two cards' pockets panels (603): a tap on her Gold card's asks 602 for the pockets page with its
     * card's index (vars data); back in the lobby, a tap on the Online card's panel, which has no index (623's
     * CIndex), sends none (-1), not the Gold card's.
     */
    @Test
    public void pocketsPanelWithoutIndexSendsNoOtherCards() throws Exception {
        com.google.gson.JsonObject dana = backend.state().customerByUserName("danalevi");
        com.google.gson.JsonObject online = backend.state().card(dana, 1);
        com.google.gson.JsonObject gbp = com.google.gson.JsonParser.parseString("{\"card\": 1, \"currency\": \"GBP\", \"balance\": 80.0}").getAsJsonObject();
        dana.getAsJsonArray("currencyPockets").add(gbp);
        online.addProperty("pocketsWithoutIndex", true);
        try {
            MainActivity main = danaInRome();
            tapText(main, "EUR 250.00");
            AppRun.screen(main, com.elvevo.app.fragments.generic_webview.GenericWebViewModelFragment.class);
            com.google.gson.JsonArray sessions = dana.getAsJsonArray("webSessions");
            int sent = sessions.size();
            assertEquals("0", sessions.get(sent - 1).getAsJsonObject().get("data").getAsString());
            main.onBackPressed();
            assertTrue("no pockets: " + AppRun.texts(main), lookFor(main, "EUR 250.00"));
            androidx.recyclerview.widget.RecyclerView panels = AppRun.findView(main.getWindow().getDecorView(),
                    com.raltevo.android.vhbuildertools.pockets.AbroadPocketsView.class).findViewById(R.id.pocketsRecycler);
            panels.scrollToPosition(1); // swiped to the Online card's panel
            tapText(main, "GBP 80.00");
            assertTrue(AppRun.idleUntil(() -> sessions.size() > sent));
            assertEquals("-1", sessions.get(sessions.size() - 1).getAsJsonObject().get("data").getAsString());
        } finally {
            dana.getAsJsonArray("currencyPockets").remove(gbp);
            online.remove("pocketsWithoutIndex");
        }
    }

    /**
     * Noam's flight to Paris is ahead: his lobby shows the trip's row on its header (242 dp), the countdown to it, the flight's row, Paris's offer
     * (683), whose link opens its page, and the checklist's progress (621's Indicator), whose link opens the
     * checklist.
     */
    @Test
    public void lobbyBeforeTheTrip() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "noamperetz", "Fly4ever1");
        SlideToActView[] banner = new SlideToActView[1];
        assertTrue("no flight banner", AppRun.idleUntil(() -> (banner[0] = AppRun.findView(main.getWindow().getDecorView(), SlideToActView.class)) != null
                && "Trip to Paris".contentEquals(banner[0].getText())));
        slide(banner[0]); // 612, 614 -> TRAVEL_LOBBY_MAIN
        AppRun.idleUntil(() -> main.getCurrentScreen() == MainActivity.Screen.TRAVEL_LOBBY_MAIN);
        assertTrue("no lobby: " + main.getCurrentScreen() + AppRun.texts(main), lookFor(main, "Flight XY777"));
        AppRun.scrollToTop(main.getWindow().getDecorView());
        View header = AppRun.findView(main.getWindow().getDecorView(), com.raltevo.android.vhbuildertools.header.HeaderView.class);
        View list = (View) header.getParent(), background = ((android.view.ViewGroup) list.getParent()).getChildAt(0);
        assertTrue("the trip's row is not on the header", list.getTop() + header.getTop() < background.getBottom());
        assertTrue("no countdown: " + AppRun.texts(main), AppRun.scrollUntil(main, () -> AppRun.findView(main.getWindow().getDecorView(),
                com.raltevo.android.vhbuildertools.travel2.HomeTravelView.class) != null));
        assertTrue("no offer: " + AppRun.texts(main), lookFor(main, "Museum pass for Paris"));
        assertTrue(AppRun.texts(main).toString(), AppRun.texts(main).contains("15% off with your card"));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tapText(main, "15% off with your card"); // the offer's link: its subtitle
        Intent[] opened = new Intent[1];
        assertTrue("nothing opened", AppRun.idleUntil(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(opened[0].getAction())));
        assertEquals("https://offers.example.com/paris-museums", opened[0].getDataString());
        tapText(main, "To the checklist");
        assertTrue("no checklist: " + AppRun.texts(main), lookFor(main, "Buy travel insurance"));
    }

    /**
     * The lobby's insurance panel (615) takes the page from the home page (pageChanged): with no price
     * per day for travel insurance, 643 is refused (the system error), and the page shows the refusal's message.
     */
    @Test
    public void insurancePanelShowsItsRefusal() throws Exception {
        com.google.gson.JsonElement perDay = backend.state().config().remove("insurancePerDay");
        try {
            MainActivity main = AppRun.startMain();
            AppRun.login(main, "noamperetz", "Fly4ever1");
            SlideToActView[] banner = new SlideToActView[1];
            assertTrue("no flight banner", AppRun.idleUntil(() -> (banner[0] = AppRun.findView(main.getWindow().getDecorView(), SlideToActView.class)) != null));
            org.robolectric.shadows.ShadowToast.reset();
            slide(banner[0]); // 612, 614 -> TRAVEL_LOBBY_MAIN
            assertTrue("no refusal: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), AppRun.scrollUntil(main, () ->
                    "Travel insurance can't be offered right now.".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
            assertEquals(MainActivity.Screen.TRAVEL_LOBBY_MAIN, main.getCurrentScreen());
        } finally {
            backend.state().config().add("insurancePerDay", perDay);
        }
    }

    /** Drags the slider's thumb from where it answers a touch to the other end. */
    private static void slide(SlideToActView slider) {
        long t = SystemClock.uptimeMillis();
        int w = slider.getWidth(), y = slider.getHeight() / 2;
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
}
