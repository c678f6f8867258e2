/*
 * Builds request 632 from an optional date range and a lobby type. startDate and endDate may be
 * null while lobbyType is a required int, and all three are copied into Vars.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

data class Interface632Request(
    @Transient
    private val startDate: String?,
    @Transient
    private val endDate: String?,
    @Transient
    private val lobbyType: Int
) : BaseRequest() {

    @SerializedName("vars")
    private val vars = Vars(startDate, endDate, lobbyType)

    data class Vars(
        @SerializedName("startDate")
        private val startDate: String?,

        @SerializedName("endDate")
        private val endDate: String?,

        @SerializedName("lobbyType")
        private val lobbyType: Int
    )
}
