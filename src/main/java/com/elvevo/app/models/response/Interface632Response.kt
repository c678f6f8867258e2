/*
 * Gson maps the reply into DO: a Gen status plus nullable titles, snackbar text, button and count,
 * all var so callers may change them after parsing.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface632Response(
    @SerializedName("DO") val dO: DO = DO()
) : BaseResponse() {
    data class DO(
        @SerializedName("Gen") var gen: Gen = Gen(),
        @SerializedName("TotalTitle") var totalTitle: String? = null,
        @SerializedName("Subtitle") var subtitle: String? = null,
        @SerializedName("SnackBarText") var snackBarText: String? = null,
        @SerializedName("ShowExpensesButton") var detailsButton: ClientButton? = null,
        @SerializedName("NumberOfCurrenciesInTitle") var numberOfCurrenciesInTitle: Int? = null
    ) : Serializable {
        /**
         * Only both being null counts; an empty string still makes this false.
         */
        fun isTitleless() = totalTitle == null && subtitle == null
    }
}
