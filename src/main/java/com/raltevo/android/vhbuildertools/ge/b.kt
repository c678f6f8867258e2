/*
 * Adapts a list of checklist options to a spinner: the closed spinner and each menu row show the
 * option's label in the platform's simple spinner layouts. A menu row's click listener first calls
 * onSelect with that option's type, then forwards the click to the parent AdapterView.
 */
package com.raltevo.android.vhbuildertools.ge

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.TextView
import com.elvevo.app.models.response.Interface628Response.DO.ExpensesDisplay.ExpenseGroup.Expense.Option
import com.elvevo.app.models.response.Interface628Response.DO.ExpensesDisplay.ExpenseGroup.Expense.Option.OptionType

/**
 * The menu of a checklist row, shown by a spinner: one row per option label. Tapping a row in the
 * open menu hands that option's type to onSelect.
 */
class b(
    context: Context,
    private val options: List<Option>,
    private val onSelect: (OptionType) -> Unit
) : BaseAdapter() {

    private val inflater = LayoutInflater.from(context)

    override fun getCount(): Int = options.size

    override fun getItem(position: Int): Option = options[position]

    /**
     * Item ids are the positions themselves.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Recycled views are reused; the cast to TextView holds because both platform spinner
        // layouts are a single TextView.
        val view = convertView ?: inflater.inflate(android.R.layout.simple_spinner_item, parent, false)
        (view as TextView).text = options[position].label
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)
        (view as TextView).text = options[position].label
        // The listener is set again on every bind with the current position, so a recycled row
        // reports the option it now shows rather than the one it showed before.
        view.setOnClickListener {
            onSelect(options[position].type)
            (parent as? AdapterView<*>)?.performItemClick(view, position, getItemId(position))
        }
        return view
    }
}
