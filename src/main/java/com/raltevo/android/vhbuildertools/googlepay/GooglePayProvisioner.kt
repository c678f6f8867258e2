/*
 * Bridges the app's card list and the wallet service: it reads hardware and token data, matches
 * wallet tokens to cards and launches provisioning flows whose results arrive through
 * onActivityResult. Every wallet call goes through the shared walletService, so initWalletService
 * must run first; until then each call is skipped and no callback ever fires. Card queries chain
 * private PayCallback subclasses, and several of them fetch tokens twice: first to mark token
 * fields on the cards, then to filter the marked cards. The matching step changes the card objects
 * passed in. The start methods store one shared activityListener, which onActivityResult later
 * calls.
 */
package com.raltevo.android.vhbuildertools.googlepay

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.raltevo.android.vhbuildertools.wallet.WalletService
import com.raltevo.android.vhbuildertools.wallet.WalletServiceFactory
import com.google.android.gms.tasks.Task
import com.google.android.gms.common.api.ApiException
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.pushtokenize.PushCardDetails
import com.raltevo.android.vhbuildertools.session.AppSession
import com.raltevo.android.vhbuildertools.provisioning.ProvisionRequest
import com.raltevo.android.vhbuildertools.provisioning.TokenRequest
import com.elvevo.app.models.response.DO305

object GooglePayProvisioner {
    /**
     * Set only by initWalletService; stays null before that call, which turns every method here
     * into a silent no-op.
     */
    private var walletService: WalletService? = null

    /**
     * A token counts as provisioned only when its variant equals 5; other values, including 3,
     * leave isTokenActive false.
     */
    private fun checkProvisioned(token: PushCardDetails): Boolean {
        return token.variant == 5
    }

    private fun checkPending(token: PushCardDetails): Boolean {
        return token.variant == 3
    }

    fun initWalletService(context: Context) {
        walletService = WalletServiceFactory.create(context)
    }

