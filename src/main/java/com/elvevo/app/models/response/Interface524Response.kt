/*
 * Holds a reply whose "DO" key Gson parses into a DO524 object; equality, hashing and toString
 * delegate to it and throw if that key was missing.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName

class Interface524Response : BaseResponse() {

    @SerializedName("DO")
    lateinit var dO: DO524
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Interface524Response) return false

        if (dO != other.dO) return false

        return true
    }

    override fun hashCode(): Int {
        return dO.hashCode()
    }

    override fun toString(): String {
        return "Interface524Response(dO=$dO)"
    }

}
