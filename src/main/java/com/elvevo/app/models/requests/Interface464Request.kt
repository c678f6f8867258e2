/*
 * Sends a guid and a whatsAppInds number inside a nested vars object.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface464Request(
    @Transient
    private val guid: String,
    @Transient
    private val whatsAppInds: Int
) : BaseRequest() {

    /**
     * The guid-only form fills whatsAppInds with -1, which is still serialized as -1.
     */
    constructor(
        guid: String
    ) : this(
        guid, -1
    )

    @SerializedName("vars")
    private val vars = Vars(guid, whatsAppInds)

    data class Vars(
        @SerializedName("guid")
        private val guid: String,
        @SerializedName("whatsAppInds")
        private val whatsAppInds: Int
    )
}