    /**
     * A successful task with a null result calls neither onHardwareId nor onError, so the caller
     * gets no answer.
     */
    fun fetchHardwareId(payListener: PayCallback) {
        walletService?.getHardwareId()?.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                task.result?.let {
                    payListener.onHardwareId(it)
                }
            } else {
                payListener.onError("Failed to get stable hardware ID.")
            }
        }
    }

    fun fetchCardTokens(payListener: PayCallback) {
        walletService?.getCardTokenIds()?.addOnCompleteListener { task: Task<String?> ->
            if (task.isSuccessful) {
                task.result?.let { payListener.onCardIds(it) }
            } else {
                // A failed task is reported through onAlreadyExists when its ApiException status
                // code is 15002, and through onError with the exception message otherwise.
                val e = task.exception as ApiException
                if (e.statusCode == 15002) {
                    payListener.onAlreadyExists()
                } else {
                    payListener.onError(e.message)
                }
            }
        }
    }

    fun syncCardTokens(payListener: PayCallback) {
        // Works on the session's own card list, so the token fields it writes stay on those
        // session card objects.
        fetchTokens(CardTokenSyncListener(AppSession.getInstance().cards as java.util.ArrayList<DO305.DLCards>, payListener))
    }

    private class CardTokenSyncListener(
        private val allCards: java.util.ArrayList<DO305.DLCards>,
        private val payListener: PayCallback,
    ) : PayCallback() {
        override fun onTokens(tokensList: MutableList<PushCardDetails>) {
            if (tokensList.isNotEmpty()) {
                tokensList.forEach { token ->
                    allCards.filter { token.tokenRequestorId == it.cwToken || token.lastFour == it.number }.forEach {
                        it.cwToken = token.tokenRequestorId
                        it.isTokenActive = checkProvisioned(token)
                        it.isDefaultToken = token.isActive
                    }
                }
                // Runs after the marking loop, so every matched card already carries its token id.
                // Only cards whose cwToken names no returned token are cleared, e.g. a card
                // holding "T9" when the wallet returns only "T1".
                allCards.filter { it -> tokensList.isNotEmpty() && (tokensList.none { it1 -> it1.tokenRequestorId == it.cwToken }) }
                    .forEach { it.cwToken = "" }
                payListener.onCardsLoaded(allCards)
            } else {
                // An empty token list and a failed fetch both reach the caller as
                // onCardsLoaded(null).
                this.payListener.onCardsLoaded(null)
            }
        }

        override fun onError(error: String?) {
            payListener.onCardsLoaded(null)
        }
    }

    fun fetchTokens(payListener: PayCallback) {
        // The completed task is cast to a list of PushCardDetails and passed to onListTaskResult,
        // which handles both success and failure.
        walletService?.getTokens()?.addOnCompleteListener { task ->
            onListTaskResult(payListener, task as Task<List<PushCardDetails>>)
        }
    }

    fun checkActiveCards(dlCards: List<DO305.DLCards>, payListener: PayCallback) {
        matchTokens(dlCards, ActiveCardCheckListener(payListener))
    }

    private fun matchTokens(dlCards: List<DO305.DLCards>, payListener: PayCallback) {
        // Every card query that matches tokens first goes through this step, so the flags it
        // writes are in place before any outer listener's onCards runs.
        fetchTokens(TokenCardMatchListener(payListener, dlCards))
    }

    private class TokenCardMatchListener(
        private val payListener: PayCallback,
        private val dlCards: List<DO305.DLCards>,
    ) : PayCallback() {
        /**
         * Changes the cards in place and then passes the same list on. Example: a token with
         * variant 3 that matches a card sets isTokenVerification to true and isTokenActive to
         * false.
         */
        override fun onTokens(tokensList: MutableList<PushCardDetails>) {
            tokensList.forEach { token ->
                dlCards.filter { token.tokenRequestorId == it.cwToken || token.lastFour == it.number }
                    .forEach {
                        it.cwToken = token.tokenRequestorId
                        it.isTokenActive = checkProvisioned(token)
                        it.isDefaultToken = token.isActive
                        it.isTokenVerification = checkPending(token)
                    }
            }
            payListener.onCards(dlCards)
        }

        override fun onError(error: String?) {
            payListener.onError(error)
        }
    }

    private class ActiveCardCheckListener(
        private val payListener: PayCallback,
    ) : PayCallback() {
        override fun onCards(dlCards: List<DO305.DLCards>) {
            var isActive = false
            if (dlCards.isNotEmpty()) {
                // An empty list gives false. Otherwise the result is true only if some card is
                // both the default token and has issuerType 1.
                isActive = dlCards.any { it.isDefaultToken && it.issuerType == 1 }
            }
            payListener.onDefaultTokenChecked(isActive)
        }

        override fun onError(error: String?) {
            payListener.onError(error)
        }
    }

    private fun onListTaskResult(payListener: PayCallback, task: Task<List<PushCardDetails>>) {
        if (task.isSuccessful) {
            // A successful task with a null result calls no method on the listener.
            task.result?.let {
                payListener.onTokens(it.toMutableList())
            }
        } else {
            payListener.onError("Error Tokens not Found")
        }
    }

    fun startProvisionFromData(activity: Activity, request: ProvisionRequest) {
        // Each start method replaces the shared listener, so only the most recently started flow
        // receives the result.
        activityListener = request.listener
        // The last argument is the request code that onActivityResult uses to route the result: 1
        // here, 5 for provisioning from a token, 4 for a token request and 2 for push
        // provisioning.
        walletService?.startProvisionFromData(activity, request.opaquePaymentCard, request.network, request.tokenServiceProvider, request.displayName, 1)
    }

    fun startProvisionFromToken(activity: Activity, request: TokenRequest) {
        activityListener = request.listener
        walletService?.startProvisionFromToken(activity, request.tokenId, 5)
    }

    fun startTokenRequest(activity: Activity, tsp: Int, tokenReferenceId: String, listener: ProvisioningListener) {
        activityListener = listener
        walletService?.startTokenRequest(activity, tokenReferenceId, tsp, 4)
    }

    fun startProvisioning(activity: Activity, listener: ProvisioningListener) {
        activityListener = listener
        walletService?.startPushProvisioning(activity, 2)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                // With RESULT_OK, every code from 1 to 6 goes to onSuccess with the intent, and
                // any other code is ignored.
                when (requestCode) {
                    1 -> activityListener?.onSuccess(data)
                    2 -> activityListener?.onSuccess(data)
                    3 -> activityListener?.onSuccess(data)
                    4 -> activityListener?.onSuccess(data)
                    5 -> activityListener?.onSuccess(data)
                    6 -> activityListener?.onSuccess(data)
                }
            }
            Activity.RESULT_CANCELED -> {
                activityListener?.onCanceled()
                // A cancelled flow gets onCanceled first and then onInfo, so a listener
                // handling both reacts twice.
                activityListener?.onInfo("onActivityResult provisioning Canceled by user")
            }
            else -> {
                // Any result code other than OK or CANCELED is treated as a cancellation, without
                // the onInfo message.
                activityListener?.onCanceled()
            }
        }
    }

    private var activityListener: ProvisioningListener? = null

    fun loadDefaultCards(dlCards: List<DO305.DLCards>, payListener: PayCallback) {
        matchTokens(dlCards, DefaultCardLoadListener(payListener))
    }

    /**
     * Listener that requires two levels of PayCallback to match tokens with cards,
     * then further validate default/active state via a second token fetch.
     */
    private class DefaultCardLoadListener(
        private val payListener: PayCallback,
    ) : PayCallback() {
        override fun onCards(dlCards: List<DO305.DLCards>) {
            // Fetches the tokens a second time because the filter needs each token's isActive flag
            // next to the card flags that matching has just set.
            fetchTokens(DefaultCardFilterListener(dlCards, payListener))
        }

        override fun onError(error: String?) {
            payListener.onError(error)
        }

        private class DefaultCardFilterListener(
            private val dlCards: List<DO305.DLCards>,
            private val payListener: PayCallback,
        ) : PayCallback() {
            private val matchedCards: ArrayList<DO305.DLCards> = ArrayList()

            override fun onTokens(tokensList: MutableList<PushCardDetails>) {
                matchedCards.addAll(dlCards.filter { cards ->
                    tokensList.isNotEmpty() && tokensList.any { t -> cards.cwToken == t.tokenRequestorId && !t.isActive && cards.isTokenActive }
                })
                payListener.onCardsLoaded(matchedCards)
                // The filtered cards are logged only after the caller has been given the list.
                matchedCards.forEach { card ->
                    EventTracker.getInstance().logEvent("GooglePayInvast DLCard", "Default Filtered Card Number -> " + card.number + " ,TokenId -> " + card.cwToken, "")
                }
            }

            override fun onError(error: String?) {
                payListener.onError(error)
            }
        }
    }

    fun syncCardList(dlCards: List<DO305.DLCards>, payListener: PayCallback?) {
        matchTokens(dlCards, CardListForwardListener(payListener, dlCards))
    }

    private class CardListForwardListener(
        private val payListener: PayCallback?,
        private val dlCards: List<DO305.DLCards>,
    ) : PayCallback() {
        override fun onCards(dlCards: List<DO305.DLCards>) {
            // Forwards the list that was matched in place, with a cast to ArrayList.
            payListener?.onCardsLoaded(dlCards as java.util.ArrayList<DO305.DLCards>?)
        }

        override fun onError(error: String?) {
            // On a fetch failure, the cards given at the start are forwarded unchanged, so the
            // caller still receives a list.
            payListener?.onCardsLoaded(dlCards as java.util.ArrayList<DO305.DLCards>)
        }
    }

    fun loadProvisionableCards(dlCards: List<DO305.DLCards>, payListener: PayCallback) {
        // This list is shared by both listener levels; only one path adds to it before the list is
        // delivered.
        val listenerCards: ArrayList<DO305.DLCards> = ArrayList<DO305.DLCards>()
        matchTokens(dlCards, ProvisionCardsListener(listenerCards, payListener, dlCards))
    }

    /**
     * Two-level nested PayCallback: first matches tokens with cards (via [matchTokens]),
     * then a second token fetch filters for eligible provisioning candidates.
     */
    private class ProvisionCardsListener(
        private val filteredCards: ArrayList<DO305.DLCards>,
        private val payListener: PayCallback,
        private val cardList: List<DO305.DLCards>,
    ) : PayCallback() {
        override fun onCards(dlCards: List<DO305.DLCards>) {
            fetchTokens(ProvisionFilterListener(filteredCards, dlCards, payListener))
        }

        override fun onError(error: String?) {
            // If the first token fetch fails, the fallback is every card whose isActiveStatus is
            // true.
            filteredCards.addAll(cardList.filter {
                it.isActiveStatus
            })
            filteredCards.forEach { card ->
                EventTracker.getInstance().logEvent("GooglePayInvast DLCard", "Provisioning Filtered Card Number -> " + card.number + " ,TokenId -> " + card.cwToken + " ,TokenActive -> " + card.isTokenActive, "")
            }
            payListener.onCardsLoaded(filteredCards)
        }

        private class ProvisionFilterListener(
            private val filteredCards: ArrayList<DO305.DLCards>,
            private val dlCards: List<DO305.DLCards>,
            private val payListener: PayCallback,
        ) : PayCallback() {
            override fun onTokens(tokensList: MutableList<PushCardDetails>) {
                if (tokensList.isNotEmpty()) {
                    filteredCards.addAll(dlCards.filter { cards ->
                        !(tokensList.any { token -> (token.tokenRequestorId == cards.cwToken && token.lastFour == cards.number && !cards.isTokenVerification) || !cards.isActiveStatus })
                    })
                } else {
                    // With no tokens in the wallet, every active card is offered for provisioning.
                    filteredCards.addAll(dlCards.filter {
                        it.isActiveStatus
                    })
                }
                payListener.onCardsLoaded(filteredCards)
            }

            override fun onError(error: String?) {
                filteredCards.addAll(dlCards.filter { it.isActiveStatus })
                payListener.onCardsLoaded(filteredCards)
            }
        }
    }

    fun fetchCardIdsJoined(callback: (String?) -> Unit) {
        syncCardTokens(JoinedTokensListener(callback))
    }

    private class JoinedTokensListener(
        private val callback: (String?) -> Unit,
    ) : PayCallback() {
        override fun onCardsLoaded(dlCards: java.util.ArrayList<DO305.DLCards>?) {
            // A failed or empty first fetch arrives here as a null list. The second fetch still
            // runs and then ends with callback(null).
            fetchTokens(CardTokenJoinListener(dlCards, callback))
        }

        override fun onError(error: String?) {
            callback(null)
        }

        private class CardTokenJoinListener(
            private val selectedCards: java.util.ArrayList<DO305.DLCards>?,
            private val callback: (String?) -> Unit,
        ) : PayCallback() {
            private val matchedCards: ArrayList<DO305.DLCards> = ArrayList()

            override fun onTokens(tokensList: MutableList<PushCardDetails>) {
                selectedCards?.let { cards ->
                    matchedCards.addAll(cards.filter { card ->
                        tokensList.isNotEmpty() && tokensList.any { token -> token.tokenRequestorId == card.cwToken && token.lastFour == card.number }
                    })
                    // Joins the index values of the matched cards with commas, e.g. cards with
                    // indexes 2 and 5 give "2,5".
                    callback.invoke(matchedCards.map { it.index }.joinToString(","))
                } ?: callback.invoke(null)
            }

            override fun onError(error: String?) {
                callback.invoke(null)
            }
        }
    }
}
