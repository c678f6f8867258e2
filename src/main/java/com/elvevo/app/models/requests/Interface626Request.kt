/*
 * Sends checkListRawId with the two app-pay flags inside vars, copied from transient constructor
 * values so Gson serializes only vars and BaseRequest's fields.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface626Request(
    @Transient
    private val checkListRawId: Int,
    @Transient
    private val appPayRegister: Boolean,
    @Transient
    private val appPayDefault: Boolean
)  : BaseRequest() {

    @SerializedName("vars")
    private val vars: Vars = Vars(checkListRawId, appPayRegister, appPayDefault)

    data class Vars(
        private val checkListRawId: Int,
        private val appPayRegister: Boolean,
        private val appPayDefault: Boolean
    )
}
