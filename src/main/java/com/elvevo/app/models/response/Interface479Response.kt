/*
 * Models a Gson-read response whose key "DO" holds Gen, DO301 and DO305 blocks, each a newly built
 * instance when its key is absent.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface479Response(

        @SerializedName("DO") val dO: DO = DO()

) : BaseResponse() {

    data class DO(
            @SerializedName("Gen") val gen: Gen = Gen(),
            @SerializedName("DO301") val do301: DO301 = DO301(),
            @SerializedName("DO305") val do305: DO305 = DO305()

    ) : Serializable
}
