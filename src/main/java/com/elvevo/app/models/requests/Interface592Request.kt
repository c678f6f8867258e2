/*
 * Holds instance, body and request ids in transient, mutable fields, and these fields are never
 * copied into vars here.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

data class Interface592Request(
    @Transient
    var instanceId: String,
    @Transient
    var requestBody: String,
    @Transient
    var reqId: String
) : BaseRequest() {

    /**
     * The caller must assign vars before use, because Kotlin reads of this lateinit property throw
     * until it is set.
     */
    @SerializedName("vars")
    lateinit var vars: Vars

    data class Vars(

        @SerializedName("instanceId")
        var instanceId: String,

        @SerializedName("requestBody")
        var requestBody: String,

        @SerializedName("reqId")
        var reqId: String
    )
}
