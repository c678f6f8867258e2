package com.elvevo.app.activities.main;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.Ne.h;
import com.raltevo.android.vhbuildertools.Oe.p;
import com.raltevo.android.vhbuildertools.Yd.m;
import com.raltevo.android.vhbuildertools.callbacks2.b;
import com.raltevo.android.vhbuildertools.popups.s;
import com.google.android.material.snackbar.Snackbar;
import com.elvevo.App;
import com.elvevo.app.activities.interceptor.InterceptorService;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.dialogs.RecoverFinishPopupFD;
import com.elvevo.app.fragments.home_page.HomePageFragment;
import com.elvevo.app.fragments.home_page.sections.fragments.all_cards_popup.AllCardsPopUp;
import com.elvevo.app.fragments.profile.profile_money_transfer_abroad.CurrencyPopup;
import com.elvevo.app.models.app.SsoObject;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.requests.Interface537Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Ben;
import com.elvevo.app.models.response.DO115;
import com.elvevo.app.models.response.DO318;
import com.elvevo.app.models.response.Interface111Response;
import com.elvevo.app.models.response.Interface114Response;
import com.elvevo.app.models.response.Interface115Response;
import com.elvevo.app.models.response.Interface300Response;
import com.elvevo.app.models.response.Interface325Response;
import com.elvevo.app.models.response.Interface362Response;
import com.elvevo.app.models.response.Interface364Response;
import com.elvevo.app.models.response.Interface371Response;
import com.elvevo.app.models.response.Interface375Response_new;
import com.elvevo.app.models.response.Interface382Response;
import com.elvevo.app.models.response.Interface384Response;
import com.elvevo.app.models.response.Interface390Response;
import com.elvevo.app.models.response.Interface391Response;
import com.elvevo.app.models.response.Interface475Response;
import com.elvevo.app.models.response.Interface545Response;
import com.elvevo.app.models.response.Interface609Response;
import com.elvevo.app.models.response.Interface610Response;
import com.elvevo.app.models.response.Interface647Response;
import com.elvevo.app.models.response.Interface653Response;
import com.elvevo.app.utils.DataSecure;
import java.util.List;

import kotlin.Unit;

