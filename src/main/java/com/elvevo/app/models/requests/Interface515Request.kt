package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

/**
 * Sends one string: the month for the search screen, the charging id from the main screen.
 */
data class Interface515Request(
    @Transient
    private val data: String
) : BaseRequest() {

    @SerializedName("vars")
    private val vars = Vars(data)

    data class Vars(
        @SerializedName("data")
        private val data: String
    )
}
