package com.raltevo.android.vhbuildertools.badges;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's badge count, kept in the application's preferences so it outlives the screen that set
 * it. Screens that show a pending item set the count; screens that show the item to the user clear
 * it again.
 */
public class BadgeCounter {

    private static final String PREFS = "badge_counter";
    private static final String KEY_COUNT = "badge_count";

    private final SharedPreferences prefs;

    public BadgeCounter(Application application) {
        prefs = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The current count; 0 when nothing was set. */
    public int getCount() {
        return prefs.getInt(KEY_COUNT, 0);
    }

    /** Sets the count to the given value (not an increment). Negative values count as 0. */
    public void setCount(int count) {
        prefs.edit().putInt(KEY_COUNT, Math.max(0, count)).apply();
    }

    /** Replaces the count with the given value. */
    public void update(int count) {
        setCount(count);
    }

    /** Takes the given number of items off the count, never going below 0. */
    public void clear(int count) {
        setCount(getCount() - count);
    }
}
