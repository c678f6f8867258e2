package com.elvevo.app.activities.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.raltevo.android.vhbuildertools.Ne.h;
import com.raltevo.android.vhbuildertools.Oe.L;
import com.raltevo.android.vhbuildertools.Oe.p;
import com.raltevo.android.vhbuildertools.Yd.m;
import com.raltevo.android.vhbuildertools.callbacks2.b;
import com.raltevo.android.vhbuildertools.popups.s;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.activities.interceptor.InterceptorService;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.dialogs.RecoverFinishPopupFD;
import com.elvevo.app.fragments.home_page.sections.fragments.all_cards_popup.AllCardsPopUp;
import com.elvevo.app.fragments.loans.fixed_charge_edit.FixedChargeEditFragment;
import com.elvevo.app.fragments.loans.loans_wizard_01.LoansWizard01Fragment;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_split_payment.PerutHiyuvimSplitPaymentFragment;
import com.elvevo.app.fragments.profile.profile_card_info_controller.ProfileCardInfoControllerFragment;
import com.elvevo.app.fragments.profile.profile_money_transfer_abroad.CurrencyPopup;
import com.elvevo.app.models.app.SsoObject;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO318;
import com.elvevo.app.models.response.Gen;
import com.elvevo.app.models.response.Interface365Response;
import com.elvevo.app.models.response.Interface390Response;
import com.elvevo.app.models.response.Interface401Response;
import com.elvevo.app.models.response.Interface411Response;
import com.elvevo.app.models.response.Interface415Response;
import com.elvevo.app.models.response.Interface560Response;
import com.elvevo.app.models.response.Interface590Response;
import com.elvevo.app.models.response.Interface593Response;
import com.elvevo.app.models.response.Interface652Response;
import com.elvevo.app.models.response.Interface661Response;
import com.elvevo.app.models.response.Interface693Response;
import com.elvevo.app.utils.DataSecure;

