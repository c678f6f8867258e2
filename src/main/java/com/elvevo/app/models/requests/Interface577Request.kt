/*
 * Wraps a required guid in vars, so the JSON body holds only vars.guid.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface577Request(
    @Transient val guid: String
) : BaseRequest() {


    @SerializedName("vars")
    val vars = Vars(guid)

    data class Vars(
        @SerializedName("guid")
        val guid: String
    )
}
