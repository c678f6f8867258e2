/*
 * Holds popup content read from short JSON keys: a title, text, an image number and two buttons,
 * where the second button stays null when absent.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BankLeumiPepperPayPopoup(
        @SerializedName("Tt") val title: String = "",
        @SerializedName("Txt") val text: String = "",
        @SerializedName("Btn") val button1: Button = Button(),
        @SerializedName("Btn2") val button2: Button? = null,
        @SerializedName("Img") val img: Int = 0
) : Serializable {
    /**
     * Must be Serializable too, since popup buttons are serialized with the popup, and
     * buttonAction falls back to -1 when missing.
     */
    data class Button(
            @SerializedName("Action") val buttonAction: Int = -1,
            @SerializedName("Name") val name: String = "",
            @SerializedName("ActionValue") val actionValue: String = "",
            @SerializedName("Type") val buttonType: Int = 0
    ) : Serializable
}
