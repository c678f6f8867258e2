package com.raltevo.android.vhbuildertools.util;

import android.content.res.Resources;

public class ScreenPercent {

    public static int heightPercent(double percent){
       return percentOf(ScreenMetrics.getScreenHeight(), percent);
    }

    public static int widthPercent(double percent){
        return percentOf(ScreenMetrics.getScreenWidth(), percent);
    }

    /** The same size as widthPercent. */
    public static int percentOfWidth(double percent){
        return widthPercent(percent);
    }

    /**
     * A size given in dp (a design value such as 72) scaled to pixels with the display density.
     */
    public static int scaledSize(int dp){
        return (int)(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** A height in dp scaled to pixels, rounded (as LayoutUtils.heightToPixels). */
    public static int toPixels(int dp){
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** A percentage of the screen width (as LayoutUtils.widthToPixels). */
    public static int toPixels(double percent){
        return widthPercent(percent);
    }

    /**
     * Divides before multiplying, in double, then truncates toward zero. A height of 1920 at 25
     * gives 19.2 * 25 = 480; a width of 1080 at 33.3 gives 359.64, which becomes 359.
     */
    private static int percentOf(double original, double percent){
        return  (int)(original/100 * percent);
    }

    public static class ScreenMetrics {

        /**
         * Uses the system Resources, so no Context is needed. The values are full display pixels,
         * not the size of any particular window.
         */
        public static double getScreenHeight() {
            return Resources.getSystem().getDisplayMetrics().heightPixels;
        }

        public static double getScreenWidth() {
            return Resources.getSystem().getDisplayMetrics().widthPixels;
        }

    }

}
