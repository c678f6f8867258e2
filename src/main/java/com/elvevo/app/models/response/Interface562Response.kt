package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor;
 * Gson can build the object through it, and any key missing from the JSON keeps its empty default.
 * An explicit JSON null is still written into the non-null property by reflection. The nested
 * sections implement Serializable so they can be passed whole.
 */
data class Interface562Response(
    @SerializedName("DO") val dO: DO = DO()
) : BaseResponse() {

    /**
     * General section and panel section of the response.
     */
    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("Pnl") val pnl: Pnl = Pnl()
    ) : Serializable {

        /**
         * Panel section title and its list of panels.
         */
        data class Pnl(
            @SerializedName("Tt") val tt: String = "",
            @SerializedName("Pnls") val pnls: List<PanelData> = emptyList()
        ) : Serializable {
            /** The same text as tt. */
            val title: String
                get() = tt

            /** The carousel panels: the same list as pnls. */
            val panels: List<PanelData>
                get() = pnls


            /**
             * A single panel: texts, colors, the event to handle and its tags.
             */
            data class PanelData(
                @SerializedName("Tt") var tt: String = "",
                @SerializedName("STt") val sTt: String = "",
                @SerializedName("ATxt") val aTxt: String = "",
                @SerializedName("BColor") val bColor: String = "",
                @SerializedName("PatternColor") val patternColor: String = "",
                @SerializedName("TxtColor") val txtColor: String = "",
                @SerializedName("LTilte") val lTitle: String = "",
                @SerializedName("Event") val event: Event = Event(),
                @SerializedName("Tags") val tags: List<Interface382Response.Tags> = emptyList()
            ) : Serializable {
                /** Read by the data-binding classes under this name. */
                fun getAction_text() = aTxt

                /** Read by the data-binding classes under this name. */
                fun getLeft_title() = lTitle

                /** The panel title: the same field as tt. */
                var title: String
                    get() = tt
                    set(value) {
                        tt = value
                    }

                /** The same color as bColor. */
                val backgroundColor: String
                    get() = bColor

                /** The same color as txtColor. */
                val textColor: String
                    get() = txtColor

                /**
                 * Event attached to a panel: its type, an external url and internal action data.
                 */
                data class Event(
                    @SerializedName("Type") val type: Int = -1,
                    @SerializedName("ExternalUrl") val externalUrl: String = "",
                    @SerializedName("InternalActionType") val internalActionType: String = "",
                    @SerializedName("InternalExtraData") val internalExtraData: String = "",
                ) : Serializable {
                    /** The same address as externalUrl. */
                    fun getUrl() = externalUrl

                    /** The push action a type-2 event replays: the same as internalActionType. */
                    fun getPushType() = internalActionType

                    /** The push's data: the same as internalExtraData. */
                    fun getPushData() = internalExtraData
                }
            }
        }
    }
}
