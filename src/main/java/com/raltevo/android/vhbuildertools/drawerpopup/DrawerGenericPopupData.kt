/*
 * Holds the content of a bottom-sheet popup as Gson deserializes it: the short JSON keys in
 * @SerializedName fill a title, a text, up to two action buttons, two gradient colors, an icon
 * code and analytics tags. The class and its nested button type implement Serializable, so a whole
 * instance can travel in a fragment argument Bundle. The numeric icon code stays private and is
 * exposed only as a drawable id through iconRes.
 */
package com.raltevo.android.vhbuildertools.drawerpopup

import com.google.gson.annotations.SerializedName
import com.renletix.leumicard.R
import com.elvevo.app.models.response.Tag
import java.io.Serializable

data class DrawerGenericPopupData(
    @SerializedName("Tt")
    val title: String = "",
    @SerializedName("Txt")
    val text: String = "",
    @SerializedName("Btn")
    val button: ActionPopupButton? = null,
    @SerializedName("Btn2")
    val button2: ActionPopupButton? = null,
    @SerializedName("TopColor")
    val topColor: String = "#ffffff",
    @SerializedName("BottomColor")
    val bottomColor: String = "#ffffff",
    @SerializedName("Icon")
    private val _icon: Int = -1,
    @SerializedName("Tags")
    val tags: List<Tag> = emptyList()
): Serializable{

    /**
     * One popup button; action picks the branch in DrawerPopupFragment.handleButtonAction, which
     * reads actionValue and actionParams.
     */
    data class ActionPopupButton(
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
        @SerializedName("ActionParamValues")
        var actionParamValues: String = "",
        @SerializedName("BackgroundColor")
        var backgroundColor: String? = null,
        @SerializedName("TextColor")
        var textColor: String? = null
    ) : Serializable

    /**
     * Resolves the private code on each read; for example, 88 gives ic_152dp_key, while the
     * default -1 or any unlisted code falls back to ic_need_to_talk.
     */
    val iconRes: Int
        get() = when (_icon) {
            45 -> R.drawable.ic_152dp_orange_turtle
            88 -> R.drawable.ic_152dp_key
            111 -> R.drawable.ic_152dp_stars_card
            107 -> R.drawable.ic_152dp_rocket
            0 -> R.drawable.ic_drawer_popup_sign_up
            70 -> R.drawable.ic_152dp_icecream
            85 -> R.drawable.ic_152dp_megaphone
            78 -> R.drawable.ducks_150
            else -> R.drawable.ic_need_to_talk
        }

}
