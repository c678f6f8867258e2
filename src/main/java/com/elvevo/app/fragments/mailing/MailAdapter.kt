/*
 * Shows a list of strings in a RecyclerView and narrows it with a case-insensitive substring
 * search. The Filter builds matches from a snapshot taken at construction, then replaces the
 * contents of data, which drives the item count and binding, and redraws every row. Only items
 * present at construction are ever searched. Row clicks report the string at the clicked position
 * to the listener.
 */
package com.elvevo.app.fragments.mailing

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.bindings.MailingItemBinding

class MailAdapter(
    val data: MutableList<String>,
    private val listener: MailItemListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Unfiltered copy of the initial items; every search runs against it
    private val filteredData = ArrayList(data)
    val filter: Filter = MailFilter()

    private inner class MailFilter : Filter() {

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filteredList = arrayListOf<String>()

            // A null or empty query restores the whole snapshot; a whitespace-only query trims to
            // an empty pattern, which every item contains, so it also returns everything.
            if (constraint.isNullOrEmpty()) {
                filteredList.addAll(filteredData)
            } else {
                // Pattern and items are both lowercased, so " Ab " becomes "ab" and matches
                // "xAbc".
                val filterPattern = constraint.toString().trim().lowercase()

                for (item in filteredData) {
                    val lowercaseItem = item.lowercase()
                    if (lowercaseItem.contains(filterPattern)) {
                        filteredList.add(item)
                    }
                }
            }

            val results = FilterResults()
            results.values = filteredList
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            val receivedResults = results?.values

            // Any other result type, including null, leaves data and the display unchanged.
            if (receivedResults is ArrayList<*>) {
                // data is the same list the caller passed in, so the caller's list is overwritten
                // with the filtered items.
                data.clear()
                data.addAll(receivedResults as ArrayList<String>)

                notifyDataSetChanged()
            }
        }
    }

    private fun bindItem(holder: MailViewHolder, position: Int) {
        holder.binding.setText(getItem(position))
        holder.binding.executePendingBindings()

        holder.binding.container.setOnClickListener {
            // The position is captured at bind time and looked up again on click, against whatever
            // data holds then.
            listener.onMailSelected(getItem(position))
        }
    }

    class MailViewHolder(val binding: MailingItemBinding) : RecyclerView.ViewHolder(binding.getRoot())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = MailingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return MailViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun getItem(position: Int): String {
        return data[position]
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as MailViewHolder, position)
    }

    interface MailItemListener {
        fun onMailSelected(mail: String)
    }
}
