/*
 * Startup screen that prepares the session and then hands over to MainActivity. onCreate registers
 * the activity with App, starts the session, asks SplashPresenter to load the config, plays the
 * Lottie animation, stores the messaging token and runs the update checks; if neither check stops
 * the start, checkClientVersion asks the presenter to check the version. The presenter answers
 * through the SplashView callbacks, which copy the response or its error message into AppSession,
 * may start Glassbox recording, dismiss the loading indicator and open MainActivity.
 * readyToProceed, set by startSession, guards the version check, and a static dialog handles a
 * rejected permission.
 */
package com.elvevo.app.activities.splash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.clarisite.mobile.Glassbox;
import com.clarisite.mobile.StartupSettings;
import com.clarisite.mobile.exceptions.GlassboxRecordingException;
import com.raltevo.android.vhbuildertools.config.AppConfig;
import com.raltevo.android.vhbuildertools.base.BaseActivity;
import com.raltevo.android.vhbuildertools.device.RootChecker;
import com.raltevo.android.vhbuildertools.unavailabledigital.UnavailableDigitalFragment;
import com.raltevo.android.vhbuildertools.environment.Environment2;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.location.LocationHelper;
import com.raltevo.android.vhbuildertools.loginflow.AppInitializer;
import com.raltevo.android.vhbuildertools.loginflow.DeviceInfo;
import com.raltevo.android.vhbuildertools.config.NetworkConfig;
import com.raltevo.android.vhbuildertools.analytics3.GlassboxEventReporter;
import com.raltevo.android.vhbuildertools.root.RootToolsWrapper;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.analytics2.DialogManager;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.analytics2.LogsManager;
import com.raltevo.android.vhbuildertools.update.UpdateChecker;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.util.StartupHelper;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface467Response;
import com.elvevo.app.models.response.Interface521Response;
import com.elvevo.app.models.response.Interface605Response;
import com.elvevo.app.models.response.Interface637Response;
import com.elvevo.app.models.response.MoveToServerHeader;
import com.elvevo.app.utils.DataSecure;
import com.elvevo.app.views.custom_fonts.CustomTextView;

import java.util.Locale;

