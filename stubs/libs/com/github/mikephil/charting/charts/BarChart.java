// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no public registry serves
// (it is published on JitPack only). Only the members the app calls; the charts draw from the data
// handed to them.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.renderer.BarChartRenderer;

/**
 * X-axis labels go one at each whole x value, unlike the library, whose x-axis renderer places
 * them by its label count and granularity.
 */
public class BarChart extends Chart<BarData> {
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final XAxis mXAxis = new XAxis();
    private boolean mPinchZoomEnabled = false;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mDoubleTapToZoomEnabled = true;
    private boolean mDrawBarShadow = false;
    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) { this(context, null); }
    public BarChart(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRenderer = new BarChartRenderer(this);
    }

    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public XAxis getXAxis() { return mXAxis; }
    public void setPinchZoom(boolean enabled) { mPinchZoomEnabled = enabled; }
    public boolean isPinchZoomEnabled() { return mPinchZoomEnabled; }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public boolean isScaleXEnabled() { return mScaleXEnabled; }
    public boolean isScaleYEnabled() { return mScaleYEnabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { mDoubleTapToZoomEnabled = enabled; }
    public boolean isDoubleTapToZoomEnabled() { return mDoubleTapToZoomEnabled; }
    public void setDrawBarShadow(boolean enabled) { mDrawBarShadow = enabled; }
    public boolean isDrawBarShadowEnabled() { return mDrawBarShadow; }

    /** The x-axis labels under the bars, one per whole x value of the data. */
    @Override
    protected void drawExtras(Canvas canvas) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled() || mData == null) {
            return;
        }
        mAxisPaint.setTextSize(mXAxis.getTextSize());
        mAxisPaint.setColor(mXAxis.getTextColor());
        mAxisPaint.setTypeface(mXAxis.getTypeface());
        mAxisPaint.setTextAlign(Paint.Align.CENTER);
        RectF content = getContentRect();
        float xMin = mData.getXMin() - 0.5f;
        float xMax = mData.getXMax() + 0.5f;
        float unit = content.width() / Math.max(1f, xMax - xMin);
        // TOP labels sit just inside the content's top edge and every other position below it,
        // unlike the library, which draws TOP above the content and BOTH_SIDED on both sides.
        float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? content.top + mXAxis.getTextSize()
                : content.bottom + mXAxis.getTextSize();
        for (int x = (int) Math.ceil(mData.getXMin()); x <= mData.getXMax(); x++) {
            String label = mXAxis.getValueFormatter().getAxisLabel(x, mXAxis);
            canvas.drawText(label, content.left + (x - xMin) * unit, y, mAxisPaint);
        }
    }
}
