/*
 * Sends a token, a boolean state and a language code inside vars, with the language defaulting to
 * the device locale.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

import java.util.Locale

data class Interface638Request(
    @Transient
    private val token: String,
    @Transient
    private val state: Boolean,
    @Transient
    private val lang: String = Locale.getDefault().language
) : BaseRequest() {
    data class Vars(
        @SerializedName("token")
        private val token: String,
        @SerializedName("state")
        private val state: Boolean,
        @SerializedName("lang")
        private val lang: String
    )

    /**
     * Evaluated once at construction, so lang is fixed then, for example "en" on an English-locale
     * device.
     */
    @SerializedName("vars")
    private val vars = Vars(token, state, lang)
}
