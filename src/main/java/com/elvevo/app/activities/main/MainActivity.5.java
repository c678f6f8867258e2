package com.elvevo.app.activities.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import com.raltevo.android.vhbuildertools.Ne.h;
import com.raltevo.android.vhbuildertools.Oe.p;
import com.raltevo.android.vhbuildertools.Yd.m;
import com.raltevo.android.vhbuildertools.callbacks2.b;
import com.raltevo.android.vhbuildertools.popups.s;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.activities.interceptor.InterceptorService;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.home_page.sections.fragments.all_cards_popup.AllCardsPopUp;
import com.elvevo.app.fragments.profile.profile_card_info_controller.ProfileCardInfoControllerFragment;
import com.elvevo.app.fragments.profile.profile_cards_lost_stolen_main.ProfileCardsLostStolenMainFragment;
import com.elvevo.app.fragments.profile.profile_money_transfer_abroad.CurrencyPopup;
import com.elvevo.app.models.app.PushObject;
import com.elvevo.app.models.app.SsoObject;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.GeneralPopupObj;
import com.elvevo.app.models.response.Interface112Response;
import com.elvevo.app.models.response.Interface369Response;
import com.elvevo.app.models.response.Interface373Response;
import com.elvevo.app.models.response.Interface390Response;
import com.elvevo.app.models.response.Interface410Response;
import com.elvevo.app.models.response.Interface451Response;
import com.elvevo.app.models.response.Interface459Response;
import com.elvevo.app.models.response.Interface558Response;
import com.elvevo.app.models.response.Interface561Response;
import com.elvevo.app.models.response.Interface574Response;
import com.elvevo.app.models.response.Interface577Response;
import com.elvevo.app.models.response.Interface596Response;
import com.elvevo.app.models.response.Interface604Response;
import com.elvevo.app.models.response.Interface613Response;
import com.elvevo.app.models.response.Interface659Response;
import com.elvevo.app.models.response.Interface660Response;
import com.elvevo.app.models.response.Interface676Response;
import com.elvevo.app.models.response.Interface682Response;
import com.elvevo.app.models.response.Interface688Response;
import com.elvevo.app.utils.DataSecure;

import java.io.Serializable;
import java.util.List;

/**
 * Main Activity - manages navigation between fragments.
 */
