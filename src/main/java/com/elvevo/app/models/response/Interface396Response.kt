package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The reply to a budget opt-out. Every parameter has a default, so Gson uses the no-arg
 * constructor and keys missing from the JSON keep these defaults.
 */
data class Interface396Response(
    @SerializedName("DO")
    val dataObject: DataObject = DataObject()
) : BaseResponse() {

    /** The same object as dataObject. */
    val dO: DataObject
        get() = dataObject

    /**
     * The same object as dataObject, under the name the Kotlin callers use.
     */
    val data: DataObject
        get() = dataObject

    /**
     * The refreshed account details and card blocks; each stays null when its key is missing.
     */
    data class DataObject(
        @SerializedName("Gen")
        val gen: Gen = Gen(),
        @SerializedName("DO301")
        val accountDetails: DO301? = null,
        @SerializedName("DO369")
        val interface369: DO369? = null,
        @SerializedName("DO682")
        val interface682: CardMenuResponse? = null
    ) : Serializable {

        /**
         * The account details, under the name the Kotlin callers use.
         */
        val itemInfo: DO301?
            get() = accountDetails

        data class Gen(
            @SerializedName("Code")
            val code: Int = -1,
            @SerializedName("Message")
            val message: String = ""
        ) : Serializable
    }
}
