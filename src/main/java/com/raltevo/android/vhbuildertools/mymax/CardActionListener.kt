/*
 * Callbacks through which the cards list reports card actions, button actions and tooltip taps to
 * its host.
 */
package com.raltevo.android.vhbuildertools.mymax

import android.view.View

interface CardActionListener {

    fun onCardAction(
        cardIndex: Int, action: Int,
        status: Int
    )

    fun onActionSelected(action: Int)

    fun onTooltipRequested(view: View, text: String)
}
