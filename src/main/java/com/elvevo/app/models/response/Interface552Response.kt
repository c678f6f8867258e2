package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Suppress("PropertyName")
data class Interface552Response(
    @SerializedName("DO")
    val dO:DO = DO()
): BaseResponse() {
    data class DO(
        @SerializedName("Gen")
        val gen:Gen = Gen(),

        @SerializedName("Data")
        val data:Data = Data()
    ):Serializable{
        /**
         * A missing Data object or Url key leaves url as an empty string.
         */
        data class Data(
            @SerializedName("Url")
            val url:String = ""
        )
    }
}
