/*
 * Maps a JSON response onto Kotlin models with Gson. The top-level response wraps one DO payload,
 * which holds Gen data, optional settings, an optional purchase screen, a fail screen, a raw
 * screen-state number and two flags. Java-style accessors expose these values, and getScreenState
 * turns the raw number into a ScreenState enum by matching values. Every constructor parameter has
 * a default, so absent JSON keys keep those defaults. Every model implements Serializable.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * dO is nullable, so an explicit "DO": null in the JSON reaches getData() callers as null even
 * though the default is an empty DO.
 */
data class Interface637Response(
    @SerializedName("DO") val dO: DO? = DO()
) : BaseResponse() {
    /** The DO object under the name the Java callers use. */
    fun getData() = dO

    /**
     * The fail screen reuses the Screen model from Interface638Response, so a change to that class
     * also changes how FailScreen is read here.
     */
    data class DO(
        @SerializedName("Gen") val gen: Gen? = Gen(),
        @SerializedName("DO301") val do301: DO301? = null,
        @SerializedName("PurchaseScreen") val purchaseScreen: PurchaseScreen? = null,

        @SerializedName("FailScreen") val failScreen: Interface638Response.DO.Screen? = null,
        @SerializedName("ScreenState") private val _screenState: Int = -1,

        @SerializedName("GBActive") val gbActive: Boolean = false,
        @SerializedName("FPSDK") val fpSdk: Boolean = false
    ) : Serializable {
        /**
         * Returns the GBActive flag, which is false when the key is absent.
         */
        fun isGlassboxEnabled() = gbActive
        /**
         * Reads the FPSDK flag; there is no separate setup field.
         */
        fun isSetupRequired() = fpSdk
        fun getSettings() = do301

        /** The ScreenState number as the enum below, or null for any other number. */
        fun getScreenState(): ScreenState? = ScreenState.values().firstOrNull { it.value == _screenState }

        /**
         * Nested objects default to empty instances and strings default to "", so a partly filled
         * purchase screen still builds.
         */
        data class PurchaseScreen(
            @SerializedName("ScreenTitle") val screenTitle: String = "",
            @SerializedName("Title") val title: String = "",
            @SerializedName("SubTitle") val subtitle: String = "",
            @SerializedName("Asterisk") val asterisk: String = "",
            @SerializedName("ShowBackButton") val showBackButton: Boolean = false,
            @SerializedName("PurchaseDetails") val purchaseDetails: PurchaseDetails = PurchaseDetails(),
            @SerializedName("ApproveButton") val approveButton: ClientButton = ClientButton(),
            @SerializedName("RejectButton") val rejectButton: ClientButton = ClientButton()
        ) : Serializable {
            /** The same flag as showBackButton. */
            val isShowBackButton: Boolean
                get() = showBackButton


            data class PurchaseDetails(
                @SerializedName("BusinessName") val businessName: TextLabel = TextLabel(),
                @SerializedName("BusinessMarket") val businessMarket: TextLabel = TextLabel(),
                @SerializedName("Sum") val sum: TextLabel = TextLabel(),
                @SerializedName("Coin") val coin: TextLabel = TextLabel(),
                @SerializedName("CreditCard") val creditCard: TextLabel = TextLabel(),
            ) : Serializable {

                /**
                 * Unlike the outer strings, label and text default to null, so callers must handle
                 * missing values.
                 */
                data class TextLabel(
                    @SerializedName("Label") val label: String? = null,
                    @SerializedName("Text") val text: String? = null,
                ) : Serializable

            }

        }

        /**
         * For example, a ScreenState of 1 gives Fail, while the default -1 or any number other
         * than 0 or 1 makes getScreenState return null.
         */
        enum class ScreenState(val value: Int) {
            Success(0),
            Fail(1),
        }
    }
}
