/*
 * Sends cIndex as a JSON number inside "vars", and the @Transient constructor property keeps it
 * out of the outer object.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface695Request(@Transient private val cIndex: Int) : BaseRequest() {

    @SerializedName("vars")
    private val vars = Vars(cIndex)

    data class Vars(
            @SerializedName("cIndex")
            private val cIndex: Int
    )
}
