package com.elvevo.app.activities.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import androidx.fragment.app.D;
import androidx.fragment.app.n;
import androidx.fragment.app.v;

import com.raltevo.android.vhbuildertools.Ne.h;
import com.raltevo.android.vhbuildertools.Oe.p;
import com.raltevo.android.vhbuildertools.Oe.t;
import com.raltevo.android.vhbuildertools.Yd.m;
import com.raltevo.android.vhbuildertools.callbacks2.b;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallStatus;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.activities.interceptor.InterceptorService;
import com.elvevo.app.activities.splash.SplashActivity1;
import com.elvevo.app.fragments.GenericHomeFragment;
import com.elvevo.app.fragments.home_page.sections.fragments.all_cards_popup.AllCardsPopUp;
import com.elvevo.app.fragments.profile.profile_credit_limit_expand.ProfileCreditLimitExpandFragment;
import com.elvevo.app.fragments.profile.profile_money_transfer_abroad.CurrencyPopup;
import com.elvevo.app.fragments.profile.profile_repayments.RepaymentFragment;
import com.elvevo.app.ganeric.sms_retriever.SmsRetrieverHelper;
import com.elvevo.app.models.app.SsoObject;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.Interface313Response;
import com.elvevo.app.models.response.Interface388Response;
import com.elvevo.app.models.response.Interface389Response;
import com.elvevo.app.models.response.Interface390Response;
import com.elvevo.app.models.response.Interface395Response;
import com.elvevo.app.models.response.Interface434Response;
import com.elvevo.app.models.response.Interface440Response;
import com.elvevo.app.models.response.Interface442Response;
import com.elvevo.app.models.response.Interface544Response;
import com.elvevo.app.models.response.Interface582Response;
import com.elvevo.app.models.response.Interface594Response;
import com.elvevo.app.models.response.Interface614Response;
import com.elvevo.app.models.response.Interface644Response;
import com.elvevo.app.utils.DataSecure;
import java.util.List;

