/*
 * Wraps the "DO" object that Gson reads from a response, adding it to the BaseResponse fields and
 * also exposing it as dO.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Interface447Response(
    @SerializedName("DO")
    @Expose
    val do447: Do447 = Do447()
) : BaseResponse()
{
    /** The same object as do447. */
    val dO: Do447
        get() = do447
}
