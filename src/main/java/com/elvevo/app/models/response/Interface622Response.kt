package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Interface622Response(
    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse() {
    /**
     * VacationId stays null when omitted, while an omitted ErrorText reads as an empty string.
     */
    data class DO (
        @SerializedName("Gen")
        var gen: Gen = Gen(),
        @SerializedName("VacationId")
        var vacationId: Int? = null,
        @SerializedName("ErrorText")
        var errorText: String = ""
    ) : Serializable
    {
        /** The checklist id the reply returns: the same value as vacationId. */
        val checklistId: Int?
            get() = vacationId

        /** The same text as errorText. */
        val errorMessage: String
            get() = errorText
    }
}
