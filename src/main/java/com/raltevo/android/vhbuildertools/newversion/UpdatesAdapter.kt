/*
 * Feeds ViewPager2 with one page per update entry. Each page shows the update text, optionally
 * with one substring in bold, and plays a bundled Lottie animation chosen by the entry's number.
 * Assigning updates replaces the whole list and rebinds every page, so the popup sets it once
 * after attaching the adapter.
 */
package com.raltevo.android.vhbuildertools.newversion

import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.renletix.leumicard.R
import com.elvevo.app.models.response.NVerPopUp

class UpdatesAdapter : RecyclerView.Adapter<UpdatesAdapter.UpdateViewHolder>() {
    var updates: List<NVerPopUp.Update> = listOf()
        set(value) {
            field = value
            // Every assignment redraws all pages, with no item-level diffing.
            notifyDataSetChanged()
        }

    inner class UpdateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Bolds only the first occurrence of stringToBold; if it is absent, the text is returned
     * unstyled. For example, "Hello world" with "world" bolds indices 6 to 11, end exclusive.
     */
    private fun highlightBold(fullString: String, stringToBold: String): SpannableString {
        val string = SpannableString(fullString)
        val indexOfVillageName = string.indexOf(stringToBold)
        val highlightNameSpan = StyleSpan(Typeface.BOLD)
        if (indexOfVillageName != -1) {
            string.setSpan(
                highlightNameSpan,
                indexOfVillageName,
                indexOfVillageName + stringToBold.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return string
    }

    /*
    * Map the lottie number of an update to the local lottie file
    */
    private fun getLottieResource(lottieNumber: Int): Int {
        // Numbers 1 to 9 each map to their own file, and any other value, including 0 or a
        // negative number, gets the placeholder.
        return when (lottieNumber) {
            1 -> R.raw.target
            2 -> R.raw.thumb_up
            3 -> R.raw.megaphone
            4 -> R.raw.baloons
            5 -> R.raw.perut_search
            6 -> R.raw.perut_graphs_big
            7 -> R.raw.perut_sort_and_view
            8 -> R.raw.perut_tag
            9 -> R.raw.perut_transaction_actions
            else -> R.raw.new_version_lottie_place_holder
        }
    }

    private fun printError(e: Throwable) {
        e.printStackTrace()
    }

    override fun onBindViewHolder(
        holder: UpdateViewHolder,
        position: Int
    ) {
        val update = updates[position]
        holder.itemView.apply {
            findViewById<TextView>(R.id.new_version_text)?.apply {
                // A null, empty or whitespace-only pattern shows the plain text.
                text = if (update.boldPattern.isNullOrBlank())
                    update.text
                else
                    highlightBold(update.text, update.boldPattern)
            }
            findViewById<LottieAnimationView>(R.id.new_version_lottie)?.apply {
                // Load failures go to printError, which only prints the stack trace.
                setFailureListener(::printError)
                setAnimation(getLottieResource(update.loti))
                // Plays on bind as well, and the popup's onPageSelected plays it again when the
                // page is selected.
                playAnimation()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): UpdateViewHolder =
        UpdateViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.new_version_pager_item, parent, false)
        )

    override fun getItemCount(): Int = updates.size
}
