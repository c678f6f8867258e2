/*
 * Shows a searchable list of city and street locations in a RecyclerView and reports taps to a
 * LocationClickListener. Locations are held twice: allLocations is the full set that filtering
 * reads, and filteredLocations is what the rows display and what clicks index into. addLocations
 * appends to both, so everything shows until a filter runs. The Filter then rebuilds
 * filteredLocations from a snapshot of allLocations by case-insensitive name prefix, and each
 * item's type picks a city or street layout.
 */
package com.elvevo.app.fragments.pay_with_max

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.bindings.RowCityBinding
import com.raltevo.android.vhbuildertools.bindings.RowStreetBinding
import com.elvevo.app.models.response.Interface554Response
import java.util.ArrayList
import java.util.Locale

class LocationAdapter(private val listener: LocationClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Guarded by synchronized blocks because the Filter reads it off the main thread while add and
     * clear calls may change it.
     */
    private val allLocations = mutableListOf<Interface554Response.DO.Location>()
    private val filteredLocations = mutableListOf<Interface554Response.DO.Location>()

    companion object {
        private const val CITY = 0
        private const val STREET = 1
    }

    interface LocationClickListener {
        fun onStreetSelected(street: Interface554Response.DO.Location.Street)
        fun onCitySelected(city: Interface554Response.DO.Location.City)
    }

    private val filter = object : Filter() {
        override fun performFiltering(constraints: CharSequence?): FilterResults {
            val filteredItems = ArrayList<Interface554Response.DO.Location>()
            // An empty constraint yields no results
            if (!constraints.isNullOrEmpty()) {
                // Surrounding spaces are trimmed and case is folded with Locale.ROOT, so " HA "
                // becomes "ha" and matches a city named "Haifa" through its lowercased "haifa".
                val patter = constraints.toString().trim().lowercase(Locale.ROOT)
                // Copies the list under the lock and iterates the copy, so a concurrent add or
                // clear cannot change it mid-loop.
                synchronized(allLocations) { allLocations.toList() }.forEach { item ->
                    if ((item is Interface554Response.DO.Location.City && item.name.lowercase(
                            Locale.ROOT
                        ).startsWith(patter)) ||
                        (item is Interface554Response.DO.Location.Street && item.name.lowercase(
                            Locale.ROOT
                        ).startsWith(patter))
                    ) {
                        filteredItems.add(item)
                    }

                }
            }

            val filterResults = FilterResults()
            filterResults.values = filteredItems
            return filterResults
        }

        override fun publishResults(constraints: CharSequence?, results: FilterResults?) {
            // Every result built by performFiltering carries a list, including the empty one, so
            // each filter pass replaces the shown rows.
            if (results?.values is ArrayList<*>) {
                filteredLocations.clear()
                filteredLocations.addAll(results.values as ArrayList<Interface554Response.DO.Location>)
                notifyDataSetChanged()
            }
        }

    }

    /**
     * Empties both lists without notifying the RecyclerView, so the removal shows only on the next
     * notify, for example from addLocations or a filter result.
     */
    fun clearLocations() {
        synchronized(allLocations) { allLocations.clear() }
        filteredLocations.clear()
    }

    fun addLocations(locations: List<Interface554Response.DO.Location>) {
        synchronized(allLocations) { allLocations.addAll(locations) }
        filteredLocations.addAll(locations)
        notifyDataSetChanged()
    }

    fun getFilter(): Filter {
        return filter
    }


    override fun getItemCount(): Int = filteredLocations.size

    /**
     * The when needs no else branch, so City and Street are the only Location kinds the compiler
     * allows here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val location = filteredLocations[position]) {
            is Interface554Response.DO.Location.City -> CITY
            is Interface554Response.DO.Location.Street -> STREET
        }
    }


    inner class CityViewHolder(
        private val binding: RowCityBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Bound once per holder; the handler looks up the item at tap time rather than
            // capturing the bound one, so a recycled holder reports its current row.
            binding.root.setOnClickListener(::onCityClick)
        }

        private fun onCityClick(view: View) {
            val location = filteredLocations[bindingAdapterPosition]
            listener.onCitySelected(location as Interface554Response.DO.Location.City)
        }

        fun bindCity(city: Interface554Response.DO.Location.City) {
            binding.cityText.text = city.name
        }
    }

    inner class StreetViewHolder(
        private val binding: RowStreetBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener(::onStreetClick)
        }

        private fun onStreetClick(view: View) {
            val location = filteredLocations[bindingAdapterPosition]
            listener.onStreetSelected(location as Interface554Response.DO.Location.Street)
        }

        fun bindStreet(street: Interface554Response.DO.Location.Street) {
            binding.streetName.text = street.name
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == CITY) {
            CityViewHolder(
                RowCityBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            StreetViewHolder(
                RowStreetBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * The cast matches the holder because onCreateViewHolder picked the holder kind from this same
     * item's type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val location = filteredLocations[position]
        when (holder) {
            is CityViewHolder -> holder.bindCity(location as Interface554Response.DO.Location.City)
            is StreetViewHolder -> holder.bindStreet(location as Interface554Response.DO.Location.Street)
        }
    }
}
