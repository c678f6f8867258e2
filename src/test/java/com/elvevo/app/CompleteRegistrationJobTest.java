package com.elvevo.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.login.alert_setting.AlertSettingFragment;
import com.elvevo.app.fragments.login.complete_register_validation_code.CompleteRegisterValidationCodeFragment;
import com.elvevo.app.fragments.login.register_terms_of_use.RegisterTermsOfUseFragment;
import com.elvevo.app.views.CustomCheckBox;
import com.elvevo.app.views.input_fields.InputField;
import com.elvevo.stub.backend.BackendServer;
import com.renletix.leumicard.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The complete registration: Oren's user has not
 * completed its app registration. On a fingerprint device, changing his e-mail (433) is answered with
 * the action code that offers fingerprint login to complete it; its "Not now" sends 338, whose SMS code
 * (a wrong one first gets the app's message) goes through 345. Its CompletePages open the alert
 * settings (584), which go on (372) to the terms; agreeing (330) completes the registration on the home
 * page, and the notification settings (375) then show the choice.
 */
@RunWith(RobolectricTestRunner.class)
public class CompleteRegistrationJobTest {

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
    public void notNowCompletesTheRegistrationThroughTheAlertSettings() throws Exception {
        AppRun.fingerprintDevice();
        MainActivity main = AppRun.startMain();
        AppRun.submitLogin(main, "orenlavi", "Oren2024");
        // the login's own fingerprint offer, without "Not now": going on without fingerprint login
        AppRun.click(main, R.id.touch_id_add_agree_button);
        assertTrue(AppRun.idleUntil(() -> main.getCurrentScreen() == MainActivity.Screen.HOME_PAGE && AppRun.texts(main).contains("Hello Oren")));

        main.dispatchPushAction(81, null, null);
        AppRun.click(main, R.id.profile_user_details_change_email_view);
        assertTrue(AppRun.idleUntil(() -> main.findViewById(R.id.update_email_approved_inputfield) != null));
        ((InputField) main.findViewById(R.id.update_email_approved_inputfield)).getEditText().setText("oren.lavi@example.com");
        AppRun.click(main, R.id.update_email_approved_continue_button);
        AppRun.click(main, R.id.touch_id_add_cancel_button);

        View code = AppRun.screen(main, CompleteRegisterValidationCodeFragment.class).getView();
        assertTrue(AppRun.texts(code).toString(), AppRun.texts(code).contains("\u200E***004"));
        String sent = backend.state().pendingOtpFor("orenlavi");
        InputField field = code.findViewById(R.id.complete_register_validation_code_inputfield);
        field.getEditText().setText(sent.equals("1234") ? "4321" : "1234");
        AppRun.tap(code.findViewById(R.id.complete_register_validation_code_continue_button));
        assertTrue(AppRun.idleUntil(() -> "The code is wrong.".equals(ShadowToast.getTextOfLatestToast())));
        field.getEditText().setText(sent);
        AppRun.tap(code.findViewById(R.id.complete_register_validation_code_continue_button));

        // the alert settings: the news row as 584 tells; notifications turned on
        View alerts = AppRun.screen(main, AlertSettingFragment.class).getView();
        assertTrue(AppRun.idleUntil(() -> alerts.findViewById(R.id.alert_setting_toggle_button_news).isShown()));
        AppRun.tap(alerts.findViewById(R.id.alert_setting_toggle_button_push));
        AppRun.tap(alerts.findViewById(R.id.alert_setting_continue_btn));
        View terms = AppRun.screen(main, RegisterTermsOfUseFragment.class).getView();
        assertTrue(AppRun.texts(terms).toString(), AppRun.texts(terms).toString().contains("The terms of the app's digital services"));
        AppRun.tap(terms.findViewById(R.id.register_term_of_use_agree_button));

        com.raltevo.android.vhbuildertools.popups.GenericSuccessPopup popup = AppRun.screen(main, com.raltevo.android.vhbuildertools.popups.GenericSuccessPopup.class);
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(popup.getView()).contains(main.getString(R.string.popup_success_register_text))
                && main.getCurrentScreen() == MainActivity.Screen.HOME_PAGE));
        assertFalse(backend.state().customerByUserName("orenlavi").has("incompleteRegistration"));

        main.navigateTo(MainActivity.Screen.PROFILE_MAIN, new android.os.Bundle());
        AppRun.click(main, R.id.profile_main_layout_notifications);
        View settings = AppRun.screen(main, com.elvevo.app.fragments.profile_p2.notification_general.NotificationGeneralFragment2.class).getView();
        assertTrue(((CustomCheckBox) settings.findViewById(R.id.notification_general_custom_checkbox_push)).isChecked());
    }
}
