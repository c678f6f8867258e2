/*
 * A layout that fills its height up to a percent with a gradient background and a Lottie wave on
 * top, by shifting both child views down with translationY. The wave's own height is measured
 * after layout, turned into a percent of this view's height, and added to every requested percent
 * so the wave crest sits above the fill line. setWaveHeight jumps to a level and
 * animateLayoutHeight animates to one. Both keep originalHeight, the last requested percent
 * without the wave, so that a later call can start from it. While the percent passes through a
 * band around colorCenter, the gradient blends from the start colors to the end colors. Only
 * waveHeightPercent survives a saved instance state.
 */
package com.elvevo.app.views

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import com.airbnb.lottie.LottieAnimationView
import com.renletix.leumicard.R

class LottieWaveView @JvmOverloads constructor(
    context: Context,
    private val attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attributeSet, defStyleAttr) {
    val TAG: String = LottieWaveView::class.java.simpleName

    /**
     * Found once in init and used only to set the background. applyPercent looks the view up again
     * each time.
     */
    private var backgroundView: View?

    private var animatedPercent: Float = 0f

    private val argbEvaluator = ArgbEvaluator()

    private val startColors = intArrayOf(0, 0)

    private val endColors = intArrayOf(0, 0)

    /**
     * Reused buffer for blended colors. Its start colors are a copy, so blending never writes into
     * startColors.
     */
    private var currentColors: IntArray = intArrayOf(0, 0)

    private var colorCenter: Int = 0

    private var colorRange: Int = 0

    private var gradientDrawable =
        GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, startColors)

    private var useGradient: Boolean = false

    /**
     * Height of the wave animation as a whole percent of viewHeight, added on top of every
     * requested percent.
     */
    private var waveHeightPercent: Int = 0

    /**
     * Last requested fill percent without the wave offset. It is the default start point of
     * animateLayoutHeight.
     */
    private var originalHeight: Int = 0

    private var maxPercent = 100f

    private var animationSpeed = 1f

    /**
     * Measured height in pixels. It stays 0 until onMeasure runs, so translations applied before
     * then are 0.
     */
    private var viewHeight: Int = 0

    private var layoutParams: RelativeLayout.LayoutParams

    /**
     * One animator is reused for every height change, so starting a new animation replaces the one
     * in progress.
     */
    private val heightAnimator = ValueAnimator().apply {
        interpolator = DecelerateInterpolator()
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.lottie_wave, this, true)
        readAttributes()
        backgroundView = findViewById(R.id.wave_backround)
        backgroundView?.background = gradientDrawable
        // Falls back to match-parent params when the background view has none or is missing.
        layoutParams = backgroundView?.layoutParams as RelativeLayout.LayoutParams? ?: LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        findViewById<LottieAnimationView>(R.id.wave_view)?.speed = animationSpeed
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The update is skipped while the animator runs, because measureWaveHeight calls
        // setWaveHeight, which would snap the fill away from the animated position.
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)
        if (!heightAnimator.isRunning) {
            postDelayed({ measureWaveHeight(this) }, 100)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            // The keys must match those written in onSaveInstanceState. The parent's own state is
            // nested under superState.
            waveHeightPercent = state.getInt("savedWaveHeight")
            val superState = state.getParcelable<Parcelable>("superState")
            Log.d(TAG, "onRestoreInstanceState. restored height= $waveHeightPercent")
            super.onRestoreInstanceState(superState)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return Bundle().apply {
            putParcelable("superState", super.onSaveInstanceState())
            putInt("savedWaveHeight", waveHeightPercent)
        }
    }

    /**
     * Applies the level at once, with no animation. For example, percent 40 with a 12 percent wave
     * gives a fill of 52.
     */
    fun setWaveHeight(percent: Int) {
        val heightWithWave = includeWaveHeight(percent)
        Log.d(TAG, "setWaveHeight: height w/wave= $heightWithWave, original height= $percent")
        originalHeight = percent
        applyPercent(heightWithWave.toFloat())
    }

    fun animateToPercent(percent: Int) {
        animateLayoutHeight(percent, originalHeight, 1000L)
    }

    /**
     * Both ends get the wave offset: from lastPercent 20 to percent 60 with a 12 percent wave, the
     * animation runs from 32 to 72. originalHeight is set before the animation runs, so a
     * follow-up call starts from the new target.
     */
    fun animateLayoutHeight(
        percent: Int,
        lastPercent: Int = originalHeight,
        duration: Long = 1000L
    ) {
        val heightWithWave = includeWaveHeight(percent)
        Log.d(
            TAG,
            "animateLayoutHeight: animateLayout: height w/wave= $heightWithWave, original height= $percent"
        )
        heightAnimator.setFloatValues(includeWaveHeight(lastPercent).toFloat(), heightWithWave.toFloat())
        originalHeight = percent
        heightAnimator.duration = duration
        // Clearing the old listeners keeps a single listener driving applyPercent.
        heightAnimator.removeAllUpdateListeners()
        heightAnimator.addUpdateListener { animatedPercentValue ->
            animatedPercent = animatedPercentValue.animatedValue as Float
            applyPercent(animatedPercent)
        }

        heightAnimator.start()
    }

    // Blends the start and end colors while the percent lies within colorRange of colorCenter
    private fun getGradientColors(percent: Int): IntArray {
        return if (useGradient) {
            when {
                percent > colorCenter + colorRange -> endColors
                percent < colorCenter - colorRange -> startColors
                else -> {
                    currentColors[0] = argbEvaluator.evaluate(
                        (percent - colorCenter + colorRange) / (colorRange * 2f), startColors[0],
                        endColors[0]
                    ) as Int
                    currentColors[1] = argbEvaluator.evaluate(
                        (percent - colorCenter + colorRange) / (colorRange * 2f), startColors[1],
                        endColors[1]
                    ) as Int
                    currentColors
                }
            }
        } else {
            startColors
        }
    }

    /**
     * With viewHeight 1000 and maxPercent 100, percent 40 shifts both views down by 600 px. Above
     * maxPercent the background stays at 0, while the wave's translation turns negative and moves
     * it up past the top.
     */
    private fun applyPercent(percent: Float) {
        findViewById<View>(R.id.wave_backround)?.translationY =
            if (percent <= maxPercent) (viewHeight - ((percent / maxPercent) * viewHeight)) else 0F
        findViewById<LottieAnimationView>(R.id.wave_view)?.translationY = viewHeight - ((percent / maxPercent) * viewHeight)
        gradientDrawable.colors = getGradientColors(percent.toInt())
        invalidate()
    }

    private fun includeWaveHeight(inputPercent: Int): Int {
        Log.d(
            TAG,
            "includeWaveHeight: input percent= $inputPercent, wave height in percent= $waveHeightPercent"
        )
        return inputPercent + (waveHeightPercent)
    }

    /**
     * A wave view 120 px tall in a 1000 px view gives a waveHeightPercent of 12. The current level
     * is then reapplied with that new offset. Nothing happens while viewHeight is 0, which avoids
     * dividing by zero.
     */
    private fun measureWaveHeight(view: LottieWaveView) {
        view.apply {
            val waveView = findViewById<LottieAnimationView>(R.id.wave_view)
            Log.d(
                TAG,
                "onMeasure: wave height= ${waveView?.height ?: "nil"}"
            )
            if (viewHeight != 0) {
                waveHeightPercent = (((waveView?.height ?: 0).toFloat() / viewHeight) * 100).toInt()
                setWaveHeight(originalHeight)
            }
        }
    }

    private fun readAttributes() {
        // The typed array is recycled in finally even if reading an attribute throws.
        // setWaveHeight runs before the colors and maxPercent are read, so that first call uses
        // the field defaults.
        with(context.theme.obtainStyledAttributes(attributeSet, R.styleable.LottieWaveView, 0, 0)) {
            try {
                setWaveHeight(getInteger(R.styleable.LottieWaveView_wave_percent, 0))
                findViewById<LottieAnimationView>(R.id.wave_view)?.setAnimation(
                    getResourceId(
                        R.styleable.LottieWaveView_wave_animation,
                        R.raw.white_wave
                    )
                )
                startColors.apply {
                    set(0, getColor(R.styleable.LottieWaveView_gradient_color1, Color.parseColor("#23d5a4")))
                    set(1, getColor(R.styleable.LottieWaveView_gradient_color2, Color.parseColor("#66efc9")))
                }

                endColors.apply {
                    set(0, getColor(R.styleable.LottieWaveView_green_state_color1, Color.parseColor("#ff8f77")))
                    set(1, getColor(R.styleable.LottieWaveView_green_state_color2, Color.parseColor("#fca4aa")))
                }

                currentColors = startColors.clone()

                colorCenter = getInteger(R.styleable.LottieWaveView_color_center, 50)

                colorRange = getInteger(R.styleable.LottieWaveView_color_range, 15)

                useGradient = getBoolean(R.styleable.LottieWaveView_use_gradient, true)

                maxPercent = getFloat(R.styleable.LottieWaveView_max_percent, 100f)

                animationSpeed = getFloat(R.styleable.LottieWaveView_animation_speed, 1f)
            } finally {
                recycle()
            }
        }
    }
}
