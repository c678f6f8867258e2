package com.raltevo.android.vhbuildertools.decoration

import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the horizontal card list: 8dp on each side of a card, so neighbours sit 16dp apart,
 * and 24dp before the first and after the last card. Offsets are converted with the system
 * display metrics and truncated to whole pixels.
 */
class CardItemDecoration : RecyclerView.ItemDecoration() {

    private fun dp(value: Float): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().displayMetrics
    ).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = if (position == state.itemCount - 1) dp(24f) else dp(8f)
        outRect.right = if (position == 0) dp(24f) else dp(8f)
    }
}
