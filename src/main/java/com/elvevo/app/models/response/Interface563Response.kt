/*
 * Gson response model whose DO payload carries general and payment data, an optional mailing
 * address and up to four optional result screens. Each field is filled from the JSON key in its
 * SerializedName annotation. Every class here is Serializable, so a parsed screen can be passed
 * along as one object. SuccessScreen is the only one with logic: setHomePage trims its buttons in
 * place.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface563Response(
    @SerializedName("DO") val dO: DO = DO()
) : BaseResponse() {
    /**
     * All parameters have defaults, so DO can be built with no arguments; Gen and PL then start as
     * empty instances, while the address and screens stay null.
     */
    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("PL") val pL: PL = PL(),
        @SerializedName("Address") val address: Address? = null,
        @SerializedName("FailScreen") val failScreen: FailScreen? = null,
        @SerializedName("SuccessScreen") val successScreen: SuccessScreen? = null,
        @SerializedName("ContinueProcessScreen") val continueProcessScreen: ContinueProcessScreen? = null,
        @SerializedName("SuccessAndDefineDefaultScreen") val successAndDefaultScreen: SuccessAndDefineDefaultScreen? = null
    ) : Serializable {
        /** pL under the name the cards screen reads: the payment data for push provisioning. */
        val paymentOptions: PL
            get() = pL
        /**
         * opc is null when the payload has no Opc key.
         */
        data class PL(
            @SerializedName("Opc") val opc: String? = null
        ) : Serializable
        /**
         * Every field defaults to an empty string rather than null.
         */
        data class Address(
            @SerializedName("CelolarPhone") val phoneNumber: String = "",
            @SerializedName("MailZipCode") val zipCode: String = "",
            @SerializedName("MailCity") val city: String = "",
            @SerializedName("MailStreet") val street: String = "",
            @SerializedName("MailHouse") val house: String = "",
            @SerializedName("MailApartment") val apartment: String = "",
            @SerializedName("CountryCode") val countryCode: String = "",
            @SerializedName("FormattedAddress") val formattedAddress: String = ""
        ) : Serializable

        /**
         * No field here has a default or is nullable, unlike the other screens.
         */
        data class FailScreen(
            @SerializedName("Img") var img: Int,
            @SerializedName("Txt") var txt: String,
            @SerializedName("BtnA") var btnA: ClientButton
        ) : Serializable
        /**
         * Up to three buttons; setHomePage decides which of btnB and btnC survives.
         */
        data class SuccessScreen(
            @SerializedName("Img") var img: Int,
            @SerializedName("Tt") var tt: String,
            @SerializedName("Txt") var txt: String,
            @SerializedName("BtnA") var btnA: ClientButton?,
            @SerializedName("BtnB") var btnB: ClientButton?,
            @SerializedName("BtnC") var btnC: ClientButton?,
        ) : Serializable {
            /**
             * Records the last value passed to setHomePage.
             */
            private var isHomePage: Boolean = false

            /** tt and txt under the names SuccessScreenModel reads. */
            fun getTitle() = tt
            fun getText() = txt

            /**
             * Clears one button for good: true drops btnB and false drops btnC, so a screen with
             * A, B and C keeps A and C after true. Calling it again with the other value leaves
             * only btnA, because cleared buttons are never restored.
             */
            fun setHomePage(value: Boolean) {
                if (value) {
                    this.btnB = null
                } else {
                    this.btnC = null
                }
                this.isHomePage = value
            }
        }
        /**
         * Same shape as SuccessScreen without btnC or the button trimming.
         */
        data class SuccessAndDefineDefaultScreen(
            @SerializedName("Img") var img: Int,
            @SerializedName("Tt") var tt: String,
            @SerializedName("Txt") var txt: String,
            @SerializedName("BtnA") var btnA: ClientButton?,
            @SerializedName("BtnB") var btnB: ClientButton?,
        ) : Serializable
        {
            /** tt and txt under the names SuccessScreenModel reads. */
            fun getTitle() = tt
            fun getText() = txt
        }
        data class ContinueProcessScreen(
            @SerializedName("Img") var img: Int,
            @SerializedName("Tt") var tt: String,
            @SerializedName("Txt") var txt: String,
            @SerializedName("BtnA") var btnA: ClientButton?,
            @SerializedName("BtnB") var btnB: ClientButton?,
        ) : Serializable
        {
            /** tt and txt under the names SuccessScreenModel reads. */
            fun getTitle() = tt
            fun getText() = txt
        }

    }
}
