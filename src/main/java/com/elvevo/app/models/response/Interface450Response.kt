/*
 * Maps a JSON reply onto Kotlin data classes through Gson's SerializedName keys, so a property
 * name may differ from its wire key. The outer object holds one DO block, which carries a General
 * status section and a list of transaction rows. Every constructor parameter has a default, so
 * Kotlin emits a no-argument constructor, and a key absent from the JSON keeps its default (0,
 * empty string or empty list) rather than becoming null.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The DO key defaults to an empty DO, so callers can read dO.general without a null check even
 * when the block is absent.
 */
data class Interface450Response(
    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse(), Serializable {

    /**
     * Each DLTrans row is parsed into Interface382Response.TransactionRow, so that class's own
     * SerializedName keys decide which row fields are read.
     */
    data class DO(
        @SerializedName("Gen")
        val general: General = General(),
        @SerializedName("DLTrans")
        val dLTrans: List<Interface382Response.TransactionRow> = emptyList()
    ) : BaseResponse() {

        /**
         * Status, RC and Msg are stored as received, and nothing in this class interprets them, so
         * callers decide what counts as success.
         */
        data class General(
            @SerializedName("Status")
            val status: Int = 0,
            @SerializedName("RC")
            val rC: Int = 0,
            @SerializedName("Msg")
            val msg: String = ""
        ): Serializable

        /**
         * Amounts and dates stay as unparsed strings and flags such as IsLC stay as Int, so any
         * parsing, formatting or arithmetic is left to the code that reads them.
         */
        data class DLTran(
            @SerializedName("TId")
            val tId: String = "",
            @SerializedName("CardIndex")
            val cardIndex: Int = 0,
            @SerializedName("CategoryID")
            val categoryID: Int = 0,
            @SerializedName("Type")
            val type: Int = 0,
            @SerializedName("TableType")
            val tableType: Int = 0,
            @SerializedName("PaymentCurrency")
            val paymentCurrency: Int = 0,
            @SerializedName("PaymentDate")
            val paymentDate: String = "",
            @SerializedName("PurchaseTime")
            val purchaseTime: String = "",
            @SerializedName("ActualPayment")
            val actualPayment: String = "",
            @SerializedName("AmountLeft")
            val amountLeft: String = "",
            @SerializedName("InterestAmount")
            val interestAmount: String = "",
            @SerializedName("AdjustmentAmount")
            val adjustmentAmount: String = "",
            @SerializedName("WithdrawalCommissionAmount")
            val withdrawalCommissionAmount: String = "",
            @SerializedName("MerchantDescription")
            val merchantDescription: String = "",
            @SerializedName("PlanTypeInd")
            val planTypeInd: Int = 0,
            @SerializedName("PlanDesc")
            val planDesc: String = "",
            @SerializedName("TdmTranType")
            val tdmTranType: String = "",
            @SerializedName("PurchaseDate")
            val purchaseDate: String = "",
            @SerializedName("Comments")
            val comments: String = "",
            @SerializedName("PromotionClub")
            val promotionClub: String = "",
            @SerializedName("PromotionAmount")
            val promotionAmount: String = "",
            @SerializedName("OriginalAmount")
            val originalAmount: String = "",
            @SerializedName("MerchantAddress")
            val merchantAddress: String = "",
            @SerializedName("MerchantCity")
            val merchantCity: String = "",
            @SerializedName("CountryName")
            val countryName: String = "",
            @SerializedName("MerchantCountryCode")
            val merchantCountryCode: String = "",
            @SerializedName("MerchantPhoneNumber")
            val merchantPhoneNumber: String = "",
            @SerializedName("IsLC")
            val isLC: Int = 0,
            @SerializedName("TDMCardToken")
            val tDMCardToken: String = "",
        )
            : Serializable

    }
}
