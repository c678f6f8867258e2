/*
 * Gson fills this response from JSON: a DO block holding a Gen status block and a DO301 block.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because every parameter has a default, a missing DO key leaves an empty DO rather than null.
 */
class Interface684Response(
    @SerializedName("DO") val dO: DO = DO()
) : BaseResponse() {

    data class DO(
        @SerializedName("Gen") var gen: Gen = Gen(),
        @SerializedName("DO301") var dO301: DO301 = DO301()
    ) : Serializable
}
