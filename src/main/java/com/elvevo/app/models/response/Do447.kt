package com.elvevo.app.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * DO369 and DO682 default to null; callers must check them before use.
 */
data class Do447(
    @Expose
    @SerializedName("Gen")
    private val gen: Gen = Gen(),
    @Expose
    @SerializedName("ResPopUp")
    val resPopUp: ResPopUp = ResPopUp(),
    @Expose
    @SerializedName("DO369")
    val dO369: DO369? = null,
    @Expose
    @SerializedName("DO682")
    val dO682: CardMenuResponse? = null
)
