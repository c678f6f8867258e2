/*
 * Names one expense of a vacation for request 635 by vacationId and expenseId, along with the
 * vacation's start and end dates. All are required and copied into Vars.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

data class Interface635Request(
    @Transient
    private val vacationId: Int,
    @Transient
    private val startDate: String,
    @Transient
    private val endDate: String,
    @Transient
    private val expenseId: Int
) : BaseRequest() {

    @SerializedName("vars")
    private val vars = Vars(vacationId, startDate, endDate, expenseId)

    /**
     * Every field is non-null, unlike the optional transactionId that request 633 sends.
     */
    data class Vars(
        @SerializedName("vacationId")
        private val vacationId: Int,

        @SerializedName("startDate")
        private val startDate: String,

        @SerializedName("endDate")
        private val endDate: String,

        @SerializedName("expenseId")
        private val expenseId: Int
    )
}
