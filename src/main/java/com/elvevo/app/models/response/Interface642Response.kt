/*
 * Gson-mapped response whose DO pairs a Gen block with an Interface628Response.DO read from key
 * "DO628", also exposed under the name interface628Data. DO equality and hashing cover both
 * fields; the outer Interface642Response declares no equals or hashCode of its own.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Interface642Response(
    @SerializedName("DO") val dO: DO = DO()
) : BaseResponse() {

    class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("DO628") val do628: Interface628Response.DO = Interface628Response.DO()
    ) : Serializable {
        /** The vacation details: the same object as do628. */
        val interface628Data: Interface628Response.DO
            get() = do628

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DO) return false
            if (gen != other.gen) return false
            if (do628 != other.do628) return false
            return true
        }

        /**
         * The fold uses the same field order as equals: gen first, then do628. Both are non-null
         * by type, so there is no null branch.
         */
        override fun hashCode(): Int {
            var result = gen.hashCode()
            result = 31 * result + do628.hashCode()
            return result
        }

        override fun toString(): String {
            return "DO(gen=$gen, do628=$do628)"
        }
    }
}
