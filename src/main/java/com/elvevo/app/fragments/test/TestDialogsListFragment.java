/*
 * A debug screen of buttons that each open one popup or dialog with fixed sample arguments, so
 * each can be viewed outside its real flow. onAttach keeps the host as a FragmentHost in listener
 * until onDetach clears it. onViewCreated sets the toolbar and title, then makes this fragment the
 * single click listener for every button in the layout. onClick switches on the tapped view's id
 * and either shows a popup inline or calls a private helper. Most helpers show a dev toast, then
 * show a popup through getFragmentManager(). Only the login password helper reads listener, and it
 * goes through the host.
 */
package com.elvevo.app.fragments.test;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.raltevo.android.vhbuildertools.base.PermissionFragment;
import com.raltevo.android.vhbuildertools.analytics2.DialogManager;
import com.raltevo.android.vhbuildertools.host.FragmentHost;
import com.raltevo.android.vhbuildertools.popups.ChangeCardFailPopup;
import com.raltevo.android.vhbuildertools.popups.ChangeCardSuccessPopup;
import com.raltevo.android.vhbuildertools.popups.ContactPermissionDeniedDialog;
import com.raltevo.android.vhbuildertools.popups.ContactServiceFailPopupDialog;
import com.raltevo.android.vhbuildertools.popups.ContactServiceSuccessPopup;
import com.raltevo.android.vhbuildertools.popups.ConvertPointsSuccessPopup;
import com.raltevo.android.vhbuildertools.popups.CustomerChatPasswordPopup;
import com.raltevo.android.vhbuildertools.popups.AnotherAccountDialog;
import com.raltevo.android.vhbuildertools.popups.ConfirmPopup;
import com.raltevo.android.vhbuildertools.popups.EditOrRemovePopup;
import com.raltevo.android.vhbuildertools.popups.LoginMultipleAccountsDialog;
import com.raltevo.android.vhbuildertools.popups.NewPasswordPopup;
import com.raltevo.android.vhbuildertools.popups.NfcPaymentPopup;
import com.raltevo.android.vhbuildertools.popups.P2pActionFailPopup;
import com.raltevo.android.vhbuildertools.popups.PaymentDeclinePopup;
import com.raltevo.android.vhbuildertools.popups.PasswordChangeSuccessPopup;
import com.raltevo.android.vhbuildertools.popups.ProfilePicPopup;
import com.raltevo.android.vhbuildertools.popups.ProfileQuestionUpdateFailPopup;
import com.raltevo.android.vhbuildertools.popups.ProfileQuestionUpdateSuccessPopup;
import com.raltevo.android.vhbuildertools.popups.ProfileReplaceAccountDialog;
import com.raltevo.android.vhbuildertools.popups.RegisterValidationCodeDialog;
import com.raltevo.android.vhbuildertools.popups.RegistrationSuccessPopup;
import com.raltevo.android.vhbuildertools.popups.TakanonChangesAgreeDialog;
import com.raltevo.android.vhbuildertools.popups.ValidationCodeDialog;
import com.raltevo.android.vhbuildertools.popups.RecoverIdentificationDetailsDialog;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.dialogs.ConvertPointsFailPopupFD;
import com.elvevo.app.fragments.dialogs.RecoverFinishPopupFD;

/**
 * setToolbarTitleRes, setTitleText and openFragment are not declared here, so they come from
 * PermissionFragment or one of its ancestors. Implementing OnClickListener lets one onClick method
 * serve every button on the screen.
 */
public class TestDialogsListFragment extends PermissionFragment implements View.OnClickListener {

    /**
     * Host activity, captured in onAttach and set back to null in onDetach(). Check it for null before
     * use, because taps can arrive outside that window.
     */
    private FragmentHost listener;

