package com.raltevo.android.vhbuildertools.spacer

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * The spacer row of the home panels list (PanelsAdapter, panel id 608): an empty row that keeps a
 * gap of [SPACE_DP] between the panels around it, across the list's whole width.
 */
class SpacerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val spacePx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, SPACE_DP, resources.displayMetrics
    ).toInt()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(spacePx, heightMeasureSpec)
        )
    }

    companion object {
        const val SPACE_DP = 16f
    }
}
