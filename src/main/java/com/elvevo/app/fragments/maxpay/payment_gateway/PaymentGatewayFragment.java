/*
 * Builds a payment screen from the 467 response cached in AppSession and carries the payment
 * through to a 468 request. setupViews fills the title, the card selector (setupCards), the
 * installment details or spinner (loadScreenData) and the action buttons. onCardClicked and the
 * spinner callbacks keep selectedCardId and the static selectedInstallments current. Confirming
 * runs onConfirmPayment, which checks the chosen card and asks the host for a password;
 * onPasswordResult then sends the 305 request, and only a successful 305 result triggers
 * requestPayment. Both requests share uiCallback for error flags, and onCreateView must have
 * created the binding and onAttach must have set the host before any of these steps run.
 */
package com.elvevo.app.fragments.maxpay.payment_gateway;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.popup.GenericPopup;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.Ne.ActionResultHandler;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.Oe.PopupButtonType;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.bindings.BampyardPaymentBinding;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.maxpay.MaxPayCardPopup;
import com.elvevo.app.fragments.maxpay.quick_entrance.MaxPayQuickEntranceValidationFragment;
import com.elvevo.app.fragments.trasfer_digital.TrasferDigitalFragment;
import com.elvevo.app.models.requests.Interface305Request;
import com.elvevo.app.models.requests.Interface468Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.GeneralPopupObj;
import com.elvevo.app.models.response.GenericPopupObject;
import com.elvevo.app.models.response.Interface305Response;
import com.elvevo.app.models.response.Interface467Response;
import com.elvevo.app.models.response.Interface468Response;
import com.elvevo.app.utils.DataSecure;
import com.elvevo.app.views.credit_card_selector.CardSelectorAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The fragment implements six listener interfaces, so it serves as its own click, password,
 * popup-button, card, confirm and spinner callback; setupViews copies this instance into the
 * callback fields that the requests and popups receive.
 */
