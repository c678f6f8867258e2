/*
 * Sends a card index, and optionally an isScheme flag, inside a nested "vars" object.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

data class Interface451Request(
    @Transient
    private val cIndex: Int,
    @Transient
    private val isScheme: Boolean?,
) : BaseRequest() {
    @SerializedName("vars")
    private val vars = Vars(cIndex, isScheme)


    /**
     * The one-argument form leaves isScheme null. Gson's default setup then omits the isScheme key
     * rather than writing null.
     */
    constructor(cIndex: Int) : this(cIndex, null)


    data class Vars(
        @SerializedName("cIndex")
        private val cIndex: Int = 0,

        @SerializedName("isScheme")
        private val isScheme: Boolean? = null
    )
}
