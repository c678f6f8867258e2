/*
 * Sends token, transaction, client and postal-address fields inside vars. Every field defaults to
 * an empty string, so an omitted argument is still serialized as an empty string and not dropped.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface559Request(
    @Transient val token: String = "",
    @Transient val transId: String = "",
    @Transient val clientId: String = "",
    @Transient val fName: String = "",
    @Transient val lName: String = "",
    @Transient val city: String = "",
    @Transient val street: String = "",
    @Transient val houseNum: String = "",
    @Transient val flatNum: String = "",
    @Transient val poBox: String = "",
    @Transient val zip: String = ""
) : BaseRequest() {
    /**
     * Arguments are passed by position, so this order must match the Vars parameter order, or
     * values land under the wrong keys.
     */
    @SerializedName("vars")
    val vars = Vars(token, transId, clientId, fName, lName, city, street, houseNum, flatNum, poBox, zip)

    /**
     * The serialized key names differ in case and spelling from the Kotlin property names, and
     * only the annotated names appear in the JSON.
     */
    data class Vars(
        @SerializedName("token")
        val token: String = "",
        @SerializedName("transId")
        val transId: String = "",
        @SerializedName("clientId")
        val clientId: String = "",
        @SerializedName("FName")
        val fName: String = "",
        @SerializedName("LName")
        val lName: String = "",
        @SerializedName("City")
        val city: String = "",
        @SerializedName("Street")
        val street: String = "",
        @SerializedName("HNum")
        val houseNum: String = "",
        @SerializedName("FNuam")
        val flatNum: String = "",
        @SerializedName("POBox")
        val poBox: String = "",
        @SerializedName("Zip")
        val zip: String = ""
    )
}
