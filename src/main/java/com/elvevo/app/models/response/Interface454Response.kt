/*
 * Describes a JSON reply as a tree of immutable data classes mapped by Gson: DO holds a Gen block
 * and a Content block, and Content holds one Screen and two Popups. Each @SerializedName ties a
 * short JSON key to a Kotlin property. Every constructor parameter has a default, so Kotlin emits
 * a no-argument constructor, and keys missing from the payload keep their empty string, empty
 * list, zero or empty nested object. Getter-only properties on each level expose the same values
 * under longer names; they have no backing field, so neither Gson nor Java serialization sees
 * them.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Extends BaseResponse and adds only the DO block. Java serialization walks the whole object
 * graph, so every nested class below also implements Serializable.
 */
data class Interface454Response(
    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse(), Serializable {

    /**
     * Both blocks default to empty instances, so callers can read dO.content.screen without null
     * checks when those keys are absent.
     */
    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),
        @SerializedName("Content")
        val content: Content = Content()
    ) : Serializable {

        /**
         * Status and RC are plain integers that default to 0, so a reply without a Gen block reads
         * the same as one that sends zeros.
         */
        data class Gen(
            @SerializedName("Status")
            val status: Int = 0,
            @SerializedName("RC")
            val rC: Int = 0,
        ) : Serializable

        /**
         * The two popups share the Popup type, and only the key each one came from tells them
         * apart.
         */
        data class Content(
            @SerializedName("Screen")
            val screen: Screen = Screen(),
            @SerializedName("PopUpOk")
            val popUpOk: Popup = Popup(),
            @SerializedName("PopUpNotOk")
            val popUpNotOk: Popup = Popup()
        ) : Serializable {

            /** The screen and the two popups under the names the credit-law model reads: PopUpOk
             * warns about a short period, PopUpNotOk follows a refusal to sign. */
            val shortPeriodPopup: Popup
                get() = popUpOk
            val refuseSigningPopup: Popup
                get() = popUpNotOk

            /**
             * The short property names follow the JSON keys. The getters below return the stored
             * objects themselves, not copies; for example, whiteArea returns the very TContent
             * instance held in tContent.
             */
            data class Screen(
                @SerializedName("MTt")
                val mTt: String = "",
                @SerializedName("TContent")
                val tContent: TContent = TContent(),
                @SerializedName("CContent")
                val cContent: CContent = CContent(),
                @SerializedName("BContent")
                val bContent: BContent = BContent()
            ): Serializable {

                /** The title and the three areas under the names the credit-law model reads. */
                val title: String
                    get() = mTt
                val whiteArea: TContent
                    get() = tContent
                val greyArea: CContent
                    get() = cContent
                val buttons: BContent
                    get() = bContent

                /**
                 * The TTxt key is read straight into dateText, which has no alias getter, while Tt
                 * and DLTxt are reached through title and texts.
                 */
                data class TContent(
                    @SerializedName("TTxt")
                    val dateText: String = "",
                    @SerializedName("Tt")
                    val tt: String = "",
                    @SerializedName("DLTxt")
                    val dLTxt: List<String> = listOf(),
                ): Serializable {
                    /** The white area's title and paragraphs. */
                    val title: String
                        get() = tt
                    val texts: List<String>
                        get() = dLTxt
                }

                /**
                 * Here the Kotlin names do not always follow the keys: MinDateAgree fills
                 * defaultDate, and MDCAgr fills minSelectableDate, which minimumDate then returns.
                 * defaultDate has no alias getter.
                 */
                data class CContent(
                    @SerializedName("PTt")
                    val pTt: List<String> = listOf(),
                    @SerializedName("Txt")
                    val txt: String = "",
                    @SerializedName("Loans")
                    val loans: Loans = Loans(),
                    @SerializedName("DtPar")
                    val dtPar: String = "",
                    @SerializedName("MinDateAgree")
                    val defaultDate: String = "",
                    @SerializedName("MDCAgr")
                    val minSelectableDate: String = "",
                    @SerializedName("NumOfMonthAlert")
                    val monthsAlert: Int = 0,
                    @SerializedName("DtTxt")
                    val dtTxt: String = "",
                    @SerializedName("DtTxtBPtr")
                    val dtTxtPtrn: List<String> = listOf(),
                ): Serializable
                {

                    /** The grey area's fields under the names the credit-law model reads. */
                    val details: List<String>
                        get() = pTt
                    val declaration: String
                        get() = txt
                    val agreementFirstLine: String
                        get() = dtPar
                    val agreementText: String
                        get() = dtTxt
                    // Holds the DtTxtBPtr list that goes with agreementText, in the same way that
                    // a popup's boldText goes with its text.
                    val agreementBoldText: List<String>
                        get() = dtTxtPtrn
                    val minimumDate: String
                        get() = minSelectableDate
                    // Returns the NumOfMonthAlert integer unchanged, so a missing key yields 0.
                    val monthsOffset: Int
                        get() = monthsAlert

                    // CContent.loans is this object, and loans.loans is its DLLoans list, so both
                    // levels use the same property name.
                    data class Loans(
                        @SerializedName("Tt")
                        val tt: String = "",
                        @SerializedName("DLLoans")
                        val dLLoans: List<String> = listOf(),
                    ): Serializable
                    {
                        /** The loans block's title and lines. */
                        val title: String
                            get() = tt
                        val loans: List<String>
                            get() = dLLoans
                    }
                }

                /**
                 * Both labels default to empty strings when TBtn or BBtn is absent.
                 */
                data class BContent(
                    @SerializedName("TBtn")
                    val tBtn: String = "",
                    @SerializedName("BBtn")
                    val bBtn: String = "",
                ): Serializable
                {
                    /** The approve (top) and decline (bottom) button texts. */
                    val approveBtn: String
                        get() = tBtn
                    val declineBtn: String
                        get() = bBtn
                }
            }

            /**
             * btn1 is read from the Btn key and btn2 from Btn2. An absent Btn2 leaves
             * negativeButton as an empty Button with action 0, type 0 and a blank name.
             */
            data class Popup(
                @SerializedName("Img")
                val img: Int = 0,
                @SerializedName("Txt")
                val txt: String = "",
                @SerializedName("BPatterns")
                val txtBoldPtrn: List<String> = listOf(),
                @SerializedName("Btn")
                val btn1: Button = Button(),
                @SerializedName("Btn2")
                val btn2: Button = Button(),
            ): Serializable {

                /** The popup's text, its bold patterns and its two buttons under the names the
                 * credit-law model reads. */
                val text: String
                    get() = txt
                val boldText: List<String>
                    get() = txtBoldPtrn
                val positiveButton: Button
                    get() = btn1
                val negativeButton: Button
                    get() = btn2

                /**
                 * Action and Type are kept as raw integers with no alias getter; only the Name key
                 * gets one.
                 */
                data class Button(
                    @SerializedName("Action")
                    val action: Int = 0,
                    @SerializedName("Name")
                    val name: String = "",
                    @SerializedName("Type")
                    val type: Int = 0,
                ): Serializable
                {
                    /** The button's label. */
                    val text: String
                        get() = name
                }
            }
        }
    }

}
