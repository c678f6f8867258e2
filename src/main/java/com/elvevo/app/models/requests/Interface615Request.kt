/*
 * Copies userState into vars; the Vars field has no SerializedName, so its key follows the field
 * name.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface615Request(
    @Transient
    private val userState: Int
) : BaseRequest() {

    @SerializedName("vars")
    private val vars: Vars = Vars(userState)

    data class Vars(
        private val userState: Int
    )
}
