/*
 * Gson maps a JSON response onto this tree of nested data classes: the root holds DO, DO holds Gen
 * and NPnl, and NPnl holds a title, a list of insurance panels and an agreement. Each panel lists
 * items, and each item has four text/value pairs, buttons and a popup. Every constructor parameter
 * has a default, so Kotlin generates a no-arg constructor, and a key missing from the JSON keeps
 * its default. Only the nullable buttons and the popup tags stay null when absent.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The payload sits under the root key "DO", next to whatever BaseResponse contributes.
 */
data class Interface643Response(
    @SerializedName("DO")
    val dO: DO = DO(),
) : BaseResponse() {

    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),

        @SerializedName("NPnl")
        val nPnl: NPnl = NPnl(),
    ) : Serializable

    /**
     * The panel list comes from the JSON key "Insurances", not from "Pnl".
     */
    data class NPnl(
        @SerializedName("Tt")
        val tt: String = "",

        @SerializedName("Insurances")
        val insurancePanels: List<Pnl> = emptyList(),

        @SerializedName("Agreement")
        val agreement: Agreement = Agreement()
    ) : Serializable
    {
        /** The section title, as the insurance screen reads it. */
        fun getTitle() = tt
    }

    /**
     * Both type and showSeparator are var, so they can be changed after parsing; type stays -1
     * when the key is absent.
     */
    data class Pnl(
        @SerializedName("Tt")
        val tt: String = "",

        @SerializedName("IItems")
        val insuranceItems: List<InsuranceItems> = emptyList(),

        @SerializedName("HLInfo")
        val hLInfo: List<String> = emptyList(),

        @SerializedName("Type")
        var type: Int = -1,

        // Set locally, not part of the JSON payload
        var showSeparator: Boolean = true
    ) : Serializable
    {
        /** Whether the panel draws its separator, as the panels adapter reads it. */
        fun isShowSeparator() = showSeparator
    }

    /**
     * Btn and AigPopUp fall back to empty objects, but rIBtn stays null when "RIBtn" is missing,
     * so callers must null-check it; policyStatus is -1 when absent.
     */
    data class InsuranceItems(
        @SerializedName("Title")
        val title: String = "",

        @SerializedName("Info")
        val info: String = "",

        @SerializedName("Txt1")
        val txt1: TextAndValue = TextAndValue(),

        @SerializedName("Txt2")
        val txt2: TextAndValue = TextAndValue(),

        @SerializedName("Txt3")
        val txt3: TextAndValue = TextAndValue(),

        @SerializedName("Txt4")
        val txt4: TextAndValue = TextAndValue(),

        @SerializedName("RIBtn")
        val rIBtn: Btn? = null,

        @SerializedName("AigPopUp")
        val aigPopUp: AigPopUp = AigPopUp(),

        @SerializedName("Btn")
        val btn: Btn = Btn(),

        @SerializedName("PolicyStatus")
        val policyStatus: Int = -1,
    ) : Serializable

    data class Agreement(
        @SerializedName("TopText")
        val topText: String = "",

        @SerializedName("Btn")
        val btn: Btn? = null
    ) : Serializable
    {
        /** The agreement's text and button, as the insurance screen reads them. */
        fun getText() = topText
        // Null when the JSON has no "Btn" under the agreement.
        fun getButton() = btn
    }

    data class AigPopUp(
        @SerializedName("name")
        val name: String = "",

        @SerializedName("Tt")
        val title: String = "",

        @SerializedName("Btn")
        val btn: Btn? = null,

        @SerializedName("Btn2")
        val btn2: Btn? = null,

        @SerializedName("Tags")
        var Tags: List<Tag>? = null
    ) : Serializable
    {
        /** The popup's two buttons and its tags, in the order GeneralPopupObj takes them. */
        fun getPrimaryButton() = btn
        // Null when the JSON has no "Btn2".
        fun getOptionalButton() = btn2
        // This returns Tags, which is null rather than an empty list when "Tags" is absent.
        fun getButtons() = Tags
    }

    /**
     * Action and Type default to -1, and ActionValue and ActionParams are kept as raw strings.
     */
    data class Btn(
        @SerializedName("Action")
        val action: Int = -1,

        @SerializedName("ActionValue")
        val actionValue: String = "",

        @SerializedName("Name")
        val name: String = "",

        @SerializedName("Type")
        val type: Int = -1,

        @SerializedName("ActionParams")
        val actionParams: String = ""
    ) : Serializable

    data class TextAndValue(
        @SerializedName("Text")
        val text: String = "",

        @SerializedName("BoldText")
        val boldText: String = ""
    ) : Serializable
    {
        /** As the insurance rows read them: the value goes in the row's title view, the label in its bold view. */
        fun getValue() = text
        fun getLabel() = boldText
    }

    /**
     * The key "Parameters" maps to params, and type is -1 when absent.
     */
    data class Event(
        @SerializedName("Type")
        val type: Int = -1,

        @SerializedName("Value")
        val value: String = "",

        @SerializedName("Parameters")
        val params: String = ""
    )
}
