// Stand-in for the MPAndroidChart bar chart library (not served by any registry), with the
// member names this app calls: a y axis and where its labels go (L).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    public YAxisLabelPosition L = YAxisLabelPosition.OUTSIDE_CHART;
}
