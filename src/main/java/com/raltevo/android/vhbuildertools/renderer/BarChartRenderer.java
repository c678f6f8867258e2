package com.raltevo.android.vhbuildertools.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.charts.BarChart;

/**
 * The bar renderer of the month bar chart: draws like the library renderer, with each value label
 * lifted spaceFromTop pixels further above its bar.
 */
public class BarChartRenderer extends com.github.mikephil.charting.renderer.BarChartRenderer {

    private final int spaceFromTop;

    public BarChartRenderer(BarChart chart, int spaceFromTop) {
        super(chart);
        this.spaceFromTop = spaceFromTop;
    }

    @Override
    public void drawValue(Canvas c, String valueText, float x, float y, int color) {
        super.drawValue(c, valueText, x, y - spaceFromTop, color);
    }
}
