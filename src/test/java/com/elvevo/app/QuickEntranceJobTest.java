package com.elvevo.app;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.login.quick_enterance_validation_otp.QuickEntranceValidationOtpFragment;
import com.elvevo.app.fragments.login.quick_entrance_id.QuickEntranceIdFragment;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_main.PerutHiyuvimMainFragment;
import com.elvevo.app.views.input_fields.InputField;
import com.elvevo.app.views.input_fields.InputFieldNewStyle;
import com.elvevo.stub.backend.BackendServer;
import com.raltevo.android.vhbuildertools.popups.LoginPasswordPopup;
import com.renletix.leumicard.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The quick entrance: a returning customer asked to log in (the login popup) takes the fast entry by
 * ID (360), types the SMS code and her card's last 8 digits (361) and reaches her home page.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickEntranceJobTest {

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
    public void quickEntranceReachesHomePage() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234"); // her user name is now stored
        // Her session ends on the server and the app asks her to log in again: the login popup offers the fast entry by ID.
        backend.state().endSessionsOf("danalevi");
        com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().redirectToLogin();
        AppRun.tap(AppRun.screen(main, LoginPasswordPopup.class).getView().findViewById(R.id.login_password_popup_fast_entrence_id_button));
        View id = AppRun.screen(main, QuickEntranceIdFragment.class).getView();
        ((InputField) id.findViewById(R.id.quick_entrance_id_input_field)).getEditText().setText("123456782");
        AppRun.tap(id.findViewById(R.id.quick_entrence_id_continue_button));
        View otp = AppRun.screen(main, QuickEntranceValidationOtpFragment.class).getView();
        ((InputFieldNewStyle) otp.findViewById(R.id.entrance_otp_pass)).getEditText().setText(backend.state().pendingOtpFor("danalevi"));
        AppRun.tap(otp.findViewById(R.id.entrance_otp_last_digits)); // chooses the card digits, as her tap on the field does
        ((InputFieldNewStyle) otp.findViewById(R.id.entrance_otp_last_digits)).getEditText().setText("12341234");
        AppRun.tap(otp.findViewById(R.id.register_user_details_continue_button));
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> AppRun.texts(main).contains("Hello Dana")
                && AppRun.texts(main).stream().anyMatch(t -> t.endsWith(" 1234")))); // her cards: 495 answers the new session only
    }

    /**
     * A fresh start on the phone she logged in from before: the stand-in knows the device (300 answers
     * route 12, not 17), so the app keeps her user name; the widget's transactions ask her to log in,
     * and the login popup's fast entry by ID and SMS code (360, 361) lead on to her transactions.
     */
    @Test
    public void quickEntranceAfterFreshStartOnKnownDevice() throws Exception {
        AppRun.login(AppRun.startMain(), "danalevi", "Pass1234");
        MainActivity main = AppRun.startMain(); // the app starts again (a new process) on the same phone
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> AppRun.texts(main).contains("Log in to see your cards")));
        AppRun.tapWidget(main);
        AppRun.tap(AppRun.screen(main, LoginPasswordPopup.class).getView().findViewById(R.id.login_password_popup_fast_entrence_id_button));
        View id = AppRun.screen(main, QuickEntranceIdFragment.class).getView();
        ((InputField) id.findViewById(R.id.quick_entrance_id_input_field)).getEditText().setText("123456782");
        AppRun.tap(id.findViewById(R.id.quick_entrence_id_continue_button));
        View otp = AppRun.screen(main, QuickEntranceValidationOtpFragment.class).getView();
        ((InputFieldNewStyle) otp.findViewById(R.id.entrance_otp_pass)).getEditText().setText(backend.state().pendingOtpFor("danalevi"));
        AppRun.tap(otp.findViewById(R.id.entrance_otp_last_digits)); // chooses the card digits, as her tap on the field does
        ((InputFieldNewStyle) otp.findViewById(R.id.entrance_otp_last_digits)).getEditText().setText("12341234");
        AppRun.tap(otp.findViewById(R.id.register_user_details_continue_button));
        // logged in, the app goes on to what the widget asked for: her transactions (382), where she looks down the list
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            return main.getCurrentScreen() == MainActivity.Screen.PERUT_HIYUVIM_MAIN;
        }));
        PerutHiyuvimMainFragment page = AppRun.screen(main, PerutHiyuvimMainFragment.class);
        assertTrue(AppRun.texts(main).toString(), AppRun.scrollUntil(TransactionsJobTest.list(page), () -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            return main.getCurrentScreen() == MainActivity.Screen.PERUT_HIYUVIM_MAIN && AppRun.texts(main).contains("Fuel Station 7");
        }));
    }
}
