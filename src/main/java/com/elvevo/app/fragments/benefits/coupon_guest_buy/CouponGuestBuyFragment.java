/*
 * Collects a guest's ID or other document number, email, phone and card number to buy a coupon,
 * checks them locally, and sends the order through CouponGuestBuyPresenter. initViews reads the
 * benefit and coupon cells from the fragment arguments and fills the order summary. When the green
 * button is tapped, onClick runs validateForm, shows the loading indicator and calls submitOrder.
 * The presenter answers through onPurchaseResponse or onServiceError; both dismiss the indicator,
 * then either show a dialog or open the approval screen with a new bundle. Typed values are copied
 * into the saved fields in onPause and written back in onActiveChanged.
 */
package com.elvevo.app.fragments.benefits.coupon_guest_buy;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.raltevo.android.vhbuildertools.analytics2.DialogManager;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.popups.FailDialog;
import com.raltevo.android.vhbuildertools.enums.DocumentType;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.popups.BlockedUserPopup;
import com.raltevo.android.vhbuildertools.popups.BlockedUserPopupData;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.DrillDownFragment.ScreenType;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO372;
import com.elvevo.app.models.response.Interface114Response;
import com.elvevo.app.models.response.Interface118Response;
import com.elvevo.app.models.response.Interface119Response;
import com.elvevo.app.views.credit_card_field_2.NewCreditCardField;
import com.elvevo.app.views.input_fields.InputFieldNoFloatLable;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Serves as the CouponGuestBuyView for its presenter and as the click listener for the terms link
 * and the green button. getPresenter, getPresenterView and getPresenterScreen tie it to the
 * presenter for the COUPON_GUEST_BUY screen.
 */
public class CouponGuestBuyFragment extends com.raltevo.android.vhbuildertools.Qf.c implements CouponGuestBuyPresenter.CouponGuestBuyView, View.OnClickListener {

    /**
     * Set in initViews from the arguments. onClick reads its coupon id, and onPurchaseResponse
     * passes it unchanged to the approval screen.
     */
    private Interface114Response.DO benefitCell;
    /**
     * Also set in initViews. It supplies the coupon name, the mail text, the credit check type,
     * the mail-approval flag and the agreements list.
     */
    private Interface118Response couponCell;

    /**
     * Scrolled to its bottom after a failed terms check or email check.
     */
    private ScrollView scrollView;
    private NewCreditCardField creditCardField;
    private InputFieldNoFloatLable idNumberField;
    private InputFieldNoFloatLable emailField;
    private InputFieldNoFloatLable phoneField;
    private SwitchCompat mailToggle;
    private SwitchCompat takanonToggle;

    //Save data
    private String savedCard = "";
    /**
     * Like savedCard, these start as empty strings, so an onActiveChanged call before the first
     * onPause writes empty text into the fields. onPause copies the current values in.
     */
    private String savedId = "";
    private String savedEmail = "";
    private String savedPhone = "";

    public static CouponGuestBuyFragment newInstance(Bundle args) {
        CouponGuestBuyFragment fragment = new CouponGuestBuyFragment();
        // A null args becomes an empty Bundle, so getArguments() itself is not null later. The
        // keys that initViews reads must still be supplied by the caller.
        fragment.setArguments(args != null ? args : new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_coupon_buy_guest, container, false);
    }

