/*
 * Animates a ViewGroup's height to show or hide it. setExpanded picks the grow or the shrink
 * animation, and collapse shrinks with no callback. Each animation is a custom Animation that
 * rewrites layoutParams.height on every frame and requests layout, so the parent reflows around
 * the moving edge. Both read one file-level duration. The optional listener runs once: the shrink
 * calls it at its start and the grow at its end.
 */
package com.raltevo.android.vhbuildertools.animation

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

fun ViewGroup.collapse() = animateCollapse()

fun ViewGroup.setExpanded(isExpand: Boolean, listener: (() -> Unit)? = null) {
    if (isExpand) {
        this.animateExpand(listener)
    } else {
        this.animateCollapse(listener)
    }
}

/**
 * setExpanded under the name the category lists call it by.
 */
fun ViewGroup.animateExpanded(isExpand: Boolean, listener: (() -> Unit)? = null) = setExpanded(isExpand, listener)

/**
 * Both animations read their length from this one shared value.
 */
private var animationDuration: Long = 0L

/**
 * The shrink starts from the current measured height, so the view must already be laid out. On the
 * last frame the view goes GONE and its height is not set again, so it keeps the previous frame's
 * value.
 */
private fun ViewGroup.animateCollapse(listener: (() -> Unit)? = null) {
    val initialHeight = measuredHeight

    val valueAnimator = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            if (interpolatedTime == 1f) {
                visibility = View.GONE
            } else {
                // With initialHeight 200 and interpolatedTime 0.25, this sets 200 - 50 = 150.
                layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                requestLayout()
            }
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    valueAnimator.duration = animationDuration
    if (null != listener) {
        valueAnimator.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                listener()
            }

            override fun onAnimationEnd(animation: Animation) {}

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }
    startAnimation(valueAnimator)
}

private fun ViewGroup.animateExpand(listener: (() -> Unit)?) {
    // Measuring at the parent's exact width with unbounded height gives the full content height.
    // The parent must be a View, or the cast throws.
    val parentW = (parent as View).width
    measure(
        View.MeasureSpec.makeMeasureSpec(parentW, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )

    val initialHeight = measuredHeight
    // Start from a tiny height so the view is visible while it grows
    layoutParams.height = 1
    visibility = View.VISIBLE

    val valueAnimator = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            layoutParams.height =
                if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (initialHeight * interpolatedTime).toInt()
            requestLayout()
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    valueAnimator.duration = animationDuration
    if (null != listener) {
        valueAnimator.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                listener()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }
    startAnimation(valueAnimator)
}
