/*
 * Gson-mapped response that carries only a Gen block, defaulting to an empty Gen.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName

data class Interface459Response(
    @SerializedName("Gen")
    val gen: Gen = Gen()
): BaseResponse()