public class MainActivity extends com.raltevo.android.vhbuildertools.Jf.a implements View.OnClickListener, MainActivityToolBar.ToolBarListener,
        MainPresenter.MainView, InterceptorService.PushListener, b,
        com.raltevo.android.vhbuildertools.Ne.j, h,
        com.raltevo.android.vhbuildertools.N6.d, AllCardsPopUp.AllCardsActionListener, CurrencyPopup.ActionListener, m {


    /**
     * Static, so shared by all instances and kept across activity recreation within the process.
     */
    private static String currentTag = "";
    public static String lastTitleText = "";
    MainActivity.Screen previousScreen;
    private String cardNumber;

    private com.raltevo.android.vhbuildertools.ce.a analyticsTracker;
    private SsoObject.ExtraData extraData;

    private MainActivityToolBar.ResetCallback infoListener;
    private final com.raltevo.android.vhbuildertools.Je.a.a_2 presenter;

    private void showBenefitCategory(int categoryId, int transferBenefits) {
        Interface111Response result111 = com.raltevo.android.vhbuildertools.Kf.a.C().E();
        // If the cached response exists but has no benefit map or categories, the method neither
        // navigates nor requests anything.
        if (result111 != null && result111.getDO() != null) {
            if (result111.getDO().getBenefitMap() != null && result111.getDO().getBenefitMap().getCategories() != null) {
                List<Interface111Response.DLCat> benefitsCat = result111.getDO().getBenefitMap().getCategories();
                Bundle bundle = new Bundle();
                // The first category whose id matches wins; later duplicates are never reached.
                for (Interface111Response.DLCat cat :
                        benefitsCat) {
                    if (cat.getId() == categoryId) {
                        bundle.putIntArray("catIds", cat.getBIds());
                        bundle.putString("title", cat.getName());
                        bundle.putBoolean("isKosher", cat.isKosher());
                        bundle.putBoolean("showFilter", cat.isShowFilter());
                        com.raltevo.android.vhbuildertools.Ve.b.ic();
                        // The initiator is cleared only after navigation, and the method returns
                        // so the fallback request is not also sent.
                        navigateTo(Screen.BENEFITS_CATEGORY_LIST, bundle);
                        InterceptorService.clearInitiator();
                        return;
                    }
                }
                // No matching category: fall back to the full benefits list
                requestBenefits(transferBenefits,
                        com.raltevo.android.vhbuildertools.Kf.a.C().h0(),
                        com.raltevo.android.vhbuildertools.Kf.a.C().e0(), 1,
                        com.raltevo.android.vhbuildertools.Oe.b.ALL_BENEFITS.getValue(), null,
                        null, null);
            }
        } else {
            // With no cached response, the controller is asked for the data, and categoryId and
            // transferBenefits are passed along unchanged.
            com.raltevo.android.vhbuildertools.Ve.b.jc(this);
            getActivityController().requestBenefitsData(0, 3, categoryId, transferBenefits);
        }

    }


    private boolean shouldShowInAppUpdate() {
        boolean shouldShowUpdate = false;
        final Interface300Response settings = com.raltevo.android.vhbuildertools.Kf.a.C().G();
        // Every link of the settings chain must be present and showEveryCount must be positive.
        // Otherwise the result stays false, and excluding zero keeps the modulo below from
        // dividing by zero.
        if (settings != null && com.raltevo.android.vhbuildertools.Kf.a.C().G()
                .getResponseData() != null && com.raltevo.android.vhbuildertools.Kf.a.C().G()
                .getResponseData().getInAppUpdate() != null && !(com.raltevo.android.vhbuildertools.Kf.a.C().G()
                .getResponseData().getInAppUpdate().getShowEveryCount() <= 0)) {
            int appResumeCounter = DataSecure.getInstance().getIntPref(com.raltevo.android.vhbuildertools.f6.a.A);
            appResumeCounter += 1;

            int appResumeNumberCountToShowUpdate = com.raltevo.android.vhbuildertools.Kf.a.C().G()
                    .getResponseData().getInAppUpdate().getShowEveryCount();
            com.raltevo.android.vhbuildertools.se.e.b().i("inAppUpdate", "show every " + appResumeNumberCountToShowUpdate + " iterations", "---");
            // The resume counter is tested against the server-set period. For example, with
            // showEveryCount 3, a stored count of 5 becomes 6, and 6 % 3 == 0 shows the update; a
            // stored count of 6 becomes 7 and does not.
            if (appResumeCounter % appResumeNumberCountToShowUpdate == 0) {
                shouldShowUpdate = true;
            } else {
                shouldShowUpdate = false;
            }

        }

        return shouldShowUpdate;
    }

    private Unit handleServiceCode(Integer code) {
        // The Integer is unboxed for the comparison, so a null code throws. Codes other than 371
        // and 391 are ignored.
        if (code == 371) {
            com.raltevo.android.vhbuildertools.Ve.b.jc(this);
            getActivityController().requestServiceAndSupport(null);
        } else if (code == 391) {
            navigateTo(Screen.HOME_PAGE, null);
        }
        return null;
    }

    public void removeScreenFragment(Screen screen) {
        // Only the popup-like screens are removed by tag
        int ordinal = screen.ordinal();
        // Screens are matched by enum position, not by name. Reordering or inserting Screen
        // constants changes which screens are removed here.
        if (ordinal == 4 || ordinal == 5 || ordinal == 6 || ordinal == 8) {
            // The cast sits outside the try. A fragment under this tag that is not of this type
            // throws ClassCastException to the caller.
            com.raltevo.android.vhbuildertools.If.d permissionFragment =
                    (com.raltevo.android.vhbuildertools.If.d) C2().findFragmentByTag(screen.name());
            if (permissionFragment != null) {
                // Removal is best-effort: a failing commit is only logged, and the fragment may
                // stay.
                try {
                    C2().beginTransaction().q(permissionFragment).i();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    private void showLoginPopupNoOtp() {
        Bundle bundle = new Bundle();
        // Assumes the registered activity is a MainActivity; any other type throws
        // ClassCastException.
        bundle.putBoolean("LOGIN_POPUP_INTERCEPTOR_NO_OTP", true);
        ((MainActivity) App.getRegisteredActivity()).navigateTo(Screen.HOME_PAGE, bundle);
    }

    private void handleAppEvent(com.raltevo.android.vhbuildertools.r4.a event) {
        // Only event code 11 is acted on; all other events are dropped.
        if (event.a() == 11) {
            showNewVersionSnackbar();
        }
    }

    private void showNewVersionSnackbar() {
        // Duration -2 is Snackbar.LENGTH_INDEFINITE, so the bar stays until its action is used or
        // it is dismissed.
        Snackbar.make(findViewById(android.R.id.content), "גרסה חדשה זמינה", -2)
                .setAction("התקן", MainActivity.this::onPrivacyClosed)
                .p0(com.raltevo.android.vhbuildertools.L.a.c(MainActivity.this, android.R.color.holo_red_light))
                .X();
    }

    private void openRecoverPassword(int cindex) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        // -1 means no card index. The initiator is cleared and a service error is shown instead of
        // the recover screen.
        if (cindex != -1) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("CARD305", findCardById(cindex));
            ((MainActivity) App.getRegisteredActivity()).navigateTo(Screen.PROFILE_CARD_RECOVER_PASSWORD, bundle);
        } else {
            InterceptorService.clearInitiator();
            s.lc(this, null, getString(com.renletix.leumicard.R.string.serviceError), null, -1);
        }
    }

    private void showSsoGlobalError(int resetCallback) {
        Log.d("showSsoGlobalError", "showSsoGlobalError : " + resetCallback);
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        // Home navigation is deferred and the error message is shown right after. resetCallback is
        // only logged.
        navigateToScreenDeferred(Screen.HOME_PAGE);
        com.raltevo.android.vhbuildertools.se.d
                .f()
                .o(getString(com.renletix.leumicard.R.string.serviceError));
    }

    private void openSingleCard(Interface382Response.DO card) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("mSingleCard", true);
        bundle.putString("mCardNumber", cardNumber);
        // The chosen card is stored in shared state before navigation. The all-cards popup check
        // runs after the new screen is requested.
        com.raltevo.android.vhbuildertools.Kf.a.C().y2(card);
        navigateTo(Screen.PERUT_HIYUVIM_MAIN, bundle);
        showAllCardsPopupIfNeeded();
        InterceptorService.clearInitiator();
    }

    @Override
    public void onBenefitResponse(final Interface114Response
                                          interface114Response,
                                  Fragment fragment, DO115.BenefitHistory
                                          cell) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        Bundle bundle = new Bundle();
        // With a history cell, only return codes 0 and 10 are accepted. Code 0 goes on to the
        // single benefit. Code 10 with a benefitId above 0 (e.g. 7) shows the "not exist" dialog
        // and stops. Code 10 with benefitId 0 goes on like 0.
        if (cell != null && (interface114Response.getBenefit()
                .getResult().getReturnCode() == 10 || interface114Response.getBenefit()
                .getResult().getReturnCode() == 0)) {
            bundle.putSerializable("HISTORY_CELL", cell);
            // Whenever cell is non-null, fragment must be non-null, because its tag is read here.
            bundle.putString("HISTORY_FRAGMENT_ID", fragment.getTag());
            if (cell.getBenefitId() > 0 && interface114Response.getBenefit()
                    .getResult().getReturnCode() != 0) {
                com.raltevo.android.vhbuildertools.q7.r.ic(
                        C2(), fragment.getTag(), "",
                        getString(com.renletix.leumicard.R.string.benefit_not_exist_text), "",
                        getString(com.renletix.leumicard.R.string.benefit_not_exist_button), "",
                        false, 0,
                        (com.raltevo.android.vhbuildertools.If.d) fragment);
                return;
            }
        }
        else if (interface114Response.getBenefit()
                .getResult().getStatus() == -1) {
            if (App.getRegisteredActivity() instanceof MainActivity) {
                ((MainActivity) App.getRegisteredActivity()).navigateTo(Screen.BENEFITS, null);
            }
            return;
        }
        bundle.putSerializable("BENEFIT_CELL", interface114Response
                .getBenefit());
        // The home page does not host the drill-down, so it navigates at activity level. Any other
        // fragment is cast and opens the benefit inside itself.
        if(fragment != null && !(fragment instanceof HomePageFragment)){
            ((com.raltevo.android.vhbuildertools.If.d) fragment).Rb(DrillDownFragment
                    .ScreenType.SINGLE_BENEFIT,
                    bundle);
        } else {
            navigateTo(Screen.SINGLE_BENEFIT, bundle);
        }

    }

    @Override
    public void onBenefitHistoryResponse(final Interface115Response interface115Response) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();

        com.raltevo.android.vhbuildertools.Kf.a.C().
                n2(interface115Response);

        navigateTo(Screen.BENEFITS_HISTORY, new Bundle());
    }

    @Override
    public void onUrlResponse(final Interface545Response interface545Response) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        // Status is an Integer, so it is null-checked before comparing. A null status or one that
        // is neither SUCCESS nor FAIL does nothing beyond the first call.
        if ((interface545Response.getData().getUrlData().getStatus() != null &&
                interface545Response.getData().getUrlData().getStatus() == p.SUCCESS.getValue())) {
            com.raltevo.android.vhbuildertools.Qe.D.t0(this, interface545Response.getData().getUrlData().getUrl());
        } else if (interface545Response.getData().getUrlData().getStatus() != null &&
                interface545Response.getData().getUrlData().getStatus() == p.FAIL.getValue()) {
            com.raltevo.android.vhbuildertools.Ve.b.jc(this);
            com.raltevo.android.vhbuildertools.se.d.f().
                    o(interface545Response.getData().getUrlData().getMessage());
        }
    }

    @Override
    public com.raltevo.android.vhbuildertools.bg.a.a_2 A2() {
        return com.raltevo.android.vhbuildertools.bg.a.a_2.MAIN_ACTIVITY;
    }

    private void dismissBottomSheet() {
        try {
            // The static reference is cleared after Sb, so a second call is a no-op. Exceptions
            // are only logged.
            if (com.raltevo.android.vhbuildertools.Q7.e.d0 != null) {
                com.raltevo.android.vhbuildertools.Q7.e.d0.Sb();
                com.raltevo.android.vhbuildertools.Q7.e.d0 = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showAllCardsPopupIfNeeded() {
        // The popup needs both state flags true and a non-null cards list in the settings
        // response. The three state calls follow only when the popup is shown.
        if (com.raltevo.android.vhbuildertools.Kf.a.C().L0() && com.raltevo.android.vhbuildertools.Kf.a.C().X0()
                && com.raltevo.android.vhbuildertools.Kf.a.C().G() != null
                && com.raltevo.android.vhbuildertools.Kf.a.C().G().getResponseData() != null &&
                com.raltevo.android.vhbuildertools.Kf.a.C().G().getResponseData().getCards() != null) {
            AllCardsPopUp.show(
                    C2(),
                    com.raltevo.android.vhbuildertools.Kf.a.C().G().getResponseData().getCards(),
                    MainActivity.this
            );
            com.raltevo.android.vhbuildertools.Kf.a.C().a3(false);
            com.raltevo.android.vhbuildertools.Kf.a.C().w1(false);
            com.raltevo.android.vhbuildertools.Kf.a.C().f3(true);
        }
    }

    @Override
    public void onServiceAndSupportResponse(final Interface371Response interface371Response, Bundle bundle) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        BaseResponse.CR result = interface371Response.getResult();
        // Status 0 is success. Any other status shows the server's error message in a popup.
        if (result.getStatus() == 0) {
            Bundle bundle2 = new Bundle();
            bundle2.putSerializable("response371", interface371Response);
            navigateTo(Screen.SERVICE_AND_SUPPORT_NEW, bundle2);
        } else {
            s.lc(this, null, result.getErrorMessage(), null, 0);
        }
    }

    public void openBenefitsOrPass() {
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        Interface391Response interface391Response = com.raltevo.android.vhbuildertools.Kf.a.C().V();
        if (interface391Response != null && interface391Response.getDO() != null && interface391Response.getDO().getBen() != null) {
            Ben benefit = interface391Response.getDO().getBen();
            // A positive benefit count opens the pass screen, deferred. A zero count, like missing
            // data, opens the benefits list with push 2 and transfer set.
            if (benefit != null && benefit.getCount() > 0) {
                navigateToScreenDeferred(Screen.BENEFIT_PASS);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("benefits_push", 2);
                bundle.putBoolean("benefits_transfer", true);
                navigateTo(Screen.BENEFITS, bundle);
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("benefits_push", 2);
            bundle.putBoolean("benefits_transfer", true);
            navigateTo(Screen.BENEFITS, bundle);
        }
    }

    @Override
    public void onCancelled() {
    }

    @Override
    public void onFingerprintResponse(final Interface384Response interface384Response) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        if (interface384Response.getDO().getBiometricData().getStatus() == p.SUCCESS.getValue()) {
            com.raltevo.android.vhbuildertools.Kf.a.C().F3(true);
            if (interface384Response.getDO().getBiometricData() != null) {
                com.raltevo.android.vhbuildertools.Ge.d.f().h(
                        interface384Response.getDO().getBiometricData().getKey(),
                        interface384Response.getDO().getBiometricData().getValue(),
                        false
                );
            }
        }
    }

    @Override
    public void onDigitalCardResponse(final Interface653Response interface653Response) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        InterceptorService.clearInitiator();
        // The initiator is cleared first so it is cleared on every path. A null response shows the
        // generic error; a status that is neither SUCCESS nor FAIL shows nothing.
        if (interface653Response != null) {
            if (interface653Response.getData().getResult().getStatus() == p.SUCCESS.getValue()) {
                Bundle bundle = new Bundle();
                // The Google Pay flag and CINDEX are added only when their sources exist, so the
                // receiving screen must handle their absence.
                if (analyticsTracker != null) {
                    boolean isGalaxyRegistered = analyticsTracker.g();
                    bundle.putBoolean("IS_GOOGLE_PAY_REGISTER", isGalaxyRegistered);
                }
                if (extraData != null) {
                    bundle.putInt("CINDEX", extraData.getCindex());
                }
                bundle.putSerializable("DO653", interface653Response.getData());
                navigateTo(Screen.DIGITAL_CARD_DETAILS, bundle);
            } else if (interface653Response.getData().getResult().getStatus() == p.FAIL.getValue()) {
                com.raltevo.android.vhbuildertools.se.d.f()
                        .o(interface653Response.getData().getResult().getMessage());
            }
        } else {
            com.raltevo.android.vhbuildertools.se.d.f()
                    .o(getString(com.renletix.leumicard.R.string.serviceError));
        }
    }

    @Override
    public void onCardPopupResponse(final Interface390Response interface390Response, com.raltevo.android.vhbuildertools.If.d permissionFragment) {
        if (permissionFragment != null) {
            // A non-null fragment must implement Interface390Callback, or IllegalArgumentException
            // is thrown. A null fragment drops the response, and the call after it is skipped.
            if (!(permissionFragment instanceof Interface390Callback)) {
                throw new IllegalArgumentException(
                        permissionFragment.toString()
                                + " does not implement CardPopupListener");
            }
            ((Interface390Callback) permissionFragment).onResponse(interface390Response);
            com.raltevo.android.vhbuildertools.Ve.b.ic();
        }
    }

    @Override
    public void onP2pRecoverResponse(Interface364Response.DO responseRecover) {
        // The first call runs only when K3 allows it.
        if(K3()){
            com.raltevo.android.vhbuildertools.Ve.b.ic();
        }
        Interface364Response.Gen gen = responseRecover.getGen();
        // Status 0 with data caches it and opens P2P main. Status 0 without data shows the success
        // popup of type 100. Status -1 goes to the error handler. Other statuses are ignored.
        if (gen.getStatus() == 0) {
            DO318 data = responseRecover.getData();
            if(data != null){
                com.raltevo.android.vhbuildertools.Kf.a.C().J1(data);
                navigateToScreenWithBundle(Screen.P2P_MAIN,null);
            } else {
                RecoverFinishPopupFD recoverFinishPopupFD = RecoverFinishPopupFD.newInstance();
                recoverFinishPopupFD.setPopupType(100);
                recoverFinishPopupFD.setText3(getString(com.renletix.leumicard.R.string.p2p_decline_popup_success));
                recoverFinishPopupFD.hc(C2(), RecoverFinishPopupFD.TAG);
            }
        } else if (gen.getStatus() == -1) {
            y(null, gen.getReturnCode(), gen.getErrorMessage(), 0);
        }

    }

    @Override
    public void onServiceResponse(final Interface362Response interface362Response, com.raltevo.android.vhbuildertools.Oe.D serviceType) {
        // Account details are cached only on success. The biometric service type triggers one
        // extra call.
        if (interface362Response.getData().getResult().getStatus() == p.SUCCESS.getValue()) {
            if (interface362Response.getData().getAccountDetails() != null) {
                com.raltevo.android.vhbuildertools.Kf.a.C().I1(
                        interface362Response.getData().getAccountDetails());
            }
            if (serviceType.equals(com.raltevo.android.vhbuildertools.Oe.D.BIOMETRIC_IDENTIFICATION)) {
                com.raltevo.android.vhbuildertools.Ge.g.b().a();
            }
        }
    }

    @Override
    public void onRetroactiveBillingResponse(final Interface647Response interface647Response) {
        // A title takes precedence over retroactive billing data. It is kept in the static
        // lastTitleText and the flow continues through the controller.
        if (interface647Response.getData().getResult().getStatus() == p.SUCCESS.getValue()) {
            if (interface647Response.getData().getTitle() != null) {
                lastTitleText = interface647Response.getData().getTitle().toString();
                getActivityController().continueRetroactiveBilling(lastTitleText, null);
            } else if (interface647Response.getData().getRetroactiveBilling() != null) {
                com.raltevo.android.vhbuildertools.Ve.b.ic();
                Bundle bundle = new Bundle();
                bundle.putSerializable("response 631", interface647Response.getData().getRetroactiveBilling());
                navigateTo(Screen.SPLASH_RETROACTIVE_BILLING,bundle);
            }
        } else if (interface647Response.getData().getResult().getStatus() == p.FAIL.getValue()) {
            com.raltevo.android.vhbuildertools.se.d.f().
                    o(interface647Response.getData().getResult().getMessage());
        }
        // Runs after every branch, including failure and a success with neither title nor billing
        // data.
        InterceptorService.clearInitiator();
    }

    public void refreshHome() {
        com.raltevo.android.vhbuildertools.Ve.b.jc(this);
        getActivityController().refreshHome();
    }

    public void requestBenefits(int type, double lat, double lon, int pageNumber,
                                int sort, String categoryName,
                                Fragment fragment, DO115.BenefitHistory cell) {
        com.raltevo.android.vhbuildertools.Ve.b.jc(this);
        getActivityController().requestBenefits(type, lat, lon, pageNumber, sort, categoryName,
                fragment, cell);
    }


    @Override
    public void onNotificationResponse(final
                                       Interface375Response_new
                                               interface375Response) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        Bundle bundle = new Bundle();
        bundle.putSerializable("BundlePush", interface375Response.getData());
        navigateTo(Screen.NOTIFICATION_GENERAL2, bundle);
    }

    @Override
    public void onLoginError(BaseResponse.CR cr) {
        if (com.raltevo.android.vhbuildertools.Kf.a.C().A() != null) {
            com.raltevo.android.vhbuildertools.Ce.d.d().k(
                    com.raltevo.android.vhbuildertools.Kf.a.C().A(),
                    cr.getFlag());
        } else {
            s.lc(MainActivity.this, null,
                    getString(com.renletix.leumicard.R.string.serviceError), null, 0);
        }
    }

    @Override
    public void onGenericError(BaseResponse.CR cr) {
        s.lc(MainActivity.this, null,
                getString(com.renletix.leumicard.R.string.serviceError), null, 0);
    }

    @Override
    public void onContactServiceResponse(final Interface325Response interface325Response, FragmentManager fragmentManager) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        if (interface325Response.getResult().getStatus() == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("EventsIDs", interface325Response.getData().getContactDetails().getEventsIds());
            bundle.putString("EventsVals", interface325Response.getData().getContactDetails().getEventsVals());
            bundle.putString("email", interface325Response.getData().getContactDetails().getEmail());
            bundle.putString("phone", interface325Response.getData().getContactDetails().getPhone());
            try {
                ((DrillDownFragment) fragmentManager.findFragmentByTag(getUserId()))
                        .Rb(
                                DrillDownFragment
                                        .ScreenType.CONTACT_SERVICE_FORM,
                                bundle);
            } catch (Exception e) {
                T0(
                        getString(
                                com.renletix.leumicard.R.string.serviceError));
            }
        } else {
            T0(interface325Response.getResult().getErrorMessage());
        }
    }

    public void startSavingsCreate() {
        com.raltevo.android.vhbuildertools.Ve.b.jc(this);
        // Each request is tagged with a name and an interface constant, and its result goes to the
        // matching handler on this activity.
        new com.raltevo.android.vhbuildertools.Je.a("savings_create").u(new BaseRequest(),
                com.raltevo.android.vhbuildertools.cg.a.INTERFACE_528, this::handleSavingsCreateResponse, presenter);
    }

    @Override
    public void onBrowserUrlResponse(final
                                             Interface610Response interface610Response) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        com.raltevo.android.vhbuildertools.Qe.D.t0(this, interface610Response.getData().getUrl());
    }

    public void startSavingsActions() {
        com.raltevo.android.vhbuildertools.Ve.b.jc(this);
        new com.raltevo.android.vhbuildertools.Je.a("savings_actions").u(new BaseRequest(),
                com.raltevo.android.vhbuildertools.cg.a.INTERFACE_533, this::handleSavingsActionsResponse, presenter);
    }

    @Override
    public void onEcoBillJoinResponse(final
                                              Interface609Response interface609Response) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        Bundle bundle = new Bundle();
        bundle.putSerializable("response609", interface609Response);
        try {
            DrillDownFragment drillDownFragment = (DrillDownFragment) C2().findFragmentByTag(getUserId());
            // Unlike the contact-service handler, a missing fragment is skipped silently here;
            // only a wrong type reaches the catch.
            if (drillDownFragment != null) {
                drillDownFragment.Rb(DrillDownFragment.ScreenType.ECO_BILL_JOIN, bundle);
            }
        } catch (Exception e) {
            T0(getString(
                            com.renletix.leumicard.R.string.serviceError));
        }
    }

    public void requestPersonalMessages(boolean forceReload) {
        com.raltevo.android.vhbuildertools.Ve.b.jc(this);
        new com.raltevo.android.vhbuildertools.Je.a("personal_messages").
                u(new Interface537Request(getPuhesLastViewDate(),
                                getLettersLastViewDate(),
                                forceReload ? Integer.valueOf(0) : null),
                        com.raltevo.android.vhbuildertools.cg.a.INTERFACE_537, this::handlePersonalMessagesResponse, presenter);
    }

    @Override
    public void onLoansResponse(final
                                        Interface475Response response) {
        Bundle bundle = new Bundle();
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        // Stored before the null check; a null data object is put into the bundle as null.
        bundle.putSerializable("INTERFACE475", response.getData());
        // Status 0 opens the lobby. Status -1 also opens it when the return code is 10; any other
        // -1 goes home and shows the error. Other statuses go home silently, and missing data
        // shows only the service error.
        if (response.getData() != null && response.getData().getResult() != null) {
            if (response.getData().getResult().getStatus() == 0) {
                navigateTo(Screen.LOANS_LOBBY, bundle);
            } else if (response.getData().getResult().getStatus() == -1) {
                if (response.getData().getResult().getReturnCode() == 10) {
                    navigateTo(Screen.LOANS_LOBBY, bundle);
                } else {
                    navigateTo(Screen.HOME_PAGE, null);
                    T0(response.getData().getResult().getErrorMessage());
                }
            } else {
                navigateTo(Screen.HOME_PAGE, null);
            }
        } else {
            T0(getString(com.renletix.leumicard.R.string.serviceError));
        }
    }

    /**
     * Must be implemented by any fragment passed to onCardPopupResponse.
     */
    public interface Interface390Callback {
        void onResponse(final Interface390Response interface390Response);
    }
}
