/*
 * Copies ssoAction into a vars object at construction; Gson skips the transient constructor field
 * and serializes only vars.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

data class Interface608Request(
    @Transient
    private val ssoAction: Int
)  : BaseRequest() {

    @SerializedName("vars")
    private val vars = Vars(ssoAction)

    data class Vars(
        @SerializedName("ssoAction")
        private val ssoAction: Int
    )
}
