/*
 * Drives the card screen: it builds the list of shown and enabled cards from session data, shows
 * them in a carousel, and for the selected card draws either its action panels or a blocked view
 * chosen by block code. Panel taps and switch changes store the panel position and action, then
 * performPendingAction checks login state and either calls continueAfterLogin or routes to login.
 * continueAfterLogin dispatches on pendingAction to helpers that navigate or start a presenter or
 * cache request, whose show* callbacks dismiss the loader and open a screen, link, popup or error.
 * Static fields carry the selected card across drill-down screens.
 */
package com.elvevo.app.fragments.profile.profile_card_info_controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.enums.ProfileEventType;
import com.raltevo.android.vhbuildertools.enums.LoanStatus;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.Qf.c;
import com.raltevo.android.vhbuildertools.budget2.BudgetScreenData;
import com.raltevo.android.vhbuildertools.popups.BlockTransactionsPopup;
import com.raltevo.android.vhbuildertools.popups.GenericSuccessPopup;
import com.raltevo.android.vhbuildertools.popups.ToolTipPopupDialog;
import com.raltevo.android.vhbuildertools.popups.FailPopup;
import com.raltevo.android.vhbuildertools.popups.FailWithApproveDialog;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.google.gson.Gson;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.activities.interceptor.InterceptorService;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.budget.accessory_fragments.BudgetRegistrationBlockedFragment;
import com.elvevo.app.fragments.budget.manageExpenceLimit.BudgetSettingFragment;
import com.elvevo.app.fragments.dialogs.ProfileGenericDialog;
import com.elvevo.app.fragments.gift_card.GiftCardFragment;
import com.elvevo.app.fragments.gift_card.GiftCardGenericPopup;
import com.elvevo.app.fragments.home_page.HomePageFragment;
import com.elvevo.app.fragments.home_page.navigation.BottomNavigationFragment;
import com.elvevo.app.fragments.home_page.sections.view.money_plus.sso_popup.MoneyPlusSsoPopup;
import com.elvevo.app.fragments.profile.profile_card_info_controller_web_view.ProfileCardInfoControllerWebViewFragment;
import com.elvevo.app.fragments.profile.profile_card_recover_password_info.ProfileRecoverPasswordInfo;
import com.elvevo.app.fragments.profile.profile_cards_lost_stolen.ProfileCardsLostStolenFragment;
import com.elvevo.app.fragments.profile.profile_cards_lost_stolen_main.ProfileCardsLostStolenMainFragment;
import com.elvevo.app.fragments.profile.profile_credit_limit_expand.ProfileCreditLimitExpandFragment;
import com.elvevo.app.fragments.profile.profile_gift_card.ProfileGiftCardFragment;
import com.elvevo.app.fragments.profile.profile_repayments.RepaymentFragment;
import com.elvevo.app.global_network.LoginGlobalApi.LoginGlobalNetworkApi;
import com.elvevo.app.models.app.SsoObject;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.requests.Interface124Request;
import com.elvevo.app.models.requests.Interface689Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO115;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.DO318;
import com.elvevo.app.models.response.DO369;
import com.elvevo.app.models.response.Gen;
import com.elvevo.app.models.response.GeneralPopupObj;
import com.elvevo.app.models.response.Interface114Response;
import com.elvevo.app.models.response.Interface124Response;
import com.elvevo.app.models.response.Interface125Response;
import com.elvevo.app.models.response.Interface313Response;
import com.elvevo.app.models.response.Interface369Response;
import com.elvevo.app.models.response.Interface371Response;
import com.elvevo.app.models.response.Interface373Response;
import com.elvevo.app.models.response.Interface395Response;
import com.elvevo.app.models.response.Interface403Response;
import com.elvevo.app.models.response.Interface404Response;
import com.elvevo.app.models.response.Interface406Response;
import com.elvevo.app.models.response.Interface410Response;
import com.elvevo.app.models.response.Interface415Response;
import com.elvevo.app.models.response.Interface434Response;
import com.elvevo.app.models.response.Interface435Response;
import com.elvevo.app.models.response.Interface440Response;
import com.elvevo.app.models.response.Interface442Response;
import com.elvevo.app.models.response.Interface446Response;
import com.elvevo.app.models.response.Interface451Response;
import com.elvevo.app.models.response.Interface472Response;
import com.elvevo.app.models.response.Interface475Response;
import com.elvevo.app.models.response.Interface481Response;
import com.elvevo.app.models.response.Interface484Response;
import com.elvevo.app.models.response.Interface490Response;
import com.elvevo.app.models.response.Interface511Response;
import com.elvevo.app.models.response.Interface550Response;
import com.elvevo.app.models.response.Interface552Response;
import com.elvevo.app.models.response.Interface582Response;
import com.elvevo.app.models.response.Interface586Response;
import com.elvevo.app.models.response.Interface588Response;
import com.elvevo.app.models.response.Interface602Response;
import com.elvevo.app.models.response.Interface609Response;
import com.elvevo.app.models.response.Interface610Response;
import com.elvevo.app.models.response.Interface614Response;
import com.elvevo.app.models.response.Interface616Response;
import com.elvevo.app.models.response.Interface652Response;
import com.elvevo.app.models.response.Interface654Response;
import com.elvevo.app.models.response.Interface678Response;
import com.elvevo.app.models.response.Interface689Response;
import com.elvevo.app.models.response.Tag;
import com.elvevo.app.views.SmoothScrollLayoutManager;
import com.elvevo.app.views.credit_card_selector.CardSelectorAdapter;
import com.elvevo.app.views.credit_card_selector.CreditCardSelectorDL;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides its superclass, the class implements the presenter's ProfileCardInfoView contract and
 * the listener interfaces of the card carousel, block popup, web view, panel rows, gift-card and
 * generic dialogs, global login, money-plus popup, end-of-service popup and general popup dialog.
 * Each of those components calls back into this one instance, and many of the callbacks read the
 * fields below rather than their own arguments.
 */
