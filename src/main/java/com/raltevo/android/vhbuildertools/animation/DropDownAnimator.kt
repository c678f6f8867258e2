package com.raltevo.android.vhbuildertools.animation

import android.view.View

/**
 * The open/close animations of a drop-down list (a chevron, the list below it and a dimming overlay
 * over the rest of the screen). The list opens and closes as in [ExpandAnimations].
 */
class DropDownAnimator {

    companion object {
        private const val OVERLAY_FADE_MS = 300L

        /** The list starts closed. */
        fun initCollapsed(expandView: View) {
            ExpandAnimations.setInitialState(expandView)
        }

        /** Turns the chevron and opens ([expand] true) or closes the list; [onEnd] runs when it has its new size. */
        fun animateExpand(chevron: View?, expandView: View, expand: Boolean, onEnd: (() -> Unit)?) {
            ExpandAnimations.animateIcon(chevron, expandView, expand, onEnd)
        }

        /** Fades the overlay in. */
        fun showOverlay(overlay: View) {
            overlay.alpha = 0f
            overlay.visibility = View.VISIBLE
            overlay.animate().alpha(1f).setDuration(OVERLAY_FADE_MS).setListener(null).start()
        }

        /** Fades the overlay out and then removes it from the layout. */
        fun hideOverlay(overlay: View) {
            overlay.animate().alpha(0f).setDuration(OVERLAY_FADE_MS)
                .withEndAction { overlay.visibility = View.GONE }.start()
        }
    }
}
