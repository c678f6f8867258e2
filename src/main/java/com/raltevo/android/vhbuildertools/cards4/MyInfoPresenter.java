/*
 * Drives a home-page card that shows a horizontal list of card proposals and a summary panel, fed
 * by a DebitsViewModel, and turns taps into requests, screens, browser pages or dialogs. initView
 * inflates the binding and builds the list, and bindLifecycle creates the view model, wires each
 * LiveData to a handler and starts a reload; both must have run before any handler, refresh or
 * performPendingAction is used, since they set the binding, adapter and view model. A tap on a
 * proposal card stores its position, label and action code in static fields shared by all
 * instances and calls requestRestrict, and the restrict response observer then runs
 * performPendingAction. That method turns the stored action into a view model request or a screen,
 * and each request's response observer opens the matching screen, reading the selected card back
 * from the adapter by cardIndex.
 */
package com.raltevo.android.vhbuildertools.cards4;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.raltevo.android.vhbuildertools.analytics2.DialogManager;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.badges.BadgeCounter;
import com.raltevo.android.vhbuildertools.bindings.HomePagePerutBinding;
import com.raltevo.android.vhbuildertools.cards.BaseCardView;
import com.raltevo.android.vhbuildertools.debits3.DebitsViewModel;
import com.raltevo.android.vhbuildertools.homepage.HomePageViewModel;
import com.raltevo.android.vhbuildertools.homepage.Refreshable;
import com.raltevo.android.vhbuildertools.homepage.StartSpacingDecoration;
import androidx.lifecycle.LifecycleOwner;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.popups.FailWithApproveUrlDialog;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.raltevo.android.vhbuildertools.tooltip.TooltipHelper;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.renletix.leumicard.R;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.home_page.HomePageLayout;
import com.elvevo.app.fragments.profile.profile_credit_limit_expand.ProfileCreditLimitExpandFragment;
import com.elvevo.app.fragments.profile.profile_repayments.RepaymentFragment;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface369Response;
import com.elvevo.app.models.response.Interface373Response;
import com.elvevo.app.models.response.Interface382Response;
import com.elvevo.app.models.response.Interface434Response;
import com.elvevo.app.models.response.Interface440Response;
import com.elvevo.app.models.response.Interface442Response;
import com.elvevo.app.models.response.Interface495Response;
import com.elvevo.app.models.response.Interface496Response;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyInfoPresenter extends BaseCardView implements Refreshable {
    /**
     * Static like the other selection fields below, so every instance shares the value; it holds
     * the position of the last selected card, which the screen openers pass to
     * proposalsAdapter.getCard.
     */
    private static int cardIndex = 0;
    /**
     * Action run by performPendingAction; the starting value NoAction falls to the switch's
     * default and does nothing.
     */
    private static ProposalAction action = ProposalAction.NoAction;
    /**
     * Card number passed to verifyAccount and to the digital card screen; both panel click
     * handlers put "-1" back, while onMessage stores one card's number together with singleCard
     * true.
     */
    private static String cardNumber = "-1";
    private static boolean singleCard = false;
    /**
     * Replaced only for PaymentSplit cards. Any other selection leaves the
     * previous value in place.
     */
    private static String actionPayload = "";
    /**
     * Label of the last selected proposal: opened as a URL for OpenUrl and parsed as JSON for
     * GetSSOLink; it is null until the first selection, which parseActionCode turns into -1.
     */
    private static String pendingMessage;
    private HomePagePerutBinding binding;
    /**
     * Replaced whenever the home page view model publishes a new listener, see setHomePageView.
     */
    private HomePageLayout.HomePageListener homePage;
    /**
     * Created in setupList; every screen opener reads the selected card from it by cardIndex.
     */
    private CardAdapter proposalsAdapter;
    /**
     * Null until bindLifecycle runs.
     */
    private DebitsViewModel viewModel;

    public MyInfoPresenter(Context context, HomePageLayout.HomePageListener homePageListener) {
        super(context, homePageListener);
    }

    /**
     * Runs when the OTP response arrives after a ReplaceToContactLess request; the "index" key
     * gets the card's own index, not its list position.
     */
    private void openDamagedCard(Interface369Response interface369Response) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("CARD305", this.proposalsAdapter.getCard(cardIndex).getDlCards());
        bundle.putSerializable("DLASTXT", (Serializable) interface369Response.getDO().getTexts());
        bundle.putInt("index", this.proposalsAdapter.getCard(cardIndex).getDlCards().getIndex());
        this.homePage.openFlow(DrillDownFragment.ScreenType.PROFILE_DAMAGED_CARD, bundle);
    }

    /**
     * Called straight from performPendingAction for UnlockCard with no request; unlike
     * openDamagedCard, the "index" key gets cardIndex, the list position.
     */
    private void returnCardToActivity() {
        // Dismisses the loading indicator before the other screen opens.
        setLoading(Boolean.FALSE);
        Bundle bundle = new Bundle();
        bundle.putSerializable("CARD305", this.proposalsAdapter.getCard(cardIndex).getDlCards());
        bundle.putBoolean("ACTIVATED_CARD", true);
        bundle.putInt("index", cardIndex);
        this.homePage.openActivity(MainActivity.Screen.PROFILE_RETURN_CARD_TO_ACTIVITY, bundle);
    }

    private void showDebtPopUp(Interface496Response.DO.CardDebtPopUp cardDebtPopUp) {
        // Message, link text, link URL and button text all come from the one pop-up object.
        FailWithApproveUrlDialog.showUrlDialogWithLink(getFragmentManager(), getOwnerTag(), null, cardDebtPopUp.getMessage(), cardDebtPopUp.getLink().getText(), cardDebtPopUp.getLink().getUrl(), cardDebtPopUp.getButton().getText(), true);
    }

    private void showProposals(List<CardDetails> list) {
        // Runs for every new item list; the list is made visible only here, after hideContent may
        // have hidden it.
        this.proposalsAdapter.setCards(list);
        if (this.binding.itemsList.getVisibility() != View.VISIBLE) {
            this.binding.itemsList.setVisibility(View.VISIBLE);
        }
    }

    private void hideContent() {
        // INVISIBLE keeps the list's space in the layout while GONE removes the panel; both the
        // spinner and the summary section call this.
        this.binding.itemsList.setVisibility(View.INVISIBLE);
        this.binding.contentLayout.setVisibility(View.GONE);
    }

    private void bindPanel(Interface495Response.DO.Pnl.APnl aPnl) {
        this.binding.setPanel(aPnl);
        this.binding.refreshLayout();
        // Each panel update replaces the listener that setupList attached, so taps then also log
        // the total-charges event; both handlers run the same TransactionList reset.
        this.binding.contentLayout.setOnClickListener(view -> onTotalChargesClick(view));
    }

    /**
     * Static bridge for the anonymous adapter listener: i is the card position, i2 the proposal
     * code and str the label, passed unchanged to applyAction.
     */
    static void dispatchAction(MyInfoPresenter myInfoPresenter, int i, int i2, String str) {
        myInfoPresenter.applyAction(i, i2, str);
    }

    /**
     * These setters write the shared static fields; onMessage calls them as action, single-card
     * flag, card number, and only then runs the action.
     */
    static void setAction(ProposalAction proposalAction) {
        action = proposalAction;
    }

    static void setCardNumber(String str) {
        cardNumber = str;
    }

    static void setSingleCard(boolean z) {
        singleCard = z;
    }

    static void setActionPayload(String str) {
        actionPayload = str;
    }

    /**
     * Codes with no case here, such as OpenUrl or TransactionList, and unknown codes, which
     * fromInt maps to NoAction, all give an empty label.
     */
    private String proposalLabel(int i) {
        switch (ProposalAction.fromInt(i)) {
            case PaymentSplit:
                return getString(R.string.analytics_label_my_info_proposal_payment_split);
            case ClearFrame:
                return getString(R.string.analytics_label_my_info_proposal_repayment_transaction);
            case UnlockCard:
                return getString(R.string.analytics_label_my_info_proposal_return_card_for_activity);
            case LimitIncrease:
                return getString(R.string.analytics_label_my_info_proposal_increasing_frame);
            case RecoverPinCode:
                return getString(R.string.analytics_label_my_info_proposal_recover_pin_code);
            case ReplaceToContactLess:
                return getString(R.string.analytics_label_my_info_proposal_contact_less);
            default:
                return "";
        }
    }

    private void trackProposals(List<CardDetails> list) {
        // Runs each time the view model publishes card items; an empty list logs nothing at all.
        if (list.isEmpty()) {
            return;
        }
        // One summary event whose label ends in the list size, so three cards give "<present
        // label> - 3".
        EventTracker.getInstance().logEvent(getString(R.string.analytics_category_my_info), getString(R.string.analytics_action_my_info), String.format("%s - %s", getString(R.string.analytics_label_my_info_present), Integer.valueOf(list.size())));
        for (CardDetails cardDetails : list) {
            // Needs limit text and a limit value of at least 85: a value of 85 logs the event, 84
            // does not.
            if (!TextUtils.isEmpty(cardDetails.getLimitText()) && cardDetails.getLimitValue() >= 85) {
                EventTracker.getInstance().logEvent(getString(R.string.analytics_category_my_info), getString(R.string.analytics_action_my_info), getString(R.string.analytics_label_my_info_proposal_exception_frame));
            }
            // This event and the indication event below exclude each other, since one needs
            // hasIndication false and the other true.
            if (cardDetails.getProposalId() != null && !cardDetails.hasIndication()) {
                EventTracker.getInstance().logEvent(getString(R.string.analytics_category_my_info), getString(R.string.analytics_action_my_info_proposal), proposalLabel(cardDetails.getProposalIndex()));
            }
            if (cardDetails.hasIndication()) {
                EventTracker.getInstance().logEvent(getString(R.string.analytics_category_my_info), String.format("%s - %s", getString(R.string.analytics_action_my_info_digital_card), cardDetails.getIndicationMessage()), getString(R.string.analytics_action_my_info_digital_card_present));
            }
            // Only type-2 tags count here; findAny stops at the first match found, so at most one
            // tag event is logged per card.
            cardDetails.getTags().stream().filter(tag -> isPromotionTag(tag)).findAny().ifPresent(tag -> trackTag(tag));
        }
    }

    private void setDigitalCardMode(Boolean bool) {
        // Called on every selection with true only for the DigitalCard code; the restrict response
        // observer is what later runs performPendingAction.
        this.viewModel.requestRestrict(bool);
    }

    private void openRepayment(Interface442Response interface442Response) {
        // Response to requestDetails, issued for ClearFrame.
        this.homePage.openActivity(MainActivity.Screen.PROFILE_REPAYMENT, RepaymentFragment.createArguments(interface442Response, this.proposalsAdapter.getCard(cardIndex).getDlCards()));
    }

    private void showDigitalCardSection(boolean z) {
        // Driven by the hasError LiveData: true hides the list and panel and shows the summary
        // list with this presenter as its callback; false hides only the summary list and leaves
        // the other views as they are.
        if (z) {
            hideContent();
            this.binding.perutSummary.setCallback(this);
            this.binding.perutSummary.summaryList.setVisibility(View.VISIBLE);
            return;
        }
        this.binding.perutSummary.summaryList.setVisibility(View.GONE);
    }

    private static boolean isPromotionTag(Interface496Response.DO.Proposals.Tag tag) {
        return tag.getType() == 2;
    }

    /* Reads the "action" code from a JSON payload; -1 when missing or unreadable. */
    private int parseActionCode(String str) {
        // For example {"action":5} gives 5; a JSONException is printed and swallowed, so the
        // caller still gets a number.
        int i = -1;
        if (str != null && !str.isEmpty()) {
            try {
                i = new JSONObject(str).getInt("action");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return i;
    }

    private void openCreditLimit(Interface440Response interface440Response) {
        // Response to requestUpdate, issued for LimitIncrease.
        this.homePage.openActivity(MainActivity.Screen.PROFILE_INCREASE_CREDIT, ProfileCreditLimitExpandFragment.createArguments(interface440Response, this.proposalsAdapter.getCard(cardIndex).getDlCards()));
    }

    private DebitsViewModel createViewModel(@NonNull LifecycleOwner lifecycleOwner) {
        // ViewModelProvider returns the same instance for every caller using this owner; observers
        // bound to getViewModelOwner follow that owner's lifecycle, and the rest follow the given
        // lifecycleOwner and are removed when it is destroyed.
        DebitsViewModel debitsViewModel = new ViewModelProvider(getViewModelOwner()).get(DebitsViewModel.class);
        debitsViewModel.getPanel().observe(getViewModelOwner(), panel -> bindPanel(panel));
        debitsViewModel.getAllItems().observe(getViewModelOwner(), list -> showProposals(list));
        debitsViewModel.getHasError().observe(getViewModelOwner(), bool -> showDigitalCardSection((boolean) bool));
        debitsViewModel.getCardDebtPopUp().observe(getViewModelOwner(), popUp -> showDebtPopUp(popUp));
        debitsViewModel.getContentVisible().observe(getViewModelOwner(), bool -> showSpinner(bool));
        // The response chain starts here: verify opens the digital card screen, details, update
        // and OTP open their screens, summary opens the SSO URL, and the restrict response runs
        // the pending action.
        debitsViewModel.getVerifyResponse().observe(lifecycleOwner, response -> openMainDigital(response));
        debitsViewModel.getCardItems().observe(lifecycleOwner, list -> trackProposals(list));
        debitsViewModel.getRestrictResponse().observe(lifecycleOwner, response -> refreshAfterResponse(response));
        debitsViewModel.getDetailsResponse().observe(lifecycleOwner, response -> openRepayment(response));
        debitsViewModel.getUpdateResponse().observe(lifecycleOwner, response -> openCreditLimit(response));
        debitsViewModel.getOtpResponse().observe(lifecycleOwner, response -> openDamagedCard(response));
        debitsViewModel.getSummaryData().observe(lifecycleOwner, data -> showSsoLink(data));
        debitsViewModel.getLoading().observe(lifecycleOwner, bool -> setLoading(bool));
        debitsViewModel.getErrorMessage().observe(lifecycleOwner, str -> showMessage(str));
        debitsViewModel.getGen442Data().observe(lifecycleOwner, gen442 -> showGenericMessage(gen442));
        // Result codes reach the home page's error dialog through onFailure.
        debitsViewModel.getCardResult().observe(getViewModelOwner(), this::onFailure);
        return debitsViewModel;
    }

    private void showSpinner(Boolean bool) {
        // Driven by the contentVisible LiveData: true hides the list and panel and starts the
        // footer loader; false stops and hides the loader and leaves the list and panel as they
        // are.
        if (bool.booleanValue()) {
            hideContent();
            this.binding.perutFooter.loader.playAnimation();
            this.binding.perutFooter.loader.setVisibility(View.VISIBLE);
        } else {
            this.binding.perutFooter.loader.cancelAnimation();
            this.binding.perutFooter.loader.setVisibility(View.GONE);
        }
    }

    private void setupList() {
        // Until a panel arrives the panel stays GONE and a tap on it runs onRefreshClick.
        this.binding.contentLayout.setVisibility(View.GONE);
        this.binding.contentLayout.setOnClickListener(view -> onRefreshClick(view));
        // 0 is LinearLayoutManager.HORIZONTAL and true reverses the layout, so the first item sits
        // at the opposite edge from a normal horizontal list.
        this.binding.itemsList.setLayoutManager(new LinearLayoutManager(getContext(), 0, true));
        // The spacing is 20 dp converted to pixels for the device density.
        this.binding.itemsList.addItemDecoration(new StartSpacingDecoration(AppUtils.dpToPx(20)));
        this.binding.itemsList.setNestedScrollingEnabled(false);
        // Scrolling settles with a card aligned to the start edge.
        new GravitySnapHelper(GravityCompat.START, false, null).attachToRecyclerView(this.binding.itemsList);
        CardAdapter cardAdapter = new CardAdapter(new CardAdapter.CardAdapterListener() {
            // Type-1 tags are tracked when a card is clicked, while trackProposals tracks type-2
            // tags when cards are shown.
            private static boolean isDigitalTag(Interface496Response.DO.Proposals.Tag tag) {
                return tag.getType() == 1;
            }

            private static void trackDigitalTag(Interface496Response.DO.Proposals.Tag tag) {
                EventTracker.getInstance().logEventWithValue(tag.getCategory(), tag.getAction(), tag.getLabel(), tag.getValue());
            }

            @Override
            public void onCardAction(View view, String str, String str2) {
                // Shows str2 as a tooltip on the tapped view and logs str inside the action name.
                TooltipHelper.show(view, str2);
                EventTracker.getInstance().logEvent(MyInfoPresenter.this.getString(R.string.analytics_category_my_info), String.format("%s - %s", MyInfoPresenter.this.getString(R.string.analytics_action_my_info_digital_card), str), MyInfoPresenter.this.getString(R.string.analytics_label_my_info_digital_card_tool_tip_present));
            }

            @Override
            public void onCardSelected(CardDetails cardDetails) {
                // Stored before dispatch because performPendingAction, reached later through the
                // restrict response, parses actionPayload as JSON for PaymentSplit.
                if (cardDetails.getProposalIndex() == ProposalAction.PaymentSplit.getValue()) {
                    MyInfoPresenter.setActionPayload(cardDetails.getCardAlias());
                }
                MyInfoPresenter.dispatchAction(MyInfoPresenter.this, cardDetails.getPosition(), cardDetails.getProposalIndex(), cardDetails.getProposalLabel());
                // Cards with an indication log the click and return, so their type-1 tags are
                // never tracked; the action has been dispatched in both cases.
                if (cardDetails.hasIndication()) {
                    EventTracker.getInstance().logEvent(MyInfoPresenter.this.getString(R.string.analytics_category_my_info), String.format("%s - %s", MyInfoPresenter.this.getString(R.string.analytics_action_my_info_digital_card), cardDetails.getIndicationMessage()), MyInfoPresenter.this.getString(R.string.analytics_label_my_info_digital_card_proposal_click));
                    return;
                }
                cardDetails.getTags().stream().filter(tag -> isDigitalTag(tag)).findAny().ifPresent(tag -> trackDigitalTag(tag));
            }

            @Override
            public void onMessage(String str) {
                // Opens the transaction list for one card: str becomes the card number, and the
                // action runs at once without going through requestRestrict.
                MyInfoPresenter.setAction(ProposalAction.TransactionList);
                MyInfoPresenter.setSingleCard(true);
                MyInfoPresenter.setCardNumber(str);
                MyInfoPresenter.this.performPendingAction();
                EventTracker.getInstance().logEvent(MyInfoPresenter.this.getString(R.string.analytics_category_my_info), MyInfoPresenter.this.getString(R.string.analytics_action_my_info), MyInfoPresenter.this.getString(R.string.analytics_label_my_info_item_clicked));
            }
        });
        this.proposalsAdapter = cardAdapter;
        this.binding.itemsList.setAdapter(cardAdapter);
    }

    private static void trackTag(Interface496Response.DO.Proposals.Tag tag) {
        EventTracker.getInstance().logEventWithValue(tag.getCategory(), tag.getAction(), tag.getLabel(), tag.getValue());
    }

    private void onRefreshClick(View view) {
        // Resets to the all-cards transaction list (singleCard false, card "-1") and runs it at
        // once.
        action = ProposalAction.TransactionList;
        singleCard = false;
        cardNumber = "-1";
        performPendingAction();
    }

    private void onUpdateRequested(Boolean bool) {
        // Only true triggers fetchAll; false is ignored.
        if (bool.booleanValue()) {
            refreshDebits();
        }
    }

    private void onTotalChargesClick(View view) {
        // Same reset as onRefreshClick, plus a total-charges analytics event.
        action = ProposalAction.TransactionList;
        singleCard = false;
        cardNumber = "-1";
        performPendingAction();
        EventTracker.getInstance().logEvent(getString(R.string.analytics_category_my_info), getString(R.string.analytics_action_my_info), getString(R.string.analytics_label_my_info_total_charges));
    }

    private void openMainDigital(Interface382Response interface382Response) {
        // Stores the verify response in the AppSession singleton first, then opens the screen with
        // the single-card flag and card number left by the last click, and finally sets the badge
        // count to 1.
        AppSession.getInstance().setInterface382Response(interface382Response);
        Bundle bundle = new Bundle();
        bundle.putBoolean("mSingleCard", singleCard);
        bundle.putString("mCardNumber", cardNumber);
        this.homePage.openActivity(MainActivity.Screen.PERUT_HIYUVIM_MAIN, bundle);
        new BadgeCounter(getActivity().getApplication()).setCount(1);
    }

    private void setLoading(Boolean bool) {
        // The indicator is shown on the main activity for true and dismissed for false; several
        // screen openers call this with false themselves.
        if (bool.booleanValue()) {
            LoadingIndicator.show(getMainActivity());
        } else {
            LoadingIndicator.dismiss();
        }
    }

    private void showMessage(String str) {
        DialogManager.getInstance().showToast(str);
    }

    private void showGenericMessage(Interface442Response.Gen442 gen442) {
        // Passes the message and phone number with no title.
        DialogManager.getInstance().showMessage(null, gen442.getMessage(), gen442.getPhoneNumber(), 0);
    }

    private void applyAction(int i, int i2, String str) {
        // Records the selection in the shared fields before the restrict request, because its
        // response runs performPendingAction, which reads them; e.g. i2 = 442 gives ClearFrame,
        // requestRestrict(false), then requestDetails(cardIndex), while an unknown code gives
        // NoAction and nothing runs.
        cardIndex = i;
        pendingMessage = str;
        ProposalAction proposalActionFromInt = ProposalAction.fromInt(i2);
        action = proposalActionFromInt;
        setDigitalCardMode(Boolean.valueOf(proposalActionFromInt == ProposalAction.DigitalCard));
    }

    private void refreshAfterResponse(Interface373Response interface373Response) {
        // The response content is unused; its arrival only signals that the pending action can
        // run.
        performPendingAction();
    }

    private void showSsoLink(Interface434Response.DO data) {
        // Response to requestSummary, issued for PaymentSplit and GetSSOLink.
        AppUtils.openBrowserUrl(getContext(), data.getGen().getSsoUrl());
    }

    private void showUrl() {
        setLoading(Boolean.FALSE);
        // For OpenUrl the stored proposal label is the address opened.
        AppUtils.openBrowserUrl(getContext(), pendingMessage);
    }

    private void recoverPassword() {
        // Opens the recover-password flow for the selected card without any request.
        setLoading(Boolean.FALSE);
        Bundle bundle = new Bundle();
        bundle.putSerializable("CARD305", this.proposalsAdapter.getCard(cardIndex).getDlCards());
        this.homePage.openFlow(DrillDownFragment.ScreenType.PROFILE_CARD_RECOVER_PASSWORD, bundle);
    }

    public void refreshDebits() {
        // Called when favourites change; fetchAll is a different view model call from the one
        // refresh uses.
        this.viewModel.fetchAll();
        Log.d("UpdateListener", "DebitsSectionFragment -> onUpdateData");
    }

    @Override
    public void initView(@NonNull Context context, @NonNull HomePageLayout.HomePageListener homePageListener) {
        this.homePage = homePageListener;
        // The inflated layout is attached to this view; setupList uses the binding, so it must
        // come after.
        this.binding = HomePagePerutBinding.inflate(LayoutInflater.from(context), this, true);
        setupList();
    }

    @Override
    public void refresh() {
        this.viewModel.refresh();
    }

    @Override
    public void bindLifecycle(@NonNull LifecycleOwner lifecycleOwner) {
        // Wires the view model before reload so the first results reach the handlers; the
        // HomePageViewModel below comes from the same owner and so is shared by every caller using
        // it.
        this.viewModel = createViewModel(lifecycleOwner);
        this.viewModel.reload();
        HomePageViewModel homePageViewModel = new ViewModelProvider(getViewModelOwner()).get(HomePageViewModel.class);
        homePageViewModel.getFavouritesUpdated().observe(lifecycleOwner, bool -> onUpdateRequested(bool));
        homePageViewModel.getHomePageListener().observe(lifecycleOwner, this::setHomePageView);
    }

    @Override
    public void performPendingAction() {
        // PaymentSplit parses actionPayload and GetSSOLink parses pendingMessage for the action
        // code sent to requestSummary; UnlockCard, RecoverPinCode and OpenUrl act locally without
        // a request, and NoAction, ActivateCard and DigitalCard reach the default and do nothing.
        switch (action) {
            case OpenUrl:
                showUrl();
                break;
            case PaymentSplit:
                this.viewModel.requestSummary(parseActionCode(actionPayload), cardIndex);
                break;
            case GetSSOLink:
                this.viewModel.requestSummary(parseActionCode(pendingMessage), cardIndex);
                break;
            case ClearFrame:
                this.viewModel.requestDetails(cardIndex);
                break;
            case UnlockCard:
                returnCardToActivity();
                break;
            case LimitIncrease:
                this.viewModel.requestUpdate(cardIndex);
                break;
            case RecoverPinCode:
                recoverPassword();
                break;
            case TransactionList:
                this.viewModel.verifyAccount(cardNumber);
                break;
            case ReplaceToContactLess:
                this.viewModel.requestOtp();
                break;
            default:
                break;
        }
    }

    public void setHomePageView(HomePageLayout.HomePageListener homePageListener) {
        // Replaces the listener stored by initView with the one the home page view model
        // publishes.
        this.homePage = homePageListener;
    }

    @Override
    public void onFailure(BaseResponse.CR resultCode) {
        // Passes this presenter along with the result code.
        this.homePage.showDialogError(resultCode, this);
    }
}
