/*
 * Sends cIndex and fDebit as strings and prod as an integer, all nested in "vars". For example,
 * ("3", "1", 2) gives {"vars":{"cIndex":"3","fDebit":"1","prod":2}}.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

data class Interface453Request(
    @Transient
    private val cIndex: String,
    @Transient
    private val fDebit: String,
    @Transient
    private val prod: Int
) : BaseRequest() {
    @SerializedName("vars")
    private val vars453 = Vars453(cIndex, fDebit, prod)

    data class Vars453(
        @SerializedName("cIndex")
        private val cIndex: String,

        @SerializedName("fDebit")
        private val fDebit: String,

        @SerializedName("prod")
        private val prod: Int
    )
}