public class SplashActivity1 extends BaseActivity
    implements SplashPresenter.SplashView {

    /**
     * Set by startSession. checkClientVersion does nothing until it is true.
     */
    private boolean readyToProceed = false;

    /**
     * Static, so it is shared by every instance of this activity. onDestroy dismisses and clears
     * it.
     */
    public static AlertDialog rejectionDialog;

    LottieAnimationView splashAnimation;

    private FirebaseAnalytics analytics;
    private String logTag = this.getClass().getSimpleName();

    public interface RetryListener {
        void onRetry();
    }

    /**
     * Used by the retry button of the permission dialog. It reruns startSession only, without a
     * new version check.
     */
    public RetryListener retryListener = new RetryListener() {

        @Override
        public void onRetry() {
            restartStartup(SplashActivity1.this);
        }
    };

    /**
     * Can run several times: from onCreate, after a permission is granted, and on retry. It marks
     * the start as ready, enables network logging and initializes device info before the analytics
     * step.
     */
    private void startSession() {
        readyToProceed = true;
        NetworkConfig.IS_LOGGING_ENABLED = true;
        DeviceInfo.getInstance().initialize();

        // Needs App's registered activity, which onCreate sets before its first call here.
        initAnalyticsSdk(App.getRegisteredActivity());
    }

    static void restartStartup(SplashActivity1 activity) {
        activity.startSession();
    }

    @Override
    public ScreenFactory.Screen getScreen() {
        return ScreenFactory.Screen.SPLASH;
    }

    @Override
    public void onPermissionGranted(boolean isPermissionRequested, int requestCode, String permission,
        int permissionState) {
        super.onPermissionGranted(isPermissionRequested, requestCode, permission, permissionState);
        // Only a grant that followed a permission request restarts the session and repeats the
        // version check with the installed version name.
        if (isPermissionRequested) {
            startSession();
            checkClientVersion(AppUtils.getAppVersionName());
        }
    }

    @Override
    public void onResponseError(BaseResponse.CR result) {

    }

    @Override
    public void onInterface637Response(Interface637Response response) {
        // The session config is stored and the main screen opened only when the data holds
        // settings. A null response, null data or missing settings just closes the splash.
        if (response != null && response.getData() != null) {
            // Recording starts only when the response enables it. A recording failure is logged
            // and the flow goes on.
            if (response.getData().isGlassboxEnabled()) {
                try {
                    Glassbox.start(this);
                    GlassboxEventReporter.getInstance().reportDeviceId(DataSecure.getInstance().getOrCreateDeviceId());
                } catch (GlassboxRecordingException e) {
                    Log.e(logTag, e.getMessage());
                }
            }
            if (response.getData().isSetupRequired()) {
                AppSession.getInstance().setFlagEnabled(true);
            }
            if (response.getData().getSettings() != null && response.getData() != null) {
                AppSession.getInstance().setInterface637Response(response);
                LoadingIndicator.dismiss();
                openMainActivity();

            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onInterface605Response(Interface605Response response) {
        // Any non-null response starts recording and sets the session flag, whatever its status.
        if (response != null) {
            // For Glassbox Reporting
            try {
                Glassbox.start(this);
                GlassboxEventReporter.getInstance().reportDeviceId(DataSecure.getInstance().getOrCreateDeviceId());
            } catch (GlassboxRecordingException e) {
                Log.e(logTag, e.getMessage());
            }
            AppSession.getInstance().setFlagEnabled(true);
        }
        // Status code -1 restarts the app. restartApp ends the process, so in that case the checks
        // below are never reached.
        if (response != null && response.getData() != null && response.getData().getStatus().getCode() == -1) {
            restartApp();
        }
        // A SUCCESS result or status code -2 stores the whole response, while a FAIL result stores
        // only its message. Both open the main screen; any other status only closes the splash
        // through the finish below.
        if (response != null && response.getData() != null && (
            response.getData().getStatus().getResult()
                == (ResponseStatus.SUCCESS.getValue()) || response.getData().getStatus().getCode() == -2)) {
            AppSession.getInstance().setInterface605Response(response);
            LoadingIndicator.dismiss();
            openMainActivity();
        } else if (response != null && response.getData() != null && response.getData().getStatus().getResult()
            == ResponseStatus.FAIL.getValue()) {
            AppSession.getInstance().setInterface605Error(response.getData().getStatus().getMessage());
            LoadingIndicator.dismiss();
            openMainActivity();
        }
        // Runs on every path, including after openMainActivity, which has already called finish.
        finish();
    }

    @Override
    protected void onResumeStateChanged(boolean isExistingSession) {
        super.onResumeStateChanged(isExistingSession);
        // Registers this activity with DialogManager again, since onPause clears that listener.
        DialogManager.getInstance().setListener(this);

    }

    @Override
    public void onInterface467Response(Interface467Response response) {
        if (response != null && response.getResponseData() != null) {

            if (response.getResponseData().isGlassboxEnabled()) {
                try {
                    Glassbox.start(this);
                    GlassboxEventReporter.getInstance().reportDeviceId(DataSecure.getInstance().getOrCreateDeviceId());
                } catch (GlassboxRecordingException e) {
                    Log.e(logTag, e.getMessage());
                }
            }
            if (response.getResponseData().isFlagSet()) {
                AppSession.getInstance().setFlagEnabled(true);
            }

        }

        // Success is read from the nested code object. SUCCESS stores the response and FAIL stores
        // its message, and both open the main screen; a missing code or any other value only
        // closes the splash.
        if (response != null && response.getResponseData() != null && response.getResponseData().getCode() != null
            && response.getResponseData().getCode().getCode() == ResponseStatus.SUCCESS.getValue()) {
            AppSession.getInstance().setInterface467Response(response);
            LoadingIndicator.dismiss();
            openMainActivity();
        } else if (response != null && response.getResponseData() != null && response.getResponseData().getCode() != null
            && response.getResponseData().getCode().getCode() == ResponseStatus.FAIL.getValue()) {
            AppSession.getInstance().setInterface467Error(response.getResponseData().getCode().getMessage());
            LoadingIndicator.dismiss();
            openMainActivity();
        }
        finish();

    }

    @Override
    public void onConfigComplete() {
        AppUtils.appendToLogStacktrace("stap3");
        // Every field here comes from the splash response held in AppSession, which is read again
        // and null-checked at each level before use.
        if(AppSession.getInstance().getSplashResponse() != null
            && AppSession.getInstance().getSplashResponse().getResponseData() != null
            && AppSession.getInstance().getSplashResponse().getResponseData().getGlassboxConfig() != null
            && AppSession.getInstance().getSplashResponse().getResponseData().getGlassboxConfig().isEnabled()){
            try {
                // Unlike the other callbacks, this one starts recording with explicit settings:
                // the application context, the report endpoint, the app id from resources, and
                // hybrid mode.
                StartupSettings startupSettings = StartupSettings.StartupSettingsBuilder.aSettingsBuilder().
                    withApplicationCtx(this)
                    .withReportUrl("https://reports.example/GB_Mobile")
                    .withAppId(getString(R.string.glass_box_id)).hybridMode().build();
                // Initialize the Glassbox SDK
                Glassbox.start(startupSettings);
                GlassboxEventReporter.getInstance().reportDeviceId(DataSecure.getInstance().getOrCreateDeviceId());
            } catch (GlassboxRecordingException e) {
                AppUtils.appendToLogStacktrace("GlassboxRecordingException");
                Log.e(logTag, e.getMessage());
            }
        }
        // The popup and network-speed checks below only write debug log lines; neither changes the
        // flow.
        if(AppSession.getInstance().getSplashResponse() != null
            && AppSession.getInstance().getSplashResponse().getResponseData() != null
            && AppSession.getInstance().getSplashResponse().getResponseData().getNVerPopup() != null){
            Log.d("nClientVersion","NVerPopUp : "+"exist");
        }else{
            Log.d("nClientVersion","NVerPopUp : "+"not exist");
        }
        if(AppSession.getInstance().getSplashResponse() != null
            && AppSession.getInstance().getSplashResponse().getResponseData() != null
            && AppSession.getInstance().getSplashResponse().getResponseData().getNetworkSpeed() != null){
            Log.d("NSpeed","Min : "+AppSession.getInstance().getSplashResponse().getResponseData().getNetworkSpeed().getMin());
            Log.d("NSpeed","Max : "+AppSession.getInstance().getSplashResponse().getResponseData().getNetworkSpeed().getMax());
        }else{
            Log.d("NSpeed","NSpeed : "+"not exist");
        }
        // The guid is saved only when present and non-empty; otherwise the previously stored one
        // stays.
        if(AppSession.getInstance().getSplashResponse() != null
            && AppSession.getInstance().getSplashResponse().getResponseData() != null
            && AppSession.getInstance().getSplashResponse().getResponseData().getGuid() != null
            && !"".equals(AppSession.getInstance().getSplashResponse().getResponseData().getGuid())) {
            DataSecure.getInstance().setGuid(AppSession.getInstance().getSplashResponse().getResponseData().getGuid());
        }
        if(AppSession.getInstance().getSplashResponse() != null
            && AppSession.getInstance().getSplashResponse().getResponseData() != null
            && AppSession.getInstance().getSplashResponse().getResponseData().getSessionExtras() != null) {
            AppSession.getInstance().setSessionExtras(AppSession.getInstance().getSplashResponse().getResponseData().getSessionExtras());
        }
        // A new user sets the same session flag that the other responses set.
        if(AppSession.getInstance().getSplashResponse() != null
            && AppSession.getInstance().getSplashResponse().getResponseData() != null
            && AppSession.getInstance().getSplashResponse().getResponseData().isNewUser()) {
            AppSession.getInstance().setFlagEnabled(true);
        }
        AppUtils.appendToLogStacktrace("stap4");
        // Reached whether or not a splash response exists. The session is marked active and the
        // main screen opened even when every block above was skipped.
        AppSession.getInstance().setSessionActive(true);
        LoadingIndicator.dismiss();
        openMainActivity();
        finish();
    }

    @Override
    public void onInterface521Response(Interface521Response response) {
        // There are three outcomes. A SUCCESS header stores the response and opens the main
        // screen, reading the flags only when the status block is also SUCCESS. A FAIL header
        // stores the header message and opens the main screen as well; anything else, including a
        // null response, only finishes.
        if (response != null) {
            if (response.getDoBlock() != null && response.getDoBlock().getHeader() != null
                && response.getDoBlock().getHeader().getResult() == ResponseStatus.SUCCESS.getValue()) {
                if (response.getDoBlock().getStatusBlock() != null
                    && response.getDoBlock().getStatusBlock().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                    if (response.getDoBlock().getFlags() != null && response.getDoBlock().getFlags().isGlassboxEnabled()) {
                        try {
                            Glassbox.start(this);
                            GlassboxEventReporter.getInstance().reportDeviceId(DataSecure.getInstance().getOrCreateDeviceId());
                        } catch (GlassboxRecordingException e) {
                            Log.e(logTag, e.getMessage());
                        }
                    }
                    if (response.getDoBlock().getFlags() != null && response.getDoBlock().getFlags().isFlagSet()) {
                        AppSession.getInstance().setFlagEnabled(true);
                    }

                }
                // Stored even when the status block is missing or not SUCCESS; only the flag
                // handling above depends on it.
                AppSession.getInstance().setInterface521Response(response);
                LoadingIndicator.dismiss();
                openMainActivity();
            } else if (response.getDoBlock() != null && response.getDoBlock().getHeader() != null
                && response.getDoBlock().getHeader().getResult() == ResponseStatus.FAIL.getValue()) {
                AppSession.getInstance().setInterface521Error(response.getDoBlock().getHeader().getMessage());
                LoadingIndicator.dismiss();
                openMainActivity();
            }
        }
        finish();
    }

    public SplashPresenter getPresenter() {
        return (SplashPresenter) getBasePresenter();
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first because location updates, startSession's analytics step and the
        // permission dialog all use App's registered activity or context.
        App.setRegisteredActivityAndContext(this, this);
        AppInitializer.initializeEnvironment();

        LocationHelper.getInstance().startLocationUpdates(App.getRegisteredActivity());

        StartupHelper.getInstance().configure();
        startSession();
        final String appVersion = AppUtils.getAppVersionName();
        // Stores the device language code, such as en, as the wallet name.
        AppSession.getInstance().setWalletName(Locale.getDefault().getLanguage());
        // The config request goes out before the layout is set and before the task-root check
        // below.
        getPresenter().loadConfig(appVersion, AppUtils.getCrashReport());

        // Clears the checkpoint log; the stap markers appended along the flow record how far the
        // start got.
        AppUtils.clearLogStacktrace();
        setupStatusBar();
        analytics = FirebaseAnalytics.getInstance(this);
        AppUtils.appendToLogStacktrace("stap1");
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        setContentView(R.layout.activity_splash1);
        App.logMemoryUsage("SplashActivity1");
        // A launcher start while other activities already sit in this task closes this copy, so
        // the running task is shown instead of a second start.
        if (!isTaskRoot() && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
            && getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
            finish();
            return;
        }
        // Both root checks are only logged. A failure in either is caught and marked in the
        // checkpoint log without stopping the start.
        try {
            boolean fabricRoot = RootChecker.isDeviceRooted();
            boolean rootToolsRoot = RootToolsWrapper.isRooted();
            Log.d(logTag, "onCreate: is roted? Fabric= " + fabricRoot + ", RootTools= " + rootToolsRoot);
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.appendToLogStacktrace("RootShell Exception");
        }

        //Report Splash enter event
        EventTracker.getInstance().init(this);
        EventTracker.getInstance().trackScreen(getString(R.string.analytics_action_enter));
        EventTracker.getInstance().trackValue(8, App.getDeviceInfo());
        EventTracker.getInstance().trackValue(20, AppSession.getInstance().getCustomerId());

        // A non-empty stored JSON string replaces AppConfig.serverHeader; an empty preference
        // leaves the current value.
        String isServerHeader = DataSecure.getInstance().getStringPref("IS_SERVER_HEADER");
        if (!isServerHeader.isEmpty()) {
            AppConfig.serverHeader = new Gson().fromJson(isServerHeader, MoveToServerHeader.class);
        }
        // A debug run's stored setting (never in production): the start opens the developer screen.
        AppConfig.IS_CUSTOM_FLOW = !AppConfig.environment.equals(Environment2.PRODUCTION)
                && DataSecure.getInstance().getBooleanPref(AppConfig.CUSTOM_FLOW_KEY);

        // These lookups must come after setContentView above, or both views would be null.
        TextView appVersionNumber = (TextView) findViewById(R.id.appVersionNumber);
        splashAnimation = (LottieAnimationView) findViewById(R.id.animation_view);
        splashAnimation.playAnimation();

        // The token arrives asynchronously, and saveRegistrationId stores it only if the task
        // succeeded.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> saveRegistrationId(task));
        // Outside production the label shows the version name joined to the flavor name with three
        // underscores. In production the label is removed from the layout.
        if (!AppConfig.environment.equals(Environment2.PRODUCTION)) {
            appVersionNumber.setText(appVersion + "___" + getString(R.string.config_flavor_name));
        } else {
            appVersionNumber.setVisibility(View.GONE);
        }

        // Crash reports are tagged with the stored device id, which is created on first use.
        FirebaseCrashlytics.getInstance().setUserId(DataSecure.getInstance().getOrCreateDeviceId());
        DialogManager.getInstance().setListener(this);

        // If either update check returns true, the start stops here: the stored splash response is
        // cleared and the version check is skipped.
        if (UpdateChecker.getInstance().checkForceUpdate(this, this, getPresenter())) {
            if (AppSession.getInstance() != null) {
                AppSession.getInstance().setSplashResponse(null);
            }
            return;
        }
        if (UpdateChecker.getInstance().checkOptionalUpdate(this, this, getPresenter())) {
            if (AppSession.getInstance() != null) {
                AppSession.getInstance().setSplashResponse(null);
            }
            return;
        }
        AppUtils.appendToLogStacktrace("stap2");
        checkClientVersion(appVersion);

    }

    /**
     * Skipped until startSession has run.
     */
    private void checkClientVersion(String appVersion) {

        if (readyToProceed) {
            // isRelease is true only in production with a debuggable build. Production and
            // debuggable gives true, production and non-debuggable gives false, and any other
            // environment gives false.
            final boolean isDebuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            final boolean isRelease =
                AppConfig.environment.equals(Environment2.PRODUCTION) ? isDebuggable : false;
            boolean isNupdate = AppUtils.isUpdateRequired();
            Log.d("nClientVersion", "nClientVersion : " + isNupdate);
            getPresenter().checkVersion(isRelease, appVersion,isNupdate);
        }
    }

    /**
     * On failure nothing is written, so any previously stored id stays.
     */
    private static void saveRegistrationId(Task<String> task) {
        if(task.isSuccessful()) {
            final String registrationId = task.getResult();
            DataSecure.getInstance().putStringPref("RegistrationId",registrationId);
        }
    }

    private void restartApp() {
        // Relaunches the app's launcher activity in a new, cleared task. System.exit then ends the
        // current process, so this method never returns to its caller.
        Intent mStartActivity = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mStartActivity);
        System.exit(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is static, so it is dismissed and cleared here to keep it from holding a
        // destroyed activity's window.
        if (rejectionDialog != null) {
            rejectionDialog.dismiss();
            rejectionDialog = null;
        }
    }

    @Override
    protected void onPause() {
        // Clears the listener before the superclass pause; onResumeStateChanged sets it again.
        DialogManager.getInstance().clearListener();
        super.onPause();
    }

    private void setupStatusBar() {
        final Window window = getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set and FLAG_TRANSLUCENT_STATUS cleared for
        // the status bar color below to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
    }

    private void openMainActivity() {
        // An explicit intent with no action, so the logged action is null.
        Intent mainActivityIntent = new Intent(this, MainActivity.class);
        startActivity(mainActivityIntent);
        App.logDebug("SplashActivity Intent Action: " + mainActivityIntent.getAction());
        // Finishing keeps the splash out of the back stack once MainActivity starts.
        finish();
    }

    @Override
    public void showUnavailableScreen() {
        UnavailableDigitalFragment unavailableFragment = new UnavailableDigitalFragment();
        unavailableFragment.show(getSupportFragmentManager(), null);
    }

    @Override
    public void onPermissionDenied(boolean isRejected, int requestCode, String permission,
        int permissionState) {
        super.onPermissionDenied(isRejected, requestCode, permission, permissionState);
        // Only a rejection builds the dialog. The work is posted to the UI thread because the
        // dialog and its views must be created there.
        if (isRejected) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(App.getAppContext());
                    final View v = getLayoutInflater().inflate(R.layout.permission_rejected_popup, null);

                    final CustomTextView retryButton = (CustomTextView) v
                        .findViewById(R.id.permission_rejected_try_again_btn);
                    retryButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retry reruns startSession through retryListener, then dismisses the
                            // static dialog.
                            retryListener.onRetry();
                            rejectionDialog.dismiss();
                        }

                    });

                    final CustomTextView exitButton = (CustomTextView) v
                        .findViewById(R.id.permission_rejected_exit_btn);
                    exitButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Exit kills the app's own process outright instead of finishing the
                            // activity.
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }

                    });

                    builder.setView(v);
                    builder.setCancelable(false);
                    rejectionDialog = builder.create();
                    // The window is sized from the DialogWidth and update_version_popup_height
                    // dimensions, after create and before show.
                    int screenWidth = App.getAppContext().getResources()
                        .getDimensionPixelSize(R.dimen.DialogWidth);
                    int screenHeight = App.getAppContext().getResources()
                        .getDimensionPixelSize(R.dimen.update_version_popup_height);
                    rejectionDialog.getWindow().setLayout(screenWidth, screenHeight);
                    // Neither back nor a touch outside closes the dialog, so the user must choose
                    // retry or exit.
                    rejectionDialog.setCancelable(false);
                    rejectionDialog.setCanceledOnTouchOutside(false);
                    rejectionDialog.show();
                }
            });
        }
    }

    @Override
    public void onEmptyCallback() {

    }

    @Override
    public SplashPresenter.SplashView asView() {
        // Lets the presenter reach this activity through the SplashView interface.
        return this;
    }

    /**
     * The only analytics setup here is removing expired logs through the given context.
     */
    public void initAnalyticsSdk(Context context) {
        LogsManager.cleanupExpiredLogs(context);
    }
}
