/*
 * Runs the screen that requests a replacement for a card swallowed by an ATM. The user picks a
 * location (in the country or abroad), may confirm or correct contact details for one issuer,
 * chooses a delivery method when one is needed and accepts the terms. onCreate reads optional
 * blocking data from the arguments, and onViewCreated calls initViews, which reads the card and
 * terms text and builds the details and delivery sections. The choices live in boolean and integer
 * fields that validateInput checks in a fixed order before submitRequest, or the sender pop-up,
 * sends the request through the presenter. showSwallowedCardSuccess and showSwallowedCardError
 * receive the outcome.
 */
package com.elvevo.app.fragments.profile.profile_swallowed_atm_card;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.util.BudgetTextFormatter;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.fragments.profile.profile_cards_lost_stolen.ProfileCardsLostStolenFragment;
import com.elvevo.app.fragments.profile.profile_sender_popup.SenderPopUpFragment;
import com.elvevo.app.models.requests.Interface426Request;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.DO369;
import com.elvevo.app.models.response.Interface427Response;
import com.elvevo.app.views.credit_card_selector.CardSelectorAdapter;
import com.elvevo.app.views.credit_card_selector.CreditCardSelectorDL;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The fragment is its own presenter view and the listener for the card selector, the result pop-up
 * and the sender pop-up it opens, so all of their callbacks land here.
 */
