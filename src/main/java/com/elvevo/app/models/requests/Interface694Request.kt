/*
 * Sends the guid nested under "vars", and the @Transient constructor property stops Gson writing
 * it a second time.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface694Request(@Transient private val guid: String) : BaseRequest() {

    @SerializedName("vars")
    private val vars = Vars(guid)

    data class Vars(
            @SerializedName("guid")
            private val guid: String
    )
}
