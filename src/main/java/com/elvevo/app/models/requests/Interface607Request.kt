/*
 * Wraps a process id and optional data in a nested vars object; the constructor fields are
 * transient, so Gson writes only vars under its explicit key names.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

data class Interface607Request(
    @Transient
    private val process: Int,
    @Transient
    private val data: String? = null
)  : BaseRequest() {

    @SerializedName("vars")
    private val vars = Vars(process, data)

    data class Vars(
        @SerializedName("processId")
        private val process: Int,
        @SerializedName("data")
        private val data: String?
    )
}
