/*
 * Runs a screen where the user picks one recipient phone number, either typed into phoneInput or
 * chosen from the device contacts, checks a toggle and sends a pass request through
 * BenefitPassPresenter. A typed or picked number becomes an entry in contactsScroller, and the
 * label of its first entry is the number that is sent and later shown. Contact access goes through
 * ContactPermissionDeniedDialog, then a runtime request or the app settings screen, then the
 * contact picker. The picker's result arrives in onActivityResult and showPhoneChooser narrows it
 * to one number. Presenter callbacks dismiss the LoadingIndicator shown before each request, then
 * open a follow-up screen, show an error or show the success dialog.
 */
package com.elvevo.app.fragments.benefits.benefit_pass;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.listeners.ContactPermissionListener;
import com.raltevo.android.vhbuildertools.Ne.ContactsScrollerListener;
import com.raltevo.android.vhbuildertools.Oe.ActivityRequestCode;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.util.ScreenPercent;
import com.raltevo.android.vhbuildertools.util.SoftInputModeHelper;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.popups.PassSuccessDialog;
import com.raltevo.android.vhbuildertools.popups.ContactPermissionDeniedDialog;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface111Response;
import com.elvevo.app.models.response.Interface115Response;
import com.elvevo.app.models.response.Interface121Response;
import com.elvevo.app.models.response.Interface372Response;
import com.elvevo.app.utils.DataSecure;
import com.elvevo.app.views.contacts_scroller.ContactsScroller;
import com.elvevo.app.views.input_fields.InputFieldWithContactsP2P;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * This instance is handed as listener to its own phone input, the permission dialog and the
 * success dialog, so their events come back into the methods of this class.
 */
