/*
 * Sends a username, password, its confirmation and an optional biometry flag inside the nested
 * vars object. The transient constructor fields are excluded.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface665Request(
        @Transient private val username: String,
        @Transient private val password: String,
        @Transient private val confirmPassword: String,
        @Transient private val biometry: Boolean?
) : BaseRequest() {
    @SerializedName("vars")
    private val vars = Vars(username, password, confirmPassword, biometry)

    data class Vars(
            @SerializedName("username") private val username: String,
            @SerializedName("password") private val password: String,
            @SerializedName("confirmPassword") private val confirmPassword: String,
            @SerializedName("biometry") private val biometry: Boolean?
    )
}
