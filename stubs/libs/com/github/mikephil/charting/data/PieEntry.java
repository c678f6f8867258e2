// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no public registry serves
// (it is published on JitPack only). Only the members the app calls; the charts draw from the data
// handed to them.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private String label;

    public PieEntry(float value) { super(0f, value); }
    public PieEntry(float value, String label) { super(0f, value); this.label = label; }
    public PieEntry(float value, String label, Object data) { super(0f, value, data); this.label = label; }
    public float getValue() { return getY(); }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
}
