/*
 * Sends a token plus a language code, by default the device locale's, nested in vars.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

import java.util.Locale

data class Interface641Request(
    @Transient
    private val token: String,
    @Transient
    private val lang: String = Locale.getDefault().language
) : BaseRequest() {
    data class Vars(
        @SerializedName("token")
        private val token: String,
        @SerializedName("lang")
        private val lang: String
    )

    /**
     * lang is read from Locale only once, when the request is constructed.
     */
    @SerializedName("vars")
    private val vars = Vars(token, lang)
}
