/*
 * Callback through which the card selector reports a tapped card.
 */
package com.raltevo.android.vhbuildertools.cardselector;

import com.elvevo.app.models.response.DO305;

public interface OnCardSelectedListener {
    void onCardSelected(int newPosition, DO305.DLCards selectedCard);
}
