/*
 * Puts the index argument in "vars" under the key actionIndex, which comes from the Vars field
 * name rather than the parameter name.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface606Request(
    @Transient private val index: String
) : BaseRequest() {

    @SerializedName("vars")
    private val vars = Vars(index)

    data class Vars(
        private val actionIndex: String
    )

}
