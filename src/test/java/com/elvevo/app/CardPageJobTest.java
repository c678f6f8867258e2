package com.elvevo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.profile.profile_card_info_controller.ProfileCardInfoControllerFragment;
import com.elvevo.stub.backend.BackendServer;
import com.renletix.leumicard.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The card page's, card-actions' and gift-card jobs and push 326 from the app's start
 * against the stand-in: the switches of interest-free payments abroad (125) and of the transaction blocks
 * (403), the phone wallet's offers (490), ...
 */
@RunWith(RobolectricTestRunner.class)
public class CardPageJobTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppRun.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Logs the customer in and opens her card page (369) at the card of the given place of its carousel. */
    private static ProfileCardInfoControllerFragment cardPage(MainActivity main, String user, String password, int position, String shows) throws Exception {
        AppRun.login(main, user, password);
        main.openProfileCard("", ProfileCardInfoControllerFragment.SelectedSection.NONE);
        ProfileCardInfoControllerFragment page = AppRun.screen(main, ProfileCardInfoControllerFragment.class);
        chooseCard(main, page, position, shows);
        return page;
    }

    private static void chooseCard(MainActivity main, ProfileCardInfoControllerFragment page, int position, String shows) throws Exception {
        RecyclerView carousel = page.getView().findViewById(R.id.profile_card_info_CraditCardSelector).findViewById(R.id.recyclerView);
        carousel.scrollToPosition(position);
        AppRun.idleUntil(() -> carousel.findViewHolderForAdapterPosition(position) != null);
        AppRun.tap(carousel.findViewHolderForAdapterPosition(position).itemView);
        listsPanel(main, page, shows);
    }

    /** Waits until the card page's panel list shows the text. */
    private static void listsPanel(MainActivity main, ProfileCardInfoControllerFragment page, String shows) throws Exception {
        assertTrue(shows + ": " + AppRun.texts(main), AppRun.idleUntil(() -> {
            try {
                return panel(page, shows) != null;
            } catch (Exception | AssertionError notYet) {
                return false;
            }
        }));
    }

    /** The panel row of the card page that shows the text, scrolled into view. */
    private static View panel(ProfileCardInfoControllerFragment page, String text) throws Exception {
        RecyclerView list = page.getView().findViewById(R.id.profile_card_info_data_regular_list);
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            int position = p;
            list.scrollToPosition(position);
            AppRun.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
            View at = list.findViewHolderForAdapterPosition(position).itemView;
            if (AppRun.texts(at).contains(text)) return at;
        }
        throw new AssertionError("no panel " + text + " in " + AppRun.texts(page.getView()));
    }

    private static CompoundButton toggle(ProfileCardInfoControllerFragment page, String text) throws Exception {
        return panel(page, text).findViewById(R.id.block_transactions_toggle);
    }

    /** Whether the panel's switch comes to read on (or off), once the page has the answer and redrew it. */
    private static boolean reads(ProfileCardInfoControllerFragment page, String text, boolean on) throws Exception {
        return AppRun.idleUntil(() -> {
            try {
                return toggle(page, text).isChecked() == on;
            } catch (Exception | AssertionError notYet) {
                return false;
            }
        });
    }

    /** Turns the panel's switch on, confirms in the app's popup and waits for the answer's end (the loading gone). */
    private static void switchOn(MainActivity main, ProfileCardInfoControllerFragment page, String text) throws Exception {
        AppRun.check(toggle(page, text), true);
        assertTrue(AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.block_transactions_popup_action) != null));
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.block_transactions_popup_action));
    }

    private static String successPopupText(MainActivity main) throws Exception {
        com.raltevo.android.vhbuildertools.popups.GenericSuccessPopup[] popup = new com.raltevo.android.vhbuildertools.popups.GenericSuccessPopup[1];
        assertTrue(AppRun.idleUntil(() -> (popup[0] = AppRun.findFragment(main.getSupportFragmentManager(), com.raltevo.android.vhbuildertools.popups.GenericSuccessPopup.class)) != null
                && popup[0].getView() != null));
        String text = AppRun.texts(popup[0].getView()).toString();
        popup[0].dismissAllowingStateLoss();
        AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), com.raltevo.android.vhbuildertools.popups.GenericSuccessPopup.class) == null);
        return text;
    }

    /**
     * Dana's Gold card: interest-free payments abroad turned on after the app's popup (125) and a block of phone
     * and internet purchases in Israel set and removed (403), each kept by the stand-in;
     * the phone wallet's offers (490) refused while her phone's wallet holds no card. Her Online card: its
     * credit limit is too low for payments abroad (the app's service error; the switch reads off again) and its
     * internet purchases can't be blocked (the answer's message). The page, opened without a tap, lists its
     * default card's panels.
     */
    @Test
    public void cardSwitchesAndTheirRefusals() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        main.openProfileCard("", ProfileCardInfoControllerFragment.SelectedSection.NONE);
        ProfileCardInfoControllerFragment page = AppRun.screen(main, ProfileCardInfoControllerFragment.class);
        listsPanel(main, page, "Gold card ending 1234");

        switchOn(main, page, "Payments abroad without interest");
        String added = successPopupText(main);
        assertTrue(added, added.contains(main.getString(R.string.abroad_payments_success_add)));
        assertTrue(AppRun.idleUntil(() -> backend.state().card(backend.state().customerByUserName("danalevi"), 0).get("abroadInterestFree").getAsBoolean()));
        assertTrue(toggle(page, "Payments abroad without interest").isChecked());

        switchOn(main, page, "Block phone and internet purchases in Israel");
        assertTrue(AppRun.idleUntil(() -> backend.state().card(backend.state().customerByUserName("danalevi"), 0).getAsJsonArray("transactionBlocks").size() == 1));
        assertTrue(reads(page, "Block phone and internet purchases in Israel", true));
        AppRun.check(toggle(page, "Block phone and internet purchases in Israel"), false);
        assertTrue(successPopupText(main).contains(main.getString(R.string.block_transactions_cancel_popup_text_102)));
        assertEquals(0, backend.state().card(backend.state().customerByUserName("danalevi"), 0).getAsJsonArray("transactionBlocks").size());
        assertTrue(!toggle(page, "Block phone and internet purchases in Israel").isChecked());

        AppRun.tap(panel(page, "Offers for paying with your phone"));
        assertTrue(AppRun.idleUntil(() -> "Add a card to your phone's wallet to get its offers.".equals(ShadowToast.getTextOfLatestToast())));

        chooseCard(main, page, 1, "Online card ending 4321");
        switchOn(main, page, "Payments abroad without interest");
        assertTrue(AppRun.idleUntil(() -> main.getString(R.string.serviceError).equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(reads(page, "Payments abroad without interest", false));
        switchOn(main, page, "Block phone and internet purchases abroad");
        assertTrue(AppRun.idleUntil(() -> "The Online card is for purchases by phone and on the internet: they can't be blocked.".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Clicks a push of the given action as the notification's tap does (PushClickReceiver). */
    private static void push(MainActivity main, int action) {
        main.sendBroadcast(new android.content.Intent("broadcast_action_click_push_main_new").setPackage(main.getPackageName())
                .putExtra("args_key_push_object", new com.elvevo.app.models.app.PushObject(null, action, "7001", null)));
    }

    /** The texts of the app's fail popup (FailPopup), which is then closed. */
    private static String failPopupText(MainActivity main) throws Exception {
        com.raltevo.android.vhbuildertools.popups.FailPopup[] popup = new com.raltevo.android.vhbuildertools.popups.FailPopup[1];
        assertTrue(AppRun.idleUntil(() -> (popup[0] = AppRun.findFragment(main.getSupportFragmentManager(), com.raltevo.android.vhbuildertools.popups.FailPopup.class)) != null
                && popup[0].getView() != null));
        String text = AppRun.texts(popup[0].getView()).toString();
        popup[0].dismissAllowingStateLoss();
        AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), com.raltevo.android.vhbuildertools.popups.FailPopup.class) == null);
        return text;
    }

    /**
     * Dana, who has a trip: her card page's "Update the flight details" (644 panel, SSO screen 326) opens the
     * add-flight screen (644's DO618); push 338 opens blocking transactions in Flutter (691); push 98 (676, with
     * 300's IsCardsActions2024Version on) opens the card page at her card waiting to be activated, with a toast.
     */
    @Test
    public void flightDetailsBlockTransactionsAndTheCardToActivate() throws Exception {
        MainActivity main = AppRun.startMain();
        ProfileCardInfoControllerFragment page = cardPage(main, "danalevi", "Pass1234", 0, "Gold card ending 1234");
        AppRun.tap(panel(page, "Update the flight details"));
        assertTrue("on " + main.getCurrentScreen(), AppRun.idleUntil(() -> main.getCurrentScreen() == MainActivity.Screen.ADD_FLIGHT_FRAGMENT));

        push(main, 338);
        assertTrue("on " + main.getCurrentScreen(), AppRun.idleUntil(() -> main.getCurrentScreen() == MainActivity.Screen.GENERIC_FLUTTER));

        push(main, 98);
        assertTrue(AppRun.idleUntil(() -> "Your New card ending 9999 is waiting to be activated.".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue("on " + main.getCurrentScreen(), AppRun.idleUntil(() -> main.getCurrentScreen() == MainActivity.Screen.PROFILE_CARD_INFO_CONTROLLER));
        // the page stands at the card to activate, its panels listed without a tap
        listsPanel(main, AppRun.screen(main, ProfileCardInfoControllerFragment.class), "Activate the card");
    }

    /**
     * Maya, who has no trip, no card whose purchases can be blocked and none to activate: push 326 (644) opens the travel lobby
     * (644's DO614); push 338 gets 691's message; push 98 (676), with no card to activate, opens the card actions.
     */
    @Test
    public void withoutATripOrBlocks() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "mayabar", "Maya2468");
        push(main, 326);
        assertTrue("on " + main.getCurrentScreen(), AppRun.idleUntil(() -> main.getCurrentScreen() == MainActivity.Screen.TRAVEL_LOBBY_MAIN));
        push(main, 338);
        String message = failPopupText(main);
        assertTrue(message, message.contains("None of your cards has purchases that can be blocked."));
        push(main, 98);
        assertTrue("on " + main.getCurrentScreen(), AppRun.idleUntil(() -> main.getCurrentScreen() == MainActivity.Screen.PROFILE_CARD_ACTIONS_MAIN));
    }

    /**
     * Yoni: his main card's apartment insurance (616) opens the insurer's page and its welcome (689, after the
     * phone wallet's cards are asked for) opens the welcome in Flutter; his gift card is topped up
     * (446's screen, 447: the result popup names the new balance) to the most it may hold, after which topping it
     * up is refused (446 Code 15, the answer's message); using its balance (2030, and the loading screen's second
     * button: 511) opens the service's page.
     */
    @Test
    public void insuranceLinkAndGiftCardTopUpAndUse() throws Exception {
        MainActivity main = AppRun.startMain();
        ProfileCardInfoControllerFragment page = cardPage(main, "yonicohen", "Secret99", 0, "Classic card ending 7777");
        AppRun.tap(panel(page, "Apartment insurance"));
        android.content.Intent insurer = AppRun.nextStarted(main);
        assertTrue(String.valueOf(insurer), insurer != null && String.valueOf(insurer.getData()).equals("https://services.example.com/action/2006?user=987654324"));

        AppRun.tap(panel(page, "Welcome to your card"));
        assertTrue("on " + main.getCurrentScreen(), AppRun.idleUntil(() -> main.getCurrentScreen() == MainActivity.Screen.GENERIC_FLUTTER));
        main.onBackPressed();
        assertTrue("on " + main.getCurrentScreen(), AppRun.idleUntil(() -> main.getCurrentScreen() == MainActivity.Screen.PROFILE_CARD_INFO_CONTROLLER));
        page = AppRun.screen(main, ProfileCardInfoControllerFragment.class);

        chooseCard(main, page, 1, "Gift card ending 6666");
        AppRun.tap(panel(page, "Top up the gift card"));
        View topUp = AppRun.screen(main, com.elvevo.app.fragments.profile.profile_gift_card.ProfileGiftCardFragment.class).getView();
        assertTrue(AppRun.texts(topUp).toString(), AppRun.texts(topUp).containsAll(java.util.Arrays.asList("Balance of the gift card ending 6666", "100.00", "Up to 250.00")));
        ((android.widget.EditText) topUp.findViewById(R.id.et_enter_charge_amount)).setText("250");
        AppRun.tap(topUp.findViewById(R.id.profile_gift_card_recharge_placed_7));
        assertTrue(AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("The gift card ending 6666 now holds 350.00.")));
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue("on " + main.getCurrentScreen(), AppRun.idleUntil(() -> main.getCurrentScreen() == MainActivity.Screen.PROFILE_CARD_INFO_CONTROLLER));

        ProfileCardInfoControllerFragment back = AppRun.screen(main, ProfileCardInfoControllerFragment.class);
        chooseCard(main, back, 1, "Top up the gift card");
        AppRun.tap(panel(back, "Top up the gift card"));
        assertTrue(AppRun.idleUntil(() -> "The gift card ending 6666 holds the most it can (350.00).".equals(ShadowToast.getTextOfLatestToast())));
        AppRun.tap(panel(back, "Use the gift card"));
        android.content.Intent use = AppRun.nextStarted(main);
        assertTrue(String.valueOf(use), use != null && String.valueOf(use.getData()).equals("https://services.example.com/action/511?user=987654324&card=6666"));

        // the loading screen's (472) second button uses the balance too
        AppRun.tap(panel(back, "Load the gift card"));
        View loading = AppRun.screen(main, com.elvevo.app.fragments.gift_card.GiftCardFragment.class).getView();
        AppRun.tap(loading.findViewById(R.id.gift_card_additional_btn));
        android.content.Intent useAgain = AppRun.nextStarted(main);
        assertTrue(String.valueOf(useAgain), useAgain != null && String.valueOf(useAgain.getData()).equals("https://services.example.com/action/511?user=987654324&card=6666"));
    }

    /**
     * The home page's gift-card section (504): Yoni's gift card, which may still take more, opens its top-up
     * (event 446: 446's screen); Shira's pre-paid card, holding more than a gift card may be topped up to, opens
     * the page for using its balance (event 511).
     */
    @Test
    public void homeGiftCardTopUpAndUse() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "yonicohen", "Secret99");
        tapText(giftSection(main, "Load the card"), "\u20aa 100.00");
        View topUp = AppRun.screen(main, com.elvevo.app.fragments.profile.profile_gift_card.ProfileGiftCardFragment.class).getView();
        assertTrue(AppRun.texts(topUp).toString(), AppRun.texts(topUp).containsAll(java.util.Arrays.asList("Balance of the gift card ending 6666", "Up to 250.00")));

        MainActivity shira = AppRun.startMain();
        AppRun.login(shira, "shirapaz", "Prepaid77");
        tapText(giftSection(shira, "Use the balance"), "\u20aa 500.00");
        android.content.Intent use = AppRun.nextStarted(shira);
        assertTrue(String.valueOf(use), use != null && String.valueOf(use.getData()).equals("https://services.example.com/action/511?user=045719234&card=9999"));
    }

    /** The home page's gift-card section once it shows the text. */
    private static View giftSection(MainActivity main, String shows) throws Exception {
        View[] found = new View[1];
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> (found[0] = AppRun.findView(main.getWindow().getDecorView(),
                com.raltevo.android.vhbuildertools.giftcard3.GiftCardSection.class)) != null && AppRun.texts(found[0]).contains(shows)));
        return found[0];
    }

    /** Taps the view under root that shows the text (a menu's action), or the clickable view holding it. */
    private static void tapText(View root, String text) {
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
     * The bottom bar's card actions (682, with fingerprint login on) of Dana's Gold card: "Update the flight details"
     * (SSO screen 326, 644) opens the add-flight screen, and "Block transactions" (691) the Flutter screen.
     */
    @Test
    public void cardActionsBlockTransactionsAndFlightDetails() throws Exception {
        AppRun.fingerprintDevice();
        MainActivity main = AppRun.startMain();
        AppRun.enableFingerprintLogin(main, "danalevi", "Pass1234");
        View bar = AppRun.findView(main.getWindow().getDecorView(), com.google.android.material.bottomnavigation.BottomNavigationView.class);
        AppRun.tap(bar.findViewById(R.id.navigation_actions));
        View menu = AppRun.screen(main, com.elvevo.app.fragments.profile.profile_card_actions_main.ProfileCardActionsMainFragment.class).getView();
        assertTrue(AppRun.texts(menu).toString(), AppRun.idleUntil(() -> AppRun.texts(menu).contains("Update the flight details")));
        tapText(menu, "Update the flight details");
        assertTrue("on " + main.getCurrentScreen(), AppRun.idleUntil(() -> main.getCurrentScreen() == MainActivity.Screen.ADD_FLIGHT_FRAGMENT));

        main.onBackPressed();
        assertTrue("on " + main.getCurrentScreen(), AppRun.idleUntil(() -> main.getCurrentScreen() == MainActivity.Screen.HOME_PAGE));
        AppRun.tap(AppRun.findView(main.getWindow().getDecorView(), com.google.android.material.bottomnavigation.BottomNavigationView.class)
                .findViewById(R.id.navigation_actions));
        View again = AppRun.screen(main, com.elvevo.app.fragments.profile.profile_card_actions_main.ProfileCardActionsMainFragment.class).getView();
        assertTrue(AppRun.texts(again).toString(), AppRun.idleUntil(() -> AppRun.texts(again).contains("Block transactions")));
        tapText(again, "Block transactions");
        assertTrue("on " + main.getCurrentScreen(), AppRun.idleUntil(() -> main.getCurrentScreen() == MainActivity.Screen.GENERIC_FLUTTER));
    }
}
