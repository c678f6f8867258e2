/*
 * A horizontal, centered row of page dots laid out right to left, so the first dot sits at the
 * right end. Each dot is a FrameLayout that stacks a grey image under a green one. addDots builds
 * the frames and selects the first dot. selectDot shows the green image only in the frame at the
 * given index and hides it everywhere else.
 */
package com.elvevo.app.views

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.renletix.leumicard.R

class PagerIndicator : LinearLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        gravity = Gravity.CENTER
        orientation = HORIZONTAL
        layoutDirection = View.LAYOUT_DIRECTION_RTL
    }


    /**
     * Each call appends itemsCount more dots to any already present. The same params object is
     * shared by both images and the frame.
     */
    fun addDots(itemsCount: Int) {
        val params = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8f,
                Resources.getSystem().displayMetrics
            ).toInt()
        ) // value of 8 is the diameter of the dot in dp

        // setting margin between the dot
        params.setMargins(6, 0, 6, 0)
        // setMargins and setPadding take raw pixels, so these 6s do not scale with screen density,
        // unlike the 8 dp height.
        setPadding(0, 6, 0, 6)
        params.gravity = Gravity.CENTER_VERTICAL

        repeat(itemsCount) {
            FrameLayout(context).also {
                val greyDot = ImageView(it.context)
                greyDot.setImageDrawable(
                    ContextCompat.getDrawable(
                        greyDot.context,
                        R.drawable.ic_insight_grey_dot
                    )
                )
                it.addView(greyDot, params)

                val greenDot = ImageView(it.context)
                greenDot.setImageDrawable(
                    ContextCompat.getDrawable(
                        greenDot.context,
                        R.drawable.ic_insight_dot
                    )
                )
                it.addView(greenDot, params)

                addView(it, params)
            }
        }
        // The green image is added last, so it draws over the grey one.
        selectDot(0)
    }

    /**
     * The green image is the frame's last child. A position outside the range of children hides
     * every green dot and leaves only grey ones. Children that are not FrameLayouts are skipped.
     */
    fun selectDot(position: Int) {
        children.forEachIndexed { index, view ->
            (view as? FrameLayout)?.children?.lastOrNull()?.visibility =
                if (index == position) View.VISIBLE else View.GONE
        }
    }
}
