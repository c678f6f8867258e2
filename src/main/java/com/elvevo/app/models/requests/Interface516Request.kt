/*
 * Builds request 516 for one transaction. All constructor parameters are @Transient, so Gson
 * serializes only vars, which copies them under the keys transactionId, isDefault, tagId and
 * tagName.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

/**
 * With only transactionId the tag fields stay null and Gson leaves them out.
 */
data class Interface516Request(
    @Transient
    private val transactionId: String,
    @Transient
    private val isDefault: Boolean?,
    @Transient
    private val tagId: Int?,
    @Transient
    private val tagName: String?
) : BaseRequest() {

    /**
     * Secondary constructor for callers that have only the id; it passes null for isDefault, tagId
     * and tagName.
     */
    constructor(transactionId: String) : this(transactionId, null, null, null)

    @SerializedName("vars")
    private val vars = Vars(transactionId, isDefault, tagId, tagName)

    data class Vars(
        @SerializedName("transactionId")
        private val transactionId: String,

        @SerializedName("isDefault")
        private val isDefault: Boolean?,

        @SerializedName("tagId")
        private val tagId: Int?,

        @SerializedName("tagName")
        private val tagName: String?
    )
}