/**
 * The main activity of the app.
 */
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

    /**
     * The constant isDebugMode.
     */
    public static boolean isDebugMode;
    private static volatile boolean isAppInForeground;
    private final com.raltevo.android.vhbuildertools.Je.a.a_2 presenter;
    /**
     * The Is pending navigation.
     */
    boolean isPendingNavigation;
    /**
     * The Action in progress.
     */
    boolean actionInProgress;
    /**
     * The Current screen 2.
     */
    public static MainActivity.Screen currentScreen2;
    /**
     * The Last title text.
     */
    public static String lastTitleText = "";
    /**
     * The Last subtitle.
     */
    public static String lastSubtitle = "";
    private static String currentTag = "";
    /**
     * The Screen history.
     */
    public List<Screen> screenHistory;
    /**
     * The Tool bar.
     */
    MainActivityToolBar toolBar;
    /**
     * The Screen enum position.
     */
    MainActivity.Screen pendingScreen;
    private int backStackDepth;
    /**
     * The runtime simple class name is used as the log tag, so a subclass logs under its own name.
     */
    private String className = getClass().getSimpleName();
    private MainActivityToolBar.SearchListener searchListener;
    private MainActivityToolBar.ResetCallback infoListener;
    private MainActivityToolBar.ActionCallback editListener;
    private com.raltevo.android.vhbuildertools.ve.i homeDataSource;
    private com.raltevo.android.vhbuildertools.Qf.d cancelHandler;
    private String pendingCardNumber;

    /**
     * Starts the recovery flow.
     */
    public void startRecovery() {
        // Ve.b.jc(this) is called before the request, and the response handlers call Ve.b.ic()
        // first.
        com.raltevo.android.vhbuildertools.Ve.b.jc(this);
        getActivityController().requestOtp(com.raltevo.android.vhbuildertools.xb.c.RECOVERY,
                SmsRetrieverHelper.getInstance().getAppHash(this));
    }

    @Override
    public void onCreditLimitIncreaseResponse(Interface440Response response) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        // Only return code 0 opens the fragment. Any other code is logged and its message shown.
        if (response.getDO440().getGen().getReturnCode() == 0) {
            Bundle codeValidation = ProfileCreditLimitExpandFragment
                    .createArguments(response, findCardById(backStackDepth));
            // A failure while finding or opening the current GenericHomeFragment is shown as
            // serviceError. A missing fragment is silently skipped.
            try {
                GenericHomeFragment fragment = (GenericHomeFragment) C2()
                        .l0(getCurrentFragmentTag());
                if (fragment != null) {
                    fragment.openFragment(GenericHomeFragment.ScreenType.PROFILE_INCREASE_CREDIT, codeValidation);
                }
            } catch (Exception e) {
                T0(getString(R.string.serviceError));
            }
        } else {
            Log.w(className, "onInterface440Success: CR=" + response.getDO440().getGen().getReturnCode() + ", msg= " + response.getDO440().getGen().getMessage());
            com.raltevo.android.vhbuildertools.Ce.d.d().j(response.getDO440().getGen().getMessage(), false);
        }
    }


    @Override
    public void onSelectCardResponse(Interface388Response response) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        // Status 0, and status -1 with error code 10 or 11, both store the response and open the
        // select-card screen. Any other -1 shows the message. Other statuses are ignored.
        if (response.getDO().getGen().getStatus() == 0) {
            com.raltevo.android.vhbuildertools.Kf.a.C().A2(response);
            navigateToScreenDeferred(Screen.PERUT_HIYUVIM_SELECT_CARD);
        } else if (response.getDO().getGen().getStatus() == -1) {
            if (response.getDO().getGen().getErrorCode() == 10 || response.getDO().getGen().getErrorCode() == 11) {
                com.raltevo.android.vhbuildertools.Kf.a.C().A2(response);
                navigateToScreenDeferred(Screen.PERUT_HIYUVIM_SELECT_CARD);
            } else
                T0(response.getDO().getGen().getMessage());
        }
    }

    @Override
    public void onInterface594Response(Interface594Response dataObject) {
    }

    /**
     * Navigate to.
     *
     * @param screen the screen
     * @param extras the extras
     */
    public void navigateTo(Screen screen, Bundle extras) {
        // switchScreen runs last, after the target screen and isPendingNavigation are set.
        setCurrentScreen(screen);
        isPendingNavigation = true;
        switchScreen(extras);
    }

    @Override
    public void onConvertPointsResponse(Interface313Response.DO payload) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        Interface313Response.Gen gen = payload.getGen();
        // On FAIL, code 9 shows the message with the phone when the phone is non-empty, and
        // without it otherwise. Code 11 shows the message only. Other non-zero codes open
        // CONVERT_POINTS with the error details. Code 0 with FAIL does nothing.
        if (gen.getStatus() == p.FAIL.getValue()) {
            if (gen.getCode() == 9) {
                if (gen.getPhone() != null && !"".equals(gen.getPhone()))
                    com.raltevo.android.vhbuildertools.se.d.f().m(null, gen.getMessage(), gen.getPhone(), 0);
                else
                    com.raltevo.android.vhbuildertools.se.d.f().o(gen.getMessage());

            } else if (gen.getCode() == 11) {
                com.raltevo.android.vhbuildertools.se.d.f().o(gen.getMessage());
            } else {
                if (payload.getGen().getCode() != 0) {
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
                        // The keys "Atxt" and "Ppi" are case-sensitive and must match what the
                        // CONVERT_POINTS screen reads.
                        bundle.putSerializable("Atxt", aTxt);
                    }

                    Interface313Response.PPI promoInfo = payload.getPpi();
                    if (promoInfo != null) {
                        bundle.putSerializable("Ppi", promoInfo);
                    }

                    ((MainActivity) App.getCurrentActivity()).navigateTo(Screen.CONVERT_POINTS, bundle);
                }
            }
        } else {
            try {
                Interface313Response.Points points = payload.getPoints();
                // On success, nothing opens when points is null. Exceptions are shown through
                // their message.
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
                    ((MainActivity) App.getCurrentActivity()).navigateTo(Screen.CONVERT_POINTS, bundle);
                }
            } catch (Exception e) {
                com.raltevo.android.vhbuildertools.se.d.f().o(e.getMessage());
            }
        }
    }

    @Override
    public void onActionClicked() {
        getActivityController().performAction();
    }

    /**
     * Sets the pending tag.
     *
     * @param screenTag the tag
     */
    public void setPendingTag(String screenTag) {
        // The tag is stored in pendingCardNumber.
        pendingCardNumber = screenTag;
    }

    @Override
    public void onToolBarButtonClick(MainActivityToolBar.ToolBarButton actionId) {
        switch (actionId) {
            case BACK_BUTTON:
                onBackPressed();
                break;
            case CANCEL_BUTTON:
                // Without a cancel handler, cancel behaves like back.
                if (cancelHandler != null)
                    cancelHandler.uc();
                else
                    onBackPressed();
                break;
            case SEARCH_BUTTON:
                if (searchListener != null)
                    searchListener.onSearchClicked();
                break;
            case INFO_BUTTON:
                if (infoListener != null)
                    infoListener.onReset();
                break;
            case PROFILE_BUTTON:
                com.raltevo.android.vhbuildertools.Ve.b.jc(this);
                getActivityController().loadProfile();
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

    @Override
    public void onInterface544Response(Interface544Response response, com.raltevo.android.vhbuildertools.Q8.f listener) {
        // The data is stored, and the listener notified, only for a non-null data object with
        // SUCCESS. The listener may be null.
        if (response.getDataObject() != null) {
            if (response.getDataObject().getGen().getStatus() == p.SUCCESS.getValue()) {
                com.raltevo.android.vhbuildertools.Kf.a.C().E2(response);
                if (listener != null)
                    listener.h();
            }
        }
    }

    /**
     * Push current entry to {@link  Screen} history.
     */
    public void pushCurrentEntry() {
        // Adds the current screen even when it is already the last entry, so duplicates are
        // possible.
        screenHistory.add(getCurrentScreen());
    }

    @Override
    public void onRepaymentResponse(Interface442Response response, DO305.DLCards card) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        // A null response, data object or gen shows serviceError. A non-zero status shows the
        // message together with the phone.
        if (response != null && response.getDO() != null && response.getDO().getGen() != null) {
            if (response.getDO().getGen().getStatus() == 0) {
                Bundle codeValidation = RepaymentFragment.createArguments(response, card);
                navigateTo(Screen.PROFILE_REPAYMENT, codeValidation);
            } else {
                Interface442Response.Gen442 gen = response.getDO().getGen();
                com.raltevo.android.vhbuildertools.se.d.f().m(null, gen.getMessage(), gen.getPhone(), 0);
            }
        } else
            com.raltevo.android.vhbuildertools.se.d.f().o(getString(R.string.serviceError));
    }

    /**
     * Sets edit listener.
     *
     * @param listener the listener
     */
    public void setEditListener(MainActivityToolBar.ActionCallback listener) {
        this.editListener = listener;
    }

    @Override
    public void onGooglePayCardsResponse(Interface582Response response) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        // Only a null response is checked. getData() is assumed non-null.
        if (response != null) {
            if (response.getData().getGen().getStatus() == p.SUCCESS.getValue()) {
                Bundle bundle = new Bundle();
                bundle.putString("source_of_origin", getString(R.string.google_pay_profile_sso));
                bundle.putSerializable("google_cards_screen_type", com.raltevo.android.vhbuildertools.R7.a.ADD_CARD);
                bundle.putSerializable("google_cards_screen_data", response.getData());
                navigateTo(Screen.GOOGLE_PAY_CARDS, bundle);
            } else {
                com.raltevo.android.vhbuildertools.Ce.d.d().j(response.getData().getGen().getMessage(), false);
            }
        } else {
            com.raltevo.android.vhbuildertools.se.d.f().o(getString(R.string.serviceError));
        }
    }

    @Override
    public void onInterface434Response(Interface434Response response) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        // The gen code is passed on without any status check.
        com.raltevo.android.vhbuildertools.Qe.D.t0(this, response.getData().getGen().getCode());
    }

    @Override
    public void onTravelResponse(Interface644Response interface644Response) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        // response618 takes priority over travel lobby data. If both are null, nothing is opened.
        if (interface644Response.getData().getGen().getStatus() == p.SUCCESS.getValue()) {
            if (interface644Response.getData().getResponse618() != null) {
                final Bundle mBundle = new Bundle();
                mBundle.putSerializable("response 618", interface644Response.getData().getResponse618());
                // vacationId is optional and is only added when present.
                if (interface644Response.getData().getVacationId() != null)
                    mBundle.putInt("vacationId", interface644Response.getData().getVacationId());
                mBundle.putBoolean("IS_FROM_SCHEME", true);
                navigateTo(Screen.ADD_FLIGHT_FRAGMENT, mBundle);
            } else if (interface644Response.getData().getTravelLobbyData() != null) {
                com.raltevo.android.vhbuildertools.Kf.a.C().N1(interface644Response.getData().getTravelLobbyData());
                navigateTo(Screen.TRAVEL_LOBBY_MAIN, new Bundle());
            }
        }
        // clearInitiator runs after every 644 response, including failures and successes that
        // carry no usable data.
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

    @Override
    public void onBudgetResponse(Interface395Response interface395) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();

        // A registration state other than NONE opens the budget screen whatever the gen status is.
        // A message is shown only for NONE with a non-zero status. NONE with status 0 does
        // nothing.
        if (interface395.getDataObject().getRegistration().getState() != Interface395Response.RegistrationState.NONE) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("BUDGET_ARGS", interface395.getDataObject());
            openBudgetScreen(bundle);
        } else if (interface395.getDataObject().getGen().getStatus() != 0) {
            com.raltevo.android.vhbuildertools.se.d.f().o(interface395.getDataObject().getGen().getMessage());
        }

    }

    @Override
    public void onStepRequested(int stepId, int currentStep, int totalSteps) {
        // Step 3 shows the benefit category at once. Any other step opens benefits after 2000 ms
        // on the calling thread's looper, so this must be called on a thread that has a Looper.
        if (stepId == 3) {
            showBenefitCategory(currentStep, totalSteps);
        } else
            new Handler(Looper.myLooper()).postDelayed(() -> openBenefitsWithPush(stepId), 2000L);
    }

    @Override
    public void onPushResponse(Interface389Response response, SsoObject props) {
        // Account data is stored only on SUCCESS. The push action is still dispatched whenever
        // props is not null, whatever the status.
        if (response.getDO() != null && response.getDO().getGen() != null && response.getDO().getGen().getStatus() == p.SUCCESS.getValue()) {
            com.raltevo.android.vhbuildertools.Kf.a.C().T1(response.getDO().getAccountData());
            com.raltevo.android.vhbuildertools.Ce.e.o().x(response.getDO().getAccountData(), null);
        }
        if (props != null) {
            dispatchPushAction(props.getActionId(), props.getExtraData(), "broadcast_action_click_push_main_new");
        }

    }

    @Override
    public void onTravelLobbyResponse(Interface614Response response) {
        com.raltevo.android.vhbuildertools.Ve.b.ic();
        // Here the initiator is cleared before the status check, so it is cleared for any
        // response.
        InterceptorService.clearInitiator();
        if (response.getData().getGen().getStatus() == p.SUCCESS.getValue()) {
            final Bundle mBundle = new Bundle();
            com.raltevo.android.vhbuildertools.Kf.a.C().N1(response.getData());
            navigateTo(Screen.TRAVEL_LOBBY_MAIN, mBundle);
        }
    }

    /**
     * Shows the new version prompt once the update has been downloaded.
     *
     * @param state the install state
     */
    public void onInstallStateUpdated(InstallState state) {
        // Only DOWNLOADED shows the snackbar. Every other install state is ignored.
        if (state.c() == InstallStatus.DOWNLOADED) {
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
            // With f6.a.h set, pressing back on any of these fragment tags restarts the app
            // instead of navigating. The tag is read from App.getCurrentActivity(), not from this
            // instance, and is null-checked before the comparisons.
            if (com.raltevo.android.vhbuildertools.f6.a.h
                    && App.getCurrentActivity() instanceof MainActivity
                    && ((MainActivity) App.getCurrentActivity()).getCurrentFragmentTag() != null &&
                    (((((MainActivity) App.getCurrentActivity()).getCurrentFragmentTag().equals("MAXPAY_BAMPYARD_RECOGNIZE")) ||
                            ((MainActivity) App.getCurrentActivity()).getCurrentFragmentTag().equals("MAXPAY_PAYMENT") ||
                            ((MainActivity) App.getCurrentActivity()).getCurrentFragmentTag().equals("COM_ADMIN") ||
                            ((MainActivity) App.getCurrentActivity()).getCurrentFragmentTag().equals("MAXPAY_PAYMENT_GATEWAY_FAILURE") ||
                            ((MainActivity) App.getCurrentActivity()).getCurrentFragmentTag().equals("MAXPAY_PAYMENT_GATEWAY_SUCCESS") ||
                            ((MainActivity) App.getCurrentActivity()).getCurrentFragmentTag().equals("MAXPAY_STRICT_IDENTIFICATION") ||
                            ((MainActivity) App.getCurrentActivity()).getCurrentFragmentTag().equals("MAXPAY_STRICT_IDENTIFICATION_SUCCESS") ||
                            ((MainActivity) App.getCurrentActivity()).getCurrentFragmentTag().equals("MAXPAY_STRICT_IDENTIFICATION_FAILURE")))) {
                restartApp();
            } else {
                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);

                View v = getCurrentFocus();
                if (v != null && inputManager != null)
                    inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

                // actionInProgress has already been reset and the keyboard hidden before this
                // early return, so both still happen while a dialog is showing.
                if (isDialogVisible()) // if any dialog is visible, then do nothing
                    return;
                // If a pending screen differs from the current one, go back. Otherwise a screen
                // other than HOME_PAGE is first reset to HOME_PAGE and then goes back. Only when
                // already on HOME_PAGE is goToHomeScreen used.
                if (pendingScreen != currentScreen2) {
                    goBack();
                } else if (currentScreen2 != Screen.HOME_PAGE) {
                    currentScreen2 = Screen.HOME_PAGE;
                    goBack();
                } else {
                    goToHomeScreen();
                }
            }
        } catch (Exception e) {
            // Any exception during back handling goes to Q3 instead of propagating.
            Q3(e);
        }
    }

    @Override
    public void onClick(View view) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        App.logStep("MainActivity1 ");
        App.setScreenName("MainActivity1");
        com.raltevo.android.vhbuildertools.Qe.D.d("stap5");

        App.registerActivity(this, this);
        checkInAppUpdate();

        // Recomputed on every onCreate from the debuggable flag. Because the field is static,
        // every instance sees the last value written.
        isDebugMode = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        com.raltevo.android.vhbuildertools.ye.d.a_5.o(this);

        com.raltevo.android.vhbuildertools.Ae.b.a().b(this);
        com.raltevo.android.vhbuildertools.Qe.D.d("stap7");
        homeDataSource = new com.raltevo.android.vhbuildertools.ve.i(com.raltevo.android.vhbuildertools.I0.a.b(this), C2(), I());

        if (com.raltevo.android.vhbuildertools.f6.a.k) {
            if (com.raltevo.android.vhbuildertools.f6.a.b == com.raltevo.android.vhbuildertools.W5.a.PRODUCTION) {
                // FLAG_SECURE stops screenshots and display on non-secure screens. It is set only
                // when f6.a.k is on and the environment is PRODUCTION.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            }
        }
        v fm = C2();
        // When f6.a.h is false, Q0() is false, and the fragment list is not null, the restored
        // fragments are dropped and the activity restarts from the splash screen.
        if (!com.raltevo.android.vhbuildertools.f6.a.h && !com.raltevo.android.vhbuildertools.Kf.a.C().Q0() && fm.y0() != null) {
            // No session in this process: remove the restored fragments and start again from the splash screen
            try {
                for (n frag : fm.y0()) {
                if (frag != null) {
                        D ft = fm.p();
                        ft.q(frag);
                        // Each non-null fragment gets its own transaction, which is only completed
                        // with i() while the activity is not finishing. Any exception in the loop
                        // is printed and does not stop the restart.
                        if (!isFinishing()) {
                            ft.i();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
            startActivity(new Intent(this, SplashActivity1.class));
            // The return is required. Without it, the rest of onCreate (the layout, the toolbar,
            // the requests) would run on an activity that has already been finished.
            return;
        }
        com.raltevo.android.vhbuildertools.Be.d.l().s(this);


        com.raltevo.android.vhbuildertools.Qe.D.d("stap8");

        // Uses the stored MESSAGE_AND_LETTER_EVENT_TIME when it is not empty, and otherwise falls
        // back to Qe.D.v0(). The stored value is read twice and must not be null.
        String lastMessageAndLetterEventTimeMillis = !DataSecure.getInstance().getString("MESSAGE_AND_LETTER_EVENT_TIME").equals("") ? DataSecure.getInstance().getString("MESSAGE_AND_LETTER_EVENT_TIME") : com.raltevo.android.vhbuildertools.Qe.D.v0();
        getActivityController().loadMessages(lastMessageAndLetterEventTimeMillis);

        // Home data is reloaded here only when f6.a.h is false.
        if (!com.raltevo.android.vhbuildertools.f6.a.h)
            reloadHomeData();
        resetNavigationState();
        if (com.raltevo.android.vhbuildertools.f6.a.l) {
            com.raltevo.android.vhbuildertools.se.e.b().i(getString(R.string.analytics_category_global), getString(R.string.analytics_action_profile), getString(R.string.analytics_label_glat_version));
            com.raltevo.android.vhbuildertools.se.e.b().e(1, getString(R.string.analytics_label_glat_version2));
        } else {
            com.raltevo.android.vhbuildertools.se.e.b().e(1, getString(R.string.analytics_label_regular));
        }

        com.raltevo.android.vhbuildertools.Qe.D.d("stap9");

        com.raltevo.android.vhbuildertools.i.e.H(true);

        // The layout and toolbar are set up only after the no-session check above has passed.
        setContentView(R.layout.activity_main);
        setTransparentStatusBar();
        initToolBar();

        App.logStep("MainActivity2");
        com.raltevo.android.vhbuildertools.se.d.f().k(this);
        com.raltevo.android.vhbuildertools.Qe.D.d("stap10");

        com.raltevo.android.vhbuildertools.Ce.e.o().B(this);

        restoreCrashOrder();
        com.raltevo.android.vhbuildertools.t6.a.c(this).i();
        DataSecure.getInstance().putBoolean(com.raltevo.android.vhbuildertools.f6.a.r0, true);
        com.raltevo.android.vhbuildertools.Qe.D.d("stap11");

        SmsRetrieverHelper.getInstance().start(this);
        com.raltevo.android.vhbuildertools.Qe.D.d("stap12");

        if (com.raltevo.android.vhbuildertools.f6.a.l) {
            // The stored flag makes this analytics event fire only once, until the stored value is
            // cleared.
            if (!DataSecure.getInstance().getBoolean("IS_GLAT_VERSION_FIRST_TIME")) {
                DataSecure.getInstance().putBoolean("IS_GLAT_VERSION_FIRST_TIME", true);
                com.raltevo.android.vhbuildertools.se.e.b().n(App.getContext().getString(R.string.analytics_label_glat_provider_delta));
            }
        }
        if (com.raltevo.android.vhbuildertools.Kf.a.C().P0()) {
            com.raltevo.android.vhbuildertools.ue.c pleaVerificationHelper = new com.raltevo.android.vhbuildertools.ue.c();
            pleaVerificationHelper.d(this);
        }

        com.raltevo.android.vhbuildertools.Qe.D.d("stap13");
        refreshCards();
        com.raltevo.android.vhbuildertools.Qe.D.d("stap14");

    }

    /**
     * Handling activity destroy.
     */
    @Override
    protected void onDestroy() {
        try {
            // The main activity is unregistered before super.onDestroy. Any Throwable from either
            // call is printed and swallowed.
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
        // Cleared on every pause. The field is volatile so that other threads see the change.
        isAppInForeground = false;
        com.raltevo.android.vhbuildertools.Kf.a.C().P2(t.PASSWORD);
        com.raltevo.android.vhbuildertools.if_.f.a_5.h();
        super.onPause();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // The Ce.g flag is cleared before acting, so this block runs once each time the flag is
        // set. Without a main fragment, or while finishing, the app restarts from the splash
        // screen.
        if (K3() && com.raltevo.android.vhbuildertools.Ce.g.d().e()) {
            com.raltevo.android.vhbuildertools.Ce.g.d().g(false);
            com.raltevo.android.vhbuildertools.Ce.e.o().u(false);
            if (getMainFragment() != null && !isFinishing()) {
                getMainFragment().jc();
            } else {
                startActivity(new Intent(this, SplashActivity1.class));
                finish();
            }
        }
    }

    @Override
    protected void onStop() {
        com.raltevo.android.vhbuildertools.se.d.f().j();
        super.onStop();
    }

    /**
     * Go to home page.
     */

    public void goToHomePage() {
        com.raltevo.android.vhbuildertools.Ve.b.jc(this);
        getActivityController().loadHomePage(null);
    }

    /**
     * The interface Interface 390 on callback.
     */
    public interface Interface390Callback {
        /**
         * On response.
         *
         * @param interface390Response the interface 390 response
         */
        void onResponse(Interface390Response interface390Response);
    }


}
