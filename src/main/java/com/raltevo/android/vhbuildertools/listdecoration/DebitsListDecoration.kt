package com.raltevo.android.vhbuildertools.listdecoration

import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.adapters.DebitsAdapter

/**
 * Spacing of the multi debits list: card rows get side margins and a gap below them, header rows
 * get a gap above them unless they open the list, and the footer spans the full width.
 */
class DebitsListDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter ?: return
        if (position == RecyclerView.NO_POSITION) return
        when (adapter.getItemViewType(position)) {
            DebitsAdapter.VIEW_TYPE_CARD -> {
                outRect.left = dp(16F)
                outRect.right = dp(16F)
                outRect.bottom = dp(8F)
            }
            DebitsAdapter.VIEW_TYPE_REGULAR_HEADER, DebitsAdapter.VIEW_TYPE_SECONDARY_HEADER -> {
                outRect.left = dp(16F)
                outRect.right = dp(16F)
                if (position > 0) outRect.top = dp(16F)
            }
        }
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().displayMetrics).toInt()
}
