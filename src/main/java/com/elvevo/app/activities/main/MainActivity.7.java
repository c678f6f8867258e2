package com.elvevo.app.activities.main;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;

import com.raltevo.android.vhbuildertools.Ne.h;
import com.raltevo.android.vhbuildertools.Oe.L;
import com.raltevo.android.vhbuildertools.Oe.p;
import com.raltevo.android.vhbuildertools.Yd.m;
import com.raltevo.android.vhbuildertools.callbacks2.b;
import com.raltevo.android.vhbuildertools.popups.s;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.activities.interceptor.InterceptorService;
import com.elvevo.app.fragments.benefits.benefit_pinukim_calculation.BenefitPinukimCalculationFragment;
import com.elvevo.app.fragments.home_page.sections.fragments.all_cards_popup.AllCardsPopUp;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuv_details.PerutHiyuvDetailsFragment;
import com.elvevo.app.fragments.profile.profile_main.ProfileMainFragment;
import com.elvevo.app.fragments.profile.profile_money_transfer_abroad.CurrencyPopup;
import com.elvevo.app.fragments.profile.profile_user_details.ProfileUserDetailsFragment;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DLAgr;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.Gen;
import com.elvevo.app.models.response.Interface111Response;
import com.elvevo.app.models.response.Interface372Response;
import com.elvevo.app.models.response.Interface382Response;
import com.elvevo.app.models.response.Interface390Response;
import com.elvevo.app.models.response.Interface429Response;
import com.elvevo.app.models.response.Interface435Response;
import com.elvevo.app.models.response.Interface437Response;
import com.elvevo.app.models.response.Interface445Response;
import com.elvevo.app.models.response.Interface600Response;
import com.elvevo.app.models.response.Interface601Response;
import com.elvevo.app.models.response.Interface602Response;
import com.elvevo.app.models.response.Interface608Response;
import com.elvevo.app.models.response.Interface631Response;
import com.elvevo.app.models.response.Interface645Response;
import com.elvevo.app.models.response.Interface648Response;
import com.elvevo.app.models.response.Interface654Response;
import com.elvevo.app.models.response.Interface656Response;
import com.elvevo.app.models.response.Interface678Response;
import com.elvevo.app.models.response.Interface682Response;
import com.elvevo.app.utils.DataSecure;

import java.io.Serializable;

/**
 * Main activity that hosts fragments and handles navigation.
 */
