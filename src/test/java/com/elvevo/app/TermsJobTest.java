package com.elvevo.app;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.models.app.PushObject;
import com.elvevo.stub.backend.BackendServer;
import com.renletix.leumicard.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The information pages and terms (372): the profile's About and its pages, the terms push (80). */
@RunWith(RobolectricTestRunner.class)
public class TermsJobTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppRun.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** The texts of the activity and of the dialog in front of it. */
    static boolean shows(MainActivity main, String text) {
        return AppRun.texts(main).contains(text) || ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text);
    }

    static void push(MainActivity main, int action, String extraData) {
        main.sendBroadcast(new Intent("broadcast_action_click_push_main_new").setPackage(main.getPackageName())
                .putExtra("args_key_push_object", new PushObject(extraData, action, "7101", null)));
    }

    /**
     * Profile → About (372 with 0) lists the pages; the terms of use row opens its text (PROFILE_TAKANON).
     * A terms push (80) opens the page it names; one naming a page that isn't there gets the answer's message.
     */
    @Test
    public void aboutAndTermsPages() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        main.navigateTo(MainActivity.Screen.PROFILE_MAIN, new android.os.Bundle());
        assertTrue(AppRun.idleUntil(() -> main.findViewById(R.id.profile_main_layout_about_app) != null));
        AppRun.tap(main.findViewById(R.id.profile_main_layout_about_app));
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> AppRun.texts(main).contains("Data security")
                && AppRun.texts(main).contains("Digital services")));
        AppRun.clickText(main, "Terms of use", 0);
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> AppRun.texts(main).stream()
                .anyMatch(t -> t.startsWith("The terms of use of the app changed"))));

        push(main, 80, "{\"takanonid\":3}");
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> AppRun.texts(main).stream()
                .anyMatch(t -> t.startsWith("Paying with the phone uses a card token"))));
        push(main, 80, "{\"takanonid\":12}");
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> shows(main, "This page is not available right now.")));
    }

    /**
     * Changed terms: ronit has not approved the changed terms of use, so her login (305's DLAgr) shows the
     * changed-terms dialog; it opens the terms, whose agree button sends 336. The next login doesn't ask again.
     */
    @Test
    public void changedTermsApprovedOnce() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.submitLogin(main, "ronitgal", "Terms2go5");
        com.raltevo.android.vhbuildertools.popups.TakanonChangesAgreeDialog[] dialog = new com.raltevo.android.vhbuildertools.popups.TakanonChangesAgreeDialog[1];
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> (dialog[0] = AppRun.findFragment(main.getSupportFragmentManager(),
                com.raltevo.android.vhbuildertools.popups.TakanonChangesAgreeDialog.class)) != null && dialog[0].getView() != null));
        AppRun.tap(dialog[0].getView().findViewById(R.id.takanon_changes_agree_dialog_approve_takanon_button));
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> main.findViewById(R.id.takanon_changes_agree_agree_button) != null
                && AppRun.texts(main).stream().anyMatch(t -> t.startsWith("The terms of use of the app changed"))));
        AppRun.tap(main.findViewById(R.id.takanon_changes_agree_agree_button));
        assertTrue(AppRun.idleUntil(() -> backend.state().customerByUserName("ronitgal").getAsJsonArray("pendingAgreements").size() == 0));
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> main.getCurrentScreen() == MainActivity.Screen.HOME_PAGE
                && main.findViewById(R.id.takanon_changes_agree_agree_button) == null));

        MainActivity again = AppRun.startMain();
        AppRun.login(again, "ronitgal", "Terms2go5");
        assertTrue(AppRun.findFragment(again.getSupportFragmentManager(), com.raltevo.android.vhbuildertools.popups.TakanonChangesAgreeDialog.class) == null);
    }
}
