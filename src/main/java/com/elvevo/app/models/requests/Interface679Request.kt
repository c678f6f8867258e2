/*
 * Sends a login action and an optional cardIndex inside a "vars" object.
 */
package com.elvevo.app.models.requests

import com.elvevo.app.models.response.login_screens.LoginProcess
import com.google.gson.annotations.SerializedName

class Interface679Request(
    @Transient private val action: LoginProcess,
    @Transient private val cardIndex: String?
) : BaseRequest() {
    /**
     * The LoginProcess is reduced to its Int value. A null cardIndex yields a null cIndex, which
     * Gson omits by default.
     */
    @SerializedName("vars")
    private val vars: Vars = Vars(cardIndex, action.value)

    data class Vars(
        @SerializedName("cIndex") private val cIndex: String?,
        @SerializedName("action") private val action: Int
    )
}
