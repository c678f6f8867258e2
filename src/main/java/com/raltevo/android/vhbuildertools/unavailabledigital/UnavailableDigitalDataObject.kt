/*
 * Describes the content of the screen shown when digital service is unavailable, parsed by Gson
 * from JSON whose keys are named in @SerializedName and passed around as Serializable. Every
 * property has a default, so Kotlin generates a no-argument constructor and any key missing from
 * the JSON keeps its default text or button.
 */
package com.raltevo.android.vhbuildertools.unavailabledigital

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UnavailableDigitalDataObject(
    @SerializedName("Id")
    val apiKey: String = "",
    @SerializedName("Show")
    val isShouldShow: Boolean = false,
    @SerializedName("Text")
    val text: String = "אין לנו אפשרות להציג מידע כרגע\nבמקרים דחופים מחו״ל ניתן ליצור קשר:",
    @SerializedName("Asterisk")
    val asterisk: String = "חשוב להתקשר אלינו עם מספר טלפון נייד שמעודכן במערכות אקמה כדי שנוכל לתקשר איתך חזרה בשיחה חוזרת/קוד אימות",
    @SerializedName("WhatsappSupportButton")
    val whatsappSupportButton: ClientButton = ClientButton(
        text = "ליצירת קשר עם נציג/ה",
        name = "Whatsapp",
        actionParams = "https://api.whatsapp.com/send?phone\\u003d0500000000"
    ),
    @SerializedName("PhoneSupportButton")
    val phoneSupportButton: ClientButton = ClientButton(actionParams = "+97230000000"),
    @SerializedName("SecretPhoneButton")
    val secretPhoneButton: ClientButton = ClientButton(actionParams = "+97230000000")
) : Serializable {
    /**
     * One support button: the fragment hides it when name is empty, shows text as its title and
     * uses actionParams as the phone number or URL to open.
     */
    data class ClientButton(
        @SerializedName("Text")
        val text: String = "",
        @SerializedName("Type")
        var type: Int = -1,
        @SerializedName("Name")
        var name: String = "",
        @SerializedName("Action")
        var action: Int = -1,
        @SerializedName("ActionValue")
        var actionValue: String = "",
        @SerializedName("ActionParams")
        var actionParams: String = "",
        @SerializedName("BackgroundColor")
        var backgroundColor: String? = null,
        @SerializedName("TextColor")
        var textColor: String? = null
    ) : Serializable
}
