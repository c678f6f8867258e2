package com.raltevo.android.vhbuildertools.addflight

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter

/**
 * Drop-down of an auto-complete field over a list that its screen keeps changing (the countries
 * still free to pick): every filtering pass reads the list as it is now. Empty text shows the whole
 * list; otherwise names that start with the text are shown, or, with matchAnywhere, names that
 * contain it.
 */
class AutoCompleteAdapter(
    context: Context,
    private val items: List<String>,
    private val matchAnywhere: Boolean
) : ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line) {

    private var shown: List<String> = ArrayList(items)

    override fun getCount(): Int = shown.size

    override fun getItem(position: Int): String = shown[position]

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val text = constraint?.toString()?.trim().orEmpty()
            val matches = if (text.isEmpty()) {
                ArrayList(items)
            } else {
                items.filter {
                    if (matchAnywhere) it.contains(text, ignoreCase = true) else it.startsWith(text, ignoreCase = true)
                }
            }
            return FilterResults().apply {
                values = matches
                count = matches.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            shown = (results?.values as? List<String>) ?: ArrayList(items)
            if (shown.isEmpty()) notifyDataSetInvalidated() else showFiltered()
        }
    }

    private fun showFiltered() {
        super.notifyDataSetChanged()
    }

    override fun notifyDataSetChanged() {
        // the screen changed the list: show it again as it is now
        if (shown.size != items.size || !shown.containsAll(items)) {
            shown = ArrayList(items)
        }
        super.notifyDataSetChanged()
    }
}
