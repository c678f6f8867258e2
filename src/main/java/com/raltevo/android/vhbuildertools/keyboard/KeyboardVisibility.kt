package com.raltevo.android.vhbuildertools.keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Tells when the soft keyboard opens or closes over an activity: the keyboard counts as open
 * while the visible part of the window is shorter than 85% of its content view.
 * The listener is called on each change, and stops with the activity's window.
 */
object KeyboardVisibility {

    private const val VISIBLE_RATIO = 0.85

    @JvmStatic
    fun observe(activity: Activity, listener: (Boolean) -> Unit) {
        val root: View = activity.findViewById(android.R.id.content) ?: return
        var open = isOpen(root)
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val nowOpen = isOpen(root)
            if (nowOpen != open) {
                open = nowOpen
                listener(nowOpen)
            }
        }
        root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                v.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
                v.removeOnAttachStateChangeListener(this)
            }
        })
    }

    @JvmStatic
    fun setListener(activity: Activity, listener: (Boolean) -> Unit) = observe(activity, listener)

    private fun isOpen(root: View): Boolean {
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        val height = root.rootView.height
        return height > 0 && visible.height() < height * VISIBLE_RATIO
    }
}
