package com.elvevo.app.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Java serialization succeeds only if Do446 is Serializable too.
 */
data class Interface446Response(
    @SerializedName("DO")
    @Expose
    val do446: Do446 = Do446()
) : BaseResponse(), Serializable
{
    /** The same object as do446, under the name the view model uses. */
    val data: Do446
        get() = do446

    /** The same object as do446. */
    fun getDO(): Do446 = do446
}
