/*
 * Builds a request that serializes the month under a nested vars object rather than at the top
 * level.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface456Request(
    @Transient
    private val month: String
) : BaseRequest() {

    @SerializedName("vars")
    private val vars = Vars(month)

    data class Vars(
        @SerializedName("month")
        private val month: String
    )
}
