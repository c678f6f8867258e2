/*
 * Models the JSON answer that Gson reads into an Interface508Response, whose "DO" object carries a
 * Gen status block and a Screen with titles, a checkbox and a button. DO declares its own nested
 * Gen, which shadows any Gen in the package, so here Gen means the Status, Msg, PKey and RC fields
 * below. Every parameter has a default, giving no-argument constructors, so keys missing from the
 * JSON keep those defaults.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface508Response(
    @SerializedName("DO")
    val dO: DO = DO(),
) : BaseResponse() {

    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),


        @SerializedName("Screen")
        val screen: Screen = Screen()
    ): Serializable {

        /**
         * The fields are nullable but have non-null defaults: a missing key keeps 0 or an empty
         * string, while an explicit JSON null is stored as null, which is why getMessage and
         * getFingerprint return String?.
         */
        data class Gen(
            @SerializedName("Status")
            val status: Int? = 0,

            @SerializedName("Msg")
            val msg: String? = "",

            @SerializedName("PKey")
            val pKey: String? = "",

            @SerializedName("RC")
            val rC: Int? = 0
        ) : Serializable {
            /** The message ("Msg") shown on failure. */
            fun getMessage(): String? = msg

            /** The key ("PKey") kept as the device fingerprint after the OTP step. */
            fun getFingerprint(): String? = pKey
        }

        /**
         * This is a separate type from the Screen in Interface507Response, even though both share
         * the keys STt, Tt and Btn; this one has no "Txt" and adds a CheckBox instead.
         */
        data class Screen(
            @SerializedName("STt")
            val sTt: String = "",

            @SerializedName("Tt")
            val tt: String = "",

            @SerializedName("CheckBox")
            val checkBox: CheckBox = CheckBox(),

            @SerializedName("Btn")
            val btn: ClientButton = ClientButton()

        ) : Serializable {

            /** The title ("Tt"). */
            fun getTitle(): String = tt

            /** The terms checkbox ("CheckBox"). */
            fun getCheckbox(): CheckBox = checkBox

            /**
             * When "State" is absent, state stays false, so isChecked then returns false.
             */
            data class CheckBox(
                @SerializedName("Txt")
                val txt: String = "",
                @SerializedName("State")
                val state: Boolean = false
            ):Serializable {
                /** The initial state ("State"). */
                fun isChecked(): Boolean = state
            }
        }
    }
}
