package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Suppress("PropertyName")
data class Interface552Response(
    @SerializedName("DO")
    val dO:DO = DO()
): BaseResponse() {

    /** The DO block under the name the insurance screens read. */
    fun getBody() = dO
    data class DO(
        @SerializedName("Gen")
        val gen:Gen = Gen(),

        @SerializedName("Data")
        val data:Data = Data()
    ):Serializable{

        /** The link of the reply under the name the insurance section reads (its message is the Url). */
        fun getResult() = data
        /** The link of the reply: the same object as data. */
        fun getLinkInfo() = data
        /**
         * A missing Data object or Url key leaves url as an empty string.
         */
        data class Data(
            @SerializedName("Url")
            val url:String = ""
        ):Serializable
        {
            /** The URL, as the insurance view model reads it. */
            fun getDetails() = url

            /** The address the insurance section opens: the same as url. */
            fun getMessage() = url
        }
    }
}
