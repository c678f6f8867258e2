package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Interface625Response (
    @SerializedName("DO") val dO: DO = DO()
): BaseResponse() {
    /**
     * An omitted DO621 keeps the empty default object, and the field stays mutable after parsing.
     */
    data class DO(
        @SerializedName("Gen") var gen: Gen = Gen(),
        @SerializedName("DO621")
        var do621: Interface621Response.DO = Interface621Response.DO()
    ): Serializable
    {
        /** The status block: the same object as gen. */
        val result: Gen
            get() = gen

        /** The updated checklist screen: the same object as do621. */
        val data: Interface621Response.DO
            get() = do621
    }
}
