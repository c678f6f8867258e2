/*
 * Enumerates four card screen identifiers, from adding a card to registration.
 */
package com.raltevo.android.vhbuildertools.googlepay2

enum class CardScreen {
    ADD_CARD,
    MY_CARDS,
    DEFAULT_CARD,
    REGISTRATION_FLOW,
}
