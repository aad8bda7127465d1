// Stand-in for the MPAndroidChart bar chart library (not served by any registry), with the
// member names this app calls: the entries of one bar set, its label and colours.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet implements IBarDataSet {
    public final List<BarEntry> entries;
    public final String label;
    public int color = Color.rgb(140, 234, 255);
    public int valueTextColor = Color.BLACK;
    public float valueTextSize = 9f;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    /** The bar colour. */
    public void Q(int color) {
        this.color = color;
    }

    /** The bar colour, as the only colour of the set. */
    public void R(int color) {
        this.color = color;
    }

    public void S(int color) {
        this.valueTextColor = color;
    }

    public void T(float size) {
        this.valueTextSize = size;
    }

    @Override
    public int G() {
        return entries.size();
    }

    @Override
    public BarEntry L(int index) {
        return index >= 0 && index < entries.size() ? entries.get(index) : null;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public int getValueTextColor() {
        return valueTextColor;
    }

    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }
}
