/*
 * Combines an optional vacationId, a personalListDictionary string and two app-pay flags into vars
 * at construction; Gson skips the transient constructor copies and writes vars.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface625Request(
    @Transient
    private val vacationId: Int?,
    @Transient
    private val personalListDictionary: String,
    @Transient
    private val appPayRegister: Boolean,
    @Transient
    private val appPayDefault: Boolean
)  : BaseRequest() {

    @SerializedName("vars")
    private val vars: Vars = Vars(vacationId, personalListDictionary, appPayRegister, appPayDefault)

    /**
     * These fields carry no SerializedName, so the JSON keys follow their names.
     */
    data class Vars(
        private val vacationId: Int?,
        private val personalListDictionary: String,
        private val appPayRegister: Boolean,
        private val appPayDefault: Boolean
    )
}
