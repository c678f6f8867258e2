/*
 * Models a JSON response that Gson maps onto Kotlin data classes through @SerializedName, so
 * Kotlin property names may differ from JSON keys. The root holds DO, which nests general data, a
 * screen description and an optional DO305 block. Screen pairs a registration state, read from a
 * numeric string code, with up to three nullable content variants. Every parameter has a default,
 * so Gson builds objects through the generated no-argument constructor and missing keys keep those
 * defaults.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * dO defaults to an empty DO, so a missing "DO" key still yields a full tree of defaulted objects.
 */
data class Interface395Response(
    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse(), Serializable {
    /**
     * do305 is the only nullable member here; gen and screen default to empty instances.
     */
    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),
        @SerializedName("Screen")
        val screen: Screen = Screen(),
        @SerializedName("DO305")
        val do305: DO305? = null
    ) : Serializable {

        /**
         * sType is the only var in Screen, so the state can change after parsing while the content
         * fields stay fixed; the properties and getters below just read these fields on each call.
         */
        data class Screen(
            @SerializedName("SType")
            var sType: RegistrationState = RegistrationState.NONE,

            @SerializedName("NRegContent")
            val notRegisteredContent: MyBudgetSliderScreen? = null,
            @SerializedName("NRegNRegContent")
            val notRegisteredCantRegisterContent: ContentCantRegister? = null,
            @SerializedName("RegContent")
            val registeredContent: RegContent? = null
        ) : Serializable {

            /** The registered user's content: the same object as registeredContent. */
            val regContent: RegContent?
                get() = registeredContent

            /** The same state as sType. */
            val registrationState: RegistrationState
                get() = sType

            /** What the budget setting screen starts from when not yet registered: notRegisteredContent. */
            fun getExpenseLimit() = notRegisteredContent

            /** The same content as getExpenseLimit. */
            fun getBudgetDetails() = notRegisteredContent

            /** The registered budget: the same object as registeredContent. */
            fun getBudgetData() = registeredContent

            /**
             * All four texts fall back to empty strings when their keys are absent.
             */
            data class ContentCantRegister(
                @SerializedName("Tt")
                val title: String = "",
                @SerializedName("Txt")
                val text: String = "",
                @SerializedName("MTt")
                val mainTitle: String = "",
                @SerializedName("BTxt")
                val bottomText: String = "",
            ) : Serializable

            /**
             * Each list default creates a new empty ArrayList per instance, so a missing pattern
             * key gives an empty list, not null.
             */
            data class MyBudgetSliderScreen(
                @SerializedName("MTt")
                val mTt: String = "",
                @SerializedName("Tt")
                val tt: String = "",
                @SerializedName("Txt")
                val txt: String = "",
                @SerializedName("TxtBPatt")
                val txtBoldPattern: ArrayList<String> = arrayListOf(),
                @SerializedName("STxt")
                val sTxt: String = "",
                @SerializedName("STxtBPatt")
                val subTxtBoldPattern: ArrayList<String> = arrayListOf(),
                @SerializedName("Slider")
                val slider: Slider = Slider(),
                @SerializedName("BTxt")
                val bTxt: String = "",
            ) : Serializable

            /**
             * The registered variant reuses MyBudgetSliderScreen, the same type as
             * notRegisteredContent, defaulting to one with a zeroed Slider.
             */
            data class RegContent(
                @SerializedName("RegScreen")
                val regScreen: RegScreen = RegScreen(),
                @SerializedName("ScreenSlider")
                val screenSlider: MyBudgetSliderScreen = MyBudgetSliderScreen()
            ) : Serializable {
                /**
                 * dLBScreen defaults to an empty list, so a missing key gives an empty list.
                 */
                data class RegScreen(
                    @SerializedName("MTt")
                    val mTt: String = "",
                    @SerializedName("DLBScreen")
                    val dLBScreen: List<DLBScreen> = emptyList(),
                    @SerializedName("BTxt")
                    val bTxt: String = "",
                ) : Serializable {
                    /**
                     * perc is the only var in an entry, so it can be adjusted after parsing; the
                     * JSON key "CPrm" is read into dateCode.
                     */
                    data class DLBScreen(
                        @SerializedName("Status")
                        val status: Boolean = false,
                        @SerializedName("Month")
                        val month: String = "",
                        @SerializedName("Txt")
                        val txt: String = "",
                        @SerializedName("Perc")
                        var perc: Int = 0,
                        @SerializedName("Tt")
                        val tt: String = "",
                        @SerializedName("CPrm")
                        val dateCode: String = "",
                        @SerializedName("TtBoldPatt")
                        val ttBoldPatt: ArrayList<String> = arrayListOf()
                    ) : Serializable
                }
            }
        }

        /**
         * All three values default to 0 when their keys are missing.
         */
        data class Slider(
            @SerializedName("Frame")
            val frame: Int = 0,
            @SerializedName("ATrans")
            val aTrans: Int = 0,
            @SerializedName("Steep")
            val steep: Int = 0,
        ) : Serializable
    }

    enum class RegistrationState {
        /**
         * NONE is also Screen's default when "SType" is absent.
         */
        @SerializedName("-1")
        NONE,

        @SerializedName("1")
        NOT_REIGISTERED,

        @SerializedName("2")
        CANT_REGISTER,

        @SerializedName("3")
        REGISTERED
    }
}
