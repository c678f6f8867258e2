/*
 * Models the Gson-parsed DO payload for a card-selection screen. It holds screen texts, two
 * buttons, texts for the case where no cards exist, and an optional error popup that reuses the
 * popup type of Interface617Response. CardsData keeps the raw card list and a default index, and
 * works out the usable subset each time availableCards is read.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface629Response(
    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse() {
    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),
        @SerializedName("Screen")
        val screen: Screen? = null,
        @SerializedName("ErrorPopup")
        val errorPopup: Interface617Response.DO.ClientPopUp? = null
    ) : Serializable {
        /**
         * Button1 and Button2 map to mainButton and secondaryButton. The key HeartAstrisk is
         * matched with the spelling used in the JSON.
         */
        data class Screen(
            @SerializedName("ScreenTitle")
            var screenTitle: String? = null,
            @SerializedName("Title")
            var title: String? = null,
            @SerializedName("Text")
            var text: String? = null,
            @SerializedName("Cards")
            var cards: CardsData? = null,
            @SerializedName("HeartAstrisk")
            var heartAsterisk: String? = null,
            @SerializedName("NoCardsTitle")
            var noCardsTitle: String? = null,
            @SerializedName("NoCardsText")
            var noCardsText: String? = null,
            @SerializedName("Button1")
            var mainButton: ClientButton? = null,
            @SerializedName("Button2")
            var secondaryButton: ClientButton? = null,
        ) : Serializable {
            /**
             * A missing DCIndex leaves defaultCardIndex at 0. A missing Cards key leaves an empty
             * list.
             */
            data class CardsData(
                @SerializedName("Tt")
                var title: String? = null,
                @SerializedName("Cards")
                var cards: List<DO305.DLCards> = emptyList(),
                @SerializedName("DCIndex")
                var defaultCardIndex: Int = 0
            ) : Serializable {
                /**
                 * Only the cards for which both isActiveStatus and isRegHolder hold.
                 * */
                val availableCards: List<DO305.DLCards>
                    get() {
                        // A new list is built on every read, so changes to the result never touch
                        // cards, and the filter runs again each time.
                        val list = arrayListOf<DO305.DLCards>()
                        for (c in cards) {
                            // For example, cards [A active holder, B active non-holder, C inactive
                            // holder] gives [A]. An empty cards list gives an empty result.
                            if (c.isActiveStatus && c.isRegHolder) {
                                list.add(c)
                            }
                        }
                        return list
                    }
            }
        }
    }
}
