/*
 * Builds one request body for several identification flows. Each secondary constructor fills the
 * values it does not take with null and forwards to the primary constructor. The primary
 * constructor copies everything into the nested vars object. Constructor fields are transient, so
 * only vars reaches the JSON, with the screen and id type turned into plain integers.
 */
package com.elvevo.app.models.requests

import com.raltevo.android.vhbuildertools.messages.ApiMessageType
import com.google.gson.annotations.SerializedName

class Interface661Request(
        @Transient private val sourceScreen: ApiMessageType,
        @Transient private val id: String?,
        @Transient private val idType: IdType?,
        @Transient private val phone: String?,
        @Transient private val email: String?,
        @Transient private val username: String?,
        @Transient private val password: String?,
        @Transient private val hash: String?,
        @Transient private val overrideRegistration: Boolean
) : BaseRequest() {
    @SerializedName("vars")
    private val vars = Vars(sourceScreen.rawType, id, idType?.value, phone, email, username, password, hash, overrideRegistration)

    /**
     * Identity-document form: username and password are passed as null.
     */
    constructor(sourceScreen: ApiMessageType, id: String?, idType: IdType?, phone: String?, email: String?, hash: String?, overrideRegistration: Boolean) :
            this(sourceScreen, id, idType, phone, email, null, null, hash, overrideRegistration)
    /**
     * Credentials form: id type, phone and email are passed as null.
     */
    constructor(sourceScreen: ApiMessageType, username: String, password: String, id: String?, hash: String?, overrideRegistration: Boolean) :
            this(sourceScreen, id, null, null, null, username, password, hash, overrideRegistration)
    /**
     * Hash-only form: every other value is null and overrideRegistration is false.
     */
    constructor(sourceScreen: ApiMessageType, hash: String?) :
            this(sourceScreen, null, null, null, null, null, null, hash, false)

    enum class IdType(val value: Int) {
        IdNumber(0),
        Passport(7),
    }

    data class Vars(
            @SerializedName("sourceScreen") private val sourceScreen: Int,
            @SerializedName("id") private val id: String?,
            @SerializedName("idType") private val idType: Int?,
            @SerializedName("phone") private val phone: String?,
            @SerializedName("email") private val email: String?,
            @SerializedName("username") private val username: String?,
            @SerializedName("password") private val password: String?,
            @SerializedName("hash") private val hash: String?,
            @SerializedName("overrideRegistration") private val overrideRegistration: Boolean
    )
}
