/*
 * Declares a Gson request whose only non-transient field is vars, nested with six values under the
 * keys cwaId, cIndex, cdId, payAppInsId, wId and mode. The outer copies are transient and stay out
 * of the JSON. The mode integer lines up with RequestModes values 0 to 3, where 0 matches None and
 * the field default. The four Vars strings are lateinit, so equals, hashCode and toString need all
 * of them assigned first, or reading one throws UninitializedPropertyAccessException.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface478Request : BaseRequest() {

    @SerializedName("vars")
    private lateinit var vars: Vars

    @Transient
    private lateinit var cwaId: String

    @Transient
    private var cIndex: Int = 0

    @Transient
    private lateinit var cdId: String

    @Transient
    private var mode: Int = 0

    @Transient
    private lateinit var payAppInsId: String

    @Transient
    private lateinit var wId: String

    /**
     * Entries are declared in value order, so each ordinal equals its value. The value is an Int,
     * the same type as the mode fields.
     */
    enum class RequestModes(val value: Int) {
        None(0),
        PirutHiuvim(1),
        Benefits(2),
        CardActions(3)
    }

    class Vars {

        @SerializedName("cwaId")
        private lateinit var cwaId: String

        @SerializedName("cIndex")
        private var cIndex: Int = 0

        @SerializedName("cdId")
        private lateinit var cdId: String

        @SerializedName("payAppInsId")
        private lateinit var payAppInsId: String

        @SerializedName("wId")
        private lateinit var wId: String

        @SerializedName("mode")
        private var mode: Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Vars) return false

            if (cIndex != other.cIndex) return false
            if (cwaId != other.cwaId) return false
            if (cdId != other.cdId) return false
            if (payAppInsId != other.payAppInsId) return false
            if (wId != other.wId) return false
            if (mode != other.mode) return false

            return true
        }

        /**
         * Starts from cIndex rather than the first declared field, which matches the comparison
         * order in equals and keeps equal objects at equal hashes.
         */
        override fun hashCode(): Int {
            var result = cIndex.hashCode()
            result = 31 * result + cwaId.hashCode()
            result = 31 * result + cdId.hashCode()
            result = 31 * result + payAppInsId.hashCode()
            result = 31 * result + wId.hashCode()
            result = 31 * result + mode.hashCode()
            return result
        }

        override fun toString(): String {
            return "Vars(cIndex=$cIndex, cwaId=$cwaId, cdId=$cdId, payAppInsId=$payAppInsId, wId=$wId, mode=$mode)"
        }


    }
}
