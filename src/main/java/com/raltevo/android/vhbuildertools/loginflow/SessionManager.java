package com.raltevo.android.vhbuildertools.loginflow;

import android.os.CountDownTimer;

import com.raltevo.android.vhbuildertools.enums.AuthMethod;
import com.raltevo.android.vhbuildertools.config.AppConfig;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.elvevo.App;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.utils.DataSecure;

import java.util.HashMap;

/**
 * 1. managing session timer
 * 2. calculating time elapsed between countDowns
 * 3. check session expired
 *
 */
public class SessionManager {

    private static SessionManager instance = new SessionManager();
    // recorded session expired time
    private static long sessionExpiredTimeMillis = 600000;

    private SessionTimer timer = null;
    private boolean forceLogout = false;

    /**
     * Created lazily on the first mark and keyed by screen name, so marking a screen twice keeps a
     * single entry.
     */
    private HashMap<String, Boolean> drilldownScreensMap = null;


    /**
     * private constructor
     */
    private SessionManager() {
    }

    static long getTimeoutMillis() {
        return sessionExpiredTimeMillis;
    }

    public static SessionManager getInstance() {
        return instance;
    }

    /**
     * mark screen as visited
     *
     * @param screenType screen to be marked
     */
    public void markScreenVisited(DrillDownFragment.ScreenType screenType) {
        if (drilldownScreensMap == null) {
            drilldownScreensMap = new HashMap<String, Boolean>();
        }
        drilldownScreensMap.put(screenType.name(), true);
    }

    /**
     * cancel timer
     */

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Check if session timeout has expired
     *
     * @return true if session has expired
     */
    public boolean isSessionExpired() {
        // Expiry is measured from the start time stored in DataSecure, not from the timer, so it
        // can be checked when no timer exists.
        long startTime = DataSecure.getInstance().getLongPref("SESSION_TIME");
        return TimeoutChecker.isExpired(startTime);
    }

    /**
     * user has just done an app action
     */
    public void recordActivity() {
        long now = System.currentTimeMillis();

        DataSecure.getInstance().putLongPref("SESSION_TIME", now);

        // A restart resets the countdown to its full duration.
        if (timer != null) {
            timer.restart();
        }
    }

    /**
     * @return true when a logout is due on the next app resume
     */
    public boolean isForceLogout() {
        return forceLogout;
    }

    /**
     * set force logout for next app resume, immediate logout. same as session time finishes
     *
     * @param forceLogout force to logout
     */
    public void setForceLogout(boolean forceLogout) {
        this.forceLogout = forceLogout;
        // With a running timer, forcing logout expires the session at once. Without a timer, only
        // the flag is stored.
        if (forceLogout && timer != null) {
            timer.expireSession();
        }
    }

    /**
     * start session timer
     */
    public void startSessionTimer() {
        // The start time is recorded even when session settings are missing and the method returns
        // without a timer.
        DataSecure.getInstance().putLongPref("SESSION_TIME", System.currentTimeMillis());

        if (AppSession.getInstance().getSplashResponse() == null) {
            return;
        } else {
            if (AppSession.getInstance().getSplashResponse().getData() == null) {
                return;
            } else {
                if (AppSession.getInstance().getSplashResponse().getData().getSessionSettings() == null) {
                    return;
                }
            }
        }
        // Minutes become milliseconds using long arithmetic, so 15 minutes gives 900000.
        sessionExpiredTimeMillis = AppSession.getInstance().getSplashResponse().getData().getSessionSettings().getSessionTimeoutMinutes() * 60000L;
        if (timer == null) {
            // The interval equals the whole duration, so onTick fires about once per run. An
            // existing timer keeps the duration it was created with.
            timer = new SessionTimer(sessionExpiredTimeMillis, sessionExpiredTimeMillis);
            timer.start();
        } else {
            timer.restart();
        }
    }

    /**
     * Session timer inner class
     */
    public class SessionTimer extends CountDownTimer {
        public SessionTimer(long millisUntillFinished, long countDownInterval) {
            super(millisUntillFinished, countDownInterval);
        }

        public void restart() {
            this.cancel();
            this.start();
        }

        /**
         * force expire session
         */
        void expireSession() {
            handleTimeout();
        }

        @Override
        public void onFinish() {
            handleTimeout();
        }

        /**
         * Handle session timeout routines
         */
        private void handleTimeout() {
            App.logDebug("Session time out: on finish");
            // Cancelling first leaves timer null, so the setForceLogout call below finds no timer
            // and does not re-enter handleTimeout.
            cancelTimer();
            // reset auth method upon session expiration
            AppSession.getInstance().setAuthMethod(AuthMethod.PASSWORD);
            AppSession.getInstance().setSessionActive(false);

            if (AppSession.getInstance().isRegistered()) {
                AppSession.getInstance().applyAccountInfo(null);
            }

            boolean isSecondStepFlow = !AppSession.getInstance().hasCardKey() && AppSession.getInstance().hasAccountInfo();

            AppSession.getInstance().setGenericFlag(isSecondStepFlow);
            AppSession.getInstance().setLoggedOut(true);

            // validate current screen and end current flow
            if (App.getRegisteredActivity() instanceof MainActivity &&
                    ((MainActivity) App.getRegisteredActivity()).isInForeground()) {
                // If the main activity is in the foreground, the timeout is handled now. Otherwise
                // the logout is recorded for the next resume.
                NavigationManager.getExistingInstance().onSessionTimeout(false);
                ((MainActivity) App.getRegisteredActivity()).getMainFragment().closeFragment();

            } else {
                setForceLogout(true);
            }
            if (AppConfig.isTrackingEnabled) {
                AppSession.getInstance().setLastTitle("");
                DataSecure.getInstance().setGuid("");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            App.logDebug("Left Until Finished Session : " + millisUntilFinished / 1000 + " Seconds");

        }
    }

    /**
     * Checks whether the session timeout has passed
     */
    public static class TimeoutChecker {

        /**
         * @param startTime timeout start time
         * @return return duration exceeded indicator
         */
        public static boolean isExpired(long startTime) {
            long now = System.currentTimeMillis();

            long elapsedTime = now - startTime;
            // The comparison is strictly greater, so elapsed time equal to the timeout is not yet
            // expired. For example, with a timeout of 600000, start 1000 and now 601000, elapsed
            // is exactly 600000, which is not expired.
            return elapsedTime > SessionManager.getTimeoutMillis();
        }

    }
}
