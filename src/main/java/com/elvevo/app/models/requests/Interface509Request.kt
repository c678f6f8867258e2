/*
 * Builds the body of request 509. The first name, mail, mReport flag and last name are kept out of
 * the top level by @Transient and nested inside a "vars" object instead.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

data class Interface509Request(@Transient val fName: String,
                          @Transient val mail: String,
                          @Transient val mReport: Boolean,
                          @Transient val lName: String) : BaseRequest() {

    data class Vars(
        @SerializedName("fName") val fName: String,
        @SerializedName("mail") val mail: String,
        @SerializedName("mReport") val mReport: Boolean,
        @SerializedName("lName") val lName: String
    )

    @SerializedName("vars")
    private val vars = Vars(fName, mail, mReport, lName)
}
