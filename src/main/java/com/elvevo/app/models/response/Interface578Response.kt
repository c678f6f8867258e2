package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface578Response(
    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse() {
    /**
     * Doc defaults to an empty document, but DO656 stays null when the response omits it.
     */
    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),
        @SerializedName("Doc")
        var doc: Interface382Response.DocumentForTransaction? = Interface382Response.DocumentForTransaction(),
        @SerializedName("DO656")
        val do656: Interface656Response.DO? = null
    ):Serializable
    {

        /** The status block: the same object as gen. */
        val status: Gen
            get() = gen

        /** The uploaded document: the same field as doc. */
        var document: Interface382Response.DocumentForTransaction?
            get() = doc
            set(value) {
                doc = value
            }

        /** The refreshed DO656 section: the same object as do656. */
        val interface656Response: Interface656Response.DO?
            get() = do656
    }

    /** The same object as dO, under the name the Kotlin callers use. */
    val data: DO
        get() = dO
}
