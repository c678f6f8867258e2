/*
 * Runs a contact-service form with phone, email, subject, message and payment card fields, checks
 * the input, and hands a valid form to ContactServiceFormPresenter. The subject is chosen on a
 * separate topics screen. Before leaving, openTopics copies the current field values into the
 * presenter's ServiceFormAM; setSubject records the chosen topic; and on return, onActiveChanged
 * copies the stored values back into the fields. The presenter answers through showFormData or
 * showError, and a success result shows a popup whose action goes back. Focus changes recolour the
 * separator lines so that only the focused field's line is highlighted.
 */
package com.elvevo.app.fragments.customer_service.contact_service_form;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.analytics2.DialogManager;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import androidx.core.content.ContextCompat;
import com.raltevo.android.vhbuildertools.listeners.PopupActionListener;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.dialogs.RecoverFinishPopupFD;
import com.elvevo.app.models.app.requests.ServiceFormAM;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.Interface326Response;
import com.elvevo.app.views.credit_card_selector.CreditCardSelectorDL;

import java.util.List;

public class ContactServiceFormFragment extends com.raltevo.android.vhbuildertools.Qf.c implements
        ContactServiceFormPresenter.ContactServiceFormView, View.OnClickListener, View.OnFocusChangeListener {

    /**
     * TAG is used as the fragment-manager tag of the success popup.
     */
    public static String TAG = "ContactServiceFormFragment";

    private EditText phoneEdit, emailEdit, messageEdit;
    private TextView subjectText, sendButton;
    private ImageView dropdownIcon;
    private CreditCardSelectorDL cardSelector;

    private View phoneSeparator, emailSeparator, subjectSeparator, messageSeparator;

    //-1 = no subject selected
    private String subjectId = "-1";

    /**
     * Calls onFocusChange directly to highlight the subject separator. It then saves every field
     * into the presenter's form, because onActiveChanged restores the fields from that same object
     * when the topics screen returns; a card index of -1 records that no card is selected.
     */
    private void openTopics() {
        onFocusChange(subjectText, true);
        ServiceFormAM serviceForm = getPresenter().getServiceForm();
        serviceForm.setSubject(subjectText.getText().toString());
        serviceForm.setAnswer(messageEdit.getText().toString());
        serviceForm.setPhone(phoneEdit.getText().toString());
        serviceForm.setEmail(emailEdit.getText().toString());
        if (cardSelector.getSelectedCard() == null)
            serviceForm.setCardIndex(-1);
        else
            serviceForm.setCardIndex(cardSelector.getSelectedCard().getIndex());
        openFragment(DrillDownFragment.ScreenType.CONTACT_SERVICE_FORM_TOPICS, getArguments());
    }

    /**
     * Every separator is reset to the unfocused colour, so with highlightSeparator called right
     * after, exactly one line shows as focused.
     */
    private void resetSeparators() {
        int unselectedSeparator = ContextCompat.getColor(getContext(), R.color.contact_service_form_seperator_unfocused);
        phoneSeparator.setBackgroundColor(unselectedSeparator);
        emailSeparator.setBackgroundColor(unselectedSeparator);
        subjectSeparator.setBackgroundColor(unselectedSeparator);
        messageSeparator.setBackgroundColor(unselectedSeparator);
    }

    private void highlightSeparator(View separator) {
        int focusedSeparator = ContextCompat.getColor(getContext(), R.color.contact_service_form_seperator_focused);
        separator.setBackgroundColor(focusedSeparator);
    }

    public static ContactServiceFormFragment newInstance(Bundle args) {
        ContactServiceFormFragment fragment = new ContactServiceFormFragment();
        if (args == null) args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews(View view) {
        setToolbarStyle(4);
        setTitleRes(R.string.contact_service_form);
        EventTracker.getInstance().trackScreen(getString(R.string.analytics_customer_service_contact_service_form));
        phoneEdit = view.findViewById(R.id.contact_service_form_phone_edittext);
        phoneEdit.setOnFocusChangeListener(this);
        // Phone and email are prefilled from the arguments' phone and email keys, or left empty
        // when a key is absent; newInstance makes sure the arguments exist.
        phoneEdit.setText(getArguments().getString("phone", ""));

        emailEdit = view.findViewById(R.id.contact_service_form_mail_edittext);
        emailEdit.setOnFocusChangeListener(this);
        emailEdit.setText(getArguments().getString("email", ""));

        view.findViewById(R.id.contact_service_form_subject_text).setOnClickListener(this);
        view.findViewById(R.id.contact_service_form_mail_text).setOnClickListener(this);
        view.findViewById(R.id.contact_service_form_phone_text).setOnClickListener(this);

        messageEdit = view.findViewById(R.id.contact_service_form_message_edittext);
        messageEdit.setOnFocusChangeListener(this);

        subjectText = view.findViewById(R.id.contact_service_form_subject_textview);
        subjectText.setOnClickListener(this);

        sendButton = view.findViewById(R.id.contact_service_form_send_button);
        sendButton.setOnClickListener(this);

        dropdownIcon = view.findViewById(R.id.contact_service_form_dropdown);
        dropdownIcon.setOnClickListener(this);

        phoneSeparator = view.findViewById(R.id.contact_service_form_phone_seperator);
        emailSeparator = view.findViewById(R.id.contact_service_form_mail_seperator);
        subjectSeparator = view.findViewById(R.id.contact_service_form_subject_seperator);
        messageSeparator = view.findViewById(R.id.contact_service_form_message_seperator);

        // The card selector lists the cards held in AppSession at the time the view is created.
        List<DO305.DLCards> cards = AppSession.getInstance().getCards();
        cardSelector = view.findViewById(R.id.contact_service_form_credit_card_choice);
        cardSelector.setAdapter(cards);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, with a toast for that one field.
     * For example, a valid phone with an invalid email shows the email error, focuses the email
     * field and sends nothing. Phone, email and message failures also move focus; subject and card
     * failures do not.
     */
    private void submitForm() {
        //Error handling
        if (!AppUtils.startsWithKnownPrefix(phoneEdit.getText().toString())) {
            DialogManager.getInstance().showToast(getString(R.string.contact_service_phone_error));
            phoneEdit.requestFocus();
        } else if (!AppUtils.isValidEmail(emailEdit.getText().toString())) {
            DialogManager.getInstance().showToast(getString(R.string.contact_service_email_error));
            emailEdit.requestFocus();
        } else if (subjectId.equals("-1")) {
            DialogManager.getInstance().showToast(getString(R.string.contact_service_subject_error));
        } else if (messageEdit.getText().toString().trim().equals("")) {
            DialogManager.getInstance().showToast(getString(R.string.contact_service_msg_error));
            messageEdit.requestFocus();
        } else if (cardSelector.getSelectedCard() == null) {
            DialogManager.getInstance().showToast(getString(R.string.contact_service_card_er));
        } else {
            //analytics
            EventTracker.getInstance().logEvent(getString(R.string.analytics_category_service_and_support_form), getString(R.string.analytics_action_subject_of_request), subjectText.getText().toString());
            LoadingIndicator.show(getActivity());
            // subjectId must hold a numeric string here, since it is parsed with Integer.parseInt;
            // the -1 check above already rules out the unselected value.
            getPresenter().submitForm(cardSelector.getSelectedCard().getIndex(), phoneEdit.getText().toString(), emailEdit.getText().toString(), Integer.parseInt(subjectId), messageEdit.getText().toString());
        }
    }

    @Override
    public ScreenFactory.Screen getPresenterScreen() {
        return ScreenFactory.Screen.CONTACT_SERVICE_FORM;
    }

    public void onRefresh() {
        //Not applicable in this fragment
    }

    /**
     * Only the presenter's form receives the subject text; the visible subjectText is updated
     * later, when onActiveChanged copies the text from the form.
     */
    public void setSubject(String text, String id) {
        this.subjectId = id;
        getPresenter().getServiceForm().setSubject(text);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initViews runs before the superclass hook, so the view fields are already assigned when
        // that hook executes.
        initViews(view);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Null values and a card index of -1 are skipped, so a field keeps what it shows when the form
     * holds nothing for it.
     */
    @Override
    public void onActiveChanged(boolean isActive) {
        super.onActiveChanged(isActive);
        ServiceFormAM form = getPresenter().getServiceForm();
        if (form.getSubject() != null) {
            subjectText.setText(form.getSubject());
        }
        if (form.getAnswer() != null) {
            messageEdit.setText(form.getAnswer());
        }
        if (form.getPhone() != null) {
            phoneEdit.setText(form.getPhone());
        }
        if (form.getEmail() != null) {
            emailEdit.setText(form.getEmail());
        }
        if (form.getCardIndex() != -1) {
            cardSelector.setSelection(form.getCardIndex());
            cardSelector.setSelectedCard(form.getCardIndex());
        }
    }

    @Override
    public void showFormData(Interface326Response.DO data) {
        LoadingIndicator.dismiss();
        Interface326Response.Gen status = data.getGen();
        // A status code of -1 shows the server message as a toast and 0 shows the success popup;
        // any other code only dismisses the loading indicator.
        if (status.getStatusCode() == -1) {
            DialogManager.getInstance().showToast(status.getMsg());
        } else if (status.getStatusCode() == 0) {
            RecoverFinishPopupFD popup = RecoverFinishPopupFD.newInstance();
            popup.setPopupType(101);
            popup.setTexts(data.getGen().getTitle(), data.getGen().getDescription());
            // The popup's action is forwarded to backListener, which presses back on the hosting
            // activity to leave the form.
            popup.setActionListener(backListener::onAction);
            popup.show(getActivity().getSupportFragmentManager(), TAG);
        }
    }

    private PopupActionListener backListener = new PopupActionListener() {
        @Override
        public void onAction() {
            getActivity().onBackPressed();
        }
    };

    @Override
    public void onClick(View view) {
        App.delayUiReadyShort();
        // The subject label, the subject text and the dropdown icon all open the topics screen.
        // The mail and phone labels focus their matching field and ask for the soft keyboard.
        switch (view.getId()) {
            case R.id.contact_service_form_subject_text:
                openTopics();
                break;
            case R.id.contact_service_form_mail_text:
                emailEdit.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService("input_method");
                imm.showSoftInput(emailEdit, InputMethodManager.SHOW_IMPLICIT);
                break;
            case R.id.contact_service_form_phone_text:
                phoneEdit.requestFocus();
                imm = (InputMethodManager) getContext().getSystemService("input_method");
                imm.showSoftInput(phoneEdit, InputMethodManager.SHOW_IMPLICIT);
                break;
            case R.id.contact_service_form_subject_textview:
                openTopics();
                break;
            case R.id.contact_service_form_send_button:
                submitForm();
                break;
            case R.id.contact_service_form_dropdown:
                openTopics();
                break;
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Losing focus is ignored, so the highlight stays on the last focused field until another
        // field gains focus.
        if (!hasFocus) return;
        switch (view.getId()) {
            case R.id.contact_service_form_phone_edittext:
                resetSeparators();
                highlightSeparator(phoneSeparator);
                break;
            case R.id.contact_service_form_mail_edittext:
                resetSeparators();
                highlightSeparator(emailSeparator);
                break;
            case R.id.contact_service_form_subject_textview:
                resetSeparators();
                highlightSeparator(subjectSeparator);
                break;
            case R.id.contact_service_form_message_edittext:
                resetSeparators();
                highlightSeparator(messageSeparator);
                break;
        }
    }

    @Override
    public void showError(BaseResponse.CR cr) {
        // The error's status is passed to ErrorDialogHandler, which decides any login navigation.
        ErrorDialogHandler.getInstance().handleLoginNavigation(this, cr.getStatus());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.contact_service_form, container, false);
    }

    @Override
    public ContactServiceFormPresenter getPresenter() {
        return (ContactServiceFormPresenter) getBasePresenter();
    }

    @Override
    public void onDestroyView() {
        // View references are cleared after the superclass has run, while subjectId is left as it
        // is.
        super.onDestroyView();
        phoneEdit = null;
        emailEdit = null;
        subjectText = null;
        messageEdit = null;
        sendButton = null;
        dropdownIcon = null;
        phoneSeparator = null;
        emailSeparator = null;
        subjectSeparator = null;
        messageSeparator = null;
        cardSelector = null;
    }

    @Override
    public ContactServiceFormPresenter.ContactServiceFormView getPresenterView() {
        return this;
    }
}
