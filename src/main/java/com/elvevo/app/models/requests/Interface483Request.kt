/*
 * Declares a Gson request whose only serialized field is vars, nested with a single cIndex. The
 * outer cIndex is transient and excluded from the JSON. Neither class takes constructor arguments
 * or exposes a setter, so both cIndex fields keep their default 0 in this code.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface483Request : BaseRequest() {

    @SerializedName("vars")
    private lateinit var vars: Vars

    @Transient
    private var cIndex: Int = 0

    class Vars {

        @SerializedName("cIndex")
        private var cIndex: Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Vars) return false

            if (cIndex != other.cIndex) return false

            return true
        }

        override fun hashCode(): Int {
            return cIndex.hashCode()
        }

        override fun toString(): String {
            return "Vars(cIndex=$cIndex)"
        }
    }

    /**
     * Equality and hashing look only at the outer cIndex, never at vars.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Interface483Request) return false

        if (cIndex != other.cIndex) return false

        return true
    }

    override fun hashCode(): Int {
        return cIndex.hashCode()
    }

    override fun toString(): String {
        return "Interface483Request(cIndex=$cIndex)"
    }


}
