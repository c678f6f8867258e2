/*
 * Shows one of three Google Pay banners on a home-page card and acts on clicks on it. On initView
 * it inflates its layout and asks GooglePayProvisioner for the card list. refreshBanner then
 * counts eligible cards by kind and token state, reads the Google Pay pages from the session's
 * splash response, picks a banner and stores that choice in currentBanner. A banner click runs
 * performPendingAction, which either requests data and opens the cards screen or opens a page URL.
 * A registration event from the view models wired in bindLifecycle sends the card list and a
 * provisioner token to interface 583 once both have arrived.
 */
package com.raltevo.android.vhbuildertools.quickinfo;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.LifecycleOwner;
import com.raltevo.android.vhbuildertools.config.AppConfig;
import com.raltevo.android.vhbuildertools.bindings.HomePageHceBinding;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.googlepay.GooglePayProvisioner;
import com.raltevo.android.vhbuildertools.googlepay.PayCallback;
import com.raltevo.android.vhbuildertools.googlepay2.CardScreen;
import com.raltevo.android.vhbuildertools.cards.BaseCardView;
import com.raltevo.android.vhbuildertools.homepage.HomePageViewModel;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.analytics2.DialogManager;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.storage.SharedPreferencesManager;
import com.raltevo.android.vhbuildertools.home.HomeSectionViewModel;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.types.GooglePayBannerType;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.util.BudgetTextFormatter;
import com.renletix.leumicard.R;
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
 * A BaseCardView whose layout is inflated into itself. Its lifecycle-aware observers are attached
 * only through bindLifecycle, with an owner passed in from outside.
 */
public class GooglePaySectionFragment extends BaseCardView {

    private String className = getClass().getSimpleName();
    private HomePageHceBinding binding;
    private int firstCode = 876;
    private int secondCode = 19921;
    private String hceNfcLabel = "HCE_NFC";

    /**
     * These card flags are set only to true, in countCardTypes, and nothing in this class clears
     * them, so later refreshes can only add to them. The Tokenized flags need a card from the
     * provisioner with an active token. The Card flags count all other eligible cards.
     */
    boolean hasTokenizedKindZero = false;
    boolean hasCardKindZero = false;
    boolean hasDefaultTokenizedKindZero = false;

    boolean hasTokenizedKindOne = false;
    boolean hasCardKindOne = false;
    boolean hasDefaultTokenizedKindOne = false;
    boolean hasCardsLoaded = false;

    /**
     * Decides what performPendingAction does. It starts as NONE, so a click before any banner is
     * chosen only reaches the tag step, which finds no selected page.
     */
    GooglePayBannerType currentBanner = GooglePayBannerType.NONE;
    /**
     * Each holds the last splash page of its type seen by refreshBanner. Each is kept across
     * refreshes, so a value from an earlier refresh stays if a later response lacks that type.
     */
    Interface300Response.GooglePay registrationPay = null;
    Interface300Response.GooglePay defaultCardPay = null;
    Interface300Response.GooglePay cardIssuancePay = null;

    /**
     * Assigned in bindLifecycle. requestCardRegistration uses it without a null check, so
     * bindLifecycle must run before any registration event arrives.
     */
    private HomeSectionViewModel viewModel;
    /**
     * Set only by setHomePageView from the page-changed LiveData, not from the constructor, so
     * every use below checks it for null.
     */
    private HomePageLayout.HomePageListener homePageListener;
    /**
     * State shared by the two provisioner callbacks in subscribeCardSources. An empty token and a
     * null list both mean "not yet arrived".
     */
    String pendingToken = "";
    List<DO305.DLCards> cachedCards = null;

    /**
     * The listener argument goes only to the superclass. The field of the same name is filled
     * later by setHomePageView.
     */
    public GooglePaySectionFragment(Context context, HomePageLayout.HomePageListener homePageListener) {
        super(context, homePageListener);
    }

