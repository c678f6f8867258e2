package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The details of one purchase from the lost/stolen screen. Every parameter has a default, so
 * Gson uses the no-arg constructor and keys missing from the JSON keep these defaults.
 */
data class Interface452Response(
    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse() {

    data class DO(
        @SerializedName("Status")
        val status: Status = Status(),
        @SerializedName("Transaction")
        val transaction: Transaction = Transaction(),
        @SerializedName("SF")
        val additionalInfo: Interface382Response.SF? = null
    ) : Serializable {

        data class Status(
            @SerializedName("RC")
            val returnCode: Int = -1,
            @SerializedName("Message")
            val message: String = ""
        ) : Serializable
    }

    /**
     * A transaction row as in 382 (its CardNumber included), plus the card it was made with and
     * whether a charge fee applies to it.
     */
    class Transaction : Interface382Response.TransactionRow(), Serializable {
        @SerializedName("Card")
        val card: String? = null

        @SerializedName("ChargeFee")
        private val chargeFee: Boolean = false

        override fun hasChargeFee(): Boolean = chargeFee
    }
}
