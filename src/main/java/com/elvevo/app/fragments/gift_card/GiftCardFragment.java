/*
 * Lets the user enter an amount to load onto a gift card, checks it against the range in an
 * Interface472Response, and asks the server for the resulting discount. createArguments packs the
 * 472 response and three indices, newInstance copies them, and setupViews reads them after the
 * binding exists. The calc button sends a 473 request through the GenericResponseCache presenter:
 * success opens GiftCardGenericPopup with the amount and the split-payment count, and a FAIL
 * carrying a failure screen opens GiftCardFailureFragment. The payments picker writes its choice
 * into the split-payment field; onAmountChanged shows or hides that field and computeAmount reads
 * it back. The additional button sends a 511 request and opens the URL it returns.
 */
package com.elvevo.app.fragments.gift_card;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.bindings.GiftCardLoadingBaseBinding;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.popups.PaymentsPickerPopup;
import com.raltevo.android.vhbuildertools.popups.FailPopup;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.models.requests.Interface473Request;
import com.elvevo.app.models.requests.Interface511Request;
import com.elvevo.app.models.response.FScreen;
import com.elvevo.app.models.response.GeneralPopupObj;
import com.elvevo.app.models.response.Interface472Response;
import com.elvevo.app.models.response.Interface473Response;
import com.elvevo.app.models.response.Interface511Response;
import com.elvevo.app.views.input_fields.InputFieldGiftCard;

