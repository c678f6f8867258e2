package com.elvevo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.design_system.textfield.TextInputField;
import com.elvevo.app.fragments.login_mvp.login_approve_notifications_fragment.LoginApproveNotificationsAndMarketingFragment;
import com.elvevo.app.fragments.login_mvp.login_card_identification_fragment.LoginCardIdentificationFragment;
import com.elvevo.app.fragments.login_mvp.login_create_password_fragment.LoginCreatePasswordFragment;
import com.elvevo.app.fragments.login_mvp.login_finish_fragment.LoginFinishFragment;
import com.elvevo.app.fragments.login_mvp.login_gift_card_fragment.LoginGiftCardFragment;
import com.elvevo.app.fragments.login_mvp.login_identification_select_fragment.LoginIdentificationSelectFragment;
import com.elvevo.app.fragments.login_mvp.login_join_biometric_identification_fragment.LoginJoinBiometricIdentificationFragment;
import com.elvevo.app.fragments.login_mvp.login_otp_fragment.LoginOTPFragment;
import com.elvevo.app.fragments.login_mvp.login_register_fragment.LoginRegisterFragment;
import com.elvevo.app.fragments.login_mvp.login_scanovate_identification_fragment.LoginScanovateIdentificationFragment;
import com.elvevo.app.fragments.login_mvp.login_scanovate_identification_fragment.scanovate_webview.ScanovateWebViewModelFragment;
import com.elvevo.app.fragments.login_mvp.login_start_fragment.LoginStartFragment;
import com.elvevo.app.fragments.login_mvp.login_username_password_frgment.LoginUsernamePasswordFragment;
import com.elvevo.stub.backend.BackendServer;
import com.raltevo.android.vhbuildertools.bindings.CreatePasswordBinding;
import com.raltevo.android.vhbuildertools.bindings.FragmentLoginCardIdentificationBinding;
import com.raltevo.android.vhbuildertools.bindings.FragmentLoginGiftCardBinding;
import com.raltevo.android.vhbuildertools.bindings.FragmentLoginRegisterBinding;
import com.raltevo.android.vhbuildertools.bindings.LoginApproveNotificationsBinding;
import com.raltevo.android.vhbuildertools.bindings.LoginBiometricBinding;
import com.raltevo.android.vhbuildertools.bindings.LoginFinishBinding;
import com.raltevo.android.vhbuildertools.bindings.LoginFormBinding;
import com.raltevo.android.vhbuildertools.bindings.LoginIdentificationSelectBinding;
import com.raltevo.android.vhbuildertools.bindings.LoginOtpBinding;
import com.raltevo.android.vhbuildertools.bindings.LoginStartBinding;
import com.raltevo.android.vhbuildertools.bindings.LoginStartBinding2;
import com.raltevo.android.vhbuildertools.bindings.ScanovateIdentificationBinding;
import com.raltevo.android.vhbuildertools.loginpopup.LoginPopupDialogFragment;
import com.renletix.leumicard.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Issue 24 gaps 1-2 and issue 23 gap 3 against the stand-in: card holders without an app user
 * register through the new login (by card details, by the ID scan page, by a gift card), and the
 * new login shows the server's popup for a locked user.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationJobTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppRun.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void newLoginOff() {
        backend.state().config().addProperty("newLoginEnabled", false);
    }

    /**
     * Maya has cards but no app user: register (659) by ID, phone and e-mail (661), the SMS code
     * (666) opens the identification choice (662), card details (664; an empty CVV first gets the
     * field's message), a user name and password (665), no fingerprint (671 from 672), the
     * notifications approval (671 from 669), the finish screen and her home page; then she logs in
     * with the new user.
     */
    @Test
    public void registersByCardDetailsThenLogsIn() throws Exception {
        MainActivity main = identify("200000008", "054-1112233", "maya@example.com");
        LoginIdentificationSelectBinding select = binding(main, LoginIdentificationSelectFragment.class);
        select.headerLayout.performClick();
        FragmentLoginCardIdentificationBinding card = binding(main, LoginCardIdentificationFragment.class);
        type(card.idNumberField, "4580 2222 3333 4444");
        type(card.date, "05/29");
        press(card.submitButton);
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> AppRun.texts(main).contains("Enter the 3 digits on the back of the card")));
        type(card.cvv, "257");
        press(card.submitButton);
        createUserAndFinish(main, "mayakatz", "Maya2024x");
        assertLoggedInHome(main, "Hello Maya");

        backend.state().config().addProperty("newLoginEnabled", false);
        MainActivity again = AppRun.startMain();
        AppRun.login(again, "mayakatz", "Maya2024x");
        assertLoggedInHome(again, "Hello Maya");
    }

    /**
     * Eitan registers by the ID scan (674): continuing without a document gets the screen's message;
     * the app's web view opens the stand-in's scan page, which, once sent, goes on to the end address
     * that the app catches (675), then he creates his user.
     */
    @Test
    public void registersByIdScan() throws Exception {
        MainActivity main = identify("303030308", "054-2223344", "eitan@example.com");
        LoginIdentificationSelectBinding select = binding(main, LoginIdentificationSelectFragment.class);
        select.footerLayout.performClick();
        ScanovateIdentificationBinding scan = binding(main, LoginScanovateIdentificationFragment.class);
        press(scan.primaryButton);
        AppRun.idleUntil(() -> false);
        assertEquals(View.VISIBLE, scan.selectionError.getVisibility());
        assertTrue(AppRun.texts(scan.selectionError).toString(), AppRun.texts(scan.selectionError).contains("Choose a document to scan"));
        scan.idOption.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.RECORD_AUDIO);
        press(scan.primaryButton);
        WebView web = AppRun.findView(screen(main, ScanovateWebViewModelFragment.class).getView(), WebView.class);
        assertTrue(AppRun.idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null));
        String page = shadowOf(web).getLastLoadedUrl();
        shadowOf(web).getWebViewClient().doUpdateVisitedHistory(web, page, false); // the page has loaded
        String end = sendScanPage(page, "303030308");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request(end));
        shadowOf(web).getWebViewClient().doUpdateVisitedHistory(web, end, false);
        createUserAndFinish(main, "eitanbarak", "Eitan2024x");
        assertLoggedInHome(main, "Hello Eitan");
        assertEquals("eitanbarak", backend.state().customerByIdNumber("303030308").get("userName").getAsString());
    }

    /**
     * Shira has only a gift card: after the SMS code the app asks for the name on it (668); an
     * empty name gets the field's message, her first name (677) ends the registration on the
     * finish screen.
     */
    @Test
    public void registersByGiftCard() throws Exception {
        MainActivity main = identify("404040404", "054-3334455", "shira@example.com");
        FragmentLoginGiftCardBinding gift = binding(main, LoginGiftCardFragment.class);
        press(gift.submitButton);
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> AppRun.texts(main).contains("Enter the name on the card")));
        type(gift.inputField, "Shira");
        press(gift.submitButton);
        LoginFinishFragment finish = (LoginFinishFragment) screen(main, LoginFinishFragment.class);
        assertTrue(AppRun.texts(finish.getView()).toString(), AppRun.texts(finish.getView()).contains("Hello Shira"));
        assertTrue(backend.state().customerByIdNumber("404040404").get("appUser").getAsBoolean());
        press(((LoginFinishBinding) DataBindingUtil.getBinding(finish.getView())).actionButton);
        assertTrue(AppRun.idleUntil(() -> main.getCurrentScreen() == MainActivity.Screen.HOME_PAGE
                && AppRun.findFragment(main.getSupportFragmentManager(), LoginFinishFragment.class) == null));
    }

    /**
     * Issue 23 gap 3: the new login's user name and password (661); two wrong passwords get the
     * answer's message under the button, the third locks the user and the server explains it in its
     * popup (LoginPopupDialogFragment).
     */
    @Test
    public void lockedUserGetsTheServersPopup() throws Exception {
        backend.state().config().addProperty("newLoginEnabled", true);
        MainActivity main = AppRun.startMain();
        startLogin(main).linkButton.performClick();
        LoginFormBinding form = binding(main, LoginUsernamePasswordFragment.class);
        AppRun.findView(form.codeField, EditText.class).setText("yonicohen");
        AppRun.findView(form.rememberCheckBox, android.widget.CheckBox.class).performClick();
        for (int i = 0; i < 3; i++) {
            AppRun.findView(form.passwordField, EditText.class).setText("Wrong" + i + "pass");
            press(form.submitButton);
            if (i < 2) {
                assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> AppRun.texts(main).contains("The details do not match our records.")));
            }
        }
        LoginPopupDialogFragment popup = (LoginPopupDialogFragment) screen(main, LoginPopupDialogFragment.class);
        assertTrue(AppRun.texts(popup.getView()).toString(), AppRun.texts(popup.getView()).contains("Your user is locked"));
    }

    /** The home page (the finish screen closed) greets the logged-in customer. */
    private static void assertLoggedInHome(MainActivity main, String greeting) throws Exception {
        assertTrue(main.getCurrentScreen() + " " + AppRun.texts(main), AppRun.idleUntil(() -> main.getCurrentScreen() == MainActivity.Screen.HOME_PAGE
                && AppRun.findFragment(main.getSupportFragmentManager(), LoginFinishFragment.class) == null
                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().hasCardKey() && AppRun.texts(main).contains(greeting)));
    }

    /** The new login's start (its home page section, then the start screen). */
    private static LoginStartBinding2 startLogin(MainActivity main) throws Exception {
        android.view.ViewGroup home = AppRun.findView(main.getWindow().getDecorView(), com.raltevo.android.vhbuildertools.O8.m.class);
        press(((LoginStartBinding) DataBindingUtil.getBinding(home.getChildAt(0))).primaryButton);
        return binding(main, LoginStartFragment.class);
    }

    /**
     * Starts the app with the new login, registers (659) by ID, phone and e-mail (661) and types the
     * SMS code (666): the screen that the answer opens comes next.
     */
    private static MainActivity identify(String id, String phone, String email) throws Exception {
        backend.state().config().addProperty("newLoginEnabled", true);
        MainActivity main = AppRun.startMain();
        press(startLogin(main).primaryButton);
        FragmentLoginRegisterBinding form = binding(main, LoginRegisterFragment.class);
        type(form.textInputField, id);
        type(form.textInputField3, phone);
        type(form.textInputField2, email);
        AppRun.findView(form.checkBoxView, android.widget.CheckBox.class).performClick();
        press(form.primaryButton);
        LoginOtpBinding otp = binding(main, LoginOTPFragment.class);
        AppRun.findView(otp.otpView, EditText.class).setText(backend.state().pendingOtpFor(id));
        press(otp.submitButton);
        return main;
    }

    /** The user name and password (665), no fingerprint (671), notifications on (671), the finish screen, home. */
    private static void createUserAndFinish(MainActivity main, String user, String password) throws Exception {
        CreatePasswordBinding create = binding(main, LoginCreatePasswordFragment.class);
        type(create.hintField, user);
        type(create.confirmPasswordField, password);
        type(create.passwordField, password);
        press(create.submitButton);
        ((LoginBiometricBinding) binding(main, LoginJoinBiometricIdentificationFragment.class)).cancelLink.performClick();
        LoginApproveNotificationsBinding approve = binding(main, LoginApproveNotificationsAndMarketingFragment.class);
        press(approve.submitButton);
        press(((LoginFinishBinding) binding(main, LoginFinishFragment.class)).actionButton);
    }

    /**
     * Does what the phone's browser does with the scan page: reads it, sends its form with the ID
     * number on the document and returns the address that the page sends it on to.
     */
    private static String sendScanPage(String page, String idNumber) throws Exception {
        HttpURLConnection get = (HttpURLConnection) new URL(page).openConnection();
        String html;
        try (InputStream in = get.getInputStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        java.util.regex.Matcher action = java.util.regex.Pattern.compile("action=\"([^\"]+)\"").matcher(html);
        assertTrue(html, action.find());
        HttpURLConnection post = (HttpURLConnection) new URL(new URL(page), action.group(1)).openConnection();
        post.setInstanceFollowRedirects(false);
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(("idNumber=" + idNumber).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(302, post.getResponseCode());
        return post.getHeaderField("Location");
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return true; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        };
    }

    private static void type(TextInputField field, String text) {
        AppRun.findView(field, EditText.class).setText(text);
    }

    /** The screen of the given type, once the app has opened it. */
    private static Fragment screen(MainActivity main, Class<? extends Fragment> type) throws Exception {
        Fragment[] f = new Fragment[1];
        assertTrue(type.getSimpleName() + " not opened: " + main.getCurrentScreen() + " " + AppRun.texts(main), AppRun.idleUntil(() ->
                (f[0] = AppRun.findFragment(main.getSupportFragmentManager(), type)) != null && f[0].getView() != null));
        return f[0];
    }

    @SuppressWarnings("unchecked")
    private static <B extends ViewDataBinding> B binding(MainActivity main, Class<? extends Fragment> type) throws Exception {
        return (B) DataBindingUtil.getBinding(screen(main, type).getView());
    }

    /** Presses a design-system button (its click listener sits on the inner button). */
    private static void press(View primaryButton) {
        primaryButton.findViewById(R.id.primary_button_layout_button).performClick();
    }
}
