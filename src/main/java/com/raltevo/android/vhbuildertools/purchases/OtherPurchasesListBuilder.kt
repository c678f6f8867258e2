package com.raltevo.android.vhbuildertools.purchases

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.raltevo.android.vhbuildertools.util.AppUtils
import com.renletix.leumicard.R

/**
 * Renders a list of [T] into [container], with:
 *  - custom bind callback (bind: (T) -> View)
 *  - per-item click reporting
 *  - threshold + "show all" button
 *  - extra bottom padding after last item
 */
class OtherPurchasesListBuilder<T>(
    private val container: LinearLayout,
    private val objects: List<T>?,
    private val firstBatchThreshold: Int,
    private val btnText: String,
    private val bind: (T) -> View,
    private val forceShowAll: Boolean,
) {

    private val inflater: LayoutInflater = LayoutInflater.from(container.context)

    private var onItemClick: ((T) -> Unit)? = null
    private var onShowAll: (() -> Unit)? = null

    companion object {
        private const val BUTTON_TAG = "BTN"
    }

    /**
     * Items render during construction. The click listeners read onItemClick when a click happens,
     * so chaining setOnItemClick after construction still reaches every item.
     */
    init {
        renderItems()
        Log.d("OtherPurchasesListBld", objects.toString())
    }

    /**
     * Add bottom padding so last panel won’t stick to edge.
     */
    private fun applyPadding() {
        // Only the bottom padding changes; the other sides keep their current values. On the
        // button path this runs only after expanding.
        container.setPadding(
            container.paddingLeft,
            container.paddingTop,
            container.paddingRight,
            AppUtils.dpToPx(22)
        )
    }

    /**
     * Add the view created by `bind(item)` to the container.
     */
    private fun addPanel(panel:T) {
        val v = bind(panel)
        v.setOnClickListener {
            notifyItemClick(panel,it)
        }
        container.addView(v)
    }


    private fun notifyItemClick(item: T,view:View) {
        onItemClick?.invoke(item)
    }

    /**
     * Decide which rendering path to use.
     */
    private fun renderItems() {
        if (objects.isNullOrEmpty()) {
            return
        }

        val totalCount = objects.size

        when {
            // A threshold of 0 means no limit. For example, 8 items with a threshold of 3 show 3
            // panels plus the button, and expanding adds the other 5.
            totalCount > firstBatchThreshold && firstBatchThreshold != 0 && !forceShowAll -> renderWithShowAllButton()
            else -> addAllItems()
        }
    }

    /**
     * Expand: remove the "show all" button and append the remaining items.
     */
    private fun expand() {
        // remove the button first
        val btn = container.findViewWithTag<View>(BUTTON_TAG)
        // The view is found by the tag set when the button was created, so the button is removed
        // before the remaining panels are appended after it.
        container.removeView(btn)

        // add the rest
        objects?.drop(firstBatchThreshold)?.forEach { item ->
            addPanel(item)
        }

        // onShowAll fires only after every remaining item has been added.
        applyPadding()
        onShowAll?.invoke()
    }

    /**
     * Case 1: within the threshold (or no threshold / forced) → just render them all.
     */
    private fun addAllItems() {
       if (objects != null) {
           objects.forEach {
               addPanel(it)
           }
           applyPadding()
       }
    }

    /**
     * Case 2: more items than the threshold → render the first batch + show button at the end.
     */
    private fun renderWithShowAllButton() {
        // 1) add the first batch
        objects?.slice(0 until firstBatchThreshold)?.forEach { item ->
            addPanel(item)
        }

        // 2) add "show all" button
        val button: View = inflater.inflate(
            R.layout.perut_hiyuv_dispute_all_deals_btn,
            container,
            false
        )
        button.tag = BUTTON_TAG
        val tv = button.findViewById<TextView>(com.appsflyer.R.id.text)
        tv.text = btnText
        // The click listener is on the inner text view, not on the inflated button root.
        tv.setOnClickListener {
            onShowAllClicked(it)
        }

        container.addView(button)
    }

    private fun onShowAllClicked(v: View) {
        expand()
    }

    /** Optional listeners */
    fun setOnItemClick(onClick: (T) -> Unit) = apply {
        this.onItemClick = onClick
    }

    fun setOnShowAll(listener: () -> Unit) = apply {
        this.onShowAll = listener
    }
}
