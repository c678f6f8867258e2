/*
 * Builds its body from three strings, copied into "vars" as cNum, month and arn. Only that nested
 * object is written by Gson, not the @Transient parameters.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface600Request(
    @Transient private val cNum: String,
    @Transient private val month: String,
    @Transient private val arn: String,
) : BaseRequest() {

    @SerializedName("vars")
    private val vars = Vars(cNum, month, arn)

    data class Vars(
        @SerializedName("cNum")
        private val cNum: String,
        @SerializedName("month")
        private val month: String,
        @SerializedName("arn")
        private val arn: String
    )
}
