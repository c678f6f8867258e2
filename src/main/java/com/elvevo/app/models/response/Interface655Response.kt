package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Interface655Response : BaseResponse() {

    /** The DO block under the name the fixed-charge screens read. */
    fun getPayload() = dO
    @SerializedName("DO")
    val dO = DO()

    /**
     * The three nested payloads stay null when their key is absent; only Gen falls back to a
     * default.
     */
    data class DO(
            @SerializedName("Gen")
            val gen: Gen = Gen(),
            @SerializedName("DO453")
            val do453: Interface453Response.DO? = null,
            @SerializedName("DO454")
            val do454: Interface454Response.DO? = null,
            @SerializedName("DO416")
            val do416: Interface416Response.DO? = null
    ) : Serializable
    {
        /** Gen, the credit-law rows (453), the approval offer (454) and the approval (416) under the
         * names the fixed-charge screens read. */
        fun getResult() = gen
        fun getCreditLaw() = do453
        fun getApprovalOffer() = do454
        fun getApproval() = do416
    }
}
