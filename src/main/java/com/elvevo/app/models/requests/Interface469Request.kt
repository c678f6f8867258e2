/*
 * Sends an action code and an id in a nested vars object; the transient constructor fields stay
 * out of the JSON.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

data class Interface469Request(
    @Transient
    private val action: Int,
    @Transient
    private val id: Int
) : BaseRequest() {

    @SerializedName("vars")
    private val vars = Vars(action, id)

    data class Vars(
        @SerializedName("action")
        private val action: Int,
        @SerializedName("id")
        private val id: Int
    )
}
