/*
 * Sends a date-time string as dt and an agreement choice as the integer aType, both nested in
 * "vars".
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

data class Interface455Request(
    @Transient
    private val dateTime: String,
    @Transient
    private val agreementType: Type
) : BaseRequest() {

    @SerializedName("vars")
    private val vars = Vars(dateTime, agreementType.value)

    /**
     * Only the number is serialized: AGREE sends aType 1 and REFUSE sends 2.
     */
    enum class Type(val value: Int) {
        AGREE(1), REFUSE(2)
    }

    data class Vars(
        @SerializedName("dt")
        private val dateTime: String,

        @SerializedName("aType")
        private val agreementType: Int
    )
}
