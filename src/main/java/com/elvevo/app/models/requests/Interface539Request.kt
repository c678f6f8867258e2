package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

/**
 * Asks for one letter's file (a PDF, base64 in Interface539Response's Screen.File), by the letter
 * id the messages screen gives.
 */
class Interface539Request(
    @Transient private val letterId: String
) : BaseRequest() {

    @SerializedName("vars")
    private val vars = Vars(letterId)

    data class Vars(
        @SerializedName("letterId")
        private val letterId: String
    )
}
