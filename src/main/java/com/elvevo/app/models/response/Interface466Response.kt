/*
 * Gson-mapped response whose DO block nests Gen, an Interface382Response.DO and an optional result
 * popup.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface466Response(
    @SerializedName("DO")
    var mdo: Do
) : BaseResponse() {

    /**
     * Gen and do382 are non-null and have no defaults; only result may be null.
     */
    data class Do(
        @SerializedName("Gen")
        var gen: Gen,
        @SerializedName("DO382")
        var do382: Interface382Response.DO,
        @SerializedName("ResultPopUp")
        var result: ResultPopUp?
    )

    /**
     * All fields have defaults, so the class gets a no-argument constructor.
     */
    data class ResultPopUp(
        @SerializedName("Title")
        val title: String = "",
        @SerializedName("Text")
        val text: String = "",
        @SerializedName("Button")
        val btn: Btn = Btn()
    ) : Serializable
}
