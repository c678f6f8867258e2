package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor. Gson uses
 * it, so a key missing from the JSON keeps its default instead of becoming null. An explicit JSON
 * null still overrides the default, even for non-null types.
 */
data class Interface454Response(
    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse(), Serializable {

    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),
        @SerializedName("Content")
        val content: Content = Content()
    ) : Serializable {

        /**
         * Status and RC read as 0 both when the server sends 0 and when the key is absent.
         */
        data class Gen(
            @SerializedName("Status")
            val status: Int = 0,
            @SerializedName("RC")
            val rC: Int = 0,
        ) : Serializable

        data class Content(
            @SerializedName("Screen")
            val screen: Screen = Screen(),
            @SerializedName("PopUpOk")
            val popUpOk: Popup = Popup(),
            @SerializedName("PopUpNotOk")
            val popUpNotOk: Popup = Popup()
        ) : Serializable {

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

                data class TContent(
                    @SerializedName("TTxt")
                    val dateText: String = "",
                    @SerializedName("Tt")
                    val tt: String = "",
                    @SerializedName("DLTxt")
                    val dLTxt: List<String> = listOf(),
                ): Serializable

                /**
                 * defaultDate comes from "MinDateAgree" and minSelectableDate from "MDCAgr"; the
                 * property names do not follow the keys.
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
                ): Serializable {

                    data class Loans(
                        @SerializedName("Tt")
                        val tt: String = "",
                        @SerializedName("DLLoans")
                        val dLLoans: List<String> = listOf(),
                    ): Serializable
                }

                data class BContent(
                    @SerializedName("TBtn")
                    val tBtn: String = "",
                    @SerializedName("BBtn")
                    val bBtn: String = "",
                ): Serializable
            }

            /**
             * This one shape serves both PopUpOk and PopUpNotOk; btn1 maps to "Btn" and btn2 to
             * "Btn2".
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

                data class Button(
                    @SerializedName("Action")
                    val action: Int = 0,
                    @SerializedName("Name")
                    val name: String = "",
                    @SerializedName("Type")
                    val type: Int = 0,
                )
            }
        }
    }

}