public class BenefitPassFragment extends com.raltevo.android.vhbuildertools.Qf.c implements
        BenefitPassPresenter.BenefitPassView,
        View.OnTouchListener,
        ContactPermissionListener,
        View.OnClickListener,
        ContactsScrollerListener,
        InputFieldWithContactsP2P.ContactClickListener,
        com.raltevo.android.vhbuildertools.listeners.DismissListener {

    /**
     * Holds a typed number until it is turned into a contact, and is hidden while contactsScroller
     * has an entry.
     */
    private InputFieldWithContactsP2P phoneInput;
    /**
     * The first entry (get(0)) is read as the recipient everywhere in this class.
     */
    private ContactsScroller contactsScroller;
    /**
     * Wrapper around contactsScroller; updateRecipientVisibility hides it whenever the scroller's
     * list is empty.
     */
    private LinearLayout recipientsLayout;
    /**
     * Must be checked before the pass button sends a request.
     */
    private SwitchCompat takanonToggle;
    /**
     * Last recipient number saved by storeRecipientPhone. It lives on the fragment instance, so
     * setupViews can put it back into the input when the view is rebuilt; an empty value means
     * there is nothing to restore.
     */
    private String selectedPhone = "";

    /**
     * A null argument bundle is replaced with an empty one, so getArguments() returns a bundle for
     * this fragment.
     */
    public static BenefitPassFragment newInstance(Bundle args) {
        BenefitPassFragment fragment = new BenefitPassFragment();
        fragment.setArguments(args == null ? new Bundle() : args);
        return fragment;
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        // Same screen value that BenefitPassPresenter.getScreen returns.
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.BENEFIT_PASS;
    }

    @Override
    public void onContactIconClick() {
        // With the permission, the contact picker opens at once. Its request code must match the
        // check in onActivityResult, or the result is ignored.
        if (App.hasPermission(Manifest.permission.READ_CONTACTS)) {
            Intent pickContact = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            getActivity().startActivityForResult(pickContact, ActivityRequestCode.BENEFIT_PASS.ordinal());
        } else {
            // Without the permission, each of the three branches below logs the same screen event
            // and shows ContactPermissionDeniedDialog with this fragment as listener. The choice
            // between asking again and opening settings is made later, in
            // onContactPermissionApproved.
            if (getMainActivity().shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                EventTracker.getInstance().trackScreen(App.getAppContext().getString(R.string.analytics_label_permission_details));
                String contactLen = "\u05d4\u05de\u05e9\u05da";
                ContactPermissionDeniedDialog dialog = ContactPermissionDeniedDialog.newInstance(contactLen);
                dialog.setListener(this);
                dialog.show(getFragmentManager(), ContactPermissionDeniedDialog.TAG);
            } else {
                if (DataSecure.getInstance().getBooleanPref("ASK_CONTACT_PERMISSION_BEFORE")) {
                    EventTracker.getInstance().trackScreen(App.getAppContext().getString(R.string.analytics_label_permission_details));
                    String contactLen = "\u05d4\u05de\u05e9\u05da";
                    ContactPermissionDeniedDialog dialog = ContactPermissionDeniedDialog.newInstance(contactLen);
                    dialog.setListener(this);
                    dialog.show(getFragmentManager(), ContactPermissionDeniedDialog.TAG);
                } else {
                    EventTracker.getInstance().trackScreen(App.getAppContext().getString(R.string.analytics_label_permission_details));
                    String contactLen = "\u05d4\u05de\u05e9\u05da";
                    ContactPermissionDeniedDialog dialog = ContactPermissionDeniedDialog.newInstance(contactLen);
                    dialog.setListener(this);
                    dialog.show(getFragmentManager(), ContactPermissionDeniedDialog.TAG);
                }
            }
        }
    }

    /**
     * Resets the screen to manual entry by clearing the input's text and error and emptying the
     * scroller. With the empty list, updateRecipientVisibility shows the input and hides the
     * recipients layout.
     */
    @Override
    public void onContactRemoved() {
        ArrayList<com.raltevo.android.vhbuildertools.attachment.Attachment> blankList = new ArrayList<>();
        phoneInput.setError("");
        phoneInput.setText("");
        contactsScroller.setList(blankList);
        updateRecipientVisibility(false);
        // The Handler is bound to the calling thread's looper, so the close runs there 50 ms
        // later, after the current call has returned; the null check covers the deferred run.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (contactsScroller != null) {
                    contactsScroller.close();
                }
            }
        }, 50L);
    }

    @Override
    public void onPassCreated(Interface121Response interface121Response) {
        // Called first on every response path, pairing with the LoadingIndicator.show(...) call made before each
        // request.
        LoadingIndicator.dismiss();
        // Codes 20 and 21 are the only values strictly between 19 and 22, and either one opens the
        // next screen instead of a popup.
        if (interface121Response.getData().getGen().getCode() > 19 && interface121Response.getData().getGen().getCode() < 22) {
            Bundle bundle = new Bundle();
            // Expects at least one contact, which onClick guarantees by sending only after
            // validateRecipient returned a label. The entry's type goes under the name key and its
            // label under the phone key.
            bundle.putString("BENEFIT_PASS_NAME", ((com.raltevo.android.vhbuildertools.attachment.Attachment) contactsScroller.getContacts().get(0)).getType());
            bundle.putString("BENEFIT_PASS_PHONE", ((com.raltevo.android.vhbuildertools.attachment.Attachment) contactsScroller.getContacts().get(0)).getLabel());
            // Saves the number into selectedPhone, so the input shows it again when this view is
            // rebuilt.
            storeRecipientPhone();

            openFragment(DrillDownFragment.ScreenType.BENEFIT_PASS_ID, bundle);
        } else if (interface121Response.getData().getGen().getResultCode() == -1) {
            if (interface121Response.getData().getGen().getMsg() == null) com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(getString(R.string.serviceError), false);
            else com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(interface121Response.getData().getGen().getMsg(), false);
        } else {
            // Splits the label after its third character for display, so a ten-digit label such as
            // 0521112222 becomes 052-1112222. The label needs at least three characters for
            // substring(0, 3).
            String phoneFirst3 = ((com.raltevo.android.vhbuildertools.attachment.Attachment) contactsScroller.getContacts().get(0)).getLabel().substring(0, 3);
            String phoneLast7 = ((com.raltevo.android.vhbuildertools.attachment.Attachment) contactsScroller.getContacts().get(0)).getLabel().substring(3);
            String phone = phoneFirst3 + "-" + phoneLast7;
            String pop = "";
            // When label and type are equal, popup_1 is filled with the formatted number only;
            // otherwise popup_2 gets the type first and the number second.
            if ((((com.raltevo.android.vhbuildertools.attachment.Attachment) contactsScroller.getContacts().get(0)).getLabel()).equals(((com.raltevo.android.vhbuildertools.attachment.Attachment) contactsScroller.getContacts().get(0)).getType())) {
                pop = String.format(getString(R.string.benefit_pass_popup_1), phone);
            } else {
                pop = String.format(getString(R.string.benefit_pass_popup_2), ((com.raltevo.android.vhbuildertools.attachment.Attachment) contactsScroller.getContacts().get(0)).getType(), phone);
            }
            EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_analytics_ben_pass_success));
            // This fragment is passed as the dismiss listener, and its onDismissed closes the
            // fragment.
            PassSuccessDialog.show(getFragmentManager(), pop, "", this);

            // Copies the Interface115 data returned with the pass into the cached session
            // response. Nothing changes when the cached response, its data or the new value is
            // null. The Interface111 block below does the same for the other cached response.
            Interface115Response interface115Response = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface115Response();
            if (interface115Response != null && interface115Response.getData() != null && interface121Response.getData() != null) {
                if (interface121Response.getData().getInterface115Data() != null) {
                    interface115Response.getData().setInterface115Data(interface121Response.getData().getInterface115Data());
                }
            }
            Interface111Response interface111Response = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface111Response();
            if (interface111Response != null && interface111Response.getDO() != null && interface121Response.getData() != null) {
                if (interface121Response.getData().getInterface111Data() != null) {
                    interface111Response.getDO().setInterface111Data(interface121Response.getData().getInterface111Data());
                }
            }
        }
    }

    /**
     * Left empty because onClick shows LoadingIndicator itself before calling the presenter. The
     * presenter calls this only when l() returns true.
     */
    @Override
    public void showLoading() {

    }

    /**
     * Lists every number of the picked contact in a dialog, and a null contactInfo shows nothing.
     * The tapped number is normalised and becomes the recipient if AppUtils.isTenDigitNumber
     * accepts it. Otherwise the input shows an error and a validation event is logged.
     */
    public void showPhoneChooser(final com.raltevo.android.vhbuildertools.contacts.ContactInfo contactInfo) {
        if (contactInfo != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setItems(contactInfo.phoneNumbers, new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    String chosenNumber = (String) contactInfo.phoneNumbers[which];
                    // A leading 972 becomes 0 before the other cleanup, so 972521112222 turns into
                    // 0521112222.
                    if (chosenNumber.startsWith("972")) {
                        chosenNumber = chosenNumber.replaceFirst("972", "0");
                    }

                    // Spaces and dashes are removed first so that a +972 prefix is contiguous. For
                    // example, +972 52-111-2222 becomes +972521112222 and then 0521112222; any
                    // remaining plus sign is dropped last.
                    chosenNumber = chosenNumber.replace(" ", "").replace("-", "").replace("+972", "0").replace("+", "");
                    if (contactsScroller != null) {
                        if (phoneInput != null) {
                            if (AppUtils.isTenDigitNumber(chosenNumber)) {
                                // The scroller is cleared when isReady() returns false, before the
                                // new contact is added, as in onInputFocusChanged.
                                if (!contactsScroller.isReady()) {
                                    contactsScroller.clearContacts();
                                }
                                // After the add, the input is emptied and hidden, its error is
                                // cleared, and the recipients layout and scroller are shown,
                                // matching what onInputFocusChanged does for a typed number.
                                contactsScroller.addContact(com.raltevo.android.vhbuildertools.analytics2.ContactPlugin.getContact(chosenNumber));
                                phoneInput.setText("");
                                recipientsLayout.setVisibility(View.VISIBLE);
                                contactsScroller.open();
                                phoneInput.setError("");
                                phoneInput.setVisibility(View.GONE);
                            } else {
                                phoneInput.setError(getString(R.string.send_money_phone_error_text));
                                EventTracker.getInstance().logEvent(getString(R.string.analytics_category_notif_ben), getString(R.string.analytics_action_ben_pass_validation), getString(R.string.send_money_phone_error_text));
                                phoneInput.showError();
                            }
                        }
                    }
                }

            });

            final AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * Returns the recipient number, or an empty string when none is chosen. It first runs
     * onInputFocusChanged, which turns a valid typed number into a contact, so a number typed but
     * not yet confirmed still counts.
     */
    private String validateRecipient() {
        onInputFocusChanged();

        if (contactsScroller.getContacts().size() > 0) {
            return ((com.raltevo.android.vhbuildertools.attachment.Attachment) contactsScroller.getContacts().get(0)).getLabel();
        }

        InputMethodManager imm = (InputMethodManager) getMainActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(contactsScroller.getWindowToken(), 0);
        }
        // With no contact, the add-contact error is set only while hasError() reports no error, so
        // an error set just before by onInputFocusChanged is not replaced.
        if (!phoneInput.hasError()) {
            phoneInput.setError(getString(R.string.benefit_pass_add_contact));
            EventTracker.getInstance().logEvent(getString(R.string.analytics_category_notif_ben), getString(R.string.analytics_action_ben_pass_validation), getString(R.string.benefit_pass_add_contact));
            phoneInput.showError();
        }

        return "";
    }

    /**
     * Uses the first contact's label and falls back to the raw input text when the list is empty.
     * setupViews later puts the result back into the input.
     */
    private void storeRecipientPhone() {
        if (contactsScroller.getContacts().size() > 0) {
            selectedPhone = ((com.raltevo.android.vhbuildertools.attachment.Attachment) contactsScroller.getContacts().get(0)).getLabel();
        } else {
            selectedPhone = phoneInput.getText();
        }
    }

    /**
     * The flag opens or closes the scroller and toggles the input, but the list size has the last
     * word: with no contacts the input is shown and the recipients layout is hidden even when true
     * was passed.
     */
    private void updateRecipientVisibility(boolean showRecipients) {
        if (showRecipients) {
            contactsScroller.open();
            phoneInput.setVisibility(View.GONE);
            phoneInput.setErrorVisible(false);
        } else {
            contactsScroller.close();
            phoneInput.setVisibility(View.VISIBLE);
        }
        if (contactsScroller.getContacts().size() == 0) {
            phoneInput.setVisibility(View.VISIBLE);
            recipientsLayout.setVisibility(View.GONE);
        } else {
            recipientsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The three extra arguments are ignored, and a denied result does nothing.
     */
    @Override
    public void onPermissionGranted(boolean granted, int i, String s, int j) {
        // Uses the same request code as A4, so onActivityResult handles the result.
        if (granted) {
            Intent pickContact = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            getActivity().startActivityForResult(pickContact, ActivityRequestCode.BENEFIT_PASS.ordinal());
        }
    }

    @Override
    public BenefitPassPresenter.BenefitPassView getPresenterView() {
        return this;
    }


    /**
     * Turns a valid typed number into the recipient. It returns at once when a contact already
     * exists, which also leaves the keyboard as it is. Otherwise it either adds the contact or
     * logs and shows the invalid-number error, and then hides the soft keyboard.
     */
    @Override
    public void onInputFocusChanged() {
        if (contactsScroller.getContacts().size() > 0) {
            return;
        }
        String inputStr = phoneInput.getText().toString();
        boolean goToContacts = false;

        // The check runs on the raw text. Spaces, dashes and plus signs are stripped only after it
        // passes, just before the contact is built.
        if (AppUtils.isTenDigitNumber(inputStr)) {
            String number = inputStr.replace(" ", "").replace("-", "").replace("+", "");
            if (!contactsScroller.isReady()) {
                contactsScroller.clearContacts();
            }
            contactsScroller.addContact(com.raltevo.android.vhbuildertools.analytics2.ContactPlugin.getContact(number));
            contactsScroller.open();
            phoneInput.setErrorVisible(false);
            phoneInput.setVisibility(View.GONE);
            recipientsLayout.setVisibility(View.VISIBLE);
            phoneInput.setText("");

            // Moves focus onto the scroller, away from the input that was just hidden.
            contactsScroller.requestFocus();

            goToContacts = true;
        }
        if (!goToContacts) {
            EventTracker.getInstance().logEvent(getString(R.string.analytics_category_notif_ben), getString(R.string.analytics_action_ben_pass_validation), getString(R.string.send_money_phone_error_text));
            phoneInput.setError(getString(R.string.send_money_phone_error_text));
            phoneInput.showError();
        }

        // Hides the keyboard on both outcomes, using the scroller's window token.
        InputMethodManager imm = (InputMethodManager) getMainActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(contactsScroller.getWindowToken(), 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int i, @NonNull String[] strings, @NonNull int[] ints) {
        super.onRequestPermissionsResult(i, strings, ints);
        if (ints.length > 0) {
            int grantResult = ints[0];
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view fields stay null until setupViews assigns them, so it runs before anything else
        // touches the view.
        setupViews(view);
        SoftInputModeHelper.scheduleAdjustPan(getActivity());
    }

    /**
     * shouldShowRequestPermissionRationale is false both before the first request and after the
     * user blocks further prompts. The ASK_CONTACT_PERMISSION_BEFORE flag tells these two cases
     * apart. A rationale case asks again, a flagged case opens settings, and the first time asks
     * and sets the flag.
     */
    @Override
    public void onContactPermissionApproved() {
        if (getMainActivity().shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
            requestPermissionTracked(Manifest.permission.READ_CONTACTS, 0);

        } else if (DataSecure.getInstance().getBooleanPref("ASK_CONTACT_PERMISSION_BEFORE")) {
            // Permission was already asked once; send the user to the app's settings screen
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + getContext().getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings screen out of the back stack
            // and the recent tasks once the user leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            getContext().startActivity(intent);
        } else {
            requestPermissionTracked(Manifest.permission.READ_CONTACTS, 0);
            // Set right after the first request, so the next tap that gets no rationale opens
            // settings instead.
            DataSecure.getInstance().putBooleanPref("ASK_CONTACT_PERMISSION_BEFORE", true);
        }
    }

    /**
     * Looks up every view this class uses and registers its listeners. The fields assigned here
     * are what all other methods rely on.
     */
    private void setupViews(View contentView) {
        EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_analytics_ben_pass));

        setTitleRes(R.string.benefit_pass_title);
        setToolbarTitleRes(4);
        ImageView headerPlaceholder = contentView.findViewById(R.id.header_placeholder);
        setHeaderImageHeight(headerPlaceholder);
        recipientsLayout = contentView.findViewById(R.id.benefit_pass_recipients_layout);
        contentView.findViewById(R.id.benefit_pass_layout).setOnClickListener(this);
        contactsScroller = contentView.findViewById(R.id.benefit_pass_recipients);
        contactsScroller.setContactScrollerInitContact(this);

        View textTakanon = contentView.findViewById(R.id.benefit_pass_text_takanon);
        textTakanon.setOnClickListener(this);
        takanonToggle = contentView.findViewById(R.id.benefit_pass_takanon_toggel);

        View passBtn = contentView.findViewById(R.id.benefit_pass_pass);
        passBtn.setOnClickListener(this);
        phoneInput = contentView.findViewById(R.id.benefit_pass_phone_input);
        // Registers this both through the input's own setClickListener and as the standard View
        // click listener; the latter reaches onClick with the input's id.
        phoneInput.setClickListener(this);
        phoneInput.setOnClickListener(this);

        phoneInput.getEditText().setText("");
        phoneInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    phoneInput.setError("");
                }
            }
        });
        // Puts back the number saved by storeRecipientPhone; the error is cleared in either case.
        if (!selectedPhone.equals(""))
            phoneInput.setText(selectedPhone);
        phoneInput.setError("");

        phoneInput.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Pressing Done validates the input the same way as leaving the field. Returning
                // false does not consume the action, so the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    onInputFocusChanged();
                }

                return false;
            }
        });


        phoneInput.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears a shown error, so the message goes away as soon as the user
                // changes the number.
                phoneInput.setError("");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        phoneInput.getEditText().setHint(getString(R.string.benefit_pass_phone_input_hint));
    }

    private void setHeaderImageHeight(ImageView headerPlaceholder) {
        ViewGroup.LayoutParams layoutParams = headerPlaceholder.getLayoutParams();
        // Sets the header height to 32 percent of the screen height, as computed by ScreenPercent.
        layoutParams.height = ScreenPercent.heightPercent(32.0);
        headerPlaceholder.setLayoutParams(layoutParams);
    }

    /**
     * Dismisses the loading indicator, then shows a toast with the server message, or the generic
     * service error when the code or its text is null.
     */
    @Override
    public void onServiceError(BaseResponse.CR resultCode) {
        LoadingIndicator.dismiss();
        if (resultCode != null && resultCode.getMessageText() != null) {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(resultCode.getMessageText());
        } else {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.serviceError));
        }
    }

    @Override
    public void onProfileTakanonLoaded(Interface372Response interface372Response) {
        LoadingIndicator.dismiss();
        // Status -1 shows an error dialog. Any other status passes the first agreement, cast to
        // Serializable, to the next screen, so the list must hold at least one entry.
        if (interface372Response.getDO().getStatus().getCode() == -1) {
            if (interface372Response.getDO().getStatus().getMessage() == null)
                com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(getString(R.string.serviceError), false);
            else
                com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(interface372Response.getDO().getStatus().getMessage(), false);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("BundleProfileTakanon", (Serializable) interface372Response.getDO().getAgreements().get(0));
            openFragment(DrillDownFragment.ScreenType.PROFILE_TAKANON, bundle);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
        // Only the picker's request code with RESULT_OK is handled, so a cancelled pick does
        // nothing. When ContactPlugin returns no contact, the no-contact message is shown instead
        // of the phone chooser.
        if (requestCode == ActivityRequestCode.BENEFIT_PASS.ordinal()) {
            if (resultCode == Activity.RESULT_OK) {
                com.raltevo.android.vhbuildertools.contacts.ContactInfo contactInfo = com.raltevo.android.vhbuildertools.analytics2.ContactPlugin.getInstance().getContactFromIntent(resultIntent, getActivity().getContentResolver());
                if (contactInfo != null) {
                    showPhoneChooser(contactInfo);
                } else {
                    com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showMessage(null, getString(R.string.no_contact_error), null, 0);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // App.delayUiReadyShort runs before any click is handled.
        App.delayUiReadyShort();
        switch (view.getId()) {
            case R.id.benefit_pass_text_takanon:
                // Before the request with code 9, a typed number is validated and the recipient is
                // saved, so it is restored when the user comes back to this view.
                onInputFocusChanged();
                storeRecipientPhone();
                LoadingIndicator.show(getActivity());
                getPresenter().requestProfileTakanon(9);
                break;
            case R.id.benefit_pass_pass:
                // A request is sent only with a recipient and a checked toggle. Without a
                // recipient, validateRecipient has already shown an error; with the toggle
                // unchecked, a tooltip is shown instead.
                String passPhone = validateRecipient();
                if (!passPhone.equals("")) {
                    if (takanonToggle.isChecked()) {
                        LoadingIndicator.show(getActivity());
                        // Here validateRecipient runs again and returns the same label, since the
                        // contact now exists, and that number goes in as the first argument.
                        getPresenter().requestBenefitPass(validateRecipient(), "", "", "");
                    } else {
                        EventTracker.getInstance().logEvent(getString(R.string.analytics_category_notif_ben), getString(R.string.analytics_action_ben_pass_validation), getString(R.string.benefit_pass_please_read));
                        com.raltevo.android.vhbuildertools.popups.ToolTipPopupDialog.show(getFragmentManager(), getString(R.string.benefit_pass_please_read), getString(R.string.coupon_buy_takanon_pop_title));
                    }
                }
                break;
            case R.id.benefit_pass_layout:
                // A tap on the surrounding layout validates the input when canScrollTo() returns
                // true. With no break, control falls into the next case, whose id check limits the
                // error clearing to taps on the input itself.
                if (phoneInput.canScrollTo()) {
                    onInputFocusChanged();
                }
            case R.id.benefit_pass_phone_input:
                if (view.getId() == R.id.benefit_pass_phone_input) {
                    phoneInput.setError("");
                }
                break;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Clears the input's error on touch. Returning false leaves the event for normal handling,
        // including the click.
        if (view.getId() == R.id.benefit_pass_phone_input) {
            phoneInput.setError("");
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_benefit_pass, container, false);
    }

    @Override
    public void onDismissed() {
        // Called when the success dialog is dismissed, and closes this screen.
        closeFragment();
    }

    @Override
    public BenefitPassPresenter getPresenter() {
        // The base presenter is cast, so it must be a BenefitPassPresenter.
        return (BenefitPassPresenter) getBasePresenter();
    }
}
