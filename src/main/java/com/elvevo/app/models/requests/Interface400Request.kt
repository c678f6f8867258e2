/*
 * Sends a single pay string nested as {"vars":{"pay":...}}. The transient constructor field stays
 * out of the top-level JSON.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface400Request (
    @Transient
    private val pay : String
) : BaseRequest(){

    @SerializedName ("vars")
    private val vars = Vars (pay)

    data class Vars (
        @SerializedName (value = "pay")
        private val pay: String
    )
}
