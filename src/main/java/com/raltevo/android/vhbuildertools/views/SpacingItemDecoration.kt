package com.raltevo.android.vhbuildertools.views

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a horizontal list: [spacingDp] between neighbouring items, [startDp] before the first
 * item and [endDp] after the last one. Values are in dp and converted with the context's density.
 */
class SpacingItemDecoration(
    context: Context,
    spacingDp: Float,
    startDp: Int,
    endDp: Int
) : RecyclerView.ItemDecoration() {

    private val spacing = toPx(context, spacingDp)
    private val start = toPx(context, startDp.toFloat())
    private val end = toPx(context, endDp.toFloat())

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        // Half the spacing on each side of an inner edge, so two neighbours are [spacing] apart.
        outRect.left = if (position == 0) start else spacing / 2
        outRect.right = if (position == count - 1) end else spacing / 2
    }

    private fun toPx(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
}
