/*
 * Bundles a nullable stub, an overrideCard flag and an email into vars at construction; Gson skips
 * the transient constructor fields and writes only vars with explicit key names.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

data class Interface617Request(
    @Transient
    private val stub: Int?,
    @Transient
    private val overrideCard: Boolean,
    @Transient
    private val email: String,
)  : BaseRequest() {

    @SerializedName("vars")
    private val vars: Vars = Vars(stub, overrideCard, email)

    data class Vars(
        @SerializedName("stub")
        private val stub: Int?,
        @SerializedName("overrideCard")
        private val overrideCard: Boolean,
        @SerializedName("email")
        private val email: String
    )
}
