/*
 * Builds a Gson request whose vars carries cIndex, fcId and a dc flag under those keys, while the
 * outer transient copies stay out of the JSON. The three-argument constructor assigns the outer
 * fields, then creates vars from the same arguments. The empty primary constructor leaves fcId and
 * vars unset, so equals, hashCode and toString then throw when they read fcId. Both classes
 * compare and hash in the order cIndex, dc, fcId.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface482Request() : BaseRequest() {

    @SerializedName("vars")
    private lateinit var vars: Vars

    @Transient
    private var cIndex: Int = 0

    @Transient
    private lateinit var fcId: String

    @Transient
    private var dc: Boolean = false

    constructor(cIndex: Int, fcId: String, dc: Boolean) : this() {
        this.cIndex = cIndex
        this.fcId = fcId
        this.dc = dc
        // Created after the outer fields from the same arguments and never reassigned, so the
        // nested values stay equal to the outer ones.
        vars = Vars(cIndex, fcId, dc)
    }

    class Vars {

        @SerializedName("cIndex")
        private var cIndex: Int = 0

        @SerializedName("fcId")
        private lateinit var fcId: String

        @SerializedName("dc")
        private var dc: Boolean = false

        constructor(cIndex: Int, fcId: String, dc: Boolean) {
            this.cIndex = cIndex
            this.fcId = fcId
            this.dc = dc
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Vars) return false

            if (cIndex != other.cIndex) return false
            if (dc != other.dc) return false
            if (fcId != other.fcId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = cIndex.hashCode()
            result = 31 * result + dc.hashCode()
            result = 31 * result + fcId.hashCode()
            return result
        }

        override fun toString(): String {
            return "Vars(cIndex=$cIndex, dc=$dc, fcId=$fcId)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Interface482Request) return false

        if (cIndex != other.cIndex) return false
        if (dc != other.dc) return false
        if (fcId != other.fcId) return false

        return true
    }

    override fun hashCode(): Int {
        // cIndex 3 with dc false gives 31 * 3 + 1237 = 1330, then 31 * 1330 + the fcId hash. Int
        // overflow wraps silently.
        var result = cIndex.hashCode()
        result = 31 * result + dc.hashCode()
        result = 31 * result + fcId.hashCode()
        return result
    }

    override fun toString(): String {
        return "Interface482Request(cIndex=$cIndex, dc=$dc, fcId=$fcId)"
    }


}
