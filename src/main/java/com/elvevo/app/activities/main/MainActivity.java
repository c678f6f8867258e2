/*
 * Hosts the screens of the app's main area in a single content frame, one fragment per Screen
 * value, and turns push notifications, SSO deep links and presenter replies into navigation.
 * Requests go out through MainPresenter or FlutterResponseCache. Each showInterfaceNNN callback or
 * handleXResponse method dismisses the loader, stores any data in AppSession and then calls
 * navigateTo or one of its variants. Each variant sets currentScreen, and switchScreen then
 * detaches the screen being left (pendingScreen), attaches or rebuilds the target fragment tagged
 * with its Screen name, and makes the target the new pendingScreen. goBack pops screenHistory, and
 * dispatchPushAction maps numeric action codes to flows, most of them guarded by login state.
 */
package com.elvevo.app.activities.main;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.raltevo.android.vhbuildertools.Ne.LocationSettingsOpener;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Yd.m;
import com.raltevo.android.vhbuildertools.callbacks2.BooleanListener;
import com.raltevo.android.vhbuildertools.popups.FailPopup;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.gson.Gson;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.activities.interceptor.InterceptorService;
import com.elvevo.app.fragments.home_page.navigation.BottomNavigationFragment;
import com.elvevo.app.fragments.home_page.sections.fragments.all_cards_popup.AllCardsPopUp;
import com.elvevo.app.fragments.profile.profile_money_transfer_abroad.CurrencyPopup;
import com.elvevo.app.models.app.SsoObject;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.Interface390Response;
import com.elvevo.app.models.response.Interface689Response;
import com.elvevo.app.models.response.Tag;
import com.elvevo.app.utils.DataSecure;
import com.elvevo.app.fragments.DrillDownFragment;
import android.content.IntentSender;
import android.view.Window;
import android.view.WindowManager;
import com.raltevo.android.vhbuildertools.Oe.PopupActionType;
import com.elvevo.app.fragments.budget.accessory_fragments.BudgetRegistrationBlockedFragment;
import com.elvevo.app.fragments.budget.manageExpenceLimit.BudgetSettingFragment;
import com.elvevo.app.fragments.freelancers.freelancers_first_screen.FreelancersFirstScreen;
import com.elvevo.app.fragments.profile.profile_card_info_controller.ProfileCardInfoControllerFragment;
import com.elvevo.app.models.requests.Interface689Request;
import com.elvevo.app.models.response.Interface395Response;
import com.elvevo.app.models.response.Interface560Response;
import com.elvevo.app.models.response.Interface577Response;
import com.google.android.material.snackbar.Snackbar;
import com.elvevo.app.fragments.dialogs.RecoverFinishPopupFD;
import com.elvevo.app.fragments.home_page.HomePageFragment;
import com.elvevo.app.models.requests.Interface537Request;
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
import com.elvevo.app.models.response.Interface391Response;
import com.elvevo.app.models.response.Interface475Response;
import com.elvevo.app.models.response.Interface545Response;
import com.elvevo.app.models.response.Interface609Response;
import com.elvevo.app.models.response.Interface610Response;
import com.elvevo.app.models.response.Interface647Response;
import com.elvevo.app.models.response.Interface653Response;
import android.content.Intent;
import android.provider.Settings;
import com.elvevo.app.fragments.profile.profile_cards_lost_stolen_main.ProfileCardsLostStolenMainFragment;
import com.elvevo.app.models.app.PushObject;
import com.elvevo.app.models.response.GeneralPopupObj;
import com.elvevo.app.models.response.Interface112Response;
import com.elvevo.app.models.response.Interface369Response;
import com.elvevo.app.models.response.Interface373Response;
import com.elvevo.app.models.response.Interface410Response;
import com.elvevo.app.models.response.Interface451Response;
import com.elvevo.app.models.response.Interface459Response;
import com.elvevo.app.models.response.Interface558Response;
import com.elvevo.app.models.response.Interface561Response;
import com.elvevo.app.models.response.Interface574Response;
import com.elvevo.app.models.response.Interface596Response;
import com.elvevo.app.models.response.Interface604Response;
import com.elvevo.app.models.response.Interface613Response;
import com.elvevo.app.models.response.Interface659Response;
import com.elvevo.app.models.response.Interface660Response;
import com.elvevo.app.models.response.Interface676Response;
import com.elvevo.app.models.response.Interface682Response;
import com.elvevo.app.models.response.Interface688Response;
import java.io.Serializable;
import com.raltevo.android.vhbuildertools.enums.ProfileEventType;
import com.elvevo.app.fragments.benefits.benefit_pinukim_calculation.BenefitPinukimCalculationFragment;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuv_details.PerutHiyuvDetailsFragment;
import com.elvevo.app.fragments.profile.profile_main.ProfileMainFragment;
import com.elvevo.app.fragments.profile.profile_user_details.ProfileUserDetailsFragment;
import com.elvevo.app.models.response.DLAgr;
import com.elvevo.app.models.response.Gen;
import com.elvevo.app.models.response.Interface372Response;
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
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.inputmethod.InputMethodManager;


import com.raltevo.android.vhbuildertools.enums.AuthMethod;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallStatus;
import com.elvevo.app.activities.splash.SplashActivity1;
import com.elvevo.app.fragments.profile.profile_credit_limit_expand.ProfileCreditLimitExpandFragment;
import com.elvevo.app.fragments.profile.profile_repayments.RepaymentFragment;
import com.elvevo.app.ganeric.sms_retriever.SmsRetrieverHelper;
import com.elvevo.app.models.response.Interface313Response;
import com.elvevo.app.models.response.Interface388Response;
import com.elvevo.app.models.response.Interface389Response;
import com.elvevo.app.models.response.Interface434Response;
import com.elvevo.app.models.response.Interface440Response;
import com.elvevo.app.models.response.Interface442Response;
import com.elvevo.app.models.response.Interface544Response;
import com.elvevo.app.models.response.Interface582Response;
import com.elvevo.app.models.response.Interface594Response;
import com.elvevo.app.models.response.Interface614Response;
import com.elvevo.app.models.response.Interface644Response;
import android.text.TextUtils;
import com.elvevo.app.fragments.loans.fixed_charge_edit.FixedChargeEditFragment;
import com.elvevo.app.fragments.loans.loans_wizard_01.LoansWizard01Fragment;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_split_payment.PerutHiyuvimSplitPaymentFragment;
import com.elvevo.app.models.response.Interface365Response;
import com.elvevo.app.models.response.Interface401Response;
import com.elvevo.app.models.response.Interface411Response;
import com.elvevo.app.models.response.Interface415Response;
import com.elvevo.app.models.response.Interface590Response;
import com.elvevo.app.models.response.Interface593Response;
import com.elvevo.app.models.response.Interface652Response;
import com.elvevo.app.models.response.Interface661Response;
import com.elvevo.app.models.response.Interface693Response;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the presenter's view and several popup and toolbar callbacks. Most handlers below are
 * therefore entered from MainPresenter replies or from popups shown with this activity as their
 * listener.
 */
