/*
 * Wraps the bUrl string inside "vars", and the @Transient parameter itself is skipped when Gson
 * serializes.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface596Request(
    @Transient private val bUrl: String
) : BaseRequest() {

    @SerializedName("vars")
    private val vars = Vars(bUrl)

    data class Vars(
        @SerializedName("bUrl")
        private val bUrl: String
    )
}
