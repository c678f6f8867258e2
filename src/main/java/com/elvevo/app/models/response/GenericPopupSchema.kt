package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The popup the server attaches to a result under CR "PopUp". Every parameter has a default, so
 * Gson uses the no-arg constructor and keys missing from the JSON keep these defaults.
 */
data class GenericPopupSchema(
    @SerializedName("Img")
    val imageUrl: String = "",
    @SerializedName("Tt")
    val title: String = "",
    @SerializedName("Txt")
    val message: String = "",
    @SerializedName("BTxt")
    val boldText: String = "",
    @SerializedName("Btns")
    val buttons: List<Btn?> = emptyList()
) : Serializable {

    /**
     * type 2 is the main button and 1 the secondary one.
     */
    data class Btn(
        @SerializedName("Type")
        val type: Int? = null,
        @SerializedName("Name")
        val text: String = "",
        @SerializedName("Action")
        val action: Action = Action()
    ) : Serializable

    data class Action(
        @SerializedName("Value")
        val url: String = "",
        @SerializedName("Type")
        val type: String = ""
    ) : Serializable
}
