/*
 * Drives the logged-in app through its profile settings under Robolectric and checks both the
 * screens and the customer records kept by one backend that every test in the class shares. Each
 * test starts a fresh MainActivity and logs in. It then reaches its screen by a push action, a
 * navigation call or a home-page popup, fills fields and taps. It polls with AppRun.idleUntil
 * until the expected view, text or stored value appears. Backend state lasts across tests, so the
 * campaign test removes its config entry in finally. The password test leaves yonicohen's password
 * changed, and no other test here logs that user in.
 */
package com.elvevo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.views.input_fields.InputField;
import com.elvevo.stub.backend.BackendServer;
import com.renletix.leumicard.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Profile settings from the app's start, logged in: the password change, marketing-mail and WhatsApp consent. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsJobTest {

    /**
     * Static, so one server outlives every test, and a record changed by one test is what the next
     * test reads.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once before any test, so every startMain and login in the class reaches this
        // same server.
        backend = AppRun.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        // Stops the server after the last test; nothing shown resets customer records between
        // tests.
        backend.stop();
    }

    /**
     * Sets text on the EditText inside the InputField wrapper. The view must already be on screen,
     * which is why callers first wait for the finish button. The id must name an InputField, or
     * the cast fails.
     */
    private static void type(MainActivity main, int inputFieldId, String text) {
        ((InputField) main.findViewById(inputFieldId)).getEditText().setText(text);
    }

    /** yoni's personal details (the app's action 81), its password change: afterwards the new password logs in and the old one does not. */
    @Test
    public void changePasswordThenOnlyTheNewOneLogsIn() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "yonicohen", "Secret99");
        main.dispatchPushAction(81, null, null);
        // The failure message is the screen's texts, which shows where navigation stopped if the
        // details screen never appears.
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> main.findViewById(R.id.profile_user_details_password_change) != null));
        AppRun.tap(main.findViewById(R.id.profile_user_details_password_change));
        assertTrue(AppRun.idleUntil(() -> main.findViewById(R.id.password_change_finish_button) != null));
        type(main, R.id.password_change_old_password, "Secret99");
        type(main, R.id.password_change_instructed, "Fresh2468");
        type(main, R.id.password_change_instructed_validation, "Fresh2468");
        AppRun.tap(main.findViewById(R.id.password_change_finish_button));
        // Checks the stored record rather than the screen, and polls because the change request
        // completes asynchronously.
        assertTrue(AppRun.idleUntil(() -> "Fresh2468".equals(backend.state().customerByUserName("yonicohen").get("password").getAsString())));

        // A new activity goes through login again. submitLogin is used here instead of login
        // because this attempt is meant to fail.
        MainActivity again = AppRun.startMain();
        AppRun.submitLogin(again, "yonicohen", "Secret99");
        // Until a FailPopup exists, popupTexts passes null on, so the condition simply keeps
        // polling.
        assertTrue(AppRun.idleUntil(() -> popupTexts(again).contains("The user name or password is wrong.")));
        // A third start proves the new password is accepted where the old one was refused.
        MainActivity third = AppRun.startMain();
        AppRun.login(third, "yonicohen", "Fresh2468");
        // the carousel shows yoni's first card
        assertTrue(AppRun.texts(third).toString(), AppRun.idleUntil(() -> AppRun.texts(third).stream().anyMatch(t -> t.endsWith(" 7777"))));
    }

    /** A wrong current password: the screen shows the answer's message and the password stays. */
    @Test
    public void wrongCurrentPasswordIsRefused() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        main.dispatchPushAction(81, null, null);
        assertTrue(AppRun.idleUntil(() -> main.findViewById(R.id.profile_user_details_password_change) != null));
        AppRun.tap(main.findViewById(R.id.profile_user_details_password_change));
        assertTrue(AppRun.idleUntil(() -> main.findViewById(R.id.password_change_finish_button) != null));
        type(main, R.id.password_change_old_password, "Wrong1234");
        type(main, R.id.password_change_instructed, "Fresh2468");
        type(main, R.id.password_change_instructed_validation, "Fresh2468");
        AppRun.tap(main.findViewById(R.id.password_change_finish_button));
        assertTrue(AppRun.idleUntil(() -> "The current password is wrong.".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        // Read once without polling, because the toast already shows that the answer came back.
        assertEquals("Pass1234", backend.state().customerByUserName("danalevi").get("password").getAsString());
    }

    /**
     * With a mailing campaign on (config), the next start on dana's device (known from her login) carries the
     * consent screen (300's CCMMScreen), which the home page opens; approving with an address sends it (569)
     * and the finish screen shows the answer.
     */
    @Test
    public void marketingMailConsentAtTheNextStart() throws Exception {
        // The activity is thrown away. Only the login has to happen before the campaign is put
        // into the shared config.
        AppRun.login(AppRun.startMain(), "danalevi", "Pass1234");
        com.google.gson.JsonObject campaign = new com.google.gson.JsonObject();
        campaign.addProperty("title", "Join our mailing");
        campaign.addProperty("text", "News and offers by e-mail");
        campaign.addProperty("maxShows", 3);
        campaign.addProperty("approve", "Yes, send me mail");
        campaign.addProperty("decline", "No thanks");
        // Config is shared by the whole class, so the entry is removed in finally, whether or not
        // the assertions below pass.
        backend.state().config().add("mailingCampaign", campaign);
        try {
            MainActivity main = AppRun.startMain();
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100)); // the home page opens it after 1 s
            Class<com.elvevo.app.fragments.mailing.AcceptMarketingMailing> type = com.elvevo.app.fragments.mailing.AcceptMarketingMailing.class;
            // Waits for both the fragment and its title, because the fragment can exist before its
            // texts are bound.
            assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), type) != null
                    && AppRun.texts(main).contains("Join our mailing")));
            // The fragment's data binding gives direct access to its e-mail input, without
            // searching the view tree.
            com.raltevo.android.vhbuildertools.bindings.AcceptMarketingMailingFragmentBinding screen = androidx.databinding.DataBindingUtil
                    .getBinding(AppRun.findFragment(main.getSupportFragmentManager(), type).getView());
            screen.messageInput.setText("dana.news@example.com");
            AppRun.clickText(main, "Yes, send me mail", 0);
            assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> AppRun.texts(main).contains("You have joined our mailing")));
            com.google.gson.JsonObject dana = backend.state().customerByUserName("danalevi");
            // Both stored fields are checked after the finish text shows, so the answer has
            // already been applied.
            assertTrue(dana.get("marketingMail").getAsBoolean());
            assertEquals("dana.news@example.com", dana.get("email").getAsString());
        } finally {
            backend.state().config().remove("mailingCampaign");
        }
    }

    /** Partner services from the profile page: WhatsApp's Join opens its consent screen (645); its first choice sends 646 (service and marketing). */
    @Test
    public void whatsAppConsentFromPartnerServices() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        // Navigates straight to the profile page with an empty Bundle instead of going through the
        // bottom bar.
        main.navigateTo(MainActivity.Screen.PROFILE_MAIN, new android.os.Bundle());
        assertTrue(AppRun.idleUntil(() -> main.findViewById(R.id.profile_external_services) != null));
        AppRun.tap(main.findViewById(R.id.profile_external_services));
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> AppRun.texts(main).contains("Get your updates on WhatsApp")));
        AppRun.clickText(main, "Join", 0);
        Class<com.elvevo.app.fragments.whatsapp_agreement.WhatsappAgreementFragment> type = com.elvevo.app.fragments.whatsapp_agreement.WhatsappAgreementFragment.class;
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), type) != null
                && AppRun.texts(main).contains("Service and marketing messages")));
        com.raltevo.android.vhbuildertools.bindings.FragmentWhatsappAgreementBinding screen = androidx.databinding.DataBindingUtil
                .getBinding(AppRun.findFragment(main.getSupportFragmentManager(), type).getView());
        AppRun.tap(screen.titleText); // the view the screen listens on for its first button

        com.google.gson.JsonObject dana = backend.state().customerByUserName("danalevi");
        // Polls on the field's presence. The following line then reads both flags at once, because
        // one request sets them together.
        assertTrue(AppRun.idleUntil(() -> dana.has("whatsAppMarketing")));
        assertTrue(dana.get("whatsAppMarketing").getAsBoolean() && dana.get("whatsAppOperative").getAsBoolean());
        // The saved message may show either in the activity's own views or in a dialog window, so
        // the condition accepts either place.
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> AppRun.texts(main).contains("Your WhatsApp choice was saved")
                || org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && AppRun.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .getWindow().getDecorView()).contains("Your WhatsApp choice was saved")));
    }

    private static java.util.List<String> popupTexts(MainActivity main) {
        // Null when no FailPopup is attached, for example before the login answer arrives.
        Fragment popup = AppRun.findFragment(main.getSupportFragmentManager(), com.raltevo.android.vhbuildertools.popups.FailPopup.class);
        return AppRun.texts(popup == null ? null : popup.getView());
    }
}
