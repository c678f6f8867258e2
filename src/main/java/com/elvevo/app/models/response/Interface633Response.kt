/*
 * Models a response whose "DO" object carries a "Gen" block and a "DO628" block in the
 * Interface628Response.DO shape.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Interface633Response(
        @SerializedName("DO") val dO: DO = DO()
): BaseResponse() {

    /**
     * Defaults give a fresh empty object where a key is absent.
     */
    data class DO(
            @SerializedName("Gen") val gen: Gen = Gen(),
            @SerializedName("DO628") val do628: Interface628Response.DO = Interface628Response.DO()
    ): Serializable
    {
        /** The refreshed vacation details: the same object as do628. */
        val details: Interface628Response.DO
            get() = do628
    }
}
