/*
 * Gson-mapped response whose DO holds only a Gen block; unlike the other responses here, gen is
 * typed nullable, so code reading it must handle null. The outer response's equals, hashCode and
 * toString all delegate to DO.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Interface641Response(
    @SerializedName("DO") val dO: DO = DO()
) : BaseResponse() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Interface641Response) return false

        if (dO != other.dO) return false

        return true
    }

    override fun hashCode(): Int {
        return dO.hashCode()
    }

    override fun toString(): String {
        return "Interface641Response(dO=$dO)"
    }

    class DO(
        @SerializedName("Gen") val gen: Gen? = Gen()
    ) : Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DO) return false
            if (gen != other.gen) return false
            return true
        }

        override fun hashCode(): Int {
            // A null gen hashes to 0, which stays consistent with equals, where two null gens
            // compare equal.
            return gen?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "DO(gen=$gen)"
        }
    }
}
