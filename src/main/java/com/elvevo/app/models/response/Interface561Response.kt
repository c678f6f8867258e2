/*
 * Gson response model whose DO pairs the Gen status block with contact-us screen data reused from
 * Interface391Response.Loans; each defaults to a new instance.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface561Response(@SerializedName("DO") val dO: DO = DO()) :
    BaseResponse() {

    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("ConUsScreen") val conUsScreen: Interface391Response.Loans.ContactUsScreenData =
            Interface391Response.Loans.ContactUsScreenData()
    ) : Serializable
}
