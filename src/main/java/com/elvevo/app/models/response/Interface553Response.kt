/*
 * Gson model of a reply whose DO block carries its own status fields and an Email and PKey pair,
 * read through the date property.
 */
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
        /**
         * This nested Gen shadows any outer Gen inside DO, so DO.gen uses these nullable Status,
         * Msg and RC fields.
         */
        data class Gen(
            @SerializedName("Status")
            val status:Int? = 0,

            @SerializedName("Msg")
            val msg:String? = "",

            @SerializedName("RC")
            val rC:Int? = 0,
        ):Serializable

        data class Data(
            @SerializedName("Email")
            val mEmail:String = "",

            @SerializedName("PKey")
            val pKey:String? = "",
        ):Serializable
    }
}
