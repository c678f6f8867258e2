/*
 * Sends an identity document type, ID number and phone for request 556. Each value is copied from
 * a @Transient constructor parameter into Vars, so it appears once in the body.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName
import com.raltevo.android.vhbuildertools.enums.DocumentType

data class Interface556Request(
    @Transient
    private val idType: DocumentType,
    @Transient
    private val idNumber: String,
    @Transient
    private val phone: String
) : BaseRequest() {

    @SerializedName("vars")
    private val vars = Vars(idType, idNumber, phone)

    /**
     * All three are non-null Kotlin types, so a caller must supply every value.
     */
    data class Vars(
        @SerializedName("idType")
        private val idType: DocumentType,

        @SerializedName("idNumber")
        private val idNumber: String,

        @SerializedName("phone")
        private val phone: String
    )
}
