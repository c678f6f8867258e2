package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property has a default, so Kotlin emits a no-arg constructor and Gson keeps these defaults
 * for keys missing from the JSON; an explicit JSON null still overwrites them, even on non-null
 * types.
 */
data class Interface453Response(
    @SerializedName("DO")
    val dO: DO? = DO()
) : BaseResponse(), Serializable {

    /**
     * "Summary" entries reuse the row type DLPan, so both lists parse with the same fields.
     */
    data class DO(
        @SerializedName("Gen")
        val gen: Gen? = Gen(),

        @SerializedName("Rows")
        val dLPan: List<DLPan> = listOf(),

        @SerializedName("Summary")
        val summary: List<DLPan> = listOf()
    ) : Serializable {

        data class Gen(
            @SerializedName("Status")
            val status :Int?= 0,
            @SerializedName("Msg")
            val msg :String?= "",
            @SerializedName("BBtnName")
            val BBtnName :String?= "",
            @SerializedName("RC")
            val rC: Int?=0
        ): Serializable
        data class DLPan(
            @SerializedName("PType")
            val pType: Int?= 0,
            @SerializedName("Txt")
            val txt: Txt = Txt(),
            @SerializedName("AdditionalText1")
            val additionalText1: Txt = Txt(),
            @SerializedName("AdditionalText2")
            val additionalText2: Txt = Txt(),
            @SerializedName("Val")
            val valX: Val = Val(),
            @SerializedName("Patterns")
            val patterns: List<String> = listOf(),
            @SerializedName("Event")
            val event: String = ""
        ) : Serializable {

            data class Txt(
                @SerializedName("ITxt")
                val iTxt: String?= "",
                @SerializedName("IType")
                val iType: Int = 0,
                @SerializedName("Event")
                val event: Event = Event()
            ) : Serializable

            /**
             * Same keys as Txt plus "Space", which Txt lacks.
             */
            data class Val(
                @SerializedName("ITxt")
                val iTxt: String?= "",
                @SerializedName("IType")
                val iType: Int = 0,
                @SerializedName("Space")
                val space: Int = 0,
                @SerializedName("Event")
                val event: Event = Event()
            ) : Serializable

            data class Event(
                @SerializedName("Type")
                val type: Int?= 0,
                @SerializedName("Action")
                val action: String?= "",
                @SerializedName("ActionParameters")
                val actionParameters: String = ""
            ) : Serializable
        }
    }

}
