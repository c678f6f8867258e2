/*
 * Maps a JSON payload onto nested Gson-annotated data classes. The top-level DO key holds a Gen
 * block, lists of Pays and Perm entries, and an MPRegWel block with text and button fields. Each
 * class declared here implements java.io.Serializable.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson matches fields by the SerializedName values, not by the Kotlin names, so renaming a
 * property leaves the JSON mapping unchanged.
 */
data class Interface501Response(
    @SerializedName("DO")
    var dO: DO
) : BaseResponse() {

    /**
     * The JSON key Pays maps to the singular property pay.
     */
    data class DO(
        @SerializedName("Gen")
        var gen: Gen,
        @SerializedName("Pays")
        var pay: List<Pay>,
        @SerializedName("Perm")
        var perm: List<Perm>,
        @SerializedName("MPRegWel")
        var mpRegWel: MPRegWel
    ) : Serializable {

        /**
         * Unlike DO, this class and Pay and Perm give every field a default, so Kotlin also
         * generates a no-argument constructor for them.
         */
        data class MPRegWel(
            @SerializedName("Txt")
            val text: String = "",
            @SerializedName("BtnTxt")
            val btnTxt: String = "",
            @SerializedName("BtnEv")
            val btnEv: String = ""
        ) : Serializable

        data class Pay(
            @SerializedName("Type")
            val type: Int = 0,
            @SerializedName("Tt")
            val title: String = "",
            @SerializedName("Txt")
            val text: String = ""
        ) : Serializable

        /**
         * Type is a bare integer code, and nothing here interprets its values.
         */
        data class Perm(
            @SerializedName("Type")
            val type: Int = 0,
            @SerializedName("Txt")
            val text: String = ""
        ) : Serializable
    }
}
