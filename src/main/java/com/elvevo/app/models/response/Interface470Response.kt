package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The charge fee of a transaction. Every parameter has a default, so Gson uses the no-arg
 * constructor and keys missing from the JSON keep these defaults.
 */
data class Interface470Response(
    @SerializedName("DO")
    val data: DO = DO()
) : BaseResponse() {

    /**
     * The same object as data, under the names some callers use.
     */
    val dO: DO
        get() = data

    val dataObject: DO
        get() = data

    /**
     * Serializable because it is passed to the charge-fee screen in a Bundle.
     */
    data class DO(
        @SerializedName("Gen")
        val gen: Status = Status(),
        @SerializedName("Data")
        val data: Data = Data()
    ) : Serializable {

        /**
         * The same object as gen, under the name some callers use.
         */
        val status: Status
            get() = gen

        data class Status(
            @SerializedName("Code")
            val code: Int = -1,
            @SerializedName("Message")
            val message: String = ""
        ) : Serializable {
            /**
             * The same code, under the name some callers use.
             */
            val returnCode: Int
                get() = code
        }

        data class Data(
            @SerializedName("Title")
            val title: String = ""
        ) : Serializable
        {
            /** The texts of the charge-fee screen (read through chargefee.ChargeFeeDetails). */
            @SerializedName("SecondarySubtitle")
            val secondarySubtitle: String = ""
            /** Two lines: the header text and the fee title. */
            @SerializedName("HeaderLines")
            val headerLines: List<String> = listOf()
            @SerializedName("FirstSectionInfo")
            val firstSectionInfo: String = ""
            @SerializedName("FeeAmount")
            val feeAmount: String = ""
            /** Three lines: the fee description, its note and its value. */
            @SerializedName("FeeLines")
            val feeLines: List<String> = listOf()
            @SerializedName("FeeInfo")
            val feeInfo: String = ""
            @SerializedName("DaysSum")
            val daysSum: String = ""
            @SerializedName("AdditionalInfo")
            val additionalInfo: String = ""
            @SerializedName("IsActive")
            val isActive: Boolean = false
        }
    }
}
