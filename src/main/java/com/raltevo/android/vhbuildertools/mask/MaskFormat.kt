/*
 * Defines input masks: a MaskFormat supplies a pattern and pulls the raw value out of masked text,
 * and each MaskType constant is a factory for one concrete mask. Callers map a stored int to a
 * MaskType with findByType or fromIndex, then build the mask with MaskFactory.create(type), which
 * calls create with both pattern arguments at their defaults.
 */
package com.raltevo.android.vhbuildertools.mask

import com.raltevo.android.vhbuildertools.q6.CardNumberMask
import com.raltevo.android.vhbuildertools.q6.ExpiryDateMask
import com.raltevo.android.vhbuildertools.q6.IdNumberMask
import com.raltevo.android.vhbuildertools.q6.ThreeDigitMask

abstract class MaskFormat {
    abstract fun getMaskPattern(): String

    abstract fun extractValue(maskedText: String): String?

    interface MaskFactory {
        // Both pattern arguments default to null, and no MaskType constant reads them.
        fun create(maskPattern: String? = null, returnPattern: String? = null): MaskFormat

        companion object {
            /** Builds the mask of [type]. */
            fun create(type: MaskFactory): MaskFormat = type.create()
        }
    }

    /**
     * type is the int code that findByType matches; the codes are 101, 1, 2 and 3, so they differ
     * from the ordinals.
     */
    enum class MaskType(val type: Int) : MaskFactory {
        PHONE(101) {
            override fun create(maskPattern: String?, returnPattern: String?): IdNumberMask =
                IdNumberMask()
        },
        EXP_DATE(1) {
            override fun create(maskPattern: String?, returnPattern: String?): ExpiryDateMask =
                ExpiryDateMask()
        },
        CVV_NUMBER(2) {
            override fun create(maskPattern: String?, returnPattern: String?): ThreeDigitMask =
                ThreeDigitMask()
        },
        CREDIT_CARD(3) {
            override fun create(maskPattern: String?, returnPattern: String?): CardNumberMask =
                CardNumberMask()
        };

        companion object {
            /**
             * Scans the constants in declaration order and returns the first one with a matching
             * code, else null; e.g. 2 gives CVV_NUMBER and 0 gives null.
             */
            fun findByType(type: Int): MaskType? {
                for (maskType in values()) {
                    if (maskType.type == type) return maskType
                }
                return null
            }

            /** The mask type of a field's type attribute value; null when it names none. */
            fun fromIndex(index: Int): MaskType? = findByType(index)
        }

    }
}
