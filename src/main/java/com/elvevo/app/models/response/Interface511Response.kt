package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface511Response(@SerializedName("DO") val dO: DO = DO()) : BaseResponse() {

    /** The DO block under the name the gift card section reads. */
    fun getData() = dO
    data class DO(@SerializedName("Gen") val gen: Gen = Gen()) : Serializable {

        /** Gen under the name the gift card section reads. */
        fun getResult() = gen
        /** The link of the reply: gen carries its url. */
        fun getLinkInfo() = gen

        /**
         * Inside DO, this nested Gen is used in place of the package-level Gen. Status defaults to
         * -1, and Url and Rc may be null.
         */
        data class Gen(
            @SerializedName("Status") val status: Int = -1,
            @SerializedName("Url") val url: String? = "",
            @SerializedName("Msg") val errorMsg: String = "",
            @SerializedName("Rc") val rc: Int? = 0
        ) : Serializable
        {
            /** Status and Msg under the names the gift card section reads. */
            fun getStatusCode() = status
            fun getCode() = status
            fun getMessage() = errorMsg
        }

    }
}
