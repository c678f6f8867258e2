package com.raltevo.android.vhbuildertools.googlepay

import com.raltevo.android.vhbuildertools.Oe.CardBrand

/**
 * Maps a card's brand code (DO305.DLCards.Type) to the wallet's token service provider. As on the
 * card item, every brand other than VISA is a Mastercard.
 */
object CardTypeMapper {
    /** The wallet's TOKEN_PROVIDER_MASTERCARD. */
    const val TOKEN_PROVIDER_MASTERCARD = 3

    /** The wallet's TOKEN_PROVIDER_VISA. */
    const val TOKEN_PROVIDER_VISA = 4

    @JvmStatic
    fun toProvisionType(cardType: Int): Int {
        return if (cardType == CardBrand.VISA.value) TOKEN_PROVIDER_VISA else TOKEN_PROVIDER_MASTERCARD
    }
}