public class GiftCardFragment extends com.raltevo.android.vhbuildertools.Qf.c implements GenericResponseCache.GenericResponseListener,
        View.OnClickListener, GiftCardGenericPopup.PopupNavigator, PaymentsPickerPopup.Listener, InputFieldGiftCard.AmountListener {
    /**
     * The amount for a minimum transaction.
     */
    private static final int MIN_AMOUNT = 1;
    /**
     * Keys shared by createArguments and setupViews; when a key is absent, its int value is read
     * as 0.
     */
    private static final String ARGS_KEY_CARD_RESPONSE = "Bundle472Response";
    private static final String ARGS_KEY_CARD_INDEX = "args_key_card_index";
    private static final String ARGS_KEY_GIFT_CARD_INDEX = "args_key_gift_card_index";
    private static final String ARGS_KEY_GIFT_CARD_ACTION = "args_key_gift_card_action";
    private GiftCardLoadingBaseBinding binding;
    /**
     * Read from the arguments in setupViews; later handlers dereference it, so setupViews must run
     * before any of them.
     */
    private Interface472Response cardResponse;
    /**
     * paymentAmount starts at MIN_AMOUNT and changes only in onNumberPicked.
     */
    private int paymentAmount = MIN_AMOUNT, cardIndex, giftCardIndex, giftCardAction;
    /**
     * Set to this fragment in setupViews and passed to GiftCardGenericPopup.show as its
     * PopupNavigator.
     */
    private GiftCardGenericPopup.PopupNavigator popupListener;

    /**
     * @param response - Interface472Response object to pass for the needed parameters.
     * @param cardIndex - The card index for card details request.
     * @param giftCardIndex - The chosen gift card index.
     * @param giftCardAction - The chosen action index.
     */
    public static Bundle createArguments(Interface472Response response,
                                         int cardIndex, int giftCardIndex, int giftCardAction) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_KEY_CARD_RESPONSE, response);
        args.putInt(ARGS_KEY_CARD_INDEX, cardIndex);
        args.putInt(ARGS_KEY_GIFT_CARD_ACTION, giftCardAction);
        args.putInt(ARGS_KEY_GIFT_CARD_INDEX, giftCardIndex);
        return args;
    }

    public static GiftCardFragment newInstance(Bundle bundle) {
        GiftCardFragment fragment = new GiftCardFragment();
        Bundle mBundle = new Bundle();
        // Copies the caller's mappings into a fresh Bundle, so later puts into the caller's bundle
        // don't change the arguments.
        mBundle.putAll(bundle);
        fragment.setArguments(mBundle);
        return fragment;
    }

    @Override
    public void onPrepare() {
        // This and onCreateView are the two places where this fragment hides the loading
        // indicator. The 473 callback in onClick does not hide it.
        LoadingIndicator.dismiss();
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.GENERIC_MODULE;
    }

    @Override
    public void navigateTo(DrillDownFragment.ScreenType screenType, Bundle bundle) {
        openFragment(screenType, bundle);
    }

    @Override
    public GenericResponseCache getPresenter() {
        // Both requests in this fragment go through this cast, so the base presenter must be a
        // GenericResponseCache.
        return (GenericResponseCache) getBasePresenter();
    }
    
    /**
     * Parses the relevant paying amount, and return the correct value.
     * 
     * @param input {@link String}
     * @return the parsed value in {@link Integer}.
     */
    private int parseAmount(String input) {
        // Every caller passes getAmountText() as input, so the digit check and the parse see the
        // same string. Example: "250" gives 250, "25a" gives 0, and an empty amount gives 0.
        boolean isDigitsOnly = TextUtils.isDigitsOnly(input);
        if (!"".equals(getAmountText()) && isDigitsOnly)
            return Integer.parseInt(getAmountText());
        else return 0;
    }

    /**
     * Supplies the payments count that is passed to GiftCardGenericPopup. It uses the same test as
     * onAmountChanged (split offered and minimum reached), but on the parsed field text rather
     * than the callback value. Example: minimum 100, amount "300" and a picked count of 3 give 3.
     */
    private int computeAmount() {
        // Returns the number in binding.giftCardSplitPaymentAmount's text only when split payment is offered and the
        // amount is at least its minimum. Otherwise it returns 1. For example, with a
        // minimum of 100, an amount of 99 gives 1 and 100 gives the q0 value.
        if (cardResponse.getPayload() != null
                && cardResponse.getPayload().getGiftCard() != null
                && cardResponse.getPayload().getGiftCard().getSplitPayment() != null
                && !"".equals(cardResponse.getPayload().getGiftCard().getSplitPayment().getText())
                && parseAmount(getAmountText()) >= cardResponse.getPayload().getGiftCard().getSplitPayment().getMinAmount())
            return Integer.parseInt(binding.giftCardSplitPaymentAmount.getText().toString());
        else return 1;
    }

    /**
     * Sends the 511 request for the given card index and opens the returned URL on success.
     */
    private void requestGiftCardDetails(int cardIndex) {
        // Show loading indicator for request
        LoadingIndicator.show(getActivity());
        // Create request.
        Interface511Request request = new Interface511Request(cardIndex);
        // On any non-success status, LoadingIndicator.dismiss() runs before the server message is shown. On success,
        // only showResponseMessage runs.
        getPresenter().sendRequest(request, InterfaceId.INTERFACE_511, Interface511Response.class,
                new GenericResponseCache.GenericResultCallback<Interface511Response>() {
                    @Override
                    public void onResult(Interface511Response response, InterfaceId interfaceId) {
                        // On success, showResponseMessage gets the URL from this same result
                        // object; on failure, its message is shown instead.
                        if (response.getData().getResult().getStatusCode() == ResponseStatus.SUCCESS.getValue())
                            showResponseMessage(response);
                        else {
                            LoadingIndicator.dismiss();
                            FailPopup.showPopupWithAnalytics(getActivity(), null,
                                    response.getData().getResult().getMessage(), null, 0);
                        }
                    }
                }, this);
    }

    /**
     * Gets the trimmed text from the card input field, without the shekel sign.
     */
    private String getAmountText() {
        // Non-empty text is trimmed, then every occurrence of the shekel-sign resource is removed.
        // Empty text is returned trimmed, unchanged otherwise.
        if (!"".equals(binding.amountText.getText())) {
            String amountAsString = binding.amountText.getText()
                    .trim().replace(getContext().getString(R.string.gift_card_shekel_sign), "");
            return amountAsString;
        } else return binding.amountText.getText().trim();
    }

    /**
     * View initials -> set {@link #popupListener}, set listeners.
     * Optional: the card details view is shown only if the Interface472 response contains card details.
     */
    private void setupViews(View view) {
        setToolbarTitleRes(View.INVISIBLE);
        setTitleText(getString(R.string.gift_card_title));
        // Stored before any popup can open, because the calc callback hands popupListener to the
        // popup.
        popupListener = this;
        binding.noteText.setOnClickListener(this);
        binding.giftCardSplitPaymentAmount.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        // Registered before the onTextChanged calls below, so this fragment is already the amount
        // listener when they run.
        binding.amountText.setOnChangePaymentListener(this);
        // Read here, after onCreateView has created the binding. cardIndex feeds the 511 request
        // and, with giftCardIndex and giftCardAction, the popup.
        cardResponse = (Interface472Response) getArguments().getSerializable(ARGS_KEY_CARD_RESPONSE);
        cardIndex = getArguments().getInt(ARGS_KEY_CARD_INDEX, 0);
        giftCardIndex = getArguments().getInt(ARGS_KEY_GIFT_CARD_INDEX, 0);
        giftCardAction = getArguments().getInt(ARGS_KEY_GIFT_CARD_ACTION, 0);
        if (cardResponse != null) {
            // Screen title.
            setTitleText(cardResponse.getPayload().getGiftCard().getTitle());
            // Input label
            binding.amountText.setHint(cardResponse.getPayload().getGiftCard().getAmountRange().getRangeText());
            // Create model, and set
            com.raltevo.android.vhbuildertools.giftcard4.GiftCardDetails model =
                    new com.raltevo.android.vhbuildertools.giftcard4.GiftCardDetails(cardResponse.getPayload());
            binding.setGiftCard(model);
            // Trigger on text changed
            if (cardResponse.getPayload() != null
                    && cardResponse.getPayload().getGiftCard() != null
                    && cardResponse.getPayload().getGiftCard().getSplitPayment() != null
            && "".equals(cardResponse.getPayload().getGiftCard().getSplitPayment().getText())) {
                // When the split text is empty, the split minimum is passed as the last argument.
                // Otherwise the current text length is passed, e.g. 3 for a text of "150".
                binding.amountText.onTextChanged(binding.amountText.getText(),
                        0, 1,
                        cardResponse.getPayload().getGiftCard().getSplitPayment().getMinAmount());
            }
            else binding.amountText.onTextChanged(binding.amountText.getText(),
                    0, 1, binding.amountText.getText().length());
        }
        //Card details status.
        if (cardResponse.getPayload() != null
                && cardResponse.getPayload().getGiftCard() != null
                && cardResponse.getPayload().getGiftCard().getCardDetails() != null
                && cardResponse.getPayload().getGiftCard().getCardDetails().getText() != null
                && !"".equals(cardResponse.getPayload().getGiftCard().getCardDetails().getText()))
            binding.titleText.setVisibility(View.VISIBLE);
    }

    /**
     * Validates the relevant amount.
     *
     * @return : true if valid, false if invalid.
     */
    private boolean validateAmount() {
        String amount = getAmountText();
        // isDigitsOnly is tested before either parseInt in the range check, so non-digit text
        // never reaches parsing.
        boolean isDigitsOnly = TextUtils.isDigitsOnly(amount);
        boolean valid = false;
        // Empty case
        if ("".equals(amount)) {
            binding.amountText.setError(getString(R.string.amount_out_of_range) + " " +
                    cardResponse.getPayload().getGiftCard().getAmountRange().getRangeText());
            binding.amountText.setErrorVisible(true);
        }
        // Not a number, or amount bigger than max or smaller than min case.
        else if (!"".equals(amount) && (!isDigitsOnly
                || Integer.parseInt(amount) > cardResponse.getPayload().getGiftCard().getAmountRange().getMaxAmount()
                || Integer.parseInt(amount) < MIN_AMOUNT)) {
            binding.amountText.setError(getString(R.string.amount_out_of_range) + " " +
                    cardResponse.getPayload().getGiftCard().getAmountRange().getRangeText());
            binding.amountText.setErrorVisible(true);
        }
        else {
            // Both bounds are inclusive. With a maximum of 1000, "1" and "1000" reach this branch,
            // while "0" and "1001" show the range error.
            binding.amountText.setErrorVisible(false);
            valid = true;
        }
        return valid;
    }

    /**
     * Nullable check on response -> open URL.
     * @param response {@link Interface511Response object}.
     */
    private void showResponseMessage(Interface511Response response) {
        // Opens the browser only for a non-empty URL. A missing or empty URL, or a null link
        // anywhere in the chain, ends without any message.
        if(response != null && response.getData() != null && response.getData().getResult() != null
                && response.getData().getResult().getUrl() != null
                && !"".equals(response.getData().getResult().getUrl()))
            AppUtils.openBrowserUrl(getContext(), response.getData().getResult().getUrl());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
    }

    @Override
    public boolean shouldInterceptBack() {
        // Sets the shared GiftCardSection.updating flag, then leaves back handling entirely to
        // super.
        com.raltevo.android.vhbuildertools.giftcard3.GiftCardSection.updating = true;
        return super.shouldInterceptBack();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gift_card_split_payment_amount:
                // The split-payment chooser opens only when split text is non-empty. The current
                // choice is parsed back from binding.giftCardSplitPaymentAmount.
                if (cardResponse.getPayload().getGiftCard().getSplitPayment() != null
                        && cardResponse.getPayload().getGiftCard().getSplitPayment().getText() != null
                    && !"".equals(cardResponse.getPayload().getGiftCard().getSplitPayment().getText()))
                    PaymentsPickerPopup.open(getFragmentManager(), getTag(),
                        cardResponse.getPayload().getGiftCard().getSplitPayment().getPayments(), MIN_AMOUNT,
                            Integer.parseInt(binding.giftCardSplitPaymentAmount.getText().toString()));
                break;
            case R.id.gift_card_calc_btn:
                if(validateAmount()) {
                    // Shown before the request is sent; the callback below never hides it.
                    LoadingIndicator.show(getActivity());
                    // The amount is parsed again from the field rather than cached, so the value
                    // sent is the one validateAmount just accepted.
                    Interface473Request request = new Interface473Request(parseAmount(getAmountText()));
                    getPresenter().sendRequest(request, InterfaceId.INTERFACE_473, Interface473Response.class,
                            new GenericResponseCache.GenericResultCallback<Interface473Response>() {
                                @Override
                                public void onResult(Interface473Response response, InterfaceId interfaceId) {
                                    if(response.getPayload().getResult().getStatusCode() == ResponseStatus.SUCCESS.getValue()) {
                                        EventTracker.getInstance().logEvent(getString(R.string.analytics_gift_card_loading_card),
                                                getString(R.string.analytics_gift_card_loading_discount),
                                                getString(R.string.analytics_gift_card_loading_discount_amount));
                                        // Read only on success, from the split field as it stands
                                        // at that moment.
                                        int adjustedAmount = computeAmount();
                                        GiftCardGenericPopup.show(getFragmentManager(),
                                                response.getPayload().getPopup(),
                                                GiftCardGenericPopup.PopupType.ACTIVATION_DISCOUNT,
                                                giftCardIndex, cardIndex, parseAmount(getAmountText()), adjustedAmount,
                                                giftCardAction, popupListener);
                                    }
                                    else if (response.getPayload().getResult().getStatusCode() == ResponseStatus.FAIL.getValue()
                                            && response.getPayload().getFailureScreen() != null) {
                                        // FAIL is handled only when the payload carries a failure
                                        // screen. Any other status, or a FAIL without one, leaves
                                        // this screen unchanged.
                                        FScreen screen = response.getPayload().getFailureScreen();
                                        // The failure fragment receives the server's screen plus
                                        // the same parsed amount that was sent in the request.
                                        Bundle bundle = GiftCardFailureFragment.createArguments(screen,
                                                parseAmount(getAmountText()));
                                        openFragment(DrillDownFragment.ScreenType.GIFT_CARD_FAILURE, bundle);
                                    }
                                }
                            }, this);
                }
                break;
            case R.id.gift_card_additional_btn:
                // Uses the cardIndex read from the arguments, not a value taken from the form.
                requestGiftCardDetails(cardIndex);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAmountChanged(int inputAmount) {
        // The payments layout is shown only when split payment is offered with non-empty text and
        // the entered amount reaches its minimum. Example: with a minimum of 250, 250 shows it and
        // 249 hides it.
        if(cardResponse.getPayload() != null
                && cardResponse.getPayload().getGiftCard() != null
                && cardResponse.getPayload().getGiftCard().getSplitPayment() != null
                && !"".equals(cardResponse.getPayload().getGiftCard().getSplitPayment().getText())) {
            if (inputAmount >= cardResponse.getPayload().getGiftCard().getSplitPayment().getMinAmount())
                binding.giftCardLoadingPaymentsLay.setVisibility(View.VISIBLE);
            else binding.giftCardLoadingPaymentsLay.setVisibility(View.GONE);
        } else binding.giftCardLoadingPaymentsLay.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        // Hides the loading indicator each time this view is created, before the layout is
        // inflated.
        LoadingIndicator.dismiss();
        // Inflate binding
        binding = GiftCardLoadingBaseBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onPopupClosed() { }

    @Override
    public com.raltevo.android.vhbuildertools.Sf.b.b_2 getPresenterView() {
        return null;
    }

    @Override
    public void onNumberPicked(int paymentValue) {
        // The text written here is what computeAmount and the next picker open parse back with
        // Integer.parseInt.
        binding.giftCardSplitPaymentAmount.setText(String.valueOf(paymentValue));
        paymentAmount = paymentValue;
    }

    @Override
    public void onPopupResult(GeneralPopupObj popupObj, int cardIndex, int giftCardIndex) { }
}