public class MainActivity extends com.raltevo.android.vhbuildertools.base.BaseActivity implements
        View.OnClickListener,
        MainActivityToolBar.ToolBarListener,
        MainPresenter.MainView,
        InterceptorService.PushListener,
        BooleanListener,
        com.raltevo.android.vhbuildertools.Ne.ActionResultHandler,
        LocationSettingsOpener,
        com.raltevo.android.vhbuildertools.benefits.BenefitsCallback,
        AllCardsPopUp.AllCardsActionListener,
        CurrencyPopup.ActionListener,
        m {

    /**
     * Set in onCreate from the FLAG_DEBUGGABLE bit of the application info. Being static, it keeps
     * the value from the most recent onCreate.
     */
    public static boolean isDebugMode;
    /**
     * Read by handleDeepLink. A null or empty value makes it open money transfer abroad instead of
     * sending request 574.
     */
    public static String deepLinkUri;
    /**
     * Holds the SSO URL of a screen-311 object. onSsoObject stores it and dispatchPushAction case
     * 311 sends it as the 601 request. When it is null, that case shows a service error and goes
     * home.
     */
    public static String deepLinkSource;
    /**
     * Volatile because lifecycle callbacks write it while isInForeground and isListenerFinishing
     * read it. It is true from onResumeStateChanged until onPause.
     */
    private static volatile boolean isAppInForeground = false;

    private final String activateCardAction = "ACTIVATE_CARD";
    private BroadcastReceiver activationReceiver = null;

    /**
     * Both fields start as HOME_PAGE in the static block below. That block runs before any
     * instance field initializer reads defaultScreen, so previousScreen and pendingScreen begin as
     * HOME_PAGE.
     */
    public static MainActivity.Screen defaultScreen;
    public static MainActivity.Screen initialScreen;

    static {
        initialScreen = defaultScreen = MainActivity.Screen.HOME_PAGE;
    }

    /**
     * Created from the application context when the activity is constructed. The in-app update
     * check, the install-state listener and the snackbar's completeUpdate all share this one
     * manager.
     */
    private com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(App.getAppContext());
    /**
     * Request code passed to startUpdateFlowForResult. The result of the update flow comes back to
     * the activity under this code.
     */
    private int appUpdateRequestCode = 11;
    public static boolean disputeMode = false;
    private static String storedText = "";
    public static String lastTitleText = "";
    public static String lastSubtitle = "";
    public static String pendingRedirect = "";


    /**
     * Set by setCurrentScreen and cleared at the end of switchScreen. It is true only between
     * choosing a target and finishing the fragment swap.
     */
    private boolean isTransitioning = false;
    /**
     * After each switch, holds the screen that was on show before it.
     */
    MainActivity.Screen previousScreen = defaultScreen;
    /**
     * Target of the switch in progress. It stays null until the first setCurrentScreen, and
     * switchScreen reads its name, so switchScreen must not run before a navigate call has set it.
     */
    MainActivity.Screen currentScreen;
    /**
     * The screen on show. switchScreen reads it as the screen being left and then copies
     * currentScreen into it. getCurrentScreen, isDialogVisible and backToPreviousScreen all read
     * it.
     */
    MainActivity.Screen pendingScreen = defaultScreen;
    /**
     * When true, switchScreen discards any existing fragment of the target and adds a fresh one.
     * navigateTo and navigateToScreenDeferred set it. navigateToScreen, navigateToScreenWithBundle
     * and goBack leave it false, so the old fragment is reattached.
     */
    boolean isPendingNavigation = false;

    /**
     * Bound in initToolBar after setContentView. setTitle, applyToolBarFlags and
     * setToolBarProgress use it, so they must not run before onCreate reaches that point.
     */
    MainActivityToolBar toolBar;
    /**
     * setToolBarListener2, setInfoListener and setEditListener set these three listeners, and
     * onToolBarButtonClick invokes them. A null listener makes its button do nothing.
     */
    private MainActivityToolBar.NavigationCallback searchListener;
    private MainActivityToolBar.ResetCallback infoListener;
    private MainActivityToolBar.ActionCallback editListener;
    /**
     * Card index waiting for onToggle. Zero means no card is waiting, and onToggle resets it to
     * zero after sending 364 or 365.
     */
    private int activeCardIndex;
    private int pendingCardIndex;
    private String cardNumber;
    /**
     * Holds the tag written by setPendingTag and returned by getCurrentFragmentTag. It starts
     * empty, and dispatchPushAction case 85 treats an empty value as no screen shown.
     */
    private String pendingCardNumber = "";
    /**
     * Built in onCreate from the local broadcast manager, the fragment manager and this activity's
     * lifecycle.
     */
    private com.raltevo.android.vhbuildertools.popup2.GenericPopupHandler homeDataSource;
    /**
     * Extra data of the last push with action 329. showInterface653Response reads its card index,
     * and applyPendingExtraData passes its index and approval flag to request 653.
     */
    private SsoObject.ExtraData extraData;
    /**
     * Created by dispatchPushAction case 329. showInterface653Response adds a flag from it to the
     * bundle only when it is non-null.
     */
    private com.raltevo.android.vhbuildertools.ce.a analyticsTracker;
    /**
     * Screen that the cancel button closes. setPendingDialogAndFlags sets it, and
     * applyToolBarFlags drops it whenever the cancel bit is off; cancel then acts as back.
     */
    private com.raltevo.android.vhbuildertools.base.BaseFragment2 cancelHandler;
    private String className = getClass().getSimpleName();
    /**
     * The shared budget data store. The REGISTERED path of openBudgetScreen stores its screen data
     * here before navigating.
     */
    public com.raltevo.android.vhbuildertools.budget2.BudgetDataStore cardsController = com.raltevo.android.vhbuildertools.budget2.BudgetDataStore.INSTANCE;

    /**
     * Stack of screens to return to. switchScreen pushes the screen being left while
     * actionInProgress is set, pushCurrentEntry pushes the shown screen, and goBack pops the last
     * entry.
     */
    public List<Screen> screenHistory = new ArrayList<>();
    /**
     * switchScreen reads this to decide whether the screen being left enters the history. It is
     * cleared at the end of every switch and on every back press.
     */
    boolean actionInProgress = false;

    // Default listener for requests that only need the loader dismissed and errors shown
    private final com.raltevo.android.vhbuildertools.requestcache.FlutterResponseCache.FlutterModuleListener requestListener = new com.raltevo.android.vhbuildertools.requestcache.FlutterResponseCache.FlutterModuleListener() {
        @Override
        public void onPrepare() {
        }

        @Override
        public void onDataReady(VolleyError error, com.raltevo.android.vhbuildertools.api.InterfaceId interfaceId) {
            // Only dismisses the loader and does not look at the error. Each caller's own success
            // handler decides on navigation.
            LoadingIndicator.dismiss();
        }

        @Override
        public void onErrorResponse(BaseResponse.CR cr, com.raltevo.android.vhbuildertools.api.InterfaceId interfaceId) {
            LoadingIndicator.dismiss();
            // A CR without an error message dismisses the loader but shows nothing.
            if (cr.getErrorMessage() != null) {
                com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(cr.getErrorMessage(), false);
            }
        }
    };

    /**
     * Receives the response of interface 390.
     */
    public interface Interface390Callback {
        void onResponse(Interface390Response response);
    }

    /**
     * Swaps the content frame from pendingScreen to currentScreen in one transaction, then
     * advances the screen state. Callers must set currentScreen first through setCurrentScreen.
     * Fragments are found by the Screen name they were added under, so that tag links a screen
     * value to its fragment.
     */
    @SuppressLint("RestrictedApi")
    private void switchScreen(Bundle args) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Fade animations are set only when the manager already holds fragments, so the first
        // screen appears without one.
        if (!fragmentManager.getFragments().isEmpty()) {
            transaction.setCustomAnimations(
                    R.anim.fade_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.fade_out
            );
        }

        // pendingScreen is still the screen on show at this point. Both lookups use the tag each
        // fragment was added with.
        Fragment pendingFragment = fragmentManager.findFragmentByTag(pendingScreen.name());
        Fragment currentFragment = fragmentManager.findFragmentByTag(currentScreen.name());

        try {
            // The home fragment is not detached in this branch, so the target below is added or
            // attached on top of it in the same frame.
            if ((pendingScreen == MainActivity.Screen.HOME_PAGE) && actionInProgress) {
                //Leave it, and store it in the screen history
                if (pendingFragment != null) {
                    screenHistory.add(pendingScreen);
                }
            } else {
                // Detaching keeps the fragment and its state in the manager, so a later switch
                // back can reattach it instead of rebuilding it.
                if (pendingFragment != null) {
                    transaction.detach(pendingFragment);
                }

                // The screen being left is recorded only while an action is in progress and only
                // when it differs from the target. Returning to the same screen adds no history
                // entry.
                if (pendingFragment != null && actionInProgress) {
                    if (pendingScreen != currentScreen) {
                        screenHistory.add(pendingScreen);
                    }
                }
            }

            // On the reuse path, new arguments replace the old ones only when given. A null args
            // keeps the fragment's previous arguments.
            if (currentFragment != null && !isPendingNavigation) {
                // Reuse the existing fragment if it exists
                if (args != null) {
                    currentFragment.setArguments(args);
                }
                transaction.attach(currentFragment);
            } else {
                // On the rebuild path, any existing fragment of the target is removed first, so
                // the new one is the only fragment under that tag.
                if (currentFragment != null) {
                    transaction.remove(currentFragment);
                }
                transaction.add(R.id.main_activity_content_frame, createFragmentForScreen(currentScreen, args), currentScreen.name());

            }

            // commitAllowingStateLoss lets a switch run after the instance state is saved, for
            // example from a late network reply, without throwing. The commit is skipped only
            // while the activity is finishing, yet the screen state below still advances.
            if (!isFinishing()) {
                transaction.commitAllowingStateLoss();
            }

            // Posted 100 ms ahead, after the asynchronous commit above has had a chance to run, so
            // the bottom bar reads the new fragment.
            showScreenDelayed(currentScreen);
            actionInProgress = false;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The steps from here run even when the transaction threw: an open card-selection
        // drill-down is closed, then the target becomes pendingScreen for the next switch.
        // Example: on HOME_PAGE, navigateTo(BENEFITS) leaves previousScreen at HOME_PAGE and
        // pendingScreen at BENEFITS.
        resetProfileCardSelection(fragmentManager);
        previousScreen = pendingScreen;
        pendingScreen = currentScreen;
        isTransitioning = false;
        isPendingNavigation = false;
    }

    /**
     * Matches the top-level fragment tagged PROFILE_CARD_ACTIONS_MAIN. Objects.equals also accepts
     * fragments whose tag is null.
     */
    private static boolean isProfileCardActionsFragment(Fragment it) {
        return Objects.equals(it.getTag(), MainActivity.Screen.PROFILE_CARD_ACTIONS_MAIN.name());
    }

    /**
     * Only the first fragment whose getTag() equals the PROFILE_CARD_ACTIONS_MAIN name is closed. Any
     * failure is ignored, so screen switching never fails here.
     */
    private void resetProfileCardSelection(FragmentManager fragmentManager) {
        try {
            fragmentManager.getFragments().stream()
                    .filter(MainActivity::isProfileCardActionsFragment)
                    .findFirst()
                    .ifPresent(MainActivity::closeCardSelection);
        } catch (Exception ignore) {
        }
    }

    /**
     * Passes the stored guid to the helper first, then asks the presenter for interface 111 with
     * both arguments zero. The same pair of calls, with a different second argument, appears in
     * dispatchPushAction and navigateHomeAndSync.
     */
    private void reloadHomeData() {
        com.raltevo.android.vhbuildertools.re.b.f().q(DataSecure.getInstance().getGuid());
        presenter().handleInterface111Response(0, 0);
    }

    /**
     * Asks the presenter to reload. onCreate calls this as its last step.
     */
    private void refreshCards() {
        getActivityController().reload();
    }

    /**
     * Kills the whole process, not just this activity, and only when App has a registered
     * activity. onBackPressed uses it on the payment-flow screens.
     */
    public static void restartApp() {
        if (App.getRegisteredActivity() != null) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * Posts to the main looper, so it can be called from any thread. The screen is captured now,
     * even if another switch happens within the 100 ms.
     */
    private void showScreenDelayed(MainActivity.Screen screen) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> showBottomNavigation(screen), 100);
    }

    /**
     * Returns what follows the first known host, or an empty string. The offsets 20 and 13 are the
     * lengths of the two host strings. For a URL with the second host followed by /a/b, the result
     * is /a/b. A null URL, or one with neither host, gives an empty string.
     */
    private String extractUrlPath(String url) {
        if (url != null) {
            if (url.indexOf("www.cardshub.example") != -1) {
                int startIndex = url.indexOf("www.cardshub.example");
                return url.substring(startIndex + 20);
            } else if (url.indexOf("www.x.example") != -1) {
                int startIndex = url.indexOf("www.x.example");
                return url.substring(startIndex + 13);
            }
        }

        return "";

    }


    /**
     * Only a drill-down showing PROFILE_CARD_SELECTION is popped to its root. Any other fragment
     * is left as it is.
     */
    private static void closeCardSelection(Fragment result) {
        if (result instanceof DrillDownFragment) {
            DrillDownFragment cardActions = (DrillDownFragment) result;
            if (cardActions.getCurrentType() == DrillDownFragment.ScreenType.PROFILE_CARD_SELECTION)
                cardActions.popBackStackAll();
        }
    }

    /**
     * With the session setting flag on, interface 676 is requested without the card. Otherwise 682
     * is requested for this card, and showInterface682ResponseWithTag handles that reply type for
     * the matching card.
     */
    private void navigateToCard(String cardToken) {
        LoadingIndicator.show(this);

        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSettingFlag()) {
            presenter().handleInterface676Request();
        } else {
            presenter().handleInterface682RequestWithTag(cardToken);
        }
    }

    /**
     * Maps the stored user level to a home-page flow step. A null level returns at once, and
     * levels without a case leave the step unchanged. Example: P2PAddContact sets HomePageP2P.
     */
    private void openHomePageSection() {
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getUserLevel() == null) return;

        switch (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getUserLevel()) {
            case PerutHiyuvim:
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance()
                        .setFlowStep(com.raltevo.android.vhbuildertools.enums.FlowStep.HomePagePerutHeyovim);
                break;
            case P2PMain:
            case P2PAddContact:
            case P2PAskAction:
            case P2PSpecificContact:
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance()
                        .setFlowStep(com.raltevo.android.vhbuildertools.enums.FlowStep.HomePageP2P);
                break;
            case Hce:
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance()
                        .setFlowStep(com.raltevo.android.vhbuildertools.enums.FlowStep.HomePageHCE);
                break;
            case CustomerService:
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance()
                        .setFlowStep(com.raltevo.android.vhbuildertools.enums.FlowStep.HomePageCustomerService);
                break;
            default:
                break;
        }
    }

    /**
     * Success handler for interface 513, sent by requestFlutterMaxWorld. Status 0 opens the loan
     * main screen with the raw JSON. Any other status shows the DO.Gen.Msg popup. Only the success
     * path dismisses the loader, and a JSON error is only printed.
     */
    private void handleDoResponse(String response, com.raltevo.android.vhbuildertools.api.InterfaceId id) {
        InterceptorService.clearInitiator();
        try {
            JSONObject responseObj = new JSONObject(response);
            if (responseObj.getJSONObject("DO").getJSONObject("Gen").getInt("Status") == 0) {
                openLoanMain(response);
                LoadingIndicator.dismiss();
            } else {
                FailPopup.showPopupWithAnalytics(this, null, responseObj.getJSONObject("DO").getJSONObject("Gen").getString("Msg"), null, 0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear search of the account's cards by index. An id of -1, a missing account or a null card
     * list all give null. Callers such as openRecoverPassword put the result into a bundle even
     * when it is null.
     */
    private DO305.DLCards findCardById(int id) {
        if (id != -1) {
            if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getAccountInfo() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getAccountInfo().getCards() != null) {
                for (DO305.DLCards card : com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getAccountInfo().getCards()) {
                    if (card.getIndex() == id) {
                        return card;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Status 0 with a CSScreen or StartScreen key opens the generic Flutter screen for interface
     * 528 with the raw JSON. Status 0 without either key goes home. Other statuses show
     * DO.Gen.Msg, and a JSON error is only printed.
     */
    private void handleSavingsCreateResponse(String response, com.raltevo.android.vhbuildertools.api.InterfaceId id) {
        try {
            JSONObject responseObj = new JSONObject(response);
            int status = responseObj.getJSONObject("DO")
                    .getJSONObject("Gen")
                    .getInt("Status");

            if (status == 0) {
                if (responseObj.getJSONObject("DO").has("CSScreen") ||
                        responseObj.getJSONObject("DO").has("StartScreen")) {

                    // Navigate to Flutter solution screen
                    Bundle flutterArgs = new Bundle();
                    // The Flutter screen receives three values: the raw response JSON, the entry
                    // point name and the interface number. The other Flutter handlers below build
                    // the same three keys.
                    flutterArgs.putString("INTERFACE", response);
                    flutterArgs.putString("ENTRY_POINT", "savings_create");
                    flutterArgs.putInt("INTERFACE_NUMBER", 528);
                    navigateTo(Screen.GENERIC_FLUTTER, flutterArgs);
                } else {
                    navigateToScreenDeferred(Screen.HOME_PAGE);
                }
            } else {
                com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(
                        responseObj.getJSONObject("DO").getJSONObject("Gen").getString("Msg"), false
                );
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches each card's getNumber() against the token. A null token skips the search and returns
     * null. Each card's number must be non-null, because it is the receiver of equals.
     */
    private DO305.DLCards findCardByToken(String token) {
        if (token != null) {
            if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getAccountInfo() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getAccountInfo().getCards() != null) {
                for (DO305.DLCards card : com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getAccountInfo().getCards()) {
                    if (card.getNumber().equals(token)) {
                        return card;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Success handler for interface 533, sent by startSavingsActions. A well-formed status 0 opens
     * the generic Flutter screen with the savings_actions entry point.
     */
    private void handleSavingsActionsResponse(String response, com.raltevo.android.vhbuildertools.api.InterfaceId id) {
        try {
            JSONObject responseObj = new JSONObject(response);
            // The DO and Gen keys are checked before Status. The else branch still reads
            // DO.Gen.Msg, so a missing key ends in the catch, which calls LoadingIndicator.dismiss().
            if (responseObj.has("DO") && responseObj.getJSONObject("DO").has("Gen") &&
                    responseObj.getJSONObject("DO").getJSONObject("Gen").getInt("Status") == 0) {

                Bundle flutterArgs = new Bundle();
                flutterArgs.putString("INTERFACE", response);
                flutterArgs.putString("ENTRY_POINT", "savings_actions");
                flutterArgs.putInt("INTERFACE_NUMBER", 533);
                navigateTo(Screen.GENERIC_FLUTTER, flutterArgs);
            } else {
                com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(
                        responseObj.getJSONObject("DO").getJSONObject("Gen").getString("Msg"), false
                );
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LoadingIndicator.dismiss();
        }
    }

    /**
     * Sends interface 513 through a response cache keyed flutter_max_world. handleDoResponse
     * receives the raw JSON, and requestListener covers errors.
     */
    private void requestFlutterMaxWorld() {
        LoadingIndicator.show(this);
        new com.raltevo.android.vhbuildertools.requestcache.FlutterResponseCache("flutter_max_world").sendRequest(
                new BaseRequest(),
                com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_513,
                this::handleDoResponse, requestListener);
    }

    /**
     * Compares the full card number. For case 310 that is the bin followed by the card part. No
     * match, no account or no card list give null.
     */
    private DO305.DLCards findCardByAlias(@NonNull String alias) {
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getAccountInfo() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getAccountInfo().getCards() != null) {
            for (DO305.DLCards card : com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getAccountInfo().getCards()) {
                if (card.getFullCardNumber().equals(alias)) {
                    return card;
                }
            }
        }
        return null;
    }

    /**
     * Status 0 stores the raw JSON in the session as the messages data and also passes it to
     * PERSONAL_MESSAGES under INTERFACE_537. Other statuses show DO.Gen.Msg.
     */
    private void handlePersonalMessagesResponse(String response, com.raltevo.android.vhbuildertools.api.InterfaceId id) {
        try {
            JSONObject responseObj = new JSONObject(response);
            int status = responseObj.getJSONObject("DO")
                    .getJSONObject("Gen")
                    .getInt("Status");

            if (status == 0) {
                Bundle flutterArgs = new Bundle();
                flutterArgs.putString("INTERFACE_537", response);
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setMessagesJson(response);
                navigateTo(Screen.PERSONAL_MESSAGES, flutterArgs);
            } else {
                com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(
                        responseObj.getJSONObject("DO").getJSONObject("Gen").getString("Msg"), false
                );
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Success handler for interface 541, sent by openMoneyTransferAbroad. Unlike
     * handleSavingsCreateResponse, a JSON error here also dismisses the loader.
     */
    private void handleMoneyTransferAbroadResponse(String response, com.raltevo.android.vhbuildertools.api.InterfaceId id) {
        try {
            JSONObject responseObj = new JSONObject(response);
            if (responseObj.getJSONObject("DO").getJSONObject("Gen").getInt("Status") == 0) {

                Bundle flutterArgs = new Bundle();
                flutterArgs.putString("INTERFACE", response);
                flutterArgs.putString("ENTRY_POINT", "money_transfer_abroad");
                flutterArgs.putInt("INTERFACE_NUMBER", 541);
                navigateTo(Screen.GENERIC_FLUTTER, flutterArgs);
            } else {
                com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(
                        responseObj.getJSONObject("DO").getJSONObject("Gen").getString("Msg"), false
                );
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LoadingIndicator.dismiss();
        }
    }


    /**
     * Requests interface 631 for the given index. Case 322 of dispatchPushAction passes its parsed
     * generic splash id here, and showInterface631Response handles the 631 reply type.
     */
    private void openTab(int index) {
        LoadingIndicator.show(this);
        presenter().handleInterface631Request(index);
    }

    /** openTab for screens: the loader shows and the tab's 631 request goes out. */
    public void openTabFromScreen(int index) {
        openTab(index);
    }

    /**
     * Returns the index of the first card whose number equals lookup. With an empty lookup and
     * screen 86, 87, 88 or 90, it returns the first card that is both main and active instead.
     * lookup must be non-null. Example: an empty lookup with screen 306, as selectDataOption
     * passes, finds nothing and gives -1.
     */
    private int findCardIdForLookup(String lookup, int screen) {
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getAccountInfo() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getAccountInfo().getCards() != null) {
            for (DO305.DLCards card : com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getAccountInfo().getCards()) {

                if (!"".equals(lookup) && lookup.equals(card.getNumber())) {
                    return card.getIndex();
                }

                if ("".equals(lookup) && (screen == 88 || screen == 87 || screen == 90 || screen == 86) && card.isMain() && card.isActiveStatus()) {
                    return card.getIndex();
                }
            }
        }
        return -1;
    }

    /**
     * Matches the bin followed by the card number against cardNumber, so a card with bin "12" and
     * number "34" matches "1234". The values "-1" and "" skip the search and give -1, as does a
     * null card list.
     */
    private int findCardIdByNumber(String cardNumber, int screen) {
        if (!"-1".equals(cardNumber) && !"".equals(cardNumber) && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getCards() != null) {
            for (DO305.DLCards card : com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getCards()) {

                if (!"".equals(cardNumber) && cardNumber.equals(card.getBinNumber() + card.getNumber())) {
                    return card.getIndex();
                }

                if ("".equals(cardNumber) && (screen == 88 || screen == 87 || screen == 90 || screen == 86 || screen == 63) && card.isMain() && card.isActiveStatus()) {
                    return card.getIndex();
                }
            }
        }
        return -1;
    }

    /**
     * Success handler for interface 546, sent by loadEzCountProduct. It applies the same status
     * test and Flutter arguments as the other handlers, with the ez_count_product entry point.
     */
    private void handleEzCountResponse(String response, com.raltevo.android.vhbuildertools.api.InterfaceId id) {
        try {
            JSONObject responseObj = new JSONObject(response);
            int status = responseObj.getJSONObject("DO")
                    .getJSONObject("Gen")
                    .getInt("Status");

            if (status == 0) {
                // Create flutter args
                Bundle flutterArgs = new Bundle();
                flutterArgs.putString("INTERFACE", response);
                flutterArgs.putString("ENTRY_POINT", "ez_count_product");
                flutterArgs.putInt("INTERFACE_NUMBER", 546);
                navigateTo(Screen.GENERIC_FLUTTER, flutterArgs);
            } else {
                com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(
                        responseObj.getJSONObject("DO").getJSONObject("Gen").getString("Msg"), false
                );
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps an index back to a card number. A null id or no match gives "", which
     * openProfileCardByCode then sends as an empty token.
     */
    private String findCardTokenById(Integer id) {
        if (id != null) {
            if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getAccountInfo() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getAccountInfo().getCards() != null) {
                for (DO305.DLCards card : com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getAccountInfo().getCards()) {
                    if (card.getIndex() == id) {
                        return card.getNumber();
                    }
                }
            }
        }
        return "";
    }


    /**
     * Success handler for interface 565. Only the failure and JSON-error paths dismiss the loader
     * here.
     */
    private void handleMoneyTransferHistoryResponse(String response, com.raltevo.android.vhbuildertools.api.InterfaceId id) {
        try {
            JSONObject responseObj = new JSONObject(response);
            if (responseObj.getJSONObject("DO").getJSONObject("Gen").getInt("Status") == 0) {

                Bundle args = new Bundle();
                args.putString("INTERFACE", response);
                args.putString("ENTRY_POINT", "money_transfer_history");
                // Add interface number to args
                args.putInt("INTERFACE_NUMBER", 565);
                navigateTo(Screen.GENERIC_FLUTTER, args);

            } else {
                LoadingIndicator.dismiss();
                com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(responseObj.getJSONObject("DO").getJSONObject("Gen").getString("Msg"), false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LoadingIndicator.dismiss();
        }
    }

    /**
     * Runs the button action of a welcome-flow popup. Codes 682, 434 and 371 send the presenter
     * request of the same number. Codes 11 and 11689 activate the card named by the action value,
     * and 11689 first sets the session's activation flag. For 434, actionParams must parse as an
     * int card id, or serviceError is shown. It returns null as the Kotlin Unit result of the
     * popup callback, and unknown codes or a null button do nothing.
     */
    private Unit handleCardActionError(com.raltevo.android.vhbuildertools.drawerpopup.DrawerGenericPopupData drawerData) {
        if (drawerData.getButton() != null) {
            switch (drawerData.getButton().getAction()) {
                case 682:
                    presenter().handleInterface682Request();
                    break;
                case 11689:
                    com.raltevo.android.vhbuildertools.session.AppSession.getInstance().googlePayActivation = true;
                    activateCard(drawerData.getButton().getActionValue());
                    break;
                case 434:
                    try {
                        int cardId = Integer.parseInt(drawerData.getButton().getActionParams());
                        presenter().handleInterface434Request(cardId, drawerData.getButton().getActionValue());
                    } catch (NumberFormatException e) {
                        showMessagePopup(getString(R.string.serviceError));
                        e.printStackTrace();
                    }
                    break;
                case 371:
                    presenter().handleInterface371Request(null);
                    break;
                case 11:
                    activateCard(drawerData.getButton().getActionValue());
                    break;
            }
        }
        return null;
    }

    private void handleWelcomeResponse(String response, com.raltevo.android.vhbuildertools.api.InterfaceId id) {
        Gson gson = new Gson();
        // Gson returns null for an empty response string, which leads to the else branch below.
        Interface689Response obj = gson.fromJson(response, Interface689Response.class);
        // LoadingIndicator.dismiss() is called on both the null and non-null paths, before any navigation or message.
        if (obj != null) {
            LoadingIndicator.dismiss();
            // Success is measured against ResponseStatus.SUCCESS. On failure, a popup takes priority. The tag
            // is sent and the status message shown only when there is no popup.
            if (obj.getDO().getStatus().getCode() == ResponseStatus.SUCCESS.getValue()) {
                Bundle args = new Bundle();
                args.putString("INTERFACE", response);
                args.putString("ENTRY_POINT", "welcome");
                // Add interface number to args
                args.putInt("INTERFACE_NUMBER", 689);
                navigateTo(Screen.GENERIC_FLUTTER, args);
            } else {
                if (obj.getDO().getPopup() != null) {
                    com.raltevo.android.vhbuildertools.drawerpopup.DrawerGenericPopupData drawerData = obj.getDO().getPopup();
                    com.raltevo.android.vhbuildertools.drawerpopup.DrawerPopupFragment.show(
                            getSupportFragmentManager(), drawerData, () -> handleCardActionError(drawerData));
                } else {
                    Tag tag = obj.getDO().getTag();
                    if (tag != null) {
                        com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(tag.getCategory(), tag.getAction(), tag.getLabel());
                    }
                    com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(obj.getDO().getStatus().getMessage(), false);
                }
            }
        } else {
            LoadingIndicator.dismiss();
        }
    }

    /**
     * Logs the dial code when it is present and sends interface 577 with it, null included.
     */
    private void logAndSendCall(String dialCode) {
        if (dialCode != null) {
            Log.d("Call577", dialCode);
        }
        presenter().handleInterface577Request(dialCode);
    }

    /**
     * Install action of the downloaded-update snackbar. completeUpdate asks the update manager to
     * install the downloaded update.
     */
    private void onPrivacyClosed(View view) {
        appUpdateManager.completeUpdate();
        // Stores 0 under the AppConfig.IN_APP_UPDATE_COUNT_KEY preference after calling completeUpdate() on the update manager.
        DataSecure.getInstance().putIntPref(com.raltevo.android.vhbuildertools.config.AppConfig.IN_APP_UPDATE_COUNT_KEY, 0);
    }

    /**
     * Clears the presenter's card selection using -1, the value the card lookups in this class use
     * for no card.
     */
    private void resetSelection() {
        getActivityController().selectCard(-1);
    }

    /**
     * With a deep link, sends 574 with four values: the stored email (empty when unset), the link
     * rebuilt as the https scheme plus authority and path without its query, and the code and
     * profileId query values (each empty when absent). Example: authority h, path /p and a query
     * of code=7 give h and /p after the scheme, code 7 and an empty profile id. Without a link it
     * opens money transfer abroad.
     */
    private void handleDeepLink() {

        if (deepLinkUri != null && !deepLinkUri.isEmpty()) {
            String sourceCurrency = DataSecure.getInstance().getStringPref("USER_UPDATED_CURRENCY_EMAIL") != null ? DataSecure.getInstance().getStringPref("USER_UPDATED_CURRENCY_EMAIL") : "";

            Uri uri = Uri.parse(deepLinkUri);
            String urlWithoutQuery = uri.getAuthority() != null && uri.getPath() != null ? "https://" + uri.getAuthority() + uri.getPath() : "";
            String code = uri.getQueryParameter("code") != null ? uri.getQueryParameter("code") : "";
            String profileId = uri.getQueryParameter("profileId") != null ? uri.getQueryParameter("profileId") : "";
            LoadingIndicator.show(this);
            presenter().handleInterface574Request(sourceCurrency, urlWithoutQuery, code, profileId);

        } else {
            openMoneyTransferAbroad();
        }
    }

    /**
     * Returns the stored date of the last letters view, or the current timestamp when it is empty.
     * The stored value must be non-null, because isEmpty is called on it.
     */
    private String getLettersLastViewDate() {
        String date = DataSecure.getInstance().getStringPref("string_letters_last_view_date");
        if (date.isEmpty()) {
            date = com.raltevo.android.vhbuildertools.util.AppUtils.getCurrentTimestamp();
        }

        return date;
    }

    /**
     * Same rule for the messages view date. Both dates feed the 537 request in
     * requestPersonalMessages.
     */
    private String getPuhesLastViewDate() {
        String date = DataSecure.getInstance().getStringPref("string_puhes_last_view_date");
        if (date.isEmpty()) {
            date = com.raltevo.android.vhbuildertools.util.AppUtils.getCurrentTimestamp();
        }

        return date;
    }

    /**
     * Highlights the bottom tab. A drill-down with entries pushed on top reports its current inner
     * type. Otherwise, or for any other fragment, the given screen decides.
     */
    private void showBottomNavigation(Screen currentScreen) {
        com.raltevo.android.vhbuildertools.base.PermissionFragment fragment = getMainFragment();
        if (fragment instanceof DrillDownFragment) {
            DrillDownFragment cardActionsFragment = (DrillDownFragment) fragment;
            if (cardActionsFragment.hasDrillDownEntries()) {
                BottomNavigationFragment.setCurrentScreenFromFragments(cardActionsFragment.getCurrentType());
            } else {
                BottomNavigationFragment.setCurrentScreen(currentScreen);
            }
        } else {
            BottomNavigationFragment.setCurrentScreen(currentScreen);
        }
    }

    /** Shows or hides the bottom navigation bar (View.VISIBLE / View.GONE). */
    public void setBottomNavVisibility(int visibility) {
        BottomNavigationFragment.setNavigationBarVisibility(visibility);
    }

    /**
     * Sends 652 with the given value as its tab. Case 109 passes either a card index or the stored
     * current page here.
     */
    private void selectBottomTab(int tab) {
        presenter().handleInterface652Response(tab);
    }

    // Cases are the ordinals of Screen; an ordinal without a case gets no fragment.
    private com.raltevo.android.vhbuildertools.base.PermissionFragment createFragmentForScreen(Screen screen, Bundle arguments) {
        // A fresh bundle replaces null, so the cases that add args_key_dummy_number can write into
        // it. Cases 0 and 54 still pass null to the factory.
        if (arguments == null) {
            arguments = new Bundle();
        }
        // A change in the order of Screen constants shifts these ordinals, so each case number
        // must move with its constant. Ordinals 3, 37, 76 to 88, 114 and 121 have no case and give
        // null.
        int ordinal = screen.ordinal();
        final DrillDownFragment fragment;
        switch (ordinal) {
            case 0:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.DEVELOPER_FLOW, null);
                break;
            case 1:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.HOME_PAGE, arguments);
                break;
            case 2:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.UPDATE_VERSION, arguments);
                break;
            case 4:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.LOGIN_PASSWORD, arguments);
                break;
            case 5:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.LOGIN_USERNAME_PASSWORD, arguments);
                break;
            case 6:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.LOGIN_USERNAME_PASSWORD_ID, arguments);
                break;
            case 7:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.REGISTER_USER_DETAILS, arguments);
                break;
            case 8:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.INFO_WITHOUT_LOGIN_REGISTER, arguments);
                break;
            case 9:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.PERUT_HIYUVIM_MAIN, arguments);
                break;
            case 10:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.PERUT_HIYUV_DETAILS, arguments);
                break;
            case 11:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.PERUT_HIYUV_DETAILS_NEW, arguments);
                break;
            case 12:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.PERUT_HIYUVIM_SELECT_CARD, arguments);
                break;
            case 13:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.PERUT_HIYUVIM_CARD_CHARGE_FEE, arguments);
                break;
            case 14:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.P2P_MAIN, arguments);
                break;
            case 15:
                // Cases 15 and 50 build the drill-down from two types: P2P_MAIN is passed as the
                // base and P2P_SEND_ASK_MAIN as the second type.
                fragment = DrillDownFragment.newInstanceWithBase(DrillDownFragment.ScreenType.P2P_MAIN, DrillDownFragment.ScreenType.P2P_SEND_ASK_MAIN, arguments);
                break;
            case 16:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.QUICK_ENTEARNCE_ID, arguments);
                break;
            case 17:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.TOCHE_ID_ADD, arguments);
                break;
            case 18:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.PROFILE_MAIN, arguments);
                break;
            case 19:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.LOANS_CONTACT_ME, arguments);
                break;
            case 20:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.LOAN_MAIN_FRAGMENT, arguments);
                break;
            case 21:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.NOTIFICATION_GENERAL2, arguments);
                break;
            case 22:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.PROFILE_CARD_INFO_CONTROLLER, arguments);
                break;
            case 23:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.PROFILE_INCREASE_CREDIT, arguments);
                break;
            case 24:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.PROFILE_RETURN_CARD_TO_ACTIVITY, arguments);
                break;
            case 25:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.PROFILE_CARD_ACTIONS_MAIN, arguments);
                break;
            case 26:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.SERVICE_AND_SUPPORT_MAIN, arguments);
                break;
            case 27:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.SERVICE_AND_SUPPORT_NEW, arguments);
                break;
            case 28:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.RECOVER_USER_DETAILS, arguments);
                break;
            case 29:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.QUICK_ENTRANCE_VALIDATION_OTP, arguments);
                break;
            case 30:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.CONVERT_POINTS, arguments);
                break;
            case 31:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.PROFILE_CHANGE_BILLING_DATE, arguments);
                break;
            case 32:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.PROFILE_CARD_RECOVER_PASSWORD, arguments);
                break;
            case 33:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.PROFILE_CARDS_LOST_STOLEN_MAIN, arguments);
                break;
            case 34:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.PROFILE_REPAYMENT, arguments);
                break;
            case 35:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.PROFILE_DAMAGED_CARD, arguments);
                break;
            case 36:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.PRE_PAID_RECOVER, arguments);
                break;
            case 38:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.TAKANON_CHANGES_AGREE, arguments);
                break;
            case 39:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.PROFILE_TAKANON, arguments);
                break;
            case 40:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.LOANS_MAIN, arguments);
                break;
            case 41:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.LOANS_LOBBY, arguments);
                break;
            case 42:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.BENEFITS, arguments);
                break;
            case 43:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.SINGLE_BENEFIT, arguments);
                break;
            case 44:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.BENEFITS_HISTORY, arguments);
                break;
            case 45:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.BENEFITS_CATEGORY_LIST, arguments);
                break;
            case 46:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.BENEFIT_PASS, arguments);
                break;
            case 47:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.P2P_CHAT, arguments);
                break;
            case 48:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.RECEIVE_MONEY, arguments);
                break;
            case 49:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.SEND_MONEY, arguments);
                break;
            case 50:
                fragment = DrillDownFragment.newInstanceWithBase(DrillDownFragment.ScreenType.P2P_MAIN, DrillDownFragment.ScreenType.P2P_SEND_ASK_MAIN, arguments);
                break;
            case 51:
                // Cases 51 to 53 add args_key_dummy_number = -1 to the bundle before building the
                // fragment.
                arguments.putInt("args_key_dummy_number", -1);
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.DEMO, arguments);
                break;
            case 52:
                arguments.putInt("args_key_dummy_number", -1);
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.DEMO, arguments);
                break;
            case 53:
                arguments.putInt("args_key_dummy_number", -1);
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.TEST_LOGIN, arguments);
                break;
            case 54:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.TEST_CUSTOMER_SERVICES, null);
                break;
            case 55:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.PROFILE_USER_DETAILS, arguments);
                break;
            case 56:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.FIXED_CHARGE_EDIT, arguments);
                break;
            case 57:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.LOANS_WIZARD_01, arguments);
                break;
            case 58:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.BENEFIT_PINUKIM_CALCULATION, arguments);
                break;
            case 59:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.BUDGET_SETTING, arguments);
                break;
            case 60:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.BUDGET_REGISTRATION_BLOCKED, arguments);
                break;
            case 61:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.BUDGET_REGISTERED, arguments);
                break;
            case 62:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.MAXPAY_BAMPYARD_RECOGNIZE, arguments);
                break;
            case 63:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.MAXPAY_BAMPYARD_SUCCESS, arguments);
                break;
            case 64:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.MAXPAY_PAYMENT, arguments);
                break;
            case 65:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.MAXPAY_PAYMENT_GATEWAY_SUCCESS, arguments);
                break;
            case 66:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.MAXPAY_PAYMENT_GATEWAY_FAILURE, arguments);
                break;
            case 67:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.MAXPAY_STRICT_IDENTIFICATION, arguments);
                break;
            case 68:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.MAXPAY_STRICT_IDENTIFICATION_SUCCESS, arguments);
                break;
            case 69:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.MAXPAY_STRICT_IDENTIFICATION_FAILURE, arguments);
                break;
            case 70:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.TRANSACTION_CONFIRMATION, arguments);
                break;
            case 71:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.TRANSACTION_RESULT, arguments);
                break;
            case 72:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.GIFT_CARD, arguments);
                break;
            case 73:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.GIFT_CARD_SUCCESS, arguments);
                break;
            case 74:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.GIFT_CARD_FAILURE, arguments);
                break;
            case 75:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.PROFILE_GIFTCARD, arguments);
                break;
            case 89:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.GOOGLE_PAY_FAIL, arguments);
                break;
            case 90:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.GOOGLE_PAY_CARDS, arguments);
                break;
            case 91:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.GOOGLE_PAY_SUCCESS, arguments);
                break;
            case 92:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.GOOGLE_PAY_INFORMATION, arguments);
                break;
            case 93:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.MAX_WORLD, arguments);
                break;
            case 94:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.PERSONAL_MESSAGES, arguments);
                break;
            case 95:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.GENERIC_FLUTTER, arguments);
                break;
            case 96:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.EXTERNAL_SERVICES, arguments);
                break;
            case 97:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.MARKETING_MAILING, arguments);
                break;
            case 98:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.MAILING_FINISHED, arguments);
                break;
            case 99:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.MONEY_PLUS_WEB, arguments);
                break;
            case 100:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.GENERIC_WEB_VIEW_MODEL, arguments);
                break;
            case 101:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.ANNOUNCIATION, arguments);
                break;
            case 102:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.COM_ADMIN, arguments);
                break;
            case 103:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.GENERIC_WEB_VIEW, arguments);
                break;
            case 104:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.GENERIC_WEB_VIEW2, arguments);
                break;
            case 105:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.FREELANCERS_FIRST_SCREEN, arguments);
                break;
            case 106:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.FREELANCERS_SUCCESS_SCREEN, arguments);
                break;
            case 107:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.TRAVEL_LOBBY_MAIN, arguments);
                break;
            case 108:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.BEFORE_TRAVEL_LOBBY, arguments);
                break;
            case 109:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.ADD_FLIGHT_FRAGMENT, arguments);
                break;
            case 110:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.WHATSAPP_AGREEMENT, arguments);
                break;
            case 111:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.SPLASH_RETROACTIVE_BILLING, arguments);
                break;
            case 112:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.ECO_BILL_CHOOSE_CARD, arguments);
                break;
            case 113:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.FAMILY_CARDS, arguments);
                break;
            case 115:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.TRAVEL_LOBBY_SUMMARY, arguments);
                break;
            case 116:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.TRAVEL_LOBBY_SUMMARY_ERROR, arguments);
                break;
            case 117:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.DIGITAL_CARD_DETAILS, arguments);
                break;
            case 118:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.DIGITAL_CARD_DETAILS_END_SCREEN, arguments);
                break;
            case 119:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.LOGIN_SCANOVATE_IDENTIFICATION, arguments);
                break;
            case 120:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.LOGIN_START_FRAGMENT, arguments);
                break;
            case 122:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.LOGIN_REGISTER_FRAGMENT, arguments);
                break;
            case 123:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.LOGIN_USERNAME_PASSWORD_NEW, arguments);
                break;
            case 124:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.LOGIN_OTP_FRAGMENT, arguments);
                break;
            case 125:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.LOGIN_EXIST_USER, arguments);
                break;
            case 126:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.LOGIN_IDENTIFICATION_SELECT, arguments);
                break;
            case 127:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.LOGIN_CARD_IDENTIFICATION, arguments);
                break;
            case 128:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.LOGIN_GIFT_CARD, arguments);
                break;
            case 129:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.LOGIN_CREATE_PASSWORD, arguments);
                break;
            case 130:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.LOGIN_JOIN_BIOMETRIC_IDENTIFICATION, arguments);
                break;
            case 131:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.LOGIN_APPROVE_NOTIFICATIONS_AND_MARKETING, arguments);
                break;
            case 132:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.LOGIN_QUICK_INFO, arguments);
                break;
            case 133:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.LOGIN_FINISH, arguments);
                break;
            case 134:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.TEMPLATE_FRAGMENT, arguments);
                break;
            case 135:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.CAR_LEAD, arguments);
                break;
            case 136:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.ACTIVATE_CARD_SUCCESS_SCREEN, arguments);
                break;
            case 137:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.PROFILE_CARD_SELECTION, arguments);
                break;
            case 138:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.DIGITAL_CARD_OTP, arguments);
                break;
            case 139:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.BENEFIT_REGISTER_PROMOTION, arguments);
                break;
            case 140:
                fragment = DrillDownFragment.newInstanceWithMain(DrillDownFragment.ScreenType.TRAVEL_EXTERNAL_SSO, arguments);
                break;

            default:
                fragment = null;
                break;
        }
        return fragment;
    }

    /**
     * Passed with the card id to requestSso in handleActionResponse.
     */
    private static String currentTag = "";
    /**
     * Holds the card index stored by selectDataOption. showInterface440Response passes it to
     * findCardById.
     */
    private int backStackDepth;
    /**
     * Static target of goBack when the history is empty. The lastScreen initializer starts it as
     * HOME_PAGE, and backToPreviousScreen compares it with pendingScreen.
     */
    public static Screen currentScreen2;

    /**
     * Gives the loan main screen the raw 513 JSON under INTERFACE_513.
     */
    private void openLoanMain(String interface513) {
        Bundle loanMainBundle = new Bundle();
        loanMainBundle.putString("INTERFACE_513", interface513);
        navigateTo(Screen.LOAN_MAIN_FRAGMENT, loanMainBundle);
    }

    /**
     * Case 306. With extra data, sends 574 with the stored email, a fixed navigation URL and the
     * data's code and profile id. Without extra data it opens money transfer abroad, as an empty
     * deep link does.
     */
    private void openSsoUrl(SsoObject.ExtraData data) {
        if (data != null) {
            String updatedEmail = DataSecure.getInstance().getStringPref("USER_UPDATED_CURRENCY_EMAIL") != null ?
                    DataSecure.getInstance().getStringPref("USER_UPDATED_CURRENCY_EMAIL") : "";
            LoadingIndicator.show(this);
            presenter().handleInterface574Request(updatedEmail, "https://www.cards.example/navigate-wise", data.getCode(), data.getProfileid());
        } else {
            openMoneyTransferAbroad();
        }
    }

    /**
     * Sends interface 653 with a card index and an optional approval flag. applyPendingExtraData
     * is the caller.
     */
    private void updateCardState(int i, Boolean z) {
        presenter().handleInterface653Response(i, z);
    }

    /**
     * A logged-in user opens activation at once. A logged-out user first sends 373 with
     * ACTIVATE_CARD/ plus the number, and showInterface373Response later splits that target and
     * activates the same card. A null or empty number shows serviceError.
     */
    private void activateCard(String cardNumber) {
        if (cardNumber != null && !cardNumber.isEmpty()) {
            if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()) {
                activateCardFromNumber(cardNumber);
            } else {
                presenter().handleInterface373Request("ACTIVATE_CARD/" + cardNumber);
            }
        } else {
            showMessagePopup(getString(R.string.serviceError));
        }
    }

    /**
     * Routes the action of a 560 reply. Action type -1, or an unknown type, goes home with a
     * service toast. SSO needs a logged-in user and a non-empty action value; a non-numeric value
     * becomes card id -1 before the presenter is asked for SSO. URL goes home and opens the value
     * in the browser. The number passed to showSsoGlobalError only reaches the log.
     */
    private void handleActionResponse(Interface560Response response) {
        if (response.getData().getActionType() != -1) {
            if (response.getData().getActionType() == PopupActionType.SSO.getValue()) {
                LoadingIndicator.show(this);
                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()) {
                    if (response.getData().getActionValue() != null && !"".equals(response.getData().getActionValue())) {
                        int cardId = -1;
                        try {
                            cardId = Integer.parseInt(response.getData().getActionValue());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        getActivityController().requestSso(cardId, currentTag);
                    } else {
                        showSsoGlobalError(1);
                    }
                } else {
                    LoadingIndicator.dismiss();
                    com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().redirectToLogin();
                }
            } else if (response.getData().getActionType() == PopupActionType.URL.getValue()) {
                if (response.getData().getActionValue() != null && !"".equals(response.getData().getActionValue())) {
                    navigateToScreenDeferred(Screen.HOME_PAGE);
                    com.raltevo.android.vhbuildertools.util.AppUtils.openBrowserUrl(this, response.getData().getActionValue());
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

    /**
     * Sends 691 through a cache keyed flutter_block_transactions_actions, and
     * onBlockTransactionsResponse handles success. Case 338 shows the loader first.
     */
    private void requestBlockTransactions() {
        com.raltevo.android.vhbuildertools.requestcache.FlutterResponseCache responseProcessor = new com.raltevo.android.vhbuildertools.requestcache.FlutterResponseCache("flutter_block_transactions_actions");
        responseProcessor.sendRequest(new BaseRequest(),
                com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_691,
                this::onBlockTransactionsResponse,
                requestListener);
    }

    /**
     * Decides in onCreate whether to run the in-app update check. The server's showEveryCount must
     * be positive. The stored shown-count is then compared with it, and the resume counter must
     * land on a multiple of it. Example: with showEveryCount 3 and a fresh count of 0, the check
     * may run while the count is 0, 1, 2 or 3, each run adding one, so it runs at most four times
     * per stored version.
     */
    private void checkInAppUpdate() {
        com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent("inAppUpdate", "enter function", "---");

        String versionName = DataSecure.getInstance().getStringPref(com.raltevo.android.vhbuildertools.config.AppConfig.IN_APP_UPDATE_VERSION_KEY);

        // A different stored version resets the popup counter
        if (versionName != null && !"20.70.1.108".equals(versionName)) {
            DataSecure.getInstance().putStringPref(com.raltevo.android.vhbuildertools.config.AppConfig.IN_APP_UPDATE_VERSION_KEY, "20.70.1.108");
            DataSecure.getInstance().putIntPref(com.raltevo.android.vhbuildertools.config.AppConfig.IN_APP_UPDATE_COUNT_KEY, 0);
        }

        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse() != null) {
            if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData() != null) {
                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getInAppUpdate() != null) {
                    if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getInAppUpdate().getShowEveryCount() > 0) {
                        int x = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getInAppUpdate().getShowEveryCount();
                        int alreadyShown = DataSecure.getInstance().getIntPref(com.raltevo.android.vhbuildertools.config.AppConfig.IN_APP_UPDATE_COUNT_KEY);

                        com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent("inAppUpdate", "1. x is " + x + " ,already shown " + alreadyShown + " times", "---");

                        // A negative count is raised by one and read again, so a count of -1
                        // becomes 0 before the comparison.
                        if (alreadyShown < 0) {
                            com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent("inAppUpdate", "2. already shown " + alreadyShown + " times", "first entrance");
                            incrementUpdatePopupCount();
                            alreadyShown = DataSecure.getInstance().getIntPref(com.raltevo.android.vhbuildertools.config.AppConfig.IN_APP_UPDATE_COUNT_KEY);
                        }

                        // The count grows before requestAppUpdate, whether or not an update turns
                        // out to exist.
                        if (shouldShowInAppUpdate()) {
                            if (alreadyShown <= x) {
                                com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent("inAppUpdate", "need to show popup if new version exists", "shown already " +
                                        DataSecure.getInstance().getIntPref(com.raltevo.android.vhbuildertools.config.AppConfig.IN_APP_UPDATE_COUNT_KEY) + " total");

                                incrementUpdatePopupCount();

                                requestAppUpdate();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds one to the stored popup count. checkInAppUpdate calls it on first entrance and before
     * each update request.
     */
    private void incrementUpdatePopupCount() {
        DataSecure.getInstance().putIntPref(com.raltevo.android.vhbuildertools.config.AppConfig.IN_APP_UPDATE_COUNT_KEY,
                DataSecure.getInstance().getIntPref(com.raltevo.android.vhbuildertools.config.AppConfig.IN_APP_UPDATE_COUNT_KEY) + 1);
    }

    /** The card info screen of the card numbered cardNo, opened at selectedSection (null: the first). */
    public void openCardInfo(String cardNo, ProfileCardInfoControllerFragment.SelectedSection selectedSection) {
        openProfileCardInfo(cardNo, selectedSection);
    }

    /** The name the screens use for {@link #navigateTo(Screen, Bundle)}. */
    public void openScreen(Screen screen, Bundle extras) {
        navigateTo(screen, extras);
    }

    /**
     * With the session's card key, only cards that are both active and eligible are offered. If
     * none are left, the add-card dialog replaces the screen. Without the key, the screen opens
     * with only the optional section. cNumber is added only for a non-empty card number, and the
     * loader is dismissed on every path.
     */
    private void openProfileCardInfo(String cardNo, ProfileCardInfoControllerFragment.SelectedSection selectedSection) {
        Bundle b = new Bundle();

        if (selectedSection != null) {
            b.putSerializable("SELECTED_SECTION", selectedSection);
        }

        boolean hasCards = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().hasCardKey();

        if (hasCards) {
            ArrayList<DO305.DLCards> dlCards = new ArrayList<>();

            List<DO305.DLCards> allCards = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getCards();
            if (allCards != null) {
                for (DO305.DLCards card : allCards) {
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
                com.raltevo.android.vhbuildertools.popups.AddCardDialog.show(getSupportFragmentManager(), "", null);
            }

        } else {
            navigateTo(Screen.PROFILE_CARD_INFO_CONTROLLER, b);
        }

        LoadingIndicator.dismiss();
    }

    /**
     * Sends 689 with the given text through a cache keyed welcome. runPendingAction supplies the
     * joined card ids as that text.
     */
    private void requestWelcome(String welcomeText) {
        LoadingIndicator.show(this);
        new com.raltevo.android.vhbuildertools.requestcache.FlutterResponseCache("welcome").sendRequest(new Interface689Request(welcomeText),
                com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_689,
                this::handleWelcomeResponse,
                requestListener);
    }

    /**
     * Opens the page named by a 577 reply's page type. Each case handles its own loader and
     * initiator. Types without a case do nothing, leaving the loader as the caller left it.
     */
    private void handleRedirectResponse(Interface577Response response) {
        com.raltevo.android.vhbuildertools.Oe.RedirectPage pageType = com.raltevo.android.vhbuildertools.Oe.RedirectPage.fromInt(response.getData().getPageType());
        switch (pageType) {
            case MyPoints:
            case HomePage:
                LoadingIndicator.dismiss();
                InterceptorService.clearInitiator();
                navigateTo(Screen.HOME_PAGE, null);
                break;
            case TransactionDetails:
            case TransactionDetailsByCardNumber: {
                LoadingIndicator.show(this);
                // A missing card number becomes "-1", which findCardIdByNumber turns into -1
                // without searching. The 382 request then goes out for card "-1".
                String cardId = "" + findCardIdByNumber(response.getData().getCardNumber() != null ? response.getData().getCardNumber() : "-1", 63);
                Bundle bundle = new Bundle();
                bundle.putString("CNUM", cardId);
                bundle.putBoolean("BANKLEUMI", true);
                presenter().handleInterface382Request("", bundle, cardId);
                break;
            }
            case ChangeBillingCycle: {
                LoadingIndicator.show(this);
                String cardNumber;
                if (response.getData().getCardNumber() != null && !"".equals(response.getData().getCardNumber())) {
                    cardNumber = response.getData().getCardNumber();
                } else {
                    cardNumber = "";
                }
                // A number that matches no card falls back to the card info screen with no card
                // and no section.
                if (findCardIdByNumber(cardNumber, 88) != -1) {
                    presenter().handleInterface435Request(findCardIdByNumber(cardNumber, 87));
                    InterceptorService.clearInitiator();
                    break;
                }
                InterceptorService.clearInitiator();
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
                if (findCardIdByNumber(cardNumber, 88) != -1) {
                    LoadingIndicator.dismiss();
                    Bundle bundle = new Bundle();
                    // The card is looked up again by the index that just matched, so the bundle
                    // gets the matching card.
                    bundle.putSerializable("CARD305", findCardById(findCardIdByNumber(cardNumber, 88)));
                    ((MainActivity) App.getRegisteredActivity()).navigateTo(Screen.PROFILE_CARD_RECOVER_PASSWORD, bundle);
                    break;
                }
                InterceptorService.clearInitiator();
                openProfileCard("", ProfileCardInfoControllerFragment.SelectedSection.NONE);
                break;
            }
            case ReplaceCard: {
                InterceptorService.clearInitiator();
                LoadingIndicator.dismiss();
                // The alias is the full card number. When no card matches, the home page opens
                // with TO_ACTIONS set.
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
            default:
                break;
        }
    }

    /**
     * When logged in, stores the index of the card named in the data and asks the presenter for
     * its data. An empty or unmatched number gives -1, since 306 is not one of the empty-lookup
     * codes. When logged out, goes to login.
     */
    private void selectDataOption(SsoObject.ExtraData data) {
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()) {
            LoadingIndicator.show(this);
            backStackDepth = findCardIdForLookup(data != null && data.getCardNumber() != null ? data.getCardNumber() : "", 306);
            getActivityController().requestCardData(backStackDepth);
        } else {
            LoadingIndicator.dismiss();
            com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().redirectToLogin();
        }
    }

    /**
     * Case 89. Sends 451 with the selected card's index, or -1 when there is none.
     */
    private void navigateToTab(int index) {
        LoadingIndicator.show(this);
        presenter().handleInterface451Request(index);
    }

    /**
     * Must run after setContentView, because it looks up the toolbar view. The built-in action bar
     * title is turned off, and setTitle writes into the toolbar instead.
     */
    private void initToolBar() {
        toolBar = findViewById(R.id.main_activity_toolbar);
        toolBar.setToolBarListener(this);
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * Parses cNumber as an int card index. Example: "12" finds the card with index 12 and opens
     * PROFILE_ACTIVATE_CARD inside the main drill-down with the card, the activation flag and the
     * index. A non-numeric value shows serviceError, and an unknown index or a missing main
     * fragment does nothing.
     */
    private void activateCardFromNumber(String cNumber) {
        Bundle b = new Bundle();
        try {
            int id = Integer.parseInt(cNumber);

            DO305.DLCards card = findCardById(id);
            if (card != null) {
                b.putSerializable("CARD305", card);
                b.putBoolean("ACTIVATED_CARD", true);
                b.putInt("index", (id));
                com.raltevo.android.vhbuildertools.base.PermissionFragment mainFragment = getMainFragment();
                if (mainFragment != null) {
                    mainFragment.openFragment(DrillDownFragment.ScreenType.PROFILE_ACTIVATE_CARD, b);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            showMessagePopup(getString(R.string.serviceError));
        }
    }

    /**
     * Called at the start of every push dispatch. If the session is in its exit flow and a
     * charge-details screen is current, the exit flag and identification token are cleared and a
     * return home is requested.
     */
    private void resetPerutHiyuvimState() {
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isInExitFlow()
                && (getCurrentFragmentTag().equals(DrillDownFragment.ScreenType.PERUT_HIYUVIM_SELECT_CARD.name()) ||
                getCurrentFragmentTag().equals(DrillDownFragment.ScreenType.PERUT_HIYUVIM_MAIN.name()) ||
                getCurrentFragmentTag().equals(DrillDownFragment.ScreenType.PERUT_HIYUVIM_SEARCH.name()))) {
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setExitFlow(false);
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setIdentificationToken(null);
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setReturnHome(true);
        }
    }

    /**
     * Clears AppInitializer's caches and sets up its environment again. onCreate calls it right
     * after the home data reload.
     */
    private void resetNavigationState() {
        getSupportFragmentManager();
        com.raltevo.android.vhbuildertools.loginflow.AppInitializer.clearCaches();
        com.raltevo.android.vhbuildertools.loginflow.AppInitializer.initializeEnvironment();
    }

    /**
     * Logs the bell click with a label chosen from the drill-down's current child tag. Three known
     * tags get fixed Hebrew labels, and any other tag gets an empty one. getMainFragment() must be
     * non-null here.
     */
    private void trackMessagesBellClick() {
        com.raltevo.android.vhbuildertools.base.PermissionFragment mainFragment = getMainFragment();
        Fragment currentFragment = mainFragment.getChildFragmentManager().findFragmentById(R.id.drill_down_container);
        String s = "";
        if (currentFragment != null) {
            if (currentFragment.getTag() != null) {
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
        com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().
                logEvent(
                        getString(R.string.analytics_category_messages_bell_clicked),
                        s,
                        getString(R.string.analytics_label_messages_bell_clicked)
                );
        Log.d("Messages", "Fragment tag is -> " + s);

    }

    /**
     * Reads the 395 data from BUDGET_ARGS and picks one of three screens by its registration
     * state. A bundle without that key does nothing.
     */
    private void openBudgetScreen(Bundle arguments) {
        if (arguments != null) {
            if (arguments.containsKey("BUDGET_ARGS")) {
                Interface395Response.DO data = (Interface395Response.DO) arguments.getSerializable("BUDGET_ARGS");

                switch (data.getScreen().getSType()) {
                    case NONE:
                    case CANT_REGISTER:
                        Bundle bundle = BudgetRegistrationBlockedFragment.Companion.createArguments(data);
                        navigateTo(Screen.BUDGET_REGISTARION_BLOCKED, bundle);
                        break;
                    case NOT_REIGISTERED:
                        com.raltevo.android.vhbuildertools.expenselimit.ExpenseLimitViewModel viewModel = new com.raltevo.android.vhbuildertools.expenselimit.ExpenseLimitViewModel(data.getScreen().getNotRegisteredContent());
                        Bundle fragmentArguments = BudgetSettingFragment.Factory.createArgs(viewModel, BudgetSettingFragment.Source.BUDGET_MAIN);
                        navigateTo(Screen.BUDGET_SETTING, fragmentArguments);
                        break;
                    case REGISTERED:
                        cardsController.setBudgetData(new com.raltevo.android.vhbuildertools.budget2.BudgetScreenData(data.getScreen().getRegisteredContent()));
                        Bundle arg = new Bundle();
                        navigateTo(Screen.BUDGET_REGISTERED, arg);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Sends 373 with the given target. showInterface373Response handles that reply type by
     * activating a card or continuing the stored SSO object.
     */
    private void openRoute(String s) {
        LoadingIndicator.show(this);
        presenter().handleInterface373Request(s);
    }

    /**
     * Pops the most recent history entry as the target, or falls back to currentScreen2 when the
     * history is empty. It then switches with no arguments and isPendingNavigation false, so an
     * existing fragment of that screen is reattached as it was.
     */
    private void goBack() {
        Screen previousScreen = currentScreen2;

        if (!screenHistory.isEmpty()) {
            final int lastScreenIndex = screenHistory.size() - 1;
            previousScreen = screenHistory.get(lastScreenIndex);
            screenHistory.remove(lastScreenIndex);
        }

        setCurrentScreen(previousScreen);
        switchScreen(null);
    }

    /**
     * First step of every navigation. It only records the target; nothing on screen changes until
     * switchScreen runs.
     */
    private void setCurrentScreen(Screen screen) {
        currentScreen = screen;
        isTransitioning = true;
    }

    /**
     * Reports an order saved before a crash. The stored value is split on the
     * crash_order_seperator string, and both keys are blanked before reporting, so the same order
     * is not sent again on the next start. Fewer than two parts drop the order. Example: parts A
     * and B with order id N call reportCrashOrder(A, B, N). The stored value must be non-null.
     */
    private void restoreCrashOrder() {
        if (!DataSecure.getInstance().getStringPref(com.raltevo.android.vhbuildertools.config.AppConfig.KEY_CRASH_ORDER).equals("")) {
            String[] crashParams = DataSecure.getInstance().getStringPref(com.raltevo.android.vhbuildertools.config.AppConfig.KEY_CRASH_ORDER).split(getString(R.string.crash_order_seperator));
            String number = DataSecure.getInstance().getStringPref(com.raltevo.android.vhbuildertools.config.AppConfig.KEY_ORDER_ID);

            DataSecure.getInstance().putStringPref(com.raltevo.android.vhbuildertools.config.AppConfig.KEY_CRASH_ORDER, "");
            DataSecure.getInstance().putStringPref(com.raltevo.android.vhbuildertools.config.AppConfig.KEY_ORDER_ID, "");

            if (crashParams != null) {
                if (crashParams.length > 1) {
                    getActivityController().reportCrashOrder(crashParams[0], crashParams[1], number);
                }
            }
        }
    }

    /**
     * Unit-returning wrapper, so a Kotlin lambda can call requestWelcome.
     */
    private Unit requestWelcomeAction(String welcomeText) {
        requestWelcome(welcomeText);
        return null;
    }

    /**
     * Dismisses the loader first. Status 0 then opens the Flutter screen for 691, and any other
     * status shows the DO.Gen.Msg popup. Every exception is caught, not only JSON ones.
     */
    private void onBlockTransactionsResponse(String response, com.raltevo.android.vhbuildertools.api.InterfaceId interfaceId) {
        LoadingIndicator.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getJSONObject("DO").getJSONObject("Gen").getInt("Status") == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("INTERFACE", response);
                bundle.putString("ENTRY_POINT", "block_transactions");
                bundle.putInt("INTERFACE_NUMBER", 691);
                navigateTo(MainActivity.Screen.GENERIC_FLUTTER, bundle);
            } else {
                showMessagePopup(jsonObject.getJSONObject("DO").getJSONObject("Gen").getString("Msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An updateAvailability of 2 is UpdateAvailability.UPDATE_AVAILABLE. The flow then starts with
     * appUpdateRequestCode.
     */
    private void onAppUpdateInfo(com.google.android.play.core.appupdate.AppUpdateInfo appUpdateInfo) {
        // update type 0: immediate update
        if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(0)) {
            try {
                com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent("inAppUpdate", "new version exists, show popup", "---");

                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 0, this, appUpdateRequestCode);

            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set. The bar is
     * painted white, and applyToolBarFlags repeats both calls.
     */
    private void setTransparentStatusBar() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.white));
    }

    /**
     * Registers onInstallStateUpdated before asking for the update info, so a download started by
     * the flow reports DOWNLOADED to it.
     */
    private void requestAppUpdate() {
        com.google.android.gms.tasks.Task appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        appUpdateManager.registerListener(this::onInstallStateUpdated);

        appUpdateInfoTask.addOnSuccessListener((com.google.android.gms.tasks.OnSuccessListener<com.google.android.play.core.appupdate.AppUpdateInfo>) this::onAppUpdateInfo);
    }

    /**
     * Needs the splash response and its response data to be non-null. Passes the strategy message
     * rate to ANNOUNCIATION and logs a newapp_popup event.
     */
    private void showAnnouncementScreen() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ANNOUNCIATION_SCREEN", com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getNewStrategyMessageRate());
        navigateTo(MainActivity.Screen.ANNOUNCIATION, bundle);
        com.raltevo.android.vhbuildertools.analytics2.AppsFlyerManager.getInstance().logEvent2(this, "newapp_popup", "");
    }

    /**
     * Sends 604 with the first-screen state value.
     */
    private void openFreelancersFirstScreen() {
        LoadingIndicator.show(this);
        presenter().handleInterface604Response(FreelancersFirstScreen.ScreenState.FirstScreen.getValue());
    }

    /**
     * Run on the UI thread by onBenefitsReceived, and also used by push case 66. Opens BENEFITS
     * with no arguments.
     */
    private void openBenefits() {
        LoadingIndicator.dismiss();
        navigateTo(Screen.BENEFITS, null);
    }

    /**
     * Sends 115 with the loader shown. showInterface115Response stores the reply and opens
     * benefits history.
     */
    private void refreshMainScreen() {
        LoadingIndicator.show(this);
        presenter().handleInterface115Response();
    }

    /**
     * Asks the fragment of the screen on show whether it takes the back press. If there is no such
     * fragment, back goes ahead.
     */
    private boolean isDialogVisible() {
        com.raltevo.android.vhbuildertools.base.PermissionFragment permissionFragment = (com.raltevo.android.vhbuildertools.base.PermissionFragment) getSupportFragmentManager().findFragmentByTag(pendingScreen.name());
        if (permissionFragment != null)
            return permissionFragment.shouldInterceptBack();

        return false;
    }

    /**
     * Reached 2 s after showInterface111Result with any step other than 3. The step value is
     * passed as benefits_push.
     */
    private void openBenefitsWithPush(int notificationId) {
        LoadingIndicator.dismiss();
        Bundle bundle = new Bundle();
        bundle.putInt("benefits_push", notificationId);
        navigateTo(Screen.BENEFITS, bundle);
    }

    /**
     * With the cached 111 reply, the category whose id matches opens its list and the initiator is
     * cleared. If no category matches, the full benefits list is requested instead. Without the
     * cache, 111 is requested with step 3, which showInterface111Result sends to this method. A
     * cached reply with no category list does nothing.
     */
    private void showBenefitCategory(int categoryId, int transferBenefits) {
        Interface111Response result111 = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface111Response();
        if (result111 != null && result111.getDO() != null) {
            if (result111.getDO().getCat() != null && result111.getDO().getCat().getDLCat() != null) {
                List<Interface111Response.DLCat> benefitsCat = result111.getDO().getCat().getDLCat();
                Bundle bundle = new Bundle();
                for (Interface111Response.DLCat cat :
                        benefitsCat) {
                    if (cat.getId() == categoryId) {
                        bundle.putIntArray("catIds", cat.getBIds());
                        bundle.putString("title", cat.getName());
                        bundle.putBoolean("isKosher", cat.isKosher());
                        bundle.putBoolean("showFilter", cat.isShowFilter());
                        LoadingIndicator.dismiss();
                        navigateTo(Screen.BENEFITS_CATEGORY_LIST, bundle);
                        InterceptorService.clearInitiator();
                        return;
                    }
                }
                // No matching category: fall back to the full benefits list
                requestBenefits(transferBenefits,
                        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getTotalLimit(),
                        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getTotalAmount(), 1,
                        com.raltevo.android.vhbuildertools.Oe.BenefitsListKind.ALL_BENEFITS.getValue(), null,
                        null, null);
            }
        } else {
            LoadingIndicator.show(this);
            presenter().handleInterface111Response(0, 3, categoryId, transferBenefits);
        }

    }


    /**
     * True when the stored resume counter plus one is a multiple of showEveryCount. The
     * incremented value is not written back here. Example: showEveryCount 3 and a stored 5 give 6
     * % 3 == 0, so true, while a stored 4 gives false. Missing configuration, or a count of zero
     * or less, returns false.
     */
    private boolean shouldShowInAppUpdate() {
        boolean shouldShowUpdate = false;
        final Interface300Response settings = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse();
        if (settings != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse()
                .getResponseData() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse()
                .getResponseData().getInAppUpdate() != null && !(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse()
                .getResponseData().getInAppUpdate().getShowEveryCount() <= 0)) {
            int appResumeCounter = DataSecure.getInstance().getIntPref(com.raltevo.android.vhbuildertools.config.AppConfig.APP_RESUME_COUNT_KEY);
            appResumeCounter += 1;

            int appResumeNumberCountToShowUpdate = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse()
                    .getResponseData().getInAppUpdate().getShowEveryCount();
            com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent("inAppUpdate", "show every " + appResumeNumberCountToShowUpdate + " iterations", "---");
            if (appResumeCounter % appResumeNumberCountToShowUpdate == 0) {
                shouldShowUpdate = true;
            } else {
                shouldShowUpdate = false;
            }

        }

        return shouldShowUpdate;
    }

    /**
     * Popup callback for a failed 652. Code 371 sends 371 again with the loader shown, 391 goes
     * home, and any other code does nothing. The code must be non-null, because it is unboxed for
     * the comparisons.
     */
    private Unit handleServiceCode(Integer code) {
        if (code == 371) {
            LoadingIndicator.show(this);
            presenter().handleInterface371Request(null);
        } else if (code == 391) {
            navigateTo(Screen.HOME_PAGE, null);
        }
        return null;
    }

    public void removeScreenFragment(Screen screen) {
        // Only the popup-like screens are removed by tag
        int ordinal = screen.ordinal();
        // Ordinals 4, 5, 6 and 8 are LOGIN_PASSWORD, LOGIN_USERNAME_PASSWORD,
        // LOGIN_USERNAME_PASSWORD_ID and INFO_WITHOUT_LOGIN_REGISTER. Other screens are left
        // alone.
        if (ordinal == 4 || ordinal == 5 || ordinal == 6 || ordinal == 8) {
            com.raltevo.android.vhbuildertools.base.PermissionFragment permissionFragment =
                    (com.raltevo.android.vhbuildertools.base.PermissionFragment) getSupportFragmentManager().findFragmentByTag(screen.name());
            if (permissionFragment != null) {
                try {
                    // commit() throws once the instance state is saved. The catch keeps that
                    // exception from reaching the caller.
                    getSupportFragmentManager().beginTransaction().remove(permissionFragment).commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Opens the home page through the registered activity with LOGIN_POPUP_INTERCEPTOR_NO_OTP set.
     * showError uses it for a weak session when no fragment handles that error.
     */
    private void showLoginPopupNoOtp() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("LOGIN_POPUP_INTERCEPTOR_NO_OTP", true);
        ((MainActivity) App.getRegisteredActivity()).navigateTo(Screen.HOME_PAGE, bundle);
    }

    /**
     * Install status 11 is InstallStatus.DOWNLOADED, so on each resume an update already
     * downloaded shows the install snackbar again.
     */
    private void handleAppEvent(com.google.android.play.core.appupdate.AppUpdateInfo event) {
        if (event.installStatus() == 11) {
            showNewVersionSnackbar();
        }
    }

    /**
     * A duration of -2 is Snackbar.LENGTH_INDEFINITE, so the prompt stays until its install action
     * is used or it is dismissed. Both labels are fixed Hebrew text.
     */
    private void showNewVersionSnackbar() {
        Snackbar.make(findViewById(android.R.id.content), "גרסה חדשה זמינה", -2)
                .setAction("התקן", MainActivity.this::onPrivacyClosed)
                .setActionTextColor(androidx.core.content.ContextCompat.getColor(MainActivity.this, android.R.color.holo_red_light))
                .show();
    }

    /**
     * Case 88. An index other than -1 opens recover password for that card. An index of -1 clears
     * the initiator and shows serviceError.
     */
    private void openRecoverPassword(int cindex) {
        LoadingIndicator.dismiss();
        if (cindex != -1) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("CARD305", findCardById(cindex));
            ((MainActivity) App.getRegisteredActivity()).navigateTo(Screen.PROFILE_CARD_RECOVER_PASSWORD, bundle);
        } else {
            InterceptorService.clearInitiator();
            FailPopup.showPopupWithAnalytics(this, null, getString(com.renletix.leumicard.R.string.serviceError), null, -1);
        }
    }

    /**
     * The argument only identifies the caller in the log. Every call dismisses the loader, goes
     * home and shows a service toast.
     */
    private void showSsoGlobalError(int resetCallback) {
        Log.d("showSsoGlobalError", "showSsoGlobalError : " + resetCallback);
        LoadingIndicator.dismiss();
        navigateToScreenDeferred(Screen.HOME_PAGE);
        com.raltevo.android.vhbuildertools.analytics2.DialogManager
                .getInstance()
                .showToast(getString(com.renletix.leumicard.R.string.serviceError));
    }

    /**
     * Stores the 382 data and opens charge details for the single card held in the cardNumber
     * field. It may also show the all-cards popup, and it clears the initiator.
     */
    private void openSingleCard(Interface382Response.DO card) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("mSingleCard", true);
        bundle.putString("mCardNumber", cardNumber);
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setInterface382Do(card);
        navigateTo(Screen.PERUT_HIYUVIM_MAIN, bundle);
        showAllCardsPopupIfNeeded();
        InterceptorService.clearInitiator();
    }

    /**
     * Return code 0 or 10 with a history cell keeps the cell and the fragment tag. For code 10
     * with a positive benefit id, the benefit-not-exist popup replaces navigation. Example: id "5"
     * with code 10 gives the popup, and id "5" with code 0 opens the benefit. Otherwise, status -1
     * sends the user to BENEFITS. In all remaining cases the benefit opens inside the fragment, or
     * at activity level for a null fragment or the home page fragment. A non-null cell needs a
     * non-null fragment and a numeric benefit id.
     */
    @Override
    public void showInterface114Response(final Interface114Response
                                          interface114Response,
                                  Fragment fragment, DO115.BenefitHistory
                                          cell) {
        LoadingIndicator.dismiss();
        Bundle bundle = new Bundle();
        if (cell != null && (interface114Response.getBenefit()
                .getResult().getReturnCode() == 10 || interface114Response.getBenefit()
                .getResult().getReturnCode() == 0)) {
            bundle.putSerializable("HISTORY_CELL", cell);
            bundle.putString("HISTORY_FRAGMENT_ID", fragment.getTag());
            if (Integer.parseInt(cell.getBenefitId()) > 0 && interface114Response.getBenefit()
                    .getResult().getReturnCode() != 0) {
                com.raltevo.android.vhbuildertools.popups.FailBenefitPopup.showPopup(
                        getSupportFragmentManager(), fragment.getTag(), "",
                        getString(com.renletix.leumicard.R.string.benefit_not_exist_text), "",
                        getString(com.renletix.leumicard.R.string.benefit_not_exist_button), "",
                        false, 0,
                        (com.raltevo.android.vhbuildertools.base.PermissionFragment) fragment);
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
        if(fragment != null && !(fragment instanceof HomePageFragment)){
            ((com.raltevo.android.vhbuildertools.base.PermissionFragment) fragment).openFragment(DrillDownFragment
                    .ScreenType.SINGLE_BENEFIT,
                    bundle);
        } else {
            navigateTo(Screen.SINGLE_BENEFIT, bundle);
        }

    }

    /**
     * Stores the 115 reply in the session and opens BENEFITS_HISTORY with an empty bundle.
     */
    @Override
    public void showInterface115Response(final Interface115Response interface115Response) {
        LoadingIndicator.dismiss();

        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().
                setInterface115Response(interface115Response);

        navigateTo(Screen.BENEFITS_HISTORY, new Bundle());
    }

    /**
     * Success opens the URL in the browser. FAIL shows the loader again and toasts the error
     * message. A null or other status only dismisses.
     */
    @Override
    public void showInterface545Response(final Interface545Response interface545Response) {
        LoadingIndicator.dismiss();
        if ((interface545Response.getDO().getUrlData().getStatus() != null &&
                interface545Response.getDO().getUrlData().getStatus() == ResponseStatus.SUCCESS.getValue())) {
            com.raltevo.android.vhbuildertools.util.AppUtils.openBrowserUrl(this, interface545Response.getDO().getUrlData().getUrl());
        } else if (interface545Response.getDO().getUrlData().getStatus() != null &&
                interface545Response.getDO().getUrlData().getStatus() == ResponseStatus.FAIL.getValue()) {
            LoadingIndicator.show(this);
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().
                    showToast(interface545Response.getDO().getUrlData().getErrorMessage());
        }
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.MAIN_ACTIVITY;
    }

    /**
     * Dismisses the static global popup instance and clears the reference, so no popup stays over
     * the screen a push opens. Errors are printed.
     */
    private void dismissBottomSheet() {
        try {
            if (com.raltevo.android.vhbuildertools.globalpopup.GlobalPopupFragment.instance != null) {
                com.raltevo.android.vhbuildertools.globalpopup.GlobalPopupFragment.instance.dismiss();
                com.raltevo.android.vhbuildertools.globalpopup.GlobalPopupFragment.instance = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows once per interceptor launch. It needs both interceptor flags and the splash card list,
     * then clears both flags and marks the popup as shown, so a second call does nothing.
     */
    private void showAllCardsPopupIfNeeded() {
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLaunchedByInterceptor() && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isOpenedByInterceptor()
                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse() != null
                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData() != null &&
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getCards() != null) {
            AllCardsPopUp.show(
                    getSupportFragmentManager(),
                    com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getAllCardsShowTransferScreen(),
                    MainActivity.this
            );
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setOpenedByInterceptor(false);
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLaunchedByInterceptor(false);
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setAllCardsPopupShown(true);
        }
    }

    /**
     * Status 0 opens the new service screen with the whole reply. Other statuses show its error
     * message in a popup.
     */
    @Override
    public void showInterface371Response(final Interface371Response interface371Response, Bundle bundle) {
        LoadingIndicator.dismiss();
        BaseResponse.CR result = interface371Response.getResult();
        if (result.getStatus() == 0) {
            Bundle bundle2 = new Bundle();
            bundle2.putSerializable("response371", interface371Response);
            navigateTo(Screen.SERVICE_AND_SUPPORT_NEW, bundle2);
        } else {
            FailPopup.showPopupWithAnalytics(this, null, result.getErrorMessage(), null, 0);
        }
    }

    /**
     * A 391 reply with a positive benefit count opens BENEFIT_PASS. Otherwise, including when the
     * reply is missing, BENEFITS opens with benefits_push 2 and the transfer flag.
     */
    public void openBenefitsOrPass() {
        LoadingIndicator.dismiss();
        Interface391Response interface391Response = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface391Response();
        if (interface391Response != null && interface391Response.getDO() != null && interface391Response.getDO().getBen() != null) {
            Ben benefit = interface391Response.getDO().getBen();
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

    /**
     * On success, marks biometric as on and stores the reply's key and value with
     * SecureSessionManager. Failures show nothing.
     */
    @Override
    public void showInterface384Response(final Interface384Response interface384Response) {
        LoadingIndicator.dismiss();
        if (interface384Response.getDO().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setBiometric(true);
            if (interface384Response.getDO().getGen() != null) {
                com.raltevo.android.vhbuildertools.biometric.SecureSessionManager.getInstance().store(
                        interface384Response.getDO().getGen().getKey(),
                        interface384Response.getDO().getGen().getValue(),
                        false
                );
            }
        }
    }

    /**
     * Success opens DIGITAL_CARD_DETAILS with the reply. When present, it also adds the flag from
     * the case-329 tracker and the card index from that push's extra data. FAIL toasts its
     * message, and a null reply toasts serviceError.
     */
    @Override
    public void showInterface653Response(final Interface653Response interface653Response) {
        LoadingIndicator.dismiss();
        InterceptorService.clearInitiator();
        if (interface653Response != null) {
            if (interface653Response.getDO().getResult().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                Bundle bundle = new Bundle();
                if (analyticsTracker != null) {
                    boolean isGalaxyRegistered = analyticsTracker.g();
                    bundle.putBoolean("IS_GOOGLE_PAY_REGISTER", isGalaxyRegistered);
                }
                if (extraData != null) {
                    bundle.putInt("CINDEX", extraData.getCindex());
                }
                bundle.putSerializable("DO653", interface653Response.getDO());
                navigateTo(Screen.DIGITAL_CARD_DETAILS, bundle);
            } else if (interface653Response.getDO().getResult().getStatus() == ResponseStatus.FAIL.getValue()) {
                com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance()
                        .showToast(interface653Response.getDO().getResult().getMessage());
            }
        } else {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance()
                    .showToast(getString(com.renletix.leumicard.R.string.serviceError));
        }
    }

    /**
     * Passes the 390 reply to the requesting fragment, which must implement Interface390Callback
     * or this method throws IllegalArgumentException. A null fragment leaves the loader shown.
     */
    @Override
    public void showInterface390Response(final Interface390Response interface390Response, com.raltevo.android.vhbuildertools.base.PermissionFragment permissionFragment) {
        if (permissionFragment != null) {
            if (!(permissionFragment instanceof Interface390Callback)) {
                throw new IllegalArgumentException(
                        permissionFragment.toString()
                                + " does not implement CardPopupListener");
            }
            ((Interface390Callback) permissionFragment).onResponse(interface390Response);
            LoadingIndicator.dismiss();
        }
    }

    /**
     * Dismisses only while resumed. Status 0 with payment data stores it and opens P2P_MAIN,
     * reusing its fragment. Without data, a success popup of type 100 is shown. Status -1 shows
     * the error popup, and other statuses do nothing.
     */
    @Override
    public void showInterface364Data(Interface364Response.DO responseRecover) {
        if(checkResumed()){
            LoadingIndicator.dismiss();
        }
        Interface364Response.Gen gen = responseRecover.getGen();
        if (gen.getStatus() == 0) {
            DO318 data = responseRecover.getPaymentListResponse();
            if(data != null){
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setDl318Response(data);
                navigateToScreenWithBundle(Screen.P2P_MAIN,null);
            } else {
                RecoverFinishPopupFD recoverFinishPopupFD = RecoverFinishPopupFD.newInstance();
                recoverFinishPopupFD.setPopupType(100);
                recoverFinishPopupFD.setText3(getString(com.renletix.leumicard.R.string.p2p_decline_popup_success));
                recoverFinishPopupFD.show(getSupportFragmentManager(), RecoverFinishPopupFD.TAG);
            }
        } else if (gen.getStatus() == -1) {
            showErrorPopupWithAnalytics(null, gen.getReturnCode(), gen.getErrorMessage(), 0);
        }

    }

    /**
     * On success, stores the item info. For the biometric service type, the fingerprint helper is
     * disabled and cleared. The loader is not touched here.
     */
    @Override
    public void showInterface362Response(final Interface362Response interface362Response, com.raltevo.android.vhbuildertools.enums.ServiceType serviceType) {
        if (interface362Response.getData().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
            if (interface362Response.getData().getItemInfo() != null) {
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setAccountDetails(
                        interface362Response.getData().getItemInfo());
            }
            if (serviceType.equals(com.raltevo.android.vhbuildertools.enums.ServiceType.BIOMETRIC_IDENTIFICATION)) {
                com.raltevo.android.vhbuildertools.biometric.FingerprintHelper.getInstance().disableAndClear();
            }
        }
    }

    @Override
    public void showInterface647Response(final Interface647Response interface647Response) {
        // A title takes precedence over retroactive billing data. It is kept in the static
        // processId and the flow continues through the controller.
        if (interface647Response.getDO().getResult().getStatus() == ResponseStatus.SUCCESS.getValue()) {
            if (interface647Response.getDO().getTitle() != null) {
                processId = interface647Response.getDO().getTitle().toString();
                presenter().handleInterface602Response(processId, null);
            } else if (interface647Response.getDO().getRetroactiveBilling() != null) {
                LoadingIndicator.dismiss();
                Bundle bundle = new Bundle();
                bundle.putSerializable("response 631", interface647Response.getDO().getRetroactiveBilling());
                navigateTo(Screen.SPLASH_RETROACTIVE_BILLING,bundle);
            }
        } else if (interface647Response.getDO().getResult().getStatus() == ResponseStatus.FAIL.getValue()) {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().
                    showToast(interface647Response.getDO().getResult().getMessage());
        }
        InterceptorService.clearInitiator();
    }

    /**
     * Used by case 320 and by screens. Sends 614 with the loader shown.
     */
    public void refreshHome() {
        LoadingIndicator.show(this);
        presenter().handleInterface614Request();
    }

    /**
     * Single entry point for 114 requests; the arguments pass through unchanged. Callers in this
     * class pass the session's total limit and amount in the lat and lon places.
     */
    public void requestBenefits(int type, double lat, double lon, int pageNumber,
                                int sort, String categoryName,
                                Fragment fragment, DO115.BenefitHistory cell) {
        LoadingIndicator.show(this);
        presenter().handleInterface114Response(type, lat, lon, pageNumber, sort, categoryName,
                fragment, cell);
    }


    /**
     * Opens NOTIFICATION_GENERAL2 with the reply's DO under BundlePush, without checking the
     * status.
     */
    @Override
    public void showInterface375Response(final
                                       Interface375Response_new
                                               interface375Response) {
        LoadingIndicator.dismiss();
        Bundle bundle = new Bundle();
        bundle.putSerializable("BundlePush", interface375Response.getDO());
        navigateTo(Screen.NOTIFICATION_GENERAL2, bundle);
    }

    /**
     * With a home fragment in the session, the CR flag drives ErrorDialogHandler's login
     * navigation. Otherwise the service error popup is shown.
     */
    @Override
    public void showInterface364Error(BaseResponse.CR cr) {
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getHomeFragment() != null) {
            com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(
                    com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getHomeFragment(),
                    cr.getFlag());
        } else {
            FailPopup.showPopupWithAnalytics(MainActivity.this, null,
                    getString(com.renletix.leumicard.R.string.serviceError), null, 0);
        }
    }

    @Override
    public void showInterface631Error(BaseResponse.CR cr) {
        FailPopup.showPopupWithAnalytics(MainActivity.this, null,
                getString(com.renletix.leumicard.R.string.serviceError), null, 0);
    }

    /**
     * Status 0 opens the contact form inside the drill-down tagged with the current fragment tag,
     * carrying the event ids, values, email and phone. A fragment that is missing or of another
     * type ends in the catch and shows serviceError.
     */
    @Override
    public void showInterface325Response(final Interface325Response interface325Response, FragmentManager fragmentManager) {
        LoadingIndicator.dismiss();
        if (interface325Response.getResult().getStatus() == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("EventsIDs", interface325Response.getData().getGen().getEventsIds());
            bundle.putString("EventsVals", interface325Response.getData().getGen().getEventsVals());
            bundle.putString("email", interface325Response.getData().getGen().getEmail());
            bundle.putString("phone", interface325Response.getData().getGen().getPhone());
            try {
                ((DrillDownFragment) fragmentManager.findFragmentByTag(getCurrentFragmentTag()))
                        .openFragment(
                                DrillDownFragment
                                        .ScreenType.CONTACT_SERVICE_FORM,
                                bundle);
            } catch (Exception e) {
                showMessagePopup(
                        getString(
                                com.renletix.leumicard.R.string.serviceError));
            }
        } else {
            showMessagePopup(interface325Response.getResult().getErrorMessage());
        }
    }

    /**
     * Sends 528 through the savings_create cache. showInterface593Response chooses this path when
     * the feature is inactive.
     */
    public void startSavingsCreate() {
        LoadingIndicator.show(this);
        new com.raltevo.android.vhbuildertools.requestcache.FlutterResponseCache("savings_create").sendRequest(new BaseRequest(),
                com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_528, this::handleSavingsCreateResponse, requestListener);
    }

    /**
     * Opens the reply's URL in the browser without checking the status.
     */
    @Override
    public void showInterface610Response(final
                                             Interface610Response interface610Response) {
        LoadingIndicator.dismiss();
        com.raltevo.android.vhbuildertools.util.AppUtils.openBrowserUrl(this, interface610Response.getDO().getUrl());
    }

    /**
     * Sends 533 through the savings_actions cache. showInterface593Response chooses this path when
     * the feature is active.
     */
    public void startSavingsActions() {
        LoadingIndicator.show(this);
        new com.raltevo.android.vhbuildertools.requestcache.FlutterResponseCache("savings_actions").sendRequest(new BaseRequest(),
                com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_533, this::handleSavingsActionsResponse, requestListener);
    }

    /**
     * Opens ECO_BILL_JOIN inside the current drill-down. A missing fragment does nothing, and a
     * fragment of another type shows serviceError.
     */
    @Override
    public void showInterface609Response(final
                                              Interface609Response interface609Response) {
        LoadingIndicator.dismiss();
        Bundle bundle = new Bundle();
        bundle.putSerializable("response609", interface609Response);
        try {
            DrillDownFragment drillDownFragment = (DrillDownFragment) getSupportFragmentManager().findFragmentByTag(getCurrentFragmentTag());
            if (drillDownFragment != null) {
                drillDownFragment.openFragment(DrillDownFragment.ScreenType.ECO_BILL_JOIN, bundle);
            }
        } catch (Exception e) {
            showMessagePopup(getString(
                            com.renletix.leumicard.R.string.serviceError));
        }
    }

    /**
     * forceReload sends 0 as the last field, and null otherwise. Cases 300 and 1101 differ only in
     * this flag. Both view dates default to now when they were never stored.
     */
    public void requestPersonalMessages(boolean forceReload) {
        LoadingIndicator.show(this);
        new com.raltevo.android.vhbuildertools.requestcache.FlutterResponseCache("personal_messages").
                sendRequest(new Interface537Request(getPuhesLastViewDate(),
                                getLettersLastViewDate(),
                                forceReload ? Integer.valueOf(0) : null),
                        com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_537, this::handlePersonalMessagesResponse, requestListener);
    }

    /**
     * Status 0, or -1 with return code 10, opens the loans lobby with the data. Other -1 codes go
     * home and show the message, any other status goes home silently, and missing data shows
     * serviceError.
     */
    @Override
    public void showInterface475Response(final
                                        Interface475Response response) {
        Bundle bundle = new Bundle();
        LoadingIndicator.dismiss();
        bundle.putSerializable("INTERFACE475", response.getData());
        if (response.getData() != null && response.getData().getResult() != null) {
            if (response.getData().getResult().getStatus() == 0) {
                navigateTo(Screen.LOANS_LOBBY, bundle);
            } else if (response.getData().getResult().getStatus() == -1) {
                if (response.getData().getResult().getReturnCode() == 10) {
                    navigateTo(Screen.LOANS_LOBBY, bundle);
                } else {
                    navigateTo(Screen.HOME_PAGE, null);
                    showMessagePopup(response.getData().getResult().getErrorMessage());
                }
            } else {
                navigateTo(Screen.HOME_PAGE, null);
            }
        } else {
            showMessagePopup(getString(com.renletix.leumicard.R.string.serviceError));
        }
    }

    /**
     * Registers this instance again everywhere that holds the current activity: App,
     * InterceptorService and the DialogManager listener that onStop cleared. It also sets the
     * foreground flag and checks again for an already downloaded update.
     */
    @Override
    protected void onResumeStateChanged(boolean newSession) {
        super.onResumeStateChanged(newSession);
        App.setRegisteredActivityAndContext(this, this);
        isAppInForeground = true;
        InterceptorService.registerMainActivity(this);
        com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().setListener(this);

        com.raltevo.android.vhbuildertools.nc.e.sc(getSupportFragmentManager(), this);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(this::handleAppEvent);
    }

    @Override
    public void onMoneyTransferAbroadRequested() {
        openMoneyTransferAbroad();
    }

    /**
     * On success, the card-info part and the card-actions part each store their data and navigate.
     * When both are present the second navigation runs last, so PROFILE_CARD_ACTIONS_MAIN is the
     * screen shown. A popup part adds a toast.
     */
    @Override
    public void showInterface676Response(Interface676Response interface676Response) {
        LoadingIndicator.dismiss();
        if (interface676Response.getDO().getStatus().getCode() == ResponseStatus.SUCCESS.getValue()) {
            if (interface676Response.getCardInfo() != null) {
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setDo369WithIndex(
                        interface676Response.getCardInfo(),
                        interface676Response.getDO().getIndex());
                navigateTo(MainActivity.Screen.PROFILE_CARD_INFO_CONTROLLER, null);
            }
            if (interface676Response.getCardActions() != null) {
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setDo682(interface676Response.getCardActions());
                navigateTo(MainActivity.Screen.PROFILE_CARD_ACTIONS_MAIN, null);
            }
            if (interface676Response.getDO().getPopup() != null) {
                String message = interface676Response.getDO().getPopupMessage();
                com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(message);
            }
        } else {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(interface676Response.getDO().getStatus().getMessage());
        }
    }

    /**
     * Success opens EXTERNAL_SERVICES through navigateToScreenWithBundle, which reattaches an
     * existing fragment and gives it the new bundle. Failure toasts the message.
     */
    @Override
    public void showInterface558Response(Interface558Response interface558Response) {
        LoadingIndicator.dismiss();
        if (interface558Response.getDO().getStatus().getCode() == ResponseStatus.SUCCESS.getValue()) {
            Bundle externalServicesBundle = new Bundle();
            externalServicesBundle.putSerializable("EXTERNAL_SERVICES", interface558Response.getDO());
            navigateToScreenWithBundle(MainActivity.Screen.EXTERNAL_SERVICES, externalServicesBundle);
        } else {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(interface558Response.getDO().getStatus().getMessage());
        }
    }

    /**
     * Sends 558 with the loader shown. Cases 328 and 337 use it.
     */
    public void openServicesPage() {
        LoadingIndicator.show(this);
        presenter().requestInterface558();
    }

    @Override
    public void showInterface596Response(Interface596Response response) {
        if (response.hasError() || response.isEmptyResult()) {
            // Navigation happens only if the current activity is a MainActivity. Otherwise the
            // response is dropped and LoadingIndicator.dismiss is not called.
            if (App.getRegisteredActivity() instanceof MainActivity) {
                ((MainActivity) App.getRegisteredActivity()).navigateTo(MainActivity.Screen.BENEFITS, null);
                LoadingIndicator.dismiss();
            }
        } else if (response.getData() != null && response.getData().getCategoryId() != null) {
            try {
                int categoryId = Integer.parseInt(response.getData().getCategoryId());
                showBenefitCategory(categoryId, 0);
            } catch (NumberFormatException e) {
                if (App.getRegisteredActivity() instanceof MainActivity) {
                    ((MainActivity) App.getRegisteredActivity()).navigateTo(MainActivity.Screen.BENEFITS, null);
                    LoadingIndicator.dismiss();
                }
            }
        } else {
            if (App.getRegisteredActivity() instanceof MainActivity) {
                ((MainActivity) App.getRegisteredActivity()).navigateTo(MainActivity.Screen.BENEFITS, null);
                LoadingIndicator.dismiss();
            }
        }
    }

    /**
     * Opens the system location settings. onCreate registers this activity as LocationHelper's
     * settings opener.
     */
    @Override
    public void openLocationSettings() {
        Intent i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(i);
    }

    @Override
    public void showInterface659Response(Interface659Response interface659Response) {
        LoadingIndicator.dismiss();

        if (interface659Response.getDO().getStatus().getCode() == ResponseStatus.SUCCESS.getValue()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("REGISTER_SCREEN_DATA", interface659Response.getDO().getRegisterScreenData());
            try {
                com.raltevo.android.vhbuildertools.base.PermissionFragment mainFragment = getMainFragment();
                if (mainFragment != null) {
                    mainFragment.openFragment(DrillDownFragment.ScreenType.LOGIN_REGISTER_FRAGMENT, bundle);
                } else {
                    MainActivity.Screen screen = MainActivity.Screen.LOGIN_REGISTER_FRAGMENT;
                    navigateTo(screen, bundle);
                }
            } catch (Exception e) {
                showMessagePopup(getString(R.string.serviceError));
            }
        } else {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(interface659Response.getDO().getStatus().getMessage());
        }
    }

    /**
     * Success clears the stored email by putting null and requests the transfer history, keeping
     * the loader the caller showed. Failure shows a CurrencyPopup built from the popup data, with
     * this activity as its listener.
     */
    @Override
    public void showInterface574Response(Interface574Response response) {
        if (response.getData().getStatus().getCode() == ResponseStatus.SUCCESS.getValue()) {
            DataSecure.getInstance().putStringPref("USER_UPDATED_CURRENCY_EMAIL", null);
            loadMoneyTransferHistory();
        } else {
            LoadingIndicator.dismiss();
            GeneralPopupObj popupObj = new GeneralPopupObj(response.getData().getPopupData());
            CurrencyPopup.show(getSupportFragmentManager(), popupObj, this);
        }
    }

    /**
     * Sends 429 with the loader shown. The PROFILE toolbar button sends the same request.
     */
    public void openMyAccountPage() {
        LoadingIndicator.show(this);
        presenter().handleInterface429Request();
    }

    /**
     * Success opens the new username-password login with IS_FROM_LOGIN and its screen data.
     * Failure toasts the message.
     */
    @Override
    public void showInterface660Response(Interface660Response response) {
        LoadingIndicator.dismiss();
        if (response.getData().getStatus().getCode() == ResponseStatus.SUCCESS.getValue()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_FROM_LOGIN", true);
            bundle.putSerializable("USERNAME_PASSWORD_SCREEN_DATA", response.getData().getScreenData());
            navigateTo(MainActivity.Screen.LOGIN_USERNAME_PASSWORD_NEW, bundle);
        } else {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(response.getData().getStatus().getMessage());
        }
    }

    @Override
    public void onDefaultEvent() {
    }


    /**
     * The 374 request (no fields) succeeded: the loader the presenter showed for it goes.
     */
    @Override
    public void showInterface374Success() {
        LoadingIndicator.dismiss();
    }

    @Override
    public void showInterface373Response(Interface373Response interface373Response) {
        LoadingIndicator.dismiss();
        // getReturnCode() must be non-null. A non-zero code, a missing DO or action, or an
        // inactive action sends the user to login.
        if (interface373Response.getHeader().getReturnCode().intValue() == 0
                && interface373Response.getDO() != null
                && interface373Response.getDO().getAction() != null
                && interface373Response.getDO().getAction().isActive()) {
            // A target of the form ACTIVATE_CARD/<card> opens card activation
            if (interface373Response.getDO().getAction().getTarget() != null
                    && interface373Response.getDO().getAction().getTarget().startsWith("ACTIVATE_CARD")) {
                // Example: the target ACTIVATE_CARD/12 splits into ACTIVATE_CARD and 12, and 12 is
                // parsed as the card index. A target with no slash passes an empty string, which
                // shows serviceError.
                String[] split = interface373Response.getDO().getAction().getTarget().split("/");
                activateCardFromNumber(split.length > 1 ? split[1] : "");
            } else {
                // Any other target marks the action as pending and replays the SSO object held by
                // InterceptorService through onSsoObject.
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setActionTargetPending(true);
                onSsoObject(InterceptorService.getSsoObject());
            }
        } else {
            com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().redirectToLogin();
        }
    }

    /**
     * Sends 590. showInterface590Response handles that reply type by choosing between transfer
     * history and transfer abroad.
     */
    public void openTransfersPage() {
        LoadingIndicator.show(this);
        presenter().handleInterface590Request();
    }

    /**
     * Returns the fragment in the content frame as a PermissionFragment. It is null before the
     * first switch commits. Every fragment built by createFragmentForScreen is a
     * DrillDownFragment, which the casts elsewhere in this class rely on.
     */
    public com.raltevo.android.vhbuildertools.base.PermissionFragment getMainFragment() {

        return (com.raltevo.android.vhbuildertools.base.PermissionFragment) getSupportFragmentManager().findFragmentById(R.id.main_activity_content_frame);
    }

    /**
     * Takes count back steps in the screen held by the content frame (its drill-down), for a flow
     * opened from a home-page section rather than from a drill-down of its own.
     */
    public void popFragments(int count) {
        com.raltevo.android.vhbuildertools.base.PermissionFragment mainFragment = getMainFragment();
        if (mainFragment != null) {
            mainFragment.popBackStackTo(count);
        }
    }

    /**
     * When logged in, sends 541, which handleMoneyTransferAbroadResponse handles. When logged out,
     * goes to login after showing the loader.
     */
    public void openMoneyTransferAbroad() {
        LoadingIndicator.show(this);
        final com.raltevo.android.vhbuildertools.requestcache.FlutterResponseCache cache = new com.raltevo.android.vhbuildertools.requestcache.FlutterResponseCache("money_transfer_abroad");
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()) {
            cache.sendRequest(new BaseRequest(), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_541,
                    this::handleMoneyTransferAbroadResponse, requestListener);
        } else {
            com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().redirectToLogin();
        }
    }

    /**
     * Status 0 stores whichever card-info and card-actions parts are present, then opens
     * lost-or-stolen with the selected card, all cards and the lost-stolen data. The account info
     * must be non-null. Other statuses show the message.
     */
    @Override
    public void showInterface451Response(Interface451Response interface451Response) {
        LoadingIndicator.dismiss();
        if (interface451Response.getData().getStatus().getCode() == 0) {
            if (interface451Response.getData().getCardInfo() != null) {
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setDo369(interface451Response.getData().getCardInfo());
            }
            if (interface451Response.getData().getCardActions() != null) {
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setDo682(interface451Response.getData().getCardActions());
            }
            Bundle bundle = ProfileCardsLostStolenMainFragment.createArguments(
                    com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSelectedCard(),
                    com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getAccountInfo().getCards(),
                    interface451Response.getData().getLostStolenData());
            MainActivity.Screen screen = MainActivity.Screen.PROFILE_CARDS_LOST_STOLEN_MAIN;
            navigateTo(screen, bundle);
        } else {
            com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(interface451Response.getData().getStatus().getMessage(), false);
        }
    }

    /**
     * Success stores the reply with index -1 and opens PROFILE_DAMAGED_CARD, with its texts, for
     * the card matching cardToken. If no card matches, nothing opens. The failure path dismisses a
     * second time before the popup.
     */
    @Override
    public void showInterface369Data(Interface369Response interface369Response, String cardToken) {
        LoadingIndicator.dismiss();
        if (interface369Response.getDO().getGen().getCode() == ResponseStatus.SUCCESS.getValue()) {
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setInterface369Response(interface369Response, -1);
            Bundle bundle = new Bundle();
            DO305.DLCards card = findCardByToken(cardToken);
            if (card != null) {
                bundle.putInt("index", card.getIndex());
                bundle.putSerializable("CARD305", card);
                bundle.putSerializable("DLASTXT", (Serializable) interface369Response.getDO().getDLastXT());

                MainActivity.Screen screen = MainActivity.Screen.PROFILE_DAMAGED_CARD;
                navigateTo(screen, bundle);
            }
        } else {
            LoadingIndicator.dismiss();
            FailPopup.showPopupWithAnalytics(this, null, interface369Response.getDO().getGen().getMsg(), null, 0);
        }
    }

    @Override
    public void showInterface459Response(Interface459Response response) {

    }

    /**
     * Returns pendingScreen, which after each switch is the screen on show.
     */
    public MainActivity.Screen getCurrentScreen() {
        return pendingScreen;
    }

    /**
     * Sends 604 with the given value. Case 314 passes 2.
     */
    public void selectTab(int tab) {
        LoadingIndicator.show(this);
        presenter().handleInterface604Response(tab);
    }

    @Override
    public void showInterface561Response(Interface561Response interface561Response) {
        LoadingIndicator.dismiss();
        // A null response skips storing, but the LOANS_CONTACT_ME screen is still opened, over the
        // screen that asked for it (kept in the history, so that its back step returns there).
        if (interface561Response != null) {
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setInterface561Response(interface561Response);
        }
        ((MainActivity) App.getRegisteredActivity()).pushCurrentEntry();
        ((MainActivity) App.getRegisteredActivity()).navigateTo(MainActivity.Screen.LOANS_CONTACT_ME, null);
    }

    /**
     * Same status rules as the 475 handler, but for LOANS_MAIN. Status 0 also stores the loan
     * texts, and the -1 branch checks getErrorCode() for 10.
     */
    @Override
    public void showInterface410Response(Interface410Response response) {
        Bundle bundle = new Bundle();
        LoadingIndicator.dismiss();
        bundle.putSerializable("INTERFACE410", response.getData());
        if (response.getData() == null || response.getData().getResult() == null) {
            showMessagePopup(getString(R.string.serviceError));
        } else {
            if (response.getData().getResult().getStatus() == 0) {
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setTexts(response.getData().getResult().getLoanData(),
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
                    showMessagePopup(response.getData().getResult().getMessage());
                }
            } else {
                MainActivity.Screen screen = MainActivity.Screen.HOME_PAGE;
                navigateTo(screen, null);
            }
        }
    }

    /**
     * Casts the base presenter. getMainPresenter and getActivityController both return this.
     */
    public MainPresenter presenter() {
        return (MainPresenter) getBasePresenter();
    }

    /** The activity's controller is its presenter. */
    public MainPresenter getMainPresenter() {
        return presenter();
    }

    public MainPresenter getActivityController() {
        return presenter();
    }

    /**
     * Sends 546 through the ez_count_product cache. Cases 102 and 1102 use it.
     */
    public void loadEzCountProduct() {
        LoadingIndicator.show(this);
        final com.raltevo.android.vhbuildertools.requestcache.FlutterResponseCache cache = new com.raltevo.android.vhbuildertools.requestcache.FlutterResponseCache("ez_count_product");
        cache.sendRequest(new BaseRequest(), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_546,
                this::handleEzCountResponse, requestListener);
    }

    /**
     * Success opens FREELANCERS_PHASE_1 with the reply. Any other status goes home without a
     * message.
     */
    @Override
    public void showInterface604Response(Interface604Response response) {
        LoadingIndicator.dismiss();
        if (response.getData().getStatus().getCode() == ResponseStatus.SUCCESS.getValue()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("interface_604_response", response);
            navigateTo(Screen.FREELANCERS_PHASE_1, bundle);
        } else {
            navigateToScreenDeferred(MainActivity.Screen.HOME_PAGE);
        }
    }

    /**
     * Shows no loader itself. Case 301 shows one first, and showInterface574Response keeps the one
     * from the earlier request.
     */
    public void loadMoneyTransferHistory() {
        final com.raltevo.android.vhbuildertools.requestcache.FlutterResponseCache cache = new com.raltevo.android.vhbuildertools.requestcache.FlutterResponseCache("money_transfer_history");
        cache.sendRequest(new BaseRequest(), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_565,
                this::handleMoneyTransferHistoryResponse, requestListener);
    }

    /**
     * Entry point for tapped pushes. Ids 2 and 3 restart through the splash with the push stored
     * and finish this activity. Supported pushes are dispatched when allowed, and unsupported ones
     * go home.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onPushObject(PushObject pushObject) {
        App.logDebugWithTag("MainActivity", "MainActivity -> handlePushClicked -> " + pushObject.getPushId());
        logNavigationAnalytics(pushObject.getPushId(), R.string.analytics_label_navigation_push);
        com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().setListener(this);

        if (pushObject.getPushId() == 2 || pushObject.getPushId() == 3) {
            InterceptorService.setPushObject(pushObject);
            InterceptorService.launchSplash();
            finish();

        } else if (com.raltevo.android.vhbuildertools.util.AppUtils.isSupportedNotification(pushObject, null)) {
            boolean isUserLoggedIn = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn();
            // Without a logged-in user (isLoggedIn() false), a push is still dispatched when AppUtils.isExemptCode accepts
            // its id, when it is id 52 and the account's notifications are enabled, or when it is id 83.
            // Everything else goes to the else branch.
            if (isUserLoggedIn || com.raltevo.android.vhbuildertools.util.AppUtils.isExemptCode(pushObject.getPushId()) ||
                    (pushObject.getPushId() == 52 && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getAccountDetails().getNotifications().isEnabled()) ||
                    pushObject.getPushId() == 83) {
                dispatchPushAction(pushObject.getPushId(), pushObject.getExtraData(), pushObject.getTitle());
            } else {
                com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().redirectToLogin();
            }
        } else {
            navigateTo(MainActivity.Screen.HOME_PAGE, null);
        }
    }

    /**
     * Success stores the reply and opens card info at the given section; openProfileCardInfo
     * dismisses the loader.
     */
    @Override
    public void showInterface369DataWithSection(Interface369Response interface369Response, String cardToken, ProfileCardInfoControllerFragment.SelectedSection openTabSection) {
        if (interface369Response.getDO().getGen().getCode() == ResponseStatus.SUCCESS.getValue()) {
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setInterface369Response(interface369Response, -1);
            openProfileCardInfo(cardToken, openTabSection);
        } else {
            LoadingIndicator.dismiss();
            FailPopup.showPopupWithAnalytics(this, null, interface369Response.getDO().getGen().getMsg(), null, 0);
        }
    }

    @Override
    public void showInterface577Response(Interface577Response interface577Response) {
        Log.d("Call577", interface577Response.toString());
        // Status must be SUCCESS. Login data, when present, is saved first. Then three outcomes
        // are tried in order: redirect URL, fail popup, navigation code.
        if (interface577Response.getDO() != null &&
                interface577Response.getDO().getStatus() != null &&
                interface577Response.getDO().getStatus().getCode() == ResponseStatus.SUCCESS.getValue()) {

            if (interface577Response.getDO() != null && interface577Response.getDO().getLoginData() != null) {
                com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().saveLoginData(interface577Response.getDO().getLoginData(), null);
            }

//            Redirect URL:
            if (interface577Response.getDO().getRedirectUrl() != null && !"".equals(interface577Response.getDO().getRedirectUrl())) {
                final MainActivity.Screen screen = MainActivity.Screen.HOME_PAGE;
                final Bundle bundle = new Bundle();
                bundle.putBoolean("SSO_BANK_LEUMI_REDIRECT_URL_BOOLEAN", true);
                bundle.putString("SSO_BANK_LEUMI_REDIRECT_URL_URL", interface577Response.getDO().getRedirectUrl());
                navigateTo(screen, bundle);
                // Only this success branch calls LoadingIndicator.dismiss.
                LoadingIndicator.dismiss();
            }
//            Failure popup
            else if (interface577Response.getDO().getFailPopup() != null &&
                    interface577Response.getDO().getFailPopup().getTxt() != null && !"".equals(interface577Response.getDO().getFailPopup().getTxt())) {
                final MainActivity.Screen screen = MainActivity.Screen.HOME_PAGE;
                final Bundle bundle = new Bundle();
                bundle.putBoolean("SSO_BANK_LEUMI_FAIL_POPUP_BOOLEAN", true);
                bundle.putSerializable("SSO_BANK_LEUMI_FAIL_POPUP", interface577Response.getDO().getFailPopup());
                navigateTo(screen, bundle);
            }
//            Navigation screen code
            else if (interface577Response.getDO().getNavigationCode() != -1) {
                handleRedirectResponse(interface577Response);
            }
        } else {
            LoadingIndicator.dismiss();
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.serviceError));
        }
    }

    /**
     * Dismisses the loader, shows the error message, then opens the home page.
     */
    @Override
    public void showInterface369Error(BaseResponse.CR errorCode) {
        LoadingIndicator.dismiss();

        showMessagePopup(errorCode.getErrorMessage());
        navigateTo(MainActivity.Screen.HOME_PAGE, null);
    }

    /**
     * When logged in, sends 410. When logged out, goes to login after showing the loader.
     */
    public void openLoansPage() {
        LoadingIndicator.show(this);
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()) {
            presenter().handleInterface410Request();
        } else {
            com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().redirectToLogin();
        }
    }

    /** Push action 327: the payments page comes with the 647 answer (a process, or retroactive billing). */
    public void openPaymentsPage() {
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()) {
            LoadingIndicator.show(this);
            presenter().handleInterface647Response();
        } else {
            com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().redirectToLogin();
        }
    }

    /** Push action 309: a parametric SSO page is the 602 process named by the extra data, whose answer carries the SSO web view. */
    public void openParametricSSOPage(SsoObject.ExtraData extraData) {
        // Stores the process id and data in the statics first, because showInterface602Response
        // parses processId when the reply arrives. Null extra data stores empty strings.
        LoadingIndicator.show(this);
        processId = extraData != null ? extraData.getProcessid() : "";
        processData = extraData != null ? extraData.getData() : "";
        presenter().handleInterface602Response(processId, processData);
    }

    /** Push action 318: the SSO action number goes out as 652, whose answer opens its SSO URL. */
    public void openSsoActionTab(int ssoAction) {
        LoadingIndicator.show(this);
        presenter().handleInterface652Response(ssoAction);
    }

    /**
     * Asks the presenter for the old overview flow with the loader shown.
     */
    public void openOverviewPageOld() {
        LoadingIndicator.show(this);
        presenter().navigateToOverviewOld();
    }

    @Override
    public void showInterface112Response(Interface112Response response) {

    }

    /**
     * Success stores the card actions and opens PROFILE_CARD_ACTIONS_MAIN. Failure toasts the
     * message.
     */
    @Override
    public void showInterface682Response(Interface682Response interface682Response) {
        LoadingIndicator.dismiss();
        if (interface682Response.getDO().getStatus().getCode() == ResponseStatus.SUCCESS.getValue()) {
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setDo682(interface682Response.getDO());
            navigateTo(MainActivity.Screen.PROFILE_CARD_ACTIONS_MAIN, null);
        } else {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(interface682Response.getDO().getStatus().getMessage());
        }
    }

    @Override
    public void dismissLoading() {
        LoadingIndicator.dismiss();
    }

    /**
     * Dismisses the loader, goes home and shows the service error popup.
     */
    @Override
    public void showInterface115Error() {
        LoadingIndicator.dismiss();

        navigateTo(MainActivity.Screen.HOME_PAGE, null);
        FailPopup.showPopupWithAnalytics(this, null, getString(R.string.serviceError), null, 0);
    }

    /**
     * Case 326. Sends 644 without showing the loader; a logged-out user goes to login.
     */
    public void openCardsPage() {
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()) {
            presenter().handleInterface644Request();
        } else {
            com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().redirectToLogin();
        }
    }

    /**
     * Case 308. A logged-in user with an overview id sends 401. Without the id, the loader is
     * shown and nothing is sent.
     */
    public void openOverviewPage(SsoObject.ExtraData extraData) {
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()) {
            LoadingIndicator.show(this);
            if (extraData != null && extraData.getOverviewId() != null) {
                LoadingIndicator.show(this);
                presenter().handleInterface401Request(extraData.getOverviewId());
            }
        } else {
            LoadingIndicator.dismiss();
            com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().redirectToLogin();
        }
    }

    /**
     * Saves a successful 613 reply in ResponseCache. Nothing is shown.
     */
    @Override
    public void showInterface613Response(Interface613Response interface613Response) {
        if (interface613Response.getDO().getStatus().getCode() == ResponseStatus.SUCCESS.getValue()) {
            com.raltevo.android.vhbuildertools.cache.ResponseCache.INSTANCE.save(interface613Response);
        }
    }

    /**
     * Needs success, card actions and a panel id. It then stores the actions and opens
     * PROFILE_CARD_ACTIONS_MAIN with panel_id_key. If any part is missing, the status message is
     * toasted.
     */
    @Override
    public void showInterface688Response(Interface688Response interface688Response, String panelID) {
        LoadingIndicator.dismiss();
        if (interface688Response.getDO().getStatus().getCode() == ResponseStatus.SUCCESS.getValue()
                && interface688Response.getDO().getCardActions() != null && panelID != null) {
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setDo682(interface688Response.getDO().getCardActions());
            Bundle bundle = new Bundle();
            bundle.putString("panel_id_key", panelID);
            navigateTo(MainActivity.Screen.PROFILE_CARD_ACTIONS_MAIN, bundle);
        } else {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(interface688Response.getDO().getStatus().getMessage());
        }
    }

        public static String pushValue;
        public static String serviceUrl;
        /**
         * Also initializes currentScreen2 to HOME_PAGE during static initialization.
         */
        public static Screen lastScreen = MainActivity.currentScreen2 = Screen.HOME_PAGE;
        /**
         * Set by case 85 when the dispute screen is current.
         */
        public static boolean disputePending = false;
        /**
         * Scroll value of a case-100 push, sent to requestBuilderPage.
         */
        private static String builderParam = "";
        /**
         * processId and processData feed interface 602. They are written by onSsoObject for screen
         * 1239, by cases 309, 317 and 331, and by showInterface647Response.
         * showInterface602Response parses processId as an int.
         */
        public static String processId = "";
        public static String processData = "";
        public static String pushExtra = "";
        /**
         * Card id resolved by case 310 before the 600 request.
         */
        private String transactionCardId;
        private SsoObject.ExtraData pendingExtraData;
        private com.raltevo.android.vhbuildertools.ce.a cardDetailsRequest;
        private String tag = getClass().getSimpleName();
        private String screenTag;
        /**
         * Set at every push dispatch, together with the session's push-handling flag.
         */
        boolean handlingPushAction;

        /**
         * Maps a push or SSO action code to a flow. Before the switch it closes any global popup,
         * resets the charge-details exit state, marks push handling in the session and builds a
         * shared bundle. That bundle holds the click action, the screen code and, from the extra
         * data, the page index, row index and card. Most cases check login first and send the user
         * to login otherwise. A case that shows the loader leaves dismissing it to whatever it
         * triggers next.
         */
        public void dispatchPushAction(int actionType, SsoObject.ExtraData extraData,
                                       String pushClickAction) {
                App.logDebugWithTag("MainActivity", "MainActivity -> handleAction actionType is " + actionType);

                dismissBottomSheet();
                resetPerutHiyuvimState();
                Bundle bundle = new Bundle();
                handlingPushAction = true;
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setHandlingPushAction(true);
                bundle.putString("pushClickAction", pushClickAction);
                if (extraData != null) {
                        bundle.putInt("paymentId", extraData.getPageIndex());
                        bundle.putInt("requestId", extraData.getRowIndex());
                        bundle.putString("CNUM", extraData.getCard());
                }

                bundle.putInt("screen", actionType);

                switch (actionType) {
                        // These codes return after only the shared preparation above. They trigger
                        // no navigation and no LoadingIndicator.dismiss() or LoadingIndicator.show().
                        case 0:
                        case 94:
                        case 1122:
                                return;

                        // Both codes open the service main screen directly with the shared bundle.
                        case 24:
                        case 56:
                                navigateTo(Screen.SERVICE_AND_SUPPORT_MAIN, bundle);
                                return;

                        // A logged-out user gets no redirect here; the case just returns.
                        case 25:
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()) {
                                        // Only case 25 consults checkResumed(). When it is false, card
                                        // transactions still open, just without LoadingIndicator.show().
                                        if (checkResumed())
                                                LoadingIndicator.show(this);

                                        if (extraData != null) {
                                                presenter().handleInterface382Request("", bundle, extraData.getCard());
                                        } else {
                                                presenter().handleInterface382Request("", bundle, "-1");
                                        }
                                }
                                return;

                        // Always asks 382 for card "-1". Screen 52 in the bundle makes
                        // showInterface382Response dismiss the loader even for an external launch.
                        case 52:
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()) {
                                        LoadingIndicator.show(this);
                                        presenter().handleInterface382Request("", bundle, "-1");
                                } else {
                                        LoadingIndicator.dismiss();
                                        com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().redirectToLogin();
                                }
                                return;

                        // Dismisses the loader and goes home with no arguments.
                        case 53:
                                LoadingIndicator.dismiss();
                                navigateTo(Screen.HOME_PAGE, null);
                                return;

                        // Sends 429 for the profile main page without a login check.
                        case 57:
                                LoadingIndicator.show(this);
                                presenter().handleInterface429Request();
                                return;

                        // Like case 25, but always shows the loader. Screen 95 also sets the
                        // sum-sort flag in showInterface382Response.
                        case 63:
                        case 95:
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()) {
                                        LoadingIndicator.show(this);
                                        if (extraData != null) {
                                                presenter().handleInterface382Request("", bundle, extraData.getCard());
                                        } else {
                                                presenter().handleInterface382Request("", bundle, "-1");
                                        }
                                }
                                return;

                        // Sends the stored guid, then 111 with the stored popup config id and step
                        // 2. A stored -1 becomes 0. Example: a stored 7 sends 7 and 2, and a
                        // stored -1 sends 0 and 2.
                        case 64:
                        case 68: {
                                LoadingIndicator.show(this);
                                com.raltevo.android.vhbuildertools.re.b.f().q(DataSecure.getInstance().getGuid());
                                int storedId = DataSecure.getInstance().getIntPref(com.raltevo.android.vhbuildertools.config.AppConfig.POPUP_CONFIG_ID_KEY);
                                int userId = storedId != -1 ? storedId : 0;
                                presenter().handleInterface111Response(userId, 2);
                                return;
                        }

                        // Same as cases 64 and 68, but with step 4.
                        case 15:
                        case 69: {
                                LoadingIndicator.show(this);
                                com.raltevo.android.vhbuildertools.re.b.f().q(DataSecure.getInstance().getGuid());
                                int storedId = DataSecure.getInstance().getIntPref(com.raltevo.android.vhbuildertools.config.AppConfig.POPUP_CONFIG_ID_KEY);
                                int userId = storedId != -1 ? storedId : 0;
                                presenter().handleInterface111Response(userId, 4);
                                return;
                        }

                        // With the session setting flag on, it only goes home. Otherwise the card
                        // and scroll come from the extra data, or are empty without it, and the
                        // scroll picks the card info section. Example: "2" gives fromInt(2), and
                        // an empty scroll gives fromInt(-1). A non-empty scroll must be numeric.
                        case 73:
                        case 91: {
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSettingFlag()) {
                                        navigateToScreenDeferred(Screen.HOME_PAGE);
                                        return;
                                }
                                InterceptorService.clearInitiator();
                                String card;
                                String scroll;
                                if (extraData != null) {
                                        card = extraData.getCard();
                                        scroll = extraData.getScroll();
                                } else {
                                        card = "";
                                        scroll = "";
                                }
                                openProfileCard(card, ProfileCardInfoControllerFragment.SelectedSection.fromInt(
                                                Integer.parseInt(!"".equals(scroll) ? extraData.getScroll() : "-1")));
                                return;
                        }

                        // When logged in, shows the loader, and openBenefitsOrPass dismisses it at
                        // once before navigating.
                        case 108:
                        case 325:
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()) {
                                        LoadingIndicator.show(this);
                                        openBenefitsOrPass();
                                        return;
                                }
                                LoadingIndicator.dismiss();
                                com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().redirectToLogin();
                                return;

                        // A logged-out, unregistered user goes to login. Anyone else gets the 513
                        // Flutter flow when the feature flag is on, or the 410 loans request
                        // otherwise.
                        case 79:
                                if (!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()
                                                && !com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isRegistered()) {
                                        // Entry needs p1() or getActivity(). With neither, only v() runs,
                                        // without LoadingIndicator.dismiss().
                                        com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().redirectToLogin();
                                        return;
                                }
                                LoadingIndicator.show(this);
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isFeatureEnabled()) {
                                        requestFlutterMaxWorld();
                                        return;
                                }
                                presenter().handleInterface410Request();
                                return;

                        // Sends 372 for the extra data's takanon id. Without extra data nothing
                        // happens.
                        case 80:
                                if (extraData != null) {
                                        int takanonId = extraData.getTakanonid();
                                        presenter().handleInterface372Request(takanonId);
                                }
                                return;

                        // Needs both the card key and a logged-in user to send 445. Otherwise the
                        // user goes to login.
                        case 81:
                                LoadingIndicator.show(this);
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().hasCardKey()
                                                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()) {
                                        presenter().handleInterface445Request();
                                        return;
                                }
                                com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().redirectToLogin();
                                return;

                        case 82:
                                // With V0() true this case behaves like case 79. Otherwise it goes
                                // through r1(), then checks getActivity() before p1(), to choose between
                                // biometric login and registration.
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isFeatureEnabled()) {
                                        if (!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()
                                                        && !com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isRegistered()) {
                                                com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().redirectToLogin();
                                                return;
                                        }
                                        LoadingIndicator.show(this);
                                        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isFeatureEnabled()) {
                                                requestFlutterMaxWorld();
                                                return;
                                        }
                                        presenter().handleInterface410Request();
                                        return;
                                }
                                // With the feature flag off: given the card key, a registered or
                                // logged-in user goes to biometric identification when the app
                                // settings exist and their f() returns true, and to the 411
                                // request otherwise. Without the card key, the user goes to login.
                                LoadingIndicator.show(this);
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().hasCardKey()) {
                                        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isRegistered()) {
                                                // Any null link in getSplashResponse().getResponseData().getAppSettings(), or a false f(),
                                                // leads to requestRegistrationFlow instead of
                                                // biometric login. The same test repeats on the isLoggedIn()
                                                // path below.
                                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse() != null
                                                                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData() != null
                                                                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getAppSettings() != null
                                                                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getAppSettings().f()) {
                                                        presenter().handleBiometricIdentificationRequest();
                                                        return;
                                                }
                                                presenter().handleInterface411Request();
                                                return;
                                        }
                                        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()) {
                                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse() != null
                                                                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData() != null
                                                                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getAppSettings() != null
                                                                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getAppSettings().f()) {
                                                        presenter().handleBiometricIdentificationRequest();
                                                        return;
                                                }
                                                presenter().handleInterface411Request();
                                                return;
                                        }
                                        com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().redirectToLogin();
                                        return;
                                }
                                // When r1() is false, only v() runs, after LoadingIndicator.show() has already been
                                // called above.
                                com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().redirectToLogin();
                                return;

                        // When logged in, clears the initiator and sends 415. Otherwise dismisses
                        // the loader and goes to login.
                        case 83:
                                LoadingIndicator.show(this);
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()) {
                                        InterceptorService.clearInitiator();
                                        presenter().handleInterface415Request();
                                        return;
                                }
                                LoadingIndicator.dismiss();
                                com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().redirectToLogin();
                                return;

                        // Needs the card key and a logged-in user to send 437. Otherwise dismisses
                        // the loader and goes to login.
                        case 84:
                                LoadingIndicator.show(this);
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().hasCardKey()
                                                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()) {
                                        presenter().handleInterface437Request();
                                        return;
                                }
                                LoadingIndicator.dismiss();
                                com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().redirectToLogin();
                                return;

                        // On the dispute screen only disputePending is set. With no current tag,
                        // it goes home. On any other screen nothing happens.
                        case 85:
                                if ("PERUT_HIYUV_DISPUTE".equals(getCurrentFragmentTag())) {
                                        disputePending = true;
                                        return;
                                }
                                if ("".equals(getCurrentFragmentTag())) {
                                        navigateToScreenDeferred(Screen.HOME_PAGE);
                                }
                                return;

                        // Takes the card by its plain number, or the first main active card when
                        // no number is given. Sends 313 without showing the loader.
                        case 86: {
                                String cnum = extraData != null && extraData.getCard() != null ? extraData.getCard() : "";
                                presenter().handleInterface313Request(findCardIdForLookup(cnum, 86));
                                InterceptorService.clearInitiator();
                                return;
                        }

                        case 87: {
                                LoadingIndicator.show(this);
                                String cnum = extraData != null && extraData.getCard() != null ? extraData.getCard() : "";
                                // Unlike case 86, this uses findCardIdByNumber with code 87, and
                                // LoadingIndicator.show() runs first.
                                presenter().handleInterface435Request(findCardIdByNumber(cnum, 87));
                                InterceptorService.clearInitiator();
                                return;
                        }

                        // When logged in, opens recover password for the card matched by bin plus
                        // number. No match gives -1 and a service popup.
                        case 88:
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()) {
                                        openRecoverPassword(findCardIdByNumber(extraData != null && extraData.getCard() != null
                                                        ? extraData.getCard() : "", 88));
                                        return;
                                }
                                LoadingIndicator.dismiss();
                                com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().redirectToLogin();
                                return;

                        // When logged in, stores the card matched by number as the selected card
                        // (null when none) and sends 451 with its index, or -1.
                        case 89:
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()) {
                                        DO305.DLCards card = findCardByToken(extraData != null && extraData.getCard() != null
                                                        ? extraData.getCard() : "");

                                        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setSelectedCard(card);

                                        navigateToTab(card != null ? card.getIndex() : -1);
                                        return;
                                }
                                LoadingIndicator.dismiss();
                                com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().redirectToLogin();
                                return;

                        // When logged in, finds the card by plain number, or the main active card,
                        // and sends 442 with its index and the card.
                        case 90:
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()) {
                                        int currentCardIndex = findCardIdForLookup(extraData != null && extraData.getCard() != null
                                                        ? extraData.getCard() : "", 90);
                                        DO305.DLCards cardsInfo = findCardById(currentCardIndex);
                                        presenter().handleInterface442Request(currentCardIndex, 1, cardsInfo);
                                        return;
                                }
                                LoadingIndicator.dismiss();
                                com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().redirectToLogin();
                                return;

                        // Sends 574 through openSsoUrl, or opens transfer abroad when there is no
                        // extra data.
                        case 306:
                                openSsoUrl(extraData);
                                return;

                        case 307:
                                LoadingIndicator.dismiss();
                                // The && chain binds tighter than ||, so isBiometric() alone is enough to
                                // enter this branch. The null checks guard only the
                                // getSplashResponse().getResponseData().getProfileData().getGen().getPageIds() path, and every link down to getPageIds() must be
                                // non-null before contains("39") is asked.
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse() != null
                                                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData() != null
                                                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getProfileData() != null
                                                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getProfileData().getGen() != null
                                                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getProfileData().getGen().getPageIds() != null
                                                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getProfileData().getGen().getPageIds().contains("39") ||
                                                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isBiometric()) {
                                        InterceptorService.clearInitiator();
                                        // When isLaunchedByInterceptor() is false, only the error popup is shown.
                                        // setLaunchedByInterceptor(false) and isBiometricErrorPending are left
                                        // untouched.
                                        if (!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLaunchedByInterceptor()) {

                                                GeneralPopupObj errObj = new GeneralPopupObj(getString(com.renletix.leumicard.R.string.biometric_registered_error),
                                                                getString(com.renletix.leumicard.R.string.biometric_registered_details_error),
                                                                null, null, -1);
                                                CurrencyPopup.show(getSupportFragmentManager(), errObj, this);
                                                return;
                                        }
                                        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLaunchedByInterceptor(false);
                                        HomePageFragment.isBiometricErrorPending = true;
                                        navigateTo(Screen.HOME_PAGE, bundle);
                                        return;
                                }
                                // Otherwise, a logged-in user is offered touch-id registration and
                                // a logged-out user goes to login.
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()) {
                                        InterceptorService.clearInitiator();
                                        Bundle bd = new Bundle();
                                        bd.putBoolean("OFFER_REGISTRATION_TO_TOUCH_ID", true);
                                        bd.putBoolean("SCHEME_TOUCH_ID_FLOW", true);
                                        navigateTo(Screen.TOUCH_ID_ADD, bd);
                                        return;
                                }
                                com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().redirectToLogin();
                                return;

                        // Overview page; see openOverviewPage.
                        case 308:
                                openOverviewPage(extraData);
                                return;

                        // When logged in, starts the parametric SSO 602 process.
                        case 309:
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()) {
                                        openParametricSSOPage(extraData);
                                        return;
                                }
                                LoadingIndicator.dismiss();
                                com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().redirectToLogin();
                                return;

                        // When logged in with extra data, the bin plus card number finds a card,
                        // whose index then replaces the card value. An empty bin keeps the value
                        // as given. The card, cycle date and tid go out as request 600. getBin()
                        // must be non-null.
                        case 310:
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()) {
                                        if (extraData != null) {
                                                String currentTitle = extraData.getCard();
                                                String currentTitle2 = extraData.getBin();

                                                if (!currentTitle2.isEmpty()) {
                                                        DO305.DLCards selectedCard2 = findCardByAlias(currentTitle2 + currentTitle);
                                                        if (selectedCard2 != null)
                                                                currentTitle = Integer.valueOf(selectedCard2.getIndex()).toString();
                                                }
                                                transactionCardId = currentTitle;
                                                sendThreeValuesToFragment(currentTitle, extraData.getCycleDate(), extraData.getTid());
                                        }
                                        return;
                                }
                                LoadingIndicator.dismiss();
                                com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().redirectToLogin();
                                return;

                        // When logged in, sends 601 with the SSO URL that onSsoObject stored for
                        // screen 311. Without that URL, it shows a service popup and goes home.
                        case 311:
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()) {
                                        LoadingIndicator.show(this);
                                        if (deepLinkSource != null) {
                                                presenter().handleInterface601Request(deepLinkSource);
                                                return;
                                        }
                                        FailPopup.showPopupWithAnalytics(this, null, getString(com.renletix.leumicard.R.string.serviceError), null, -1);
                                        navigateTo(Screen.HOME_PAGE, bundle);
                                        return;
                                }
                                LoadingIndicator.dismiss();
                                com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().redirectToLogin();
                                return;

                        case 312: {
                                LoadingIndicator.dismiss();
                                Handler handler = new Handler(Looper.getMainLooper());
                                // showAnnouncementScreen runs on the main thread one second after
                                // this method returns, after LoadingIndicator.dismiss() has already run.
                                handler.postDelayed(() -> showAnnouncementScreen(), 1000L);
                                return;
                        }

                        // When logged in, clears the initiator and sends 604 with tab 2.
                        case 314:
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()) {
                                        InterceptorService.clearInitiator();
                                        selectTab(2);
                                        return;
                                }
                                LoadingIndicator.dismiss();
                                com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().redirectToLogin();
                                return;

                        // When logged in, opens the freelancers first screen through 604.
                        case 315:
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()) {
                                        openFreelancersFirstScreen();
                                        return;
                                }
                                LoadingIndicator.dismiss();
                                com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().redirectToLogin();
                                return;

                        // When logged in, sets processId to the MoneyPocketJoinFromHomePage code
                        // and sends 602 with no data.
                        case 317:
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()) {
                                        LoadingIndicator.show(this);
                                        processId = "" + com.raltevo.android.vhbuildertools.actions.ActionCode.MoneyPocketJoinFromHomePage.getValue();
                                        presenter().handleInterface602Response(processId, null);
                                        return;
                                }
                                LoadingIndicator.dismiss();
                                com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().redirectToLogin();
                                return;

                        case 318:
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()) {
                                        // An ssoaction of -1 is treated like a missing extraData,
                                        // and only LoadingIndicator.dismiss() runs.
                                        if (extraData != null && extraData.getSsoaction() != -1) {
                                                openSsoActionTab(extraData.getSsoaction());
                                                return;
                                        }
                                        LoadingIndicator.dismiss();
                                        return;
                                }
                                LoadingIndicator.dismiss();
                                com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().redirectToLogin();
                                return;

                        // Dismisses the loader and opens the username-password login.
                        case 319:
                                LoadingIndicator.dismiss();
                                navigateToScreenDeferred(Screen.LOGIN_USERNAME_PASSWORD);
                                return;

                        // Loads the travel lobby through refreshHome, with no login check here.
                        case 320:
                                refreshHome();
                                return;

                        // The generic splash id must parse as an int to open that tab through 631.
                        // A bad id shows serviceError, and no id only dismisses the loader.
                        case 322:
                                if (extraData != null && extraData.getGenericsplashid() != null) {
                                        try {
                                                openTab(Integer.parseInt(extraData.getGenericsplashid()));
                                                return;
                                        } catch (Exception e) {
                                                e.printStackTrace();
                                                showMessagePopup(getString(com.renletix.leumicard.R.string.serviceError));
                                                return;
                                        }
                                }
                                LoadingIndicator.dismiss();
                                return;

                        // Cases 326 to 328 delegate to the page openers. 326 and 327 check login
                        // there; 328 does not.
                        case 326:
                                openCardsPage();
                                return;
                        case 327:
                                openPaymentsPage();
                                return;
                        case 328:
                                openServicesPage();
                                return;

                        // When logged in, keeps the extra data for applyPendingExtraData and
                        // showInterface653Response, stores a new analyticsTracker and calls its
                        // i(this).
                        case 329:
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()) {
                                        LoadingIndicator.show(this);
                                        this.extraData = extraData;
                                        (analyticsTracker = new com.raltevo.android.vhbuildertools.ce.a()).i(this);
                                        InterceptorService.clearInitiator();
                                        return;
                                }
                                // When p1() is false, this case redirects to login with
                                // "OtpRestrictCardDetails" instead of the usual LoadingIndicator.dismiss()/v() fallback.
                                redirectToLoginFor("OtpRestrictCardDetails");
                                return;

                        // Sends 654 with the loader shown, without a login check.
                        case 330:
                                LoadingIndicator.show(this);
                                presenter().handleInterface654Request();
                                return;

                        // When logged in with extra data, stores its process data and id in the
                        // statics before sending 602, which parses processId. Without extra data,
                        // it shows a service popup and goes home.
                        case 331:
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()) {
                                        InterceptorService.clearInitiator();
                                        LoadingIndicator.show(this);
                                        if (extraData != null) {
                                                processData = extraData.getData();
                                                processId = extraData.getProcessid();
                                                presenter().handleInterface602Response(extraData.getProcessid(), extraData.getData());
                                                return;
                                        }
                                        LoadingIndicator.dismiss();
                                        FailPopup.showPopupWithAnalytics(this, null, getString(com.renletix.leumicard.R.string.serviceError), null, -1);
                                        navigateTo(Screen.HOME_PAGE, bundle);
                                        return;
                                }
                                LoadingIndicator.dismiss();
                                com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().redirectToLogin();
                                return;

                        // Asks the presenter for offers with the loader shown.
                        case 334:
                                LoadingIndicator.show(this);
                                getActivityController().requestOffers();
                                return;

                        // When logged in, sends 678 with the loader shown.
                        case 335:
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()) {
                                        LoadingIndicator.show(this);
                                        presenter().handleInterface678Request();
                                        return;
                                }
                                LoadingIndicator.dismiss();
                                com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().redirectToLogin();
                                return;

                        case 336:
                                // A null or empty panel id shows serviceError without calling
                                // LoadingIndicator.dismiss().
                                if (extraData != null && extraData.getPanelid() != null
                                                && !extraData.getPanelid().isEmpty()) {
                                        LoadingIndicator.show(this);
                                        presenter().handleInterface688Response(extraData.getPanelid());
                                        return;
                                }
                                FailPopup.showPopupWithAnalytics(this, null, getString(com.renletix.leumicard.R.string.serviceError), null, -1);
                                return;

                        // When logged in, same as case 328, but with the loader shown first.
                        case 337:
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()) {
                                        LoadingIndicator.show(this);
                                        openServicesPage();
                                        return;
                                }
                                LoadingIndicator.dismiss();
                                com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().redirectToLogin();
                                return;

                        // When logged in, requests the block-transactions Flutter screen through
                        // 691.
                        case 338:
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()) {
                                        LoadingIndicator.show(this);
                                        requestBlockTransactions();
                                        return;
                                }
                                LoadingIndicator.dismiss();
                                com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().redirectToLogin();
                                return;

                        case 339:
                                InterceptorService.clearInitiator();
                                LoadingIndicator.show(this);

                                // The r field is read directly. When it is null or empty, a
                                // serviceError popup follows LoadingIndicator.dismiss().
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getRequestGuid() != null
                                                && !com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getRequestGuid().isEmpty()) {

                                        // The guid was stored by onSsoObject for screen 339.
                                        presenter().handleInterface693Response(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getRequestGuid());
                                        return;
                                }
                                LoadingIndicator.dismiss();
                                FailPopup.showPopupWithAnalytics(this, null, getString(com.renletix.leumicard.R.string.serviceError), null, -1);
                                return;

                        // Cases 888 to 890 open card info with no card at sections 1, 2 and 3
                        // respectively, or go home when the setting flag is on.
                        case 888:
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSettingFlag()) {
                                        navigateToScreenDeferred(Screen.HOME_PAGE);
                                        return;
                                }
                                openProfileCard("", ProfileCardInfoControllerFragment.SelectedSection.fromInt(Integer.parseInt("1")));
                                return;

                        case 889:
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSettingFlag()) {
                                        navigateToScreenDeferred(Screen.HOME_PAGE);
                                        return;
                                }
                                openProfileCard("", ProfileCardInfoControllerFragment.SelectedSection.fromInt(Integer.parseInt("2")));
                                return;

                        case 890:
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSettingFlag()) {
                                        navigateToScreenDeferred(Screen.HOME_PAGE);
                                        return;
                                }
                                openProfileCard("", ProfileCardInfoControllerFragment.SelectedSection.fromInt(Integer.parseInt("3")));
                                return;

                        // When logged in, clears the initiator, resets the user level and loads
                        // personal messages without forcing a reload.
                        case 1101:
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()) {
                                        InterceptorService.clearInitiator();
                                        com.raltevo.android.vhbuildertools.util.AppUtils.getCurrentTimestamp();
                                        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setUserLevel(ProfileEventType.Non);
                                        requestPersonalMessages(false);
                                        return;
                                }
                                LoadingIndicator.dismiss();
                                com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().redirectToLogin();
                                // Unlike case 300, the false path here also records
                                // ProfileEventType.PersonalMessages with r3, after v().
                                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setUserLevel(ProfileEventType.PersonalMessages);
                                return;

                        // When the profile's page ids include "43", home opens with EASY_COUNT
                        // set. Otherwise a logged-in user loads the product through 546, and a
                        // logged-out user goes to login.
                        case 1102:
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse() != null
                                                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData() != null
                                                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getProfileData() != null
                                                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getProfileData().getGen() != null
                                                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getProfileData().getGen().getPageIds() != null
                                                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getProfileData().getGen().getPageIds().contains("43")) {
                                        InterceptorService.clearInitiator();
                                        bundle.putBoolean("EASY_COUNT", true);
                                        navigateTo(Screen.HOME_PAGE, bundle);
                                        return;
                                }
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()) {
                                        InterceptorService.clearInitiator();
                                        loadEzCountProduct();
                                        return;
                                }
                                LoadingIndicator.dismiss();
                                com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().redirectToLogin();
                                return;

                        case 1103:
                                // A business admin's link: its guid and fingerprint identify the
                                // admin to the code screen's 575 and 576.
                                if (InterceptorService.getSsoObject() != null) {
                                        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setUserKey(InterceptorService.getSsoObject().getGuid());
                                        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setAuthKey(InterceptorService.getSsoObject().getFingerprint());
                                }
                                InterceptorService.clearInitiator();
                                navigateTo(Screen.COM_ADMIN, bundle);
                                return;

                        // Sends 577 with the session's guid and the loader shown.
                        case 1104:
                                LoadingIndicator.show(this);
                                presenter().handleInterface577Request(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getGuid());
                                return;

                        // Sends 596 with the extra data's action value. Without extra data nothing
                        // happens.
                        case 1105:
                                if (extraData != null) {
                                        presenter().handleInterface596Response(extraData.getActionValue());
                                }
                                return;

                        // Requests page 1 of benefit list kind 4 for the action value.
                        case 1106:
                                if (extraData != null) {
                                        String actionValue = extraData.getActionValue();
                                        requestBenefits(0, com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getTotalLimit(),
                                                        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getTotalAmount(), 1, 4, actionValue, null, null);
                                }
                                return;

                        case 1239:
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()) {
                                        LoadingIndicator.show(this);
                                        // This runs only when both statics are non-empty, as left
                                        // by a 1239 link or case 331 (or by case 317 for processId plus an
                                        // earlier processData). Otherwise a serviceError popup is
                                        // shown and the home page opens with the shared bundle.
                                        if (!(processId.isEmpty()) && !(processData.isEmpty())) {
                                                presenter().handleInterface602Response(processId, processData);
                                                return;
                                        }
                                        FailPopup.showPopupWithAnalytics(this, null, getString(com.renletix.leumicard.R.string.serviceError), null, -1);
                                        navigateTo(Screen.HOME_PAGE, bundle);
                                        return;
                                }
                                LoadingIndicator.dismiss();
                                com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().redirectToLogin();
                                return;

                        // Opens the benefits list.
                        case 66:
                                openBenefits();
                                return;

                        // After trimming, every non-digit is removed before parsing. Example: "
                        // B-12 " becomes 12 and requests page 2 of that benefit's history, while a
                        // value with no digits fails to parse and only dismisses the loader. An
                        // empty value goes home, and getBenefitNumber() must be non-null.
                        case 67:
                                if (extraData != null && !"".equals(extraData.getBenefitNumber())) {
                                        try {
                                                requestBenefits(Integer.parseInt(extraData.getBenefitNumber().trim().replaceAll("[^0-9]", "")),
                                                                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getTotalLimit(),
                                                                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getTotalAmount(), 2,
                                                                com.raltevo.android.vhbuildertools.Oe.BenefitsListKind.BENEFIT_HISTORY.getValue(),
                                                                null, null, null);
                                                return;
                                        } catch (NumberFormatException e) {
                                                LoadingIndicator.dismiss();
                                                e.printStackTrace();
                                                return;
                                        }
                                }
                                LoadingIndicator.dismiss();
                                navigateTo(Screen.HOME_PAGE, bundle);
                                return;

                        // Opens the push link in the in-app web view. Missing extra data does
                        // nothing.
                        case 72:
                                if (extraData != null) {
                                        openLink(extraData.getLinkName(), extraData.getLinkUrl());
                                }
                                return;

                        // Opens benefit pass or the benefits list, without a login check.
                        case 74:
                                openBenefitsOrPass();
                                return;

                        // When logged in, sets the notification user level and sends 375. When
                        // logged out, goes to login.
                        case 75:
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()) {
                                        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setUserLevel(ProfileEventType.ProfileUNotification);
                                        LoadingIndicator.show(this);
                                        presenter().handleInterface375Request();
                                        return;
                                }
                                com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().redirectToLogin();
                                return;

                        // Applies only when the profile data exists and its data size is not 17.
                        // An unregistered user then sees the info screen. A registered user sees
                        // an error dialog, or, when launched by the interceptor, the home page
                        // with a pending push error. Otherwise the user goes to login.
                        case 76:
                                LoadingIndicator.dismiss();
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse() != null
                                                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData() != null
                                                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getProfileData() != null
                                                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getProfileData().getGen() != null
                                                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getProfileData().getGen().getDataSize() != 17) {
                                        // Without getActivity(), the info screen opens and k2(true) is
                                        // called after the navigation.
                                        if (!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isRegistered()) {
                                                navigateTo(Screen.INFO_WITHOUT_LOGIN_REGISTER, null);
                                                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setInfoWithoutLoginShown(true);
                                                InterceptorService.clearInitiator();
                                                return;
                                        }
                                        if (!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLaunchedByInterceptor()) {
                                                com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance()
                                                                .showErrorDialog(getString(com.renletix.leumicard.R.string.gist_push_error), false);
                                                return;
                                        }
                                        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLaunchedByInterceptor(false);
                                        HomePageFragment.isPushErrorPending = true;
                                        navigateTo(Screen.HOME_PAGE, bundle);
                                        return;
                                }
                                com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().redirectToLogin();
                                return;

                        case 77: {
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().hasCardKey()) {
                                        refreshMainScreen();
                                        // LoadingIndicator.show() is posted to the main looper one second later only
                                        // when getCurrentFragmentTag() equals the text "HOME_PAGE". This
                                        // method returns before it runs.
                                        if (getCurrentFragmentTag().equals(Screen.HOME_PAGE.name()))
                                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                                LoadingIndicator.show(MainActivity.this);
                                                        }
                                                }, 1000L);
                                        return;
                                }
                                // Without the card key, this case behaves like cases 64 and 68.
                                LoadingIndicator.show(this);
                                com.raltevo.android.vhbuildertools.re.b.f().q(DataSecure.getInstance().getGuid());
                                int storedId = DataSecure.getInstance().getIntPref(com.raltevo.android.vhbuildertools.config.AppConfig.POPUP_CONFIG_ID_KEY);
                                int userId = storedId != -1 ? storedId : 0;
                                presenter().handleInterface111Response(userId, 2);
                                return;
                        }

                        // When logged in, opens card actions for the card number through 676 or
                        // 682.
                        case 98:
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()) {
                                        navigateToCard(extraData != null && extraData.getCard() != null ? extraData.getCard() : "");
                                        return;
                                }
                                LoadingIndicator.dismiss();
                                com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().redirectToLogin();
                                return;

                        // When logged in, shows the all-cards popup if its interceptor flags
                        // allow.
                        case 99:
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()) {
                                        showAllCardsPopupIfNeeded();
                                        return;
                                }
                                LoadingIndicator.dismiss();
                                com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().redirectToLogin();
                                return;

                        // Requests the builder page named by the scroll value, which onSsoObject
                        // fills from the SSO URL for screen 100. Without extra data it goes home.
                        case 100:
                                if (extraData != null) {
                                        LoadingIndicator.show(this);
                                        builderParam = extraData.getScroll();
                                        getActivityController().requestBuilderPage(builderParam);
                                        return;
                                }
                                LoadingIndicator.dismiss();
                                navigateToScreenDeferred(Screen.HOME_PAGE);
                                return;

                        // Opens the home page with PRODUCT_ID taken from the extra data, or "0"
                        // without it.
                        case 101:
                                InterceptorService.clearInitiator();
                                bundle.putString("PRODUCT_ID", extraData != null ? extraData.getProductId() : "0");
                                navigateTo(Screen.HOME_PAGE, bundle);
                                return;

                        // When logged in, loads the ez_count_product Flutter screen.
                        case 102:
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()) {
                                        loadEzCountProduct();
                                        return;
                                }
                                LoadingIndicator.dismiss();
                                com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().redirectToLogin();
                                return;

                        // Sends 561 with the loader shown. showInterface561Response handles that
                        // reply type.
                        case 103:
                                LoadingIndicator.show(this);
                                presenter().handleInterface561Request();
                                return;

                        // When logged in, clears the initiator and sends 558.
                        case 104:
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()) {
                                        InterceptorService.clearInitiator();
                                        LoadingIndicator.show(this);
                                        presenter().requestInterface558();
                                        return;
                                }
                                LoadingIndicator.dismiss();
                                com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().redirectToLogin();
                                return;

                        // Sends 434 with card id 31 and an empty value.
                        case 105:
                                LoadingIndicator.show(this);
                                presenter().handleInterface434Request(31, "");
                                return;

                        // When logged in, opens the loans page through 410.
                        case 106:
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()) {
                                        openLoansPage();
                                        return;
                                }
                                LoadingIndicator.dismiss();
                                com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().redirectToLogin();
                                return;

                        // When logged in, opens money transfer abroad through 541.
                        case 107:
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()) {
                                        openMoneyTransferAbroad();
                                        return;
                                }
                                LoadingIndicator.dismiss();
                                com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().redirectToLogin();
                                return;

                        // With extra data, sends 652 for the card matched by plain number, or -1
                        // when there is none, since -1 is not an empty-lookup code. Without extra
                        // data, the stored current page is used once and reset to -1; if there is
                        // none, -1 is sent.
                        case 109:
                                LoadingIndicator.show(this);
                                if (extraData != null) {
                                        selectBottomTab(findCardIdForLookup(extraData.getCard() != null ? extraData.getCard() : "", -1));
                                        return;
                                }
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getCurrentPage() != -1) {
                                        selectBottomTab(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getCurrentPage());
                                        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setCurrentPage(-1);
                                        return;
                                }
                                selectBottomTab(-1);
                                return;

                        // Same as case 1101, but forces a reload. The logged-out path only goes to
                        // login.
                        case 300:
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()) {
                                        InterceptorService.clearInitiator();
                                        com.raltevo.android.vhbuildertools.util.AppUtils.getCurrentTimestamp();
                                        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setUserLevel(ProfileEventType.Non);
                                        requestPersonalMessages(true);
                                        return;
                                }
                                LoadingIndicator.dismiss();
                                com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().redirectToLogin();
                                return;

                        // When logged in, requests the transfer history (565) under the loader
                        // shown here.
                        case 301:
                                LoadingIndicator.show(this);
                                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLoggedIn()) {
                                        loadMoneyTransferHistory();
                                        return;
                                }
                                LoadingIndicator.dismiss();
                                com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().redirectToLogin();
                                return;

                        // Opens money transfer abroad, which checks login itself.
                        case 302:
                                LoadingIndicator.show(this);
                                openMoneyTransferAbroad();
                                return;

                        // Sends 593. showInterface593Response handles that reply type.
                        case 303:
                                presenter().handleInterface593Response();
                                return;

                        // The default still navigates home, with the shared bundle.
                        default:
                                com.raltevo.android.vhbuildertools.logging.Logger.debug("Unsupported actionType: " + actionType);
                                navigateTo(Screen.HOME_PAGE, bundle);
                                return;
                }
        }

    /**
     * Opens the link of a push (action 72) in the in-app web view, titled with the link's name.
     */
    private void openLink(String linkName, String linkUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("generic_web_start_url", linkUrl);
        // A null link name becomes a single-space title.
        bundle.putString("generic_web_set_title", linkName != null ? linkName : " ");
        navigateTo(Screen.GENERIC_WEB_VIEW2, bundle);
    }

    /**
     * A logged-out user who asked for a login-only process goes to the login screen; the process
     * is logged.
     */
    private void redirectToLoginFor(String process) {
        LoadingIndicator.dismiss();
        com.raltevo.android.vhbuildertools.logging.Logger.debug("redirectToLogin for " + process);
        com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().redirectToLogin();
    }

    /**
     * Toolbar bell. Sets the personal messages user level, passes code 1101 to
     * AppUtils.handleSsoDeepLink with empty data, and logs the click.
     */
    public void openPersonalMessages() {
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setUserLevel(ProfileEventType.PersonalMessages);
        String sso_id = String.valueOf(1101);
        com.raltevo.android.vhbuildertools.util.AppUtils.handleSsoDeepLink(this, sso_id, "");
        trackMessagesBellClick();
    }

    /**
     * Routes presenter errors by message id and status. Ids 373, 652 or 653 with status 10 go to
     * weak-session handling or the no-OTP login popup. Id 596 opens benefits when 111 is cached.
     * Ids 644, 647 or 676 with status 10 go to login. Anything else dismisses the loader and shows
     * the CR message, or serviceError. getMessageId() and, for the status tests, getStatus() must
     * be non-null.
     */
    @Override
    public void showError(BaseResponse.CR cr) {
        if (cr != null && (cr.getMessageId().intValue() == 373 || cr.getMessageId().intValue() == 652
                || cr.getMessageId().intValue() == 653) && cr.getStatus().intValue() == 10) {
            if (getMainFragment() != null) {
                Fragment fragment = getMainFragment().getChildFragmentManager().findFragmentById(R.id.drill_down_container);
                // Only when the drill-down's current child is of the checked type does
                // ErrorDialogHandler receive it with the error details.
                if (fragment instanceof com.raltevo.android.vhbuildertools.Qf.c) {
                    com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance()
                            .handleWeakSession((com.raltevo.android.vhbuildertools.Qf.c) fragment, cr.getErrorDetails());
                } else {
                    showLoginPopupNoOtp();
                }
            } else {
                showLoginPopupNoOtp();
            }
        } else if (cr != null && cr.getMessageId().intValue() == 596) {
            if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getInterface111Response() != null) {
                LoadingIndicator.dismiss();
                if (App.getRegisteredActivity() instanceof MainActivity) {
                    ((MainActivity) App.getRegisteredActivity()).navigateTo(Screen.BENEFITS, null);
                }
            } else {
                com.raltevo.android.vhbuildertools.re.b.f().p(this);
            }
        } else if (cr != null && (cr.getMessageId().intValue() == 644 || cr.getMessageId().intValue() == 647
                || cr.getMessageId().intValue() == 676) && cr.getStatus().intValue() == 10) {
            com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().redirectToLogin();
        } else if (cr != null && cr.getErrorMessage() != null) {
            LoadingIndicator.dismiss();
            showMessagePopup(cr.getErrorMessage());
        } else {
            LoadingIndicator.dismiss();
            showMessagePopup(getString(R.string.serviceError));
        }
        getCurrentFragmentTag();
    }

    public void sendSecondaryText(String text) {
        this.getActivityController().setSecondaryText(text);
    }

    /**
     * Sends 600 with the card, cycle date and tid. showInterface600Response handles that reply
     * type.
     */
    public void sendThreeValuesToFragment(String firstValue, String secondValue, String thirdValue) {
        this.presenter().handleInterface600Request(firstValue, secondValue, thirdValue);
    }

    public void forwardTextToFragment(String instructionText) {
        getActivityController().setInstructionText(instructionText);
    }

    /**
     * Shows the loader and asks the presenter for an update.
     */
    public void requestPresenterUpdate() {
        LoadingIndicator.show(this);
        getActivityController().requestUpdate();
    }

    /**
     * Success opens PROFILE_USER_IDENTIFICATION with six parts of the nested 429 data. A failed DO
     * shows its message, and a missing DO shows serviceError.
     */
    @Override
    public void showInterface445Response(Interface445Response interface445Response) {
        LoadingIndicator.dismiss();
        if (interface445Response.getDO() != null && interface445Response.getDO().getGen().getCode() == ResponseStatus.SUCCESS.getValue()) {
            Bundle bundle = ProfileUserDetailsFragment
                    .createArguments(interface445Response.getDO().getDO429().getAddress(),
                            interface445Response.getDO().getDO429().getBankAccount(),
                            interface445Response.getDO().getDO429().getTap(),
                            interface445Response.getDO().getDO429().getConsents(),
                            interface445Response.getDO().getDO429().getDelRegDataPanel(),
                            interface445Response.getDO().getDO429().getSettingPanels());
            navigateTo(Screen.PROFILE_USER_IDENTIFICATION, bundle);
        } else if (interface445Response.getDO() != null) {
            com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(interface445Response.getDO().getGen().getMessage(), false);
        } else {
            com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(getString(R.string.serviceError), false);
        }
    }

    @Override
    public void showInterface600Response(Interface600Response interface600Response) {
        LoadingIndicator.dismiss();
        if (interface600Response != null && interface600Response.getDO() != null) {
            // The older 382-based flow is used only when the whole getSplashResponse().getResponseData().getAppSettings() chain is non-null
            // and M() is false. Any missing link, or M() being true, selects the 656-based flow.
            if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse() != null &&
                    com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData() != null &&
                    com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getAppSettings() != null &&
                    !com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().isNewDetailsEnabled()) {
                Interface382Response.DO data = interface600Response.getDO().getPerutData();
                Interface382Response.TransactionRow row = interface600Response.getDO().getTransactionRow();
                // A transaction row opens its details directly. Without one, the charge list of
                // the single card opens from the 382 data.
                if (row != null) {
                    Bundle bundle = PerutHiyuvDetailsFragment.createArguments(row, row.getCardNumber(), true, null, false);
                    navigateToScreenWithBundle(Screen.PERUT_HIYUV_DETAILS, bundle);
                    InterceptorService.clearInitiator();
                } else {
                    openSingleCard(data);
                }

            } else {
                Interface656Response.DO data = interface600Response.getDO().getNewPerutData();
                // The 656 path checks the status here; the 382 path above does not.
                if (interface600Response.getDO().getStatus().getCode() == ResponseStatus.SUCCESS.getValue()) {
                    com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setInterface656Do(data);
                    Bundle bundle = new Bundle();
                    navigateToScreenWithBundle(Screen.PERUT_HIYUV_DETAILS_NEW, bundle);
                } else {
                    com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(interface600Response.getDO().getStatus().getMessage(), false);
                }
            }
        } else {
            com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(getString(R.string.serviceError), false);
        }
    }

    /**
     * On success, an error screen takes priority over summary items, and an empty summary toasts
     * serviceError. getSummaryItems() must be non-null when there is no error screen. FAIL toasts
     * its message, and other statuses do nothing.
     */
    @Override
    public void showInterface654Response(Interface654Response interface654Response) {
        LoadingIndicator.dismiss();
        InterceptorService.clearInitiator();
        if (interface654Response.getData().getStatus().getCode() == ResponseStatus.SUCCESS.getValue()) {
            if (interface654Response.getData().getErrorScreen() != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("interface654ResponseErrorScreen", interface654Response.getData().getErrorScreen());
                navigateTo(Screen.TRAVEL_LOBBY_SUMMARY_ERROR, bundle);
            } else if (interface654Response.getData().getSummaryItems().size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("Interface654Response", interface654Response);
                navigateTo(Screen.TRAVEL_LOBBY_SUMMARY, bundle);
            } else {
                com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.serviceError));
            }
        } else if (interface654Response.getData().getStatus().getCode() == ResponseStatus.FAIL.getValue()) {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(interface654Response.getData().getStatus().getMessage());
        }
    }

    /**
     * fragCount is passed to findCardById as the card index. Success opens the billing date change
     * with that card and the panels.
     */
    @Override
    public void showInterface435Response(Interface435Response.DO interface435, int fragCount) {
        LoadingIndicator.dismiss();
        if (interface435.getGen().getStatusCode() == ResponseStatus.SUCCESS.getValue()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("CARD305", findCardById(fragCount));
            bundle.putSerializable("DLPANEL", (Serializable) interface435.getPanels());
            ((MainActivity) App.getRegisteredActivity()).navigateTo(MainActivity.Screen.PROFILE_CHANGE_BILLING_DATE, bundle);
        } else {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.serviceError));
        }
    }

    /**
     * Success logs the event and opens the URL either in the in-app web view or in the browser,
     * according to isOpenInApp. Failure logs the event, dismisses again and shows the message.
     */
    @Override
    public void showInterface601Response(Interface601Response interface601Response) {
        LoadingIndicator.dismiss();
        if (interface601Response.getDO().getStatus().getCode() == ResponseStatus.SUCCESS.getValue()) {
            com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(getString(R.string.analytics_google_trasaction_spleat_category), getString(R.string.analytics_google_trasaction_spleat_action), getString(R.string.analytics_google_trasaction_spleat_label_success));
            if (interface601Response.getDO().isOpenInApp()) {
                Bundle bundle = new Bundle();
                bundle.putString("generic_web_start_url", interface601Response.getDO().getUrl());
                bundle.putString("generic_web_set_title", " ");
                navigateTo(Screen.GENERIC_WEB_VIEW2, bundle);
            } else {
                com.raltevo.android.vhbuildertools.util.AppUtils.openBrowserUrl(this, interface601Response.getDO().getUrl());
            }
        } else {
            com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(getString(R.string.analytics_google_trasaction_spleat_category), getString(R.string.analytics_google_trasaction_spleat_action), getString(R.string.analytics_google_trasaction_spleat_label_fail));
            LoadingIndicator.dismiss();
            FailPopup.showPopupWithAnalytics(this, null, interface601Response.getDO().getStatus().getMessage(), null, 0);
        }
    }

    @Override
    public void showInterface602Response(Interface602Response response) {
        LoadingIndicator.dismiss();
        // processId must hold an integer string here, because Integer.parseInt throws
        // NumberFormatException on anything else. Only the Billing process type gets an analytics
        // action label; every other type logs with an empty action.
        com.raltevo.android.vhbuildertools.actions.ActionCode processType = com.raltevo.android.vhbuildertools.actions.ActionCode.fromInt(Integer.parseInt(processId));
        String action;
        switch (processType) {
            case Billing:
                action = getString(R.string.analytics_google_trasaction_spleat_payment_action);
                break;
            default:
                action = "";
                break;
        }
        if (response.getData().getStatus().getCode() == ResponseStatus.SUCCESS.getValue()) {
            com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(getString(R.string.analytics_google_trasaction_spleat_category), action, getString(R.string.analytics_google_trasaction_spleat_label_success));
            if (response.getData().getWebLink().isOpenInApp()) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("interface_602_response", response.getData());
                bundle.putSerializable("PROCESS", processType.getValue());
                navigateTo(Screen.GENERIC_WEB_VIEW_MODEL, bundle);
            } else {
                com.raltevo.android.vhbuildertools.util.AppUtils.openBrowserUrl(this, response.getData().getWebLink().getStartURL());
            }
        } else {
            com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(getString(R.string.analytics_google_trasaction_spleat_category), action, getString(R.string.analytics_google_trasaction_spleat_label_fail));
            FailPopup.showPopupWithAnalytics(this, null, response.getData().getStatus().getMessage(), null, 0);
        }
    }

    /**
     * On success, opens a non-empty mobile site URL in the browser. Failures show nothing.
     */
    @Override
    public void showInterface608Response(Interface608Response interface608) {
        LoadingIndicator.dismiss();
        if (interface608.getDO().getStatus().getCode() == ResponseStatus.SUCCESS.getValue()) {
            String mobilSite = interface608.getDO().getMobileSiteUrl();
            if (!mobilSite.isEmpty()) {
                com.raltevo.android.vhbuildertools.util.AppUtils.openBrowserUrl(this, mobilSite);
            }
        }
    }

    /**
     * Each part enters the bundle only when present, and the first four only with a success result
     * code, so PROFILE_MAIN receives only valid parts. A null reply or null data opens
     * PROFILE_MAIN with no arguments.
     */
    @Override
    public void showInterface429Response(Interface429Response interface429Response) {
        LoadingIndicator.dismiss();
        Bundle bundle = new Bundle();

        if (interface429Response != null && interface429Response.getData() != null) {
            if (interface429Response.getData().getDetails() != null && interface429Response.getData().getDetails().getResultCode() == ResponseStatus.SUCCESS.getValue()) {
                bundle.putSerializable(ProfileMainFragment.DET_BUNDLE_KEY, interface429Response.getData().getDetails());
            }

            if (interface429Response.getData().getClientDetails() != null && interface429Response.getData().getClientDetails().getResultCode() == ResponseStatus.SUCCESS.getValue()) {
                bundle.putSerializable(ProfileUserDetailsFragment.CLIENT_DETAILS_BUNDLE, interface429Response.getData().getClientDetails());
                bundle.putSerializable(ProfileUserDetailsFragment.AUTHENTICATION_DATA_BUNDLE, interface429Response.getData().getAuthenticationData());
            }

            if (interface429Response.getData().getLiabilities() != null && interface429Response.getData().getLiabilities().getResultCode() == ResponseStatus.SUCCESS.getValue()) {
                bundle.putSerializable(ProfileUserDetailsFragment.LIABILITIES_BUNDLE, interface429Response.getData().getLiabilities());
            }

            if (interface429Response.getData().getOccupationDetails() != null && interface429Response.getData().getOccupationDetails().getResultCode() == ResponseStatus.SUCCESS.getValue()) {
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

    /**
     * The reply is stored before the status check. Success needs a non-empty agreement list, and
     * the first agreement opens PROFILE_TAKANON. A null list gives serviceError.
     */
    @Override
    public void showInterface372Response(Interface372Response interface372Response) {
        LoadingIndicator.dismiss();
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setInterface372Response(interface372Response);
        if (interface372Response.getDO().getStatus().getStatusCode() == ResponseStatus.SUCCESS.getValue()) {
            if (interface372Response.getDO() != null && interface372Response.getDO().getAgreements() != null) {
                DLAgr agreement = (DLAgr) interface372Response.getDO().getAgreements().get(0);
                Bundle bundle = new Bundle();
                bundle.putSerializable("BundleProfileTakanon", agreement);
                navigateTo(Screen.PROFILE_TAKANON, bundle);
            } else {
                showAnalyticsPopup(null, getString(R.string.serviceError), null, 0);
            }
        } else {
            showAnalyticsPopup(null, interface372Response.getDO().getStatus().getMessage(), null, 0);
        }
    }

    @Override
    public void showInterface382Response(Interface382Response interface382Response, Bundle bundle) {
        // For an externally initiated flow, LoadingIndicator.dismiss() is skipped unless the screen extra is 25, 63, 95
        // or 52. When not initiated externally, it always runs.
        if (!InterceptorService.isInitiatedExternally() || bundle.getInt("screen") == 25 || bundle.getInt("screen") == 63 || bundle.getInt("screen") == 95
                || bundle.getInt("screen") == 52) {
            LoadingIndicator.dismiss();
        }
        // Any status code other than -1 is treated as success here; the code is not compared with
        // ResponseStatus.SUCCESS.
        if (interface382Response.getData().getGen().getCode() != -1) {
            Bundle bundle2 = new Bundle();
            // Screen 95 adds the sum-sort flag.
            if (bundle.getInt("screen") == 95) {
                bundle2.putBoolean("ACTION_PERUT_CARD_SUM_SORT", true);
            }
            // This calls LoadingIndicator.dismiss() a second time when BANKLEUMI is set, even if the call above already
            // ran.
            if (bundle.getBoolean("BANKLEUMI", false)) {
                LoadingIndicator.dismiss();
            }
            bundle2.putBoolean("mSingleCard", true);
            // mCardNumber is the CNUM from the shared bundle: either the push card or the id
            // string from handleRedirectResponse.
            bundle2.putString("mCardNumber", bundle.getString("CNUM"));
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setInterface382Response(interface382Response);
            navigateTo(Screen.PERUT_HIYUVIM_MAIN, bundle2);
            showAllCardsPopupIfNeeded();
            InterceptorService.clearInitiator();

            new com.raltevo.android.vhbuildertools.Ee.a(getApplication()).f(1);
        } else {
            com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(interface382Response.getData().getGen().getMsg(), false);
            navigateTo(Screen.HOME_PAGE, null);
            return;
        }
    }

    /**
     * Success opens FAMILY_CARDS with the reply, and FAIL toasts its message. The initiator is
     * cleared either way.
     */
    @Override
    public void showInterface648Response(Interface648Response response) {
        LoadingIndicator.dismiss();
        InterceptorService.clearInitiator();
        if (response.getBody().getStatus().getCode() == ResponseStatus.SUCCESS.getValue()) {
            Bundle args = new Bundle();
            args.putSerializable("response 648", response);
            navigateTo(Screen.FAMILY_CARDS, args);
        } else if (response.getBody().getStatus().getCode() == ResponseStatus.FAIL.getValue()) {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(response.getBody().getStatus().getMessage());
        }
    }

    /**
     * Success opens the agreement screen with the reply. Any other status only clears the
     * initiator.
     */
    @Override
    public void showInterface645Response(Interface645Response response) {
        LoadingIndicator.dismiss();
        if (response.getData().getStatus().getCode() == ResponseStatus.SUCCESS.getValue()) {
            Bundle args = new Bundle();
            args.putSerializable("response 645", response);
            navigateTo(Screen.WHATSAPP_AGREEMENT, args);
        }
        InterceptorService.clearInitiator();
    }


    /**
     * Same as showInterface682Response, but it opens PROFILE_DAMAGED_CARD, with that card's texts,
     * for the card matching the token. No matching card leaves the screen unchanged.
     */
    @Override
    public void showInterface682ResponseWithTag(Interface682Response response, String dlCardUniqueId) {
        LoadingIndicator.dismiss();
        if (response.getPayload().getStatus().getCode() == ResponseStatus.SUCCESS.getValue()) {
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setDo682(response.getPayload());
            Bundle bundle = new Bundle();
            DO305.DLCards card = this.findCardByToken(dlCardUniqueId);
            if (card != null) {
                bundle.putInt("index", card.getIndex());
                bundle.putSerializable("CARD305", card);
                bundle.putSerializable("DLASTXT", (Serializable) response.getPayload().getTexts(card.getIndex()));
                navigateTo(Screen.PROFILE_DAMAGED_CARD, bundle);
            }
        } else {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(response.getPayload().getStatus().getMessage());
        }
    }

    /**
     * Success opens CAR_LEAD with its screen data. Failure toasts the message.
     */
    @Override
    public void showInterface678Response(Interface678Response interface678Response) {
        LoadingIndicator.dismiss();
        if (interface678Response.getBody().getStatus().getCode() == ResponseStatus.SUCCESS.getValue()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("CAR_LEAD_SCREEN_DATA", interface678Response.getBody().getScreenData());
            navigateTo(Screen.CAR_LEAD, bundle);
        } else {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(interface678Response.getBody().getStatus().getMessage());
        }
    }

    /**
     * Calculation data opens BENEFIT_PINUKIM_CALCULATION. Without it, serviceError is shown.
     */
    @Override
    public void showInterface437Response(Interface437Response response) {
        LoadingIndicator.dismiss();
        if (response.getBody().getSData() != null) {
            Bundle bundle = BenefitPinukimCalculationFragment.createArguments(response.getBody().getSData());
            navigateTo(Screen.BENEFIT_PINUKIM_CALCULATION, bundle);
        } else {
            com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(getString(R.string.serviceError), false);
        }
    }

    /**
     * Fetches the joined card ids asynchronously and sends them as the 689 welcome text.
     */
    public void runPendingAction() {
        com.raltevo.android.vhbuildertools.googlepay.GooglePayProvisioner.INSTANCE.fetchCardIdsJoined(ids -> requestWelcomeAction(ids));
    }

    /**
     * runOnUiThread runs openBenefits at once on the UI thread, or posts it there from any other
     * thread.
     */
    @Override
    public void onBenefitsReceived(Interface111Response response) {
        runOnUiThread(this::openBenefits);
    }

    /**
     * Success opens retroactive billing with the payload, and FAIL toasts its message. The
     * initiator is cleared either way.
     */
    @Override
    public void showInterface631Response(Interface631Response response) {
        LoadingIndicator.dismiss();
        InterceptorService.clearInitiator();
        Gen generic = response.getPayload().getStatus();
        if (response.getPayload().getStatus().getCode() == ResponseStatus.SUCCESS.getValue()) {
            Bundle args = new Bundle();
            args.putSerializable("response 631", response.getPayload());
            navigateTo(Screen.SPLASH_RETROACTIVE_BILLING, args);
        } else if (response.getPayload().getStatus().getCode() == ResponseStatus.FAIL.getValue()) {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(generic.getMessage());
        }
    }

    /**
     * Logs a navigation event for six known codes, using the icon resource as the label. Other
     * codes log nothing. Example: code 52 logs the charge-details navigation action.
     */
    public void logNavigationAnalytics(int screen, int icon) {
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
            com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().
                    logEventFromResources(this, R.string.analytics_category_navigation, eventId, icon);
        }

    }

    /**
     * Sends the device home intent in a new task, so the app goes to the background without
     * finishing.
     */
    public void goToHomeScreen() {
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
    }

    /**
     * Forwards the text to the presenter. A null text is dropped.
     */
    public void forwardToFragment(String info) {
        if (getActivityController() != null && info != null) {
            getActivityController().forwardText(info);
        }
    }

    /**
     * Code 122 sends 305 with the stored user name, the hash info, 0 and four false flags. Code
     * 422 sets the home-page flow step. Other codes do nothing.
     */
    @Override
    public void handleActionResult(int i, String hashInfo) {
        switch (i) {
            case 122:
                LoadingIndicator.show(this);
                String username = DataSecure.getInstance().getStringPref(com.raltevo.android.vhbuildertools.config.AppConfig.USER_NAME_KEY);
                presenter().handleInterface305Request(username, hashInfo, 0, false, false, false, false);
                break;

            case 422:
                openHomePageSection();
                break;
        }
    }

    /**
     * Reuses an existing fragment of the screen as it was, because isPendingNavigation stays
     * false.
     */
    public void navigateToScreen(Screen screen) {
        isTransitioning = true;
        setCurrentScreen(screen);
        switchScreen(null);
    }

    /**
     * Reuses an existing fragment, but gives it the bundle when that bundle is non-null.
     */
    public void navigateToScreenWithBundle(Screen screen, Bundle bundle) {
        isTransitioning = true;
        setCurrentScreen(screen);
        switchScreen(bundle);
    }

    /**
     * Like navigateTo with no extras: it always builds a fresh fragment.
     */
    public void navigateToScreenDeferred(Screen screen) {
        setCurrentScreen(screen);
        isPendingNavigation = true;
        switchScreen(null);
    }

    /**
     * Finishes this activity when the registered activity is a MainActivity.
     * showInterface693Response calls it after opening the browser.
     */
    @Override
    public void onPayRedirect() {
        if (App.getRegisteredActivity() instanceof MainActivity) {
            finish();
        }
    }

    @Override
    public void showInterface305Data(DO305 cards) {

    }

    /**
     * Starts the recovery flow.
     */
    public void startRecovery() {
        // LoadingIndicator.show(this) is called before the request, and the response handlers call LoadingIndicator.dismiss()
        // first.
        LoadingIndicator.show(this);
        presenter().handleInterface661Request(com.raltevo.android.vhbuildertools.messages.ApiMessageType.RECOVERY,
                SmsRetrieverHelper.getInstance().getAppHash(this));
    }

    /**
     * Return code 0 opens the credit-limit increase inside the current drill-down for the card
     * stored by selectDataOption. Other codes log the code and show the message.
     */
    @Override
    public void showInterface440Response(Interface440Response response) {
        LoadingIndicator.dismiss();
        if (response.getDO440().getGen().getReturnCode() == 0) {
            Bundle codeValidation = ProfileCreditLimitExpandFragment
                    .createArguments(response, findCardById(backStackDepth));
            try {
                DrillDownFragment fragment = (DrillDownFragment) getSupportFragmentManager()
                        .findFragmentByTag(getCurrentFragmentTag());
                if (fragment != null) {
                    fragment.openFragment(DrillDownFragment.ScreenType.PROFILE_INCREASE_CREDIT, codeValidation);
                }
            } catch (Exception e) {
                showMessagePopup(getString(R.string.serviceError));
            }
        } else {
            Log.w(className, "onInterface440Success: CR=" + response.getDO440().getGen().getReturnCode() + ", msg= " + response.getDO440().getGen().getMessage());
            com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(response.getDO440().getGen().getMessage(), false);
        }
    }


    /**
     * Status 0, or -1 with error code 10 or 11, stores the reply and opens card selection. Other
     * -1 codes show the message, and any other status does nothing.
     */
    @Override
    public void showInterface388Response(Interface388Response response) {
        LoadingIndicator.dismiss();
        if (response.getDO().getGen().getStatus() == 0) {
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setInterface388Response(response);
            navigateToScreenDeferred(Screen.PERUT_HIYUVIM_SELECT_CARD);
        } else if (response.getDO().getGen().getStatus() == -1) {
            if (response.getDO().getGen().getErrorCode() == 10 || response.getDO().getGen().getErrorCode() == 11) {
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setInterface388Response(response);
                navigateToScreenDeferred(Screen.PERUT_HIYUVIM_SELECT_CARD);
            } else
                showMessagePopup(response.getDO().getGen().getMsg());
        }
    }

    @Override
    public void showInterface594Response(Interface594Response dataObject) {
    }

    /**
     * Navigate to.
     *
     * @param screen the screen
     * @param extras the extras
     */
    public void navigateTo(Screen screen, Bundle extras) {
        // Setting isPendingNavigation makes switchScreen drop any existing fragment of the screen
        // and add a new one with these extras.
        setCurrentScreen(screen);
        isPendingNavigation = true;
        switchScreen(extras);
    }

    /**
     * On FAIL: result 9 shows the message as a dialog with the phone, or as a toast when there is
     * no phone, and result 11 toasts it. Other non-zero results open CONVERT_POINTS with the
     * message and phone. On success, CONVERT_POINTS opens with balance, rate, maximum and index,
     * and missing points open nothing.
     */
    @Override
    public void showInterface313Data(Interface313Response.DO payload) {
        LoadingIndicator.dismiss();
        Interface313Response.Gen gen = payload.getGen();
        if (gen.getStatus() == ResponseStatus.FAIL.getValue()) {
            if (gen.getResultCode() == 9) {
                if (gen.getPhone() != null && !"".equals(gen.getPhone()))
                    com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showMessage(null, gen.getMessage(), gen.getPhone(), 0);
                else
                    com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(gen.getMessage());

            } else if (gen.getResultCode() == 11) {
                com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(gen.getMessage());
            } else {
                if (payload.getGen().getResultCode() != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("msg", payload.getGen().getMessage());
                    bundle.putString("phone", payload.getGen().getPhone());

                    Interface313Response.Points points = payload.getPoints();
                    if (points != null) {
                        int index = points.getIndex();
                        bundle.putInt("index", index);
                    }

                    Interface313Response.ATxt aTxt = payload.getATxt();
                    if (aTxt != null) {
                        bundle.putSerializable("Atxt", aTxt);
                    }

                    Interface313Response.PPI promoInfo = payload.getPpi();
                    if (promoInfo != null) {
                        bundle.putSerializable("Ppi", promoInfo);
                    }

                    ((MainActivity) App.getRegisteredActivity()).navigateTo(Screen.CONVERT_POINTS, bundle);
                }
            }
        } else {
            try {
                Interface313Response.Points points = payload.getPoints();
                if (points != null) {
                    int balance = points.getBalance();
                    int relConvert = points.getRelConv();
                    int index = points.getIndex();
                    int maxConvert = points.getMaxConvert();

                    Bundle bundle = new Bundle();
                    bundle.putInt("balance", balance);
                    bundle.putInt("relConv", relConvert);
                    bundle.putInt("maxConvert", maxConvert);
                    bundle.putInt("index", index);

                    Interface313Response.ATxt aTxt = payload.getATxt();
                    if (aTxt != null) {
                        bundle.putSerializable("Atxt", aTxt);
                    }

                    Interface313Response.PPI promoInfo = payload.getPpi();
                    if (promoInfo != null) {
                        bundle.putSerializable("Ppi", promoInfo);
                    }
                    ((MainActivity) App.getRegisteredActivity()).navigateTo(Screen.CONVERT_POINTS, bundle);
                }
            } catch (Exception e) {
                com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(e.getMessage());
            }
        }
    }

    /**
     * Asks the presenter to perform the selected action.
     */
    @Override
    public void onActionSelected() {
        getActivityController().performAction();
    }

    /**
     * Sets the pending tag.
     *
     * @param screenTag the tag
     */
    public void setPendingTag(String screenTag) {
        pendingCardNumber = screenTag;
    }

    /**
     * The tag of the fragment whose view was created last (set through setPendingTag).
     */
    public String getCurrentFragmentTag() {
        return pendingCardNumber;
    }

    /**
     * PROFILE sends 429, as openMyAccountPage does. Cancel closes the registered screen, or acts
     * as back when none is registered. Buttons without a listener do nothing.
     */
    @Override
    public void onToolBarButtonClick(MainActivityToolBar.ToolBarButton actionId) {
        switch (actionId) {
            case BACK_BUTTON:
                onBackPressed();
                break;
            case CANCEL_BUTTON:
                if (cancelHandler != null)
                    cancelHandler.closeScreen();
                else
                    onBackPressed();
                break;
            case SEARCH_BUTTON:
                if (searchListener != null)
                    searchListener.onNavigate();
                break;
            case INFO_BUTTON:
                if (infoListener != null)
                    infoListener.onReset();
                break;
            case PROFILE_BUTTON:
                LoadingIndicator.show(this);
                presenter().handleInterface429Request();
                break;
            case EDIT_BUTTON:
                if (editListener != null) {
                    editListener.onAction();
                }
                break;
            case NOTIFICATION_BUTTON:
                openPersonalMessages();
                break;
            default:
                break;
        }
    }

    /**
     * Stores a successful 544 reply and then notifies the listener. A failure or missing data
     * shows nothing.
     */
    @Override
    public void showInterface544Response(Interface544Response response, com.raltevo.android.vhbuildertools.header.UpdateListener listener) {
        LoadingIndicator.dismiss();
        if (response.getDataObject() != null) {
            if (response.getDataObject().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setInterface544Response(response);
                if (listener != null)
                    listener.onSuccess();
            }
        }
    }

    /**
     * Push current entry to {@link  Screen} history.
     */
    public void pushCurrentEntry() {
        // getCurrentScreen returns the screen on show, so the next goBack returns to it.
        screenHistory.add(getCurrentScreen());
    }

    /**
     * Status 0 opens repayments with the card. Other statuses show the message with the phone, and
     * missing parts toast serviceError.
     */
    @Override
    public void showInterface442Response(Interface442Response response, DO305.DLCards card) {
        LoadingIndicator.dismiss();
        if (response != null && response.getDO() != null && response.getDO().getGen() != null) {
            if (response.getDO().getGen().getStatus() == 0) {
                Bundle codeValidation = RepaymentFragment.createArguments(response, card);
                navigateTo(Screen.PROFILE_REPAYMENT, codeValidation);
            } else {
                Interface442Response.Gen442 gen = response.getDO().getGen();
                com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showMessage(null, gen.getMessage(), gen.getPhone(), 0);
            }
        } else
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.serviceError));
    }

    /**
     * Sets edit listener.
     *
     * @param listener the listener
     */
    public void setEditListener(MainActivityToolBar.ActionCallback listener) {
        this.editListener = listener;
    }

    /**
     * Success opens the cards screen in add-card mode with its source label and the data. Failure
     * shows the message, and a null reply toasts serviceError.
     */
    @Override
    public void showInterface582Response(Interface582Response response) {
        LoadingIndicator.dismiss();
        if (response != null) {
            if (response.getData().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                Bundle bundle = new Bundle();
                bundle.putString("source_of_origin", getString(R.string.google_pay_profile_sso));
                bundle.putSerializable("google_cards_screen_type", com.raltevo.android.vhbuildertools.googlepay2.CardScreen.ADD_CARD);
                bundle.putSerializable("google_cards_screen_data", response.getData());
                navigateTo(Screen.GOOGLE_PAY_CARDS, bundle);
            } else {
                com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(response.getData().getGen().getMessage(), false);
            }
        } else {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.serviceError));
        }
    }

    /**
     * Opens the URL without checking the status.
     */
    @Override
    public void showInterface434Response(Interface434Response response) {
        LoadingIndicator.dismiss();
        com.raltevo.android.vhbuildertools.util.AppUtils.openBrowserUrl(this, response.getData().getGen().getUrl());
    }

    /**
     * On success, flight data opens flight adding from the scheme with the optional vacation id.
     * Otherwise, travel lobby data is stored and the lobby opens. Other statuses only clear the
     * initiator.
     */
    @Override
    public void showInterface644Response(Interface644Response interface644Response) {
        LoadingIndicator.dismiss();
        if (interface644Response.getDO().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
            if (interface644Response.getDO().getResponse618() != null) {
                final Bundle mBundle = new Bundle();
                mBundle.putSerializable("response 618", interface644Response.getDO().getResponse618());
                if (interface644Response.getDO().getVacationId() != null)
                    mBundle.putInt("vacationId", interface644Response.getDO().getVacationId());
                mBundle.putBoolean("IS_FROM_SCHEME", true);
                navigateTo(Screen.ADD_FLIGHT_FRAGMENT, mBundle);
            } else if (interface644Response.getDO().getTravelLobbyData() != null) {
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setInterface614Response(interface644Response.getDO().getTravelLobbyData());
                navigateTo(Screen.TRAVEL_LOBBY_MAIN, new Bundle());
            }
        }
        InterceptorService.clearInitiator();
    }

    /**
     * Sets info listener.
     *
     * @param infoListener the info listener
     */
    public void setInfoListener(MainActivityToolBar.ResetCallback infoListener) {
        this.infoListener = infoListener;
    }

    /**
     * Any state other than NONE goes to openBudgetScreen. NONE with a non-zero status toasts the
     * message, and NONE with status 0 does nothing.
     */
    @Override
    public void showInterface395Response(Interface395Response interface395) {
        LoadingIndicator.dismiss();

        if (interface395.getDO().getScreen().getSType() != Interface395Response.RegistrationState.NONE) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("BUDGET_ARGS", interface395.getDO());
            openBudgetScreen(bundle);
        } else if (interface395.getDO().getGen().getStatus() != 0) {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(interface395.getDO().getGen().getMessage());
        }

    }

    /**
     * Step 3 goes to showBenefitCategory with the other two values. Any other step opens benefits
     * after 2 s, with the step as benefits_push. Looper.myLooper() needs a looper on the calling
     * thread.
     */
    @Override
    public void showInterface111Result(int stepId, int currentStep, int totalSteps) {
        if (stepId == 3) {
            showBenefitCategory(currentStep, totalSteps);
        } else
            new Handler(Looper.myLooper()).postDelayed(() -> openBenefitsWithPush(stepId), 2000L);
    }

    /**
     * A successful reply updates the account info and login data. The SSO object is then
     * dispatched whether or not the call succeeded.
     */
    @Override
    public void showInterface389Response(Interface389Response response, SsoObject props) {
        if (response.getDO() != null && response.getDO().getGen() != null && response.getDO().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().applyAccountInfo(response.getDO().getDO305());
            com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().saveLoginData(response.getDO().getDO305(), null);
        }
        if (props != null) {
            dispatchPushAction(props.getScreen(), props.getExtraDataObject(), "broadcast_action_click_push_main_new");
        }

    }

    /**
     * Success stores the lobby data and opens the travel lobby. Failures only clear the initiator.
     */
    @Override
    public void showInterface614Response(Interface614Response response) {
        LoadingIndicator.dismiss();
        InterceptorService.clearInitiator();
        if (response.getData().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
            final Bundle mBundle = new Bundle();
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setInterface614Response(response.getData());
            navigateTo(Screen.TRAVEL_LOBBY_MAIN, mBundle);
        }
    }

    /**
     * Shows the new version prompt once the update has been downloaded.
     *
     * @param state the install state
     */
    public void onInstallStateUpdated(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            showNewVersionSnackbar();
        }
    }

    /**
     * Sets tool bar progress.
     *
     * @param scrollProgress the scroll progress
     */
    public void setToolBarProgress(float scrollProgress) {
        toolBar.updateScrollProgress(scrollProgress);
    }

    @Override
    public void onBackPressed() {
        try {
            actionInProgress = false;
            Log.d("onBackPressed", "onBackPressed MainActivity");
            // With AppConfig.isPaymentFlowActive set, pressing back on any of these fragment tags restarts the app
            // instead of navigating. The tag is read from App.getRegisteredActivity(), not from this
            // instance, and is null-checked before the comparisons.
            if (com.raltevo.android.vhbuildertools.config.AppConfig.isPaymentFlowActive
                    && App.getRegisteredActivity() instanceof MainActivity
                    && ((MainActivity) App.getRegisteredActivity()).getCurrentFragmentTag() != null &&
                    (((((MainActivity) App.getRegisteredActivity()).getCurrentFragmentTag().equals("MAXPAY_BAMPYARD_RECOGNIZE")) ||
                            ((MainActivity) App.getRegisteredActivity()).getCurrentFragmentTag().equals("MAXPAY_PAYMENT") ||
                            ((MainActivity) App.getRegisteredActivity()).getCurrentFragmentTag().equals("COM_ADMIN") ||
                            ((MainActivity) App.getRegisteredActivity()).getCurrentFragmentTag().equals("MAXPAY_PAYMENT_GATEWAY_FAILURE") ||
                            ((MainActivity) App.getRegisteredActivity()).getCurrentFragmentTag().equals("MAXPAY_PAYMENT_GATEWAY_SUCCESS") ||
                            ((MainActivity) App.getRegisteredActivity()).getCurrentFragmentTag().equals("MAXPAY_STRICT_IDENTIFICATION") ||
                            ((MainActivity) App.getRegisteredActivity()).getCurrentFragmentTag().equals("MAXPAY_STRICT_IDENTIFICATION_SUCCESS") ||
                            ((MainActivity) App.getRegisteredActivity()).getCurrentFragmentTag().equals("MAXPAY_STRICT_IDENTIFICATION_FAILURE")))) {
                restartApp();
            } else {
                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);

                // The soft keyboard is hidden before anything else is decided.
                View v = getCurrentFocus();
                if (v != null && inputManager != null)
                    inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

                if (isDialogVisible()) // if any dialog is visible, then do nothing
                    return;
                backToPreviousScreen();
            }
        } catch (Exception e) {
            // Any exception, including one thrown by the switch, goes to restartAfterError.
            restartAfterError(e);
        }
    }

    /**
     * The activity's part of back, once the screen has not taken it: also the step of a screen
     * that leaves by itself (NavigationHelper.navigateBack), which is not asked again.
     */
    public void backToPreviousScreen() {
        actionInProgress = false;
        // Example: on BENEFITS with an empty history, pendingScreen differs from currentScreen2
        // (HOME_PAGE), so goBack returns to HOME_PAGE. Pressing back there finds both equal to
        // HOME_PAGE and sends the app to the device home screen, whatever history is left.
        if (pendingScreen != currentScreen2) {
            goBack();
        } else if (currentScreen2 != Screen.HOME_PAGE) {
            currentScreen2 = Screen.HOME_PAGE;
            goBack();
        } else {
            goToHomeScreen();
        }
    }

    /**
     * Closes the current screen's flow back to the screen that opened it, as back does; the
     * result code is not read.
     */
    public void closeCurrentFlow(int resultCode) {
        backToPreviousScreen();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Order matters here. The activity registers with App before the update check. The session
     * guard may finish and restart at the splash before any view exists. setContentView comes
     * before initToolBar and the bottom navigation setup, which look up views in it.
     */
    @SuppressLint("RestrictedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        App.logMemoryUsage("MainActivity1 ");
        App.setScreenName("MainActivity1");
        com.raltevo.android.vhbuildertools.util.AppUtils.appendToLogStacktrace("stap5");

        App.setRegisteredActivityAndContext(this, this);
        checkInAppUpdate();

        // Reflects the debuggable flag in this build's manifest.
        isDebugMode = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        com.raltevo.android.vhbuildertools.googlepay.GooglePayProvisioner.INSTANCE.initWalletService(this);

        com.raltevo.android.vhbuildertools.Ae.b.a().b(this);
        com.raltevo.android.vhbuildertools.util.AppUtils.appendToLogStacktrace("stap7");
        homeDataSource = new com.raltevo.android.vhbuildertools.popup2.GenericPopupHandler(androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this), getSupportFragmentManager(), getLifecycle());

        if (com.raltevo.android.vhbuildertools.config.AppConfig.secureScreenEnabled) {
            if (com.raltevo.android.vhbuildertools.config.AppConfig.environment == com.raltevo.android.vhbuildertools.environment.Environment2.PRODUCTION) {
                // FLAG_SECURE stops screenshots and display on non-secure screens. It is set only
                // when AppConfig.secureScreenEnabled is on and the environment is PRODUCTION.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            }
        }
        FragmentManager fm = getSupportFragmentManager();
        // When AppConfig.isPaymentFlowActive is false, isSessionActive() is false, and the fragment list is not null, the restored
        // fragments are dropped and the activity restarts from the splash screen.
        if (!com.raltevo.android.vhbuildertools.config.AppConfig.isPaymentFlowActive && !com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isSessionActive() && fm.getFragments() != null) {
            // No session in this process: remove the restored fragments and start again from the splash screen
            try {
                for (Fragment frag : fm.getFragments()) {
                if (frag != null) {
                        FragmentTransaction ft = fm.beginTransaction();
                        ft.remove(frag);
                        // Each non-null fragment gets its own transaction, which is only completed
                        // with commit() while the activity is not finishing. Any exception in the loop
                        // is printed and does not stop the restart.
                        if (!isFinishing()) {
                            ft.commit();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // finish comes before the splash starts, and the return keeps the rest of onCreate
            // from running.
            finish();
            startActivity(new Intent(this, SplashActivity1.class));
            return;
        }
        // LocationHelper opens location settings through this activity.
        com.raltevo.android.vhbuildertools.location.LocationHelper.getInstance().setSettingsOpener(this);


        com.raltevo.android.vhbuildertools.util.AppUtils.appendToLogStacktrace("stap8");

        // Uses the stored MESSAGE_AND_LETTER_EVENT_TIME when it is not empty, and otherwise falls
        // back to AppUtils.getCurrentTimestamp(). The stored value is read twice and must not be null.
        String lastMessageAndLetterEventTimeMillis = !DataSecure.getInstance().getStringPref("MESSAGE_AND_LETTER_EVENT_TIME").equals("") ? DataSecure.getInstance().getStringPref("MESSAGE_AND_LETTER_EVENT_TIME") : com.raltevo.android.vhbuildertools.util.AppUtils.getCurrentTimestamp();
        presenter().handleInterface544Request(lastMessageAndLetterEventTimeMillis);

        // Home data is reloaded here only when AppConfig.isPaymentFlowActive is false.
        if (!com.raltevo.android.vhbuildertools.config.AppConfig.isPaymentFlowActive)
            reloadHomeData();
        resetNavigationState();
        if (com.raltevo.android.vhbuildertools.config.AppConfig.restrictedMode) {
            com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(getString(R.string.analytics_category_global), getString(R.string.analytics_action_profile), getString(R.string.analytics_label_glat_version));
            com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().trackValue(1, getString(R.string.analytics_label_glat_version2));
        } else {
            com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().trackValue(1, getString(R.string.analytics_label_regular));
        }

        com.raltevo.android.vhbuildertools.util.AppUtils.appendToLogStacktrace("stap9");

        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        setContentView(R.layout.activity_main);
        setTransparentStatusBar();
        initToolBar();
        // The bottom navigation bar stands under the screens' frame, which ends above it while it
        // shows (it slides out by its own height); its section adds BottomNavigationFragment.
        com.elvevo.app.fragments.home_page.navigation.BottomNavigationView bottomNavigation = new com.elvevo.app.fragments.home_page.navigation.BottomNavigationView(this, null);
        ((android.view.ViewGroup) findViewById(R.id.content)).addView(bottomNavigation, new android.widget.LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
        // setup runs after the view has been added to the content layout.
        bottomNavigation.setup(null);

        App.logMemoryUsage("MainActivity2");
        com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().setListener(this);
        com.raltevo.android.vhbuildertools.util.AppUtils.appendToLogStacktrace("stap10");

        com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().loadApplication(this);

        restoreCrashOrder();
        com.raltevo.android.vhbuildertools.t6.a.c(this).i();
        // Records that the main activity has opened at least once.
        DataSecure.getInstance().putBooleanPref(com.raltevo.android.vhbuildertools.config.AppConfig.MAIN_ACTIVITY_OPENED_KEY, true);
        com.raltevo.android.vhbuildertools.util.AppUtils.appendToLogStacktrace("stap11");

        // Starts the SMS retriever here; startRecovery later sends its app hash with request 661.
        SmsRetrieverHelper.getInstance().startListening(this);
        com.raltevo.android.vhbuildertools.util.AppUtils.appendToLogStacktrace("stap12");

        // In restricted mode, a screen event is tracked only once, guarded by the stored
        // IS_GLAT_VERSION_FIRST_TIME flag.
        if (com.raltevo.android.vhbuildertools.config.AppConfig.restrictedMode) {
            if (!DataSecure.getInstance().getBooleanPref("IS_GLAT_VERSION_FIRST_TIME")) {
                DataSecure.getInstance().putBooleanPref("IS_GLAT_VERSION_FIRST_TIME", true);
                com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().trackScreen(App.getAppContext().getString(R.string.analytics_label_glat_provider_delta));
            }
        }
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().P0()) {
            com.raltevo.android.vhbuildertools.ue.c pleaVerificationHelper = new com.raltevo.android.vhbuildertools.ue.c();
            pleaVerificationHelper.d(this);
        }

        com.raltevo.android.vhbuildertools.util.AppUtils.appendToLogStacktrace("stap13");
        refreshCards();
        com.raltevo.android.vhbuildertools.util.AppUtils.appendToLogStacktrace("stap14");

    }

    /**
     * Handling activity destroy.
     */
    @Override
    protected void onDestroy() {
        // Unregisters from InterceptorService before the base teardown. Any throwable from either
        // call is printed, not rethrown.
        try {
            InterceptorService.unregisterMainActivity();
            super.onDestroy();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        // Clears the foreground flag and resets the session's auth method to PASSWORD on every
        // pause.
        isAppInForeground = false;
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setAuthMethod(AuthMethod.PASSWORD);
        com.raltevo.android.vhbuildertools.if_.f.a_5.h();
        super.onPause();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // A pending forced logout is handled once: the flag is cleared and the session timeout
        // runs. Then the main drill-down is emptied, or, when there is no main fragment or the
        // activity is finishing, the app restarts at the splash.
        if (checkResumed() && com.raltevo.android.vhbuildertools.loginflow.SessionManager.getInstance().isForceLogout()) {
            com.raltevo.android.vhbuildertools.loginflow.SessionManager.getInstance().setForceLogout(false);
            com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().onSessionTimeout(false);
            if (getMainFragment() != null && !isFinishing()) {
                getMainFragment().popBackStackAll();
            } else {
                startActivity(new Intent(this, SplashActivity1.class));
                finish();
            }
        }
    }

    @Override
    protected void onStop() {
        // The DialogManager listener is cleared while stopped and set again on resume.
        com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().clearListener();
        super.onStop();
    }

    /**
     * Go to home page.
     */

    public void goToHomePage() {
        // Sends 111 with 0 and 0 under the loader, as reloadHomeData does, but without the guid
        // step.
        LoadingIndicator.show(this);
        presenter().handleInterface111Response(0, 0);
    }
    /**
     * SSO URL of a screen-107 object, stored unless it contains application-navigation or the
     * in-app scheme text for screen 107.
     */
    public static String screen107SsoUrl;
    public static String screen311SsoUrl;


    /**
     * Rebuilds the current screen's fragment view (detach, then attach), so it reads the login
     * state again, e.g. the ID field the registration flow needs.
     */
    public void requestFragmentRefresh() {
        Fragment fragment = currentScreen != null ? getSupportFragmentManager().findFragmentByTag(currentScreen.name()) : null;
        if (fragment != null && !isFinishing()) {
            // commitNow runs each step at once, so the view is torn down and rebuilt before the
            // method returns.
            getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
            getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        }
    }

    /** Whether the app is in the foreground (set in onResume, cleared in onPause). */
    public boolean isInForeground() {
        return isAppInForeground;
    }

    /**
     * True whenever the activity is not in the foreground.
     */
    @Override
    public boolean isListenerFinishing() {
        return !isAppInForeground;
    }

    /**
     * Sends the guid, then 111 with step 5, under the loader.
     */
    public void navigateHomeAndSync() {
        LoadingIndicator.show(this);
        com.raltevo.android.vhbuildertools.re.b.f().q(DataSecure.getInstance().getGuid());
        presenter().handleInterface111Response(0, 5);
    }


    public void setToolBarListener2(MainActivityToolBar.NavigationCallback listener) {
        searchListener = listener;
    }


    /**
     * Always shows the generic service error popup, whatever the CR holds.
     */
    @Override
    public void showInterface365Error(BaseResponse.CR cr) {
        String message = getString(R.string.serviceError);
        FailPopup.showPopupWithAnalytics(this,
                null,
                message, null, 0);
    }

    /** An error message as a toast. */
    public void showErrorToast(String message) {
        com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(message);
    }

    /** An error of a screen's own step (not an exit error), as ErrorDialogHandler shows it. */
    public void showErrorDialog(String message) {
        com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(message, false);
    }


    /** The same as applyToolBarFlags. */
    public void setHeaderMode(int flags) {
        applyToolBarFlags(flags);
    }

    /** The same as applyToolBarFlags. */
    public void setToolbarMode(int flags) {
        applyToolBarFlags(flags);
    }

    /** The same as applyToolBarFlags. */
    public void setToolbarVisibility(int flags) {
        applyToolBarFlags(flags);
    }

    /** One step back, as the system back button. */
    public void navigateBack() {
        onBackPressed();
    }



    /**
     * Decodes one int of bit flags: 0x1 cancel, 0x4 back, 0x10 search, 0x20 expanded, 0x40 animate
     * on scroll, 0x80 info, 0x100 edit, 0x200 profile and 0x400 notifications. Bits 0x2 and 0x8
     * are not read. Example: 0x205 shows cancel, back and profile in a collapsed white toolbar.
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
        // Without the cancel bit, any screen stored by setPendingDialogAndFlags is dropped, so
        // cancel falls back to back.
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
        window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.white));

        // A collapsed toolbar gets a white background; an expanded one keeps its current
        // background.
        if (!isToolbarExpanded)
            toolBar.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.white));
    }


    /**
     * Same flow as the 364 handler. The -1 popup uses the message and the customer care phone.
     */
    @Override
    public void showInterface365Data(Interface365Response.DO p2pResponse) {
        if (checkResumed()) {
            LoadingIndicator.dismiss();
        }

        Interface365Response.Gen gen = p2pResponse.getGen();
        if (gen.getStatus() == 0) {
            DO318 data = p2pResponse.getDO318();
            if (data != null) {
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setDl318Response(data);
                Bundle bundle = null;
                navigateToScreenWithBundle(Screen.P2P_MAIN, bundle);
            } else {
                RecoverFinishPopupFD myDialogFragment = RecoverFinishPopupFD.newInstance();
                myDialogFragment.setPopupType(100);
                myDialogFragment.setText3(getString(R.string.p2p_decline_popup_success));
                myDialogFragment.show(getSupportFragmentManager(), RecoverFinishPopupFD.TAG);
            }
        } else if (gen.getStatus() == -1) {
            String title = null;
            String message = gen.getMsg();
            String phone = gen.getCCPhone();

            showErrorPopupWithAnalytics(title, message, phone, 0);
        }
    }

    /**
     * Success clears the leaving-registration flag and opens the OTP screen marked for recovery.
     * Failure toasts the message.
     */
    @Override
    public void showInterface661Response(Interface661Response otpRecoverResponse) {
        LoadingIndicator.dismiss();

        if (otpRecoverResponse.getDO().getStatus().getStatusCode() == ResponseStatus.SUCCESS.getValue()) {
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLeavingRegistration(false);
            Bundle bundle = new Bundle();
            bundle.putSerializable("OTP_SCREEN_DATA", otpRecoverResponse.getDO().getOtpScreenData());
            bundle.putSerializable("RECOVER_FOR_REGISTER_USER", true);
            navigateTo(Screen.LOGIN_OTP_FRAGMENT, bundle);
        } else {
            String message = otpRecoverResponse.getDO().getStatus().getMessage();
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(message);
        }
    }

    /**
     * Success starts savings actions when the feature is active, or savings creation when it is
     * not. A failed status shows its message, and a null reply toasts serviceError.
     */
    @Override
    public void showInterface593Response(Interface593Response featureToggleResponse) {

        if (featureToggleResponse != null) {
            if (featureToggleResponse.getDO().getStatus().getStatusCode() == ResponseStatus.SUCCESS.getValue()) {
                if (featureToggleResponse.getDO().isActive()) {
                    startSavingsActions();
                } else {
                    startSavingsCreate();
                }
            } else {
                com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(featureToggleResponse.getDO().getStatus().getMessage(), false);
            }
        } else {
            String message = getString(R.string.serviceError);
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(message);
        }
    }

    @Override
    public void openProfileMain() {
        navigateToScreenDeferred(Screen.PROFILE_MAIN);
    }

    /**
     * A reply missing its DO, status or status code ends at showSsoGlobalError(6).
     */
    @Override
    public void showInterface560Response(Interface560Response homeDataResponse) {
        LoadingIndicator.dismiss();

        if (homeDataResponse == null
                || homeDataResponse.getDO() == null
                || homeDataResponse.getDO().getStatus() == null
                || homeDataResponse.getDO().getStatus().getStatusCode() == null) {
            showSsoGlobalError(6);
            return;
        }
        // Any action other than the empty string, null included, goes to handleActionResponse
        // first.
        if (!"".equals(homeDataResponse.getDO().getAction())) {
            handleActionResponse(homeDataResponse);
            return;
        }
        // FAIL with a message goes home and toasts it, and FAIL without one takes the SSO error
        // path. Other statuses with no action do nothing more.
        if (homeDataResponse.getDO().getStatus().getStatusCode() == ResponseStatus.FAIL.getValue()) {
            // Failure
            if (!"".equals(homeDataResponse.getDO().getStatus().getMessage())) {
                navigateToScreenDeferred(Screen.HOME_PAGE);
                com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(homeDataResponse.getDO().getStatus().getMessage());
            } else {
                showSsoGlobalError(5);
            }
        }
    }


    /**
     * Always makes the toolbar visible.
     */
    @Override
    public void setTitle(int resId) {
        toolBar.setVisibility(View.VISIBLE);
        toolBar.setTitle(resId);
    }

    /**
     * An empty title hides the toolbar. A null title is not equal to "" and keeps it visible.
     */
    @Override
    public void setTitle(CharSequence title) {
        int visability = "".equals(title) ? View.GONE : View.VISIBLE;
        toolBar.setVisibility(visability);
        toolBar.setTitle(title);
    }

    @Override
    public MainPresenter.MainView asView() {
        return this;
    }

    /**
     * Sends 653 with the card index and approval flag stored by case 329, or with -1 and null when
     * no extra data was stored.
     */
    @Override
    public void applyPendingExtraData() {

        if (extraData != null) {
            updateCardState(extraData.getCindex(), extraData.isDigitalTransferApproved());
        } else {
            updateCardState(-1, null);
        }

    }


    /**
     * Sets the my-cards user level and sends 369 for the token and section under the loader.
     */
    public void openProfileCard(String cardToken, ProfileCardInfoControllerFragment.SelectedSection section) {
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setUserLevel(ProfileEventType.MyCardsProfile);
        String token = cardToken;
        LoadingIndicator.show(this);
        presenter().handleInterface369Request(token, section);
    }

    /**
     * Success needs account info, either cached or in the payload; payload account data replaces
     * the cached info. A failure without payload account data shows the no-internet dialog, and
     * otherwise the message. The loader is dismissed last.
     */
    @Override
    public void showInterface415Response(Interface415Response fcResponse) {

        if (fcResponse.getPayload().getStatus().getStatusCode() == ResponseStatus.SUCCESS.getValue() && (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getAccountInfo() != null || fcResponse.getPayload().getAccountData() != null)) {
            if (fcResponse.getPayload().getAccountData() != null)
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().applyAccountInfo(fcResponse.getPayload().getAccountData());
            Bundle bundle = FixedChargeEditFragment.createArguments(fcResponse.getPayload());
            navigateTo(Screen.FIXED_CHARGE_EDIT, bundle);
        } else if (fcResponse.getPayload().getAccountData() == null)
            com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showNoInternetDialog(false);
        else
            com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(fcResponse.getPayload().getStatus().getMessage(), false);
        LoadingIndicator.dismiss();
    }

    /**
     * Same rules as the 415 handler, applied to the loans wizard. The loader is dismissed first,
     * and success also clears the initiator.
     */
    @Override
    public void showInterface411Response(Interface411Response loansWizardResponse) {


        LoadingIndicator.dismiss();

        if (loansWizardResponse.getPayload().getGeneral().getStatusCode() == ResponseStatus.SUCCESS.getValue() && (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getAccountInfo() != null || loansWizardResponse.getPayload().getDO305() != null)) {
            if (loansWizardResponse.getPayload().getDO305() != null)
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().applyAccountInfo(loansWizardResponse.getPayload().getDO305());
            Bundle bundle = LoansWizard01Fragment.createArgs(loansWizardResponse.getPayload());
            navigateTo(Screen.LOANS_WIZARD_01, bundle);
            InterceptorService.clearInitiator();

        } else if (loansWizardResponse.getPayload().getDO305() == null)
            com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showNoInternetDialog(false);
        else
            com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(loansWizardResponse.getPayload().getGeneral().getMsg(), false);

    }

    @Override
    public void showInterface590Response(Interface590Response response) {

        LoadingIndicator.show(this);
        // A null response shows the generic error. Otherwise an active toggle opens the transfer
        // history and an inactive one opens transfer abroad. LoadingIndicator.show runs before the check in every
        // case.
        if (response != null) {
            if (response.getContent().getStatus().getStatusCode() == ResponseStatus.SUCCESS.getValue()) {
                if (response.getContent().isActive())
                    loadMoneyTransferHistory();
                else
                    openMoneyTransferAbroad();
            } else {
                com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(response.getContent().getStatus().getMessage(), false);
            }
        } else {
            String message = getString(R.string.serviceError);
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(message);
        }
    }

    /**
     * Navigate to digital card flow.
     */
    @Override
    public void showInterface652Response(Interface652Response digitalCardResponse, int CARD_INDEX) {
        LoadingIndicator.dismiss();
        InterceptorService.clearInitiator();
        if (digitalCardResponse != null
                && digitalCardResponse.getDO() != null
                && digitalCardResponse.getDO().getStatus() != null) {
            if (digitalCardResponse.getDO().getStatus().getStatusCode() == ResponseStatus.SUCCESS.getValue()) {
                if (digitalCardResponse.getDO().getRetroactiveBilling() != null && digitalCardResponse.getDO().getRetroactiveBilling().getStatus() != null) {
                    Gen gen = digitalCardResponse.getDO().getRetroactiveBilling().getStatus();
                    if (digitalCardResponse.getDO().getRetroactiveBilling().getStatus().getStatusCode() == ResponseStatus.SUCCESS.getValue()) {
                        // Navigate to RET BILL - 631
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("response 631", digitalCardResponse.getDO().getRetroactiveBilling());
                        navigateTo(Screen.SPLASH_RETROACTIVE_BILLING, bundle);
                    } else {
                        // Show Toast
                        com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(gen.getMessage());
                    }
                } else if (digitalCardResponse.getDO().getDigitalCardOtp() != null && digitalCardResponse.getDO().getDigitalCardOtp().getStatus().getStatusCode() == ResponseStatus.SUCCESS.getValue()) {
                    // Navigate to Continue Screen
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("DIGITAL_CARD_OTP_SCREEN_DATA", digitalCardResponse.getDO().getDigitalCardOtp().getOtpScreenData());
                    // CARD_INDEX is the value that 652 was sent with.
                    bundle.putInt("DIGITAL_CARD_OTP_CARD_INDEX", CARD_INDEX);
                    navigateTo(Screen.DIGITAL_CARD_OTP, bundle);
                } else if (!digitalCardResponse.getDO().getSsoUrl().isEmpty()) {
                    com.raltevo.android.vhbuildertools.util.AppUtils.openBrowserUrl(this, digitalCardResponse.getDO().getSsoUrl());
                } else {
                    com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(digitalCardResponse.getDO().getStatus().getMessage());
                }
            } else {
                if (digitalCardResponse.getDO().getDigitalCardOtp() != null && digitalCardResponse.getDO().getDigitalCardOtp().getPopupData() != null) {
                    // Show Error
                    com.raltevo.android.vhbuildertools.w7.c.oc(getSupportFragmentManager(), digitalCardResponse.getDO().getDigitalCardOtp().getPopupData(),
                            integer -> handleServiceCode(integer));
                } else {
                    com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(digitalCardResponse.getDO().getStatus().getMessage());
                }
            }
        } else {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.serviceError));
        }
    }


    /**
     * Success clears the split-payment pending flag and opens split payment inside the current
     * drill-down. A fragment of another type shows serviceError, and other statuses show their
     * message.
     */
    @Override
    public void showInterface401Response(Interface401Response response) {


        LoadingIndicator.dismiss();

        if (response.getPayload().getStatus().getStatusCode() == ResponseStatus.SUCCESS.getValue()) {
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setSplitPaymentPending(false);
            final Bundle bundle = PerutHiyuvimSplitPaymentFragment.createArguments(response);
            try {
                final DrillDownFragment drillDownFragment = (DrillDownFragment) getSupportFragmentManager()
                        .findFragmentByTag(getCurrentFragmentTag());
                if (drillDownFragment != null) {
                    drillDownFragment.openFragment(DrillDownFragment.ScreenType.PERUT_HIYUV_SPLIT_PAYMENT, bundle);
                }
            } catch (Exception e) {
                String message = getString(R.string.serviceError);
                showMessagePopup(message);
            }
        } else {
            com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(response.getPayload().getStatus().getMessage(), false);
        }

    }

    /**
     * Looks up the card number for an index and opens its card info. An unknown index sends an
     * empty token.
     */
    public void openProfileCardByCode(int cardToken) {
        openProfileCard(findCardTokenById(cardToken), ProfileCardInfoControllerFragment.SelectedSection.NONE);
    }

    /**
     * A null token becomes "" and a null section becomes NONE. With the setting flag on, 676 is
     * sent instead of 369, and both values go unused.
     */
    public void openMyCardsProfile(String ssoTokenDetails, ProfileCardInfoControllerFragment.SelectedSection section) {
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setUserLevel(ProfileEventType.MyCardsProfile);
        String token = ssoTokenDetails != null ? ssoTokenDetails : "";
        LoadingIndicator.show(this);
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSettingFlag())
            presenter().handleInterface676Request();
        else
            presenter().handleInterface369Request(token, section != null ? section : ProfileCardInfoControllerFragment.SelectedSection.NONE);
    }

    /**
     * Shows the loader, then asks the presenter for the profile tab.
     */
    public void openTab2(int profileTab) {
        LoadingIndicator.show(this);
        getActivityController().openProfileTab(profileTab);
    }

    /**
     * Registers the screen the cancel button closes and applies its toolbar flags in one call.
     * Flags without the cancel bit drop that screen again at once.
     */
    public void setPendingDialogAndFlags(com.raltevo.android.vhbuildertools.base.BaseFragment2 dialog, int toolBarFlags) {
        this.cancelHandler = dialog;
        applyToolBarFlags(toolBarFlags);
    }

    @Override
    public void onToggle(boolean state) {
        LoadingIndicator.show(MainActivity.this);
        // Zero means no card is awaiting a toggle; the state is discarded. LoadingIndicator.show has already run
        // either way.
        if (activeCardIndex == 0)
            return;

        if (state)
            presenter().handleInterface365Request(activeCardIndex);
        else
            presenter().handleInterface364Request(activeCardIndex);

        activeCardIndex = 0;
    }

    /**
     * Entry point for SSO deep links. Screen-specific values are put in statics or the session
     * first, because dispatchPushAction reads them later: the guid for 339, the SSO URL for 311,
     * the process and data for 1239. A non-empty token first sends 389, whose handler dispatches
     * the same object; otherwise the screen is dispatched now.
     */
    @Override
    public void onSsoObject(SsoObject ssoObject) {
        App.logDebugWithTag("MainActivity", "MainActivity -> handleScheme screen is" + ssoObject.getScreen());
        logNavigationAnalytics(ssoObject.getScreen(), R.string.analytics_label_navigation_sso);
        com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().setListener(this);

        if (ssoObject.getScreen() == 339 && ssoObject.getGuid() != null) {
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setRequestGuid(ssoObject.getGuid());
        }
        if (ssoObject.getScreen() == 311) {
            deepLinkSource = ssoObject.getSsourl();
        }
        if (ssoObject.getScreen() == 1239) {
            processId = ssoObject.getProcess();
            processData = ssoObject.getData();
        }

        if (!TextUtils.isEmpty(ssoObject.getToken())) {
            LoadingIndicator.show(this);
            presenter().handleInterface389Request(ssoObject);
        } else {
            // Screen 1122 never reaches dispatchPushAction. It loads the benefit list for the path
            // after the known host, as found by extractUrlPath.
            if (ssoObject.getScreen() == 1122) {
                requestBenefits(0, com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getTotalLimit(), com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getTotalAmount(), 1, com.raltevo.android.vhbuildertools.Oe.BenefitsListKind.BY_URL.getValue(), extractUrlPath(ssoObject.getSsourl()), null, null);
            } else {
                if (ssoObject.getScreen() == 107) {
                    if (ssoObject.getSsourl() != null) {
                        // Example: a URL containing application-navigation is not stored.
                        if (!ssoObject.getSsourl().contains("application-navigation") && !ssoObject.getSsourl().contains("paymentsapp://?screen=107")) {
                            screen107SsoUrl = ssoObject.getSsourl();
                        }
                    }
                }
                // Screen 100 passes its URL as the scroll of new extra data, which case 100 sends
                // to requestBuilderPage.
                if (ssoObject.getScreen() == 100) {
                    App.logDebug("ssoObject.getSsoUrl() " + ssoObject.getSsourl());
                    SsoObject.ExtraData extraData = new SsoObject.ExtraData();
                    extraData.setScroll(ssoObject.getSsourl());
                    dispatchPushAction(ssoObject.getScreen(), extraData, "broadcast_action_click_push_main_new");
                } else {
                    if (ssoObject.getScreen() == 1104 && ssoObject.getGuid() != null) {
                        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLinkGuid(ssoObject.getGuid());
                    }
                    // Screen 308 carries the arn in its extra data
                    if (ssoObject.getScreen() == 308) {
                        // The rebuilt extra data keeps only the arn. It is applied only when the
                        // SSO URL is non-null, and getExtraDataObject() must then be non-null.
                        SsoObject.ExtraData extradataObject = new SsoObject.ExtraData();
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

    /**
     * A redirect URL opens in the browser and then finishes this activity through onPayRedirect.
     * Otherwise, a tracking value is tracked when present, and the travel SSO screen opens. It
     * gets the onboarding screen on success or the error screen on failure, plus the cancel screen
     * and the guid.
     */
    @Override
    public void showInterface693Response(Interface693Response travelSsoResponse, String travelSsoGuid) {
        if (travelSsoResponse.getDO().getRedirectUrl() != null) {
            LoadingIndicator.dismiss();
            com.raltevo.android.vhbuildertools.util.AppUtils.openBrowserUrl(this, travelSsoResponse.getDO().getRedirectUrl());
            onPayRedirect();
        } else {
            if (travelSsoResponse.getDO().getTrackingValue() != null)
                com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().trackValue(5, travelSsoResponse.getDO().getTrackingValue());
            LoadingIndicator.dismiss();
            Bundle bundle = new Bundle();
            bundle.putSerializable("TRAVEL_EXTERNAL_SSO_ON_BOARDING_SCREEN", travelSsoResponse.getDO().getStatus().getStatusCode() == ResponseStatus.SUCCESS.getValue() ? travelSsoResponse.getDO().getOnBoardingScreen() : travelSsoResponse.getDO().getErrorScreen());
            bundle.putSerializable("TRAVEL_EXTERNAL_SSO_CANCEL_SCREEN", travelSsoResponse.getDO().getCancelScreen());
            bundle.putString("TRAVEL_EXTERNAL_SSO_ON_BOARDING_GUID", travelSsoGuid);
            navigateTo(Screen.TRAVEL_EXTERNAL_SSO, bundle);
        }
    }

    /**
     * Each constant's name tags its fragment, and its ordinal selects the case in
     * createFragmentForScreen and removeScreenFragment. A constant inserted anywhere but the end
     * moves every later case number.
     */
    public enum Screen {
        DEVELOPER_FLOW,
        HOME_PAGE,
        UPDATE_VERSION,
        HOME_PAGE_TEST_1,
        LOGIN_PASSWORD,
        LOGIN_USERNAME_PASSWORD,
        LOGIN_USERNAME_PASSWORD_ID,
        REGISTER_USER_DETAILS,
        INFO_WITHOUT_LOGIN_REGISTER,
        PERUT_HIYUVIM_MAIN,
        PERUT_HIYUV_DETAILS, PERUT_HIYUV_DETAILS_NEW,
        PERUT_HIYUVIM_SELECT_CARD,
        PERUT_HIYUVIM_CARD_CHARGE_FEE,
        P2P_MAIN, JMP_P2P_SEND_ASK_MAIN,
        QUICK_ENTEARNCE_ID, TOUCH_ID_ADD,
        PROFILE_MAIN,
        LOANS_CONTACT_ME,
        LOAN_MAIN_FRAGMENT,
        NOTIFICATION_GENERAL2,
        PROFILE_CARD_INFO_CONTROLLER,
        PROFILE_INCREASE_CREDIT, PROFILE_RETURN_CARD_TO_ACTIVITY, PROFILE_CARD_ACTIONS_MAIN,
        SERVICE_AND_SUPPORT_MAIN, SERVICE_AND_SUPPORT_NEW, RECOVER_USER_DETAILS, ENTRANCE_VALIDATION_OTP, CONVERT_POINTS,
        PROFILE_CHANGE_BILLING_DATE, PROFILE_CARD_RECOVER_PASSWORD, PROFILE_CARDS_LOST_STOLEN_MAIN, PROFILE_REPAYMENT, PROFILE_DAMAGED_CARD,
        CLAL_PRELIMINARY_REGISTATION, MIGRATION,
        TAKANON_CHANGES_AGREE, PROFILE_TAKANON,
        LOANS_MAIN, LOANS_LOBBY,
        BENEFITS, SINGLE_BENEFIT, BENEFITS_HISTORY, BENEFITS_CATEGORY_LIST, BENEFIT_PASS,
        P2P_CHAT, RECEIVE_MONEY, SEND_MONEY,
        TREE1, TREE2, TREE3,
        FRAGMENT_MENU,
        TEST_CUSTOMER_SERVICES,
        PROFILE_USER_IDENTIFICATION,
        FIXED_CHARGE_EDIT,
        LOANS_WIZARD_01, BENEFIT_PINUKIM_CALCULATION,
        BUDGET_SETTING,
        BUDGET_REGISTARION_BLOCKED, BUDGET_REGISTERED,
        MAXPAY_BAMPYARD_RECOGNIZE, MAXPAY_BAMPYARD_SUCCESS,
        MAXPAY_PAYMENT,
        MAXPAY_PAYMENT_GATEWAY_SUCCESS,
        MAXPAY_PAYMENT_GATEWAY_FAILURE,
        MAXPAY_STRICT_IDENTIFICATION,
        MAXPAY_STRICT_IDENTIFICATION_SUCCESS,
        MAXPAY_STRICT_IDENTIFICATION_FAILURE,
        TRANSACTION_CONFIRMATION, TRANSACTION_RESULT,
        GIFT_CARD, GIFT_CARD_SUCCESS, GIFT_CARD_FAILURE, PROFILE_GIFTCARD,
        HCE_TAKANON,
        HCE_REGISTRATION_SELECT_CARD,
        HCE_PIN_CODE,
        HCE_FAILURE,
        HCE_SUCCESS,
        HCE_SUCCESSFUL_PAYMENT,
        HCE_SETTINGS_MAIN,
        HCE_AUTHENTICATION,
        HCE_AUTHENTICATION_FOREGROUND,
        HCE_SPLASH,
        HCE_NFC_VALIDATION_FRAGMENT,
        HCE_SUCCESSFUL_CARD_REMOVED_FRAGMENT,
        HCE_IN_APP_PAYMENT_FRAGMENT,
        GOOGLE_PAY_FAIL, GOOGLE_PAY_CARDS, GOOGLE_PAY_SUCCESS, GOOGLE_PAY_INFORMATION,
        MAX_WORLD,
        PERSONAL_MESSAGES, GENERIC_FLUTTER,
        EXTERNAL_SERVICES,
        MARKETING_MAILING,
        MAILING_FINISHED,
        MONEY_PLUS_WEB,
        GENERIC_WEB_VIEW_MODEL,
        ANNOUNCIATION,
        COM_ADMIN,
        GENERIC_WEB_VIEW, GENERIC_WEB_VIEW2,
        FREELANCERS_PHASE_1, FREELANCERS_SUCCESS_SCREEN,
        TRAVEL_LOBBY_MAIN,
        BEFORE_TRAVEL_LOBBY,
        ADD_FLIGHT_FRAGMENT,
        WHATSAPP_AGREEMENT,
        SPLASH_RETROACTIVE_BILLING, ECO_BILL_CHOOSE_CARD,
        FAMILY_CARDS,
        DIGITAL_FRAGMENT_DETAILS,
        TRAVEL_LOBBY_SUMMARY,
        TRAVEL_LOBBY_SUMMARY_ERROR,
        DIGITAL_CARD_DETAILS,
        DIGITAL_CARD_DETAILS_END_SCREEN,
        LOGIN_SCANOVATE_IDENTIFICATION,
        LOGIN_START_FRAGMENT,
        LOGIN_ERROR_SCREEN,
        LOGIN_REGISTER_FRAGMENT,
        LOGIN_USERNAME_PASSWORD_NEW,
        LOGIN_OTP_FRAGMENT,
        LOGIN_EXIST_USER,
        LOGIN_IDENTIFICATION_SELECT,
        LOGIN_CARD_IDENTIFICATION,
        LOGIN_GIFT_CARD,
        LOGIN_CREATE_PASSWORD,
        LOGIN_JOIN_BIOMETRIC_IDENTIFICATION,
        LOGIN_APPROVE_NOTIFICATIONS_AND_MARKETING,
        LOGIN_QUICK_INFO,
        LOGIN_FINISH,
        TEMPLATE_FRAGMENT,
        CAR_LEAD,
        ACTIVATE_CARD_SUCCESS_SCREEN,
        PROFILE_CARD_SELECTIONS,
        DIGITAL_CARD_OTP,
        BENEFIT_REGISTER_PROMOTION,
        TRAVEL_EXTERNAL_SSO
    }

    /**
     * Reports an exception a fragment transaction threw while the screen stack was being changed
     * (DrillDownFragment's back step); the caller carries on with its own state.
     */
    public void reportFragmentException(Exception exception) {
        Log.e("MainActivity", "fragment transaction failed", exception);
        // Besides the log line, the exception is recorded in Crashlytics as a non-fatal exception.
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(exception);
    }
}