public class PaymentGatewayFragment extends com.raltevo.android.vhbuildertools.Qf.c implements View.OnClickListener, com.raltevo.android.vhbuildertools.login.LoginPasswordListener, GenericPopup.ButtonListener,
        CardSelectorAdapter.CardClickListener, MaxPayCardPopup.ConfirmListener, AdapterView.OnItemSelectedListener {

    /**
     * Static, so every instance shares one value and the value outlives a recreated fragment.
     * requestPayment sends it as the installment count. showPaymentDetails sets it from the parsed
     * text, onPaymentSelected sets it to spinner position + 1 (position 2 gives 3), and
     * resetToDefault puts it back to 1.
     */
    public static int selectedInstallments = 1;
    /**
     * Used together with cardClicked so that onCardClicked opens the card popup at most once; it
     * turns false as soon as that popup is shown.
     */
    private boolean firstClick = true;
    /**
     * The hosting activity, cast in onAttach and set back to null in onDetach; it shows the
     * password popup whose result comes back to onPasswordResult.
     */
    private com.raltevo.android.vhbuildertools.host.FragmentHost listener;

    /**
     * Holds this fragment once setupViews runs; showErrorPopup passes it, so the error popup's
     * buttons reach onPopupButtonClick.
     */
    private GenericPopup.ButtonListener paymentCallback;
    /**
     * Holds this fragment after setupViews and is passed to AppUtils.handlePaymentGatewayRedirect
     * when a payment succeeds.
     */
    private com.raltevo.android.vhbuildertools.base.BaseFragment2 dialogCallback;
    /**
     * Holds this fragment after setupViews; every password popup receives it, so the entered
     * credential arrives in onPasswordResult.
     */
    private com.raltevo.android.vhbuildertools.login.LoginPasswordListener cardCallback;

    /**
     * Stays null until setupViews assigns it, so canShowPopup and showCardPopup do nothing before
     * the view is set up.
     */
    private MaxPayCardPopup.ConfirmListener confirmListener;

    /**
     * Built only when the 467 data carries a ChangeDCCPopUp; while it is null, no card popup is
     * ever shown and every card click is recorded directly.
     */
    private GeneralPopupObj popupObject;
    private BampyardPaymentBinding binding;

    /**
     * Holds a card's getIndex value, not its position in a list; -1 means no card has been chosen,
     * and onConfirmPayment then shows the prompt instead of continuing.
     */
    private int selectedCardId = -1;

    /**
     * Preference key under which onCardClicked stores the number of the clicked card; setupCards
     * reads it back to move that card to the front.
     */
    private String cardLastFourKey = "STOREG_CARD_LAST_4_NUM";

    /**
     * Becomes true after the first card click, so the first click always records the card and only
     * a later click can open the popup.
     */
    private boolean cardClicked = false;
    /**
     * Set by onPasswordResult; requestPayment reads it to choose between the biometric and the
     * password analytics label.
     */
    private boolean biometricMode = false;
    private DO305.DLCards selectedCard;

    /**
     * These six strings start empty and are filled by loadScreenData from the payments section;
     * onPaymentSelected later replaces displayNumber and secondaryNumber with the values of the
     * chosen table row.
     */
    private String displayNumber = "";
    private String displayName = "";
    private String secondaryNumber = "";
    private String secondaryName = "";
    private String installmentsText = "";
    private String installmentsValue = "";
    /**
     * The last card recorded through a click or through setupCards; onMainButtonClick restores
     * both the selector and selectedCardId to it.
     */
    private int lastSelectedCardId;

    /**
     * Shared by the 305 and 468 requests: it dismisses the loading indicator and turns error flags
     * into a password prompt, an app restart or an error popup.
     */
    GenericResponseCache.GenericResponseListener uiCallback = new GenericResponseCache.GenericResponseListener() {

        @Override
        public void onPrepare() {
            Log.d("GenericDM.UiCallback", "onDone(");
        }

        @Override
        public void onDataReady(VolleyError reason, com.raltevo.android.vhbuildertools.api.InterfaceId id) {
            // Dismisses the indicator whatever the VolleyError reason, so a failed transport still
            // clears the loading state.
            LoadingIndicator.dismiss();
        }

        @Override
        public void onErrorResponse(BaseResponse.CR cr, com.raltevo.android.vhbuildertools.api.InterfaceId id) {
            LoadingIndicator.dismiss();
            // Flag 1 re-prompts for the password when a username is stored and shows the error
            // popup when none is; flags 3 and 4 restart the app; other flags do nothing. A missing
            // cr or flag shows the error popup.
            if (cr != null && cr.getFlag() != null) {
                switch (cr.getFlag()) {
                    case 1:
                        // A non-empty stored username is what allows the password popup to be
                        // offered again instead of the generic error.
                        if (!"".equals(DataSecure.getInstance().getStringPref(com.raltevo.android.vhbuildertools.config.AppConfig.USER_NAME_KEY))) {
                            listener.showPasswordPopup(cardCallback, getString(R.string.fragment_maxpay_paymentgateway_continue_password_btn));
                        } else {
                            showErrorPopup();
                        }
                        break;
                    case 3:
                    case 4: {
                        MainActivity activity = (MainActivity) getActivity();
                        // After restartApp, control falls through into default, which only breaks.
                        MainActivity.restartApp();
                    }
                    default:
                        break;
                }
            } else {
                showErrorPopup();
            }
        }
    };

    /**
     * Sends the 468 request with the given unique id (the session GUID), the card index, the
     * static installment count and the payoff checkbox state read at send time; uiCallback takes
     * errors, and the anonymous callback takes the result.
     */
    private void requestPayment(String uniqueId, int cardId) {
        getGenericRequestCache().sendRequest(new Interface468Request(uniqueId, cardId, selectedInstallments, binding.payoffCheckBox.isChecked()), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_468, Interface468Response.class,
                new GenericResponseCache.GenericResultCallback<Interface468Response>() {
                    @Override
                    public void onResult(Interface468Response result, com.raltevo.android.vhbuildertools.api.InterfaceId id) {
                        LoadingIndicator.dismiss();
                        // LoadingIndicator.dismiss() runs for every outcome. A status code that is neither SUCCESS nor
                        // FAIL does nothing further.
                        if (result.getData().getStatus().getCode() == ResponseStatus.SUCCESS.getValue()) {

                            // Outside a push action, the result value and extra data go to
                            // AppUtils.handlePaymentGatewayRedirect; while a push action is being
                            // handled, the success screen opens in the drill-down flow with the
                            // response's screen texts.
                            if (!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isHandlingPushAction()) {
                                AppUtils.handlePaymentGatewayRedirect((MainActivity) getActivity(), result.getData().getResult().getValue(), dialogCallback, result.getData().getExtraData());

                            } else {
                                Bundle args = new Bundle();
                                args.putSerializable(PaymentGatewaySuccessFragment.ARG_PAYMENT_GATEWAY_STXTS, result.getData().getScreenTexts());
                                openFragment(DrillDownFragment.ScreenType.MAXPAY_PAYMENT_GATEWAY_SUCCESS, args);
                            }

                            // The event label depends on biometricMode as onPasswordResult set it;
                            // the step arguments "2","2","1" differ from the screen-view event in
                            // setupViews, which sends "1","2","1".
                            int passId = R.string.pay_with_max_468_label_pass;
                            String passlabel = biometricMode ? getString(R.string.pay_with_max_468_label_bio)
                                    : getString(passId);
                            EventTracker.getInstance().logEventWithSteps(getString(R.string.pay_with_max_468_category),
                                    getString(R.string.pay_with_max_468_action),
                                    passlabel, getString(R.string.pay_with_max_468_wd), "2", "2", "1");

                        } else if (result.getData().getStatus().getCode() == ResponseStatus.FAIL.getValue()) {
                            // Only an explicit FAIL code shows the error popup.
                            showErrorPopup();
                        }
                    }
                },
                uiCallback);
    }

    /**
     * Sends the 305 request with the stored username and the password or biometric credential;
     * isExceptionFlow is accepted but not placed in the request. onPasswordResult always passes
     * card number 0 and false for the SMS and cancel flags.
     */
    private void requestCardDetails(String username, String password,
                                    int cardNumber, boolean interfaceType,
                                    boolean isExceptionFlow, boolean isSMS, boolean isCancel) {
        getGenericRequestCache().sendRequest(new Interface305Request(username, password, cardNumber,
                interfaceType, isSMS, isCancel), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_305, Interface305Response.class, new GenericResponseCache.GenericResultCallback<Interface305Response>() {
            @Override
            public void onResult(Interface305Response result, com.raltevo.android.vhbuildertools.api.InterfaceId id) {

                // The loading indicator was shown in onPasswordResult, and it is dismissed here
                // for every status code.
                LoadingIndicator.dismiss();
                if (result.getData().getUserInfo().getStatusCode() == ResponseStatus.SUCCESS.getValue()) {
                    // The returned data is saved through NavigationManager before the payment
                    // request is sent, so the 468 request follows a completed 305 save; the 468
                    // request is never sent without a SUCCESS status here.
                    com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().saveGenData(result.getData());
                    requestPayment(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getGuid(), selectedCardId);

                } else if (result.getData().getUserInfo().getStatusCode() == ResponseStatus.FAIL.getValue()) {
                    showErrorPopup();

                }
            }
        }, uiCallback);
    }

    /**
     * Looks for the card whose getIndex equals the screen's getSelectedCardIndex and returns the
     * first match. It returns null when the response, its data, the screen or the card list is
     * missing, or when no card matches; for example, with a selected index of 2 and cards indexed
     * 0, 1 and 2, it returns the third card.
     */
    private DO305.DLCards findSelectedCard() {
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response() != null) {
            Interface467Response response = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response();
            if (response.getData() != null && response.getData().getScreen() != null && response.getData().getScreen().getCards() != null) {
                List<DO305.DLCards> cards = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen().getCards();
                for (DO305.DLCards card : cards) {
                    if (card.getIndex() == com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen().getSelectedCardIndex()) {
                        return card;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Copies the title, body text and change-to-NIS value into a GeneralPopupObj; a null argument
     * yields an empty GeneralPopupObj, never null.
     */
    private GeneralPopupObj buildDccPopup(final Interface467Response.Do
                                                  .ChangeDCCPopUp changeDCCPopUp) {
        GeneralPopupObj popObj = new GeneralPopupObj();
        if (changeDCCPopUp != null) {
            popObj = new GeneralPopupObj(changeDCCPopUp.getTitle(),
                    changeDCCPopUp.getBodyText(),
                    changeDCCPopUp.getChangeToNis());

        }
        return popObj;
    }

    /**
     * Produces the spinner labels "1" through size, so size 3 gives "1", "2", "3"; a size of zero
     * or less gives an empty list.
     */
    private ArrayList<String> buildNumberList(int size) {
        ArrayList<String> numList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            numList.add(String.valueOf(i + 1));
        }
        return numList;
    }

    /**
     * Returns the list position, not the card index, of the first card whose number equals
     * lastFour; a null or empty lastFour, or no match, gives position 0.
     */
    private int indexOfCard(String lastFour, List<DO305.DLCards> cardList) {
        if (lastFour == null || "".equals(lastFour))
            return 0;
        for (int i = 0; i < cardList.size(); i++) {
            DO305.DLCards card = cardList.get(i);
            if (card.getNumber().equals(lastFour)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Used when the 467 screen has no payments section, so neither the toggle row nor the left
     * details container is shown.
     */
    private void hideDetailsViews() {
        binding.gatewayToggleRow.setVisibility(View.GONE);
        binding.leftContainer.setVisibility(View.GONE);
    }

    private void clearCaches() {
        com.raltevo.android.vhbuildertools.xe.b.n().j();
        com.raltevo.android.vhbuildertools.xe.b.n().k();
        com.raltevo.android.vhbuildertools.xe.b.n().i();
        com.raltevo.android.vhbuildertools.xe.b.n().e();
        com.raltevo.android.vhbuildertools.xe.b.n().f();
        com.raltevo.android.vhbuildertools.xe.b.n().g();
    }

    /**
     * Assigns the four callback fields before the early return, so listeners exist even when no
     * 467 response is cached; with no response, the screen stops after the toolbar flags and the
     * clearCaches calls.
     */
    private void setupViews(View view) {
        getMainActivity().applyToolBarFlags(4);
        clearCaches();
        confirmListener = this;
        paymentCallback = this;
        cardCallback = this;
        dialogCallback = this;

        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response() == null) {
            return;
        }
        setTitleText(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen().getTitle());
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData() != null
                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getChangeDCCPopUp() != null) {
            popupObject = buildDccPopup(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getChangeDCCPopUp());
        }

        binding.setScreen(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen());

        // Cards are handed to the session and the selector is built only when the list holds at
        // least one card; with zero cards, setupCards never runs and selectedCardId stays -1.
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen().getCards().size()
                > 0) {
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setCards(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData()
                    .getScreen().getCards(), false);
            setupCards();
        }

        // The first two entries of getBtns give these texts, so the list must hold at least two
        // buttons; get(0) or get(1) throws otherwise.
        binding.actionCard1Title.setOnClickListener(this);
        binding.actionCard1Title
                .setText(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen().getBtns()
                        .get(0).getText());
        binding.actionCard1Subtitle.setOnClickListener(this);
        binding.actionCard1Subtitle.setText(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData()
                .getScreen().getBtns().get(1).getText());

        // The screen-view event is labelled push or scheme according to whether a push action is
        // being handled.
        int maxpayScreenLabel = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isHandlingPushAction() ? R.string.pay_with_max_card_screen_label_push
                : R.string.pay_with_max_card_screen_label_scheme;

        String maxpayLabel = getString(maxpayScreenLabel);
        EventTracker.getInstance().logEventWithSteps(getString(R.string.pay_with_max_card_screen_category),
                getString(R.string.pay_with_max_card_screen_action),
                maxpayLabel, getString(R.string.pay_with_max_card_screen_wd), "1", "2", "1");
        // A payments section decides between the installment views built by loadScreenData and
        // hiding the details rows.
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response() != null
                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData() != null
                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen() != null
                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen().getPayments() != null) {
            loadScreenData();

        } else {
            hideDetailsViews();
        }
        // The appearance event and the click listener on hptNoOf are attached only when more-info
        // content exists and is not empty.
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen().getMoreInfo() != null &&
                !com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen().getMoreInfo().getContent().isEmpty()) {
            EventTracker.getInstance().logEventFromResources(getContext(), R.string.analytics_category_pwm,
                    R.string.analytics_action_billing_info, R.string.analytics_label_pwm_appear);
            binding.hptNoOf.setOnClickListener(this);
        }

    }

    /**
     * True only after setupViews has set confirmListener and a DCC popup object was built.
     */
    private boolean canShowPopup() {
        return popupObject != null && confirmListener != null;
    }

    /**
     * Used for display mode 0: it shows the toggle row with a fixed installment count instead of
     * the spinner and fills the second included layout.
     */
    private void showPaymentDetails(String displayName, String displayNumber,
                                    String secondaryName, String secondaryNumber,
                                    String installmentsValue, String installmentsText) {
        binding.gatewayToggleRow.setVisibility(View.VISIBLE);
        binding.leftContainer.setVisibility(View.GONE);

        // installmentsText should hold a decimal integer. When it is empty or not numeric, the
        // count falls back to the default of 1.
        try {
            selectedInstallments = Integer.parseInt(installmentsText);
        } catch (NumberFormatException e) {
            selectedInstallments = 1;
        }
        // The body shows the raw installment number text, while the title below shows
        // installmentsValue, which loadScreenData takes from the installments name.
        binding.gatewayBody.setText(installmentsText);

        binding.secondIncludedLayout.numberText.setText(displayNumber);
        binding.secondIncludedLayout.nameText.setText(displayName);
        binding.secondIncludedLayout.secondaryNumberText.setText(secondaryNumber);
        binding.secondIncludedLayout.secondaryNameText.setText(secondaryName);
        binding.gatewayTitle.setText(installmentsValue);
    }


    /**
     * Called for spinner positions above 0, so position 1 means 2 installments. The row at the
     * same position must exist in the payments table, because get(position) throws otherwise.
     */
    private void onPaymentSelected(int position) {

        selectedInstallments = position + 1;

        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response() != null &&
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData() != null &&
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen() != null &&
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen().getPayments() != null &&
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen().getPayments().getTablePaymentsData() != null &&
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen().getPayments().getTablePaymentsData().get(position) != null &&
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen().getPayments().getTablePaymentsData().get(position).getDisplayNumber() != null &&
                !("").equals(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen().getPayments().getTablePaymentsData().get(position).getDisplayNumber())) {

            // The table is sorted before the display number is read, so get(position) returns the
            // row at that position in ascending sort-value order, not in server order.
            sortPayments();

            displayNumber = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen().getPayments().getTablePaymentsData()
                    .get(position).getDisplayNumber();
        }

        // secondaryNumber is replaced only when the row's secondary number is not the empty
        // string; this test also reads the sorted table, because the sort has already run.
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response() != null &&
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData() != null &&
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen() != null &&
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen().getPayments() != null &&
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen().getPayments().getTablePaymentsData() != null &&
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen().getPayments().getTablePaymentsData().get(position) != null &&
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen().getPayments().getTablePaymentsData().get(position).getDisplayNumber() != null &&
                !("").equals(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen().getPayments().getTablePaymentsData().get(position).getSecondaryNumber())) {


            secondaryNumber = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen().getPayments().getTablePaymentsData()
                    .get(position).getSecondaryNumber();

        }


        // displayName and secondaryName still come from loadScreenData; only the two numbers
        // change with the chosen row.
        showDetailsView(displayName, displayNumber, secondaryName, secondaryNumber);
    }

    /**
     * Runs when the confirm button is clicked. If account details are missing, nothing happens; a
     * getDataSize value of 17, 10, 13, 15 or 16 shows the error popup; any other size leads to the
     * password popup only when checkCardAndShowDialog returns true.
     */
    private void onConfirmPayment() {
        if (selectedCardId == -1) {
            // no card selected yet
            binding.actionCard2Title.setVisibility(View.VISIBLE);
        } else {
            if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getAccountDetails() != null) {
                if (!(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getAccountDetails().getGen().getDataSize() == 17
                        || com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getAccountDetails().getGen().getDataSize() == 10
                        || com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getAccountDetails().getGen().getDataSize() == 13
                        || com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getAccountDetails().getGen().getDataSize() == 15
                        || com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getAccountDetails().getGen().getDataSize() == 16)) {
                    // A false result means the transfer-digital dialog may already be showing, so
                    // no password is requested until the card is marked as having the digital app.
                    if (checkCardAndShowDialog()) {
                        listener.showPasswordPopup(cardCallback, getString(R.string.fragment_maxpay_paymentgateway_continue_password_btn));
                    }
                } else {
                    showErrorPopup();
                }
            }
        }
    }

    /**
     * The popup is created with "1" and FAIL and delivered to paymentCallback; onPopupButtonClick
     * restarts the app when the clicked button's id is "1".
     */
    private void showErrorPopup() {
        com.raltevo.android.vhbuildertools.popup.GenericPopupPresenter.getInstance().show(getFragmentManager(), paymentCallback, com.raltevo.android.vhbuildertools.popup.GenericPopupPresenter.getInstance().createPopup(getContext(), R.string.fragment_maxpay_error_305_btn, "1",
                R.string.fragment_maxpay_error_msg, PopupButtonType.FAIL.toString()));
    }


    /*
     *  Returns the card list with the cards whose number equals lastUsed placed first.
     *
     *  string lastUsed --> the number of the card saved in the shared preferences when a card was selected.
     */
    private List<DO305.DLCards> sortCardsFirst(String lastUsed, List<DO305.DLCards> onlineCardList) {
        // Null or empty input returns the same list object unchanged, not a copy.
        if (lastUsed == null || "".equals(lastUsed)) return onlineCardList;
        // Two passes keep the relative order inside each group: numbers A, B, C with lastUsed B
        // give B, A, C, and several cards sharing that number all move to the front.
        List<DO305.DLCards> tempList = new ArrayList<>();
        for (DO305.DLCards card : onlineCardList) {
            if (card.getNumber().equals(lastUsed)) {
                tempList.add(card);
            }
        }
        for (DO305.DLCards card : onlineCardList) {
            if (!card.getNumber().equals(lastUsed)) {
                tempList.add(card);
            }
        }

        return tempList;
    }


    /**
     * Requires the 467 response, its data, screen and payments to be present, as setupViews checks
     * before calling it.
     */
    private void loadScreenData() {
        // Read before the strings are filled; mode 0 shows fixed details, mode 1 builds the
        // spinner, and any other mode fills the fields but changes no view.
        int displayMode = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen().getPayments().getDisplayMode();

        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen().getPayments().getDisplay() != null &&
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen().getPayments().getDisplay().getName() != null &&
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen().getPayments().getDisplay().getNumber() != null &&
                !("").equals(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen().getPayments().getDisplay())) {

            // The display name and number are taken only when the display entry and both of its
            // values are non-null; otherwise the empty defaults stay.
            displayName = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen().getPayments().getDisplay().getName();
            displayNumber = (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen().getPayments().getDisplay().getNumber());
        }

        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen().getPayments().getSecondary() != null &&
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen().getPayments().getSecondary().getNumber() != null &&
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen().getPayments().getSecondary().getName() != null &&
                !("").equals(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen().getPayments().getSecondary())) {

            secondaryName = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen()
                    .getPayments().getSecondary().getName();

            secondaryNumber = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen().getPayments().getSecondary().getNumber();

        }


        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen().getPayments().getInstallments() != null &&
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen().getPayments().getInstallments().getName() != null &&
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen().getPayments().getInstallments().getNumber() != null &&
                !("").equals(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen().getPayments().getSecondary())) {
            // installmentsValue holds the name, used as a title or footer label, and
            // installmentsText holds the number, which is parsed into a count.
            installmentsValue = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen().getPayments().getInstallments().getName();
            installmentsText = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen()
                    .getPayments().getInstallments().getNumber();


        }

        // Mode 0 parses the installment count inside showPaymentDetails; mode 1 parses it here to
        // size the spinner.
        if (displayMode == 0) {
            showPaymentDetails(displayName, displayNumber, secondaryName,
                    secondaryNumber, installmentsValue, installmentsText);
        } else if (displayMode == 1) {
            // The parsed count becomes the spinner size; for example "3" yields items "1", "2",
            // "3". The same fallback to 1 applies here.
            int installments;
            try {
                installments = Integer.parseInt(installmentsText);
            } catch (NumberFormatException e) {
                installments = 1;
            }
            setupInstallments(displayName, displayNumber, secondaryName,
                    secondaryNumber, installmentsValue, installments);
        }


    }

    /**
     * Shows the left container in place of the toggle row and fills the first included layout:
     * title goes to the name field and subtitle to the number field.
     */
    private void showDetailsView(String title, String subtitle,
                                 String extra, String extra2) {
        binding.gatewayToggleRow.setVisibility(View.GONE);
        binding.leftContainer.setVisibility(View.VISIBLE);
        binding.firstIncludedLayout.numberText.setText(subtitle);
        binding.firstIncludedLayout.nameText.setText(title);


        // The right column appears only when extra2 is not the empty string; for example, a
        // secondary number of "" hides it and leaves the old secondary texts untouched.
        if (!("").equals(extra2)) {

            binding.firstIncludedLayout.secondaryNumberText.setText(extra2);
            binding.firstIncludedLayout.secondaryNameText.setText(extra);
            binding.debtRightColumn.setVisibility(View.VISIBLE);

        } else {
            binding.debtRightColumn.setVisibility(View.GONE);

        }


    }

    /**
     * Uses the same condition as canShowPopup; the popup reports back through confirmListener,
     * which is this fragment (onMainButtonClick and onCardSelected).
     */
    private void showCardPopup() {
        if (popupObject != null && confirmListener != null) {
            MaxPayCardPopup.show(getFragmentManager(), popupObject, confirmListener);
        }
    }


    /**
     * Runs for spinner position 0: the count returns to 1 and the left container is shown with the
     * right column hidden; the number texts from an earlier row selection stay as they were.
     */
    private void resetToDefault() {
        selectedInstallments = 1;
        binding.gatewayToggleRow.setVisibility(View.GONE);
        binding.leftContainer.setVisibility(View.VISIBLE);
        binding.actionCard2.setVisibility(View.VISIBLE);
        binding.debtRightColumn.setVisibility(View.GONE);


    }

    /**
     * Sorts the session's own table in place, ascending by sort value, so every later reader of
     * that list sees the sorted order. Collections.sort is stable, so rows with equal sort values
     * keep their relative order.
     */
    private void sortPayments() {

        Collections.sort(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData()
                        .getScreen().getPayments().getTablePaymentsData(),
                new Comparator<Interface467Response.Do.Screen.Payments.TablePaymentsData>() {

                    public int compare(final Interface467Response.Do.Screen.Payments.TablePaymentsData object1, final Interface467Response.Do.Screen.Payments.TablePaymentsData object2) {

                        return Double.compare(object1.getSortValue(), object2.getSortValue());


                    }
                });
    }


    /**
     * note is installmentsValue from loadScreenData and becomes the footer label; the spinner
     * lists "1" through installments and reports choices to onItemSelected.
     */
    private void setupInstallments(String displayName, String displayNumber, String secondaryName, String secondaryNumber, String note, int installments) {


        ArrayList<String> nums = buildNumberList(installments);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(App.getAppContext(),
                R.layout.custom_spinner_item, nums);

        dataAdapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item);
        binding.spinner.setAdapter(dataAdapter);
        binding.spinner.setOnItemSelectedListener(this);
        binding.footerValueLabel.setText(note);
        showDetailsView(displayName, displayNumber, secondaryName, secondaryNumber);

    }

    /**
     * Chooses the initial card. With one card, that card is selected and recorded, and the
     * digital-app check runs at once. With several cards, the card named by the server's selected
     * index is moved to the front. Failing that, a stored last-used number chooses the active
     * card. With no stored number, nothing is preselected and selectedCardId stays -1.
     */
    private void setupCards() {
        DO305.DLCards card = findSelectedCard();

        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen().getCards().size() ==
                1) {
            binding.creditCardSelector.setSelectableAdapter(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen().getCards(),
                    getFragmentManager(), getTag());
            binding.creditCardSelector.setSelectedCard(0);
            selectedCardId = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen()
                    .getCards().get(0).getIndex();
            lastSelectedCardId = selectedCardId;

            // The boolean result is ignored here; the call only opens the transfer-digital dialog
            // early when the single card lacks the digital app.
            checkCardAndShowDialog();
        } else if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen().getCards()
                .size() > 1) {
            if (card != null) {
                // In this branch selectedCardId is not set, so it stays -1 until the user clicks a
                // card.
                selectedCard = card;

                List<DO305.DLCards> sortedList = sortCardsFirst(card.getNumber(), com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen().getCards());
                binding.creditCardSelector.setSelectableAdapter(sortedList,
                        getFragmentManager(), getTag());
                binding.creditCardSelector.setSelectedCard(0);

            } else {

                // A null preference also enters the next branch, because "".equals(null) is false;
                // sortCardsFirst then returns the list unchanged and indexOfCard returns 0, so the
                // first card becomes active.
                String lastUsed = DataSecure.getInstance().getStringPref(cardLastFourKey);
                if (!"".equals(lastUsed)) {
                    List<DO305.DLCards> sortedList = sortCardsFirst(lastUsed, com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen().getCards());
                    // The adapter receives the unsorted list, while the sorted list only picks the
                    // active card. For example, cards 1111 (index 5) and 2222 (index 7) with 2222
                    // stored give activeCard 7 and a selection position of 1.
                    binding.creditCardSelector.setSelectableAdapter(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen().getCards(),
                            getFragmentManager(), getTag());
                    int activeCard = sortedList.get(0).getIndex();
                    selectedCardId = activeCard;
                    lastSelectedCardId = activeCard;
                    binding.creditCardSelector.setSelectedCard(activeCard);
                    binding.creditCardSelector.setSelection(indexOfCard(lastUsed, com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen()
                            .getCards()));
                } else {
                    binding.creditCardSelector.setSelectableAdapter(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen().getCards(),
                            getFragmentManager(), getTag());
                }
            }
        }
    }


    /**
     * Creates the fragment with extras as its arguments bundle.
     */
    public static PaymentGatewayFragment newInstance(Bundle extras) {
        PaymentGatewayFragment instance = new PaymentGatewayFragment();
        instance.setArguments(extras);
        return instance;
    }

    /**
     * Returns the isDigCardApp flag of the card whose index equals selectedCardId, and true when
     * there is no response, the card list is empty or no card matches. When false and
     * transfer-digital data exists, it also opens the transfer dialog for that card.
     */
    public boolean checkCardAndShowDialog() {
        boolean isDigitalInstalled = true;
        Interface467Response response = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response();
        if (response != null) {
            if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData() != null &&
                    com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen() != null &&
                    com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen().getCards() != null &&
                    com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen()
                            .getCards().size() > 0) {
                // The loop does not stop at a match, so if several cards share an index, the last
                // one decides.
                for (DO305.DLCards card : com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen().getCards()) {
                    if (selectedCardId == card.getIndex()) {
                        isDigitalInstalled = card.isDigCardApp();
                    }
                }
            }
        }
        if (!isDigitalInstalled && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getTransferDigitalData() != null) {
            // The callback ignores the cards it receives and marks the session card that matches
            // selectedCardId at callback time, so a later confirm passes this check.
            TrasferDigitalFragment.newInstance(com.raltevo.android.vhbuildertools.md.PaymentMethod.PWM,
                    com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getTransferDigitalData(),
                    selectedCardId, new com.raltevo.android.vhbuildertools.md.CardsCallback() {
                        @Override
                        public void onCardsReceived(List<DO305.DLCards> cards) {
                            for (DO305.DLCards card : com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData().getScreen().getCards()) {
                                if (selectedCardId == card.getIndex()) {
                                    card.setIsDigCardApp(true);
                                }
                            }
                        }
                    }).show(getParentFragmentManager(), null);
        }

        return isDigitalInstalled;
    }

    /**
     * Every click stores the card in selectedCard. The first click always records the card. A
     * later click while firstClick is still true and a popup is available opens the popup instead
     * and leaves selectedCardId unchanged. After that one popup, every click records again.
     */
    @Override
    public void onCardClicked(int position, DO305.DLCards data) {
        selectedCard = data;
        if (!(cardClicked && firstClick && canShowPopup())) {
            binding.actionCard2Title.setVisibility(View.GONE);
            // Recording saves the card number under cardLastFourKey, so setupCards can place this
            // card first on the next visit.
            DataSecure.getInstance().putStringPref(cardLastFourKey, data.getNumber());
            selectedCardId = data.getIndex();
            lastSelectedCardId = data.getIndex();
        } else {
            firstClick = false;
            showCardPopup();
        }
        cardClicked = true;
        Log.d("onCardClicked", "onCardClicked : " + selectedCardId + " data.getNumber() - " + data.getNumber());
    }

    /**
     * The popup's main button returns the selector and selectedCardId to the last recorded card,
     * undoing the click that opened the popup.
     */
    @Override
    public void onMainButtonClick() {
        binding.creditCardSelector.setSelectedCard(lastSelectedCardId);
        selectedCardId = lastSelectedCardId;
    }

    @Override
    public void onViewCreated(View view,
                   Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding already exists from onCreateView.
        setupViews(view);
    }

    @Override
    public com.raltevo.android.vhbuildertools.Sf.b.b_2 getPresenterView() {
        return null;
    }

    @Override
    public boolean shouldInterceptBack() {
        return super.shouldInterceptBack();
    }

    /**
     * Request code 122 stores the credential through SecureSessionManager and sends the 305
     * request with interfaceType false. 522 sends it with interfaceType true and sets
     * biometricMode. 222 opens the quick-entrance validation screen with the selected card index.
     * Other codes are ignored.
     */
    @Override
    public void onPasswordResult(int requestCode, String auth) {
        switch (requestCode) {
            case 122: {
                biometricMode = false;
                com.raltevo.android.vhbuildertools.biometric.SecureSessionManager.getInstance().setPayloadWithFingerprint(auth, biometricMode);

                String username = DataSecure.getInstance().getStringPref(com.raltevo.android.vhbuildertools.config.AppConfig.USER_NAME_KEY);
                // The indicator shown here is dismissed by the 305 result callback or by
                // uiCallback.
                LoadingIndicator.show(getActivity());
                requestCardDetails(username, auth, 0, false, false, false, false);
                break;
            }
            case 522: {
                biometricMode = true;
                String username = DataSecure.getInstance().getStringPref(com.raltevo.android.vhbuildertools.config.AppConfig.USER_NAME_KEY);
                LoadingIndicator.show(getActivity());
                requestCardDetails(username, auth, 0, true, false, false, false);
                break;
            }
            case 222: {
                Bundle args = new Bundle();
                args.putInt(MaxPayQuickEntranceValidationFragment.cardIndexKey, selectedCardId);
                openFragment(DrillDownFragment.ScreenType.MAXPAY_QUICK_ENTRANCE_ID, args);
            }
        }
    }

    @Override
    public void onCardSelected(int action) {

    }

    /**
     * The host activity must implement FragmentHost; any other context makes attachment fail with
     * a ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (com.raltevo.android.vhbuildertools.host.FragmentHost) context;
        } catch (ClassCastException exception) {
            throw new ClassCastException(context.toString() + " must implement Listener");
        }

    }

    /**
     * The confirm button logs two billing events, the first with a checked or not-checked suffix
     * for the payoff checkbox, and then runs onConfirmPayment; cancel goes back through the
     * activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvUpdateInfo: {
                EventTracker.getInstance().logEventFromResources(getContext(), R.string.analytics_category_pwm,
                        R.string.analytics_action_billing_info, R.string.analytics_label_pwm_click);
                Bundle args = new Bundle();
                // The more-info details are read here without null checks.
                args.putSerializable("PAY_WITH_MAX_INFO",
                        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface467Response().getData()
                                .getScreen().getMoreInfo().getDetails());
                openFragment(DrillDownFragment.ScreenType.PAY_WITH_MAX_DETAILS, args);
                break;
            }
            case R.id.fragment_bampyard_payment_confirm:
                EventTracker.getInstance().logEvent(getString(R.string.analytics_category_pwm),
                        getString(R.string.analytics_action_billing_info),
                        getString(R.string.analytics_label_pwm_confirm_payment) + (binding.payoffCheckBox.isChecked() ? getString(R.string.analytics_label_pwm_checked) :
                                getString(R.string.analytics_label_pwm_not_checked)));

                EventTracker.getInstance().logEventFromResources(getContext(), R.string.analytics_category_pwm,
                        R.string.analytics_action_billing_info, R.string.analytics_label_pwm_confirm_payment);

                onConfirmPayment();
                break;
            case R.id.fragment_bampyard_payment_cancel:
                getActivity().onBackPressed();
                break;
            default:
                break;
        }
    }


    /**
     * Any button whose id is not "1" closes nothing here and leaves the screen as it is.
     */
    @Override
    public void onPopupButtonClick(int id, GenericPopupObject.Btns btn) {
        if ("1".equals(btn.getId())) {
            MainActivity activity = (MainActivity) getActivity();
            MainActivity.restartApp();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment framework attaches the
        // returned root; setupViews relies on this binding.
        binding = BampyardPaymentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Position 0, the item "1", restores the default layout; any other position goes to
     * onPaymentSelected, so picking "3" sets 3 installments.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position != 0) {
            onPaymentSelected(position);
        } else {
            resetToDefault();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
