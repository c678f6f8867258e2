// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no public registry serves
// (it is published on JitPack only). Only the members the app calls; the charts draw from the data
// handed to them.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency mAxisDependency;

    public YAxis(AxisDependency position) { mAxisDependency = position; }
    public AxisDependency getAxisDependency() { return mAxisDependency; }
}
