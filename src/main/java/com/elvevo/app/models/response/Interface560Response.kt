/*
 * Gson response model whose DO holds an action value and type plus its own nested Gen, which
 * shadows the package-level Gen inside DO; Java-style getters wrap these fields.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface560Response(@SerializedName("DO") val dO: DO = DO()) :
    BaseResponse() {
    /** The DO object under the name the Java callers use. */
    fun getData() = dO

    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("ActionValue") val actionValue: String? = "",
        @SerializedName("ActionType") val actionType: Int? = -1
    ) : Serializable {
        fun getStatus() = gen
        /**
         * Returns only actionValue; actionType has no getter and is read through its property.
         */
        fun getAction() = actionValue

        /**
         * Every field is nullable with a -1 or empty-string default, so callers must handle both
         * null and the sentinel.
         */
        data class Gen(
            @SerializedName("Status") val status: Int? = -1,
            @SerializedName("Msg") val errorMsg: String? = "",
            @SerializedName("Rc") val rc: Int? = -1
        ) : Serializable
        {
            fun getStatusCode() = status
            fun getMessage() = errorMsg
        }
    }
}
