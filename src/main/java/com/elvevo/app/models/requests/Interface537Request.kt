package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

/**
 * reload is 0 to force a reload and null otherwise; a null value is left out by Gson.
 */
data class Interface537Request(
    @Transient
    private val messagesDate: String?,
    @Transient
    private val lettersDate: String?,
    @Transient
    private val reload: Int?
) : BaseRequest() {

    @SerializedName("vars")
    private val vars = Vars(messagesDate, lettersDate, reload)

    data class Vars(
        @SerializedName("messagesDate")
        private val messagesDate: String?,

        @SerializedName("lettersDate")
        private val lettersDate: String?,

        @SerializedName("reload")
        private val reload: Int?
    )
}
