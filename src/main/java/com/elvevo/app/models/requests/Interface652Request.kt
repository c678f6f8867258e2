/*
 * Sends cIndex and hash inside vars; data class equality compares just these two constructor
 * values.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

data class Interface652Request(
    @Transient
    private val cIndex: Int,
    @Transient
    private val hash: String
) : BaseRequest() {

    data class Vars(
        private val cIndex: Int,
        private val hash: String
    )

    @SerializedName("vars")
    private val vars = Vars(cIndex, hash)
}
