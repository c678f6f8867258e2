package com.raltevo.android.vhbuildertools.q6

import com.raltevo.android.vhbuildertools.mask.MaskFormat

/**
 * Expiry date mask: ##/##
 * The value IS the masked text (including slash).
 */
class ExpiryDateMask : MaskFormat() {

    override fun getMaskPattern(): String = "##/##"

    /**
     * Partial text is passed through unchanged, so "12/" is returned as is.
     */
    override fun extractValue(maskedText: String): String = maskedText
}
