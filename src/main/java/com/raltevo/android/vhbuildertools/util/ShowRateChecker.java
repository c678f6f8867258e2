package com.raltevo.android.vhbuildertools.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.elvevo.App;

import java.util.concurrent.TimeUnit;

/**
 * Decides whether a rate-limited popup is shown now, counting its showings per key in the app's
 * preferences. A span starts with the first showing and lasts the rate's interval; within it the
 * popup shows up to the rate's number of times. A rate without a limit (negative times) always
 * shows; a rate without a span (negative interval) counts from the first showing for good.
 */
public final class ShowRateChecker {

    private static final String PREFS = "show_rate";
    private static final String COUNT_SUFFIX = "_count";
    private static final String START_SUFFIX = "_span_start";

    private ShowRateChecker() {
    }

    /**
     * True when the popup under key may show now; the showing is then counted.
     */
    public static boolean shouldShow(String key, ShowRate rate) {
        if (rate.getTimes() < 0) {
            return true;
        }
        SharedPreferences prefs = App.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        long spanStart = prefs.getLong(key + START_SUFFIX, -1L);
        int count = prefs.getInt(key + COUNT_SUFFIX, 0);
        if (spanStart < 0 || (rate.getIntervalDays() >= 0
                && now - spanStart >= TimeUnit.DAYS.toMillis(rate.getIntervalDays()))) {
            spanStart = now;
            count = 0;
        }
        if (count >= rate.getTimes()) {
            return false;
        }
        prefs.edit()
                .putLong(key + START_SUFFIX, spanStart)
                .putInt(key + COUNT_SUFFIX, count + 1)
                .apply();
        return true;
    }
}
