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
 * The card page's, card-actions' and gift-card jobs of issue 48 and push 326 (issue 49) from the app's start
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
        assertTrue("card " + position + ": " + AppRun.texts(main), AppRun.idleUntil(() -> {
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
     * and internet purchases in Israel set and removed (403), each switch drawn again as the stand-in keeps it;
     * the phone wallet's offers (490) refused while her phone's wallet holds no card. Her Online card: its
     * credit limit is too low for payments abroad (the app's service error) and its internet purchases can't be
     * blocked (the answer's message).
     */
    @Test
    public void cardSwitchesAndTheirRefusals() throws Exception {
        MainActivity main = AppRun.startMain();
        ProfileCardInfoControllerFragment page = cardPage(main, "danalevi", "Pass1234", 0, "Gold card ending 1234");

        switchOn(main, page, "Payments abroad without interest");
        String added = successPopupText(main);
        assertTrue(added, added.contains(main.getString(R.string.abroad_payments_success_add)));
        assertTrue(AppRun.idleUntil(() -> backend.state().card(backend.state().customerByUserName("danalevi"), 0).get("abroadInterestFree").getAsBoolean()));
        assertTrue(toggle(page, "Payments abroad without interest").isChecked());

        switchOn(main, page, "Block phone and internet purchases in Israel");
        assertTrue(AppRun.idleUntil(() -> backend.state().card(backend.state().customerByUserName("danalevi"), 0).getAsJsonArray("transactionBlocks").size() == 1));
        assertTrue(toggle(page, "Block phone and internet purchases in Israel").isChecked());
        AppRun.check(toggle(page, "Block phone and internet purchases in Israel"), false);
        assertTrue(successPopupText(main).contains(main.getString(R.string.block_transactions_cancel_popup_text_102)));
        assertEquals(0, backend.state().card(backend.state().customerByUserName("danalevi"), 0).getAsJsonArray("transactionBlocks").size());
        assertTrue(!toggle(page, "Block phone and internet purchases in Israel").isChecked());

        AppRun.tap(panel(page, "Offers for paying with your phone"));
        assertTrue(AppRun.idleUntil(() -> "Add a card to your phone's wallet to get its offers.".equals(ShadowToast.getTextOfLatestToast())));

        chooseCard(main, page, 1, "Online card ending 4321");
        switchOn(main, page, "Payments abroad without interest");
        assertTrue(AppRun.idleUntil(() -> main.getString(R.string.serviceError).equals(ShadowToast.getTextOfLatestToast())));
        switchOn(main, page, "Block phone and internet purchases abroad");
        assertTrue(AppRun.idleUntil(() -> "The Online card is for purchases by phone and on the internet: they can't be blocked.".equals(ShadowToast.getTextOfLatestToast())));
    }
}
