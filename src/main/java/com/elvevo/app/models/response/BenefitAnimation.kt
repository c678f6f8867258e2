/*
 * Reads an animation entry's Type number, sUrl and Txt from JSON, keeping each default when its
 * key is missing.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BenefitAnimation(
        @SerializedName("Type")
        val type: Int = 0,

        @SerializedName("sUrl")
        val sUrl: String = "",

        @SerializedName("Txt")
        val Txt: String = ""
        ) : Serializable
