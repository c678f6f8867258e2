package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The reply to a payment-gateway payment. Every parameter has a default, so Gson uses the no-arg
 * constructor and keys missing from the JSON keep these defaults.
 */
data class Interface468Response(
    @SerializedName("DO")
    val data: Do = Do()
) : BaseResponse() {

    /**
     * result.value is the redirect address; screenTexts are the texts of the success screen.
     */
    data class Do(
        @SerializedName("Status")
        val status: Status = Status(),
        @SerializedName("Result")
        val result: Result = Result(),
        @SerializedName("STxts")
        val screenTexts: STxts = STxts()
    ) : Serializable {

        /**
         * The success-screen texts handed on with the redirect: the same object as screenTexts.
         */
        val extraData: STxts
            get() = screenTexts

        data class Status(
            @SerializedName("Code")
            val code: Int = -1
        ) : Serializable

        data class Result(
            @SerializedName("Value")
            val value: String = ""
        ) : Serializable

        /**
         * Serializable because it is passed to the success screen in a Bundle.
         */
        data class STxts(
            @SerializedName("Tt")
            val title: String = "",
            @SerializedName("PTxt")
            val pTxt: String = ""
        ) : Serializable
    }
}
