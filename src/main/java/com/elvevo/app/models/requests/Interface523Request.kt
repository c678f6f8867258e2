/*
 * Sends a nullable tag id under vars.tagId for request 523; the @Transient constructor value
 * reaches the body only through Vars.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

data class Interface523Request(
    @Transient
    private val tagId: Int?
) : BaseRequest() {

    @SerializedName("vars")
    private val vars = Vars(tagId)

    data class Vars(
        @SerializedName("tagId")
        private val tagId: Int?
    )
}
