/*
 * Gives each RecyclerView item the same left and right margins and a bottom margin, while only the
 * first item gets a top margin, either firstItemTopMargin or verticalMargin. When lastItemMargin
 * is set, the last adapter item uses it as its bottom margin instead.
 */
package com.raltevo.android.vhbuildertools.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MarginItemDecoration(
    private val verticalMargin: Int,
    private val horizontalMargin: Int,
    private val firstItemTopMargin: Int? = null,
    private val lastItemMargin: Int? = null
) : RecyclerView.ItemDecoration() {

    private fun isFirstItem(parent: RecyclerView, view: View): Boolean {
        val itemPosition = parent.getChildAdapterPosition(view)
        return itemPosition == 0
    }

    private fun isLastItem(parent: RecyclerView, view: View, state: RecyclerView.State): Boolean {
        val itemPosition = parent.getChildAdapterPosition(view)
        // Compares against state.itemCount during layout, so the last position follows the current
        // item count as items change.
        return itemPosition == state.itemCount - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the first item gets a top margin
        val topSpace = if (isFirstItem(parent, view)) firstItemTopMargin ?: verticalMargin else 0
        // Example with vertical 8, horizontal 16, first 24 and last 32: the first item gets top 24
        // and bottom 8, middle items top 0 and bottom 8, the last item top 0 and bottom 32, all
        // with left and right 16.
        val bottomSpace = if (lastItemMargin == null) {
            verticalMargin
        } else {
            if (isLastItem(parent, view, state)) lastItemMargin else verticalMargin
        }
        val startSpace = horizontalMargin
        val endSpace = horizontalMargin
        outRect.top = topSpace
        outRect.bottom = bottomSpace
        outRect.left = startSpace
        outRect.right = endSpace
    }
}
