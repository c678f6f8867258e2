package com.raltevo.android.vhbuildertools.Ee;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.elvevo.app.models.response.Interface300Response;
import com.raltevo.android.vhbuildertools.session.AppSession;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Decides when the store rating request may be shown, by the RatingsRate of the splash response:
 * f(n) counts n more charge-details views (MainActivity, after a successful 382), and g() is true
 * once ChargeDetailsRate views were counted, DaysSpan days passed since the last request and fewer
 * than YearlyRate requests were made this calendar year. A true g() records the request and
 * starts the count again. Without RatingsRate, or with ChargeDetailsRate missing (-1), g() is
 * false; a missing DaysSpan or YearlyRate sets no limit of its own.
 */
public class a {

    private static final String PREFS_NAME = "RATINGS_RATE";
    private static final String KEY_VIEWS = "CHARGE_DETAILS_VIEWS";
    private static final String KEY_LAST_REQUEST = "LAST_RATING_REQUEST";
    private static final String KEY_YEAR = "RATING_REQUESTS_YEAR";
    private static final String KEY_YEAR_REQUESTS = "RATING_REQUESTS_IN_YEAR";

    private final SharedPreferences prefs;

    public a(Application application) {
        prefs = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void f(int views) {
        prefs.edit().putInt(KEY_VIEWS, prefs.getInt(KEY_VIEWS, 0) + views).apply();
    }

    public boolean g() {
        Interface300Response.RatingsRate rate = ratingsRate();
        if (rate == null || rate.getChargeDetailsRate() < 0) {
            return false;
        }
        if (prefs.getInt(KEY_VIEWS, 0) < rate.getChargeDetailsRate()) {
            return false;
        }
        long now = System.currentTimeMillis();
        long last = prefs.getLong(KEY_LAST_REQUEST, 0L);
        if (last > 0 && rate.getDaysSpan() >= 0 && now - last < TimeUnit.DAYS.toMillis(rate.getDaysSpan())) {
            return false;
        }
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int requestsThisYear = prefs.getInt(KEY_YEAR, year) == year ? prefs.getInt(KEY_YEAR_REQUESTS, 0) : 0;
        if (rate.getYearlyRate() >= 0 && requestsThisYear >= rate.getYearlyRate()) {
            return false;
        }
        prefs.edit()
                .putInt(KEY_VIEWS, 0)
                .putLong(KEY_LAST_REQUEST, now)
                .putInt(KEY_YEAR, year)
                .putInt(KEY_YEAR_REQUESTS, requestsThisYear + 1)
                .apply();
        return true;
    }

    private static Interface300Response.RatingsRate ratingsRate() {
        Interface300Response splash = AppSession.getInstance().getSplashResponse();
        if (splash == null || splash.getDO() == null) {
            return null;
        }
        return splash.getDO().getRatingsRate();
    }
}
