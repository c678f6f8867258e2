package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface511Response(@SerializedName("DO") val dO: DO = DO()) : BaseResponse() {
    data class DO(@SerializedName("Gen") val gen: Gen = Gen()) : Serializable {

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

    }
}
