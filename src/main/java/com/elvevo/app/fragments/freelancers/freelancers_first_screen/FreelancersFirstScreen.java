/*
 * Builds a send-money form for freelancers from an Interface604Response passed in the fragment
 * arguments, then validates the form and submits it as a new Interface604Request. The response's
 * sections drive the screen in a fixed order: index 0 is the recipient name, 1 the phone, 2 the
 * amount, 3 the payments selector (only when there are exactly five sections), and the last is the
 * reason. The name and phone can also be filled from a contact picked through the system picker,
 * after a permission flow that uses a stored preference to tell a first request apart from a later
 * one. The amount field reformats itself on every edit, adding the currency prefix, a thousands
 * separator and a two-decimal limit. A successful reply opens the phase-2 screen with the new
 * response.
 */
package com.elvevo.app.fragments.freelancers.freelancers_first_screen;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.base.BaseFragment;
import com.raltevo.android.vhbuildertools.listeners.ContactPermissionListener;
import com.raltevo.android.vhbuildertools.constants.ActivityRequestCode;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.contacts.ContactInfo;
import com.raltevo.android.vhbuildertools.host.FragmentHost;
import com.raltevo.android.vhbuildertools.listeners.ProfileActionListener;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.analytics2.ContactPlugin;
import com.raltevo.android.vhbuildertools.analytics2.DialogManager;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.popups.ContactPermissionDeniedDialog;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.tooltip.TooltipHelper;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.models.requests.Interface604Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface604Response;
import com.elvevo.app.utils.DataSecure;
import com.elvevo.app.views.custom_fonts.CustomTextView;
import com.elvevo.app.views.freelancers_selector.FreelancersSelector;

