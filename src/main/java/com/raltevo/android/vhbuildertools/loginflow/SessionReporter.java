package com.raltevo.android.vhbuildertools.loginflow;

import com.raltevo.android.vhbuildertools.analytics3.GlassboxEventReporter;

/**
 * Reports the session's user details to the session-recording service when a login answer asks
 * for it (305 IsReportRequired): the user's phone, user name, locale, location, device IMEI and
 * the current time, the same set sent for a restored session.
 */
public class SessionReporter {

    private static final SessionReporter instance = new SessionReporter();

    private SessionReporter() {
    }

    public static SessionReporter getInstance() {
        return instance;
    }

    public void report() {
        GlassboxEventReporter reporter = GlassboxEventReporter.getInstance();
        reporter.reportUserPhone();
        reporter.reportUsername();
        reporter.reportLocale();
        reporter.checkLocationAndReport();
        reporter.reportImei();
        reporter.reportCurrentTime();
    }
}
