/*
 * Maps a Gson response whose DO wraps a Gen block and a Screen, and the Screen holds display
 * texts, a tag list and two buttons. Every constructor parameter has a default, so JSON keys that
 * are absent keep those defaults instead of becoming null.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface515Response(
    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse() {

    /** The same object as dO. */
    fun getDataObject() = dO
    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),
        @SerializedName("Screen")
        val screen: Screen = Screen()
    ) : Serializable

    data class Screen(
        @SerializedName("Tt")
        val tt: String = "",
        @SerializedName("STt")
        val sTt: String = "",
        @SerializedName("MTt")
        val mTt: String = "",
        @SerializedName("Txt")
        val txt: String = "",
        @SerializedName("SubTt")
        val subTt: String = "",
        @SerializedName("TxtBoxPH")
        val placeHolder: String = "",
        @SerializedName("Tags")
        val tags: List<Tag> = listOf(),
        @SerializedName("Btn1")
        val btnApprove: Btn = Btn(),
        @SerializedName("Btn2")
        val btnCancel: Btn = Btn()
    ) : Serializable {
        /**
         * Prefixes "+ " to the approve button's name, so a name of "Add" gives "+ Add", and an
         * empty name gives "+ ".
         */
        val approveLabel get() = "+ ${btnApprove.name}"
    }

    /**
     * Type and Action fall back to -1 when the JSON omits them.
     */
    data class Btn(
        @SerializedName("Type")
        val type:Int = -1,
        @SerializedName("Name")
        val name:String = "",
        @SerializedName("Action")
        val action:Int = -1,
        @SerializedName("ActionValue")
        val actionValue:String = ""
    ) : Serializable

    /**
     * viewType and isRemoveTag are mutable and have no SerializedName. Nullable id and isDefault
     * stay null when ID or IsDefault is absent.
     */
    data class Tag(
        var viewType: Int = 0,
        var isRemoveTag: Boolean = false,
        @SerializedName("ID")
        val id: Int? = null,
        @SerializedName("Name")
        var name: String = "",
        @SerializedName("IsDefault")
        val isDefault: Boolean? = null
    ) : Serializable
    {
        /** Read by the data-binding classes under this name. */
        fun getIsDefault() = isDefault
    }
}
