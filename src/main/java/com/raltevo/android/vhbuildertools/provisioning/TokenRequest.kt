package com.raltevo.android.vhbuildertools.provisioning

import com.raltevo.android.vhbuildertools.googlepay.ProvisioningListener
import com.elvevo.app.models.response.DO305
import com.elvevo.app.models.response.Interface563Response

/**
 * Push provisioning of a card that already has a token: the card, the delivery address and the
 * opaque payment card from the 563 answer, and the listener that gets the wallet's result.
 */
class TokenRequest(
    val card: DO305.DLCards,
    val address: Interface563Response.DO.Address,
    val opc: String,
    val listener: ProvisioningListener,
) {
    val tokenId: String
        get() = card.tokenId ?: ""
}