    /**
     * Tags of type 2 are sent once as show events (setShowEvent), and tags of type 1 are sent as
     * click events (performPendingAction).
     */
    private static boolean isShowTag(DO300.GenericSplashScreenData.Tags tag) {
        return tag.getType() == 2;
    }

    private static boolean isClickTag(DO300.GenericSplashScreenData.Tags tag) {
        return tag.getType() == 1;
    }

    /**
     * The Boolean value is ignored. Each emission starts subscribeCardSources again and registers
     * a new pair of provisioner callbacks.
     */
    private void onRegistrationChanged(Boolean registered) {
        subscribeCardSources();
    }

    /**
     * Runs onUpdateData only when the connection-error LiveData emits true.
     */
    private void onUpdateFlagChanged(Boolean hasUpdates) {
        if (hasUpdates) {
            onUpdateData();
        }
    }

    public void onUpdateData() {
        Log.d("UpdateListener", "GooglePaySectionFragment -> onUpdateData");
    }

    @Override
    public void initView(Context context, HomePageLayout.HomePageListener pageListener) {
        // The inflated layout is attached to this view itself because attachToParent is true.
        binding = HomePageHceBinding.inflate(LayoutInflater.from(context), this, true);

        initViews();
        bindClicks();
    }

    private void initViews() {
        // Starts with the close card and the animation hidden, then asks for cards, which leads to
        // refreshBanner choosing a banner.
        toggleEmptyState(false);
        toggleProgress(false);

        subscribeCardUpdates();
    }

    private void bindClicks() {
        // A tap anywhere on the banner acts on it. The icon is the dismiss control, and only
        // setDefaultCardBaner makes it visible.
        binding.getRoot().setOnClickListener(this::onBannerClick);
        binding.icon.setOnClickListener(this::onDismissClick);
    }

    private void onCloseClick(View view) {
        hideBanner();
    }

    private void onBannerClick(View view) {
        // A click acts only when the splash response still has its pages, the same data
        // refreshBanner chose the banner from.
        if (AppSession.getInstance() != null &&
                AppSession.getInstance().getSplashResponse() != null &&
                AppSession.getInstance().getSplashResponse().getResponseData() != null &&
                AppSession.getInstance().getSplashResponse().getResponseData().getPages() != null) {

            performPendingAction();
        }
    }

    /**
     * Logs the tag's own category, action, label and value. sendShowEvent below does exactly the
     * same, and the two differ only in which tag type their callers pick.
     */
    private static void sendClickEvent(DO300.GenericSplashScreenData.Tags tag) {
        EventTracker.getInstance().logEventWithValue(tag.getCategory(), tag.getAction(), tag.getLabel(), tag.getValue());
    }

    private static void sendShowEvent(DO300.GenericSplashScreenData.Tags tag) {
        EventTracker.getInstance().logEventWithValue(tag.getCategory(), tag.getAction(), tag.getLabel(), tag.getValue());
    }

    /**
     * Joins one entry per card with "|" and no separator after the last. Two cards give
     * "TSPTokenID:t1, Last4Digits:1111, IsDefault:true|TSPTokenID:t2, Last4Digits:2222,
     * IsDefault:false", and an empty list gives "".
     */
    private String buildCardsQuery(List<DO305.DLCards> cards) {
        String temp = "";
        for (DO305.DLCards card : cards) {
            if (!"".equals(temp)) {
                temp += "|";
            }
            temp += "TSPTokenID:" + card.getTokenId() + ", Last4Digits:" + card.getLast4Digits() + ", IsDefault:" + card.isDefault();
        }

        return temp;
    }

