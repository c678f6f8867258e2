package com.raltevo.android.vhbuildertools.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

/**
 * The open/close animations of the collapsible home sections (a top section with a chevron icon
 * and a content area below it): the content grows to its own height or shrinks to nothing, the
 * chevron turns, and a top section narrower than the screen widens to the full row while open.
 */
class ExpandAnimations {

    companion object {
        private const val DURATION_MS = 300L
        private const val OPEN_ICON_ROTATION = 180f
        /** The height animation running on each content, stopped when a newer one starts. */
        private val heightAnimators = java.util.WeakHashMap<View, ValueAnimator>()

        /** A collapsible starts closed: its content takes no room. */
        fun setInitialState(content: View) {
            content.visibility = View.GONE
        }

        /** Scrolls the page smoothly to [y]; with no scroll view nothing moves. */
        fun scrollTo(scrollView: ScrollView?, y: Int) {
            scrollView?.smoothScrollTo(0, y)
        }

        /**
         * Turns the icon (half a turn while open) and opens or closes the content; [onEnd] runs
         * when the content has reached its new size.
         */
        fun animateIcon(icon: View?, content: View, expanded: Boolean, onEnd: (() -> Unit)? = null) {
            icon?.animate()?.rotation(if (expanded) OPEN_ICON_ROTATION else 0f)?.setDuration(DURATION_MS)?.start()
            animateHeight(content, expanded, onEnd)
        }

        /**
         * As [animateIcon], and the top section widens to its parent's full width while open and
         * goes back to its own width when closed.
         */
        fun animateDetails(topSection: View, icon: View?, content: View, expanded: Boolean, onEnd: (() -> Unit)? = null) {
            animateWidth(topSection, expanded, true)
            animateIcon(icon, content, expanded, onEnd)
        }

        /**
         * Brings the top section back to its closed look (its own width, the icon unturned),
         * animated when [animate] is true and at once otherwise.
         */
        fun animateVisibility(topSection: View, icon: View?, animate: Boolean) {
            topSection.visibility = View.VISIBLE
            animateWidth(topSection, false, animate)
            icon?.let {
                if (animate) it.animate().rotation(0f).setDuration(DURATION_MS).start() else it.rotation = 0f
            }
        }

        private fun animateHeight(content: View, expand: Boolean, onEnd: (() -> Unit)?) {
            val parentWidth = (content.parent as? View)?.width ?: 0
            val widthSpec = if (parentWidth > 0) {
                View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
            } else {
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            }
            content.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            val fullHeight = content.measuredHeight
            val from = if (expand) 0 else content.height
            val to = if (expand) fullHeight else 0
            // An earlier animation still running (a section reopened while it closes) is stopped, so
            // its end does not hide or resize the content after this one.
            heightAnimators.remove(content)?.cancel()
            content.visibility = View.VISIBLE
            setHeight(content, from)
            ValueAnimator.ofInt(from, to).apply {
                heightAnimators[content] = this
                duration = DURATION_MS
                addUpdateListener { setHeight(content, it.animatedValue as Int) }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // A stopped animation leaves the content to the newer one.
                        if (heightAnimators[content] !== animation) return
                        heightAnimators.remove(content)
                        if (expand) {
                            setHeight(content, ViewGroup.LayoutParams.WRAP_CONTENT)
                        } else {
                            content.visibility = View.GONE
                        }
                        onEnd?.invoke()
                    }
                })
                start()
            }
        }

        private fun animateWidth(section: View, wide: Boolean, animate: Boolean) {
            val parentWidth = (section.parent as? View)?.width ?: return
            val targetParam = if (wide) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            section.measure(
                View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val to = if (wide) parentWidth else section.measuredWidth
            val from = section.width
            if (!animate || from == to || from == 0) {
                setWidth(section, targetParam)
                return
            }
            ValueAnimator.ofInt(from, to).apply {
                duration = DURATION_MS
                addUpdateListener { setWidth(section, it.animatedValue as Int) }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        setWidth(section, targetParam)
                    }
                })
                start()
            }
        }

        private fun setHeight(view: View, height: Int) {
            view.layoutParams?.let {
                it.height = height
                view.layoutParams = it
            }
        }

        private fun setWidth(view: View, width: Int) {
            view.layoutParams?.let {
                it.width = width
                view.layoutParams = it
            }
        }
    }
}
