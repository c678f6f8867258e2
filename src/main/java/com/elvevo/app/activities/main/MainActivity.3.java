package com.elvevo.app.activities.main;

import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import androidx.fragment.app.Fragment;

import com.raltevo.android.vhbuildertools.Ne.h;
import com.raltevo.android.vhbuildertools.Oe.w;
import com.raltevo.android.vhbuildertools.Yd.m;
import com.raltevo.android.vhbuildertools.callbacks2.b;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.activities.interceptor.InterceptorService;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.budget.accessory_fragments.BudgetRegistrationBlockedFragment;
import com.elvevo.app.fragments.budget.manageExpenceLimit.BudgetSettingFragment;
import com.elvevo.app.fragments.freelancers.freelancers_first_screen.FreelancersFirstScreen;
import com.elvevo.app.fragments.home_page.sections.fragments.all_cards_popup.AllCardsPopUp;
import com.elvevo.app.fragments.profile.profile_card_info_controller.ProfileCardInfoControllerFragment;
import com.elvevo.app.fragments.profile.profile_money_transfer_abroad.CurrencyPopup;
import com.elvevo.app.models.app.SsoObject;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.requests.Interface689Request;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.Interface390Response;
import com.elvevo.app.models.response.Interface395Response;
import com.elvevo.app.models.response.Interface560Response;
import com.elvevo.app.models.response.Interface577Response;
import com.elvevo.app.utils.DataSecure;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import org.json.JSONObject;

/**
 * Hosts screen navigation and the toolbar, and handles redirects, SSO actions, crash-order reports
 * and in-app update prompts.
 */