public class ProfileCardInfoControllerFragment
        extends c
        implements FailWithApproveDialog.FailApproveOkListener,
        ProfileCardInfoPresenter.ProfileCardInfoView,
        CardSelectorAdapter.CardClickListener,
        BlockTransactionsPopup.a,
        ProfileCardInfoControllerWebViewFragment.ReturnWebView,
        com.raltevo.android.vhbuildertools.Hc.PanelRowListener,
        GiftCardGenericPopup.PopupNavigator,
        ProfileGenericDialog.DialogListener,
        LoginGlobalNetworkApi.GlobalLoginListener,
        MoneyPlusSsoPopup.PopupActionListener,
        com.raltevo.android.vhbuildertools.endofservice.EndOfServicePopupFragment.DismissListener,
        com.raltevo.android.vhbuildertools.insurance3.GeneralPopupDialogFragment.OnPopupActionCallback {
    /**
     * Number of the card to reselect after returning from a drill-down screen. Openers copy the
     * carousel's selected card number here, and loadHomeData uses it only while
     * restoreSelectedCard is true and the value is non-empty, then resets it to "". Being static,
     * it outlives this instance, so a newly created fragment can still read it.
     */
    public static String pendingCardNumber = "";
    /**
     * Static marker that the screen was left for a screen opened here. initViews checks it first:
     * when true it clears the flag, sets cardsLoaded so the redraw uses the maps just loaded, and
     * reselects selectedCardIndex instead of the card found by number or the server default.
     */
    private static boolean refreshOnResume = false;
    public static String labelText = "הטבות";
    /**
     * True while the screen was reached from the card actions: the insurance screens then report
     * the actions as their entry source (labelText).
     */
    public static boolean openedFromActions = false;
    /**
     * Static; when true, loadHomeData replaces an unlisted selectedCardIndex with the first listed
     * card and, if pendingCardNumber is non-empty, looks that number up and then clears both. Most
     * openers set it together with refreshOnResume; openReturnCard explicitly sets it false.
     */
    public static boolean restoreSelectedCard = false;
    public static boolean benefitsRequested = false;
    /**
     * Static switch between drawing from the maps already held and fetching first. While true,
     * showActiveCard, showTemporaryBlockedCard and openTemporaryBlock draw at once; while false
     * they call requestCardModeChange and the drawing happens in showCardMode. onCreate,
     * onPanelUpdated and the refreshOnResume path of initViews set it true, and
     * onCardBlockCodeSelected sets it false after each selection, so a selection skips the request
     * only when one of those has run since the previous selection.
     */
    public static boolean cardsLoaded = false;
    /**
     * Which card flow started the last request: the stolen, swallowed, damaged and return-card
     * openers set STOLEN, ATM_TAKE, CHANGE_CARD or RETURN_CARD, and showCardFeeDetails sends its
     * value as CARD_WEBVIEW together with the title set by the same opener.
     */
    public CardAction cardAction;
    /**
     * Bundle key that openBudgetSettings sets to true when the user is not registered for the
     * budget, before opening the budget settings screen.
     */
    private static String homePageUnRegisterFlowKey = "HOME_PAGE_UN_REGISTER_FLOW";

    /**
     * Tag for Log calls, taken from the runtime class name, so a subclass logs under its own name.
     */
    private String logTag = getClass().getSimpleName();
    private CreditCardSelectorDL cardSelector;

    /**
     * Action code of the last panel tap or switch change. onMoneyPocketPanelClick declares a local
     * of the same name, so it works from the panel data instead of this field.
     */
    private int actionCode;
    /**
     * Section id from the last panel callback. openBenefitDetails and onPopupAction use it as the
     * panelMap key instead of the selected card index; openBenefitDetails maps -1, which the guest
     * header button passes, to key 0.
     */
    private int sectionKey;
    /**
     * Position of the tapped panel inside the selected card's panel list; getSelectedPanel,
     * getPanelActionCode and getSelectedPanelEventData treat a value past the end of the list as
     * no panel.
     */
    private int panelIndex;
    /**
     * True while a selection counts as a user swipe. selectCard clears it before a programmatic
     * selection, and onCardBlockCodeSelected logs the carousel event only when it is set and then
     * sets it again, so the first selection after selectCard goes unlogged.
     */
    private boolean isCarouselEvent;
    /**
     * Host activity captured in onAttach and cleared in onDetach; onCardBlockCodeSelected checks
     * it for null before showing the popup for block code P.
     */
    private com.raltevo.android.vhbuildertools.host.FragmentHost listener;
    private View blockedContainer;
    private View rootView;
    private View dataContainer;
    private ViewFlipper cardFlipper;
    private TextView blockCardText;

    private TextView blockCardTitle;
    private LinearLayout buttonLayout;
    private TextView returnCardButton;
    private String title = "";
    /**
     * Set by showCardUpdate after it opens the generic web view. The next time initViews runs, it
     * posts onDelayedRefresh while this is set and clears the flag at its end.
     */
    private boolean pendingWebViewReturn = false;
    /**
     * True between requestTransactionBlock and its answer. showCardLimitUpdate shows the
     * cancel-success popup for codes 102 to 104 only while it is set; both showCardLimitUpdate and
     * showError clear it.
     */
    private boolean awaitingBlockResult = false;
    private SmoothScrollLayoutManager layoutManager;
    private RecyclerView recyclerView;
    /**
     * Both listeners are set to this fragment in initViews and handed to ProfileGenericDialog and
     * GiftCardGenericPopup, so those dialogs report back here.
     */
    private ProfileGenericDialog.DialogListener dialogListener;
    private GiftCardGenericPopup.PopupNavigator popupListener;
    /**
     * Gift-card activation popup taken from the card data; continueAfterLogin shows it for
     * PopupActivateGiftCard.
     */
    private GeneralPopupObj giftCardPopup;

    /**
     * Cards offered in the carousel: those both shown and enabled, rebuilt by every loadHomeData
     * call, and an empty list rather than null once loadHomeData has run.
     */
    private List<DO305.DLCards> cardList;
    /**
     * Card whose activate or return button was tapped on a blocked view; openActivateBlockedCard
     * and openReturnCard read its index for the new screen.
     */
    DO305.DLCards pendingCard;
    /**
     * Card currently shown, set by every show path and by filterPanels; null until the first
     * selection. Most handlers use its index as the key into panelMap and cardViewMap.
     */
    private DO305.DLCards selectedCard;
    private Map<Integer, DO369.DLCardView> cardViewMap;
    /**
     * Panels per card index. filterPanels removes entries from these lists in place, so a removed
     * panel stays removed for later redraws that use the same map.
     */
    private Map<Integer, List<DO369.DLCPanel>> panelMap;
    /**
     * Non-null puts the screen in guest mode: initViews hides the carousel, shows the header with
     * its button and draws the panels under key 0. onActiveChanged leaves the screen only when
     * this is null and cardList is empty.
     */
    private DO369.CTopPanel topPanel;
    private List<DO369.DLAsTxt> asTxtList;
    /**
     * Checked state of the last switch change. showTransactionBlockPopup shows a confirmation
     * popup when it is true and sends the request directly when it is false.
     */
    private boolean isInIsrael;
    /**
     * Message inserted into the text of the code 105 popup; refreshed from the card data in
     * loadHomeData and showCardMode.
     */
    private String abroadMessage = "";
    /**
     * Gift-card loading type passed to GiftCardFragment.createArguments; 0 unless the
     * LoadingGiftCard case copies a panel state into it, and it keeps that value for later
     * requests.
     */
    private int loadingType = 0;
    /**
     * 114 is compared with the action value in performPendingAction; 369 is the code passed to
     * setPendingActionCode and openLoginForAction.
     */
    private int interface114Code = 114;
    private int interface369Code = 369;

    /**
     * Card index, not carousel position, of the last clicked card; -1 until onCardClicked runs.
     * selectCard passes it to both setSelectedCard and scrollToPosition.
     */
    private int selectedCardIndex = -1;
    /**
     * Card index chosen by the server; initViews falls back to the first listed card when it is
     * -1.
     */
    private int defaultCardId = -1;
    /**
     * Index of the card whose number matched the argument or pendingCardNumber; -1 when none
     * matched, and initViews then uses defaultCardId.
     */
    private int savedCardId = -1;
    /**
     * Last insurance popup chosen in continueAfterLogin, read from the cached card data.
     */
    private GeneralPopupObj carInsurancePopup;
    private ProfileCardInfoAdapter adapter;
    /**
     * Passed to adapter.scrollToTop and reset to true right after, so the false set by
     * onReturnWebView affects exactly one redraw.
     */
    private boolean shouldRefreshData = true;
    /**
     * Shared callback for every FlutterResponseCache request started here: onDataReady dismisses
     * the loader and onErrorResponse goes through showError, while each request passes its own
     * success handler separately.
     */
    private final com.raltevo.android.vhbuildertools.requestcache.FlutterResponseCache.FlutterModuleListener requestCallback = new com.raltevo.android.vhbuildertools.requestcache.FlutterResponseCache.FlutterModuleListener() {
        @Override
        public void onPrepare() {
        }

        // Dismisses the loader without inspecting the error argument; navigation is left to each
        // request's success lambda.
        @Override
        public void onDataReady(com.android.volley.VolleyError errorTxt, com.raltevo.android.vhbuildertools.api.InterfaceId interfaceId) {
            LoadingIndicator.dismiss();
        }

        // Cache errors take the same route as presenter errors, which also clears
        // awaitingBlockResult.
        @Override
        public void onErrorResponse(BaseResponse.CR errMsg, com.raltevo.android.vhbuildertools.api.InterfaceId interfaceId) {
            showError(errMsg);
        }
    };
    /**
     * A null bundle becomes an empty one, so instances created here always have arguments;
     * loadHomeData and scrollToSection call getArguments() without a null check.
     */
    public static ProfileCardInfoControllerFragment newInstance(Bundle args) {
        ProfileCardInfoControllerFragment fragment = new ProfileCardInfoControllerFragment();
        if (args == null) {
            args = new Bundle();
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Action being processed. performPendingAction stores each tap or switch change here, and
     * continueAfterLogin, openPanelAction, onPopupDismissed and showCardAddress switch on this
     * field. It starts as NoAction, which falls to the default branch of continueAfterLogin.
     */
    private com.raltevo.android.vhbuildertools.Oe.CardPanelAction pendingAction = com.raltevo.android.vhbuildertools.Oe.CardPanelAction.NoAction;

    /**
     * Shows the data container, child 0 of the flipper. With cardsLoaded it draws from the maps
     * held now; otherwise it requests mode 0, and showCardMode draws the panels when the answer
     * arrives.
     */
    private void showActiveCard(DO305.DLCards cardData) {
        selectedCard = cardData;
        cardFlipper.setDisplayedChild(0);
        if (cardsLoaded) {
            showCardPanels(dataContainer, cardData);
        } else {
            LoadingIndicator.show(getActivity());
            getPresenter().requestCardModeChange(cardData.getIndex(), 0);
        }
    }

    /**
     * Logs the carousel click, shows the loader and asks the presenter for card history with a
     * fixed argument string.
     */
    private void onCryptoCarouselClick() {
        EventTracker.getInstance().logEvent(getString(R.string.analytics_crypto_actions_category_clicked),
                getString(R.string.analytics_crypto_actions_label_carusel_cube_clicked),
                getString(R.string.analytics_crypto_action_carusel_cube));
        LoadingIndicator.show(getActivity());
        getPresenter().requestCardHistory("stubUserSlugNumber");
    }

    /**
     * Shows the blocked container, child 1. The mode 2 request below makes showCardMode call
     * showTempBlockActions when it answers.
     */
    private void showTemporaryBlockedCard(DO305.DLCards cardData) {
        selectedCard = cardData;
        cardFlipper.setDisplayedChild(1);
        if (cardsLoaded) {
            showTempBlockActions(cardData);
        } else {
            LoadingIndicator.show(getActivity());
            // The button is hidden while the request runs; showTempBlockActions shows it again
            // once the data arrives.
            setReturnButtonVisible(false);
            getPresenter().requestCardModeChange(cardData.getIndex(), 2);
        }
    }

    /**
     * Reads the selected panel's data as an integer action code and maps it with
     * ActionCode.fromInt. The transaction-layout and two money-pocket codes call requestCardUpdate
     * with no extra data, and the teachers gift-card code sends the card index as a string. Any
     * other code, an unknown code or non-numeric data does nothing beyond printing a trace.
     */
    private void onMoneyPocketPanelClick() {
        DO369.DLCPanel selectedPanel = getSelectedPanel();
        if (selectedPanel == null) {
            return;
        }
        try {
            int actionCode = Integer.parseInt(selectedPanel.getData());
            com.raltevo.android.vhbuildertools.actions.ActionCode actCode = com.raltevo.android.vhbuildertools.actions.ActionCode.fromInt(actionCode);
            if (actCode != null) {
                switch (actCode) {
                    case TransactionLayout:
                    case MoneyPocketJoinFromMyCards:
                    case MoneyPocketManagementFromMyCards:
                        LoadingIndicator.show(getActivity());
                        getPresenter().requestCardUpdate(actionCode, null);
                        break;
                    case TeachersGiftCardLoadingFromMyCards:
                        LoadingIndicator.show(getActivity());
                        // Example: card index 4 is sent as the string "4".
                        getPresenter().requestCardUpdate(actionCode, selectedCard.getIndex() + "");
                        break;
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns -1 when the selected card has no panel at panelIndex or the panel data is empty.
     * Otherwise the data is read first as JSON and then as a plain number: {"action":12} gives 12,
     * "45" fails as JSON and gives 45, and "abc" or a JSON object without an action field gives -1
     * because both parses fail.
     */
    private int getPanelActionCode() {
        int actionCode = -1;
        List<DO369.DLCPanel> panels = panelMap.get(selectedCard.getIndex());

        if (panels != null && panelIndex < panels.size()) {
            DO369.DLCPanel panel = panels.get(panelIndex);

            String value = panel.getData();
            if (value == null || value.isEmpty()) {
                return actionCode;
            }

            // The event data is either a JSON object with an "action" field or a plain number
            boolean jsonParsed = false;
            try {
                // getInt throws JSONException both for text that is not JSON and for an object
                // without "action", so either case falls through to the number parse below.
                actionCode = new JSONObject(value).getInt("action");
                jsonParsed = true;
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (!jsonParsed) {
                try {
                    return Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return actionCode;
                }
            }

        }

        return actionCode;
    }

    private void openEcoBillRegistration() {
        getPresenter().requestEcoBillRegistration();
    }

    /**
     * Returns the panels to draw for the card and also stores the card in the field. A null card,
     * which guest mode passes, reads key 0. The first loop keeps only one of the two wallet
     * panels; the second removes mobile-payment panels depending on the feature flag and sends
     * present tags and a one-time savings impression. Removals change the lists in panelMap
     * itself.
     */
    @NonNull
    private List<DO369.DLCPanel> filterPanels(DO305.DLCards selectedCard) {
        this.selectedCard = selectedCard;
        List<DO369.DLCPanel> panels = panelMap.get(selectedCard != null ? selectedCard.getIndex() : 0);
        if (panels != null && selectedCard != null) {
            // The loop walks a copy because removing from the list being iterated would throw
            // ConcurrentModificationException; the removals go to the map's list.
            List<DO369.DLCPanel> copy = new ArrayList<>(panels);

            for (DO369.DLCPanel panel : copy) {
                // A card counts as tokenized only with a non-empty token and isInGooglePay() true.
                // Tokenized cards lose panels with action 582, all other cards lose panels with
                // action 32.
                boolean hasToken = !TextUtils.isEmpty(selectedCard.getGooglePayToken()) && selectedCard.isInGooglePay();

                if (hasToken) {
                    if (panel.getAction() == 582) {
                        Log.d("googlePanel", "582 remove");
                        panels.remove(panel);
                    }
                } else {
                    if (panel.getAction() == 32) {
                        Log.d("googlePanel", "32 remove");
                        panels.remove(panel);
                    }
                }
            }
        }

        Log.d("needToShowHceGoogle", com.raltevo.android.vhbuildertools.config.FeatureFlags.getInstance().isGooglePayEnabled() + "");

        // With the flag on, a panel whose title contains the fixed Hebrew mobile-payment text is
        // kept only when its type is 3 or its action is -1. With the flag off, such panels and any
        // panel whose lowercased title contains "google pay" are removed.
        if (com.raltevo.android.vhbuildertools.config.FeatureFlags.getInstance().isGooglePayEnabled()) {
            if (panels != null) {
                List<DO369.DLCPanel> copy = new ArrayList<>(panels);

                for (DO369.DLCPanel panel : copy) {

                    // Called before the removal check, so a panel removed in this loop still sends
                    // its present tag.
                    trackPanelPresent(panel); // Analytics

                    if (panel.getTitle().contains("תשלום בנייד")) {
                        if (!(panel.getType() == 3 || panel.getAction() == -1)) {
                            Log.d("googlePanel", panel.getTitle() + " - " + panel.getAction());
                            panels.remove(panel);
                        }
                    } else if (panel.getAction() == 533) {
                        // The AppSession flag limits the savings impression event for action 533
                        // to once while that flag stays set, however often the panels are redrawn.
                        if (!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isSavingImpressionTracked()) {
                            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setSavingImpressionTracked(true);
                            EventTracker.getInstance().logEvent(
                                    getString(R.string.analytics_category_savings_actions),
                                    getString(R.string.analytics_actions_savings_appear),
                                    getString(R.string.analytics_label_savings_offer_edit));
                        }
                    }
                }
            }
        } else {
            if (panels != null) {
                List<DO369.DLCPanel> copy = new ArrayList<>(panels);
                for (DO369.DLCPanel panel : copy) {

                    trackPanelPresent(panel); // Analytics

                    if (panel.getTitle().toLowerCase().contains("google pay")) {
                        panels.remove(panel);
                    } else if (panel.getTitle().contains("תשלום בנייד")) {
                        panels.remove(panel);
                    } else if (panel.getAction() == 533) {
                        if (!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isSavingImpressionTracked()) {
                            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setSavingImpressionTracked(true);
                            EventTracker.getInstance().logEvent(
                                    getString(R.string.analytics_category_savings_actions),
                                    getString(R.string.analytics_actions_savings_appear),
                                    getString(R.string.analytics_label_savings_offer_edit));
                        }
                    }
                }
            }
        }
        // Never returns null: a card without panels gets an empty list.
        return panels != null ? panels : new ArrayList<>();
    }
    private void openEcoBillWeb() {
        getPresenter().requestEcoBillWeb();
    }

    /**
     * Copies the cached card-screen data from AppSession into the fields; when that data or its DO
     * is missing the fields keep their previous values. It then rebuilds cardList and resolves
     * savedCardId.
     */
    private void loadHomeData() {
        Interface369Response mainData = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface369Response();
        if (mainData != null && mainData.getDO() != null) {
            if ((mainData.getDO().getGen()) != null) {
                abroadMessage = mainData.getDO().getGen().getAbroadMessage();
            }
            topPanel = mainData.getDO().getCTopPanel();
            defaultCardId = mainData.getDO().getSelectedCard();
            cardViewMap = mainData.getDO().getCardViews();
            panelMap = mainData.getDO().getPanels();
            asTxtList = mainData.getDO().getDLAsTxt();
            giftCardPopup = mainData.getDO().getAGiftCard();
        }
        List<DO305.DLCards> allCards = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getCards();
        cardList = new ArrayList<>();
        if (allCards != null) {
            for (DO305.DLCards card : allCards) {
                // A card must be both shown and enabled to enter the carousel.
                if (card.isShown()) {
                    if (card.isEnabled()) {
                        cardList.add(card);
                    }
                }
            }
        }
        // Fall back to the first card when the restored card is no longer listed
        if (restoreSelectedCard && !cardList.isEmpty()) {
            // Example: a new instance still has selectedCardIndex -1, so no card matches and the
            // first listed card's index is taken.
            boolean found = false;
            for (DO305.DLCards card : cardList) {
                if (card.getIndex() == selectedCardIndex) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                selectedCardIndex = cardList.get(0).getIndex();
            }
        }
        // Select the card whose number was passed in the arguments or kept before leaving the screen
        String returnCardNumber = getArguments().getString("cNumber", "");
        if (!"".equals(returnCardNumber) || (restoreSelectedCard && !"".equals(pendingCardNumber))) {
            if (restoreSelectedCard && !"".equals(pendingCardNumber)) {
                returnCardNumber = pendingCardNumber;
                restoreSelectedCard = false;
                pendingCardNumber = "";
            }
            // The search runs over all cards from AppSession, not only cardList, and the last card
            // with an equal number wins.
            if (allCards != null) {
                for (DO305.DLCards card : allCards) {
                    if (card.getNumber() != null && !"".equals(card.getNumber()) && card.getNumber().equals(returnCardNumber)) {
                        savedCardId = card.getIndex();
                    }
                }
            }
        }
    }


    /**
     * As in the other open helpers, the loader is shown before the presenter request so the screen
     * stays covered until an answer arrives.
     */
    private void openTravelLobby() {
        LoadingIndicator.show(getActivity());
        getPresenter().requestTravelLobby();
    }

    /**
     * Null when no card is selected, the card has no panel list, or panelIndex is past its end.
     */
    private DO369.DLCPanel getSelectedPanel() {
        if (selectedCard == null) {
            return null;
        }
        List<DO369.DLCPanel> panels = panelMap.get(selectedCard.getIndex());
        if (panels == null || panels.size() <= panelIndex) {
            return null;
        }
        return panels.get(panelIndex);
    }

    private void openInsuranceLink(int url) {
        getPresenter().requestInsuranceLink(url);
    }


    private void openDigitalCard(int cardId) {
        LoadingIndicator.show(getActivity());
        getPresenter().requestDigitalCard(cardId);
    }

    private void openTravelLobbyHome() {
        LoadingIndicator.show(getActivity());
        getPresenter().requestTravelLobbyBackHome();
    }

    /**
     * Before opening repayment it saves the selected card number and sets both restore flags, so
     * initViews and loadHomeData reselect this card on return.
     */
    private void openRepayment(Interface442Response getData) {
        refreshOnResume = true;
        restoreSelectedCard = true;
        if (cardSelector != null && cardSelector.getSelectedCard() != null) {
            pendingCardNumber = cardSelector.getSelectedCard().getNumber();
        }
        Bundle dsf = RepaymentFragment.createArguments(getData, selectedCard);
        openFragment(DrillDownFragment.ScreenType.PROFILE_REPAYMENT, dsf);
    }

    private void openCarLead() {
        LoadingIndicator.show(getActivity());
        getPresenter().requestCarLead();
    }

    /**
     * Each call builds a cache keyed "welcome" and sends Interface689Request with the given card
     * id; success goes to onWelcomeSsoResponse, and errors and loader dismissal go to
     * requestCallback.
     */
    private void requestWelcome(final String cardId) {
        LoadingIndicator.show(getActivity());
        com.raltevo.android.vhbuildertools.requestcache.FlutterResponseCache cache = new com.raltevo.android.vhbuildertools.requestcache.FlutterResponseCache("welcome");
        cache.sendRequest(new Interface689Request(cardId), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_689, (response, interfaceId) -> onWelcomeSsoResponse(response, interfaceId), requestCallback);
    }

    /**
     * Tells the presenter first, then starts an ACTION_VIEW intent; any exception from
     * startActivity, such as when no app handles the URI, is swallowed.
     */
    private void openUri(Uri uri) {
        getPresenter().onOpenExternalUri();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        try {
            getMainActivity().startActivity(intent);
        } catch (Exception e) {
            // no application can handle the link
        }
    }

    /**
     * Draws the block-code Z view. The return button is shown first, so when the card has no panel
     * list the method returns with the button visible but not reconfigured. A bank card gets the
     * bank title and no button; another card gets an activate button only when one of its panels
     * carries the ActivateCard action.
     */
    private void showBlockedCardDetails(DO305.DLCards cardData) {
        setReturnButtonVisible(true);
        List<DO369.DLCPanel> panels = panelMap.get(cardData.getIndex());
        if (panels == null) {
            return;
        }
        boolean onActivatePanel = false;
        for (DO369.DLCPanel panel : panels) {
            if (panel.getAction() == com.raltevo.android.vhbuildertools.Oe.CardPanelAction.ActivateCard.getValue()) {
                onActivatePanel = true;
                break;
            }
        }
        if (cardData.isBankCard()) {
            blockCardTitle.setText(getString(R.string.my_cards_block_title_bank));
            blockCardText.setVisibility(View.GONE);
            returnCardButton.setVisibility(View.GONE);
        } else {
            blockCardTitle.setText(getString(R.string.my_cards_block_title));
            blockCardText.setVisibility(View.GONE);
            if (onActivatePanel) {
                // Activation of Card
                EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_analytics_screen_not_active_with_active_option));
                returnCardButton.setText(R.string.activate_text);
                returnCardButton.setVisibility(View.VISIBLE);
                returnCardButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The card is stored before dispatch because openActivateBlockedCard reads
                        // pendingCard, not the selected card, for the index.
                        pendingCard = cardData;
                        performPendingAction(com.raltevo.android.vhbuildertools.Oe.CardPanelAction.CardActivationBlocked);
                    }
                });
            } else {
                EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_analytics_screen_not_active_without_active_option));
                returnCardButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Null-checked because returnCardButton is only looked up in initViews.
     */
    private void setReturnButtonVisible(Boolean visible) {
        if (returnCardButton != null) {
            if (visible) {
                returnCardButton.setVisibility(View.VISIBLE);
            } else {
                returnCardButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Draws the block-code G view: a title, a text whose phone number is tappable and opens the
     * dialer, and a hidden button row.
     */
    private void showGeneralBlockedView(View v, DO305.DLCards selectedCard) {
        TextView title = v.findViewById(R.id.block_card_title);
        title.setText(getString(R.string.my_cards_block_G_title));
        TextView text = v.findViewById(R.id.block_card_text);
        text.setVisibility(View.VISIBLE);
        final String phoneNumber = getString(R.string.my_cards_phone_number);
        // The number is formatted into the text, and indexOf below finds its first occurrence to
        // place the span.
        String textStr = String.format(getString(R.string.my_cards_block_text), phoneNumber);
        Spannable spannable = new SpannableString(textStr);
        ClickableSpan phoneClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                dialPhone(phoneNumber);
            }

            @Override
            public void updateDrawState(final TextPaint ds) {
                super.updateDrawState(ds);
                // The link keeps the text's look apart from the color RGB(35, 59, 127) and a
                // removed underline.
                ds.setColor(Color.rgb(35, 59, 127));
                ds.setUnderlineText(false);
            }
        };
        spannable.setSpan(phoneClick, textStr.indexOf(phoneNumber),
                textStr.indexOf(phoneNumber) + phoneNumber.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan.
        text.setMovementMethod(LinkMovementMethod.getInstance());
        text.setText(spannable);
        LinearLayout buttonLin = v.findViewById(R.id.button_lin);
        buttonLin.setVisibility(View.GONE);
    }

    /**
     * Clearing isCarouselEvent first keeps a programmatic selection from being logged as a
     * carousel swipe. Both calls receive the card index itself, so scrollToPosition also gets the
     * index rather than a list position.
     */
    private void selectCard(int cardIndex) {
        isCarouselEvent = false;
        cardSelector.setSelectedCard(cardIndex);
        cardSelector.scrollToPosition(cardIndex);
    }

    /**
     * Fallback view for block codes not handled by name: the title only, with the text and buttons
     * hidden.
     */
    private void showDefaultBlockedView(View v, DO305.DLCards selectedCard) {
        TextView title = v.findViewById(R.id.block_card_title);
        title.setText(getString(R.string.my_cards_default_block_title));
        TextView text = v.findViewById(R.id.block_card_text);
        text.setVisibility(View.GONE);
        LinearLayout buttonLin = v.findViewById(R.id.button_lin);
        buttonLin.setVisibility(View.GONE);
    }

    /**
     * Fills the list for the given card, then decides the scroll. An EASY_COUNT section schedules
     * a scroll and ends the method at the return below, and NONE ends it without a scroll. Other
     * sections scroll through scrollToSection. Both scrolls remove the key, so later calls fall
     * through to scrollToTop.
     */
    private void showCardPanels(View v, DO305.DLCards selectedCard) {
        // When panelMap is null the adapter keeps whatever it showed before.
        if (panelMap != null) {
            adapter.setData(selectedCard, filterPanels(selectedCard));
        }

        Bundle bnd = getArguments();
        if (bnd != null && bnd.containsKey("SELECTED_SECTION")) {
            SelectedSection sectionType = (SelectedSection) bnd.getSerializable("SELECTED_SECTION");

            if (sectionType == SelectedSection.EASY_COUNT) {
                // The scroll is posted 300 ms later, after the adapter has been given the new
                // panels.
                recyclerView.postDelayed(() -> scrollToSelectedSection(bnd), 300);
                return;
            }
            if (sectionType == SelectedSection.NONE) {
                return;
            }
        }
        // Reached without a section key, or with a section other than EASY_COUNT and NONE; the
        // repeated reads send the no-key case to scrollToTop.
        if (getArguments() != null && getArguments().containsKey("SELECTED_SECTION") && getArguments().getSerializable("SELECTED_SECTION") != SelectedSection.NONE) {
            recyclerView.postDelayed(this::scrollToSection, 300);
        } else {
            // Example: after onReturnWebView, scrollToTop gets false once, and the flag is back to
            // true for the next redraw.
            adapter.scrollToTop(shouldRefreshData);
            shouldRefreshData = true;
        }
    }

    /**
     * Skips the dialog when there is no activity or it is finishing; the dialog goes to the child
     * fragment manager with no tag.
     */
    private void showDialog(DialogFragment fragmentManager) {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            fragmentManager.show(getChildFragmentManager(), null);
        }
    }

    /**
     * The button row is hidden only for a bank card with block code "Y". Without a card view for
     * this card, no block title or text is set. The button then leads through onActivateCardClick
     * to CardTemporaryBlocked, which continueAfterLogin sends to openReturnCard.
     */
    private void showTempBlockActions(DO305.DLCards selectedCard) {
        // The card view for this card index supplies the block text; the lookup uses the map
        // refreshed by showCardMode.
        DO369.DLCardView cardModeData = cardViewMap.get(selectedCard.getIndex());
        setReturnButtonVisible(true);
        // Example: a bank card with block code "Y" hides the button row; any other card, or one
        // with a null block code, shows it.
        if (buttonLayout != null && selectedCard.getBlockCode() != null && selectedCard.isBankCard() && "Y".equals(selectedCard.getBlockCode())) {
            buttonLayout.setVisibility(View.GONE);
        } else {
            if(buttonLayout != null) {
                buttonLayout.setVisibility(View.VISIBLE);
            }
        }
        if (cardModeData == null) {
            return;
        }
        // Set block title
        if (blockCardTitle != null) {
            blockCardTitle.setText(getString(R.string.my_cards_temporary_block_title));
        }
        // Set block text
        if (blockCardText != null) {
            blockCardText.setText(getString(R.string.my_cards_temporary_block_text));
            blockCardText.setText(cardModeData.getBlockText());
            blockCardText.setVisibility(View.VISIBLE);
        }

        // Set return card button
        if (returnCardButton != null) {
            returnCardButton.setText(R.string.my_cards_block_activate_card);
            // The listener captures this card, so a tap passes the card that was drawn even if
            // selectedCard has changed since.
            returnCardButton.setOnClickListener(v -> onActivateCardClick(selectedCard, v));
        }
    }


    /**
     * Marks the maps as current, writes the server's panel text into the tapped panel, and
     * reselects selectedCardIndex. The state becomes 1 when the panel text is present and 2 when
     * it is null; example: text "On" gives state 1.
     */
    private void onPanelUpdated(Interface403Response cardLimitChangeResponse) {
        cardsLoaded = true;
        if (cardLimitChangeResponse != null && cardLimitChangeResponse.getDO() != null && cardLimitChangeResponse.getDO().getGen() != null) {
            List<DO369.DLCPanel> panels = panelMap.get(selectedCard.getIndex());
            if (panels != null && panels.size() > panelIndex) {
                DO369.DLCPanel panel = panels.get(panelIndex);
                panel.setStatusText(cardLimitChangeResponse.getDO().getGen().getPanelText());
                panel.setState(cardLimitChangeResponse.getDO().getGen().getPanelText() == null ? 2 : 1);
            }
        }
        selectCard(selectedCardIndex);
    }

    private void requestGiftCardLoad() {
        LoadingIndicator.show(getActivity());
        getPresenter().requestLoadGiftCard(selectedCard.getIndex());
    }

    /**
     * Builds the screen in a fixed order: card data first, then the views, then either guest mode
     * or the carousel, then the web-view return cleanup.
     */
    @SuppressLint("PrivateResource")
    private void initViews(View rootView) {
        if (pendingWebViewReturn) {
            // Back from the web view: show the loading indicator shortly after the view is built
            new Handler(Looper.getMainLooper()).postDelayed(this::onDelayedRefresh, 50);
        }
        // Must run before the view setup below, since the branches read topPanel, cardList,
        // savedCardId and defaultCardId, which it fills.
        loadHomeData();
        EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_my_card));
        AppUtils.logInvestConnection(com.raltevo.android.vhbuildertools.api.InterfaceId.INVEST_CONNECTION, "ProfileCardInfoControllerFragment");
        cardFlipper = (ViewFlipper) rootView.findViewById(R.id.my_card_flipper);
        // Fade-in and fade-out animations for switching between the data container, child 0, and
        // the blocked container, child 1.
        Animation in = AnimationUtils.loadAnimation(getContext(), com.appsflyer.R.anim.abc_fade_in);
        Animation out = AnimationUtils.loadAnimation(getContext(), com.appsflyer.R.anim.abc_fade_out);

        cardFlipper.setInAnimation(in);
        cardFlipper.setOutAnimation(out);

        popupListener = this;

        dialogListener = this;


        // first prepare the Data container
        dataContainer = rootView.findViewById(R.id.profile_card_info_data_contanir);
        blockedContainer = rootView.findViewById(R.id.profile_card_info_blocked_contanir);
        returnCardButton = (TextView) rootView.findViewById(R.id.return_card_button);
        buttonLayout = (LinearLayout) rootView.findViewById(R.id.button_lin);
        blockCardTitle = (TextView) rootView.findViewById(R.id.block_card_title);
        blockCardText = (TextView) rootView.findViewById(R.id.block_card_text);

        adapter = new ProfileCardInfoAdapter(this);
        recyclerView = dataContainer.findViewById(R.id.profile_card_info_data_regular_list);
        layoutManager = new SmoothScrollLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        recyclerView.setAdapter(adapter);

        TextView guestHeaderTxt = (TextView) rootView.findViewById(R.id.guest_header_text);
        TextView guestHeaderBtn = (TextView) rootView.findViewById(R.id.guest_header_button);

        cardSelector = (CreditCardSelectorDL) rootView.findViewById(R.id.profile_card_info_CraditCardSelector);

        if (topPanel != null) {
            // if topPanel not null - we show the guest header and the panels.
            cardSelector.setVisibility(View.GONE);
            ((RelativeLayout) guestHeaderTxt.getParent()).setVisibility(View.VISIBLE);
            // The header title and button text come from the top panel; the button runs the
            // NavigateToLogIn action through the same onPanelClick path as a panel tap, with
            // section and panel index -1.
            guestHeaderTxt.setText(topPanel.getTitle());
            guestHeaderBtn.setText(topPanel.getButtonText());
            guestHeaderBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPanelClick(-1, com.raltevo.android.vhbuildertools.Oe.CardPanelAction.NavigateToLogIn.getValue(), -1);
                    EventTracker.getInstance().logEvent(getString(R.string.analytics_label_encouraging_registration), getString(R.string.analytics_label_encouraging_approve), getString(R.string.analytics_action_remote_control));

                }
            });
            // A null card makes filterPanels read the panels under key 0.
            showCardPanels(dataContainer, null);
            EventTracker.getInstance().logEvent(getString(R.string.analytics_label_encouraging_registration), getString(R.string.analytics_label_encouraging_display), getString(R.string.analytics_action_remote_control));

        } else {
            // else - we show the card selector
            cardSelector.setVisibility(View.VISIBLE);
            ((RelativeLayout) guestHeaderTxt.getParent()).setVisibility(View.GONE);
            // The carousel gets the filtered cardList, the parent fragment manager and this
            // fragment's tag.
            cardSelector.setSelectableAdapter(cardList, getParentFragmentManager(), getTag());


            // Returning from a screen opened here: reselect the card that was selected before
            if (refreshOnResume) {
                // Both statics are consumed here: refreshOnResume is cleared, and cardsLoaded is
                // set so the reselection draws from the maps just loaded.
                refreshOnResume = false;
                cardsLoaded = true;
                selectCard(selectedCardIndex);
            } else {
                // Priority: the card matched by number, then the server default, then the first
                // listed card. Example: with no match, a server default of -1 and cards with
                // indexes 3 and 5, card 3 is selected; with no cards nothing is selected.
                if (savedCardId != -1) {
                    selectCard(savedCardId);
                } else if (cardList != null && !cardList.isEmpty()){
                    if (defaultCardId == -1) {
                        defaultCardId = cardList.get(0).getIndex();
                    }
                    selectCard(defaultCardId);
                }
            }
        }


        // Clears the web-view return flag after selection. LoadingIndicator.dismiss() is skipped while the
        // interceptor is running on screen 82.
        if (pendingWebViewReturn) {
            if(!isInterceptorRunning()) {
                LoadingIndicator.dismiss();
            }
            pendingWebViewReturn = false;
        }
    }

    /**
     * Handles the raw JSON of the savings-create request. DO.Gen.Status 0 opens the generic screen
     * with the whole response, entry point savings_create and number 528; other statuses show
     * Gen.Msg. Bad JSON prints the trace and dismisses the loader.
     */
    private void onSavingsCreateResponse(String response, com.raltevo.android.vhbuildertools.api.InterfaceId errMsg) {
        try {
            JSONObject jsonResponse = new JSONObject(response);
            if (jsonResponse.has("DO") && jsonResponse.getJSONObject("DO").has("Gen") && jsonResponse.getJSONObject("DO").getJSONObject("Gen").getInt("Status") == 0) {
                Bundle savingsCreateBundle = new Bundle();
                savingsCreateBundle.putString("INTERFACE", response);
                savingsCreateBundle.putString("ENTRY_POINT", "savings_create");
                savingsCreateBundle.putInt("INTERFACE_NUMBER", 528);
                getMainActivity().navigateTo(MainActivity.Screen.GENERIC_FLUTTER, savingsCreateBundle);
            } else {
                // If DO or Gen is missing, the condition above is false and these getJSONObject
                // calls throw JSONException, which the catch handles.
                ErrorDialogHandler.getInstance().showErrorDialog(jsonResponse.getJSONObject("DO").getJSONObject("Gen").getString("Msg"), false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LoadingIndicator.dismiss();
        }
    }

    /**
     * Same handling as onSavingsCreateResponse, for entry point savings_actions and number 533.
     */
    private void onSavingsActionsResponse(String response, com.raltevo.android.vhbuildertools.api.InterfaceId errMsg) {
        try {
            JSONObject jsonResponse = new JSONObject(response);
            if (jsonResponse.has("DO") && jsonResponse.getJSONObject("DO").has("Gen") && jsonResponse.getJSONObject("DO").getJSONObject("Gen").getInt("Status") == 0) {
                Bundle editSavingsBundle = new Bundle();
                editSavingsBundle.putString("INTERFACE", response);
                editSavingsBundle.putString("ENTRY_POINT", "savings_actions");
                editSavingsBundle.putInt("INTERFACE_NUMBER", 533);
                getMainActivity().navigateTo(MainActivity.Screen.GENERIC_FLUTTER, editSavingsBundle);
            } else {
                ErrorDialogHandler.getInstance().showErrorDialog(jsonResponse.getJSONObject("DO").getJSONObject("Gen").getString("Msg"), false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LoadingIndicator.dismiss();
        }
    }

    /**
     * Kotlin callback adapter: starts the welcome request with the delivered string and returns
     * null in place of Unit.
     */
    private Unit onRequestWelcomeSuccess(String welcomeSsoParams) {
        requestWelcome(welcomeSsoParams);
        return null;
    }

    /**
     * Posted 20 ms after the EditFixedCharge case sends its request, so the loader appears after
     * the request has gone out.
     */
    private void onEditFixedChargeDelayed() {
        LoadingIndicator.show(getActivity());
    }

    /**
     * Scrolls to the section id of the card view under key 0, not the selected card's. The section
     * key is removed only when that card view exists, so without it every later showCardPanels
     * schedules this again.
     */
    private void scrollToSelectedSection(Bundle bnd) {
        DO369.DLCardView cardFrameData = cardViewMap.get(0);
        if (cardFrameData != null) {
            // Scroll to the section of the card frame
            int itemIndex = adapter.getSectionIndex(cardFrameData.getSectionId());
            recyclerView.smoothScrollToPosition(itemIndex);
            // Scroll only once
            bnd.remove("SELECTED_SECTION");
        }
    }

    /**
     * Looks up the adapter position for the section in the arguments, scrolls there and removes
     * the key, so the next redraw scrolls to the top.
     */
    private void scrollToSection() {
        int itemIndex = adapter.findSectionIndex((SelectedSection) getArguments().getSerializable("SELECTED_SECTION"));
        recyclerView.smoothScrollToPosition(itemIndex);
        getArguments().remove("SELECTED_SECTION");
    }

    private void onActivateCardClick(DO305.DLCards selectedCard, View v) {
        // openReturnCard reads pendingCard for the index argument.
        pendingCard = selectedCard;
        performPendingAction(com.raltevo.android.vhbuildertools.Oe.CardPanelAction.CardTemporaryBlocked);
    }

    private void onDelayedRefresh() {
        LoadingIndicator.show(getActivity());
    }

    /**
     * Callback for the digital card popup: 371 shows the loader and requests service and support,
     * 391 opens the home page, and other codes do nothing. Returns null as the Kotlin Unit.
     */
    private Unit onWelcomeAction(Integer actionCode) {
        if (actionCode.intValue() == 371) {
            LoadingIndicator.show(getActivity());
            getPresenter().requestServiceAndSupport();
        } else if (actionCode.intValue() == 391) {
            getMainActivity().navigateTo(MainActivity.Screen.HOME_PAGE, null);
        }
        return null;
    }

    /**
     * Dismisses the loader, then on success opens the recover-password info screen with the
     * response, the requested action code and AFTER_ACTIVATION; on failure shows Msg as a toast;
     * other statuses do nothing.
     */
    private void onPasswordInfoResponse(int actionCode, Interface124Response getData, com.raltevo.android.vhbuildertools.api.InterfaceId errMsg) {
        LoadingIndicator.dismiss();
        if (getData.getData().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
            Bundle dsf = ProfileRecoverPasswordInfo.createArguments(getData.getData(), actionCode);
            dsf.putBoolean("AFTER_ACTIVATION", true);
            openFragment(DrillDownFragment.ScreenType.PROFILE_CARD_RECOVER_PASSWORD_INFO, dsf);

        } else if (getData.getData().getGen().getStatus() == ResponseStatus.FAIL.getValue()) {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getData.getData().getGen().getMsg());
        }
    }

    /**
     * Status 0 opens the loan screen with the raw response under INTERFACE_513; otherwise Msg is
     * shown. A missing DO or Gen throws JSONException, which only prints a trace.
     */
    private void onLoanResponse(String loanResponse, com.raltevo.android.vhbuildertools.api.InterfaceId interfaceId) {

        try {
            JSONObject newOfferJsonResponse = new JSONObject(loanResponse);
            int status = newOfferJsonResponse.getJSONObject("DO").getJSONObject("Gen").getInt("Status");
            if (status == 0) {
                Bundle newOfferBundle = new Bundle();
                newOfferBundle.putString("INTERFACE_513", loanResponse);
                getMainActivity().navigateTo(MainActivity.Screen.LOAN_MAIN_FRAGMENT, newOfferBundle);
            } else {
                String errorMsg = newOfferJsonResponse.getJSONObject("DO").getJSONObject("Gen").getString("Msg");
                ErrorDialogHandler.getInstance().showErrorDialog(errorMsg, false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as the savings handlers, for entry point money_transfer_abroad and number 541;
     * here Status is read without first checking that DO and Gen exist, so a missing object lands
     * in the catch.
     */
    private void onMoneyTransferAbroadResponse(String response, com.raltevo.android.vhbuildertools.api.InterfaceId errMsg) {
        try {
            JSONObject jsonResponse = new JSONObject(response);
            if (jsonResponse.getJSONObject("DO").getJSONObject("Gen").getInt("Status") == 0) {
                Bundle moneyTransferAbroadBundle = new Bundle();
                moneyTransferAbroadBundle.putString("INTERFACE", response);
                moneyTransferAbroadBundle.putString("ENTRY_POINT", "money_transfer_abroad");
                moneyTransferAbroadBundle.putInt("INTERFACE_NUMBER", 541);
                getMainActivity().navigateTo(MainActivity.Screen.GENERIC_FLUTTER, moneyTransferAbroadBundle);
            } else {
                ErrorDialogHandler.getInstance().showErrorDialog(jsonResponse.getJSONObject("DO").getJSONObject("Gen").getString("Msg"), false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LoadingIndicator.dismiss();
        }
    }

    /**
     * Opens card activation for the carousel's card, with the index taken from selectedCard. It
     * sets refreshOnResume but not restoreSelectedCard, so on return initViews reselects
     * selectedCardIndex without the number lookup.
     */
    private void activateCard() {
        LoadingIndicator.dismiss();
        EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_analytics_screen_active_with_active_option));
        EventTracker.getInstance().logEvent(getString(R.string.analytics_screen_my_card), getString(R.string.analytics_action_card_action), getString(R.string.analytics_screen_active_option));

        Bundle args = new Bundle();
        args.putSerializable("CARD305", cardSelector.getSelectedCard());
        args.putBoolean("ACTIVATED_CARD", true);
        args.putInt("index", selectedCard.getIndex());

        refreshOnResume = true;
        openFragment(DrillDownFragment.ScreenType.PROFILE_ACTIVATE_CARD, args);
    }

    /**
     * Generic-screen handler for entry point ez_count_product and number 546; a JSON failure only
     * prints a trace.
     */
    private void onEzCountResponse(String ezCountResponse, com.raltevo.android.vhbuildertools.api.InterfaceId interfaceId) {
        try {
            JSONObject jsonResponse = new JSONObject(ezCountResponse);
            if (jsonResponse.getJSONObject("DO").getJSONObject("Gen").getInt("Status") == 0) {
                Bundle ezCountBundle = new Bundle();
                ezCountBundle.putString("INTERFACE", ezCountResponse);
                ezCountBundle.putString("ENTRY_POINT", "ez_count_product");
                ezCountBundle.putInt("INTERFACE_NUMBER", 546);
                getMainActivity().navigateTo(MainActivity.Screen.GENERIC_FLUTTER, ezCountBundle);
            } else {
                ErrorDialogHandler.getInstance().showErrorDialog(jsonResponse.getJSONObject("DO").getJSONObject("Gen").getString("Msg"), false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * When p1() is false, the action is stored and openLoginForAction(11) runs. Otherwise the card is activated at
     * once.
     */
    private void onActivateCardRequested() {
        if (!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()) {
            pendingAction = com.raltevo.android.vhbuildertools.Oe.CardPanelAction.ActivateCard;
            // Because pendingAction now holds ActivateCard, a later continueAfterLogin runs
            // activateCard.
            openLoginForAction(11);
        } else {
            activateCard();
        }
    }

    /**
     * Needs both Status 0 and RC 0 under DO.Gen; example: Status 0 with RC 3 shows Gen.Msg. Bad
     * JSON shows the service error dialog as well as dismissing the loader.
     */
    private void onMoneyTransferHistoryResponse(String response, com.raltevo.android.vhbuildertools.api.InterfaceId errMsg) {
        try {
            JSONObject jsonResponse = new JSONObject(response);
            if (jsonResponse.getJSONObject("DO").getJSONObject("Gen").getInt("Status") == 0) {
                if (jsonResponse.getJSONObject("DO").getJSONObject("Gen").getInt("RC") == 0) {
                    Bundle moneyTransferHistoryBundle = new Bundle();
                    moneyTransferHistoryBundle.putString("INTERFACE", response);
                    moneyTransferHistoryBundle.putString("ENTRY_POINT", "money_transfer_history");
                    moneyTransferHistoryBundle.putInt("INTERFACE_NUMBER", 565);
                    getMainActivity().navigateTo(MainActivity.Screen.GENERIC_FLUTTER, moneyTransferHistoryBundle);
                } else {
                    ErrorDialogHandler.getInstance().showErrorDialog(jsonResponse.getJSONObject("DO").getJSONObject("Gen").getString("Msg"), false);
                }
            } else {
                ErrorDialogHandler.getInstance().showErrorDialog(jsonResponse.getJSONObject("DO").getJSONObject("Gen").getString("Msg"), false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ErrorDialogHandler.getInstance().showErrorDialog(getString(R.string.serviceError), false);
            LoadingIndicator.dismiss();
        }
    }

    private void openTapWallet() {
        LoadingIndicator.show(getActivity());
        getPresenter().requestTapWallet();
    }

    /**
     * Handles the drawer popup button by its action: 371 requests service and support, 434 sends
     * the numeric card index from actionParams with the action value, 11 runs activation, and
     * 11689 first sets googlePayActivation on the session. A popup without a button, or any other
     * action, does nothing.
     */
    private Unit onErrorAction(com.raltevo.android.vhbuildertools.drawerpopup.DrawerGenericPopupData markersResponse) {
        if (markersResponse.getButton() != null) {
            switch (markersResponse.getButton().getAction()) {
                case 371:
                    LoadingIndicator.show(getActivity());
                    getPresenter().requestServiceAndSupport();
                    break;
                case 434:
                    try {
                        // Non-numeric actionParams shows the service error toast instead of
                        // sending the request.
                        int cardIndex = Integer.parseInt(markersResponse.getButton().getActionParams());
                        getPresenter().requestDrawerAction(cardIndex, markersResponse.getButton().getActionValue());
                    } catch (NumberFormatException e) {
                        getMainActivity().showErrorToast(getString(R.string.serviceError));
                        e.printStackTrace();
                    }
                    break;
                case 11:
                    onActivateCardRequested();
                    break;
                case 11689:
                    com.raltevo.android.vhbuildertools.session.AppSession.getInstance().googlePayActivation = true;
                    onActivateCardRequested();
                    break;

            }
        }
        return null;
    }

    /**
     * Logs the change-account event with the given label, shows the loader, then picks the
     * request: plain action links for the listed SSO-style actions, links with the panel data for
     * two actions, the panel-derived code for GetSSOLink and FriendBringsFriend, and requestAction
     * for everything else.
     */
    private void openCardAction(int actionCode, String pCategory) {
        EventTracker.getInstance().logEvent(getString(R.string.analytics_category_profile_my_cards),
                getString(R.string.analytics_action_profile_cards_change_account),
                pCategory);
        LoadingIndicator.show(getActivity());
        switch (com.raltevo.android.vhbuildertools.Oe.CardPanelAction.fromInt(actionCode)) {
            case GiftCardHistory:
            case CardBalanceApproval:
            case GalGadotVication:
            case ChangeAbroadBillingDate:
            case RenewDamagedLeumiCardAction:
            case BillingLayoutRetroSSO:
            case GenericSSOByLinkFromBillingLayoutInMyCards:
            case MerchantJoin:
            case CreditRatingSSO:
            case MyMaxCardJoin:
            case MyMaxCardActions:
            case MyMaxCharge:
                getPresenter().requestActionLink(actionCode, selectedCard.getIndex());
                break;
            case HistoryLoadinfGiftCard:
            case IncreasingCreditLimit: {
                // Both actions need the tapped panel's data, which is sent along with the action
                // and card index.
                List<DO369.DLCPanel> panels = panelMap.get(selectedCard.getIndex());
                if (panels == null || panelIndex >= panels.size()) {
                    return;
                }
                DO369.DLCPanel panel = panels.get(panelIndex);
                String eventData = panel.getData();
                if (eventData == null) {
                    return;
                }
                getPresenter().requestActionLinkWithData(actionCode, selectedCard.getIndex(), eventData);
                break;
            }
            case GetSSOLink:
                // getPanelActionCode reads the code from the panel data, so this can send -1 when
                // the data is empty or not a number.
                getPresenter().requestActionLink(getPanelActionCode(), selectedCard.getIndex());
                break;
            case FriendBringsFriend:
                getPresenter().requestActionLink(getPanelActionCode(), selectedCard.getIndex());
                break;
            default:
                // Any other action, such as changeCardOrbit, ChangeBankAccount or MonthlyBilling,
                // is sent by its own code.
                getPresenter().requestAction(actionCode);
                break;
        }
    }


    /**
     * Gson returns null for empty input, and that case reaches only LoadingIndicator.dismiss(). On failure, a
     * drawer popup is preferred. Otherwise its tag is sent to analytics and the message is shown.
     */
    private void onWelcomeSsoResponse(String cardScreenString, com.raltevo.android.vhbuildertools.api.InterfaceId errMsg) {
        Interface689Response cardScreenResponse = new Gson().fromJson(cardScreenString, Interface689Response.class);
        if (cardScreenResponse != null) {
            if (cardScreenResponse.getDO().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                Bundle removeProvisioningBundle = new Bundle();
                removeProvisioningBundle.putString("INTERFACE", cardScreenString);
                removeProvisioningBundle.putString("ENTRY_POINT", "welcome");
                removeProvisioningBundle.putInt("INTERFACE_NUMBER", 689);
                // The raw JSON string, not the parsed object, is passed as INTERFACE.
                getMainActivity().navigateTo(MainActivity.Screen.GENERIC_FLUTTER, removeProvisioningBundle);
            } else {
                if (cardScreenResponse.getDO().getDrawerPopup() != null) {
                    com.raltevo.android.vhbuildertools.drawerpopup.DrawerGenericPopupData drawerData = cardScreenResponse.getDO().getDrawerPopup();
                    // The lambda keeps drawerData, so onErrorAction can read the button's action
                    // when it is tapped.
                    com.raltevo.android.vhbuildertools.drawerpopup.DrawerPopupFragment.show(getParentFragmentManager(), drawerData, () -> onErrorAction(drawerData));
                } else {
                    Tag tag = cardScreenResponse.getDO().getTag();
                    if (tag != null) {
                        EventTracker.getInstance().logEvent(tag.getCategory(), tag.getAction(), tag.getLabel());
                    }
                    ErrorDialogHandler.getInstance().showErrorDialog(cardScreenResponse.getDO().getGen().getMessage(), false);
                }
            }
        } else {
            LoadingIndicator.dismiss();
        }
    }

    /**
     * Looks up the panel under sectionKey, with -1 meaning key 0, reads its data as the benefit id
     * and requests its details with the session's total limit and amount, the literal 1, the
     * all-benefits list kind and this fragment.
     */
    private void openBenefitDetails() {
        LoadingIndicator.show(getActivity());
        benefitsRequested = true;
        int key = sectionKey == -1 ? 0 : sectionKey;
        List<DO369.DLCPanel> panels = panelMap.get(key);
        DO369.DLCPanel panel = panels.get(panelIndex);
        getPresenter().requestBenefitDetails(Integer.parseInt(panel.getData()), com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getTotalLimit(), com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getTotalAmount(), 1
                , com.raltevo.android.vhbuildertools.Oe.BenefitsListKind.ALL_BENEFITS.getValue(), null, this, null);
    }

    /**
     * Routes by budget registration state: not registered opens budget settings with the
     * unregister flag, NONE or CANT_REGISTER opens the blocked screen, and REGISTERED hands the
     * budget data to the activity's cards controller before opening the registered screen. Without
     * BUDGET_ARGS nothing happens.
     */
    private void openBudgetSettings(Bundle extras) {
        if (extras != null && extras.containsKey("BUDGET_ARGS")) {

            Interface395Response.DO args = (Interface395Response.DO)
                    extras.getSerializable("BUDGET_ARGS");

            switch (args.getScreen().getRegistrationState()) {
                case NOT_REIGISTERED: {
                    Bundle bnd =
                            BudgetSettingFragment.Factory.createArgs(new com.raltevo.android.vhbuildertools.expenselimit.ExpenseLimitViewModel(args.getScreen().getExpenseLimit()
                                    ), BudgetSettingFragment.Source.BUDGET_MAIN);
                    bnd.putBoolean(homePageUnRegisterFlowKey, true);

                    openFragment(DrillDownFragment.ScreenType.BUDGET_SETTING, bnd);
                    break;
                }
                case NONE:
                case CANT_REGISTER: {
                    Bundle bnd = BudgetRegistrationBlockedFragment.Companion.createArguments(args);
                    getMainActivity().navigateTo(MainActivity.Screen.BUDGET_REGISTARION_BLOCKED,
                            bnd);
                    break;
                }
                case REGISTERED: {
                    getMainActivity().cardsController
                            .setBudgetData(new BudgetScreenData(args.getScreen().getBudgetData()));
                    Bundle bnd = new Bundle();
                    openFragment(DrillDownFragment.ScreenType.BUDGET_REGISTERED, bnd);
                    break;
                }
                default:
                    break;
            }


        }
    }

    /**
     * Gate that every panel tap and switch change passes through. The action is stored first
     * because continueAfterLogin dispatches on the field, not on the argument. The interceptor state is reset
     * before anything else can run.
     */
    private void performPendingAction(@NonNull com.raltevo.android.vhbuildertools.Oe.CardPanelAction action) {
        pendingAction = action;
        // The interceptor state and user level are reset on every tap, so continueAfterLogin sees
        // ProfileEventType.Non unless something sets the level again before it runs.
        InterceptorService.reset();
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setUserLevel(ProfileEventType.Non);
        if (getSelectedPanel() != null && getSelectedPanel().getGlobalPopup() != null) {
            // When the panel has a global popup and show() reports it shown, the action is not run
            // now; pendingAction keeps the stored value.
            if (com.raltevo.android.vhbuildertools.globalpopup.GlobalPopupFragment.show(getParentFragmentManager(), getSelectedPanel().getGlobalPopup())) {
                return;
            }
        }
        // Without a card key, action value 114 skips every login check and runs at once.
        if (!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().hasCardKey() && action.getValue() == interface114Code) {
            continueAfterLogin();
        } else {
            // Actions are dispatched through this branch only when z0() is LoanStatus.Weak, or when r1() is
            // true and the action is not NavigateToLogIn. Every other case is redirected to the
            // login screen at the bottom.
            if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getLoanStatus().equals(LoanStatus.Weak) || (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().hasCardKey() && !action.equals(com.raltevo.android.vhbuildertools.Oe.CardPanelAction.NavigateToLogIn))) {
                // isStrictAuthMode() chooses between the long allow-list below and the short list
                // in the else branch; in the long list FixedDebit is admitted only when the
                // session reports isRegistered().
                if (!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isStrictAuthMode()) {
                    // With q1() false, the listed actions, or any action while p1() is true, run
                    // at once after setPendingActionCode(369). Any other action only gets openLoginForAction(369) and is not
                    // dispatched here.
                    if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()
                            || (action.equals(com.raltevo.android.vhbuildertools.Oe.CardPanelAction.EventData))
                            || action.equals(com.raltevo.android.vhbuildertools.Oe.CardPanelAction.ChangeDirectInstructionEventData)
                            || action.equals(com.raltevo.android.vhbuildertools.Oe.CardPanelAction.EventData)
                            || (action.equals(com.raltevo.android.vhbuildertools.Oe.CardPanelAction.GiftCardApplicableStores))
                            || (action.equals(com.raltevo.android.vhbuildertools.Oe.CardPanelAction.FixedDebit) && !action.equals(com.raltevo.android.vhbuildertools.Oe.CardPanelAction.IsInDebitEventData) && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isRegistered())
                            || (action.equals(com.raltevo.android.vhbuildertools.Oe.CardPanelAction.TapRegister))
                            || (action.equals(com.raltevo.android.vhbuildertools.Oe.CardPanelAction.GooglePay))
                            || (action.equals(com.raltevo.android.vhbuildertools.Oe.CardPanelAction.LoansFlutter))
                            || (action.equals(com.raltevo.android.vhbuildertools.Oe.CardPanelAction.EditFixedCharge))
                            || (action.equals(com.raltevo.android.vhbuildertools.Oe.CardPanelAction.ApartmentInsuranceLink))
                            || (action.equals(com.raltevo.android.vhbuildertools.Oe.CardPanelAction.MortageInsuranceLink))
                            || (action.equals(com.raltevo.android.vhbuildertools.Oe.CardPanelAction.BusinessInsuranceLink))
                            || (action.equals(com.raltevo.android.vhbuildertools.Oe.CardPanelAction.TravelLobbyData))
                            || (action.equals(com.raltevo.android.vhbuildertools.Oe.CardPanelAction.BenefitDetails))
                            || (action.equals(com.raltevo.android.vhbuildertools.Oe.CardPanelAction.MoneyPocketGenericPreScreen))
                            || (action.equals(com.raltevo.android.vhbuildertools.Oe.CardPanelAction.UpdateFlightDetails))
                            || (action.equals(com.raltevo.android.vhbuildertools.Oe.CardPanelAction.DigitalCard))) {
                        // Sets the pending code to 369, then dispatches the stored action at once.
                        setPendingActionCode(interface369Code);
                        continueAfterLogin();
                    } else {
                        // The action stays in pendingAction while the login screen for code 369
                        // opens.
                        openLoginForAction(interface369Code);
                    }
                } else {
                    // With q1() true, only billing-cycle change and fly-point conversion run
                    // directly. RecoverSecretCode starts the global login flow instead of continueAfterLogin.
                    if (action.equals(com.raltevo.android.vhbuildertools.Oe.CardPanelAction.ChangeBillingCycles) || (action.equals(com.raltevo.android.vhbuildertools.Oe.CardPanelAction.ConvertFlyPoints))) {
                        setPendingActionCode(interface369Code);
                        continueAfterLogin();
                    } else if (action.equals(com.raltevo.android.vhbuildertools.Oe.CardPanelAction.RecoverSecretCode)) {
                        LoadingIndicator.show(getActivity());
                        LoginGlobalNetworkApi.getInstance().startLogin(this, "RecoverSecretCode");
                    } else {
                        // Replaces the requested action with NavigateToLogIn, so continueAfterLogin saves the
                        // selected card and opens the login screen instead.
                        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getLoanStatus().equals(LoanStatus.Weak) && !com.raltevo.android.vhbuildertools.session.AppSession.getInstance().hasCardKey()) {
                            pendingAction = com.raltevo.android.vhbuildertools.Oe.CardPanelAction.NavigateToLogIn;
                            continueAfterLogin();
                        } else {
                            openLoginForAction(interface369Code);
                            selectCard(selectedCardIndex);
                        }
                    }
                }
            } else {
                // Reached when the loan status is not Weak and either there is no card key or the
                // action is NavigateToLogIn. Example: the guest header passes NavigateToLogIn, so
                // with a card key and a non-Weak status it arrives here and continueAfterLogin
                // saves the card and opens login.
                pendingAction = com.raltevo.android.vhbuildertools.Oe.CardPanelAction.NavigateToLogIn;
                continueAfterLogin();
            }
        }
    }

    /**
     * Opens the tapped panel's data as a browser URL, logging an analytics label for four of the
     * actions before and after. For GooglePay the data is split on '|' and only the first part is
     * opened; example: "x|y" opens "x". A missing panel or data ends the method after the first
     * log.
     */
    private void openPanelAction() {
        LoadingIndicator.dismiss();
        int label = -1;
        switch (pendingAction) {
            case ChangeDirectInstructionEventData: {
                label = R.string.analytics_label_profile_cards_change_direct_instruction_event_data;
                break;
            }
            case EventData: {
                label = R.string.analytics_action_cards_change_account_pass_to_web;
                break;
            }
            case GiftCardApplicableStores: {
                label = R.string.analytics_label_profile_cards_gift_card_applicable_stores;
                break;
            }
            case IsInDebitEventData: {
                label = R.string.analytics_label_profile_cards_is_in_debit;
                break;

            }
            default:
                break;
        }
        if (label != -1) {
            EventTracker.getInstance().logEventFromResources(getContext(), R.string.analytics_label_home_cards, R.string.analytics_action_card_action, label);
        }
        List<DO369.DLCPanel> panels = panelMap.get(selectedCard.getIndex());
        if (panels == null || panelIndex >= panels.size()) {
            return;
        }
        DO369.DLCPanel panel = panels.get(panelIndex);
        String eventData = panel.getData();
        if (eventData == null) {
            return;
        } else {
            if (pendingAction != com.raltevo.android.vhbuildertools.Oe.CardPanelAction.GooglePay) {
                AppUtils.openBrowserUrl(getContext(), eventData);
            } else {
                EventTracker.getInstance().logEventFromResources(getContext(), R.string.analytics_category_google_pay_category, R.string.analytics_category_google_pay_actions, R.string.analytics_category_google_pay_label);
                String[] googlePayDataSplit = eventData.split("\\|");
                AppUtils.openBrowserUrl(getContext(), googlePayDataSplit[0]);
            }
            if (label != -1) {
                EventTracker.getInstance().logEventFromResources(getContext(), R.string.analytics_label_beyond_the_site, label, R.string.analytics_label_profile_cards_pass_web);
            }
        }
    }

    /**
     * Dismisses the loader whether or not there is a popup; a null popup shows nothing.
     */
    private void showGeneralPopup(GeneralPopupObj carInsurancePopup) {
        LoadingIndicator.dismiss();
        if (carInsurancePopup != null) {
            com.raltevo.android.vhbuildertools.insurance3.GeneralPopupDialogFragment.Companion.show(getParentFragmentManager(), carInsurancePopup, this);
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call.
     */
    private void dialPhone(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    /**
     * Builds an SSO object for screen 322 with the panel data as the generic splash id, registers
     * it with InterceptorService and hands it to the activity; without a selected panel nothing
     * happens.
     */
    private void openMoneyPocketSso() {
        if (getSelectedPanel() != null) {
            String url = getSelectedPanel().getData();

            SsoObject.ExtraData extraData = new SsoObject.ExtraData();
            extraData.setGenericsplashid(url);
            SsoObject ssoObj = new SsoObject();
            ssoObj.setScreen(322);
            ssoObj.setExtradataObject(extraData);
            // The object is stored before onSsoObject runs; isInterceptorRunning reads the stored
            // object's screen.
            InterceptorService.setSsoObject(ssoObj);
            getMainActivity().onSsoObject(ssoObj);
        }
    }


    private void openTransactionsRepay() {
        LoadingIndicator.show(getActivity());
        getPresenter().requestTransactionsRepay(selectedCard.getIndex(), 1);
    }

    /**
     * Called from the view-model observer registered in onCreateView; opens recover-password for
     * the given card with AFTER_ACTIVATION set.
     */
    private void openRecoverPassword(DO305.DLCards selectedCard) {
        Bundle dsf = new Bundle();
        dsf.putSerializable("CARD305", selectedCard);
        dsf.putBoolean("AFTER_ACTIVATION", true);
        openFragment(DrillDownFragment.ScreenType.PROFILE_CARD_RECOVER_PASSWORD, dsf);
    }

    /**
     * isFeatureEnabled() chooses between the fixed-charge edit request and the fixed-debit
     * request; the loader is shown for either.
     */
    private void openFixedDebit() {
        LoadingIndicator.show(getActivity());
        EventTracker.getInstance().logEvent(getString(R.string.analytics_screen_my_card), getString(R.string.analytics_action_card_action), getString(R.string.analytics_screen_active_fix_loan));
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isFeatureEnabled()) {
            getPresenter().requestFixedChargeEdit();
        } else {
            getPresenter().requestFixedDebit();
        }
    }

    /**
     * Sends Interface124Request with the action code as text through a cache keyed PasswordInfo;
     * the lambda keeps actionCode so onPasswordInfoResponse can pass it on, and this fragment is
     * given as the last argument.
     */
    private void requestPasswordInfo(int actionCode) {
        LoadingIndicator.show(getMainActivity());
        com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache cache = new com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache("PasswordInfo");
        cache.sendRequest(new Interface124Request(String.valueOf(actionCode)), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_124,
                Interface124Response.class,
                (com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache.GenericResultCallback<Interface124Response>) (getData, interfaceId) -> onPasswordInfoResponse(actionCode, getData, interfaceId),
                this);
    }


    /**
     * Routes a selected card to its view by block code: a single space means active, G general
     * block, P panels plus a popup, Y temporary block, Z openTemporaryBlock, anything else the
     * default block view. cardsLoaded is cleared at the end, so the next selection fetches card
     * mode data.
     */
    private void onCardBlockCodeSelected(DO305.DLCards selectedCard) {
        if (isCarouselEvent) {
            EventTracker.getInstance().logEvent(getString(R.string.analytics_screen_my_card), getString(R.string.analytics_action_card_action), getString(R.string.analytics_screen_my_cards_carusela));
        }
        isCarouselEvent = true;
        // Navigate to the correct View
        String blockCode = "";
        // A null or empty block code throws before cardsLoaded is cleared; onCardClicked catches
        // it, so nothing is drawn for that card.
        if (!TextUtils.isEmpty(selectedCard.getBlockCode())) {
            blockCode = selectedCard.getBlockCode();
        } else {
            throw new IllegalArgumentException("Block Code cannot be null or empty ");
        }

        switch (blockCode) {
            case " ":
                showActiveCard(selectedCard);
                break;
            case "G":
                cardFlipper.setDisplayedChild(1);
                showGeneralBlockedView(blockedContainer, selectedCard);
                EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_my_cards_block));
                break;
            case "P":
                cardFlipper.setDisplayedChild(0);
                showCardPanels(dataContainer, selectedCard);
                EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_my_cards_withro_block));
                // P draws the panels directly, without the card mode request, and shows a
                // dismissable popup through the host when one is attached.
                if (listener != null) {
                    listener.showDismissablePopup(getString(R.string.p_title), getString(R.string.p_message), "", null);
                }

                break;
            case "Y":
                cardFlipper.setDisplayedChild(1);
                showTemporaryBlockedCard(selectedCard);
                EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_my_cards__temp_block));
                break;
            case "Z":
                cardFlipper.setDisplayedChild(1);
                // Z shows the blocked container and then draws or fetches the mode 1 view.
                openTemporaryBlock(selectedCard);
                break;
            default:
                cardFlipper.setDisplayedChild(1);
                showDefaultBlockedView(blockedContainer, selectedCard);
                break;

        }
        cardsLoaded = false;
    }

    /**
     * Dismisses the loader and opens recover-password for the carousel's selected card;
     * refreshOnResume makes initViews reselect it on return.
     */
    private void openRecoverPasswordForSelected() {
        LoadingIndicator.dismiss();
        Bundle dsf = new Bundle();
        dsf.putSerializable("CARD305", cardSelector.getSelectedCard());
        refreshOnResume = true;
        openFragment(DrillDownFragment.ScreenType.PROFILE_CARD_RECOVER_PASSWORD, dsf);
    }

    /**
     * Uses the carousel's selected card index rather than selectedCard.
     */
    private void openChangeBillingDate() {
        EventTracker.getInstance().logEvent(getString(R.string.analytics_category_profile_my_cards),
                getString(R.string.analytics_action_profile_cards_change_account), getString(R.string.analytics_label_profile_cards_ChangeBillingDate));
        LoadingIndicator.show(getActivity());
        getPresenter().requestChangeBillingDate(cardSelector.getSelectedCard().getIndex());
    }

    /**
     * A non-null WS string means a popup replaces the screen: the string is split on commas,
     * example: "a,b" gives ["a", "b"]. Otherwise the damaged-card screen opens with the card,
     * texts and index, and the restore fields are set so this card is reselected on return.
     */
    private void openChangeDamagedCard() {
        LoadingIndicator.dismiss();
        // cardAction and title are set before the early return, so they change even when the card
        // has no card view.
        cardAction = CardAction.CHANGE_CARD;
        title = getString(R.string.replace_damaged_card_title);
        EventTracker.getInstance().logEvent(getString(R.string.analytics_screen_my_card), getString(R.string.analytics_action_card_action), getString(R.string.analytics_screen_change_card));
        DO369.DLCardView cardModeData = cardViewMap.get(selectedCard.getIndex());
        if (cardModeData == null) {
            return;
        }
        if (cardModeData.getWS() != null) {
            Bundle dsf = new Bundle();
            dsf.putSerializable("world_elite_message", cardModeData.getWS().split(","));
            showDialog(com.raltevo.android.vhbuildertools.profilepopup.ProfileWorldEliteCardPopupFragment.newInstance(dsf));
        } else {
            Bundle dsf = new Bundle();
            dsf.putSerializable("CARD305", cardSelector.getSelectedCard());
            dsf.putSerializable("DLASTXT", (Serializable) asTxtList);
            dsf.putInt("index", selectedCard.getIndex());
            refreshOnResume = true;
            restoreSelectedCard = true;
            if (cardSelector != null && cardSelector.getSelectedCard() != null) {
                pendingCardNumber = cardSelector.getSelectedCard().getNumber();
            }
            openFragment(DrillDownFragment.ScreenType.PROFILE_DAMAGED_CARD, dsf);
            DO369.DLCPanel selectedPanel = getSelectedPanel();
            // The extra analytics event fires only for a panel of type 5 and subtype 1, after the
            // screen is opened.
            if (selectedPanel != null && selectedPanel.getType() == 5 && selectedPanel.getSubType() == 1) {
                EventTracker.getInstance().logEvent(getString(R.string.analytics_category_profile_card_info), getString(R.string.analytics_action_profile_card_info), getString(R.string.analytics_label_profile_card_info_pressed));
            }
        }
    }


    private void openGiftCardUse() {
        LoadingIndicator.show(getActivity());
        // The panel data is parsed as a Long id for the gift-card use request.
        getPresenter().requestGiftCardUse(Long.valueOf(getSelectedPanel().getData()));
    }

    /**
     * As in the damaged-card flow, a WS string shows the popup; otherwise the stolen-card request
     * is sent rather than a screen opened directly. The STOLEN value and title set here are what
     * showCardFeeDetails reads.
     */
    private void openChangeStolenCard() {
        cardAction = CardAction.STOLEN;
        title = getString(R.string.blocking_card_title);
        EventTracker.getInstance().logEvent(getString(R.string.analytics_screen_my_card), getString(R.string.analytics_action_card_action), getString(R.string.analytics_screen_block_stolen));
        DO369.DLCardView cardModeData = cardViewMap.get(selectedCard.getIndex());
        if (cardModeData == null) return;

        Bundle dsf = new Bundle();
        if (cardModeData.getWS() != null) {
            LoadingIndicator.dismiss();
            dsf.putSerializable("world_elite_message", cardModeData.getWS().split(","));
            showDialog(com.raltevo.android.vhbuildertools.profilepopup.ProfileWorldEliteCardPopupFragment.newInstance(dsf));
        } else {
            LoadingIndicator.show(getActivity());
            getPresenter().requestStolenCard(selectedCard.getIndex());
        }
    }


    private void openChangeSwallowedCard() {
        LoadingIndicator.dismiss();
        cardAction = CardAction.ATM_TAKE;

        EventTracker.getInstance().logEvent(getString(R.string.analytics_screen_my_card), getString(R.string.analytics_action_card_action), getString(R.string.analytics_screen_atm_take));
        title = getString(R.string.replace_swallowed_card_title);
        // The blocking data from the session's card data is passed to the swallowed-card screen
        // under CARD_BLOCKING_DATA_KEY.
        DO369 homeData = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface369Response().getDO();
        DO369.DLCardView cardModeData = cardViewMap.get(selectedCard.getIndex());
        if (cardModeData == null) return;

        if (cardModeData.getWS() != null) {
            Bundle dsf = new Bundle();
            dsf.putSerializable("world_elite_message", cardModeData.getWS().split(","));
            showDialog(com.raltevo.android.vhbuildertools.profilepopup.ProfileWorldEliteCardPopupFragment.newInstance(dsf));
        } else {
            Bundle dsf = new Bundle();
            dsf.putSerializable("CARD305", cardSelector.getSelectedCard());
            dsf.putSerializable("DLASTXT", (Serializable) asTxtList);
            dsf.putInt("index", selectedCard.getIndex());
            dsf.putSerializable(ProfileCardsLostStolenFragment.CARD_BLOCKING_DATA_KEY, homeData.getLeumiCardBlockingData());
            refreshOnResume = true;
            restoreSelectedCard = true;
            if (cardSelector != null && cardSelector.getSelectedCard() != null) {
                pendingCardNumber = cardSelector.getSelectedCard().getNumber();
            }
            openFragment(DrillDownFragment.ScreenType.PROFILE_SWALLOWED_ATM_CARD, dsf);
        }
    }

    private void openActivateBlockedCard() {
        EventTracker.getInstance().logEvent(getString(R.string.analytics_screen_my_card), getString(R.string.analytics_action_card_action), getString(R.string.analytics_screen_not_active_active_option));
        Bundle dsf = new Bundle();
        dsf.putSerializable("CARD305", cardSelector.getSelectedCard());
        // The index comes from pendingCard, the card drawn when the activate button was set up,
        // while CARD305 is the carousel's selected card.
        dsf.putInt("index", pendingCard.getIndex());
        refreshOnResume = true;
        restoreSelectedCard = true;
        if (cardSelector != null && cardSelector.getSelectedCard() != null) {
            pendingCardNumber = cardSelector.getSelectedCard().getNumber();
        }
        openFragment(DrillDownFragment.ScreenType.PROFILE_ACTIVATE_CARD, dsf);
    }


    /**
     * Opens the return-to-activity screen for pendingCard. restoreSelectedCard is cleared, so even
     * with pendingCardNumber saved, loadHomeData does not look it up on return; initViews still
     * reselects selectedCardIndex through refreshOnResume.
     */
    private void openReturnCard() {
        LoadingIndicator.dismiss();
        Bundle dsf = new Bundle();
        dsf.putSerializable("CARD305", cardSelector.getSelectedCard());
        dsf.putBoolean("ACTIVATED_CARD", true);
        dsf.putInt("index", pendingCard.getIndex());
        refreshOnResume = true;
        restoreSelectedCard = false;
        if (cardSelector != null && cardSelector.getSelectedCard() != null) {
            pendingCardNumber = cardSelector.getSelectedCard().getNumber();
        }
        openFragment(DrillDownFragment.ScreenType.PROFILE_RETURN_CARD_TO_ACTIVITY, dsf);

        // cardAction and title are set after the screen is opened; showCardFeeDetails reads them
        // later.
        cardAction = CardAction.RETURN_CARD;
        title = getString(R.string.enable_card_title);

        EventTracker.getInstance().logEvent(getString(R.string.analytics_screen_my_card), getString(R.string.analytics_action_card_action), getString(R.string.analytics_label_return_card_active));

    }

    /**
     * Requests the ez-count SSO link with the given code; continueAfterLogin passes 3.
     */
    private void requestCardLimitAction(int actionCode) {
        LoadingIndicator.show(getActivity());
        getPresenter().requestEzCountSsoLink(actionCode);
    }

    private void openConvertFlyPoints() {
        LoadingIndicator.show(getActivity());
        getPresenter().requestConvertPoints(selectedCard.getIndex());
    }

    /**
     * Draws the block-code Z view from the maps held now, or requests mode 1, which showCardMode
     * answers with showBlockedCardDetails.
     */
    private void openTemporaryBlock(DO305.DLCards selectedCard) {
        this.selectedCard = selectedCard;
        if (cardsLoaded) {
            showBlockedCardDetails(selectedCard);
        } else {
            LoadingIndicator.show(getActivity());
            setReturnButtonVisible(false);
            getPresenter().requestCardModeChange(selectedCard.getIndex(), 1);
        }
    }

    private void openGooglePayRegistration() {
        LoadingIndicator.show(getActivity());
        getPresenter().requestGooglePayRegistration(selectedCard.getIndex());
    }

    // region ProfileCardInfoView implementation
    @Override
    public void showBenefitInfo(Interface114Response benefitsDetailsResponse, Fragment cardsFragment, DO115.BenefitHistory dlbHistory) {
        // Benefit details answer. With a history cell and RC 10 or 0 the cell is attached; RC 10
        // with a quantity above 0 shows the not-exist popup and stops. Example: RC 10 and quantity
        // 2 shows the popup, RC 10 and quantity 0 continues. Otherwise status -1 shows Msg or the
        // service error and stops. The remaining cases open the single-benefit screen.
        LoadingIndicator.dismiss();
        Bundle args = new Bundle();
        if (dlbHistory != null && (benefitsDetailsResponse.getData().getGen().getRc() == 10 || benefitsDetailsResponse.getData().getGen().getRc() == 0)) {
            args.putSerializable("HISTORY_CELL", dlbHistory);
            args.putString("HISTORY_FRAGMENT_ID", cardsFragment.getTag());
            if (dlbHistory.getQuantity() > 0 && benefitsDetailsResponse.getData().getGen().getRc() != 0) {
                com.raltevo.android.vhbuildertools.popups.FailBenefitPopup.showPopup(getMainActivity().getSupportFragmentManager(),
                        cardsFragment.getTag(), "", getString(R.string.benefit_not_exist_text),
                        "", getString(R.string.benefit_not_exist_button), "", false, 0, (com.raltevo.android.vhbuildertools.base.PermissionFragment) cardsFragment);
                return;
            }
        } else if (benefitsDetailsResponse.getData().getGen().getStatus() == -1) {
            if (benefitsDetailsResponse.getData().getGen().getMsg() == null) {
                ErrorDialogHandler.getInstance().showErrorDialog(getString(R.string.serviceError), false);
            } else {
                ErrorDialogHandler.getInstance().showErrorDialog(benefitsDetailsResponse.getData().getGen().getMsg(), false);
            }
            return;
        }
        refreshOnResume = true;
        args.putSerializable("BENEFIT_CELL", benefitsDetailsResponse.getData());
        // Opens the benefit inside the calling fragment unless it is null or the home page, in
        // which case the activity navigates instead.
        if (cardsFragment != null && !(cardsFragment instanceof HomePageFragment)) {
            ((com.raltevo.android.vhbuildertools.base.PermissionFragment) cardsFragment).openFragment(DrillDownFragment.ScreenType.SINGLE_BENEFIT, args);
        } else {
            getMainActivity().navigateTo(MainActivity.Screen.SINGLE_BENEFIT, args);
        }
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.PROFILE_CARD_INFO_CONTROLLER;
    }

    @Override
    public void showPanelInfo(String msg) {
        ToolTipPopupDialog.show(getChildFragmentManager(), msg, getString(R.string.tooltip_title));
    }

    @Override
    public void onLoginContinuesElsewhere() {
        // Marks the screen to reselect its card when it is built again.
        refreshOnResume = true;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showCardBenefits(Interface406Response.DO getData) {
        // Only a non-zero status has an effect, a toast with the message; the loader is not
        // touched here.
        if (getData.getGeneral().getStatus() != 0) {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getData.getGeneral().getMsg());
        }
    }

    @Override
    public void showCardOffers(Interface490Response getData) {
        Log.d(logTag, "onInterface490Success: " + getData.toString());
        LoadingIndicator.dismiss();
        // On success only the restore flags are set; no screen is opened from this callback.
        if (getData.getDO().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
            new Bundle();
            refreshOnResume = true;
            restoreSelectedCard = true;
        } else {
            ErrorDialogHandler.getInstance().showErrorDialog(getData.getDO().getGen().getMessage(), false);
        }
    }

    @Override
    public void showCardProfile(Interface586Response cardProfileResponse) {
        LoadingIndicator.dismiss();
        if (cardProfileResponse != null) {
            if (cardProfileResponse.getDO().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                // An empty URL is skipped; any other value, null included, is passed to
                // openBrowserUrl.
                if (!"".equals(cardProfileResponse.getDO().getUrl())) {

                    AppUtils.openBrowserUrl(getContext(), cardProfileResponse.getDO().getUrl());
                }
            } else {
                ErrorDialogHandler.getInstance().showErrorDialog(cardProfileResponse.getDO().getGen().getErrorMessage(), false);
            }
        }
    }

    @Override
    public void showCardStatusUpdate(Interface125Response getData) {
        LoadingIndicator.dismiss();

    }

    /**
     * Data string of the tapped panel of the selected card, or null when the panel is missing or
     * has no data.
     */
    public String getSelectedPanelEventData() {
        List<DO369.DLCPanel> panels = panelMap.get(selectedCard.getIndex());
        if (panels == null || panelIndex >= panels.size()) {
            return null;
        }
        DO369.DLCPanel panel = panels.get(panelIndex);
        String value = panel.getData();
        if (value == null) {
            return null;
        } else {
            return value;
        }
    }

    @Override
    public void onCardClicked(int position, DO305.DLCards selectedCard) {
        // The index is stored before routing, so later reselections and the restore fallback in
        // loadHomeData return to this card.
        selectedCardIndex = selectedCard.getIndex();
        try {
            // An empty block code throws IllegalArgumentException from onCardBlockCodeSelected; it
            // is caught here and only printed.
            onCardBlockCodeSelected(selectedCard);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public ProfileCardInfoPresenter getPresenter() {
        return (ProfileCardInfoPresenter) getBasePresenter();
    }

    @Override
    public void navigateTo(DrillDownFragment.ScreenType screenType, Bundle bnd) {
        openFragment(screenType, bnd);
    }

    @Override
    public void onReturnWebView() {
        // The next redraw passes false to scrollToTop, and selectCard reselects the last clicked
        // card.
        shouldRefreshData = false;
        selectCard(selectedCardIndex);
    }

    /**
     * Sends the panel's click tag, or its fallback click tag when the first is null; with no tag
     * no event is sent.
     */
    public void trackPanelClick(DO369.DLCPanel panel) {
        if (panel == null) {
            return;
        }

        Log.d("AnalyticsTag", "TagOnClick click Action : " + panel.getAction());
        DO369.DLCPanel.Tag tag = panel.getClickTag() != null ? panel.getClickTag() : panel.getFallbackClickTag();
        if (tag != null) {
            Log.d("AnalyticsTag", "TagOnClick click : " + panel.getAction() + "==> tag != null");
            EventTracker.getInstance().logEventWithValue(tag.getTagType(), tag.getLabel(), tag.getType(), tag.getValue());
        }
    }

    @Override
    public void showCardUnlock(Interface610Response getData) {
        LoadingIndicator.dismiss();
        AppUtils.openBrowserUrl(getContext(), getData.getDO().getUrl());
    }

    /**
     * Present-tag counterpart of trackPanelClick; filterPanels calls it for every panel on each
     * redraw.
     */
    public void trackPanelPresent(DO369.DLCPanel panel) {
        if (panel == null)
            return;
        Log.d("AnalyticsTag", "TagOnPresent show Action : " + panel.getAction());
        DO369.DLCPanel.Tag tag = panel.getPresentTag() != null ? panel.getPresentTag() : panel.getFallbackPresentTag();
        if (tag != null) {
            Log.d("AnalyticsTag", "TagOnPresent show : " + panel.getAction() + "==> tag != null");
            EventTracker.getInstance().logEventWithValue(tag.getTagType(), tag.getLabel(), tag.getType(), tag.getValue());
        }
    }

    @Override
    public void showCardPreferences(Interface609Response getData) {
        LoadingIndicator.dismiss();
        Bundle dsf = new Bundle();
        dsf.putSerializable("response609", getData);
        openFragment(DrillDownFragment.ScreenType.ECO_BILL_JOIN, dsf);
    }

    @Override
    public void onConfirm() {
    }

    /**
     * Status 0, or status -1 with return code 10, opens the loans lobby with the DO; other -1
     * codes show the error; other statuses do nothing.
     */
    @Override
    public void showCardStatement(Interface475Response getData) {
        Bundle dsf = new Bundle();
        LoadingIndicator.dismiss();

        // The bundle is filled before the null check; when DO or Gen is missing it is dropped and
        // a service error toast shows instead.
        dsf.putSerializable("INTERFACE475", getData.getDO());
        if(getData.getDO() == null || getData.getDO().getGen() == null){
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.serviceError));
            return;
        }
        if (getData.getDO().getGen().getStatus() == 0) {
            openFragment(DrillDownFragment.ScreenType.LOANS_LOBBY, dsf);
        } else if (getData.getDO().getGen().getStatus() == -1) {
            if (getData.getDO().getGen().getReturnCode() == 10) {
                openFragment(DrillDownFragment.ScreenType.LOANS_LOBBY, dsf);
            } else {
                com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getData.getDO().getGen().getErrorMessage());
            }
        }
    }

    /**
     * Same scheme as showCardStatement, reading the status from UserInfo and comparing the code
     * with the string "10"; on status 0 the loan account and limit are stored in the session after
     * the screen opens.
     */
    @Override
    public void showCardFees(Interface410Response getData) {
        Bundle dsf = new Bundle();
        LoadingIndicator.dismiss();
        dsf.putSerializable("INTERFACE410", getData.getPayload().getDO305());
        if(getData.getPayload().getDO305() == null || getData.getPayload().getDO305().getUserInfo() == null){
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.serviceError));
            return;
        }
        if (getData.getPayload().getDO305().getUserInfo().getStatus() == 0) {
            EventTracker.getInstance().logEventFromResources(getContext(), R.string.analytics_category_navigation, R.string.analytics_action_navigation_loan, R.string.analytics_action_navigation_card_info_controller);
            openFragment(DrillDownFragment.ScreenType.LOANS_MAIN, dsf);
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setTexts(getData.getPayload().getDO305().getUserInfo().getLoanAccount(), getData.getPayload().getDO305().getUserInfo().getLoanLimit());
        } else if (getData.getPayload().getDO305().getUserInfo().getStatus() == -1) {
            if ("10".equals(getData.getPayload().getDO305().getUserInfo().getCode())) {
                openFragment(DrillDownFragment.ScreenType.LOANS_MAIN, dsf);
            } else {
                com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getData.getPayload().getDO305().getUserInfo().getMessage());
            }
        }
    }

    /**
     * End-of-service popup closed: for the P2P history action the history is requested, for the
     * P2P send action the loader is dismissed, and other actions do nothing.
     */
    @Override
    public void onPopupDismissed() {
        switch (pendingAction) {
            case ZoozP2PGetHistory:
                LoadingIndicator.show(getActivity());
                getPresenter().requestP2PHistory();
                break;
            case ZoozP2PSend:
                LoadingIndicator.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * A session response goes to continueAfterLogin. Otherwise openLoginForAction(369) runs and the card is redrawn.
     */
    @Override
    public void onSessionChecked(Interface373Response.Gen markersResponse) {
        LoadingIndicator.dismiss();
        if (markersResponse.isSession()) {
            continueAfterLogin();
        } else {
            openLoginForAction(interface369Code);
            selectCard(selectedCardIndex);
        }
    }

    /**
     * Status 0 opens the gift-card screen for the selected card; otherwise code 15 also tracks the
     * full-gift-card screen before the toast.
     */
    @Override
    public void showCardAlert(Interface446Response getData) {
        Log.d(logTag, "onInterface446Success: \n" + getData);
        LoadingIndicator.dismiss();
        if (getData.getDO().getGen().getStatus() == 0) {
            Bundle dsf = ProfileGiftCardFragment.createArguments(getData.getDO(), selectedCard.getIndex());
            refreshOnResume = true;
            openFragment(DrillDownFragment.ScreenType.PROFILE_GIFTCARD, dsf);
        } else {
            if (getData.getDO().getGen().getCode() == 15) {
                EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_giftcard_full));
            }
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getData.getDO().getGen().getMessage());
        }
    }

    /**
     * Codes 102 to 104 come from the three transaction-block actions and 105 from
     * AbroadPaymentsWithOutInterest in continueAfterLogin. When isInIsrael, the switch's checked
     * state, is true, a confirmation popup is shown and tracked; when false the request goes out
     * at once. Other codes only dismiss the loader.
     */
    public void showTransactionBlockPopup(int resultCode) {
        LoadingIndicator.dismiss();
        com.raltevo.android.vhbuildertools.Hc.BlockTransactionsPopupData pp = new com.raltevo.android.vhbuildertools.Hc.BlockTransactionsPopupData();
        switch (resultCode) {
            case 104: {
                if (isInIsrael) {
                    pp.setTitle(getString(R.string.block_transactions_limit104_popup_title));
                    pp.setCode(104);
                    pp.setCardIndex(selectedCard.getIndex());
                    pp.setSubtitle(getString(R.string.block_transactions_limit104_popup_sub_title));
                    pp.setText(getString(R.string.block_transactions_limit104_popup_text));
                    BlockTransactionsPopup.show(getParentFragmentManager(), this, pp);
                    EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_block_biz_out_israel));
                    EventTracker.getInstance().logEvent(getString(R.string.analytics_screen_my_card),
                            getString(R.string.analytics_action_card_action),
                            getString(R.string.analytics_screen_block_biz_out_israel));
                } else {
                    // Unchecked switch: sends the limit change with mode 2 for this code, where q7
                    // sends mode 1.
                    requestTransactionBlock(selectedCard.getIndex(), 104);
                }
                break;
            }
            case 103: {

                if (isInIsrael) {
                    pp.setTitle(getString(R.string.block_transaction_limit103_popup_title));
                    pp.setCode(103);
                    pp.setCardIndex(selectedCard.getIndex());
                    pp.setSubtitle(getString(R.string.block_transaction_limit103_popup_sub_title));
                    pp.setText(getString(R.string.block_transaction_limit103_popup_text));
                    BlockTransactionsPopup.show(getParentFragmentManager(), this, pp);
                    EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_block_out_israel));
                    EventTracker.getInstance().logEvent(getString(R.string.analytics_screen_my_card),
                            getString(R.string.analytics_action_card_action),
                            getString(R.string.analytics_screen_block_out_israel));
                } else {
                    requestTransactionBlock(selectedCard.getIndex(), 103);
                }
                break;
            }
            case 102: {
                if (isInIsrael) {
                    pp.setTitle(getString(R.string.block_transaction_limit102_popup_title));
                    pp.setCode(102);
                    pp.setCardIndex(selectedCard.getIndex());
                    pp.setSubtitle(getString(R.string.block_transaction_limit102_popup_sub_title));
                    pp.setText(getString(R.string.block_transaction_limit102_popup_text));
                    BlockTransactionsPopup.show(getParentFragmentManager(), this, pp);
                    EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_block_in_israel));
                    EventTracker.getInstance().logEvent(getString(R.string.analytics_screen_my_card),
                            getString(R.string.analytics_action_card_action),
                            getString(R.string.analytics_screen_block_in_israel));
                } else {
                    requestTransactionBlock(selectedCard.getIndex(), 102);
                }
                break;
            }
            case 105: {
                if (isInIsrael) {
                    pp.setTitle(getString(R.string.abroad_payments_popup_title));
                    pp.setCode(105);
                    pp.setCardIndex(selectedCard.getIndex());
                    pp.setSubtitle(getString(R.string.abroad_payments_popup_sub_title));
                    // Example: title "T", message "M" and text "X" give "T\nMX"; the abroad
                    // message sits directly before the text with no separator.
                    pp.setText(String.format("%s\n%s%s", getString(R.string.abroad_payments_message_title), abroadMessage, getString(R.string.abroad_payments_message_text)));
                    pp.setActionTitle(getString(R.string.abroad_payments_action_title));
                    BlockTransactionsPopup.show(getParentFragmentManager(), this, pp);
                    EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_ecom));
                    EventTracker.getInstance().logEvent(getString(R.string.analytics_screen_my_card),
                            getString(R.string.analytics_action_card_action),
                            getString(R.string.analytics_screen_ecom));
                } else {
                    // The unchecked abroad switch requests abroad payments with false; S7 sends
                    // true.
                    requestAbroadPayments(selectedCard.getIndex());
                }
                break;
            }
            default:
                break;

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Title and toolbar are set before super.onViewCreated runs; the toolbar value is 1536
        // with a card key and 512 without.
        setTitleText(getResources().getString(R.string.my_cards_title));
        setToolbarTitleRes(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().hasCardKey() ? 1536 : 512);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onPopupClosed() {
    }

    @Override
    public void onPopupResult(GeneralPopupObj data, int popupCode, int cardIndex) {
        // Chains to the second gift-card popup, ACTIVATION_AFTER, with the popup code and card
        // index from the first; the three -1 arguments are passed as they are.
        GiftCardGenericPopup.show(getParentFragmentManager(), data, GiftCardGenericPopup.PopupType.ACTIVATION_AFTER, popupCode, cardIndex, -1, -1, -1, popupListener);
    }

    @Override
    public void showServerError(BaseResponse.CR errTxt) {
        // Passes the error status and this fragment to ErrorDialogHandler.handleLoginNavigation.
        ErrorDialogHandler.getInstance().handleLoginNavigation(this, errTxt.getStatus());
    }

    /**
     * Builds an SSO object for screen 326 with no extra data, registers it with InterceptorService
     * and hands it to the activity.
     */
    public void openUpdateFlightDetails() {
        SsoObject ssoObj = new SsoObject();
        ssoObj.setScreen(326);
        InterceptorService.setSsoObject(ssoObj);
        getMainActivity().onSsoObject(ssoObj);
    }



    @Override
    public void showCardReward(Interface451Response cardScreensResponse) {
        Log.d(logTag, "onInterface451Success: \n" + cardScreensResponse);
        LoadingIndicator.dismiss();
        // Status 0 saves the selected card number and opens the lost/stolen main screen with the
        // card list and the response's lost/stolen data; any other status shows the message.
        if(cardScreensResponse.getDO().getGen().getStatus() == 0) {
            refreshOnResume = true;
            restoreSelectedCard = true;
            if (cardSelector != null && cardSelector.getSelectedCard() != null) {
                pendingCardNumber = cardSelector.getSelectedCard().getNumber();
            }
            Bundle dsf = ProfileCardsLostStolenMainFragment.createArguments(cardSelector.getSelectedCard(), cardList, cardScreensResponse.getDO().getLostStolenData());
            openFragment(DrillDownFragment.ScreenType.PROFILE_CARDS_LOST_STOLEN_MAIN, dsf);
        }
        else {
            ErrorDialogHandler.getInstance().showErrorDialog(cardScreensResponse.getDO().getGen().getMessage(), false);
        }
    }

    /**
     * Abroad-payments request with true as the second argument; requestAbroadPayments below sends
     * false for the unchecked switch.
     */
    @Override
    public void S7(int cardIndex) {
        LoadingIndicator.show(getActivity());
        getPresenter().requestAbroadPayments(cardIndex, true);
    }
    /**
     * True only while the interceptor is running with an SSO object for screen 82. Callers use it
     * to skip LoadingIndicator.dismiss().
     */
    Boolean isInterceptorRunning(){
        // All three must hold: the interceptor is running, it has an SSO object, and that object's
        // screen is 82; the screen 322 and 326 objects built here do not count.
        return  InterceptorService.isRunning() && InterceptorService.getSsoObject() != null &&
                InterceptorService.getSsoObject().getScreen() == 82;
    }

    @Override
    public void showCardAccount(Interface511Response changeBankAccountResponse) {
        LoadingIndicator.dismiss();
        AppUtils.openBrowserUrl(getContext(), changeBankAccountResponse.getDO().getLinkInfo().getUrl());
    }

    @Override
    public void showCardSettings(Interface371Response settingsResponse) {
        LoadingIndicator.dismiss();
        // The status is read from the CR field; 0 opens service and support with the response,
        // anything else shows its error message in a fail popup.
        if (settingsResponse.CR.getStatus().intValue() == 0) {
            Bundle dsf = new Bundle();
            dsf.putSerializable("response371", settingsResponse);
            openFragment(DrillDownFragment.ScreenType.SERVICE_AND_SUPPORT_NEW, dsf);
        } else {
            FailPopup.showPopupWithAnalytics(getActivity(), null, settingsResponse.CR.getErrorMessage(), null, 0);
        }
    }

    @Override
    public void showCardRewardAction(Interface472Response getData) {
        LoadingIndicator.dismiss();
        if (getData.getDO().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
            // The panel data is needed as an integer for the gift-card arguments; without it a
            // service error toast shows.
            String eventData = getSelectedPanelEventData();
            if (eventData == null) {
                com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.serviceError));
                return;
            }
            refreshOnResume = true;
            restoreSelectedCard = true;
            // loadingType carries the value set by the last LoadingGiftCard case.
            Bundle dsf = GiftCardFragment.createArguments(getData, selectedCard.getIndex(), Integer.parseInt(eventData), loadingType);
            openFragment(DrillDownFragment.ScreenType.GIFT_CARD, dsf);
        } else if (getData.getDO().getGen().getStatus() == ResponseStatus.FAIL.getValue()) {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.serviceError));
        }
    }

    /**
     * Status 0: if a block request was pending, the cancel-success popup and screen event for its
     * limit code show first, then onPanelUpdated updates the panel. Status -1 reselects the card
     * and toasts Msg. awaitingBlockResult is cleared whatever the status.
     */
    @Override
    public void showCardLimitUpdate(Interface403Response cardLimitChangeResponse) {
        LoadingIndicator.dismiss();
        if (cardLimitChangeResponse.DO.getGen().getStatus() == 0) { //success
            if (awaitingBlockResult) {
                switch (cardLimitChangeResponse.DO.getGen().getLimitCode()) {
                    case 102:
                        EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_block_in_israel_remove));
                        GenericSuccessPopup.show(getParentFragmentManager(), getString(R.string.block_transactions_cancel_popup_text_102), "", null);
                        break;
                    case 103:
                        EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_block_out_israel_remove));
                        GenericSuccessPopup.show(getParentFragmentManager(), getString(R.string.block_transactions_cancel_popup_text_103), "", null);
                        break;
                    case 104:
                        EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_block_biz_out_israel_remove));
                        GenericSuccessPopup.show(getParentFragmentManager(), getString(R.string.block_transactions_cancel_popup_text_104), "", null);
                        break;
                    default:
                        break;
                }
            }
            onPanelUpdated(cardLimitChangeResponse);
        } else if (cardLimitChangeResponse.DO.getGen().getStatus() == -1) { //fail
            selectCard(selectedCardIndex);
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(cardLimitChangeResponse.DO.getGen().getMsg());
        }
        awaitingBlockResult = false;
    }

    @Override
    public void showCardNickname(Interface552Response nickNameResponse) {
        LoadingIndicator.dismiss();
        if (nickNameResponse.getDO().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
            AppUtils.openBrowserUrl(getContext(), nickNameResponse.getDO().getLinkInfo().getUrl());
        } else if (nickNameResponse.getDO().getGen().getStatus() == ResponseStatus.FAIL.getValue()) {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.serviceError));
        }

    }

    @Override
    public void showError(BaseResponse.CR errMsg) {
        ErrorDialogHandler.getInstance().handleLoginNavigation(this, errMsg.getStatus());
        // Clearing it here keeps a failed block request from making a later success show the
        // cancel popup.
        awaitingBlockResult = false;
    }

    @Override
    public void onActiveChanged(boolean active) {
        super.onActiveChanged(active);
        // With no cards and no guest header neither the carousel nor the header has content, so
        // the screen navigates back.
        if (cardList.isEmpty() && topPanel == null) {
            com.raltevo.android.vhbuildertools.util.NavigationHelper.getInstance().navigateBack(getParentFragment(), getMainActivity());
        }
    }

    /**
     * Success with isWebView opens the generic web view with the response and the panel data as
     * the PROCESS number, then sets pendingWebViewReturn; success without it opens the URL in the
     * browser; failure shows the service error popup.
     */
    @Override
    public void showCardUpdate(Interface602Response cardServerResponse) {
        Bundle dsf;
        LoadingIndicator.dismiss();
        if (cardServerResponse.getDO().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
            if (cardServerResponse.getDO().getWebViewData().isWebView()) {
                dsf = new Bundle();
                dsf.putSerializable("interface_602_response", cardServerResponse.getDO());
                dsf.putSerializable("PROCESS", Integer.parseInt(getSelectedPanel().getData()));
                openFragment(DrillDownFragment.ScreenType.GENERIC_WEB_VIEW_MODEL, dsf);
                // Set after openFragment; initViews reads it the next time it runs.
                pendingWebViewReturn = true;
            } else {
                AppUtils.openBrowserUrl(getActivity(), cardServerResponse.getDO().getWebViewData().getUrl());
            }
        } else {
            FailPopup.showPopupWithAnalytics(getActivity(), null, getString(R.string.serviceError), null, 0);
        }
    }

    @Override
    public void onAlternate() {
        // Every link from the splash response down to the URL is checked, and the URL must be
        // non-empty, before the click is logged and the URL opened.
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getGCAddCreditCard() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getGCAddCreditCard().b() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getGCAddCreditCard().b().getAction().getUrl() != null && !"".equals(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getGCAddCreditCard().b().getAction().getUrl())) {
            EventTracker.getInstance().logEvent(getString(R.string.mvp_category_upcell_click_actions), getString(R.string.mvp_action_upcell_click_actions), getString(R.string.mvp_label_upcell_click_actions));
            String action = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getGCAddCreditCard().b().getAction().getUrl();
            AppUtils.openBrowserUrl(getContext(), action);
        }

    }

    @Override
    public void showCardTypes(Interface678Response makerBenefitsResponse) {
        LoadingIndicator.dismiss();
        if (makerBenefitsResponse.getDO().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
            Bundle carLeadBundle = new Bundle();
            carLeadBundle.putSerializable("CAR_LEAD_SCREEN_DATA", makerBenefitsResponse.getDO().getCarLeadData());
            getMainActivity().navigateTo(MainActivity.Screen.CAR_LEAD, carLeadBundle);
        } else {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(makerBenefitsResponse.getDO().getGen().getErrorMessage());
        }
    }

    @Override
    public void onLoginAnswer(DO305 userProfileResponse) {
        // Hides the loader, then on status 0 stores the returned service info and additional data
        // in the session when present; other statuses only hide the loader.
        hideLoader();
        if (userProfileResponse.getGen() != null && userProfileResponse.getGen().getStatus() == 0) {
            if (userProfileResponse.getServiceInfo() != null) {
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setDo369(userProfileResponse.getServiceInfo());
            }
            if (userProfileResponse.getAdditionalData() != null) {
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setDo682(userProfileResponse.getAdditionalData());
            }
        }
    }

    @Override
    public void showCardAddress(Interface434Response.DO getData) {
        LoadingIndicator.dismiss();
        if (getData.getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
            Log.d(logTag, "onInterface434Success: actionType= " + pendingAction);
            String metrixLabel = "";
            // The label comes from pendingAction, since the callback itself carries no action;
            // unlisted actions keep an empty label.
            switch (pendingAction) {
                case EventData:
                    metrixLabel =  getString(R.string.analytics_action_cards_change_account_pass_to_web);
                    break;
                case GiftCardHistory:
                    metrixLabel = getString(R.string.analytics_action_cards_gift_card_history);
                    break;
                case CashBack:
                    metrixLabel = getString(R.string.analytics_action_cards_cash_back_pass_to_web);
                    break;
                case TransactionsRepayFrameworkClear:
                    metrixLabel = getString(R.string.analytics_action_cards_TransactionsRepayFrameworkClear_pass_to_web);
                    break;
                case UpdateUserData:
                    metrixLabel = getString(R.string.analytics_action_cards_update_details_before_travel);
                    break;
                case MyAccountAndFrameClear:
                    metrixLabel = getString(R.string.analytics_action_cards_MyAccountAndFrameClear_pass_to_web);
                    break;
                case IsInDebitEventData:
                    metrixLabel = getString(R.string.analytics_label_profile_cards_is_in_debit);
                    break;
                case GalGadotVication:
                    metrixLabel = getString(R.string.analytics_label_profile_cards_gal_gadot_vecation);
                    break;
                case ChangeAbroadBillingDate:
                    metrixLabel = getString(R.string.analytics_label_profile_cards_change_abroad_billing_date);

                    break;
                default:
                    break;
            }
            // Four SSO actions skip the plain event, and of them only ChangeAbroadBillingDate logs
            // the step event, with steps "1", "1" and "5". Every other action logs the plain
            // beyond-the-site event.
            if (pendingAction == com.raltevo.android.vhbuildertools.Oe.CardPanelAction.ChangeAbroadBillingDate || pendingAction == com.raltevo.android.vhbuildertools.Oe.CardPanelAction.FriendBringsFriend || pendingAction == com.raltevo.android.vhbuildertools.Oe.CardPanelAction.BillingLayoutRetroSSO || pendingAction == com.raltevo.android.vhbuildertools.Oe.CardPanelAction.GenericSSOByLinkFromBillingLayoutInMyCards) {
                if (pendingAction == com.raltevo.android.vhbuildertools.Oe.CardPanelAction.ChangeAbroadBillingDate) {
                    EventTracker.getInstance().logEventWithSteps(getString(R.string.analytics_label_beyond_the_site), metrixLabel, getString(R.string.analytics_label_profile_cards_pass_web), metrixLabel
                            ,"1", "1", "5");
                }
            }
            else {
                EventTracker.getInstance().logEvent(getString(R.string.analytics_label_beyond_the_site), metrixLabel, getString(R.string.analytics_label_profile_cards_pass_web));
            }
            AppUtils.openBrowserUrl(getContext(), getData.getGen().getUrl());
        } else if (getData.getGen().getStatus() == ResponseStatus.FAIL.getValue()) {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getData.getGen().getMsg());
        }
    }

    @Override
    public void showCardLimit(Interface550Response cardLimitResponse) {
        LoadingIndicator.dismiss();

        // Needs a non-null response, status 0 and a non-empty URL; otherwise it only dismisses the
        // loader.
        if (cardLimitResponse != null && cardLimitResponse.getDO().getGen().getStatus() == 0 && !cardLimitResponse.getDO().getUrl().isEmpty()) {
            AppUtils.openBrowserUrl(getContext(), cardLimitResponse.getDO().getUrl());
        }
    }

    @Override
    public void startGlobalLogin() {
        LoadingIndicator.show(getActivity());
        // Starts the global login with an empty tag after showing the loader.
        LoginGlobalNetworkApi.getInstance().startLogin(this, "");
    }

    @Override
    public void showNetworkError(BaseResponse.CR actionCode) {
    }

    @Override
    public void showCardSecurityInfo(Interface654Response getData) {
        LoadingIndicator.dismiss();
        if (getData.getData().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
            // Success with no error screen opens the travel lobby summary when there are summary
            // items, else a service error toast; an error screen opens its own drill-down; failure
            // toasts the message.
            if (getData.getData().getErrorScreen() == null) {
                if (getData.getData().getSummaryItems().size() > 0) {
                    Bundle bnd = new Bundle();
                    bnd.putSerializable("Interface654Response", getData);
                    getMainActivity().navigateTo(MainActivity.Screen.TRAVEL_LOBBY_SUMMARY, bnd);
                } else {
                    com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.serviceError));
                }
            } else {
                Bundle bnd = new Bundle();
                bnd.putSerializable("interface654ResponseErrorScreen", getData.getData().getErrorScreen());
                openFragment(DrillDownFragment.ScreenType.TRAVEL_LOBBY_SUMMARY_ERROR, bnd);
            }
        } else if (getData.getData().getGen().getStatus() == ResponseStatus.FAIL.getValue()) {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getData.getData().getGen().getErrorMessage());
        }
    }

    @Override
    public void onCardSelected(int fee) {
    }

    @Override
    public void onPopupAction(GeneralPopupObj getData) {
        // Action type 18 asks the presenter with the action's value; any other non-null popup
        // opens its URL; null does nothing.
        if (getData != null && getData.getAction().getActionType() == 18) {
            LoadingIndicator.show(getActivity());
            getPresenter().requestPopupAction(getData.getAction().getValue());
        } else if (getData != null) {
            AppUtils.openBrowserUrl(getContext(), getData.getAction().getUrl());
        }
    }

    @Override
    public void showCardTerms(Interface440Response getData) {
        LoadingIndicator.dismiss();
        if (getData.getDO440().getGen().getCode() == 0) {
            EventTracker.getInstance().logEvent(getString(R.string.analytics_screen_my_card),
                    getString(R.string.analytics_action_card_action),
                    getString(R.string.analytics_screen_active_increasingCreditLimit));
            // Code 0 opens the credit increase screen for the carousel's card and saves it for
            // reselection; other codes are logged with their message and shown in an error dialog.
            Bundle dsf = ProfileCreditLimitExpandFragment.createArguments(getData, cardSelector.getSelectedCard());
            refreshOnResume = true;
            restoreSelectedCard = true;
            if (cardSelector != null && cardSelector.getSelectedCard() != null) {
                pendingCardNumber = cardSelector.getSelectedCard().getNumber();
            }
            openFragment(DrillDownFragment.ScreenType.PROFILE_INCREASE_CREDIT, dsf);
        } else {
            Log.w(logTag, "onInterface440Success: CR=" + getData.getDO440().getGen().getCode() + ", msg= " + getData.getDO440().getGen().getMessage());
            ErrorDialogHandler.getInstance().showErrorDialog(getData.getDO440().getGen().getMessage(), false);
        }
    }

    @Override
    public void showCardTransactions(Interface313Response.DO getData) {

        Interface313Response.Gen gen;
        LoadingIndicator.dismiss();
        gen = getData.getGeneralInfo();
        // Status -1 branches on code: 9 shows the message, with the phone when there is one; 11
        // shows an approve dialog with id 11, the value onOkResult tests; another non-zero code
        // opens convert points with the message. Other statuses read the reward points and open
        // convert points with balance, related and maximum convert and index.
        if (gen.getStatus() == -1) {
            if (gen.getCode() == 9) {
                if (gen.getPhone() == null || "".equals(gen.getPhone())) {
                    com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(gen.getMessage());
                } else {
                    com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showMessage(null, gen.getMessage(), gen.getPhone(), 0);
                }
            } else if (gen.getCode() == 11) {
                FailWithApproveDialog.showWithOkButton(getParentFragmentManager(), getTag(), null, gen.getMessage(), null, 11
                        , App.getInstance().getString(R.string.service_and_Support_start_chat_title));
            } else if (getData.getGeneralInfo().getCode() != 0) {
                Bundle bnd = new Bundle();
                bnd.putString("msg", getData.getGeneralInfo().getMessage());
                bnd.putString("phone", getData.getGeneralInfo().getPhone());

                // The index is added only when reward points are present.
                Interface313Response.Points rewardPoints = getData.getRewardPoints();
                if (rewardPoints != null) {
                    bnd.putInt("index", rewardPoints.getIndex());
                }
                Interface313Response.ATxt announcementTxt = getData.getAnnouncementText();
                if (announcementTxt != null) {
                    bnd.putSerializable("Atxt", announcementTxt);
                }
                Interface313Response.PPI promoInfo = getData.getPromoInfo();
                if (promoInfo != null) {
                    bnd.putSerializable("Ppi", promoInfo);
                }
                refreshOnResume = true;
                restoreSelectedCard = true;
                openFragment(DrillDownFragment.ScreenType.CONVERT_POINTS, bnd);
            }
        } else {
            Interface313Response.Points rewardPoints;
            try {
                // Without reward points nothing opens; any exception while building the bundle
                // shows its message as a toast.
                rewardPoints = getData.getRewardPoints();
                if (rewardPoints != null) {
                    int balance = rewardPoints.getBalance();
                    int relatedConvert = rewardPoints.getRelatedConvert();
                    int index = rewardPoints.getIndex();
                    int maxConvert = rewardPoints.getMaxConvert();
                    Bundle bnd = new Bundle();
                    bnd.putInt("balance", balance);
                    bnd.putInt("relConv", relatedConvert);
                    bnd.putInt("maxConvert", maxConvert);
                    bnd.putInt("index", index);
                    Interface313Response.ATxt announcementTxt = getData.getAnnouncementText();
                    if (announcementTxt != null) {
                        bnd.putSerializable("Atxt", announcementTxt);
                    }
                    Interface313Response.PPI promoInfo = getData.getPromoInfo();
                    if (promoInfo != null) {
                        bnd.putSerializable("Ppi", promoInfo);
                    }
                    refreshOnResume = true;
                    restoreSelectedCard = true;
                    openFragment(DrillDownFragment.ScreenType.CONVERT_POINTS, bnd);
                }
            } catch (Exception ex) {
                com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(ex.getMessage());
            }
        }


    }

    public void requestTransactionBlock(int cardIndex, int code) {
        LoadingIndicator.show(getActivity());
        // Marks a block result as pending, then sends the limit change with mode 2 for the card
        // and code.
        awaitingBlockResult = true;
        getPresenter().requestCardLimitChange(cardIndex, 2, code);
    }

    /**
     * The switch position, section, panel index and action are stored before dispatch, because
     * performPendingAction, continueAfterLogin and showTransactionBlockPopup read these fields rather than
     * arguments.
     */
    @Override
    public void onPanelSwitchChanged(boolean checked, int index, int id, int actionCode) {
        isInIsrael = checked;
        panelIndex = index;
        sectionKey = id;
        this.actionCode = actionCode;

        com.raltevo.android.vhbuildertools.Oe.CardPanelAction action = com.raltevo.android.vhbuildertools.Oe.CardPanelAction.fromInt(actionCode);
        performPendingAction(action);
    }

    @Override
    public void onPopupAction() {
        LoadingIndicator.show(getActivity());
        // Reads the data of the panel at sectionKey and panelIndex, using sectionKey as the
        // panelMap key, and sends it with the panel data request.
        String cardNumber = panelMap.get(sectionKey).get(panelIndex).getData();
        getPresenter().requestPanelData(cardNumber);
    }

    public void openSavingsCreate() {
        EventTracker.getInstance().logEvent(getString(R.string.analytics_category_savings_actions),
                getString(R.string.analytics_actions_savings_clicked),
                getString(R.string.analytics_label_savings_open));
        // Logs the savings-open event and the panel click tag, then sends the 528 request through
        // a cache keyed savings_create; onSavingsCreateResponse handles the answer.
        trackPanelClick(getSelectedPanel());
        refreshOnResume = true;
        LoadingIndicator.show(getActivity());
        com.raltevo.android.vhbuildertools.requestcache.FlutterResponseCache cache = new com.raltevo.android.vhbuildertools.requestcache.FlutterResponseCache("savings_create");
        cache.sendRequest(new BaseRequest(), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_528, (s1, a1) -> onSavingsCreateResponse(s1, a1), requestCallback);
    }

    public void requestAbroadPayments(final int cardId) {
        LoadingIndicator.show(getActivity());
        getPresenter().requestAbroadPayments(cardId, false);
    }

    @Override
    public void showCardImage(Interface582Response getData) {
        // refreshOnResume is set before the status check, so even a failed answer marks the screen
        // for reselection.
        refreshOnResume = true;
        LoadingIndicator.dismiss();
        if (getData != null) {
            if (getData.getDO().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                Bundle bnd = new Bundle();
                bnd.putString("source_of_origin", getString(R.string.google_pay_profile_cards));
                bnd.putSerializable("google_cards_screen_type", com.raltevo.android.vhbuildertools.googlepay2.CardScreen.ADD_CARD);
                bnd.putSerializable("google_cards_screen_data", getData.getDO());
                getMainActivity().navigateTo(MainActivity.Screen.GOOGLE_PAY_CARDS, bnd);
            } else {
                ErrorDialogHandler.getInstance().showErrorDialog(getData.getDO().getGen().getErrorMessage(), false);
            }
        }

    }

    @Override
    public void showCardStatusChange(Interface125Response cardStatusChangeResponse) {
        LoadingIndicator.dismiss();
        if (cardStatusChangeResponse.DO.getGen().getStatus() == 0) { //success
            // Status 0 finds the first abroad-payments panel of the selected card, shows the add
            // message when its state is 2 and the remove message otherwise, then flips the state,
            // 1 becoming 2 and anything else 1, and reselects the card. Status -1 reselects and
            // shows the service error.
            List<DO369.DLCPanel> panels = panelMap.get(selectedCard.getIndex());
            if (panels == null) {
                return;
            }
            for (DO369.DLCPanel panel : panels) {
                if (panel.getAction() == com.raltevo.android.vhbuildertools.Oe.CardPanelAction.AbroadPaymentsWithOutInterest.getValue()) {
                    String snackMsg = getString(panel.getState().intValue() == 2 ? R.string.abroad_payments_success_add : R.string.abroad_payments_success_remove);
                    GenericSuccessPopup.show(getParentFragmentManager(), snackMsg, "", null);
                    String analyticsEvent = getString(panel.getState().intValue() == 2 ? R.string.analytics_screen_ecom_approved : R.string.analytics_screen_ecom_cancel);
                    EventTracker.getInstance().trackScreen(analyticsEvent);
                    panel.setState(panel.getState().intValue() == 1 ? 2 : 1);
                    selectCard(selectedCardIndex);//refresh all panels
                    break;
                }
            }
        } else if (cardStatusChangeResponse.DO.getGen().getStatus() == -1) { //fail
            selectCard(selectedCardIndex);
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.serviceError));
        }
    }

    // endregion

    @Override
    public void onAttach(Context context) {
        // The host must implement FragmentHost; otherwise a ClassCastException naming the context
        // is thrown before super.onAttach runs.
        try {
            this.listener = (com.raltevo.android.vhbuildertools.host.FragmentHost) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement Listener");
        }
        super.onAttach(context);

    }
    public void openSavingsActions() {
        EventTracker.getInstance().logEvent(getString(R.string.analytics_category_savings_actions),
                getString(R.string.analytics_action_savings_savings_clicked),
                getString(R.string.analytics_label_savings_edit_saving));
        // Sends the 533 request through a cache keyed savings_actions after the click event;
        // onSavingsActionsResponse handles the answer.
        refreshOnResume = true;
        LoadingIndicator.show(getActivity());
        com.raltevo.android.vhbuildertools.requestcache.FlutterResponseCache cache = new com.raltevo.android.vhbuildertools.requestcache.FlutterResponseCache("savings_actions");
        cache.sendRequest(new BaseRequest(), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_533, (s1, a1) -> onSavingsActionsResponse(s1, a1), requestCallback);
    }

    @Override
    public void showCardInfo(Interface395Response getData) {
        LoadingIndicator.dismiss();
        // Any state except NONE sets the restore flags and goes to openBudgetSettings; NONE with a
        // non-zero status toasts the error, and NONE with status 0 does nothing.
        if (getData.getDO().getScreen().getRegistrationState() != Interface395Response.RegistrationState.NONE) {
            refreshOnResume = true;
            restoreSelectedCard = true;
            Bundle bnd = new Bundle();
            bnd.putSerializable("BUDGET_ARGS", getData.getDO());
            openBudgetSettings(bnd);
        } else if (getData.getDO().getGen().getStatus() != 0) {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getData.getDO().getGen().getErrorMessage());
        }
    }

    @Override
    public void showCardRewardsSummary(Interface484Response cardRewardsSummaryResponse) {
    }
    public void openWelcome(){
        // The provisioner delivers a string that becomes the card id of the welcome request.
        com.raltevo.android.vhbuildertools.googlepay.GooglePayProvisioner.INSTANCE.fetchCardIdsJoined(welcomeSsoParams -> onRequestWelcomeSuccess(welcomeSsoParams));
    }

    @Override
    public void showCardFeeDetails(Interface404Response getData) {
        LoadingIndicator.dismiss();
        // Status 0 opens the card web view with the title and cardAction left by the flow that
        // started the request; other statuses reselect the card, and status -1 also toasts Msg.
        if (getData.DO.getGen().getStatus() == 0) {
            Bundle dsf = new Bundle();
            dsf.putString("TITLE", title);
            dsf.putSerializable("404Response", getData.getDO().getGen());
            dsf.putInt("CARD_WEBVIEW", cardAction.getValue());
            dsf.putString("fragment_tag", getTag());
            refreshOnResume = true;
            openFragment(DrillDownFragment.ScreenType.PROFILE_CARD_INFO_CONTROLLER_WEBVIEW, dsf);
        } else {
            selectCard(selectedCardIndex);
            if (getData.DO.getGen().getStatus() == -1) {
                com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getData.DO.getGen().getMsg());
            }
        }
    }

    @Override
    public void showCardReissue(Interface614Response getData) {
        refreshOnResume = true;
        LoadingIndicator.dismiss();
        Bundle bnd = new Bundle();
        // The response is stored in the session and this screen is added to screenHistory before
        // the travel lobby opens with an empty bundle.
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setInterface614Response(getData.getDO());
        getMainActivity().screenHistory.add(MainActivity.Screen.PROFILE_CARD_INFO_CONTROLLER);
        getMainActivity().navigateTo(MainActivity.Screen.TRAVEL_LOBBY_MAIN, bnd);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the first selection draws from session data without a card
        // mode request.
        cardsLoaded = true;
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs the stored pendingAction. A null action, which fromInt can give for an unknown code,
     * does nothing. When De.a.a().b() is true and c() is false, the settings dialog replaces every
     * action. When y0() is ProfileEventType.PersonalMessages, personal messages open instead. Otherwise the click
     * tag of the selected panel is sent before the action runs.
     */
    @Override
    public void continueAfterLogin() {
        if (pendingAction == null) {
            return;
        }
        // A site-registered user without a card key gets the settings dialog from the splash data
        // instead of any action, after an upsell-appear event.
        if (com.raltevo.android.vhbuildertools.registration.SiteRegistration.getInstance().isRegistered() && !com.raltevo.android.vhbuildertools.session.AppSession.getInstance().hasCardKey()) {
            EventTracker.getInstance().logEvent(getString(R.string.mvp_category_upcell_appear_actions), getString(R.string.mvp_action_upcell_appear_actions), getString(R.string.mvp_label_upcell_appear_actions));
            LoadingIndicator.dismiss();
            GeneralPopupObj siteRegistrationData = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getGCAddCreditCard().b();
            ProfileGenericDialog.show(getParentFragmentManager(), siteRegistrationData, ProfileGenericDialog.DialogType.SETTINGS, dialogListener);
        } else {
            // PersonalMessages opens personal messages instead of the action; performPendingAction
            // resets the level to Non, so this holds only if something sets it in between.
            if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getUserLevel().equals(ProfileEventType.PersonalMessages)) {
                getMainActivity().openPersonalMessages();
            } else {
                DO369.DLCPanel selectedPanel = getSelectedPanel();
                if (selectedPanel != null) {
                    trackPanelClick(selectedPanel);
                }
                switch (pendingAction) {
                    case GiftCardHistory:
                        openCardAction(pendingAction.getValue(), getString(R.string.analytics_label_profile_cards_gift_card_history));
                        break;
                    case CardBalanceApproval:
                        openCardAction(pendingAction.getValue(), getString(R.string.analytics_label_profile_cards_balance_approval));
                        break;
                    case GalGadotVication:
                        openCardAction(pendingAction.getValue(), getString(R.string.analytics_label_profile_cards_gal_gadot_vecation));
                        break;
                    case ChangeAbroadBillingDate:
                        openCardAction(pendingAction.getValue(), getString(R.string.analytics_label_profile_cards_change_abroad_billing_date));
                        break;
                    case RenewDamagedLeumiCardAction:
                        openCardAction(pendingAction.getValue(), "");
                        break;
                    case BillingLayoutRetroSSO:
                        openCardAction(pendingAction.getValue(), "");
                        break;
                    case GenericSSOByLinkFromBillingLayoutInMyCards:
                        openCardAction(pendingAction.getValue(), "");
                        break;
                    case MerchantJoin:
                        openPanelAction();
                        break;
                    case CreditRatingSSO:
                    case MyMaxCardJoin:
                    case MyMaxCardActions:
                    case MyMaxCharge:
                        openCardAction(pendingAction.getValue(), "");
                        break;
                    case HistoryLoadinfGiftCard:
                        EventTracker.getInstance().logEvent(getString(R.string.analytics_gift_card_loading), getString(R.string.analytics_gift_card_actions_loading), getString(R.string.analytics_gift_card_actions_history));
                        openCardAction(pendingAction.getValue(), "");
                        break;
                    case IncreasingCreditLimit:
                    // changeCardOrbit shares this branch; openCardAction sends it by its own code.
                    case changeCardOrbit:
                        openCardAction(pendingAction.getValue(), "");
                        break;
                    case GetSSOLink:
                        openCardAction(pendingAction.getValue(), "");
                        break;
                    case FriendBringsFriend:
                        openCardAction(com.raltevo.android.vhbuildertools.Oe.CardPanelAction.FriendBringsFriend.getValue(), "");
                        break;
                    case ChangeBankAccount:
                        openCardAction(com.raltevo.android.vhbuildertools.Oe.CardPanelAction.ChangeBankAccount.getValue(), getString(R.string.analytics_label_profile_cards_change_account));
                        break;
                    case CashBack:
                        openCardAction(pendingAction.getValue(), getString(R.string.analytics_label_profile_cards_cash_back));
                        break;
                    case TransactionsRepayFrameworkClear:
                        openCardAction(pendingAction.getValue(), getString(R.string.analytics_label_profile_cards_TransactionsRepayFrameworkClear));
                        break;
                    case UpdateUserData:
                        openCardAction(pendingAction.getValue(), getString(R.string.analytics_label_profile_cards_UpdateBeforeTravel));
                        break;
                    case MyAccountAndFrameClear:
                        openCardAction(pendingAction.getValue(), getString(R.string.analytics_label_profile_cards_ChangeDirectInstructionEventData));
                        break;
                    case IsInDebitEventData:
                        openPanelAction();
                        break;
                    case CardActivationBlocked:
                        openActivateBlockedCard();
                        break;
                    case CardTemporaryBlocked:
                        openReturnCard();
                        break;
                    // NavigateToLogIn saves the carousel card and both restore flags before the
                    // deferred navigation to the username and password login.
                    case NavigateToLogIn: {
                        refreshOnResume = true;
                        restoreSelectedCard = true;
                        if (cardSelector != null && cardSelector.getSelectedCard() != null) {
                            pendingCardNumber = cardSelector.getSelectedCard().getNumber();
                        }
                        getMainActivity().navigateToScreenDeferred(MainActivity.Screen.LOGIN_USERNAME_PASSWORD);
                        break;
                    }
                    // The four switch actions map to codes 102, 103, 104 and 105 for
                    // showTransactionBlockPopup.
                    case BlockIsraelInternetAndPhoneTransactions:
                        showTransactionBlockPopup(102);
                        break;
                    case BlockAbroadInternetAndPhoneTransactions:
                        showTransactionBlockPopup(103);
                        break;
                    case BlockTransactionsInForeignBusinesses:
                        showTransactionBlockPopup(104);
                        break;
                    case AbroadPaymentsWithOutInterest:
                        showTransactionBlockPopup(105);
                        break;
                    case RecoverSecretCode:
                        openRecoverPasswordForSelected();
                        break;
                    case ChangeDamagedCard:
                        openChangeDamagedCard();
                        break;
                    case TotalMaxBabk:
                        openCardAction(pendingAction.getValue(), "");
                        break;
                    case ChangeStolenOrLostCard:
                        openChangeStolenCard();
                        break;
                    case ChangeCardSwallowedATM:
                        openChangeSwallowedCard();
                        break;
                    case ActivateCard:
                        activateCard();
                        break;
                    case ConvertFlyPoints:
                        openConvertFlyPoints();
                        break;
                    case ChangeBillingCycles:
                        openChangeBillingDate();
                        break;
                    case EventData:
                        openPanelAction();
                        break;
                    case ChangeDirectInstructionEventData:
                        openCardAction(pendingAction.getValue(), "");
                        break;
                    case FixedDebit:
                        openFixedDebit();
                        break;
                    case TransactionsRepayFrameworkClearNative:
                        EventTracker.getInstance().logEvent(getString(R.string.analytics_screen_my_card), getString(R.string.analytics_action_card_action), getString(R.string.analytics_label_profile_cards_TransactionsRepayFrameworkClear));
                        openTransactionsRepay();
                        break;
                    case LoadGiftCard:
                        EventTracker.getInstance().logEvent(getString(R.string.analytics_screen_my_card), getString(R.string.analytics_action_card_action), getString(R.string.analytics_label_profile_cards_load_gift_card));
                        requestGiftCardLoad();
                        break;
                    case GiftCardApplicableStores:
                        openPanelAction();
                        break;
                    case RoundForBetter:
                        openPanelAction();
                        break;
                    case TapWalletExists:
                        openTapWallet();
                        break;
                    case PopupActivateGiftCard: {
                        LoadingIndicator.dismiss();
                        EventTracker.getInstance().logEvent(getString(R.string.analytics_gift_card_loading), getString(R.string.analytics_gift_card_actions_loading), getString(R.string.analytics_gift_card_actions_activation));
                        // The panel data is the activation card index for the popup; without it
                        // the method returns.
                        String activationCardIndex = getSelectedPanelEventData();
                        if (activationCardIndex == null) {
                            return;
                        }
                        GiftCardGenericPopup.show(getParentFragmentManager(), giftCardPopup, GiftCardGenericPopup.PopupType.ACTIVATION_BEFOR, Integer.parseInt(activationCardIndex), selectedCard.getIndex(), -1, -1, -1, popupListener);
                        break;
                    }
                    case GiftCardsNetworksEventDataUrl:
                        EventTracker.getInstance().logEvent(getString(R.string.analytics_gift_card_loading), getString(R.string.analytics_gift_card_actions_loading), getString(R.string.analytics_gift_card_actions_branches));
                        openPanelAction();
                        break;
                    case LoadingGiftCard: {
                        EventTracker.getInstance().logEvent(getString(R.string.analytics_gift_card_loading), getString(R.string.analytics_gift_card_actions_loading), getString(R.string.analytics_gift_card_actions_loading2));
                        String cardIndex = getSelectedPanelEventData();
                        if (cardIndex == null) {
                            return;
                        }
                        LoadingIndicator.show(getActivity());
                        // loadingType is copied from the panel state in cardViewMap only when that
                        // whole chain is non-null and non-empty; otherwise the previous value is
                        // kept.
                        if (cardViewMap.get(selectedCard.getIndex()) != null && cardViewMap.get(selectedCard.getIndex()).getDLCPanels() != null
                                && cardViewMap.get(selectedCard.getIndex()).getDLCPanels().get(panelIndex) != null
                                && cardViewMap.get(selectedCard.getIndex()).getDLCPanels().get(panelIndex).getState() != null
                                && !"".equals(cardViewMap.get(selectedCard.getIndex()).getDLCPanels().get(cardViewMap.get(selectedCard.getIndex()).getDLCPanels().get(panelIndex).getState()).getState())) {
                            loadingType = cardViewMap.get(selectedCard.getIndex()).getDLCPanels().get(panelIndex).getState();
                        }
                        getPresenter().requestGiftCardLoading(Integer.parseInt(cardIndex), selectedCard.getIndex());
                        break;
                    }
                    // Both P2P actions show the end-of-service popup; onPopupDismissed later
                    // switches on the same pendingAction.
                    case ZoozP2PGetHistory:
                        com.raltevo.android.vhbuildertools.endofservice.EndOfServicePopupFragment.show(getParentFragmentManager(), this, com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface369Response().getDO().getEndOfServiceData());
                        break;
                    case ZoozP2PSend:
                        com.raltevo.android.vhbuildertools.endofservice.EndOfServicePopupFragment.show(getParentFragmentManager(), this, com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface369Response().getDO().getEndOfServiceData());
                        break;
                    case ZoozP2PRequest: {
                        refreshOnResume = true;
                        LoadingIndicator.dismiss();
                        Bundle dsf = new Bundle();
                        openFragment(DrillDownFragment.ScreenType.ASK_FOR_MONEY, dsf);
                        break;
                    }
                    case MyBudgetCheck:
                        LoadingIndicator.show(getActivity());
                        getPresenter().requestBudget();
                        break;
                    case BenefitDetails:
                        openBenefitDetails();
                        break;
                    case MonthlyBilling:
                        openCardAction(pendingAction.getValue(), "");
                        EventTracker.getInstance().logEvent(getString(R.string.analytics_category_profile_card_credit_products), getString(R.string.analytics_action_profile_card_monthly_charge), getString(R.string.analytics_label_profile_card_credit_products_pressed));
                        break;
                    case GooglePay:
                        openPanelAction();
                        break;
                    case GooglePayRegistration:
                        openGooglePayRegistration();
                        break;
                    case EditFixedCharge:
                        // The loader is posted 20 ms ahead while the request is sent right away.
                        new Handler(Looper.getMainLooper()).postDelayed(this::onEditFixedChargeDelayed, 20);
                        getPresenter().requestEditFixedCharge();
                        EventTracker.getInstance().logEvent(getString(R.string.analytics_category_profile_card_credit_products), getString(R.string.analytics_action_profile_card_fixed_charge), getString(R.string.analytics_label_profile_card_credit_products_pressed));
                        break;
                    case LoansFlutter:
                        openLoans();
                        break;
                    case SavingsCreate:
                        openSavingsCreate();
                        break;
                    case SavingsAction:
                        openSavingsActions();
                        break;
                    case MoneyTransferAbroad:
                        openMoneyTransferAbroad();
                        break;
                    case currency_registered:
                        openMoneyTransferHistory();
                        break;
                    case ezCountProduct:
                        openEzCount();
                        break;
                    case ezCountSsoLink:
                        requestCardLimitAction(3);
                        break;
                    // These three, TeachersGiftCardLoad and TransactionsLayout all go to
                    // onMoneyPocketPanelClick, which dispatches on the panel data, not on
                    // pendingAction.
                    case MoneyPocketJoin:
                    case MoneyPocketInfo:
                    case MoneyPocketReactivate:
                        onMoneyPocketPanelClick();
                        break;
                    case moneyPlusSso:
                        LoadingIndicator.dismiss();
                        MoneyPlusSsoPopup.showPopup(getParentFragmentManager(), com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface369Response().getDO().getMoneyPlusData(), this);
                        break;
                    case cryptoSso:
                        onCryptoCarouselClick();
                        break;
                    case CarInsuranceLink:
                        openPanelAction();
                        break;
                    case ApartmentInsuranceLink:
                    case MortageInsuranceLink:
                    case BusinessInsuranceLink:
                        // These three send their own action code as the insurance link request.
                        openInsuranceLink(pendingAction.getValue());
                        break;
                    case openCryptoAccount: {
                        String eventData = panelMap.get(selectedCard.getIndex()).get(panelIndex).getData();
                        getPresenter().requestActionLinkWithData(pendingAction.getValue(), selectedCard.getIndex(), eventData);
                        break;
                    }
                    case TeachersGiftCardLoad:
                        EventTracker.getInstance().logEvent(getString(R.string.analytics_gift_card_loading), getString(R.string.analytics_gift_card_actions_loading), getString(R.string.analytics_gift_card_actions_loading2));
                        onMoneyPocketPanelClick();
                        break;
                    case EcoBillRegistration:
                        openEcoBillRegistration();
                        break;
                    case EcoBillWeb:
                        openEcoBillWeb();
                        break;
                    case TravelLobbyData:
                        openTravelLobby();
                        break;
                    // Each insurance-details case reads its popup from the session card data and
                    // shows it through showGeneralPopup; a missing popup shows nothing.
                    case CarInsuranceDetails:
                        carInsurancePopup = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface369Response().getDO().getCarInsurancePopup();
                        showGeneralPopup(carInsurancePopup);
                        break;
                    case HarelCarInsuranceDetails:
                        carInsurancePopup = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface369Response().getDO().getHarelCarInsurancePopup();
                        showGeneralPopup(carInsurancePopup);
                        break;
                    case AayalonCarInsuranceDetails:
                        carInsurancePopup = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface369Response().getDO().getAyalonCarInsurancePopup();
                        showGeneralPopup(carInsurancePopup);
                        break;
                    case PheonixCarInsuranceDetails:
                        carInsurancePopup = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface369Response().getDO().getPhoenixCarInsurancePopup();
                        showGeneralPopup(carInsurancePopup);
                        break;
                    case ShlomoCarInsuranceDetails:
                        carInsurancePopup = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface369Response().getDO().getShlomoCarInsurancePopup();
                        showGeneralPopup(carInsurancePopup);
                        break;
                    case AigApartmentInsuranceDetails:
                        carInsurancePopup = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface369Response().getDO().getAigApartmentInsurancePopup();
                        showGeneralPopup(carInsurancePopup);
                        break;
                    case AigBusinessInsuranceDetails:
                        carInsurancePopup = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface369Response().getDO().getAigBusinessInsurancePopup();
                        showGeneralPopup(carInsurancePopup);
                        break;
                    case AigMortgageInsuranceDetails:
                        carInsurancePopup = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface369Response().getDO().getAigMortgageInsurancePopup();
                        showGeneralPopup(carInsurancePopup);
                        break;
                    case HarelMortgageInsuranceDetails:
                        carInsurancePopup = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface369Response().getDO().getHarelMortgageInsurancePopup();
                        showGeneralPopup(carInsurancePopup);
                        break;
                    case AyalonMortgageInsuranceDetails:
                        carInsurancePopup = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface369Response().getDO().getAyalonMortgageInsurancePopup();
                        showGeneralPopup(carInsurancePopup);
                        break;
                    case PheonixMortgageInsuranceDetails:
                        carInsurancePopup = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface369Response().getDO().getPhoenixMortgageInsurancePopup();
                        showGeneralPopup(carInsurancePopup);
                        break;
                    case GiftCardUse:
                        openGiftCardUse();
                        break;
                    case MerchantMyBalanceFrom369:
                        openCardAction(pendingAction.getValue(), "");
                        break;
                    case TransactionsLayout:
                        onMoneyPocketPanelClick();
                        break;
                    case MoneyPocketGenericPreScreen:
                        openMoneyPocketSso();
                        break;
                    case UpdateFlightDetails:
                        openUpdateFlightDetails();
                        break;
                    case DigitalCard:
                        openDigitalCard(selectedCard.getIndex());
                        break;
                    case TravelLobbyBackHome:
                        openTravelLobbyHome();
                        break;
                    case MaxCancelFlightInsurance:
                        openCardAction(pendingAction.getValue(), "");
                        break;
                    case CarLeadScreen:
                        openCarLead();
                        break;
                    case Welcome:
                        openWelcome();
                        break;
                    // Unknown actions, and NoAction, do nothing.
                    default:
                        break;
                }
            }
        }

    }

    /**
     * Success checks in order: a retro billing part opens its screen on its own success status or
     * toasts its error; a successful digital card opens the OTP screen; a URL opens in the
     * browser; else the error toast. Failure with a digital card popup shows it with
     * onWelcomeAction as the callback; other failures toast the message.
     */
    @Override
    public void showCardPinStatus(Interface652Response getData) {
        // refreshOnResume is set before any check.
        refreshOnResume = true;
        LoadingIndicator.dismiss();
        if (getData != null && getData.getDO() != null && getData.getDO().getGen() != null) {
            if (getData.getDO().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                if (getData.getDO().getRetroBilling() != null && getData.getDO().getRetroBilling().getGen() != null) {
                    Gen doGen = getData.getDO().getRetroBilling().getGen();
                    if (getData.getDO().getRetroBilling().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                        Bundle bnd = new Bundle();
                        bnd.putSerializable("response 631", getData.getDO().getRetroBilling());
                        getMainActivity().navigateTo(MainActivity.Screen.SPLASH_RETROACTIVE_BILLING, bnd);
                    } else {
                        com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(doGen.getErrorMessage());
                    }
                } else if (getData.getDO().getDigitalCard() != null && getData.getDO().getDigitalCard().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {

                    Bundle otpBnd = new Bundle();
                    otpBnd.putSerializable("DIGITAL_CARD_OTP_SCREEN_DATA", getData.getDO().getDigitalCard().getOtpScreenData());
                    otpBnd.putInt("DIGITAL_CARD_OTP_CARD_INDEX", selectedCard.getIndex());
                    getMainActivity().navigateTo(MainActivity.Screen.DIGITAL_CARD_OTP, otpBnd);

                } else if (getData.getDO().getUrl() != null) {
                    AppUtils.openBrowserUrl(getActivity(), getData.getDO().getUrl());
                } else {
                    com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getData.getDO().getGen().getErrorMessage());
                }
            } else if (getData.getDO().getDigitalCard() != null && getData.getDO().getDigitalCard().getPopup() != null) {
                com.raltevo.android.vhbuildertools.w7.c.oc(getMainActivity().getSupportFragmentManager(), getData.getDO().getDigitalCard().getPopup(), integer -> onWelcomeAction(integer));
            } else {
                com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getData.getDO().getGen().getErrorMessage());
            }
        } else {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.serviceError));
        }

    }

    @Override
    public void showCardSummary(DO318.Gen getData) {
        LoadingIndicator.dismiss();
        Bundle dsf = new Bundle();
        // Opens the P2P main screen without reading the answer.
        openFragment(DrillDownFragment.ScreenType.P2P_MAIN, dsf);
    }

    @Override
    public void showCardHistory(Interface588Response cardHistXResponse) {
        LoadingIndicator.dismiss();
        if (cardHistXResponse != null) {
            if (cardHistXResponse.getDO().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                if (!"".equals(cardHistXResponse.getDO().getUrl())) {

                    AppUtils.openBrowserUrl(getContext(), cardHistXResponse.getDO().getUrl());
                }
            } else {
                ErrorDialogHandler.getInstance().showErrorDialog(cardHistXResponse.getDO().getGen().getErrorMessage(), false);
            }
        }

    }

    @Override
    public void q7(int pendingAction, int limitCode) {
        LoadingIndicator.show(getActivity());
        // Sends the limit change with mode 1 for the first argument and the code, then tracks the
        // submit screen for codes 102 to 104; 105 and other codes track nothing.
        getPresenter().requestCardLimitChange(pendingAction, 1, limitCode);
        switch (limitCode) {
            case 102:
                EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_block_in_israel_submit));
                break;
            case 103:
                EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_block_out_israel_submit));
                break;
            case 104:
                EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_block_biz_out_israel_submit));
                break;
            default:
                break;
        }
    }

    @Override
    public void showCardActivation(Interface616Response getData) {
        LoadingIndicator.dismiss();
        // A non-empty URL opens in the browser; an empty one only dismisses the loader.
        if (!getData.getDO().getUrl().equals("")) {
            AppUtils.openBrowserUrl(getContext(), getData.getDO().getUrl());
        }
    }

    @Override
    public void showCardLock(Interface442Response getData) {
        LoadingIndicator.dismiss();
        // Status 0 opens repayment with the response; otherwise the message and phone number show.
        if (getData.getDO().getGen().getStatus() == 0) {
            openRepayment(getData);
        } else {
            Interface442Response.Gen442 doGen = getData.getDO().getGen();
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showMessage(null, doGen.getMessage(), doGen.getPhoneNumber(), 0);
        }
    }

    @Override
    public ProfileCardInfoPresenter.ProfileCardInfoView getPresenterView() {
        return this;
    }

    @Override
    public void showCardBalance(Interface415Response balanceResponse) {
        LoadingIndicator.dismiss();
        // Success opens fixed charge editing with the selected card index and payload; failure
        // shows the result message.
        if (balanceResponse.getPayload().getResult().getStatus() == ResponseStatus.SUCCESS.getValue()) {
            Bundle dsf = new Bundle();
            dsf.putInt("INDEX", selectedCard.getIndex());
            dsf.putSerializable("INTERFACE415", balanceResponse.getPayload());
            refreshOnResume = true;
            openFragment(DrillDownFragment.ScreenType.FIXED_CHARGE_EDIT, dsf);
        } else {
            ErrorDialogHandler.getInstance().showErrorDialog(balanceResponse.getPayload().getResult().getMessage(), false);
        }
    }

    @Override
    public void showCardSecurity(Interface481Response getData) {
    }

    // region fragment implementations
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Selects the ACTIONS bottom section, removes the fragment of the previously current
        // screen and records this screen as current before inflating.
        BottomNavigationFragment.selectSectionFromHost(com.raltevo.android.vhbuildertools.menu.MenuSection.ACTIONS, false);
        getMainActivity().removeScreenFragment(MainActivity.currentScreen2);
        MainActivity.currentScreen2 = MainActivity.Screen.PROFILE_CARD_INFO_CONTROLLER;
        // Observers on the activity-scoped view model, tied to the view lifecycle: cards go to
        // openRecoverPassword and indexes to requestPasswordInfo.
        com.raltevo.android.vhbuildertools.c8.g cardsViewModel = new ViewModelProvider(requireActivity()).get(com.raltevo.android.vhbuildertools.c8.g.class);
        cardsViewModel.z().observe(getViewLifecycleOwner(), cards -> openRecoverPassword(cards));
        cardsViewModel.A().observe(getViewLifecycleOwner(), index -> requestPasswordInfo(index));

        rootView = inflater.inflate(R.layout.profile_card_info_fragment, container, false);
        // initViews needs the inflated root for every findViewById.
        initViews(rootView);
        return rootView;
    }

    /**
     * Logs the events and click tag only when a panel is selected, then sends the 513 request
     * through a cache keyed flutter_loans_main.
     */
    public void openLoans() {
        DO369.DLCPanel panel = getSelectedPanel();
        if (panel != null) {
            EventTracker.getInstance().logEvent(getString(R.string.analytics_category_profile_card_credit_products), getString(R.string.analytics_action_profile_card_loans), getString(R.string.analytics_label_profile_card_credit_products_pressed));
            trackPanelClick(panel);
        }
        refreshOnResume = true;
        LoadingIndicator.show(getActivity());
        com.raltevo.android.vhbuildertools.requestcache.FlutterResponseCache cache = new com.raltevo.android.vhbuildertools.requestcache.FlutterResponseCache("flutter_loans_main");
        cache.sendRequest(new BaseRequest(), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_513, (s1, a1) -> onLoanResponse(s1, a1), requestCallback);
    }

    public void openMoneyTransferAbroad() {
        refreshOnResume = true;
        LoadingIndicator.show(getActivity());
        // Sends the 541 request through a cache keyed money_transfer_abroad;
        // onMoneyTransferAbroadResponse handles the answer.
        com.raltevo.android.vhbuildertools.requestcache.FlutterResponseCache cache = new com.raltevo.android.vhbuildertools.requestcache.FlutterResponseCache("money_transfer_abroad");
        cache.sendRequest(new BaseRequest(), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_541, (s1, a1) -> onMoneyTransferAbroadResponse(s1, a1), requestCallback);
    }


    // endregion

    @Override
    public void showCardMode(Interface369Response cardScreensResponse, int selectedFragment) {
        // Dismisses the loader unless the interceptor for screen 82 is running. On success the
        // response is stored in the session with -1 and copied into the fields, then the mode
        // picks the view: 0 panels, 1 blocked details, 2 temporary block actions. Failure shows
        // its error in a fail popup.
        if(!isInterceptorRunning()) {
            LoadingIndicator.dismiss();
        }
        if (cardScreensResponse.getDO().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
            // Storing it in the session means a later loadHomeData reads this newer data.
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setInterface369Response(cardScreensResponse, -1);
            if (cardScreensResponse.getDO() != null) {
                if ((cardScreensResponse.getDO().getGen()) != null) {
                    abroadMessage = cardScreensResponse.getDO().getGen().getAbroadMessage();
                }
                topPanel = cardScreensResponse.getDO().getCTopPanel();
                defaultCardId = cardScreensResponse.getDO().getSelectedCard();
                cardViewMap = cardScreensResponse.getDO().getCardViews();
                panelMap = cardScreensResponse.getDO().getPanels();
                asTxtList = cardScreensResponse.getDO().getDLAsTxt();
                giftCardPopup = cardScreensResponse.getDO().getAGiftCard();
            }

            switch (selectedFragment) {
                case 0:
                    showCardPanels(dataContainer, selectedCard);
                    break;
                case 2:
                    showTempBlockActions(selectedCard);
                    break;
                case 1:
                    showBlockedCardDetails(selectedCard);
                    break;
                default:
                    break;
            }
        } else {
            FailPopup.showPopupWithAnalytics(getActivity(), null, cardScreensResponse.getDO().getGen().getErrorMessage(), null, 0);
        }
    }

    public void openEzCount() {
        EventTracker.getInstance().logEvent(getString(R.string.ez_count_category_clicked),
                getString(R.string.ez_count_action_clicked),
                getString(R.string.ez_count_label_clicked));
        refreshOnResume = true;
        LoadingIndicator.show(getActivity());
        // Sends the 546 request through a cache keyed ez_count_product after the click event;
        // onEzCountResponse handles the answer.
        com.raltevo.android.vhbuildertools.requestcache.FlutterResponseCache cache = new com.raltevo.android.vhbuildertools.requestcache.FlutterResponseCache("ez_count_product");
        cache.sendRequest(new BaseRequest(), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_546, (s1, a1) -> onEzCountResponse(s1, a1), requestCallback);
    }

    @Override
    public void onPanelClick(int id, int actionCode, int panelIndex) {
        // Section, action and panel index are stored before dispatch, because the dispatch path
        // reads these fields rather than the arguments.
        sectionKey = id;
        this.actionCode = actionCode;
        this.panelIndex = panelIndex;

        com.raltevo.android.vhbuildertools.Oe.CardPanelAction action = com.raltevo.android.vhbuildertools.Oe.CardPanelAction.fromInt(actionCode);
        performPendingAction(action);
    }

    @Override
    public void onOkResult(int id, int afterActionId) {
        // Only afterActionId 11 acts: an online contact opens an SMS to its number for type 0 or
        // its URL for type 1; offline shows the service-closed toast. Missing contact data also
        // shows that toast.
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface369Response() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface369Response().getDO() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface369Response().getDO().getContactSupport() != null) {
            DO369.SF contactSupport = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface369Response().getDO().getContactSupport();
            if (afterActionId == 11) {
                if (contactSupport.isOnline()) { //if online
                    if (contactSupport.getContactType().intValue() == 0 && contactSupport.getSmsNumber() != null) {
                        // Example: number 123 becomes the URI "smsto:123".
                        openUri(Uri.parse("smsto:" + contactSupport.getSmsNumber()));
                    } else if (contactSupport.getContactType().intValue() == 1 && contactSupport.getUrl() != null) {
                        openUri(Uri.parse(contactSupport.getUrl()));
                    }
                } else {
                    com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.service_and_support_service_friend_close));
                }
            }
        } else {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.service_and_support_service_friend_close));
        }
    }
   @Override
    public void showCardLimitChange(Interface403Response cardLimitChangeResponse) {
        // Dismisses the loader and reselects the card without reading the response.
        LoadingIndicator.dismiss();
        selectCard(selectedCardIndex);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDetach() {
        // Cleared so the host is not held after detaching.
        listener = null;
        super.onDetach();
    }

    public void openMoneyTransferHistory() {
        refreshOnResume = true;
        LoadingIndicator.show(getActivity());
        // Sends the 565 request through a cache keyed money_transfer_history;
        // onMoneyTransferHistoryResponse handles the answer.
        com.raltevo.android.vhbuildertools.requestcache.FlutterResponseCache cache = new com.raltevo.android.vhbuildertools.requestcache.FlutterResponseCache("money_transfer_history");
        cache.sendRequest(new BaseRequest(), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_565, (s1, a1) -> onMoneyTransferHistoryResponse(s1, a1), requestCallback);
    }

    @Override
    public void showCardContact(Interface435Response.DO getData) {
        LoadingIndicator.dismiss();
        Bundle dsf = new Bundle();
        // Opens the billing date change screen for the carousel card with the response's billing
        // panel.
        dsf.putSerializable("CARD305", cardSelector.getSelectedCard());
        dsf.putSerializable("DLPANEL", (Serializable) getData.getBillingPanel());
        refreshOnResume = true;
        openFragment(DrillDownFragment.ScreenType.PROFILE_CHANGE_BILLING_DATE, dsf);
    }

    /**
     * Card flow kinds; showCardFeeDetails sends the value as CARD_WEBVIEW.
     */
    public enum CardAction {
        STOLEN(0),
        ATM_TAKE(1),
        CHANGE_CARD(2),
        RETURN_CARD(3);

        private int _value;

        CardAction(int value) {
            _value = value;
        }

        /**
         * Linear search that returns null for a value with no constant; example: fromInt(7) gives
         * null.
         */
        public static CardAction fromInt(int value) {
            for (CardAction type : CardAction.values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return null;
        }

        public int getValue() {
            return _value;
        }
    }

    /**
     * Section to scroll to, read from the SELECTED_SECTION argument; position is the section's
     * number.
     */
    public enum SelectedSection {

        NONE(-1),
        SETTINGS(1),
        BLOCKED_CARD(2),
        TRAVELING_OVERSEAS(3),
        FRAME(4),
        EASY_COUNT(9);

        int position;

        SelectedSection(int value) {
            this.position = value;
        }

        /**
         * An unknown value gives NONE rather than null, unlike CardAction.fromInt; example:
         * fromInt(5) gives NONE.
         */
        public static SelectedSection fromInt(int value) {
            for (SelectedSection type : SelectedSection.values()) {
                if (type.getPosition() == value) {
                    return type;
                }
            }
            return NONE;
        }

        public int getPosition() {
            return position;
        }
    }
}