    /**
     * Sets an empty Bundle as the arguments, so getArguments() is non-null. No code here reads any
     * argument.
     */
    public static TestDialogsListFragment newInstance() {
        TestDialogsListFragment fragment = new TestDialogsListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // The cast fails at attach time. A host that does not implement FragmentHost throws a
        // ClassCastException whose message names the context, instead of failing later on a tap.
        // listener is assigned before super.onAttach runs.
        try {
            listener = (FragmentHost) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement Listener");
        }
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself. Passing true would give the view a parent before the framework tries to add it.
        View view = inflater.inflate(R.layout.fragment_dialogs_list_test, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The toolbar and title are set first, then every button is wired, and super.onViewCreated
        // runs last.
        setToolbarTitleRes(4);
        setTitleText("Dialogs List");
        setClickListeners(view);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Registers this fragment on each listed view. Every id must exist in
     * R.layout.fragment_dialogs_list_test, because findViewById returns null for a missing id and
     * the following setOnClickListener call would then throw a NullPointerException. A new button
     * needs a line here and a matching case in onClick.
     */
    private void setClickListeners(View view){
        Button ChatFloatingPopupBtn = (Button) view.findViewById(R.id.ChatFloatingPopupBtn);
        ChatFloatingPopupBtn.setOnClickListener(this);

        Button RecoverFinishPopup1 = (Button) view.findViewById(R.id.RecoverFinishPopup1);
        RecoverFinishPopup1.setOnClickListener(this);
        Button RecoverFinishPopup2 = (Button) view.findViewById(R.id.RecoverFinishPopup2);
        RecoverFinishPopup2.setOnClickListener(this);
        Button RgisterValidationCodePopUpFD = (Button) view.findViewById(R.id.RgisterValidationCodePopUpFD);
        RgisterValidationCodePopUpFD.setOnClickListener(this);
        Button PasswordChangeFinishPopup = (Button) view.findViewById(R.id.PasswordChangeFinishPopup);
        PasswordChangeFinishPopup.setOnClickListener(this);
        Button RecoverValidationCodePopup1 = (Button) view.findViewById(R.id.RecoverValidationCodePopup1);
        RecoverValidationCodePopup1.setOnClickListener(this);
        Button NewPasswordPopupFD = (Button) view.findViewById(R.id.NewPasswordPopupFD);
        NewPasswordPopupFD.setOnClickListener(this);
        Button AnotherAccountPopupFD = (Button) view.findViewById(R.id.AnotherAccountPopupFD);
        AnotherAccountPopupFD.setOnClickListener(this);
        Button CompleteRegisterValidationCodePopupFD = (Button) view.findViewById(R.id.CompleteRegisterValidationCodePopupFD);
        CompleteRegisterValidationCodePopupFD.setOnClickListener(this);
        Button TakanonChangesAgreePopupFD = (Button) view.findViewById(R.id.TakanonChangesAgreePopupFD);
        TakanonChangesAgreePopupFD.setOnClickListener(this);
        Button loginPasswordPopup = (Button) view.findViewById(R.id.login_password_popup);
        loginPasswordPopup.setOnClickListener(this);
        Button loginMultipleAccountsPopup = (Button) view.findViewById(R.id.loginMultipleAccountsPopup);
        loginMultipleAccountsPopup.setOnClickListener(this);
        Button contactServiceFormSuccess = (Button) view.findViewById(R.id.contact_service_form_success);
        contactServiceFormSuccess.setOnClickListener(this);
        Button convertPointsSuccessPopup = (Button) view.findViewById(R.id.convert_points_success_popup);
        convertPointsSuccessPopup.setOnClickListener(this);
        Button p2pDeclinePopup = (Button) view.findViewById(R.id.p2p_decline_payment_popup);
        p2pDeclinePopup.setOnClickListener(this);
        Button p2pFailActionPopup = (Button) view.findViewById(R.id.p2p_fail_action_popup);
        p2pFailActionPopup.setOnClickListener(this);
        Button profileQuestionUpdateFailPopup = (Button) view.findViewById(R.id.profile_question_update_fail_popup);
        profileQuestionUpdateFailPopup.setOnClickListener(this);
        Button profileQuestionUpdateSuccessPopup = (Button) view.findViewById(R.id.profile_question_update_success_popup);
        profileQuestionUpdateSuccessPopup.setOnClickListener(this);
        Button profileReplaceUserAccountPopup = (Button) view.findViewById(R.id.profile_replace_user_account_popup);
        profileReplaceUserAccountPopup.setOnClickListener(this);
        Button profilePicPopup = (Button) view.findViewById(R.id.profile_pic_popup);
        profilePicPopup.setOnClickListener(this);
        Button customerChatPasswordPopup = (Button) view.findViewById(R.id.customer_chat_password);
        customerChatPasswordPopup.setOnClickListener(this);
        Button convertPointsFailPopup = (Button) view.findViewById(R.id.convert_points_fail_popup);
        convertPointsFailPopup.setOnClickListener(this);
        Button contactServiceFormFailPopup = (Button) view.findViewById(R.id.contact_service_form_fail_popup);
        contactServiceFormFailPopup.setOnClickListener(this);
        Button hceRegistrationSuccess = (Button) view.findViewById(R.id.hce_registration_success);
        hceRegistrationSuccess.setOnClickListener(this);
        Button hceRegistrationDefaultCardPopup = (Button) view.findViewById(R.id.hce_registration_default_card_popup);
        hceRegistrationDefaultCardPopup.setOnClickListener(this);
        // From here on the views are not cast to Button. setOnClickListener is defined on View, so
        // any view type in the layout works.
        view.findViewById(R.id.hce_edit_or_remove).setOnClickListener(this);
        view.findViewById(R.id.hce_change_main_card_success_popup).setOnClickListener(this);
        view.findViewById(R.id.hce_change_main_card_fail_popup).setOnClickListener(this);
        view.findViewById(R.id.hce_payment_nfc_popup).setOnClickListener(this);
        view.findViewById(R.id.pie_test).setOnClickListener(this);
        view.findViewById(R.id.confirm_popup).setOnClickListener(this);
        view.findViewById(R.id.phone_popup).setOnClickListener(this);
        view.findViewById(R.id.contact_permission_denied_popup).setOnClickListener(this);
        view.findViewById(R.id.update_version_popup).setOnClickListener(this);
    }

    /**
     * Each case either builds its popup inline or delegates to a helper. The View passed to a
     * helper is never read by it. An id with no case falls through the switch and nothing happens.
     */
    @Override
    public void onClick(View v) {

        // Switching on R.id values only compiles while they are compile-time constants, which
        // holds in an application module. Every case passes through getFragmentManager() or getTag() exactly as the
        // handlers below do.
        switch (v.getId()) {
            case R.id.ChatFloatingPopupBtn:
                onChatFloatingPopupClicked(v);
                break;
            case R.id.RecoverFinishPopup1:
                showRecoverFinishPopup1(v);
                break;
            case R.id.RecoverFinishPopup2:
                showRecoverFinishPopup2(v);
                break;
            case R.id.RgisterValidationCodePopUpFD:
                showRegisterValidationCodePopup(v);
                break;
            case R.id.PasswordChangeFinishPopup:
                // Passes null where the other cases pass v. showPasswordChangeFinishPopup never
                // reads its parameter, so the outcome is the same.
                showPasswordChangeFinishPopup(null);
                break;
            case R.id.RecoverValidationCodePopup1:
                showRecoverValidationCodePopup(v);
                break;
            case R.id.NewPasswordPopupFD:
                showNewPasswordPopup(v);
                break;
            case R.id.AnotherAccountPopupFD:
                showAnotherAccountPopup(v);
                break;
            case R.id.CompleteRegisterValidationCodePopupFD:
                showCompleteRegisterValidationCodePopup(v);
                break;
            case R.id.TakanonChangesAgreePopupFD:
                showTakanonChangesAgreePopup(v);
                break;
            case R.id.login_password_popup:
                showLoginPasswordPopup(v);
                break;
            case R.id.loginMultipleAccountsPopup:
                showLoginMultipleAccountsPopup(v);
                break;
            case R.id.contact_service_form_success:
                showContactServiceFormSuccessPopup(v);
                break;
            case R.id.convert_points_success_popup:
                showConvertPointsSuccessPopup(v);
                break;
            case R.id.p2p_decline_payment_popup:
                // Unlike the cases around it, no show call follows. The fragment manager goes
                // straight to newInstance together with sample text, a null and true.
                PaymentDeclinePopup.newInstance(getFragmentManager(),"testi testi", null, true);
                break;
            case R.id.p2p_fail_action_popup:
                P2pActionFailPopup.show(getFragmentManager(), null, "");
                break;
            case R.id.profile_question_update_fail_popup:
                // Casting null gives it the static type DismissListener, which decides which show
                // overload the compiler binds to. The same pattern repeats in the cases below, and
                // EditOrRemovePopup uses PopupListener instead.
                ProfileQuestionUpdateFailPopup.show(getFragmentManager(), (com.raltevo.android.vhbuildertools.listeners.DismissListener) null);
                break;
            case R.id.profile_question_update_success_popup:
                ProfileQuestionUpdateSuccessPopup.show(getFragmentManager(), (com.raltevo.android.vhbuildertools.listeners.DismissListener) null);
                break;
            case R.id.profile_replace_user_account_popup:
                ProfileReplaceAccountDialog.showPopup(getFragmentManager(), null);
                break;
            case R.id.profile_pic_popup:
                showProfilePicPopup();
                break;
            case R.id.customer_chat_password:
                showCustomerChatPasswordPopup();
                break;
            case R.id.convert_points_fail_popup:
                showConvertPointsFailPopup();
                break;
            case R.id.contact_service_form_fail_popup:
                showContactServiceFormFailPopup();
                break;
            case R.id.hce_registration_success:
                RegistrationSuccessPopup.show(getFragmentManager(), (com.raltevo.android.vhbuildertools.listeners.DismissListener) null);
                break;
            case R.id.hce_edit_or_remove:
                EditOrRemovePopup.show(getFragmentManager(), (com.raltevo.android.vhbuildertools.listeners.PopupListener) null);
                break;
            case R.id.hce_change_main_card_success_popup:
                ChangeCardSuccessPopup.show(getFragmentManager(), (com.raltevo.android.vhbuildertools.listeners.DismissListener) null);
                break;
            case R.id.hce_change_main_card_fail_popup:
                ChangeCardFailPopup.show(getFragmentManager(), (com.raltevo.android.vhbuildertools.listeners.DismissListener) null);
                break;
            case R.id.hce_payment_nfc_popup:
                NfcPaymentPopup.show(getFragmentManager(), (com.raltevo.android.vhbuildertools.listeners.DismissListener) null);
                break;
            case R.id.pie_test:
                // This case opens no popup. It navigates to the PIE_TEST screen through
                // openFragment with null arguments.
                openFragment(DrillDownFragment.ScreenType.PIE_TEST, null);
                break;
            case R.id.confirm_popup:
                // Passes this fragment's tag and three escaped string constants. The first two
                // strings are the same ones the phone_popup case sends to DialogManager.
                ConfirmPopup.show(getFragmentManager(), getTag(),
                        "\u05e9\u05d2\u05d9\u05d0\u05d4 \u05d1\u05e8\u05d9\u05e6\u05ea \u05dc\u05d9\u05dc\u05d4",
                        "\u05d4\u05de\u05e9\u05ea\u05de\u05e9 \u05e0\u05d7\u05e1\u05dd \u05d1\u05e9\u05dc \u05de\u05e1\u05e4\u05e8 \u05e0\u05e1\u05d9\u05d5\u05e0\u05d5\u05ea \u05d6\u05d9\u05d4\u05d5\u05d9 \u05db\u05d5\u05e9\u05dc\u05d9\u05dd. \u05d0\u05e0\u05d0 \u05e4\u05e0\u05d4 \u05dc\u05de\u05d5\u05e7\u05d3 \u05d4\u05ea\u05de\u05d9\u05db\u05d4 \u05d4\u05d8\u05db\u05e0\u05d9\u05ea.",
                        "\u05dc\u05d0\u05d9\u05e9\u05d5\u05e8 \u05d4\u05ea\u05e7\u05e0\u05d5\u05df");
                break;
            case R.id.contact_permission_denied_popup:
                // Builds the dialog with an empty string and shows it with its own TAG constant as
                // the tag argument.
                ContactPermissionDeniedDialog.newInstance("").show(getFragmentManager(), ContactPermissionDeniedDialog.TAG);
                break;
            case R.id.phone_popup:
                // Unlike the other cases, this goes through the shared DialogManager instance
                // instead of handing getFragmentManager() to the popup class.
                DialogManager.getInstance().showMessage(
                        "\u05e9\u05d2\u05d9\u05d0\u05d4 \u05d1\u05e8\u05d9\u05e6\u05ea \u05dc\u05d9\u05dc\u05d4",
                        "\u05d4\u05de\u05e9\u05ea\u05de\u05e9 \u05e0\u05d7\u05e1\u05dd \u05d1\u05e9\u05dc \u05de\u05e1\u05e4\u05e8 \u05e0\u05e1\u05d9\u05d5\u05e0\u05d5\u05ea \u05d6\u05d9\u05d4\u05d5\u05d9 \u05db\u05d5\u05e9\u05dc\u05d9\u05dd. \u05d0\u05e0\u05d0 \u05e4\u05e0\u05d4 \u05dc\u05de\u05d5\u05e7\u05d3 \u05d4\u05ea\u05de\u05d9\u05db\u05d4 \u05d4\u05d8\u05db\u05e0\u05d9\u05ea.",
                        "0501234567", 0);
                break;
        }
    }

    /**
     * Shows only the dev toast; this button opens no popup.
     */
    private void onChatFloatingPopupClicked(View view) {
        App.showDevToast("you click ChatFloatingPopupBtn");
    }

    /**
     * Builds a new RecoverFinishPopupFD, sets its popup type and shows it under
     * RecoverFinishPopupFD.TAG. showRecoverFinishPopup2 differs only in passing 200 instead of
     * 100, so the two buttons show one popup class with two type values.
     */
    private void showRecoverFinishPopup1(View view) {
        App.showDevToast("you click RecoverFinishPopup1");
        RecoverFinishPopupFD recoverFinishPopupFD = RecoverFinishPopupFD.newInstance();
        recoverFinishPopupFD.setPopupType(100);
        recoverFinishPopupFD.show(getFragmentManager(),RecoverFinishPopupFD.TAG );
    }

    private void showRecoverFinishPopup2(View view) {
        App.showDevToast("you click RecoverFinishPopup2");
        RecoverFinishPopupFD recoverFinishPopupFD = RecoverFinishPopupFD.newInstance();
        recoverFinishPopupFD.setPopupType(200);
        recoverFinishPopupFD.show(getFragmentManager(), RecoverFinishPopupFD.TAG);
    }

    /**
     * buildArgs packs a sample phone number and an empty string into a Bundle. show then receives
     * that Bundle with a null third argument.
     */
    private void showRegisterValidationCodePopup(View view) {
        App.showDevToast("you click RegisterValidationCodePopUpFD");
        Bundle args = RegisterValidationCodeDialog.buildArgs("0504444222", "");
        RegisterValidationCodeDialog.show(getFragmentManager(), args, null);
    }

    /**
     * The view parameter is never read, which is why onClick can pass null here.
     */
    private void showPasswordChangeFinishPopup(View view) {
        App.showDevToast("you click PasswordChangeFinishPopup");
        PasswordChangeSuccessPopup.showPopup(getFragmentManager());
    }

    /**
     * Opens RecoverIdentificationDetailsDialog with a null second argument and a sample phone
     * number in dashed form.
     */
    private void showRecoverValidationCodePopup(View view) {
        App.showDevToast("you click RecoverValidationCodePopUpFD1");
        RecoverIdentificationDetailsDialog.show(getFragmentManager(), null, "050-1234567");
    }

    private void showNewPasswordPopup(View view) {
        App.showDevToast("you click NewPasswordPopupFD");
        NewPasswordPopup.showPopup(getFragmentManager(), NewPasswordPopup.TAG);
    }

    /**
     * Passes getTag(), the tag this fragment was added under, plus a null third argument. getTag()
     * is null if the fragment was added without a tag, and the same applies to the other helpers
     * that pass it.
     */
    private void showAnotherAccountPopup(View view) {
        App.showDevToast("you click showAnotherAccountPopupFD");
        AnotherAccountDialog.show(getFragmentManager(), getTag(), null);
    }

    /**
     * createArgs builds the Bundle from two sample phone numbers before show receives it along
     * with a null listener.
     */
    private void showCompleteRegisterValidationCodePopup(View view) {
        App.showDevToast("you click CompleteRegisterValidationCodePopupFD");
        Bundle args = ValidationCodeDialog.createArgs( "050-1234567" ,"055-55555555");
        ValidationCodeDialog.show(getFragmentManager(), args, null);

    }

    private void showTakanonChangesAgreePopup(View view) {
        App.showDevToast("you click TakanonChangesAgreePopupFD");
        TakanonChangesAgreeDialog.show(getFragmentManager(), getTag(), null);
    }

    /**
     * The one dialog-list handler that goes through the host instead of a popup class. After onDetach()
     * has cleared listener, a tap only shows the toast.
     */
    private void showLoginPasswordPopup(View view) {
        App.showDevToast("you click Login Password Popup");
        if (listener != null) {
            listener.showLoginPasswordPopup(null, true, true);
        }
    }

    /**
     * Passes LoginMultipleAccountsDialog.TAG as the second argument of showPopup.
     */
    private void showLoginMultipleAccountsPopup(View view) {
        App.showDevToast("you click Login Multiple Accounts Popup");
        LoginMultipleAccountsDialog.showPopup(getFragmentManager(), LoginMultipleAccountsDialog.TAG);
    }

    private void showContactServiceFormSuccessPopup(View view) {
        App.showDevToast("you click contact service form success Popup");
        ContactServiceSuccessPopup.show(getFragmentManager());
    }

    /**
     * Unlike the other helpers, this one shows no dev toast. The popup receives this fragment's
     * tag and the sample value 5.
     */
    private void showConvertPointsSuccessPopup(View view) {
        ConvertPointsSuccessPopup.show(getFragmentManager(), getTag(), 5);
    }

    /**
     * Shows a dev toast, then ProfilePicPopup with a null second argument.
     */
    private void showProfilePicPopup() {
        App.showDevToast("you click profile pic popup");
        ProfilePicPopup.show(getFragmentManager(), null);
    }

    private void showCustomerChatPasswordPopup() {
        App.showDevToast("you click profile pic popup");
        CustomerChatPasswordPopup.showPopup(getFragmentManager(), null);
    }

    /**
     * setDetails is called between creation and show, so the sample details are set on the
     * instance before it is shown under ConvertPointsFailPopupFD.TAG.
     */
    private void showConvertPointsFailPopup() {
        App.showDevToast("you click convert points fail popup");
        ConvertPointsFailPopupFD convertPointsFailPopupFD = ConvertPointsFailPopupFD.newInstance();
        convertPointsFailPopupFD.setDetails("0505555555", "test fail");
        convertPointsFailPopupFD.show(getFragmentManager(), ConvertPointsFailPopupFD.TAG);
    }

    /**
     * Shows a dev toast, then ContactServiceFailPopupDialog with a null second argument.
     */
    private void showContactServiceFormFailPopup() {
        App.showDevToast("you click contact service form fail popup");
        ContactServiceFailPopupDialog.showPopup(getFragmentManager(), null);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference on detach, so this fragment no longer points at the
        // activity afterwards. Any tap after this sees listener as null.
        listener = null;
    }
}
