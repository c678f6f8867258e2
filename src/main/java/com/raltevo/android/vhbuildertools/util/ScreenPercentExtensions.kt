package com.raltevo.android.vhbuildertools.util

/**
 * This many percent of the full display width, in pixels: 40.0 on a 1080px wide screen gives 432.
 */
fun Double.widthPercent(): Int = ScreenPercent.widthPercent(this)

