/*
 * Turns login-flow outcomes into screens and messages for the user. Server action codes and
 * navigation actions lead to recovery, registration, profile or login screens. Error responses and
 * network failures become popups or toasts. One eagerly built instance carries a single flag for
 * whether a register flow has started. The dialog and navigation methods take down the loading
 * indicator first, then act through shared singletons such as AppSession, DialogManager and the
 * registered activity.
 */
package com.raltevo.android.vhbuildertools.loginflow;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.raltevo.android.vhbuildertools.enums.AccountEvent;
import com.raltevo.android.vhbuildertools.enums.FlowStep;
import com.raltevo.android.vhbuildertools.enums.LoanStatus;
import com.raltevo.android.vhbuildertools.enums.NavigationAction;
import com.raltevo.android.vhbuildertools.enums.RegisterType;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.fragments.BaseFragment;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.biometric.SecureSessionManager;
import com.raltevo.android.vhbuildertools.popups.PopupDismissReason;
import com.raltevo.android.vhbuildertools.analytics2.DialogManager;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.registration.SiteRegistration;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.navigation.ProfileNavigator;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.profile.profile_main.ProfileMainFragment;
import com.elvevo.app.models.response.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorDialogHandler {

    /**
     * Created when the class loads, so getInstance never returns null and every caller shares the
     * same register-flow flag.
     */
    private static ErrorDialogHandler instance = new ErrorDialogHandler();

    /**
     * private constructor
     */
    private ErrorDialogHandler() {
        initExitListener();
    }

    public static ErrorDialogHandler getInstance() {
        return instance;
    }

    private DialogInterface.OnClickListener exitListener;

    /**
     * Only action code 17 sets this to true, and nothing here sets it back to false, so it stays
     * true for the life of the instance.
     */
    private boolean isRegisterFlowStarted = false;

    /**
     * Initializes dialog button listener to kill process when
     * the main activity is not the registered activity
     */
    private void initExitListener() {
        exitListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int arg1) {
                if (!(App.getRegisteredActivity() instanceof MainActivity)) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                } else {
                    dialog.dismiss();
                }
                DialogManager.getInstance().dialogShowing = false;
            }
        };
    }

    /**
     * get Exit/Cancel Text String
     *
     * @param isExit indicate is exit or not
     * @return indicate exit or cancel string
     */
    private int getExitOrCancelText(boolean isExit) {
        // Popups that exit the app get the exit label on their button, and all others get the
        // cancel label.
        return isExit ? R.string.exit_app : R.string.cancel;
    }

    /**
     * Handles an action code returned in the login flow
     */
    public void handleActionCode(BaseFragment2 fragment, int actionCode) {
        // Codes that appear in no case fall to the default and change nothing.
        switch (actionCode) {
            case 11:
                // Code 11 logs this button event and then runs the shared recovery path below, so
                // it produces two analytics events: this one, then the entrance event.
                EventTracker.getInstance().logEvent(AppUtils.getResourceString(R.string.analytics_category_app_indentification),
                        AppUtils.getResourceString(R.string.analytics_action_enter),
                        AppUtils.getResourceString(R.string.analytics_label_pas_button));
                // falls through
            case 12:
            case 16:
            case 18:
            case 21:
            case 22:
                // This shared path takes down the loader before recovery starts, and it keeps the
                // fragment in CurrentFragmentHolder after logging the entrance.
                LoadingIndicator.dismiss();
                SecureSessionManager.getInstance().setPayload("");
                fragment.getMainActivity().startRecovery();
                EventTracker.getInstance().logEvent(AppUtils.getResourceString(R.string.analytics_category_app_indentification),
                        AppUtils.getResourceString(R.string.analytics_action_enter),
                        AppUtils.getResourceString(R.string.analytics_label_app_entrance));
                CurrentFragmentHolder.getInstance().setFragment(fragment);
                break;

            case 17:
                // Code 17 doesn't start recovery. It sets the flag read by isRegisterFlowStarted,
                // stores the fragment, and asks the activity to refresh.
                isRegisterFlowStarted = true;
                SecureSessionManager.getInstance().setPayload("");
                CurrentFragmentHolder.getInstance().setFragment(fragment);
                fragment.getMainActivity().requestFragmentRefresh();
                break;

            case 30:
            case 32:
            case 33:
            case 34:
            case 35:
                // Codes 30 and 32 to 35 set the complete-register screen mode and register type
                // before the session check, so both branches see them.
                AppSession.getInstance().setScreenMode(AccountEvent.AccountCompleteRegister);
                AppSession.getInstance().setA1Flag(RegisterType.Register);
                // no session
                if (!AppUtils.isSessionActive()) {
                    // With no active session, only a ProfileMainFragment is acted on, by going to
                    // the profile and starting recovery. Any other fragment gets no navigation,
                    // and its loader stays up.
                    if (fragment instanceof ProfileMainFragment) {
                        ProfileNavigator.instance.navigateToProfile(fragment);
                        fragment.getMainActivity().startRecovery();
                    }
                    // Nothing follows the switch, so returning here has the same effect as the
                    // break.
                    return;
                } else {
                    LoadingIndicator.dismiss();
                    fragment.openFragment(DrillDownFragment.ScreenType.TOCHE_ID_ADD, new Bundle());
                }
                break;

            default:
                // do nothing
                break;
        }
    }

    public void resetMainScreen() {
        // close all fragments and the loading indicator of the current activity
        Activity currentActivity = App.getRegisteredActivity();
        // When the registered activity is not a MainActivity, nothing is popped and the loading
        // indicator is left as it is.
        if (currentActivity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) currentActivity;
            mainActivity.getMainFragment().popBackStackAll();

            LoadingIndicator.dismiss();
        }
    }

    /**
     * Log global error
     *
     * @param status
     * @param rc
     * @param mId
     */
    public void logGlobalError(int status, int rc, int mId) {
        // Logging happens only when status equals the FAIL value, RC is 9, MId is not 392 and an
        // app context exists. For example, FAIL with RC 9 and MId 100 logs the label "100", while
        // RC 8 logs nothing.
        if (status == ResponseStatus.FAIL.getValue() && rc == 9) {
            if (mId != 392 && App.getAppContext() != null) {
                EventTracker.getInstance().logEventAndLog(App.getAppContext().getString(R.string.analytics_global_error_system_log),
                        App.getAppContext().getString(R.string.analytics_global_error_system_log_Err_9), mId + "");
            }
        }
    }

    public boolean isRegisterFlowStarted() {
        return isRegisterFlowStarted;
    }

    public <T> void parseAndLogError(String errorResponse) {
        try {
            JSONObject jsonObj = new JSONObject(errorResponse);
            // Status and RC are read from the DO429.Gen object and MId from CR. Any missing key,
            // wrong type or malformed JSON throws a JSONException, which is swallowed, so nothing
            // is logged.
            int status = jsonObj.getJSONObject("DO429").getJSONObject("Gen").getInt("Status");
            int rc = jsonObj.getJSONObject("DO429").getJSONObject("Gen").getInt("RC");
            int mId = jsonObj.getJSONObject("CR").getInt("MId");

            logGlobalError(status, rc, mId);

        } catch (JSONException exception) {
            // do nothing
        }
    }

    public void showNoInternetDialog(boolean isExit) {
        LoadingIndicator.dismiss();
        // The no-internet popup always uses the EXIT_SPLASH reason, and isExit picks both the
        // button label and the exit behaviour.
        DialogManager.getInstance().forwardFailPopup(AppUtils.getResourceString(R.string.noInternetDialogMsg),
                null, getExitOrCancelText(isExit), PopupDismissReason.EXIT_SPLASH, isExit);
    }

    public void showErrorDialog(String errorMsg, boolean isExit) {
        LoadingIndicator.dismiss();
        // Only the exit case gets a popup, with the ERROR reason. Otherwise the same message
        // appears as a toast and the app stays open.
        if (isExit) {
            DialogManager.getInstance().forwardFailPopup(errorMsg,
                    null, getExitOrCancelText(isExit), PopupDismissReason.ERROR, isExit);
        } else {
            DialogManager.getInstance().showToast(errorMsg);
        }
    }

    /**
     * Handles a navigation action returned by the server
     *
     * @param fragment  calling fragment
     * @param navAction nav action
     */
    public void handleLoginNavigation(BaseFragment2 fragment, Integer navAction) {
        // The loader is dismissed even when navAction is null and the method returns at once.
        LoadingIndicator.dismiss();
        if (navAction == null) {
            return;
        }

        // Any non-null action marks the session inactive before it is matched, including actions
        // that match no branch.
        AppSession.getInstance().setSessionActive(false);
        if (navAction == NavigationAction.NavigateToLogin.getValue() || navAction == NavigationAction.NavigateToLoginWithoutOTP.getValue()) {
            if (SessionManager.getInstance() != null) {
                SessionManager.getInstance().cancelTimer();
            }

            // The second-step flag is true when there is no card key but account info exists.
            // SessionTimer.handleTimeout in SessionManager computes the same flag on timeout.
            boolean isSecondStepFlow = !AppSession.getInstance().hasCardKey() && AppSession.getInstance().hasAccountInfo();
            AppSession.getInstance().setGenericFlag(isSecondStepFlow);
            // The current page is set to -1 before the branches below, so it holds in both the
            // registered and the card-key paths.
            AppSession.getInstance().setCurrentPage(-1);
            // A registered user has the account info cleared and the top fragment closed, and the
            // card-key check below is skipped.
            if (AppSession.getInstance().isRegistered()) {
                AppSession.getInstance().applyAccountInfo(null);
                if (App.getRegisteredActivity() instanceof MainActivity) {
                    ((MainActivity) App.getRegisteredActivity()).getMainFragment().closeFragment();
                }
                return;
            }
            if (AppSession.getInstance().hasCardKey() || (AppSession.getInstance().hasCardKey() && AppSession.getInstance().getLoanStatus() != null && AppSession.getInstance().getLoanStatus().equals(LoanStatus.Weak))) {
                // A BaseFragment shows the login itself: OTP is required unless the action is
                // NavigateToLoginWithoutOTP.
                if (fragment instanceof BaseFragment) {
                    ((BaseFragment) fragment).setOtpRequired(navAction != NavigationAction.NavigateToLoginWithoutOTP.getValue());
                } else {
                    if (App.getRegisteredActivity() instanceof MainActivity) {
                        ((MainActivity) App.getRegisteredActivity()).getMainFragment().closeFragment();
                    }
                    // Any other fragment closes the top fragment first. It then opens the home
                    // fragment's login 800 ms later on the calling thread's looper.
                    Handler handler = new Handler(Looper.myLooper());
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            AppSession.getInstance().getHomeFragment().openLogin(false);
                        }
                    }, 800);
                }

            } else {
                // no session
                NavigationManager.getExistingInstance().handleSessionRedirect(fragment);
            }

        } else if (navAction == NavigationAction.NavigateToSiteRegister.getValue()) {
            // Site registration is started with the calling fragment and a null second argument.
            SiteRegistration.getInstance().startRegistration(fragment, null);

        } else if (navAction == NavigationAction.NavigateToSiteRecover.getValue()) {
            /* recover */
            AppSession.getInstance().setFlowStep(FlowStep.HomePageOpenApp);
            // The flow step is set to HomePageOpenApp before recovery starts, so recovery sees
            // that step.
            fragment.getMainActivity().startRecovery();

        } else if (navAction == NavigationAction.CallOpenSession.getValue()) {

        } else if (navAction == NavigationAction.NavigateToBenefitsCategory.getValue()) {
        }
    }

    /**
     * The session check answered that the session is too weak (status 10): the screen that asked
     * logs the user in without the SMS step and continues afterwards (c.continueAfterLogin). The server's details,
     * when given, are shown as a toast first.
     */
    public void handleWeakSession(com.raltevo.android.vhbuildertools.Qf.c fragment, String errorDetails) {
        LoadingIndicator.dismiss();
        // A null or empty detail string skips the toast, but the login screen is still opened.
        if (errorDetails != null && !errorDetails.isEmpty()) {
            DialogManager.getInstance().showToast(errorDetails);
        }
        fragment.openLogin(false);
    }

    public void showResponseError(BaseResponse.CR result, final boolean isExitApp) {
        LoadingIndicator.dismiss();
        if (isExitApp) {
            // The popup and the toast both take their text from the response's error message. The
            // exit case uses the ERROR reason, like showErrorDialog.
            DialogManager.getInstance().forwardFailPopup(result.getErrorMessage(), null, getExitOrCancelText(isExitApp), PopupDismissReason.ERROR, isExitApp);
        } else {
            DialogManager.getInstance().showToast(result.getErrorMessage());
        }
    }

    /** Shows the loading overlay over the registered activity, or takes it down. */
    public void setLoading(boolean loading) {
        if (loading) {
            LoadingIndicator.show(App.getRegisteredActivity());
        } else {
            LoadingIndicator.dismiss();
        }
    }

    public void showServiceError(VolleyError serviceError, final boolean isExitApp) {
        LoadingIndicator.dismiss();
        if ((serviceError instanceof TimeoutError) || (serviceError instanceof NoConnectionError)
                || (serviceError instanceof com.android.volley.AuthFailureError) || (serviceError instanceof ServerError)
                || (serviceError instanceof NetworkError) || (serviceError instanceof ParseError)) {
            // every service error type shows the same dialog
        }
        // Whatever the error's type, the user sees the generic serviceError text rather than the
        // error's own details, with the EXIT_SPLASH reason and a label that isExitApp picks.
        DialogManager.getInstance().forwardFailPopup(AppUtils.getResourceString(R.string.serviceError), null, getExitOrCancelText(isExitApp), PopupDismissReason.EXIT_SPLASH, isExitApp);
    }

}
