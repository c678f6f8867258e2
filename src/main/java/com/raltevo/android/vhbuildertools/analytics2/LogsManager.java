/*
 * Controls the debug log feature through flags kept in shared preferences. performLogAction
 * updates the log status; for option 3 it also builds an email intent and hands it to sendEmail,
 * which opens a chooser from the registered activity. cleanupExpiredLogs turns logging off after a
 * day and deletes the log file after two days, both measured from the stored start time. logDebug
 * writes to logcat outside production and always passes the message to EmailLogHelper.
 */
package com.raltevo.android.vhbuildertools.analytics2;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.raltevo.android.vhbuildertools.config.AppConfig;
import com.raltevo.android.vhbuildertools.config.NetworkConfig;
import com.raltevo.android.vhbuildertools.logging2.EmailLogHelper;
import com.raltevo.android.vhbuildertools.environment.Environment2;
import com.raltevo.android.vhbuildertools.storage.SharedPreferencesManager;
import com.renletix.leumicard.R;
import com.elvevo.App;

import java.util.Calendar;

public class LogsManager {

    /**
     * Set by performLogAction option 3, and read back through getEmailIntent when the handler's
     * message runs.
     */
    private static Intent emailIntent;
    private static Handler handler;
    private final static String FAIL = "error to send Email";

    static Intent getEmailIntent() {
        return emailIntent;
    }
    /**
     * Both checks use the minutes elapsed since LogStartTime, a millisecond timestamp stored as
     * text. With LogStatus on, the mock network flag stays on for under 1440 minutes; at 1440 or
     * more, LogStatus and the flag are both turned off. With LogDeleteStatus on, more than 2880
     * minutes clears the start time, the flag and the log file. E.g. 3000 minutes triggers both
     * branches. An empty start time leaves everything unchanged.
     */
    public static void cleanupExpiredLogs(Context PayRecipesOptionsActivitiest) {
        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        boolean isInterceptEnabled = SharedPreferencesManager.getBoolean2(PayRecipesOptionsActivitiest, "LogDeleteStatus");
        boolean isLogEnabled = SharedPreferencesManager.getBoolean2(PayRecipesOptionsActivitiest, "LogStatus");

        if (isLogEnabled || isInterceptEnabled) {
            String storedTimestamp = SharedPreferencesManager.getString2(PayRecipesOptionsActivitiest, "LogStartTime");
            if (!"".equals(storedTimestamp)) {
                long elapsedTime = (currentTimeMillis - Long.parseLong(storedTimestamp)) / (1000 * 60); // Convert to minutes

                if (isLogEnabled) {
                    if (elapsedTime < 1440) {
                        NetworkConfig.IS_MOCK_ENABLED = true;
                    } else {
                        isLogEnabled = false;
                        SharedPreferencesManager.putBoolean(PayRecipesOptionsActivitiest, "LogStatus", isLogEnabled);
                        NetworkConfig.IS_MOCK_ENABLED = false;
                    }
                }

                if (isInterceptEnabled && elapsedTime > (60 * 24 * 2)) {
                    storedTimestamp = "";
                    isInterceptEnabled = false;
                    SharedPreferencesManager.putString(PayRecipesOptionsActivitiest, "LogStartTime", storedTimestamp);
                    SharedPreferencesManager.putBoolean(PayRecipesOptionsActivitiest, "LogDeleteStatus", isInterceptEnabled);
                    EmailLogHelper.clearLogFile();
                }
            }
        }
    }


    public static void sendEmail() {
        if (null != App.getRegisteredActivity() && emailIntent != null) {
            // Create a handler to start the email intent
            handler = new Handler(Looper.myLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // Start the email intent
                    App.getRegisteredActivity().startActivity(Intent.createChooser(LogsManager.getEmailIntent(), "Email:"));
                }
            };

            handler.sendMessage(new Message());

        } else {
            logDebug("BLM LogsManager", FAIL);
        }
    }

    /**
     * Ids other than 1, 2 and 3 do nothing; only 3 builds and sends the email.
     */
    public static void performLogAction(Context context, int checkedId) {
        switch (checkedId) {
            case 1:
                EmailLogHelper.updateLogStatus(context, 1);
                break;
            case 2:
                EmailLogHelper.updateLogStatus(context, 2);
                break;
            case 3:
                EmailLogHelper.updateLogStatus(context, 3);
                emailIntent = EmailLogHelper.createEmailIntent(context.getString(R.string.logTitle), "", "");
                sendEmail();
                break;
        }
    }

    public static void logDebug(String tag, String message) {
        // Logcat output is skipped in production, but the message still reaches the email log
        // helper.
        if (AppConfig.environment != Environment2.PRODUCTION) {
            Log.d(tag, message);

        }
        EmailLogHelper.logIfEnabled(tag, message);
    }
}
