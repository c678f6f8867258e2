/*
 * Maps a JSON payload under the DO key onto Gson-annotated data classes. It covers a Gen block, a
 * benefit balance with title, number, image URL and optional button, and a status and optional
 * content block. Every property has a default, so keys missing from the JSON keep those defaults.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface502Response(
    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse() {
    /**
     * Status and Content are declared in the body rather than the constructor. Kotlin therefore
     * leaves them out of equals, hashCode, toString, copy and componentN, so two DO values that
     * differ only there compare equal.
     */
    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),
        @SerializedName("BenBal")
        val benBal: BenBal = BenBal(),
    ) : Serializable {

        /** Result of the request; code 0 is success. */
        @SerializedName("Status")
        val status: Status = Status()

        /** What the rewards card shows: its label, image, count and extra line; null when absent. */
        @SerializedName("Content")
        val content: Content? = null

        /**
         * A missing Status block leaves code at -1, not the success value 0.
         */
        data class Status(
            @SerializedName("Code")
            val code: Int = -1,
            @SerializedName("Message")
            val message: String = ""
        ) : Serializable

        /**
         * Count is 0 when absent, and Label and Extra share the Label type.
         */
        data class Content(
            @SerializedName("Label")
            val label: Label? = null,
            @SerializedName("ImageUrl")
            val imageUrl: String? = null,
            @SerializedName("Count")
            val count: Int = 0,
            @SerializedName("Extra")
            val extra: Label? = null
        ) : Serializable

        /** A text, linked to link when that is not empty. */
        data class Label(
            @SerializedName("Text")
            val text: String? = null,
            @SerializedName("Link")
            val link: String? = null
        ) : Serializable

        /**
         * BalNum defaults to -1 and PImgUrl to an empty string, and Btn stays null unless the JSON
         * supplies it.
         */
        data class BenBal(
            @SerializedName("BalTt")
            val balTt: BalTt = BalTt(),
            @SerializedName("BalNum")
            val balNum: Int = -1,
            @SerializedName("PImgUrl")
            val pImgUrl: String = "",
            @SerializedName("Btn")
            val btn: ClientButton? = null
        ) : Serializable {

            /**
             * Tt and Ptrn both default to empty strings when their keys are absent.
             */
            data class BalTt(
                @SerializedName("Tt")
                val tt: String = "",
                @SerializedName("Ptrn")
                val ptrn: String = ""
            ) : Serializable
        }
    }
}