    /**
     * When fromPushedInfo is false, countCardTypes reads the session's cards instead of bankCards,
     * and none of those cards count as tokenized.
     */
    private void refreshBanner(boolean fromPushedInfo, List<DO305.DLCards> bankCards) {
        countCardTypes(fromPushedInfo, bankCards);
        if (AppSession.getInstance() != null &&
                AppSession.getInstance().getSplashResponse() != null &&
                AppSession.getInstance().getSplashResponse().getResponseData() != null &&
                AppSession.getInstance().getSplashResponse().getResponseData().getPages() != null) {
            // Only the first of REGISTRATION and CARD_ISSUANCE met in the page list sets its flag.
            // Pages [CARD_ISSUANCE, REGISTRATION] give hasCardIssuance only, although both page
            // fields are filled.
            boolean hasCardIssuance = false, hasRegistration = false;
            for (Interface300Response.GooglePay pay : AppSession.getInstance().getSplashResponse().getResponseData().getPages()) {
                // Types other than the three handled cases fall through the switch and are
                // ignored.
                GooglePayBannerType type = GooglePayBannerType.fromInt(pay.getType());
                switch (type) {
                    case REGISTRATION:
                        registrationPay = pay;
                        if (!hasCardIssuance) {
                            hasRegistration = true;
                        }
                        break;
                    case CARD_ISSUANCE:
                        cardIssuancePay = pay;
                        if (!hasRegistration) {
                            hasCardIssuance = true;
                        }
                        break;
                    case DEFAULT_CARD:
                        defaultCardPay = pay;
                        break;
                }
            }

            // With no registration or issuance page, only the default-card banner is tried.
            // Otherwise the type that came first is tried first, and the next one is the fallback.
            if (!hasCardIssuance && !hasRegistration) {
                showDefaultCardBanner();
            }
            else {
                if (hasRegistration) {
                    // showRegistrationBanner returns false when the user already has a tokenized
                    // card or no eligible card, or when there is no registration page. In that
                    // case a card-issuance page from this or an earlier refresh takes its place.
                    if (!showRegistrationBanner()) {
                        if(cardIssuancePay != null){
                            showCardIssuanceBanner();
                        }
                        else {
                            showDefaultCardBanner();
                        }
                    }
                } else if (hasCardIssuance) {
                    if (cardIssuancePay != null) {
                        showCardIssuanceBanner();
                    }
                    else {
                        if (!showRegistrationBanner()) {
                            showDefaultCardBanner();
                        }
                    }
                }
            }
        } else {
            // Without splash pages no banner is chosen, and the listener is told false.
            if (homePageListener != null) {
                homePageListener.setLoading(false);
            }
        }
    }

    /**
     * Show tags are sent at most once per HomeSectionViewModel, however many banners are shown.
     * The sent flag is set before sending, and it is not set while tags is null.
     */
    private void setShowEvent(List<DO300.GenericSplashScreenData.Tags> tags) {
        if (viewModel != null && !viewModel.isShowEventSent()) {
            if (tags != null) {
                viewModel.setShowEventSent(true);

                tags.stream().filter(GooglePaySectionFragment::isShowTag)
                        .findAny()
                        .ifPresent(GooglePaySectionFragment::sendShowEvent);
            }
        }
    }

    private void subscribeCardUpdates() {
        // A null list and an error both fall back to refreshBanner(false, null), which counts the
        // session's stored cards instead.
        GooglePayProvisioner.INSTANCE.syncCardTokens(new PayCallback() {
            @Override
            public void onCardsLoaded(ArrayList<DO305.DLCards> list) {
                if (list != null) {
                    hasCardsLoaded = true;
                    GooglePaySectionFragment.this.setBankUserDev(list);
                    refreshBanner(true, list);
                } else {
                    hasCardsLoaded = false;
                    refreshBanner(false, null);
                }
            }

            @Override
            public void onError(String error) {
                hasCardsLoaded = false;
                refreshBanner(false, null);
            }
        });
    }

    private void setBankUserDev(ArrayList<DO305.DLCards> user) {

    }

