package com.raltevo.android.vhbuildertools.util;

/**
 * How often a popup may be shown: at most times showings within each span of intervalDays days
 * (the server's show rate of a popup). A negative value means the server sent none.
 */
public class ShowRate {

    private final int times;
    private final int intervalDays;

    public ShowRate(int times, int intervalDays) {
        this.times = times;
        this.intervalDays = intervalDays;
    }

    public int getTimes() {
        return times;
    }

    public int getIntervalDays() {
        return intervalDays;
    }
}
