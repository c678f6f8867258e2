/*
 * Gson model of a reply whose "DO" object holds a status block under "Gen" and a boolean under
 * "IsReg", which stays false when the key is missing. getContent, getStatus and isActive hand
 * these values out to callers under other names.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Interface590Response(@SerializedName("DO") val dO: DO = DO()) : BaseResponse() {
    /** The DO object under the name the Java callers use. */
    fun getContent() = dO

    override fun toString(): String {
        return "Interface590Response(dO=$dO)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Interface590Response) return false

        if (dO != other.dO) return false

        return true
    }

    override fun hashCode(): Int {
        return dO.hashCode()
    }

    class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("IsReg") val IsReg: Boolean = false
    ) : Serializable {
        fun getStatus() = gen
        /**
         * Returns IsReg unchanged; Kotlin already exposes the property as getIsReg, so this is a
         * second accessor to the same value.
         */
        fun isActive() = IsReg

        override fun toString(): String {
            return "DO(gen=$gen, IsReg=$IsReg)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DO) return false

            if (gen != other.gen) return false
            if (IsReg != other.IsReg) return false
            return true
        }

        /**
         * IsReg adds 1231 when true or 1237 when false on top of 31 times the status hash.
         */
        override fun hashCode(): Int {
            var result = gen.hashCode()
            result = 31 * result + IsReg.hashCode()
            return result
        }

    }
}
