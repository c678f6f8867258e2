/*
 * Models a response whose "DO" object holds a status block and a pair of Bio strings, each
 * defaulting when absent.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface701Response(@SerializedName("DO") val dO: DO = DO()) : BaseResponse() {
    /**
     * This Gen is the nested class below, not any Gen in the package.
     */
    data class DO(@SerializedName("Gen") val gen: Gen = Gen(), @SerializedName("Bio") val bio: Bio = Bio()) : Serializable
    data class Gen(
        @SerializedName("Status") val status: Int = 0,
        @SerializedName("RC") val rc: Int = 0,
        @SerializedName("Msg") val msg: String? = null,
        @SerializedName("CCPhone") val cCPhone: String? = null
    ) : Serializable
    /**
     * Exponent and Modulus stay null unless the response sends them.
     */
    data class Bio(@SerializedName("Exponent") val exponent: String? = null, @SerializedName("Modulus") val modulus: String? = null) : Serializable
}
