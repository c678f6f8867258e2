/*
 * Decides whether the home page shows a Google Pay banner, which of three kinds it is
 * (registration, card issuance or default card), and what tapping it does. When the view is
 * created, two token requests start: fetchCardTokens supplies the phone number, and syncCardTokens
 * reports the card list. Each card result runs updateCardState, which turns the cards held by
 * AppSession into the has* flags, reads the configured banners, and stores the chosen kind in
 * currentAction before showing it; a tap then reads currentAction in continueAfterLogin. The card
 * summary goes to the server as an INTERFACE_583 request once both the phone number and the card
 * list are present, whichever arrives second. The default-card banner is further limited by a
 * session close flag and by a persisted dismissal flag, first-prompt date and prompt count.
 */
package com.elvevo.app.fragments.home_page.sections.fragments.hce_fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.types.GooglePayBannerType;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.util.BudgetTextFormatter;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.Qf.c;
import com.raltevo.android.vhbuildertools.bindings.HomePageHceBinding;
import com.raltevo.android.vhbuildertools.homepage.HomePageViewModel;
import com.raltevo.android.vhbuildertools.home.HomeSectionViewModel;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.googlepay.GooglePayProvisioner;
import com.raltevo.android.vhbuildertools.googlepay.PayCallback;
import com.elvevo.App;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.home_page.HomePageLayout;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.requests.Interface582Request;
import com.elvevo.app.models.requests.Interface583Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO300;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.Interface300Response;
import com.elvevo.app.models.response.Interface580Response;
import com.elvevo.app.models.response.Interface582Response;
import com.elvevo.app.models.response.Interface583Response;
import com.elvevo.app.utils.DataSecure;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * Home-page section that picks one banner (registration, card issuance or default card) from the
 * list in AppSession.getInstance().getSplashResponse().getResponseData().getGooglePayBanners() and the card flags, and acts on taps on it.
 */
public class GooglePaySectionFragment extends c implements com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache.GenericResponseListener {

    private String logTag = getClass().getSimpleName();
    private HomeSectionViewModel sectionViewModel;
    private int requestCodeValue = 876;
    private HomePageHceBinding layoutBinding;
    private HomePageLayout.HomePageListener fragmentListener;
    private int wrapperCode = 19921;
    private String analyticsSource = "HCE_NFC";
    /**
     * Filled by onCardIds; while it is null or empty, sendCardsToServer defers the upload and sets
     * pendingCardsRequest instead of sending.
     */
    private String phoneNumber = "";

    /**
     * Card flags set by scanCards from AppSession's cards. ZeroType and OneType mean token type 0
     * or 1. Card means an active, linked card with a non-empty TSP token, counted only when the
     * sync reported cards. NotLinked means any other active card of that type. Default means a
     * counted card marked default.
     */
    boolean hasZeroTypeCard = false;
    boolean hasZeroTypeNotLinked = false;
    boolean hasZeroTypeDefault = false;
    boolean hasOneTypeCard = false;
    boolean hasOneTypeNotLinked = false;
    boolean hasOneTypeDefault = false;
    /**
     * True after syncCardTokens returned a non-null list, false after a null list or any error;
     * onCardIds uploads a deferred summary only while it is true.
     */
    boolean cardsLoaded = false;

    /**
     * Set only when a banner is chosen; continueAfterLogin acts on it.
     */
    GooglePayBannerType currentAction = GooglePayBannerType.NONE;

    /**
     * The last banner of each kind found in the session's banner list, assigned in updateCardState
     * and read both when the banner is shown and when it is tapped.
     */
    Interface300Response.GooglePay registrationPay = null;
    Interface300Response.GooglePay defaultCardPay = null;
    Interface300Response.GooglePay cardIssuancePay = null;

    @Override
    public void onPrepare() {
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.GENERIC_MODULE;
    }


    public void logUpdateData() {
        Log.d("UpdateListener", "GooglePaySectionFragment -> onUpdateData");
    }

    /**
     * Also used as the observer of the page-changed value. This class only checks the listener for
     * null: until one is set, no show or hide call touches the view, and the close icon ignores
     * taps.
     */
    public void setFragmentListener(HomePageLayout.HomePageListener listener) {
        this.fragmentListener = listener;
    }

