package com.elvevo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.customer_service.contact_service_form.ContactServiceFormFragment;
import com.elvevo.app.fragments.dialogs.RecoverFinishPopupFD;
import com.elvevo.app.fragments.maxpay.payment_gateway.PaymentGatewayFailureFragment;
import com.elvevo.app.fragments.maxpay.payment_gateway.PaymentGatewayFragment;
import com.elvevo.app.fragments.maxpay.payment_gateway.PaymentGatewaySuccessFragment;
import com.elvevo.app.views.credit_card_selector.CreditCardSelectorDL;
import com.elvevo.app.views.input_fields.InputField;
import com.raltevo.android.vhbuildertools.passwordpopup.PasswordPopup;
import com.elvevo.app.fragments.customer_service.contact_service_form_topics.ContactServiceFormTopicsFragment;
import com.elvevo.stub.backend.BackendServer;
import com.renletix.leumicard.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Customer service and online payments: the contact form (325 opens it with its topics, 326 sends it), the service
 * centre (371) and partner services (558/610), payment links (467/468, the address form 554/559, the quick entrance
 * 360/361), payer recognition (605/301/464) and strict identification (521).
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ServiceJobTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppRun.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Opens the service centre by its push action, taps its contact-form option (325),
     * and picks the topic at the given place on the topics screen that the subject opens.
     */
    private static View contactForm(MainActivity main, int topic) throws Exception {
        main.dispatchPushAction(24, null, null); // the service centre's push action
        AppRun.idleUntil(() -> "SERVICE_AND_SUPPORT_MAIN".equals(main.getCurrentFragmentTag()));
        AppRun.clickText(main, main.getString(R.string.contact_service_form), 0); // its contact option asks 325 for the form
        ContactServiceFormFragment[] form = new ContactServiceFormFragment[1];
        assertTrue("no contact form: " + AppRun.texts(main), AppRun.idleUntil(() ->
                (form[0] = AppRun.findFragment(main.getSupportFragmentManager(), ContactServiceFormFragment.class)) != null
                        && form[0].getView() != null));
        View view = form[0].getView();
        AppRun.tap(view.findViewById(R.id.contact_service_form_subject_textview));
        ContactServiceFormTopicsFragment[] topics = new ContactServiceFormTopicsFragment[1];
        assertTrue("no topics: " + AppRun.texts(main), AppRun.idleUntil(() ->
                (topics[0] = AppRun.findFragment(main.getSupportFragmentManager(), ContactServiceFormTopicsFragment.class)) != null
                        && topics[0].getView() != null));
        ListView list = topics[0].getView().findViewById(R.id.contact_service_form_topics_list);
        AppRun.tapItem(list, topic);
        AppRun.idleUntil(() -> form[0].getView() != null && form[0].getView().isShown());
        return form[0].getView();
    }

    @Test
    public void a_emptyMessageGetsTheFormsValidation() throws Exception {
        MainActivity main = AppRun.startMain();
        View form = contactForm(main, 0);
        ((EditText) form.findViewById(R.id.contact_service_form_phone_edittext)).setText("0501234567");
        ((EditText) form.findViewById(R.id.contact_service_form_mail_edittext)).setText("guest@example.com");
        AppRun.tap(form.findViewById(R.id.contact_service_form_send_button));
        AppRun.idleUntil(() -> false);
        assertEquals(main.getString(R.string.contact_service_msg_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void b_contactFormWithTopicAndMessageIsSent() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        View form = contactForm(main, 1);
        ((EditText) form.findViewById(R.id.contact_service_form_message_edittext)).setText("Please call me about my card");
        AppRun.tap(form.findViewById(R.id.contact_service_form_send_button));
        RecoverFinishPopupFD[] popup = new RecoverFinishPopupFD[1];
        assertTrue("not sent: " + ShadowToast.getTextOfLatestToast() + " " + AppRun.texts(main), AppRun.idleUntil(() ->
                (popup[0] = AppRun.findFragment(main.getSupportFragmentManager(), RecoverFinishPopupFD.class)) != null
                        && popup[0].getView() != null));
        com.google.gson.JsonObject sent = backend.state().customerByUserName("danalevi").getAsJsonArray("contactRequests").get(0).getAsJsonObject();
        assertEquals(9, sent.get("eventId").getAsInt());
        assertTrue(AppRun.texts(popup[0].getView()).contains(main.getString(R.string.customer_sevice_popup2, sent.get("id").getAsString())));
    }

    /**
     * Opens a maxpay:// link on a device where the customer has logged in: the link's activity
     * starts its service, the service the splash, the splash asks 300 and the link's payment (467),
     * and MainActivity opens the payment screen.
     */
    private static MainActivity openPaymentLink(String token) throws Exception {
        AppRun.login(AppRun.startMain(), "danalevi", "Pass1234");
        return openLink("token=" + token);
    }

    /** Opens a maxpay:// link with the given query from the running app (see openPaymentLink). */
    private static MainActivity openLink(String query) throws Exception {
        android.content.Intent view = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("maxpay://?" + query));
        com.elvevo.app.activities.interceptor.InterceptorActivity link =
                org.robolectric.Robolectric.buildActivity(com.elvevo.app.activities.interceptor.InterceptorActivity.class, view).setup().get();
        android.content.Intent svc;
        do {
            svc = org.robolectric.Shadows.shadowOf(link).getNextStartedService();
        } while (svc.getComponent() == null || !svc.getComponent().getClassName().endsWith("InterceptorService"));
        org.robolectric.Robolectric.buildService(com.elvevo.app.activities.interceptor.InterceptorService.class, svc).create().startCommand(0, 1);
        android.content.Intent splash = AppRun.nextStarted((android.app.Activity) com.elvevo.App.getRegisteredActivity());
        android.content.Intent next = AppRun.nextStarted(org.robolectric.Robolectric.buildActivity(
                com.elvevo.app.activities.splash.SplashActivity1.class, splash).setup().get());
        MainActivity payment = org.robolectric.Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AppRun.idleUntil(() -> false);
        return payment;
    }

    /** On the payment screen of the link: chooses the card at the given place, confirms and types the password. */
    private static void pay(MainActivity main, int card) throws Exception {
        PasswordPopup password = chooseCard(main, card);
        ((InputField) password.getView().findViewById(R.id.login_password_popup_password)).getEditText().setText("Pass1234");
        AppRun.tap(password.getView().findViewById(R.id.login_password_popup_continue_btn));
    }

    /** On the payment screen of the link: chooses the card at the given place and confirms; gives the password popup. */
    private static PasswordPopup chooseCard(MainActivity main, int card) throws Exception {
        PaymentGatewayFragment screen = AppRun.findFragment(main.getSupportFragmentManager(), PaymentGatewayFragment.class);
        assertTrue("no payment screen: " + AppRun.texts(main), screen != null && screen.getView() != null);
        androidx.recyclerview.widget.RecyclerView cards = ((CreditCardSelectorDL) screen.getView()
                .findViewById(R.id.fragment_bampyard_payment_CraditCardSelector)).getRecyclerView();
        cards.scrollToPosition(card); // swiped to the card
        AppRun.idleUntil(() -> cards.findViewHolderForAdapterPosition(card) != null);
        AppRun.tap(cards.findViewHolderForAdapterPosition(card).itemView);
        AppRun.tap(screen.getView().findViewById(R.id.fragment_bampyard_payment_confirm));
        PasswordPopup[] password = new PasswordPopup[1];
        assertTrue("no password popup", AppRun.idleUntil(() ->
                (password[0] = AppRun.findFragment(main.getSupportFragmentManager(), PasswordPopup.class)) != null && password[0].getView() != null));
        return password[0];
    }

    /** The success screen of the payment, once the app has opened it. */
    private static PaymentGatewaySuccessFragment successScreen(MainActivity main) throws Exception {
        PaymentGatewaySuccessFragment[] success = new PaymentGatewaySuccessFragment[1];
        assertTrue("no success screen: " + AppRun.texts(main), AppRun.idleUntil(() ->
                (success[0] = AppRun.findFragment(main.getSupportFragmentManager(), PaymentGatewaySuccessFragment.class)) != null
                        && success[0].getView() != null));
        return success[0];
    }

    @Test
    public void c_paymentLinkIsPaidWithASeededCard() throws Exception {
        MainActivity main = openPaymentLink("PL-1001");
        pay(main, 1);
        assertTrue(AppRun.texts(successScreen(main).getView()).contains("600.00 to Online Shop with the card ending 4321"));
        assertTrue(backend.state().array("paymentLinks").get(0).getAsJsonObject().get("paid").getAsBoolean());
    }

    @Test
    public void d_declinedCardGetsThePaymentError() throws Exception {
        MainActivity main = openPaymentLink("PL-1002");
        pay(main, 1);
        com.raltevo.android.vhbuildertools.popup.GenericPopup[] error = new com.raltevo.android.vhbuildertools.popup.GenericPopup[1];
        assertTrue("no payment error: " + AppRun.texts(main), AppRun.idleUntil(() ->
                (error[0] = AppRun.findFragment(main.getSupportFragmentManager(), com.raltevo.android.vhbuildertools.popup.GenericPopup.class)) != null && error[0].getView() != null));
        assertTrue(AppRun.texts(error[0].getView()).contains(main.getString(R.string.fragment_maxpay_error_msg)));
        assertFalse(backend.state().array("paymentLinks").get(1).getAsJsonObject().has("paid"));
    }

    @Test
    public void e_linkThatCannotBePaidShowsTheFailureScreen() throws Exception {
        MainActivity main = openPaymentLink("PL-1001");
        assertTrue("no failure screen: " + main.getCurrentScreen() + " " + AppRun.texts(main), AppRun.idleUntil(() ->
                AppRun.findFragment(main.getSupportFragmentManager(), PaymentGatewayFailureFragment.class) != null
                        && AppRun.texts(main).contains("This payment was already made.")));
    }

    /** A wrong SMS code on the payment link's quick entrance (361 fails) gets the screen's error popup, and the link stays unpaid. */
    @Test
    public void ea_wrongSmsCodeGetsTheQuickEntranceError() throws Exception {
        AppRun.startMain();
        MainActivity main = openLink("token=PL-1003");
        AppRun.tap(chooseCard(main, 1).getView().findViewById(R.id.login_password_popup_fast_entrence_id_button));
        identify(main, "00000", "43214321"); // the stand-in sends 6 digits
        com.raltevo.android.vhbuildertools.popup.GenericPopup[] error = new com.raltevo.android.vhbuildertools.popup.GenericPopup[1];
        assertTrue("no error popup: " + AppRun.texts(main), AppRun.idleUntil(() ->
                (error[0] = AppRun.findFragment(main.getSupportFragmentManager(), com.raltevo.android.vhbuildertools.popup.GenericPopup.class)) != null && error[0].getView() != null));
        assertTrue(AppRun.texts(error[0].getView()).contains(main.getString(R.string.fragment_maxpay_error_msg)));
        assertFalse(backend.state().array("paymentLinks").get(2).getAsJsonObject().has("paid"));
    }

    /**
     * A guest opens the link the merchant made for her (PL-1003, payer dana): she chooses her card, takes the
     * fast entry by ID from the password popup (360), types the SMS code and the card's last 8 digits (361),
     * and the link is paid with that card (468).
     */
    @Test
    public void f_guestIdentifiesByIdAndCodeAndPays() throws Exception {
        AppRun.startMain();
        MainActivity main = openLink("token=PL-1003");
        AppRun.tap(chooseCard(main, 1).getView().findViewById(R.id.login_password_popup_fast_entrence_id_button));
        identify(main, null, "43214321");
        assertTrue(AppRun.texts(successScreen(main).getView()).contains("180.00 to Flower Shop with the card ending 4321"));
        assertTrue(backend.state().array("paymentLinks").get(2).getAsJsonObject().get("paid").getAsBoolean());
    }

    /**
     * On the payment screen the billing address's update link opens the address form (PAY_WITH_MAX_DETAILS, with
     * the stand-in's cities and streets, 554); a new street and house number are saved (559) and the payment
     * screen shows the new address.
     */
    @Test
    public void j_billingAddressIsUpdatedFromThePaymentScreen() throws Exception {
        MainActivity main = openPaymentLink("PL-1002");
        assertTrue(AppRun.texts(main).toString(), AppRun.texts(main).contains("Dana Levi, Dizengoff 10/4, Tel Aviv"));
        AppRun.tap(main.findViewById(R.id.tvUpdateInfo));
        View form = AppRun.screen(main, com.elvevo.app.fragments.pay_with_max.PayWithMaxDetailsFragment.class).getView();
        assertEquals("Tel Aviv", ((EditText) form.findViewById(R.id.etCity)).getText().toString());
        ((EditText) form.findViewById(R.id.etStreet)).setText("Allenby");
        ((EditText) form.findViewById(R.id.etHouseNum)).setText("25");
        AppRun.tap(form.findViewById(R.id.btnApprove));
        assertTrue(AppRun.texts(main).toString(), AppRun.idleUntil(() -> AppRun.texts(main).contains("Dana Levi, Allenby 25/4, Tel Aviv")));
        assertEquals("102", backend.state().customerByUserName("danalevi").getAsJsonObject("billingAddress").get("street").getAsString());
    }

    /**
     * A guest opens a merchant's payer-recognition link (a guid, 605): the recognition screen's first button
     * (301) asks for the password, she takes the fast entry by ID instead (360/361) and the recognition is
     * confirmed (464): the success screen, and the stand-in holds her as recognized.
     */
    @Test
    public void i_guestIsRecognizedByIdAndCode() throws Exception {
        AppRun.startMain();
        MainActivity main = openLink("guid=RG-3001");
        View recognize = AppRun.screen(main, com.elvevo.app.fragments.maxpay.bampyard.BampyardRecognizeFragment.class).getView();
        assertTrue(AppRun.texts(recognize).toString(), AppRun.texts(recognize).contains("Online Shop asks to recognize you as our customer"));
        AppRun.tap(recognize.findViewById(R.id.recognize_first_button));
        PasswordPopup[] password = new PasswordPopup[1];
        assertTrue("no password popup", AppRun.idleUntil(() ->
                (password[0] = AppRun.findFragment(main.getSupportFragmentManager(), PasswordPopup.class)) != null && password[0].getView() != null));
        AppRun.tap(password[0].getView().findViewById(R.id.login_password_popup_fast_entrence_id_button));
        identify(main, null, "12341234");
        AppRun.screen(main, com.elvevo.app.fragments.maxpay.bampyard.BampyardSuccessScreen.class);
        assertTrue(backend.state().array("payerRecognitions").get(0).getAsJsonObject().get("recognized").getAsBoolean());
    }

    /**
     * The service centre from the profile page's help item (371): it shows the stand-in's channels, and its
     * technical support card offers the call and dials the stand-in's number.
     */
    @Test
    public void g_serviceCentreShowsItsChannelsAndCallsTechnicalSupport() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        main.navigateTo(MainActivity.Screen.PROFILE_MAIN, new Bundle());
        View centre = openFromProfile(main, R.id.profile_main_help_screen,
                com.elvevo.app.fragments.customer_service.service_and_support_new.ServiceAndSupportNewFragment.class);
        assertTrue(AppRun.texts(centre).toString(), AppRun.texts(centre).containsAll(java.util.Arrays.asList(
                "Hello Dana, how can we help?", "Customer service is open: Sun-Thu 08:00-20:00", "Technical support *0001")));
        AppRun.tap(centre.findViewById(R.id.tech_call_button_container));
        AppRun.idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        AppRun.tap(((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        android.content.Intent dial = AppRun.nextStarted(main);
        assertEquals(android.content.Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:*0001", dial.getDataString());
    }

    /** Partner services from the profile page (558): the stand-in's digital bills, whose Manage opens the partner's page (610). */
    @Test
    public void h_partnerServiceOpensThePartnersPage() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        main.navigateTo(MainActivity.Screen.PROFILE_MAIN, new Bundle());
        View services = openFromProfile(main, R.id.profile_external_services,
                com.elvevo.app.fragments.external_services.ExternalServicesFragment.class);
        assertTrue(AppRun.texts(services).toString(), AppRun.idleUntil(() ->
                AppRun.texts(services).containsAll(java.util.Arrays.asList("Digital bills", "Your bills come by e-mail"))));
        AppRun.clickText(main, "Manage", 0);
        android.content.Intent page = AppRun.nextStarted(main);
        assertEquals("https://bills.example.com/manage?customer=123456782", page.getDataString());
    }

    /** Clicks the profile page's item with the given id and gives the view of the screen of the given type it opens. */
    private static View openFromProfile(MainActivity main, int item, Class<? extends androidx.fragment.app.Fragment> type) throws Exception {
        View[] v = new View[1];
        AppRun.idleUntil(() -> (v[0] = main.findViewById(item)) != null);
        assertTrue("no item on the profile page: " + AppRun.texts(main), v[0] != null);
        AppRun.tap(v[0]);
        return AppRun.screen(main, type).getView();
    }

    /**
     * A logged-in customer opens a maxpay link that asks for strict identification (neither token nor guid:
     * 521): its screen, and its button leads to the identification's success screen with the stand-in's text.
     */
    @Test
    public void k_loggedInPayerPassesStrictIdentification() throws Exception {
        AppRun.login(AppRun.startMain(), "danalevi", "Pass1234");
        MainActivity main = openLink("screen=5");
        View strict = AppRun.screen(main, com.elvevo.app.fragments.maxpay.strict_identification.StrictIdentificationFragment.class).getView();
        assertTrue(AppRun.texts(strict).toString(), AppRun.texts(strict).contains("The store asks to make sure that you are the payer"));
        AppRun.clickText(main, "Identify me", 0);
        View done = AppRun.screen(main, com.elvevo.app.fragments.maxpay.strict_identification.StrictIdentificationSuccessFragment.class).getView();
        assertTrue(AppRun.texts(done).toString(), AppRun.texts(done).contains("You were identified as Dana Levi. Go back to the store to finish."));
        assertEquals(1, backend.state().customerByUserName("danalevi").getAsJsonArray("strictIdentifications").size());
    }

    /** On the payment link's quick entrance: dana's ID (360), then the given SMS code (null: the one sent) and last 8 digits of a card (361). */
    private static void identify(MainActivity main, String code, String last8) throws Exception {
        View id = AppRun.screen(main, com.elvevo.app.fragments.maxpay.quick_entrance.MaxPayQuickEntranceIdFragment.class).getView();
        ((InputField) id.findViewById(R.id.quick_entrance_id_input_field)).getEditText().setText("123456782");
        AppRun.tap(id.findViewById(R.id.quick_entrence_id_continue_button));
        View form = AppRun.screen(main, com.elvevo.app.fragments.maxpay.quick_entrance.MaxPayQuickEntranceValidationFragment.class).getView();
        ((InputField) form.findViewById(R.id.quick_entrance_validation_validation_code_input)).getEditText()
                .setText(code != null ? code : backend.state().pendingOtpFor("danalevi"));
        ((EditText) form.findViewById(R.id.credit_card_element_one_credit_card_no)).setText(last8);
        AppRun.tap(form.findViewById(R.id.quick_entrence_validation_continue_button));
    }
}
