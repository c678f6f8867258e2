/*
 * Describes the payload under the "DO" key as nested Gson-mapped data classes: a general block
 * plus a panel section with a title, a list of panels and a popup. Every constructor parameter has
 * a default, so a whole empty tree can be built from the top. All nested classes are Serializable,
 * so the full tree can go through Java serialization.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface498Response(
        @SerializedName("DO") val dO: DO = DO()
) : BaseResponse() {

    /** The same object as dO. */
    val data: DO
        get() = dO

    data class DO(
            @SerializedName("Gen") val gen: Gen = Gen(),
            @SerializedName("Pnl") val pnl: Pnl = Pnl()
    ) : Serializable {
        /** The same block as gen. */
        fun getResult() = gen


        /**
         * Gson matches the JSON strings "0" to "3" to these constants by their SerializedName
         * rather than by the constant names. A Panel built without this value keeps Cupcake.
         */
        enum class Animation {
            @SerializedName("0") Cupcake,
            @SerializedName("1") Plain,
            @SerializedName("2") Boomerang,
            @SerializedName("3") Gift
        }

        data class Pnl(
                @SerializedName("Tt") val tt: String = "",
                @SerializedName("Pnls") val Pnls: List<Panel> = emptyList(),
                @SerializedName("NotCardOwnerPopup") val popup: NotCardOwnerPopup = NotCardOwnerPopup()
        ) : Serializable {

            data class Panel(
                    @SerializedName("Tt") val tt: String = "",
                    @SerializedName("Txt") val txt: String = "",
                    @SerializedName("Btn") val btn: ClientButton = ClientButton(),
                    @SerializedName("CName") val cName: String = "",
                    @SerializedName("Tooltip") val tooltip: String = "",
                    @SerializedName("Animation") val animation: Animation = Animation.Cupcake,
                    @SerializedName("TagData") val tagData: TagData = TagData()
            ) : Serializable
        }

        /**
         * Unlike the other button fields, btn here is nullable, so readers must handle null even
         * though the default is a non-null ClientButton; img defaults to -1.
         */
        data class NotCardOwnerPopup(
                @SerializedName("Type") val type: String = "",
                @SerializedName("Txt") val text: String = "",
                @SerializedName("Img") val img: Int = -1,
                @SerializedName("Btn") val btn: ClientButton? = ClientButton()
        ) : Serializable

        data class TagData(
                @SerializedName("Type") val type: Int = -1,
                @SerializedName("Category") val category: String = "",
                @SerializedName("Action") val action: String = "",
                @SerializedName("Label") val label: String = "",
                @SerializedName("Value") val value: String = ""
        ) : Serializable
    }
}
