package com.raltevo.android.vhbuildertools.util

/**
 * This many density-independent pixels in screen pixels (AppUtils.dpToPx), e.g. `24.dpToPx()`.
 */
fun Int.dpToPx(): Int = AppUtils.dpToPx(this)