    private void setDefaultCardBaner(Interface300Response.GooglePay googlePay) {
        // Because of the && order, shouldShowBanner, which can raise the stored prompt count, runs
        // only for users whose phone is not verified.
        if (!AppSession.getInstance().isPhoneVerified() &&
                shouldShowBanner(googlePay)) {
            // The page text is formatted with its single parameter as a one-element list.
            binding.countText.setText(BudgetTextFormatter.format(googlePay.getText(),
                    Collections.singletonList(googlePay.getTextParam())));
            binding.icon.setVisibility(View.VISIBLE);
            EventTracker.getInstance().logEvent(getString(R.string.analytics_category_google_pay_registration),
                    getString(R.string.analytics_action_google_pay_registration),
                    getString(R.string.analytics_label_google_pay_registration_show));
            if (homePageListener != null) {
                // The listener gets true when the banner is filled and false when it is declined.
                homePageListener.setLoading(true);
            }
        } else {
            if (homePageListener != null) {
                homePageListener.setLoading(false);
            }
        }
    }

    private void setRegistrationBaner(Interface300Response.GooglePay googlePay) {
        Log.d("Google Pay", "out " + AppSession.getInstance().isNotified());
        // The show analytics event is sent once per AppSession. The notified flag is set before
        // logging, so later registration banners skip it.
        if (!AppSession.getInstance().isNotified() ) {
            Log.d(getString(R.string.analytics_category_google_pay_category_baner),"in " + AppSession.getInstance().isNotified());
            AppSession.getInstance().setNotified(true);

            EventTracker.getInstance().logEvent(getString(R.string.analytics_category_google_pay_category_baner),
                    getString(R.string.analytics_category_google_pay_actions_baner),
                    getString(R.string.analytics_category_google_pay_label_show_baner));
        }
        binding.countText.setText(BudgetTextFormatter.format(googlePay.getText(),
                Collections.singletonList(googlePay.getTextParam())));
        // Unlike the default-card banner, this banner hides the dismiss icon, so the user cannot
        // close it.
        binding.icon.setVisibility(View.GONE);
        if (homePageListener != null) {
            homePageListener.setLoading(true);
        }
    }

    /**
     * Fills the card-issuance banner the same way as the registration banner but sends no
     * analytics event of its own.
     */
    private void setcardIssuanceBaner(Interface300Response.GooglePay googlePay) {
        binding.countText.setText(BudgetTextFormatter.format(googlePay.getText(),
                Collections.singletonList(googlePay.getTextParam())));
        binding.icon.setVisibility(View.GONE);
        if (homePageListener != null) {
            homePageListener.setLoading(true);
        }
    }

    public int daysSinceFirstShow() {
        long lastPrompted = 0L;

        // When no first-prompt date is stored, the current time is saved for later calls.
        // lastPrompted stays 0 for this call.
        if (SharedPreferencesManager.getLong2(App.getAppContext(), AppConfig.FIRST_PROMPT_DATE) != -1) {
            lastPrompted = SharedPreferencesManager.getLongOrDefault(App.getAppContext(), AppConfig.FIRST_PROMPT_DATE, -1);
        } else {
            SharedPreferencesManager.putLong(App.getAppContext(), AppConfig.FIRST_PROMPT_DATE, Calendar.getInstance().getTime().getTime());
        }

        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTimeInMillis(lastPrompted);

        // Both instants are formatted to day precision before comparing, so the count is in
        // calendar days. A date stored at 23:50 and read at 00:10 the next day gives 1.
        return (int) daysBetween(new SimpleDateFormat("dd/MM/yyyy", Locale.US), formatDate(toCalendar), formatDate(Calendar.getInstance()));
    }

    /**
     * Returns 0 if either string is null or cannot be parsed. The span is rounded to whole days,
     * so a 23- or 25-hour day across a daylight-saving switch still counts as one.
     */
    public long daysBetween(SimpleDateFormat sdf, String d1, String d2) {
        if (d1 != null && d2 != null) {
            try {
                // d2 is the end and d1 is the start, so the result is negative when d1 is the
                // later day.
                Date end = sdf.parse(d2);
                Date start = sdf.parse(d1);

                long diff = end.getTime() - start.getTime();
                return Math.round(diff / (double) TimeUnit.DAYS.toMillis(1));
            } catch (Exception e) {
                e.printStackTrace();

                return 0L;
            }
        } else {
            return 0L;
        }
    }

    public String formatDate(Calendar calendar) {
        // A new formatter is built on each call and uses the device's default time zone.
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(calendar.getTime());
    }

