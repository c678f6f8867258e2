package com.raltevo.android.vhbuildertools.filelog;

import android.os.Environment;

import com.raltevo.android.vhbuildertools.config.NetworkConfig;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Appends lines to the app's log files in the logs folder EmailLogHelper writes to, while file
 * logging is switched on (EmailLogHelper.updateLogStatus sets NetworkConfig.IS_MOCK_ENABLED).
 */
public class FileLogger {

    private static FileLogger instance;

    /** The file the analytics events are written to. */
    public final String analyticsLog = "PAYMENTS_APP_ANALYTICS.txt";

    public static synchronized FileLogger getInstance() {
        if (instance == null) {
            instance = new FileLogger();
        }
        return instance;
    }

    public void write(String fileName, String line) {
        if (!NetworkConfig.IS_MOCK_ENABLED) {
            return;
        }
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/PAYMENTS_APP/logs/");
        dir.mkdirs();
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(new File(dir, fileName), true))) {
            writer.write(line);
            writer.newLine();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
