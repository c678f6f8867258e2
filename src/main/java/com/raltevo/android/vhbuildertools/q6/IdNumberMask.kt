/*
 * Masks an ID number as three digits, a dash and seven digits, and returns only its digits as the
 * value, even while the text is incomplete.
 */
package com.raltevo.android.vhbuildertools.q6

import com.raltevo.android.vhbuildertools.mask.MaskFormat

/**
 * Number mask: ###-#######
 * The value is the extracted digits without the dash.
 */
class IdNumberMask : MaskFormat() {

    override fun getMaskPattern(): String = "###-#######"

    override fun extractValue(maskedText: String): String {
        return extractDigits(maskedText)
    }

    fun extractDigits(maskedText: String): String {
        val sb = StringBuilder()
        // Every non-digit, not only the dash, is dropped, so "123-45" gives "12345".
        for (c in maskedText) {
            if (c.isDigit()) {
                sb.append(c)
            }
        }
        return sb.toString()
    }
}
