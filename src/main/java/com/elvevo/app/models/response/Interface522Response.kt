/*
 * Holds a reply whose parsed content is a DO object wrapping a Gen block. Both fields are private,
 * and only the hand-written equals, hashCode and toString read them. Do's defaulted parameter
 * gives Gson a no-argument constructor, so gen starts as Gen() when its key is absent.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Interface522Response : BaseResponse() {

    /**
     * If "DO" is missing from the JSON this stays unset, and equals, hashCode and toString then
     * throw.
     */
    @SerializedName("DO")
    private lateinit var mdo: Do

    class Do(
        @SerializedName("Gen")
        private val gen: Gen = Gen()
    ) : Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Do) return false

            if (gen != other.gen) return false

            return true
        }

        override fun hashCode(): Int {
            return gen.hashCode()
        }

        override fun toString(): String {
            return "Do(gen=$gen)"
        }

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Interface522Response) return false

        if (mdo != other.mdo) return false

        return true
    }

    override fun hashCode(): Int {
        return mdo.hashCode()
    }

    override fun toString(): String {
        return "Interface522Response(mdo=$mdo)"
    }

}
