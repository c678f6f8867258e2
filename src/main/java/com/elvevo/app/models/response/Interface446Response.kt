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
