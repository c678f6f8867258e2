/*
 * Adds space above the first RecyclerView item and below the last one, converting 24 dp and 40 dp
 * to pixels with the system display metrics; other items get no offset.
 */
package com.raltevo.android.vhbuildertools.decoration4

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
        state: RecyclerView.State,
    ) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                24f,
                Resources.getSystem().displayMetrics).toInt()
        }

        // A list with a single item passes both checks, so that item gets both gaps.
        if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
            outRect.bottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                40f,
                Resources.getSystem().displayMetrics).toInt()
        }
    }
}
