package com.raltevo.android.vhbuildertools.login

import com.elvevo.app.models.response.login_screens.IdentificationSelectScreenData

/**
 * The texts of the identification-select screen: its title and subtitle, the card-details option
 * (first and second label, from the card button) and the ID-scan option (footer and action, from
 * the scan button). Read once from the screen data.
 */
class CreditCardInfo(private val screenData: IdentificationSelectScreenData) {
    val screenTitle: String = screenData.screenTitle
    val title: String = screenData.title
    val subtitle: String = screenData.subtitle
    val firstLabel: String = screenData.cardButton.title
    val secondLabel: String = screenData.cardButton.description
    val footer: String = screenData.scanovateButton.title
    val action: String = screenData.scanovateButton.description

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreditCardInfo) return false
        return screenData == other.screenData
    }

    override fun hashCode(): Int = screenData.hashCode()

    override fun toString(): String = "CreditCardInfo(screenData=$screenData)"
}
