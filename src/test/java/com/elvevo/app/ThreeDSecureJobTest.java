/*
 * Drives the app in Robolectric through two link flows against a backend started once for the
 * class. A threeds link passes through the interceptor activity, its service, the splash and then
 * MainActivity. The tests then poll for the confirmation or result fragment, tap approve or
 * reject, and check both the screen's text and what the backend recorded. The admin link waits for
 * the code screen and a pending code on the backend, enters that code or a different one, and
 * checks either the login or the error dialog. Backend state carries over between tests, so each
 * threeds test uses its own token and reads a different entry of threeDsTransactions.
 */
package com.elvevo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.elvevo.App;
import com.elvevo.app.activities.interceptor.InterceptorActivity;
import com.elvevo.app.activities.interceptor.InterceptorService;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.activities.splash.SplashActivity1;
import com.elvevo.app.fragments.maxpay.three_domains_secure.transaction_confirmation.TransactionConfirmationFragment;
import com.elvevo.app.fragments.maxpay.three_domains_secure.transaction_result.TransactionResultFragment;
import com.elvevo.stub.backend.BackendServer;
import com.renletix.leumicard.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * 3-D Secure: a threeds link opens the purchase (637) to approve or reject (638) and its result.
 * Business admin: the admin's link opens the code screen (COM_ADMIN), which asks 575 and checks
 * the code with 576.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreeDSecureJobTest {

    /**
     * Shared by every test in the class: it is set before the first test and stopped after the
     * last, so decisions and consumed codes written by one test are still there for later ones.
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

    /**
     * Opens the bank's https threeds link on a running app: the link's activity starts its service,
     * the service rewrites it to maxpay://?screen=4&token= and starts the splash, the splash asks
     * 300 and 637, and MainActivity opens the purchase.
     */
    private static MainActivity openThreeDsLink(String token) throws Exception {
        // The activity started here is not used afterwards; the flow below builds its own
        // MainActivity from the splash's intent.
        AppRun.startMain();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://secure.pay.example/threeds?g=" + token));
        InterceptorActivity link = Robolectric.buildActivity(InterceptorActivity.class, view).setup().get();
        Intent svc;
        // The link activity may start other services first, so the loop skips each started intent
        // until it finds one whose component class ends with InterceptorService; if none remains,
        // getNextStartedService returns null and the loop throws, ending the test.
        do {
            svc = Shadows.shadowOf(link).getNextStartedService();
        } while (svc.getComponent() == null || !svc.getComponent().getClassName().endsWith("InterceptorService"));
        // startCommand(0, 1) passes flags 0 and start id 1, running onStartCommand once, as the
        // first start of the service would.
        Robolectric.buildService(InterceptorService.class, svc).create().startCommand(0, 1);
        // The service starts the splash from whichever activity the app has registered as current,
        // so the splash intent is read from that activity.
        Intent splash = AppRun.nextStarted((Activity) App.getRegisteredActivity());
        // Setting up the splash runs its start-up work and yields the intent it starts next, which
        // is used to build MainActivity below.
        Intent next = AppRun.nextStarted(Robolectric.buildActivity(SplashActivity1.class, splash).setup().get());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The condition is never true, so idleUntil keeps idling until it gives up, letting
        // pending work finish before the caller looks for screens.
        AppRun.idleUntil(() -> false);
        return main;
    }

    private static TransactionResultFragment result(MainActivity main) throws Exception {
        // A one-element array lets the lambda store the fragment it finds, because a lambda can
        // only capture effectively final locals.
        TransactionResultFragment[] shown = new TransactionResultFragment[1];
        // Passes once the result fragment is attached and has its view; the failure message
        // carries the current screen and the visible texts, to show which step stalled.
        assertTrue("no result screen: " + main.getCurrentScreen() + " " + AppRun.texts(main), AppRun.idleUntil(() ->
                (shown[0] = AppRun.findFragment(main.getSupportFragmentManager(), TransactionResultFragment.class)) != null
                        && shown[0].getView() != null));
        return shown[0];
    }

    /**
     * Same polling as result, for the confirmation fragment that is shown before any decision.
     */
    private static TransactionConfirmationFragment confirmation(MainActivity main) throws Exception {
        TransactionConfirmationFragment[] screen = new TransactionConfirmationFragment[1];
        assertTrue("no confirmation screen: " + main.getCurrentScreen() + " " + AppRun.texts(main), AppRun.idleUntil(() ->
                (screen[0] = AppRun.findFragment(main.getSupportFragmentManager(), TransactionConfirmationFragment.class)) != null
                        && screen[0].getView() != null));
        return screen[0];
    }

    @Test
    public void rejectedPurchaseShowsItsResult() throws Exception {
        MainActivity main = openThreeDsLink("3DS-2001");
        TransactionConfirmationFragment screen = confirmation(main);
        java.util.List<String> shown = AppRun.texts(screen.getView());
        // The confirmation shows the seeded purchase's business, amount and card ending.
        assertTrue(shown.toString(), shown.contains("Business: Gadget Hub") && shown.contains("Amount: 249.90")
                && shown.contains("Card: ending 4321"));
        AppRun.tap(screen.getView().findViewById(R.id.reject_button));
        assertTrue(AppRun.texts(result(main).getView()).contains("249.90 USD at Gadget Hub was rejected and will not be charged."));
        // The rejection is written to the backend's first threeDsTransactions entry, the one that
        // this token opens.
        assertEquals("rejected", backend.state().array("threeDsTransactions").get(0).getAsJsonObject().get("status").getAsString());
    }

    /**
     * Approving asks for the fingerprint and then logs in with the device's stored biometric login
     * (305); on a device without one the identification fails, the app ends it (641) and shows
     * 637's FailScreen, and the purchase stays undecided.
     */
    @Test
    public void approvalWithoutStoredLoginShowsTheFailScreen() throws Exception {
        MainActivity main = openThreeDsLink("3DS-2002");
        AppRun.tap(confirmation(main).getView().findViewById(R.id.approve_button));
        // Waits for the biometric prompt and then completes it successfully, so the failure that
        // follows comes from the missing stored login and not from the prompt.
        AppRun.idleUntil(() -> org.robolectric.shadows.ShadowBiometricPrompt.getCurrentPrompt() != null);
        org.robolectric.shadows.ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        assertTrue(AppRun.texts(result(main).getView()).contains("We could not identify you"));
        // The second entry belongs to 3DS-2002: it counts one failed identification and has no
        // status key, so the purchase is still undecided.
        com.google.gson.JsonObject t = backend.state().array("threeDsTransactions").get(1).getAsJsonObject();
        assertEquals(1, t.get("failedIdentifications").getAsInt());
        assertTrue(!t.has("status"));
    }

    /**
     * With fingerprint login on (the login's offer, 384), the approval's fingerprint logs in with
     * the stored user name and encrypted password (305 eP) and approves (638 state true).
     */
    @Test
    public void approvalWithStoredFingerprintLoginApprovesThePurchase() throws Exception {
        // The device gets fingerprint support before the login, so the login can offer fingerprint
        // login for danalevi and store it.
        AppRun.fingerprintDevice();
        AppRun.enableFingerprintLogin(AppRun.startMain(), "danalevi", "Pass1234");
        MainActivity main = openThreeDsLink("3DS-2004");
        AppRun.tap(confirmation(main).getView().findViewById(R.id.approve_button));
        AppRun.idleUntil(() -> org.robolectric.shadows.ShadowBiometricPrompt.getCurrentPrompt() != null);
        org.robolectric.shadows.ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        assertTrue(AppRun.texts(result(main).getView()).contains("36.50 EUR at Tea House is approved."));
        // Entry 3 is the one that this token opens.
        assertEquals("approved", backend.state().array("threeDsTransactions").get(3).getAsJsonObject().get("status").getAsString());
    }

    /** A link whose purchase was already decided opens 637's FailScreen as the result, with no purchase to decide. */
    @Test
    public void decidedPurchaseLinkShowsItsFailScreen() throws Exception {
        MainActivity main = openThreeDsLink("3DS-2003");
        // No confirmation fragment is ever created; the link goes straight to the result.
        assertTrue(AppRun.texts(result(main).getView()).contains("This purchase was already approved"));
        assertEquals(null, AppRun.findFragment(main.getSupportFragmentManager(), TransactionConfirmationFragment.class));
    }

    /** The business admin's SMS link on a running app: leumicardch://?screen=1103 with its guid and fingerprint. */
    private static com.elvevo.app.fragments.com_admin.ComAdminOtpFragment openAdminLink(MainActivity main) throws Exception {
        // The link activity is only set up here; the service it starts is taken from the
        // application's started services rather than from the activity.
        Robolectric.buildActivity(InterceptorActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("leumicardch://?screen=1103&guid=ADM-7001&fingerprint=K7001"))).setup();
        Robolectric.buildService(InterceptorService.class, Shadows.shadowOf(main.getApplication()).getNextStartedService())
                .create().startCommand(0, 1);
        com.elvevo.app.fragments.com_admin.ComAdminOtpFragment[] screen = new com.elvevo.app.fragments.com_admin.ComAdminOtpFragment[1];
        assertTrue("no admin code screen: " + main.getCurrentScreen() + " " + AppRun.texts(main), AppRun.idleUntil(() -> {
            // Each poll also advances the main looper by 200 ms, so work posted with a delay runs
            // between checks.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            // True only once the code screen has its view and the backend holds a pending code for
            // yonicohen, so callers can read that code right away.
            return (screen[0] = AppRun.findFragment(main.getSupportFragmentManager(), com.elvevo.app.fragments.com_admin.ComAdminOtpFragment.class)) != null
                    && screen[0].getView() != null && backend.state().pendingOtpFor("yonicohen") != null;
        }));
        return screen[0];
    }

    /**
     * Types the code into the screen's input field and then taps its button.
     */
    private static void enterCode(com.elvevo.app.fragments.com_admin.ComAdminOtpFragment screen, String code) {
        ((com.elvevo.app.views.input_fields.InputField) screen.getView().findViewById(R.id.fast_register_otp_user_details_id))
                .getEditText().setText(code);
        AppRun.tap(screen.getView().findViewById(R.id.fast_register_otp_btn));
    }

    @Test
    public void adminCodeLogsTheAdminIn() throws Exception {
        MainActivity main = AppRun.startMain();
        // The correct code is the one the backend issued for this request.
        enterCode(openAdminLink(main), backend.state().pendingOtpFor("yonicohen"));
        assertTrue("not logged in: " + main.getCurrentScreen() + " " + AppRun.texts(main), AppRun.idleUntil(() ->
                main.getCurrentScreen() == MainActivity.Screen.HOME_PAGE
                        && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().hasCardKey()
                        && AppRun.texts(main).contains("Hello Yoni")));
        // A successful check uses up the code, so none is pending afterwards.
        assertEquals(null, backend.state().pendingOtpFor("yonicohen"));
    }

    @Test
    public void wrongAdminCodeShowsTheServerMessage() throws Exception {
        MainActivity main = AppRun.startMain();
        com.elvevo.app.fragments.com_admin.ComAdminOtpFragment screen = openAdminLink(main);
        String code = backend.state().pendingOtpFor("yonicohen");
        // Always differs from the pending code: if the pending code is 12345 the test sends 54321,
        // and otherwise it sends 12345.
        enterCode(screen, code.equals("12345") ? "54321" : "12345");
        // the screen's FailPopup with the stand-in's message
        assertTrue("no error: " + AppRun.texts(main), AppRun.idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && AppRun.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("The code is wrong.")));
        // A wrong code leaves the pending code unchanged.
        assertEquals(code, backend.state().pendingOtpFor("yonicohen"));
    }
}
