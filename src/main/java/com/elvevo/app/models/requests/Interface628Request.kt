/*
 * Wraps a start date, end date and vacation id into a nested vars object for Gson serialization.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface628Request(
    @Transient
    private val startDate: String, @Transient
    private val endDate: String, @Transient
    private val vacationId: Int
) : BaseRequest() {
    /**
     * The transient constructor fields are skipped, so only this copy reaches the JSON, keyed by
     * the Vars field names.
     */
    @SerializedName("vars")
    private val vars = Vars(startDate, endDate, vacationId)

    data class Vars(
        private val startDate: String,
        private val endDate: String,
        private val vacationId: Int
    )
}