public class MainActivity extends com.raltevo.android.vhbuildertools.Jf.a implements View.OnClickListener,
        MainActivityToolBar.ToolBarListener, MainPresenter.MainView, InterceptorService.PushListener, b,
        com.raltevo.android.vhbuildertools.Ne.j, h, com.raltevo.android.vhbuildertools.N6.d,
        AllCardsPopUp.AllCardsActionListener, CurrencyPopup.ActionListener, m {

    public static boolean isDebugMode;

    public static MainActivity.Screen currentScreen2;
    MainActivity.Screen pendingScreen;
    public List<MainActivity.Screen> screenHistory;
    private static volatile boolean isAppInForeground;
    private com.raltevo.android.vhbuildertools.r4.b appUpdateManager;
    private String pendingCardNumber;

    private final com.raltevo.android.vhbuildertools.Je.a.a_2 presenter;

    public com.raltevo.android.vhbuildertools.h7.a cardsController;

    private static String currentTag = "";

    @Override
    protected void M3(boolean newSession) {
        super.M3(newSession);
        App.setRegisteredActivityAndContext(this, this);
        // The field is volatile, so this write is visible to other threads that read the flag
        // without a lock.
        isAppInForeground = true;
        InterceptorService.registerMainActivity(this);
        com.raltevo.android.vhbuildertools.se.d.f().k(this);

        com.raltevo.android.vhbuildertools.nc.e.sc(C2(), this);
        appUpdateManager.c().f(this::handleAppEvent);
    }

    @Override
    public void onMoneyTransferAbroadRequested() {
        openMoneyTransferAbroad();
    }

    @Override
    public void onProfileCardInfoResponse(Interface676Response interface676Response) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        // When both card info and card actions are present, both navigations run and
        // PROFILE_CARD_ACTIONS_MAIN is the last one opened. The popup comes after both.
        if (interface676Response.getData().getStatus().getCode() == p.SUCCESS.getValue()) {
            if (interface676Response.getCardInfo() != null) {
                com.raltevo.android.vhbuildertools.Kf.a.C().M1(
                        interface676Response.getCardInfo(),
                        interface676Response.getData().getIndex());
                navigateTo(MainActivity.Screen.PROFILE_CARD_INFO_CONTROLLER, null);
            }
            if (interface676Response.getCardActions() != null) {
                com.raltevo.android.vhbuildertools.Kf.a.C().O1(interface676Response.getCardActions());
                navigateTo(MainActivity.Screen.PROFILE_CARD_ACTIONS_MAIN, null);
            }
            // Presence is checked with getPopup, but the text shown comes from getPopupMessage.
            if (interface676Response.getData().getPopup() != null) {
                String message = interface676Response.getData().getPopupMessage();
                com.raltevo.android.vhbuildertools.se.d.f().o(message);
            }
        } else {
            com.raltevo.android.vhbuildertools.se.d.f().o(interface676Response.getData().getStatus().getMessage());
        }
    }

    @Override
    public void onExternalServicesResponse(Interface558Response interface558Response) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        if (interface558Response.getData().getStatus().getCode() == p.SUCCESS.getValue()) {
            Bundle externalServicesBundle = new Bundle();
            externalServicesBundle.putSerializable("EXTERNAL_SERVICES", interface558Response.getData());
            navigateToScreenWithBundle(MainActivity.Screen.EXTERNAL_SERVICES, externalServicesBundle);
        } else {
            com.raltevo.android.vhbuildertools.se.d.f().o(interface558Response.getData().getStatus().getMessage());
        }
    }

    public void openServicesPage() {
        com.raltevo.android.vhbuildertools.Ve.b.jc(this);
        presenter().navigateToServices();
    }

    @Override
    public void onBenefitsResponse(Interface596Response response) {
        // Error, empty result, missing category id and a non-numeric id all end on the BENEFITS
        // list. Only a parseable id opens a category, at position 0. For example, "12" becomes
        // showBenefitCategory(12, 0), while "12a" falls back to the list.
        if (response.hasError() || response.isEmptyResult()) {
            // Navigation happens only if the current activity is a MainActivity. Otherwise the
            // response is dropped and Ve.b.ic is not called.
            if (App.getCurrentActivity() instanceof MainActivity) {
                ((MainActivity) App.getCurrentActivity()).navigateTo(MainActivity.Screen.BENEFITS, null);
                com.raltevo.android.vhbuildertools.Ve.b.ic();
            }
        } else if (response.getData() != null && response.getData().getCategoryId() != null) {
            try {
                int categoryId = Integer.parseInt(response.getData().getCategoryId());
                showBenefitCategory(categoryId, 0);
            } catch (NumberFormatException e) {
                if (App.getCurrentActivity() instanceof MainActivity) {
                    ((MainActivity) App.getCurrentActivity()).navigateTo(MainActivity.Screen.BENEFITS, null);
                    com.raltevo.android.vhbuildertools.Ve.b.ic();
                }
            }
        } else {
            if (App.getCurrentActivity() instanceof MainActivity) {
                ((MainActivity) App.getCurrentActivity()).navigateTo(MainActivity.Screen.BENEFITS, null);
                com.raltevo.android.vhbuildertools.Ve.b.ic();
            }
        }
    }

    public interface Interface390Callback {
        void onResponse(Interface390Response response);
    }

    @Override
    public void openLocationSettings() {
        Intent i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(i);
    }

    @Override
    public void onRegisterScreenResponse(Interface659Response interface659Response) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();

        if (interface659Response.getData().getStatus().getCode() == p.SUCCESS.getValue()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("REGISTER_SCREEN_DATA", interface659Response.getData().getRegisterScreenData());
            try {
                // With a main fragment present, the register screen is drilled down into inside
                // it; without one it becomes a top-level screen. Any exception here, including a
                // failed cast in getMainFragment, ends in the service error message.
                com.raltevo.android.vhbuildertools.If.d mainFragment = getMainFragment();
                if (mainFragment != null) {
                    mainFragment.Rb(DrillDownFragment.ScreenType.LOGIN_REGISTER_FRAGMENT, bundle);
                } else {
                    MainActivity.Screen screen = MainActivity.Screen.LOGIN_REGISTER_FRAGMENT;
                    navigateTo(screen, bundle);
                }
            } catch (Exception e) {
                T0(getString(R.string.serviceError));
            }
        } else {
            com.raltevo.android.vhbuildertools.se.d.f().o(interface659Response.getData().getStatus().getMessage());
        }
    }

    @Override
    public void onCurrencyEmailUpdateResponse(Interface574Response response) {
        if (response.getData().getStatus().getCode() == p.SUCCESS.getValue()) {
            // The stored currency email entry is cleared only on success, before the history is
            // reloaded. On failure it is kept, and the popup reports back to this activity as its
            // listener.
            DataSecure.getInstance().put("USER_UPDATED_CURRENCY_EMAIL", null);
            loadMoneyTransferHistory();
        } else {
            com.raltevo.android.vhbuildertools.Ve.b.ic();
            GeneralPopupObj popupObj = new GeneralPopupObj(response.getData().getPopupData());
            CurrencyPopup.show(C2(), popupObj, this);
        }
    }

    public void openMyAccountPage() {
        com.raltevo.android.vhbuildertools.Ve.b.jc(this);
        presenter().navigateToMyAccount();
    }

    @Override
    public void onUsernamePasswordScreenResponse(Interface660Response response) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        if (response.getData().getStatus().getCode() == p.SUCCESS.getValue()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_FROM_LOGIN", true);
            bundle.putSerializable("USERNAME_PASSWORD_SCREEN_DATA", response.getData().getScreenData());
            navigateTo(MainActivity.Screen.LOGIN_USERNAME_PASSWORD_NEW, bundle);
        } else {
            com.raltevo.android.vhbuildertools.se.d.f().o(response.getData().getStatus().getMessage());
        }
    }

    @Override
    public void onDefaultEvent() {
    }

    /**
     * Returns pendingCardNumber; this class keeps no separate user id.
     */
    public String getUserId() {
        return pendingCardNumber;
    }

    @Override
    public void onActivateCardResponse(Interface373Response interface373Response) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        // All four conditions must hold. A non-zero return code, missing data or action, or an
        // inactive action all take the else branch at the bottom.
        if (interface373Response.getHeader().getReturnCode().intValue() == 0
                && interface373Response.getData() != null
                && interface373Response.getData().getAction() != null
                && interface373Response.getData().getAction().isActive()) {
            // A target of the form ACTIVATE_CARD/<card> opens card activation
            if (interface373Response.getData().getAction().getTarget() != null
                    && interface373Response.getData().getAction().getTarget().startsWith("ACTIVATE_CARD")) {
                // Only the segment after the first slash is used. "ACTIVATE_CARD/1234" gives
                // "1234", "ACTIVATE_CARD/12/34" gives "12", and a bare "ACTIVATE_CARD" gives an
                // empty string.
                String[] split = interface373Response.getData().getAction().getTarget().split("/");
                activateCardFromNumber(split.length > 1 ? split[1] : "");
            } else {
                // Any other active target calls M2 with true, then passes InterceptorService's SSO
                // object to onSsoObject.
                com.raltevo.android.vhbuildertools.Kf.a.C().M2(true);
                onSsoObject(InterceptorService.getSsoObject());
            }
        } else {
            com.raltevo.android.vhbuildertools.Ce.e.o().v();
        }
    }

    public void openTransfersPage() {
        com.raltevo.android.vhbuildertools.Ve.b.jc(this);
        presenter().navigateToTransfers();
    }

    public com.raltevo.android.vhbuildertools.If.d getMainFragment() {

        // Returns null when the content frame holds no fragment. The cast throws if a fragment of
        // another type occupies the frame.
        return (com.raltevo.android.vhbuildertools.If.d) C2().k0(R.id.main_activity_content_frame);
    }

    public void openMoneyTransferAbroad() {
        com.raltevo.android.vhbuildertools.Ve.b.jc(this);
        final com.raltevo.android.vhbuildertools.Je.a cache = new com.raltevo.android.vhbuildertools.Je.a("money_transfer_abroad");
        // Interface 541 is requested only when p1() is true; otherwise Ce.e.o().v() runs instead.
        if (com.raltevo.android.vhbuildertools.Kf.a.C().p1()) {
            cache.u(new BaseRequest(), com.raltevo.android.vhbuildertools.cg.a.INTERFACE_541,
                    this::handleMoneyTransferAbroadResponse, presenter);
        } else {
            com.raltevo.android.vhbuildertools.Ce.e.o().v();
        }
    }

    @Override
    public void onLostStolenCardsResponse(Interface451Response interface451Response) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        // Card info and actions are stored only when present. The bundle below reads its values
        // back from the store, so when a field is absent, earlier stored values are used.
        if (interface451Response.getData().getStatus().getCode() == 0) {
            if (interface451Response.getData().getCardInfo() != null) {
                com.raltevo.android.vhbuildertools.Kf.a.C().L1(interface451Response.getData().getCardInfo());
            }
            if (interface451Response.getData().getCardActions() != null) {
                com.raltevo.android.vhbuildertools.Kf.a.C().O1(interface451Response.getData().getCardActions());
            }
            Bundle bundle = ProfileCardsLostStolenMainFragment.createArguments(
                    com.raltevo.android.vhbuildertools.Kf.a.C().x0(),
                    com.raltevo.android.vhbuildertools.Kf.a.C().s().b(),
                    interface451Response.getData().getLostStolenData());
            MainActivity.Screen screen = MainActivity.Screen.PROFILE_CARDS_LOST_STOLEN_MAIN;
            navigateTo(screen, bundle);
        } else {
            com.raltevo.android.vhbuildertools.Ce.d.d().j(interface451Response.getData().getStatus().getMessage(), false);
        }
    }

    @Override
    public void onDamagedCardResponse(Interface369Response interface369Response, String cardToken) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        if (interface369Response.getData().getStatus().getCode() == p.SUCCESS.getValue()) {
            com.raltevo.android.vhbuildertools.Kf.a.C().u2(interface369Response, -1);
            Bundle bundle = new Bundle();
            // If no card matches the token, no screen is opened, although the response has already
            // been stored above.
            DO305.DLCards card = findCardByToken(cardToken);
            if (card != null) {
                bundle.putInt("index", card.getIndex());
                bundle.putSerializable("CARD305", card);
                // The cast requires the DLastXT value to be Serializable at runtime; otherwise it
                // throws ClassCastException.
                bundle.putSerializable("DLASTXT", (Serializable) interface369Response.getData().getDLastXT());

                MainActivity.Screen screen = MainActivity.Screen.PROFILE_DAMAGED_CARD;
                navigateTo(screen, bundle);
            }
        } else {
            com.raltevo.android.vhbuildertools.Ve.b.ic();
            s.lc(this, null, interface369Response.getData().getStatus().getMessage(), null, 0);
        }
    }

    @Override
    public void onUnusedResponse(Interface459Response response) {

    }

    /**
     * Returns pendingScreen, not the static currentScreen2.
     */
    public MainActivity.Screen getCurrentScreen() {
        return pendingScreen;
    }

    public void selectTab(int tab) {
        com.raltevo.android.vhbuildertools.Ve.b.jc(this);
        presenter().selectTab(tab);
    }

    @Override
    public void onLoansContactMeResponse(Interface561Response interface561Response) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        // A null response skips storing, but the LOANS_CONTACT_ME screen is still opened.
        if (interface561Response != null) {
            com.raltevo.android.vhbuildertools.Kf.a.C().F2(interface561Response);
        }
        ((MainActivity) App.getCurrentActivity()).navigateTo(MainActivity.Screen.LOANS_CONTACT_ME, null);
    }

    @Override
    public void onLoansResponse(Interface410Response response) {
        // The bundle is filled before validation, so it may carry a null INTERFACE410 value. Only
        // the LOANS_MAIN paths use it.
        Bundle bundle = new Bundle();
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        bundle.putSerializable("INTERFACE410", response.getData());
        // If data or result is missing, the service error is shown and no navigation happens.
        // Status 0 stores the loan data and opens LOANS_MAIN. Status -1 with error code 10 opens
        // LOANS_MAIN without storing. Any other -1 shows its message on the home page. Any other
        // status returns home without a message.
        if (response.getData() == null || response.getData().getResult() == null) {
            T0(getString(R.string.serviceError));
        } else {
            if (response.getData().getResult().getStatus() == 0) {
                com.raltevo.android.vhbuildertools.Kf.a.C().U1(response.getData().getResult().getLoanData(),
                        response.getData().getResult().getLoanDetails());
                MainActivity.Screen screen = MainActivity.Screen.LOANS_MAIN;
                navigateTo(screen, bundle);
            } else if (response.getData().getResult().getStatus() == -1) {
                if (response.getData().getResult().getErrorCode() == 10) {
                    MainActivity.Screen screen = MainActivity.Screen.LOANS_MAIN;
                    navigateTo(screen, bundle);
                } else {
                    MainActivity.Screen screen = MainActivity.Screen.HOME_PAGE;
                    navigateTo(screen, null);
                    T0(response.getData().getResult().getMessage());
                }
            } else {
                MainActivity.Screen screen = MainActivity.Screen.HOME_PAGE;
                navigateTo(screen, null);
            }
        }
    }

    public MainPresenter presenter() {
        return (MainPresenter) b4();
    }

    public void loadEzCountProduct() {
        com.raltevo.android.vhbuildertools.Ve.b.jc(this);
        final com.raltevo.android.vhbuildertools.Je.a cache = new com.raltevo.android.vhbuildertools.Je.a("ez_count_product");
        cache.u(new BaseRequest(), com.raltevo.android.vhbuildertools.cg.a.INTERFACE_546,
                this::handleEzCountResponse, presenter);
    }

    @Override
    public void onFreelancersResponse(Interface604Response response) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        if (response.getData().getStatus().getCode() == p.SUCCESS.getValue()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("interface_604_response", response);
            navigateTo(Screen.FREELANCERS_PHASE_1, bundle);
        } else {
            // A failed freelancers response returns home through navigateToScreenDeferred rather
            // than navigateTo.
            navigateToScreenDeferred(MainActivity.Screen.HOME_PAGE);
        }
    }

    public void loadMoneyTransferHistory() {
        final com.raltevo.android.vhbuildertools.Je.a cache = new com.raltevo.android.vhbuildertools.Je.a("money_transfer_history");
        cache.u(new BaseRequest(), com.raltevo.android.vhbuildertools.cg.a.INTERFACE_565,
                this::handleMoneyTransferHistoryResponse, presenter);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onPushObject(PushObject pushObject) {
        App.logDebugWithTag("MainActivity", "MainActivity -> handlePushClicked -> " + pushObject.getPushId());
        logNavigationAnalytics(pushObject.getPushId(), R.string.analytics_label_navigation_push);
        com.raltevo.android.vhbuildertools.se.d.f().k(this);

        // Push ids 2 and 3 do not navigate here. The push object is handed to InterceptorService,
        // the splash is launched, and this activity finishes.
        if (pushObject.getPushId() == 2 || pushObject.getPushId() == 3) {
            InterceptorService.setPushObject(pushObject);
            InterceptorService.launchSplash();
            finish();

        } else if (com.raltevo.android.vhbuildertools.Qe.D.i(pushObject, null)) {
            boolean isUserLoggedIn = com.raltevo.android.vhbuildertools.Kf.a.C().p1();
            // Without a logged-in user (p1 false), a push is still dispatched when Qe.D.F accepts
            // its id, when it is id 52 and the j().c().e() check holds, or when it is id 83.
            // Everything else goes to the else branch.
            if (isUserLoggedIn || com.raltevo.android.vhbuildertools.Qe.D.F(pushObject.getPushId()) ||
                    (pushObject.getPushId() == 52 && com.raltevo.android.vhbuildertools.Kf.a.C().j().c().e()) ||
                    pushObject.getPushId() == 83) {
                dispatchPushAction(pushObject.getPushId(), pushObject.getExtraData(), pushObject.getTitle());
            } else {
                com.raltevo.android.vhbuildertools.Ce.e.o().v();
            }
        } else {
            navigateTo(MainActivity.Screen.HOME_PAGE, null);
        }
    }

    @Override
    public void onCardInfoResponse(Interface369Response interface369Response, String cardToken, ProfileCardInfoControllerFragment.SelectedSection openTabSection) {
        if (interface369Response.getData().getStatus().getCode() == p.SUCCESS.getValue()) {
            com.raltevo.android.vhbuildertools.Kf.a.C().u2(interface369Response, -1);
            openProfileCardInfo(cardToken, openTabSection);
        } else {
            com.raltevo.android.vhbuildertools.Ve.b.ic();
            s.lc(this, null, interface369Response.getData().getStatus().getMessage(), null, 0);
        }
    }

    @Override
    public void onSsoResponse(Interface577Response interface577Response) {
        Log.d("Call577", interface577Response.toString());
        // Success needs non-null data and a non-null status. If either is null, the response
        // counts as a failure rather than throwing.
        if (interface577Response.getData() != null &&
                interface577Response.getData().getStatus() != null &&
                interface577Response.getData().getStatus().getCode() == p.SUCCESS.getValue()) {

            // Login data is applied before any of the redirect, popup or navigation branches
            // below.
            if (interface577Response.getData() != null && interface577Response.getData().getLoginData() != null) {
                com.raltevo.android.vhbuildertools.Ce.e.o().x(interface577Response.getData().getLoginData(), null);
            }

//            Redirect URL:
            if (interface577Response.getData().getRedirectUrl() != null && !"".equals(interface577Response.getData().getRedirectUrl())) {
                final MainActivity.Screen screen = MainActivity.Screen.HOME_PAGE;
                final Bundle bundle = new Bundle();
                bundle.putBoolean("SSO_BANK_LEUMI_REDIRECT_URL_BOOLEAN", true);
                bundle.putString("SSO_BANK_LEUMI_REDIRECT_URL_URL", interface577Response.getData().getRedirectUrl());
                navigateTo(screen, bundle);
                // Only this success branch calls Ve.b.ic.
                com.raltevo.android.vhbuildertools.Ve.b.ic();
            }
//            Failure popup
            else if (interface577Response.getData().getFailPopup() != null &&
                    interface577Response.getData().getFailPopup().getText() != null && !"".equals(interface577Response.getData().getFailPopup().getText())) {
                final MainActivity.Screen screen = MainActivity.Screen.HOME_PAGE;
                final Bundle bundle = new Bundle();
                bundle.putBoolean("SSO_BANK_LEUMI_FAIL_POPUP_BOOLEAN", true);
                bundle.putSerializable("SSO_BANK_LEUMI_FAIL_POPUP", interface577Response.getData().getFailPopup());
                navigateTo(screen, bundle);
            }
//            Navigation screen code
            else if (interface577Response.getData().getNavigationCode() != -1) {
                handleNavigationResponse(interface577Response);
            }
        } else {
            com.raltevo.android.vhbuildertools.Ve.b.ic();
            com.raltevo.android.vhbuildertools.se.d.f().o(getString(R.string.serviceError));
        }
    }

    @Override
    public void onErrorResponse(BaseResponse.CR errorCode) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();

        // Unlike onServiceError, the error message is shown before navigating home.
        T0(errorCode.getMessage());
        navigateTo(MainActivity.Screen.HOME_PAGE, null);
    }

    public void openLoansPage() {
        com.raltevo.android.vhbuildertools.Ve.b.jc(this);
        // Loans follow the same p1() gate as the money transfer abroad flow.
        if (com.raltevo.android.vhbuildertools.Kf.a.C().p1()) {
            presenter().navigateToLoans();
        } else {
            com.raltevo.android.vhbuildertools.Ce.e.o().v();
        }
    }

    public void openOverviewPageOld() {
        com.raltevo.android.vhbuildertools.Ve.b.jc(this);
        presenter().navigateToOverviewOld();
    }

    @Override
    public void onEmptyResponse(Interface112Response response) {

    }

    @Override
    public void onProfileCardActionsResponse(Interface682Response interface682Response) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        if (interface682Response.getData().getStatus().getCode() == p.SUCCESS.getValue()) {
            com.raltevo.android.vhbuildertools.Kf.a.C().O1(interface682Response.getData());
            navigateTo(MainActivity.Screen.PROFILE_CARD_ACTIONS_MAIN, null);
        } else {
            com.raltevo.android.vhbuildertools.se.d.f().o(interface682Response.getData().getStatus().getMessage());
        }
    }

    @Override
    public void onServiceError() {
        com.raltevo.android.vhbuildertools.Ve.b.ic();

        // The home page is opened first, and the service error popup is shown after it.
        navigateTo(MainActivity.Screen.HOME_PAGE, null);
        s.lc(this, null, getString(R.string.serviceError), null, 0);
    }

    public void openCardsPage() {
        if (com.raltevo.android.vhbuildertools.Kf.a.C().p1()) {
            presenter().navigateToCards();
        } else {
            com.raltevo.android.vhbuildertools.Ce.e.o().v();
        }
    }

    public void openOverviewPage(SsoObject.ExtraData extraData) {
        if (com.raltevo.android.vhbuildertools.Kf.a.C().p1()) {
            com.raltevo.android.vhbuildertools.Ve.b.jc(this);
            // For a logged-in user with no extra data, or with no overview id, no overview is
            // requested.
            if (extraData != null && extraData.getOverviewId() != null) {
                com.raltevo.android.vhbuildertools.Ve.b.jc(this);
                presenter().navigateToOverview(extraData.getOverviewId());
            }
        } else {
            com.raltevo.android.vhbuildertools.Ve.b.ic();
            com.raltevo.android.vhbuildertools.Ce.e.o().v();
        }
    }

    @Override
    public void onRecordResponse(Interface613Response interface613Response) {
        // A non-success record response is ignored.
        if (interface613Response.getData().getStatus().getCode() == p.SUCCESS.getValue()) {
            com.raltevo.android.vhbuildertools.re.a.a.c(interface613Response);
        }
    }

    @Override
    public void onPanelResponse(Interface688Response interface688Response, String panelID) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        // A success status alone is not enough. Without card actions or a panel id, the status
        // message is shown, just as for a failure.
        if (interface688Response.getData().getStatus().getCode() == p.SUCCESS.getValue()
                && interface688Response.getData().getCardActions() != null && panelID != null) {
            com.raltevo.android.vhbuildertools.Kf.a.C().O1(interface688Response.getData().getCardActions());
            Bundle bundle = new Bundle();
            bundle.putString("panel_id_key", panelID);
            navigateTo(MainActivity.Screen.PROFILE_CARD_ACTIONS_MAIN, bundle);
        } else {
            com.raltevo.android.vhbuildertools.se.d.f().o(interface688Response.getData().getStatus().getMessage());
        }
    }
}
