package com.raltevo.android.vhbuildertools.Qe;

import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.utils.DataSecure;

/**
 * The app's uncaught-exception handler (installed by App.onCreate). It stores the crash as a
 * "crash order" under AppConfig s0 (the exception and the place it was thrown, joined by
 * R.string.crash_order_seperator) and t0 (the app version), which MainActivity.restoreCrashOrder
 * reports on the next start, then hands the exception to the handler that was installed before.
 */
public class CrashOrderHandler implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler previousHandler;

    public CrashOrderHandler() {
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            StackTraceElement[] trace = throwable.getStackTrace();
            String place = trace.length > 0 ? trace[0].toString() : thread.getName();
            String separator = App.getAppContext().getString(R.string.crash_order_seperator);
            DataSecure.getInstance().putStringPref(com.raltevo.android.vhbuildertools.config.AppConfig.KEY_CRASH_ORDER,
                    throwable.getClass().getName() + separator + place);
            DataSecure.getInstance().putStringPref(com.raltevo.android.vhbuildertools.config.AppConfig.KEY_ORDER_ID,
                    com.raltevo.android.vhbuildertools.util.AppUtils.getAppVersionName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}
