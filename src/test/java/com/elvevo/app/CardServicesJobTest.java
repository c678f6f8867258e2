package com.elvevo.app;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.design_system.otpview.OTPView;
import com.elvevo.app.fragments.profile.profile_card_info_controller.ProfileCardInfoControllerFragment;
import com.elvevo.stub.backend.BackendServer;
import com.google.android.gms.tapandpay.TapAndPayStandInService;
import com.renletix.leumicard.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Arrays;

/**
 * Card services from the app's start against the stand-in, as the customer with a digital card and
 * additional cards (mayabar): the card's details after an SMS code, a wrong code first (652, 686, the screen
 * before the details, then 653, and its end screen, whose "Show them again" gives the card page and a new code), and
 * the account's cards with the additional ones (648).
 */
@RunWith(RobolectricTestRunner.class)
public class CardServicesJobTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppRun.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** The panel of the card page's list that shows the text, scrolled into view. */
    private static View panel(RecyclerView list, String text) throws Exception {
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            int position = p;
            list.scrollToPosition(position);
            AppRun.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
            View at = list.findViewHolderForAdapterPosition(position).itemView;
            if (AppRun.texts(at).contains(text)) return at;
        }
        throw new AssertionError("no panel " + text);
    }

    @Test
    public void digitalCardDetailsAfterTheSmsCodeWrongCodeOnce() throws Exception {
        MainActivity main = AppRun.startMain();
        // the device's Google Pay service, which the details' entry (action 329) asks about first
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(TapAndPayStandInService.ACTION).setPackage("com.google.android.gms"),
                new ComponentName(app, TapAndPayStandInService.class), TapAndPayStandInService.binderFor(app));
        AppRun.login(main, "mayabar", "Maya2468");
        main.openProfileCard("", ProfileCardInfoControllerFragment.SelectedSection.NONE);
        OTPView otp = codeScreen(main);
        String code = backend.state().pendingOtpFor("mayabar");
        // a wrong code: the screen's own error, and no details
        otp.setOTP("000000".equals(code) ? "111111" : "000000");
        AppRun.clickText(main, "Continue", 0);
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> AppRun.texts(main).contains("The code is wrong")));
        otp.setOTP(code);
        AppRun.clickText(main, "Continue", 0);
        AppRun.tap(AppRun.screen(main, com.elvevo.app.fragments.splash_retroactive_billing.SplashRetroactiveBilling.class).getView().findViewById(R.id.continue_button));
        View details = AppRun.screen(main, com.elvevo.app.fragments.digital_card_details.DigitalCardDetailsFragment.class).getView();
        assertTrue(AppRun.texts(details).toString(), AppRun.idleUntil(() ->
                AppRun.texts(details).containsAll(Arrays.asList("4580 3333 4444 5555", "04/29", "318"))));
        // the details' button ends the viewing with 653's log-out end screen
        AppRun.clickText(main, "Done", 0);
        View end = AppRun.screen(main, com.elvevo.app.fragments.digital_card_details.end_screen.DigitalCardDetailsEndScreenFragment.class).getView();
        assertTrue(AppRun.texts(end).toString(), AppRun.idleUntil(() -> AppRun.texts(end).contains("The details are hidden again")));
        // "Show them again" closes the viewing back to the card page, where the details start anew with a new code
        AppRun.clickText(main, "Show them again", 0);
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> main.getCurrentScreen() == MainActivity.Screen.PROFILE_CARD_INFO_CONTROLLER));
        codeScreen(main);
        assertTrue(backend.state().pendingOtpFor("mayabar") != null);
    }

    /** The card page's first card and its "Show the card's details" (652): the code screen's code field. */
    private static OTPView codeScreen(MainActivity main) throws Exception {
        View page = AppRun.screen(main, ProfileCardInfoControllerFragment.class).getView();
        RecyclerView carousel = page.findViewById(R.id.profile_card_info_CraditCardSelector).findViewById(R.id.recyclerView);
        AppRun.tap(carousel.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> AppRun.texts(main).contains("Family card ending 5555")));
        AppRun.tap(panel(page.findViewById(R.id.profile_card_info_data_regular_list), "Show the card's details"));
        return AppRun.findView(AppRun.screen(main, com.elvevo.app.fragments.digital_card_details.otp_screen.DigitalCardOTPFragment.class).getView(), OTPView.class);
    }

    /** Clicks the view under root that shows the text (a menu's action). */
    private static void click(View root, String text) {
        java.util.List<View> found = new java.util.ArrayList<>();
        find(root, text, found);
        assertTrue("no " + text + " in " + AppRun.texts(root), !found.isEmpty());
        View target = found.get(0);
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) target = (View) target.getParent();
        AppRun.tap(target);
    }

    private static void find(View view, String text, java.util.List<View> out) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) out.add(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) find(((android.view.ViewGroup) view).getChildAt(i), text, out);
        }
    }

    /**
     * The bottom bar's card actions (682, the menu of a customer with fingerprint login): the main card's
     * "The account's cards" (648) lists them with the additional ones; its "The card's details" asks for
     * the SMS code (652) as the card page does.
     */
    @Test
    public void theAccountsCardsWithTheAdditionalOnes() throws Exception {
        AppRun.fingerprintDevice();
        MainActivity main = AppRun.startMain();
        AppRun.enableFingerprintLogin(main, "mayabar", "Maya2468");
        AppRun.tap(AppRun.findView(main.getWindow().getDecorView(), com.google.android.material.bottomnavigation.BottomNavigationView.class)
                .findViewById(R.id.navigation_actions));
        View menu = AppRun.screen(main, com.elvevo.app.fragments.profile.profile_card_actions_main.ProfileCardActionsMainFragment.class).getView();
        assertTrue(AppRun.texts(menu).toString(), AppRun.idleUntil(() -> AppRun.texts(menu).contains("The account's cards")));
        click(menu, "The account's cards");
        View cards = AppRun.screen(main, com.elvevo.app.fragments.family_card.FamilyCardsFragment.class).getView();
        assertTrue(AppRun.texts(cards).toString(), AppRun.idleUntil(() -> AppRun.texts(cards).containsAll(Arrays.asList(
                "Family card ending 5555", "Maya Bar", "12,000.00 left this month",
                "Additional card ending 6666", "Noa Bar", "1,880.00 left this month",
                "Additional card ending 7777", "Ido Bar", "Blocked"))));

        main.onBackPressed();
        View again = AppRun.screen(main, com.elvevo.app.fragments.profile.profile_card_actions_main.ProfileCardActionsMainFragment.class).getView();
        assertTrue(AppRun.texts(again).toString(), AppRun.idleUntil(() -> AppRun.texts(again).contains("The card's details")));
        click(again, "The card's details");
        View otp = AppRun.screen(main, com.elvevo.app.fragments.digital_card_details.otp_screen.DigitalCardOTPFragment.class).getView();
        assertTrue(AppRun.texts(otp).toString(), AppRun.texts(otp).contains("The details of the card ending 5555 show after the code"));
    }

    /**
     * The digital card's details (653) keep the phone from taking a screenshot or recording of them
     * (the window's FLAG_SECURE) while they show, and the end screen after them is plain again.
     */
    @Test
    public void digitalCardDetailsCannotBeCaptured() throws Exception {
        MainActivity main = AppRun.startMain();
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(TapAndPayStandInService.ACTION).setPackage("com.google.android.gms"),
                new ComponentName(app, TapAndPayStandInService.class), TapAndPayStandInService.binderFor(app));
        // the codes that the tests before sent her stay in their own sessions: only this one's is read
        backend.state().dropPendingOtps("mayabar");
        AppRun.login(main, "mayabar", "Maya2468");
        main.openProfileCard("", ProfileCardInfoControllerFragment.SelectedSection.NONE);
        codeScreen(main).setOTP(backend.state().pendingOtpFor("mayabar"));
        AppRun.clickText(main, "Continue", 0);
        AppRun.tap(AppRun.screen(main, com.elvevo.app.fragments.splash_retroactive_billing.SplashRetroactiveBilling.class).getView().findViewById(R.id.continue_button));
        View details = AppRun.screen(main, com.elvevo.app.fragments.digital_card_details.DigitalCardDetailsFragment.class).getView();
        assertTrue(AppRun.texts(details).toString(), AppRun.idleUntil(() -> AppRun.texts(details).contains("4580 3333 4444 5555")));
        int secure = android.view.WindowManager.LayoutParams.FLAG_SECURE;
        assertTrue((main.getWindow().getAttributes().flags & secure) != 0);
        AppRun.clickText(main, "Done", 0);
        View end = AppRun.screen(main, com.elvevo.app.fragments.digital_card_details.end_screen.DigitalCardDetailsEndScreenFragment.class).getView();
        assertTrue(AppRun.texts(end).toString(), AppRun.idleUntil(() -> AppRun.texts(end).contains("The details are hidden again")));
        assertTrue((main.getWindow().getAttributes().flags & secure) == 0);
    }
}
