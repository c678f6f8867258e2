/*
 * Sends a non-null panelId string inside "vars", copied once from the transient parameter at
 * construction.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface688Request(@Transient private val panelId: String) : BaseRequest() {
    @SerializedName("vars") private val vars: Vars = Vars(panelId)
    data class Vars(@SerializedName("panelId") private val panelId: String)
}
