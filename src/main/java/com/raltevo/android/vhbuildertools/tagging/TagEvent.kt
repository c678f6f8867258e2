package com.raltevo.android.vhbuildertools.tagging

/**
 * The event a banner's analytics tags report. The value is 1-based: the tag for value n is the
 * n-th entry of the banner's tag list (APPEAR the first, CLICK the second).
 */
enum class TagEvent(val value: Int) {
    APPEAR(1),
    CLICK(2),
}
