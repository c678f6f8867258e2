/*
 * Keeps a debug log file on external storage. logIfEnabled appends timestamped lines only while
 * the static NetworkConfig.IS_MOCK_ENABLED flag is on. updateLogStatus turns that flag on or off
 * and records the change in shared preferences. createEmailIntent builds an HTML send intent with
 * the log file attached, and clearLogFile deletes the file. All state is static.
 */
package com.raltevo.android.vhbuildertools.logging2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.Html;

import com.raltevo.android.vhbuildertools.storage.SharedPreferencesManager;
import com.raltevo.android.vhbuildertools.config.NetworkConfig;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class EmailLogHelper {

    private static SimpleDateFormat timestampFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);
    /**
     * Replaced on every createEmailIntent call. The returned intent is this same object.
     */
    private static Intent emailIntent = null;

    public static void clearLogFile() {
        // When logging is on, this first appends its own line, creating the file if needed, and
        // the delete that follows removes that line too.
        logIfEnabled("LogPrinterControl", "clearApplicationData");
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        File file = new File(path + "/PAYMENTS_APP/logs/PAYMENTS_APP_LOGS.txt");
        if (file.exists()) {
            file.delete();
        }
    }

    private static String formatMonth(int month) {
        // Calendar.MONTH is zero-based, so 0 becomes "01". Any value outside 0..11 gives "00".
        switch (month) {
            case 0:
                return "01";
            case 1:
                return "02";
            case 2:
                return "03";
            case 3:
                return "04";
            case 4:
                return "05";
            case 5:
                return "06";
            case 6:
                return "07";
            case 7:
                return "08";
            case 8:
                return "09";
            case 9:
                return "10";
            case 10:
                return "11";
            case 11:
                return "12";
            default:
                return "00";
        }
    }

    private static String formatTwoDigits(int value) {
        if (value < 10) {
            return "0" + value;
        } else if (value > 99) {
            return "" + value % 100;
        } else {
            return "" + value;
        }
    }


    public static Intent createEmailIntent(String subject, String message, String body) {
        try {

            emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("text/html");
            String[] recipients = {"logs@payments.example"};
            emailIntent.putExtra(Intent.EXTRA_EMAIL, recipients);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            // The body is parsed as HTML with flags 0.
            emailIntent.putExtra(Intent.EXTRA_TEXT,
                    Html.fromHtml(body, 0));
            emailIntent.putExtra(Intent.EXTRA_CC, "");
            String path = Environment
                    .getExternalStorageDirectory().getAbsolutePath();
            File file = new File(path + "/PAYMENTS_APP/logs/PAYMENTS_APP_LOGS.txt");
            boolean exists = file.exists();
            // Returns null when no log file exists, even though the intent has already been built
            // and stored.
            if (!exists) {
                return null;
            }

            Uri res1 = Uri.fromFile(file);
            emailIntent.putExtra(Intent.EXTRA_STREAM, res1);
            return emailIntent;

        } catch (Exception x) {
           logIfEnabled("SendLogControl", "emailIntent" + x.getMessage());
        }
        return null;
    }

    public static void updateLogStatus(Context context, int status) {
        switch (status) {
            // Status 1 records the start time in milliseconds as a string, sets both flags, and
            // turns logging on. Statuses 2 and 3 turn it off. Any other value changes nothing.
            case 1:
                SharedPreferencesManager.putString(context, "LogStartTime", "" + Calendar.getInstance().getTimeInMillis());
                SharedPreferencesManager.putBoolean(context, "LogStatus", true);
                SharedPreferencesManager.putBoolean(context, "LogDeleteStatus", true);
                NetworkConfig.IS_MOCK_ENABLED = true;
                break;
            case 2:
            case 3:
                SharedPreferencesManager.putBoolean(context, "LogStatus", false);
                NetworkConfig.IS_MOCK_ENABLED = false;
                break;
        }
    }

    /**
     * The folder is joined straight onto the base path, so it must start with "/". Returns null
     * only if creating the file throws IOException.
     */
    private static File getLogFile(String folder, String fileName) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        File dir = new File(path + "/PAYMENTS_APP" + folder);
        dir.mkdirs();
        File file = new File(dir + "/" + fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return file;
    }

    public static void logIfEnabled(String source, String message) {
        if (NetworkConfig.IS_MOCK_ENABLED) {
            // The arguments are passed in swapped order to match writeLogLine's signature.
            writeLogLine(message, source);
        }
    }

    private static void writeLogLine(String message, String source) {
        long currentTime = System.currentTimeMillis();

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(currentTime);

        // Produces dd-MM-yy HH:mm:ss with a two-digit year, through the helpers above.
        String dateString =
                formatTwoDigits(cal.get(Calendar.DAY_OF_MONTH)) +
                        "-" + formatMonth(cal.get(Calendar.MONTH)) +
                        "-" + formatTwoDigits(cal.get(Calendar.YEAR)) +
                        " " + formatTwoDigits(cal.get(Calendar.HOUR_OF_DAY)) +
                        ":" + formatTwoDigits(cal.get(Calendar.MINUTE)) +
                        ":" + formatTwoDigits(cal.get(Calendar.SECOND));

        File file = getLogFile("/logs/", "PAYMENTS_APP_LOGS.txt");
        // pad the source name so that the messages line up in one column
        int test = 27 - source.length();
        String  res = "";
        // A 10-character source gets 17 spaces. Sources of 27 or more characters get none.
        for (int i = 0; i < test; i++) {
            res += " ";
        }
        BufferedWriter bw = null;
        try {
            // A null file means it could not be created, and the line is dropped without error.
            if (file != null) {
                bw = new BufferedWriter(new FileWriter(file, true));
                bw.write(dateString + " " + source + res + " ==::==> " + message);
                bw.newLine();
                bw.flush();
                bw.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the writer when the write fails partway. Closing a BufferedWriter that is
            // already closed has no effect.
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
