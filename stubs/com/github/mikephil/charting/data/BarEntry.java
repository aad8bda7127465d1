// Stand-in for the MPAndroidChart bar chart library (not served by any registry), with the
// member names this app calls: one bar, at x with height y.
package com.github.mikephil.charting.data;

public class BarEntry extends g.e.a.a.e.c {
    public BarEntry(float x, float y) {
        this.c = x;
        this.a_4 = y;
    }
}
