package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

/**
 * Creates the token that opens the digital bill site (630) for a card, or with no card when the
 * user goes back to the site without choosing one.
 */
data class Interface630Request(
    @Transient
    private val cIndex: Int?,
    @Transient
    private val returnUrl: String,
    @Transient
    private val action: Int,
    @Transient
    private val position: Int
) : BaseRequest() {

    @SerializedName("vars")
    private val vars: Vars = Vars(cIndex, returnUrl, action, position)

    data class Vars(
        @SerializedName("cIndex")
        private val cIndex: Int?,
        @SerializedName("returnUrl")
        private val returnUrl: String,
        @SerializedName("action")
        private val action: Int,
        @SerializedName("position")
        private val position: Int
    )
}
