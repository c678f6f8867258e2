/*
 * Copies actionType into vars; the Vars field has no SerializedName, so its key follows the field
 * name.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface616Request(
    @Transient
    private val actionType: Int
)  : BaseRequest() {

    @SerializedName("vars")
    private val vars: Vars = Vars(actionType)

    data class Vars(
        private val actionType: Int
    )
}
