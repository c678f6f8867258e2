/*
 * Holds a reply whose DO object carries a Gen block and a list of DO305.DLCards. Both are
 * defaulted, so a missing key gives Gen() or an empty list.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Interface525Response(
    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse() {

    class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),
        @SerializedName("Cards")
        val cards: List<DO305.DLCards> = listOf()
    ) : Serializable {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DO) return false

            if (gen != other.gen) return false
            if (cards != other.cards) return false

            return true
        }

        /**
         * For example, a gen hash g and a cards hash c give 31 * g + c. The list hash depends on
         * element order, and so does the equals check on cards.
         */
        override fun hashCode(): Int {
            var result = gen.hashCode()
            result = 31 * result + cards.hashCode()
            return result
        }

        override fun toString(): String {
            return "DO(gen=$gen, cards=$cards)"
        }

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Interface525Response) return false

        if (dO != other.dO) return false

        return true
    }

    override fun hashCode(): Int {
        return dO.hashCode()
    }

    override fun toString(): String {
        return "Interface525Response(dO=$dO)"
    }
}
