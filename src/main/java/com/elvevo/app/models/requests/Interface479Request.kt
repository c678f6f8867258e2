/*
 * Builds a Gson request that carries cIndex, fcId, a dc flag and pin inside vars under those same
 * keys. The outer copies are transient, so vars is this class's only field in the JSON. The
 * four-argument constructor sets the outer fields and then builds vars from the same arguments,
 * keeping the two in step. The empty primary constructor leaves fcId, pin and vars uninitialized,
 * and equals, hashCode and toString read fcId and pin, so on such an instance they throw
 * UninitializedPropertyAccessException.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface479Request() : BaseRequest() {

    @SerializedName("vars")
    private lateinit var vars: Vars

    @Transient
    private var cIndex: Int = 0

    @Transient
    private lateinit var fcId: String

    @Transient
    private var dc: Boolean = false

    @Transient
    private lateinit var pin: String

    constructor(cIndex: Int, fcId: String, dc: Boolean, pin: String) : this() {
        this.cIndex = cIndex
        this.fcId = fcId
        this.dc = dc
        this.pin = pin
        // Built last from the same arguments. Nothing later reassigns it, so it keeps matching the
        // outer fields.
        vars = Vars(cIndex, fcId, dc, pin)
    }

    class Vars {

        @SerializedName("cIndex")
        private var cIndex: Int = 0

        @SerializedName("fcId")
        private lateinit var fcId: String

        @SerializedName("dc")
        private var dc: Boolean = false

        @SerializedName("pin")
        private lateinit var pin: String

        constructor(cIndex: Int, fcId: String, dc: Boolean, pin: String) {
            this.cIndex = cIndex
            this.fcId = fcId
            this.dc = dc
            this.pin = pin
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Vars) return false

            if (cIndex != other.cIndex) return false
            if (fcId != other.fcId) return false
            if (dc != other.dc) return false
            if (pin != other.pin) return false

            return true
        }

        override fun hashCode(): Int {
            // Boolean hashes to 1231 for true and 1237 for false. So cIndex 2 with dc true folds
            // as (31 * 2 + fcId hash) * 31 + 1231, and then the pin step follows.
            var result = cIndex.hashCode()
            result = 31 * result + fcId.hashCode()
            result = 31 * result + dc.hashCode()
            result = 31 * result + pin.hashCode()
            return result
        }

        override fun toString(): String {
            return "Vars(cIndex=$cIndex, fcId=$fcId, dc=$dc, pin=$pin)"
        }
    }

    /**
     * Compares the outer transient copies, which match vars only when the object was built through
     * the four-argument constructor.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Interface479Request) return false

        if (cIndex != other.cIndex) return false
        if (fcId != other.fcId) return false
        if (dc != other.dc) return false
        if (pin != other.pin) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cIndex.hashCode()
        result = 31 * result + fcId.hashCode()
        result = 31 * result + dc.hashCode()
        result = 31 * result + pin.hashCode()
        return result
    }

    override fun toString(): String {
        return "Interface479Request(cIndex=$cIndex, fcId=$fcId, dc=$dc, pin=$pin)"
    }


}
