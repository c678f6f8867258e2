package com.raltevo.android.vhbuildertools.clientbutton

import com.google.gson.annotations.SerializedName
import com.elvevo.app.models.response.ClientButton
import java.io.Serializable

/**
 * Gson fills these fields by the SerializedName keys; timeout stays mutable after parsing.
 */
data class TimeOutData(
    @SerializedName("Tt") val tt: String,
    @SerializedName("Txt") val txt: String,
    @SerializedName("Btn") val btn: ClientButton,
    @SerializedName("Timeout") var timeout: Int,
) : Serializable {
    /** Read by the data-binding classes under this name. */
    fun getTitle() = tt

    /** Read by the data-binding classes under this name. */
    fun getText() = txt

    /** Read by the data-binding classes under this name. */
    fun getButton() = btn
}
