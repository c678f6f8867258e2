/*
 * Holds the titles, text, card, CVV and expiry input fields and the button for a credit-card
 * screen, filled by Gson from JSON keys. The four strings and the button are lateinit, so equals,
 * hashCode and toString throw until they are set.
 */
package com.elvevo.app.models.response.login_screens

import com.google.gson.annotations.SerializedName
import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.InputField
import java.io.Serializable

class CreditCardScreenData : Serializable {

    @SerializedName("ScreenTitle")
    lateinit var screenTitle: String

    @SerializedName("Title")
    lateinit var title: String

    @SerializedName("SubTitle")
    lateinit var subtitle: String

    @SerializedName("Text")
    lateinit var text: String

    /**
     * Card, Cvv and ExpireDate may stay null when they are absent from the JSON.
     */
    @SerializedName("Card")
    var card: InputField? = null

    @SerializedName("Cvv")
    var cvv: InputField? = null

    @SerializedName("ExpireDate")
    var expireDate: InputField? = null

    @SerializedName("Button1")
    lateinit var button: ClientButton


    /**
     * Equal only when all eight fields match; for the nullable fields, two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreditCardScreenData) return false
        if (screenTitle != other.screenTitle) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (text != other.text) return false
        if (card != other.card) return false
        if (cvv != other.cvv) return false
        if (expireDate != other.expireDate) return false
        if (button != other.button) return false

        return true
    }

    /**
     * Null input fields add 0, so a missing card still folds 31 * result + 0 into the hash.
     */
    override fun hashCode(): Int {
        var result = screenTitle.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + (card?.hashCode() ?: 0)
        result = 31 * result + (cvv?.hashCode() ?: 0)
        result = 31 * result + (expireDate?.hashCode() ?: 0)
        result = 31 * result + button.hashCode()
        return result
    }

    override fun toString(): String {
        return "CreditCardScreenData(screenTitle=$screenTitle, title=$title, subtitle=$subtitle, text=$text, card=$card, cvv=$cvv, expireDate=$expireDate, button=$button)"
    }

}
