package com.raltevo.android.vhbuildertools.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renletix.leumicard.R

/**
 * Draws a thin line under every item but the last, across the list's width. dividerThickness is
 * in dp; each item is moved down by the line's height so the line never covers the next item.
 */
class ItemDividerDecoration(
    context: Context,
    dividerThickness: Float
) : RecyclerView.ItemDecoration() {

    private val thicknessPx: Int = Math.max(
        1,
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerThickness, context.resources.displayMetrics).toInt()
    )

    private val paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.profile_cards_separator)
        style = Paint.Style.FILL
    }

    private fun isLastItem(parent: RecyclerView, view: View, state: RecyclerView.State): Boolean =
        parent.getChildAdapterPosition(view) == state.itemCount - 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, if (isLastItem(parent, view, state)) 0 else thicknessPx)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLastItem(parent, child, state)) continue
            val top = child.bottom.toFloat() + child.translationY
            canvas.drawRect(left, top, right, top + thicknessPx, paint)
        }
    }
}
