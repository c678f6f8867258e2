/*
 * Nests one fpr string under a "vars" object, and @Transient keeps the constructor copy out of
 * Gson's JSON.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface594Request(
    @Transient private val fpr: String
) : BaseRequest() {

    @SerializedName("vars")
    private val vars = Vars(fpr)

    data class Vars(
        @SerializedName("fpr")
        private val fpr: String
    )
}
