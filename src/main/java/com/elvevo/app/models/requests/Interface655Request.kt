/*
 * Sends six integers only inside a nested vars object. The constructor fields are transient, so
 * Gson skips them.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface655Request(
        @Transient private val cIndex: Int,
        @Transient private val fDebit: Int,
        @Transient private val prod: Int,
        @Transient private val debit: Int,
        @Transient private val mode: Int,
        @Transient private val lReason: Int
) : BaseRequest() {
    @SerializedName("vars")
    private val vars = Vars(cIndex, fDebit, prod, debit, mode, lReason)

    /**
     * There is no SerializedName here, so Gson keys each value by its field name.
     */
    data class Vars(
        private val cIndex: Int,
        private val fDebit: Int,
        private val prod: Int,
        private val debit: Int,
        private val mode: Int,
        private val lReason: Int,
    )
}