    /**
     * The getArguments() data must hold "BENEFIT_CELL" and "COUPON_118_CELL". Both are dereferenced here
     * without null checks.
     */
    private void initViews(View view) {
        setTitleRes(R.string.coupon_buy_title);
        setToolbarTitleRes(4);

        //Parse bundle data
        benefitCell = (Interface114Response.DO) getArguments().getSerializable("BENEFIT_CELL");
        couponCell = (Interface118Response) getArguments().getSerializable("COUPON_118_CELL");
        // getInt returns 0 when COUPONS_AMOUNT is absent. onClick reads the same key again when it
        // builds the order.
        int couponAmount = getArguments().getInt("COUPONS_AMOUNT");

        //Initialize order summary
        ((TextView) view.findViewById(R.id.coupon_buy_guest_cell_title)).setText(benefitCell.getBen().getTt());
        ((TextView) view.findViewById(R.id.coupon_buy_guest_name)).setText(couponCell.getData().getCoupon().getName());
        TextView quantity = view.findViewById(R.id.coupon_buy_guest_quantity);
        quantity.setText(String.valueOf(couponAmount));
        String quantityText = getResources().getString(R.string.benefits_order_title_format);
        String quantityType;
        // A count of exactly 1 takes the single form, and every other value, 0 included, takes the
        // multi form. For example, 3 gives the format the arguments (3, multi text).
        if(couponAmount == 1)
            quantityType = getResources().getString(R.string.benefits_order_type_single);
        else
            quantityType = getResources().getString(R.string.benefits_order_type_multi);

        TextView quantityTextView = view.findViewById(R.id.coupon_buy_guest_quantity_type);
        quantityTextView.setText(String.format(quantityText, couponAmount, quantityType));

        //Initialize form elements
        scrollView = view.findViewById(R.id.coupon_buy_guest_scroller);
        creditCardField = view.findViewById(R.id.coupon_buy_guest_credit_card_field);
        creditCardField.setDescriptionLabel8Text(getResources().getString(R.string.credit_card_main_description8_guest));
        creditCardField.lockCvv();

        // The order of these lookups matters: each setOnDoneAction call needs its target already
        // assigned. So the phone field, which points to the card, comes first, then email pointing
        // to phone, and the ID field pointing to email comes last.
        phoneField = view.findViewById(R.id.coupon_buy_guest_phone);
        phoneField.setOnDoneAction(creditCardField);

        emailField = view.findViewById(R.id.coupon_buy_guest_email);
        emailField.setOnDoneAction(phoneField);

        idNumberField = view.findViewById(R.id.coupon_buy_guest_taz);
        idNumberField.setDropDownBtnListener(getFragmentManager());
        idNumberField.setOnDoneAction(emailField);

        mailToggle = view.findViewById(R.id.coupon_buy_guest_text_mail_toggel);
        takanonToggle = view.findViewById(R.id.coupon_buy_guest_text_takanon_toggel);

        //Buttons & Links
        view.findViewById(R.id.coupon_buy_guest_text_takanon).setOnClickListener(this);
        // Both click targets go to onClick, which tells them apart by view id.
        view.findViewById(R.id.coupon_buy_guest_green_button).setOnClickListener(this);

        //Text Rules
        TextView couponTerms = view.findViewById(R.id.coupon_buy_guest_text_mail);
        couponTerms.setText(AppUtils.applyRtlLineMarks(couponCell.getData().getMailText()));

    }

