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
 * Cards, logged in as the seeded customer against the stand-in: the e-mail update (once empty), the
 * card page of two cards (369: number, limit, status), blocking one as lost (451, 426) after which its page shows
 * the app's block notice, the billing date (435/436), activating a card with a wrong code once (420); then
 * returning a temporarily blocked card to use, a wrong code once (428), replacing a damaged card (425) and
 * one swallowed by an ATM (427), the home page's credit-limit offer (496, 373, 440/441) and its card carousel's
 * holders (495), paying charges early
 * (442-444), the PIN code after the birth year (124, 438), loading (472-474) and activating (471) a gift card, the security
 * questions (367/368) and blocking a card for a day (426).
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CardsJobTest {

    /**
     * One server for the whole class: what one test changes on it, such as a card's block code,
     * billing day or limit, is what every later test reads.
     */
    private static BackendServer backend;

    /**
     * Runs once before the first test, so the server is up before any MainActivity is started.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppRun.startBackend();
    }

    /**
     * Stops the server only after the last test, since every test's activity talks to this same
     * instance.
     */
    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Logs the seeded customer in and opens the card page as the app does (369, then the screen). */
    private static ProfileCardInfoControllerFragment openCardPage(MainActivity main) throws Exception {
        // Uses the first seeded login, whose cards the tests address by carousel position: 0 is
        // the Gold card ending 1234, 1 the Online card ending 4321, 2 the gift card ending 3333
        // and 3 the new card ending 9999.
        return openCardPage(main, "danalevi", "Pass1234");
    }

    /**
     * Waits for the guest home page before logging in, then asks the activity for the card page
     * and polls until the fragment is attached and has a view. If it never appears, the test fails
     * and the message carries the on-screen texts.
     */
    private static ProfileCardInfoControllerFragment openCardPage(MainActivity main, String user, String password) throws Exception {
        // the guest home page, whose title opens the login
        assertTrue(AppRun.idleUntil(() -> AppRun.findView(main.getWindow().getDecorView(),
                com.raltevo.android.vhbuildertools.guestsection.GuestSectionView.class) != null));
        // Runs only after the guest section is found, so the login starts from the page that
        // offers it.
        AppRun.login(main, user, password);
        // The fragment is not used straight away: it is found by polling below, which waits until
        // it is in the manager.
        main.openProfileCard("", ProfileCardInfoControllerFragment.SelectedSection.NONE);
        // A one-slot array lets the lambda given to idleUntil hand back the fragment it found,
        // because a lambda can only capture effectively final locals.
        ProfileCardInfoControllerFragment[] page = new ProfileCardInfoControllerFragment[1];
        // Both conditions are needed: a fragment found before its view is created has a null view,
        // and every caller reads page.getView() at once.
        assertTrue("no card page: " + AppRun.texts(main), AppRun.idleUntil(() ->
                (page[0] = AppRun.findFragment(main.getSupportFragmentManager(), ProfileCardInfoControllerFragment.class)) != null
                        && page[0].getView() != null));
        return page[0];
    }

    /**
     * Chooses the card at the given place of the page's card carousel and waits for its panels, scrolling down the
     * page's panels until the given text shows (a panel row may lie below the screen).
     */
    private static void chooseCard(MainActivity main, ProfileCardInfoControllerFragment page, int position, String shows) throws Exception {
        // The carousel is the RecyclerView nested inside the page's card selector view, not the
        // selector itself.
        RecyclerView carousel = page.getView().findViewById(R.id.profile_card_info_CraditCardSelector).findViewById(R.id.recyclerView);
        // A RecyclerView keeps holders only for rows it has laid out, so the card must be scrolled
        // to before its holder can be asked for.
        carousel.scrollToPosition(position); // swiped to the card
        // The result is not checked; if the holder still does not exist after the wait, the tap
        // below fails the test.
        AppRun.idleUntil(() -> carousel.findViewHolderForAdapterPosition(position) != null);
        // Tapping the card's item selects it, and the page's panels then switch to that card.
        AppRun.tap(carousel.findViewHolderForAdapterPosition(position).itemView);
        // scrollUntil moves down the page until the text shows. For example, position 1 waits for
        // "Online card ending 4321", which is the page's title for the second card.
        assertTrue("card " + position + ": " + AppRun.texts(main), AppRun.scrollUntil(main, () -> AppRun.texts(main).contains(shows)));
    }

    /** The card page's texts as a person reads them down the page: the screen's, then each panel row's, scrolled into view. */
    private static java.util.List<String> pageTexts(MainActivity main, ProfileCardInfoControllerFragment page) throws Exception {
        // Starts from every text on the activity, then adds each panel row's texts. A row that was
        // already on screen is therefore counted twice, which is harmless for contains checks.
        java.util.List<String> texts = new java.util.ArrayList<>(AppRun.texts(main));
        RecyclerView panels = page.getView().findViewById(R.id.profile_card_info_data_regular_list);
        // isShown skips the whole list when it is hidden, so a page without panels yields only the
        // screen's texts. The item count is read again on every pass.
        for (int p = 0; panels.isShown() && p < panels.getAdapter().getItemCount(); p++) {
            // Each position is scrolled into view through row, because a row off the screen has no
            // view to read.
            texts.addAll(AppRun.texts(row(panels, p)));
        }
        return texts;
    }

    /** The row at the given place of a list, scrolled into view. */
    private static View row(RecyclerView list, int position) throws Exception {
        // Scrolls before waiting, since only a laid-out position has a holder.
        list.scrollToPosition(position);
        AppRun.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        // If the holder never appeared during the wait, this line throws and fails the calling
        // test.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The item of the list that shows the given text. */
    private static View item(RecyclerView list, String text) throws Exception {
        // The first pass walks adapter positions in order, scrolling each into view, and returns
        // the first row one of whose TextViews has exactly this text.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            View at = row(list, p);
            java.util.List<String> texts = new java.util.ArrayList<>();
            // collect keeps whole texts, so only an exact TextView text matches, not a substring
            // of one.
            collect(at, texts);
            if (texts.contains(text)) {
                return at;
            }
        }
        // The second pass runs only when no position matched. It looks at the children the list
        // has at this moment, which after the first pass are the rows near its end.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            java.util.List<String> texts = new java.util.ArrayList<>();
            collect(child, texts);
            if (texts.contains(text)) {
                return child;
            }
        }
        // Neither pass found the text, so the test fails and the message names it.
        throw new AssertionError("no item " + text);
    }

    /**
     * Depth-first walk that appends the text of every TextView, including hidden ones, unlike
     * shownText and shown, which stop at any view that is not VISIBLE. String.valueOf turns a null
     * text into "null".
     */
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
        java.util.List<String> first = pageTexts(main, page);
        assertTrue(first.toString(), first.stream().anyMatch(t -> t.startsWith("Credit limit 20,000.00, used ")));
        assertTrue(first.contains("Card status: Active"));
        chooseCard(main, page, 1, "Online card ending 4321");
        java.util.List<String> second = pageTexts(main, page);
        assertTrue(second.toString(), second.stream().anyMatch(t -> t.startsWith("Credit limit 5,000.00, used ")));
        assertTrue(second.contains("Card status: Active"));
        // Once the second card is chosen, the first card's title must be gone: the page shows that
        // card in place of the first one, not beside it.
        assertFalse(second.contains("Gold card ending 1234"));
    }

    @Test
    public void c_blockLostCardThenItShowsBlocked() throws Exception {
        MainActivity main = AppRun.startMain();
        ProfileCardInfoControllerFragment page = openCardPage(main);
        chooseCard(main, page, 1, "Online card ending 4321");
        RecyclerView panels = page.getView().findViewById(R.id.profile_card_info_data_regular_list);
        AppRun.tap(item(panels, "Block a lost or stolen card"));
        assertTrue(AppRun.idleUntil(() -> main.findViewById(R.id.profile_cards_lost) != null));
        AppRun.tap(main.findViewById(R.id.profile_cards_lost));
        assertTrue(AppRun.idleUntil(() -> main.findViewById(R.id.lost_stolen_list) != null));
        RecyclerView form = main.findViewById(R.id.lost_stolen_list);
        // row scrolls to the form's fourth row before the button is looked up inside it.
        AppRun.tap(row(form, 3).findViewById(R.id.profile_lost_stolen_israel));
        AppRun.tap(row(form, 4).findViewById(R.id.profile_cards_lost_stolen_order_new));
        // The condition never holds, so this waits for idleUntil's whole time. That gives the
        // form's updates after the choice a chance to run before the footer is read.
        AppRun.idleUntil(() -> false);
        // The footer is taken from the adapter's count after that wait, so any rows the choices
        // added or removed are counted.
        View footer = row(form, form.getAdapter().getItemCount() - 1);
        // The terms switch is turned on before the block button is tapped, as in every block flow
        // these tests drive.
        AppRun.check(footer.findViewById(R.id.profile_lost_stolen_card_terms_switch), true);
        AppRun.tap(footer.findViewById(R.id.profile_lost_stolen_card_block_button));
        com.raltevo.android.vhbuildertools.lostandstolen.LostStolenPopupDialog[] done = new com.raltevo.android.vhbuildertools.lostandstolen.LostStolenPopupDialog[1];
        assertTrue(AppRun.idleUntil(() -> (done[0] = AppRun.findFragment(main.getSupportFragmentManager(),
                com.raltevo.android.vhbuildertools.lostandstolen.LostStolenPopupDialog.class)) != null && done[0].getView() != null));
        // The popup's title names the blocked card by its last four digits.
        assertEquals("The card ending 4321 is blocked.",
                ((android.widget.TextView) done[0].getView().findViewById(R.id.profile_card_lost_stolen_popup_title)).getText().toString());
        // Cancelling the dialog closes it the way back or a touch outside it would. The following
        // wait lets the app settle before the page is reopened.
        done[0].getDialog().cancel();
        AppRun.idleUntil(() -> false);
        // The page is opened again, and the fragment is looked up anew rather than reusing page
        // from before the block.
        main.openProfileCard("", ProfileCardInfoControllerFragment.SelectedSection.NONE);
        AppRun.idleUntil(() -> false);
        ProfileCardInfoControllerFragment again = AppRun.findFragment(main.getSupportFragmentManager(), ProfileCardInfoControllerFragment.class);
        // The text waited for is the app's own block-title string, read from resources, so the
        // check follows the app's wording rather than a literal.
        chooseCard(main, again, 1, main.getString(R.string.my_cards_block_G_title));
        // the card is blocked for good: its page shows the app's own block notice and no block action
        java.util.List<String> blocked = AppRun.texts(main);
        // The notice is the block-text format filled with the app's phone-number string, both
        // taken from resources.
        assertTrue(blocked.toString(), blocked.contains(String.format(main.getString(R.string.my_cards_block_text), main.getString(R.string.my_cards_phone_number))));
        assertFalse(blocked.contains("Block a lost or stolen card"));
        // On the backend, the second card (index 1, ending 4321) now carries block code "G".
        assertEquals("G", backend.state().card(backend.state().customerByUserName("danalevi"), 1).get("blockCode").getAsString());
    }

    @Test
    public void d_changeBillingDate() throws Exception {
        MainActivity main = AppRun.startMain();
        ProfileCardInfoControllerFragment page = openCardPage(main);
        chooseCard(main, page, 0, "Gold card ending 1234");
        AppRun.tap(item(page.getView().<RecyclerView>findViewById(R.id.profile_card_info_data_regular_list), "Change the billing date"));
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> main.findViewById(R.id.profile_change_billing_date_control) != null));
        // The expected text begins with U+200F, a right-to-left mark, so a plain "Charged on ..."
        // string would not match.
        assertTrue(AppRun.texts(main).contains("\u200FCharged on the 10 of each month"));
        // findViewWithTag compares tags with equals, so the literal 15 is autoboxed to an Integer
        // and matches an option whose tag is the Integer 15.
        AppRun.tap(main.findViewById(R.id.profile_change_billing_date_control).findViewWithTag(15));
        AppRun.tap(main.findViewById(R.id.profile_change_billing_date_continue_button));
        com.raltevo.android.vhbuildertools.profilepopup.ProfileCustomPopupFragment[] done = new com.raltevo.android.vhbuildertools.profilepopup.ProfileCustomPopupFragment[1];
        assertTrue(AppRun.idleUntil(() -> (done[0] = AppRun.findFragment(main.getSupportFragmentManager(),
                com.raltevo.android.vhbuildertools.profilepopup.ProfileCustomPopupFragment.class)) != null && done[0].getView() != null));
        assertEquals("The card ending 1234 will be billed on the 15 of each month",
                ((android.widget.TextView) done[0].getView().findViewById(R.id.profile_card_custom_popup_message)).getText().toString());
        // The stored billing day must be the chosen 15, not the 10 that was shown before.
        assertEquals(15, backend.state().card(backend.state().customerByUserName("danalevi"), 0).get("billingDay").getAsInt());
    }

    @Test
    public void e_activateCardWrongCodeOnceThenRightCode() throws Exception {
        MainActivity main = AppRun.startMain();
        ProfileCardInfoControllerFragment page = openCardPage(main);
        RecyclerView carousel = page.getView().findViewById(R.id.profile_card_info_CraditCardSelector).findViewById(R.id.recyclerView);
        // Scrolls the carousel to the fourth card once before chooseCard does the same, so that
        // card is laid out before it is asked for.
        row(carousel, 3);
        chooseCard(main, page, 3, "New card ending 9999");
        assertTrue(pageTexts(main, page).contains("Card status: Not activated"));
        AppRun.tap(item(page.getView().<RecyclerView>findViewById(R.id.profile_card_info_data_regular_list), "Activate the card"));
        // The CVV field's id marks the activation form. Once it exists, both fields below can be
        // filled.
        assertTrue(AppRun.idleUntil(() -> main.findViewById(R.id.credit_card_elemet_two_cvv) != null));
        ((android.widget.EditText) main.findViewById(R.id.credit_card_element_two_date)).setText("11/29");
        ((android.widget.EditText) main.findViewById(R.id.credit_card_elemet_two_cvv)).setText("111");
        // With the expiry 11/29 and code 111 the backend refuses the activation. The refusal is
        // read from the latest toast, not from the screen's views.
        AppRun.tap(main.findViewById(R.id.activate_button));
        // a wrong code: the screen shows the answer's message (Status -1, RC 9) and the card stays inactive
        assertTrue(AppRun.idleUntil(() -> "The code is wrong. Please try again.".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        // acStatus 0 means the card is still inactive. The right code below must turn it into 1.
        assertEquals(0, backend.state().card(backend.state().customerByUserName("danalevi"), 3).get("acStatus").getAsInt());
        ((android.widget.EditText) main.findViewById(R.id.credit_card_elemet_two_cvv)).setText("432");
        // Only the code is retyped: the expiry typed before is still in its field.
        AppRun.tap(main.findViewById(R.id.activate_button));
        // Polls the backend record itself, so the check does not rely on any screen text.
        assertTrue(AppRun.idleUntil(() -> backend.state().card(backend.state().customerByUserName("danalevi"), 3).get("acStatus").getAsInt() == 1));
        // the app takes the answer in (its success popup), so no answer is left for the next test's run
        assertTrue(AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(),
                com.raltevo.android.vhbuildertools.activatecard.ActivateCardPopUp.class) != null));
        // the popup shows 420's message (PopUp.Message), and its button (PrimaryButton) closes it
        View popup = AppRun.screen(main, com.raltevo.android.vhbuildertools.activatecard.ActivateCardPopUp.class).getView();
        assertTrue(AppRun.texts(popup).toString(), AppRun.idleUntil(() -> AppRun.texts(popup).containsAll(java.util.Arrays.asList(
                "The card ending 9999 is active", "New card can be used from now on."))));
        // shownText looks only through visible views, so a hidden view that also reads "Close"
        // cannot be the one tapped.
        AppRun.tap(shownText(popup, "Close"));
        // The popup fragment must leave the manager once Close is tapped.
        assertTrue(AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(),
                com.raltevo.android.vhbuildertools.activatecard.ActivateCardPopUp.class) == null));
    }

    /** The shown TextView under root whose text is the given one. */
    private static android.widget.TextView shownText(View root, String text) {
        // Returns null as soon as a view is not VISIBLE, so nothing under an INVISIBLE or GONE
        // parent is searched.
        if (root.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares the text by its characters, so a TextView holding a CharSequence
        // that is not a String, such as one with spans, still matches.
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) return (android.widget.TextView) root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                // Depth-first search in child order: the first match found is returned and the
                // rest of the tree is not searched.
                android.widget.TextView found = shownText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void a0_updateEmailOnceEmpty() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        // Push action 81 opens the screen that has the change-e-mail row, which the next line
        // waits for. The two null arguments are passed as they stand.
        main.dispatchPushAction(81, null, null);
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> main.findViewById(R.id.profile_user_details_change_email_view) != null));
        AppRun.tap(main.findViewById(R.id.profile_user_details_change_email_view));
        // Waits until the field shows the address on file before clearing it.
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(main).contains("dana@example.com")));
        android.widget.EditText field = ((com.elvevo.app.views.input_fields.InputField) main.findViewById(R.id.update_email_approved_inputfield)).getEditText();
        // An emptied field must be refused by the screen before anything is sent.
        field.setText("");
        AppRun.tap(main.findViewById(R.id.update_email_approved_continue_button));
        // an empty field: the screen's own error, and nothing is sent
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(main).contains(main.getString(R.string.IputFieldError))));
        // The backend still holds the old address, so the refused attempt reached nothing.
        assertEquals("dana@example.com", backend.state().customerByUserName("danalevi").get("email").getAsString());
        field.setText("dana.levi@example.com");
        AppRun.tap(main.findViewById(R.id.update_email_approved_continue_button));
        // Polls until the backend stores the new address. a1_ runs next and reads it from there.
        assertTrue(AppRun.idleUntil(() -> "dana.levi@example.com".equals(backend.state().customerByUserName("danalevi").get("email").getAsString())));
    }

    /**
     * The address on file sent again: the screen's failure popup (FailPopup), whose close the screen takes (it
     * goes back); with the phone turned while it shows, the popup made anew still answers to the screen made anew
     * (it had lost it). Nothing is sent.
     */
    @Test
    public void a1_sameEmailPopupAfterTurnAnswersItsScreen() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        main.dispatchPushAction(81, null, null);
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> main.findViewById(R.id.profile_user_details_change_email_view) != null));
        AppRun.tap(main.findViewById(R.id.profile_user_details_change_email_view));
        // The address is read from the backend rather than written out, because a0_ changed it
        // before this test ran.
        String email = backend.state().customerByUserName("danalevi").get("email").getAsString();
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(main).contains(email)));
        // The field is left untouched, so the address sent is the one on file.
        AppRun.tap(main.findViewById(R.id.update_email_approved_continue_button));
        assertTrue(AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), com.raltevo.android.vhbuildertools.popups.FailPopup.class) != null));
        // AppRun.phone gives the activity's controller. recreate destroys the activity and builds
        // a new one, as a configuration change would, and the fragment manager's saved state is
        // restored into the new one.
        org.robolectric.android.controller.ActivityController<MainActivity> phone = AppRun.phone(main);
        phone.recreate();
        // From here on only the new instance is used. The old main is destroyed and its fragment
        // manager no longer holds the popup.
        MainActivity turned = phone.get();
        com.raltevo.android.vhbuildertools.popups.FailPopup[] popup = new com.raltevo.android.vhbuildertools.popups.FailPopup[1];
        // The popup must come back in the new activity's fragment manager with a view.
        assertTrue(AppRun.idleUntil(() -> (popup[0] = AppRun.findFragment(turned.getSupportFragmentManager(),
                com.raltevo.android.vhbuildertools.popups.FailPopup.class)) != null && popup[0].getView() != null));
        assertTrue(AppRun.texts(popup[0].getView()).toString(), AppRun.texts(popup[0].getView()).contains(turned.getString(R.string.update_email_approved_fail_msg)));
        // Reads the popup's private dismissListener field by reflection. It must be the new
        // activity's UpdateEmailFragment, so the restored popup's close reaches the rebuilt screen
        // and not the destroyed one.
        assertEquals(AppRun.screen(turned, com.elvevo.app.fragments.profile.UpdateEmailFragment.UpdateEmailFragment.class),
                org.robolectric.util.ReflectionHelpers.getField(popup[0], "dismissListener"));
        // After the close, the address on the backend must be unchanged.
        popup[0].getDialog().cancel(); // back, or a touch outside it
        assertEquals(email, backend.state().customerByUserName("danalevi").get("email").getAsString());
    }

    @Test
    public void f_returnTemporarilyBlockedCardWrongCodeOnce() throws Exception {
        MainActivity main = AppRun.startMain();
        ProfileCardInfoControllerFragment page = openCardPage(main, "yonicohen", "Secret99");
        // For a blocked card, chooseCard waits for the block text rather than a card title.
        chooseCard(main, page, 2, "The card ending 5555 is blocked for now.");
        AppRun.tap(main.findViewById(R.id.return_card_button));
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> main.findViewById(R.id.profile_return_card_button) != null));
        ((android.widget.EditText) main.findViewById(R.id.credit_card_element_two_date)).setText("08/28");
        ((android.widget.EditText) main.findViewById(R.id.credit_card_elemet_two_cvv)).setText("111");
        // With the expiry 08/28 and code 111 the backend refuses the return. Its message is read
        // from the latest toast.
        AppRun.tap(main.findViewById(R.id.profile_return_card_button));
        // a wrong code: the screen shows the answer's message and the card stays blocked
        assertTrue(AppRun.idleUntil(() -> "The card details are wrong. Please try again.".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        // Block code "Y" is still on the card after the refusal. It is the code n_ later expects
        // for a block for a day.
        assertEquals("Y", backend.state().card(backend.state().customerByUserName("yonicohen"), 2).get("blockCode").getAsString());
        ((android.widget.EditText) main.findViewById(R.id.credit_card_elemet_two_cvv)).setText("246");
        AppRun.tap(main.findViewById(R.id.profile_return_card_button));
        // The expected text is the app's success format filled with "5555".
        String done = String.format(main.getString(R.string.return_card_to_activity_success_text), "5555");
        com.raltevo.android.vhbuildertools.popups.GenericSuccessPopup[] popup = new com.raltevo.android.vhbuildertools.popups.GenericSuccessPopup[1];
        assertTrue(AppRun.idleUntil(() -> (popup[0] = AppRun.findFragment(main.getSupportFragmentManager(),
                com.raltevo.android.vhbuildertools.popups.GenericSuccessPopup.class)) != null && popup[0].getView() != null));
        assertTrue(AppRun.texts(popup[0].getView()).toString(), AppRun.texts(popup[0].getView()).contains(done));
        // acStatus 1 means the card is back in use.
        assertEquals(1, backend.state().card(backend.state().customerByUserName("yonicohen"), 2).get("acStatus").getAsInt());
        // back on the same card page, the card shows from the card page data that the answer carried
        popup[0].dismiss();
        chooseCard(main, page, 2, "Card status: Active");
    }

    /** The popup (ProfileCardPopupFragment) that a replacement order shows, once its texts are in. */
    private static java.util.List<String> replacementPopup(MainActivity main) throws Exception {
        // Polls the fragment manager until the replacement popup exists and has a view, then
        // returns that view's texts. The on-screen texts go into the failure message.
        com.raltevo.android.vhbuildertools.profilepopup.ProfileCardPopupFragment[] popup = new com.raltevo.android.vhbuildertools.profilepopup.ProfileCardPopupFragment[1];
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> (popup[0] = AppRun.findFragment(main.getSupportFragmentManager(),
                com.raltevo.android.vhbuildertools.profilepopup.ProfileCardPopupFragment.class)) != null && popup[0].getView() != null));
        return AppRun.texts(popup[0].getView());
    }

    @Test
    public void g_replaceDamagedCardAfterChoosingNoReason() throws Exception {
        MainActivity main = AppRun.startMain();
        ProfileCardInfoControllerFragment page = openCardPage(main);
        chooseCard(main, page, 0, "Gold card ending 1234");
        AppRun.tap(item(page.getView().<RecyclerView>findViewById(R.id.profile_card_info_data_regular_list), "Replace a damaged card"));
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> main.findViewById(R.id.profile_damaged_card_button) != null));
        // no reason chosen: the screen's own error, and nothing is ordered
        AppRun.tap(main.findViewById(R.id.profile_damaged_card_button));
        // Checked at once, without a wait, so the error must already be set when the tap returns.
        assertTrue(AppRun.texts(main).contains(main.getString(R.string.profile_damaged_card_selector_error)));
        AppRun.tap(main.findViewById(R.id.profile_damaged_card_broken));
        AppRun.check(main.findViewById(R.id.profile_damaged_card_terms_switch), true);
        AppRun.tap(main.findViewById(R.id.profile_damaged_card_button));
        java.util.List<String> popup = replacementPopup(main);
        assertTrue(popup.toString(), popup.contains("In place of the card ending 1234"));
        // The backend keeps the chosen reason under the card's replacement object.
        assertEquals("damaged: peeled or broken", backend.state().card(backend.state().customerByUserName("danalevi"), 0)
                .getAsJsonObject("replacement").get("reason").getAsString());
    }

    @Test
    public void h_reportCardSwallowedByAtm() throws Exception {
        MainActivity main = AppRun.startMain();
        ProfileCardInfoControllerFragment page = openCardPage(main, "yonicohen", "Secret99");
        chooseCard(main, page, 0, "Classic card ending 7777");
        AppRun.tap(item(page.getView().<RecyclerView>findViewById(R.id.profile_card_info_data_regular_list), "Report a card swallowed by an ATM"));
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> main.findViewById(R.id.profile_swallowed_atm_card_button) != null));
        // Picks the in-country option. The stored reason below names the place and that the card
        // is sent by post.
        AppRun.tap(main.findViewById(R.id.profile_swallowed_atm_card_israel));
        AppRun.check(main.findViewById(R.id.profile_swallowed_atm_card_terms_switch), true);
        AppRun.tap(main.findViewById(R.id.profile_swallowed_atm_card_button));
        java.util.List<String> popup = replacementPopup(main);
        assertTrue(popup.toString(), popup.contains("In place of the card ending 7777"));
        assertEquals("swallowed by an ATM in Israel, by post", backend.state().card(backend.state().customerByUserName("yonicohen"), 0)
                .getAsJsonObject("replacement").get("reason").getAsString());
    }

    /** The home page's card carousel (MyInfoPresenter), or null while it is not shown. */
    private static RecyclerView carousel(MainActivity main) {
        // Searches the whole decor view, so the home page's presenter view is found wherever it
        // sits in the tree.
        com.raltevo.android.vhbuildertools.cards4.MyInfoPresenter cards = AppRun.findView(main.getWindow().getDecorView(),
                com.raltevo.android.vhbuildertools.cards4.MyInfoPresenter.class);
        RecyclerView carousel = cards == null ? null : AppRun.findView(cards, RecyclerView.class);
        // Returns null until the presenter, its RecyclerView and that list's adapter all exist, so
        // callers can poll it while the home page loads.
        return carousel == null || carousel.getAdapter() == null ? null : carousel;
    }

    /** The carousel's row at the position, scrolled to and laid out at once, as the next frame would. */
    private static RecyclerView.ViewHolder carouselRow(RecyclerView carousel, int position) {
        // Scrolling alone only schedules a layout for the next frame.
        carousel.scrollToPosition(position);
        // Measuring and laying out at the carousel's current size makes it place rows for the new
        // scroll position at once. Without this, the holder for a far position would still be
        // null.
        carousel.measure(android.view.View.MeasureSpec.makeMeasureSpec(carousel.getWidth(), android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(carousel.getHeight(), android.view.View.MeasureSpec.EXACTLY));
        carousel.layout(carousel.getLeft(), carousel.getTop(), carousel.getRight(), carousel.getBottom());
        // This can still be null if the position did not get laid out, and carouselRows skips it
        // in that case.
        return carousel.findViewHolderForAdapterPosition(position);
    }

    /** The texts of each row of the home page's card carousel; none while it is not shown. */
    private static java.util.List<java.util.List<String>> carouselRows(MainActivity main) {
        // Rows without a holder are skipped, so the list can be shorter than the adapter's count.
        java.util.List<java.util.List<String>> rows = new java.util.ArrayList<>();
        RecyclerView carousel = carousel(main);
        // A null carousel ends the loop before it starts, giving an empty list while the home page
        // is not shown.
        for (int i = 0; carousel != null && i < carousel.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = carouselRow(carousel, i);
            if (holder != null) rows.add(AppRun.texts(holder.itemView));
        }
        return rows;
    }

    /** Clicks the home page card carousel's proposal button that shows the text, once its row is scrolled to. */
    private static void clickProposal(MainActivity main, String text) throws Exception {
        // Polls until some row of the carousel shows the text, since offers appear only after the
        // home page's data arrives.
        assertTrue("no proposal " + text + ": " + AppRun.texts(main),
                AppRun.idleUntil(() -> carouselRows(main).stream().anyMatch(row -> row.contains(text))));
        RecyclerView carousel = carousel(main);
        // Lays out rows one by one until the row with the text is on screen and then stops. Each
        // holder read here is expected to exist.
        for (int i = 0; i < carousel.getAdapter().getItemCount(); i++) {
            if (AppRun.texts(carouselRow(carousel, i).itemView).contains(text)) break;
        }
        // clickText finds the text on the activity, so the row must be laid out by the loop above.
        // Index 0 takes the first match.
        AppRun.clickText(main, text, 0);
    }

    @Test
    public void i_acceptCreditLimitOfferFromHomePage() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        clickProposal(main, "Raise the limit to 30,000.00");
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> main.findViewById(R.id.btn_increase_credit) != null));
        assertTrue(AppRun.texts(main).toString(), AppRun.texts(main).contains("30,000.00"));
        // the card the carousel hands the screen shows its number and its name
        String card = main.<android.widget.TextView>findViewById(R.id.credit_card_selector_asset_item_number).getText().toString();
        // The selector's line has the digits before the card's name, so "1234 Gold card" is
        // expected at its end.
        assertTrue(card, card.endsWith("1234 Gold card"));
        AppRun.tap(main.findViewById(R.id.btn_increase_credit));
        com.raltevo.android.vhbuildertools.popups.GenericSuccessPopup[] popup = new com.raltevo.android.vhbuildertools.popups.GenericSuccessPopup[1];
        assertTrue(AppRun.idleUntil(() -> (popup[0] = AppRun.findFragment(main.getSupportFragmentManager(),
                com.raltevo.android.vhbuildertools.popups.GenericSuccessPopup.class)) != null && popup[0].getView() != null));
        assertTrue(AppRun.texts(popup[0].getView()).toString(),
                AppRun.texts(popup[0].getView()).contains("The card ending 1234 now has a limit of 30,000.00."));
        // Doubles are compared with a 0.001 tolerance.
        assertEquals(30000.0, backend.state().card(backend.state().customerByUserName("danalevi"), 0).get("limit").getAsDouble(), 0.001);
    }

    /** The home carousel names each card's own holder (495), as the account's cards (648) do: mayabar's additional cards are Noa's and Ido's. */
    @Test
    public void i2_homeCarouselShowsEachCardsOwnHolder() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "mayabar", "Maya2468");
        // Each pair is a card's shown digits, prefixed by U+200F, and its holder's name. Both must
        // appear in one row.
        String[][] holders = {{"\u200f6666 6666", "Noa Bar"}, {"\u200f7777 7777", "Ido Bar"}};
        // Rows are rebuilt on every poll, so the check holds only once both holders show, each on
        // its own card's row.
        boolean shown = AppRun.idleUntil(() -> java.util.Arrays.stream(holders).allMatch(cardAndHolder ->
                carouselRows(main).stream().anyMatch(row -> row.containsAll(java.util.Arrays.asList(cardAndHolder)))));
        assertTrue(carouselRows(main).toString(), shown);
    }

    @Test
    public void j_payChosenChargesEarly() throws Exception {
        MainActivity main = AppRun.startMain();
        ProfileCardInfoControllerFragment page = openCardPage(main);
        chooseCard(main, page, 0, "Gold card ending 1234");
        AppRun.tap(item(page.getView().<RecyclerView>findViewById(R.id.profile_card_info_data_regular_list), "Pay charges early"));
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> AppRun.texts(main).contains("Fuel Station 7")));
        AppRun.clickText(main, "Fuel Station 7", 0);
        // Looked up once with no polling, so the repayment fragment must already be in the manager
        // when clickText returns.
        com.elvevo.app.fragments.profile.profile_repayments.RepaymentFragment screen = AppRun.findFragment(main.getSupportFragmentManager(),
                com.elvevo.app.fragments.profile.profile_repayments.RepaymentFragment.class);
        // Reads the screen's data binding and takes its titleText view. That view is the one that
        // must read "Pay" and is then tapped.
        android.widget.TextView pay = ((com.raltevo.android.vhbuildertools.bindings.LayoutRepaymentBinding) androidx.databinding.DataBindingUtil.getBinding(screen.getView())).titleText;
        assertEquals("Pay", pay.getText().toString());
        AppRun.tap(pay);
        String paid = "260.00 of the card ending 1234 was paid, and its credit is free again.";
        // Searches the shown dialogs through ShadowDialog, because this message sits in a Dialog's
        // window rather than in a fragment found by class. Only dialogs still showing count.
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().toString(), AppRun.idleUntil(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d.isShowing() && AppRun.texts(d.getWindow().getDecorView()).contains(paid))));
        // only the chosen charge is paid
        for (com.google.gson.JsonElement t : backend.state().customerByUserName("danalevi").getAsJsonArray("transactions")) {
            int id = t.getAsJsonObject().get("id").getAsInt();
            // A transaction must have "repaid" exactly when its id is 1002. Every other id must
            // lack it, so paying one charge touches no other.
            assertEquals("charge " + id, id == 1002, t.getAsJsonObject().has("repaid"));
        }
    }

    @Test
    public void k_showPinCodeAfterBirthYear() throws Exception {
        MainActivity main = AppRun.startMain();
        ProfileCardInfoControllerFragment page = openCardPage(main);
        chooseCard(main, page, 0, "Gold card ending 1234");
        AppRun.tap(item(page.getView().<RecyclerView>findViewById(R.id.profile_card_info_data_regular_list), "Show the PIN code"));
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> main.findViewById(R.id.profile_recover_password_continue_button) != null));
        com.elvevo.app.views.input_fields.InputFieldBlackStyle year = main.findViewById(R.id.profile_recover_password_input);
        // a year out of the range the screen accepts: its own error, and nothing is sent
        year.getEditText().setText("1850");
        AppRun.tap(main.findViewById(R.id.profile_recover_password_continue_button));
        // The year is read when the test runs, to build the same bounds the screen prints.
        int now = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
        // The error text carries the current year minus 110 and minus 14. With a current year N,
        // 1850 is below the lower bound whenever N is below 1960.
        String error = String.format(main.getString(R.string.profile_recover_password_year_error2), "" + (now - 110), "" + (now - 14));
        // Checked at once: the error must be on screen when the tap returns, with no request sent.
        assertTrue(AppRun.texts(main).toString(), AppRun.texts(main).contains(error));
        year.getEditText().setText("1988");
        AppRun.tap(main.findViewById(R.id.profile_recover_password_continue_button));
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> main.findViewById(R.id.profile_recover_password_info_continue_button) != null
                && AppRun.texts(main).contains("Before the code of the card ending 1234")));
        AppRun.tap(main.findViewById(R.id.profile_recover_password_info_continue_button));
        // "4821" is the first card's PIN as the backend returns it.
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> AppRun.texts(main).contains("4821")));
        assertTrue(AppRun.texts(main).contains("The PIN code of the card ending 1234"));
    }

    /** On the PIN screen the card shown is no continue button: with a right year typed, a tap on the card sends nothing. */
    @Test
    public void k2_tapOnThePinScreensCardSendsNothing() throws Exception {
        MainActivity main = AppRun.startMain();
        ProfileCardInfoControllerFragment page = openCardPage(main);
        chooseCard(main, page, 0, "Gold card ending 1234");
        AppRun.tap(item(page.getView().<RecyclerView>findViewById(R.id.profile_card_info_data_regular_list), "Show the PIN code"));
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> main.findViewById(R.id.profile_recover_password_continue_button) != null));
        ((com.elvevo.app.views.input_fields.InputFieldBlackStyle) main.findViewById(R.id.profile_recover_password_input)).getEditText().setText("1988");
        AppRun.tap(main.findViewById(R.id.profile_recover_password_card));
        // assertFalse on idleUntil means the info screen's continue button must stay absent for
        // the whole wait, so the tap on the card sends nothing.
        assertFalse(AppRun.texts(main).toString(), AppRun.idleUntil(() -> main.findViewById(R.id.profile_recover_password_info_continue_button) != null));
    }

    /** The shown view under root that shows the text (a TextView). */
    private static View shown(View root, String text) {
        // Same walk as shownText but returns a plain View. A view that is not VISIBLE stops the
        // search down that branch.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = shown(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void l_loadGiftCardAfterTooLargeAmount() throws Exception {
        MainActivity main = AppRun.startMain();
        openGiftCardLoading(main);
        android.widget.EditText amount = AppRun.findView(main.findViewById(R.id.gift_card_loading_amount), android.widget.EditText.class);
        // more than the card takes: the screen's own error, and nothing is asked
        amount.setText("2000");
        AppRun.tap(main.findViewById(R.id.gift_card_calc_btn));
        // The error is the app's out-of-range string followed by " 1 to 1000" and is checked at
        // once, so 2000 is refused before anything is asked.
        assertTrue(AppRun.texts(main).toString(), AppRun.texts(main).contains(main.getString(R.string.amount_out_of_range) + " 1 to 1000"));
        amount.setText("200");
        AppRun.tap(main.findViewById(R.id.gift_card_calc_btn));
        View popup = loadPopup(main);
        // The popup names the card that pays, the first card ending 1234, and the amount with two
        // decimals.
        assertTrue(AppRun.texts(popup).toString(), AppRun.texts(popup).contains("The card ending 1234 will be charged 200.00."));
        // shown skips hidden views, so "Load" is the visible button of the popup.
        AppRun.tap(shown(popup, "Load"));
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> AppRun.texts(main).contains("The gift card ending 3333 now holds 550.00.")));
        // The stored balance of the card at index 2 must equal the 550.00 on screen.
        assertEquals(550.0, backend.state().card(backend.state().customerByUserName("danalevi"), 2).get("balance").getAsDouble(), 0.001);
    }

    /** From the card page: the gift card's "Load the gift card" item opens the loading screen. */
    private static void openGiftCardLoading(MainActivity main) throws Exception {
        // Always opens the first login's card page and chooses its gift card at index 2.
        ProfileCardInfoControllerFragment page = openCardPage(main);
        chooseCard(main, page, 2, "Gift card ending 3333");
        AppRun.tap(item(page.getView().<RecyclerView>findViewById(R.id.profile_card_info_data_regular_list), "Load the gift card"));
        // The calculate button marks the loading screen. Callers fill the amount field only once
        // it exists.
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> main.findViewById(R.id.gift_card_calc_btn) != null));
    }

    /** The load's confirmation popup that the calculate button opens. */
    private static View loadPopup(MainActivity main) throws Exception {
        // Polls until the confirmation popup exists and has a view.
        com.elvevo.app.fragments.gift_card.GiftCardGenericPopup[] popup = new com.elvevo.app.fragments.gift_card.GiftCardGenericPopup[1];
        assertTrue(AppRun.idleUntil(() -> (popup[0] = AppRun.findFragment(main.getSupportFragmentManager(),
                com.elvevo.app.fragments.gift_card.GiftCardGenericPopup.class)) != null && popup[0].getView() != null));
        return popup[0].getView();
    }

    /** The load's success screen (474): its first button (the app's own word, opened from the card page) goes back to the loading screen. */
    @Test
    public void l_loadGiftCardAgainFromItsSuccessScreen() throws Exception {
        MainActivity main = AppRun.startMain();
        openGiftCardLoading(main);
        AppRun.findView(main.findViewById(R.id.gift_card_loading_amount), android.widget.EditText.class).setText("100");
        AppRun.tap(main.findViewById(R.id.gift_card_calc_btn));
        AppRun.tap(shown(loadPopup(main), "Load"));
        // The success fragment is taken right after the tap; its texts are then polled.
        View done = AppRun.screen(main, com.elvevo.app.fragments.gift_card.GiftCardSuccessFragment.class).getView();
        assertTrue(AppRun.texts(done).toString(), AppRun.idleUntil(() -> AppRun.texts(done).stream().anyMatch(t -> t.contains("now holds"))));
        // The button is found by the app's string gift_card_mvp_fail_btn. It is null when no
        // visible view shows it.
        View again = shown(done, main.getString(R.string.gift_card_mvp_fail_btn));
        assertTrue(AppRun.texts(done).toString(), again != null);
        AppRun.tap(again);
        // Back on the loading screen: the calculate button exists and is shown, and no text on the
        // activity still says "now holds".
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> main.findViewById(R.id.gift_card_calc_btn) != null
                && main.findViewById(R.id.gift_card_calc_btn).isShown() && AppRun.texts(main).stream().noneMatch(t -> t.contains("now holds"))));
    }

    /** Taps the question row of the given slot on the security-question screen and picks the question at the given place. */
    private static void chooseQuestion(MainActivity main, int slot, int position) throws Exception {
        // Slot 1 picks the first question row, and any other slot the second.
        View row = main.findViewById(slot == 1 ? R.id.profile_question_update_question1 : R.id.profile_question_update_question2);
        AppRun.tap(row.findViewById(R.id.input_field_question_main_layout));
        assertTrue(AppRun.idleUntil(() -> main.findViewById(R.id.register_question_select_list) != null));
        android.widget.ListView list = main.findViewById(R.id.register_question_select_list);
        // tapItem picks the list's position, not a text, so the question chosen depends on the
        // list's order.
        AppRun.tapItem(list, position);
        // Waits until the list is closed and the update screen with its save button is back.
        assertTrue(AppRun.idleUntil(() -> main.findViewById(R.id.register_question_select_list) == null
                && main.findViewById(R.id.profile_question_update_continue_and_save_btn) != null));
    }

    @Test
    public void m_changeSecurityQuestionsAfterTheSameOneTwice() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        main.dispatchPushAction(81, null, null);
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> main.findViewById(R.id.profile_user_details_questions_change) != null));
        AppRun.tap(main.findViewById(R.id.profile_user_details_questions_change));
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> main.findViewById(R.id.profile_question_update_continue_and_save_btn) != null));
        // Position 3 in both slots gives the same question twice, with the same answer "Fiat".
        chooseQuestion(main, 1, 3);
        ((com.elvevo.app.views.input_fields.InputField) main.findViewById(R.id.profile_question_update_question1_input_text)).getEditText().setText("Fiat");
        chooseQuestion(main, 2, 3);
        ((com.elvevo.app.views.input_fields.InputField) main.findViewById(R.id.profile_question_update_question2_input_text)).getEditText().setText("Fiat");
        assertTrue(AppRun.texts(main).toString(), AppRun.texts(main).contains("What was your first car?"));
        // the same question twice: the screen's own error, and nothing is sent
        AppRun.tap(main.findViewById(R.id.profile_question_update_continue_and_save_btn));
        // Checked at once: the equal-questions error must show and nothing is sent.
        assertTrue(AppRun.texts(main).toString(), AppRun.texts(main).contains(main.getString(R.string.register_question_equals_questions)));
        chooseQuestion(main, 2, 1);
        ((com.elvevo.app.views.input_fields.InputField) main.findViewById(R.id.profile_question_update_question2_input_text)).getEditText().setText("Nazareth");
        AppRun.tap(main.findViewById(R.id.profile_question_update_continue_and_save_btn));
        // The stored list must be exactly this JSON. Position 3 was saved as id 4 and position 1
        // as id 2, in slot order.
        assertTrue(AppRun.idleUntil(() -> backend.state().customerByUserName("danalevi").getAsJsonArray("securityQuestions").toString()
                .equals("[{\"id\":4,\"answer\":\"Fiat\"},{\"id\":2,\"answer\":\"Nazareth\"}]")));
        // After the save, the update's success popup is expected.
        assertTrue(AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(),
                com.raltevo.android.vhbuildertools.popups.ProfileQuestionUpdateSuccessPopup.class) != null));
    }

    @Test
    public void n_blockCardForADay() throws Exception {
        MainActivity main = AppRun.startMain();
        ProfileCardInfoControllerFragment page = openCardPage(main, "yonicohen", "Secret99");
        chooseCard(main, page, 0, "Classic card ending 7777");
        AppRun.tap(item(page.getView().<RecyclerView>findViewById(R.id.profile_card_info_data_regular_list), "Block a lost or stolen card"));
        assertTrue(AppRun.idleUntil(() -> main.findViewById(R.id.profile_cards_lost) != null));
        AppRun.tap(main.findViewById(R.id.profile_cards_lost));
        assertTrue(AppRun.idleUntil(() -> main.findViewById(R.id.lost_stolen_list) != null));
        // the card's line shows its number and name (the card list's CardName)
        String line = String.format(main.getString(R.string.credit_card_selector_item_num_and_name_format), "7777", "Classic card");
        assertTrue(AppRun.texts(main).toString(), AppRun.texts(main).stream().anyMatch(t -> t.contains(line)));
        RecyclerView form = main.findViewById(R.id.lost_stolen_list);
        AppRun.tap(row(form, 3).findViewById(R.id.profile_lost_stolen_israel));
        // Row 4 is the same form row that holds the new-card order in c_, here with the 24-hour
        // option.
        AppRun.tap(row(form, 4).findViewById(R.id.profile_cards_lost_stolen_temporary_24));
        AppRun.idleUntil(() -> false);
        // for a while, and the card is kept (not cancelled)
        AppRun.tap(row(form, 4).findViewById(R.id.lost_stolen_redio_controler_radio1_layout));
        AppRun.idleUntil(() -> false);
        // The footer is read from the count after the choices, like in c_.
        View footer = row(form, form.getAdapter().getItemCount() - 1);
        AppRun.check(footer.findViewById(R.id.profile_lost_stolen_card_terms_switch), true);
        AppRun.tap(footer.findViewById(R.id.profile_lost_stolen_card_block_button));
        // "Y" is the same block code as the card blocked for now in f_, not the "G" of a block for
        // good.
        assertTrue(AppRun.idleUntil(() -> "Y".equals(backend.state().card(backend.state().customerByUserName("yonicohen"), 0).get("blockCode").getAsString())));
        assertTrue(AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(),
                com.raltevo.android.vhbuildertools.lostandstolen.LostStolenPopupDialog.class) != null));
        // The stored block length must be the 24 hours chosen.
        assertEquals(24, backend.state().card(backend.state().customerByUserName("yonicohen"), 0).get("blockHours").getAsInt());
    }

    /** The shown gift card popup (GiftCardGenericPopup) whose texts include the given one, or null. */
    private static View giftPopup(MainActivity main, String text) {
        // Looks first in the activity's own fragment manager.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.elvevo.app.fragments.gift_card.GiftCardGenericPopup && f.getView() != null
                    && AppRun.texts(f.getView()).contains(text)) return f.getView();
        }
        ProfileCardInfoControllerFragment page = AppRun.findFragment(main.getSupportFragmentManager(), ProfileCardInfoControllerFragment.class);
        // Then in the card page's parent manager. An empty list stands in when there is no card
        // page, so the loop simply does nothing.
        for (androidx.fragment.app.Fragment f : page == null ? new java.util.ArrayList<androidx.fragment.app.Fragment>() : page.getParentFragmentManager().getFragments()) {
            if (f instanceof com.elvevo.app.fragments.gift_card.GiftCardGenericPopup && f.getView() != null
                    && AppRun.texts(f.getView()).contains(text)) return f.getView();
        }
        // Null when neither manager holds a popup that is showing the text.
        return null;
    }

    @Test
    public void o_activateGiftCard() throws Exception {
        MainActivity main = AppRun.startMain();
        ProfileCardInfoControllerFragment page = openCardPage(main, "yonicohen", "Secret99");
        RecyclerView carousel = page.getView().findViewById(R.id.profile_card_info_CraditCardSelector).findViewById(R.id.recyclerView);
        // Scrolls the carousel to the fourth card before chooseCard asks for its holder.
        row(carousel, 3);
        chooseCard(main, page, 3, "New gift card ending 4444");
        assertTrue(pageTexts(main, page).contains("Card status: Not activated"));
        AppRun.tap(item(page.getView().<RecyclerView>findViewById(R.id.profile_card_info_data_regular_list), "Activate the gift card"));
        View[] popup = new View[1];
        // Polls both fragment managers until the activation popup with this title is there.
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> (popup[0] = giftPopup(main, "Activate the gift card")) != null));
        AppRun.tap(shown(popup[0], "Activate"));
        // The result comes in a gift card popup of the same class, found by its title text.
        assertTrue(AppRun.idleUntil(() -> giftPopup(main, "The gift card ending 4444 is active") != null));
        assertEquals(1, backend.state().card(backend.state().customerByUserName("yonicohen"), 3).get("acStatus").getAsInt());
        // the same page shows the card active once it is chosen again
        AppRun.tap(shown(giftPopup(main, "The gift card ending 4444 is active"), "OK"));
        // Choosing the first card and then the fourth again makes the page show the fourth card's
        // panels anew.
        AppRun.tap(row(carousel, 0));
        row(carousel, 3);
        chooseCard(main, page, 3, "Card status: Active");
    }

    /**
     * The PIN code's screen keeps the phone from taking a screenshot or recording of the code (the
     * window's FLAG_SECURE), also when the customer leaves the app and comes back to it.
     */
    @Test
    public void p_pinCodeScreenStaysSecureWhenTheAppReturns() throws Exception {
        MainActivity main = AppRun.startMain();
        ProfileCardInfoControllerFragment page = openCardPage(main);
        chooseCard(main, page, 0, "Gold card ending 1234");
        AppRun.tap(item(page.getView().<RecyclerView>findViewById(R.id.profile_card_info_data_regular_list), "Show the PIN code"));
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> main.findViewById(R.id.profile_recover_password_continue_button) != null));
        ((com.elvevo.app.views.input_fields.InputFieldBlackStyle) main.findViewById(R.id.profile_recover_password_input)).getEditText().setText("1988");
        // 1988 passes the year check, so the info screen follows.
        AppRun.tap(main.findViewById(R.id.profile_recover_password_continue_button));
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> main.findViewById(R.id.profile_recover_password_info_continue_button) != null));
        AppRun.tap(main.findViewById(R.id.profile_recover_password_info_continue_button));
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> AppRun.texts(main).contains("4821")));
        int secure = android.view.WindowManager.LayoutParams.FLAG_SECURE;
        // The window flag is read as a bit, so other flags set on the window do not matter.
        assertTrue((main.getWindow().getAttributes().flags & secure) != 0);
        // the customer switches to another app and back
        org.robolectric.android.controller.ActivityController<MainActivity> phone = AppRun.phone(main);
        // Drives the same activity instance through pause, stop, restart, start, resume and
        // postResume, as leaving the app and returning would. main is not recreated and stays
        // valid.
        phone.pause().stop().restart().start().resume().postResume();
        // Lets the app finish what the return started before the checks.
        AppRun.idleUntil(() -> false);
        assertTrue(AppRun.texts(main).contains("4821"));
        // FLAG_SECURE must still be set after the return, not only when the PIN is first shown.
        assertTrue((main.getWindow().getAttributes().flags & secure) != 0);
    }
}
