package com.elvevo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.profile.profile_card_info_controller.ProfileCardInfoControllerFragment;
import com.elvevo.stub.backend.BackendServer;
import com.renletix.leumicard.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

/**
 * Cards (issue 10), logged in as the seeded customer against the stand-in: the e-mail update (once empty), the
 * card page of two cards (369: number, limit, status), blocking one as lost (451, 426) after which its page shows
 * the app's block notice, the billing date (435/436), activating a card with a wrong code once (420).
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CardsJobTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppRun.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Logs the seeded customer in and opens the card page as the app does (369, then the screen). */
    private static ProfileCardInfoControllerFragment openCardPage(MainActivity main) throws Exception {
        AppRun.login(main, "danalevi", "Pass1234");
        main.openProfileCard("", ProfileCardInfoControllerFragment.SelectedSection.NONE);
        ProfileCardInfoControllerFragment[] page = new ProfileCardInfoControllerFragment[1];
        assertTrue("no card page: " + AppRun.texts(main), AppRun.idleUntil(() ->
                (page[0] = AppRun.findFragment(main.getSupportFragmentManager(), ProfileCardInfoControllerFragment.class)) != null
                        && page[0].getView() != null));
        return page[0];
    }

    /** Chooses the card at the given place of the page's card carousel and waits for its panels. */
    private static void chooseCard(MainActivity main, ProfileCardInfoControllerFragment page, int position, String shows) throws Exception {
        RecyclerView carousel = page.getView().findViewById(R.id.profile_card_info_CraditCardSelector).findViewById(R.id.recyclerView);
        carousel.findViewHolderForAdapterPosition(position).itemView.performClick();
        assertTrue("card " + position + ": " + AppRun.texts(main), AppRun.idleUntil(() -> AppRun.texts(main).contains(shows)));
    }

    /** The row at the given place of a list, scrolled into view. */
    private static View row(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        AppRun.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The item of the list that shows the given text. */
    private static View item(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            java.util.List<String> texts = new java.util.ArrayList<>();
            collect(child, texts);
            if (texts.contains(text)) {
                return child;
            }
        }
        throw new AssertionError("no item " + text);
    }

    private static void collect(View view, java.util.List<String> out) {
        if (view instanceof android.widget.TextView) out.add(String.valueOf(((android.widget.TextView) view).getText()));
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void b_cardPageShowsEachCardsNumberLimitAndStatus() throws Exception {
        MainActivity main = AppRun.startMain();
        ProfileCardInfoControllerFragment page = openCardPage(main);
        chooseCard(main, page, 0, "Gold card ending 1234");
        assertTrue(AppRun.texts(main).stream().anyMatch(t -> t.startsWith("Credit limit 20,000.00, used ")));
        assertTrue(AppRun.texts(main).contains("Card status: Active"));
        chooseCard(main, page, 1, "Online card ending 4321");
        java.util.List<String> second = AppRun.texts(main);
        assertTrue(second.toString(), second.stream().anyMatch(t -> t.startsWith("Credit limit 5,000.00, used ")));
        assertTrue(second.contains("Card status: Active"));
        assertFalse(second.contains("Gold card ending 1234"));
    }

    @Test
    public void c_blockLostCardThenItShowsBlocked() throws Exception {
        MainActivity main = AppRun.startMain();
        ProfileCardInfoControllerFragment page = openCardPage(main);
        chooseCard(main, page, 1, "Online card ending 4321");
        RecyclerView panels = page.getView().findViewById(R.id.profile_card_info_data_regular_list);
        item(panels, "Block a lost or stolen card").performClick();
        assertTrue(AppRun.idleUntil(() -> main.findViewById(R.id.profile_cards_lost) != null));
        main.findViewById(R.id.profile_cards_lost).performClick();
        assertTrue(AppRun.idleUntil(() -> main.findViewById(R.id.lost_stolen_list) != null));
        RecyclerView form = main.findViewById(R.id.lost_stolen_list);
        row(form, 3).findViewById(R.id.profile_lost_stolen_israel).performClick();
        row(form, 4).findViewById(R.id.profile_cards_lost_stolen_order_new).performClick();
        AppRun.idleUntil(() -> false);
        View footer = row(form, form.getAdapter().getItemCount() - 1);
        ((android.widget.CompoundButton) footer.findViewById(R.id.profile_lost_stolen_card_terms_switch)).setChecked(true);
        footer.findViewById(R.id.profile_lost_stolen_card_block_button).performClick();
        com.raltevo.android.vhbuildertools.lostandstolen.LostStolenPopupDialog[] done = new com.raltevo.android.vhbuildertools.lostandstolen.LostStolenPopupDialog[1];
        assertTrue(AppRun.idleUntil(() -> (done[0] = AppRun.findFragment(main.getSupportFragmentManager(),
                com.raltevo.android.vhbuildertools.lostandstolen.LostStolenPopupDialog.class)) != null && done[0].getView() != null));
        assertEquals("The card ending 4321 is blocked.",
                ((android.widget.TextView) done[0].getView().findViewById(R.id.profile_card_lost_stolen_popup_title)).getText().toString());
        done[0].getDialog().cancel();
        AppRun.idleUntil(() -> false);
        main.openProfileCard("", ProfileCardInfoControllerFragment.SelectedSection.NONE);
        AppRun.idleUntil(() -> false);
        ProfileCardInfoControllerFragment again = AppRun.findFragment(main.getSupportFragmentManager(), ProfileCardInfoControllerFragment.class);
        chooseCard(main, again, 1, main.getString(R.string.my_cards_block_G_title));
        // the card is blocked for good: its page shows the app's own block notice and no block action
        java.util.List<String> blocked = AppRun.texts(main);
        assertTrue(blocked.toString(), blocked.contains(String.format(main.getString(R.string.my_cards_block_text), main.getString(R.string.my_cards_phone_number))));
        assertFalse(blocked.contains("Block a lost or stolen card"));
        assertEquals("G", backend.state().card(backend.state().customerByUserName("danalevi"), 1).get("blockCode").getAsString());
    }

    @Test
    public void d_changeBillingDate() throws Exception {
        MainActivity main = AppRun.startMain();
        ProfileCardInfoControllerFragment page = openCardPage(main);
        chooseCard(main, page, 0, "Gold card ending 1234");
        item(page.getView().<RecyclerView>findViewById(R.id.profile_card_info_data_regular_list), "Change the billing date").performClick();
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> main.findViewById(R.id.profile_change_billing_date_control) != null));
        assertTrue(AppRun.texts(main).contains("\u200FCharged on the 10 of each month"));
        main.findViewById(R.id.profile_change_billing_date_control).findViewWithTag(15).performClick();
        main.findViewById(R.id.profile_change_billing_date_continue_button).performClick();
        com.raltevo.android.vhbuildertools.profilepopup.ProfileCustomPopupFragment[] done = new com.raltevo.android.vhbuildertools.profilepopup.ProfileCustomPopupFragment[1];
        assertTrue(AppRun.idleUntil(() -> (done[0] = AppRun.findFragment(main.getSupportFragmentManager(),
                com.raltevo.android.vhbuildertools.profilepopup.ProfileCustomPopupFragment.class)) != null && done[0].getView() != null));
        assertEquals("The card ending 1234 will be billed on the 15 of each month",
                ((android.widget.TextView) done[0].getView().findViewById(R.id.profile_card_custom_popup_message)).getText().toString());
        assertEquals(15, backend.state().card(backend.state().customerByUserName("danalevi"), 0).get("billingDay").getAsInt());
    }

    @Test
    public void e_activateCardWrongCodeOnceThenRightCode() throws Exception {
        MainActivity main = AppRun.startMain();
        ProfileCardInfoControllerFragment page = openCardPage(main);
        RecyclerView carousel = page.getView().findViewById(R.id.profile_card_info_CraditCardSelector).findViewById(R.id.recyclerView);
        row(carousel, 3);
        chooseCard(main, page, 3, "New card ending 9999");
        assertTrue(AppRun.texts(main).contains("Card status: Not activated"));
        item(page.getView().<RecyclerView>findViewById(R.id.profile_card_info_data_regular_list), "Activate the card").performClick();
        assertTrue(AppRun.idleUntil(() -> main.findViewById(R.id.credit_card_elemet_two_cvv) != null));
        ((android.widget.EditText) main.findViewById(R.id.credit_card_element_two_date)).setText("11/29");
        ((android.widget.EditText) main.findViewById(R.id.credit_card_elemet_two_cvv)).setText("111");
        main.findViewById(R.id.activate_button).performClick();
        // a wrong code: the screen shows the answer's message (Status -1, RC 9) and the card stays inactive
        assertTrue(AppRun.idleUntil(() -> "The code is wrong. Please try again.".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        assertEquals(0, backend.state().card(backend.state().customerByUserName("danalevi"), 3).get("acStatus").getAsInt());
        ((android.widget.EditText) main.findViewById(R.id.credit_card_elemet_two_cvv)).setText("432");
        main.findViewById(R.id.activate_button).performClick();
        assertTrue(AppRun.idleUntil(() -> backend.state().card(backend.state().customerByUserName("danalevi"), 3).get("acStatus").getAsInt() == 1));
    }

    @Test
    public void a0_updateEmailOnceEmpty() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        main.dispatchPushAction(81, null, null);
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> main.findViewById(R.id.profile_user_details_change_email_view) != null));
        main.findViewById(R.id.profile_user_details_change_email_view).performClick();
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(main).contains("dana@example.com")));
        android.widget.EditText field = ((com.elvevo.app.views.input_fields.InputField) main.findViewById(R.id.update_email_approved_inputfield)).getEditText();
        field.setText("");
        main.findViewById(R.id.update_email_approved_continue_button).performClick();
        // an empty field: the screen's own error, and nothing is sent
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(main).contains(main.getString(R.string.IputFieldError))));
        assertEquals("dana@example.com", backend.state().customerByUserName("danalevi").get("email").getAsString());
        field.setText("dana.levi@example.com");
        main.findViewById(R.id.update_email_approved_continue_button).performClick();
        assertTrue(AppRun.idleUntil(() -> "dana.levi@example.com".equals(backend.state().customerByUserName("danalevi").get("email").getAsString())));
    }
}
