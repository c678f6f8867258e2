/*
 * Carries one requestBody string inside "vars", and the @Transient field beside it is left out of
 * the JSON that Gson writes.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface599Request() : BaseRequest() {

    @SerializedName("vars")
    private lateinit var vars: Vars

    @Transient private lateinit var requestBody: String

    data class Vars(
        @SerializedName("requestBody")
        private var requestBody: String
    )
}
