/*
 * Drives the app end to end under Robolectric against one backend started for the whole class,
 * logging in as the same user in each test and reaching the charges screen through
 * TransactionsJobTest helpers. Two tests type a merchant name into the search screen and switch
 * month tabs through searchMonth, checking that the results or the not-found text follow the
 * chosen month, including when the activity is paused and resumed in between. The third answers
 * the camera intent with a made-up red bitmap, saves it, reopens it and checks the shown bitmap's
 * size and colour. All tests share the backend field, so startBackend must run before any test and
 * stopBackend after the last.
 */
package com.elvevo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.documents.DocumentCaptureFragment;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuv_details_new.PerutHiyuvDetailsNewFragment;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_main.PerutHiyuvimMainFragment;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_search.PerutHiyuvimSearchFragment;
import com.elvevo.stub.backend.BackendServer;
import com.raltevo.android.vhbuildertools.bindings.DocumentCaptureBinding;
import com.renletix.leumicard.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A charge's search across months, and a receipt photo attached to a charge and then shown. */
@RunWith(RobolectricTestRunner.class)
public class ChargeSearchAndReceiptJobTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppRun.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Clicks the search screen's month tab at the given place (0 = this month). */
    private static void searchMonth(View search, int tab) {
        // The tabs are collected again on each call, so the index counts TextViews in the order
        // collectTabs visits them under the strip.
        java.util.List<android.widget.TextView> tabs = new java.util.ArrayList<>();
        TransactionsJobTest.collectTabs(search.findViewById(R.id.perut_hiyuvim_search_tab_strip), tabs);
        // An index past the number of collected tabs throws IndexOutOfBoundsException here.
        AppRun.tap(tabs.get(tab));
    }

    /** "Fuel Station 7" typed as it is written: found this month, not last month, found again back in this month. */
    @Test
    public void searchSurvivesAMonthChange() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        TransactionsJobTest.openTransactions(main, 0);
        AppRun.tap(main.findViewById(R.id.toolbar_search));
        View search = TransactionsJobTest.screen(main, PerutHiyuvimSearchFragment.class);
        View notFound = search.findViewById(R.id.not_found_text);
        View results = search.findViewById(R.id.perut_hiyuvim_search_sub_list);
        ((android.widget.EditText) search.findViewById(R.id.perut_hiyuvim_search_edit)).setText("Fuel Station 7");
        // The assertion message is the screen's texts, so a failure shows what was displayed
        // instead.
        assertTrue(AppRun.texts(search).toString(), AppRun.scrollUntil(results, () -> AppRun.texts(search).contains("260.00")));

        searchMonth(search, 1);
        // Waiting for the not-found text, rather than for 260.00 to vanish, tells an empty answer
        // apart from a list that simply has not refreshed yet.
        assertTrue(AppRun.texts(search).toString(), AppRun.idleUntil(() -> notFound.getVisibility() == View.VISIBLE));
        searchMonth(search, 0);
        // Both conditions are needed: the amount alone could come from a list still shown while
        // the not-found text from last month is visible.
        assertTrue(AppRun.texts(search).toString(), AppRun.scrollUntil(results, () -> AppRun.texts(search).contains("260.00")
                && notFound.getVisibility() != View.VISIBLE));
    }

    /**
     * A charge's details offer a receipt photo (656): the camera's photo is previewed and saved
     * (578), the details then offer to view it, and viewing it (579) loads the saved photo from the
     * stand-in into the document screen.
     */
    @Test
    public void receiptAttachedThenShown() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        PerutHiyuvimMainFragment page = TransactionsJobTest.openTransactions(main, 0);
        assertTrue(AppRun.scrollUntil(TransactionsJobTest.list(page), () -> TransactionsJobTest.row(page, "Corner Grocery") != null));
        AppRun.tap(TransactionsJobTest.row(page, "Corner Grocery").findViewById(R.id.hiyuv_item_main_layout));
        View details = TransactionsJobTest.screen(main, PerutHiyuvDetailsNewFragment.class);
        assertTrue(AppRun.texts(details).toString(), AppRun.idleUntil(() -> AppRun.texts(details).contains("Add a photo of the receipt")));

        // Permission is granted before the tap so the flow checked is the one where the camera
        // permission is already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        AppRun.clickText(main, "Add a photo of the receipt", 0);
        // The intent is not handled by any camera; the test answers it itself below.
        Intent camera = AppRun.nextStarted(main);
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A 40x30 solid red bitmap gives the final check a known size and colour to compare
        // against.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(android.graphics.Color.RED);
        // The bitmap travels in the "data" extra, the way ACTION_IMAGE_CAPTURE returns a thumbnail
        // when no output location is given.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));

        View preview = TransactionsJobTest.screen(main, DocumentCaptureFragment.class);
        DocumentCaptureBinding capture = androidx.databinding.DataBindingUtil.getBinding(preview);
        // A drawable in the preview shows the photo reached the screen before it is saved.
        assertTrue(capture.documentImg.getDrawable() != null);
        AppRun.tap(capture.captureHint); // save
        // Waiting on the backend's record, not the UI, proves the save reached the server before
        // the details are checked.
        assertTrue(AppRun.idleUntil(() -> backend.state().documentImage(1001) != null));
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> AppRun.texts(main).contains("View the receipt")));

        AppRun.clickText(main, "View the receipt", 0);
        // Picasso hands its decoded images to the screen in batches, 200 ms apart on the clock
        assertTrue(AppRun.idleUntil(() -> {
            // Each poll moves the main looper's clock 250 ms, more than the 200 ms gap, so every
            // pass lets at least one pending batch through.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
            DocumentCaptureFragment shown = AppRun.findFragment(main.getSupportFragmentManager(), DocumentCaptureFragment.class);
            // The fragment is looked up afresh on each poll rather than reusing the preview;
            // isResumed and the BitmapDrawable check together mean a decoded image is on a live
            // screen.
            return shown != null && shown.getView() != null && shown.isResumed()
                    && ((DocumentCaptureBinding) androidx.databinding.DataBindingUtil.getBinding(shown.getView())).documentImg.getDrawable()
                    instanceof android.graphics.drawable.BitmapDrawable;
        }));
        DocumentCaptureFragment shown = AppRun.findFragment(main.getSupportFragmentManager(), DocumentCaptureFragment.class);
        Bitmap image = ((android.graphics.drawable.BitmapDrawable) ((DocumentCaptureBinding) androidx.databinding.DataBindingUtil
                .getBinding(shown.getView())).documentImg.getDrawable()).getBitmap();
        // Pixel (5, 5) lies inside the 40x30 image; the bounds allow small colour shifts from
        // saving and loading, e.g. pure red 0xffff0000 gives red 0xff and green 0x00, which
        // passes.
        int pixel = image.getPixel(5, 5);
        assertTrue(image.getWidth() + "x" + image.getHeight() + " " + Integer.toHexString(pixel), image.getWidth() == 40 && image.getHeight() == 30
                && android.graphics.Color.red(pixel) > 0xe0 && android.graphics.Color.green(pixel) < 0x20);
    }

    /** A month chosen in the search just before the phone leaves the app: its answer, come while away, shows on return (it was held and never shown). */
    @Test
    public void searchMonthAnsweredWhileAway() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        TransactionsJobTest.openTransactions(main, 0);
        AppRun.tap(main.findViewById(R.id.toolbar_search));
        View search = TransactionsJobTest.screen(main, PerutHiyuvimSearchFragment.class);
        View notFound = search.findViewById(R.id.not_found_text);
        View results = search.findViewById(R.id.perut_hiyuvim_search_sub_list);
        ((android.widget.EditText) search.findViewById(R.id.perut_hiyuvim_search_edit)).setText("Fuel Station 7");
        assertTrue(AppRun.texts(search).toString(), AppRun.scrollUntil(results, () -> AppRun.texts(search).contains("260.00")));

        // The controller for main is needed to pause and resume the activity around the month
        // request.
        org.robolectric.android.controller.ActivityController<MainActivity> phone = AppRun.phone(main);
        searchMonth(search, 1);
        phone.pause(); // the phone leaves the app before last month's charges (382) are answered
        // The predicate never holds, so this only lets queued work run until idleUntil gives up,
        // and its result is ignored.
        AppRun.idleUntil(() -> false); // the answer comes meanwhile
        phone.resume();
        // Passing shows the answer that arrived while paused is applied once the activity resumes.
        assertTrue(AppRun.texts(search).toString(), AppRun.idleUntil(() -> notFound.getVisibility() == View.VISIBLE));
    }
}
