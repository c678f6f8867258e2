package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

/**
 * Without a card index, cIndex stays null and is left out of the body.
 */
data class Interface582Request(
    @Transient
    private val cIndex: Int?
) : BaseRequest() {

    constructor() : this(null)

    @SerializedName("vars")
    private val vars = Vars(cIndex)

    data class Vars(
        @SerializedName("cIndex")
        private val cIndex: Int?
    )
}
