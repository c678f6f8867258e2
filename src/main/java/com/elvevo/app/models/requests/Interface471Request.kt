/*
 * Builds a Gson request body whose own serialized field is vars, holding gcIndex and cIndex under
 * those same JSON keys. The constructor copies are marked transient, and Gson skips transient
 * fields by default, so the values appear only inside vars and not again at top level. Both
 * classes compare and hash on the same two indexes, so two requests built from the same numbers
 * are equal.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface471Request(
    @Transient
    private val gcIndex: Int,
    @Transient
    private val cIndex: Int
) : BaseRequest() {

    /**
     * Built once from the constructor values and never reassigned, since both inputs are val, so
     * it always mirrors gcIndex and cIndex.
     */
    @SerializedName("vars")
    private val vars = Vars(
        gcIndex = gcIndex,
        cIndex = cIndex
    )

    class Vars(
        @SerializedName("gcIndex")
        private val gcIndex: Int,
        @SerializedName("cIndex")
        private val cIndex: Int
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Vars) return false

            if (gcIndex != other.gcIndex) return false
            if (cIndex != other.cIndex) return false

            return true
        }

        override fun hashCode(): Int {
            var result = gcIndex.hashCode()
            result = 31 * result + cIndex.hashCode()
            return result
        }

        override fun toString(): String {
            return "Vars(gcIndex=$gcIndex, cIndex=$cIndex)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Interface471Request) return false

        if (gcIndex != other.gcIndex) return false
        if (cIndex != other.cIndex) return false

        return true
    }

    override fun hashCode(): Int {
        // Int hashes to itself, so gcIndex 1 and cIndex 2 give 31 * 1 + 2 = 33. Very large values
        // wrap silently in Int arithmetic and do not throw.
        var result = gcIndex.hashCode()
        result = 31 * result + cIndex.hashCode()
        return result
    }

    override fun toString(): String {
        return "Interface471Request(gcIndex=$gcIndex, cIndex=$cIndex)"
    }


}
