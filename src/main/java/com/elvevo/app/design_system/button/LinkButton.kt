/*
 * Styles a text view as a centered link by running the same styling in init for every constructor
 * overload: centered gravity, 18 dp text, a bundled font and a color resource.
 */
package com.elvevo.app.design_system.button

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.ContextCompat
import com.renletix.leumicard.R

/**
 * A simple Link Button component.
 * color: link_button_bg;
 * font-size: 18dp;
 * text-align: center;
 */
class LinkButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        applyLinkStyle()
    }

    private fun applyLinkStyle() {
        gravity = Gravity.CENTER
        // DIP units scale the size with screen density only, so the user's font-size setting has
        // no effect, unlike SP.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
        typeface = ResourcesCompat.getFont(context, R.font.maxbeta6_medium)
        setTextColor(ContextCompat.getColor(context, R.color.link_button_bg))
    }
}
