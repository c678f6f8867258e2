/*
 * Gson-mapped response whose DO payload combines the block read from key "Gen" with an
 * Interface621Response.DO read from key "DO621", reusing that payload type. Both DO fields default
 * to new instances.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Interface639Response(
    @SerializedName("DO") val dO: DO = DO()
) : BaseResponse() {

    class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("DO621") val do621: Interface621Response.DO = Interface621Response.DO()
    ) : Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DO) return false
            if (gen != other.gen) return false
            if (do621 != other.do621) return false
            return true
        }

        override fun hashCode(): Int {
            // The hash folds gen, then do621, with multiplier 31, the same fields equals compares,
            // so equal DOs hash alike.
            var result = gen.hashCode()
            result = 31 * result + do621.hashCode()
            return result
        }

        override fun toString(): String {
            return "DO(gen=$gen, do621=$do621)"
        }
    }
}
