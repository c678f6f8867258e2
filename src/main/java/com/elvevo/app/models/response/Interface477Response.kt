/*
 * Models a JSON response read with Gson: the top-level class wraps one DO object under the key
 * "DO", and DO holds a Gen block, two Screen blocks, a string and a list of Cards. SerializedName
 * pins each property to its JSON key, so renaming a Kotlin property does not change which key it
 * reads. Every parameter has a default, so when Gson builds objects through the no-argument
 * constructor this gives, an absent key leaves an empty string, zero, false, an empty list or a
 * default-built object.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface477Response(

        @SerializedName("DO") val dO: DO = DO()

) : BaseResponse() {

    /**
     * Like its nested classes, DO is Serializable, so a parsed DO can be passed whole through Java
     * serialization as long as every type it holds is Serializable too.
     */
    data class DO(
            @SerializedName("Gen") val gen: Gen = Gen(),
            @SerializedName("SCScreen") val sCScreen: Screen = Screen(),
            @SerializedName("VSCScreen") val svScreen: Screen = Screen(),
            @SerializedName("SCBList") val sCBList: String = "",
            @SerializedName("Cards") val cards: List<Cards> = listOf()

    ) : Serializable {

        /**
         * One entry of the Cards array, kept in array order; the integer fields arrive as raw
         * numbers, 0 when absent, and nothing here maps them to meanings.
         */
        data class Cards(
                @SerializedName("Index") val index: Int = 0,
                @SerializedName("Number") val number: String = "",
                @SerializedName("Name") val name: String = "",
                @SerializedName("HolderName") val holderName: String = "",
                @SerializedName("Type") val type: Int = 0,
                @SerializedName("ExpDate") val expDate: String = "",
                @SerializedName("HCEState") val hceState: Int = 0,
                @SerializedName("FCardId") val fCardId: String = "",
                @SerializedName("LimitType") val LimitType: Int = 0,
                @SerializedName("BlockCode") val blockCode: String = "",
                @SerializedName("IsRegHolder") val isRegHolder: Boolean = false,
                @SerializedName("ImageUrl") val imageUrl: String = "",
                @SerializedName("Catalog") val catalog: Int = 0,
                @SerializedName("ProgDefaults") val progDefaults: String = "",
                @SerializedName("IssuerID") val issuerID: Int = 0

        ) : Serializable

        /**
         * Used for both the SCScreen and VSCScreen keys; btn is the only var in this file, so the
         * button can be replaced after parsing while the text fields stay fixed.
         */
        data class Screen(
                @SerializedName("STt") val STt: String = "",
                @SerializedName("MTt") val MTt: String = "",
                @SerializedName("EMTt") val EMTt: String = "",
                @SerializedName("Btn") var btn: ClientButton = ClientButton()

        ) : Serializable

    }
}
