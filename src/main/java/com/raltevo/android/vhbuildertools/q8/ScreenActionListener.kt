package com.raltevo.android.vhbuildertools.q8

import com.raltevo.android.vhbuildertools.creditlist.ProductDataObject
import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.Interface503Response

/**
 * Callbacks for actions taken on the screen.
 */
interface ScreenActionListener {
    fun onShowPanel(data: ProductDataObject)
    fun onShowDetails(data: ProductDataObject)
    /** A [ClientButton] was clicked. */
    fun onButtonClick(btn: ClientButton)
    fun onDismiss()
    /** An event was clicked. */
    fun onEventClick(data: Interface503Response.DO.Event, tags: List<Interface503Response.DO.Pnl.Tag>?)
}
