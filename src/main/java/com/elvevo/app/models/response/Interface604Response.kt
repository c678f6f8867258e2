/*
 * Gson-mapped response model for a two-screen flow: the first screen is a list of input sections
 * plus one button, and the second summarizes the recipient, comment, sum and payments and offers
 * contact-option buttons. Every constructor parameter has a default, so Kotlin emits a no-argument
 * constructor and keys missing from the JSON keep those defaults instead of becoming null. Numeric
 * fields default to -1 and strings to empty.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The DO() default means a reply without a "DO" key still yields a non-null, all-default DO.
 */
data class Interface604Response(
    @SerializedName("DO") val dO: DO = DO()
) : BaseResponse() {
    /** The DO object under the name the Java callers use. */
    fun getData() = dO
    data class DO(
        @SerializedName("Gen") val gen: Gen= Gen(),
        @SerializedName("FirstScreen") val firstScreen: FirstScreen = FirstScreen(),
        @SerializedName("SecondScreen") val secondScreen: SecondScreen = SecondScreen()
    ) : Serializable {
        /** The Gen status block under the name the Java callers use. */
        fun getStatus() = gen
        /**
         * A second accessor for the same gen object that getStatus returns.
         */
        fun getResult() = gen
        data class FirstScreen(
            @SerializedName("ScreenTitle") val screenTitle: String = "",
            @SerializedName("Sections") val sections: List<Section> = listOf(),
            @SerializedName("Button") val button: Button = Button()
        ) : Serializable

        /**
         * The capitalized Type property keeps the JSON key's spelling. A value of -1 in Type,
         * maxRadioOption or maxInput means the key was absent.
         */
        data class Section(
            @SerializedName("Type") val Type: Int = -1,
            @SerializedName("Title") val title: String = "",
            @SerializedName("PlaceHolder") val placeHolder: String = "",
            @SerializedName("InputErrorText") val inputErrorText: String = "",
            @SerializedName("InputMissingText") val inputMissingText: String = "",
            @SerializedName("ButtonText") val buttonText: String = "",
            @SerializedName("SubTitle") val subTitle: String = "",
            @SerializedName("FloatingText") val floatingText: String = "",
            @SerializedName("ToolTipText") val toolTipText: String = "",
            @SerializedName("MaxRadioOption") val maxRadioOption: Int = -1,
            @SerializedName("MaxInput") val maxInput: Int = -1
        ) : Serializable

        /**
         * actionParams is declared in the body, not the constructor, so equals, hashCode, toString
         * and copy ignore it. Gson still fills it by reflection after the no-argument constructor
         * sets "". The id getter has no backing field, so Gson never reads or writes it.
         */
        data class Button(
            @SerializedName("Action") val action: Int = -1,
            @SerializedName("Name") val name: String = ""
        ) : Serializable
        {
            /** The option this button stands for: the same value as action. */
            val id: Int
                get() = action

            /** What the button acts on: the number, address or link of its contact option. */
            @SerializedName("ActionParams")
            val actionParams: String = ""
        }

        /**
         * Payments and Sum here are an Int and a Double, while SummarySection holds its own
         * Payments and Sum as strings.
         */
        data class SecondScreen(
            @SerializedName("ScreenTitle") val screenTitle: String = "",
            @SerializedName("SummerySection") val summarySection: SummarySection = SummarySection(),
            @SerializedName("ContactOptionSection") val contactOptionSection: ContactOptionSection = ContactOptionSection(),
            @SerializedName("Payments") val paymentsTo603: Int = -1,
            @SerializedName("Sum") val sumTo603: Double = -1.0
        ) : Serializable

        /**
         * The getter title has no backing field, so only screenTitle is bound to "Title".
         */
        data class SummarySection(
            @SerializedName("Title") val screenTitle: String = "",
            @SerializedName("RecipientLabel") val recipientLabel: String = "",
            @SerializedName("Name") val name: String = "",
            @SerializedName("Phone") val phone: String = "",
            @SerializedName("CommentLabel") val commentLabel: String = "",
            @SerializedName("Comment") val comment: String = "",
            @SerializedName("SumLabel") val sumLabel: String = "",
            @SerializedName("Sum") val sum: String = "",
            @SerializedName("Payments") val payments: String = ""
        ) : Serializable
        {
            /** The same text as screenTitle. */
            val title: String
                get() = screenTitle
        }

        /**
         * Each button defaults to Button(), so a missing button arrives with action -1 and an
         * empty name.
         */
        data class ContactOptionSection(
            @SerializedName("Title") val title: String = "",
            @SerializedName("WhatsAppButton") val whatsAppButton: Button = Button(),
            @SerializedName("SMSButton") val smsButton: Button = Button(),
            @SerializedName("ManualCardButton") val manualCardButton: Button = Button(),
            @SerializedName("QRCodeButton") val qrCodeButton: Button = Button()
        ) : Serializable
    }
}
