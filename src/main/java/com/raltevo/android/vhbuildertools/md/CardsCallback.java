/*
 * Declares a callback that receives a list of DO305 card entries.
 */
package com.raltevo.android.vhbuildertools.md;

import com.elvevo.app.models.response.DO305;

import java.util.List;

public interface CardsCallback {
    void onCardsReceived(List<DO305.DLCards> cards);
}
