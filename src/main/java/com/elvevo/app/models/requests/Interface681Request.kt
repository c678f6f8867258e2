/*
 * Carries an Int panelName plus an optional action, data and cIndexes inside "vars" for
 * serialization.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface681Request(
    @Transient private val panelName: Int,
    @Transient private val action: Int?,
    @Transient private val data: String?,
    @Transient private val cIndexes: String?
) : BaseRequest() {
    /**
     * Under Gson's default settings, fields passed as null are left out of the JSON. So only
     * panelName, a non-null Int, is certain to appear.
     */
    @SerializedName("vars") private val vars: Vars =
            Vars(panelName, action, data, cIndexes)
    data class Vars(
        @SerializedName("panelName") private val panelName: Int,
        @SerializedName("action") private val action: Int?,
        @SerializedName("data") private val data: String?,
        @SerializedName("cIndexes") private val cIndexes: String?
    )
}