public class SwallowedAtmCardFragment extends com.raltevo.android.vhbuildertools.Qf.c
        implements SwallowedAtmCardPresenter.SwallowedAtmCardView, View.OnClickListener, CardSelectorAdapter.CardClickListener, com.raltevo.android.vhbuildertools.profilepopup.ProfileCardPopupFragment.ProfileCardPopupListener, SenderPopUpFragment.SenderPopUpListener {

    /**
     * israelSelected and abroadSelected record whether a location was chosen at all, and isIsrael
     * carries which one into the request. All three are false until onClick runs, and onClick
     * keeps the first two mutually exclusive.
     */
    private boolean israelSelected = false;
    private boolean abroadSelected = false;
    private boolean isIsrael = false;
    private ImageButton israelButton;
    private ImageButton abroadButton;
    private TextView cardSelectorError;
    private SenderPopUpFragment.SenderPopUpListener popUpListener;
    private SwitchCompat termsSwitch;
    private DO305.DLCards dlCard;
    /**
     * The two delivery flags are mutually exclusive. Both false means no method was chosen, which
     * validateInput rejects only when isDeliveryRequired() is true.
     */
    private boolean israelPostSelected = false;
    private boolean deliveryPersonSelected = false;
    private TextView deliveryError;
    /**
     * Issuer ID that turns on the details confirmation section and changes the delivery rule, the
     * invalid-option code and the analytics actions.
     */
    private final int detailsIssuerId = 131;
    private TextView detailsValidationError;
    /**
     * Both false means the yes/no question is unanswered. selectYesNo always sets them as
     * opposites, so they are never both true.
     */
    private boolean detailsCorrect = false;
    private boolean detailsIncorrect = false;
    private TextView radioError;
    private TextView yesLabel;
    private TextView noLabel;
    private LinearLayout invalidOptionsLayout;
    private ImageView radio1Image;
    private ImageView radio2Image;
    private ImageView radio3Image;
    private CardView asteriskLayout;
    private TextView asteriskText;
    /**
     * Assigned only in setupCardDetails, which runs before any label styling uses them.
     */
    private Integer selectedColor;
    private Integer unselectedColor;
    /**
     * -1 means no invalid option is chosen. The values 1 to 3 are 1-based positions, turned into
     * list indexes by subtracting one, so option 2 reads index 1 of the invalid options and of the
     * text patterns.
     */
    private Integer selectedInvalidOption = -1;
    private final Integer greenCircleBackground = R.drawable.profile_card_green_circle_background;
    private final Integer greyCircleBorder = R.drawable.profile_card_grey_circle_border;
    private DO369.LeumiCardBlockingData blockingData;

    /**
     * A null extras bundle is replaced by an empty one, so getArguments() is never null for
     * instances built here.
     */
    public static SwallowedAtmCardFragment newInstance(final Bundle intentExtra) {
        final SwallowedAtmCardFragment fragment = new SwallowedAtmCardFragment();
        final Bundle bundle = intentExtra == null ? new Bundle() : intentExtra;
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * && binds tighter than ||, so the inner test reads (issuer type 1) or (details issuer and
     * details confirmed). A card with bank change status never needs delivery. For example, issuer
     * 131 with type 2 needs delivery after "yes" and not after "no".
     */
    private boolean isDeliveryRequired() {
        return !dlCard.isBankChangeStatus() && (dlCard.getIssuerType() == 1 || (dlCard.getIssuerID() == detailsIssuerId) && detailsCorrect);
    }

    /**
     * Turns the first occurrence of the event pattern into a blue link without an underline. A tap
     * dials the event value for type 1, opens it in the browser for type 2 and does nothing for
     * other types. Every occurrence of each bold word is then set in bold.
     */
    private void setClickableText(TextView textView, DO369.DLAsTxt.AsteriksText asteriksText) {
        final String fullText = asteriksText.getTxt();
        final SpannableString spannable = new SpannableString(fullText);

        // The span bounds come from indexOf, so the pattern must occur in the text, because
        // indexOf returns -1 otherwise. For example, the text "Call 123 now" with the pattern
        // "123" gives the span 5 to 8.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (asteriksText.getEvent().getType() == 1) {
                    AppUtils.dialNumber(SwallowedAtmCardFragment.this.getContext(), asteriksText.getEvent().getEvent());
                }
                if (asteriksText.getEvent().getType() == 2) {
                    AppUtils.openBrowserUrl(SwallowedAtmCardFragment.this.getContext(), asteriksText.getEvent().getEvent());
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#036cf0"));
                ds.setUnderlineText(false);
            }
        }, asteriksText.getTxt().indexOf(asteriksText.getEvent().getPattern()), asteriksText.getTxt().indexOf(asteriksText.getEvent().getPattern()) + asteriksText.getEvent().getPattern().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (asteriksText.getBoldWords() != null) {
            for (final String keyword : asteriksText.getBoldWords()) {
                if (fullText.contains(keyword)) {
                    // The search resumes after the end of each match, so matches never overlap.
                    // The keyword "aa" in "aaaa" is bolded at 0 to 2 and 2 to 4.
                    int fromIndex = 0;
                    int fwIndex = fullText.indexOf(keyword, fromIndex);
                    while (fwIndex >= 0) {
                        spannable.setSpan(new StyleSpan(Typeface.BOLD), fwIndex, fwIndex + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        fromIndex = fwIndex + keyword.length();
                        fwIndex = fullText.indexOf(keyword, fromIndex);
                    }
                }
            }
        }

        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannable);
    }

    /**
     * Used only to fill the success analytics screen name, according to the last location chosen.
     */
    private String getLocallyCardText() {
        return getString(isIsrael ?
                R.string.profile_locally_card_israel :
                R.string.profile_locally_card_abroad);
    }

    /**
     * For other issuers, or when the details were confirmed, returns "1" for the delivery person
     * and "2" otherwise. For the details issuer the code comes from the type of the chosen invalid
     * option: the phone type gives "2", the address type gives "1", and any other type or an
     * unanswered question gives null. For example, option 2 of the address type gives "1".
     */
    private String getInvalidOptionCode(boolean isDelivery) {
        if (dlCard.getIssuerID() == detailsIssuerId && !detailsCorrect) {
            if (dlCard.getIssuerID() == detailsIssuerId && detailsIncorrect) {
                // validateInput has already required a chosen option when detailsIncorrect is
                // true, so the index is 0 to 2 here.
                DO369.InvalidOption selectedOption = blockingData.getDetailsValidation().getInvalidOptions().get(selectedInvalidOption - 1);
                switch (selectedOption.getInvalidOptionType()) {
                    case INVALID_PHONE:
                        return "2";
                    case INVALID_ADDRESS:
                        return "1";
                    default:
                        break;
                }
            }
            return null;
        }
        return isDelivery ? "1" : "2";
    }

    /**
     * The pop-up content is chosen by issuer ID 0 versus any other, and the session setting flag
     * picks which of two session responses supplies it. popUpListener is this fragment, so the
     * pop-up's action comes back to onSenderAction.
     */
    private void openSenderPopUp() {
        DO369.ClientPopUp popUpContent = null;
        if (dlCard.getIssuerID() == 0) {
            if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSettingFlag().booleanValue()) {
                popUpContent = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface682Do().getPayload().getCardBlockedDeliveryPersonDoNotBankCard();
            } else {
                popUpContent = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface369Response().getDO().getCBDevPerDNBC();
            }
        } else {
            if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSettingFlag().booleanValue()) {
                popUpContent = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface682Do().getPayload().getCardBlockedDeliveryPersonBankCard();
            } else {
                popUpContent = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface369Response().getDO().getCBDevPerBC();
            }
        }
        SenderPopUpFragment.showPopUp(getFragmentManager(), popUpContent, popUpListener, null);
    }

    /**
     * Hides the section and returns when delivery is not required. Otherwise it logs a "shown"
     * event and restores the icons from the current flags. selectYesNo calls this again, so a
     * rebuild keeps an earlier delivery choice and registers the click listeners again.
     */
    private void setupDeliverySection(View view) {
        LinearLayout deliveryLayout = view.findViewById(R.id.profile_delivery_main);
        if (isDeliveryRequired()) {
            deliveryLayout.setVisibility(View.VISIBLE);
        } else {
            deliveryLayout.setVisibility(View.GONE);
            return;
        }

        EventTracker.getInstance().logEventFromResources(getContext(),
                R.string.analytics_category_delivery_atm,
                R.string.analytics_action_delivery_person,
                R.string.analytics_label_delivery_show
        );

        deliveryError = view.findViewById(R.id.profile_ldelivery_selector_error);
        ImageView israelPost = view.findViewById(R.id.profile_israel_post);
        ImageView deliveryPerson = view.findViewById(R.id.profile_delivery_person);

        deliveryError.setText(getString(R.string.profile_cards_delivery_error));
        israelPost.setImageResource(israelPostSelected ? R.drawable.ic_israel_post_green : R.drawable.ic_israel_post);
        deliveryPerson.setImageResource(deliveryPersonSelected ? R.drawable.ic_delivery_person_green : R.drawable.ic_delivery_person);

        israelPost.setOnClickListener(v -> onIsraelPostSelected(israelPost, deliveryPerson, v));
        deliveryPerson.setOnClickListener(v -> onDeliveryPersonSelected(israelPost, deliveryPerson, v));
    }

    public void onSenderPopUpClosed() {
        //Nothing to do
    }

    private void setupCardDetails(View view) {
        LinearLayout detailsLayout = view.findViewById(R.id.profile_card_leumi_details_layout);
        // Shown only for the details issuer, and only when onCreate() found blocking data in the
        // arguments. Every field assigned below stays null otherwise.
        if (dlCard.getIssuerID() == detailsIssuerId && blockingData != null) {
            detailsLayout.setVisibility(View.VISIBLE);
        } else {
            detailsLayout.setVisibility(View.GONE);
            return;
        }
        TextView title = view.findViewById(R.id.profile_card_leumi_details_title);
        TextView addressTitle = view.findViewById(R.id.profile_card_leumi_details_subtitle);
        TextView addressHeader = view.findViewById(R.id.profile_card_leumi_details_address_label);
        TextView address = view.findViewById(R.id.profile_card_leumi_details_address);
        TextView phoneHeader = view.findViewById(R.id.profile_card_leumi_details_phone_label);
        TextView phone = view.findViewById(R.id.profile_card_leumi_details_phone);
        detailsValidationError = view.findViewById(R.id.profile_card_leumi_details_details_validation_error);
        TextView detailsValidationLabel = view.findViewById(R.id.profile_card_leumi_details_details_validation_label);
        yesLabel = view.findViewById(R.id.profile_card_leumi_details_yes_label);
        noLabel = view.findViewById(R.id.profile_card_leumi_details_no_label);
        invalidOptionsLayout = view.findViewById(R.id.profile_card_leumi_details_invalid_options_layout);
        TextView invalidOptionsLabel = view.findViewById(R.id.profile_card_leumi_details_invalid_label);
        radioError = view.findViewById(R.id.profile_card_leumi_details_radio_error);
        TextView radioOption1 = view.findViewById(R.id.profile_card_leumi_details_radio1_text);
        LinearLayout radioOptionLayout1 = view.findViewById(R.id.profile_card_leumi_details_radio1_layout);
        radio1Image = view.findViewById(R.id.profile_card_leumi_details_radio1);
        TextView radioOption2 = view.findViewById(R.id.profile_card_leumi_details_radio2_text);
        radio2Image = view.findViewById(R.id.profile_card_leumi_details_radio2);
        LinearLayout radioOptionLayout2 = view.findViewById(R.id.profile_card_leumi_details_radio2_layout);
        TextView radioOption3 = view.findViewById(R.id.profile_card_leumi_details_radio3_text);
        radio3Image = view.findViewById(R.id.profile_card_leumi_details_radio3);
        LinearLayout radioOptionLayout3 = view.findViewById(R.id.profile_card_leumi_details_radio3_layout);
        asteriskLayout = view.findViewById(R.id.profile_card_leumi_details_asterisk_layout);
        asteriskText = view.findViewById(R.id.profile_card_leumi_details_asterisk_text);


        // The colors are read here so that setSelectableLabel, selectYesNo and the calls below can
        // style the labels.
        selectedColor = androidx.core.content.ContextCompat.getColor(view.getContext(), R.color.white);
        unselectedColor = Color.parseColor("#979797");


        title.setText(blockingData.getTitle());
        addressTitle.setText(blockingData.getSubtitle());
        addressHeader.setText(blockingData.getAddressLabel());
        address.setText(blockingData.getAddress());
        phoneHeader.setText(blockingData.getPhoneLabel());
        phone.setText(blockingData.getPhone());
        detailsValidationError.setText(blockingData.getValidationError());
        radioError.setText(blockingData.getValidationError());
        DO369.DetailsValidationData detailsValidationData = blockingData.getDetailsValidation();
        detailsValidationLabel.setText(detailsValidationData.getLabel());

        // The labels are styled from the current answers, so a recreated view shows what was
        // already chosen.
        setSelectableLabel(yesLabel, detailsValidationData.getYesText(), detailsCorrect);
        yesLabel.setOnClickListener(this::onYesSelected);

        setSelectableLabel(noLabel, detailsValidationData.getNoText(), detailsIncorrect);
        noLabel.setOnClickListener(this::onNoSelected);

        invalidOptionsLayout.setVisibility(this.detailsIncorrect ? View.VISIBLE : View.GONE);

        asteriskLayout.setVisibility(this.detailsIncorrect && (this.selectedInvalidOption != -1) ? View.VISIBLE : View.GONE);

        invalidOptionsLabel.setText(detailsValidationData.getInvalidOptionsLabel());
        // The details data must hold at least three invalid options, because indexes 0, 1 and 2
        // are read directly.
        radioOption1.setText(detailsValidationData.getInvalidOptions().get(0).getText());
        radioOption2.setText(detailsValidationData.getInvalidOptions().get(1).getText());
        radioOption3.setText(detailsValidationData.getInvalidOptions().get(2).getText());

        // With no option chosen (-1) the pattern lookup fails inside setAsteriskText, which leaves
        // the text unchanged.
        setAsteriskText(this.selectedInvalidOption);

        // Restores the radio state. If an option was already chosen, this also logs the
        // invalid-option event again.
        selectRadioOption(this.selectedInvalidOption);
        radioOptionLayout1.setOnClickListener(this::onOption1Selected);
        radioOptionLayout2.setOnClickListener(this::onOption2Selected);
        radioOptionLayout3.setOnClickListener(this::onOption3Selected);
    }

    /**
     * dlCard has to be read here before setupCardDetails and setupDeliverySection, which both
     * depend on it. The selector is given a one-card list and has index 0 selected.
     */
    private void initViews(View view) {
        EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_analytics_screen_profile_swallowed_card));

        setTitleText(getString(R.string.replace_swallowed_card_title));
        setToolbarTitleRes(4);
        // Stored so that openSenderPopUp can pass this fragment as the pop-up listener.
        popUpListener = this;
        final List<DO369.DLAsTxt> asTxtList = (List<DO369.DLAsTxt>) getArguments().getSerializable("DLASTXT");

        dlCard = (DO305.DLCards) getArguments().getSerializable("CARD305");
        CreditCardSelectorDL cardSelector = view.findViewById(R.id.profile_swallowed_atm_card_CraditCardSelector);
        List<DO305.DLCards> dlCards = new ArrayList<>();
        dlCards.add(dlCard);
        cardSelector.setSelectableAdapter(dlCards, getFragmentManager(), this.getTag());
        cardSelector.setSelectedCard(0);

        israelButton = view.findViewById(R.id.profile_swallowed_atm_card_israel);
        israelButton.setOnClickListener(this);
        abroadButton = view.findViewById(R.id.profile_swallowed_atm_card_abroad);
        abroadButton.setOnClickListener(this);
        cardSelectorError = view.findViewById(R.id.profile_swallowed_card_selector_error);
        termsSwitch = view.findViewById(R.id.profile_swallowed_atm_card_terms_switch);
        TextView termsLabel = view.findViewById(R.id.profile_swallowed_atm_card_terms_title);
        TextView termsDescription = view.findViewById(R.id.profile_swallowed_atm_card_terms_text);
        // Only the first entry whose SType list contains 1 fills the terms label and description.
        // Text with a link becomes clickable, and plain text is set as is.
        if (asTxtList != null) {
            for (DO369.DLAsTxt dlAsTxt : asTxtList) {
                if (dlAsTxt != null && dlAsTxt.getSType().contains(1)) {
                    termsLabel.setText(dlAsTxt.getTt());
                    if (dlAsTxt.getTxt() != null && dlAsTxt.getTxt().getLink() != null) {
                        setClickableText(termsDescription, dlAsTxt.getTxt());
                    } else if (dlAsTxt.getTxt() != null) {
                        termsDescription.setText(dlAsTxt.getTxt().getTxt());
                    }
                    // Stops after the first matching entry, so any later entry with SType 1 is
                    // ignored.
                    break;
                }
            }
        }
        View submitButton = view.findViewById(R.id.profile_swallowed_atm_card_button);
        submitButton.setOnClickListener(this::onSubmitClicked);
        setupCardDetails(view);
        setupDeliverySection(view);
    }

    @Override
    public void onCardSelected(int errorCode) {
    }

    /**
     * Selects the post option, clears the delivery-person choice and hides the delivery error. The
     * analytics action depends on whether the card belongs to the details issuer.
     */
    private void onIsraelPostSelected(ImageView iPost, ImageView deliveryPerson, View view) {
        this.israelPostSelected = true;
        this.deliveryPersonSelected = false;
        iPost.setImageResource(R.drawable.ic_israel_post_green);
        deliveryPerson.setImageResource(R.drawable.ic_delivery_person);
        deliveryError.setVisibility(View.GONE);

        EventTracker.getInstance().logEventFromResources(this.getContext(),
                R.string.analytics_category_delivery_atm,
                dlCard.getIssuerID() == detailsIssuerId ? R.string.analytics_action_block_leumi_card_details_shipping : R.string.analytics_action_delivery_person,
                R.string.analytics_label_israel_post_click);
    }

    /**
     * Mirror of onIsraelPostSelected for the delivery-person option.
     */
    private void onDeliveryPersonSelected(ImageView iPost, ImageView deliveryPerson, View view) {
        this.israelPostSelected = false;
        this.deliveryPersonSelected = true;
        iPost.setImageResource(R.drawable.ic_israel_post);
        deliveryPerson.setImageResource(R.drawable.ic_delivery_person_green);
        deliveryError.setVisibility(View.GONE);

        EventTracker.getInstance().logEventFromResources(this.getContext(),
                R.string.analytics_category_delivery_atm,
                dlCard.getIssuerID() == detailsIssuerId ? R.string.analytics_action_block_leumi_card_details_shipping : R.string.analytics_action_delivery_person,
                R.string.analytics_label_delivery_person_click);
    }

    /**
     * Called when the result pop-up is dismissed, and leaves the screen by going back.
     */
    @Override
    public void onDismiss() {
        getMainActivity().onBackPressed();
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.SWALLOWED_ATM_CARD;
    }

    private void onYesSelected(View view) {
        selectYesNo(true);
    }

    private void onNoSelected(View view) {
        selectYesNo(false);
    }

    private void onOption1Selected(View view) {
        selectRadioOption(1);
    }

    private void onOption2Selected(View view) {
        selectRadioOption(2);
    }

    private void onOption3Selected(View view) {
        selectRadioOption(3);
    }

    /**
     * After validation, a required delivery-person choice for an issuer other than the details
     * issuer first opens the sender pop-up, and the request is sent from onSenderAction. Every
     * other valid case submits at once.
     */
    private void onSubmitClicked(View view) {
        if (validateInput()) {
            if (isDeliveryRequired() && deliveryPersonSelected && (dlCard.getIssuerID() != detailsIssuerId)) {
                openSenderPopUp();
            } else {
                submitRequest();
                App.showStagingToast("call 427");
            }
        }
    }

    @Override
    public void onCardClicked(int header, DO305.DLCards card) {
    }

    /**
     * Logs one label: both address and phone missing, only the address missing, or only the phone
     * missing. Nothing is logged when both are present. onCreate calls this only when blocking
     * data exists.
     */
    private void trackMissingDetails(Context context) {
        Integer label = null;
        if (!blockingData.hasAddress() && !blockingData.hasPhone()) {
            label = R.string.analytics_label_block_leumi_card_details_missing_both;
        } else if (!blockingData.hasAddress()) {
            label = R.string.analytics_label_block_leumi_card_details_missing_address;
        } else if (!blockingData.hasPhone()) {
            label = R.string.analytics_label_block_leumi_card_details_missing_phone;
        }
        if (label != null) {
            EventTracker.getInstance()
                    .logEvent(context.getString(R.string.analytics_category_delivery_atm),
                            context.getString(R.string.analytics_action_block_leumi_card_details_missing_details),
                            context.getString(label));
        }
    }

    /**
     * The checks run in this order: location, the details answer, the invalid option, the delivery
     * method and then the terms switch. The first failure shows its own error and returns false,
     * so only one error appears per tap.
     */
    private boolean validateInput() {
        if (!this.israelSelected && !this.abroadSelected) {
            setErrorVisible(true);
            EventTracker.getInstance().logEvent(getString(R.string.analytics_screen_my_card), getString(R.string.analytics_action_validation_er), getString(R.string.profile_swallowed_atm_card_selector_error));
            return false;
        } else if (dlCard.getIssuerID() == detailsIssuerId && blockingData != null && !this.detailsCorrect && !this.detailsIncorrect) {
            detailsValidationError.setVisibility(View.VISIBLE);
            return false;
        } else if ((dlCard.getIssuerID() == detailsIssuerId) && this.detailsIncorrect && this.selectedInvalidOption == -1) {
            radioError.setVisibility(View.VISIBLE);
            return false;
        }
        if (isDeliveryRequired()) {
            if (!this.israelPostSelected && !this.deliveryPersonSelected) {
                deliveryError.setVisibility(View.VISIBLE);
                return false;
            }
        }
        if (!this.termsSwitch.isChecked()) {
            showDialog(com.raltevo.android.vhbuildertools.popups.ToolTipPopupDialog.newInstance(getString(R.string.profile_swallowed_atm_card_terms_approval_title), getString(R.string.profile_swallowed_atm_card_terms_approval_message)), com.raltevo.android.vhbuildertools.popups.ToolTipPopupDialog.TAG);
            EventTracker.getInstance().logEvent(getString(R.string.analytics_screen_my_card), getString(R.string.analytics_action_validation_er), getString(R.string.profile_swallowed_atm_card_terms_approval_message));
            return false;
        }
        return true;
    }

    /**
     * Sends the card index, the location flag and the invalid-option code. For example, a domestic
     * loss with the post option for an ordinary issuer sends (index, true, "2"). The screen view
     * is tracked after the request is made.
     */
    private void submitRequest() {
        LoadingIndicator.show(getActivity());
        getPresenter().requestSwallowedCard(
                dlCard.getIndex(),
                isIsrael,
                getInvalidOptionCode(deliveryPersonSelected)
        );
        trackScreenView();
    }

    /**
     * Logs a confirm-details event with the given label under the delivery category.
     */
    private void trackConfirmAction(@StringRes int label) {
        EventTracker.getInstance().logEvent(getContext().getString(R.string.analytics_category_delivery_atm),
                getContext().getString(R.string.analytics_action_block_leumi_card_details_confirm),
                getContext().getString(label));
    }


    /**
     * Reached from the sender pop-up, and sends the same request as submitRequest, but without the
     * screen-view tracking.
     */
    @Override
    public void onSenderAction(Interface426Request interface426Request) {
        LoadingIndicator.show(getActivity());
        getPresenter().requestSwallowedCard(
                dlCard.getIndex(),
                isIsrael,
                getInvalidOptionCode(deliveryPersonSelected)
        );
    }

    /**
     * The location label comes from isIsrael, which validateInput has already required to be
     * chosen.
     */
    private void trackScreenView() {
        EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_profile_swallowed_card));
        String where = isIsrael ? "Israel" : "Abroad";
        EventTracker.getInstance().logEvent("Swallowed", "Where_lost", where);
    }

    /**
     * Maps the chosen option's type to a label: phone, address, or INVALID for both. Other types
     * log nothing. It is called only with an option from 1 to 3.
     */
    private void trackInvalidOption() {
        DO369.InvalidOption selectedOption = blockingData.getDetailsValidation().getInvalidOptions().get(selectedInvalidOption - 1);
        Integer label = null;
        switch (selectedOption.getInvalidOptionType()) {
            case INVALID_PHONE:
                label = R.string.analytics_label_block_leumi_card_details_not_correct_phone_click;
                break;
            case INVALID_ADDRESS:
                label = R.string.analytics_label_block_leumi_card_details_not_correct_address_click;
                break;
            case INVALID:
                label = R.string.analytics_label_block_leumi_card_details_not_correct_both_click;
                break;
            default:
                break;
        }
        if (label != null) {
            trackConfirmAction(label);
        }
    }

    private void setErrorVisible(boolean isVisible) {
        cardSelectorError.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Skips the dialog when the activity is gone or finishing. The hosting activity must implement
     * FragmentHost for the cast to succeed.
     */
    private void showDialog(androidx.fragment.app.DialogFragment dialog, final String tag) {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            ((com.raltevo.android.vhbuildertools.host.FragmentHost) activity).showDialog(dialog, tag);
        }
    }

    /**
     * Blocking data is optional. When it is absent, the details section stays hidden and the
     * details checks in validateInput are skipped.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            blockingData = (DO369.LeumiCardBlockingData) getArguments().getSerializable(ProfileCardsLostStolenFragment.CARD_BLOCKING_DATA_KEY);
        }
        if (blockingData != null) {
            trackMissingDetails(getContext());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.profile_swallowed_atam_card_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews relies on onCreate() having already read blockingData.
        initViews(view);
    }

    @Override
    public SwallowedAtmCardPresenter.SwallowedAtmCardView getPresenterView() {
        return this;
    }

    @Override
    public SwallowedAtmCardPresenter getPresenter() {
        return (SwallowedAtmCardPresenter) super.getBasePresenter();
    }


    /**
     * Handles only the two location buttons, and makes the choice exclusive by swapping their
     * images and clearing the selector error.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.profile_swallowed_atm_card_abroad:
                //select abroad option
                this.israelSelected = false;
                this.abroadSelected = true;
                this.isIsrael = false;
                israelButton.setImageResource(R.drawable.israel_button);
                abroadButton.setImageResource(R.drawable.abroad_button_selected);
                setErrorVisible(false);
                break;
            case R.id.profile_swallowed_atm_card_israel:
                //select israel option
                this.israelSelected = true;
                this.abroadSelected = false;
                this.isIsrael = true;
                israelButton.setImageResource(R.drawable.israel_button_selected);
                abroadButton.setImageResource(R.drawable.abroad_button);
                setErrorVisible(false);
                break;
        }
    }

    /**
     * Uses the 1-based option to pick a text pattern and fills its single replacement through
     * BudgetTextFormatter. A missing pattern or an out-of-range option, such as -1 giving index
     * -2, throws and is swallowed, so the previous text stays.
     */
    public void setAsteriskText(Integer selectedInvalidOptionLevel) {
        try {
            String asteriskString = blockingData.getTextPatterns().get(selectedInvalidOptionLevel - 1).getText();
            String replaceText = blockingData.getTextPatterns().get(selectedInvalidOptionLevel - 1).getReplacement();
            CharSequence spannableText = BudgetTextFormatter.format(asteriskString, Collections.singletonList(replaceText));
            this.asteriskText.setText(spannableText);
        } catch (Exception ignored) {
            // on case there is no valid asterisk for options
        }
    }

    ///--------------------------------------- Interface Methods ------------------------------------------///

    @Override
    public void showSwallowedCardSuccess(Interface427Response.DO response) {
        // Called on both response paths, matching the LoadingIndicator.show(getActivity()) call made before each request.
        LoadingIndicator.dismiss();
        // Each block that is present updates the login data or the session. Absent blocks leave
        // the current values in place.
        if (response.getListingBlock() != null) {
            com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().saveLoginData(response.getListingBlock(), this);
        }
        if (response.getInfoBlock() != null) {
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setDo369(response.getInfoBlock());
        }
        if (response.getInterface682Data() != null) {
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setDo682(response.getInterface682Data());
        }
        Bundle bundle = new Bundle();
        // The card message goes to the result pop-up, whose dismissal triggers onDismiss and so
        // navigation back.
        bundle.putSerializable("PROFILE_CARD_MESSAGE", response.getCardMessage());
        showDialog(com.raltevo.android.vhbuildertools.profilepopup.ProfileCardPopupFragment.newInstance(this, bundle), com.raltevo.android.vhbuildertools.profilepopup.ProfileCardPopupFragment.TAG);
        String string = getString(R.string.analytics_screen_analytics_screen_profile_swallowed_card_action_success);

        // The analytics screen string is a format template that takes the location text.
        EventTracker.getInstance().trackScreen(String.format(string, getLocallyCardText()));
    }

    @Override
    public void showSwallowedCardError(Interface427Response.DO errorData) {
        LoadingIndicator.dismiss();
        // Error code 11 shows an alert with the title. Every other code shows only the message as
        // a toast.
        if (errorData.getError().getCode() == 11) {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showAlert(errorData.getError().getMessage(), errorData.getError().getTitle());
        } else {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(errorData.getError().getMessage());
        }
    }

    /**
     * Selected labels get the green circle and the white text, and unselected ones get the grey
     * border and the grey text.
     */
    public void setSelectableLabel(TextView label, String circleText, Boolean isSelected) {
        label.setText(circleText);
        label.setTextColor(isSelected ? selectedColor : unselectedColor);
        label.setBackgroundResource(isSelected ? greenCircleBackground : greyCircleBorder);
    }

    /**
     * Styles both labels and sets the two flags as opposites. "No" reveals the invalid options,
     * and "yes" hides them and clears the radio choice to -1, which also hides the asterisk box.
     * The correct-click event is logged only for "yes".
     */
    public void selectYesNo(Boolean yes) {
        yesLabel.setBackgroundResource(yes ? greenCircleBackground : greyCircleBorder);
        yesLabel.setTextColor(yes ? selectedColor : unselectedColor);
        noLabel.setBackgroundResource(!yes ? greenCircleBackground : greyCircleBorder);
        noLabel.setTextColor(!yes ? selectedColor : unselectedColor);
        detailsCorrect = yes;
        detailsIncorrect = !detailsCorrect;
        invalidOptionsLayout.setVisibility(detailsCorrect ? View.GONE : View.VISIBLE);
        detailsValidationError.setVisibility(View.GONE);
        if (yes) {
            selectRadioOption(-1);
        }
        // The delivery section is rebuilt because its visibility depends on the answer. getView() is
        // null while there is no view, and then the rebuild is skipped.
        if (getView() != null) {
            setupDeliverySection(getView());
        }
        if (yes) {
            trackConfirmAction(R.string.analytics_label_block_leumi_card_details_correct_click);
        }
    }

    /**
     * Accepts 1 to 3 to check one radio button, or -1 to clear all three. The asterisk box appears
     * only when the details were marked incorrect and an option is chosen. Choosing an option also
     * logs its type.
     */
    public void selectRadioOption(Integer optionData) {
        radio1Image.setImageResource(optionData == 1 ? R.drawable.radio_button_checked : R.drawable.radio_button_not_checked);
        radio2Image.setImageResource(optionData == 2 ? R.drawable.radio_button_checked : R.drawable.radio_button_not_checked);
        radio3Image.setImageResource(optionData == 3 ? R.drawable.radio_button_checked : R.drawable.radio_button_not_checked);
        selectedInvalidOption = optionData;
        asteriskLayout.setVisibility(detailsIncorrect && optionData != -1 ? View.VISIBLE : View.GONE);
        radioError.setVisibility(View.GONE);
        setAsteriskText(optionData);
        if (optionData != -1) {
            trackInvalidOption();
        }
    }
}
