/*
 * Holds a parsed reply whose DO object pairs the Gen block with a savingsExist flag.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface593Response(
    @SerializedName("DO") val dO: DO = DO()
) : BaseResponse() {
    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("SavingsExist") val savingsExist: Boolean = false
    ) : Serializable
    {
        fun getStatus() = gen
        // False when SavingsExist is missing from the JSON.
        fun isActive() = savingsExist
    }
}
