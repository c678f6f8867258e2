/*
 * Holds a reply whose "DO" object wraps a Gen block, both parsed by Gson. Every constructor
 * parameter has a default, so Kotlin emits no-argument constructors that Gson uses, and a missing
 * key leaves the default instead of null. Equality and hashing pass straight down to Gen.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Interface523Response(
    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse() {

    class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen()
    ) : Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DO) return false

            if (gen != other.gen) return false

            return true
        }

        override fun hashCode(): Int {
            return gen.hashCode()
        }

        override fun toString(): String {
            return "DO(gen=$gen)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Interface523Response) return false

        if (dO != other.dO) return false

        return true
    }

    override fun hashCode(): Int {
        return dO.hashCode()
    }

    override fun toString(): String {
        return "Interface523Response(dO=$dO)"
    }
}