public class FreelancersFirstScreen extends BaseFragment implements View.OnClickListener,
        View.OnFocusChangeListener,
        GenericResponseCache.GenericResponseListener,
        ProfileActionListener, FreelancersSelector.SelectionListener, ContactPermissionListener {

    /**
     * Starts as None and is set to SecondScreen just before submitting; its int value is sent as
     * the request's form id.
     */
    public ScreenState screenState = ScreenState.None;
    /**
     * Source of every label, placeholder and error text on the screen; read from the arguments in
     * onViewCreated and used by the validators afterwards.
     */
    private Interface604Response response604 = null;
    private FragmentHost listener;
    private TextInputEditText nameField, phoneField, amountField, reasonField;
    private TextView nameFloatingText, phoneFloatingText, amountTypeFloatingText, reasonFloatingText;
    private TextView nameError;
    private TextView phoneError;
    private TextView amountError;
    private ImageView tooltipAnchor;
    private FreelancersSelector freelancersSelector;
    /**
     * One-based payments choice kept as a string: the selector's zero-based index plus one, so "1"
     * means the first option.
     */
    private String selectedIndex = "1";
    /**
     * Last accepted amount text without the currency prefix, for example "1,234.5"; the amount
     * watcher restores it when an edit makes the value invalid.
     */
    private String previousAmount = "";

    /**
     * Kept as a field; while it rewrites the text, the watcher removes itself and adds itself
     * back, so the text change it makes does not call it again.
     */
    private TextWatcher amountWatcher = null;

    /**
     * A null bundle is replaced by an empty one, so getArguments() is never null for instances
     * built here.
     */
    public static FreelancersFirstScreen newInstance(@Nullable Bundle bundle) {

        FreelancersFirstScreen fragment = new FreelancersFirstScreen();
        // Set arguments
        if (bundle == null)
            bundle = new Bundle();

        fragment.setArguments(bundle);
        return fragment;

    }

    /**
     * Always reports the generic module screen type.
     */
    public ScreenFactory.Screen getScreenType() {
        return ScreenFactory.Screen.GENERIC_MODULE;
    }

    /**
     * Clicks are handled by listeners set on each view in setupViews and its helpers, so this
     * fragment-level handler does nothing.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Opens the contact picker straight away when READ_CONTACTS is held; otherwise it shows the
     * same explanation dialog in every branch, whose approve button leads to
     * onContactPermissionApproved. The three branches differ only in that the last, taken when no
     * rationale is due and no request was made before, also logs an analytics event first.
     */
    public void pickContact() {

        if (App.hasPermission(Manifest.permission.READ_CONTACTS)) {
            Intent contactpickerintent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            // The request code is the enum ordinal, and onActivityResult compares against the same
            // ordinal.
            getActivity().startActivityForResult(contactpickerintent, ActivityRequestCode.SEND_MONEY_CONTACT.ordinal());
        } else {
            if (getMainActivity().shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {

                ContactPermissionDeniedDialog dialog = ContactPermissionDeniedDialog
                        .newInstanceWithText(
                                getString(R.string.contact_permission_button_text),
                                getString(R.string.contact_permission_denied_text),
                                getString(R.string.contact_permission_title)
                        );
                dialog.setListener(this);
                dialog.show(getFragmentManager(), ContactPermissionDeniedDialog.TAG);
            } else {
                // This preference is set in onContactPermissionApproved the first time the
                // permission is requested.
                if (DataSecure.getInstance().getBooleanPref("ASK_CONTACT_PERMISSION_BEFORE")) {
                    ContactPermissionDeniedDialog dialog = ContactPermissionDeniedDialog
                            .newInstanceWithText(
                                    getString(R.string.contact_permission_button_text),
                                    getString(R.string.contact_permission_denied_text),
                                    getString(R.string.contact_permission_title)
                            );
                    dialog.setListener(this);
                    dialog.show(getFragmentManager(), ContactPermissionDeniedDialog.TAG);
                } else {
                    EventTracker.getInstance().logEvent(getString(R.string.freelancers_first_screen_category),
                            getString(R.string.freelancers_first_screen_permissions_action),
                            getString(R.string.freelancers_first_screen_show));
                    ContactPermissionDeniedDialog dialog = ContactPermissionDeniedDialog
                            .newInstanceWithText(
                                    getString(R.string.contact_permission_button_text),
                                    getString(R.string.contact_permission_denied_text),
                                    getString(R.string.contact_permission_title)
                            );
                    dialog.setListener(this);
                    dialog.show(getFragmentManager(), ContactPermissionDeniedDialog.TAG);
                }
            }
        }
    }

    /**
     * Launches the picker only when the callback reports shouldShowRationale as true; otherwise a
     * grant does nothing here.
     */
    @Override
    public void onPermissionGranted(boolean shouldShowRationale, int requestCode, String permissions, int grantResults) {
        if (shouldShowRationale) {
            Intent contactpickerintent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            getActivity().startActivityForResult(contactpickerintent, ActivityRequestCode.SEND_MONEY_CONTACT.ordinal());
        }
    }

    @Override
    public void onPermissionDenied(boolean shouldShowRationale, int requestCode, String permissions, int grantResults) {
        if (shouldShowRationale) {
            Log.d("permission denied", "permission denied");
        }
    }

    /**
     * Setup runs only when the arguments carry "interface_604_response"; without it the inflated
     * layout stays unfilled and no show event is logged.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if ((getArguments() != null) && (getArguments().get("interface_604_response") != null)) {
            response604 = (Interface604Response) getArguments().get("interface_604_response");
            setupViews(view);

            EventTracker.getInstance().logEvent(getString(R.string.freelancers_first_screen_category),
                    getString(R.string.freelancers_first_screen_action),
                    getString(R.string.freelancers_first_screen_show));
        }
    }

    /**
     * Chooses between asking again and sending the user to settings.
     * shouldShowRequestPermissionRationale is false both before the first request and after a
     * permanent denial, so the stored preference tells these apart: if a request was already made,
     * the app details settings page is opened, since the system would not show the dialog again.
     */
    @Override
    public void onContactPermissionApproved() {

        EventTracker.getInstance().logEvent(getString(R.string.freelancers_first_screen_category),
                getString(R.string.freelancers_first_screen_permissions_action),
                getString(R.string.freelancers_first_screen_approve_pressed));

        if (getMainActivity().shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
            requestPermissionTracked(Manifest.permission.READ_CONTACTS, 0);
        } else {
            if (DataSecure.getInstance().getBooleanPref("ASK_CONTACT_PERMISSION_BEFORE")) {
                Intent i = new Intent();
                i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                i.addCategory(Intent.CATEGORY_DEFAULT);
                i.setData(Uri.parse("package:" + getContext().getPackageName()));
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                getContext().startActivity(i);
            } else {
                requestPermissionTracked(Manifest.permission.READ_CONTACTS, 0);
                // Recorded after the first request so a later approval with no rationale opens
                // settings instead.
                DataSecure.getInstance().putBooleanPref("ASK_CONTACT_PERMISSION_BEFORE", true);
            }
        }
    }

    /**
     * The selector gives a zero-based index; storing index + 1 keeps selectedIndex one-based, for
     * example 2 becomes "3".
     */
    @Override
    public void onItemSelected(int index) {
        selectedIndex = Integer.toString(index + 1);
    }

    @Override
    public void onResultCode(BaseResponse.CR resultCode) {

    }

    /**
     * Casts the base class's request cache, so that cache must be a GenericResponseCache.
     */
    @Override
    public GenericResponseCache getResponseCache() {
        return (GenericResponseCache) getRequestCache();
    }

    /**
     * Per-field focus listeners are set in the setup helpers; this fragment-level one does
     * nothing.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick is ignored without a message.
        if (requestCode == ActivityRequestCode.SEND_MONEY_CONTACT.ordinal() && resultCode == Activity.RESULT_OK) {
            // A null result from the plugin shows an error message instead of filling the fields.
            ContactInfo contactInfo = ContactPlugin.getInstance().getContactFromIntent(data, getActivity().getContentResolver());
            if (null != contactInfo) {
                onContactPicked(contactInfo);
            } else {
                DialogManager.getInstance().showMessage(null, getString(R.string.no_contact_error), null, 0);
            }
        }
    }

    /**
     * The hosting activity must implement FragmentHost; any other host fails here with a
     * ClassCastException naming the context.
     */
    @Override
    public void onAttach(Context context) {
        try {
            listener = (FragmentHost) context;
        } catch (ClassCastException castException) {
            throw new ClassCastException(context.toString() + " must implement Listener");
        }
        super.onAttach(context);
    }

    /**
     * Fills the name and the first phone number of the contact; each setText runs the fields' text
     * watchers, so the name error clears when the name is non-empty.
     */
    public void onContactPicked(ContactInfo contactInfo) {
        if (contactInfo != null) {
            Log.d("contact obj: ", contactInfo.toString());

            nameField.setText(contactInfo.contactName);
            phoneField.setText(contactInfo.phoneNumbers[0]);
        }
    }

    /**
     * Closes the loading indicator that submitRequest shows; this fragment is passed as the
     * response listener for that request.
     */
    @Override
    public void onRequestFinished() {
        LoadingIndicator.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_freelancers_first_screen, container, false);
    }

    /**
     * Drops references to the input views once the view hierarchy is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        nameField = null;
        phoneField = null;
        amountField = null;
        reasonField = null;
        tooltipAnchor = null;
    }

    /**
     * Clears the host reference, then hides the soft keyboard for whatever view currently has
     * focus before the fragment leaves the activity.
     */
    @Override
    public void onDetach() {
        listener = null;

        View view = getMainActivity().getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getMainActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        super.onDetach();
    }

    /**
     * Fills the layout from response604 and wires the submit button. Section lookup is positional:
     * with five sections, index 3 is payments and index 4 is the reason; with four, payments is
     * skipped and index 3 is the reason. Fewer than three sections would fail on the fixed
     * indices.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupViews(final View view) {

        // Dismisses any indicator still shown by the screen that produced this response.
        LoadingIndicator.dismiss();

        setTitleText(response604.getDO().getFirstScreen().getScreenTitle());
        setToolbarTitleRes(4);

        ScrollView scroller = view.findViewById(R.id.send_money_scroller);

        // Returning false hides the keyboard without consuming the touch, so the scroll view still
        // scrolls.
        scroller.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                FreelancersFirstScreen.this.hideKeyboard(v);
                return false;
            }
        });

        setupToSection(view, response604.getDO().getFirstScreen()
                .getSections().get(0));

        setupPhoneSection(view, response604.getDO().getFirstScreen()
                .getSections().get(1));

        setupAmountSection(view, response604.getDO().getFirstScreen()
                .getSections().get(2));

        // The payments section is only sent when there are five sections
        boolean hasPayments = response604.getDO().getFirstScreen().getSections().size() == 5;

        if (hasPayments) {
            setupPaymentsSection(view, response604.getDO().getFirstScreen()
                    .getSections().get(3));
        }

        // The reason section is always the last one, whether or not payments are present.
        int sectionsSize = response604.getDO().getFirstScreen().getSections().size();

        setupReasonSection(view, response604.getDO().getFirstScreen()
                .getSections().get(sectionsSize - 1));

        CustomTextView sendMoneyButton = view.findViewById(R.id.freelancers_send_money_button);
        sendMoneyButton.setText(response604.getDO().getFirstScreen().getButton().getName());
        // mutate() gives this button its own drawable state, so the color filter does not tint
        // other views sharing the same background.
        sendMoneyButton.getBackground().mutate()
                .setColorFilter(new PorterDuffColorFilter((getResources().getColor(R.color.light_greenish_blue)),
                        PorterDuff.Mode.SRC_IN));

        sendMoneyButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The three checks are combined with the non-short-circuit & so every validator
                // runs and each invalid field shows its error at once.
                boolean validName = isNameValid();
                boolean validAmount = isAmountValid(amountField.getText().toString(), true);
                boolean validPhone = isPhoneValid();

                if (validName & validAmount & validPhone) {
                    screenState = ScreenState.SecondScreen;

                    String addresseeName = nameField.getText() != null ? nameField.getText().toString() : "";
                    String addresseePhone = phoneField.getText() != null ? phoneField.getText().toString() : "";
                    // Stays -1 if the amount text cannot be parsed, and that value is then tracked
                    // and sent.
                    double paymentAmount = -1;
                    try {
                        // Strips the currency prefix and commas, for example "₪ 1,234.5" gives
                        // "1234.5" and then 1234.5.
                        String digits = extractDigits(amountField.getText());
                        paymentAmount = Double.parseDouble(digits);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String comment = reasonField.getText() != null ? reasonField.getText().toString() : "";

                    // Double.toString gives forms such as "1234.5" or "50.0" for the analytics
                    // label.
                    trackFormEvents(Double.valueOf(paymentAmount).toString(), selectedIndex, comment);

                    submitRequest(screenState.getValue(), addresseeName, addresseePhone, paymentAmount, selectedIndex, comment);
                }
            }
        });
    }

    /**
     * Labels the recipient block from section 0 and wires the contact button, which logs a press
     * event and starts pickContact.
     */
    private void setupToSection(final View rootView, final Interface604Response.DO.Section toSection) {

        TextView toTitle = rootView.findViewById(R.id.to_title);
        toTitle.setText(toSection.getTitle());

        AppCompatTextView contactsTitle = rootView.findViewById(R.id.contacts_choose);
        contactsTitle.setText(toSection.getButtonText());

        TextView typeNote = rootView.findViewById(R.id.type_note);
        typeNote.setText(toSection.getSubTitle());

        nameFloatingText = rootView.findViewById(R.id.name_floating_text);
        nameFloatingText.setText(toSection.getFloatingText());

        setupNameField(rootView, toSection);

        rootView.findViewById(R.id.contacts_balance_wrapper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.getInstance().logEvent(getString(R.string.freelancers_first_screen_category),
                        getString(R.string.freelancers_first_screen_action),
                        getString(R.string.freelancers_first_screen_contacts_pressed));
                pickContact();
            }
        });

        nameError = rootView.findViewById(R.id.name_error);
    }

    /**
     * The floating label is made visible on any focus change, gaining or losing, and stays
     * visible.
     */
    private void setupNameField(final View rootView, final Interface604Response.DO.Section toSection) {

        nameField = rootView.findViewById(R.id.name_text_field);

        nameField.setHint(toSection.getPlaceHolder());

        nameField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                nameFloatingText.setVisibility(View.VISIBLE);
            }
        });

        nameField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Only clears the error: when the name becomes empty nothing is shown here, and the
            // missing-name error appears only when isNameValid runs on submit.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean isValid = isNameValid();
                if (isValid) {
                    setFieldError(nameField, false);
                    nameError.setVisibility(View.INVISIBLE);
                    nameFloatingText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Shows the payments block, which stays hidden when there are fewer than five sections, and
     * sets its tooltip and selector.
     */
    private void setupPaymentsSection(final View rootView, final Interface604Response.DO.Section paymentsSection) {

        LinearLayout paymentsSectionContainer = rootView.findViewById(R.id.payments_section);
        paymentsSectionContainer.setVisibility(View.VISIBLE);

        AppCompatTextView paymentsTitle = rootView.findViewById(R.id.payments_title);
        paymentsTitle.setText(paymentsSection.getTitle());

        tooltipAnchor = rootView.findViewById(R.id.tooltip_anchor);

        String toolText = paymentsSection.getToolTipText();
        // An empty tooltip text hides the info icon; a null text would fail at isEmpty().
        if (!toolText.isEmpty()) {
            tooltipAnchor.setVisibility(View.VISIBLE);

            tooltipAnchor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TooltipHelper.showTooltip(v, paymentsSection.getToolTipText());
                }
            });
        } else {
            tooltipAnchor.setVisibility(View.GONE);
        }

        freelancersSelector = rootView.findViewById(R.id.freelancers_selector);
        freelancersSelector.setup(3, this);


        int selected;
        try {
            // Converts the one-based stored choice back to the selector's zero-based index, so "1"
            // selects index 0; an unparsable value falls back to 1.
            selected = Integer.parseInt(selectedIndex);
        } catch (Exception e) {
            e.printStackTrace();
            selected = 1;
        }

        if (selected >= 1) {
            freelancersSelector.setSelected(selected - 1);
        }
    }

    /**
     * Labels the phone block from section 1; validation happens only on submit through
     * isPhoneValid.
     */
    private void setupPhoneSection(final View rootView, final Interface604Response.DO.Section phoneSection) {

        phoneFloatingText = rootView.findViewById(R.id.phone_floating_text);
        phoneFloatingText.setText(phoneSection.getFloatingText());

        setupPhoneField(rootView, phoneSection);

        phoneError = rootView.findViewById(R.id.phone_error);
    }

    private void setupPhoneField(final View rootView, final Interface604Response.DO.Section phoneSection) {
        phoneField = rootView.findViewById(R.id.phone_text_field);

        phoneField.setHint(phoneSection.getPlaceHolder());

        phoneField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                phoneFloatingText.setVisibility(View.VISIBLE);
            }
        });

        phoneField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Typing does not validate the phone; it only keeps the floating label shown.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                phoneFloatingText.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setupReasonSection(final View rootView, final Interface604Response.DO.Section reasonSection) {

        final AppCompatTextView reasonTitle = rootView.findViewById(R.id.reason_title);
        reasonTitle.setText(reasonSection.getTitle());

        reasonFloatingText = rootView.findViewById(R.id.reason_floating_text);
        reasonFloatingText.setText(reasonSection.getFloatingText());

        setupReasonField(rootView, reasonSection);
    }

    /**
     * Sets up the reason field and a counter displayed as "max/current", starting at "max/0".
     */
    private void setupReasonField(final View rootView, final Interface604Response.DO.Section reasonSection) {

        reasonField = rootView.findViewById(R.id.reason_text_field);

        final AppCompatTextView charsAmountTv = rootView.findViewById(R.id.chars_amount);

        final int maxChars = reasonSection.getMaxInput();
        charsAmountTv.setText(maxChars + "/" + "0");
        reasonField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                reasonFloatingText.setVisibility(View.VISIBLE);
            }
        });

        reasonField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                reasonFloatingText.setVisibility(View.VISIBLE);
                // The counter is refreshed only while the text is at most 35 characters; past that
                // it keeps its last value.
                if (s.length() <= 35) {
                    charsAmountTv.setText(maxChars + "/" + s.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Labels the amount block from section 2; the same section supplies the amount error text in
     * isAmountValid.
     */
    private void setupAmountSection(final View rootView, final Interface604Response.DO.Section amountSection) {

        AppCompatTextView amountTitle = rootView.findViewById(R.id.how_much_title);
        amountTitle.setText(amountSection.getTitle());

        amountTypeFloatingText = rootView.findViewById(R.id.amount_type_floating_text);
        amountTypeFloatingText.setText(amountSection.getFloatingText());

        setupAmountField(rootView, amountSection);

        amountError = rootView.findViewById(R.id.amount_error);

    }

    private void setupAmountField(final View rootView, final Interface604Response.DO.Section amountSection) {
        amountField = rootView.findViewById(R.id.amount_text_field);

        amountField.setHint(amountSection.getPlaceHolder());
        amountField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                amountTypeFloatingText.setVisibility(View.VISIBLE);


            }
        });

        amountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Rebuilds the whole amount text on each edit. An invalid edit restores
            // previousAmount; a valid one is reduced to digits and dots, given one thousands comma
            // and cut to two decimals. For example typing "5" after "₪ 1,234" gives "₪ 1,2345",
            // which becomes "12345", then "12,345", shown as "₪ 12,345" with the cursor at the
            // end.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removed so the setText calls below do not call this watcher again; it is added
                // back at the end.
                amountField.removeTextChangedListener(this);

                amountTypeFloatingText.setVisibility(View.VISIBLE);
                String res;
                // A field emptied or reduced to just the currency prefix counts as empty and is
                // cleared, so the prefix never stands alone.
                if (s.toString().equals("₪ ") || s.toString().isEmpty()) {
                    res = "";
                } else {
                    // Called with showError false, so a parse failure shows no error, but a value
                    // outside 1..50000 still shows it. A first "0" fails and restores the empty
                    // previousAmount, clearing the field.
                    if (!isAmountValid(s.toString(), false)) {
                        // previous amount
                        res = previousAmount;
                    } else {
                        // Existing commas are dropped first so the separator is placed again from
                        // scratch on every edit.
                        String replace = s.toString().replace(",", "");
                        String str = extractDigits(replace);

                        res = addThousandsSeparators(str);
                        // numDigits counts the dot as well, so above 3 means more than two
                        // decimals; "12.345" has the dot at 2 and length 6, giving 4, and is cut
                        // to "12.34".
                        if (res.contains(".")) {
                            int dotIndex = res.indexOf(".");
                            int numDigits = res.length() - dotIndex;
                            if (numDigits > 3) {
                                res = res.substring(0, res.length() - 1);
                            }
                        }
                    }
                }
                if (res.isEmpty()) {
                    amountField.setText("", TextView.BufferType.EDITABLE);
                } else {
                    res = String.format("₪ %s", res);
                    amountField.setText(res, TextView.BufferType.EDITABLE);
                    amountField.setSelection(res.length());
                }

                // Stores the shown text without the prefix so the next invalid edit can restore
                // it.
                if (amountField.getText() != null)
                    previousAmount = amountField.getText().toString().replace("₪ ", "");

                amountField.addTextChangedListener(this);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        amountField.addTextChangedListener(amountWatcher);
    }

    /**
     * Accepts values from 1 to 50000 inclusive after removing the prefix and commas. A value out
     * of range always shows the section 2 error; an unparsable or empty text shows it only when
     * showError is true, as on submit. A valid value also clears any shown error.
     */
    private boolean isAmountValid(String text, boolean showError) {
        String digits = text.replace("₪ ", "").replace(",", "");

        boolean fail = false;

        if (text.isEmpty() && showError) {
            fail = true;
        }

        try {
            double number = Double.parseDouble(digits);
            if ((number >= 1) && (number <= 50000)) {
                setFieldError(amountField, false);
                amountError.setVisibility(View.INVISIBLE);
                return true;
            } else {
                fail = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (fail) {
            amountError.setText(response604.getDO().getFirstScreen().getSections().get(2).getInputErrorText());
            amountError.setVisibility(View.VISIBLE);
            setFieldError(amountField, true);
        }

        return false;
    }

    /**
     * Valid only when AppUtils accepts the text as a ten-digit number and it starts with "05"; any
     * other text shows the section 1 error and tints the field.
     */
    private boolean isPhoneValid() {

        if ((phoneField.getText() != null) && AppUtils.isTenDigitNumber(phoneField.getText().toString())) {
            if (phoneField.getText().toString().startsWith("05")) {
                setFieldError(phoneField, false);
                phoneError.setVisibility(View.INVISIBLE);
                return true;
            }
        }

        phoneError.setText(response604.getDO().getFirstScreen().getSections().get(1).getInputErrorText());
        phoneError.setVisibility(View.VISIBLE);
        setFieldError(phoneField, true);

        return false;
    }

    /**
     * Only checks that the name is non-empty; a valid name leaves the error as it is, and the name
     * field's text watcher clears it.
     */
    private boolean isNameValid() {
        if ((nameField.getText() != null) && !nameField.getText().toString().isEmpty()) {
            return true;
        }

        // Unlike the other fields, uses the section's input-missing text rather than its
        // input-error text.
        nameError.setText(response604.getDO().getFirstScreen().getSections().get(0).getInputMissingText());
        nameError.setVisibility(View.VISIBLE);
        setFieldError(nameField, true);

        return false;
    }

    /**
     * Marks a field by tinting its background, salmon for an error and black otherwise.
     */
    private void setFieldError(@NonNull EditText field, boolean error) {
        if (error) {
            field.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.salmon)));
        } else {
            field.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
        }
    }

    /**
     * Inserts at most one comma, three digits left of the dot or of the end. "12345" gives
     * "12,345" and "1234.5" gives "1,234.5"; "123.45" is unchanged because its dot is at index 3.
     */
    private String addThousandsSeparators(String input) {
        String res = input;

        if (input.contains(".")) {
            int ind = input.indexOf(".");

            if (ind >= 4) {
                res = input.substring(0, ind - 3) + "," + input.substring(ind - 3);
            }
        } else {
            if (input.length() >= 4) {
                res = input.substring(0, input.length() - 3) + ","
                        + input.substring(input.length() - 3);
            }
        }

        return res;
    }

    /**
     * Keeps each dot and each character that parses as a single digit, and drops everything else.
     * For example "₪ 1,2a.5" gives "12.5". Dots are not counted, so "1.2.3" stays as it is and
     * fails later parsing.
     */
    private String extractDigits(CharSequence text) {

        String digits = "";

        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (ch == '.') {
                digits += ch;
                continue;
            }

            try {
                int digit = Integer.parseInt(String.valueOf(ch));
                digits += digit;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        return digits;
    }

    /**
     * Shows the loading indicator and sends the request through the request cache with this
     * fragment as the listener. A success status opens the phase-2 screen with the response under
     * "response_604"; a FAIL status shows the server's error text as a toast, and any other status
     * does nothing.
     */
    private void submitRequest(int formId, String name, String phone, Double amount, String payments, String comment) {

        LoadingIndicator.show(getActivity());

        getRequestCache().sendRequest(new Interface604Request(name, phone, amount.doubleValue(), payments, comment, formId),
                InterfaceId.INTERFACE_604, Interface604Response.class,
                new GenericResponseCache.GenericResultCallback<Interface604Response>() {
                    @Override
                    public void onResult(Interface604Response response, InterfaceId interfaceId) {
                        if (response.getDO().getGen().getStatusCode() == ResponseStatus.SUCCESS.getValue()) {
                            Bundle data = new Bundle();
                            data.putSerializable("response_604", response);
                            openFragment(DrillDownFragment.ScreenType.FREELANCERS_PHASE_2, data);
                        } else {
                            if (response.getDO().getGen().getStatusCode() == ResponseStatus.FAIL.getValue()) {
                                LoadingIndicator.show(getActivity());
                                DialogManager.getInstance().showToast(response.getDO().getGen().getErrorMessage());
                            }
                        }
                    }
                }, this);
    }

    /**
     * Logs four events under the screen category: the finish press, then the amount, the payments
     * choice and the comment as labels.
     */
    private void trackFormEvents(String amount, String payments, String comment) {
        EventTracker.getInstance().logEvent(getString(R.string.freelancers_first_screen_category),
                getString(R.string.freelancers_first_screen_action),
                getString(R.string.freelancers_first_screen_finish_pressed));
        EventTracker.getInstance().logEvent(getString(R.string.freelancers_first_screen_category),
                getString(R.string.freelancers_first_screen_sum_action),
                amount);
        EventTracker.getInstance().logEvent(getString(R.string.freelancers_first_screen_category),
                getString(R.string.freelancers_first_screen_payments_action),
                payments);
        EventTracker.getInstance().logEvent(getString(R.string.freelancers_first_screen_category),
                getString(R.string.freelancers_first_screen_comment_action),
                comment);
    }

    private void hideKeyboard(final View view) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // A null InputMethodManager is skipped instead of failing.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Each state carries an int that is sent as the form id; fromInt maps unknown values to None.
     */
    public enum ScreenState {
        None(-1),
        FirstScreen(1),
        SecondScreen(2);

        private int _value;

        ScreenState(int Value) {
            this._value = Value;
        }

        public static ScreenState fromInt(int value) {
            for (ScreenState screenstate : ScreenState.values()) {
                if (screenstate.getValue() == value) {
                    return screenstate;
                }
            }
            return None;
        }

        public int getValue() {
            return _value;
        }
    }
}
