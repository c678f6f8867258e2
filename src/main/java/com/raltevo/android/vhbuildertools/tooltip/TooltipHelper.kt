/*
 * Builds a rounded dark label as the popup's content and measures it at its natural size to learn
 * its height. It then places the label with showAsDropDown against the anchor. It returns the
 * shown PopupWindow so a caller can dismiss it, or null when there is no anchor or text.
 * showTooltip and the View extension both route to show.
 */
package com.raltevo.android.vhbuildertools.tooltip

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/**
 * Shows a short text in a small bubble under (or, without room, above) the view it explains.
 * A touch outside the bubble closes it.
 */
object TooltipHelper {

    @JvmStatic
    fun show(anchor: View?, text: String?): PopupWindow? {
        // A popup needs the anchor's window token, so a view that is not attached to a window gets
        // no tooltip.
        if (anchor == null || text.isNullOrEmpty() || anchor.windowToken == null) {
            return null
        }
        val context = anchor.context
        val density = context.resources.displayMetrics.density
        // 12dp of padding: on a density-2 screen that is 24 px left and right and 12 px top and
        // bottom.
        val padding = (12 * density).toInt()
        val label = TextView(context).apply {
            this.text = text
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setPadding(padding, padding / 2, padding, padding / 2)
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#E6333333"))
                cornerRadius = 8 * density
            }
            // Text wraps at 80% of the screen width, for example 864 px on a 1080 px screen.
            maxWidth = (context.resources.displayMetrics.widthPixels * 0.8f).toInt()
        }
        // The last argument makes the popup non-focusable.
        val popup = PopupWindow(
            label,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            false
        ).apply {
            isOutsideTouchable = true
            isTouchable = true
            elevation = 4 * density
        }
        // Tapping the bubble itself also closes it.
        label.setOnClickListener { popup.dismiss() }
        // Unspecified specs give the label's natural height before it is shown, which the
        // above-or-below choice needs.
        label.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val screenHeight = context.resources.displayMetrics.heightPixels
        // Example: anchor top at y=1800, height 100, bubble 150 high, screen 1920; 2050 > 1920, so
        // the bubble goes above.
        val below = location[1] + anchor.height + label.measuredHeight <= screenHeight
        // For above, the offset moves up from the anchor's bottom by the anchor's and the bubble's
        // heights. In the example that is -250, so the bubble ends at the anchor's top.
        val yOffset = if (below) 0 else -(anchor.height + label.measuredHeight)
        popup.showAsDropDown(anchor, 0, yOffset, Gravity.CENTER_HORIZONTAL)
        return popup
    }

    @JvmStatic
    fun showTooltip(anchor: View?, text: String?): PopupWindow? = show(anchor, text)
}

/** Shows [text] in a tooltip bubble anchored to this view. */
fun View.showTooltip(text: String?): PopupWindow? = TooltipHelper.show(this, text)
