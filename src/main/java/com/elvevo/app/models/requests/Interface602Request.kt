/*
 * Sends a processId with a data string that may be null, both inside "vars". Data-class equality
 * compares only these two constructor values.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

data class Interface602Request(
    @Transient private val processId: Int,
    @Transient private val data: String?
) : BaseRequest() {

    @SerializedName("vars")
    private val vars = Vars(processId, data)

    data class Vars(
        @SerializedName("processId")
        private val processId: Int,
        @SerializedName("data")
        private val data: String?
    )
}
