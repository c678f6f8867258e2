/*
 * Shows one card transaction as a full-screen dialog with a transparent background. Each detail
 * row is filled from a transaction row, and rows whose data is empty are hidden. The host calls
 * setTransaction, and optionally setListener and requestShareClick, before the view is created.
 * onViewCreated then runs populateViews, which binds the views, logs an analytics event for the
 * table type and routes clicks to onClick. For a local merchant address, geocodeAddress gets
 * coordinates from the Google geocoding web service through Volley, and loadMapImage shows a
 * static map preview with Picasso. Tapping the address or the preview opens a maps app through a
 * geo: intent.
 */
package com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_main;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.helpers.ViewAnimations;
import androidx.core.content.ContextCompat;
import com.raltevo.android.vhbuildertools.details.TransactionDetailsHost;
import com.squareup.picasso.Callback;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.util.CategoryRegistry;
import com.raltevo.android.vhbuildertools.util.ScreenPercent;
import com.raltevo.android.vhbuildertools.util.ScreenshotSharer;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.maps.model.LatLng;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.Interface382Response;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PerutHiyuvimSingleTransactionPopup extends androidx.fragment.app.DialogFragment implements View.OnClickListener {

    /**
     * Row being shown, set by setTransaction. When it is null at onViewCreated, nothing is bound
     * and the layout stays as inflated.
     */
    private Interface382Response.TransactionRow transactionRow;
    /**
     * Holds the ssoSig argument of setTransaction as given.
     */
    private String referenceNumber;
    /**
     * Contact settings from setTransaction. The service-friend button is shown only when this is
     * non-null and enabled, and its action type decides between SMS and browser.
     */
    private Interface382Response.SF serviceFriend;
    /**
     * Host callbacks for service-friend clicks and for sharing without storage permission. Set
     * through setListener.
     */
    private TransactionDetailsHost listener;
    /**
     * Set from the multiCard argument of setTransaction; when true the card details layout is
     * hidden.
     */
    private boolean hideCardDetails;

    private ImageView iconView;
    private View closeButton;
    private TextView titleView;
    private View callButton;
    private TextView serviceFriendButton;
    private View locationView;
    private TextView typeView;
    private TextView reasonView;
    private TextView recipientView;
    private TextView dateView;
    private TextView sumView;
    private TextView sumSecondView;
    private TextView foreignSumView;
    private TextView remainingView;
    private TextView interestView;
    private TextView discountView;
    private TextView locationAddressView;
    private View shareButton;
    private View cardDetailsLayout;
    private TextView cardDetailsView;
    private View rootView;
    private TextView typeDescriptionView;
    private TextView iconTextView;
    private View separatorView;
    private View mediumDescriptionLayout;
    private TextView mediumTypeView;
    private TextView mediumProcedureView;

    private TextView discountSumView;
    private TextView processingDateView;
    private TextView conversionRate1View;
    private TextView conversionRate2View;
    private TextView exchangeCommissionView;
    private TextView withdrawCommissionView;
    private TextView commentsView;
    private View approvalTextView;
    private TextView commissionVatView;

    private TextView tokenSectionTextView;
    private View tokenSectionView;

    /**
     * Set by requestShareClick before the view exists; populateViews then fires the share button
     * after a short delay.
     */
    private boolean pendingShareClick = false;
    /**
     * Static map preview. It starts GONE and is sized to a square of 60% of the screen width, then
     * filled once geocoding succeeds.
     */
    private ImageView mapImageView;

    // Address text of a local merchant, geocoded when the location is tapped
    private String addressText;

    /**
     * The arguments bundle stays empty; all transaction data arrives through setTransaction and
     * setListener, not through arguments.
     */
    public static PerutHiyuvimSingleTransactionPopup newInstance() {
        PerutHiyuvimSingleTransactionPopup fragment = new PerutHiyuvimSingleTransactionPopup();

        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns fullText with its last suffix.length() characters coloured T1. It assumes fullText
     * ends with suffix. For example, fullText "Left 120" with suffix "120" colours the range 5 to
     * 8.
     */
    private SpannableString highlightSuffix(String fullText, String suffix) {
        SpannableString span = new SpannableString(fullText);
        int c = ContextCompat.getColor(getContext(), R.color.T1);
        // Both ends are measured from the end of fullText, so the span covers exactly the trailing
        // suffix whatever text the format string puts before it.
        span.setSpan(new ForegroundColorSpan(c), fullText.length() - suffix.length(), fullText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Binds every detail view and fills it from transactionRow. Rows with empty data are set GONE
     * so the layout collapses around them. It runs once per view creation and also starts the map
     * geocoding and any pending share click.
     */
    private void populateViews(View view) {
        // Table types 1 to 5 each log their own analytics label; any other value logs nothing.
        switch (transactionRow.getTableType()) {
            case 1:
                EventTracker.getInstance().logEvent(
                        getString(R.string.analytics_category_perut),
                        getString(R.string.analytics_action_perut_single),
                        getString(R.string.analytics_label_perut_watch_hul));
                break;
            case 2:
                EventTracker.getInstance().logEvent(
                        getString(R.string.analytics_category_perut),
                        getString(R.string.analytics_action_perut_single),
                        getString(R.string.analytics_label_perut_watch_moed_now));
                break;
            case 3:
                EventTracker.getInstance().logEvent(
                        getString(R.string.analytics_category_perut),
                        getString(R.string.analytics_action_perut_single),
                        getString(R.string.analytics_label_perut_watch_submit));
                break;
            case 4:
                EventTracker.getInstance().logEvent(
                        getString(R.string.analytics_category_perut),
                        getString(R.string.analytics_action_perut_single),
                        getString(R.string.analytics_label_perut_watch_moed_hiuv));
                break;
            case 5:
                EventTracker.getInstance().logEvent(
                        getString(R.string.analytics_category_perut),
                        getString(R.string.analytics_action_perut_single),
                        getString(R.string.analytics_label_perut_watch_futre));
                break;
        }

        closeButton = view.findViewById(R.id.hiyuv_details_popup_close);
        titleView = (TextView) view.findViewById(R.id.hiyuv_details_popup_title);

        callButton = view.findViewById(R.id.hiyuv_details_popup_call);
        serviceFriendButton = (TextView) view.findViewById(R.id.hiyuv_details_popup_service_friend);
        locationView = view.findViewById(R.id.hiyuv_details_popup_location);
        locationAddressView = (TextView) view.findViewById(R.id.hiyuv_details_popup_location_address);

        typeView = (TextView) view.findViewById(R.id.hiyuv_details_popup_type);
        typeDescriptionView = (TextView) view.findViewById(R.id.hiyuv_details_popup_type_description);

        mediumDescriptionLayout = view.findViewById(R.id.hiyuv_details_popup_medium_description);
        mediumTypeView = (TextView) view.findViewById(R.id.hiyuv_details_popup_description_transaction_medium_type);
        mediumProcedureView = (TextView) view.findViewById(R.id.hiyuv_details_popup_description_transaction_medium_procedure);

        sumView = (TextView) view.findViewById(R.id.hiyuv_details_popup_sum);
        sumSecondView = (TextView) view.findViewById(R.id.hiyuv_details_popup_sum_second);
        reasonView = (TextView) view.findViewById(R.id.hiyuv_details_popup_transaction_reason);
        recipientView = (TextView) view.findViewById(R.id.hiyuv_details_popup_recipient);
        foreignSumView = (TextView) view.findViewById(R.id.hiyuv_details_popup_sum_deal_or_dolars);
        remainingView = (TextView) view.findViewById(R.id.hiyuv_details_popup_remaining);
        interestView = (TextView) view.findViewById(R.id.hiyuv_details_popup_intrest_sum);
        commissionVatView = (TextView) view.findViewById(R.id.hiyuv_details_popup_commission_vat);
        discountView = (TextView) view.findViewById(R.id.hiyuv_details_popup_discount);

        cardDetailsLayout = view.findViewById(R.id.hiyuv_details_popup_card_details_layout);
        cardDetailsView = (TextView) view.findViewById(R.id.hiyuv_details_popup_card_details);
        dateView = (TextView) view.findViewById(R.id.hiyuv_details_popup_date);

        shareButton = view.findViewById(R.id.hiyuv_details_popup_share);

        iconView = (ImageView) view.findViewById(R.id.hiyuv_details_popup_icon);
        iconTextView = (TextView) view.findViewById(R.id.hiyuv_details_popup_icon_text);

        rootView = view;

        separatorView = view.findViewById(R.id.hiyuv_details_popup_description_transaction_sep);

        discountSumView = (TextView) view.findViewById(R.id.hiyuv_details_popup_discount_sum);
        processingDateView = (TextView) view.findViewById(R.id.hiyuv_details_popup_processing_date);
        conversionRate1View = (TextView) view.findViewById(R.id.hiyuv_details_popup_conversion_rate1);
        conversionRate2View = (TextView) view.findViewById(R.id.hiyuv_details_popup_conversion_rate2);
        exchangeCommissionView = (TextView) view.findViewById(R.id.hiyuv_details_popup_exchange_commision);
        withdrawCommissionView = (TextView) view.findViewById(R.id.hiyuv_details_popup_widthdraw_commission);
        commentsView = (TextView) view.findViewById(R.id.hiyuv_details_popup_comments);

        // Map preview image view
        mapImageView = (ImageView) view.findViewById(R.id.map_image);
        // The preview is sized before it is hidden, so a later expand animation has a known target
        // height.
        sizeMapImage(mapImageView);
        mapImageView.setVisibility(View.GONE);

        // The approval text view is looked up only here; when the row has no approval text, the
        // field keeps its previous value.
        if (transactionRow.hasApprovalText()) {
            approvalTextView = view.findViewById(R.id.hiyuv_details_popup_approval_text);
            approvalTextView.setVisibility(View.VISIBLE);
        }

        tokenSectionView = view.findViewById(R.id.hiyuv_details_token_section);
        tokenSectionTextView = (TextView) view.findViewById(R.id.hiyuv_details_token_section_text);

        // A non-empty token shows the token section, formatted with the token string.
        if (!TextUtils.isEmpty(transactionRow.getTdmCardToken()))
        {
            tokenSectionView.setVisibility(View.VISIBLE);

            String text = String.format(
                    getString(R.string.hiyuv_details_popup_token_format),
                    transactionRow.getTdmCardToken());

            tokenSectionTextView.setText(text);
        }

        closeButton.setOnClickListener(this);
        callButton.setOnClickListener(this);
        serviceFriendButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        if (transactionRow != null) {
            titleView.setText(transactionRow.getTitle());

            if (!TextUtils.isEmpty(transactionRow.getPhone())) {
                callButton.setVisibility(View.VISIBLE);
            }
            // The service-friend button replaces the call button. If the indicator is 1 or the
            // transaction type is 1 and the settings are enabled, the call button is hidden even
            // when a phone number exists.
            if ((transactionRow.getServiceFriendIndicator() == 1 || transactionRow.getTransactionType() == 1)
            && (serviceFriend != null && serviceFriend.isEnabled())) {
                serviceFriendButton.setVisibility(View.VISIBLE);
                callButton.setVisibility(View.GONE);
            } else {
                serviceFriendButton.setVisibility(View.GONE);
            }

            // An empty, "IL" or "ISR" country counts as local, and both a street address and a
            // city are required to show the location. Any other country shows the foreign address
            // text instead.
            if (TextUtils.isEmpty(transactionRow.getCountryName()) || transactionRow.getCountryName().equalsIgnoreCase("IL") || transactionRow.getCountryName().equalsIgnoreCase("ISR")) {
                if (TextUtils.isEmpty(transactionRow.getMerchantAddress()) || TextUtils.isEmpty(transactionRow.getMerchantCity())) {
                    locationView.setVisibility(View.GONE);
                } else {
                    locationView.setVisibility(View.VISIBLE);

                    // Prefixing the Unicode left-to-right mark keeps the formatted address laid
                    // out left to right. The same string is used for display, for the map lookup
                    // and for the tap-to-navigate geocoding.
                    addressText = "\u200E" + String.format(
                            getString(R.string.perut_hiyuvim_perut_boded),
                            transactionRow.getMerchantAddress(),
                            transactionRow.getMerchantCity());

                    locationAddressView.setText(addressText);
                    locationView.setOnClickListener(this);

                    // Check if geocoding is needed
                    String card = getString(R.string.leumi_card_address);

                    // No preview is fetched when the address equals the app's own
                    // leumi_card_address string; any other local address is geocoded for a map
                    // image.
                    if (!addressText.equalsIgnoreCase(card)) {
                        // Geocode the address to load a map preview image
                        geocodeAddress(addressText);
                    }
                }
            } else if (!TextUtils.isEmpty(transactionRow.getCountryName())) {
                // Foreign addresses get no click listener and no map preview, so tapping them does
                // nothing.
                locationAddressView.setText(transactionRow.getForeignAddress());
                locationView.setVisibility(View.VISIBLE);
            } else {
                locationView.setVisibility(View.INVISIBLE);
            }

            // The big category icon comes from CategoryRegistry by the row's category id.
            iconView.setImageResource(CategoryRegistry.getCategoryById(transactionRow.getCategoryId()).getBigIcon());
            iconView.setVisibility(View.VISIBLE);

            if (transactionRow.getIconText() != null) {
                iconTextView.setText(transactionRow.getIconText());
            }

            // typeText tracks whether typeView already holds text. Later values go to secondary
            // views when it is set, and fill typeView when it is still null.
            String typeText = null;

            if (!TextUtils.isEmpty(transactionRow.getTypeText())) {
                typeText = transactionRow.getTypeText();
                typeView.setVisibility(View.VISIBLE);
                typeView.setText(typeText);
            }

            // Comments go to their own view when a type text exists. Otherwise they take the main
            // type slot and become typeText.
            if (!TextUtils.isEmpty(transactionRow.getComments())) {
                if (typeText != null) {
                    commentsView.setText(transactionRow.getComments());
                    commentsView.setVisibility(View.VISIBLE);
                }
                else {
                    typeText = transactionRow.getComments();
                    typeView.setVisibility(View.VISIBLE);
                    typeView.setText(transactionRow.getComments());
                }
            }

            // This array is indexed directly by getTransactionType() in the checks below.
            String[] transactionTypes = getResources().getStringArray(R.array.perut_hiyuvim_transaction_type);

            // A type name other than the "regular" string becomes the description line when
            // typeView is already used, or the main type text otherwise.
            if (!TextUtils.isEmpty(transactionRow.getTransactionTypeName())
            && !transactionRow.getTransactionTypeName().equalsIgnoreCase(App.getContext().getString(R.string.regular))) {
                if (typeText != null) {
                    typeText = transactionRow.getTransactionTypeName();
                    typeDescriptionView.setText(typeText);
                    typeDescriptionView.setVisibility(View.VISIBLE);
                }
                else {
                    typeText = transactionRow.getTransactionTypeName();
                    typeView.setText(typeText);
                    typeView.setVisibility(View.VISIBLE);
                }
            }

            // Type 5, or a name equal to the array entry for its type, hides the procedure line
            // and separator because they would repeat it. For example, type 2 whose name equals
            // transactionTypes[2] shows no procedure.
            if (transactionRow.getTransactionType() == 5
            || transactionRow.getTransactionTypeName().equalsIgnoreCase(transactionTypes[transactionRow.getTransactionType()])) {
                mediumProcedureView.setVisibility(View.GONE);
                separatorView.setVisibility(View.GONE);
            }
            else {
                // When nothing has filled typeView yet, the array entry is shown there as the main
                // type, and the procedure line is hidden to avoid a duplicate.
                if (typeText == null) {
                    typeView.setText(transactionTypes[transactionRow.getTransactionType()]);
                    typeView.setVisibility(View.VISIBLE);
                    mediumProcedureView.setVisibility(View.GONE);
                    separatorView.setVisibility(View.GONE);
                }
                else {
                    mediumProcedureView.setText(transactionTypes[transactionRow.getTransactionType()]);
                }
            }

            String mediumTypeText = null;
            // A medium code that is not an integer, such as an empty string, stays -1, falls to
            // the default case and hides the medium type row.
            int bankgwId = -1;

            try {
                bankgwId = Integer.valueOf(transactionRow.getMediumCode());
            }
            catch (NumberFormatException ignored) {}

            String[] mediumType = getResources().getStringArray(R.array.perut_hiyuvim_transaction_manner);

            // Maps medium codes to entries of the transaction manner array: 99 and 4 give entry 0;
            // 1, 2, 3 and 5 give 1; 6 gives 5; 7 and 8 give 2; 9 and 10 give 3; 11 and 12 give 4,
            // or 6 when a card token is present. A code of "08" parses to 8 and yields entry 2.
            switch (bankgwId) {
                case 99:
                    mediumTypeText = mediumType[0];
                    break;

                case 4:
                    mediumTypeText = mediumType[0];
                    break;

                case 1:
                case 2:
                case 3:
                case 5:
                    mediumTypeText = mediumType[1];
                    break;

                case 6:
                    mediumTypeText = mediumType[5];
                    break;

                case 7:
                case 8:
                    mediumTypeText = mediumType[2];
                    break;

                case 9:
                case 10:
                    mediumTypeText = mediumType[3];
                    break;

                case 11:
                case 12:
                    if (transactionRow.getTdmCardToken().isEmpty()) {
                        mediumTypeText = mediumType[4];
                    }
                    else {
                        mediumTypeText = mediumType[6];
                    }

                    break;
                default:
                    break;
            }

            // With no medium text, both the medium type and the separator are hidden, so the
            // procedure line stands alone.
            if (!TextUtils.isEmpty(mediumTypeText)) {
                mediumTypeView.setText(mediumTypeText);
            }
            else {
                mediumTypeView.setVisibility(View.GONE);
                separatorView.setVisibility(View.GONE);
            }

            // The card is looked up by the row's card index in the session account info. The
            // holder name is added only when the account has more than one holder.
            if (!hideCardDetails) {
                DO305.DLCards infoCard = AppSession.getInstance().getAccountInfo().findCardByIndex(transactionRow.getCardIndex());

                String text;

                if (AppSession.getInstance().getAccountInfo().hasMultipleHolders()) {
                    // Card details including the card holder name
                    text = String.format(
                            getString(R.string.hiyuv_details_popup_card_details_format),
                            infoCard.getCardNumber(),
                            infoCard.getCardName(),
                            infoCard.getHolderName());
                }
                else {
                    text = String.format(
                            getString(R.string.hiyuv_details_popup_card_details_format_no_name),
                            infoCard.getCardNumber(),
                            infoCard.getCardName());
                }

                cardDetailsView.setText(text);
                cardDetailsLayout.setVisibility(View.VISIBLE);
            }
            else {
                cardDetailsLayout.setVisibility(View.GONE);
            }

            // Reason and recipient are read with isEmpty() directly, so these getters must not
            // return null here.
            if (!transactionRow.getTransactionReason().isEmpty()) {
                reasonView.setVisibility(View.VISIBLE);
                reasonView.setText(transactionRow.getTransactionReason());
            }
            else {
                reasonView.setVisibility(View.GONE);
            }

            if (!transactionRow.getRecipient().isEmpty()) {
                recipientView.setVisibility(View.VISIBLE);
                recipientView.setText(transactionRow.getRecipient());
            }
            else {
                recipientView.setVisibility(View.GONE);
            }

            // Show the deal sum separately only when it differs from the charged sum
            if (transactionRow.getDealSum().equalsIgnoreCase(transactionRow.getSum())) {
                sumSecondView.setVisibility(View.GONE);
                sumView.setText(transactionRow.getDealSum());
            }
            else {
                sumView.setText(transactionRow.getSum());

                String sumStr = String.format(
                        getString(R.string.hiyuv_details_popup_sum_deal_format),
                        transactionRow.getDealSum());

                SpannableString sumStrHl = highlightSuffix(sumStr, transactionRow.getDealSum());
                sumSecondView.setText(sumStrHl);
                sumSecondView.setVisibility(View.VISIBLE);
            }

            // The remaining amount applies only to transaction types 2 and 3, and only when an
            // amount left is present.
            if (transactionRow.getTransactionType() == 2 || transactionRow.getTransactionType() == 3) {
                // Determine visibility according to remaining
                if (!TextUtils.isEmpty(transactionRow.getAmountLeft())) {
                    String remStr = String.format(
                            getString(R.string.hiyuv_details_popup_remaining_format),
                            transactionRow.getAmountLeft());

                    SpannableString remStrHl = highlightSuffix(remStr, transactionRow.getAmountLeft());
                    remainingView.setText(remStrHl);
                    remainingView.setVisibility(View.VISIBLE);
                }
                else {
                    remainingView.setVisibility(View.GONE);
                }
            }
            else {
                remainingView.setVisibility(View.GONE);
            }

            // When there is no foreign sum, text already set in the layout keeps the view visible.
            // The view is hidden only when it is also empty.
            if (!TextUtils.isEmpty(transactionRow.getForeignSum())) {
                String foreignSum = String.format(
                        App.getContext().getString(R.string.hiyuv_details_popup_foreign_currency_format),
                        transactionRow.getForeignCurrency(),
                        transactionRow.getForeignSum());

                SpannableString foreignSumHl = highlightSuffix(foreignSum, transactionRow.getForeignSum());
                foreignSumView.setText(foreignSumHl);
            }
            else if (TextUtils.isEmpty(foreignSumView.getText())){
                // Currency string is not present, and there's no pre-set text
                foreignSumView.setVisibility(View.GONE);
            }

            // The date row shows only the update date; without one the row is hidden.
            if (!TextUtils.isEmpty(transactionRow.getUpdateDate())) {
                String dateStr = String.format(
                        getString(R.string.hiyuv_details_popup_date_format_updated),
                        transactionRow.getUpdateDate());

                dateView.setText(dateStr);
                dateView.setVisibility(View.VISIBLE);
            }
            else {
                dateView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(transactionRow.getInterestAmount())) {
                String intrestStr = String.format(
                        getString(R.string.hiyuv_details_popup_intrest_format),
                        transactionRow.getInterestAmount());

                SpannableString intrestStrHl = highlightSuffix(intrestStr, transactionRow.getInterestAmount());
                interestView.setText(intrestStrHl);
                interestView.setVisibility(View.VISIBLE);
            }
            else {
                interestView.setVisibility(View.GONE);
            }

            // The whole commission VAT text is passed as both text and suffix, so all of it is
            // coloured.
            if (!TextUtils.isEmpty(transactionRow.getCommissionVat())) {
                SpannableString commissionStrHl = highlightSuffix(transactionRow.getCommissionVat(), transactionRow.getCommissionVat());
                commissionVatView.setText(commissionStrHl);
                commissionVatView.setVisibility(View.VISIBLE);
            }
            else {
                commissionVatView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(transactionRow.getConversionSum())) {
                String conversionStr1 = String.format(
                        getString(R.string.hiyuv_details_popup_conversion_format),
                        transactionRow.getConversionCurrency(),
                        transactionRow.getConversionSum());

                SpannableString conversionStr1Hl = highlightSuffix(conversionStr1, transactionRow.getConversionSum());

                conversionRate1View.setText(conversionStr1Hl);
                conversionRate1View.setVisibility(View.VISIBLE);
            }
            else {
                conversionRate1View.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(transactionRow.getExchangeRate())) {
                String conversionStr2 = String.format(
                        getString(R.string.hiyuv_details_popup_conversion_rate),
                        transactionRow.getConversionRateCurrency(),
                        transactionRow.getExchangeRate());

                SpannableString conversionStr2Hl = highlightSuffix(conversionStr2, transactionRow.getExchangeRate());

                conversionRate2View.setText(conversionStr2Hl);
                conversionRate2View.setVisibility(View.VISIBLE);
            }
            else {
                conversionRate2View.setVisibility(View.GONE);
            }

            // The processing date is shown only together with an exchange rate; a date alone stays
            // hidden.
            if (!TextUtils.isEmpty(transactionRow.getProcessingDate()) && !TextUtils.isEmpty(transactionRow.getExchangeRate())) {
                String processingDate = String.format(
                        getString(R.string.hiyuv_details_popup_processing_date_format),
                        transactionRow.getProcessingDate());

                SpannableString processingDateHl = highlightSuffix(processingDate, transactionRow.getProcessingDate());

                processingDateView.setText(processingDateHl);
                processingDateView.setVisibility(View.VISIBLE);
            }
            else {
                processingDateView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(transactionRow.getExchangeCommissionAmount())) {
                String exchangeComStr = String.format(
                        App.getContext().getString(R.string.hiyuv_details_popup_exchange_comission_amount_format_conversion),
                        transactionRow.getExchangeCommissionCurrency(),
                        transactionRow.getExchangeCommissionAmount());

                SpannableString exchangeComStrHl = highlightSuffix(exchangeComStr, transactionRow.getExchangeCommissionAmount());

                exchangeCommissionView.setText(exchangeComStrHl);
                exchangeCommissionView.setVisibility(View.VISIBLE);
            }
            else {
                exchangeCommissionView.setVisibility(View.GONE);
            }

            // The discount row shows the formatted description on one view and the raw discount
            // sum on another, and both share one visibility.
            if (!TextUtils.isEmpty(transactionRow.getDiscountSum())) {
                String discountStr = String.format(
                        getString(R.string.hiyuv_details_popup_discount_format),
                        transactionRow.getDiscountDescription());

                discountView.setText(discountStr);
                discountSumView.setText(transactionRow.getDiscountSum());
                discountSumView.setVisibility(View.VISIBLE);
                discountView.setVisibility(View.VISIBLE);
            }
            else {
                discountSumView.setVisibility(View.GONE);
                discountView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(transactionRow.getWithdrawCommissionAmount())) {
                String withdrawalComStr = String.format(
                        getString(R.string.hiyuv_details_popup_widthdraw_comission_format),
                        transactionRow.getWithdrawCommissionAmount());

                SpannableString withdrawalComStrHl = highlightSuffix(withdrawalComStr, transactionRow.getWithdrawCommissionAmount());

                withdrawCommissionView.setText(withdrawalComStrHl);
                withdrawCommissionView.setVisibility(View.VISIBLE);
            }
            else {
                withdrawCommissionView.setVisibility(View.GONE);
            }

            // The whole address bar is removed when call, service friend and location are all not
            // VISIBLE; an INVISIBLE location also counts as hidden.
            if (callButton.getVisibility() != View.VISIBLE
                && serviceFriendButton.getVisibility() != View.VISIBLE
                && locationView.getVisibility() != View.VISIBLE) {

                view.findViewById(R.id.hiyuv_details_address_bar).setVisibility(View.GONE);
            }

            // The pending share runs 300 ms after binding, through a real click on the share
            // button, so the same analytics and permission path in onClick is used.
            if (pendingShareClick) {
                App.onUserAction();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // onDestroyView() nulls shareButton, so this guard covers a view destroyed during the
                        // delay.
                        if (shareButton != null) {
                            shareButton.performClick();
                        }
                    }
                }, 300);
            }
        }
    }

    // Views lifecycle

    @Override
    public void onStart() {
        // Makes the dialog cancellable by back and by outside touches, and stretches its window to
        // the full screen.
        super.onStart();

        Dialog dialog = getDialog();

        if (dialog != null) {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            Window dialogWindow = dialog.getWindow();

            if (dialogWindow != null) {
                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                int height = ViewGroup.LayoutParams.MATCH_PARENT;

                dialogWindow.setLayout(width, height);

                // Fully transparent window background

                Drawable drawable = new ColorDrawable(Color.BLACK);
                // A black drawable with alpha 0 is fully transparent, so only the layout's own
                // background shows around the content.
                drawable.setAlpha(0);

                dialogWindow.setBackgroundDrawable(drawable);
                dialogWindow.setWindowAnimations(R.style.DialogAnimation);
            }
        }
    }

    /**
     * Views are populated before the superclass call, and only when setTransaction has supplied a
     * row.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (transactionRow != null) {
            populateViews(view);
        }

        super.onViewCreated(view, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // The title feature has to be removed before the fragment sets the dialog's content view,
        // which is why this happens on creation.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Every click is reported to App.onUserAction before it is handled.
        App.onUserAction();

        switch (v.getId()) {
            case R.id.hiyuv_details_popup_close:
                dismiss();
                break;

            case R.id.hiyuv_details_popup_service_friend:
                if (serviceFriend != null) {
                    EventTracker.getInstance().trackScreen(getString(R.string.analytics_perut_sf));
                    EventTracker.getInstance().logEvent(
                            getString(R.string.analytics_category_perut),
                            getString(R.string.analytics_action_perut_single),
                            getString(R.string.analytics_label_perut_sf));

                    // The host is notified before the action runs and must be set whenever the
                    // service-friend button can be shown. Action type 0 with a phone sends an SMS,
                    // 1 with a URL opens a browser, and anything else does nothing further.
                    listener.onServiceFriendClicked();

                    if (serviceFriend.getActionType().intValue() == 0 && serviceFriend.getPhone() != null && getActivity() != null) {
                        AppUtils.sendSms(serviceFriend.getPhone(), getActivity());
                    }
                    else if (serviceFriend.getActionType().intValue() == 1 && serviceFriend.getUrl() != null) {
                        AppUtils.openBrowserUrl(getContext(), serviceFriend.getUrl());
                    }
                }

                break;

            case R.id.hiyuv_details_popup_location:
                App.log("pressed location");
                // The constructor starts the task at once. Mode 1 makes a successful geocode open
                // a maps app instead of loading a preview.
                new GeocodeTask(addressText, 1);

                EventTracker.getInstance().logEvent(
                        getString(R.string.analytics_category_perut),
                        getString(R.string.analytics_action_perut_single),
                        getString(R.string.analytics_label_perut_go_2_address));

                break;

            case R.id.hiyuv_details_popup_call:
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL opens the dialer with the number filled in and needs no call
                // permission.
                intent.setData(Uri.parse("tel:" + transactionRow.getPhone()));
                startActivity(intent);

                EventTracker.getInstance().logEvent(
                        getString(R.string.analytics_category_perut),
                        getString(R.string.analytics_action_perut_single),
                        getString(R.string.analytics_label_perut_call_biz));

                break;

            case R.id.hiyuv_details_popup_share:
                EventTracker.getInstance().logEvent(
                        getString(R.string.analytics_category_perut),
                        getString(R.string.analytics_action_perut_single),
                        getString(R.string.analytics_label_perut_share));

                // Both storage permissions are needed to share a picture of the dialog's root
                // view. Without them the host gets the root view, and a missing listener makes the
                // tap do nothing.
                if (App.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                && App.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                    EventTracker.getInstance().logEvent(
                            getString(R.string.analytics_category_my_hiyuvim),
                            getString(R.string.analytics_action_perut_single),
                            getString(R.string.analytics_action_sharing));

                    ScreenshotSharer.shareViewAsPicture(rootView);
                }
                else if (listener != null) {
                    // Storage permissions are missing, let the host handle the share
                    listener.onSharePermissionMissing(rootView);
                }

                break;

            default:
                break;
        }
    }

    /**
     * Must be called before a service-friend click, since onClick calls the listener without a
     * null check there.
     */
    public void setListener(TransactionDetailsHost listener) {
        this.listener = listener;
    }

    /**
     * Must be called before the dialog's view is created, because onViewCreated reads these fields
     * only once.
     */
    public void setTransaction(Interface382Response.TransactionRow row, String ssoSig, boolean multiCard, Interface382Response.SF contactSettings) {
        this.serviceFriend = contactSettings;
        this.transactionRow = row;
        this.referenceNumber = ssoSig;

        hideCardDetails = multiCard;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is passed to onViewCreated, which binds all children from it.
        return inflater.inflate(R.layout.hiyuv_details_popup, container, false);
    }

    /**
     * Must be called before the view is created to take effect, because the flag is read only in
     * populateViews.
     */
    public void requestShareClick() {
        pendingShareClick = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clearing the view references lets the destroyed hierarchy be collected; the delayed
        // share runnable checks shareButton for null because of this.
        closeButton = null;
        titleView = null;
        callButton = null;
        serviceFriendButton = null;
        locationView = null;
        locationAddressView = null;
        typeView = null;
        sumView = null;
        foreignSumView = null;
        remainingView = null;
        interestView = null;
        discountView = null;
        cardDetailsLayout = null;
        cardDetailsView = null;
        dateView = null;
        shareButton = null;
        iconView = null;
        iconTextView = null;
        rootView = null;
        typeDescriptionView = null;
        mediumDescriptionLayout = null;
        mediumTypeView = null;
        mediumProcedureView = null;
        separatorView = null;
        discountSumView = null;
        processingDateView = null;
        sumSecondView = null;
        conversionRate1View = null;
        conversionRate2View = null;
        exchangeCommissionView = null;
        withdrawCommissionView = null;
        commentsView = null;
        approvalTextView = null;
    }

    /**
     * Opens a chooser for any app handling a geo: URI centred on the coordinates with zoom 16. It
     * does nothing when the fragment has no activity.
     */
    private void launchMaps(LatLng coords) {
        // Build a geo: Uri for the coordinates and try to launch it

        String query = Uri.encode(coords.latitude + "," + coords.longitude);

        Intent geoIntent = new Intent(Intent.ACTION_VIEW);
        // The coordinates appear twice: as the geo: centre and, encoded, as the q query, so the
        // app drops a marker there as well.
        geoIntent.setData(Uri.parse("geo:" + coords.latitude + "," + coords.longitude + "?q=" + query + "&z=16"));

        // Let the user pick a maps app
        geoIntent = Intent.createChooser(geoIntent, "Launch Maps");

        // A missing handler only prints a stack trace, so the tap fails silently.
        try {
            if (getActivity() != null) {
                getActivity().startActivity(geoIntent);
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    // GEOCODE TASK

    public class GeocodeTask extends AsyncTask<String, Integer, LatLng> {

        /**
         * Decides what onPostExecute does with the result: 0 loads the map preview, 1 launches a
         * maps app, and other values do nothing.
         */
        private int mode;

        /**
         * Execution starts inside the constructor, so creating the object is enough to run it, and
         * one instance can only be created and run once.
         */
        public GeocodeTask(String param, int mode) {
            this.mode = mode;
            this.execute(param);
        }

        @Override
        protected LatLng doInBackground(String... params) {
            // A null address gives a null result, which onPostExecute ignores.
            if (params[0] == null) {
                return null;
            }

            // Runs on a background thread because Geocoder lookups can block on the network.
            Geocoder coder = new Geocoder(App.getContext(), Locale.getDefault());
            List<Address> addresses;
            try {
                // May throw an IOException
                addresses = coder.getFromLocationName(params[0], 1);

                // Only the first match is requested and used; an empty list falls through to null.
                if (addresses.size() > 0) {
                    return new LatLng(addresses.get(0).getLatitude(), addresses.get(0).getLongitude());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(LatLng latLng) {
            // Runs on the main thread; a null result leaves the screen unchanged.
            if (latLng != null) {
                switch (mode) {
                    case 0:
                        // Load the map preview
                        PerutHiyuvimSingleTransactionPopup.this.loadMapImage(latLng);
                        break;

                    case 1:
                        PerutHiyuvimSingleTransactionPopup.this.launchMaps(latLng);
                        break;
                }

            }
        }
    }

    /**
     * Builds a static map image URL with a marker at the same point as the centre, zoom 18,
     * 720x540 pixels, Hebrew labels and the API key from resources.
     */
    private String buildStaticMapUrl(double lat, double lng) {
        String url = "https://maps.google.com/maps/api/staticmap?center=" + lat + "," + lng + "&markers=" + lat + "," + lng + "&zoom=18&size=720x540&sensor=false&language=he-IS&key=" + getString(R.string.google_map_api_key);

        return url;
    }

    /**
     * Geocodes the address over HTTP with Volley and, on success, loads the map preview. Failures
     * are only logged, so the preview just stays hidden.
     */
    private void geocodeAddress(String addressquery) {
        // Each call creates its own request queue, which both callbacks stop after their single
        // request is done.
        final RequestQueue queue = Volley.newRequestQueue(getContext());
        // The address is URI-encoded so spaces, commas and Hebrew text survive in the query
        // string.
        String url = "https://maps.google.com/maps/api/geocode/json?address=" + Uri.encode(addressquery) + "&sensor=false";

        JsonObjectRequest jsObjRequest = new JsonObjectRequest(
                url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        queue.stop();
                        if (response != null) {
                            try {
                                Log.e("TAG", response.toString());

                                // Reads results[0].geometry.location. An empty results array
                                // throws JSONException, which is caught and only printed.
                                double lat = ((JSONArray) response.get("results")).getJSONObject(0).getJSONObject("geometry")
                                        .getJSONObject("location").getDouble("lat");
                                double lng = ((JSONArray) response.get("results")).getJSONObject(0).getJSONObject("geometry")
                                        .getJSONObject("location").getDouble("lng");

                                // The preview is loaded only while the host activity exists and is
                                // not finishing, since the response can arrive after the dialog is
                                // gone.
                                Activity activity = PerutHiyuvimSingleTransactionPopup.this.getActivity();
                                if (activity != null && !activity.isFinishing()) {
                                    LatLng coords = new LatLng(lat, lng);
                                    PerutHiyuvimSingleTransactionPopup.this.loadMapImage(coords);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network or HTTP errors stop the queue and log; the preview is never
                        // shown.
                        queue.stop();
                        Log.e("LOG", error.toString());
                    }
                });

        queue.add(jsObjRequest);
    }

    /**
     * Makes the preview square-sized: its height is set to 60% of the screen width, so a
     * 1080-pixel-wide screen gives 648. It also uses CENTER_CROP so the image fills that box.
     */
    private void sizeMapImage(ImageView mapImageView) {
        ViewGroup.LayoutParams params = mapImageView.getLayoutParams();
        int width = (int)(ScreenPercent.ScreenMetrics.getScreenWidth() * 0.6);
        params.height = width;
        mapImageView.setLayoutParams(params);
        mapImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * Stores the coordinates as the view's tag, then loads the static map image into the preview.
     * On success it expands the preview and makes taps open a maps app.
     */
    private void loadMapImage(LatLng coordinates) {
        // The tag is what the click listener reads later, so a tap uses these coordinates without
        // geocoding again.
        mapImageView.setTag(coordinates);
        String url = buildStaticMapUrl(coordinates.latitude, coordinates.longitude);
        Picasso picasso = Picasso.get();
        // Picasso fetches the image asynchronously and calls back on the main thread.
        picasso.load(url)
                .into(mapImageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        // On Image loaded, animate the height to full height
                        ViewAnimations.expandHeight(mapImageView, (int)(ScreenPercent.ScreenMetrics.getScreenWidth() * 0.6));

                        // The tap handler is attached only after the image loads, so the preview
                        // cannot be tapped before it shows a map.
                        mapImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LatLng coords = (LatLng)v.getTag();
                                launchMaps(coords);
                            }
                        });
                    }

                    // A failed image load does nothing, so the preview stays collapsed and cannot
                    // be tapped.
                    @Override
                    public void onError(Exception e) {

                    }
                });
    }
}
