/*
 * Shows a list of strings as bullet rows, with one holder type whose bind writes the text into the
 * row's bullet text view.
 */
package com.raltevo.android.vhbuildertools.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.bindings.EcoBillPaymentMethodBulletBinding

class StringListAdapter(private val data: List<String>) :
    RecyclerView.Adapter<StringListAdapter.StringViewHolder>() {

    inner class StringViewHolder(private val binding: EcoBillPaymentMethodBulletBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(text: String) {
            binding.bulletText.text = text
        }
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StringViewHolder {
        // attachToParent is false because RecyclerView attaches each row itself.
        val binding = EcoBillPaymentMethodBulletBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return StringViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StringViewHolder, position: Int) {
        // RecyclerView passes positions from 0 to one less than getItemCount, so the index always
        // falls within data.
        holder.bind(data[position])
    }
}
