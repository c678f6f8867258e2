/*
 * Sends a single info string, copied from a transient constructor field into the nested vars
 * object.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface657Request(
    @Transient private val info: String
) : BaseRequest() {
    @SerializedName("vars")
    private val vars = Vars(info)

    data class Vars(
        @SerializedName("info") private val info: String
    )
}
