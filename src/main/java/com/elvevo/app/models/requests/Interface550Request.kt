/*
 * Sends a destination and an optional tId inside vars, which is the only serialized field.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

data class Interface550Request @JvmOverloads constructor(@Transient val destination: Int, @Transient val tId: String? = null) : BaseRequest() {

    @SerializedName("vars")
    val vars = Vars(destination, tId)

    data class Vars(
        @SerializedName("destination")
        val destination: Int,
        @SerializedName("tId")
        val tId: String?
    )
}
