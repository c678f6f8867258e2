/*
 * Adapts a list of Rates for the currency spinner. It renders the closed spinner and its dropdown
 * rows with two different data-binding layouts, each bound to the rate at that position.
 */
package com.raltevo.android.vhbuildertools.currencycalc

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.raltevo.android.vhbuildertools.bindings.SpinnerItemBinding
import com.raltevo.android.vhbuildertools.bindings.SpinnerPreviewItemBinding
import com.elvevo.app.models.response.Interface627Response

/**
 * The resource id 0 is never used, because both view methods inflate their own bindings.
 */
class RatesAdapter(context: Context, ratesList: List<Interface627Response.Rates>) :
    ArrayAdapter<Interface627Response.Rates>(context, 0, ratesList) {

    /**
     * convertView is ignored, so a fresh view is inflated for every row and rows are never
     * recycled.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createDropDownView(position, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(position, parent)
    }

    private fun createDropDownView(
        position: Int,
        parent: ViewGroup
    ): View {

        // attachToRoot is false because the spinner adds the returned view itself.
        return SpinnerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            rates = getItem(position)
        }.root
    }

    private fun createItemView(
        position: Int,
        parent: ViewGroup
    ): View {

        return SpinnerPreviewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            rates = getItem(position)
        }.root
    }
}
