package com.elvevo.app;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.benefits.benefit_single.SingleBenefitFragment;
import com.elvevo.app.fragments.login.complete_register_validation_code.CompleteRegisterValidationCodeFragment;
import com.elvevo.app.views.input_fields.InputField;
import com.elvevo.stub.backend.BackendServer;
import com.raltevo.android.vhbuildertools.agreement.AgreementFragment;
import com.raltevo.android.vhbuildertools.insurance.InsuranceSectionView;
import com.raltevo.android.vhbuildertools.moneyplussection.MoneyPlusSectionFragment;
import com.raltevo.android.vhbuildertools.popups.RegisterValidationCodeDialog;
import com.renletix.leumicard.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The registration code that did not come, sent to the service centre's page
 * for updating the phone (404; a second request is refused), and the insurance agency's agreement
 * (465, 466) from an insurance benefit's site button, the transactions screen's pending-agreement
 * popup and the home page's insurance section.
 */
@RunWith(RobolectricTestRunner.class)
public class AgreementJobTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppRun.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Oren's code didn't come: "update my phone number" opens the service centre's page (404); asking again is refused. */
    @Test
    public void theCodeDidNotComeSoTheServiceCentreUpdatesThePhone() throws Exception {
        AppRun.fingerprintDevice();
        MainActivity main = AppRun.startMain();
        AppRun.submitLogin(main, "orenlavi", "Oren2024");
        AppRun.click(main, R.id.touch_id_add_agree_button);
        assertTrue(AppRun.idleUntil(() -> main.getCurrentScreen() == MainActivity.Screen.HOME_PAGE && AppRun.texts(main).contains("Hello Oren")));

        contactServiceCentre(main);
        Intent page = AppRun.nextStarted(main);
        assertTrue(String.valueOf(page), page != null && String.valueOf(page.getData())
                .equals("https://services.example.com/action/updatePhone?user=311223341&source=5&GA=AppUpdatePhone"));

        contactServiceCentre(main);
        assertTrue(AppRun.idleUntil(() -> "The service centre already has your request to update the phone number.".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** From the e-mail change (433's redirect) to the code screen, whose "the code didn't come" dialog asks the service centre. */
    private static void contactServiceCentre(MainActivity main) throws Exception {
        main.dispatchPushAction(81, null, null);
        AppRun.click(main, R.id.profile_user_details_change_email_view);
        assertTrue(AppRun.idleUntil(() -> main.findViewById(R.id.update_email_approved_inputfield) != null));
        ((InputField) main.findViewById(R.id.update_email_approved_inputfield)).getEditText().setText("oren.lavi@example.com");
        AppRun.click(main, R.id.update_email_approved_continue_button);
        AppRun.click(main, R.id.touch_id_add_cancel_button);
        View code = AppRun.screen(main, CompleteRegisterValidationCodeFragment.class).getView();
        AppRun.tap(code.findViewById(R.id.complete_register_validation_code_link_code));
        RegisterValidationCodeDialog dialog = AppRun.screen(main, RegisterValidationCodeDialog.class);
        AppRun.tap(dialog.getView().findViewById(R.id.register_validation_code_dialog_contact_support_center));
    }

    /**
     * Galit hasn't answered the agency's agreement: an insurance benefit's site button asks (465) and she
     * closes it; her transactions ask and she declines (466);
     * her home page's money-plus section still offers it, and she declines again; the insurance section
     * offers it too, and there she agrees, after which the section shows her policy.
     */
    @Test
    public void theAgencysAgreementDeclinedThenAgreed() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "galitnoy", "Agree2027");
        // an insurance benefit's site button asks first (373, then 465); she closes it unanswered
        main.navigateTo(MainActivity.Screen.BENEFITS, null);
        BenefitsJobTest.openCategory(main, "Leisure");
        assertTrue(AppRun.texts(main).toString(), AppRun.scrollUntil(main, () -> AppRun.texts(main).contains("Travel insurance")));
        AppRun.clickText(main, "Travel insurance", 0);
        AppRun.tap(TransactionsJobTest.screen(main, SingleBenefitFragment.class).findViewById(R.id.single_benefit_green_button));
        AgreementFragment fromBenefit = AppRun.screen(main, AgreementFragment.class);
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(fromBenefit.getDialog().getWindow().getDecorView()).contains("I agree")));
        fromBenefit.getDialog().onBackPressed();
        while (main.getCurrentScreen() != MainActivity.Screen.HOME_PAGE) {
            main.onBackPressed();
            AppRun.idleUntil(() -> main.getCurrentScreen() == MainActivity.Screen.HOME_PAGE);
        }
        TransactionsJobTest.openTransactions(main, 0);
        AgreementFragment asked = AppRun.screen(main, AgreementFragment.class);
        View askedView = asked.getDialog().getWindow().getDecorView();
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(askedView).containsAll(java.util.Arrays.asList("Insurance agency", "I agree", "No, thanks"))));
        AppRun.tap(TransactionsJobTest.clickable(askedView, "No, thanks"));
        assertTrue(AppRun.idleUntil(() -> "declined".equals(agreement())));

        main.onBackPressed();
        // the home page shows the sections' last answers, then binds the ones that it asks for anew
        assertTrue(AppRun.idleUntil(() -> main.getCurrentScreen() == MainActivity.Screen.HOME_PAGE && AppRun.allAnswered()));
        // the money-plus section offers it too (585's agreement panel): she declines it there again
        View moneyPlus = AppRun.findView(main.getWindow().getDecorView(), MoneyPlusSectionFragment.class);
        assertTrue("no money-plus agreement: " + AppRun.texts(main), AppRun.scrollUntil(main, () -> AppRun.texts(moneyPlus).contains("Read the agreement")));
        AppRun.tap(readTheAgreement(moneyPlus));
        AgreementFragment again = AppRun.screen(main, AgreementFragment.class);
        View againView = again.getDialog().getWindow().getDecorView();
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(againView).contains("No, thanks")));
        AppRun.tap(TransactionsJobTest.clickable(againView, "No, thanks"));
        assertTrue(AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), AgreementFragment.class) == null && AppRun.allAnswered()));

        View insurance = AppRun.findView(main.getWindow().getDecorView(), InsuranceSectionView.class);
        AppRun.scrollToTop(main.getWindow().getDecorView());
        assertTrue("no agreement button: " + AppRun.texts(main), AppRun.scrollUntil(main, () -> AppRun.texts(insurance).contains("Read the agreement")));
        AppRun.tap(readTheAgreement(insurance));
        AgreementFragment offered = AppRun.screen(main, AgreementFragment.class);
        View offeredView = offered.getDialog().getWindow().getDecorView();
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(offeredView).contains("I agree")));
        AppRun.tap(TransactionsJobTest.clickable(offeredView, "I agree"));
        assertTrue(AppRun.idleUntil(() -> "agreed".equals(agreement())));
        assertTrue("no policy: " + AppRun.texts(main), AppRun.scrollUntil(main, () -> AppRun.texts(main).contains("Health insurance")));
    }

    /** The clickable view that shows "Read the agreement" in the section. */
    private static View readTheAgreement(View section) {
        ArrayList<View> button = new ArrayList<>();
        section.findViewsWithText(button, "Read the agreement", View.FIND_VIEWS_WITH_TEXT);
        View b = button.get(0);
        while (!b.hasOnClickListeners()) b = (View) b.getParent();
        return b;
    }

    private static String agreement() {
        return backend.state().customerByUserName("galitnoy").get("agencyAgreement").getAsString();
    }
}
