/*
 * Packs a vacation id, a date range and tdmarn into vars for Gson.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface642Request  (
    @Transient
    private val vacationId: Int, @Transient
    private val startDate: String, @Transient
    private val endDate: String, @Transient
    private val tdmarn: String
) : BaseRequest() {
    data class Vars(
        private val vacationId: Int,
        private val startDate: String,
        private val endDate: String,
        private val tdmarn: String
    )

    @SerializedName("vars")
    private val vars = Vars(vacationId, startDate, endDate, tdmarn)
}
