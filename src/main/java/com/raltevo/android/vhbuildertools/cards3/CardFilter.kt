package com.raltevo.android.vhbuildertools.cards3

import com.raltevo.android.vhbuildertools.listeners.ActionCallback
import com.raltevo.android.vhbuildertools.googlepay.GooglePayProvisioner
import com.raltevo.android.vhbuildertools.googlepay.PayCallback
import com.raltevo.android.vhbuildertools.session.AppSession
import com.elvevo.app.models.response.DO305

class CardFilter {

    /**
     * Nothing here resets the list or the flags, so each filterCards call adds to the earlier
     * results.
     */
    private val cards = mutableListOf<DO305.DLCards>()
    private var hasBankCard = false
    private var hasOutOfBankCard = false
    private var hasBankIssuer = false
    private var outOfBankIssuer = false
    private var bankCardSelected = false
    private var outOfBankSelected = false

    private var listener: ActionCallback? = null

    private enum class IssuerType(val value: Int) {
        BANK_CARD(0),
        OUT_OF_BANK_CARD(1),
        UNKNOWN(-1)
    }

    /**
     * Determines the issuer type based on known integer codes.
     */
    private fun classifyIssuer(issuerType: Int): IssuerType {
        // Codes other than 0 and 1 become UNKNOWN and set no flag.
        return when (issuerType) {
            0 -> IssuerType.BANK_CARD
            1 -> IssuerType.OUT_OF_BANK_CARD
            else -> IssuerType.UNKNOWN
        }
    }

    /**
     * Evaluates and filters cards into bank and out-of-bank categories.
     */
    private fun filterCards(filteredCards: List<DO305.DLCards>?) {
        // Null means the token request failed. Session cards are used, and since
        // isActiveProvisionedCard is then always false, no card is added and only issuer flags
        // change.
        val cardsToProcess = filteredCards ?: AppSession.getInstance().cards

        for (card in cardsToProcess) {
            // Cards failing any of these checks touch neither the list nor any flag.
            val shouldAdd = card.isActiveStatus && card.isHCETapAllowed && card.isRegHolder
            if (!shouldAdd) continue

            val issuerType = classifyIssuer(card.issuerType)
            // A card is added only if it came from the token list with a non-blank, active token.
            val isActiveProvisionedCard = filteredCards != null &&
                    !card.cwToken.isNullOrBlank() && card.isTokenActive

            if (isActiveProvisionedCard) {
                cards.add(card)

                when (issuerType) {
                    IssuerType.BANK_CARD -> {
                        hasBankCard = true
                        // Once a default bank card is seen, later non-default cards keep it set.
                        bankCardSelected = bankCardSelected || card.isDefaultToken
                    }
                    IssuerType.OUT_OF_BANK_CARD -> {
                        hasOutOfBankCard = true
                        outOfBankSelected = outOfBankSelected || card.isDefaultToken
                    }
                    else -> Unit
                }
            } else {
                // Issuer flags come only from cards that were not added, and they stay true once
                // set.
                hasBankIssuer = hasBankIssuer || (issuerType == IssuerType.BANK_CARD)
                outOfBankIssuer = outOfBankIssuer || (issuerType == IssuerType.OUT_OF_BANK_CARD)
            }
        }
    }

    /**
     * Whether an out-of-bank issuer was seen and no out-of-bank card was added.
     */
    fun isOnlyOutOfBank(): Boolean {
        return outOfBankIssuer && !hasOutOfBankCard
    }

    /**
     * Checks if a card with the given index exists.
     */
    fun hasCardWithIndex(cardIndex: Int): Boolean {
        return cards.any { it.index == cardIndex }
    }

    /**
     * Checks whether a default card is selected.
     */
    fun isAnyCardSelected(): Boolean {
        return bankCardSelected || outOfBankSelected
    }

    /**
     * Indicates whether any filtered (active, tap-allowed, and provisioned) cards exist.
     */
    fun hasAnyCard(): Boolean {
        return hasBankCard || hasOutOfBankCard
    }

    /**
     * Indicates whether a bank or out-of-bank issuer was seen among the cards not added.
     */
    fun hasAnyIssuer(): Boolean {
        return hasBankIssuer || outOfBankIssuer
    }

    /**
     * Requests the card token list, filters it (falling back to the session's cards on error)
     * and invokes the listener on completion.
     */
    fun loadCards(listener: ActionCallback) {
        this.listener = listener
        GooglePayProvisioner.syncCardTokens(object : PayCallback() {
            override fun onError(error: String?) {
                // The listener is called on both paths, so the caller always hears back.
                filterCards(null)
                listener.onCardsReady()
            }

            override fun onCardsLoaded(tokens: java.util.ArrayList<DO305.DLCards>?) {
                filterCards(tokens)
                listener.onCardsReady()
            }
        })
    }
}
