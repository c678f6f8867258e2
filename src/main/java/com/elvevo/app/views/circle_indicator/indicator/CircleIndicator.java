/*
 * Draws a row of count dots and fades the selection from one dot to another. The constructor reads
 * size and colors from attributes, then builds two CircleDrawer objects that share one paint.
 * onDraw passes each position to the plain drawer when idle and to the fill drawer while a fade
 * runs. setSelection starts a ValueAnimator whose updates blend the two colors into the fill
 * drawer and end the transition at the last frame, when currentPosition catches up with
 * nextPosition. onMeasure sizes the row from count, radius and spacing, and getCoordinateX and
 * getCoordinateY give the dot centers, mirrored in right-to-left layouts.
 */
package com.elvevo.app.views.circle_indicator.indicator;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.raltevo.android.vhbuildertools.animation.AnimatedValue;
import com.raltevo.android.vhbuildertools.indicator.CircleDrawer;
import com.renletix.leumicard.R;

/**
 * A row of page dots. The dot at the current position is drawn in the selected color; moving the
 * selection fades the colors of the old and the new dot over a short animation.
 */
public class CircleIndicator extends View {

    /**
     * Length of one color fade, in milliseconds.
     */
    private static final long ANIMATION_DURATION = 250L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private CircleDrawer drawer;
    private CircleDrawer.FillDrawer fillDrawer;
    private ValueAnimator animator;
    /**
     * Chooses the drawer in onDraw; set by the animator's updates, true until the update with
     * fraction 1.
     */
    private boolean transitioning;

    private int count;
    private int currentPosition;
    /**
     * Target of the running or last fade; equals currentPosition when no change is pending.
     */
    private int nextPosition;
    private int radius;
    private int spacing;
    private int unselectedColor;
    private int selectedColor;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        radius = Math.round(3 * density);
        spacing = Math.round(8 * density);
        // Defaults kept when there are no attributes or an attribute is missing.
        unselectedColor = Color.parseColor("#33AAAAAA");
        selectedColor = Color.parseColor("#FFAAAAAA");
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleIndicator, defStyleAttr, 0);
            // Without this attribute the count is 0, so no dots show until setCount.
            count = a.getInt(R.styleable.CircleIndicator_ci_count, 0);
            radius = a.getDimensionPixelSize(R.styleable.CircleIndicator_ci_radius, radius);
            spacing = a.getDimensionPixelSize(R.styleable.CircleIndicator_ci_spacing, spacing);
            unselectedColor = a.getColor(R.styleable.CircleIndicator_ci_unselected_color, unselectedColor);
            selectedColor = a.getColor(R.styleable.CircleIndicator_ci_selected_color, selectedColor);
            a.recycle();
        }
        // Built after the colors and radius are final, because the drawers receive these values
        // when they are constructed.
        createDrawers();
    }

    private void createDrawers() {
        drawer = new CircleDrawer(paint, unselectedColor, selectedColor, radius, this);
        fillDrawer = new CircleDrawer.FillDrawer(paint, unselectedColor, selectedColor, radius, this);
    }

    public void setCount(int count) {
        // Negative counts become 0, and a current position past the new end moves back to the last
        // dot: count 3 with currentPosition 5 gives 2, and count 0 gives 0.
        this.count = Math.max(0, count);
        if (currentPosition >= this.count) {
            currentPosition = Math.max(0, this.count - 1);
        }
        // Drops any pending target so that getNextPosition matches the clamped current position.
        nextPosition = currentPosition;
        // Layout is requested again because the measured width depends on count.
        requestLayout();
        invalidate();
    }

    public int getCount() {
        return count;
    }

    /** Moves the selection to the given dot, animating the change of colors. */
    public void setSelection(int position) {
        // Out-of-range positions and a repeat of the pending target are ignored, so selecting the
        // same page twice starts no new fade.
        if (position < 0 || position >= count || position == nextPosition) {
            return;
        }
        if (animator != null) {
            // An earlier fade is cut short, and its target becomes the current dot so that the new
            // fade starts from there.
            animator.cancel();
            currentPosition = nextPosition;
        }
        nextPosition = position;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            // At fraction 0 the current dot has the selected color and the next dot the unselected
            // one; at 1 the two colors have swapped.
            int current = (int) argbEvaluator.evaluate(fraction, selectedColor, unselectedColor);
            int next = (int) argbEvaluator.evaluate(fraction, unselectedColor, selectedColor);
            fillDrawer.setValue(new AnimatedValue.FillValue(current, next));
            // Only the final update, with fraction 1, ends the transition and makes nextPosition
            // the current dot.
            transitioning = fraction < 1f;
            if (!transitioning) {
                currentPosition = nextPosition;
            }
            invalidate();
        });
        animator.start();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public int getNextPosition() {
        return nextPosition;
    }

    /** The X of the center of the dot at the given position. */
    public int getCoordinateX(int position) {
        int start = getPaddingLeft() + radius;
        if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
            // In right-to-left layout dot 0 sits at the right edge: with width 200, no padding,
            // radius 3 and spacing 8, dot 1 is centered at 200 - 3 - 14 = 183.
            return getWidth() - getPaddingRight() - radius - position * (2 * radius + spacing);
        }
        // Each dot steps one diameter plus one gap: with no padding, radius 3 and spacing 8, dot 2
        // is centered at 3 + 2 * 14 = 31.
        return start + position * (2 * radius + spacing);
    }

    /** The Y of the centers of the dots. */
    public int getCoordinateY() {
        // Centers the dots vertically in the area inside the top and bottom padding.
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wanted width is count diameters plus count - 1 gaps: 3 dots with radius 3 and spacing 8
        // give 18 + 16 = 34 px plus padding. resolveSize lets the parent's spec override it.
        int width = getPaddingLeft() + getPaddingRight()
                + (count > 0 ? count * 2 * radius + (count - 1) * spacing : 0);
        int height = getPaddingTop() + getPaddingBottom() + 2 * radius;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int position = 0; position < count; position++) {
            if (transitioning) {
                fillDrawer.draw(canvas, position);
            } else {
                drawer.draw(canvas, position);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            // Stops the fade so that its listener no longer updates and redraws a detached view.
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
