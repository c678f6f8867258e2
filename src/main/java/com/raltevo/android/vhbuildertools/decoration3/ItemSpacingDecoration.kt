/*
 * Adds 5 dp of space above the first item of a RecyclerView, and below the last item when that
 * item's view type is 0; every other item gets no offset.
 */
package com.raltevo.android.vhbuildertools.decoration3

import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // With no adapter attached, nothing is offset.
        parent.adapter?.let { adapter ->
            val position = parent.getChildLayoutPosition(view)

            if (position == 0) {
                // Converts 5 dp to pixels with the system display metrics, e.g. 10 px at density
                // 2, truncated by toInt.
                outRect.top = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    5f, Resources.getSystem().displayMetrics
                ).toInt()
            }

            // With 4 items, only position 3 qualifies, and only if its view type is 0.
            if (position == adapter.itemCount - 1
                && adapter.getItemViewType(position) == 0
            ) {
                outRect.bottom = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    5f,
                    Resources.getSystem().displayMetrics
                ).toInt()
            }
        }

    }
}
