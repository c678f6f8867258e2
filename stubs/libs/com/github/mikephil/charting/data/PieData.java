// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no public registry serves
// (it is published on JitPack only). Only the members the app calls; the charts draw from the data
// handed to them.
package com.github.mikephil.charting.data;

import java.util.Collections;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) {
        super(new java.util.ArrayList<>(Collections.singletonList(dataSet)));
    }

    public PieDataSet getDataSet() { return mDataSets.get(0); }

    /** Applies to every data set, as in the library. */
    public void setDrawValues(boolean enabled) {
        for (PieDataSet set : mDataSets) {
            set.setDrawValues(enabled);
        }
    }
}
