// Stand-in for the MPAndroidChart bar chart library (not served by any registry), with the
// member names this app calls: the sets of a chart (i), the bar width (j) and the bounds that a() works out.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData {
    public final List<IBarDataSet> i;
    public float j = 0.85f;
    public float xMin, xMax, yMin, yMax;

    public BarData(List<IBarDataSet> dataSets) {
        this.i = dataSets;
        a();
    }

    /** Works out the bounds of all entries again. */
    public void a() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (IBarDataSet set : i) {
            for (int index = 0; index < set.G(); index++) {
                g.e.a.a.e.c entry = set.L(index);
                xMin = Math.min(xMin, entry.c);
                xMax = Math.max(xMax, entry.c);
                yMin = Math.min(yMin, entry.a_4);
                yMax = Math.max(yMax, entry.a_4);
            }
        }
    }

    public int getEntryCount() {
        int count = 0;
        for (IBarDataSet set : i) {
            count += set.G();
        }
        return count;
    }
}
