package com.elvevo.app;

import static org.junit.Assert.assertTrue;

import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.stub.backend.BackendServer;
import com.google.gson.JsonObject;
import com.raltevo.android.vhbuildertools.biometric.SecureSessionManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBiometricPrompt;

/**
 * Fingerprint login (A10): after a login the app offers it (TOUCH_ID_ADD); agreeing registers the
 * device (384) and stores the password encrypted with 384's key; after a fresh start the login
 * screen asks for the finger and logs in with it (305 eP).
 */
@RunWith(RobolectricTestRunner.class)
public class BiometricJobTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppRun.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** The device id that the app sends (DId). */
    private static String thisDevice() {
        return com.elvevo.app.utils.DataSecure.getInstance().getOrCreateDeviceId();
    }

    @Test
    public void enabledFingerprintLogsInAfterAFreshStart() throws Exception {
        AppRun.fingerprintDevice();
        AppRun.enableFingerprintLogin(AppRun.startMain(), "danalevi", "Pass1234");
        JsonObject dana = backend.state().customerByUserName("danalevi");
        assertTrue(backend.state().biometricOn(dana, thisDevice()));
        assertTrue(!SecureSessionManager.getInstance().getStoredValue().contains("Pass1234"));

        // a fresh start: the login screen (as NavigationManager.redirectToLogin opens it) asks for the finger
        MainActivity main = AppRun.startMain();
        main.navigateToScreenDeferred(MainActivity.Screen.LOGIN_PASSWORD);
        assertTrue("no fingerprint prompt: " + main.getCurrentScreen() + " " + AppRun.texts(main),
                AppRun.idleUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null));
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        assertTrue("not logged in: " + main.getCurrentScreen() + " " + AppRun.texts(main), AppRun.idleUntil(() ->
                main.getCurrentScreen() == MainActivity.Screen.HOME_PAGE
                        && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().hasCardKey()
                        && AppRun.texts(main).contains("Hello Dana")));
    }

    /** dana's settings page (PROFILE_MAIN) after she turned fingerprint login on. */
    private static MainActivity settingsWithFingerprintOn() throws Exception {
        AppRun.fingerprintDevice();
        MainActivity main = AppRun.startMain();
        AppRun.enableFingerprintLogin(main, "danalevi", "Pass1234");
        assertTrue(AppRun.idleUntil(() -> main.getCurrentScreen() == MainActivity.Screen.HOME_PAGE && AppRun.texts(main).contains("Hello Dana")));
        main.navigateTo(MainActivity.Screen.PROFILE_MAIN, new android.os.Bundle());
        return main;
    }

    /** The fingerprint removal screen's view, once it shows. */
    private static android.view.View removalScreen(MainActivity main) throws Exception {
        Class<com.elvevo.app.fragments.login.touch_id_remove.TouchIdRemoveFragment> type = com.elvevo.app.fragments.login.touch_id_remove.TouchIdRemoveFragment.class;
        assertTrue("no removal screen: " + main.getCurrentScreen() + " " + AppRun.texts(main), AppRun.idleUntil(() ->
                AppRun.findFragment(main.getSupportFragmentManager(), type) != null && AppRun.findFragment(main.getSupportFragmentManager(), type).getView() != null));
        return AppRun.findFragment(main.getSupportFragmentManager(), type).getView();
    }

    /** Settings, personal details: with fingerprint login on, its row opens the removal screen, which unregisters the device (362). */
    @Test
    public void removingFingerprintLoginUnregistersTheDevice() throws Exception {
        MainActivity main = settingsWithFingerprintOn();
        AppRun.click(main, com.renletix.leumicard.R.id.profile_main_layout_user_info);
        AppRun.click(main, com.renletix.leumicard.R.id.profile_user_details_touch_settings);
        AppRun.tap(removalScreen(main).findViewById(com.renletix.leumicard.R.id.touch_id_remove_agree_button));
        JsonObject dana = backend.state().customerByUserName("danalevi");
        assertTrue(AppRun.idleUntil(() -> !backend.state().biometricOn(dana, thisDevice())
                && !SecureSessionManager.getInstance().hasStoredKey()));
    }

    /** Settings: with fingerprint login on, the settings page lists its fingerprint item, which opens the removal screen. */
    @Test
    public void settingsListFingerprintLoginWhenItIsOn() throws Exception {
        MainActivity main = settingsWithFingerprintOn();
        AppRun.click(main, com.renletix.leumicard.R.id.profile_main_layout_touch);
        removalScreen(main);
    }

    /** The stored password no longer matches (changed elsewhere): the fingerprint login is refused with the server's message. */
    @Test
    public void fingerprintLoginWithAnOutdatedPasswordIsRefused() throws Exception {
        AppRun.fingerprintDevice();
        AppRun.enableFingerprintLogin(AppRun.startMain(), "danalevi", "Pass1234");
        JsonObject dana = backend.state().customerByUserName("danalevi");
        dana.addProperty("password", "Changed77");
        try {
            MainActivity main = AppRun.startMain();
            main.navigateToScreenDeferred(MainActivity.Screen.LOGIN_PASSWORD);
            assertTrue(AppRun.idleUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null));
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
            java.util.List<String>[] shown = new java.util.List[1];
            assertTrue("no error: " + AppRun.texts(main), AppRun.idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                    && (shown[0] = AppRun.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()))
                    .contains("The user name or password is wrong.")));
            assertTrue(!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().hasCardKey());
        } finally {
            dana.addProperty("password", "Pass1234");
        }
    }
}
