// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no public registry serves
// (it is published on JitPack only). Only the members the app calls; the charts draw from the data
// handed to them.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;

/** Draws one rectangle per entry, bottom-up from the axis minimum, inside the chart's content area. */
public class BarChartRenderer extends DataRenderer {
    protected final BarChart mChart;

    public BarChartRenderer(BarChart chart) {
        mChart = chart;
    }

    /** The rectangle of an entry in view pixels. */
    protected RectF barRect(BarEntry e) {
        BarData data = mChart.getData();
        RectF content = mChart.getContentRect();
        float xMin = data.getXMin() - 0.5f;
        float xMax = data.getXMax() + 0.5f;
        float yMin = mChart.getAxisLeft().isAxisMinCustom() ? mChart.getAxisLeft().getAxisMinimum() : 0f;
        float yMax = Math.max(data.getYMax(), yMin + 1f);
        float unit = content.width() / Math.max(1f, xMax - xMin);
        float half = data.getBarWidth() * unit / 2f;
        float cx = content.left + (e.getX() - xMin) * unit;
        float top = content.bottom - (e.getY() - yMin) * content.height() / (yMax - yMin);
        return new RectF(cx - half, Math.min(top, content.bottom), cx + half, content.bottom);
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getData();
        if (data == null) {
            return;
        }
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntries().size(); i++) {
                RectF r = barRect(set.getEntries().get(i));
                if (!set.getGradientColors().isEmpty()) {
                    GradientColor g = set.getGradientColors().get(i % set.getGradientColors().size());
                    // Runs from the bar's top to its bottom, so the start colour sits at the top;
                    // the library starts it at the bottom.
                    mRenderPaint.setShader(new LinearGradient(r.left, r.top, r.left, r.bottom,
                            g.getStartColor(), g.getEndColor(), Shader.TileMode.MIRROR));
                } else {
                    mRenderPaint.setShader(null);
                    mRenderPaint.setColor(set.getColor(i));
                }
                c.drawRect(r, mRenderPaint);
            }
        }
        mRenderPaint.setShader(null);
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData data = mChart.getData();
        if (data == null || indices == null) {
            return;
        }
        for (Highlight h : indices) {
            if (h.getDataSetIndex() >= data.getDataSetCount()) {
                continue;
            }
            IBarDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            for (BarEntry e : set.getEntries()) {
                if (e.getX() == h.getX()) {
                    // Drawn opaque over the bar; the library applies the data set's highlight
                    // alpha.
                    mRenderPaint.setColor(set.getHighLightColor());
                    c.drawRect(barRect(e), mRenderPaint);
                }
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        BarData data = mChart.getData();
        if (data == null) {
            return;
        }
        for (IBarDataSet set : data.getDataSets()) {
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            mValuePaint.setTextSize(set.getValueTextSize());
            mValuePaint.setTypeface(set.getValueTypeface());
            mValuePaint.setTextAlign(android.graphics.Paint.Align.CENTER);
            for (BarEntry e : set.getEntries()) {
                RectF r = barRect(e);
                // Fixed 4-pixel gap above the bar, also for negative values; the library offsets
                // in dp and puts negative values below the bar.
                drawValue(c, set.getValueFormatter().getBarLabel(e), r.centerX(), r.top - 4f, set.getValueTextColor());
            }
        }
    }

    public void drawValue(Canvas c, String valueText, float x, float y, int color) {
        mValuePaint.setColor(color);
        c.drawText(valueText, x, y, mValuePaint);
    }
}
