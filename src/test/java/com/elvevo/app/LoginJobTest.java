package com.elvevo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.login.recover_new_password.RecoverNewPasswordFragment;
import com.elvevo.app.fragments.login.recover_user_details.RecoverUserDetailsFragment;
import com.elvevo.app.fragments.login.recover_validation_code.RecoverValidationCodeFragment;
import com.elvevo.app.fragments.login_mvp.login_finish_fragment.LoginFinishFragment;
import com.elvevo.app.fragments.login_mvp.login_otp_fragment.LoginOTPFragment;
import com.elvevo.app.fragments.login_mvp.login_quick_info_fragment.LoginQuickInfoFragment;
import com.elvevo.app.fragments.login_mvp.login_start_fragment.LoginStartFragment;
import com.elvevo.app.fragments.login_mvp.login_username_password_frgment.LoginUsernamePasswordFragment;
import com.raltevo.android.vhbuildertools.bindings.LoginFinishBinding;
import com.raltevo.android.vhbuildertools.bindings.LoginFormBinding;
import com.raltevo.android.vhbuildertools.bindings.LoginOtpBinding;
import com.raltevo.android.vhbuildertools.bindings.LoginQuickInfoFragmentBinding;
import com.raltevo.android.vhbuildertools.bindings.LoginStartBinding;
import com.elvevo.app.views.input_fields.InputField;
import com.renletix.leumicard.R;
import com.elvevo.stub.backend.BackendServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

