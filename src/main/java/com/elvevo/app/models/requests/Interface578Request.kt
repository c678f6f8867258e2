package com.elvevo.app.models.requests

import com.elvevo.app.models.response.Interface382Response
import com.google.gson.annotations.SerializedName

/**
 * Only the row's transaction id is sent, with the document name, the Base64 image and its file
 * type. Null name, image and type are left out by Gson, which is how a delete is sent.
 */
data class Interface578Request(
    @Transient
    private val transactionRow: Interface382Response.TransactionRow?,
    @Transient
    private val docName: String?,
    @Transient
    private val image: String?,
    @Transient
    private val fileType: String?
) : BaseRequest() {

    @SerializedName("vars")
    private val vars = Vars(transactionRow?.transactionId, docName, image, fileType)

    data class Vars(
        @SerializedName("transactionId")
        private val transactionId: String?,

        @SerializedName("docName")
        private val docName: String?,

        @SerializedName("image")
        private val image: String?,

        @SerializedName("fileType")
        private val fileType: String?
    )
}
