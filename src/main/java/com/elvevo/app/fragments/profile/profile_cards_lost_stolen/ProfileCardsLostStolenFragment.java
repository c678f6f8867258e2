/*
 * Runs the screen where a card is reported lost or stolen and a block is requested. The arguments
 * decide the title and the analytics labels, and a LostStolenCardsAdapter in the RecyclerView
 * shows the choices. The user's choices arrive through submitRequest, submitWithBlocking or, after
 * a sender pop-up, onSenderAction. Each path stores the hours and action types, then blockCard
 * shows the loading indicator, hands the request to the presenter and logs analytics. The
 * presenter answers through onBlockSuccess or onBlockError. A successful reply updates session
 * data, opens a single or multi result dialog, and keeps a share message that onUpdateRequested
 * can later open by SMS or WhatsApp.
 */
package com.elvevo.app.fragments.profile.profile_cards_lost_stolen;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.lostandstolen.CardActionListener;
import com.raltevo.android.vhbuildertools.lostandstolen.LostStolenEmptyDialog;
import com.raltevo.android.vhbuildertools.lostandstolen.LostStolenMultiDialog;
import com.raltevo.android.vhbuildertools.lostandstolen.LostStolenPopupDialog;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.fragments.profile.profile_sender_popup.SenderPopUpFragment;
import com.elvevo.app.models.requests.Interface426Request;
import com.elvevo.app.models.response.DO369;
import com.elvevo.app.models.response.Interface426Response;