    @Override
    public com.raltevo.android.vhbuildertools.Sf.b.b_2 getPresenterView() {
        return null;
    }


    /**
     * An error without navigation is shown as a response-error dialog; one with navigation is
     * passed, with its status, to the login-navigation handler.
     */
    @Override
    public void handleBaseError(BaseResponse.CR cr) {
        if (!cr.hasNavigation()) {
            com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showResponseError(cr, false);
        } else {
            com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, cr.getStatus());
        }
    }

    /**
     * layoutBinding is set in onCreateView, so initView and the listeners below can use it here;
     * initView starts the card requests before any tap can arrive.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // A tap on the banner text repeats the action that updateCardState chose through
        // currentAction.
        layoutBinding.countText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // only act once the Google Pay configuration is loaded
                if (
                        com.raltevo.android.vhbuildertools.session.AppSession.getInstance() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse() != null &&
                                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getGooglePayBanners() != null
                ) {
                    continueAfterLogin();
                }
            }
        });

        // The close icon is visible only on the default-card banner. A tap hides the section,
        // marks it closed for the session, and persists that it was dismissed at least once, which
        // switches canShowBanner from always showing to the day and count limits.
        layoutBinding.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fragmentListener != null) {
                    setSectionVisible(false);
                    com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setGooglePayBannerClosed(true);
                    DataSecure.getInstance().putBooleanPref(com.raltevo.android.vhbuildertools.config.AppConfig.GPAY_DISMISSED_ONCE, true);
                    // A stored value of -1 is treated as no first-prompt date: the first dismissal
                    // records the current time and resets the prompt count to 0, giving
                    // daysSinceStart its start point.
                    long dismissed = com.raltevo.android.vhbuildertools.storage.SharedPreferencesManager.getLong2(App.getAppContext(), com.raltevo.android.vhbuildertools.config.AppConfig.FIRST_PROMPT_DATE);
                    if (dismissed == -1) {
                        com.raltevo.android.vhbuildertools.storage.SharedPreferencesManager.putLong(App.getAppContext(), com.raltevo.android.vhbuildertools.config.AppConfig.FIRST_PROMPT_DATE, Calendar.getInstance().getTime().getTime());
                        DataSecure.getInstance().putIntPref(com.raltevo.android.vhbuildertools.config.AppConfig.GPAY_PROMPT_COUNT, 0);
                    }
                    EventTracker.getInstance().logEvent(
                            getString(com.renletix.leumicard.R.string.analytics_category_google_pay_registration_category),
                            getString(com.renletix.leumicard.R.string.analytics_action_google_pay_x),
                            getString(com.renletix.leumicard.R.string.analytics_label_google_pay_x));
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The view model is taken from the activity, and the observers use the view lifecycle, so
        // they stop when this view is destroyed.
        HomePageViewModel model = new ViewModelProvider(requireActivity()).get(HomePageViewModel.class);
        model.getConnectionError().observe(getViewLifecycleOwner(), error -> onDataUpdated(error));
        // Each page-changed value becomes the listener that enables showing and hiding the
        // section.
        model.getPageChanged().observe(getViewLifecycleOwner(), this::setFragmentListener);
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * A connection error is only logged; the banner state is not changed.
     */
    private void onDataUpdated(Boolean error) {
        if (error) {
            logUpdateData();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Gives the fragment an empty argument bundle before the base onCreate runs.
        setArguments(new Bundle());
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model is scoped to the main activity, so its initial flag is shared with any
        // other fragment that gets the same class from that activity.
        sectionViewModel = new ViewModelProvider(getMainActivity()).get(HomeSectionViewModel.class);
        layoutBinding = HomePageHceBinding.inflate(inflater, container, false);
        return layoutBinding.getRoot();
    }

    @Override
    public void continueAfterLogin() {
        Interface300Response.GooglePay gpay = null;
        switch (currentAction) {
            case REGISTRATION:
                gpay = registrationPay;
                // Sends the INTERFACE_582 request; onAddCardResponse leads to the add-card screen.
                requestAddCard();
                EventTracker.getInstance().logEvent(getString(com.renletix.leumicard.R.string.analytics_category_google_pay_category_baner),
                        getString(com.renletix.leumicard.R.string.analytics_category_google_pay_actions_baner),
                        getString(com.renletix.leumicard.R.string.analytics_category_google_pay_label_prassed_baner));
                break;

            case DEFAULT_CARD:
                gpay = defaultCardPay;
                EventTracker.getInstance().logEvent(getString(com.renletix.leumicard.R.string.analytics_category_google_pay_registration),
                        getString(com.renletix.leumicard.R.string.analytics_action_google_pay_registration),
                        getString(com.renletix.leumicard.R.string.analytics_label_google_pay_registration_pressed));
                // Sends the INTERFACE_580 request; onCardsResponse leads to the cards screen in
                // default-card mode.
                openGooglePayCards();
                break;

            case CARD_ISSUANCE:
                // The card-issuance action opens the CARD_ISSUANCE entry's URL, the banner shown,
                // and the REGISTRATION URL only when no such entry was configured.
                if (cardIssuancePay != null) {
                    gpay = cardIssuancePay;
                    AppUtils.openBrowserUrl(getContext(), cardIssuancePay.getUrl());
                } else if (registrationPay != null) {
                    gpay = registrationPay;
                    AppUtils.openBrowserUrl(getContext(), registrationPay.getUrl());
                }

                break;


        }

        // After the action, one type-1 tag of the banner used is logged as its tap event; findAny
        // stops at the first match on this sequential stream.
        if (gpay != null && gpay.getTags() != null) {
            gpay.getTags().stream()
                    .filter(GooglePaySectionFragment::isTypeOneTag)
                    .findAny()
                    .ifPresent(
                            GooglePaySectionFragment::trackTypeOneTag);
        }

    }

    /**
     * Type-1 tags belong to a tap on the banner and are logged by continueAfterLogin with their
     * category, action, label and value.
     */
    private static boolean isTypeOneTag(DO300.GenericSplashScreenData.Tags tag) {
        return tag.getType() == 1;
    }

    private static void trackTypeOneTag(DO300.GenericSplashScreenData.Tags tag) {
        EventTracker.getInstance().logEventWithValue(tag.getCategory(), tag.getAction(), tag.getLabel(), tag.getValue());
    }

    /**
     * Type-2 tags belong to the banner's display and are logged by trackTags each time a banner is
     * chosen.
     */
    private static boolean isTypeTwoTag(DO300.GenericSplashScreenData.Tags tag) {
        return tag.getType() == 2;
    }

    private static void trackTypeTwoTag(DO300.GenericSplashScreenData.Tags tag) {
        EventTracker.getInstance().logEventWithValue(tag.getCategory(), tag.getAction(), tag.getLabel(), tag.getValue());
    }

    /**
     * All three server requests in this class go through this presenter, with this fragment passed
     * as the response listener.
     */
    @Override
    public com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache getPresenter() {
        return (com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache) getBasePresenter();
    }

    /**
     * The initial flag is cleared on the first view creation but does not change what follows.
     * Each view creation hides the info card and the progress animation, then starts both token
     * requests.
     */
    private void initView(View view) {
        if (sectionViewModel.getInitial()) {
            sectionViewModel.markInitialDone();
        }

        setInfoVisible(false);
        setProgressVisible(false);
        subscribeToCardUpdates();
        loadCardsList();
    }

    private void subscribeToCardUpdates() {

        // onCardIds stores the phone number and sends a deferred upload if the card list has
        // already arrived. Both failure callbacks treat the state as having no cards, which turns
        // every active card into not linked and can still lead to a registration banner.
        GooglePayProvisioner.INSTANCE.fetchCardTokens(new PayCallback() {
            @Override
            public void onCardIds(@NotNull String phone) {
                phoneNumber = phone;
                if (pendingCardsRequest && cardsLoaded) {
                    sendCardsToServer(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getCards());
                }
            }
            @Override
            public void onAlreadyExists() {
                cardsLoaded = false;
                updateCardState(false);
            }
            @Override
            public void onError(String error) {
                cardsLoaded = false;
                updateCardState(false);
            }
        });
    }

    private void loadCardsList() {
        GooglePayProvisioner.INSTANCE.syncCardTokens(new PayCallback() {
            @Override
            public void onCardsLoaded(ArrayList<DO305.DLCards> cl) {
                // A null list is handled like onError: no upload, and the cards are scanned as not
                // linked.
                if (cl != null) {
                    cardsLoaded = true;
                    onDLCardsLoaded(cl);
                    updateCardState(true);
                    // Sends the list held by AppSession, not cl.
                    sendCardsToServer(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getCards());
                } else {
                    cardsLoaded = false;
                    updateCardState(false);
                }
            }

            @Override
            public void onError(String error) {
                cardsLoaded = false;
                updateCardState(false);
            }
        });
    }

    private void onDLCardsLoaded(ArrayList<DO305.DLCards> cards) {
    }

    /**
     * Joins one entry per card with "|" and no separator before the first. Example: two cards give
     * "TSPTokenID:A, Last4Digits:1111, IsDefault:true|TSPTokenID:B, Last4Digits:2222,
     * IsDefault:false". An empty list gives "".
     */
    private String buildCardsSummary(List<DO305.DLCards> cards) {
        String data = "";

        for (DO305.DLCards card : cards) {
            if (!"".equals(data)) {
                data += "|";
            }
            data += "TSPTokenID:" + card.getTspTokenId() + ", Last4Digits:" + card.getLast4Digits() + ", IsDefault:" + card.isDefault();
        }
        return data;
    }

    /**
     * Rescans the cards, then chooses at most one banner. Whichever of registration or card
     * issuance appears first in the list is tried first. If neither is configured, the
     * default-card banner is tried, and if nothing fits the section is hidden.
     */
    private void updateCardState(boolean hasCards) {

        scanCards(hasCards);
        // Without a banner list in the session there is nothing to show, so the section is hidden
        // before any banner field is assigned.
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance() == null || com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse() == null
                || com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData() == null || com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getGooglePayBanners() == null
        ) {
            if (fragmentListener != null) setSectionVisible(false);
            return;
        }
        // only the first of registration / card issuance found in the list counts
        boolean hasRegistration = false;
        boolean hasCardIssuance = false;
        for (Interface300Response.GooglePay el : com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getGooglePayBanners()) {
            // Values that map to none of the three kinds below match no case and are ignored.
            GooglePayBannerType type = GooglePayBannerType.fromInt(el.getType());
            switch (type) {
                case REGISTRATION:
                    // Each REGISTRATION entry overwrites registrationPay, so a later duplicate
                    // supplies the text, tags and URL used. Which kind is tried first is still
                    // fixed by the earliest entry.
                    registrationPay = el;
                    if (!hasCardIssuance) {
                        hasRegistration = true;
                    }
                    break;

                case CARD_ISSUANCE:
                    cardIssuancePay = el;
                    if (!hasRegistration) {
                        hasCardIssuance = true;
                    }
                    break;

                case DEFAULT_CARD:
                    defaultCardPay = el;
                    break;
            }
        }
        // Example: a list with only a DEFAULT_CARD entry sets neither flag, so only the
        // default-card banner can appear.
        if (!hasRegistration && !hasCardIssuance) {
            showDefaultCardOrHide();
            return;
        }
        // Registration came first. It needs no linked card of either type and at least one
        // not-linked card; otherwise card issuance is shown if configured, and after that the
        // default-card banner or nothing.
        if (hasRegistration) {
            if (!tryRegistrationBanner()) {
                if (cardIssuancePay != null) {
                    showCardIssuanceAction();
                } else {
                    showDefaultCardOrHide();
                }
            }
            return;
        }
        // Card issuance came first, so cardIssuancePay was assigned with the flag and this banner
        // is shown whatever the cards are. Example: the list [CARD_ISSUANCE, REGISTRATION] shows
        // card issuance.
        if (hasCardIssuance) {
            if (cardIssuancePay != null) {
                showCardIssuanceAction();
            } else {
                if (!tryRegistrationBanner()) {
                    showDefaultCardOrHide();
                }
            }
            return;
        }
    }


    /**
     * Inactive cards are skipped, and token types other than 0 and 1 set no flag. With hasCards
     * false, each active card counts as not linked, whatever its token. Example: an active, linked
     * type-1 card with token "T1" that is not default sets hasOneTypeCard but not
     * hasOneTypeDefault.
     */
    private void scanCards(boolean hasCards) {
        for (DO305.DLCards card : com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getCards()) {


            if (card.isActive()) {
                Log.d("GooglePayInvast", "***********************************");

                if (hasCards && card.getTspTokenId() != null && !"".equals(card.getTspTokenId()) && card.isLinked()) {
                    if (card.getTokenType() == 0) {
                        hasZeroTypeCard = true;
                        if (card.isDefault()) {
                            hasZeroTypeDefault = true;
                        }
                    } else if (card.getTokenType() == 1) {
                        hasOneTypeCard = true;
                        if (card.isDefault()) {
                            hasOneTypeDefault = true;
                        }
                    }
                } else {
                    if (card.getTokenType() == 0) {
                        hasZeroTypeNotLinked = true;
                    } else if (card.getTokenType() == 1) {
                        hasOneTypeNotLinked = true;
                    }
                }
            }
        }
    }

    /**
     * The first rule needs a counted type-1 card and no type-1 default. The second needs a counted
     * type-0 card and no default of either type. Example: a type-0 default card plus a type-1
     * non-default card matches the first rule. A match still goes through showDefaultCard, which
     * can hide the section.
     */
    private void showDefaultCardOrHide() {
        if (hasOneTypeCard && !hasOneTypeDefault && defaultCardPay != null) {
            currentAction = GooglePayBannerType.DEFAULT_CARD;
            trackTags(defaultCardPay.getTags());
            showDefaultCard(defaultCardPay);
            return;
        }
        if (hasZeroTypeCard && !hasZeroTypeDefault && !hasOneTypeDefault && defaultCardPay != null) {
            currentAction = GooglePayBannerType.DEFAULT_CARD;
            trackTags(defaultCardPay.getTags());
            showDefaultCard(defaultCardPay);
            return;
        }
        if (fragmentListener != null) setSectionVisible(false);
    }

    /**
     * The two checks differ only in the token type of the not-linked card. Together they need no
     * counted card of either type, at least one not-linked card, and a configured registration
     * banner. The result is true once the banner is chosen.
     */
    private boolean tryRegistrationBanner() {
        if (!hasZeroTypeCard && !hasOneTypeCard && hasOneTypeNotLinked && registrationPay != null) {
            currentAction = GooglePayBannerType.REGISTRATION;
            trackTags(registrationPay.getTags());
            showRegistrationBanner(registrationPay);
            return true;
        }
        if (!hasZeroTypeCard && !hasOneTypeCard && hasZeroTypeNotLinked && registrationPay != null) {
            currentAction = GooglePayBannerType.REGISTRATION;
            trackTags(registrationPay.getTags());
            showRegistrationBanner(registrationPay);
            return true;
        }
        return false;
    }

    /**
     * Logs one type-2 tag as the display event each time a banner is chosen; a null tag list logs
     * nothing.
     */
    private void trackTags(List<DO300.GenericSplashScreenData.Tags> tags) {
        if (tags != null) {
            tags.stream()
                    .filter(GooglePaySectionFragment::isTypeTwoTag)
                    .findAny()
                    .ifPresent(GooglePaySectionFragment::trackTypeTwoTag);
        }
    }

    /**
     * Callers call this only when cardIssuancePay is non-null, because its tags and text are read
     * here.
     */
    private void showCardIssuanceAction() {
        currentAction = GooglePayBannerType.CARD_ISSUANCE;
        trackTags(cardIssuancePay.getTags());
        showCardBanner(cardIssuancePay);
    }

    /**
     * Formats the text with its single parameter and hides the close icon, so this banner cannot
     * be dismissed.
     */
    private void showCardBanner(Interface300Response.GooglePay gpay) {
        layoutBinding.countText.setText(BudgetTextFormatter.format(gpay.getText(), Collections.singletonList(gpay.getTextParameter())));
        layoutBinding.icon.setVisibility(View.GONE);
        if (fragmentListener != null) setSectionVisible(true);
    }

    /**
     * The display event is logged at most once per session, guarded by AppSession's notified flag;
     * the text and hidden icon are set as for card issuance.
     */
    private void showRegistrationBanner(Interface300Response.GooglePay gpay) {
        Log.d("Google Pay", "out " +String.valueOf(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isNotified()));
        if(!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isNotified()) {
            Log.d(getString(com.renletix.leumicard.R.string.analytics_category_google_pay_category_baner), "in " + String.valueOf(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isNotified()));
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setNotified(true);
            EventTracker.getInstance().logEvent(getString(com.renletix.leumicard.R.string.analytics_category_google_pay_category_baner),
                    getString(com.renletix.leumicard.R.string.analytics_category_google_pay_actions_baner),
                    getString(com.renletix.leumicard.R.string.analytics_category_google_pay_label_show_baner));
        }
        layoutBinding.countText.setText(BudgetTextFormatter.format(gpay.getText(), Collections.singletonList(gpay.getTextParameter())));

        layoutBinding.icon.setVisibility(View.GONE);
        if (fragmentListener != null) setSectionVisible(true);

    }

    /**
     * Once closed in this session, the banner stays hidden without touching the count. Otherwise
     * canShowBanner decides, and it raises the stored prompt count each time it returns true.
     */
    private void showDefaultCard(Interface300Response.GooglePay gpay) {
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isGooglePayBannerClosed()) {
            if (fragmentListener != null) setSectionVisible(false);
            return;
        }
        if (canShowBanner(gpay)) {
            layoutBinding.countText.setText(BudgetTextFormatter.format(gpay.getText(), Collections.singletonList(gpay.getTextParameter())));
            layoutBinding.icon.setVisibility(View.VISIBLE);
            EventTracker.getInstance().logEvent(getString(com.renletix.leumicard.R.string.analytics_category_google_pay_registration),
                    getString(com.renletix.leumicard.R.string.analytics_action_google_pay_registration),
                    getString(com.renletix.leumicard.R.string.analytics_label_google_pay_registration_show));
            if (fragmentListener != null) setSectionVisible(true);
        } else {
            if (fragmentListener != null) setSectionVisible(false);
        }
    }

    /**
     * Before the first dismissal the banner is always shown and nothing is counted. After it, at
     * least minDays must have passed since the first-prompt date, and then the count check
     * decides. Example: minDays 7 and 10 days elapsed give 10 - 7 = 3, which is not negative, so
     * incrementDisplayCount runs.
     */
    private boolean canShowBanner(Interface300Response.GooglePay gpay) {
        if (!DataSecure.getInstance().getBooleanPref(com.raltevo.android.vhbuildertools.config.AppConfig.GPAY_DISMISSED_ONCE)) {
            return true;
        }
        int displayCount = DataSecure.getInstance().getIntPref(com.raltevo.android.vhbuildertools.config.AppConfig.GPAY_PROMPT_COUNT);
        if (gpay != null) {
            if (daysSinceStart() - gpay.getMinDays() >= 0) {
                return incrementDisplayCount(gpay, displayCount);
            }
        }
        return false;
    }

    /**
     * Both dates are formatted as dd/MM/yyyy and parsed back, which drops the time of day, so the
     * result counts calendar days. Example: a start at 23:00 on the 1st and now at 01:00 on the
     * 3rd give 2.
     */
    private int daysSinceStart() {
        long millisFirstRunned = com.raltevo.android.vhbuildertools.storage.SharedPreferencesManager.getLong2(App.getAppContext(), com.raltevo.android.vhbuildertools.config.AppConfig.FIRST_PROMPT_DATE);
        long startRunMillis = 0;
        if (millisFirstRunned != -1) {
            startRunMillis = com.raltevo.android.vhbuildertools.storage.SharedPreferencesManager.getLongOrDefault(App.getAppContext(), com.raltevo.android.vhbuildertools.config.AppConfig.FIRST_PROMPT_DATE, -1);
        } else {
            com.raltevo.android.vhbuildertools.storage.SharedPreferencesManager.putLong(App.getAppContext(), com.raltevo.android.vhbuildertools.config.AppConfig.FIRST_PROMPT_DATE, Calendar.getInstance().getTime().getTime());
        }
        Calendar dateStart = Calendar.getInstance();
        dateStart.setTimeInMillis(startRunMillis);
        Calendar dateNow = Calendar.getInstance();
        // This format and the one in formatDate use the same pattern and locale, so the strings
        // built by formatDate parse back here.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        String start = formatDate(dateStart);
        String end = formatDate(dateNow);
        long days = daysBetween(dateFormat, start, end);
        return (int) days;
    }


    /**
     * A null string or a failed parse gives 0. Example: a start on the 1st and an end on the 5th
     * of the same month give a difference of 4 days' worth of milliseconds, which rounds to 4.
     */
    public long daysBetween(SimpleDateFormat dateFormat, String dateStart, String dateEnd) {
        if (dateStart == null || dateEnd == null) {
            return 0;
        } else {
            try {
                Date sDate = dateFormat.parse(dateStart);
                Date eDate = dateFormat.parse(dateEnd);
                // Rounding to whole days absorbs a 23- or 25-hour day across a daylight-saving switch.
                return Math.round((eDate.getTime() - sDate.getTime()) / (double) TimeUnit.DAYS.toMillis(1));
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
    }

    /**
     * Uses the default time zone for both dates, so start and end are cut to midnight in the same
     * zone.
     */
    public String formatDate(Calendar date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        return dateFormat.format(date.getTime());
    }

    /**
     * Passes while the stored count is at most maxShowCount, then stores the count plus one. A
     * stored -1 becomes 0 first, so it stores 1. Example: with max 3, a count of 2 stores 3 and
     * returns true, 3 stores 4 and returns true, and 4 returns false.
     */
    private boolean incrementDisplayCount(Interface300Response.GooglePay gpay, int currentDisplays) {
        if (gpay != null && gpay.getMaxShowCount() >= currentDisplays) {
            if (currentDisplays == -1) currentDisplays = 0;
            DataSecure.getInstance().putIntPref(com.raltevo.android.vhbuildertools.config.AppConfig.GPAY_PROMPT_COUNT, currentDisplays + 1);
            return true;
        }
        return false;
    }

    /**
     * Shows either the card view or the root view, never both. The subtitle tap handler is
     * attached only when the card is shown, and it switches back through resetCardViews.
     */
    private void setInfoVisible(boolean visible) {
        if (visible) {
            layoutBinding.subtitleText.setOnClickListener(v -> onResetButtonClicked(v));
            layoutBinding.card.setVisibility(View.VISIBLE);
            layoutBinding.root.setVisibility(View.GONE);
        } else {
            layoutBinding.card.setVisibility(View.GONE);
            layoutBinding.root.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Cancels the animation as well as hiding it, so it does not keep running while hidden.
     */
    private void setProgressVisible(Boolean visible) {
        if (visible) {
            layoutBinding.animation.playAnimation();
            layoutBinding.animation.setVisibility(View.VISIBLE);
        } else {
            layoutBinding.animation.cancelAnimation();
            layoutBinding.animation.setVisibility(View.GONE);
        }
    }

    public void resetCardViews() {
        setInfoVisible(false);
        setProgressVisible(false);
    }

    private void onResetButtonClicked(View view) {
        resetCardViews();
    }

    /**
     * Set when an upload was wanted before the phone number arrived; onCardIds sends it once the
     * card list has also loaded.
     */
    private boolean pendingCardsRequest = false;


    /**
     * The summary and phone number go out as an INTERFACE_583 request, with this fragment as the
     * listener for errors.
     */
    private void sendCardsToServer(List<DO305.DLCards> cards) {
        if (phoneNumber == null || "".equals(phoneNumber)) {
            // no phone number yet: send once it arrives
            pendingCardsRequest = true;
            return;
        }
        String str = buildCardsSummary(cards);
        getPresenter().sendRequest(new Interface583Request(str, phoneNumber), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_583, Interface583Response.class, GooglePaySectionFragment::onSyncComplete, this);
    }

    private static void onSyncComplete(Interface583Response resp, com.raltevo.android.vhbuildertools.api.InterfaceId interfaceId) {
        new Handler().postDelayed(
                () -> doNothing(), 500);
    }

    private static void doNothing() {
    }

    /**
     * The loading indicator shown here stays up until navigateToCards dismisses it after the
     * response.
     */
    private void openGooglePayCards() {
        LoadingIndicator.show(getActivity());
        getPresenter().sendRequest(new BaseRequest(), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_580, Interface580Response.class, this::onCardsResponse, this);
    }

    private void onCardsResponse(Interface580Response resp, com.raltevo.android.vhbuildertools.api.InterfaceId interfaceId) {
        // The progress indicator stays up during the 500 ms delay. LoadingIndicator.dismiss() in navigateToCards hides
        // it whether or not the call succeeded.
        new Handler().postDelayed(
                () -> navigateToCards(resp), 500);
    }


    /**
     * Missing data or status shows the generic service-error toast, and a non-success code shows
     * the server's message. Only success opens the cards screen in default-card mode, with the
     * response data in the bundle.
     */
    private void navigateToCards(Interface580Response resp) {
        LoadingIndicator.dismiss();
        if (resp == null || resp.getData() == null || resp.getData().getStatus() == null) {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(com.renletix.leumicard.R.string.serviceError));
            return;
        }
        if (resp.getData().getStatus().getCode() != ResponseStatus.SUCCESS.getValue()) {
            com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(resp.getData().getStatus().getMessage(), false);
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("source_of_origin", getString(com.renletix.leumicard.R.string.google_pay_home));
        bundle.putSerializable("google_cards_screen_type", com.raltevo.android.vhbuildertools.googlepay2.CardScreen.DEFAULT_CARD);
        bundle.putSerializable("google_cards_screen_data", resp.getData());
        getMainActivity().navigateTo(MainActivity.Screen.GOOGLE_PAY_CARDS, bundle);
    }

    /**
     * Same pattern as openGooglePayCards, but with the INTERFACE_582 request; the indicator is
     * dismissed in navigateToAddCard.
     */
    private void requestAddCard() {
        LoadingIndicator.show(getActivity());
        getPresenter().sendRequest(new Interface582Request(), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_582, Interface582Response.class, this::onAddCardResponse, this);
    }

    /**
     * Same 500 ms delay as onCardsResponse; the loading indicator stays up until navigateToAddCard
     * runs.
     */
    private void onAddCardResponse(Interface582Response resp, com.raltevo.android.vhbuildertools.api.InterfaceId interfaceId) {
        new Handler().postDelayed(
                () -> navigateToAddCard(resp), 500);
    }

    /**
     * Opens the same cards screen as navigateToCards, but in add-card mode.
     */
    private void navigateToAddCard(Interface582Response resp) {
        LoadingIndicator.dismiss();
        if (resp == null || resp.getData() == null || resp.getData().getStatus() == null) {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(com.renletix.leumicard.R.string.serviceError));
            return;
        }
        // Any code other than ResponseStatus.SUCCESS stops here with the server's message, so navigation
        // happens only on success.
        if (resp.getData().getStatus().getCode() != ResponseStatus.SUCCESS.getValue()) {
            com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(resp.getData().getStatus().getMessage(), false);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("source_of_origin", getString(com.renletix.leumicard.R.string.google_pay_home));
        bundle.putSerializable("google_cards_screen_type", com.raltevo.android.vhbuildertools.googlepay2.CardScreen.ADD_CARD);
        bundle.putSerializable("google_cards_screen_data", resp.getData());
        getMainActivity().navigateTo(MainActivity.Screen.GOOGLE_PAY_CARDS, bundle);
    }

    /**
     * Creates the fragment with the given bundle as its arguments.
     */
    public static GooglePaySectionFragment newInstance(Bundle bundle) {
        GooglePaySectionFragment fragment = new GooglePaySectionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /** The section shows or hides its own view. */
    private void setSectionVisible(boolean visible) {
        // Before the view exists or after it is destroyed getView is null, so the call does
        // nothing; callers also require a listener.
        if (getView() != null) {
            getView().setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
