/*
 * Maps a JSON response onto nested Gson data classes: the root holds DO, which carries a Gen
 * object and a panel group, and each Pnl in that group bundles a button, an optional event, item
 * texts, tags and a popup. Every constructor parameter has a default, so each class gets a
 * no-argument constructor and any key missing from the JSON keeps its default. An explicit JSON
 * null can still reach a non-null field. Each nested class is Serializable, so the whole tree can
 * be serialized together.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills dO from the top-level "DO" key; if that key is absent, dO is a default DO whose lists
 * are empty and whose strings are blank.
 */
data class Interface526Response (
    @SerializedName("DO")
    val dO: DO = DO()
):BaseResponse(){
    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),
        @SerializedName("Pnl")
        val insurancePanels: InsurancePanels = InsurancePanels()
    ):Serializable

    data class InsurancePanels(
        @SerializedName("Pnls")
        val pnls: List<Pnl> = listOf(),
        @SerializedName("Tt")
        val tt: String = ""
    ):Serializable

    /**
     * A missing "Event" leaves event null, whereas a missing "Btn" or "AigPopUp" yields a default
     * instance; an absent "Type" leaves type at -1.
     */
    data class Pnl(
            @SerializedName("Btn")
            val btn: Btn = Btn(),
            @SerializedName("Event")
            val event: Event? = null,
            @SerializedName("IItems")
            val insuranceItems: InsuranceItems = InsuranceItems(),
            @SerializedName("TTxt")
            val tTxt: String = "",
            @SerializedName("Tt")
            val tt: String = "",
            @SerializedName("Type")
            val type: Int = -1,
            @SerializedName("Tags")
            val tags: List<Tag> = listOf(),
            @SerializedName("AigPopUp")
            val aigPopUp: AigPopUp = AigPopUp()
    ):Serializable
    /**
     * Btn is reused by Pnl, by InsuranceItems.rIBtn and by both AigPopUp buttons, and its action
     * values are kept as raw strings.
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
    ):Serializable
    /**
     * params is read from the JSON key "Parameters", not from "Params".
     */
    data class Event(
            @SerializedName("Type")
            val type: Int = -1,
            @SerializedName("Value")
            val value: String = "",
            @SerializedName("Parameters")
            val params: String = ""
    ):Serializable
    /**
     * rIBtn stays null when the JSON has no "RIBtn" key, and policyStatus stays -1 when
     * "PolicyStatus" is absent.
     */
    data class InsuranceItems(
            @SerializedName("RIBtn")
            val rIBtn: Btn? = null,
            @SerializedName("Txt1")
            val txt1: String = "",
            @SerializedName("Txt2")
            val txt2: String = "",
            @SerializedName("Txt3")
            val txt3: String = "",
            @SerializedName("Txt4")
            val txt4: String = "",
            @SerializedName("Txt5")
            val txt5: String = "",
            @SerializedName("Type")
            val type: Int = -1,
            @SerializedName("PolicyStatus")
            val policyStatus: Int = -1
    ):Serializable
    /**
     * name maps to a lowercase "name" key; Gson matches keys case-sensitively, so a key spelled
     * "Name" would leave name blank.
     */
    data class AigPopUp(
            @SerializedName("name")
            val name: String = "",
            @SerializedName("Tt")
            val title: String = "",
            @SerializedName("Btn")
            val btn: Btn? = null,
            @SerializedName("Btn2")
            val btn2: Btn? = null
    ):Serializable
}
