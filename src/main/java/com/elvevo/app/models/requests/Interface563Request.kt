package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

/**
 * Asks for the provisioning data of one card (563): the opaque payment card and the holder's
 * address for push provisioning, and the fail / success screens shown afterwards.
 */
data class Interface563Request(
    @Transient
    private val cIndex: Int?
) : BaseRequest() {

    @SerializedName("vars")
    private val vars = Vars(cIndex)

    data class Vars(
        @SerializedName("cIndex")
        private val cIndex: Int?
    )
}