    private boolean shouldShowBanner(Interface300Response.GooglePay googlePay) {
        // Until the user has dismissed the banner once, it is shown on every refresh and the
        // prompt count is not touched.
        if (!DataSecure.getInstance().getBooleanPref(AppConfig.GPAY_DISMISSED_ONCE)) {
            return true;
        }

        int timesPrompted = DataSecure.getInstance().getIntPref(AppConfig.GPAY_PROMPT_COUNT);

        // The banner comes back only when the days since the first prompt reach the page's
        // interval. With an interval of 7, a gap of 5 days gives false and a gap of 7 goes on to
        // the count check.
        if (googlePay != null && daysSinceFirstShow() - googlePay.getDaysInterval() >= 0) {
            return incrementPromptCount(googlePay, timesPrompted);
        } else {
            return false;
        }
    }

    private boolean incrementPromptCount(Interface300Response.GooglePay pay, int timesPrompted) {
        boolean shouldShow = false;

        if(pay != null) {
            // A count equal to the maximum still passes. With a maximum of 3 and a stored count of
            // 3, the banner shows and 4 is stored, and the next check fails.
            if (pay.getMaxShowCount() >= timesPrompted) {
                // A count of -1 is treated as 0, so 1 is stored.
                if(timesPrompted == -1) {
                    timesPrompted = 0;
                }

                DataSecure.getInstance().putIntPref(AppConfig.GPAY_PROMPT_COUNT, timesPrompted + 1);
                shouldShow = true;
            }
        }

        return shouldShow;
    }

    public void hideBanner() {
        // Puts the view back to its initViews state, with the close card and the animation both
        // hidden.
        toggleEmptyState(false);
        toggleProgress(false);
    }

    private void toggleEmptyState(boolean visible) {
        if (visible) {
            // Showing the close card swaps it in for the root and hooks its subtitle to
            // hideBanner, which swaps them back.
            binding.subtitleText.setOnClickListener(this::onCloseClick);
            binding.card.setVisibility(VISIBLE);
            binding.root.setVisibility(GONE);
        } else {
            binding.card.setVisibility(GONE);
            binding.root.setVisibility(VISIBLE);
        }
    }

    private void toggleProgress(Boolean show) {
        if (show) {
            binding.animation.playAnimation();
            binding.animation.setVisibility(VISIBLE);
        } else {
            binding.animation.cancelAnimation();
            binding.animation.setVisibility(GONE);
        }
    }

    @Override
    public void bindLifecycle(LifecycleOwner lifecycleOwner) {
        // Both view models are scoped to getViewModelOwner, so other views using the same owner
        // share their state, including the once-only show-event flag.
        viewModel = new ViewModelProvider(getViewModelOwner()).get(HomeSectionViewModel.class);
        viewModel.getRegistrationEvent().observe(lifecycleOwner, this::onRegistrationChanged);
        HomePageViewModel homePageViewModel = new ViewModelProvider(getViewModelOwner()).get(HomePageViewModel.class);
        homePageViewModel.getConnectionError().observe(lifecycleOwner, this::onUpdateFlagChanged);
        homePageViewModel.getPageChanged().observe(lifecycleOwner,this::setHomePageView);
    }

    public void setHomePageView(HomePageLayout.HomePageListener listener) {
        homePageListener = listener;
    }

    @Override
    public void onErrorResponse(BaseResponse.CR resultCode, InterfaceId interfaceId) {
        if (homePageListener != null) {
            homePageListener.showDialogError(resultCode, this);
        }
    }

