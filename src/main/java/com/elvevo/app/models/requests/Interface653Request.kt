/*
 * Builds a request body. The two constructor values are transient fields, which Gson skips, so
 * they are sent only inside the nested object under the key vars.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface653Request(
    @Transient private val cIndex: Int,
    @Transient private val isDigitalTransferApproved: Boolean?
) : BaseRequest() {
    @SerializedName("vars")
    private val vars = Vars(cIndex, isDigitalTransferApproved)

    data class Vars(
        @SerializedName("cIndex") private val cIndex: Int,
        @SerializedName("isDigitalTransferApproved") private val isDigitalTransferApproved: Boolean?
    )
}
