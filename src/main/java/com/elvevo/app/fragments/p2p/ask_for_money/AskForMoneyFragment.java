/*
 * Builds the screen where the user asks one or more phone contacts for money. It holds a scroller
 * of recipients, a phone field, a sum field and a notes field, and it hands the sum, notes and
 * recipient labels to the P2P_ASK_FOR_MONEY_CONFIRM screen. Recipients come from typed numbers
 * (keyboard Done, focus loss or a tap on the layout behind the fields), from the device contact
 * picker through onActivityResult and showContactChooser, or from the last-contacts popup through
 * onContactsSelected. refreshFormState recomputes hints, errors and the total line after most
 * changes, and validateForm gates submit. The phoneList, sum and mark fields, together with the
 * fragment arguments, carry form state between saveFormState, submitAskForMoney,
 * continueWithSavedForm and the restore in initViews.
 */
package com.elvevo.app.fragments.p2p.ask_for_money;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.raltevo.android.vhbuildertools.Oe.ActivityRequestCode;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.enums.AnalyticsEvent;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.Qf.c;
import com.raltevo.android.vhbuildertools.popups.ContactPermissionDeniedDialog;
import com.raltevo.android.vhbuildertools.popups.FailPopup;
import com.raltevo.android.vhbuildertools.analytics2.DialogManager;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.elvevo.App;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.global_network.LoginGlobalApi.LoginGlobalNetworkApi;
import com.elvevo.app.models.response.DO363;
import com.elvevo.app.models.response.DO369;
import com.elvevo.app.models.response.Interface373Response;
import com.elvevo.app.utils.DataSecure;
import com.elvevo.app.views.contacts_scroller.ContactsScroller;
import com.elvevo.app.views.input_fields.InputFieldP2P;
import com.elvevo.app.views.input_fields.InputFieldWithContactsP2P;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for contact input, last-contacts popup, scroller, touch, permission,
 * click, presenter view, session flow and end-of-service popup callbacks, so all of these events
 * land in methods of this class. The view fields below are assigned in initViews and cleared, in
 * part, in onDestroyView.
 */
