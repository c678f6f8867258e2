/*
 * Nests one guid in "vars", and with no SerializedName on Vars the JSON key is the field name
 * guid.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface605Request(
    @Transient private val guid: String
) : BaseRequest() {

    @SerializedName("vars")
    private val vars = Vars(guid)

    data class Vars(
        private val guid: String
    )

}
