// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no public registry serves
// (it is published on JitPack only). Only the members the app calls; the charts draw from the data
// handed to them.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.model.GradientColor;

import java.util.List;

public interface IBarDataSet {
    List<BarEntry> getEntries();
    int getColor(int index);
    List<GradientColor> getGradientColors();
    boolean isDrawValuesEnabled();
    float getValueTextSize();
    android.graphics.Typeface getValueTypeface();
    int getValueTextColor();
    ValueFormatter getValueFormatter();
    int getHighLightColor();
    float getYMax();
}
