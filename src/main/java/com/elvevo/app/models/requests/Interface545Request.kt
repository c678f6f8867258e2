/*
 * Carries a merchant number and a process code. Gson skips the transient constructor fields and
 * serializes only their copy in vars.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

data class Interface545Request(
    @Transient val merchantNum: String?,
    @Transient val process: Int?
) : BaseRequest() {


    @SerializedName("vars")
    val vars = Vars(merchantNum, process)

    data class Vars(
        @SerializedName("merchantNum")
        val merchantNum: String?,
        @SerializedName("process")
        val process: Int?
    )
}
