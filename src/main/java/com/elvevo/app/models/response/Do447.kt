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
{
    /** The result popup: the same object as resPopUp. */
    fun getPopUp() = resPopUp

    /** The refreshed card screens (369): the same object as dO369. */
    fun getPaymentHome() = dO369

    /** The refreshed card actions (682): the same object as dO682. */
    fun getCardMenu() = dO682
}
