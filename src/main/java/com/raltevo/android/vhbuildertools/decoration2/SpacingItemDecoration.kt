/*
 * Gives every RecyclerView item 24dp side offsets and a 16dp bottom offset. It adds top space for
 * the first item and for view-type-0 items, and a larger bottom offset for the last item. Every dp
 * value is converted to pixels with the system display metrics on each call.
 */
package com.raltevo.android.vhbuildertools.decoration2

import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spacingValue = 24F
        outRect.left = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacingValue, Resources.getSystem().displayMetrics).toInt()
        outRect.right = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacingValue, Resources.getSystem().displayMetrics).toInt()
        // Add default bottom spacing
        outRect.bottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16F, Resources.getSystem().displayMetrics).toInt()

        // Top spacing for the first item and for items of view type 0
        val adapter = parent.adapter
        // With no adapter attached, only the side and default bottom offsets apply.
        adapter?.let {
            val position = parent.getChildAdapterPosition(view)
            // Position 0 gets a 24dp top offset whatever its view type; later items get 8dp only
            // when their view type is 0.
            if (position == 0) {
                // First item in RecyclerView
                outRect.top = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacingValue, Resources.getSystem().displayMetrics).toInt()
            } else {
                val viewType = it.getItemViewType(position)
                if (viewType == 0) {
                    outRect.top = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8F, Resources.getSystem().displayMetrics).toInt()
                }
            }

            // Larger bottom spacing only for the last item
            if (position == it.itemCount - 1) {
                outRect.bottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacingValue, Resources.getSystem().displayMetrics).toInt()
            }
        }
    }
}
