/*
 * Gson response model for an insurance section: the root extends BaseResponse and holds a DO
 * block, which holds Gen, an NPnl, and a DataChanged flag. NPnl nests panels, then insurance
 * items, then text pairs and buttons, alongside a recommendation and an agreement. Every
 * constructor parameter has a default, so each class can be built with no arguments. The small
 * getters return existing fields under the names other code reads.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * If DO is absent from the JSON, the root still holds an empty DO built from defaults.
 */
data class Interface526ResponseNew(@SerializedName("DO") val dO: DO = DO()) : BaseResponse() {

    /** The DO block under the name the insurance section reads. */
    fun getData() = dO

    /**
     * DataChanged is false unless the JSON sets it.
     */
    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("NPnl") val nPnl: NPnl = NPnl(),
        @SerializedName("DataChanged") val dataChanged: Boolean = false
    ) : Serializable


    /**
     * The list is filled from the JSON key "Insurances", not from a key named after the property.
     */
    data class NPnl(
        @SerializedName("Tt") val tt: String = "",
        @SerializedName("Insurances") val insurancePanels: List<Pnl> = listOf(),
        @SerializedName("Recommendation") val recommendation: Recommendation = Recommendation(),
        @SerializedName("Agreement") val agreement: Agreement = Agreement()
    ): Serializable
    {
        /** The section title, as the insurance section reads it. */
        fun getTitle() = tt
    }

    /**
     * Event stays null when absent, unlike Btn, which defaults to an empty Btn, so readers of
     * event must handle null.
     */
    data class Recommendation(
        @SerializedName("TopText") val topText: String = "",
        @SerializedName("Tt") val tt: String = "",
        @SerializedName("Btn") val btn: Btn = Btn(),
        @SerializedName("Event") val event: Event? = null,
        @SerializedName("Tags") val tags: List<Tag> = listOf(),
        @SerializedName("LotiIcon") val mLotiIcon: String = "",
        @SerializedName("TextColor") val textColor: String = "",
        @SerializedName("Background") val background: Int = -1
    ): Serializable
    {
        /** The recommendation's title, as the insurance section reads it. */
        fun getTitle() = tt
    }


    data class Event(
        @SerializedName("Type") val type: Int = -1,
        @SerializedName("Value") val value: String = "",
        @SerializedName("Parameters") val params: String = "",
    ): Serializable

    /**
     * Btn is nullable here but not in Recommendation, so an agreement can come without a button.
     */
    data class Agreement(
        @SerializedName("TopText") val topText: String = "",
        @SerializedName("Btn") val btn: Btn? = null
    ): Serializable
    {
        /** The agreement's text and button, as the insurance section reads them. */
        fun getText() = topText
        // May return null when the JSON has no Btn.
        fun getButton() = btn
    }

    /**
     * showSeparator has no SerializedName, so Gson matches it by its field name. It defaults to
     * true and, like type, is a var, so both can be changed after parsing.
     */
    data class Pnl(@SerializedName("Tt") val tt: String = "",
                   @SerializedName("IItems") val insuranceItems: List<InsuranceItems> = listOf(),
                   @SerializedName("HLInfo") val hLInfo: List<String> = listOf(),
                   @SerializedName("Type") var type: Int = -1,
                   var showSeparator: Boolean = true)
        :Serializable
    {
        /** The panel's title, as the insurance section reads it. */
        fun getTitle() = tt
    }

    /**
     * txt1 to txt4 default to empty TextAndValue objects, while rIBtn stays null when missing, so
     * only that button needs a null check.
     */
    data class InsuranceItems(
        @SerializedName("Title") val title: String = "",
        @SerializedName("Info") val info: String = "",
        @SerializedName("Txt1") val txt1: TextAndValue = TextAndValue(),
        @SerializedName("Txt2") val txt2: TextAndValue = TextAndValue(),
        @SerializedName("Txt3") val txt3: TextAndValue = TextAndValue(),
        @SerializedName("Txt4") val txt4: TextAndValue = TextAndValue(),

        @SerializedName("RIBtn") val rIBtn: Btn? = null,
        @SerializedName("AigPopUp") val aigPopUp: AigPopUp = AigPopUp(),

        @SerializedName("Btn") val btn: Btn = Btn(),
        @SerializedName("PolicyStatus") val policyStatus: Int = -1
    ) : Serializable {

    }

    /**
     * The name key is lowercase, unlike the capitalized keys elsewhere. Tags is a nullable var, so
     * it can be replaced after parsing.
     */
    data class AigPopUp(@SerializedName("name") val name: String = "",
                        @SerializedName("Tt") val title: String = "",
                        @SerializedName("Btn") val btn: Btn? = null,
                        @SerializedName("Btn2") val btn2: Btn? = null,
                        @SerializedName("Tags") var Tags: List<Tag>? = null):Serializable

    data class TextAndValue(@SerializedName("Text") val text: String = "",
                            @SerializedName("BoldText") val boldText: String = ""): Serializable
                            {
        /** As the insurance rows read them: the main text goes in the row's title view, the sub text in its bold view. */
        fun getMainText() = text
        fun getSubText() = boldText
    }

    /**
     * Each Int field defaults to -1 and each String to empty when the key is missing.
     */
    data class Btn(
        @SerializedName("Action") val action: Int = -1,
        @SerializedName("ActionValue") val actionValue: String = "",
        @SerializedName("Name") val name: String = "",
        @SerializedName("Type") val type: Int = -1,
        @SerializedName("ActionParams") val actionParams: String = "",
    ): Serializable
    {
        /** Read by the data-binding classes under this name. */
        fun getText() = name
    }
}
