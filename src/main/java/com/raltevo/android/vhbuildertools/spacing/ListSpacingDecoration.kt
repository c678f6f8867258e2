/*
 * Sets item spacing for a RecyclerView in device pixels, converted from dp with the system display
 * metrics. Every item gets 24dp above and 5dp below. A single item gets 24dp on both sides.
 * Otherwise the first item gets 24dp on the right, later items get 8dp on the right, and the last
 * item also gets 24dp on the left. At density 2 with three items, the right offsets are 48, 16 and
 * 16 px, and only item 2 gets a left offset of 48 px.
 */
package com.raltevo.android.vhbuildertools.spacing

import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ListSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The system metrics ignore any per-context display overrides, and toInt truncates
        // fractional pixels.
        outRect.top = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            24f,
            Resources.getSystem().displayMetrics
        ).toInt()

        outRect.bottom = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            5f,
            Resources.getSystem().displayMetrics
        ).toInt()

        if (state.itemCount == 1) {
            outRect.left = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                24f,
                Resources.getSystem().displayMetrics
            ).toInt()
            outRect.right = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                24f,
                Resources.getSystem().displayMetrics
            ).toInt()
        } else {
            // getChildAdapterPosition returns -1 for a view with no adapter position, which takes
            // the 8dp branch.
            var space = when (parent.getChildAdapterPosition(view)) {
                0 -> TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    24f,
                    Resources.getSystem().displayMetrics
                )
                else -> TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    Resources.getSystem().displayMetrics
                )
            }
            outRect.right = space.toInt()

            // If the adapter holds exactly one item, it is handled by the branch above, so this
            // test only matches the last of two or more items.
            if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
                space = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    24f,
                    Resources.getSystem().displayMetrics
                )
                outRect.left = space.toInt()
            }
        }
    }
}
