/*
 * Models a Gson-parsed "DO" payload as nested Serializable data classes in which every field has a
 * default, so a missing JSON key leaves an empty or null value. The response exposes its DO under
 * a second name, data. DO holds the screen texts with their cards and button, card data typed as
 * CardMenuResponse.Data, tags, and popups keyed by integer indexes.
 */
package com.elvevo.app.models.response

import com.raltevo.android.vhbuildertools.drawerpopup.DrawerGenericPopupData
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface681Response(
    @SerializedName("DO") val dO: DO = DO()
) : BaseResponse() {

    /** The same object as dO, under the name the flutter actions use. */
    val data: DO
        get() = dO

    /**
     * Data reuses CardMenuResponse.Data, so a change to Interface682Response's payload shape also changes
     * this one. The JSON key "Popups" is read into cardsPopups.
     */
    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("Screen") val screen: Screen = Screen(),
        @SerializedName("Data") val data: CardMenuResponse.Data? = null,
        @SerializedName("Popups") val cardsPopups: List<CardsPopup>? = null,
        @SerializedName("Tags") val tags: List<Tag> = emptyList()
    ) : Serializable

    /**
     * When "Cards" is missing, cards is an empty list rather than null, so callers can iterate it
     * without a null check.
     */
    data class Screen(
        @SerializedName("ScreenTitle") val screenTitle: String? = null,
        @SerializedName("Title") val title: String? = null,
        @SerializedName("SubTitle") val subtitle: String? = null,
        @SerializedName("Cards") val cards: List<DO305.DLCards> = emptyList(),
        @SerializedName("Error") val error: String? = null,
        @SerializedName("Button") val button: CardsActionButton? = null
    ) : Serializable

    /**
     * Action and Type stay raw nullable integers and ActionParams an unparsed string, and nothing
     * here maps them.
     */
    data class CardsActionButton(
        @SerializedName("Name") val name: String? = null,
        @SerializedName("Action") val action: Int? = null,
        @SerializedName("Type") val type: Int? = null,
        @SerializedName("ActionParams") val actionParams: String? = null
    ) : Serializable

    /**
     * cIndexes is empty when the key is missing, and popup falls back to a default
     * DrawerGenericPopupData rather than null.
     */
    data class CardsPopup(
        @SerializedName("CIndexes") val cIndexes: List<Int> = emptyList(),
        @SerializedName("Popup") val popup: DrawerGenericPopupData = DrawerGenericPopupData()
    ) : Serializable
}
