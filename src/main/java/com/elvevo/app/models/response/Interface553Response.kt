package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Suppress("PropertyName")
data class Interface553Response(
    @SerializedName("DO")
    val dO:DO = DO()
): BaseResponse() {
    /** The answer's body ("DO"). */
    fun getBody(): DO = dO

    data class DO(
        @SerializedName("Gen")
        val gen:Gen = Gen(),

        @SerializedName("Data")
        val date:Data = Data()
    ):Serializable{
        /** The user data ("Data"). */
        fun a(): Data = date

        /** The status block ("Gen"). */
        fun b(): Gen = gen

        /**
         * Inside DO this nested Gen shadows the package-level Gen, so gen uses these nullable
         * fields.
         */
        data class Gen(
            @SerializedName("Status")
            val status:Int? = 0,

            @SerializedName("Msg")
            val msg:String? = "",

            @SerializedName("RC")
            val rC:Int? = 0,
        ):Serializable {
            /** The message ("Msg"). */
            fun a(): String? = msg

            /** The status ("Status"). */
            fun b(): Int? = status
        }

        /**
         * PKey is declared nullable, unlike Email.
         */
        data class Data(
            @SerializedName("Email")
            val mEmail:String = "",

            @SerializedName("PKey")
            val pKey:String? = "",
        ):Serializable {
            /** The e-mail ("Email"), the user name of the next step. */
            fun a(): String = mEmail

            /** The key ("PKey") kept as the device fingerprint. */
            fun b(): String? = pKey
        }
    }
}
