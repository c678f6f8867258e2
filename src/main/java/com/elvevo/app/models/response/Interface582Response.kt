package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property has a default, so a missing DO, Gen or Screen key leaves the default instance
 * rather than null.
 */
data class Interface582Response(
    @SerializedName(value = "DO")
    val dO: DO = DO()
) : BaseResponse() {
    /** The DO object under the name the Java callers use. */
    fun getData() = dO

    data class DO(
        @SerializedName(value = "Gen")
        val gen: Gen = Gen(),
        @SerializedName(value = "Screen")
        var screen: PScreen = PScreen()
    ) : Serializable {
        fun getStatus() = gen
        /** The same block as gen: the answer's status and message. */
        fun getResult() = gen
        data class PScreen(
            @SerializedName(value = "Tt")
            val title: String = "",
            @SerializedName(value = "Txt")
            val text: String = "",
            @SerializedName(value = "Cards")
            val cards: Cards = Cards(),
            @SerializedName(value = "Btns")
            val btns: List<ClientButton> = listOf(),
            @SerializedName(value = "NoCardsText")
            val noCardsText: String = ""
        ) : Serializable {
            /** The screen's buttons: the same list as btns. */
            val buttons: List<ClientButton>
                get() = btns

            /**
             * Declared outside the constructor, so equals, hashCode, copy and toString ignore it;
             * a copy() starts with false.
             */
            var isRegistration = false

            /** Marks the screen as part of the registration flow (sets [isRegistration]). */
            fun setRegistrationFlow(value: Boolean) {
                isRegistration = value
            }

            /**
             * DCIndex is kept as sent and is not checked against cards. It stays 0 when absent,
             * even if cards is empty.
             */
            data class Cards(
                @SerializedName(value = "Tt")
                val title: String = "",
                @SerializedName(value = "Cards")
                val cards: List<DO305.DLCards> = listOf(),
                @SerializedName(value = "DCIndex")
                val cIndex: Int = 0
            ) : Serializable
            {
                /** The same value as cIndex: the card the screen opens on. */
                val selectedIndex: Int
                    get() = cIndex
            }
        }
    }
}
