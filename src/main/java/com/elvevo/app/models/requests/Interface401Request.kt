/*
 * Sends a tId string and a rep boolean inside a nested "vars" object. The values are copied in
 * when the request is constructed.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface401Request(
    @Transient
    private val tId: String,
    @Transient
    private val rep: Boolean
) : BaseRequest(){
    @SerializedName ("vars")
    private val vars = Vars(tId, rep)

    data class Vars (
        @SerializedName("tId")
        private val tId : String,

        @SerializedName("rep")
        private val rep: Boolean
    )
}
