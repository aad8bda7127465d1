// Stand-in for the MPAndroidChart bar chart library (not served by any registry), with the
// member names this app calls: a bar data set.
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet extends g.e.a.a.h.b.a {
    String getLabel();

    int getColor();

    int getValueTextColor();

    float getValueTextSize();
}
