/*
 * Draws a half-ring progress gauge: a track over the upper half of a circle, a fill whose sweep
 * follows an animated progress value, an icon riding the end of the fill, and a centred label made
 * of a number and a caption. Setting position divides it by size, maps it to a progress from 0 to
 * 50 and passes it to animateTo. animateTo's ArcProgressAnimation writes progress back on each
 * frame and invalidates the view. onDraw runs drawArc for the track and the fill, then drawIcon,
 * then drawText, which reads innerRect as the last drawArc left it. readAttributes fills the style
 * fields during construction, and buildLabel reads position, size and those fields whenever
 * setText runs.
 */
package com.elvevo.app.views.arc_indicator

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.Transformation
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.raltevo.android.vhbuildertools.settings.StyleableIds
import com.raltevo.android.vhbuildertools.util.FragmentLauncher
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

class ArcIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Degrees on the Android canvas, where 0 points right and positive sweeps turn clockwise on
     * screen, so every arc starts at the left end and a 180 sweep passes over the top to the right
     * end.
     */
    private val startAngle = 180F
    /**
     * Reused edge bounds of the ring; drawArc overwrites them on every call, and drawText relies
     * on innerRect from the last call.
     */
    private val outerRect = RectF()
    private val innerRect = RectF()
    private var strokeWidth = dpToPx(7.5f)
    private var edgeMargin = dpToPx(15f)
    private var progressColor = Color.parseColor("#FF2400")
    private var trackColor = Color.parseColor("#AFB6BB")
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val baseIconDp = 15
    private var iconResId: Int = 0
    private var iconDrawable: Drawable? = null
    /**
     * Half the side of the icon's square bounds, in pixels; onDraw also subtracts it from the ring
     * radius so the icon stays inside the view width.
     */
    private var iconSize = resources.displayMetrics.density * baseIconDp
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private var textSize = dpToPx(14f)
    private var textColor = Color.BLACK
    private var textTypeface = Typeface.create("sans-serif", Typeface.NORMAL)
    private var numberTextSize = dpToPx(30f)
    private var numberColor = Color.BLACK
    private var numberTypeface = Typeface.create("sans-serif", Typeface.BOLD)

    /**
     * Each unit is 3.5999 degrees of sweep; the position setter keeps targets within 0 to 50, a
     * half circle, while animateTo accepts up to 100.
     */
    private var progress = 0
    /**
     * Only redraws; progress is recomputed from size the next time position is assigned.
     */
    var size = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Example with size 10 and position 5: the ratio is 0.5, and 0.5 * 100 * 0.01 * 100 / 2 gives
     * 25, about 90 degrees of fill. With size 0, position 0 gives NaN and progress 0, while a
     * positive position gives infinity and progress 50.
     */
    var position = 0
        set(value) {
            field = value
            val ratio = value.toFloat() / size
            val percent = 100f
            // Maps the position onto the visible half of the arc (0..50 percent of a full circle)
            val targetProgress =
                (ratio * percent * 3.5999f / 359.99f * percent / 2).toInt().coerceIn(0, 50)
            // Rebuilds the label with the stored caption, so the number shown follows the new
            // position before the fill starts moving.
            setText(text)
            animateTo(targetProgress, true)
        }

    private var text: String = ""

    private var indicatorText: CharSequence = ""
        set(value) {
            field = value
            invalidate()
        }

    private var mirrored = true

    init {
        readAttributes(context, attrs)
    }

    /**
     * Duration is 20 ms per unit of distance, so going from 0 to 25 takes 25 / 10 * 200 = 500 ms;
     * with shouldAnimate false it is 0 and the fill jumps to the end value. startAnimation
     * replaces any running view animation, so a new call continues from the current progress.
     */
    fun animateTo(targetProgress: Int, shouldAnimate: Boolean) {
        val init = max(0, min(targetProgress, 100))
        val animationDuration =
            (if (shouldAnimate) abs(progress - targetProgress).toFloat() / 10 * 200 else 0F)
        // The animation transforms nothing; it only pushes each interpolated value into progress
        // and requests a redraw.
        val anim = ArcProgressAnimation(progress, init) { value ->
            progress = value
            invalidate()
        }
        anim.interpolator = DecelerateInterpolator()
        anim.duration = animationDuration.toLong()
        startAnimation(anim)

    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // centerY equals centerX, so the circle's middle is half the width down from the top,
        // whatever the height.
        val centerX = measuredWidth / 2F
        val centerY = centerX
        // The icon centre lies on the ring's mid radius and its bounds reach iconSize beyond that
        // point, so reserving iconSize here keeps it within the width.
        val radius = (measuredWidth / 2F) - iconSize
        val arcRadiusOut = radius
        val arcRadiusIn = arcRadiusOut - strokeWidth


        // draw track
        arcPaint.color = trackColor
        drawArc(canvas, centerX, centerY, arcRadiusIn, arcRadiusOut, 180F, arcPaint)

        //draw progress
        val percentage = 3.5999f * progress
        arcPaint.color = progressColor
        drawArc(canvas, centerX, centerY, arcRadiusIn, arcRadiusOut, percentage, arcPaint)

        //draw icon
        drawIcon(canvas, centerX, centerY, arcRadiusIn, arcRadiusOut, 3.5999f * progress)

        //draw text
        drawText(canvas, centerX, centerX)
    }

    /**
     * AT_MOST (wrap_content) gives the suggested minimum plus padding, capped by the available
     * size; EXACTLY takes the given size; UNSPECIFIED falls back to the minimum.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val chosenWidth: Int
        val chosenHeight: Int
        val minWidth = suggestedMinimumWidth + paddingLeft + paddingRight
        val minHeight = suggestedMinimumHeight + paddingTop + paddingBottom
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        chosenWidth =
            when (widthMode) {
                MeasureSpec.AT_MOST -> min(minWidth, widthSize)
                MeasureSpec.EXACTLY -> widthSize
                else -> minWidth
            }
        chosenHeight =
            when (heightMode) {
                MeasureSpec.AT_MOST -> min(minHeight, heightSize)
                MeasureSpec.EXACTLY -> heightSize
                else -> minHeight
            }
        setMeasuredDimension(chosenWidth, chosenHeight)
    }

    private fun midRadius(inner: Float, outer: Float): Float {
        return (inner + outer) / 2
    }

    /**
     * Builds one closed ring segment: from the inner start point straight out to the outer edge,
     * along the outer circle by sweepAngle, straight in at the end angle, then back along the
     * inner circle by the negative sweep.
     */
    private fun drawArc(
        canvas: Canvas,
        centerX: Float,
        centerY: Float,
        arcRadiusIn: Float,
        arcRadiusOut: Float,
        sweepAngle: Float,
        paint: Paint
    ) {
        outerRect.set(
            centerX - arcRadiusOut,
            centerY - arcRadiusOut,
            centerX + arcRadiusOut,
            centerY + arcRadiusOut
        )
        innerRect.set(
            centerX - arcRadiusIn,
            centerY - arcRadiusIn,
            centerX + arcRadiusIn,
            centerY + arcRadiusIn
        )

        val path = Path()
        val startAngleRadians = Math.toRadians(startAngle.toDouble())

        val startX = (centerX + arcRadiusIn * cos(startAngleRadians)).toFloat()
        val startY = (centerY + arcRadiusIn * sin(startAngleRadians)).toFloat()
        val startPointF = PointF(startX, startY)

        val linePath = (centerX +  cos(startAngleRadians) * arcRadiusOut)
        val lineSin = (centerY +   sin(startAngleRadians) * arcRadiusOut)
        path.moveTo(
            startX, startY
        )
        path.lineTo(linePath.toFloat(), lineSin.toFloat())
        path.arcTo(outerRect, startAngle, sweepAngle)
        val endAngleRadians = Math.toRadians((startAngle + sweepAngle).toDouble())
        val endX = (centerX + arcRadiusIn * cos(endAngleRadians)).toFloat()
        val endY = (centerY + arcRadiusIn * sin(endAngleRadians)).toFloat()
        val endPointF = PointF(endX, endY)

        path.lineTo(
            endX, endY
        )
        path.arcTo(innerRect, startAngle + sweepAngle, -sweepAngle)

        path.close()

        // At a sweep of 0 the segment has no length and gets no caps; the 180-degree track and
        // fills below 359 degrees get a cap at each end.
        if (sweepAngle > 0f && sweepAngle < 359f) {
            drawRoundCap(
                path, PointF(linePath.toFloat(), lineSin.toFloat()), startPointF
            )
            val lineLastPath = (centerX + cos(endAngleRadians) * arcRadiusOut)
            val lineLastSin = (centerY + arcRadiusOut * sin(endAngleRadians))
            drawRoundCap(path, endPointF, PointF(lineLastPath.toFloat(), lineLastSin.toFloat()))
        }
        canvas.drawPath(path,paint)
    }

    /**
     * Appends a filled half disc of diameter strokeWidth, centred midway between two points that
     * lie on one radial line at the inner and outer edges.
     */
    private fun drawRoundCap(path: Path, startCoordinate: PointF, endCoordinate: PointF) {
        val radius = strokeWidth / 2
        //point on the path
        val point: PointF = midPointOnPath(startCoordinate, endCoordinate)
        // Starting at the centre makes arcTo draw a line from it to the arc start, and close()
        // returns to the centre, giving a pie-shaped half disc rather than an open arc.
        path.moveTo(point.x, point.y)
        val rectF = RectF()
        rectF.set(
            point.x - radius,
            point.y - radius,
            point.x + radius,
            point.y + radius
        )
        // atan2 gives the direction from endCoordinate to startCoordinate, and the -180 sweep then
        // runs counterclockwise on screen. At the track's left end (outer point first, both at 180
        // degrees) this gives 180, and the arc runs through straight down to 0, so the cap hangs
        // below the ring's starting edge.
        val degrees = Math.toDegrees(
            atan2(
                startCoordinate.y - endCoordinate.y,
                startCoordinate.x - endCoordinate.x
            ).toDouble()
        )
        path.arcTo(rectF, degrees.toFloat(), -180F)
        path.close()
    }

    private fun drawIcon(
        canvas: Canvas,
        centerX: Float,
        centerY: Float,
        arcRadiusIn: Float,
        arcRadiusOut: Float,
        sweep: Float
    ) {
        // With no icon resource in the attributes, nothing is drawn here.
        val iconDrawable = iconDrawable ?: return

        // Example: at progress 25 the angle is 270 degrees, so the icon sits straight above the
        // circle centre on the ring's mid radius.
        val iconAngleRad = (Math.toRadians((startAngle + sweep).toDouble()))
        val iconX = (centerX + midRadius(arcRadiusIn, arcRadiusOut) * cos(iconAngleRad)).toFloat()
        val iconY = (centerY + midRadius(arcRadiusIn, arcRadiusOut) * sin(iconAngleRad)).toFloat()
        val horizontalIconOffset = iconSize
        val verticalIconOffset = iconSize
        iconDrawable.setBounds(
            (iconX - horizontalIconOffset).toInt(),
            (iconY - verticalIconOffset).toInt(),
            (iconX + horizontalIconOffset).toInt(),
            (iconY + verticalIconOffset).toInt()
        )
        // readAttributes sets the view's scaleX to -1 when mirrored; an auto-mirrored drawable in
        // right-to-left direction flips again, so the icon appears the right way round.
        if (mirrored) {
            iconDrawable.isAutoMirrored = true
            iconDrawable.setLayoutDirection(LAYOUT_DIRECTION_RTL)
        }
        iconDrawable.draw(canvas)
    }

    private fun drawText(
        canvas: Canvas,
        centerX: Float,
        centerY: Float
    ) {
        textPaint.color = textColor
        textPaint.typeface = textTypeface
        textPaint.textSize = textSize

        // Label width is the inner diameter less one stroke width and one iconSize, never
        // negative; for example, 200 px less 20 and 40 leaves 140 px.
        val textWidth =
            (innerRect.width().toInt() - strokeWidth.toInt() - iconSize.toInt()).coerceAtLeast(0)
        // Lines are centred, and text past three lines is cut with an ellipsis.
        val textLayout = StaticLayout.Builder
            .obtain(indicatorText, 0, indicatorText.length, textPaint, textWidth)
            .setAlignment(Layout.Alignment.ALIGN_CENTER)
            .setMaxLines(3)
            .setEllipsize(TextUtils.TruncateAt.END)
            .setIncludePad(true)
            .build()

        canvas.save()

        // Flipping about the centre undoes the view's scaleX of -1, so the label reads left to
        // right.
        if (mirrored) {
            canvas.scale(-1f, 1f, centerX, centerY)
        }

        // Centres the layout horizontally and puts its top half an iconSize above the canvas's
        // vertical middle.
        canvas.translate(

            (canvas.width / 2f) - (textLayout.width / 2f),

            (canvas.height / 2f) - (iconSize / 2)
        )

        textLayout.draw(canvas)

        canvas.restore()
    }

    /**
     * Samples the straight segment at half its measured length to get its midpoint; no tangent is
     * requested.
     */
    private fun midPointOnPath(start: PointF, end: PointF): PointF {
        val path = Path()
        path.moveTo(start.x, start.y)
        path.lineTo(end.x, end.y)
        val pm = PathMeasure(path, false)
        val coords = floatArrayOf(0f, 0f)
        val len = pm.length
        pm.getPosTan(len * 0.5f, coords, null)

        return PointF(coords[0], coords[1])
    }

    /**
     * Uses the current display density, so 15 dp on a 2.0 density screen gives 30 px.
     */
    private fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
    }

    inner class ArcProgressAnimation(
        initialProgress: Int,
        newProgress: Int,
        private val onValueChanged: (value: Int) -> Unit
    ) : Animation() {

        private val startProgress: Int

        private val endProgress: Int

        init {
            startProgress = initialProgress
            endProgress = newProgress
        }

        /**
         * Linear step on the interpolated time, truncated toward zero: from 0 to 25 it reports 12
         * at 0.5 and exactly 25 at 1.0.
         */
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            val diff = (endProgress - startProgress) * interpolatedTime
            onValueChanged(startProgress + diff.toInt())
        }
    }

    /**
     * Keeps the raw caption so the position setter can rebuild the label with a new number.
     */
    fun setText(value: String) {
        text = value
        indicatorText = buildLabel(value)
    }

    @SuppressLint("DiscouragedApi")
    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // In the layout editor the defaults are kept, no icon is loaded and the view is not
        // mirrored.
        if (isInEditMode) {
            return
        }
        // Each numeric argument is an index into StyleableIds.arcIndicatorViewAttrs, so the order
        // of that array decides which attribute feeds each field; each fallback is the field's
        // current value.
        context.theme.obtainStyledAttributes(attrs, StyleableIds.arcIndicatorViewAttrs, 0, 0).apply {
            strokeWidth =
                getDimension(0, strokeWidth)
            edgeMargin =
                (getDimension(6, edgeMargin))
            progressColor =
                getColor(7, progressColor)
            trackColor =
                getColor(1, trackColor)
            iconSize =
                (getDimension(13, iconSize))
            iconResId =
                getResourceId(12, 0)
            // A resource id of 0 means the attribute is absent, and iconDrawable stays null.
            if (iconResId != 0) {
                this@ArcIndicatorView.iconDrawable =
                    ContextCompat.getDrawable(
                        context,
                        iconResId
                    )
            }
            // Read as given, without the 0 to 100 clamp that animateTo applies.
            progress =
                getInteger(8, progress)
            val textFontId =
                getResourceId(10, 0)
            // A missing font attribute, or a font that fails to load, keeps the previous typeface.
            if (textFontId > 0) {
                textTypeface =
                    ResourcesCompat.getFont(context, textFontId)
                        ?: textTypeface
            }
            textSize =
                (getDimension(11, textSize))
            textColor =
                getColor(9, textColor)

            val numbersFontId =
                getResourceId(4, 0)
            if (numbersFontId > 0) {
                numberTypeface =
                    ResourcesCompat.getFont(context, numbersFontId)
                        ?: numberTypeface
            }
            numberTextSize =
                (getDimension(5, numberTextSize))
            numberColor =
                getColor(3, numberColor)
            // Flips the whole view horizontally, so on screen the fill grows from the right end of
            // the arc toward the left; drawIcon and drawText undo the flip for their content.
            if(mirrored) {
                this@ArcIndicatorView.scaleX = -1F
            }
        }
    }

    private fun buildLabel(value: String): SpannableString {
        // Position is clamped to 0..size, so position 12 with size 10 shows 10, then a line break,
        // then the caption. A negative size makes the range empty, and coerceIn throws.
        val number = position.coerceIn(0, size).toString()
        val text = number + "\n" + value
        // The first three spans style only the number's characters, with the number typeface,
        // colour and pixel size.
        val numbersStartIndex = 0
        val numbersEndIndex = number.length
        val textStartIndex = numbersEndIndex
        val textEndIndex = numbersEndIndex + value.length
        return SpannableString(text).apply {
            setSpan(
                FragmentLauncher.createTypefaceSpan(numberTypeface), numbersStartIndex, numbersEndIndex,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(numberColor), numbersStartIndex, numbersEndIndex,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            setSpan(
                AbsoluteSizeSpan(numberTextSize.toInt()), numbersStartIndex, numbersEndIndex,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            setSpan(
                FragmentLauncher.createTypefaceSpan(textTypeface), textStartIndex, textEndIndex,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(textColor), textStartIndex, textEndIndex,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            setSpan(
                AbsoluteSizeSpan(textSize.toInt()), textStartIndex, textEndIndex,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
    }
}