    /**
     * Runs every check without stopping at the first failure, so all invalid fields show their
     * errors together and each failure logs its own validation event. Returns true only when no
     * check set valid to false.
     */
    private boolean validateForm()
    {
        boolean valid = true;

        //Verify that the takanon has been checked
        if(takanonToggle != null && !takanonToggle.isChecked())
        {
            FailDialog.showOnce(getFragmentManager(), getString(R.string.coupon_buy_takanon_pop_title), getString(R.string.coupon_buy_takanon_pop_text));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0, scrollView.getBottom());
                }
            }, 100);

            EventTracker.getInstance().logEvent(getString(R.string.analytics_category_notif_ben), getString(R.string.analytics_action_ben_oreder_validation), getString(R.string.coupon_buy_takanon_pop_text));
            valid = false;
        }

        if(!AppUtils.isValidEmail(emailField.getText().toString()))
        {
            emailField.setError(getString(R.string.register_user_details_email_structure_error));
            emailField.showError();

            EventTracker.getInstance().logEvent(getString(R.string.analytics_category_notif_ben), getString(R.string.analytics_action_ben_oreder_validation), getString(R.string.register_user_details_email_structure_error));

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0, scrollView.getBottom());
                }
            }, 100);
            valid = false;
        }

        // For DocumentType.IdNumber, the Luhn check runs only when isValidIdNumber passes, so at
        // most one ID error is set. Any other document type gets only the length check.
        if(idNumberField.getType() == DocumentType.IdNumber)
        {
            if(!AppUtils.isValidIdNumber(idNumberField.getText())) {
                idNumberField.setError(getString(R.string.recover_user_details_id_error));
                idNumberField.showError();

                EventTracker.getInstance().logEvent(getString(R.string.analytics_category_notif_ben), getString(R.string.analytics_action_ben_oreder_validation), getString(R.string.recover_user_details_id_error));

                valid = false;
            }
            else if(!AppUtils.passesLuhnCheck(idNumberField.getText()))
            {
                idNumberField.setError(getString(R.string.register_user_details_id_error));
                idNumberField.showError();

                EventTracker.getInstance().logEvent(getString(R.string.analytics_category_notif_ben), getString(R.string.analytics_action_ben_oreder_validation), getString(R.string.register_user_details_id_error));

                valid = false;
            }
        }
        else
        {
            if(!AppUtils.isValidLength(idNumberField.getText()))
            {
                idNumberField.setError(getString(R.string.register_user_details_passport_error_));
                idNumberField.showError();

                EventTracker.getInstance().logEvent(getString(R.string.analytics_category_notif_ben), getString(R.string.analytics_action_ben_oreder_validation), getString(R.string.register_user_details_passport_error_));

                valid = false;
            }
        }

        if(!AppUtils.isValidCardNumber(creditCardField.getCardNumber(), NewCreditCardField.isMediumNumberMode())) {
            creditCardField.setCreditNoError(getString(R.string.coupon_buy_credit_card_no_error));

            EventTracker.getInstance().logEvent(getString(R.string.analytics_category_notif_ben), getString(R.string.analytics_action_ben_oreder_validation), getString(R.string.coupon_buy_credit_card_no_error));

            valid = false;
        }

        if (!AppUtils.startsWithKnownPrefix(phoneField.getText().toString()))
        {
            phoneField.setError(getString(R.string.register_phone_number_validation_error));
            phoneField.setErrorVisible(true);

            EventTracker.getInstance().logEvent(getString(R.string.analytics_category_notif_ben), getString(R.string.analytics_action_ben_oreder_validation), getString(R.string.register_phone_number_validation_error));

            valid = false;
        }
        // Runs after the prefix check, so when a blank phone fails both checks, this setError call
        // is the later one.
        if(phoneField.getText().trim().equals(""))
        {
            phoneField.setError(getString(R.string.register_phone_number_error));
            phoneField.setErrorVisible(true);

            EventTracker.getInstance().logEvent(getString(R.string.analytics_category_notif_ben), getString(R.string.analytics_action_ben_oreder_validation), getString(R.string.register_phone_number_error));

            valid = false;
        }
        return valid;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initViews runs before super.onViewCreated, so the views and cells are assigned before
        // the base class gets the view.
        initViews(view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public CouponGuestBuyPresenter getPresenter() {
        // Casts the base presenter. The screen given by getPresenterScreen matches the presenter's
        // own getScreen.
        return (CouponGuestBuyPresenter) getBasePresenter();
    }

    @Override
    public CouponGuestBuyPresenter.CouponGuestBuyView getPresenterView() {
        return this;
    }

    @Override
    public ScreenFactory.Screen getPresenterScreen() {
        return ScreenFactory.Screen.COUPON_GUEST_BUY;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.coupon_buy_guest_green_button)
        {
            // If any check fails, nothing is sent and no loading indicator is shown.
            if(!validateForm())
                return;

            // Shown here before submitOrder; onPurchaseResponse and onServiceError dismiss it.
            LoadingIndicator.show(getActivity());

            String savePaymentDetails;
            // Sends "true" when any one of three things holds: a stored card key in the session,
            // mail already approved for this coupon, or the mail toggle switched on. For example,
            // no card key, not approved and toggle on gives "true"; all three false gives "false".
            if(AppSession.getInstance().hasCardKey() || couponCell.getData().isMailApproved() || mailToggle.isChecked())
                savePaymentDetails = "true";
            else savePaymentDetails = "false";

            // The amount is read from getArguments() again here, not from the value shown in the form.
            // Payment type is "0" for DocumentType.IdNumber and "7" for any other type.
            getPresenter().submitOrder(benefitCell.getBen().getCouponId(),
                    idNumberField.getText().toString(),
                    emailField.getText(),
                    phoneField.getText(),
                    creditCardField.getCardNumber(),
                    couponCell.getData().getCoupon().getCreditCheckType(),
                    savePaymentDetails,
                    getArguments().getInt("COUPONS_AMOUNT"),
                    idNumberField.getType() == DocumentType.IdNumber ? "0" : "7");
        }
        else if(id == R.id.coupon_buy_guest_text_takanon)
        {
            DO372 agreementsResponse = couponCell.getData().getDO372();
            // Only the first agreement is opened. A null DO372, a null list or an empty list makes
            // the tap do nothing.
            if(agreementsResponse != null && agreementsResponse.getAgreements() != null && agreementsResponse.getAgreements().size() != 0)
            {
                Bundle bundle = new Bundle();
                bundle.putSerializable("BundleProfileTakanon", (Serializable) agreementsResponse.getAgreements().get(0));
                openFragment(ScreenType.PROFILE_TAKANON, bundle);
            }
        }
    }

    /**
     * **************************************************************************************************
     * CALLBACKS
     * **************************************************************************************************
     */

    @Override
    public void showLoading() {

    }

    @Override
    public void onPurchaseResponse(Interface119Response data) {
        // Dismissed before any branch, so neither the failure path nor the success path leaves the
        // indicator showing.
        LoadingIndicator.dismiss();
        // A result type of -1 takes the failure branch. Return code 29 with block details opens
        // the blocked-user popup. Any other failure opens an error dialog with the server message,
        // or with the generic service error text when that message is null. In every failure case
        // the method returns without navigating.
        if(data.getData().getStatus().getResultType() == -1)
        {
            if(data.getData().getStatus().getReturnCode() == 29 && data.getData().getBlockDetails() != null)
            {
                EventTracker.getInstance().trackScreen(getString(R.string.analytics_bank_leumi_coupon_block_screen));
                BlockedUserPopupData dialogData = new BlockedUserPopupData(data.getData().getBlockDetails(), popupActionListener);
                new BlockedUserPopup(getContext(), dialogData).show();
            }
            else{
                if(data.getData().getStatus().getMessage() == null)
                    ErrorDialogHandler.getInstance().showErrorDialog(getString(R.string.serviceError), false);
                else
                    ErrorDialogHandler.getInstance().showErrorDialog(data.getData().getStatus().getMessage(), false);
            }
            return;
        }

        // On success, the approval screen gets the benefit cell, the whole response, and the
        // email, ID and ID type as typed. The disclaimer key is added only when the response has
        // one.
        Bundle bundle = new Bundle();
        if(data.getData().getDisclaimer() != null)
            bundle.putSerializable("LEUMI_BANK_CARD_DISCLAIMER", data.getData().getDisclaimer());
        bundle.putSerializable("BENEFIT_CELL", benefitCell);
        bundle.putSerializable("COUPON_119_CELL", data);
        bundle.putString("EMAIL_FROM_BENEFIT", emailField.getText());
        bundle.putString("ID_FROM_BENEFIT", idNumberField.getText());
        bundle.putSerializable("ID_TYPE_FROM_BENEFIT", idNumberField.getType());
        openFragment(ScreenType.BENEFITS_COUPON_APPROVAL, bundle);
    }

    @Override
    public void onServiceError(BaseResponse.CR resultCode) {
        LoadingIndicator.dismiss();

        // Shows the result code's description as a toast. It falls back to the generic service
        // error text when the code or its description is null.
        if(resultCode != null && resultCode.getDescription()!= null)
            DialogManager.getInstance().showToast(resultCode.getDescription());
        else
            DialogManager.getInstance().showToast(getString(R.string.serviceError));
    }

    @Override
    public void onActiveChanged(boolean active) {
        super.onActiveChanged(active);
        // Uses the field views directly, so it relies on initViews having run. It writes back the
        // values captured in the last onPause.
        creditCardField.setCardNumber(savedCard);
        idNumberField.setText(savedId);
        emailField.setText(savedEmail);
        phoneField.setText(savedPhone);
    }

    @Override
    public void onPause() {
        super.onPause();
        // super.onPause() runs first, then the four current values are copied into the saved
        // fields.
        savedCard = creditCardField.getCardNumber();
        savedId = idNumberField.getText();
        savedEmail = emailField.getText();
        savedPhone = phoneField.getText();
    }

    /**
     * **************************************************************************************************
     * POPUP BLOCKED USER CALLBACKS
     * **************************************************************************************************
     */

    /**
     * Popup action listener: reports the pressed row and opens the given URL
     */
    Function2<String, Integer, Unit> popupActionListener = new Function2<String, Integer, Unit>() {
        @Override
        public Unit invoke(String url, Integer row) {
            // Row 2 and row 3 each log a press with their own label, and other rows log nothing.
            // The URL is opened for every row, and null is returned to the Kotlin caller.
            String label = null;
            if (row == 2) {
                label = getString(R.string.analytics_label_bank_leumi_new_card);
            } else if (row == 3) {
                label = getString(R.string.analytics_label_bank_leumi_terms_change);
            }
            if (label != null)
                EventTracker.getInstance().logEvent(getString(R.string.analytics_category_bank_leumi_coupon), getString(R.string.analytics_action_bank_leumi_press), label);

            AppUtils.openBrowserUrl(getContext(), url);
            return null;
        }
    };
}
