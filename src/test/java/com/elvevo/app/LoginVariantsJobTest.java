/*
 * Runs the login variants under Robolectric, against one backend server shared by all tests in the
 * class. Each test types into the app's input fields and polls with AppRun.idleUntil until
 * screens, popups, toasts or backend state show the expected result. Tests that change a password
 * first confirm the new value in the backend's state, then log in from a fresh MainActivity. The
 * fingerprint test installs PhoneKeyStore, a JCA provider registered as AndroidKeyStore whose
 * generator, cipher and key store share one static map of keys. Adding a finger marks those keys
 * invalid, so the next cipher initialisation fails as it would on a device.
 */
package com.elvevo.app;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.login.login_username_password_id.LoginUsernamePasswordIdFragment;
import com.elvevo.app.fragments.login.pre_paid_recover_fragment.PrePaidRecoverFragment;
import com.elvevo.app.fragments.login.recover_new_password.RecoverNewPasswordFragment;
import com.elvevo.app.fragments.login.recover_validation_code.RecoverValidationCodeFragment;
import com.elvevo.app.views.input_fields.InputField;
import com.elvevo.stub.backend.BackendServer;
import com.elvevo.app.fragments.login.quick_enterance_validation_otp.QuickEntranceValidationOtpFragment;
import com.elvevo.app.fragments.login.quick_entrance_id.QuickEntranceIdFragment;
import com.elvevo.app.fragments.profile.profile_user_details.ProfileUserDetailsFragment;
import com.elvevo.app.views.input_fields.InputFieldNewStyle;
import com.raltevo.android.vhbuildertools.popups.FailPopup;
import com.raltevo.android.vhbuildertools.popups.LoginPasswordPopup;
import com.raltevo.android.vhbuildertools.popups.NewPasswordPopup;
import com.raltevo.android.vhbuildertools.popups.PasswordChangeSuccessPopup;
import com.renletix.leumicard.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowToast;

