/*
 * Response model for Gson. It maps a "DO" wrapper holding a Gen status block and a Screen. The
 * Screen carries titles, a list of cards, an optional button, an asterisk/tooltip pair and a
 * popup. Java callers reach the parts through getBody and getStatus.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin emits a no-arg constructor that Gson can
 * use. Absent keys then keep their defaults.
 */
data class Interface648Response(@SerializedName("DO") val dO: DO = DO()) : BaseResponse() {
    /** The DO object under the name the Java callers use. */
    fun getBody() = dO

    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("Screen") val screen: Screen = Screen()
    ) : Serializable {
        /** The Gen status block under the name the Java callers use. */
        fun getStatus() = gen
    }

    /**
     * Button, AsteriskAndTooltip and PopUp default to null, so readers must null-check them. PopUp
     * reuses the popup type nested in DO369.
     */
    data class Screen(
        @SerializedName("ScreenTitle") val screenTitle: String = "",
        @SerializedName("Title") val title: String = "",
        @SerializedName("Cards") val cards: List<MyMaxCard> = emptyList(),
        @SerializedName("Button") val button: ClientButton? = null,
        @SerializedName("AsteriskAndTooltip") val asteriskAndTooltip: AsteriskAndTooltip? = null,
        @SerializedName("PopUp") val popUp: DO369.ClientPopUp? = null
    ) : Serializable

    /**
     * Unlike tooltipText, asteriskText is declared nullable, so callers must handle null as well
     * as the empty default.
     */
    data class AsteriskAndTooltip(
        @SerializedName("AsteriskText") val asteriskText: String? = "",
        @SerializedName("TooltipText") val tooltipText: String = ""
    ) : Serializable

    /**
     * Status, CardIndex and Action fall back to -1 when their keys are absent, which keeps that
     * case apart from a sent 0.
     */
    data class MyMaxCard(
        @SerializedName("Title") val title: String = "",
        @SerializedName("IconColor") val iconColor: String = "",
        @SerializedName("Subtitle") val subtitle: String = "",
        @SerializedName("RemainingMoneyText") val remainingMoneyText: String = "",
        @SerializedName("Status") val status: Int = -1,
        @SerializedName("AsteriskText") val asteriskText: String = "",
        @SerializedName("CardIndex") val cardIndex: Int = -1,
        @SerializedName("Action") val action: Int = -1
    ) : Serializable
}
