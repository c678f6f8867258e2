package com.raltevo.android.vhbuildertools.utils;

import android.content.res.Resources;

import com.raltevo.android.vhbuildertools.util.ScreenPercent;

/**
 * Sizes for layout params: a height given in dp, and a width given as a percent of the screen
 * width.
 */
public class LayoutUtils {

    /**
     * @param heightInDp a height in dp, for example 64
     * @return the height in pixels on this display, rounded to the nearest pixel
     */
    public static int heightToPixels(int heightInDp) {
        return Math.round(heightInDp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * @param percent a percent of the screen width, 100.0 for the full width
     * @return the width in pixels
     */
    public static int widthToPixels(double percent) {
        return ScreenPercent.widthPercent(percent);
    }
}
