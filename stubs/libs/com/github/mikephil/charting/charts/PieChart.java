// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no public registry serves
// (it is published on JitPack only). Only the members the app calls; the charts draw from the data
// handed to them.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.DataRenderer;

public class PieChart extends Chart<PieData> {
    private boolean mUsePercentValues = false;
    /**
     * Stored only; the stub draws no entry labels, while the library draws them beside each slice
     * when this is true.
     */
    private boolean mDrawEntryLabels = true;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadiusPercent = 50f;
    private float mRotationAngle = 270f;
    private boolean mRotateEnabled = true;
    private boolean mDrawCenterText = true;
    private CharSequence mCenterText = "";
    private final Paint mCenterTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) { this(context, null); }
    public PieChart(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mCenterTextPaint.setTextAlign(Paint.Align.CENTER);
        mCenterTextPaint.setTextSize(36f);
        mCenterTextPaint.setColor(Color.BLACK);
        mRenderer = new PieRenderer();
    }

    public void setUsePercentValues(boolean enabled) { mUsePercentValues = enabled; }
    public boolean isUsePercentValuesEnabled() { return mUsePercentValues; }
    public void setDrawEntryLabels(boolean enabled) { mDrawEntryLabels = enabled; }
    public boolean isDrawEntryLabelsEnabled() { return mDrawEntryLabels; }
    public void setDrawHoleEnabled(boolean enabled) { mDrawHole = enabled; }
    public boolean isDrawHoleEnabled() { return mDrawHole; }
    public void setHoleColor(int color) { mHoleColor = color; }
    public void setHoleRadius(float percent) { mHoleRadiusPercent = percent; }
    public float getHoleRadius() { return mHoleRadiusPercent; }
    /**
     * Java's remainder keeps the sign, so -90 stays -90 here, whereas the library normalizes it to
     * 270.
     */
    public void setRotationAngle(float angle) { mRotationAngle = angle % 360f; }
    public float getRotationAngle() { return mRotationAngle; }
    public void setRotationEnabled(boolean enabled) { mRotateEnabled = enabled; }
    public boolean isRotationEnabled() { return mRotateEnabled; }
    public void setDrawCenterText(boolean enabled) { mDrawCenterText = enabled; }
    public boolean isDrawCenterTextEnabled() { return mDrawCenterText; }
    public void setCenterText(CharSequence text) { mCenterText = text == null ? "" : text; }
    public CharSequence getCenterText() { return mCenterText; }
    public void setCenterTextSize(float sizeDp) { mCenterTextPaint.setTextSize(sizeDp * getResources().getDisplayMetrics().density); }
    public void setCenterTextColor(int color) { mCenterTextPaint.setColor(color); }
    public void setCenterTextTypeface(Typeface t) { mCenterTextPaint.setTypeface(t); }

    private RectF circleBox() {
        RectF c = getContentRect();
        float r = Math.min(c.width(), c.height()) / 2f;
        return new RectF(c.centerX() - r, c.centerY() - r, c.centerX() + r, c.centerY() + r);
    }

    @Override
    protected void drawExtras(Canvas canvas) {
        RectF box = circleBox();
        if (mDrawHole) {
            mHolePaint.setColor(mHoleColor);
            canvas.drawCircle(box.centerX(), box.centerY(), box.width() / 2f * mHoleRadiusPercent / 100f, mHolePaint);
        }
        if (mDrawCenterText && mCenterText.length() > 0) {
            // One line, with spans dropped by toString; the library lays the centre text out over
            // several lines inside the hole.
            canvas.drawText(mCenterText.toString(), box.centerX(),
                    box.centerY() - (mCenterTextPaint.descent() + mCenterTextPaint.ascent()) / 2f, mCenterTextPaint);
        }
    }

    /** One arc per entry, its sweep the entry's share of the total, starting at the rotation angle. */
    private final class PieRenderer extends DataRenderer {
        @Override
        public void drawData(Canvas c) {
            if (mData == null) {
                return;
            }
            PieDataSet set = mData.getDataSet();
            float total = set.getYSum();
            if (total <= 0f) {
                return;
            }
            RectF box = circleBox();
            float angle = mRotationAngle;
            for (int i = 0; i < set.getEntryCount(); i++) {
                PieEntry e = set.getEntryForIndex(i);
                float sweep = 360f * Math.abs(e.getValue()) / total;
                mRenderPaint.setColor(set.getColor(i));
                c.drawArc(box, angle, sweep, true, mRenderPaint);
                angle += sweep;
            }
        }

        @Override
        public void drawValues(Canvas c) {
            if (mData == null || !mData.getDataSet().isDrawValuesEnabled()) {
                return;
            }
            PieDataSet set = mData.getDataSet();
            float total = set.getYSum();
            if (total <= 0f) {
                return;
            }
            RectF box = circleBox();
            float radius = box.width() / 2f * (1f + mHoleRadiusPercent / 100f) / 2f;
            float angle = mRotationAngle;
            // Size and colour come from the data set, but its value typeface is not applied,
            // unlike the library.
            mValuePaint.setTextSize(set.getValueTextSize());
            mValuePaint.setColor(set.getValueTextColor());
            mValuePaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < set.getEntryCount(); i++) {
                PieEntry e = set.getEntryForIndex(i);
                float sweep = 360f * Math.abs(e.getValue()) / total;
                double mid = Math.toRadians(angle + sweep / 2f);
                float value = mUsePercentValues ? e.getValue() / total * 100f : e.getValue();
                c.drawText(set.getValueFormatter().getFormattedValue(value),
                        box.centerX() + (float) (radius * Math.cos(mid)),
                        box.centerY() + (float) (radius * Math.sin(mid)), mValuePaint);
                angle += sweep;
            }
        }

        /**
         * Left empty, so highlightValue has no visible effect on a pie, unlike the library, which
         * pushes the chosen slice outward.
         */
        @Override
        public void drawHighlighted(Canvas c, Highlight[] indices) {
        }
    }
}
