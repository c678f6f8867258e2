package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One input field of a server-driven screen. Every parameter has a default, so Gson uses the
 * no-arg constructor; nullable values stay null when their key is missing.
 */
data class InputField(
    @SerializedName("Text")
    val text: String? = null,
    @SerializedName("HelperText")
    val helperText: String? = null,
    @SerializedName("LabelText")
    val labelText: String = "",
    @SerializedName("PlaceHolderText")
    val placeHolderText: String = "",
    @SerializedName("IsEnabled")
    val isEnabled: Boolean = false,
    @SerializedName("ComparisonText")
    val comparisonText: String? = null,
    @SerializedName("Errors")
    val errors: List<Error?>? = null
) : Serializable {

    /**
     * type tells which check failed; text is the message shown for it.
     */
    data class Error(
        @SerializedName("Type")
        val type: Int = -1,
        @SerializedName("Text")
        val text: String = ""
    ) : Serializable
}
