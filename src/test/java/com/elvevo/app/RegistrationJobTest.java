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
import com.elvevo.app.fragments.login.pre_paid_preliminary_registration_otp_fragment.PrePaidRegistrationOtpFragment;
import com.elvevo.app.fragments.login.preliminary_registration_fragment.PreliminaryRegistrationFragment;
import com.elvevo.app.fragments.login.register_question.RegisterQuestionFragment;
import com.elvevo.app.fragments.login.register_terms_of_use.RegisterTermsOfUseFragment;
import com.elvevo.app.fragments.login.register_user_details.RegisterUserDetailsFragment;
import com.elvevo.app.fragments.login.register_username_pwd.RegisterUserNamePwdFragment;
import com.elvevo.app.fragments.login.register_validation_code1.RegisterValidationCode1Fragment;
import com.elvevo.app.fragments.login.update_phone_number_approved.UpdatePhoneNumberApprovedFragment;
import com.elvevo.app.fragments.login.update_phone_number_validate.UpdatePhoneNumberValidateFragment;
import com.elvevo.app.fragments.login_mvp.login_approve_notifications_fragment.LoginApproveNotificationsAndMarketingFragment;
import com.elvevo.app.fragments.login_mvp.login_card_identification_fragment.LoginCardIdentificationFragment;
import com.elvevo.app.fragments.login_mvp.login_create_password_fragment.LoginCreatePasswordFragment;
import com.elvevo.app.fragments.login_mvp.login_finish_fragment.LoginFinishFragment;
import com.elvevo.app.fragments.login_mvp.login_gift_card_fragment.LoginGiftCardFragment;
import com.elvevo.app.fragments.login_mvp.login_identification_select_fragment.LoginIdentificationSelectFragment;
import com.elvevo.app.fragments.login_mvp.login_join_biometric_identification_fragment.LoginJoinBiometricIdentificationFragment;
import com.elvevo.app.fragments.login_mvp.login_otp_fragment.LoginOTPFragment;
import com.elvevo.app.fragments.login_mvp.login_quick_info_fragment.LoginQuickInfoFragment;
import com.elvevo.app.fragments.login_mvp.login_register_fragment.LoginRegisterFragment;
import com.elvevo.app.fragments.login_mvp.login_scanovate_identification_fragment.LoginScanovateIdentificationFragment;
import com.elvevo.app.fragments.login_mvp.login_scanovate_identification_fragment.scanovate_webview.ScanovateWebViewModelFragment;
import com.elvevo.app.fragments.login_mvp.login_start_fragment.LoginStartFragment;
import com.elvevo.app.fragments.login_mvp.login_username_password_frgment.LoginUsernamePasswordFragment;
import com.elvevo.app.views.input_fields.InputField;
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
import com.raltevo.android.vhbuildertools.bindings.LoginQuickInfoFragmentBinding;
import com.raltevo.android.vhbuildertools.bindings.LoginStartBinding;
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
 * Against the stand-in: card holders without an app user
 * register through the new login (by card details, by the ID scan page, by a gift card), the
 * preliminary registration (a pre-paid holder) and the legacy wizard; the
 * mobile number changes; the new login shows the server's popup for a locked user.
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
        AppRun.dropPendingAnswers();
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
        AppRun.tap(select.headerLayout);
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
        AppRun.tap(select.footerLayout);
        ScanovateIdentificationBinding scan = binding(main, LoginScanovateIdentificationFragment.class);
        press(scan.primaryButton);
        AppRun.idleUntil(() -> false);
        assertEquals(View.VISIBLE, scan.selectionError.getVisibility());
        assertTrue(AppRun.texts(scan.selectionError).toString(), AppRun.texts(scan.selectionError).contains("Choose a document to scan"));
        AppRun.tap(scan.idOption);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.RECORD_AUDIO);
        press(scan.primaryButton);
        WebView web = AppRun.findView(AppRun.screen(main, ScanovateWebViewModelFragment.class).getView(), WebView.class);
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
     * finish screen and her home page, logged in (677's DO305, as the card route's 665); later she
     * logs in by her ID, phone and SMS code (666; the route chooses no password), quick info (671).
     */
    @Test
    public void registersByGiftCard() throws Exception {
        MainActivity main = identify("404040404", "054-3334455", "shira@example.com");
        FragmentLoginGiftCardBinding gift = binding(main, LoginGiftCardFragment.class);
        press(gift.submitButton);
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> AppRun.texts(main).contains("Enter the name on the card")));
        type(gift.inputField, "Shira");
        press(gift.submitButton);
        LoginFinishFragment finish = (LoginFinishFragment) AppRun.screen(main, LoginFinishFragment.class);
        assertTrue(AppRun.texts(finish.getView()).toString(), AppRun.texts(finish.getView()).contains("Hello Shira"));
        assertTrue(backend.state().customerByIdNumber("404040404").get("appUser").getAsBoolean());
        press(((LoginFinishBinding) DataBindingUtil.getBinding(finish.getView())).actionButton);
        assertLoggedInHome(main, "Hello Shira");

        MainActivity again = identify("404040404", "054-3334455", "shira@example.com");
        press(((LoginQuickInfoFragmentBinding) binding(again, LoginQuickInfoFragment.class)).primaryButton);
        press(((LoginFinishBinding) binding(again, LoginFinishFragment.class)).actionButton);
        assertLoggedInHome(again, "Hello Shira");
    }

    /**
     * The new login's user name and password (661); two wrong passwords get the
     * answer's message under the button, the third locks the user and the server explains it in its
     * popup (LoginPopupDialogFragment).
     */
    @Test
    public void lockedUserGetsTheServersPopup() throws Exception {
        backend.state().config().addProperty("newLoginEnabled", true);
        MainActivity main = AppRun.startMain();
        AppRun.tap(startLogin(main).linkButton);
        LoginFormBinding form = binding(main, LoginUsernamePasswordFragment.class);
        AppRun.findView(form.codeField, EditText.class).setText("yonicohen");
        AppRun.tap(AppRun.findView(form.rememberCheckBox, android.widget.CheckBox.class));
        for (int i = 0; i < 3; i++) {
            AppRun.findView(form.passwordField, EditText.class).setText("Wrong" + i + "pass");
            press(form.submitButton);
            if (i < 2) {
                assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> AppRun.texts(main).contains("The details do not match our records.")));
            }
        }
        LoginPopupDialogFragment popup = (LoginPopupDialogFragment) AppRun.screen(main, LoginPopupDialogFragment.class);
        assertTrue(AppRun.texts(popup.getView()).toString(), AppRun.texts(popup.getView()).contains("Your user is locked"));
    }

    /**
     * Tal has a pre-paid card: the preliminary registration (507) sends her a code (553), then the
     * wizard's user, security questions and terms (329, 372, 330); she logs in with the new user.
     */
    @Test
    public void preliminaryRegistrationOfAPrePaidHolder() throws Exception {
        backend.state().config().addProperty("newLoginEnabled", true);
        MainActivity main = AppRun.startMain();
        press(homeSection(main).primaryButton);
        View form = AppRun.screen(main, PreliminaryRegistrationFragment.class).getView();
        input(form, R.id.fast_register_user_details_id, "606060606");
        input(form, R.id.fast_register_user_details_phone, "0545556677");
        AppRun.tap(form.findViewById(R.id.fast_register_btn));
        View code = AppRun.screen(main, PrePaidRegistrationOtpFragment.class).getView();
        AppRun.tap(code.findViewById(R.id.fast_register_otp_btn));
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> AppRun.texts(main).contains(main.getString(R.string.register_validation_code1_error))));
        input(code, R.id.fast_register_otp_user_details_id, backend.state().pendingOtpFor("606060606"));
        AppRun.tap(code.findViewById(R.id.fast_register_otp_btn));
        userQuestionsAndTerms(main, "talsasson", "Tal2024pass");
        backend.state().config().addProperty("newLoginEnabled", false);
        MainActivity again = AppRun.startMain();
        AppRun.login(again, "talsasson", "Tal2024pass");
    }

    /**
     * The legacy wizard from the login screen's new-user link: ID, e-mail and card (327), the SMS code
     * (328; an empty code first gets the screen's message), the user, security questions and terms
     * (329, 372, 330); then Avi logs in with the new user.
     */
    @Test
    public void legacyRegistrationWizard() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.tap(AppRun.submitLogin(main, "", "").getView().findViewById(R.id.login_username_password_link_link_new_user));
        View details = AppRun.screen(main, RegisterUserDetailsFragment.class).getView();
        input(details, R.id.register_user_details_id, "505050500");
        input(details, R.id.register_user_details_email, "avi@example.com");
        ((EditText) details.findViewById(R.id.credit_card_element_one_credit_card_no)).setText("4580777788889999");
        ((EditText) details.findViewById(R.id.credit_card_element_two_date)).setText("08/29");
        ((EditText) details.findViewById(R.id.credit_card_elemet_two_cvv)).setText("174");
        AppRun.tap(details.findViewById(R.id.register_user_details_continue_button));
        View code = AppRun.screen(main, RegisterValidationCode1Fragment.class).getView();
        AppRun.tap(code.findViewById(R.id.register_validation_code1_continue_button));
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> AppRun.texts(main).contains(main.getString(R.string.register_validation_code1_error))));
        input(code, R.id.register_validation_code1_inputfield, backend.state().pendingOtpFor("505050500"));
        AppRun.tap(code.findViewById(R.id.register_validation_code1_continue_button));
        userQuestionsAndTerms(main, "avimizrahi", "Avi2024pass");
        AppRun.login(AppRun.startMain(), "avimizrahi", "Avi2024pass");
    }

    /**
     * Updating the mobile number from the personal details: the change (423) is confirmed with a
     * card (424; an empty CVV first gets the screen's message), then the new number (422), which
     * the next answers carry.
     */
    @Test
    public void updatesTheMobileNumber() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        main.dispatchPushAction(81, null, null);
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> main.findViewById(R.id.profile_user_details_phone_number_change) != null));
        AppRun.tap(main.findViewById(R.id.profile_user_details_phone_number_change));
        View card = AppRun.screen(main, UpdatePhoneNumberValidateFragment.class).getView();
        ((EditText) card.findViewById(R.id.credit_card_element_two_date)).setText("09/28");
        AppRun.tap(card.findViewById(R.id.update_phone_number_validation_continue_btn));
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> AppRun.texts(main).contains(main.getString(R.string.recover_user_details_credit_card_cvv_error))));
        ((EditText) card.findViewById(R.id.credit_card_elemet_two_cvv)).setText("123");
        AppRun.tap(card.findViewById(R.id.update_phone_number_validation_continue_btn));
        View phone = AppRun.screen(main, UpdatePhoneNumberApprovedFragment.class).getView();
        input(phone, R.id.update_phone_number_approved_inputfield, "0509876543");
        AppRun.tap(phone.findViewById(R.id.update_phone_number_approved_continue_button));
        View done = AppRun.screen(main, com.raltevo.android.vhbuildertools.popups.SuccessWithApprovalDialog.class).getView();
        assertTrue(AppRun.texts(done).toString(), AppRun.texts(done).contains(main.getString(R.string.update_phone_number_approved_success_msg)));
        assertEquals("0509876543", backend.state().customerByUserName("danalevi").get("phone").getAsString());
    }

    /** The wizard's user name and password (329), two security questions and their answers, the terms (372, 330): the home page's success popup. */
    private static void userQuestionsAndTerms(MainActivity main, String user, String password) throws Exception {
        View pwd = AppRun.screen(main, RegisterUserNamePwdFragment.class).getView();
        input(pwd, R.id.register_user_name_pwd_user_name_inputfield, user);
        input(pwd, R.id.register_user_name_pwd_password_field_instructed, password);
        input(pwd, R.id.register_user_name_pwd_password_field_not_instructed, password);
        AppRun.tap(pwd.findViewById(R.id.register_user_name_pwd_continue_button));
        AppRun.screen(main, RegisterQuestionFragment.class);
        chooseQuestion(main, R.id.register_question_question_field_one, 0);
        chooseQuestion(main, R.id.register_question_question_field_two, 1);
        View questions = AppRun.screen(main, RegisterQuestionFragment.class).getView();
        input(questions, R.id.register_question_answer_field_one, "Rex");
        input(questions, R.id.register_question_answer_field_two, "Haifa");
        AppRun.tap(questions.findViewById(R.id.register_question_continue_button));
        AppRun.tap(AppRun.screen(main, RegisterTermsOfUseFragment.class).getView().findViewById(R.id.register_term_of_use_agree_button));
        successPopup(main, main.getString(R.string.popup_success_register_text));
    }

    private static void chooseQuestion(MainActivity main, int row, int position) throws Exception {
        AppRun.tap(main.findViewById(row).findViewById(R.id.input_field_question_main_layout));
        assertTrue(AppRun.idleUntil(() -> main.findViewById(R.id.register_question_select_list) != null));
        android.widget.ListView list = main.findViewById(R.id.register_question_select_list);
        AppRun.tapItem(list, position);
        assertTrue(AppRun.idleUntil(() -> main.findViewById(R.id.register_question_select_list) == null
                && main.findViewById(R.id.register_question_continue_button) != null));
    }

    /** The home page shows the success popup with the given text. */
    private static void successPopup(MainActivity main, String text) throws Exception {
        com.raltevo.android.vhbuildertools.popups.GenericSuccessPopup popup =
                (com.raltevo.android.vhbuildertools.popups.GenericSuccessPopup) AppRun.screen(main, com.raltevo.android.vhbuildertools.popups.GenericSuccessPopup.class);
        assertTrue(AppRun.texts(popup.getView()).toString(), AppRun.idleUntil(() -> AppRun.texts(popup.getView()).contains(text)));
        assertEquals(MainActivity.Screen.HOME_PAGE, main.getCurrentScreen());
    }

    private static void input(View screen, int inputFieldId, String text) {
        ((InputField) screen.findViewById(inputFieldId)).getEditText().setText(text);
    }

    /** The home page (the finish screen closed) greets the logged-in customer. */
    private static void assertLoggedInHome(MainActivity main, String greeting) throws Exception {
        boolean home = AppRun.idleUntil(() -> main.getCurrentScreen() == MainActivity.Screen.HOME_PAGE
                && AppRun.findFragment(main.getSupportFragmentManager(), LoginFinishFragment.class) == null
                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().hasCardKey() && AppRun.texts(main).contains(greeting));
        assertTrue(main.getCurrentScreen() + " " + AppRun.texts(main), home);
    }

    /** The home page's section of a user who is not registered (the 2024 registration is on). */
    private static LoginStartBinding homeSection(MainActivity main) {
        android.view.ViewGroup home = AppRun.findView(main.getWindow().getDecorView(), com.raltevo.android.vhbuildertools.O8.m.class);
        return DataBindingUtil.getBinding(home.getChildAt(0));
    }

    /** The new login's start screen, from the home page's section. */
    private static LoginStartBinding startLogin(MainActivity main) throws Exception {
        AppRun.tap(homeSection(main).linkButton);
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
        AppRun.tap(AppRun.findView(form.checkBoxView, android.widget.CheckBox.class));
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
        AppRun.tap(((LoginBiometricBinding) binding(main, LoginJoinBiometricIdentificationFragment.class)).cancelLink);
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

    @SuppressWarnings("unchecked")
    private static <B extends ViewDataBinding> B binding(MainActivity main, Class<? extends Fragment> type) throws Exception {
        return (B) DataBindingUtil.getBinding(AppRun.screen(main, type).getView());
    }

    /** Presses a design-system button (its click listener sits on the inner button). */
    private static void press(View primaryButton) {
        AppRun.tap(primaryButton.findViewById(R.id.primary_button_layout_button));
    }
}
