/*
 * Models a Gson-parsed server reply whose DO payload carries a Gen block, success and fail screen
 * contents, a URL, a QR pop-up and QR details. Each JSON key is bound through @SerializedName, so
 * a Kotlin property can be renamed freely, but changing an annotation string breaks parsing. DO
 * and its nested classes give every constructor parameter a default, so Kotlin emits a no-argument
 * constructor and Gson keeps those defaults for keys missing from the JSON.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface603Response(
        @SerializedName("DO")
        var dO: DO
) : BaseResponse() {

    /**
     * qrDetails is declared in the body, not the constructor, so the generated equals, hashCode,
     * toString and copy of DO leave it out.
     */
    data class DO(
            @SerializedName("Gen")
            val gen: Gen = Gen(),
            @SerializedName("SuccessScreen")
            val successScreen: SuccessScreen = SuccessScreen(),
            @SerializedName("FailScreen")
            val failScreen: FailScreen = FailScreen(),
            @SerializedName("URL")
            val url: String = "",
            @SerializedName("QRPopUp")
            val qrPopup: QRPopup = QRPopup()
    ) : Serializable {

        /** The QR-code block of a QR-code request (key chosen); its code stays empty for the other contact options. */
        @SerializedName("QRDetails")
        var qrDetails: QRDetails = QRDetails()

        data class QRDetails(
                @SerializedName("QRCode") var qrCode: String = ""
        ) : Serializable

        data class SuccessScreen(
                @SerializedName("Title")
                val title: String = "",
                @SerializedName("Image")
                val image: Int = -1,
                @SerializedName("Text")
                val text: String = "",
                @SerializedName("Button1")
                var btn1: ClientButton = ClientButton(),
                @SerializedName("Button2")
                var btn2: ClientButton = ClientButton()
        ) : Serializable

        /**
         * Unlike SuccessScreen, a missing Image key leaves 0 here rather than -1.
         */
        data class FailScreen(
                @SerializedName("Title")
                val title: String = "",
                @SerializedName("Image")
                val image: Int = 0,
                @SerializedName("Text")
                val text: String = "",
                @SerializedName("Button1")
                var btn1: ClientButton = ClientButton(),
                @SerializedName("Button2")
                var btn2: ClientButton = ClientButton()
        ) : Serializable

        data class QRPopup(
                @SerializedName("Tt") var title: String = "",
                @SerializedName("Txt") var text: String = "",
                @SerializedName("Btn") var button: ClientButton = ClientButton()
        ) : Serializable
    }
}
