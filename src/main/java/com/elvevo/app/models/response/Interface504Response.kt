package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.json.JSONObject

/**
 * Every property has a default, so Kotlin emits a no-arg constructor and Gson keeps these defaults
 * for keys missing from the JSON. An explicit JSON null still overrides them, even on non-null
 * types.
 */
data class Interface504Response(
    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse() {

    /** The DO block under the name the gift card section reads. */
    fun getData() = dO
    /**
     * Java serialization of DO succeeds only if every nested field type is Serializable too.
     */
    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),
        @SerializedName("Pnl")
        val pnl: Pnl = Pnl(),
        @SerializedName("Panel")
        var panel: Panel? = null,
        @SerializedName("APopUp")
        val aPopUp: GeneralPopupObj? = null,
        @SerializedName("MCPopUp")
        val mCPopUp: MCPopUp? = null
    ) : Serializable {

        /** Gen under the names the gift card section reads. */
        fun getStatus() = gen
        fun getResult() = gen

        /**
         * True both when Panel is missing from the JSON and when it is sent as null.
         */
        val isPanelAbsent get() = panel == null

        /** MCPopUp under the name the gift card home view reads. */
        val mcPopUp get() = mCPopUp

        data class Panel(
            @SerializedName("Img")
            var img: String = "",
            @SerializedName("CName")
            var cName: String = "",
            @SerializedName("GCNumber")
            var gcNumber: String = "",
            @SerializedName("Title")
            var title: String = "",
            @SerializedName("Balance")
            var balance: String = "",
            @SerializedName("ToolTip")
            val toolTip: String = "",
            @SerializedName("CTxt")
            var cTxt: String = "",
            @SerializedName("BTxt")
            var bTxt: String = "",
            @SerializedName("Event")
            var event: Event = Event(
            ),
            @SerializedName("CTxtBA")
            var CTxtBA: String = "",
            @SerializedName("BalanceBeforeAnimation")
            var BalanceBeforeAnimation: String = ""
        ) : Serializable

        data class Event(
            @SerializedName("Type")
            var type: Int = 0,
            @SerializedName("Value")
            var value: String? = null,
            @SerializedName("Parameters")
            val parameters: String = ""
        ) : Serializable {
            // The getters below read a value from the JSON in parameters, or -1 when the key is absent.
            /** The parameter values as properties, for Kotlin readers. */
            val cIndex: Int @JvmName("cIndexValue") get() = getCIndex()
            val gcIndex: Int @JvmName("gcIndexValue") get() = getGcIndex()
            val gc: Int @JvmName("gcValue") get() = getGc()
            val processId: Int @JvmName("processIdValue") get() = getProcessId()
            fun getCIndex(): Int {
                // JSONObject throws JSONException when parameters is not JSON object text;
                // the empty default reads as an object with no keys, so every getter returns -1.
                // getInt also throws when the key holds a non-numeric value. A stored -1 cannot be
                // told apart from an absent key, and each call parses the string again.
                val paramsJSON = JSONObject(parameters.ifEmpty { "{}" })
                return if (paramsJSON.has("cIndex")) {
                    paramsJSON.getInt("cIndex")
                } else {
                    -1
                }
            }
            fun getGcIndex(): Int {
                val paramsJSON = JSONObject(parameters.ifEmpty { "{}" })
                return if (paramsJSON.has("gcIndex")) {
                    paramsJSON.getInt("gcIndex")
                } else {
                    -1
                }
            }
            fun getGc(): Int {
                val paramsJSON = JSONObject(parameters.ifEmpty { "{}" })
                return if (paramsJSON.has("gc")) {
                    paramsJSON.getInt("gc")
                } else {
                    -1
                }
            }
            fun getProcessId(): Int {
                val paramsJSON = JSONObject(parameters.ifEmpty { "{}" })
                return if (paramsJSON.has("processId")) {
                    paramsJSON.getInt("processId")
                } else {
                    -1
                }
            }
        }

        data class MCPopUp(
            @SerializedName("Btn")
            val btn: ClientButton? = null,
            @SerializedName("Txt")
            val txt: String = ""
        ) : Serializable
        {
            /** The popup's button and text, as the gift card section reads them. */
            fun getButton() = btn
            fun getText() = txt
        }

        data class Pnl(
            @SerializedName("Tt")
            val tt: String = "",
            @SerializedName("Pnls")
            val pnls: List<Pnls> = listOf()
        ) : Serializable {
            data class Pnls(
                @SerializedName("Tt")
                val tt: String = "",
                @SerializedName("GCNumber")
                val gcNumber: String = "",
                @SerializedName("Txt")
                val txt: String = "",
                @SerializedName("BTxt")
                val bTxt: String = "",
                @SerializedName("CTxt")
                val cTxt: String = "",
                @SerializedName("Img")
                val img: String? = null,
                @SerializedName("Event")
                val event: EventData? = null,
                @SerializedName("CName")
                val cName: String = "",
            ) : Serializable {
                /**
                 * Type defaults to -1 here but to 0 in Event, so a missing Type reads differently
                 * in the two event shapes.
                 */
                data class EventData(
                    @SerializedName("Value")
                    val value: String? = null,
                    @SerializedName("Type")
                    val type: Int = -1,
                    @SerializedName("Parameters")
                    val parameters: String = ""
                ) : Serializable
                {
                    /** The interface the event opens (Value) and its JSON parameters, as the gift
                     * card section reads them. */
                    fun getInterfaceId() = value
                    fun getActions() = parameters
                }
            }
        }
    }
}
