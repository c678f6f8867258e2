/*
 * Gathers the titles, texts, two buttons, selected index and cards for a card screen into one
 * Serializable value, built from either of two response screen types. Missing buttons fall back to
 * a default ClientButton.
 */
package com.raltevo.android.vhbuildertools.googlepay2

import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.DO305.DLCards
import com.elvevo.app.models.response.Interface580Response
import com.elvevo.app.models.response.Interface582Response
import java.io.Serializable

data class GooglePayCardsData(
    val title: String = "",
    val subTitle: String = "",
    val cardsTitle: String = "",
    val noCardsText: String = "",
    val mainButton: ClientButton = ClientButton(),
    val linkButton: ClientButton = ClientButton(),
    var cIndex: Int = 0,
    val cards: List<DLCards> = emptyList()
) : Serializable {

    /**
     * This constructor always starts at index 0 and leaves noCardsText empty. With only one
     * button, the link is the default.
     */
    constructor(screen: Interface580Response.DO.Screen) : this(
        title = screen.title,
        subTitle = screen.text,
        cardsTitle = screen.ccPanel.title,
        mainButton = if(screen.btns.isEmpty()) ClientButton() else screen.btns[0],
        linkButton = if(screen.btns.size > 1) screen.btns[1] else ClientButton(),
        cIndex = 0,
        cards = screen.ccPanel.cards,
    )

    constructor(screen: Interface582Response.DO.PScreen) : this(
        title = screen.title,
        subTitle = screen.text,
        cardsTitle = screen.cards.title,
        noCardsText = screen.noCardsText,
        mainButton = if(screen.buttons.isEmpty()) ClientButton() else screen.buttons[0],
        linkButton = if(screen.isRegistration && screen.buttons.size > 2) {
            screen.buttons[2]
        } else {
            if(screen.buttons.size <= 1) ClientButton() else screen.buttons[1]
        },
        cIndex = screen.cards.selectedIndex,
        cards = screen.cards.cards
    )
}
