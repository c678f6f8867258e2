package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Declared in the class body, so Gson fills it after construction; DO() remains only when the key
 * is absent.
 */
class Interface653Response: BaseResponse(){
    @SerializedName("DO")
    val dO: DO = DO()

    /**
     * Java serialization of DO fails unless Gen and ClientButton are Serializable as well.
     */
    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("Screen") val screen: Screen = Screen(),
        @SerializedName("LogOutScreen") val logOutScreen: EndScreen = EndScreen(),
        @SerializedName("TimerEndedScreen") val timerEndedScreen: EndScreen = EndScreen()
    ) : Serializable {
        /** The Gen status block under the name the Java callers use. */
        fun getResult() = gen
    }

    data class EndScreen(
        @SerializedName("Title") val title: String = "",
        @SerializedName("Text") val text: String = "",
        @SerializedName("Icon") val icon: Int = -1,
        @SerializedName("Button1") val button1: ClientButton = ClientButton(),
        @SerializedName("Button2") val button2: ClientButton = ClientButton()
    ) : Serializable

    data class Screen(
        @SerializedName("ScreenTitle") val screenTitle: String = "",
        @SerializedName("TimerLabel") val timerLabel: String = "",
        @SerializedName("Timer") val timer: Int = -1,
        @SerializedName("InstructionsText") val instructionsText: String = "",
        @SerializedName("MaskedCardNumberLabel") val maskedCardNumberLabel: String = "",
        @SerializedName("CardNumberLabel") val cardNumberLabel: String = "",
        @SerializedName("CardNumber") val cardNumber: String = "",
        @SerializedName("MaskedCardExpirationLabel") val maskedCardExpirationLabel: String = "",
        @SerializedName("CardExpirationLabel") val cardExpirationLabel: String = "",
        @SerializedName("CardExpiration") val cardExpiration: String = "",
        @SerializedName("CopySnackBarText") val copySnackBarText: String = "",
        @SerializedName("CVVLabel") val cvvLabel: String = "",
        @SerializedName("CVV") val cvv: String = "",
        @SerializedName("Button1") val button: ClientButton = ClientButton(),
        @SerializedName("IsMyMax") val isMyMax: Boolean = false,
        @SerializedName("MyMaxAddToWalletInfo") val myMaxAddToWalletInfo: String = ""
    ) : Serializable
    {
        /** Read by the data-binding classes under this name. */
        fun getTitle() = screenTitle

        /** Read by the data-binding classes under this name. */
        fun getSubtitle() = instructionsText

        /** Read by the data-binding classes under this name. */
        fun getCardLabel() = cardNumberLabel

        /** Read by the data-binding classes under this name. */
        fun getCardValue() = cardNumber

        /** Read by the data-binding classes under this name. */
        fun getCardDate() = cardExpirationLabel

        /** Read by the data-binding classes under this name. */
        fun getCardExpiry() = cardExpiration

        /** Read by the data-binding classes under this name. */
        fun getCardHolder() = cvvLabel

        /** Read by the data-binding classes under this name. */
        fun getFooter() = copySnackBarText

        /** Read by the data-binding classes under this name. */
        fun getTimerMax() = timer
    }
}
