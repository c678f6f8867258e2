/*
 * Formats d to one decimal in the default locale, followed by a fixed unit label.
 */
package com.raltevo.android.vhbuildertools.helpers;

import java.util.Locale;

public class AmountFormatter {
    public static String formatWithUnit(double d) {
        return String.format(Locale.getDefault(), "%.1f %s", Double.valueOf(d), "\u05e7\u05f4\u05de \u05de\u05de\u05d9\u05e7\u05d5\u05de\u05da");
    }
}
