/*
 * Packs a token, two integers and a saveAddress flag into nested vars.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

data class Interface468Request(
    @Transient
    private val token: String,
    @Transient
    private val cIndex: Int,
    @Transient
    private val pay: Int,
    @Transient
    private val saveAddress: Boolean
) : BaseRequest() {

    /**
     * The three-argument form defaults saveAddress to false, so the JSON always includes the flag.
     */
    constructor(token: String, cIndex: Int, pay: Int) : this(token, cIndex, pay, false)

    @SerializedName("vars")
    private val vars = Vars(token, cIndex, pay, saveAddress)

    data class Vars(
        @SerializedName("token")
        private val token: String,
        @SerializedName("cIndex")
        private val cIndex: Int,
        @SerializedName("pay")
        private val pay: Int,
        @SerializedName("saveAddress")
        private val saveAddress: Boolean
    )
}
