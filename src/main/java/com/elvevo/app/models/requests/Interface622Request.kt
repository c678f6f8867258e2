/*
 * Sends a raw id, checked and personal flags and an optional vacationId inside vars; the
 * constructor fields are transient, so Gson writes vars alone, keyed by Vars field names.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface622Request(
    @Transient
    private val rawId: Int,
    @Transient
    private val isChecked: Boolean,
    @Transient
    private val isPersonal: Boolean,
    @Transient
    private val vacationId: Int?
)  : BaseRequest() {

    @SerializedName("vars")
    private val vars: Vars = Vars(rawId, isChecked, isPersonal, vacationId)

    data class Vars(
        private val rawId: Int,
        private val isChecked: Boolean,
        private val isPersonal: Boolean,
        private val vacationId: Int?
    )
}
