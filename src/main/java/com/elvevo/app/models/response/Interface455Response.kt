/*
 * Binds a response whose only own JSON field is "Gen", read through Gson.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName

/**
 * An absent "Gen" leaves gen at a fresh Gen().
 */
data class Interface455Response(
    @SerializedName("Gen")
    val gen: Gen = Gen()
) : BaseResponse() {

}
