package com.elvevo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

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

/**
 * The card page's own panels (369: seed card "panels") and the card-actions menu's items (682: seed card
 * "menu"), one code of each group from the app's start: a link through 434, a link in the
 * panel's Data, an insurance offer from 369's popup field, a web process (602), a screen whose interface is
 * answered, a "Z" card's activate button (2015), a card-actions item with an ActionPopup (434's button) and
 * an item in a card-actions category (Payments).
 */
@RunWith(RobolectricTestRunner.class)
public class CardPanelsJobTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppRun.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Logs the customer in, opens her card page and chooses the card at the carousel's position. */
    private static View cardPage(MainActivity main, String user, String password, int position, String shows) throws Exception {
        AppRun.login(main, user, password);
        main.openProfileCard("", ProfileCardInfoControllerFragment.SelectedSection.NONE);
        View page = AppRun.screen(main, ProfileCardInfoControllerFragment.class).getView();
        RecyclerView carousel = page.findViewById(R.id.profile_card_info_CraditCardSelector).findViewById(R.id.recyclerView);
        carousel.scrollToPosition(position);
        AppRun.idleUntil(() -> carousel.findViewHolderForAdapterPosition(position) != null);
        AppRun.tap(carousel.findViewHolderForAdapterPosition(position).itemView);
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> AppRun.texts(main).contains(shows)));
        return page;
    }

    /** The panel of the card page's list that shows the text, scrolled into view. */
    private static View panel(View page, String text) throws Exception {
        RecyclerView list = page.findViewById(R.id.profile_card_info_data_regular_list);
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            int position = p;
            list.scrollToPosition(position);
            AppRun.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
            View at = list.findViewHolderForAdapterPosition(position).itemView;
            if (AppRun.texts(at).contains(text)) return at;
        }
        throw new AssertionError("no panel " + text);
    }

    /** The view of the popup (a dialog fragment of the given type) once it shows. */
    private static View popup(MainActivity main, Class<? extends androidx.fragment.app.Fragment> type) throws Exception {
        androidx.fragment.app.Fragment[] found = new androidx.fragment.app.Fragment[1];
        assertTrue(type.getSimpleName() + " not shown: " + AppRun.texts(main), AppRun.idleUntil(() ->
                (found[0] = AppRun.findFragment(main.getSupportFragmentManager(), type)) != null && found[0].getView() != null));
        return found[0].getView();
    }

    /** Taps the view under root that shows the text (or the nearest one around it that takes a tap). */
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

    /** The address of the browser page that the app opens next. */
    private static String browsed(MainActivity main) throws Exception {
        Intent next = AppRun.nextStarted(main);
        assertNotNull("no page opened: " + AppRun.texts(main), next);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        return String.valueOf(next.getData());
    }

    /** 1: a link through 434 (the card page sends the code, 2044, and the card): the service site's page. */
    @Test
    public void aLinkThrough434() throws Exception {
        MainActivity main = AppRun.startMain();
        View page = cardPage(main, "eladshaked", "Leave2024", 0, "Classic card ending 5656");
        AppRun.tap(panel(page, "Card actions"));
        assertEquals("https://services.example.com/action/2044?user=305070906&card=5656", browsed(main));
    }

    /** 2: a link in the panel's Data: the wallet panel (32) shows for a card in the phone's wallet (583's token). */
    @Test
    public void aLinkInThePanelsData() throws Exception {
        MainActivity main = AppRun.startMain();
        View page = cardPage(main, "orenlavi", "Oren2024", 0, "Classic card ending 1212");
        AppRun.tap(panel(page, "The card in your phone's wallet"));
        assertEquals("https://services.example.com/action/32?user=311223341&card=1212", browsed(main));
    }

    /** 3: an insurance offer from 369's own popup field (2032 HarelCarInsurancePopup); its button opens the offer. */
    @Test
    public void anInsuranceOfferFromThePopupField() throws Exception {
        MainActivity main = AppRun.startMain();
        View page = cardPage(main, "mayabar", "Maya2468", 0, "Family card ending 5555");
        AppRun.tap(panel(page, "Harel car insurance"));
        View popup = popup(main, com.raltevo.android.vhbuildertools.insurance3.GeneralPopupDialogFragment.class);
        assertTrue(AppRun.texts(popup).toString(), AppRun.texts(popup).contains("Harel car insurance for the card ending 5555"));
        click(popup, "To the offer");
        assertEquals("https://services.example.com/action/2032?user=204060800&card=5555", browsed(main));
    }

    /** 3, the phone turned while the insurance offer's popup shows: the popup made anew has no offer to show and closes. */
    @Test
    public void anInsuranceOfferPopupAfterTurn() throws Exception {
        MainActivity main = AppRun.startMain();
        View page = cardPage(main, "mayabar", "Maya2468", 0, "Family card ending 5555");
        AppRun.tap(panel(page, "Harel car insurance"));
        popup(main, com.raltevo.android.vhbuildertools.insurance3.GeneralPopupDialogFragment.class);
        org.robolectric.android.controller.ActivityController<MainActivity> phone = AppRun.phone(main);
        phone.recreate();
        MainActivity turned = phone.get();
        assertTrue(AppRun.idleUntil(() -> AppRun.findFragment(turned.getSupportFragmentManager(),
                com.raltevo.android.vhbuildertools.insurance3.GeneralPopupDialogFragment.class) == null));
        AppRun.screen(turned, ProfileCardInfoControllerFragment.class);
    }

    /**
     * 4: a web process (602, the process in the panel's Data): joining the money pocket (8), which dana has
     * joined already, is refused (the app's service-error popup); the money pocket (10) opens in the app's web view.
     */
    @Test
    public void aWebProcessAndARefusedOne() throws Exception {
        MainActivity main = AppRun.startMain();
        View page = cardPage(main, "danalevi", "Pass1234", 1, "Online card ending 4321");
        AppRun.tap(panel(page, "Join the money pocket"));
        AppRun.screen(main, com.raltevo.android.vhbuildertools.popups.FailPopup.class).dismiss();
        AppRun.tap(panel(page, "The money pocket"));
        AppRun.screen(main, com.elvevo.app.fragments.generic_webview.GenericWebViewModelFragment.class);
    }

    /** 5: a screen whose interface is answered: converting points (313) from yoni's card page. */
    @Test
    public void aScreenWhoseInterfaceIsAnswered() throws Exception {
        MainActivity main = AppRun.startMain();
        View page = cardPage(main, "yonicohen", "Secret99", 0, "Classic card ending 7777");
        AppRun.tap(panel(page, "Convert points to flight points"));
        AppRun.screen(main, com.elvevo.app.fragments.customer_service.convert_points.ConvertPointsFragment.class);
    }

    /**
     * 6: a card blocked until it is activated ("Z"): its activate button (2015) opens the activation (420), where a
     * wrong code is refused and the right one puts the card in use.
     */
    @Test
    public void aZCardsActivateButton() throws Exception {
        MainActivity main = AppRun.startMain();
        View page = cardPage(main, "eladshaked", "Leave2024", 1, "Activate the card");
        AppRun.tap(page.findViewById(R.id.return_card_button));
        AppRun.screen(main, com.elvevo.app.fragments.profile.activate_card.ActivateCardFragment.class);
        ((android.widget.EditText) main.findViewById(R.id.credit_card_element_two_date)).setText("09/30");
        ((android.widget.EditText) main.findViewById(R.id.credit_card_elemet_two_cvv)).setText("111");
        AppRun.tap(main.findViewById(R.id.activate_button));
        assertTrue(AppRun.idleUntil(() -> "The code is wrong. Please try again.".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        ((android.widget.EditText) main.findViewById(R.id.credit_card_elemet_two_cvv)).setText("979");
        AppRun.tap(main.findViewById(R.id.activate_button));
        com.google.gson.JsonObject card = backend.state().card(backend.state().customerByUserName("eladshaked"), 1);
        assertTrue(AppRun.idleUntil(() -> card.get("acStatus").getAsInt() == 1 && " ".equals(card.get("blockCode").getAsString())));
    }

    /** The card-actions menu: an item with an ActionPopup (1428), whose button asks 434 for the page (handleCardAction); a category's item. */
    @Test
    public void aCardActionWithAPopup() throws Exception {
        AppRun.fingerprintDevice();
        MainActivity main = AppRun.startMain();
        AppRun.enableFingerprintLogin(main, "mayabar", "Maya2468");
        AppRun.tap(AppRun.findView(main.getWindow().getDecorView(), com.google.android.material.bottomnavigation.BottomNavigationView.class)
                .findViewById(R.id.navigation_actions));
        View menu = AppRun.screen(main, com.elvevo.app.fragments.profile.profile_card_actions_main.ProfileCardActionsMainFragment.class).getView();
        assertTrue(AppRun.texts(menu).toString(), AppRun.scrollUntil(menu, () -> AppRun.texts(menu).contains("Cancel the flight insurance")));
        click(menu, "Cancel the flight insurance");
        View popup = popup(main, com.raltevo.android.vhbuildertools.drawerpopup.DrawerPopupFragment.class);
        assertTrue(AppRun.texts(popup).toString(), AppRun.texts(popup).contains("The service site opens for the card ending 5555."));
        click(popup, "Continue");
        assertEquals("https://services.example.com/action/1428?user=204060800&data=5555", browsed(main));
        // an item in a category (Payments, 682's PanelType): paying early asks 442, which finds no charges this month
        assertTrue(AppRun.texts(menu).toString(), AppRun.scrollUntil(menu, () -> AppRun.texts(menu).contains("Early payment")));
        click(menu, "Early payment");
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && AppRun.texts(
                org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("This card has no charges to pay early this month.")));
    }

    /** The card-actions item's popup, made anew with the screen (the phone turned), shows its text again. */
    @Test
    public void aCardActionsPopupAfterTurn() throws Exception {
        AppRun.fingerprintDevice();
        MainActivity main = AppRun.startMain();
        AppRun.enableFingerprintLogin(main, "mayabar", "Maya2468");
        AppRun.tap(AppRun.findView(main.getWindow().getDecorView(), com.google.android.material.bottomnavigation.BottomNavigationView.class)
                .findViewById(R.id.navigation_actions));
        View menu = AppRun.screen(main, com.elvevo.app.fragments.profile.profile_card_actions_main.ProfileCardActionsMainFragment.class).getView();
        assertTrue(AppRun.texts(menu).toString(), AppRun.scrollUntil(menu, () -> AppRun.texts(menu).contains("Cancel the flight insurance")));
        click(menu, "Cancel the flight insurance");
        popup(main, com.raltevo.android.vhbuildertools.drawerpopup.DrawerPopupFragment.class);
        org.robolectric.android.controller.ActivityController<MainActivity> phone = AppRun.phone(main);
        phone.recreate();
        View popup = popup(phone.get(), com.raltevo.android.vhbuildertools.drawerpopup.DrawerPopupFragment.class);
        assertTrue(AppRun.texts(popup).toString(), AppRun.texts(popup).contains("The service site opens for the card ending 5555."));
    }
}
