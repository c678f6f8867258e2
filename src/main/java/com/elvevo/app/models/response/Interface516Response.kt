package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface516Response(
    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse() {

    /** The same object as dO. */
    fun getDataObject() = dO

    /** The same object as dO. */
    val data: DO
        get() = dO

    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),
        @SerializedName("DO656")
        val do656: Interface656Response.DO? = null,
        @SerializedName("TId")
        val tId: String = "",
        @SerializedName("TagName")
        val tagName: String = "",
        @SerializedName("EzCount")
        val ezCount: Int = -1,
        @SerializedName("EzCountTags")
        val ezCountTags: List<Interface382Response.Tags>? = null,
    ) : Serializable
    {
        /** The tagged transaction: the same id as tId. */
        fun getTransactionId() = tId

        /** The same name as tagName. */
        fun getTagLabel() = tagName

        /** The tag's number: the same value as ezCount. */
        fun getTagId() = ezCount

        /** The tag's details: the same list as ezCountTags. */
        fun getTagDetails() = ezCountTags
    }
}
