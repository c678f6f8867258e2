/*
 * Wraps a single Gen under the JSON key "DO", alongside whatever BaseResponse carries.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * When "DO" is missing, Gson uses the no-argument constructor that the all-default parameters
 * allow, so dO is an empty DO.
 */
data class Interface695Response(@SerializedName("DO") val dO: DO = DO()) : BaseResponse() {
    data class DO(@SerializedName("Gen") val gen: Gen = Gen()) : Serializable
}
