package com.elvevo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.p2p.p2p_main.P2PMainFragment;
import com.elvevo.app.fragments.profile.profile_card_info_controller.ProfileCardInfoControllerFragment;
import com.elvevo.stub.backend.BackendServer;
import com.google.gson.JsonObject;
import com.raltevo.android.vhbuildertools.endofservice.EndOfServicePopupFragment;
import com.renletix.leumicard.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The P2P hub: opened from the card page, a request declined (364) and one cancelled (469). */
@RunWith(RobolectricTestRunner.class)
public class P2PHubJobTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppRun.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** The first row of a P2P list (in any of the hub's tabs) that shows the given text. */
    private static View row(View view, String text) {
        if (view instanceof android.widget.ListView) {
            ViewGroup list = (ViewGroup) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AppRun.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The first row of a P2P list that shows the given text, as a person finds it: the rows in view, else each list
     * scrolled to each of its rows in turn and laid out at once, as the next frame would (a row is about as tall
     * as the list, so the list shows one of them at a time).
     */
    private static View scrolledRow(View root, String text) {
        View found = row(root, text);
        java.util.List<android.widget.ListView> lists = new java.util.ArrayList<>();
        lists(root, lists);
        for (android.widget.ListView list : lists) {
            for (int p = 0; found == null && p < list.getCount(); p++) {
                list.setSelection(p);
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                found = row(list, text);
            }
        }
        return found;
    }

    /**
     * The row's action with the given id, shown as a person shows a row's actions: when it lies under the row (a swipe
     * row's edge), the row is swiped sideways, one way and then the other, until the action shows.
     */
    private static View swipedTo(View row, int action) {
        com.daimajia.swipe.SwipeLayout swipe = row.findViewById(R.id.swipe_list_item);
        for (int way : new int[] {1, -1}) {
            if (swipe == null || row.findViewById(action) == null || row.findViewById(action).isShown()) break;
            swipe.close();
            long t = android.os.SystemClock.uptimeMillis();
            float x = swipe.getWidth() / 2f;
            float y = swipe.getHeight() / 2f;
            swipe.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            for (int step = 1; step <= 8; step++) {
                swipe.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + step * 16, android.view.MotionEvent.ACTION_MOVE,
                        x + way * step * swipe.getWidth() / 10f, y, 0));
            }
            swipe.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 160, android.view.MotionEvent.ACTION_UP,
                    x + way * 8 * swipe.getWidth() / 10f, y, 0));
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        return row.findViewById(action);
    }

    private static void lists(View view, java.util.List<android.widget.ListView> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof android.widget.ListView) out.add((android.widget.ListView) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) lists(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * Yoni's card page offers the money transfers (369 panel 2058): its first card's panels, scrolled down until
     * that panel shows, then the app's end-of-service popup, whose button opens the hub.
     */
    private static void openHub(MainActivity main) throws InterruptedException {
        AppRun.login(main, "yonicohen", "Secret99");
        main.openProfileCard("", ProfileCardInfoControllerFragment.SelectedSection.NONE);
        ProfileCardInfoControllerFragment[] page = new ProfileCardInfoControllerFragment[1];
        assertTrue("no card page: " + AppRun.texts(main), AppRun.idleUntil(() ->
                (page[0] = AppRun.findFragment(main.getSupportFragmentManager(), ProfileCardInfoControllerFragment.class)) != null && page[0].getView() != null));
        // the first card of the page's carousel, and its panels
        RecyclerView carousel = page[0].getView().findViewById(R.id.profile_card_info_CraditCardSelector).findViewById(R.id.recyclerView);
        AppRun.tap(carousel.findViewHolderForAdapterPosition(0).itemView);
        // its panels, scrolled down until the money transfers' panel shows
        assertTrue(AppRun.texts(main).toString(), AppRun.scrollUntil(main, () -> AppRun.texts(main).contains("Money transfers")));
        AppRun.clickText(main, "Money transfers", 0);

        EndOfServicePopupFragment[] popup = new EndOfServicePopupFragment[1];
        assertTrue(AppRun.idleUntil(() -> (popup[0] = AppRun.findFragment(main.getSupportFragmentManager(), EndOfServicePopupFragment.class)) != null
                && popup[0].getView() != null));
        AppRun.tap(((com.raltevo.android.vhbuildertools.bindings.EndOfServicePopupBinding) androidx.databinding.DataBindingUtil.getBinding(popup[0].getView()))
                .titleText);
    }

    private static JsonObject request(int id) {
        for (com.google.gson.JsonElement r : backend.state().customerByUserName("yonicohen").getAsJsonArray("p2pRequests")) {
            if (r.getAsJsonObject().get("id").getAsInt() == id) return r.getAsJsonObject();
        }
        throw new AssertionError("no request " + id);
    }

    /**
     * Yoni's card page offers the money transfers (369 panel 2058): after the app's end-of-service
     * popup the hub opens (318) with what Maya asked of him and what he asked of her. Declining
     * hers (364) and cancelling his (469) change them at the stand-in, and the hub shows both so.
     */
    @Test
    public void hubFromTheCardPageDeclinesOneRequestAndCancelsAnother() throws Exception {
        // both still waiting, whichever of this class's cases ran first
        request(7101).addProperty("status", 1);
        request(7102).addProperty("status", 1);
        MainActivity main = AppRun.startMain();
        openHub(main);
        String askedOfMe = main.getString(R.string.p2p_main_req_in, "Maya Bar");
        String askedByMe = main.getString(R.string.p2p_main_req_out, "Maya Bar");
        assertTrue("P2P hub: " + AppRun.texts(main), AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), P2PMainFragment.class) != null
                && scrolledRow(main.getWindow().getDecorView(), askedOfMe) != null && scrolledRow(main.getWindow().getDecorView(), askedByMe) != null));

        AppRun.tap(swipedTo(scrolledRow(main.getWindow().getDecorView(), askedOfMe), R.id.p2p_main_sub_item_action_reject_left));
        assertTrue(AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.payment_decline_popup_confirm) != null));
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.payment_decline_popup_confirm));
        assertTrue(AppRun.idleUntil(() -> request(7101).get("status").getAsInt() == 3));
        String rejected = main.getString(R.string.status_rejected);
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> AppRun.texts(scrolledRow(main.getWindow().getDecorView(), askedOfMe)).contains(rejected)));

        AppRun.tap(swipedTo(scrolledRow(main.getWindow().getDecorView(), askedByMe), R.id.swipeable_list_item_main_layout_details_cancel_request));
        com.raltevo.android.vhbuildertools.p2p.P2pCancelDialogFragment[] dialog = new com.raltevo.android.vhbuildertools.p2p.P2pCancelDialogFragment[1];
        assertTrue(AppRun.idleUntil(() -> (dialog[0] = AppRun.findFragment(main.getSupportFragmentManager(),
                com.raltevo.android.vhbuildertools.p2p.P2pCancelDialogFragment.class)) != null && dialog[0].getView() != null));
        com.raltevo.android.vhbuildertools.bindings.P2pCancelActionBinding cancel = androidx.databinding.DataBindingUtil.getBinding(dialog[0].getView());
        AppRun.tap(cancel.messageText);
        assertTrue(AppRun.idleUntil(() -> request(7102).get("status").getAsInt() == 4));
        String canceled = main.getString(R.string.status_canceled);
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> AppRun.texts(scrolledRow(main.getWindow().getDecorView(), askedByMe)).contains(canceled)));
        assertEquals(3, request(7101).get("status").getAsInt());
    }

    /**
     * Maya's waiting request of Yoni offers its Send button and shows no status, also after his own waiting request
     * (which shows one) was scrolled through and the list back to its top.
     */
    @Test
    public void requestOfHimShowsNoStatusAfterScrolling() throws Exception {
        // both still waiting, whichever of this class's cases ran first
        request(7101).addProperty("status", 1);
        request(7102).addProperty("status", 1);
        MainActivity main = AppRun.startMain();
        openHub(main);
        String askedOfMe = main.getString(R.string.p2p_main_req_in, "Maya Bar");
        String askedByMe = main.getString(R.string.p2p_main_req_out, "Maya Bar");
        View decor = main.getWindow().getDecorView();
        assertTrue("P2P hub: " + AppRun.texts(main), AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), P2PMainFragment.class) != null
                && scrolledRow(decor, askedOfMe) != null && scrolledRow(decor, askedByMe) != null));

        String waiting = main.getString(R.string.status_waiting);
        assertTrue(AppRun.textsThrough(main, decor).contains(waiting));
        AppRun.scrollToTop(decor);
        java.util.List<String> row = AppRun.texts(scrolledRow(decor, askedOfMe));
        assertTrue(row.toString(), row.contains(main.getString(R.string.action_button_send)));
        assertFalse(row.toString(), row.contains(waiting));
    }

    /**
     * The phone turned while the popup for declining Maya's request of Yoni shows: its confirm, on the hub made
     * anew, still declines that request (364) and the hub shows it declined.
     */
    @Test
    public void declineAfterTurn() throws Exception {
        request(7101).addProperty("status", 1);
        MainActivity main = AppRun.startMain();
        openHub(main);
        String askedOfMe = main.getString(R.string.p2p_main_req_in, "Maya Bar");
        assertTrue("P2P hub: " + AppRun.texts(main), AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), P2PMainFragment.class) != null
                && scrolledRow(main.getWindow().getDecorView(), askedOfMe) != null));
        AppRun.tap(swipedTo(scrolledRow(main.getWindow().getDecorView(), askedOfMe), R.id.p2p_main_sub_item_action_reject_left));
        assertTrue(AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.payment_decline_popup_confirm) != null));

        org.robolectric.android.controller.ActivityController<MainActivity> phone = AppRun.phone(main);
        phone.recreate();
        MainActivity turned = phone.get();
        com.raltevo.android.vhbuildertools.popups.PaymentDeclinePopup[] decline = new com.raltevo.android.vhbuildertools.popups.PaymentDeclinePopup[1];
        assertTrue(AppRun.idleUntil(() -> (decline[0] = AppRun.findFragment(turned.getSupportFragmentManager(),
                com.raltevo.android.vhbuildertools.popups.PaymentDeclinePopup.class)) != null && decline[0].getDialog() != null && decline[0].getDialog().isShowing()));
        AppRun.tap(decline[0].getDialog().findViewById(R.id.payment_decline_popup_confirm));
        assertTrue(AppRun.idleUntil(() -> request(7101).get("status").getAsInt() == 3));
        View decor = turned.getWindow().getDecorView();
        assertTrue(AppRun.texts(turned).toString(), AppRun.idleUntil(() -> AppRun.texts(scrolledRow(decor, askedOfMe)).contains(turned.getString(R.string.status_rejected))));
    }
}
