package com.elvevo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.stub.backend.BackendServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/**
 * The logged-in home page's sections (issue 20): each seeded customer's panels (seed homePanels)
 * show their data from the stand-in's answers, and their buttons lead where the app sends them.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSectionsJobTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppRun.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Idles, letting the app's delayed posts run, until the condition holds (up to 10 s). */
    private static boolean idleFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        return AppRun.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }

    /** The home page's section of the given type, once it shows all the texts. */
    private static <T extends View> T section(MainActivity main, Class<T> type, String... texts) throws InterruptedException {
        @SuppressWarnings("unchecked") T[] found = (T[]) new View[1];
        boolean shown = idleFor(() -> (found[0] = AppRun.findView(main.getWindow().getDecorView(), type)) != null
                && AppRun.texts(found[0]).containsAll(java.util.Arrays.asList(texts)));
        assertTrue(type.getSimpleName() + " lacks " + java.util.Arrays.toString(texts) + ": "
                + (found[0] == null ? AppRun.texts(main) : AppRun.texts(found[0])), shown);
        return found[0];
    }

    /**
     * Clicks the view under root whose text is the given one, or its nearest clickable parent; in a
     * list, the row's clickable view (the generated layouts hold a row's views side by side).
     */
    private static void click(View root, String text) {
        java.util.ArrayList<View> out = new java.util.ArrayList<>();
        root.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue("no " + text + " in " + AppRun.texts(root), !out.isEmpty());
        View target = out.get(0);
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            if (target.getParent() instanceof androidx.recyclerview.widget.RecyclerView) {
                View clickable = clickable(target);
                target = clickable != null ? clickable : target;
                break;
            }
            target = (View) target.getParent();
        }
        target.performClick();
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The address of the browser intent that the app starts next (within 10 s). */
    private static String browsed() throws InterruptedException {
        Intent[] next = new Intent[1];
        idleFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull("nothing opened", next[0]);
        assertEquals(Intent.ACTION_VIEW, next[0].getAction());
        return next[0].getDataString();
    }

    private static void assertScreen(MainActivity main, MainActivity.Screen screen) throws InterruptedException {
        idleFor(() -> main.getCurrentScreen() == screen);
        assertEquals(AppRun.texts(main).toString(), screen, main.getCurrentScreen());
    }

    private static <T extends androidx.fragment.app.Fragment> T assertOpened(MainActivity main, Class<T> type) throws InterruptedException {
        Object[] screen = new Object[1];
        assertTrue(type.getSimpleName() + " did not open: " + main.getCurrentScreen() + " " + AppRun.texts(main),
                idleFor(() -> (screen[0] = AppRun.findFragment(main.getSupportFragmentManager(), type)) != null
                        && ((androidx.fragment.app.Fragment) screen[0]).getView() != null));
        return type.cast(screen[0]);
    }

    private static void backHome(MainActivity main) throws InterruptedException {
        main.onBackPressed();
        assertScreen(main, MainActivity.Screen.HOME_PAGE);
    }

    /**
     * Dana's page (panels 0, 1, 2, 5, 13, 108, 112): her cards (one row a card, no "null"), the
     * rewards card (502: the benefits her points buy) that leads to the benefits tab, her total
     * points, the credit products (503: the loan offer and the fixed monthly charge of each card,
     * whose button opens the fixed charge form with 415) and her gift card (504), whose button
     * loads it (472).
     */
    @Test
    public void danasSections() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        View rewards = section(main, com.raltevo.android.vhbuildertools.pinukim.PinukimSectionView.class,
                "3 benefits are waiting for your points", "1,200 points to use");
        section(main, com.raltevo.android.vhbuildertools.totalpoints.TotalPointsView.class, "Total points", "1,200");
        View credit = section(main, com.raltevo.android.vhbuildertools.creditproducts.CreditProductsSectionView.class,
                "A loan for you", "Up to 40,000 in a few steps", "Gold card", "No fixed charge", "Set a fixed charge");
        View gift = section(main, com.raltevo.android.vhbuildertools.giftcard3.GiftCardSection.class, "\u20aa 350.00", "Load the card");
        View cards = section(main, com.raltevo.android.vhbuildertools.cards4.MyInfoPresenter.class, "\u200f1234 1234");
        assertTrue(AppRun.texts(cards).toString(), AppRun.texts(cards).stream().noneMatch(t -> t.contains("null")));

        click(rewards, "1,200 points to use");
        assertScreen(main, MainActivity.Screen.BENEFITS);
        backHome(main);

        credit = section(main, com.raltevo.android.vhbuildertools.creditproducts.CreditProductsSectionView.class, "Set a fixed charge");
        click(credit, "Set a fixed charge");
        assertOpened(main, com.elvevo.app.fragments.loans.fixed_charge_edit.FixedChargeEditFragment.class);
        backHome(main);

        gift = section(main, com.raltevo.android.vhbuildertools.giftcard3.GiftCardSection.class, "Load the card");
        click(gift, "\u20aa 350.00");
        assertOpened(main, com.elvevo.app.fragments.gift_card.GiftCardFragment.class);
    }

    /**
     * Yoni's page (panels 100, 3, 4, 6, 8, 11, 14, 101, 107, 109, 9): the second header, the
     * status of his cards, his gift cards (504), the gift offer (510, its button opens the offer's
     * page), his charges abroad, his bank account, his charges by card (101: a card opens its
     * transactions), the offers carousel (562: a benefit opens the benefits), his points (498:
     * converting opens the converter with 313) and his insurance (526: a policy's page, 552).
     */
    @Test
    public void yonisSections() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "yonicohen", "Secret99");
        section(main, com.raltevo.android.vhbuildertools.header.HeaderSectionView2.class, "Hello Yoni");
        section(main, com.raltevo.android.vhbuildertools.cards.CardsStatusView.class,
                "2 active cards", "Travel card: blocked, New gift card: awaiting activation");
        section(main, com.raltevo.android.vhbuildertools.giftcard3.GiftCardSection.class, "\u20aa 100.00", "Load the card");
        section(main, com.raltevo.android.vhbuildertools.overseas.OverseasSectionView.class, "Charges abroad", "672.00", "2 charges in EUR");
        section(main, com.raltevo.android.vhbuildertools.bankbalance.BankBalanceView.class, "10-800-111222", "2 cards are charged to it");
        View offer = section(main, com.raltevo.android.vhbuildertools.giftoffer.GiftOfferItemModel.class,
                "A gift for a new card holder", "Add a family member as a card holder and get 100 points");
        View insurance = section(main, com.raltevo.android.vhbuildertools.insurance3.MyPersonalCubeSectionView.class,
                "Car insurance", "Safe Drive", "\u20aa 189.00 a month");
        View debits = section(main, com.raltevo.android.vhbuildertools.debits2.DebitsView.class, "\u200f5555 5555", "Activate your new card");
        assertTrue(AppRun.texts(debits).toString(), AppRun.texts(debits).stream().noneMatch(t -> t.contains("null") || t.equals("P0")));

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(offer, "A gift for a new card holder");
        assertEquals("https://join.example.com/card-holder", browsed());
        click(insurance, "Policy details");
        assertEquals("https://insure.example.com/policy/INS-5101", browsed());

        click(debits, "\u200f7777 7777");
        assertOpened(main, com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_main.PerutHiyuvimMainFragment.class);
        backHome(main);

        View points = section(main, com.raltevo.android.vhbuildertools.points.PointsSectionFragment.class, "300 points", "12 flight points");
        click(points, "Convert");
        assertOpened(main, com.elvevo.app.fragments.customer_service.convert_points.ConvertPointsFragment.class);
        backHome(main);

        View offers = section(main, com.raltevo.android.vhbuildertools.selling.SellingCarouselNewSectionFragment.class, "\u200fPizza for two", "\u200fCinema ticket");
        click(offers, "\u200fCinema ticket");
        assertScreen(main, MainActivity.Screen.BENEFITS);
    }

    /**
     * Noam's page (panels 0, 102, 8, 10, 12, 15, 103, 113, 114, 7, 105): his charges by account
     * (102: a card opens its transactions), his gifts, his savings (527: the plan's actions, 533,
     * open in the savings module), this month's charges, his business (589: its button opens the
     * freelancers' site, 434), his products (the card actions and the business balance) and his
     * insurance (526: a policy's page, 552).
     */
    @Test
    public void noamsSections() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "noamperetz", "Fly4ever1");
        section(main, com.raltevo.android.vhbuildertools.gifts.GiftsSectionView.class, "My gifts", "0 coupons to use");
        section(main, com.raltevo.android.vhbuildertools.smartcube.SmartCubeView.class, "This month", "1,480.00", "1 charges so far");
        View savings = section(main, com.raltevo.android.vhbuildertools.savings.SavingsFragment.class, "Holiday fund", "1,500.00");
        View business = section(main, com.raltevo.android.vhbuildertools.freelancers.FreelancersCubeFragment.class,
                "Payments to receive", "\u20aa 0.00", "0 open payment requests");
        section(main, com.raltevo.android.vhbuildertools.actions.ProductsSectionView.class, "\u200f7777 7777", "Payments to receive");
        View insurance = section(main, com.raltevo.android.vhbuildertools.insurance.InsuranceSectionView.class, "My insurance", "1 insurance policies");
        View debits = section(main, com.raltevo.android.vhbuildertools.debits.DebitsSectionView.class, "Next charge", "1,480.00", "\u200f7777 7777");
        assertTrue(AppRun.texts(debits).toString(), AppRun.texts(debits).stream().noneMatch(t -> t.contains("null") || t.equals("P0")));

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        clickable(business).performClick(); // the cube (its texts lie beside the clickable layout)
        assertEquals("https://business.example.com/freelance", browsed());
        insurance.findViewById(com.renletix.leumicard.R.id.collapsibleTopSection).performClick(); // opens the policies
        insurance = section(main, com.raltevo.android.vhbuildertools.insurance.InsuranceSectionView.class, "Home insurance", "Policy details");
        click(insurance, "Policy details");
        assertEquals("https://insure.example.com/policy/INS-6201", browsed());

        click(debits, "\u200f7777 7777");
        assertOpened(main, com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_main.PerutHiyuvimMainFragment.class);
        backHome(main);

        savings = section(main, com.raltevo.android.vhbuildertools.savings.SavingsFragment.class, "Holiday fund");
        click(savings, "Holiday fund");
        assertScreen(main, MainActivity.Screen.GENERIC_FLUTTER);
    }
}