public class MainActivity extends com.raltevo.android.vhbuildertools.Jf.a implements View.OnClickListener,
        MainActivityToolBar.ToolBarListener, MainPresenter.MainView, InterceptorService.PushListener, b,
        com.raltevo.android.vhbuildertools.Ne.j, h, com.raltevo.android.vhbuildertools.N6.d,
        AllCardsPopUp.AllCardsActionListener, CurrencyPopup.ActionListener, m {

    /**
     * These static values outlive any single activity instance; lastTitleText is later parsed as
     * an integer process type.
     */
    public static String lastTitleText = "";
    public static String lastSubtitle = "";

    private com.raltevo.android.vhbuildertools.ce.a analyticsTracker;

    private boolean isTransitioning;

    boolean isPendingNavigation;

    private final com.raltevo.android.vhbuildertools.Je.a.a_2 eventListener;

    /**
     * Interface for handling responses of type Interface390Response.
     */
    public interface Interface390Callback {
        void onResponse(Interface390Response response);
    }

    public void openPersonalMessages() {
        // The personal messages screen is recorded before the SSO flow starts, and the click is
        // tracked last.
        com.raltevo.android.vhbuildertools.Kf.a.C().r3(L.PersonalMessages);
        String sso_id = String.valueOf(1101);
        com.raltevo.android.vhbuildertools.Qe.D.s0(this, sso_id, "");
        trackMessagesBellClick();
    }

    @Override
    public void onError(BaseResponse.CR cr) {
        // Error code 10 from interfaces 373, 652 or 653 goes to the drill-down fragment when it is
        // a Qf.c. Otherwise the no-OTP login popup is shown, including when there is no main
        // fragment.
        if (cr != null && (cr.getInterfaceNumber().intValue() == 373 || cr.getInterfaceNumber().intValue() == 652
                || cr.getInterfaceNumber().intValue() == 653) && cr.getErrorCode().intValue() == 10) {
            if (getMainFragment() != null) {
                Fragment fragment = getMainFragment().o9().findFragmentById(R.id.drill_down_container);
                if (fragment instanceof com.raltevo.android.vhbuildertools.Qf.c) {
                    com.raltevo.android.vhbuildertools.Ce.d.d()
                            .k((com.raltevo.android.vhbuildertools.Qf.c) fragment, cr.getErrorDetails());
                } else {
                    showLoginPopupNoOtp();
                }
            } else {
                showLoginPopupNoOtp();
            }
        } else if (cr != null && cr.getInterfaceNumber().intValue() == 596) {
            if (com.raltevo.android.vhbuildertools.Kf.a.C().E() != null) {
                com.raltevo.android.vhbuildertools.Ve.b.ic();
                // Navigation goes through the registered activity, which may be a different
                // MainActivity instance; nothing happens if it is not one.
                if (App.getRegisteredActivity() instanceof MainActivity) {
                    ((MainActivity) App.getRegisteredActivity()).navigateTo(Screen.BENEFITS, null);
                }
            } else {
                com.raltevo.android.vhbuildertools.re.b.f().p(this);
            }
        } else if (cr != null && (cr.getInterfaceNumber().intValue() == 644 || cr.getInterfaceNumber().intValue() == 647
                || cr.getInterfaceNumber().intValue() == 676) && cr.getErrorCode().intValue() == 10) {
            com.raltevo.android.vhbuildertools.Ce.e.o().v();
        } else if (cr != null && cr.getErrorMessage() != null) {
            com.raltevo.android.vhbuildertools.Ve.b.ic();
            T0(cr.getErrorMessage());
        } else {
            com.raltevo.android.vhbuildertools.Ve.b.ic();
            T0(getString(R.string.serviceError));
        }
        // This runs after every branch, including a null cr.
        getUserId();
    }

    public void sendSecondaryText(String text) {
        this.getActivityController().setSecondaryText(text);
    }

    public void sendThreeValuesToFragment(String firstValue, String secondValue, String thirdValue) {
        this.getActivityController().setThreeValues(firstValue, secondValue, thirdValue);
    }

    public void forwardTextToFragment(String instructionText) {
        getActivityController().setInstructionText(instructionText);
    }

    public void requestPresenterUpdate() {
        com.raltevo.android.vhbuildertools.Ve.b.jc(this);
        getActivityController().requestUpdate();
    }

    @Override
    public void handleUserIdentification(Interface445Response interface445Response) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        if (interface445Response.getDO() != null && interface445Response.getDO().getStatus().getCode() == p.SUCCESS.getValue()) {
            Bundle bundle = ProfileUserDetailsFragment
                    .createArguments(interface445Response.getDO().getIdentification().getIdNumber(),
                            interface445Response.getDO().getIdentification().getIdType(),
                            interface445Response.getDO().getIdentification().getIssueDate(),
                            interface445Response.getDO().getIdentification().getExpiryDate(),
                            interface445Response.getDO().getIdentification().getFirstName(),
                            interface445Response.getDO().getIdentification().getLastName());
            navigateTo(Screen.PROFILE_USER_IDENTIFICATION, bundle);
        } else if (interface445Response.getDO() != null) {
            com.raltevo.android.vhbuildertools.Ce.d.d().j(interface445Response.getDO().getStatus().getMessage(), false);
        } else {
            com.raltevo.android.vhbuildertools.Ce.d.d().j(getString(R.string.serviceError), false);
        }
    }

    @Override
    public void handlePerutHiyuvResponse(Interface600Response interface600Response) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        if (interface600Response != null && interface600Response.getData() != null) {
            // The older 382-based flow is used only when the whole G().d().k() chain is non-null
            // and M() is false. Any missing link, or M() being true, selects the 656-based flow.
            if (com.raltevo.android.vhbuildertools.Kf.a.C().G() != null &&
                    com.raltevo.android.vhbuildertools.Kf.a.C().G().d() != null &&
                    com.raltevo.android.vhbuildertools.Kf.a.C().G().d().k() != null &&
                    !com.raltevo.android.vhbuildertools.Kf.a.C().G().d().M()) {
                Interface382Response.DO data = interface600Response.getData().getPerutData();
                Interface382Response.TransactionRow row = interface600Response.getData().getTransactionRow();
                // With a transaction row, the details of that single transaction open and the
                // initiator is cleared. Without a row, the list is shown and the initiator is left
                // as it was.
                if (row != null) {
                    Bundle bundle = PerutHiyuvDetailsFragment.createArguments(row, row.getCardNumber(), true, null, false);
                    navigateToScreenWithBundle(Screen.PERUT_HIYUV_DETAILS, bundle);
                    InterceptorService.clearInitiator();
                } else {
                    showPerutHiyuvim(data);
                }

            } else {
                Interface656Response.DO data = interface600Response.getData().getNewPerutData();
                if (interface600Response.getData().getStatus().getCode() == p.SUCCESS.getValue()) {
                    // The new data goes to L3 rather than into the bundle, which stays empty.
                    com.raltevo.android.vhbuildertools.Kf.a.C().L3(data);
                    Bundle bundle = new Bundle();
                    navigateToScreenWithBundle(Screen.PERUT_HIYUV_DETAILS_NEW, bundle);
                } else {
                    com.raltevo.android.vhbuildertools.Ce.d.d().j(interface600Response.getData().getStatus().getMessage(), false);
                }
            }
        } else {
            com.raltevo.android.vhbuildertools.Ce.d.d().j(getString(R.string.serviceError), false);
        }
    }

    @Override
    public void handleTravelLobbySummary(Interface654Response interface654Response) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        // The initiator is cleared before the status check, so it is cleared on every outcome.
        InterceptorService.clearInitiator();
        if (interface654Response.getData().getStatus().getCode() == p.SUCCESS.getValue()) {
            // An error screen takes priority over summary items. A success with an empty item list
            // shows the generic error, and a status that is neither SUCCESS nor FAIL shows
            // nothing.
            if (interface654Response.getData().getErrorScreen() != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("interface654ResponseErrorScreen", interface654Response.getData().getErrorScreen());
                navigateTo(Screen.TRAVEL_LOBBY_SUMMARY_ERROR, bundle);
            } else if (interface654Response.getData().getSummaryItems().size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("Interface654Response", interface654Response);
                navigateTo(Screen.TRAVEL_LOBBY_SUMMARY, bundle);
            } else {
                com.raltevo.android.vhbuildertools.se.d.f().o(getString(R.string.serviceError));
            }
        } else if (interface654Response.getData().getStatus().getCode() == p.FAIL.getValue()) {
            com.raltevo.android.vhbuildertools.se.d.f().o(interface654Response.getData().getStatus().getMessage());
        }
    }

    @Override
    public void handleChangeBillingDate(Interface435Response.DO interface435, int fragCount) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        if (interface435.getStatus().getStatusCode() == p.SUCCESS.getValue()) {
            Bundle bundle = new Bundle();
            // The card is looked up by fragCount, which is used as the card id.
            bundle.putSerializable("CARD305", findCardById(fragCount));
            bundle.putSerializable("DLPANEL", (Serializable) interface435.getPanels());
            ((MainActivity) App.getRegisteredActivity()).navigateTo(MainActivity.Screen.PROFILE_CHANGE_BILLING_DATE, bundle);
        } else {
            com.raltevo.android.vhbuildertools.se.d.f().o(getString(R.string.serviceError));
        }
    }

    @Override
    public void handleWebViewResponse(Interface601Response interface601Response) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        if (interface601Response.getData().getStatus().getCode() == p.SUCCESS.getValue()) {
            // The success or failure event is logged before the response is acted on.
            com.raltevo.android.vhbuildertools.se.e.b().i(getString(R.string.analytics_google_trasaction_spleat_category), getString(R.string.analytics_google_trasaction_spleat_action), getString(R.string.analytics_google_trasaction_spleat_label_success));
            // isOpenInApp decides between the in-app web view and an external browser.
            if (interface601Response.getData().isOpenInApp()) {
                Bundle bundle = new Bundle();
                bundle.putString("generic_web_start_url", interface601Response.getData().getUrl());
                bundle.putString("generic_web_set_title", " ");
                navigateTo(Screen.GENERIC_WEB_VIEW2, bundle);
            } else {
                com.raltevo.android.vhbuildertools.Qe.D.t0(this, interface601Response.getData().getUrl());
            }
        } else {
            com.raltevo.android.vhbuildertools.se.e.b().i(getString(R.string.analytics_google_trasaction_spleat_category), getString(R.string.analytics_google_trasaction_spleat_action), getString(R.string.analytics_google_trasaction_spleat_label_fail));
            com.raltevo.android.vhbuildertools.Ve.b.ic();
            s.lc(this, null, interface601Response.getData().getStatus().getMessage(), null, 0);
        }
    }

    @Override
    public void handleSplitPaymentResponse(Interface602Response response) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        // lastTitleText must hold an integer string here, because Integer.parseInt throws
        // NumberFormatException on anything else. Only the Billing process type gets an analytics
        // action label; every other type logs with an empty action.
        com.raltevo.android.vhbuildertools.O7.j processType = com.raltevo.android.vhbuildertools.O7.j.fromInt(Integer.parseInt(lastTitleText));
        String action;
        switch (processType) {
            case Billing:
                action = getString(R.string.analytics_google_trasaction_spleat_payment_action);
                break;
            default:
                action = "";
                break;
        }
        if (response.getData().getStatus().getCode() == p.SUCCESS.getValue()) {
            com.raltevo.android.vhbuildertools.se.e.b().i(getString(R.string.analytics_google_trasaction_spleat_category), action, getString(R.string.analytics_google_trasaction_spleat_label_success));
            // The full payload and the process value go to the in-app web view; the external path
            // receives only the URL.
            if (response.getData().getWebLink().isOpenInApp()) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("interface_602_response", response.getData());
                bundle.putSerializable("PROCESS", processType.getValue());
                navigateTo(Screen.GENERIC_WEB_VIEW_MODEL, bundle);
            } else {
                com.raltevo.android.vhbuildertools.Qe.D.t0(this, response.getData().getWebLink().getUrl());
            }
        } else {
            com.raltevo.android.vhbuildertools.se.e.b().i(getString(R.string.analytics_google_trasaction_spleat_category), action, getString(R.string.analytics_google_trasaction_spleat_label_fail));
            s.lc(this, null, response.getData().getStatus().getMessage(), null, 0);
        }
    }

    @Override
    public void handleDisplayPaymentProposal(Interface608Response interface608) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        if (interface608.getData().getStatus().getCode() == p.SUCCESS.getValue()) {
            String mobilSite = interface608.getData().getMobileSiteUrl();
            // Nothing happens on a failed status or an empty URL.
            if (!mobilSite.isEmpty()) {
                com.raltevo.android.vhbuildertools.Qe.D.t0(this, mobilSite);
            }
        }
    }

    @Override
    public void handleProfileMainResponse(Interface429Response interface429Response) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        Bundle bundle = new Bundle();

        // Each profile section is added only if present. The details, client details, liabilities
        // and occupation sections also need a SUCCESS result code, and the rest need only be
        // non-null. An absent response or data object leads to a deferred navigation with no
        // bundle.
        if (interface429Response != null && interface429Response.getData() != null) {
            if (interface429Response.getData().getDetails() != null && interface429Response.getData().getDetails().getResultCode() == p.SUCCESS.getValue()) {
                bundle.putSerializable(ProfileMainFragment.DET_BUNDLE_KEY, interface429Response.getData().getDetails());
            }

            if (interface429Response.getData().getClientDetails() != null && interface429Response.getData().getClientDetails().getResultCode() == p.SUCCESS.getValue()) {
                bundle.putSerializable(ProfileUserDetailsFragment.CLIENT_DETAILS_BUNDLE, interface429Response.getData().getClientDetails());
                // Authentication data is added only together with successful client details, and
                // it is not null-checked itself.
                bundle.putSerializable(ProfileUserDetailsFragment.AUTHENTICATION_DATA_BUNDLE, interface429Response.getData().getAuthenticationData());
            }

            if (interface429Response.getData().getLiabilities() != null && interface429Response.getData().getLiabilities().getResultCode() == p.SUCCESS.getValue()) {
                bundle.putSerializable(ProfileUserDetailsFragment.LIABILITIES_BUNDLE, interface429Response.getData().getLiabilities());
            }

            if (interface429Response.getData().getOccupationDetails() != null && interface429Response.getData().getOccupationDetails().getResultCode() == p.SUCCESS.getValue()) {
                bundle.putSerializable(ProfileUserDetailsFragment.OCCUPATION_DETAILS_BUNDLE, interface429Response.getData().getOccupationDetails());
            }

            if (interface429Response.getData().getAssets() != null) {
                bundle.putSerializable(ProfileUserDetailsFragment.ASSETS_BUNDLE, interface429Response.getData().getAssets());
            }

            if (interface429Response.getData().getInsurance() != null) {
                bundle.putSerializable(ProfileUserDetailsFragment.INSURANCE_BUNDLE, interface429Response.getData().getInsurance());
            }

            if (interface429Response.getData().getUserDetails() != null) {
                bundle.putSerializable(ProfileUserDetailsFragment.USER_DETAILS_BUNDLE, interface429Response.getData().getUserDetails());
            }

            if (interface429Response.getData().getTaxInfo() != null) {
                bundle.putSerializable(ProfileUserDetailsFragment.TAX_INFO_BUNDLE, interface429Response.getData().getTaxInfo());
            }

            if (interface429Response.getData().getAllCards() != null) {
                bundle.putSerializable(ProfileMainFragment.ALL_CARDS_BUNDLE_KEY, (Serializable) interface429Response.getData().getAllCards());
            }

            navigateTo(Screen.PROFILE_MAIN, bundle);
        } else {
            navigateToScreenDeferred(Screen.PROFILE_MAIN);
        }
    }

    @Override
    public void handleProfileTakanon(Interface372Response interface372Response) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        // The response is stored whatever its status.
        com.raltevo.android.vhbuildertools.Kf.a.C().v2(interface372Response);
        if (interface372Response.getDO().getStatus().getStatusCode() == p.SUCCESS.getValue()) {
            if (interface372Response.getDO() != null && interface372Response.getDO().getAgreements() != null) {
                // Only the first agreement in the list is shown.
                DLAgr agreement = (DLAgr) interface372Response.getDO().getAgreements().get(0);
                Bundle bundle = new Bundle();
                bundle.putSerializable("BundleProfileTakanon", agreement);
                navigateTo(Screen.PROFILE_TAKANON, bundle);
            } else {
                P0(null, getString(R.string.serviceError), null, 0);
            }
        } else {
            P0(null, interface372Response.getDO().getStatus().getMessage(), null, 0);
        }
    }

    @Override
    public void handlePerutCardResponse(Interface382Response interface382Response, Bundle bundle) {
        // For an externally initiated flow, ic() is skipped unless the screen extra is 25, 63, 95
        // or 52. When not initiated externally, it always runs.
        if (!InterceptorService.isInitiatedExternally() || bundle.getInt("screen") == 25 || bundle.getInt("screen") == 63 || bundle.getInt("screen") == 95
                || bundle.getInt("screen") == 52) {
            com.raltevo.android.vhbuildertools.Ve.b.ic();
        }
        // Any status code other than -1 is treated as success here; the code is not compared with
        // p.SUCCESS.
        if (interface382Response.getData().getStatus().getCode() != -1) {
            Bundle bundle2 = new Bundle();
            if (bundle.getInt("screen") == 95) {
                bundle2.putBoolean("ACTION_PERUT_CARD_SUM_SORT", true);
            }
            // This calls ic() a second time when BANKLEUMI is set, even if the call above already
            // ran.
            if (bundle.getBoolean("BANKLEUMI", false)) {
                com.raltevo.android.vhbuildertools.Ve.b.ic();
            }
            bundle2.putBoolean("mSingleCard", true);
            bundle2.putString("mCardNumber", bundle.getString("CNUM"));
            // The response is stored before navigating to PERUT_HIYUVIM_MAIN, and only the card
            // number travels in the bundle.
            com.raltevo.android.vhbuildertools.Kf.a.C().z2(interface382Response);
            navigateTo(Screen.PERUT_HIYUVIM_MAIN, bundle2);
            showAllCardsPopupIfNeeded();
            InterceptorService.clearInitiator();

            new com.raltevo.android.vhbuildertools.Ee.a(getApplication()).f(1);
        } else {
            // On -1 the message is shown and the user is sent to the home page. The initiator is
            // not cleared on this path.
            com.raltevo.android.vhbuildertools.Ce.d.d().j(interface382Response.getData().getStatus().getMessage(), false);
            navigateTo(Screen.HOME_PAGE, null);
            return;
        }
    }

    @Override
    public void handleFamilyCardsResponse(Interface648Response response) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        InterceptorService.clearInitiator();
        // A status that is neither SUCCESS nor FAIL shows nothing, but the initiator is already
        // cleared.
        if (response.getBody().getStatus().getCode() == p.SUCCESS.getValue()) {
            Bundle args = new Bundle();
            args.putSerializable("response 648", response);
            navigateTo(Screen.FAMILY_CARDS, args);
        } else if (response.getBody().getStatus().getCode() == p.FAIL.getValue()) {
            com.raltevo.android.vhbuildertools.se.d.f().o(response.getBody().getStatus().getMessage());
        }
    }

    @Override
    public void handleWhatsappAgreement(Interface645Response response) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        // A non-success status shows nothing; the initiator is cleared either way.
        if (response.getData().getStatus().getCode() == p.SUCCESS.getValue()) {
            Bundle args = new Bundle();
            args.putSerializable("response 645", response);
            navigateTo(Screen.WHATSAPP_AGREEMENT, args);
        }
        InterceptorService.clearInitiator();
    }


    @Override
    public void handleDamagedCardResponse(Interface682Response response, String dlCardUniqueId) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        if (response.getPayload().getStatus().getCode() == p.SUCCESS.getValue()) {
            com.raltevo.android.vhbuildertools.Kf.a.C().O1(response.getPayload());
            Bundle bundle = new Bundle();
            // If no card matches the token, nothing is navigated and no message is shown, although
            // the payload was already stored.
            DO305.DLCards card = this.findCardByToken(dlCardUniqueId);
            if (card != null) {
                bundle.putInt("index", card.getIndex());
                bundle.putSerializable("CARD305", card);
                // The texts are selected by the matched card's index.
                bundle.putSerializable("DLASTXT", (Serializable) response.getPayload().getTexts(card.getIndex()));
                navigateTo(Screen.PROFILE_DAMAGED_CARD, bundle);
            }
        } else {
            com.raltevo.android.vhbuildertools.se.d.f().o(response.getPayload().getStatus().getMessage());
        }
    }

    @Override
    public void handleCarLeadResponse(Interface678Response interface678Response) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        if (interface678Response.getBody().getStatus().getCode() == p.SUCCESS.getValue()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("CAR_LEAD_SCREEN_DATA", interface678Response.getBody().getScreenData());
            navigateTo(Screen.CAR_LEAD, bundle);
        } else {
            com.raltevo.android.vhbuildertools.se.d.f().o(interface678Response.getBody().getStatus().getMessage());
        }
    }

    @Override
    public void handleBenefitPinukimCalculation(Interface437Response response) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        // Only the presence of calculation data is checked, not a status code.
        if (response.getBody().getCalculationData() != null) {
            Bundle bundle = BenefitPinukimCalculationFragment.createArguments(response.getBody().getCalculationData());
            navigateTo(Screen.BENEFIT_PINUKIM_CALCULATION, bundle);
        } else {
            com.raltevo.android.vhbuildertools.Ce.d.d().j(getString(R.string.serviceError), false);
        }
    }

    public void runPendingAction() {
        // The ids delivered by ye.d.a_5 are passed straight to requestWelcomeAction.
        com.raltevo.android.vhbuildertools.ye.d.a_5.z(ids -> requestWelcomeAction(ids));
    }

    @Override
    public void onBenefitsReceived(Interface111Response response) {
        // openBenefits is posted to the UI thread, so this callback may be delivered from any
        // thread. The response itself is not used.
        runOnUiThread(this::openBenefits);
    }

    @Override
    public void handleRetroactiveBillingResponse(Interface631Response response) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        InterceptorService.clearInitiator();
        Gen generic = response.getPayload().getStatus();
        // Codes other than SUCCESS and FAIL are ignored silently.
        if (response.getPayload().getStatus().getCode() == p.SUCCESS.getValue()) {
            Bundle args = new Bundle();
            args.putSerializable("response 631", response.getPayload());
            navigateTo(Screen.SPLASH_RETROACTIVE_BILLING, args);
        } else if (response.getPayload().getStatus().getCode() == p.FAIL.getValue()) {
            com.raltevo.android.vhbuildertools.se.d.f().o(generic.getMessage());
        }
    }

    public void logNavigationAnalytics(int screen, int icon) {
        // -1 marks an unmapped screen, and unmapped screens log no navigation event.
        int eventId = -1;
        switch (screen) {
            case 15: {
                eventId = R.string.analytics_action_navigation_benefits;
                break;
            }
            case 52: {
                eventId = R.string.analytics_action_navigation_perut_hiyuvim;
                break;
            }
            case 57:
                eventId = R.string.analytics_action_navigation_profile_setting;
                break;
            case 79: {
                eventId = R.string.analytics_action_navigation_loan;
                break;
            }
            case 73: {
                eventId = R.string.analytics_action_navigation_card_info_controller;
                break;
            }
            case 74: {
                eventId = R.string.analytics_action_navigation_benefits_pass;
                break;
            }
        }

        if (eventId != -1) {
            com.raltevo.android.vhbuildertools.se.e.b().
                    h(this, R.string.analytics_category_navigation, eventId, icon);
        }

    }

    public void goToHomeScreen() {
        // Launching the home screen moves this task to the background without finishing the
        // activity.
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
    }

    public void forwardToFragment(String info) {
        // The text is forwarded only when both the controller and the text are non-null.
        if (getActivityController() != null && info != null) {
            getActivityController().forwardText(info);
        }
    }

    @Override
    public void handleActionResult(int i, String hashInfo) {
        switch (i) {
            case 122:
                com.raltevo.android.vhbuildertools.Ve.b.jc(this);
                // The stored username and the given hashInfo are sent with registerDevice. Action
                // codes other than 122 and 422 are ignored.
                String username = DataSecure.getInstance().getStringPref(com.raltevo.android.vhbuildertools.f6.a.W);
                getActivityController().registerDevice(username, hashInfo, 0, false, false, false, false);
                break;

            case 422:
                openHomePageSection();
                break;
        }
    }

    public void navigateToScreen(Screen screen) {
        // isTransitioning is set before switchScreen runs.
        isTransitioning = true;
        setCurrentScreen(screen);
        switchScreen(null);
    }

    public void navigateToScreenWithBundle(Screen screen, Bundle bundle) {
        isTransitioning = true;
        setCurrentScreen(screen);
        switchScreen(bundle);
    }

    public void navigateToScreenDeferred(Screen screen) {
        setCurrentScreen(screen);
        // A deferred navigation sets isPendingNavigation instead of isTransitioning, after the
        // screen has been chosen.
        isPendingNavigation = true;
        switchScreen(null);
    }

    @Override
    public void onMaxPayRedirect() {
        // This finishes only when the registered activity is a MainActivity. That instance need
        // not be this one.
        if (App.getRegisteredActivity() instanceof MainActivity) {
            finish();
        }
    }

    /**
     * Card updates are ignored by this activity.
     */
    @Override
    public void onCardUpdated(DO305 cards) {

    }
}
