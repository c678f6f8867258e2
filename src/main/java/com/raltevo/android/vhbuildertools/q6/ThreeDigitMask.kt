package com.raltevo.android.vhbuildertools.q6

import com.raltevo.android.vhbuildertools.mask.MaskFormat

/**
 * 3-digit numeric mask: ###
 * Extracts only digits as the actual value, or null while the text is incomplete.
 */
class ThreeDigitMask : MaskFormat() {

    override fun getMaskPattern(): String = "###"

    override fun extractValue(maskedText: String): String? {
        val digits = extractDigits(maskedText)
        // The length check looks at the raw text, not the digits. The value stays null until
        // exactly 3 characters are present.
        return if (hasFullLength(maskedText)) digits else null
    }

    fun extractDigits(maskedText: String): String {
        val sb = StringBuilder()
        for (c in maskedText) {
            if (c.isDigit()) {
                sb.append(c)
            }
        }
        return sb.toString()
    }

    fun hasFullLength(maskedText: String): Boolean {
        return maskedText.length == getMaskPattern().length
    }
}
