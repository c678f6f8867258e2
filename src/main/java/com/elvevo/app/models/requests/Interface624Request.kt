/*
 * Wraps a single non-null vacationId in vars, the only field Gson serializes beyond BaseRequest.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface624Request(
    @Transient
    private val vacationId: Int
)  : BaseRequest() {

    @SerializedName("vars")
    private val vars: Vars = Vars(vacationId)

    data class Vars(
        private val vacationId: Int
    )
}
