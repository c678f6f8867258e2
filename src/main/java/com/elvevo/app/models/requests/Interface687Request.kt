/*
 * Sends a benefit's id and name nested under "vars". Both are non-null, so every serialized
 * request carries both keys.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface687Request(
    @Transient private val benefitId: Int,
    @Transient private val benefitName: String
) : BaseRequest() {
    @SerializedName("vars") private val vars: Vars = Vars(benefitId, benefitName)
    data class Vars(
        @SerializedName("benefitId") private val benefitId: Int,
        @SerializedName("benefitName") private val benefitName: String
    )
}
