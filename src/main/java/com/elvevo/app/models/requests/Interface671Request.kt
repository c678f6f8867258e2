/*
 * Wraps a screen code and four optional Boolean settings into a "vars" object, and only that
 * object is serialized because the constructor properties are @Transient. Each Boolean defaults to
 * null, and Gson's default settings omit null fields, so callers can send just the settings they
 * pass.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface671Request(
    @Transient private val sourceScreen: Int,
    @Transient private val push: Boolean? = null,
    @Transient private val mailAndSms: Boolean? = null,
    @Transient private val biometry: Boolean? = null,
    @Transient private val quickInfo: Boolean? = null
) :
    BaseRequest() {
    @SerializedName("vars") private val vars: Vars =
        Vars(sourceScreen, push, mailAndSms, biometry, quickInfo)

    /**
     * The Kotlin property is named screen but serializes under the key sourceScreen.
     */
    data class Vars(
        @SerializedName("sourceScreen") private val screen: Int,
        @SerializedName("push") private val push: Boolean?,
        @SerializedName("mailAndSms") private val mailAndSms: Boolean?,
        @SerializedName("biometry") private val biometry: Boolean?,
        @SerializedName("quickInfo") private val quickInfo: Boolean?
    )
}
