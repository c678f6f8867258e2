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
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Customer service: the contact form (325 opens it with its topics, 326 sends it). */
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
     * Opens the service centre as its push action does, asks for the contact form (325) from it,
     * and picks the topic at the given place on the topics screen that the subject opens.
     */
    private static View contactForm(MainActivity main, int topic) throws Exception {
        main.navigateTo(MainActivity.Screen.SERVICE_AND_SUPPORT_MAIN, new Bundle());
        AppRun.idleUntil(() -> "SERVICE_AND_SUPPORT_MAIN".equals(main.getCurrentFragmentTag()));
        main.presenter().handleInterface325Request(main.getSupportFragmentManager());
        ContactServiceFormFragment[] form = new ContactServiceFormFragment[1];
        assertTrue("no contact form: " + AppRun.texts(main), AppRun.idleUntil(() ->
                (form[0] = AppRun.findFragment(main.getSupportFragmentManager(), ContactServiceFormFragment.class)) != null
                        && form[0].getView() != null));
        View view = form[0].getView();
        view.findViewById(R.id.contact_service_form_subject_textview).performClick();
        ContactServiceFormTopicsFragment[] topics = new ContactServiceFormTopicsFragment[1];
        assertTrue("no topics: " + AppRun.texts(main), AppRun.idleUntil(() ->
                (topics[0] = AppRun.findFragment(main.getSupportFragmentManager(), ContactServiceFormTopicsFragment.class)) != null
                        && topics[0].getView() != null));
        ListView list = topics[0].getView().findViewById(R.id.contact_service_form_topics_list);
        list.performItemClick(list.getAdapter().getView(topic, null, list), topic, topic);
        AppRun.idleUntil(() -> form[0].getView() != null && form[0].getView().isShown());
        return form[0].getView();
    }

    /** No payment flow left over from the last test (AppRun clears the session itself). */
    @Before
    public void newProcess() {
        com.raltevo.android.vhbuildertools.config.AppConfig.isPaymentFlowActive = false;
    }

    @Test
    public void a_emptyMessageGetsTheFormsValidation() throws Exception {
        MainActivity main = AppRun.startMain();
        View form = contactForm(main, 0);
        ((EditText) form.findViewById(R.id.contact_service_form_phone_edittext)).setText("0501234567");
        ((EditText) form.findViewById(R.id.contact_service_form_mail_edittext)).setText("guest@example.com");
        form.findViewById(R.id.contact_service_form_send_button).performClick();
        AppRun.idleUntil(() -> false);
        assertEquals(main.getString(R.string.contact_service_msg_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void b_contactFormWithTopicAndMessageIsSent() throws Exception {
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        View form = contactForm(main, 1);
        ((EditText) form.findViewById(R.id.contact_service_form_message_edittext)).setText("Please call me about my card");
        form.findViewById(R.id.contact_service_form_send_button).performClick();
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
        MainActivity main = AppRun.startMain();
        AppRun.login(main, "danalevi", "Pass1234");
        android.content.Intent view = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("maxpay://?token=" + token));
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
        PaymentGatewayFragment screen = AppRun.findFragment(main.getSupportFragmentManager(), PaymentGatewayFragment.class);
        assertTrue("no payment screen: " + AppRun.texts(main), screen != null && screen.getView() != null);
        ((CreditCardSelectorDL) screen.getView().findViewById(R.id.fragment_bampyard_payment_CraditCardSelector))
                .getRecyclerView().findViewHolderForAdapterPosition(card).itemView.performClick();
        screen.getView().findViewById(R.id.fragment_bampyard_payment_confirm).performClick();
        PasswordPopup[] password = new PasswordPopup[1];
        assertTrue("no password popup", AppRun.idleUntil(() ->
                (password[0] = AppRun.findFragment(main.getSupportFragmentManager(), PasswordPopup.class)) != null && password[0].getView() != null));
        ((InputField) password[0].getView().findViewById(R.id.login_password_popup_password)).getEditText().setText("Pass1234");
        password[0].getView().findViewById(R.id.login_password_popup_continue_btn).performClick();
    }

    @Test
    public void c_paymentLinkIsPaidWithASeededCard() throws Exception {
        MainActivity main = openPaymentLink("PL-1001");
        pay(main, 1);
        PaymentGatewaySuccessFragment[] success = new PaymentGatewaySuccessFragment[1];
        assertTrue("no success screen: " + AppRun.texts(main), AppRun.idleUntil(() ->
                (success[0] = AppRun.findFragment(main.getSupportFragmentManager(), PaymentGatewaySuccessFragment.class)) != null
                        && success[0].getView() != null));
        assertTrue(AppRun.texts(success[0].getView()).contains("600.00 to Online Shop with the card ending 4321"));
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
}