public class ProfileCardsLostStolenFragment extends com.raltevo.android.vhbuildertools.Qf.c implements
        ProfileCardsLostStolenPresenter.ProfileCardsLostStolenView,
        LostStolenCardsAdapter.ActionListener, CardActionListener,
        SenderPopUpFragment.SenderPopUpListener {

    /**
     * These are keys of the argument Bundle; setupViews and sendBlockAnalytics read the two flags,
     * and each falls back to false when absent.
     */
    public static String IS_STOLEN_KEY = "is_stolen";
    public static String IS_DIFF_REASON_KEY = "is_diff_reason";
    public static String CARD_BLOCKING_DATA_KEY = "leumi_card_blocking_data";

    private RecyclerView lostStolenList;
    private LostStolenCardsAdapter listAdapter;

    private boolean isStolen = false;
    private boolean isDiffReason = false;

    private SenderPopUpFragment.SenderPopUpListener senderPopUpListener;

    /**
     * Remembered from the last submit so that onBlockSuccess can pass them to the result dialog
     * and choose the analytics screen name.
     */
    private Interface426Request.HoursType hoursType;
    private Interface426Request.ActionType actionType;

    /**
     * Share message from the last reply that carried a message block; while it is null,
     * onUpdateRequested does nothing.
     */
    private Interface426Response.SF cardMessage;

    /**
     * Lost, stolen or other-reason action text, set in setupViews and formatted into each screen
     * name tracked here.
     */
    private String actionText;

    public static ProfileCardsLostStolenFragment newInstance(Bundle data) {
        ProfileCardsLostStolenFragment fragment = new ProfileCardsLostStolenFragment();
        // A null Bundle becomes an empty one, so getArguments is non-null for fragments made here
        // and the flag lookups fall back to false.
        Bundle fragmentData = (data == null) ? new Bundle() : data;
        fragment.setArguments(fragmentData);
        return fragment;
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.PROFILE_CARDS_LOST_STOLEN;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.profile_cards_lost_stolen, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The list and adapter are set up before the superclass callback runs.
        setupViews(view);

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public ProfileCardsLostStolenPresenter.ProfileCardsLostStolenView getPresenterView() {
        return this;
    }

    @Override
    public ProfileCardsLostStolenPresenter getPresenter() {
        return (ProfileCardsLostStolenPresenter) getBasePresenter();
    }

    private void setupViews(View view) {
        Bundle data = getArguments();

        isStolen = data.getBoolean(IS_STOLEN_KEY, false);
        isDiffReason = data.getBoolean(IS_DIFF_REASON_KEY, false);

        // isDiffReason wins over isStolen, so with both true the title is the combined
        // lost-or-stolen one; the action text and analytics categories use the same precedence.
        String title = getString(isStolen ? R.string.replace_stolen_card_title : R.string.replace_lost_card_title);
        if (isDiffReason) {
            title = getString(R.string.replace_lost_stolen_card_title);
        }

        setTitleText(title);

        senderPopUpListener = this;

        String analyticsText = getString(R.string.analytics_screen_analytics_screen_profile_lost_card_start);
        int actionId = isDiffReason ? R.string.profile_card_action_diff_reason :
                isStolen ? R.string.profile_card_action_stolen :
                        R.string.profile_card_action_lost;
        actionText = getString(actionId);
        // The start screen name is a format string with the action text filled in.
        EventTracker.getInstance().trackScreen(String.format(analyticsText, actionText));

        lostStolenList = (RecyclerView) view.findViewById(R.id.lost_stolen_list);
        lostStolenList.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter reads the same Bundle this fragment was given.
        listAdapter = new LostStolenCardsAdapter(getActivity(), data, getParentFragmentManager());
        listAdapter.setListener(this);

        lostStolenList.setAdapter(listAdapter);
    }

    private void blockCard(String message, boolean isIsrael, Interface426Request.ActionType actionType, Interface426Request.HoursType selectedHours, int selectedPeriod, int timeSelection, boolean blockETF) {
        // Only period 0 becomes isPermanent true; 1 or any other number gives false.
        boolean isPermanent = selectedPeriod == 0;
        LoadingIndicator.show(getActivity());
        // The request is sent before the analytics events; both onBlockSuccess and onBlockError
        // dismiss the indicator shown above.
        getPresenter().blockCard(message, isIsrael, actionType, selectedHours, isPermanent, timeSelection, blockETF);
        sendBlockAnalytics(message, isIsrael, actionType, selectedHours, blockETF);
    }

    private void openUri(Uri smsUri) {
        // A cancel request is sent before the SMS or WhatsApp URI is opened, whether or not an app
        // then handles it.
        getPresenter().sendCancelRequest();

        Intent smsIntent = new Intent(Intent.ACTION_VIEW);
        smsIntent.setData(smsUri);

        // Any exception from starting the activity is caught, so a URI that no app can open leaves
        // this screen as it was.
        try {
            getMainActivity().startActivity(smsIntent);
        } catch (Exception e) {
        }
    }

    /**
     * Tracks one screen name and then up to four logEvent calls, PickCard, Where_lost, Time and
     * EndOfTimeAction, under a category chosen from the arguments.
     */
    private void sendBlockAnalytics(String cardNumber, boolean isIsrael, Interface426Request.ActionType actionType, Interface426Request.HoursType hoursType, boolean blockETF) {
        String analyticsText = getString(R.string.analytics_screen_profile_lost_card_action);
        EventTracker.getInstance().trackScreen(String.format(analyticsText, actionText));

        boolean isStolenMessage = getArguments().getBoolean(IS_STOLEN_KEY, false);
        boolean isDiffReason = getArguments().getBoolean(IS_DIFF_REASON_KEY, false);

        // Same precedence as the title: other reason first, then stolen, then lost.
        String category = isDiffReason ? "BlockCard_Other" : isStolenMessage ? "BlockCard_Stolen" : "BlockCard_Lost";

        // For example, the message "a,b,c" gives "3" and a PickCard event, while a single entry
        // gives "1" and an empty message gives "0", and neither of those logs PickCard.
        String totalCards = countCards(cardNumber);

        if (!("0".equals(totalCards)) && !("1".equals(totalCards))) {
            EventTracker.getInstance().logEvent(category, "PickCard", totalCards);
        }

        // Where the card was lost is logged only for lost or stolen, not for the other-reason
        // case.
        if (!isDiffReason) {
            String whereLost = isIsrael ? "Israel" : "Abroad";
            EventTracker.getInstance().logEvent(category, "Where_lost", whereLost);
        }

        String timeAnalytics = getTimeAnalyticsLabel(hoursType);
        EventTracker.getInstance().logEvent(category, "Time", timeAnalytics);

        // Every label except Block_now, including the fallback "0", also logs the end-of-time
        // action: blockETF true logs Block and false logs Active.
        if (!("Block_now".equals(timeAnalytics))) {
            String endOfTimeAction = blockETF ? "Block" : "Active";
            EventTracker.getInstance().logEvent(category, "EndOfTimeAction", endOfTimeAction);
        }
    }

    /**
     * The category comes from getAnalyticsCategoryRes, which reads the fields set in setupViews
     * instead of reading the arguments again.
     */
    private void showBlockSuccess() {
        EventTracker.getInstance().logEvent(getString(getAnalyticsCategoryRes()),
                getString(R.string.blocked_card_success_without_trans_action),
                getString(R.string.blocked_card_show_label));
    }

    /**
     * Same precedence as the title: other reason first, then stolen, then lost.
     */
    private int getAnalyticsCategoryRes() {
        if (isDiffReason) {
            return R.string.analytics_category_delivery_other;
        }

        if (isStolen) {
            return R.string.analytics_category_delivery_stolen;
        }

        return R.string.analytics_category_delivery_lost;
    }

    private String getTimeAnalyticsLabel(Interface426Request.HoursType hoursType) {
        String tag;
        // hoursType must not be null, because switching on a null enum throws
        // NullPointerException. Each listed value maps to a fixed label, for example TEMP_48 to
        // DayToBlock_2, and any value not listed gives "0".
        switch (hoursType) {
            case TEMP_24:
                tag = "DayToBlock_1";
                break;
            case TEMP_48:
                tag = "DayToBlock_2";
                break;
            case TEMP_72:
                tag = "DayToBlock_3";
                break;
            case PERIOD_4:
                tag = "DayToBlock_4";
                break;
            case PERIOD_5:
                tag = "DayToBlock_5";
                break;
            case PERIOD_6:
                tag = "DayToBlock_6";
                break;
            case PERIOD_7:
                tag = "DayToBlock_7";
                break;
            case PERIOD_8:
                tag = "DayToBlock_8";
                break;
            case PERIOD_9:
                tag = "DayToBlock_9";
                break;
            case PERIOD_10:
                tag = "DayToBlock_10";
                break;
            case PERIOD_11:
                tag = "DayToBlock_11";
                break;
            case PERIOD_12:
                tag = "DayToBlock_12";
                break;
            case PERIOD_13:
                tag = "DayToBlock_13";
                break;
            case PERIOD_14:
                tag = "DayToBlock_14";
                break;
            case BLOCK:
                tag = "Block_now";
                break;
            default:
                tag = "0";
                break;
        }
        return tag;
    }

    // Number of comma-separated entries, as text
    private String countCards(String blockingData) {
        String countCards;
        // Entries are split on commas, and split drops trailing empty strings, so "a,b," counts 2,
        // while an inner empty entry as in "a,,b" still counts 3; a null argument throws on
        // indexOf.
        if (blockingData.indexOf(",") != -1) {
            String[] data = blockingData.split(",");
            countCards = data.length + "";
        } else {
            countCards = (!("".equals(blockingData))) ? "1" : "0";
        }
        return countCards;
    }

    @Override
    public void submitWithBlocking(String cardNumber, boolean isIsrael, Interface426Request.ActionType actionType, Interface426Request.HoursType hoursType, int selectedPeriod, boolean firstPopUp, boolean needETFBlock, boolean israelPost, boolean blockETFSelected) {
        // With needETFBlock false, the card is blocked at once with timeSelection 2. With it true
        // and israelPost true, the block is also immediate, with timeSelection 1. Otherwise a
        // sender pop-up is shown and blocking waits for onSenderAction.
        if (needETFBlock) {
            this.hoursType = hoursType;
            this.actionType = actionType;

            if (israelPost) {
                blockCard(cardNumber, isIsrael, actionType, hoursType, selectedPeriod, 1, blockETFSelected);
            } else {

                // This request only travels with the pop-up, and selectedPeriod 0 becomes its
                // permanent flag, the same rule blockCard uses.
                Interface426Request interface426Request = new Interface426Request(cardNumber, isIsrael, actionType, hoursType
                        , selectedPeriod == 0 ? true : false, blockETFSelected);

                DO369.ClientPopUp pinCode;

                // firstPopUp chooses which of two pop-up texts is shown, and getSettingFlag
                // chooses whether that text is read through getInterface682Do or through
                // getInterface369Response.
                if (firstPopUp) {
                    pinCode = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSettingFlag() ? com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface682Do().getPayload().getCardBlockedDeliveryPersonDoNotBankCard() : com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface369Response().getDO().getCBDevPerDNBC();
                    SenderPopUpFragment.showPopUp(getParentFragmentManager(), pinCode, senderPopUpListener, interface426Request);
                } else {
                    pinCode = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSettingFlag() ? com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface682Do().getPayload().getCardBlockedDeliveryPersonBankCard() : com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface369Response().getDO().getCBDevPerBC();
                    SenderPopUpFragment.showPopUp(getParentFragmentManager(), pinCode, senderPopUpListener, interface426Request);
                }
            }

        } else {
            this.hoursType = hoursType;
            this.actionType = actionType;

            blockCard(cardNumber, isIsrael, actionType, hoursType, selectedPeriod, 2, blockETFSelected);
            App.showStagingToast("block israel post");

        }

    }

    @Override
    public void onSenderAction(Interface426Request interface426Request) {
        this.hoursType = hoursType;
        this.actionType = actionType;
        // The request's boolean is turned back into a period, 0 when it is true, so blockCard's
        // isPermanent check yields that same boolean; the hours and action types stored by
        // submitWithBlocking are used as they are.
        int selectedPeriod = interface426Request.a().k() ? 0 : 1;
        blockCard(interface426Request.a().i(), interface426Request.a().j(), actionType, hoursType, selectedPeriod, 1, interface426Request.a().h());
        App.showStagingToast("block delivery person");
    }

    @Override
    public void submitRequest(String cardNumber, boolean isIsrael, Interface426Request.ActionType actionType, Interface426Request.HoursType hoursType, int selectedPeriod, boolean blockETFSelected) {
        this.hoursType = hoursType;
        this.actionType = actionType;

        // timeSelection -1 makes the presenter build its request without a time selection.
        blockCard(cardNumber, isIsrael, actionType, hoursType, selectedPeriod, -1, blockETFSelected);
        App.showStagingToast("block regular");
    }

    @Override
    public void onCancelled() {
        lostStolenList.scrollToPosition(1);
    }

    @Override
    public void onDismissed() {
        closeFragment();
    }

    @Override
    public void onCallRequested() {
        getMainActivity().goToHomePage();
    }

    @Override
    public void onUpdateRequested() {
        // Only a reply with isStatus true opens a channel. Mode 0 with a phone sends an SMS to
        // that phone, mode 1 with a URL opens that URL, and any other mode does nothing. A reply
        // with isStatus false shows its message as a toast.
        if (cardMessage != null && cardMessage.isStatus()) {
            if (cardMessage.getMode() == 0 && cardMessage.getPhone() != null) {
                //sms
                openUri(Uri.parse("smsto:" + cardMessage.getPhone()));
            } else if (cardMessage.getMode() == 1 && cardMessage.getWhatsAppUrl() != null) {
                openUri(Uri.parse(cardMessage.getWhatsAppUrl()));
            }
        } else if (cardMessage != null) {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(cardMessage.getMessage());
        }
    }

    @Override
    public void showNoSelection() {
        com.raltevo.android.vhbuildertools.popups.ToolTipPopupDialog.showTitled(getParentFragmentManager(),
                getString(R.string.profile_lost_stolen_card_terms_approval_title),
                getString(R.string.profile_lost_stolen_card_terms_approval_message));

        EventTracker.getInstance().logEvent(getString(R.string.analytics_screen_my_card),
                getString(R.string.analytics_action_validation_er),
                getString(R.string.profile_lost_stolen_card_terms_approval_message));
    }

    @Override
    public void onConfirmed() {
        listAdapter.onStolenSubmit();
    }

    @Override
    public void showNoCards() {
        LostStolenEmptyDialog.show(getActivity(), this);

        EventTracker.getInstance().logEvent(getString(R.string.analytics_screen_my_card),
                getString(R.string.analytics_action_validation_er),
                getString(R.string.profile_lost_stolen_card_multi_error_message));
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onBlockSuccess(final Interface426Response.DO responseData, boolean firstPopup) {
        // The indicator from blockCard is dismissed first, then each non-null block in the reply
        // is saved before any dialog opens.
        LoadingIndicator.dismiss();
        if (responseData.getListingBlock() != null) {
            com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().saveLoginData(responseData.getListingBlock(), this);
        }
        if (responseData.getInfoBlock() != null) {
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setDo369(responseData.getInfoBlock());
        }
        if (responseData.getStatusBlock() != null) {
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setDo682(responseData.getStatusBlock());
        }

        if (responseData.getSMsg() != null) {
            // A reply whose message is not single opens the multi dialog, and a single one opens
            // the popup dialog; both get the same Bundle of hours type, action type and message.
            if (!responseData.getSMsg().isSingle()) {
                Bundle data = new Bundle();
                data.putSerializable("HoursType", hoursType);
                data.putSerializable("ActionType", actionType);
                data.putSerializable("PROFILE_CARD_MESSAGE", responseData.getSMsg());

                LostStolenMultiDialog.show(getActivity(), this, data);
            } else {
                Bundle data = new Bundle();
                data.putSerializable("HoursType", hoursType);
                data.putSerializable("ActionType", actionType);
                data.putSerializable("PROFILE_CARD_MESSAGE", responseData.getSMsg());

                LostStolenPopupDialog.show(getActivity(), this, data);
            }

            boolean success = responseData.getSMsg().isPStatus();
            // Kept for onUpdateRequested; it comes from the share field, not from the message
            // block just shown.
            cardMessage = responseData.getWhatsAppShare();

            int analyticsTextId;
            // BLOCK uses the plain screen names and every other hours type uses the _temp names,
            // and isPStatus chooses between the success and the partially variants.
            if (hoursType == Interface426Request.HoursType.BLOCK) {
                analyticsTextId = success ? R.string.analytics_screen_analytics_screen_profile_lost_card_action_success :
                        R.string.analytics_screen_analytics_screen_profile_lost_card_action_success_partially;
            } else {
                analyticsTextId = success ? R.string.analytics_screen_analytics_screen_profile_lost_card_action_success_temp :
                        R.string.analytics_screen_analytics_screen_profile_lost_card_action_success_partially_temp;
            }
            String analyticsText = getString(analyticsTextId);
            EventTracker.getInstance().trackScreen(String.format(analyticsText, actionText));

            // The success event is logged only when firstPopup is true and the reply has a message
            // block.
            if (firstPopup) {
                showBlockSuccess();
            }
        }
    }

    @Override
    public void onBlockError(final Interface426Response responseData) {
        LoadingIndicator.dismiss();
        if (responseData.getData() != null) {
            // Return code 11 shows an alert with the message and the getCCPhone number, and any
            // other code shows the message as a toast. A reply with no data sends its result flag
            // to the login navigation handler.
            if (responseData.getData().getGen().getRc() == 11) {
                com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showAlert(responseData.getData().getGen().getMsg(), responseData.getData().getGen().getCCPhone());
            } else {
                com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(responseData.getData().getGen().getMsg());
            }
        } else {
            com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, responseData.getResult().getFlag());
        }
    }
}
