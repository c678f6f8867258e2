/*
 * Drives the freelancer payment-request flow end to end under Robolectric, against one backend
 * that every test in the class shares. Each test starts MainActivity and logs in through AppRun.
 * It then triggers the push action, fills and submits the form, and idles until the wanted
 * fragment is visible before touching it. The success test then reads the backend's recorded
 * state, so requests persist across tests and are never reset here.
 */
package com.elvevo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.freelancers.freelancers_fail_screen.FreelancersFailScreen;
import com.elvevo.app.fragments.freelancers.freelancers_first_screen.FreelancersFirstScreen;
import com.elvevo.app.fragments.freelancers.freelancers_phase_2.FreelancersPhase2Fragment;
import com.elvevo.app.fragments.freelancers.freelancers_success_screen.FreelancersSuccessScreen;
import com.elvevo.stub.backend.BackendServer;
import com.google.gson.JsonObject;
import com.renletix.leumicard.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Freelancers, logged in as the seeded customer against the stand-in: the app's
 * freelancers link (push/deep-link action 315) opens the payment request form (604), the typed
 * request is summed up (604 screen 2) and sent by SMS (603) to the success screen; a wrong phone
 * gets the form's own message and sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class FreelancersJobTest {

    /**
     * Static, so anything one test writes to it, such as recorded requests, is still there for the
     * later tests.
     */
    private static BackendServer backend;

    /**
     * Runs once before the first test, so every login and request in this class reaches the same
     * running server.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppRun.startBackend();
    }

    /**
     * Runs after the last test only; nothing between tests clears the server's state.
     */
    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Logs in, opens the form as action 315 does and types the request into its fields. */
    private static View openAndFillForm(MainActivity main, String phone) throws Exception {
        // Only this helper logs in; the duplicate-request test logs in as another customer itself
        // and then calls fillForm directly.
        AppRun.login(main, "danalevi", "Pass1234");
        return fillForm(main, phone);
    }

    /** Opens the form as action 315 does and types the request into its fields. */
    private static View fillForm(MainActivity main, String phone) throws Exception {
        // Opening the form through the push action, rather than through a fragment transaction,
        // exercises the app's own routing to it.
        main.dispatchPushAction(315, null, null);
        // A one-element array lets the lambda given to idleUntil store the fragment it finds,
        // since a lambda may capture only effectively final locals.
        FreelancersFirstScreen[] form = new FreelancersFirstScreen[1];
        // Uses shown rather than findFragment because, after an earlier send, an older form
        // instance can remain in the manager; only the visible one gets filled.
        assertTrue("no form: " + AppRun.texts(main), AppRun.idleUntil(() -> (form[0] = shown(main.getSupportFragmentManager(), FreelancersFirstScreen.class)) != null));
        View view = form[0].getView();
        ((EditText) view.findViewById(R.id.name_text_field)).setText("Noa Katz");
        ((EditText) view.findViewById(R.id.phone_text_field)).setText(phone);
        ((EditText) view.findViewById(R.id.amount_text_field)).setText("1200");
        ((EditText) view.findViewById(R.id.reason_text_field)).setText("Guitar lessons");
        // Tapping send runs the form's checks: a valid phone moves on to the summary, a bad one
        // leaves the form showing its message.
        AppRun.tap(view.findViewById(R.id.freelancers_send_money_button));
        return view;
    }

    /** Sends the typed request by SMS from its summary. */
    private static void sendBySms(MainActivity main) throws Exception {
        FreelancersPhase2Fragment[] summary = new FreelancersPhase2Fragment[1];
        // Also waiting for the typed name means the summary has bound the request, not merely been
        // attached.
        assertTrue("no summary: " + AppRun.texts(main), AppRun.idleUntil(() -> (summary[0] = shown(main.getSupportFragmentManager(),
                FreelancersPhase2Fragment.class)) != null && AppRun.texts(summary[0].getView()).contains("Noa Katz")));
        View sms = summary[0].getView().findViewById(R.id.sms_button);
        AppRun.reach(sms);
        // Both events share down time t, so the UP at t + 50 ms ends the same gesture the DOWN
        // began.
        long t = SystemClock.uptimeMillis();
        sms.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        sms.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void requestPaymentBySmsReachesSuccessAndIsRecorded() throws Exception {
        MainActivity main = AppRun.startMain();
        openAndFillForm(main, "0521234567");
        sendBySms(main);
        FreelancersSuccessScreen[] done = new FreelancersSuccessScreen[1];
        assertTrue("no success: " + AppRun.texts(main), AppRun.idleUntil(() -> (done[0] = AppRun.findFragment(
                main.getSupportFragmentManager(), FreelancersSuccessScreen.class)) != null && done[0].getView() != null));
        assertTrue(AppRun.texts(done[0].getView()).toString(),
                AppRun.texts(done[0].getView()).contains("The payment request was sent"));
        // Takes the first entry of the customer's freelanceRequests; the wrong-phone test, the
        // only other one logged in as this customer, sends nothing.
        JsonObject sent = backend.state().customerByUserName("danalevi").getAsJsonArray("freelanceRequests").get(0).getAsJsonObject();
        assertEquals("0521234567", sent.get("phone").getAsString());
        // The typed "1200" is stored as a number and compared with a tolerance of 0.001.
        assertEquals(1200.0, sent.get("sum").getAsDouble(), 0.001);
        assertEquals(1, sent.get("type").getAsInt());
    }

    /** The shown fragment of the given type: a screen opened again stands beside its earlier instance. */
    private static <T extends androidx.fragment.app.Fragment> T shown(androidx.fragment.app.FragmentManager manager, Class<T> type) {
        // Depth-first: each fragment is checked before its children, and children are searched
        // only when the fragment is added, since getChildFragmentManager throws for a fragment
        // that is not attached.
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.getView() != null && f.getView().isShown()) return type.cast(f);
            T child = f.isAdded() ? shown(f.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        // Null means nothing of this type is visible, which the idleUntil callers read as "keep
        // waiting".
        return null;
    }

    /** The same request again, while the first is open, gets 603's fail screen; its button starts the form anew (604). */
    @Test
    public void sameRequestAgainFailsAndTheFailScreensButtonOpensTheForm() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "yonicohen", "Secret99");
        fillForm(main, "0547654321");
        sendBySms(main);
        assertTrue("no success: " + AppRun.texts(main), AppRun.idleUntil(() -> shown(main.getSupportFragmentManager(), FreelancersSuccessScreen.class) != null));
        // The second send reuses the same phone while the first request is still open; fillForm
        // picks the newly shown form even though the old instance stays in the manager.
        fillForm(main, "0547654321");
        sendBySms(main);
        FreelancersFailScreen[] fail = new FreelancersFailScreen[1];
        assertTrue("no fail screen: " + AppRun.texts(main), AppRun.idleUntil(() -> (fail[0] = shown(main.getSupportFragmentManager(), FreelancersFailScreen.class)) != null
                && AppRun.texts(fail[0].getView()).contains("The request was not sent")));
        android.widget.TextView button = fail[0].getView().findViewById(R.id.fragment_freelancers_fail_screen_placed_2);
        assertEquals("Back", button.getText().toString());
        AppRun.tap(button);
        // Both conditions must hold, so the tap has to remove the fail screen and not merely stack
        // the form over it.
        assertTrue("no form again: " + AppRun.texts(main), AppRun.idleUntil(() -> shown(main.getSupportFragmentManager(), FreelancersFirstScreen.class) != null
                && shown(main.getSupportFragmentManager(), FreelancersFailScreen.class) == null));
    }

    @Test
    public void wrongPhoneGetsTheFormsMessage() throws Exception {
        MainActivity main = AppRun.startMain();
        View form = openAndFillForm(main, "0321234567");
        // A predicate that never holds makes idleUntil use its whole wait, so posted validation
        // work can finish; the false result is ignored.
        AppRun.idleUntil(() -> false);
        assertTrue(AppRun.texts(form).toString(), AppRun.texts(form).contains("Type a valid mobile number"));
        // No summary fragment anywhere in the manager shows that the bad phone stopped the flow at
        // the form.
        assertEquals(null, AppRun.findFragment(main.getSupportFragmentManager(), FreelancersPhase2Fragment.class));
    }
}
