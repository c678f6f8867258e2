/*
 * Declares a body whose only serialized member is "vars", holding insightId, instanceId and
 * listType, while the three @Transient fields beside it are skipped by Gson.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface598Request() : BaseRequest() {

    @SerializedName("vars")
    private lateinit var vars: Vars

    @Transient private lateinit var insightId: String

    /**
     * This field starts at -1 instead of being lateinit, because Kotlin does not allow lateinit on
     * a primitive Int.
     */
    @Transient private var listType: Int = -1

    @Transient private lateinit var instanceId: String

    data class Vars(
        @SerializedName("insightId")
        private var insightId: String,
        @SerializedName("instanceId")
        private var instanceId: String,
        @SerializedName("listType")
        private var listType: Int
    )
}
