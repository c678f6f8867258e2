/*
 * Turns a header row into one styled line: the text, two spaces, then the sub text, with a
 * headline appearance on the text and a body appearance after it. Null text gives an empty result.
 */
package com.raltevo.android.vhbuildertools.creditlist

import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import com.renletix.leumicard.R
import com.elvevo.App

data class AggregatedHeader(
    val type: Int = -1, // 0 = section title, 1 = text and sub text
    val text: String? = null,
    val subText: String? = null
) : java.io.Serializable  {

    /**
     * Build the spannable string with text appearance spans
     */
    fun buildStyledText(): SpannableString {
        if (text != null) {
            val spacer = "  "
            val str = text + spacer + (subText ?: "")
            // str starts with text, so this is always 0; for "Loan" and "5%", str is "Loan  5%"
            // and the headline span covers 0 to 4.
            val indexStart = str.indexOf(text)
            val indexEnd = indexStart + text.length
            val result = SpannableString(str)
            result.setSpan(
                TextAppearanceSpan(App.getAppContext(), R.style.HeadlineMed),
                indexStart, indexEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Starting one past the text makes the body span skip the first spacer character; with
            // null subText it covers only the second space.
            result.setSpan(
                TextAppearanceSpan(App.getAppContext(), R.style.BodyLight),
                indexEnd + 1, str.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            return result
        }

        return SpannableString("")
    }
}
