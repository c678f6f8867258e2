/*
 * Sends an action type plus two app-pay flags inside vars, built from the transient constructor
 * values; Vars fields lack SerializedName, so keys follow the field names.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface621Request(
    @Transient
    private val actionType: Int,
    @Transient
    private val appPayRegister: Boolean,
    @Transient
    private val appPayDefault: Boolean,
)  : BaseRequest() {

    @SerializedName("vars")
    private val vars: Vars = Vars(actionType, appPayRegister, appPayDefault)

    data class Vars(
        private val actionType: Int,
        private val appPayRegister: Boolean,
        private val appPayDefault: Boolean,
    )
}
