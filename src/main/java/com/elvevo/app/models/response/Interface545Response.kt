package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Suppress("PropertyName")
data class Interface545Response(
        @SerializedName("DO")
        val dO: DO = DO()
) : BaseResponse() {

    data class DO(
            @SerializedName("Gen")
            val gen: Gen = Gen()
    ) : Serializable {

        /** The status and redirect block: the same object as gen. */
        val resultInfo: Gen
            get() = gen

        /** The same object as gen, under the name the main screen uses. */
        val urlData: Gen
            get() = gen

        /**
         * Inside DO, Gen resolves to this nested class. Status and Rc read -1 when absent but null
         * when sent as JSON null.
         */
        data class Gen(
                @SerializedName("Status")
                val status: Int? = -1,
                @SerializedName("Url")
                val url: String = "",
                @SerializedName("Msg")
                val errorMessage: String = "",
                @SerializedName("Rc")
                val rc: Int? = -1
        ) : Serializable
        {
            /** The address to open: the same value as url. */
            val redirectUrl: String
                get() = url
        }
    }
}
