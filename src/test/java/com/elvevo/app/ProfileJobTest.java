/*
 * Robolectric tests that start MainActivity for each case, log a user in and drive the profile
 * screens against one BackendServer shared by the class, checking both the screens' texts and the
 * JSON state the server keeps. Each test reads the server's customer records after a tap to see
 * that the app's request arrived. The fromProfile helper opens the profile page and one of its
 * items, while click and clickDelete work inside popups. The deleting cases leave their user
 * without a user name, so each of them logs in with its own user.
 */
package com.elvevo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.models.app.SsoObject;
import com.elvevo.app.views.CustomCheckBox;
import com.elvevo.stub.backend.BackendServer;
import com.renletix.leumicard.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * Profile screens from the app's start against the stand-in: the notification settings (375, 376),
 * changed and shown changed at the next visit; joining digital bills from their splash (push action 322: 631)
 * through the partner services (558, 609, 611, 617), which then offer Manage; the personal details' rows and
 * deleting the user (650), after which its login is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {

    /**
     * Shared by every case of the class, so changes one case makes to a customer stay for the
     * cases that run after it.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once before any case runs, because each case starts its MainActivity against
        // this server.
        backend = AppRun.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        // Stopped only after the last case has run.
        backend.stop();
    }

    /** Clicks the profile page's item with the given id (the page opened first) and gives the screen of the given type. */
    private static View fromProfile(MainActivity main, int item, Class<? extends androidx.fragment.app.Fragment> type) throws Exception {
        // Navigating to the profile page on every call lets a second call build a fresh screen,
        // which reloads its values from the server.
        main.navigateTo(MainActivity.Screen.PROFILE_MAIN, new Bundle());
        // The failure message lists the screen's texts, to show what was visible instead of the
        // item.
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> main.findViewById(item) != null));
        AppRun.tap(main.findViewById(item));
        // AppRun.screen gives the fragment of the given type, and only its view is returned.
        return AppRun.screen(main, type).getView();
    }

    /** Clicks the view under root that shows the text (a button of a popup's own window). */
    private static boolean click(View root, String text) {
        // contentEquals compares characters only, so a styled or spanned text still matches a
        // plain String with the same characters.
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            AppRun.tap(root);
            return true;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                // Depth first, so the first matching TextView in child order is tapped and the
                // search stops there.
                if (click(((android.view.ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        // Reached when no TextView under root shows exactly this text, in which case nothing is
        // tapped.
        return false;
    }

    @Test
    public void notificationSettingsChangedShowChangedAtTheNextVisit() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "mayabar", "Maya2468");
        Class<com.elvevo.app.fragments.profile_p2.notification_general.NotificationGeneralFragment2> type =
                com.elvevo.app.fragments.profile_p2.notification_general.NotificationGeneralFragment2.class;
        View settings = fromProfile(main, R.id.profile_main_layout_notifications, type);
        // Both channels start checked in this user's data, so the push tap below can be seen as a
        // change.
        assertTrue(((CustomCheckBox) settings.findViewById(R.id.notification_general_custom_checkbox_push)).isChecked());
        assertTrue(((CustomCheckBox) settings.findViewById(R.id.notification_general_custom_checkbox_sms)).isChecked());
        // The tap goes to the push row's layout rather than its checkbox, and the wait holds until
        // the server's alerts.push for mayabar turns false.
        AppRun.tap(settings.findViewById(R.id.notification_general_layout_push));
        assertTrue(AppRun.idleUntil(() -> !backend.state().customerByUserName("mayabar").getAsJsonObject("alerts").get("push").getAsBoolean()));

        // A second visit through the profile page, so the unchecked push box here comes from the
        // server and not from the screen tapped above.
        View again = fromProfile(main, R.id.profile_main_layout_notifications, type);
        assertFalse(((CustomCheckBox) again.findViewById(R.id.notification_general_custom_checkbox_push)).isChecked());
        assertTrue(((CustomCheckBox) again.findViewById(R.id.notification_general_custom_checkbox_sms)).isChecked());
    }

    @Test
    public void joinDigitalBillsFromTheirSplash() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "mayabar", "Maya2468");
        SsoObject.ExtraData splash = new SsoObject.ExtraData();
        // The splash is chosen by this id inside the extra data that goes with push action 322.
        splash.setGenericsplashid("1");
        main.dispatchPushAction(322, splash, null);
        View offer = AppRun.screen(main, com.elvevo.app.fragments.splash_retroactive_billing.SplashRetroactiveBilling.class).getView();
        assertTrue(AppRun.texts(offer).toString(), AppRun.texts(offer).contains("Get your bills by e-mail"));
        AppRun.tap(offer.findViewById(R.id.continue_button));
        View services = AppRun.screen(main, com.elvevo.app.fragments.external_services.ExternalServicesFragment.class).getView();
        assertTrue(AppRun.texts(services).toString(), AppRun.idleUntil(() -> AppRun.texts(services).contains("Digital bills")));
        AppRun.clickText(main, "Join", 0);
        View join = AppRun.screen(main, com.elvevo.app.fragments.eco_bill.join.EcoBillJoinFragment.class).getView();
        assertTrue(AppRun.texts(join).toString(), AppRun.texts(join).contains("Family card ending 5555"));
        AppRun.tap(join.findViewById(R.id.join_button));
        View details = AppRun.screen(main, com.elvevo.app.fragments.eco_bill.personal_info.EcoBillPersonalInfoFragment.class).getView();
        assertTrue(AppRun.texts(details).toString(), AppRun.texts(details).containsAll(Arrays.asList("0547778888", "maya@example.com")));
        // The terms toggle is set before the join button is clicked.
        AppRun.check(details.findViewById(R.id.terms_toggle), true);
        AppRun.clickText(main, "Join digital bills", 0);
        // The intent that was started carries the manage address with the customer number
        // appended.
        assertEquals("https://bills.example.com/manage?customer=204060800", AppRun.nextStarted(main).getDataString());
        // Comparing the array's JSON text against "[6]" means exactly one partner service, with id
        // 6, must be stored.
        assertTrue(backend.state().customerByUserName("mayabar").getAsJsonArray("partnerServices").toString().equals("[6]"));

        View after = fromProfile(main, R.id.profile_external_services, com.elvevo.app.fragments.external_services.ExternalServicesFragment.class);
        assertTrue(AppRun.texts(after).toString(), AppRun.idleUntil(() ->
                AppRun.texts(after).containsAll(Arrays.asList("Your bills come by e-mail", "Manage"))));
    }

    @Test
    public void personalDetailsThenTheDeletedUserCannotLogIn() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "eladshaked", "Leave2024");
        main.dispatchPushAction(81, null, null);
        View details = AppRun.screen(main, com.elvevo.app.fragments.profile.profile_user_details.ProfileUserDetailsFragment.class).getView();
        // The phone number is prefixed with U+200E, a left-to-right mark, so the expected text
        // matches the formatted row exactly.
        assertTrue(AppRun.texts(details).toString(), AppRun.texts(details).containsAll(Arrays.asList(
                String.format(main.getString(R.string.profile_user_details_phone_change), "\u200e0509876543"),
                main.getString(R.string.profile_user_details_email_row), main.getString(R.string.profile_user_details_password_row))));
        AppRun.tap(details.findViewById(R.id.profile_user_details_delregdatapanel_view));
        View popup = AppRun.screen(main, com.elvevo.app.fragments.dialogs.ProfileGenericDialog.class).getView();
        assertTrue(AppRun.texts(popup).toString(), AppRun.texts(popup).contains("Keep my user"));
        clickDelete(popup);
        // The user name is now empty, so the customer is looked up by id number instead.
        assertEquals("", backend.state().customerByIdNumber("305070906").get("userName").getAsString());

        MainActivity again = AppRun.startMain();
        // The login is only submitted here, and the wait below looks for the FailPopup with its
        // wrong-credentials text.
        AppRun.submitLogin(again, "eladshaked", "Leave2024");
        assertTrue(AppRun.idleUntil(() -> {
            androidx.fragment.app.Fragment fail = AppRun.findFragment(again.getSupportFragmentManager(), com.raltevo.android.vhbuildertools.popups.FailPopup.class);
            return fail != null && AppRun.texts(fail.getView()).contains("The user name or password is wrong.");
        }));
    }

    /** Clicks the delete-user popup's Delete and waits for 650's answer to be taken in. */
    private static void clickDelete(View popup) throws InterruptedException {
        // after 650 the app clears its data and restarts its process (Runtime.exit), which the host keeps from
        // ending the test run
        SecurityManager host = System.getSecurityManager();
        // Every permission check passes except exit, which also lets the finally block put the
        // previous manager back.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                // Runtime.exit becomes a SecurityException that unwinds out of the idling below.
                throw new SecurityException("the app restarts its process");
            }
        });
        try {
            click(popup, "Delete");
            // The condition never holds, so the wait ends only when the exit's exception is thrown
            // or when idleUntil stops waiting.
            AppRun.idleUntil(() -> false);
        } catch (SecurityException restart) {
            // the restart, after the answer was taken in
        } finally {
            // Restored even when no exit came, so later cases run under the host's own manager.
            System.setSecurityManager(host);
        }
    }

    /**
     * The phone turned while the popup for deleting the user shows: its Delete, with the personal details made
     * anew behind it, still deletes the user (650).
     */
    @Test
    public void deleteUserAfterTurn() throws Exception {
        MainActivity main = AppRun.startMain();
        // A different user from the deletion case above, because that case leaves eladshaked with
        // an empty user name on the shared server.
        AppRun.login(main, "liorbenami", "Gifts2026");
        main.dispatchPushAction(81, null, null);
        View details = AppRun.screen(main, com.elvevo.app.fragments.profile.profile_user_details.ProfileUserDetailsFragment.class).getView();
        AppRun.tap(details.findViewById(R.id.profile_user_details_delregdatapanel_view));
        AppRun.screen(main, com.elvevo.app.fragments.dialogs.ProfileGenericDialog.class);

        org.robolectric.android.controller.ActivityController<MainActivity> phone = AppRun.phone(main);
        // recreate turns the phone: the activity is rebuilt, and get then returns the new
        // instance.
        phone.recreate();
        MainActivity turned = phone.get();
        // The popup is looked up in the rebuilt activity's fragments, so Delete is tapped on the
        // restored dialog and not on the old one.
        View popup = AppRun.screen(turned, com.elvevo.app.fragments.dialogs.ProfileGenericDialog.class).getView();
        assertTrue(AppRun.texts(popup).toString(), AppRun.texts(popup).contains("Keep my user"));
        clickDelete(popup);
        assertEquals("", backend.state().customerByIdNumber("318273646").get("userName").getAsString());
    }
}
