/*
 * Sends one nullable cardId string under vars.cardId for request 588, copied from the @Transient
 * constructor value.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

data class Interface588Request(
    @Transient
    private val cardId: String?
) : BaseRequest() {

    @SerializedName("vars")
    private val vars = Vars(cardId)

    data class Vars(
        @SerializedName("cardId")
        private val cardId: String?
    )
}
