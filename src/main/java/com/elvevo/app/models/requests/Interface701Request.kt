/*
 * Carries currPass and nPass together inside one "vars" object, and both constructor properties
 * are @Transient so Gson writes each value only once, nested.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface701Request(@Transient private val currPass: String, @Transient private val nPass: String) : BaseRequest() {

    @SerializedName("vars")
    private val vars = Vars(currPass, nPass)

    data class Vars(
            @SerializedName("currPass")
            private val currPass: String,
            @SerializedName("nPass")
            private val nPass: String
    )
}