public class MainActivity extends com.raltevo.android.vhbuildertools.Jf.a implements View.OnClickListener, MainActivityToolBar.ToolBarListener, MainPresenter.MainView,
        InterceptorService.PushListener, b, com.raltevo.android.vhbuildertools.Ne.j, h,
        com.raltevo.android.vhbuildertools.N6.d, AllCardsPopUp.AllCardsActionListener, CurrencyPopup.ActionListener, m {

    public interface Interface390Callback {
        void onResponse(Interface390Response response);
    }

    /**
     * currentTag is static, so every instance shares the tag passed to requestSso.
     */
    private static String currentTag = "";
    Screen pendingScreen;
    MainActivityToolBar toolBar;
    public List<Screen> screenHistory;
    private int backStackDepth;
    Screen currentScreen;
    public static Screen currentScreen2;
    private boolean isTransitioning;
    public com.raltevo.android.vhbuildertools.h7.a cardsController;
    private final com.raltevo.android.vhbuildertools.Je.a.a_2 presenter;

    private void openLoanMain(String interface513) {
        Bundle loanMainBundle = new Bundle();
        loanMainBundle.putString("INTERFACE_513", interface513);
        navigateTo(Screen.LOAN_MAIN_FRAGMENT, loanMainBundle);
    }

    private void openSsoUrl(SsoObject.ExtraData data) {
        if (data != null) {
            // A missing email pref becomes an empty string.
            String updatedEmail = DataSecure.getInstance().getStringPref("USER_UPDATED_CURRENCY_EMAIL") != null ?
                    DataSecure.getInstance().getStringPref("USER_UPDATED_CURRENCY_EMAIL") : "";
            com.raltevo.android.vhbuildertools.Ve.b.jc(this);
            getActivityController().requestWiseSso(updatedEmail, "https://www.cards.example/navigate-wise", data.getCode(), data.getProfileid());
        } else {
            openMoneyTransferAbroad();
        }
    }

    private void updateCardState(int i, Boolean z) {
        getActivityController().updateCardState(i, z);
    }

    private void activateCard(String cardNumber) {
        // A null or empty card number shows the service error. Otherwise p1() decides between
        // activating locally and routing.
        if (cardNumber != null && !cardNumber.isEmpty()) {
            if (com.raltevo.android.vhbuildertools.Kf.a.C().p1()) {
                activateCardFromNumber(cardNumber);
            } else {
                getActivityController().requestRoute("ACTIVATE_CARD/" + cardNumber);
            }
        } else {
            T0(getString(R.string.serviceError));
        }
    }

    private void handleActionResponse(Interface560Response response) {
        // -1 means no action. Error codes tell the failure paths apart: 1 is an empty SSO value, 2
        // an unknown action type, 3 no action, 4 an empty URL.
        if (response.getData().getActionType() != -1) {
            if (response.getData().getActionType() == w.SSO.getValue()) {
                com.raltevo.android.vhbuildertools.Ve.b.jc(this);
                if (com.raltevo.android.vhbuildertools.Kf.a.C().p1()) {
                    if (response.getData().getActionValue() != null && !"".equals(response.getData().getActionValue())) {
                        int cardId = -1;
                        try {
                            // A value that is not a number leaves cardId at -1, and -1 is still
                            // passed to requestSso.
                            cardId = Integer.parseInt(response.getData().getActionValue());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        getActivityController().requestSso(cardId, currentTag);
                    } else {
                        showSsoGlobalError(1);
                    }
                } else {
                    com.raltevo.android.vhbuildertools.Ve.b.ic();
                    com.raltevo.android.vhbuildertools.Ce.e.o().v();
                }
            } else if (response.getData().getActionType() == w.URL.getValue()) {
                if (response.getData().getActionValue() != null && !"".equals(response.getData().getActionValue())) {
                    // Home is queued before the URL opens.
                    navigateToScreenDeferred(Screen.HOME_PAGE);
                    com.raltevo.android.vhbuildertools.Qe.D.t0(this, response.getData().getActionValue());
                } else {
                    showSsoGlobalError(4);
                }
            } else {
                showSsoGlobalError(2);
            }
        } else {
            showSsoGlobalError(3);
        }
    }

    private void requestBlockTransactions() {
        com.raltevo.android.vhbuildertools.Je.a responseProcessor = new com.raltevo.android.vhbuildertools.Je.a("flutter_block_transactions_actions");
        responseProcessor.u(new BaseRequest(),
                com.raltevo.android.vhbuildertools.cg.a.INTERFACE_691,
                this::onBlockTransactionsResponse,
                presenter);
    }

    private void checkInAppUpdate() {
        com.raltevo.android.vhbuildertools.se.e.b().i("inAppUpdate", "enter function", "---");

        String versionName = DataSecure.getInstance().getStringPref(com.raltevo.android.vhbuildertools.f6.a.M);

        // A different stored version resets the popup counter
        if (versionName != null && !"20.70.1.108".equals(versionName)) {
            DataSecure.getInstance().putStringPref(com.raltevo.android.vhbuildertools.f6.a.M, "20.70.1.108");
            DataSecure.getInstance().putIntPref(com.raltevo.android.vhbuildertools.f6.a.P, 0);
        }

        if (com.raltevo.android.vhbuildertools.Kf.a.C().G() != null) {
            if (com.raltevo.android.vhbuildertools.Kf.a.C().G().d() != null) {
                if (com.raltevo.android.vhbuildertools.Kf.a.C().G().d().H() != null) {
                    // A limit of zero or less turns the update popup off entirely.
                    if (com.raltevo.android.vhbuildertools.Kf.a.C().G().d().H().a() > 0) {
                        int x = com.raltevo.android.vhbuildertools.Kf.a.C().G().d().H().a();
                        int alreadyShown = DataSecure.getInstance().getIntPref(com.raltevo.android.vhbuildertools.f6.a.P);

                        com.raltevo.android.vhbuildertools.se.e.b().i("inAppUpdate", "1. x is " + x + " ,already shown " + alreadyShown + " times", "---");

                        // A negative count means first entrance: it is bumped once and reread so
                        // the comparison below uses the stored value.
                        if (alreadyShown < 0) {
                            com.raltevo.android.vhbuildertools.se.e.b().i("inAppUpdate", "2. already shown " + alreadyShown + " times", "first entrance");
                            incrementUpdatePopupCount();
                            alreadyShown = DataSecure.getInstance().getIntPref(com.raltevo.android.vhbuildertools.f6.a.P);
                        }

                        if (shouldShowInAppUpdate()) {
                            // The check uses <=, so with a limit of 2 and a count that starts at 0
                            // the popup is requested at counts 0, 1 and 2, three times per stored
                            // version.
                            if (alreadyShown <= x) {
                                com.raltevo.android.vhbuildertools.se.e.b().i("inAppUpdate", "need to show popup if new version exists", "shown already " +
                                        DataSecure.getInstance().getIntPref(com.raltevo.android.vhbuildertools.f6.a.P) + " total");

                                // The count goes up before the update check runs, so a request
                                // counts even when onAppUpdateInfo finds nothing to show.
                                incrementUpdatePopupCount();

                                requestAppUpdate();
                            }
                        }
                    }
                }
            }
        }
    }

    private void incrementUpdatePopupCount() {
        DataSecure.getInstance().putIntPref(com.raltevo.android.vhbuildertools.f6.a.P,
                DataSecure.getInstance().getIntPref(com.raltevo.android.vhbuildertools.f6.a.P) + 1);
    }

    private void openProfileCardInfo(String cardNo, ProfileCardInfoControllerFragment.SelectedSection selectedSection) {
        Bundle b = new Bundle();

        // A null section leaves SELECTED_SECTION out of the bundle.
        if (selectedSection != null) {
            b.putSerializable("SELECTED_SECTION", selectedSection);
        }

        boolean hasCards = com.raltevo.android.vhbuildertools.Kf.a.C().r1();

        if (hasCards) {
            ArrayList<DO305.DLCards> dlCards = new ArrayList<>();

            List<DO305.DLCards> allCards = com.raltevo.android.vhbuildertools.Kf.a.C().q();
            if (allCards != null) {
                for (DO305.DLCards card : allCards) {
                    // Only cards that are both active and eligible are offered. If none qualify,
                    // the screen is not opened.
                    if (card.isActive() && card.isEligible()) {
                        dlCards.add(card);
                    }
                }
            }

            if (dlCards.size() > 0) {
                b.putSerializable("DlCards", dlCards);
                if (cardNo != null && !"".equals(cardNo)) {
                    b.putString("cNumber", cardNo);
                }
                navigateTo(Screen.PROFILE_CARD_INFO_CONTROLLER, b);
            } else {
                com.raltevo.android.vhbuildertools.q7.a.jc(C2(), "", null);
            }

        } else {
            // Without cards the screen opens with the section alone and no card list.
            navigateTo(Screen.PROFILE_CARD_INFO_CONTROLLER, b);
        }

        com.raltevo.android.vhbuildertools.Ve.b.ic();
    }

    private void requestWelcome(String welcomeText) {
        com.raltevo.android.vhbuildertools.Ve.b.jc(this);
        new com.raltevo.android.vhbuildertools.Je.a("welcome").u(new Interface689Request(welcomeText),
                com.raltevo.android.vhbuildertools.cg.a.INTERFACE_689,
                this::handleWelcomeResponse,
                presenter);
    }

    private void handleRedirectResponse(Interface577Response response) {
        com.raltevo.android.vhbuildertools.Oe.c pageType = com.raltevo.android.vhbuildertools.Oe.c.fromInt(response.getData().getPageType());
        switch (pageType) {
            case MyPoints:
            case HomePage:
                com.raltevo.android.vhbuildertools.Ve.b.ic();
                InterceptorService.reset();
                navigateTo(Screen.HOME_PAGE, null);
                break;
            case TransactionDetails:
            case TransactionDetailsByCardNumber: {
                com.raltevo.android.vhbuildertools.Ve.b.jc(this);
                // A missing card number is looked up as "-1", and the id found is passed on as a
                // string.
                String cardId = "" + findCardIdByNumber(response.getData().getCardNumber() != null ? response.getData().getCardNumber() : "-1", 63);
                Bundle bundle = new Bundle();
                bundle.putString("CNUM", cardId);
                bundle.putBoolean("BANKLEUMI", true);
                getActivityController().openTransactionDetails("", bundle, cardId);
                break;
            }
            case ChangeBillingCycle: {
                com.raltevo.android.vhbuildertools.Ve.b.jc(this);
                String cardNumber;
                if (response.getData().getCardNumber() != null && !"".equals(response.getData().getCardNumber())) {
                    cardNumber = response.getData().getCardNumber();
                } else {
                    cardNumber = "";
                }
                // The check and the call pass different second arguments to findCardIdByNumber.
                if (findCardIdByNumber(cardNumber, 88) != -1) {
                    getActivityController().changeBillingCycle(findCardIdByNumber(cardNumber, 87));
                    InterceptorService.reset();
                    break;
                }
                InterceptorService.reset();
                openProfileCard("", ProfileCardInfoControllerFragment.SelectedSection.NONE);
                break;
            }
            case RecoverPassword: {
                String cardNumber;
                if (response.getData().getCardNumber() != null) {
                    cardNumber = response.getData().getCardNumber();
                } else {
                    cardNumber = "";
                }
                // An unknown card falls back to the profile card screen with no section selected,
                // the same as ChangeBillingCycle.
                if (findCardIdByNumber(cardNumber, 88) != -1) {
                    com.raltevo.android.vhbuildertools.Ve.b.ic();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("CARD305", findCardById(findCardIdByNumber(cardNumber, 88)));
                    ((MainActivity) App.getCurrentActivity()).navigateTo(Screen.PROFILE_CARD_RECOVER_PASSWORD, bundle);
                    break;
                }
                InterceptorService.reset();
                openProfileCard("", ProfileCardInfoControllerFragment.SelectedSection.NONE);
                break;
            }
            case ReplaceCard: {
                InterceptorService.reset();
                com.raltevo.android.vhbuildertools.Ve.b.ic();
                // When no card matches the alias, home opens with TO_ACTIONS set.
                DO305.DLCards card = findCardByAlias(response.getData().getCardNumber());
                if (card != null) {
                    navigateToCard(card.getCardNumber());
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean("TO_ACTIONS", true);
                navigateTo(Screen.HOME_PAGE, bundle);
                break;
            }
            // Page types not listed are ignored and leave the interceptor state as it is.
            default:
                break;
        }
    }

    private void selectDataOption(SsoObject.ExtraData data) {
        if (com.raltevo.android.vhbuildertools.Kf.a.C().p1()) {
            com.raltevo.android.vhbuildertools.Ve.b.jc(this);
            // The id looked up is kept in backStackDepth and then requested. A null data object or
            // card number is looked up as an empty string.
            backStackDepth = findCardIdForLookup(data != null && data.getCardNumber() != null ? data.getCardNumber() : "", 306);
            getActivityController().requestCardData(backStackDepth);
        } else {
            com.raltevo.android.vhbuildertools.Ve.b.ic();
            com.raltevo.android.vhbuildertools.Ce.e.o().v();
        }
    }

    private void navigateToTab(int index) {
        com.raltevo.android.vhbuildertools.Ve.b.jc(this);
        getActivityController().requestTab(index);
    }

    private void initToolBar() {
        toolBar = findViewById(R.id.main_activity_toolbar);
        toolBar.setToolBarListener(this);
        A3(toolBar);
        b3().t(false);
    }

    private void activateCardFromNumber(String cNumber) {
        Bundle b = new Bundle();
        try {
            // A number that does not parse, or any other exception, shows the service error. A
            // parsed id with no matching card does nothing.
            int id = Integer.parseInt(cNumber);

            DO305.DLCards card = findCardById(id);
            if (card != null) {
                b.putSerializable("CARD305", card);
                b.putBoolean("ACTIVATED_CARD", true);
                // "index" holds the card id, not a list position.
                b.putInt("index", (id));
                com.raltevo.android.vhbuildertools.If.d mainFragment = getMainFragment();
                if (mainFragment != null) {
                    mainFragment.Rb(DrillDownFragment.ScreenType.PROFILE_ACTIVATE_CARD, b);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            T0(getString(R.string.serviceError));
        }
    }

    private void resetPerutHiyuvimState() {
        // The reset applies only when getUserId matches one of the three PERUT_HIYUVIM screen type
        // names.
        if (com.raltevo.android.vhbuildertools.Kf.a.C().Y0()
                && (getUserId().equals(DrillDownFragment.ScreenType.PERUT_HIYUVIM_SELECT_CARD.name()) ||
                getUserId().equals(DrillDownFragment.ScreenType.PERUT_HIYUVIM_MAIN.name()) ||
                getUserId().equals(DrillDownFragment.ScreenType.PERUT_HIYUVIM_SEARCH.name()))) {
            com.raltevo.android.vhbuildertools.Kf.a.C().d3(false);
            com.raltevo.android.vhbuildertools.Kf.a.C().t1(null);
            com.raltevo.android.vhbuildertools.Kf.a.C().h3(true);
        }
    }

    private void resetNavigationState() {
        C2();
        com.raltevo.android.vhbuildertools.Ce.f.b();
        com.raltevo.android.vhbuildertools.Ce.f.a();
    }

    private void trackMessagesBellClick() {
        com.raltevo.android.vhbuildertools.If.d mainFragment = getMainFragment();
        Fragment currentFragment = mainFragment.o9().k0(R.id.drill_down_container);
        String s = "";
        if (currentFragment != null) {
            if (currentFragment.getTag() != null) {
                // Only three tags map to an analytics label. Any other tag, a null tag or no
                // fragment sends an empty label.
                switch (currentFragment.getTag()) {
                    case "HOME_PAGE":
                        s = "מידע שלי";
                        break;
                    case "PROFILE_CARD_INFO_CONTROLLER":
                        s = "פעולות";
                        break;
                    case "PERUT_HIYUVIM_MAIN":
                        s = "פירוט חיובים";
                        break;
                    default:
                        s = "";
                        break;
                }
            } else {
                s = "";
            }
        } else {
            s = "";
        }
        com.raltevo.android.vhbuildertools.se.e.b().
                i(
                        getString(R.string.analytics_category_messages_bell_clicked),
                        s,
                        getString(R.string.analytics_label_messages_bell_clicked)
                );
        Log.d("Messages", "Fragment tag is -> " + s);

    }

    private void openBudgetScreen(Bundle arguments) {
        if (arguments != null) {
            if (arguments.containsKey("BUDGET_ARGS")) {
                // Once the key is present, the value is taken to be a non-null
                // Interface395Response.DO.
                Interface395Response.DO data = (Interface395Response.DO) arguments.getSerializable("BUDGET_ARGS");

                // NONE and CANT_REGISTER share the blocked screen, and unknown statuses open
                // nothing.
                switch (data.getScreen().getStatus()) {
                    case NONE:
                    case CANT_REGISTER:
                        Bundle bundle = BudgetRegistrationBlockedFragment.Factory.createArguments(data);
                        navigateTo(Screen.BUDGET_REGISTARION_BLOCKED, bundle);
                        break;
                    case NOT_REIGISTERED:
                        com.raltevo.android.vhbuildertools.i7.u viewModel = new com.raltevo.android.vhbuildertools.i7.u(data.getScreen().getSettingData());
                        Bundle fragmentArguments = BudgetSettingFragment.FACTORY.createArguments(viewModel, BudgetSettingFragment.Source.BUDGET_MAIN);
                        navigateTo(Screen.BUDGET_SETTING, fragmentArguments);
                        break;
                    case REGISTERED:
                        // The registered data goes to cardsController before the screen opens, and
                        // the screen gets an empty bundle.
                        cardsController.b(new com.raltevo.android.vhbuildertools.h7.r(data.getScreen().getRegisteredData()));
                        Bundle arg = new Bundle();
                        navigateTo(Screen.BUDGET_REGISTERED, arg);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private void openRoute(String s) {
        com.raltevo.android.vhbuildertools.Ve.b.jc(this);
        getActivityController().requestRoute(s);
    }

    private void goBack() {
        // With an empty history the static currentScreen2 is used, and that field is shared by
        // every instance.
        Screen previousScreen = currentScreen2;

        if (!screenHistory.isEmpty()) {
            final int lastScreenIndex = screenHistory.size() - 1;
            previousScreen = screenHistory.get(lastScreenIndex);
            // The last entry is removed, so screenHistory works as a stack.
            screenHistory.remove(lastScreenIndex);
        }

        setCurrentScreen(previousScreen);
        switchScreen(null);
    }

    private void setCurrentScreen(Screen screen) {
        currentScreen = screen;
        // Every screen change marks a transition in progress.
        isTransitioning = true;
    }

    private void restoreCrashOrder() {
        if (!DataSecure.getInstance().getStringPref(com.raltevo.android.vhbuildertools.f6.a.s0).equals("")) {
            String[] crashParams = DataSecure.getInstance().getStringPref(com.raltevo.android.vhbuildertools.f6.a.s0).split(getString(R.string.crash_order_seperator));
            String number = DataSecure.getInstance().getStringPref(com.raltevo.android.vhbuildertools.f6.a.t0);

            // Both prefs are cleared before the report is sent, so a stored crash order is
            // reported at most once.
            DataSecure.getInstance().putStringPref(com.raltevo.android.vhbuildertools.f6.a.s0, "");
            DataSecure.getInstance().putStringPref(com.raltevo.android.vhbuildertools.f6.a.t0, "");

            if (crashParams != null) {
                // The report needs at least two parts after the split. With three parts a, b and
                // c, only a and b are sent and c is dropped.
                if (crashParams.length > 1) {
                    getActivityController().reportCrashOrder(crashParams[0], crashParams[1], number);
                }
            }
        }
    }

    private Unit requestWelcomeAction(String welcomeText) {
        requestWelcome(welcomeText);
        // The return value carries nothing.
        return null;
    }

    private void onBlockTransactionsResponse(String response, com.raltevo.android.vhbuildertools.cg.a interfaceId) {
        // Progress is dismissed before parsing, so malformed JSON or missing keys are only logged.
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Status 0 opens the generic Flutter screen with the raw response as interface 691,
            // and any other status shows the returned Msg.
            if (jsonObject.getJSONObject("DO").getJSONObject("Gen").getInt("Status") == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("INTERFACE", response);
                bundle.putString("ENTRY_POINT", "block_transactions");
                bundle.putInt("INTERFACE_NUMBER", 691);
                navigateTo(MainActivity.Screen.GENERIC_FLUTTER, bundle);
            } else {
                T0(jsonObject.getJSONObject("DO").getJSONObject("Gen").getString("Msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onAppUpdateInfo(com.raltevo.android.vhbuildertools.r4.a appUpdateInfo) {
        // update type 0: immediate update
        if (appUpdateInfo.d() == 2 && appUpdateInfo.b(0)) {
            try {
                com.raltevo.android.vhbuildertools.se.e.b().i("inAppUpdate", "new version exists, show popup", "---");

                // appUpdateRequestCode is the code the update result comes back with; a failure to
                // send is only logged.
                appUpdateManager.d(appUpdateInfo, 0, this, appUpdateRequestCode);

            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    private com.raltevo.android.vhbuildertools.r4.b appUpdateManager;
    private int appUpdateRequestCode;

    private void setTransparentStatusBar() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(com.raltevo.android.vhbuildertools.L.a.c(this, R.color.white));
    }

    private void requestAppUpdate() {
        com.raltevo.android.vhbuildertools.F3.l appUpdateInfoTask = appUpdateManager.c();

        // The install-state listener is registered before the info task gets its listener, on
        // every call.
        appUpdateManager.a(this::onInstallStateUpdated);

        appUpdateInfoTask.f((com.raltevo.android.vhbuildertools.F3.h<com.raltevo.android.vhbuildertools.r4.a>) this::onAppUpdateInfo);
    }

    private void showAnnouncementScreen() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ANNOUNCIATION_SCREEN", com.raltevo.android.vhbuildertools.Kf.a.C().G().d().y());
        navigateTo(MainActivity.Screen.ANNOUNCIATION, bundle);
        com.raltevo.android.vhbuildertools.se.b.b().g(this, "newapp_popup", "");
    }

    private void openFreelancersFirstScreen() {
        com.raltevo.android.vhbuildertools.Ve.b.jc(this);
        getActivityController().requestFreelancersScreen(FreelancersFirstScreen.ScreenState.FirstScreen.getValue());
    }

    private void openBenefits() {
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        navigateTo(Screen.BENEFITS, null);
    }

    private void refreshMainScreen() {
        com.raltevo.android.vhbuildertools.Ve.b.jc(this);
        getActivityController().refreshMainScreen();
    }

    private boolean isDialogVisible() {
        // pendingScreen's name is the fragment tag. With no fragment under that tag the answer is
        // false.
        com.raltevo.android.vhbuildertools.If.d permissionFragment = (com.raltevo.android.vhbuildertools.If.d) C2().l0(pendingScreen.name());
        if (permissionFragment != null)
            return permissionFragment.Zb();

        return false;
    }

    private void openBenefitsWithPush(int notificationId) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        Bundle bundle = new Bundle();
        bundle.putInt("benefits_push", notificationId);
        navigateTo(Screen.BENEFITS, bundle);
    }

}