    @Override
    public void performPendingAction() {
        Interface300Response.GooglePay selectedPay = null;
        // A NONE banner does nothing here, and no click tag is sent because selectedPay stays
        // null.
        switch (currentBanner) {
            case DEFAULT_CARD:
                selectedPay = defaultCardPay;
                EventTracker.getInstance().logEvent(getString(R.string.analytics_category_google_pay_registration),
                        getString(R.string.analytics_action_google_pay_registration),
                        getString(R.string.analytics_label_google_pay_registration_pressed));
                // The default-card banner fetches the card list (interface 580). The registration
                // banner asks to add a card (interface 582). Each response opens the cards screen
                // in a different mode.
                requestGooglePayCards();
                break;
            case REGISTRATION:
                selectedPay = registrationPay;

                requestCardAddition();
                EventTracker.getInstance().logEvent(getString(R.string.analytics_category_google_pay_category_baner),
                        getString(R.string.analytics_category_google_pay_actions_baner),
                        getString(R.string.analytics_category_google_pay_label_prassed_baner));
                break;
            case CARD_ISSUANCE:
                // The card-issuance banner opens the card-issuance page's URL, and the
                // registration URL only when no card-issuance page exists.
                if(cardIssuancePay != null){
                    selectedPay = cardIssuancePay;
                    AppUtils.openBrowserUrl(getContext(), cardIssuancePay.getUrl());
                }
                else if(registrationPay != null){
                    selectedPay = registrationPay;
                    AppUtils.openBrowserUrl(getContext(), registrationPay.getUrl());
                }
                break;
        }

        // The click tag sent is one with type 1 from the page whose action ran, and a page without
        // tags sends none.
        if (selectedPay != null && selectedPay.getTags() != null) {
            selectedPay.getTags().stream().filter(GooglePaySectionFragment::isClickTag)
                    .findAny()
                    .ifPresent(GooglePaySectionFragment::sendClickEvent);
        }
    }

    private void onDismissClick(View view) {
        // The whole dismissal, including saving state, runs only after a listener has been set.
        if (homePageListener != null) {
            homePageListener.setLoading(false);
            AppSession.getInstance().setGooglePayBannerClosed(true);
            // From here on shouldShowBanner limits the banner by day interval and prompt count
            // instead of always showing it.
            DataSecure.getInstance().putBooleanPref(AppConfig.GPAY_DISMISSED_ONCE, true);
            // On the first dismissal the first-prompt date is set to now and the count starts at
            // 1. Later dismissals raise the stored count by one.
            if(SharedPreferencesManager.getLong2(App.getAppContext(), AppConfig.FIRST_PROMPT_DATE) == -1){
                SharedPreferencesManager.putLong(App.getAppContext(), AppConfig.FIRST_PROMPT_DATE, Calendar.getInstance().getTime().getTime());
                DataSecure.getInstance().putIntPref(AppConfig.GPAY_PROMPT_COUNT, 1);
            }
            else{
                int promptCount = SharedPreferencesManager.getIntOrDefault(getContext(), AppConfig.GPAY_PROMPT_COUNT, 0);
                DataSecure.getInstance().putIntPref(AppConfig.GPAY_PROMPT_COUNT, promptCount + 1);
            }
            EventTracker.getInstance().logEvent(getString(R.string.analytics_category_google_pay_registration_category),
            getString(R.string.analytics_action_google_pay_x),
            getString(R.string.analytics_label_google_pay_x)
            );
        }
    }

