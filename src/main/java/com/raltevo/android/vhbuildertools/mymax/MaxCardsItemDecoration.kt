/*
 * Sets the spacing around each card row, converting dp values to pixels with the system display
 * metrics and truncating them to whole pixels. By default a row gets 16dp above, nothing below and
 * 24dp on each side. The last adapter position gets 24dp above and 75dp below. The first position
 * then has its top set to zero.
 */
package com.raltevo.android.vhbuildertools.mymax

import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MaxCardsItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * Set the spaces between my items
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        // Trace: at density 2.625, 16dp is 42.0px and 24dp is 63.0px; other densities can leave a
        // fraction, which toInt drops.
        outRect.top = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16f, Resources.getSystem().displayMetrics
        ).toInt()

        outRect.bottom = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            0f, Resources.getSystem().displayMetrics
        ).toInt()

        outRect.left = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            24f, Resources.getSystem().displayMetrics
        ).toInt()

        outRect.right = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            24f, Resources.getSystem().displayMetrics
        ).toInt()

        // The last item is found by comparing against state.itemCount, the adapter's item count at
        // layout time.
        if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
            outRect.top = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                24f, Resources.getSystem().displayMetrics
            ).toInt()

            outRect.bottom = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                75f, Resources.getSystem().displayMetrics
            ).toInt()
        }

        // This check runs after the last-item check. A lone item therefore ends with a 0 top and a
        // 75dp bottom.
        if (parent.getChildAdapterPosition(view) == 0) // first item
            outRect.top = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                0f, Resources.getSystem().displayMetrics
            ).toInt()
    }
}
