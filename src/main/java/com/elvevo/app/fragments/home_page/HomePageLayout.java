/*
 * Lays out the home page as a vertical stack of section views chosen by panel id, and implements
 * HomeView. showPanels empties the layout and keeps the panels flagged shown. It then adds each
 * one through addPanel, plus a footer, depending on the session's card key and the site
 * registration state. Two banners are each gated by a close time in SharedPreferences, a show
 * count in DataSecure and limits from the splash data in AppSession. These are
 * GooglePaySectionFragment under ids 7 and 105, and TravelLobbyBannerFragment under 114. When both
 * banners are due, the splash panelPriority picks one.
 */
package com.elvevo.app.fragments.home_page;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.raltevo.android.vhbuildertools.overseas.OverseasSectionView;
import com.raltevo.android.vhbuildertools.giftoffer.GiftOfferItemModel;
import com.raltevo.android.vhbuildertools.header.HeaderSectionView;
import com.raltevo.android.vhbuildertools.header.NewHeaderSectionView;
import com.raltevo.android.vhbuildertools.fragments.BaseFragment;
import com.raltevo.android.vhbuildertools.travellobby.TravelLobbyBannerFragment;
import com.raltevo.android.vhbuildertools.cards.CardsStatusView;
import com.raltevo.android.vhbuildertools.savings.SavingsFragment;
import com.raltevo.android.vhbuildertools.insurance3.MyPersonalCubeSectionView;
import com.raltevo.android.vhbuildertools.pinukim.PinukimSectionView;
import com.raltevo.android.vhbuildertools.quickinfo.GooglePaySectionFragment;
import com.raltevo.android.vhbuildertools.debits5.CardActionsView;
import com.raltevo.android.vhbuildertools.bankbalance.BankBalanceView;
import com.raltevo.android.vhbuildertools.cards4.MyInfoPresenter;
import com.raltevo.android.vhbuildertools.gifts.GiftsSectionView;
import com.raltevo.android.vhbuildertools.smartcube.SmartCubeView;
import com.raltevo.android.vhbuildertools.moneyplussection.MoneyPlusSectionFragment;
import com.raltevo.android.vhbuildertools.freelancers.FreelancersCubeFragment;
import com.raltevo.android.vhbuildertools.debits2.DebitsView;
import com.raltevo.android.vhbuildertools.debits.DebitsSectionView;
import com.raltevo.android.vhbuildertools.actions.ProductsSectionView;
import com.raltevo.android.vhbuildertools.creditproducts.CreditProductsSectionView;
import com.raltevo.android.vhbuildertools.points.PointsSectionFragment;
import com.raltevo.android.vhbuildertools.insurance.InsuranceSectionView;
import com.raltevo.android.vhbuildertools.googlepay.GooglePayManager;
import com.raltevo.android.vhbuildertools.dialogs.DialogListener;
import com.raltevo.android.vhbuildertools.promo.PromoWaveModel;
import com.raltevo.android.vhbuildertools.homepage2.BudgetWaveViewModel;
import com.raltevo.android.vhbuildertools.homepage2.HomeView;
import com.raltevo.android.vhbuildertools.registration.SiteRegistration;
import com.raltevo.android.vhbuildertools.config.AppConfig;
import com.raltevo.android.vhbuildertools.storage.SharedPreferencesManager;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface300Response;
import com.elvevo.app.utils.DataSecure;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class HomePageLayout extends LinearLayout implements HomeView {
    /**
     * Handed to the constructor of every section view that addPanel creates.
     */
    private HomePageListener listener;
    /**
     * Holds the last GooglePaySectionFragment added by addPanel; hideLoading and showError change
     * its visibility. showPanels does not reset it, so after a rebuild without the banner it still
     * refers to the earlier view.
     */
    private GooglePaySectionFragment bannerView;
    private final BudgetWaveViewModel visibilityHelper = new BudgetWaveViewModel();
    /**
     * Starts true and turns false once showPanels has added the panel list. hasContent reports
     * this flag as it is, so it returns true while panels are still unbuilt.
     */
    private boolean needsBuild = true;
    private BaseFragment presenter;
    /**
     * Footer ids are negative, outside the ranges addPanel uses for panels: 0 to 15 here, and
     * literal ids from 100 to 114.
     */
    private final int FOOTER = -2;
    private final int FOOTER_FUB = -3;
    /**
     * Panel ids 0 to 15 as they arrive in the panel list; ids 100 and up are written as literals
     * in addPanel.
     */
    private final int PANEL_TYPE_0 = 0;
    private final int PANEL_TYPE_1 = 1;
    private final int PANEL_TYPE_2 = 2;
    private final int PANEL_TYPE_3 = 3;
    private final int PANEL_TYPE_4 = 4;
    private final int PANEL_TYPE_5 = 5;
    private final int PANEL_TYPE_6 = 6;
    private final int PANEL_TYPE_7 = 7;
    private final int PANEL_TYPE_8 = 8;
    private final int PANEL_TYPE_9 = 9;
    private final int PANEL_TYPE_10 = 10;
    private final int PANEL_TYPE_11 = 11;
    private final int PANEL_TYPE_12 = 12;
    private final int PANEL_TYPE_13 = 13;
    private final int PANEL_TYPE_14 = 14;
    private final int PANEL_TYPE_15 = 15;
    private int counter = 0;

    public HomePageLayout(Context context, HomePageListener listener, BaseFragment presenter) {
        super(context);
        this.presenter = presenter;
        // init only sets the listener and layout flags. No panels are added until showLoading or
        // showPanels runs.
        init(listener);
    }

    private void init(HomePageListener listener) {
        this.listener = listener;
        setOrientation(LinearLayout.VERTICAL);
        // With clipping off, child views may draw outside their own bounds.
        setClipChildren(false);
    }
    /**
     * Appends one view at the end of the layout, so the order of calls sets the on-screen order.
     * An id with no case adds nothing, and ids 2, 3, 109 and 114 add nothing while
     * AppConfig.restrictedMode is set. Each call creates a new view, so the same id twice gives
     * two sections.
     */
    private void addPanel(int id){
        switch (id){
            case FOOTER:
                // Inflated with no parent, so addView gives it this layout's default layout
                // parameters.
                addView(inflate(getContext(), R.layout.home_page_footer, null));
                break;
            case FOOTER_FUB:
                addView(inflate(getContext(), R.layout.home_page_footer_fub, null));
                break;
            case PANEL_TYPE_0:
                addView(new HeaderSectionView(getContext(), listener));
                break;
            case PANEL_TYPE_1:
                addView(new MyInfoPresenter(getContext(), listener));
                break;
            case PANEL_TYPE_2:
                if(!AppConfig.restrictedMode)
                    addView(new PinukimSectionView(getContext(), listener));
                break;
            case PANEL_TYPE_3:
                if(!AppConfig.restrictedMode)
                    addView(new CardActionsView(getContext(), listener));
                break;
            case PANEL_TYPE_4:
                addView(new CardsStatusView(getContext(), listener));
                break;
            case PANEL_TYPE_5:
                addView(new com.raltevo.android.vhbuildertools.totalpoints.TotalPointsView(getContext(),listener));
                break;
            case PANEL_TYPE_6:
                addView(new com.raltevo.android.vhbuildertools.giftcard3.GiftCardSection(getContext(), listener));
                break;
            case PANEL_TYPE_7:// shows the same banner as panel 105
                // The banner is considered only when GooglePayManager reports enabled or the
                // travel-lobby info is complete, and the splash data holds a non-empty banner list
                // whose first entry is non-null.
                if((GooglePayManager.getInstance().isEnabled() || hasTravelLobbyConfig()) &&
                        (AppSession.getInstance()!=null && AppSession.getInstance().getSplashResponse()!=null && AppSession.getInstance().getSplashResponse().getResponseData()!=null && AppSession.getInstance().getSplashResponse().getResponseData().getGooglePayBanners()!=null && !AppSession.getInstance().getSplashResponse().getResponseData().getGooglePayBanners().isEmpty() && AppSession.getInstance().getSplashResponse().getResponseData().getGooglePayBanners().get(0)!=null)){
                    // If both banners are due, this one is added only when panelPriority is "105".
                    // If only the Google Pay promo is due, it is added whatever the priority. If
                    // only the travel banner is due, or neither, nothing is added.
                    if (shouldShowBanner()) {
                        if (getBannerPriority() == 105) {
                            bannerView = new GooglePaySectionFragment(getContext(), listener);
                            addView(bannerView);
                        }
                    } else if (isGooglePayPromoDue()) {
                        bannerView = new GooglePaySectionFragment(getContext(), listener);
                        addView(bannerView);
                    }
                }
                break;
            case PANEL_TYPE_8:
                // A card with a gift offer gets GiftOfferItemModel in place of GiftsSectionView;
                // each call adds one of the two.
                if (AppSession.getInstance().getAccountDetails().getCardInfo().hasGiftOffer()) {
                    addView(new GiftOfferItemModel(getContext(), listener));
                } else {
                    addView(new GiftsSectionView(getContext(), listener));
                }
                break;
            case PANEL_TYPE_9:
                addView(new MyPersonalCubeSectionView(getContext(), listener));
                break;
            case PANEL_TYPE_10:
                addView(new SavingsFragment(getContext(), listener));
                break;
            case PANEL_TYPE_11:
                addView(new OverseasSectionView(getContext(), listener));
                break;
            case PANEL_TYPE_12:
                addView(new SmartCubeView(getContext(), listener));
                break;
            case PANEL_TYPE_13:
                addView(new MoneyPlusSectionFragment(getContext(), listener));
                break;
            case PANEL_TYPE_14:
                addView(new BankBalanceView(getContext(), listener));
                break;
            case PANEL_TYPE_15:
                addView(new FreelancersCubeFragment(getContext(),listener));
                break;
            case 101:
                addView(new DebitsView(getContext(),listener));
                break;
            case 102:
                addView(new DebitsSectionView(getContext(),listener));
                break;
            case 100:
                addView(new NewHeaderSectionView(getContext(), listener));
                break;
            case 103:
                addView(new ProductsSectionView(getContext(), listener));
                break;
            case 105:
                // Same guard and priority rule as id 7, so a panel list holding both ids adds the
                // banner twice, and bannerView keeps the second.
                if((GooglePayManager.getInstance().isEnabled() || hasTravelLobbyConfig()) &&
                        (AppSession.getInstance()!=null && AppSession.getInstance().getSplashResponse()!=null && AppSession.getInstance().getSplashResponse().getResponseData()!=null && AppSession.getInstance().getSplashResponse().getResponseData().getGooglePayBanners()!=null && !AppSession.getInstance().getSplashResponse().getResponseData().getGooglePayBanners().isEmpty() && AppSession.getInstance().getSplashResponse().getResponseData().getGooglePayBanners().get(0)!=null)){
                    if (shouldShowBanner()) {
                        if (getBannerPriority() == 105) {
                            bannerView = new GooglePaySectionFragment(getContext(), listener);
                            addView(bannerView);
                        }
                    } else if (isGooglePayPromoDue()) {
                        bannerView = new GooglePaySectionFragment(getContext(), listener);
                        addView(bannerView);
                    }
                }
                break;
            case 107:
                addView(new com.raltevo.android.vhbuildertools.selling.SellingCarouselNewSectionFragment(getContext(), listener));
                break;
            case 108:
                addView(new CreditProductsSectionView(getContext(),listener));
                break;
            case 109:
                if(!AppConfig.restrictedMode)
                    addView(new PointsSectionFragment(getContext(),listener));
                break;
            case 112:// same view as panel 6
                addView(new com.raltevo.android.vhbuildertools.giftcard3.GiftCardSection(getContext(),listener));
                break;
            case 113:
                addView(new InsuranceSectionView(getContext(),listener));
                break;
            case 114:
                if(!AppConfig.restrictedMode) {
                    // If both banners are due, the travel banner is added only when panelPriority
                    // is "114"; otherwise it is added when it alone is due. For example, with the
                    // Google Pay promo due, the travel banner not due and priority "114", nothing
                    // is added here, while id 7 or 105 still adds its banner.
                    if(shouldShowBanner()){
                        if (getBannerPriority() == 114){
                            addView(new TravelLobbyBannerFragment(getContext(),listener));
                        }
                    }
                    else{
                    if(isTravelBannerDue()   ){
                        addView(new TravelLobbyBannerFragment(getContext(),listener));

                        }
                    }
                }
                break;

        }
    }

    // both banners are due, so the panel priority decides which one is shown
    private boolean shouldShowBanner() {
        return isGooglePayPromoDue() && isTravelBannerDue();
    }

    private boolean isTravelBannerDue() {
            // A value of -1 from getLong2 counts as never closed, so the banner is due. Otherwise
            // showAnyWay forces it. Failing that, it is due only when more whole days than
            // daysBetweenClose have passed since the close time and the DataSecure show count is
            // below rateInSpan. Without splash data it is not due. Example: closed 3 days ago,
            // daysBetweenClose 2, count 1, rateInSpan 3 gives due. With daysBetweenClose 3 it is
            // not due, because the day test is strict.
            if(SharedPreferencesManager.getLong2(App.getAppContext(), AppConfig.TRAVEL_BANNER_CLOSE_TIME)==-1){
                return true;
            }
            long lastShown=SharedPreferencesManager.getLongOrDefault(App.getAppContext(), AppConfig.TRAVEL_BANNER_CLOSE_TIME,-1);
            if( AppSession.getInstance()!=null && AppSession.getInstance().getSplashResponse()!=null && AppSession.getInstance().getSplashResponse().getResponseData()!=null){
                if(AppSession.getInstance().getSplashResponse().getResponseData().travelLobbyBannerConfig.showAnyWay){
                    return true;
                }
                if(daysSince(lastShown)>AppSession.getInstance().getSplashResponse().getResponseData().travelLobbyBannerConfig.daysBetweenClose){
                    int count=DataSecure.getInstance().getIntPref(AppConfig.TRAVEL_BANNER_SHOW_COUNT);
                    if(count< AppSession.getInstance().getSplashResponse().getResponseData().travelLobbyBannerConfig.rateInSpan){
                        return true;
                    }
                }
            }
        return false;
    }

    private boolean hasTravelLobbyConfig() {
        // Requires the splash travel-lobby info to have both a title and a url, each non-null and
        // not the empty string.
        return AppSession.getInstance().getSplashResponse()!=null
                && AppSession.getInstance().getSplashResponse().getResponseData()!=null
                && AppSession.getInstance().getSplashResponse().getResponseData().getTravelLobbyInfo()!=null
                && AppSession.getInstance().getSplashResponse().getResponseData().getTravelLobbyInfo().getTitle()!=null
                && !"".equals(AppSession.getInstance().getSplashResponse().getResponseData().getTravelLobbyInfo().getTitle())
                && AppSession.getInstance().getSplashResponse().getResponseData().getTravelLobbyInfo().getUrl()!=null
                && !"".equals(AppSession.getInstance().getSplashResponse().getResponseData().getTravelLobbyInfo().getUrl());
    }

    private boolean isGooglePayPromoDue() {
        // Same -1 rule as isTravelBannerDue. Otherwise daysSince the close time must exceed the
        // first banner's getY, and the DataSecure show count must be below its getX. Example:
        // closed 5 days ago, getY 4, count 2, getX 3 gives due; count 3 gives not due.
        if(SharedPreferencesManager.getLong2(App.getAppContext(), AppConfig.GOOGLE_PAY_CLOSE_TIME)==-1){
            return true;
        }
        long lastShown=SharedPreferencesManager.getLongOrDefault(App.getAppContext(), AppConfig.GOOGLE_PAY_CLOSE_TIME,-1);
        return AppSession.getInstance() != null &&
                AppSession.getInstance().getSplashResponse() != null &&
                AppSession.getInstance().getSplashResponse().getResponseData() != null &&
                AppSession.getInstance().getSplashResponse().getResponseData().getGooglePayBanners() != null &&
                AppSession.getInstance().getSplashResponse().getResponseData().getGooglePayBanners().get(0) != null &&
                daysSince(lastShown) > ((Interface300Response.GooglePay)AppSession.getInstance().getSplashResponse().getResponseData().getGooglePayBanners().get(0)).getY() &&
                DataSecure.getInstance().getIntPref(AppConfig.GOOGLE_PAY_SHOW_COUNT) < ((Interface300Response.GooglePay) AppSession.getInstance().getSplashResponse().getResponseData().getGooglePayBanners().get(0)).getX();
    }

    private int getBannerPriority() {
        // panelPriority "105" maps to 105 and "114" to 114; any other string gives -1, and so does
        // missing splash data. With -1 and both banners due, none of ids 7, 105 or 114 adds a
        // banner.
        if (AppSession.getInstance() != null &&
                AppSession.getInstance().getSplashResponse() != null &&
                AppSession.getInstance().getSplashResponse().getResponseData() != null){
            switch (AppSession.getInstance().getSplashResponse().getResponseData().panelPriority){
                case "105":
                    return 105;
                case "114":
                    return 114;
                default:
                    return -1;
            }
        }
        return -1;
    }

    private int daysSince(long time) {
        // Both the stored time and now are reduced to dd/MM/yyyy strings in the default time zone,
        // which drops the time of day. The result therefore counts calendar-day changes: closed at
        // 23:50 yesterday and checked at 00:10 today gives 1.
        Calendar cCal = Calendar.getInstance();
        cCal.setTimeInMillis(time);
        String oldTime = formatDate(cCal);
        Calendar nCal = Calendar.getInstance();
        String currentTime = formatDate(nCal);

        SimpleDateFormat myFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        long days= daysBetween(myFormat,  oldTime, currentTime);
        return (int) days;
    }

    private long daysBetween(SimpleDateFormat myFormat, String d1, String d2) {
        // Returns d2 minus d1 in whole days, so a d1 in the past gives a positive count. Null
        // input or a parse failure gives 0 after printing the stack trace.
        long diff = 0;
        try {
            if(d1==null || d2==null){
                return 0;
            }
            Date date1,  date2;
            date1 = myFormat.parse(d2);
            date2 = myFormat.parse(d1);
            // Rounding to the nearest whole day absorbs a daylight saving hour.
            diff = Math.round((date1.getTime() - date2.getTime()) / (double) TimeUnit.DAYS.toMillis(1));

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return diff;
    }

    private String formatDate(Calendar cal){

        String oldTime;
        // Uses the same dd/MM/yyyy pattern and US locale that daysSince parses with, so each
        // string parses back to its date at midnight.
        SimpleDateFormat myFormat =new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        oldTime = myFormat.format(cal.getTime());
        return oldTime;
    }

    @Override
    public boolean hasContent() {
        return needsBuild;
    }

    @Override
    public void showLoading() {
        // Each call appends another footer_fub layout; these stay until showPanels removes all
        // views.
        addPanel(FOOTER_FUB);
    }

    @Override
    public void showPanels(List<Interface300Response.DLPanels> panels) {
        Log.d("UpdateListener","buildHomePage - createHomepageBuilder");
        // Starts from an empty layout, dropping the loading footers and any earlier panels and
        // banners.
        removeAllViews();
        boolean isUserKnown = AppSession.getInstance().hasCardKey();
        List<Interface300Response.DLPanels> visiblePanels = new ArrayList<>();
        // Only panels whose isShow is true are kept, in list order. A null or empty list keeps
        // none, yet the branches below can still clear needsBuild.
        if (panels != null && !panels.isEmpty())
            for (Interface300Response.DLPanels panel : panels)
                if (panel.isShow())
                    visiblePanels.add(panel);

        // A session with a card key takes this branch; otherwise panels are built only for a
        // registered site user. Anyone else gets an empty layout with needsBuild unchanged.
        if (isUserKnown) {
            // Panels are added, and needsBuild cleared, only when isVisible holds. The footer is
            // added either way, so an invisible build leaves just the footer.
            if(isVisible()) {
                for (Interface300Response.DLPanels panel : visiblePanels) {
                    addPanel(panel.getId());
                }
                needsBuild = false;
            }
            addPanel(FOOTER);
        } else if(SiteRegistration.getInstance().isRegistered()){
            for (Interface300Response.DLPanels panel : visiblePanels) {
                addPanel(panel.getId());
            }
            needsBuild = false;
        }
    }

    @Override
    public void hideLoading() {
        // Shows the last Google Pay banner again after showError hid it; with no banner created,
        // this does nothing.
        if (bannerView != null) {
            bannerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError() {
        // Hides only the banner and leaves the other sections as they are.
        if (bannerView != null) bannerView.setVisibility(View.GONE);
    }
    @Override
    public boolean isVisible() {
        // True when the splash home config's panels config is enabled, or otherwise whenever the
        // session holds account info.
        return (AppSession.getInstance().getSplashResponse() != null && AppSession.getInstance().getSplashResponse().getResponseData() != null && AppSession.getInstance().getSplashResponse().getResponseData().getHomeConfig() != null && AppSession.getInstance().getSplashResponse().getResponseData().getHomeConfig().getPanelsConfig() != null && AppSession.getInstance().getSplashResponse().getResponseData().getHomeConfig().getPanelsConfig().isEnabled()) || AppSession.getInstance().hasAccountInfo();
    }


    /**
     * Callbacks each section view receives through addPanel. The two default methods route into
     * showDialogError and showAlert, so implementers supply only the abstract ones.
     */
    public interface HomePageListener {
        void showDialogError(BaseResponse.CR resultCode, DialogListener dialogListener);

        void openScreen(DrillDownFragment.ScreenType screenType, Bundle story);

        void onSessionExpired();

        void showAlert(DialogListener needPrivacyTermsDialog);

        void openFlow(DrillDownFragment.ScreenType screenType, Bundle story);

        void openActivity(MainActivity.Screen screen,Bundle story);

        void refreshHome();

        void showPromo(PromoWaveModel promoWaveModel);

        void setLoading(boolean is);

        void onNoPanels();

        /** A card's failed response; the card is told through clearListener once it is handled. */
        void showFailure(BaseResponse.CR resultCode, com.raltevo.android.vhbuildertools.listeners.ClearableListener listener);

        /** A section's failed response, shown in the home page's error dialog as showDialogError does. */
        default void onCardResponse(BaseResponse.CR resultCode, DialogListener dialogListener) {
            showDialogError(resultCode, dialogListener);
        }

        /**
         * Shows the login alert for a section that needs a logged-in user; confirming it tells the
         * section through onLoginSuccess.
         */
        default void requestLogin(com.raltevo.android.vhbuildertools.login.LoginListener loginListener) {
            // The method reference compiles only because DialogListener is a functional interface
            // whose single method matches onLoginSuccess's parameters.
            showAlert(loginListener::onLoginSuccess);
        }

    }
}
