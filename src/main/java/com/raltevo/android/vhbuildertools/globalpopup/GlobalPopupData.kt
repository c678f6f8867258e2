/*
 * Holds one popup's content, read by Gson from the JSON keys named in each @SerializedName, and is
 * Serializable so GlobalPopupFragment can carry it in its arguments Bundle. TextField pairs text
 * with an optional color string, and ShowRate limits how often the popup reappears.
 */
package com.raltevo.android.vhbuildertools.globalpopup

import com.google.gson.annotations.SerializedName
import com.elvevo.app.models.response.ClientButton
import java.io.Serializable

data class GlobalPopupData(
    @SerializedName("Id") val id: String,
    @SerializedName("Title") val title: TextField,
    @SerializedName("SubTitle") val subtitle: TextField,
    @SerializedName("Text") val text: TextField?,
    @SerializedName("Asterisk") val asterisk: TextField?,
    @SerializedName("Loti") val lotti: String?,
    @SerializedName("Icon") val icon: String?,
    @SerializedName("Background") val background: List<String>?,
    @SerializedName("Button1") val button1: ClientButton?,
    @SerializedName("Button2") val button2: ClientButton?,
    @SerializedName("Tags") val tags: List<Any>,
    @SerializedName("ShowRate") val showRate: ShowRate?,
) : Serializable {
    data class TextField(
        @SerializedName("Text") val text: String,
        @SerializedName("Color") val color: String?,
    ) : Serializable

    /**
     * With these defaults, the fragment's repeat check passes on any day gap of -1 or more, until
     * the stored show count reaches 1,000,000.
     */
    data class ShowRate(
        @SerializedName("Count") val count: Int = 1_000_000,
        @SerializedName("Days") val days: Int = -1,
    ) : Serializable
}
