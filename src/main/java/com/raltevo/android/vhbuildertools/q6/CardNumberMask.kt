package com.raltevo.android.vhbuildertools.q6

import com.raltevo.android.vhbuildertools.mask.MaskFormat

/**
 * Credit card number mask: #### #### #### ####
 * Extracts only digits as the actual value, or null while the text is incomplete.
 */
class CardNumberMask : MaskFormat() {

    /**
     * The pattern is 19 characters long: 16 digits and 3 spaces.
     */
    override fun getMaskPattern(): String = "#### #### #### ####"

    override fun extractValue(maskedText: String): String? {
        val digits = extractDigits(maskedText)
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

    /**
     * Completeness is judged by length alone. A 19-character text counts as full, and anything
     * shorter makes extractValue return null.
     */
    fun hasFullLength(maskedText: String): Boolean {
        return maskedText.length == getMaskPattern().length
    }
}
