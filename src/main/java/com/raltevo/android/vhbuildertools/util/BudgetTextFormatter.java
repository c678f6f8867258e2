package com.raltevo.android.vhbuildertools.util;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Text helpers for amounts and server texts: amounts in a fixed number format, and server texts
 * whose listed parts are drawn bold, coloured or clickable.
 */
public final class BudgetTextFormatter {

    /**
     * How an amount is written. Grouping uses a comma and the decimal point a dot, whatever the
     * device locale.
     */
    public enum Format {
        /** Whole amounts: 1234.5 gives "1,235". */
        NO_DECIMAL("#,##0"),
        /** Always two decimals: 1234.5 gives "1,234.50". */
        TWO_DECIMAL_ZEROS("#,##0.00"),
        /** One integer digit at least, two decimals, no grouping: 5 gives "5.00". */
        SINGLE_DIGIT_AND_TWO_DECIMAL_ZEROS("0.00"),
        /** Up to two decimals: 1234.5 gives "1,234.5", 1234 gives "1,234". */
        TWO_DECIMAL_RESOLUTION("#,##0.##");

        private final String pattern;

        Format(String pattern) {
            this.pattern = pattern;
        }
    }

    private BudgetTextFormatter() {
    }

    public static String format(double value, Format format) {
        return new DecimalFormat(format.pattern, DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    public static String format(float value, Format format) {
        return format((double) value, format);
    }

    public static String format(int value, Format format) {
        return format((double) value, format);
    }

    /**
     * The text with every occurrence of each listed part in bold. Null or empty parts are skipped;
     * a null text gives an empty result.
     */
    public static Spannable format(String text, List<String> boldParts) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (boldParts != null) {
            for (String part : boldParts) {
                for (int start : occurrences(spannable.toString(), part)) {
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), start, start + part.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannable;
    }

    /** The text with every occurrence of boldPart in bold. */
    public static Spannable format(String text, String boldPart) {
        return format(text, Collections.singletonList(boldPart));
    }

    /** The text with every occurrence of boldText in bold. */
    public static Spannable setBoldSpannes(String text, String boldText) {
        return format(text, Collections.singletonList(boldText));
    }

    /** The text with every occurrence of each of boldTexts in bold. */
    public static Spannable setBoldSpannes(String text, List<String> boldTexts) {
        return format(text, boldTexts);
    }

    /** The text with every occurrence of each pattern drawn in the given colour. */
    public static Spannable highlightPatterns(String text, List<String> patterns, int color) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (patterns != null) {
            for (String pattern : patterns) {
                for (int start : occurrences(spannable.toString(), pattern)) {
                    spannable.setSpan(new ForegroundColorSpan(color), start, start + pattern.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannable;
    }

    /**
     * The text with the first occurrence of linkText made clickable through span; when linkText
     * does not occur, the text comes back without a link.
     */
    public static Spannable setClickableSpan(String text, String linkText, ClickableSpan span) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (linkText != null && !linkText.isEmpty()) {
            int start = spannable.toString().indexOf(linkText);
            if (start >= 0) {
                spannable.setSpan(span, start, start + linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    /**
     * The text with the first listed link text that occurs in it made clickable through span (one
     * span object marks one range).
     */
    public static Spannable setClickableSpan(String text, List<String> linkTexts, ClickableSpan span) {
        if (linkTexts != null) {
            for (String linkText : linkTexts) {
                if (text != null && linkText != null && !linkText.isEmpty() && text.contains(linkText)) {
                    return setClickableSpan(text, linkText, span);
                }
            }
        }
        return new SpannableString(text == null ? "" : text);
    }

    /**
     * Where value stands between start and end, from 0 (at or before start) to 1 (at or after
     * end). For example 125 between 100 and 150 gives 0.5.
     */
    public static float computeProgress(float value, float start, float end) {
        if (end <= start) {
            return value >= end ? 1f : 0f;
        }
        float progress = (value - start) / (end - start);
        return Math.max(0f, Math.min(1f, progress));
    }

    /**
     * The number with everything but digits and a leading plus removed, ready for a tel: or
     * smsto: address: "050-123 4567" gives "0501234567".
     */
    public static String cleanNumber(String number) {
        if (number == null) {
            return "";
        }
        StringBuilder clean = new StringBuilder();
        for (int i = 0; i < number.length(); i++) {
            char c = number.charAt(i);
            if (Character.isDigit(c) || (c == '+' && clean.length() == 0)) {
                clean.append(c);
            }
        }
        return clean.toString();
    }

    private static List<Integer> occurrences(String text, String part) {
        List<Integer> starts = new java.util.ArrayList<>();
        if (part == null || part.isEmpty()) {
            return starts;
        }
        int index = text.indexOf(part);
        while (index >= 0) {
            starts.add(index);
            index = text.indexOf(part, index + part.length());
        }
        return starts;
    }
}
