/*
 * Carries checkListRawId, an optional vactionId and two app-pay flags, all nested under vars for
 * Gson.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface639Request(
    @Transient
    private val checkListRawId: Int, @Transient
    private val vactionId: Int?, @Transient
    private val appPayRegister: Boolean, @Transient
    private val appPayDefault: Boolean
) : BaseRequest() {
    data class Vars(
        private val checkListRawId: Int,
        private val vactionId: Int?,
        private val appPayRegister: Boolean,
        private val appPayDefault: Boolean
    )

    /**
     * With Gson's default settings, a null vactionId is left out of the JSON rather than sent as
     * null.
     */
    @SerializedName("vars")
    private val vars = Vars(checkListRawId, vactionId, appPayRegister,appPayDefault )
}
