package com.elvevo.app;

import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.views.InstantAutoComplete;
import com.elvevo.app.views.sliding_button.SlideToActView;
import com.elvevo.stub.backend.BackendServer;
import com.raltevo.android.vhbuildertools.travel.AddVacationFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** Issue 14, travel: add a vacation (flight) from the travel lobby; the lobby then shows the trip. */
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

    @Test
    public void addVacationInLobbyThenLobbyShowsTrip() throws Exception {
        MainActivity main = AppRun.startMain();
        // yonicohen has no trip yet, so the lobby offers to add one
        AppRun.login(main, "yonicohen", "Secret99");
        main.refreshHome(); // 614 -> TRAVEL_LOBBY_MAIN
        assertTrue("no add-vacation card in the lobby", AppRun.idleUntil(() -> AppRun.findView(main.getWindow().getDecorView(), AddVacationFragment.class) != null));
        AppRun.clickText(main, "Add a vacation", 0); // 618 -> ADD_FLIGHT_FRAGMENT
        assertTrue("no add-vacation form", AppRun.idleUntil(() -> AppRun.findView(main.getWindow().getDecorView(), SlideToActView.class) != null));
        View root = main.getWindow().getDecorView();
        pickDate(root, com.renletix.leumicard.R.id.vacation_start_edit_text, 10);
        pickDate(root, com.renletix.leumicard.R.id.vacation_end_edit_text, 17);
        AppRun.findView(root, InstantAutoComplete.class).setText("Greece");
        slide(AppRun.findView(root, SlideToActView.class)); // 620 -> lobby with the trip
        assertTrue("lobby shows no trip: " + AppRun.texts(main), AppRun.idleUntil(() -> AppRun.texts(main).contains("Greece")
                && AppRun.findView(main.getWindow().getDecorView(), SlideToActView.class) == null));
    }

    private static void pickDate(View root, int id, int daysAhead) throws Exception {
        root.findViewById(id).performClick();
        AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysAhead);
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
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
}
