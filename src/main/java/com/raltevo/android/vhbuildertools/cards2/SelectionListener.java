/*
 * Callback that receives the full current list of selected cards after each toggle.
 */
package com.raltevo.android.vhbuildertools.cards2;

import com.elvevo.app.models.response.DO305.DLCards;

import java.util.List;

public interface SelectionListener {

    void onSelectionChanged(List<DLCards> selectedCards);
}