/**
 * Against the stand-in: the user name and password login that the guest home page opens (empty field, wrong
 * password, the seeded customer's home page), the new login, and password recovery followed by a login.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the app's session outlives a test: a-c share it, the login last
public class LoginJobTest {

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
    public void c_seededUserLogsInToHomePage() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        // The header greets the customer (497) and the carousel shows the first of her cards (495/496).
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> AppRun.texts(main).contains("Hello Dana")
                && AppRun.texts(main).stream().anyMatch(t -> t.endsWith(" 1234"))));
    }

    @Test
    public void b_wrongPasswordShowsError() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.submitLogin(main, "danalevi", "Wrong999");
        java.util.List<String>[] popup = new java.util.List[1];
        AppRun.idleUntil(() -> (popup[0] = AppRun.texts(popupView(main))).contains("The user name or password is wrong."));
        assertTrue(String.valueOf(popup[0]), popup[0].contains("The user name or password is wrong."));
    }

    @Test
    public void a_emptyPasswordShowsValidation() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.submitLogin(main, "danalevi", "");
        AppRun.idleUntil(() -> false);
        // The screen's own check marks the empty field and sends nothing.
        assertTrue(AppRun.texts(main).toString(), AppRun.texts(main).contains(main.getString(R.string.IputFieldError)));
        assertEquals(null, AppRun.findFragment(main.getSupportFragmentManager(), com.raltevo.android.vhbuildertools.popups.FailPopup.class));
    }

    /** The new login, when the 300 answer switches it on: user name and password (660/661), the SMS code (666), quick info (670/671), the finish screen, home. */
    @Test
    public void d_newLoginReachesHomePage() throws Exception {
        backend.state().config().addProperty("newLoginEnabled", true);
        try {
            MainActivity main = AppRun.startMain();
            android.view.ViewGroup home = AppRun.findView(main.getWindow().getDecorView(), com.raltevo.android.vhbuildertools.O8.m.class);
            AppRun.tap(((LoginStartBinding) DataBindingUtil.getBinding(home.getChildAt(0))).linkButton);
            // the start screen shows the 300 answer's title and its buttons' labels
            LoginStartBinding start = binding(main, LoginStartFragment.class);
            assertTrue(AppRun.texts(start.getRoot()).toString(), AppRun.idleUntil(() -> AppRun.texts(start.getRoot()).containsAll(java.util.Arrays.asList("Welcome", "Join", "Log in"))));
            AppRun.tap(start.linkButton);
            LoginFormBinding form = binding(main, LoginUsernamePasswordFragment.class);
            AppRun.findView(form.codeField, EditText.class).setText("danalevi");
            AppRun.findView(form.passwordField, EditText.class).setText("Pass1234");
            AppRun.tap(AppRun.findView(form.rememberCheckBox, android.widget.CheckBox.class));
            press(form.submitButton);
            LoginOtpBinding otp = binding(main, LoginOTPFragment.class);
            AppRun.findView(otp.otpView, EditText.class).setText(backend.state().pendingOtpFor("danalevi"));
            press(otp.submitButton);
            // the code's answer opens quick info (670); its 671 answer carries the finish screen's data
            press(((LoginQuickInfoFragmentBinding) binding(main, LoginQuickInfoFragment.class)).primaryButton);
            press(((LoginFinishBinding) binding(main, LoginFinishFragment.class)).actionButton);
            assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> AppRun.texts(main).contains("Hello Dana")));
        } finally {
            backend.state().config().addProperty("newLoginEnabled", false);
        }
    }

    /** Password recovery from the login screen's link: ID and card details (331), the SMS code (332), a new password (333), then a login with it. */
    @Test
    public void e_recoverPasswordThenLogIn() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.tap(AppRun.submitLogin(main, "", "").getView().findViewById(R.id.login_username_password_link_forgot_details));
        View details = AppRun.screen(main, RecoverUserDetailsFragment.class).getView();
        type(details, R.id.recover_user_details_id, "123456782");
        ((EditText) details.findViewById(R.id.credit_card_element_one_credit_card_no)).setText("4580123412341234");
        ((EditText) details.findViewById(R.id.credit_card_element_two_date)).setText("09/28");
        ((EditText) details.findViewById(R.id.credit_card_elemet_two_cvv)).setText("123");
        AppRun.tap(details.findViewById(R.id.recover_user_details_continue_button));
        View code = AppRun.screen(main, RecoverValidationCodeFragment.class).getView();
        type(code, R.id.recover_validation_code_input_field, backend.state().pendingOtpFor("danalevi"));
        AppRun.tap(code.findViewById(R.id.recover_validation_code_continue_button));
        View password = AppRun.screen(main, RecoverNewPasswordFragment.class).getView();
        type(password, R.id.recover_new_password_password_instructed_inputfield, "NewPass5678");
        type(password, R.id.recover_new_password_password_not_instructed_inputfield, "NewPass5678");
        AppRun.tap(password.findViewById(R.id.recover_new_password_finish_button));
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(main).contains("Welcome"))); // the guest home page again
        AppRun.login(main, "danalevi", "NewPass5678");
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> AppRun.texts(main).contains("Hello Dana")));
    }

    /**
     * Password recovery by the security questions: ID and card details (331, which carries her two questions), the
     * code screen's "The code did not arrive?" and "Verify with questions", her answers (332 with sendType
     * Question): a wrong one first gets the stand-in's refusal, then the right ones go on to a new password (333),
     * and she logs in with it.
     */
    @Test
    public void f_recoverPasswordByQuestionsThenLogIn() throws Exception {
        MainActivity main = AppRun.startMain();
        View answers = openRecoveryQuestions(main, "123456782", "4580123412341234", "09/28", "123");
        assertTrue(AppRun.texts(answers).toString(), AppRun.texts(answers).containsAll(java.util.Arrays.asList(
                "What was the name of your first pet?", "In which city was your mother born?")));
        type(answers, R.id.recover_answers_answer_1, "Rex");
        type(answers, R.id.recover_answers_answer_2, "Tel Aviv");
        AppRun.tap(answers.findViewById(R.id.recover_answers_continue_button));
        assertTrue(AppRun.idleUntil(() -> "The answers do not match the ones we have. Please try again."
                .equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        assertEquals(null, AppRun.findFragment(main.getSupportFragmentManager(), RecoverNewPasswordFragment.class));
        type(answers, R.id.recover_answers_answer_2, "Haifa");
        AppRun.tap(answers.findViewById(R.id.recover_answers_continue_button));
        View password = AppRun.screen(main, RecoverNewPasswordFragment.class).getView();
        type(password, R.id.recover_new_password_password_instructed_inputfield, "Answers2468");
        type(password, R.id.recover_new_password_password_not_instructed_inputfield, "Answers2468");
        AppRun.tap(password.findViewById(R.id.recover_new_password_finish_button));
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(main).contains("Welcome"))); // the guest home page again
        AppRun.login(main, "danalevi", "Answers2468");
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> AppRun.texts(main).contains("Hello Dana")));
    }

    /**
     * Recovery by the security questions when one asks for a date (yoni: when he finished school, and his first
     * car): the date is picked in the date popup and confirmed by its OK; a wrong year is refused, the right date
     * goes on to a new password (333), and he logs in with it.
     */
    @Test
    public void g_recoverPasswordByDateQuestionThenLogIn() throws Exception {
        MainActivity main = AppRun.startMain();
        View answers = openRecoveryQuestions(main, "987654324", "4580999988887777", "05/29", "135");
        assertTrue(AppRun.texts(answers).toString(), AppRun.texts(answers).containsAll(java.util.Arrays.asList(
                "When did you finish school?", "What was your first car?")));
        type(answers, R.id.recover_answers_answer_2, "Subaru");
        pickDate(main, answers, R.id.recover_answers_date_1, 2002);
        AppRun.tap(answers.findViewById(R.id.recover_answers_continue_button));
        assertTrue(AppRun.idleUntil(() -> "The answers do not match the ones we have. Please try again."
                .equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        pickDate(main, answers, R.id.recover_answers_date_1, 2001);
        AppRun.tap(answers.findViewById(R.id.recover_answers_continue_button));
        View password = AppRun.screen(main, RecoverNewPasswordFragment.class).getView();
        type(password, R.id.recover_new_password_password_instructed_inputfield, "School2001");
        type(password, R.id.recover_new_password_password_not_instructed_inputfield, "School2001");
        AppRun.tap(password.findViewById(R.id.recover_new_password_finish_button));
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(main).contains("Welcome"))); // the guest home page again
        AppRun.login(main, "yonicohen", "School2001");
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> AppRun.texts(main).contains("Hello Yoni")));
    }

    /**
     * Recovery when both security questions ask for a date (galit: when she finished school, and when she started her
     * first job): both dates are picked in the date popup, and the answers go on to a new password (333).
     */
    @Test
    public void h_recoverPasswordByTwoDateQuestions() throws Exception {
        MainActivity main = AppRun.startMain();
        View answers = openRecoveryQuestions(main, "204060801", "4580343478789090", "09/30", "415");
        assertTrue(AppRun.texts(answers).toString(), AppRun.texts(answers).containsAll(java.util.Arrays.asList(
                "When did you finish school?", "When did you start your first job?")));
        pickDate(main, answers, R.id.recover_answers_date_1, 2001);
        pickDate(main, answers, R.id.recover_answers_date_2, 2012);
        AppRun.tap(answers.findViewById(R.id.recover_answers_continue_button));
        AppRun.screen(main, RecoverNewPasswordFragment.class);
    }

    /**
     * From the login's "forgot details" link: ID and card details (331), the code screen's "The code did not
     * arrive?" and "Verify with questions"; returns the answers screen.
     */
    private static View openRecoveryQuestions(MainActivity main, String id, String card, String expiry, String cvv) throws Exception {
        AppRun.tap(AppRun.submitLogin(main, "", "").getView().findViewById(R.id.login_username_password_link_forgot_details));
        View details = AppRun.screen(main, RecoverUserDetailsFragment.class).getView();
        type(details, R.id.recover_user_details_id, id);
        ((EditText) details.findViewById(R.id.credit_card_element_one_credit_card_no)).setText(card);
        ((EditText) details.findViewById(R.id.credit_card_element_two_date)).setText(expiry);
        ((EditText) details.findViewById(R.id.credit_card_elemet_two_cvv)).setText(cvv);
        AppRun.tap(details.findViewById(R.id.recover_user_details_continue_button));
        View code = AppRun.screen(main, RecoverValidationCodeFragment.class).getView();
        AppRun.tap(code.findViewById(R.id.recover_validation_code_choose_code_missing));
        View choices = AppRun.screen(main, com.raltevo.android.vhbuildertools.popups.RecoverIdentificationDetailsDialog.class).getView();
        AppRun.tap(choices.findViewById(R.id.recover_identification_details_dialog_varify_using_quesions_button));
        return AppRun.screen(main, com.elvevo.app.fragments.login.recover_answers.RecoverAnswersFragment.class).getView();
    }

    /** Opens the date popup of the answer's date field, picks 15 June of the year and confirms it with OK: the answer shows the date. */
    private static void pickDate(MainActivity main, View answers, int dateField, int year) throws Exception {
        AppRun.tap(answers.findViewById(dateField).findViewById(R.id.input_field_date_main_text_view));
        View popup = AppRun.screen(main, com.elvevo.app.fragments.dialogs.DatePickerPopup.class).getView();
        ((android.widget.DatePicker) popup.findViewById(R.id.date_picker_dialog_datePicker)).updateDate(year, java.util.Calendar.JUNE, 15);
        AppRun.tap(popup.findViewById(R.id.date_picker_dialog_datePickerOkBtn));
        String shown = String.format(java.util.Locale.ROOT, "15/06/%02d", year % 100);
        assertTrue(AppRun.texts(answers).toString(), AppRun.idleUntil(() -> AppRun.texts(answers).contains(shown)
                && AppRun.findFragment(main.getSupportFragmentManager(), com.elvevo.app.fragments.dialogs.DatePickerPopup.class) == null));
    }

    private static void type(View screen, int inputFieldId, String text) {
        ((InputField) screen.findViewById(inputFieldId)).getEditText().setText(text);
    }

    /** The data binding of the screen of the given type, once the app has opened it. */
    @SuppressWarnings("unchecked")
    private static <B extends ViewDataBinding> B binding(MainActivity main, Class<? extends Fragment> type) throws Exception {
        return (B) DataBindingUtil.getBinding(AppRun.screen(main, type).getView());
    }

    /** Presses a design-system button (its click listener sits on the inner button). */
    private static void press(android.view.View primaryButton) {
        AppRun.tap(primaryButton.findViewById(R.id.primary_button_layout_button));
    }

    private static View popupView(MainActivity main) {
        Fragment popup = AppRun.findFragment(main.getSupportFragmentManager(), com.raltevo.android.vhbuildertools.popups.FailPopup.class);
        return popup == null ? null : popup.getView();
    }
}
