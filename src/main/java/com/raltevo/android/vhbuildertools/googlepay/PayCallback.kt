package com.raltevo.android.vhbuildertools.googlepay

import com.elvevo.app.models.response.DO305
import com.raltevo.android.vhbuildertools.pushtokenize.PushCardDetails

/**
 * Results of the wallet requests made through GooglePayProvisioner. A listener overrides only the
 * results its request produces; a result nobody overrides is not needed by that caller and is
 * dropped.
 */
abstract class PayCallback {
    /** The stable hardware id of the device's wallet. */
    open fun onHardwareId(hardwareId: String) {}

    /** The ids of the card tokens held by the wallet. */
    open fun onCardIds(cardIds: String) {}

    /** The wallet reported that the tokens already exist (status 15002). */
    open fun onAlreadyExists() {}

    /** The tokens held by the wallet. */
    open fun onTokens(tokensList: MutableList<PushCardDetails>) {}

    /** The cards, with their token fields filled from the wallet's tokens. */
    open fun onCards(dlCards: List<DO305.DLCards>) {}

    /** The cards after a sync or a filter; null when the wallet gave no tokens. */
    open fun onCardsLoaded(dlCards: java.util.ArrayList<DO305.DLCards>?) {}

    /** Whether some card holds the default token of the wallet. */
    open fun onDefaultTokenChecked(isDefaultToken: Boolean) {}

    open fun onError(error: String?) {}
}
