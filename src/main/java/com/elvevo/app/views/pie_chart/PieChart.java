/*
 * Draws a ring chart in which each color paints a slice whose sweep, in degrees, comes from the
 * matching entry of values. The slices run end to end, clockwise from the top. initChart reads a
 * size attribute and builds the paint and two bounding squares, outer and inner, that drawSlice
 * uses to cut each ring segment. onMeasure asks for a square twice the diameter unless the parent
 * fixes or limits the size.
 */
package com.elvevo.app.views.pie_chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.raltevo.android.vhbuildertools.settings.StyleableIds;

public class PieChart extends View
{
    /**
     * Half the chart's default side length in pixels; 20 when the attribute is absent.
     */
    private float diameter;
    private Paint paint;
    private Path path;
    private RectF outerBounds;
    private RectF innerBounds;
    /**
     * Sweep angles in degrees; onDraw reads one per color, so this needs at least as many entries
     * as colors.
     */
    private float values[];
    private int colors[];

    public PieChart(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    /**
     * Traces the outer arc forward, then the inner arc back from the far end, and closes the path,
     * which gives a filled ring segment; a 90-degree slice from -90 covers the top-right quarter.
     */
    public void drawSlice(Canvas canvas, Paint paint, float fromDegrees, float thickness)
    {
        path.reset();

        path.arcTo(outerBounds, fromDegrees, thickness, false);
        path.arcTo(innerBounds, fromDegrees + thickness, -thickness, false);
        path.close();

        canvas.drawPath(path, paint);
    }

    public void initChart(Context context, AttributeSet attrs, int defStyleAttr)
    {
        diameter = 250.0f;

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.attrIds065, 0, 0);
        try
        {
            // Overrides the 250 set above; getDimension falls back to 20, so 250 is never kept.
            diameter = a.getDimension(0, 20.0f);
        } finally
        {
            a.recycle();
        }

        paint = new Paint();
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(diameter / 14.0f);

        path = new Path();
        outerBounds = new RectF();
        innerBounds = new RectF();

        // For a diameter of 100, the 200px square puts the outer edge 3.8px in and the inner edge
        // 22.5px in, so the ring is about 18.7px thick.
        float edgeOffset = diameter * 0.038f;
        outerBounds.set(edgeOffset, edgeOffset, diameter * 2.0f - edgeOffset, diameter * 2.0f - edgeOffset);

        edgeOffset = diameter * 0.225f;
        innerBounds.set(edgeOffset, edgeOffset, diameter * 2.0f - edgeOffset, diameter * 2.0f - edgeOffset);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        float fromDegree = 0.0f;

        if (values != null && values.length > 0)
        {
            for (int i = 0; i < colors.length; i++)
            {
                paint.setColor(colors[i]);
                // The -90 shift starts the first slice at the top instead of at three o'clock.
                drawSlice(canvas, paint, fromDegree - 90.0f, values[i]);
                fromDegree += values[i];
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The cast applies before the multiply, so a diameter of 20.6 gives 40, not 41.
        int defaultHeight = (int) diameter * 2;
        int defaultWidth = (int) diameter * 2;

        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);

        // Measure Width
        if (widthMode == MeasureSpec.EXACTLY)
        {
            // Must be this size
            defaultWidth = widthSize;
        }
        else if (widthMode == MeasureSpec.AT_MOST)
        {
            // Can't be bigger than...
            defaultWidth = Math.min(defaultWidth, widthSize);
        }
        // Measure Height
        if (heightMode == MeasureSpec.EXACTLY)
        {
            defaultHeight = heightSize;
        }
        else if (heightMode == MeasureSpec.AT_MOST)
        {
            // Can't be bigger than...
            defaultHeight = Math.min(defaultHeight, heightSize);
        }

        // With an UNSPECIFIED mode the default of twice the diameter is kept.
        setMeasuredDimension(defaultWidth, defaultHeight);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initChart(context, attrs, defStyleAttr);
    }
}
