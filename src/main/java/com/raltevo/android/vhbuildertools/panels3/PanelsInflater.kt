/*
 * Fills a vertical container with one data-bound row per panel of the response's screen, or hides
 * the container when there are no panels. All the work runs from init, so constructing the object
 * is enough.
 */
package com.raltevo.android.vhbuildertools.panels3

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.databinding.ViewDataBinding

import com.raltevo.android.vhbuildertools.bindings.SplitPaymentListItemBinding
import com.elvevo.app.models.response.Interface458Response

class PanelsInflater(
    private val container: LinearLayout,
    private val data: Interface458Response.DO,
) {

    init {
        if (data.screen.panels.isEmpty()) container.visibility = View.GONE else inflatePanels()
    }

    private fun inflatePanels() {
        data.screen.panels.forEach {
            // With a null parent, the row's root layout params from XML are dropped, and addView
            // gives it the container's default params.
            val mBind = SplitPaymentListItemBinding.inflate(LayoutInflater.from(container.context), null, false)
            mBind.panels = it
            addPanelView(container, mBind)
        }
    }

    private fun addPanelView(container: LinearLayout, binder: ViewDataBinding) {
        // addView appends, so anything already in the container stays.
        container.addView(binder.root)
    }
}