public class MainActivity extends com.raltevo.android.vhbuildertools.Jf.a implements
        View.OnClickListener, MainActivityToolBar.ToolBarListener,
        MainPresenter.MainView, InterceptorService.PushListener,
        b, com.raltevo.android.vhbuildertools.Ne.j, h, com.raltevo.android.vhbuildertools.N6.d,
        AllCardsPopUp.AllCardsActionListener, CurrencyPopup.ActionListener, m {

    /**
     * Static, so the value is shared by all instances and kept until the next screen 1239 link
     * overwrites it.
     */
    public static String lastTitleText = "";
    public static String lastSubtitle = "";
    private static volatile boolean isAppInForeground;
    MainActivityToolBar toolBar;
    private int activeCardIndex;
    private MainActivityToolBar.NavigationCallback searchListener;
    /**
     * Static SSO URLs persist across activity instances until a later link for the same screen
     * replaces them.
     */
    public static String screen107SsoUrl;
    public static String screen311SsoUrl;
    private com.raltevo.android.vhbuildertools.r4.b appUpdateManager;
    private SsoObject.ExtraData extraData;
    private com.raltevo.android.vhbuildertools.Qf.d cancelHandler;


    @Override
    public boolean isListenerFinishing() {
        // Reports finishing whenever the app is not in the foreground. The flag is static and
        // volatile, so it is shared by every instance and read across threads.
        return !isAppInForeground;
    }


    private final com.raltevo.android.vhbuildertools.Je.a.a_2 presenter;

    public void navigateHomeAndSync() {
        com.raltevo.android.vhbuildertools.Ve.b.jc(this);
        // The cached response is passed on before the home sync starts.
        com.raltevo.android.vhbuildertools.re.b.f().q(DataSecure.getInstance().getCachedResponse());
        getActivityController().syncHome(0, 5);
    }


    public void setToolBarListener2(MainActivityToolBar.NavigationCallback listener) {
        searchListener = listener;
    }


    @Override
    public void onServiceError(BaseResponse.CR cr) {
        // The response details are not used; the generic service error text is always shown.
        String message = getString(R.string.serviceError);
        s.lc(this,
                null,
                message, null, 0);
    }

    /**
     * Decodes a bit mask into toolbar state: 0x1 cancel, 0x4 back, 0x10 search, 0x20 expanded,
     * 0x40 animate on scroll, 0x80 info, 0x100 edit, 0x200 profile, 0x400 notification. For
     * example, 0x15 (0x1|0x4|0x10) shows cancel, back and search, collapsed. Bits 0x2 and 0x8 are
     * not read.
     */
    public void applyToolBarFlags(int flags) {
        boolean cancelable = (flags & 1) == 1;
        boolean backVisible = (flags & 4) == 4;
        boolean searchVisible = (flags & 0x10) == 0x10;
        boolean toolbarInfoVisible = (flags & 0x80) == 0x80;
        boolean toolbarEditVisible = (flags & 0x100) == 0x100;
        boolean toolbarProfileVisible = (flags & 0x200) == 0x200;
        boolean toolbarNotificationVisible = (flags & 0x400) == 0x400;
        boolean isToolbarExpanded = (flags & 0x20) == 0x20;
        boolean animateOnScroll = (flags & 0x40) == 0x40;
        // A mask without the cancel bit drops any stored cancel handler, including one set just
        // before this call.
        if (!cancelable) this.cancelHandler = null;


        toolBar.setCancelVisible(cancelable);
        toolBar.setBackVisible(backVisible);
        toolBar.setSearchVisible(searchVisible);
        toolBar.setInfoVisible(toolbarInfoVisible);
        toolBar.setExpanded(isToolbarExpanded);
        toolBar.setAnimateOnScroll(animateOnScroll);
        toolBar.setEditVisible(toolbarEditVisible);
        toolBar.setProfileVisible(toolbarProfileVisible);
        toolBar.setNotificationVisible(toolbarNotificationVisible);

        Window window = getWindow();
        // Add the FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Set the statusBar color
        window.setStatusBarColor(com.raltevo.android.vhbuildertools.L.a.c(this, R.color.white));

        // Only a collapsed toolbar is forced to white; an expanded one keeps whatever background
        // it already has.
        if (!isToolbarExpanded)
            toolBar.setBackgroundColor(com.raltevo.android.vhbuildertools.L.a.c(this, R.color.white));
    }


    @Override
    public void onP2pResponse(Interface365Response.DO p2pResponse) {
        if (K3()) {
            com.raltevo.android.vhbuildertools.Ve.b.ic();
        }

        Interface365Response.Gen gen = p2pResponse.getGen();
        // Only status 0 and -1 are handled; any other status does nothing.
        if (gen.getStatus() == 0) {
            DO318 data = p2pResponse.getDO318();
            // Success without data shows the decline confirmation popup instead of opening the P2P
            // screen.
            if (data != null) {
                com.raltevo.android.vhbuildertools.Kf.a.C().J1(data);
                Bundle bundle = null;
                navigateToScreenWithBundle(Screen.P2P_MAIN, bundle);
            } else {
                RecoverFinishPopupFD myDialogFragment = RecoverFinishPopupFD.newInstance();
                myDialogFragment.setPopupType(100);
                myDialogFragment.setText3(getString(R.string.p2p_decline_popup_success));
                myDialogFragment.hc(C2(), RecoverFinishPopupFD.TAG);
            }
        } else if (gen.getStatus() == -1) {
            String title = null;
            String message = gen.getMsg();
            String phone = gen.getCCPhone();

            y(title, message, phone, 0);
        }
    }

    @Override
    public void onOtpRecoverResponse(Interface661Response otpRecoverResponse) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();

        if (otpRecoverResponse.getData().getStatus().getStatusCode() == p.SUCCESS.getValue()) {
            com.raltevo.android.vhbuildertools.Kf.a.C().k3(false);
            Bundle bundle = new Bundle();
            bundle.putSerializable("OTP_SCREEN_DATA", otpRecoverResponse.getData().getOtpScreenData());
            // Marks the OTP screen as part of recovery for a registered user.
            bundle.putSerializable("RECOVER_FOR_REGISTER_USER", true);
            navigateTo(Screen.LOGIN_OTP_FRAGMENT, bundle);
        } else {
            String message = otpRecoverResponse.getData().getStatus().getMessage();
            com.raltevo.android.vhbuildertools.se.d.f().o(message);
        }
    }

    @Override
    public void onFeatureToggleResponse(Interface593Response featureToggleResponse) {

        // A null response shows the generic error. Otherwise an active toggle opens savings
        // actions and an inactive one opens savings creation.
        if (featureToggleResponse != null) {
            if (featureToggleResponse.getData().getStatus().getStatusCode() == p.SUCCESS.getValue()) {
                if (featureToggleResponse.getData().isActive()) {
                    startSavingsActions();
                } else {
                    startSavingsCreate();
                }
            } else {
                com.raltevo.android.vhbuildertools.Ce.d.d().j(featureToggleResponse.getData().getStatus().getMessage(), false);
            }
        } else {
            String message = getString(R.string.serviceError);
            com.raltevo.android.vhbuildertools.se.d.f().o(message);
        }
    }

    @Override
    public void openProfileMain() {
        navigateToScreenDeferred(Screen.PROFILE_MAIN);
    }

    @Override
    public void onHomeDataResponse(Interface560Response homeDataResponse) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();

        // A missing response, data, status or status code shows global error 6 and stops here.
        if (homeDataResponse == null
                || homeDataResponse.getData() == null
                || homeDataResponse.getData().getStatus() == null
                || homeDataResponse.getData().getStatus().getStatusCode() == null) {
            showSsoGlobalError(6);
            return;
        }
        // Any action other than exactly "" is handled, including a null action. The status code is
        // then not checked.
        if (!"".equals(homeDataResponse.getData().getAction())) {
            handleActionResponse(homeDataResponse);
            return;
        }
        // Only FAIL is acted on. Other status codes with an empty action do nothing here. A
        // message that is not "" (even null) goes home and is shown; an empty message shows global
        // error 5.
        if (homeDataResponse.getData().getStatus().getStatusCode() == p.FAIL.getValue()) {
            // Failure
            if (!"".equals(homeDataResponse.getData().getStatus().getMessage())) {
                navigateToScreenDeferred(Screen.HOME_PAGE);
                com.raltevo.android.vhbuildertools.se.d.f().o(homeDataResponse.getData().getStatus().getMessage());
            } else {
                showSsoGlobalError(5);
            }
        }
    }


    @Override
    public void setTitle(int resId) {
        // The resource overload always shows the toolbar, even for an empty string resource.
        toolBar.setVisibility(View.VISIBLE);
        toolBar.setTitle(resId);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Only an empty String hides the toolbar. A null title, or an empty CharSequence that is
        // not a String, fails String.equals and leaves it visible.
        int visability = "".equals(title) ? View.GONE : View.VISIBLE;
        toolBar.setVisibility(visability);
        toolBar.setTitle(title);
    }

    @Override
    public MainPresenter.MainView getMainView() {
        return this;
    }

    @Override
    public void applyPendingExtraData() {

        // Without pending extra data the card state is updated with index -1 and no approval
        // value.
        if (extraData != null) {
            updateCardState(extraData.getCindex(), extraData.isDigitalTransferApproved());
        } else {
            updateCardState(-1, null);
        }

    }


    public void openProfileCard(String cardToken, ProfileCardInfoControllerFragment.SelectedSection section) {
        com.raltevo.android.vhbuildertools.Kf.a.C().r3(L.MyCardsProfile);
        String token = cardToken;
        com.raltevo.android.vhbuildertools.Ve.b.jc(this);
        getActivityController().openCardProfile(token, section);
    }

    @Override
    public void onFixedChargeResponse(Interface415Response fcResponse) {

        // Success also needs account data, either already held or in the payload. Payload data is
        // stored before the arguments are built. When neither is present, i(false) runs even on
        // success; a failure with account data shows the status message.
        if (fcResponse.getPayload().getStatus().getStatusCode() == p.SUCCESS.getValue() && (com.raltevo.android.vhbuildertools.Kf.a.C().s() != null || fcResponse.getPayload().getAccountData() != null)) {
            if (fcResponse.getPayload().getAccountData() != null)
                com.raltevo.android.vhbuildertools.Kf.a.C().T1(fcResponse.getPayload().getAccountData());
            Bundle bundle = FixedChargeEditFragment.createArguments(fcResponse.getPayload());
            navigateTo(Screen.FIXED_CHARGE_EDIT, bundle);
        } else if (fcResponse.getPayload().getAccountData() == null)
            com.raltevo.android.vhbuildertools.Ce.d.d().i(false);
        else
            com.raltevo.android.vhbuildertools.Ce.d.d().j(fcResponse.getPayload().getStatus().getMessage(), false);
        com.raltevo.android.vhbuildertools.Ve.b.ic();
    }

    @Override
    public void onLoansWizardResponse(Interface411Response loansWizardResponse) {


        com.raltevo.android.vhbuildertools.Ve.b.ic();

        // Same rule as the fixed-charge response. Pending interceptor state is cleared only when
        // the wizard actually opens.
        if (loansWizardResponse.getPayload().getStatus().getStatusCode() == p.SUCCESS.getValue() && (com.raltevo.android.vhbuildertools.Kf.a.C().s() != null || loansWizardResponse.getPayload().getAccountData() != null)) {
            if (loansWizardResponse.getPayload().getAccountData() != null)
                com.raltevo.android.vhbuildertools.Kf.a.C().T1(loansWizardResponse.getPayload().getAccountData());
            Bundle bundle = LoansWizard01Fragment.createArguments(loansWizardResponse.getPayload());
            navigateTo(Screen.LOANS_WIZARD_01, bundle);
            InterceptorService.clearPending();

        } else if (loansWizardResponse.getPayload().getAccountData() == null)
            com.raltevo.android.vhbuildertools.Ce.d.d().i(false);
        else
            com.raltevo.android.vhbuildertools.Ce.d.d().j(loansWizardResponse.getPayload().getStatus().getMessage(), false);

    }

    @Override
    public void onSettingsToggleResponse(Interface590Response response) {

        com.raltevo.android.vhbuildertools.Ve.b.jc(this);
        // A null response shows the generic error. Otherwise an active toggle opens the transfer
        // history and an inactive one opens transfer abroad. jc runs before the check in every
        // case.
        if (response != null) {
            if (response.getContent().getStatus().getStatusCode() == p.SUCCESS.getValue()) {
                if (response.getContent().isActive())
                    loadMoneyTransferHistory();
                else
                    openMoneyTransferAbroad();
            } else {
                com.raltevo.android.vhbuildertools.Ce.d.d().j(response.getContent().getStatus().getMessage(), false);
            }
        } else {
            String message = getString(R.string.serviceError);
            com.raltevo.android.vhbuildertools.se.d.f().o(message);
        }
    }

    /**
     * Navigate to digital card flow.
     */
    @Override
    public void onDigitalCardResponse(Interface652Response digitalCardResponse, int CARD_INDEX) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        // Pending interceptor state is cleared before the response is checked, so it is cleared on
        // every outcome, including a null response.
        InterceptorService.clearPending();
        if (digitalCardResponse != null
                && digitalCardResponse.getDO() != null
                && digitalCardResponse.getDO().getStatus() != null) {
            // On success the branches are checked in priority order: retroactive billing, then
            // digital card OTP, then SSO URL, then the status message.
            if (digitalCardResponse.getDO().getStatus().getStatusCode() == p.SUCCESS.getValue()) {
                if (digitalCardResponse.getDO().getRetroactiveBilling() != null && digitalCardResponse.getDO().getRetroactiveBilling().getStatus() != null) {
                    Gen gen = digitalCardResponse.getDO().getRetroactiveBilling().getStatus();
                    // The inner billing status decides between opening billing and showing its
                    // message, whatever the outer status was.
                    if (digitalCardResponse.getDO().getRetroactiveBilling().getStatus().getStatusCode() == p.SUCCESS.getValue()) {
                        // Navigate to RET BILL - 631
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("response 631", digitalCardResponse.getDO().getRetroactiveBilling());
                        navigateTo(Screen.SPLASH_RETROACTIVE_BILLING, bundle);
                    } else {
                        // Show Toast
                        com.raltevo.android.vhbuildertools.se.d.f().o(gen.getMessage());
                    }
                } else if (digitalCardResponse.getDO().getDigitalCardOtp() != null && digitalCardResponse.getDO().getDigitalCardOtp().getStatus().getStatusCode() == p.SUCCESS.getValue()) {
                    // Navigate to Continue Screen
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("DIGITAL_CARD_OTP_SCREEN_DATA", digitalCardResponse.getDO().getDigitalCardOtp().getOtpScreenData());
                    // The card index is passed through unchanged so the OTP screen acts on the
                    // card that started the request.
                    bundle.putInt("DIGITAL_CARD_OTP_CARD_INDEX", CARD_INDEX);
                    navigateTo(Screen.DIGITAL_CARD_OTP, bundle);
                } else if (!digitalCardResponse.getDO().getSsoUrl().isEmpty()) {
                    com.raltevo.android.vhbuildertools.Qe.D.t0(this, digitalCardResponse.getDO().getSsoUrl());
                } else {
                    com.raltevo.android.vhbuildertools.se.d.f().o(digitalCardResponse.getDO().getStatus().getMessage());
                }
            } else {
                if (digitalCardResponse.getDO().getDigitalCardOtp() != null && digitalCardResponse.getDO().getDigitalCardOtp().getPopupData() != null) {
                    // Show Error
                    com.raltevo.android.vhbuildertools.w7.c.oc(C2(), digitalCardResponse.getDO().getDigitalCardOtp().getPopupData(),
                            integer -> handleServiceCode(integer));
                } else {
                    com.raltevo.android.vhbuildertools.se.d.f().o(digitalCardResponse.getDO().getStatus().getMessage());
                }
            }
        } else {
            com.raltevo.android.vhbuildertools.se.d.f().o(getString(R.string.serviceError));
        }
    }


    @Override
    public void onPerutSplitPaymentResponse(Interface401Response response) {


        com.raltevo.android.vhbuildertools.Ve.b.ic();

        if (response.getPayload().getStatus().getStatusCode() == p.SUCCESS.getValue()) {
            com.raltevo.android.vhbuildertools.Kf.a.C().y3(false);
            final Bundle bundle = PerutHiyuvimSplitPaymentFragment.createArguments(response);
            // Any exception here, including a ClassCastException from the cast, shows the generic
            // service error. A null lookup result opens nothing.
            try {
                final DrillDownFragment drillDownFragment = (DrillDownFragment) C2()
                        .l0(getUserId());
                if (drillDownFragment != null) {
                    drillDownFragment.openFragment(DrillDownFragment.ScreenType.PERUT_HIYUV_SPLIT_PAYMENT, bundle);
                }
            } catch (Exception e) {
                String message = getString(R.string.serviceError);
                T0(message);
            }
        } else {
            com.raltevo.android.vhbuildertools.Ce.d.d().j(response.getPayload().getStatus().getMessage(), false);
        }

    }

    public void openProfileCardByCode(int cardToken) {
        openProfileCard(findCardTokenById(cardToken), ProfileCardInfoControllerFragment.SelectedSection.NONE);
    }

    public void openMyCardsProfile(String ssoTokenDetails, ProfileCardInfoControllerFragment.SelectedSection section) {
        com.raltevo.android.vhbuildertools.Kf.a.C().r3(L.MyCardsProfile);
        // A null token becomes "" and a null section becomes NONE. When W0() is true, the general
        // profile opens and both are ignored.
        String token = ssoTokenDetails != null ? ssoTokenDetails : "";
        com.raltevo.android.vhbuildertools.Ve.b.jc(this);
        if (com.raltevo.android.vhbuildertools.Kf.a.C().W0())
            getActivityController().openProfile();
        else
            getActivityController().openCardProfile(token, section != null ? section : ProfileCardInfoControllerFragment.SelectedSection.NONE);
    }

    public void openTab2(int profileTab) {
        com.raltevo.android.vhbuildertools.Ve.b.jc(this);
        getActivityController().openProfileTab(profileTab);
    }

    /**
     * The handler must be stored before the flags are applied. If the flags lack bit 0x1,
     * applyToolBarFlags clears the handler again at once.
     */
    public void setPendingDialogAndFlags(com.raltevo.android.vhbuildertools.Qf.d dialog, int toolBarFlags) {
        this.cancelHandler = dialog;
        applyToolBarFlags(toolBarFlags);
    }

    @Override
    public void onToggle(boolean state) {
        com.raltevo.android.vhbuildertools.Ve.b.jc(MainActivity.this);
        // Zero means no card is awaiting a toggle; the state is discarded. jc has already run
        // either way.
        if (activeCardIndex == 0)
            return;

        if (state)
            getActivityController().enableCard(activeCardIndex);
        else
            getActivityController().disableCard(activeCardIndex);

        // Reset after one use, so a repeated toggle does nothing until a card index is set again.
        activeCardIndex = 0;
    }

    @Override
    public void onSsoObject(SsoObject ssoObject) {
        App.logDebugWithTag("MainActivity", "MainActivity -> handleScheme screen is" + ssoObject.getScreen());
        logNavigationAnalytics(ssoObject.getScreen(), R.string.analytics_label_navigation_sso);
        com.raltevo.android.vhbuildertools.se.d.f().k(this);

        // Screen-specific values are saved before the token check, so they are kept even when a
        // token takes over the navigation.
        if (ssoObject.getScreen() == 339 && ssoObject.getGuid() != null) {
            com.raltevo.android.vhbuildertools.Kf.a.C().G3(ssoObject.getGuid());
        }
        if (ssoObject.getScreen() == 311) {
            screen311SsoUrl = ssoObject.getSsourl();
        }
        if (ssoObject.getScreen() == 1239) {
            lastTitleText = ssoObject.getProcess();
            lastSubtitle = ssoObject.getData();
        }

        // A non-empty token takes precedence over every screen-based dispatch below.
        if (!TextUtils.isEmpty(ssoObject.getToken())) {
            com.raltevo.android.vhbuildertools.Ve.b.jc(this);
            getActivityController().handleSsoToken(ssoObject);
        } else {
            if (ssoObject.getScreen() == 1122) {
                // Screen 1122 only requests benefits by URL path and never dispatches a push
                // action.
                requestBenefits(0, com.raltevo.android.vhbuildertools.Kf.a.C().h0(), com.raltevo.android.vhbuildertools.Kf.a.C().e0(), 1, com.raltevo.android.vhbuildertools.Oe.b.BY_URL.getValue(), extractUrlPath(ssoObject.getSsourl()), null, null);
            } else {
                if (ssoObject.getScreen() == 107) {
                    if (ssoObject.getSsourl() != null) {
                        // URLs that are themselves in-app navigation links are not stored. The
                        // previous screen107SsoUrl value is kept instead.
                        if (!ssoObject.getSsourl().contains("application-navigation") && !ssoObject.getSsourl().contains("paymentsapp://?screen=107")) {
                            screen107SsoUrl = ssoObject.getSsourl();
                        }
                    }
                }
                if (ssoObject.getScreen() == 100) {
                    App.logDebug("ssoObject.getSsoUrl() " + ssoObject.getSsourl());
                    // Screen 100 dispatches fresh extra data carrying the SSO URL as the scroll
                    // target; any incoming extra data is ignored.
                    SsoObject.ExtraData extraData = new SsoObject.ExtraData();
                    extraData.setScroll(ssoObject.getSsourl());
                    dispatchPushAction(ssoObject.getScreen(), extraData, "broadcast_action_click_push_main_new");
                } else {
                    if (ssoObject.getScreen() == 1104 && ssoObject.getGuid() != null) {
                        com.raltevo.android.vhbuildertools.Kf.a.C().z1(ssoObject.getGuid());
                    }
                    // Screen 308 carries the arn in its extra data
                    if (ssoObject.getScreen() == 308) {
                        SsoObject.ExtraData extradataObject = new SsoObject.ExtraData();
                        // The extra data is replaced with one holding only the arn, and only when
                        // an SSO URL is present; otherwise the original passes through unchanged.
                        if (ssoObject.getSsourl() != null) {
                            extradataObject.setArn(ssoObject.getExtraDataObject().getArn());
                            ssoObject.setExtradataObject(extradataObject);
                        }
                    }
                    dispatchPushAction(ssoObject.getScreen(), ssoObject.getExtraDataObject(), "broadcast_action_click_push_main_new");
                }
            }
        }
    }

    @Override
    public void onTravelSsoResponse(Interface693Response travelSsoResponse, String travelSsoGuid) {
        // A redirect URL wins; the onboarding and error screens are then not used.
        if (travelSsoResponse.getData().getRedirectUrl() != null) {
            com.raltevo.android.vhbuildertools.Ve.b.ic();
            com.raltevo.android.vhbuildertools.Qe.D.t0(this, travelSsoResponse.getData().getRedirectUrl());
            onMaxPayRedirect();
        } else {
            // The tracking value is reported only when present.
            if (travelSsoResponse.getData().getTrackingValue() != null)
                com.raltevo.android.vhbuildertools.se.e.b().e(5, travelSsoResponse.getData().getTrackingValue());
            com.raltevo.android.vhbuildertools.Ve.b.ic();
            Bundle bundle = new Bundle();
            // The onboarding screen is sent on success and the error screen otherwise, under the
            // same key. The cancel screen and GUID are always sent.
            bundle.putSerializable("TRAVEL_EXTERNAL_SSO_ON_BOARDING_SCREEN", travelSsoResponse.getData().getStatus().getStatusCode() == p.SUCCESS.getValue() ? travelSsoResponse.getData().getOnBoardingScreen() : travelSsoResponse.getData().getErrorScreen());
            bundle.putSerializable("TRAVEL_EXTERNAL_SSO_CANCEL_SCREEN", travelSsoResponse.getData().getCancelScreen());
            bundle.putString("TRAVEL_EXTERNAL_SSO_ON_BOARDING_GUID", travelSsoGuid);
            navigateTo(Screen.TRAVEL_EXTERNAL_SSO, bundle);
        }
    }


    /**
     * Callback for a single Interface390Response.
     */
    public interface Interface390Callback {
        void onResponse(Interface390Response response);
    }

}
