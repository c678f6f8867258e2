package com.raltevo.android.vhbuildertools.views

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView

/** True when the whole view is on screen (attached, shown, and not cut by a parent or the window). */
fun View.isFullyVisible(): Boolean {
    if (!isShown || width == 0 || height == 0) {
        return false
    }
    val visible = Rect()
    return getGlobalVisibleRect(visible) && visible.width() == width && visible.height() == height
}

/**
 * Smoothly scrolls this scroll view (a [ScrollView] or a [NestedScrollView]) so that [view], one of
 * its descendants, starts at its top.
 */
fun FrameLayout.scrollTo(view: View) {
    smoothScrollY(this, offsetInside(this, view))
}

/** Smoothly scrolls [scrollView] just enough to show all of [view] (its top when it is taller). */
fun scrollToView(scrollView: FrameLayout, view: View) {
    val top = offsetInside(scrollView, view)
    val bottom = top + view.height
    val visibleTop = scrollView.scrollY
    val visibleBottom = visibleTop + scrollView.height - scrollView.paddingTop - scrollView.paddingBottom
    val target = when {
        top < visibleTop -> top
        bottom > visibleBottom -> minOf(top, bottom - (visibleBottom - visibleTop))
        else -> return
    }
    smoothScrollY(scrollView, maxOf(0, target))
}

/** Both scroll views scroll smoothly; any other frame jumps. */
private fun smoothScrollY(scrollView: FrameLayout, y: Int) {
    when (scrollView) {
        is NestedScrollView -> scrollView.smoothScrollTo(0, y)
        is ScrollView -> scrollView.smoothScrollTo(0, y)
        else -> scrollView.scrollTo(0, y)
    }
}

/** Gives this view the focus and opens the soft keyboard for it. */
fun View.showKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/** Top of [view] in the scrolling content of [scrollView]. */
private fun offsetInside(scrollView: FrameLayout, view: View): Int {
    var offset = 0
    var current: View? = view
    while (current != null && current !== scrollView) {
        offset += current.top
        current = current.parent as? View
    }
    return offset
}
