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

    /** The DO block under the name the fixed-charge screens read. */
    fun getPayload() = dO

    /** The same object as dO. */
    val data: DO?
        get() = dO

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
        /** Read by the data-binding classes under this name. */
        fun getGeneral() = gen


        /** Gen under the names the credit-law screens read. */
        fun getResult() = gen

        /** The main rows, as the credit-law row builder reads them. */
        val rows: List<DLPan>
            get() = dLPan
        fun getStatus() = gen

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
        {
            /** Read by the data-binding classes under this name. */
            fun getButtonName() = BBtnName

            /** Status and Msg under the names the credit-law screens read. */
            fun getCode() = status
            fun getMessage() = msg

            /** The error text the split-payment approval screen shows: the same as msg. */
            fun getErrorMessage() = msg
        }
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
            /** Read by the data-binding classes and the credit-law row builder under this name. */
            val text: Txt
                get() = txt

            /** Read by the data-binding classes and the credit-law row builder under this name. */
            val value: Val
                get() = valX

            /** The row's pattern (layout) type, as the credit-law row builder reads it. */
            val patternType: Int?
                get() = pType

            /** Read by the data-binding classes under this name. */
            fun getVal() = valX


            data class Txt(
                @SerializedName("ITxt")
                val iTxt: String?= "",
                @SerializedName("IType")
                val iType: Int = 0,
                @SerializedName("Event")
                val event: Event = Event()
            ) : Serializable
            {
                /** The item's type (3 carries an action) and its action, as the row builder reads them. */
                val type: Int
                    get() = iType
                val action: Event
                    get() = event

                /** Read by the data-binding classes under this name. */
                fun getItemText() = iTxt

                /** Read by the data-binding classes under this name. */
                fun getText() = iTxt
            }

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
            {
                /** The vertical space, in dp, as the row builder reads it. */
                val size: Int
                    get() = space
                /** The item's type (3 carries an action) and its action, as the row builder reads them. */
                val type: Int
                    get() = iType
                val action: Event
                    get() = event

                /** Read by the data-binding classes under this name. */
                fun getItemText() = iTxt

                /** Read by the data-binding classes under this name. */
                fun getText() = iTxt
            }

            data class Event(
                @SerializedName("Type")
                val type: Int?= 0,
                @SerializedName("Action")
                val action: String?= "",
                @SerializedName("ActionParameters")
                val actionParameters: String = ""
            ) : Serializable
            {
                /** The action's type (Url or Controller) and its target, as the row builder reads them. */
                val actionType: Int?
                    get() = type
                val event: String
                    get() = action.orEmpty()
            }
        }
    }

}
