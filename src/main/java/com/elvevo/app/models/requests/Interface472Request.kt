/*
 * Builds a Gson request whose serialized content is vars, carrying gcIndex, cIndex and a string
 * flag. The flag is sent under the JSON key activateGCInd rather than its property name. The outer
 * constructor parameters are transient, so only the nested copy reaches the JSON. The two-argument
 * constructor sets the flag to the string "false", which is sent as a JSON string, not a boolean,
 * e.g. {"vars":{"gcIndex":2,"cIndex":5,"activateGCInd":"false"}}.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface472Request(
    @Transient
    private val gcIndex: Int,
    @Transient
    private val cIndex: Int,
    @Transient
    private val activateGcCard: String
) : BaseRequest() {

    @SerializedName("vars")
    private val vars = Vars(
        gcIndex = gcIndex,
        cIndex = cIndex,
        activateGcCard = activateGcCard
    )

    class Vars(
        @SerializedName("gcIndex")
        private val gcIndex: Int,
        @SerializedName("cIndex")
        private val cIndex: Int,
        @SerializedName("activateGCInd")
        private val activateGcCard: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Vars) return false

            if (gcIndex != other.gcIndex) return false
            if (cIndex != other.cIndex) return false
            if (activateGcCard != other.activateGcCard) return false

            return true
        }

        override fun hashCode(): Int {
            var result = gcIndex.hashCode()
            result = 31 * result + cIndex.hashCode()
            result = 31 * result + activateGcCard.hashCode()
            return result
        }

        override fun toString(): String {
            return "Vars(gcIndex=$gcIndex, cIndex=$cIndex, activateGcCard=$activateGcCard)"
        }
    }

    /**
     * Any other flag value must go through the primary constructor as a string; nothing here
     * checks it against a fixed set of values.
     */
    constructor(gcIndex: Int, cIndex: Int) : this(gcIndex, cIndex, "false")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Interface472Request) return false

        if (gcIndex != other.gcIndex) return false
        if (cIndex != other.cIndex) return false
        if (activateGcCard != other.activateGcCard) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds as ((gcIndex * 31) + cIndex) * 31 + flag hash, comparing fields in the same order
        // as equals, so equal requests get equal hashes.
        var result = gcIndex.hashCode()
        result = 31 * result + cIndex.hashCode()
        result = 31 * result + activateGcCard.hashCode()
        return result
    }

    override fun toString(): String {
        return "Interface472Request(gcIndex=$gcIndex, cIndex=$cIndex, activateGcCard=$activateGcCard)"
    }


}