    private void onCardsResponse(Interface580Response response, InterfaceId interfaceId) {
        // The handler belongs to the Looper of the calling thread, and the response is handled 500
        // ms later.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            handleCardsResponse(response);
        },500);
    }

    private void handleCardsResponse(Interface580Response response) {
        // The loading indicator is dismissed in every branch, including the service-error toast
        // branch.
        LoadingIndicator.dismiss();
        if (response != null && response.getData() != null && response.getData().getResult() != null) {
            // On success the cards screen opens in DEFAULT_CARD mode with the response data.
            // Another result code shows the server's message, and missing data shows a generic
            // service-error toast.
            if (response.getData().getResult().getCode() == ResponseStatus.SUCCESS.getValue()) {
                Bundle bundle = new Bundle();
                bundle.putString("source_of_origin",
                        getString(R.string.google_pay_home));

                bundle.putSerializable("google_cards_screen_type",
                        CardScreen.DEFAULT_CARD);

                bundle.putSerializable("google_cards_screen_data",
                        response.getData());

                getMainActivity().navigateTo(MainActivity.Screen.GOOGLE_PAY_CARDS, bundle);
            } else {
                ErrorDialogHandler.getInstance().showErrorDialog(response.getData().getResult().getMessage(), false);
            }
        } else {
            DialogManager.getInstance().showToast(getString(R.string.serviceError));
        }
    }

    private void requestGooglePayCards() {
        // The loading indicator shown here is dismissed only in handleCardsResponse, after the 500
        // ms delay.
        LoadingIndicator.show(getActivity());

        getDataModule().sendRequest(new BaseRequest(),
                InterfaceId.INTERFACE_580,
                Interface580Response.class,
                this::onCardsResponse,
                this);
    }

    private void onAddCardResponse(Interface582Response response, InterfaceId interfaceId) {
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            handleAddCardResponse(response);
        },500);
    }

    /**
     * Mirrors handleCardsResponse, but success opens the cards screen in ADD_CARD mode.
     */
    private void handleAddCardResponse(Interface582Response response) {
        LoadingIndicator.dismiss();
        if (response != null && response.getData() != null && response.getData().getResult() != null) {
            if (response.getData().getResult().getCode() == ResponseStatus.SUCCESS.getValue()) {
                Bundle bundle = new Bundle();
                bundle.putString("source_of_origin",
                        getString(R.string.google_pay_home));

                bundle.putSerializable("google_cards_screen_type",
                        CardScreen.ADD_CARD);

                bundle.putSerializable("google_cards_screen_data",
                        response.getData());

                getMainActivity().navigateTo(MainActivity.Screen.GOOGLE_PAY_CARDS, bundle);
            } else {
                ErrorDialogHandler.getInstance().showErrorDialog(response.getData().getResult().getMessage(), false);
            }
        } else {
            DialogManager.getInstance().showToast(getString(R.string.serviceError));
        }
    }

    private void requestCardAddition() {
        LoadingIndicator.show(getActivity());

        getDataModule().sendRequest(new Interface582Request(),
                InterfaceId.INTERFACE_582,
                Interface582Response.class,
                this::onAddCardResponse,
                this);
    }

    private static void onRegisterResponse(Interface583Response response, InterfaceId interfaceId) {
        Handler handler = new Handler();
        handler.postDelayed(() -> {}, 500);
    }

    private void requestCardRegistration(String token, List<DO305.DLCards> cards) {
        // Both callbacks in subscribeCardSources can reach this method. The view model is asked
        // and then marked before the request goes out, and that check is the only guard against a
        // repeated request here.
        if (viewModel.canRegisterCards()) {
            viewModel.markCardsRegistered();
            String cardsData = buildCardsQuery(cards);

            // The request carries the joined card text from buildCardsQuery together with the
            // provisioner token.
            getDataModule().sendRequest(new Interface583Request(cardsData, token),
                    InterfaceId.INTERFACE_583,
                    Interface583Response.class,
                    GooglePaySectionFragment::onRegisterResponse,
                    this);
        }
    }

    /**
     * Registration needs both a token and a card list. Whichever callback arrives second sends it,
     * using the value the other one stored.
     */
    private void subscribeCardSources() {
        GooglePayProvisioner provisioner = GooglePayProvisioner.INSTANCE;

        provisioner.fetchCardTokens(new PayCallback() {
            @Override
            public void onCardIds(@NotNull String token) {
                // Neither pendingToken nor cachedCards is cleared, so on a later registration
                // event a value from an earlier round already counts as present.
                pendingToken = token;

                // If the other flow already reached onSuccess, fire now
                if (cachedCards != null) {
                    requestCardRegistration(token, cachedCards);
                }
            }
        });

        provisioner.syncCardTokens(new PayCallback() {
            @Override
            public void onCardsLoaded(ArrayList<DO305.DLCards> bankCards) {
                // A null list is stored too, which keeps onCardIds from sending until a real list
                // arrives.
                cachedCards = bankCards;

                // If token is already present, fire now
                if (bankCards != null && !pendingToken.isEmpty()) {
                    requestCardRegistration(pendingToken, bankCards);
                }
            }
        });
    }

    private void countCardTypes(boolean justPushedInfo, List<DO305.DLCards> bankCards) {
        List<DO305.DLCards> cards;
        // Only cards pushed by the provisioner can count as tokenized. Session cards always go to
        // the plain-card branch.
        if (justPushedInfo) {
            cards = bankCards;
        } else {
            cards = AppSession.getInstance().getCards();
        }

        for (DO305.DLCards card : cards) {
            if (card.isGooglePayEligible()) {
                Log.d("GooglePayInvast", "***********************************");
                // A card counts as tokenized only when it has a non-empty token id that is active.
                // Any other eligible card counts as a plain card of its kind, and kinds other than
                // 0 and 1 are ignored.
                if (justPushedInfo && card.getTokenId() != null && !"".equals(card.getTokenId()) && card.isTokenActive()) {
                    if (card.getKind() == 0) {
                        hasTokenizedKindZero = true;
                        if (card.isDefault()) {
                            hasDefaultTokenizedKindZero = true;
                        }
                    } else if (card.getKind() == 1) {
                        hasTokenizedKindOne = true;
                        if (card.isDefault()) {
                            hasDefaultTokenizedKindOne = true;
                        }
                    }
                } else {
                    if (card.getKind() == 0) {
                        hasCardKindZero = true;
                    } else if (card.getKind() == 1) {
                        hasCardKindOne = true;
                    }
                }
            }
        }
    }

    /**
     * Example: one pushed kind-1 card with an active token that is not the default sets
     * hasTokenizedKindOne only, and the first branch picks the default-card banner.
     */
    private void showDefaultCardBanner() {
        if (hasTokenizedKindOne && !hasDefaultTokenizedKindOne) {
            if (defaultCardPay != null) {
                // currentBanner is set before setDefaultCardBaner decides. It stays DEFAULT_CARD
                // even when that method declines to fill the banner.
                currentBanner = GooglePayBannerType.DEFAULT_CARD;
                setShowEvent(defaultCardPay.getTags());
                setDefaultCardBaner(defaultCardPay);
                return;
            }
        }
        // Kind-0 tokens lead to this banner only when no default token exists for kind 0 or kind
        // 1.
        if (hasTokenizedKindZero && !hasDefaultTokenizedKindZero && !hasDefaultTokenizedKindOne) {
            if (defaultCardPay != null) {
                currentBanner = GooglePayBannerType.DEFAULT_CARD;
                setShowEvent(defaultCardPay.getTags());
                setDefaultCardBaner(defaultCardPay);
                return;
            }
        }

        // No matching card, or no default-card page, reports false to the listener.
        if (homePageListener != null) {
            homePageListener.setLoading(false);
        }
    }

    private boolean showRegistrationBanner() {
        // Registration is offered only when no eligible card is tokenized and at least one plain
        // card exists. Kind 1 is checked before kind 0, but both branches end the same way.
        if (!hasTokenizedKindZero && !hasTokenizedKindOne && hasCardKindOne) {
            if (registrationPay != null) {
                currentBanner = GooglePayBannerType.REGISTRATION;
                setShowEvent(registrationPay.getTags());
                setRegistrationBaner(registrationPay);
                return true;
            }
        }

        if (!hasTokenizedKindZero && !hasTokenizedKindOne && hasCardKindZero) {
            if (registrationPay != null) {
                currentBanner = GooglePayBannerType.REGISTRATION;
                setShowEvent(registrationPay.getTags());
                setRegistrationBaner(registrationPay);
                return true;
            }
        }

        return false;
    }

    /**
     * Callers must check that cardIssuancePay is not null first, since its tags are read here
     * without a check.
     */
    private void showCardIssuanceBanner() {
        currentBanner = GooglePayBannerType.CARD_ISSUANCE;
        setShowEvent(cardIssuancePay.getTags());
        setcardIssuanceBaner(cardIssuancePay);
    }
}
