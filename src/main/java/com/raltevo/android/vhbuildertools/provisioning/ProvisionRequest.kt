package com.raltevo.android.vhbuildertools.provisioning

import com.raltevo.android.vhbuildertools.googlepay.CardTypeMapper
import com.raltevo.android.vhbuildertools.googlepay.ProvisioningListener
import com.elvevo.app.models.response.DO305

/**
 * Manual (from data) provisioning of one card: the card's wallet token as the opaque payment card,
 * its brand mapped to both the network and the token service provider (the wallet uses the same
 * codes for VISA and Mastercard), and the card's name as the display name.
 */
class ProvisionRequest(val card: DO305.DLCards, val listener: ProvisioningListener) {
    val opaquePaymentCard: String
        get() = card.googlePayToken ?: ""

    val network: Int
        get() = CardTypeMapper.toProvisionType(card.type)

    val tokenServiceProvider: Int
        get() = CardTypeMapper.toProvisionType(card.type)

    val displayName: String
        get() = card.name ?: ""
}
