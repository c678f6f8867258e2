// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no public registry serves
// (it is published on JitPack only). Only the members the app calls; the charts draw from the data
// handed to them.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private List<GradientColor> mGradientColors = new ArrayList<>();

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    public void setGradientColors(List<GradientColor> gradientColors) {
        mGradientColors = gradientColors == null ? new ArrayList<GradientColor>() : gradientColors;
    }

    @Override
    public List<GradientColor> getGradientColors() { return mGradientColors; }
}
