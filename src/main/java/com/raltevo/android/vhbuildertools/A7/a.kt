package com.raltevo.android.vhbuildertools.A7

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for the eco bill lists, both values in pixels: every item but the first gets
 * [verticalSpace] above it, and every item gets [horizontalSpace] on its left and right.
 */
class a(private val verticalSpace: Int, private val horizontalSpace: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // NO_POSITION (-1) is treated like a later item and gets the top space too.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.top = verticalSpace
        }
        outRect.left = horizontalSpace
        outRect.right = horizontalSpace
    }
}