/**
 * The login variants from the guest home page's login: a customer whose login needs her ID
 * number (305 ShowId), one who must change her password first (305 ChangePass, 335), and a pre-paid
 * customer's password recovery (556).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginVariantsJobTest {

    /**
     * One server for the class, so password changes made by one test stay in its state for the
     * tests that follow.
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

    /** The right password opens the ID screen; a wrong ID there gets the message, the right one logs her in. */
    @Test
    public void loginAsksForTheIdNumber() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.submitLogin(main, "arielmizrahi", "Ariel2024");
        // The ID screen asks again for user name and password along with the ID number, so all
        // three are typed.
        View id = AppRun.screen(main, LoginUsernamePasswordIdFragment.class).getView();
        type(id, R.id.login_user_name_password_id_username, "arielmizrahi");
        type(id, R.id.login_user_name_password_id_password, "Ariel2024");
        type(id, R.id.login_user_name_password_id_password_id, "123456782");
        AppRun.tap(id.findViewById(R.id.login_user_name_password_id_entrance_button));
        // popupTexts reads the failure popup's texts; the wait ends once the popup shows the ID
        // error.
        assertTrue(AppRun.idleUntil(() -> popupTexts(main).contains("The user name, password or ID number is wrong.")));
        ((androidx.fragment.app.DialogFragment) AppRun.findFragment(main.getSupportFragmentManager(), FailPopup.class)).dismiss();

        // All three fields are typed again before the second try, rather than relying on what the
        // failed attempt left in them.
        type(id, R.id.login_user_name_password_id_username, "arielmizrahi");
        type(id, R.id.login_user_name_password_id_password, "Ariel2024");
        type(id, R.id.login_user_name_password_id_password_id, "205647381");
        AppRun.tap(id.findViewById(R.id.login_user_name_password_id_entrance_button));
        // her home page: her card (the header's greeting may still be the last customer's, cached by the process)
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(main).contains("Ariel Mizrahi")));
    }

    /** An ID number typed with a digit too many (past an int) leaves no loading overlay: she corrects it and is logged in. */
    @Test
    public void tooLongIdNumberLeavesTheScreenUsable() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.submitLogin(main, "arielmizrahi", "Ariel2024");
        View id = AppRun.screen(main, LoginUsernamePasswordIdFragment.class).getView();
        type(id, R.id.login_user_name_password_id_username, "arielmizrahi");
        type(id, R.id.login_user_name_password_id_password, "Ariel2024");
        // Eleven digits: 20,564,738,100 is above the int maximum of 2,147,483,647, unlike the
        // nine-digit 205647381 used below.
        type(id, R.id.login_user_name_password_id_password_id, "20564738100");
        AppRun.tap(id.findViewById(R.id.login_user_name_password_id_entrance_button));
        // Only requires the loading indicator to be gone; no particular message is checked.
        assertTrue(AppRun.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag(
                com.raltevo.android.vhbuildertools.Ve.LoadingIndicator.TAG) == null));

        type(id, R.id.login_user_name_password_id_password_id, "205647381");
        AppRun.tap(id.findViewById(R.id.login_user_name_password_id_entrance_button));
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(main).contains("Ariel Mizrahi")));
    }

    /** Her password must be changed: the new-password popup sets it (335), and then it logs her in. */
    @Test
    public void forcedPasswordChangeThenLogin() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.submitLogin(main, "michalbarak", "Expired11");
        View popup = AppRun.screen(main, NewPasswordPopup.class).getView();
        type(popup, R.id.new_password_popup_newPassword, "Renewed22");
        type(popup, R.id.new_password_popup_newPasswordValidation, "Renewed22");
        AppRun.tap(popup.findViewById(R.id.new_password_popup_finish_button));
        // Waits until the backend's stored password becomes the new one before checking for the
        // success popup.
        assertTrue(AppRun.idleUntil(() -> "Renewed22".equals(backend.state().customerByUserName("michalbarak").get("password").getAsString())));
        AppRun.screen(main, PasswordChangeSuccessPopup.class);

        // A fresh MainActivity logs in with the new password, which shows the backend accepts it.
        AppRun.login(AppRun.startMain(), "michalbarak", "Renewed22");
    }

    /**
     * A wrong password tells the app that she is a pre-paid customer: the forgot-details link opens
     * the pre-paid recovery (ID and phone, 556), then the SMS code and a new password, which logs her in.
     */
    @Test
    public void prePaidCustomerRecoversHerPassword() throws Exception {
        MainActivity main = AppRun.startMain();
        // Keeps the login fragment so its forgot-details link can still be tapped after the
        // failure popup is dismissed.
        Fragment login = AppRun.submitLogin(main, "shirapaz", "Forgot000");
        assertTrue(AppRun.idleUntil(() -> popupTexts(main).contains("The user name or password is wrong.")));
        ((androidx.fragment.app.DialogFragment) AppRun.findFragment(main.getSupportFragmentManager(), FailPopup.class)).dismiss();
        AppRun.tap(login.getView().findViewById(R.id.login_username_password_link_forgot_details));
        // The pre-paid recovery form is reached through its data binding, whose fields are set
        // directly.
        com.raltevo.android.vhbuildertools.bindings.PreliminaryRegistrationBinding details = androidx.databinding.DataBindingUtil.getBinding(
                AppRun.screen(main, PrePaidRecoverFragment.class).getView());
        details.idNumberField.getEditText().setText("045719234");
        details.phoneNumberField.getEditText().setText("0541230003");
        AppRun.tap(details.clalRegisterBtn);
        View code = AppRun.screen(main, RecoverValidationCodeFragment.class).getView();
        // Types the backend's pending one-time code for this customer, as an SMS would deliver it.
        type(code, R.id.recover_validation_code_input_field, backend.state().pendingOtpFor("shirapaz"));
        AppRun.tap(code.findViewById(R.id.recover_validation_code_continue_button));
        View password = AppRun.screen(main, RecoverNewPasswordFragment.class).getView();
        type(password, R.id.recover_new_password_password_instructed_inputfield, "Prepaid88");
        type(password, R.id.recover_new_password_password_not_instructed_inputfield, "Prepaid88");
        AppRun.tap(password.findViewById(R.id.recover_new_password_finish_button));
        assertTrue(AppRun.idleUntil(() -> "Prepaid88".equals(backend.state().customerByUserName("shirapaz").get("password").getAsString())));
        AppRun.login(AppRun.startMain(), "shirapaz", "Prepaid88");
    }

    /**
     * Logged in by the quick entrance (ID, SMS code, card digits), the profile's personal
     * details ask for the password (373); a wrong one gets the app's message, the right one logs
     * her in (305) and they open.
     */
    @Test
    public void personalDetailsAskForThePassword() throws Exception {
        // Logs the customer in once first, so that the next MainActivity treats her as a returning
        // customer and the widget asks for her password.
        AppRun.login(AppRun.startMain(), "danalevi", "Pass1234");
        MainActivity main = AppRun.startMain();
        // From the password popup, chooses the quick entrance by ID instead of typing a password.
        AppRun.tap(openWidgetTransactions(main).findViewById(R.id.login_password_popup_fast_entrence_id_button));
        View id = AppRun.screen(main, QuickEntranceIdFragment.class).getView();
        type(id, R.id.quick_entrance_id_input_field, "123456782");
        AppRun.tap(id.findViewById(R.id.quick_entrence_id_continue_button));
        View otp = AppRun.screen(main, QuickEntranceValidationOtpFragment.class).getView();
        ((InputFieldNewStyle) otp.findViewById(R.id.entrance_otp_pass)).getEditText().setText(backend.state().pendingOtpFor("danalevi"));
        AppRun.tap(otp.findViewById(R.id.entrance_otp_last_digits)); // chooses the card digits, as her tap on the field does
        ((InputFieldNewStyle) otp.findViewById(R.id.entrance_otp_last_digits)).getEditText().setText("12341234");
        AppRun.tap(otp.findViewById(R.id.register_user_details_continue_button));
        // Quick entrance ends on this screen; the test waits for it before navigating to the
        // profile.
        assertTrue(AppRun.idleUntil(() -> main.getCurrentScreen() == MainActivity.Screen.PERUT_HIYUVIM_MAIN));

        main.navigateTo(MainActivity.Screen.PROFILE_MAIN, new android.os.Bundle());
        assertTrue(AppRun.idleUntil(() -> main.findViewById(R.id.profile_main_layout_user_info) != null));
        AppRun.tap(main.findViewById(R.id.profile_main_layout_user_info));
        View first = AppRun.screen(main, LoginPasswordPopup.class).getView();
        type(first, R.id.login_password_popup_password, "Wrong999");
        AppRun.tap(first.findViewById(R.id.login_password_popup_continue_btn));
        // A wrong password here is reported by a toast, not by the failure popup.
        assertTrue(AppRun.idleUntil(() -> "The user name or password is wrong.".equals(ShadowToast.getTextOfLatestToast())));

        AppRun.tap(main.findViewById(R.id.profile_main_layout_user_info));
        View[] popup = new View[1];
        // The second tap must open a new popup. Its view is compared with the first one's, so the
        // wait doesn't stop on the old popup if it is still attached.
        assertTrue(AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), LoginPasswordPopup.class) != null
                && (popup[0] = AppRun.findFragment(main.getSupportFragmentManager(), LoginPasswordPopup.class).getView()) != null && popup[0] != first));
        type(popup[0], R.id.login_password_popup_password, "Pass1234");
        AppRun.tap(popup[0].findViewById(R.id.login_password_popup_continue_btn));
        AppRun.screen(main, ProfileUserDetailsFragment.class);
    }

    /**
     * A finger added to the phone invalidates the key of fingerprint login: the next fingerprint
     * login tells the stand-in (679), which turns fingerprint login off for the phone, so the
     * finger no longer logs her in.
     */
    @Test
    public void fingerprintResetTurnsFingerprintLoginOff() throws Exception {
        // Position 1 gives this provider precedence, so AndroidKeyStore lookups made while the
        // test runs resolve to it.
        java.security.Security.insertProviderAt(new PhoneKeyStore(), 1);
        try {
            AppRun.fingerprintDevice();
            AppRun.enableFingerprintLogin(AppRun.startMain(), "danalevi", "Pass1234");
            fingerprintLogin(AppRun.startMain()); // the first fingerprint login makes the key
            // A stored card key in the session shows the first fingerprint login went through
            // before the finger is added.
            assertTrue(AppRun.idleUntil(() -> com.raltevo.android.vhbuildertools.session.AppSession.getInstance().hasCardKey()));
            // Marks every key made so far as invalid, so the next cipher initialised with one of
            // them throws.
            PhoneKeyStore.fingerAdded();

            MainActivity main = AppRun.startMain();
            fingerprintLogin(main);
            // The backend must record fingerprint login as off for this customer and this phone's
            // device id.
            assertTrue(AppRun.idleUntil(() -> !backend.state().biometricOn(backend.state().customerByUserName("danalevi"),
                    com.elvevo.app.utils.DataSecure.getInstance().getOrCreateDeviceId())));
            // The failure text is read from the latest dialog's window, through ShadowDialog.
            assertTrue(AppRun.idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && AppRun.texts(
                    org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("The user name or password is wrong.")));
        } finally {
            // Removes the provider by name, so it no longer serves key lookups once this test is
            // over.
            java.security.Security.removeProvider("AndroidKeyStore");
        }
    }

    /** The login screen (as the app opens it for a known user) asks for the finger, which is given. */
    private static void fingerprintLogin(MainActivity main) throws Exception {
        // Deferred navigation to the password login screen, which raises the biometric prompt.
        main.navigateToScreenDeferred(MainActivity.Screen.LOGIN_PASSWORD);
        assertTrue(AppRun.idleUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null));
        // Completes the prompt's authentication as if the finger matched.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
    }

    /** The widget's transactions (through InterceptorActivity) ask the returning customer for her password: the popup. */
    private static View openWidgetTransactions(MainActivity main) throws Exception {
        AppRun.tapWidget(main);
        return AppRun.screen(main, LoginPasswordPopup.class).getView();
    }

    /**
     * The phone's key store (the AndroidKeyStore provider) as fingerprint login uses it: AES keys
     * under an alias, which a finger added afterwards invalidates (KeyPermanentlyInvalidatedException
     * when a cipher is initialised with one), as on a device.
     */
    public static final class PhoneKeyStore extends java.security.Provider {
        /**
         * Keys by alias, shared by Generator (adds), Store (reads, deletes, lists) and fingerAdded
         * (invalidates). The map is static because the JCA creates a separate instance of each
         * service class.
         */
        static final java.util.Map<String, PhoneKey> keys = new java.util.HashMap<>();

        /**
         * Each put maps a service name to a nested class name. The JCA creates these classes by
         * reflection, which is why they are public static classes with no-argument constructors.
         */
        public PhoneKeyStore() {
            super("AndroidKeyStore", "1.0", "the test phone's key store");
            put("KeyStore.AndroidKeyStore", Store.class.getName());
            put("KeyGenerator.AES", Generator.class.getName());
            put("Cipher.AES/CBC/PKCS7Padding", Aes.class.getName());
        }

        /**
         * Keys are marked invalid rather than removed, so the key store still finds them and the
         * failure comes only when a cipher is initialised.
         */
        static void fingerAdded() {
            for (PhoneKey key : keys.values()) key.valid = false;
        }

        /**
         * Carries no key material: getFormat and getEncoded return null, and only the valid flag
         * matters.
         */
        static final class PhoneKey implements javax.crypto.SecretKey {
            boolean valid = true;
            public String getAlgorithm() { return "AES"; }
            public String getFormat() { return null; }
            public byte[] getEncoded() { return null; }
        }

        public static final class Generator extends javax.crypto.KeyGeneratorSpi {
            /**
             * Alias taken from the KeyGenParameterSpec given at init; the generated key is stored
             * under it.
             */
            private String alias;
            protected void engineInit(java.security.SecureRandom random) { }
            protected void engineInit(java.security.spec.AlgorithmParameterSpec spec, java.security.SecureRandom random) {
                // The cast means any spec other than a KeyGenParameterSpec throws
                // ClassCastException.
                alias = ((android.security.keystore.KeyGenParameterSpec) spec).getKeystoreAlias();
            }
            protected void engineInit(int size, java.security.SecureRandom random) { }
            /**
             * Each call stores a new key under the alias, replacing any earlier key there.
             */
            protected javax.crypto.SecretKey engineGenerateKey() {
                PhoneKey key = new PhoneKey();
                keys.put(alias, key);
                return key;
            }
        }

        /**
         * Identity cipher: bytes pass through unchanged, so data encrypted and decrypted with a
         * valid key round-trips, and only the key check at init matters.
         */
        public static final class Aes extends javax.crypto.CipherSpi {
            protected void engineSetMode(String mode) { }
            protected void engineSetPadding(String padding) { }
            protected int engineGetBlockSize() { return 16; }
            /**
             * No padding is added, so the output is as long as the input.
             */
            protected int engineGetOutputSize(int length) { return length; }
            /**
             * Returns 16 zero bytes as the IV, matching the block size above.
             */
            protected byte[] engineGetIV() { return new byte[16]; }
            protected java.security.AlgorithmParameters engineGetParameters() { return null; }
            /**
             * Throws for any key that isn't a PhoneKey or was invalidated by fingerAdded. Both
             * other init overloads delegate here, so every init path makes this check.
             */
            protected void engineInit(int mode, java.security.Key key, java.security.SecureRandom random) throws java.security.InvalidKeyException {
                if (!(key instanceof PhoneKey) || !((PhoneKey) key).valid) throw new android.security.keystore.KeyPermanentlyInvalidatedException();
            }
            protected void engineInit(int mode, java.security.Key key, java.security.spec.AlgorithmParameterSpec spec, java.security.SecureRandom random) throws java.security.InvalidKeyException {
                engineInit(mode, key, random);
            }
            protected void engineInit(int mode, java.security.Key key, java.security.AlgorithmParameters params, java.security.SecureRandom random) throws java.security.InvalidKeyException {
                engineInit(mode, key, random);
            }
            protected byte[] engineUpdate(byte[] in, int offset, int length) { return java.util.Arrays.copyOfRange(in, offset, offset + length); }
            protected int engineUpdate(byte[] in, int offset, int length, byte[] out, int outOffset) { System.arraycopy(in, offset, out, outOffset, length); return length; }
            /**
             * A null input gives an empty array instead of being copied.
             */
            protected byte[] engineDoFinal(byte[] in, int offset, int length) { return in == null ? new byte[0] : engineUpdate(in, offset, length); }
            protected int engineDoFinal(byte[] in, int offset, int length, byte[] out, int outOffset) { return engineUpdate(in, offset, length, out, outOffset); }
        }

        /**
         * Key store backed by the same map. engineGetKey returns null for an unknown alias, and
         * the set-entry methods do nothing, so keys enter the map only through Generator.
         */
        public static final class Store extends java.security.KeyStoreSpi {
            public java.security.Key engineGetKey(String alias, char[] password) { return keys.get(alias); }
            public java.security.cert.Certificate[] engineGetCertificateChain(String alias) { return null; }
            public java.security.cert.Certificate engineGetCertificate(String alias) { return null; }
            public java.util.Date engineGetCreationDate(String alias) { return null; }
            public void engineSetKeyEntry(String alias, java.security.Key key, char[] password, java.security.cert.Certificate[] chain) { }
            public void engineSetKeyEntry(String alias, byte[] key, java.security.cert.Certificate[] chain) { }
            public void engineSetCertificateEntry(String alias, java.security.cert.Certificate cert) { }
            public void engineDeleteEntry(String alias) { keys.remove(alias); }
            public java.util.Enumeration<String> engineAliases() { return java.util.Collections.enumeration(keys.keySet()); }
            public boolean engineContainsAlias(String alias) { return keys.containsKey(alias); }
            public int engineSize() { return keys.size(); }
            public boolean engineIsKeyEntry(String alias) { return keys.containsKey(alias); }
            public boolean engineIsCertificateEntry(String alias) { return false; }
            public String engineGetCertificateAlias(java.security.cert.Certificate cert) { return null; }
            /**
             * Load and store do nothing: the keys exist only in the static map.
             */
            public void engineStore(java.io.OutputStream out, char[] password) { }
            public void engineLoad(java.io.InputStream in, char[] password) { }
        }
    }

    /**
     * Sets the text of the inner EditText of the InputField found at that id.
     */
    private static void type(View screen, int inputFieldId, String text) {
        ((InputField) screen.findViewById(inputFieldId)).getEditText().setText(text);
    }

    /**
     * Texts of the failure popup's view, or AppRun.texts of null when no such popup is attached.
     */
    private static java.util.List<String> popupTexts(MainActivity main) {
        Fragment popup = AppRun.findFragment(main.getSupportFragmentManager(), FailPopup.class);
        return AppRun.texts(popup == null ? null : popup.getView());
    }
}
