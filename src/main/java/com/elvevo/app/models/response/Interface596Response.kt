/*
 * Wraps a reply whose DO object holds the Gen block and a category id, with helpers for status and
 * emptiness.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface596Response(
    @SerializedName("DO") val dO: DO = DO()
) : BaseResponse() {
    /**
     * Any status other than ResponseStatus.SUCCESS.value counts as an error.
     */
    fun hasError() = dO.gen.status != com.raltevo.android.vhbuildertools.status.ResponseStatus.SUCCESS.value
    /**
     * True when CategoryID is absent or empty.
     */
    fun isEmptyResult() = dO.categoryID.isEmpty()
    /** The DO object under the name the Java callers use. */
    fun getData() = dO
    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("CategoryID") val categoryID: String = ""
    ) : Serializable
    {
        fun getCategoryId() = categoryID
    }
}
