/*
 * Builds the body of request 507. Five constructor values are kept out of JSON by @Transient and
 * copied into a "vars" object under the same key names, so the payload nests id, idType, phone,
 * hash and sv.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

data class Interface507Request(@Transient val id: String,
                          @Transient val idType: String,
                          @Transient val phone: String,
                          @Transient val hash: String,
                          @Transient val sv: Boolean) : BaseRequest() {

    data class Vars(
        @SerializedName("id") val id: String,
        @SerializedName("idType") val idType: String,
        @SerializedName("phone") val phone: String,
        @SerializedName("hash") val hash: String,
        @SerializedName("sv") val sv: Boolean
        )

    @SerializedName("vars")
    private val vars = Vars(id, idType, phone, hash, sv)
}
