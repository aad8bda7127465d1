// Stand-in for the MPAndroidChart bar chart library (not served by any registry), with the
// member names this app calls: an axis: limit lines (w), grid lines (s), granularity on/off (v) and size, bounds and labels.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class AxisBase extends ComponentBase {
    public final List<Float> w = new ArrayList<>();
    public boolean s = true;
    public boolean v = false;
    public float granularity = 1f;
    public Float axisMinimum;
    public Float axisMaximum;
    public IndexAxisValueFormatter formatter;

    public void k(float granularity) {
        this.granularity = granularity;
        this.v = true;
    }

    public void i(float maximum) {
        this.axisMaximum = maximum;
    }

    public void j(float minimum) {
        this.axisMinimum = minimum;
    }

    public void l(IndexAxisValueFormatter formatter) {
        this.formatter = formatter;
    }
}