public class AskForMoneyFragment extends c implements InputFieldWithContactsP2P.ContactClickListener,
        LastContactsPopupFragment.LastContactsPopupListener, com.raltevo.android.vhbuildertools.Ne.ContactsScrollerListener, View.OnTouchListener, com.raltevo.android.vhbuildertools.listeners.ContactPermissionListener,
        View.OnClickListener, AskForMoneyPresenter.AskForMoneyView, com.raltevo.android.vhbuildertools.Qf.SessionFlowListener, com.raltevo.android.vhbuildertools.endofservice.EndOfServicePopupFragment.DismissListener {

    /**
     * Holds the recipient list. Its getContacts() is what the recipient count, the duplicate
     * checks and the labels sent onward are read from.
     */
    private ContactsScroller contactsScroller;
    /**
     * Wraps the scroller and is shown only while at least one recipient exists.
     */
    private LinearLayout recipientsLayout;
    private InputFieldWithContactsP2P phoneInput;
    private InputFieldP2P sumInput;
    private InputFieldP2P marksInput;
    /**
     * Read from AppSession in initViews. Only its getValue() is used, to choose whether
     * refreshContacts opens the scroller.
     */
    private AnalyticsEvent contactCountData;
    /**
     * buttonLayout is the content of this scroll view, and comparing their measured heights
     * decides whether confirmDropShadow is visible.
     */
    private ScrollView buttonScroller;
    private LinearLayout buttonLayout;
    private TextView sumDetails;
    private View confirmDropShadow;
    /**
     * Made visible by initViews only while the stored ASK_FOR_MONEY_FLAG_SHOWN_KEY flag is still
     * false. The close button hides it through onClick.
     */
    private View phoneInputLineFlag;

    /**
     * These fields hold the form state captured by saveFormState and submitAskForMoney and
     * forwarded by continueWithSavedForm. Both capture methods reset them to null, 0 and "" before
     * reading the views.
     */
    ArrayList<String> phoneList;
    int sum = 0;
    String mark = "";

    /**
     * Binds every view, registers the listeners, restores earlier form state from the arguments
     * and seeds the recipient list. It needs the inflated layout, which onViewCreated guarantees
     * by calling it after onCreateView. The end-of-service popup request is made before any view
     * is looked up.
     */
    private void initViews(View view) {
        requestClientPopUp();
        // The phone passed from the main screen is used only when the arguments carry no
        // "phoneList".
        String phoneFromMainScreen = getArguments().getString("phone");
        recipientsLayout = (LinearLayout) view.findViewById(com.renletix.leumicard.R.id.ask_for_money_money_recipients_layout);
        phoneInput = (InputFieldWithContactsP2P) view.findViewById(com.renletix.leumicard.R.id.ask_for_money_phone_input);
        phoneInput.setClickListener(this);
        phoneInput.setOnTouchListener(this);
        phoneInput.getEditText().setHint(com.renletix.leumicard.R.string.ask_for_money_phone_input_hint);
        buttonScroller = view.findViewById(com.renletix.leumicard.R.id.ask_for_money_button_scroller);
        buttonLayout = view.findViewById(com.renletix.leumicard.R.id.ask_for_money_button_linear);
        buttonLayout.setOnClickListener(this);
        confirmDropShadow = view.findViewById(com.renletix.leumicard.R.id.p2p_ask_money_confirm_drop_shadow);
        EventTracker.getInstance().trackScreen(getString(com.renletix.leumicard.R.string.analytics_p2p_ask_for_money));
        sumInput = (InputFieldP2P) view.findViewById(com.renletix.leumicard.R.id.ask_for_money_input);
        marksInput = view.findViewById(com.renletix.leumicard.R.id.ask_for_money_input_marks);

        sumInput.setOnTouchListener(this);
        final int sum = getArguments().getInt("sum", 0);
        final String mark = getArguments().getString("mark", "");
        // This restores sum and mark after a 50 ms delay. Each field is null-checked because onDestroyView
        // may clear the views before the runnable runs. A sum of 0 or an empty mark means there is
        // nothing to restore. The argument values are written first. The sum and mark fields
        // captured by saveFormState are written second, so they win when set.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (sumInput != null) {
                    if(sum != 0 ){
                        sumInput.setText(sum + "");
                    }
                }
                if(marksInput != null) {
                    if(mark != null && !mark.equals("")){
                        marksInput.setText(mark);
                    }
                }

                if (null != marksInput) {
                    if (null != AskForMoneyFragment.this.mark && !"".equals(AskForMoneyFragment.this.mark)) {
                        marksInput.setText(AskForMoneyFragment.this.mark);
                    }
                }

                if (sumInput != null) {
                    if (AskForMoneyFragment.this.sum != 0) {
                        sumInput.setText(AskForMoneyFragment.this.sum + "");
                    }
                }
            }
        }, 50);

        // After each notes edit, a one-shot layout listener waits for the next layout pass,
        // because the new content height is only measured then.
        marksInput.getEditText().setHint(getString(com.renletix.leumicard.R.string.send_money_input_marks_hint));
        marksInput.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                buttonLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener is removed first so it fires once per edit instead of on
                        // every later layout.
                        buttonLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Example: content measured at 900 px inside a 700 px scroller shows the
                        // shadow; content of 600 px hides it.
                        if(buttonLayout.getMeasuredHeight() > buttonScroller.getMeasuredHeight()) {
                            confirmDropShadow.setVisibility(View.VISIBLE);
                        } else
                            confirmDropShadow.setVisibility(View.GONE);
                    }
                });

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        sumDetails = (TextView) view.findViewById(com.renletix.leumicard.R.id.ask_for_money_money_details);
        // The close button is routed to onClick, which hides phoneInputLineFlag.
        view.findViewById(com.renletix.leumicard.R.id.p2p_ask_for_money_close_migration).setOnClickListener(this);
        phoneInputLineFlag = view.findViewById(com.renletix.leumicard.R.id.ask_for_money_phone_input_line_flag_true);
        // The flag is written before the hint is shown, so later views skip the hint even if the
        // user never closes it.
        if (!DataSecure.getInstance().getBoolean(com.raltevo.android.vhbuildertools.config.AppConfig.ASK_FOR_MONEY_FLAG_SHOWN_KEY)) {
            DataSecure.getInstance().putBoolean(com.raltevo.android.vhbuildertools.config.AppConfig.ASK_FOR_MONEY_FLAG_SHOWN_KEY, true);
            phoneInputLineFlag.setVisibility(View.VISIBLE);
        }
        view.findViewById(com.renletix.leumicard.R.id.ask_for_money_button).setOnClickListener(this);
        contactsScroller = (ContactsScroller) view.findViewById(com.renletix.leumicard.R.id.ask_for_money_money_recipients);
        contactsScroller.setContactScrollerInitContact(this);
        // The last-contacts button is clickable only when the session's DO363 holds at least one
        // contact. Otherwise it is made INVISIBLE, which keeps its space in the layout.
        DO363 dl363Response = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getDl363Response();
        if (dl363Response != null && dl363Response.getContacts() != null && dl363Response.getContacts().size() > 0) {
            view.findViewById(com.renletix.leumicard.R.id.ask_for_money_money_last_contact).setOnClickListener(this);
        } else {
            view.findViewById(com.renletix.leumicard.R.id.ask_for_money_money_last_contact).setVisibility(View.INVISIBLE);
        }

        ArrayList<com.raltevo.android.vhbuildertools.attachment.Attachment> attachments = new ArrayList<>();

        // A "phoneList" argument exists after submitAskForMoney has run. Recreating this view then
        // rebuilds the recipient list from those labels and opens the scroller directly.
        if(getArguments().getStringArrayList("phoneList") != null){
            for(String phone : getArguments().getStringArrayList("phoneList")){
                attachments.add(com.raltevo.android.vhbuildertools.analytics2.ContactPlugin.getContact(phone));
            }
            contactsScroller.setList(attachments);
            contactsScroller.open();
        } else {
            // Otherwise the list starts with the main-screen phone if one was passed, or starts
            // empty.
            if(phoneFromMainScreen != null && !"".equals(phoneFromMainScreen))
                attachments.add(com.raltevo.android.vhbuildertools.analytics2.ContactPlugin.getContact(phoneFromMainScreen));
            contactsScroller.setList(attachments);
            contactCountData = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getCardStatus();
            // Example: a value of 11 opens the scroller, while 10 or less closes it and clears the
            // sum field. Both paths then set recipientsLayout visibility from the list size.
            if (contactCountData.getValue() > 10){
                refreshContacts(true);
            } else {
                refreshContacts(false);
            }
        }

        String sumHint = getString(com.renletix.leumicard.R.string.ask_for_money_input_hint);
        SpannableString hint = new SpannableString(sumHint);
        sumInput.getEditText().setHint(hint);

        // Phone focus changes, gained or lost, run onInputFocusChanged, which turns leftover typed
        // text into a contact. Analytics is logged only when focus is gained.
        phoneInput.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                onInputFocusChanged();
                if(hasFocus) {
                    placeFragmentCursorAtEnd(phoneInput.getEditText());
                    // The values 1, 2 and 3 passed to setFocusedField select phone, sum and notes.
                    setFocusedField(null, 1);

                    EventTracker.getInstance().logEvent(getString(com.renletix.leumicard.R.string.analytics_category_p2p),
                            getString(com.renletix.leumicard.R.string.analytics_action_p2p_form),
                            getString(com.renletix.leumicard.R.string.analytics_label_p2p_phone_press));
                }
            }
        });

        sumInput.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                onInputFocusChanged();
                if(hasFocus) {
                    placeFragmentCursorAtEnd(sumInput.getEditText());
                    setFocusedField(null, 2);
                }
            }
        });

        // Notes focus does not call onInputFocusChanged, so leaving the notes field neither
        // converts phone text nor rechecks the sum.
        marksInput.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus) {
                    placeFragmentCursorAtEnd(marksInput.getEditText());
                    setFocusedField(null, 3);
                }
            }
        });

        // Keyboard Done on the phone field adds the typed number as a recipient. Any other action
        // returns false so the default handling continues.
        phoneInput.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String phoneInputText = phoneInput.getText().toString();
                    // The ten-digit check runs on the raw text, and spaces, dashes and plus signs
                    // are stripped only afterwards. The stripped string is what gets stored and
                    // compared by checkContactExists.
                    if (AppUtils.isTenDigitNumber(phoneInputText)) {
                        phoneInputText = phoneInputText.replace(" ", "").replace("-", "").replace("+", "");
                        // When isReady is false, the list is cleared before the duplicate and
                        // limit checks, so both checks see the emptied list.
                        if (!contactsScroller.isReady()) {
                            contactsScroller.clearContacts();
                        }
                        // Don't allow creating contacts if a contact with the same phone number already exists
                        if (!checkContactExists(phoneInputText)) {
                            // The list counts as full when its size equals the session limit.
                            // Example: with a limit of 50 and 50 recipients, the toast shows and
                            // nothing is added.
                            if (contactsScroller.getContacts().size() == com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface391Response().getDO().getSettings().getP2pSettings().getMaxContactsLimit()) {
                                DialogManager.getInstance().showToast(getString(com.renletix.leumicard.R.string.ask_for_money_fifty_restriction));
                            } else {
                                contactsScroller.addContact(com.raltevo.android.vhbuildertools.analytics2.ContactPlugin.getContact(phoneInputText));
                                contactsScroller.scrollToPosition(contactsScroller.getContacts().size() - 1);

                                recipientsLayout.setVisibility(View.VISIBLE);
                                contactsScroller.open();

                                // Clearing the error and the text after a successful add readies
                                // the field for the next number.
                                phoneInput.setError("");
                                phoneInput.setText("");
                            }
                        }
                    } else {
                        phoneInput.setError(getString(com.renletix.leumicard.R.string.send_money_phone_error_text));
                    }

                    // Runs whether or not a contact was added, so the hint and total line follow
                    // the current count.
                    refreshFormState();
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Checks the recipients and the sum, marks each failing field with an error and an analytics
     * event, and returns true only when no check failed. Every check runs even after one fails, so
     * several errors can be set in one call, and the last setError and scrollTo win. The submit
     * event is logged on every call.
     */
    private boolean validateForm() {

        EventTracker.getInstance().logEvent(getString(com.renletix.leumicard.R.string.analytics_category_p2p),
                getString(com.renletix.leumicard.R.string.analytics_action_p2p_form),
                getString(com.renletix.leumicard.R.string.analytics_label_p2p_submit));

        // invalid accumulates failures; no check returns early.
        boolean invalid = false;

        // Check phone numbers
        if (contactsScroller.getContacts().size() == 0) {
            phoneInput.setError(getString(com.renletix.leumicard.R.string.send_money_add_contact));
            buttonScroller.scrollTo(0, 0);
            invalid = true;

            EventTracker.getInstance().logEvent(getString(com.renletix.leumicard.R.string.analytics_category_p2p),
                    getString(com.renletix.leumicard.R.string.analytics_action_p2p_form),
                    getString(com.renletix.leumicard.R.string.analytics_label_p2p_not_choose_contact));

        }


        // A blank or whitespace-only sum fails here. An empty sum also reaches the else branch
        // below, which sets the same error text again.
        if (sumInput.getText().toString().trim().equals("")) {
            sumInput.setError(getString(com.renletix.leumicard.R.string.send_money_no_sum_shekels_text));
            sumDetails.setVisibility(View.GONE);
            // The scrollTo offsets 0, 300 and 700 move the form toward the field in error. When
            // several checks fail, the last call sets the final position.
            buttonScroller.scrollTo(0, 300);
            invalid = true;

            EventTracker.getInstance().logEvent(getString(com.renletix.leumicard.R.string.analytics_category_p2p),
                    getString(com.renletix.leumicard.R.string.analytics_action_p2p_form),
                    getString(com.renletix.leumicard.R.string.analytics_label_p2p_sum_not_valid));

        }
        // The text is tested with isPositiveNumber separately from the empty test, so non-empty
        // text that fails it is caught here.
        if (!AppUtils.isPositiveNumber(sumInput.getText().toString())) {
            sumInput.setError(getString(com.renletix.leumicard.R.string.send_money_no_sum_shekels_text));
            sumDetails.setVisibility(View.GONE);
            buttonScroller.scrollTo(0, 300);
            invalid = true;

            EventTracker.getInstance().logEvent(getString(com.renletix.leumicard.R.string.analytics_category_p2p),
                    getString(com.renletix.leumicard.R.string.analytics_action_p2p_form),
                    getString(com.renletix.leumicard.R.string.analytics_label_p2p_sum_not_valid));

        }
        // length is the recipient count used to test the combined total.
        int length = contactsScroller.getContacts().size();
        int sp = 0;
        // For non-numeric text parseInt throws. The catch clears the field and leaves sp at 0, so
        // neither limit check below fires for that text.
        if (!"".equals(sumInput.getText().toString())) {
            try {
                sp = Integer.parseInt(sumInput.getText());
            } catch (Exception ex) {
                ex.printStackTrace();
                sumInput.getEditText().setText("");
                sumInput.getEditText().invalidate();
            }
            // Example: one recipient asked for 4500 fails here.
            if (sp > 4000) {
                sumInput.setError(getString(com.renletix.leumicard.R.string.send_money_more_than_4000_shekels_text));
                sumDetails.setVisibility(View.GONE);
                buttonScroller.scrollTo(0, 300);
                invalid = true;

                EventTracker.getInstance().logEvent(getString(com.renletix.leumicard.R.string.analytics_category_p2p),
                        getString(com.renletix.leumicard.R.string.analytics_action_p2p_form),
                        getString(com.renletix.leumicard.R.string.analytics_label_p2p_sum_not_valid));

            } else if ((length > 1) && (length * sp > 4000)) {
                // Example: 3 recipients at 1500 each give 4500, which is over 4000, so this total
                // error is set even though each single amount is allowed. Two recipients at 1500
                // give 3000 and pass.
                sumInput.setError(getString(com.renletix.leumicard.R.string.send_money_more_than_4000_shekels_text1));
                sumDetails.setVisibility(View.GONE);
                buttonScroller.scrollTo(0, 700);
                invalid = true;

                EventTracker.getInstance().logEvent(getString(com.renletix.leumicard.R.string.analytics_category_p2p),
                        getString(com.renletix.leumicard.R.string.analytics_action_p2p_form),
                        getString(com.renletix.leumicard.R.string.analytics_label_p2p_sum_not_valid));
            }
        } else {
            sumInput.setError(getString(com.renletix.leumicard.R.string.send_money_no_sum_shekels_text));
            sumDetails.setVisibility(View.GONE);
            buttonScroller.scrollTo(0, 300);
            invalid = true;

            EventTracker.getInstance().logEvent(getString(com.renletix.leumicard.R.string.analytics_category_p2p),
                    getString(com.renletix.leumicard.R.string.analytics_action_p2p_form),
                    getString(com.renletix.leumicard.R.string.analytics_label_p2p_sum_not_valid));

        }
        return !invalid;
    }


    /**
     * Posted to the EditText's message queue, so the selection is set after the current focus or
     * touch event has been handled. Moving the cursor to the end lets typing append to the
     * existing text.
     */
    private static void placeFragmentCursorAtEnd(final EditText editText) {
        editText.post(new Runnable() {
            @Override
            public void run() {
                editText.setSelection(editText.getText().length());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.renletix.leumicard.R.layout.p2p_ask_for_money, container, false);
    }

    /**
     * initViews runs here, after inflation, so every findViewById call sees the inflated layout.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    /**
     * Hands a newly built ClientPopUp to EndOfServicePopupFragment.show with this fragment as the
     * dismiss listener. Dismissing that popup leads to onPopupDismissed.
     */
    private void requestClientPopUp() {
        DO369.ClientPopUp popup = new DO369.ClientPopUp();
        com.raltevo.android.vhbuildertools.endofservice.EndOfServicePopupFragment.show(getParentFragmentManager(), this, popup);
    }

    /**
     * Sets the toolbar title resource, sets the title text only when no "screenPrev" argument is
     * present, and then refreshes the form so hints and the total line match the current contacts.
     */
    @Override
    public void onActiveChanged(boolean isActive) {
        super.onActiveChanged(isActive);
        setToolbarTitleRes(4);

        final String screen = getArguments().getString("screenPrev");
        if (screen == null || "".equals(screen)) {
            setToolbarTitleRes(4);
            setTitleText(getString(com.renletix.leumicard.R.string.ask_for_money_title));
        }

        refreshFormState();
    }

    /**
     * Touching the sum or phone field clears its error and switches its text to the focus colour.
     * Returning false leaves the event unconsumed, so the field still gets its normal focus and
     * cursor handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case com.renletix.leumicard.R.id.ask_for_money_input:
                sumInput.setError("");
                sumInput.getEditText().setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), com.renletix.leumicard.R.color.ask_for_money_focus_color));
                break;

            case com.renletix.leumicard.R.id.ask_for_money_phone_input:
                phoneInput.getEditText().setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), com.renletix.leumicard.R.color.ask_for_money_focus_color));
                phoneInput.setError("");
                break;
        }

        return false;
    }

    /**
     * A valid session goes on to validation and submit through continueAfterLogin. Otherwise openLoginWithOtp is called.
     */
    @Override
    public void onSessionChecked(Interface373Response.Gen gen) {
        // The indicator shown by startSessionCheck is dismissed before either branch runs.
        LoadingIndicator.dismiss();
        if (gen.isSession()) {
            continueAfterLogin();
        } else {
            openLoginWithOtp();
        }
    }

    /**
     * withSum true opens the scroller and keeps the sum; false closes the scroller and empties the
     * sum field. In both cases recipientsLayout is shown only when at least one recipient exists,
     * and the form is refreshed afterwards.
     */
    private void refreshContacts(boolean withSum) {
        if (withSum) {
            contactsScroller.open();
        } else {
            contactsScroller.close();
            sumInput.setText("");
        }

        if (contactsScroller.getContacts().size() == 0) {
            recipientsLayout.setVisibility(View.GONE);
        } else {
            recipientsLayout.setVisibility(View.VISIBLE);
        }
        refreshFormState();
    }

    /**
     * A null Bundle is replaced by an empty one, so the getArguments() reads in initViews,
     * onActiveChanged and onClick always get a Bundle.
     */
    public static AskForMoneyFragment newInstance(Bundle args) {
        AskForMoneyFragment fragment = new AskForMoneyFragment();
        fragment.setArguments(args != null ? args : new Bundle());
        return fragment;
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.ASK_FOR_MONEY;
    }

    /**
     * Dismissing the end-of-service popup leaves this screen through the activity's back handling.
     */
    @Override
    public void onPopupDismissed() {
        getMainActivity().onBackPressed();
    }

    /**
     * Dispatches by view id to four targets: the migration close button, submit, the last-contacts
     * popup, and the layout behind the fields.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.renletix.leumicard.R.id.p2p_ask_for_money_close_migration:
                phoneInputLineFlag.setVisibility(View.GONE);
                break;

            // Submit runs validateForm first, and nothing is checked or sent when it returns
            // false.
            case com.renletix.leumicard.R.id.ask_for_money_button:
                if (validateForm()) {
                    final String screen = getArguments().getString("screenPrev");
                    // Only when the previous screen is "send_ask_main" does the session get
                    // checked first. startSessionCheck starts that check, and its result arrives in onSessionChecked, which
                    // calls continueAfterLogin or openLoginWithOtp. On the other path, continueAfterLogin runs validateForm again, so the submit
                    // event is logged twice for one tap.
                    if (!"send_ask_main".equals(screen)) {
                        continueAfterLogin();
                    } else {
                        // The fragment registers itself for the session flow before it starts the
                        // check.
                        registerSessionFlow(this);
                        startSessionCheck();
                    }
                }
                break;
            // The popup receives the labels already in the list, and its selection comes back in
            // onContactsSelected.
            case com.renletix.leumicard.R.id.ask_for_money_money_last_contact:
                List<com.raltevo.android.vhbuildertools.attachment.Attachment> attachments = contactsScroller.getContacts();
                ArrayList<String> attachmentLabels = new ArrayList<>();
                for (com.raltevo.android.vhbuildertools.attachment.Attachment attachment : attachments) {
                    attachmentLabels.add(attachment.getLabel());
                }
                LastContactsPopupFragment.newInstance(this, true, attachmentLabels).show(getChildFragmentManager(), null);
                break;
            // A tap on the area behind the fields commits any typed phone number in the same way
            // as keyboard Done. With an empty phone field, the tap only hides the soft keyboard.
            case com.renletix.leumicard.R.id.ask_for_money_button_linear:
                if (phoneInput.hasText()) {
                    String phoneInputText = phoneInput.getText().toString();
                    if (AppUtils.isTenDigitNumber(phoneInputText)) {
                        phoneInputText = phoneInputText.replace(" ", "").replace("-", "").replace("+", "");
                        if (!contactsScroller.isReady()) {
                            contactsScroller.clearContacts();
                        }
                        // Don't allow creating contacts if a contact with the same phone number already exists
                        if (!checkContactExists(phoneInputText)) {
                            if (contactsScroller.getContacts().size() == com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface391Response().getDO().getSettings().getP2pSettings().getMaxContactsLimit()) {
                                DialogManager.getInstance().showToast(getString(com.renletix.leumicard.R.string.ask_for_money_fifty_restriction));
                            } else {
                                contactsScroller.addContact(com.raltevo.android.vhbuildertools.analytics2.ContactPlugin.getContact(phoneInputText));
                                contactsScroller.scrollToPosition(contactsScroller.getContacts().size() - 1);

                                recipientsLayout.setVisibility(View.VISIBLE);
                                contactsScroller.open();

                                phoneInput.setError("");
                                phoneInput.setText("");
                            }
                        }
                    } else {
                        phoneInput.setError(getString(com.renletix.leumicard.R.string.send_money_phone_error_text));
                    }
                } else {
                    // getCurrentFocus returns null when nothing is focused, and
                    // hideSoftInputFromWindow needs the focused view's window token.
                    View view = getMainActivity().getCurrentFocus();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getMainActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    }
                }
                refreshFormState();
                break;
        }
    }

    /**
     * This forwards the fields last captured by saveFormState or submitAskForMoney. Before either has run,
     * they are 0, "" and null.
     */
    @Override
    public void continueWithSavedForm() {
        final Bundle b = new Bundle();
        b.putString("screenPrev", "screenPrev");
        b.putInt("sum", sum);
        b.putString("mark", mark);
        b.putStringArrayList("phoneList",phoneList);
        // The same screen type and key names as in submitAskForMoney are used, so the confirm
        // screen gets the same bundle shape from both paths.
        openFragment(DrillDownFragment.ScreenType.P2P_ASK_FOR_MONEY_CONFIRM, b);
    }

    @Override
    public AskForMoneyPresenter getPresenter() {
        return (AskForMoneyPresenter) getBasePresenter();
    }

    @Override
    public AskForMoneyPresenter.AskForMoneyView getPresenterView() {
        return this;
    }

    /**
     * This runs when the phone or sum field gains or loses focus. Any phone text still typed is
     * turned into a contact here. phoneInput is null-checked because onDestroyView clears it.
     */
    @Override
    public void onInputFocusChanged() {
        if (null != phoneInput) {
            // refreshFormState runs before the typed phone is converted, so the hint and total
            // line reflect the list as it stood before this add.
            refreshFormState();
            String phone = phoneInput.getText().toString();
            if (!phone.equals("")) {
                if (AppUtils.isTenDigitNumber(phone)) {
                    phone = phone.replace(" ", "").replace("-", "").replace("+", "");
                    if (checkContactExists(phone)) {
                        // A number already in the list is not added again.
                    } else if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface391Response() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface391Response().getDO() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface391Response().getDO().getSettings() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface391Response().getDO().getSettings().getP2pSettings() != null) {
                        // The limit check applies when the whole settings chain is present.
                        // Example: with a limit of 50 and 50 recipients, the toast shows and the
                        // typed text stays in the field.
                        if (contactsScroller.getContacts().size() == com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface391Response().getDO().getSettings().getP2pSettings().getMaxContactsLimit()) {
                            DialogManager.getInstance().showToast(getString(com.renletix.leumicard.R.string.ask_for_money_fifty_restriction));
                        } else {
                            contactsScroller.addContact(com.raltevo.android.vhbuildertools.analytics2.ContactPlugin.getContact(phone));
                            contactsScroller.scrollToPosition(contactsScroller.getContacts().size() - 1);

                            recipientsLayout.setVisibility(View.VISIBLE);
                            phoneInput.getEditText().setText("");

                            recipientsLayout.setVisibility(View.VISIBLE);
                            contactsScroller.open();
                        }
                    } else {
                        // If any link of the AppSession settings chain is null, there is no limit
                        // to read, so the number is added without a limit check.
                        contactsScroller.addContact(com.raltevo.android.vhbuildertools.analytics2.ContactPlugin.getContact(phone));
                        contactsScroller.scrollToPosition(contactsScroller.getContacts().size() - 1);

                        recipientsLayout.setVisibility(View.VISIBLE);
                        phoneInput.getEditText().setText("");

                        recipientsLayout.setVisibility(View.VISIBLE);
                        contactsScroller.open();
                    }
                }
                else {
                    // Only on this path is showErrorState called in addition to setError.
                    phoneInput.setError(getString(com.renletix.leumicard.R.string.send_money_phone_error_text));
                    phoneInput.showErrorState();
                }
            }
            // The sum is checked only when non-empty. While the sum field holds focus, its error
            // is hidden and the over-4000 test waits until focus leaves. Example: typing 5000
            // shows no error while editing, and the error appears once another field takes focus.
            if(!sumInput.getText().toString().equals("")) {
                if (!AppUtils.isPositiveNumber(sumInput.getText().toString())) {
                    sumInput.setError(getString(com.renletix.leumicard.R.string.send_money_no_sum_shekels_text));
                    sumDetails.setVisibility(View.GONE);
                }else {
                    if (sumInput.getEditText().hasFocus()) {
                        sumInput.setErrorVisible(false);
                        sumInput.setFocused(true);
                    } else {
                        if (Integer.parseInt(sumInput.getText().toString()) > 4000) {
                            sumInput.setError(getString(com.renletix.leumicard.R.string.send_money_more_than_4000_shekels_text));
                            sumDetails.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks exactly one of the three fields as focused: 1 is phone, 2 is sum, 3 is notes, and any
     * other value does nothing. refreshFormState runs before the change for phone and sum, and
     * after it for notes.
     */
    public void setFocusedField(View view, int editTextId) {

        switch (editTextId) {
            case 1:
                refreshFormState();
                phoneInput.setFocused(true);
                sumInput.setFocused(false);
                marksInput.setFocused(false);
                break;
            case 2:
                refreshFormState();
                sumInput.setFocused(true);
                marksInput.setFocused(false);
                phoneInput.setFocused(false);
                break;
            case 3:
                marksInput.setFocused(true);
                sumInput.setFocused(false);
                phoneInput.setFocused(false);
                refreshFormState();
                break;
            default:
                break;
        }
    }
    /**
     * Recomputes display state without blocking submit. It clears errors on empty fields, picks
     * the phone hint by recipient count, and shows the total line only for an in-range sum with
     * more than one recipient. Any exception, including parseInt on empty or non-numeric sum text,
     * hides the total line.
     */
    void refreshFormState() {
        if (phoneInput.getEditText().getText().toString().equals("")) {
            phoneInput.setError("");
        }

        if (sumInput.getEditText().getText().toString().equals("")) {
            sumInput.setError("");
        }

        try {
            int length = contactsScroller.getContacts().size();
            if (length > 0) {
                phoneInput.getEditText().setHint(com.renletix.leumicard.R.string.ask_for_money_last_contact_text_1);
            } else {
                phoneInput.getEditText().setHint(com.renletix.leumicard.R.string.ask_for_money_phone_input_hint);
            }
            // Example: 2 recipients at 1500 format the details text with 3000 and 2. With 3
            // recipients at 1500 the total is 4500, so the total error is set instead. With one
            // recipient the line is hidden, and a sum of 0 or of 4000 or more hides it as well.
            int sp = Integer.parseInt(sumInput.getText().toString());
            if ((sp < 4000) && (sp > 0)) {
                sumInput.setError("");
                sumDetails.setVisibility(View.VISIBLE);
                if (length > 1) {
                    if (length * sp > 4000) {
                        sumInput.setError(getString(com.renletix.leumicard.R.string.send_money_more_than_4000_shekels_text1));
                        sumDetails.setVisibility(View.GONE);
                    } else {
                        sumDetails.setText(String.format(getString(com.renletix.leumicard.R.string.p2p_ask_for_money_ask_for_sum_details), (length * sp), length));
                    }
                } else {
                    sumDetails.setVisibility(View.GONE);
                }
            } else {
                sumDetails.setVisibility(View.GONE);
            }

        }
        catch (Exception ignore) {
            sumDetails.setVisibility(View.GONE);
        }
    }

    /**
     * Reached directly from submit, or through onSessionChecked after a session check. It
     * dismisses the loading indicator, runs validateForm again, and submits only if that passes.
     */
    @Override
    public void continueAfterLogin() {
        LoadingIndicator.dismiss();
        if (validateForm()){
            submitAskForMoney();
        }
    }

    /**
     * The captured values are also put into the bundle from getArguments(). initViews reads "phoneList",
     * "sum" and "mark" from that bundle, so the form is rebuilt with them when the view is
     * recreated. The phoneList field is left null here; only saveFormState fills it.
     */
    public void submitAskForMoney() {
        phoneList = null;
        sum = 0;
        mark = "";
        // With an empty sum the fields stay reset, and only the sum error, the scroll and the
        // analytics event happen; no screen is opened.
        if(!"".equals(sumInput.getText().toString())) {
            // Example: sum text "250" with two recipients sends sum 250 and both labels, both to
            // the arguments and to the confirm screen.
            sum = Integer.parseInt(sumInput.getText().toString());
            mark = marksInput.getText().toString();
            List<com.raltevo.android.vhbuildertools.attachment.Attachment> attachments = contactsScroller.getContacts();
            ArrayList<String> attachmentLabels = new ArrayList<>();
            for (com.raltevo.android.vhbuildertools.attachment.Attachment attachment : attachments) {
                attachmentLabels.add(attachment.getLabel());
            }

            getArguments().putStringArrayList("phoneList",  attachmentLabels);
            getArguments().putInt("sum",  sum);
            getArguments().putString("mark",  marksInput.getText().toString());

            final Bundle b = new Bundle();
            b.putString("screenPrev", "screenPrev");
            b.putInt("sum",  sum);
            b.putString("mark",  marksInput.getText().toString());
            b.putStringArrayList("phoneList",attachmentLabels);
            openFragment(DrillDownFragment.ScreenType.P2P_ASK_FOR_MONEY_CONFIRM, b);

        } else {
            sumInput.setError(getString(com.renletix.leumicard.R.string.send_money_no_sum_shekels_text));
            sumDetails.setVisibility(View.GONE);
            buttonScroller.scrollTo(0, 300);

            EventTracker.getInstance().logEvent(getString(com.renletix.leumicard.R.string.analytics_category_p2p),
                    getString(com.renletix.leumicard.R.string.analytics_action_p2p_form),
                    getString(com.renletix.leumicard.R.string.analytics_label_p2p_sum_not_valid));

        }
    }

    /**
     * Shows the loading indicator and asks LoginGlobalNetworkApi to check the session with this
     * fragment as the callback. onSessionChecked dismisses the indicator when the answer arrives.
     */
    @Override
    public void startSessionCheck() {
        LoadingIndicator.show(getActivity());
        LoginGlobalNetworkApi.getInstance().checkSession(this, "");
    }

    /**
     * Lists the picked contact's numbers in a dialog, and the one chosen is normalised, validated
     * and added as a recipient. A null contactInfo shows the no-contact message instead, through
     * both DialogManager and FailPopup.
     */
    public void showContactChooser(final com.raltevo.android.vhbuildertools.contacts.ContactInfo contactInfo) {
        if (contactInfo != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setItems(contactInfo.phoneNumbers, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    String phone = (String) contactInfo.phoneNumbers[which];
                    // Example: "972501234567" becomes "0501234567" here. "+972 50-123-4567" skips
                    // this step; the next line strips spaces and dashes and turns "+972" into "0",
                    // which also gives "0501234567".
                    if (phone.startsWith("972")) {
                        phone = "0" + phone.substring(3);
                    }
                    phone = phone.replace(" ", "").replace("-", "").replace("+972", "0").replace("+", "");
                    // contactsScroller is null after onDestroyView, so a dialog choice made after
                    // the view is gone does nothing.
                    if (contactsScroller != null) {
                        if (AppUtils.isTenDigitNumber(phone)) {
                            if (!checkContactExists(phone)) {
                                // The number is added when the settings chain is missing or the
                                // list is below the limit. The limit toast shows only when the
                                // size equals the limit.
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface391Response() == null || com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface391Response().getDO() == null || com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface391Response().getDO().getSettings() == null || com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface391Response().getDO().getSettings().getP2pSettings() == null || contactsScroller.getContacts().size() != com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface391Response().getDO().getSettings().getP2pSettings().getMaxContactsLimit()) {
                                    contactsScroller.addContact(com.raltevo.android.vhbuildertools.analytics2.ContactPlugin.getContact(phone));
                                    contactsScroller.scrollToPosition(contactsScroller.getContacts().size() - 1);

                                    phoneInput.setText("");
                                    phoneInput.setError("");

                                    recipientsLayout.setVisibility(View.VISIBLE);
                                    contactsScroller.open();
                                    phoneInput.setText("");

                                    EventTracker.getInstance().logEvent(App.getInstance().getString(com.renletix.leumicard.R.string.analytics_category_p2p), App.getInstance().getString(com.renletix.leumicard.R.string.analytics_action_p2p_form), App.getInstance().getString(com.renletix.leumicard.R.string.analytics_label_p2p_contact_press));
                                } else {
                                    DialogManager.getInstance().showToast(getString(com.renletix.leumicard.R.string.ask_for_money_fifty_restriction));
                                }
                            }
                        } else {
                            phoneInput.setError(getString(com.renletix.leumicard.R.string.send_money_phone_error_text));
                        }

                        refreshFormState();
                    }
                }
            });
            builder.create().show();
        } else {
            DialogManager.getInstance().showMessage(null, getString(com.renletix.leumicard.R.string.no_contact_error), null, 0);
            FailPopup.showPopupWithAnalytics(getActivity(), null, getString(com.renletix.leumicard.R.string.no_contact_error), null, 0);
        }
    }

    /**
     * Captures recipients, sum and notes into the fields only when the sum text is non-empty;
     * otherwise they stay null, 0 and "". It leaves the arguments untouched, so a later initViews
     * restores the sum and notes only through the posted runnable that reads these fields.
     */
    @Override
    public void saveFormState() {
        phoneList = null;
        sum = 0;
        mark = "";
        if(!"".equals(sumInput.getText().toString())) {
            sum = Integer.parseInt(sumInput.getText().toString());
            List<com.raltevo.android.vhbuildertools.attachment.Attachment> attachments = contactsScroller.getContacts();
            phoneList = new ArrayList<>();


            for (com.raltevo.android.vhbuildertools.attachment.Attachment attachment : attachments) {
                phoneList.add(attachment.getLabel());
            }

            mark = marksInput.getText().toString();
        }
    }

    /**
     * Drops view references so that callbacks running later, such as the posted restore runnable,
     * onInputFocusChanged and the contact dialog, see null and skip their work. phoneInput's click
     * listener is cleared before its reference is dropped.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contactsScroller = null;
        phoneInput.setClickListener(null);
        phoneInput = null;
        sumInput = null;
        marksInput = null;
    }

    /**
     * Compares the normalised phone with each recipient label by exact string equality. On the
     * first match it shows the already-exists message through both DialogManager and FailPopup and
     * returns true; an empty list returns false. Callers take no further action for duplicates,
     * relying on the message shown here.
     */
    private boolean checkContactExists(String phone) {
        List<com.raltevo.android.vhbuildertools.attachment.Attachment> attachments = contactsScroller.getContacts();
        for (com.raltevo.android.vhbuildertools.attachment.Attachment attachment : attachments) {
            if (phone.equals(attachment.getLabel())) {
                DialogManager.getInstance().showMessage(null, getString(com.renletix.leumicard.R.string.p2p_ask_for_money_phone_already_exist), null, 0);
                FailPopup.showPopupWithAnalytics(getActivity(), null, getString(com.renletix.leumicard.R.string.p2p_ask_for_money_phone_already_exist), null, 0);
                return true;
            }
        }
        return false;
    }

    /**
     * A granted result opens the contact picker with the ASK_MONEY_CONTACT ordinal. onActivityResult checks that
     * same request code.
     */
    @Override
    public void onPermissionGranted(boolean isGranted, int requestCode, final String screenName, int meshError) {
        // requestCode and screenName are not read, so any grant delivered here opens the picker; a
        // false isGranted does nothing.
        if (isGranted) {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            getActivity().startActivityForResult(intent, ActivityRequestCode.ASK_MONEY_CONTACT.ordinal());
        }
    }

    /**
     * When READ_CONTACTS is already granted, the picker opens at once. Otherwise all three
     * branches track the same screen and show the same ContactPermissionDeniedDialog with this
     * fragment as listener. The actual permission request or the settings redirect happens later,
     * in onContactPermissionApproved.
     */
    @Override
    public void onContactIconClick() {
        if (App.hasPermission(Manifest.permission.READ_CONTACTS)) {
            final Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            getActivity().startActivityForResult(intent, ActivityRequestCode.ASK_MONEY_CONTACT.ordinal());

        } else {
            if ((getMainActivity().shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS))){
                EventTracker.getInstance().trackScreen(App.getInstance().getString(com.renletix.leumicard.R.string.analytics_label_permission_details));
                ContactPermissionDeniedDialog dialog = ContactPermissionDeniedDialog.newInstance("המשך");
                dialog.setListener(this);
                dialog.show(getChildFragmentManager(), ContactPermissionDeniedDialog.TAG);
            } else {
                if (DataSecure.getInstance().getBoolean("ASK_CONTACT_PERMISSION_BEFORE")) {
                    EventTracker.getInstance().trackScreen(App.getInstance().getString(com.renletix.leumicard.R.string.analytics_label_permission_details));
                    ContactPermissionDeniedDialog dialog = ContactPermissionDeniedDialog.newInstance("המשך");
                    dialog.setListener(this);
                    dialog.show(getChildFragmentManager(), ContactPermissionDeniedDialog.TAG);
                } else {
                    EventTracker.getInstance().trackScreen(App.getInstance().getString(com.renletix.leumicard.R.string.analytics_label_permission_details));
                    ContactPermissionDeniedDialog dialog = ContactPermissionDeniedDialog.newInstance("המשך");
                    dialog.setListener(this);
                    dialog.show(getChildFragmentManager(), ContactPermissionDeniedDialog.TAG);
                }
            }
        }
    }

    /**
     * shouldShowRequestPermissionRationale is false both before the first request and after a
     * denial the system will no longer prompt for. The stored "ASK_CONTACT_PERMISSION_BEFORE" flag
     * tells these two cases apart: rationale true asks again, flag set opens app settings, and
     * flag unset asks for the first time and then sets the flag.
     */
    @Override
    public void onContactPermissionApproved() {
        EventTracker.getInstance().trackScreen(App.getInstance().getString(com.renletix.leumicard.R.string.analytics_label_permission_open));
        if (getMainActivity().shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
            requestPermissionTracked(Manifest.permission.READ_CONTACTS, 0);
        } else {

            if (DataSecure.getInstance().getBoolean("ASK_CONTACT_PERMISSION_BEFORE")) {
                // Permission was already requested and denied, so send the user to the app settings
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addCategory("android.intent.category.DEFAULT");
                // The package URI points the settings screen at this app's own details page, and
                // the flags below keep that screen out of history and recents.
                intent.setData(Uri.parse("package:" + getContext().getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                getContext().startActivity(intent);

            } else {
                requestPermissionTracked(Manifest.permission.READ_CONTACTS, 0);
                DataSecure.getInstance().putBoolean("ASK_CONTACT_PERMISSION_BEFORE", true);
            }
        }
    }

    /**
     * After the scroller removes a recipient, the form is refreshed, and the recipients layout is
     * hidden once the list is empty.
     */
    @Override
    public void onContactRemoved() {
        new ArrayList<>();
        refreshFormState();
        if(contactsScroller.getContacts().size() == 0) {
            recipientsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPermissionDenied(boolean isGranted, int requestCode, final String screenName, int meshError) {}

    /**
     * Receives the labels chosen in the last-contacts popup. The limit test counts current
     * recipients plus the selection before anything is removed; example: with a limit of 50, 48
     * current and 3 selected give 51, so the toast shows and nothing changes. Without the full
     * settings chain, the limit test is skipped.
     */
    @Override
    public void onContactsSelected(List<String> contacts) {
        int length = contacts.size();
        int totalLength = contactsScroller.getContacts().size() + length;
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface391Response() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface391Response().getDO() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface391Response().getDO().getSettings() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface391Response().getDO().getSettings().getP2pSettings() != null) {
            if (totalLength > com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface391Response().getDO().getSettings().getP2pSettings().getMaxContactsLimit()) {
                DialogManager.getInstance().showToast(getString(com.renletix.leumicard.R.string.ask_for_money_fifty_restriction));
                return;
            }
        }
        List<com.raltevo.android.vhbuildertools.attachment.Attachment> attachments = contactsScroller.getContacts();
        DO363 dl363Response = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getDl363Response();
        if (dl363Response != null && dl363Response.getContacts() != null && dl363Response.getContacts().size() > 0) {
            List<DO363.DLCont> contactListArray = dl363Response.getContacts();
            // Current recipients whose label matches a phone in the session's DO363 contacts are
            // removed. The loop walks from the end, so removing by label does not shift entries
            // still to be visited if getContacts returns the live list.
            for (int i = attachments.size() - 1; i >= 0; i--) {
                com.raltevo.android.vhbuildertools.attachment.Attachment contact = attachments.get(i);
                for (DO363.DLCont lastContact : contactListArray) {
                    if (contact.getLabel().equals(lastContact.getPhone())) {
                        contactsScroller.removeContact(contact.getLabel());
                    }
                }
            }
        }
        // Each selected label is turned into an attachment with ContactPlugin.getContact and
        // handed to setList.
        List<com.raltevo.android.vhbuildertools.attachment.Attachment> phoneNumbers = new ArrayList<>();
        for (String currentContact : contacts) {
            phoneNumbers.add(com.raltevo.android.vhbuildertools.analytics2.ContactPlugin.getContact(currentContact));
        }

        contactsScroller.setList(phoneNumbers);

        // refreshContacts(true) opens the scroller, sets recipientsLayout visibility and refreshes
        // once more; the scroll then shows the last entry.
        refreshFormState();
        refreshContacts(true);

        contactsScroller.scrollToPosition(contactsScroller.getContacts().size() - 1);
    }

    /**
     * Only a RESULT_OK result for the ASK_MONEY_CONTACT request code is handled; cancelled picks
     * and other codes stop after the superclass call. The contact read from the intent goes to
     * showContactChooser, which handles a null contact itself.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == ActivityRequestCode.ASK_MONEY_CONTACT.ordinal() && resultCode == Activity.RESULT_OK) {
            showContactChooser(com.raltevo.android.vhbuildertools.analytics2.ContactPlugin.getInstance().getContactFromIntent(intent, getActivity().getContentResolver()));
        }
    }
}
