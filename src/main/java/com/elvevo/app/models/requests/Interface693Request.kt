/*
 * Nests the guid inside a "vars" object for Gson, and @Transient keeps the constructor copy out of
 * the JSON.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface693Request(@Transient private val guid: String) : BaseRequest(){

    @SerializedName("vars")
    private val vars = Vars(guid)


    data class Vars(
            @SerializedName("guid")
            private val guid: String
    )
}
