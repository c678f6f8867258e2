/*
 * Gson response model whose DO pairs the Gen status block with a billing address model reused from
 * Interface467Response; both default to fresh instances.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface559Response(@SerializedName("DO") val dO: DO = DO()) :
    BaseResponse() {

    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("BillingAddress") val billingAddress: Interface467Response.Do.Screen.BillingAddress =
            Interface467Response.Do.Screen.BillingAddress()
    ) : Serializable
    {
        /** The status block: the same object as gen. */
        val status: Gen
            get() = gen
    }
}
