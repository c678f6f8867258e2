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

import com.raltevo.android.vhbuildertools.Ne.h;
import com.raltevo.android.vhbuildertools.Oe.p;
import com.raltevo.android.vhbuildertools.T1.u;
import com.raltevo.android.vhbuildertools.Yd.m;
import com.raltevo.android.vhbuildertools.callbacks2.b;
import com.raltevo.android.vhbuildertools.popups.s;
import com.raltevo.android.vhbuildertools.r4.c;
import com.google.gson.Gson;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.activities.interceptor.InterceptorService;
import com.elvevo.app.fragments.CardActionsFragment;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends com.raltevo.android.vhbuildertools.Jf.a implements
        View.OnClickListener,
        MainActivityToolBar.ToolBarListener,
        MainPresenter.MainView,
        InterceptorService.PushListener,
        b,
        com.raltevo.android.vhbuildertools.Ne.j,
        h,
        com.raltevo.android.vhbuildertools.N6.d,
        AllCardsPopUp.AllCardsActionListener,
        CurrencyPopup.ActionListener,
        m {

    public static boolean isDebugMode;
    public static String deepLinkUri;
    public static String deepLinkSource;
    /**
     * Volatile because it can be read from a thread other than the one that writes it.
     */
    private static volatile boolean isAppInForeground = false;

    private final String activateCardAction = "ACTIVATE_CARD";
    private BroadcastReceiver activationReceiver = null;

    public static MainActivity.Screen defaultScreen;
    public static MainActivity.Screen initialScreen;

    static {
        // Both start at HOME_PAGE. The instance fields below copy defaultScreen when the activity
        // is built, so changing it later does not affect an existing instance.
        initialScreen = defaultScreen = MainActivity.Screen.HOME_PAGE;
    }

    private com.raltevo.android.vhbuildertools.r4.b appUpdateManager = c.a(App.getAppContext());
    private int appUpdateRequestCode = 11;
    public static boolean disputeMode = false;
    private static String storedText = "";
    public static String lastTitleText = "";
    public static String lastSubtitle = "";
    public static String pendingRedirect = "";


    private boolean isTransitioning = false;
    MainActivity.Screen previousScreen = defaultScreen;
    MainActivity.Screen currentScreen;
    MainActivity.Screen pendingScreen = defaultScreen;
    boolean isPendingNavigation = false;

    MainActivityToolBar toolBar;
    private MainActivityToolBar.NavigationCallback searchListener;
    private MainActivityToolBar.ResetCallback infoListener;
    private MainActivityToolBar.ActionCallback editListener;
    private int activeCardIndex;
    private int pendingCardIndex;
    private String cardNumber;
    private String pendingCardNumber = "";
    private com.raltevo.android.vhbuildertools.ve.i homeDataSource;
    private SsoObject.ExtraData extraData;
    private com.raltevo.android.vhbuildertools.ce.a analyticsTracker;
    private com.raltevo.android.vhbuildertools.Qf.d cancelHandler;
    /**
     * Uses the runtime class, so a subclass reports its own name.
     */
    private String className = getClass().getSimpleName();
    public com.raltevo.android.vhbuildertools.h7.a cardsController = com.raltevo.android.vhbuildertools.h7.a.a;

    public List<Screen> screenHistory = new ArrayList<>();
    boolean actionInProgress = false;

    // Default listener for requests that only need the loader dismissed and errors shown
    private final com.raltevo.android.vhbuildertools.Je.a.a_2 requestListener = new com.raltevo.android.vhbuildertools.Je.a.a_2() {
        @Override
        public void P() {
        }

        @Override
        public void g0(u error, com.raltevo.android.vhbuildertools.cg.a interfaceId) {
            com.raltevo.android.vhbuildertools.Ve.b.ic();
        }

        @Override
        public void q(BaseResponse.CR cr, com.raltevo.android.vhbuildertools.cg.a interfaceId) {
            com.raltevo.android.vhbuildertools.Ve.b.ic();
            if (cr.getErrorMessage() != null) {
                com.raltevo.android.vhbuildertools.Ce.d.d().j(cr.getErrorMessage(), false);
            }
        }
    };

    public interface Interface390Callback {
        void onResponse(Interface390Response response);
    }

    /**
     * Moves from pendingScreen (the outgoing screen) to currentScreen. Fragments are found by the
     * Screen enum name, which is also the tag given to each new fragment below, so the two must
     * stay in step.
     */
    @SuppressLint("RestrictedApi")
    private void switchScreen(Bundle args) {
        FragmentManager fragmentManager = C2();
        FragmentTransaction transaction = fragmentManager.p();
        // Animations are set only when fragments already exist, so the very first screen appears
        // without a fade.
        if (!fragmentManager.y0().isEmpty()) {
            transaction.setCustomAnimations(
                    R.anim.fade_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.fade_out
            );
        }

        Fragment pendingFragment = fragmentManager.findFragmentByTag(pendingScreen.name());
        Fragment currentFragment = fragmentManager.findFragmentByTag(currentScreen.name());

        try {
            // While an action is in progress, the home fragment is left untouched and only
            // recorded in screenHistory. Repeated calls here can record HOME_PAGE more than once.
            if ((pendingScreen == MainActivity.Screen.HOME_PAGE) && actionInProgress) {
                //Leave it, and store it in the screen history
                if (pendingFragment != null) {
                    screenHistory.add(pendingScreen);
                }
            } else {
                if (pendingFragment != null) {
                    transaction.m(pendingFragment);
                }

                // Other screens are recorded only when the screen really changes, so switching to
                // the same screen adds no duplicate entry.
                if (pendingFragment != null && actionInProgress) {
                    if (pendingScreen != currentScreen) {
                        screenHistory.add(pendingScreen);
                    }
                }
            }

            // An existing fragment is reused only when no navigation is pending. A pending
            // navigation makes a fresh fragment from createFragmentForScreen.
            if (currentFragment != null && !isPendingNavigation) {
                // Reuse the existing fragment if it exists
                if (args != null) {
                    currentFragment.Ab(args);
                }
                transaction.h(currentFragment);
            } else {
                if (currentFragment != null) {
                    transaction.q(currentFragment);
                }
                transaction.c(R.id.main_activity_content_frame, createFragmentForScreen(currentScreen, args), currentScreen.name());

            }

            // Skipped while the activity is finishing, so no transaction is applied to a closing
            // activity.
            if (!isFinishing()) {
                transaction.j();
            }

            showScreenDelayed(currentScreen);
            // Cleared only on success. If the try block throws, actionInProgress stays true for
            // the next switch.
            actionInProgress = false;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // These steps run even after an exception, so isTransitioning and isPendingNavigation are
        // always reset. pendingScreen then names the screen now shown, which becomes the outgoing
        // screen next time.
        resetProfileCardSelection(fragmentManager);
        previousScreen = pendingScreen;
        pendingScreen = currentScreen;
        isTransitioning = false;
        isPendingNavigation = false;
    }

    private static boolean isProfileCardActionsFragment(Fragment it) {
        return Objects.equals(it.R9(), MainActivity.Screen.PROFILE_CARD_ACTIONS_MAIN.name());
    }

    /**
     * Only the first fragment whose R9() equals the PROFILE_CARD_ACTIONS_MAIN name is closed. Any
     * failure is ignored, so screen switching never fails here.
     */
    private void resetProfileCardSelection(FragmentManager fragmentManager) {
        try {
            fragmentManager.y0().stream()
                    .filter(MainActivity::isProfileCardActionsFragment)
                    .findFirst()
                    .ifPresent(MainActivity::closeCardSelection);
        } catch (Exception ignore) {
        }
    }

    private void reloadHomeData() {
        com.raltevo.android.vhbuildertools.re.b.f().q(DataSecure.getInstance().getSecureData());
        getActivityController().setScrollPosition(0, 0);
    }

    private void refreshCards() {
        getActivityController().reload();
    }

    public static void restartApp() {
        // Kills this process only when a registered activity exists. Otherwise the call does
        // nothing.
        if (App.getRegisteredActivity() != null) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    private void showScreenDelayed(MainActivity.Screen screen) {
        // Runs 100 ms later on the main thread, after switchScreen has returned and its
        // transaction has been issued.
        new Handler(Looper.getMainLooper()).postDelayed(() -> showBottomNavigation(screen), 100);
    }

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


    private static void closeCardSelection(Fragment result) {
        if (result instanceof CardActionsFragment) {
            CardActionsFragment cardActions = (CardActionsFragment) result;
            // Only the PROFILE_CARD_SELECTION mode is closed. Other card action modes are left
            // open.
            if (cardActions.getCurrentType() == CardActionsFragment.ScreenType.PROFILE_CARD_SELECTION)
                cardActions.popBackStackAll();
        }
    }

    private void navigateToCard(String cardToken) {
        com.raltevo.android.vhbuildertools.Ve.b.jc(this);

        // W0() chooses between the biometric and the plain card-opening path for the same token.
        if (com.raltevo.android.vhbuildertools.Kf.a.C().W0()) {
            getActivityController().openBiometricCard(cardToken);
        } else {
            getActivityController().openCard(cardToken);
        }
    }

    private void openHomePageSection() {
        // Needed because a switch on a null enum throws NullPointerException. Values without a
        // case are ignored.
        if (com.raltevo.android.vhbuildertools.Kf.a.C().y0() == null) return;

        switch (com.raltevo.android.vhbuildertools.Kf.a.C().y0()) {
            case PerutHiyuvim:
                com.raltevo.android.vhbuildertools.Kf.a.C()
                        .i3(com.raltevo.android.vhbuildertools.Oe.E.HomePagePerutHeyovim);
                break;
            case P2PMain:
            case P2PAddContact:
            case P2PAskAction:
            case P2PSpecificContact:
                com.raltevo.android.vhbuildertools.Kf.a.C()
                        .i3(com.raltevo.android.vhbuildertools.Oe.E.HomePageP2P);
                break;
            case Hce:
                com.raltevo.android.vhbuildertools.Kf.a.C()
                        .i3(com.raltevo.android.vhbuildertools.Oe.E.HomePageHCE);
                break;
            case CustomerService:
                com.raltevo.android.vhbuildertools.Kf.a.C()
                        .i3(com.raltevo.android.vhbuildertools.Oe.E.HomePageCustomerService);
                break;
            default:
                break;
        }
    }

    private void handleDoResponse(String response, com.raltevo.android.vhbuildertools.cg.a id) {
        // The initiator is cleared before parsing, so it is cleared even when the response cannot
        // be read.
        InterceptorService.clearInitiator();
        try {
            JSONObject responseObj = new JSONObject(response);
            // Status 0 opens the Flutter screen. Any other status shows the server's Msg. Missing
            // keys throw JSONException, which is only printed.
            if (responseObj.getJSONObject("DO").getJSONObject("Gen").getInt("Status") == 0) {
                openFlutterMaxWorld(response);
                com.raltevo.android.vhbuildertools.Ve.b.ic();
            } else {
                s.lc(this, null, responseObj.getJSONObject("DO").getJSONObject("Gen").getString("Msg"), null, 0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private DO305.DLCards findCardById(int id) {
        // -1 means no card, and null is returned. The same value is passed to selectCard in
        // resetSelection.
        if (id != -1) {
            if (com.raltevo.android.vhbuildertools.Kf.a.C().s() != null && com.raltevo.android.vhbuildertools.Kf.a.C().s().b() != null) {
                for (DO305.DLCards card : com.raltevo.android.vhbuildertools.Kf.a.C().s().b()) {
                    if (card.getIndex() == id) {
                        return card;
                    }
                }
            }
        }
        return null;
    }

    private void handleSavingsCreateResponse(String response, com.raltevo.android.vhbuildertools.cg.a id) {
        try {
            JSONObject responseObj = new JSONObject(response);
            int status = responseObj.getJSONObject("DO")
                    .getJSONObject("Gen")
                    .getInt("Status");

            if (status == 0) {
                // A success with CSScreen or StartScreen goes to the Flutter screen. A success
                // without either goes back home through the deferred path.
                if (responseObj.getJSONObject("DO").has("CSScreen") ||
                        responseObj.getJSONObject("DO").has("StartScreen")) {

                    // Navigate to Flutter solution screen
                    Bundle flutterArgs = new Bundle();
                    flutterArgs.putString("INTERFACE", response);
                    flutterArgs.putString("ENTRY_POINT", "savings_create");
                    flutterArgs.putInt("INTERFACE_NUMBER", 528);
                    navigateTo(Screen.GENERIC_FLUTTER, flutterArgs);
                } else {
                    navigateToScreenDeferred(Screen.HOME_PAGE);
                }
            } else {
                com.raltevo.android.vhbuildertools.Ce.d.d().j(
                        responseObj.getJSONObject("DO").getJSONObject("Gen").getString("Msg"), false
                );
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private DO305.DLCards findCardByToken(String token) {
        if (token != null) {
            if (com.raltevo.android.vhbuildertools.Kf.a.C().s() != null && com.raltevo.android.vhbuildertools.Kf.a.C().s().b() != null) {
                for (DO305.DLCards card : com.raltevo.android.vhbuildertools.Kf.a.C().s().b()) {
                    if (card.getNumber().equals(token)) {
                        return card;
                    }
                }
            }
        }
        return null;
    }

    private void handleSavingsActionsResponse(String response, com.raltevo.android.vhbuildertools.cg.a id) {
        try {
            JSONObject responseObj = new JSONObject(response);
            // The DO and Gen keys are checked before Status. The else branch still reads
            // DO.Gen.Msg, so a missing key ends in the catch, which calls ic().
            if (responseObj.has("DO") && responseObj.getJSONObject("DO").has("Gen") &&
                    responseObj.getJSONObject("DO").getJSONObject("Gen").getInt("Status") == 0) {

                Bundle flutterArgs = new Bundle();
                flutterArgs.putString("INTERFACE", response);
                flutterArgs.putString("ENTRY_POINT", "savings_actions");
                flutterArgs.putInt("INTERFACE_NUMBER", 533);
                navigateTo(Screen.GENERIC_FLUTTER, flutterArgs);
            } else {
                com.raltevo.android.vhbuildertools.Ce.d.d().j(
                        responseObj.getJSONObject("DO").getJSONObject("Gen").getString("Msg"), false
                );
            }
        } catch (JSONException e) {
            e.printStackTrace();
            com.raltevo.android.vhbuildertools.Ve.b.ic();
        }
    }

    private void requestFlutterMaxWorld() {
        com.raltevo.android.vhbuildertools.Ve.b.jc(this);
        new com.raltevo.android.vhbuildertools.Je.a("flutter_max_world").u(
                new BaseRequest(),
                com.raltevo.android.vhbuildertools.cg.a.INTERFACE_513,
                this::handleDoResponse, requestListener);
    }

    private DO305.DLCards findCardByAlias(@NonNull String alias) {
        if (com.raltevo.android.vhbuildertools.Kf.a.C().s() != null && com.raltevo.android.vhbuildertools.Kf.a.C().s().b() != null) {
            for (DO305.DLCards card : com.raltevo.android.vhbuildertools.Kf.a.C().s().b()) {
                if (card.getFullCardNumber().equals(alias)) {
                    return card;
                }
            }
        }
        return null;
    }

    private void handlePersonalMessagesResponse(String response, com.raltevo.android.vhbuildertools.cg.a id) {
        try {
            JSONObject responseObj = new JSONObject(response);
            int status = responseObj.getJSONObject("DO")
                    .getJSONObject("Gen")
                    .getInt("Status");

            if (status == 0) {
                Bundle flutterArgs = new Bundle();
                // This screen receives the response under "INTERFACE_537" and no entry point. The
                // response is also stored through D2 before navigating.
                flutterArgs.putString("INTERFACE_537", response);
                com.raltevo.android.vhbuildertools.Kf.a.C().D2(response);
                navigateTo(Screen.PERSONAL_MESSAGES, flutterArgs);
            } else {
                com.raltevo.android.vhbuildertools.Ce.d.d().j(
                        responseObj.getJSONObject("DO").getJSONObject("Gen").getString("Msg"), false
                );
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void handleMoneyTransferAbroadResponse(String response, com.raltevo.android.vhbuildertools.cg.a id) {
        try {
            JSONObject responseObj = new JSONObject(response);
            if (responseObj.getJSONObject("DO").getJSONObject("Gen").getInt("Status") == 0) {

                Bundle flutterArgs = new Bundle();
                flutterArgs.putString("INTERFACE", response);
                flutterArgs.putString("ENTRY_POINT", "money_transfer_abroad");
                flutterArgs.putInt("INTERFACE_NUMBER", 541);
                navigateTo(Screen.GENERIC_FLUTTER, flutterArgs);
            } else {
                com.raltevo.android.vhbuildertools.Ce.d.d().j(
                        responseObj.getJSONObject("DO").getJSONObject("Gen").getString("Msg"), false
                );
            }
        } catch (JSONException e) {
            e.printStackTrace();
            com.raltevo.android.vhbuildertools.Ve.b.ic();
        }
    }


    private void openTab(int index) {
        com.raltevo.android.vhbuildertools.Ve.b.jc(this);
        getActivityController().showTab(index);
    }

    private int findCardIdForLookup(String lookup, int screen) {
        if (com.raltevo.android.vhbuildertools.Kf.a.C().s() != null && com.raltevo.android.vhbuildertools.Kf.a.C().s().b() != null) {
            for (DO305.DLCards card : com.raltevo.android.vhbuildertools.Kf.a.C().s().b()) {

                // The first card in list order wins. A non-empty lookup matches on getNumber(). An
                // empty lookup matches only the main, active card, and only for screens 88, 87, 90
                // and 86. Without a match the result is -1.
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

    private int findCardIdByNumber(String cardNumber, int screen) {
        // "-1" and "" both mean no card and return -1 at once. This method searches q(), not
        // s().b().
        if (!"-1".equals(cardNumber) && !"".equals(cardNumber) && com.raltevo.android.vhbuildertools.Kf.a.C().q() != null) {
            for (DO305.DLCards card : com.raltevo.android.vhbuildertools.Kf.a.C().q()) {

                // The match is on BIN followed by number. For example, BIN "123456" and number
                // "7890" match "1234567890".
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

    private void handleEzCountResponse(String response, com.raltevo.android.vhbuildertools.cg.a id) {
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
                com.raltevo.android.vhbuildertools.Ce.d.d().j(
                        responseObj.getJSONObject("DO").getJSONObject("Gen").getString("Msg"), false
                );
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * An unknown id or a null id gives "" rather than null.
     */
    private String findCardTokenById(Integer id) {
        if (id != null) {
            if (com.raltevo.android.vhbuildertools.Kf.a.C().s() != null && com.raltevo.android.vhbuildertools.Kf.a.C().s().b() != null) {
                for (DO305.DLCards card : com.raltevo.android.vhbuildertools.Kf.a.C().s().b()) {
                    if (card.getIndex() == id) {
                        return card.getNumber();
                    }
                }
            }
        }
        return "";
    }


    private void handleMoneyTransferHistoryResponse(String response, com.raltevo.android.vhbuildertools.cg.a id) {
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
                com.raltevo.android.vhbuildertools.Ve.b.ic();
                com.raltevo.android.vhbuildertools.Ce.d.d().j(responseObj.getJSONObject("DO").getJSONObject("Gen").getString("Msg"), false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            com.raltevo.android.vhbuildertools.Ve.b.ic();
        }
    }

    /**
     * Returns null because the Kotlin callback needs a Unit result. Codes not listed, or a null
     * b(), do nothing.
     */
    private Unit handleCardActionError(com.raltevo.android.vhbuildertools.z7.e drawerData) {
        if (drawerData.b() != null) {
            switch (drawerData.b().a()) {
                case 682:
                    getActivityController().performCardAction();
                    break;
                case 11689:
                    com.raltevo.android.vhbuildertools.Kf.a.C().G0 = true;
                    activateCard(drawerData.b().d());
                    break;
                case 434:
                    try {
                        // c() must hold a decimal card id. Non-numeric text shows the service
                        // error instead of opening the action.
                        int cardId = Integer.parseInt(drawerData.b().c());
                        getActivityController().openCardAction(cardId, drawerData.b().d());
                    } catch (NumberFormatException e) {
                        T0(getString(R.string.serviceError));
                        e.printStackTrace();
                    }
                    break;
                case 371:
                    getActivityController().openCardList(null);
                    break;
                case 11:
                    activateCard(drawerData.b().d());
                    break;
            }
        }
        return null;
    }

    private void handleWelcomeResponse(String response, com.raltevo.android.vhbuildertools.cg.a id) {
        Gson gson = new Gson();
        Interface689Response obj = gson.fromJson(response, Interface689Response.class);
        // ic() is called on both the null and non-null paths, before any navigation or message.
        if (obj != null) {
            com.raltevo.android.vhbuildertools.Ve.b.ic();
            // Success is measured against p.SUCCESS. On failure, a popup takes priority. The tag
            // is sent and the status message shown only when there is no popup.
            if (obj.getData().getStatus().getCode() == p.SUCCESS.getValue()) {
                Bundle args = new Bundle();
                args.putString("INTERFACE", response);
                args.putString("ENTRY_POINT", "welcome");
                // Add interface number to args
                args.putInt("INTERFACE_NUMBER", 689);
                navigateTo(Screen.GENERIC_FLUTTER, args);
            } else {
                if (obj.getData().getPopup() != null) {
                    com.raltevo.android.vhbuildertools.z7.e drawerData = obj.getData().getPopup();
                    com.raltevo.android.vhbuildertools.z7.d.zc(
                            C2(), drawerData, () -> handleCardActionError(drawerData));
                } else {
                    Tag tag = obj.getData().getTag();
                    if (tag != null) {
                        com.raltevo.android.vhbuildertools.se.e.b().i(tag.getCategory(), tag.getAction(), tag.getLabel());
                    }
                    com.raltevo.android.vhbuildertools.Ce.d.d().j(obj.getData().getStatus().getMessage(), false);
                }
            }
        } else {
            com.raltevo.android.vhbuildertools.Ve.b.ic();
        }
    }

    private void logAndSendCall(String dialCode) {
        // A null dial code is not logged but is still passed to sendCall.
        if (dialCode != null) {
            Log.d("Call577", dialCode);
        }
        getActivityController().sendCall(dialCode);
    }

    private void onPrivacyClosed(View view) {
        appUpdateManager.b();
        // Stores 0 under the f6.a.P preference after calling b() on the update manager.
        DataSecure.getInstance().putIntPref(com.raltevo.android.vhbuildertools.f6.a.P, 0);
    }

    private void resetSelection() {
        getActivityController().selectCard(-1);
    }

    private void handleDeepLink() {

        // With no deep link, the money transfer abroad flow opens instead.
        if (deepLinkUri != null && !deepLinkUri.isEmpty()) {
            String sourceCurrency = DataSecure.getInstance().getStringPref("USER_UPDATED_CURRENCY_EMAIL") != null ? DataSecure.getInstance().getStringPref("USER_UPDATED_CURRENCY_EMAIL") : "";

            Uri uri = Uri.parse(deepLinkUri);
            String urlWithoutQuery = uri.getAuthority() != null && uri.getPath() != null ? "https://" + uri.getAuthority() + uri.getPath() : "";
            String code = uri.getQueryParameter("code") != null ? uri.getQueryParameter("code") : "";
            String profileId = uri.getQueryParameter("profileId") != null ? uri.getQueryParameter("profileId") : "";
            com.raltevo.android.vhbuildertools.Ve.b.jc(this);
            getActivityController().updateCurrency(sourceCurrency, urlWithoutQuery, code, profileId);

        } else {
            openMoneyTransferAbroad();
        }
    }

    private String getLettersLastViewDate() {
        String date = DataSecure.getInstance().getStringPref("string_letters_last_view_date");
        // An empty stored date falls back to the value from D.u().
        if (date.isEmpty()) {
            date = com.raltevo.android.vhbuildertools.Qe.D.u();
        }

        return date;
    }

    private String getPuhesLastViewDate() {
        String date = DataSecure.getInstance().getStringPref("string_puhes_last_view_date");
        // Same fallback as the letters date, read from its own preference key.
        if (date.isEmpty()) {
            date = com.raltevo.android.vhbuildertools.Qe.D.u();
        }

        return date;
    }

    private void showBottomNavigation(Screen currentScreen) {
        com.raltevo.android.vhbuildertools.If.d fragment = getMainFragment();
        if (fragment instanceof CardActionsFragment) {
            CardActionsFragment cardActionsFragment = (CardActionsFragment) fragment;
            // When a CardActionsFragment has drill-down entries, its current type picks the tab.
            // In every other case the passed screen picks it.
            if (cardActionsFragment.hasDrillDownEntries()) {
                BottomNavigationFragment.setCurrentScreenFromFragments(cardActionsFragment.getCurrentType());
            } else {
                BottomNavigationFragment.setCurrentScreen(currentScreen);
            }
        } else {
            BottomNavigationFragment.setCurrentScreen(currentScreen);
        }
    }

    private void selectBottomTab(int tab) {
        getActivityController().selectTab(tab);
    }

}
