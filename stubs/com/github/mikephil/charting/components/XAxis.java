// Stand-in for the MPAndroidChart bar chart library (not served by any registry), with the
// member names this app calls: the x axis, its position (I) and label spacing (H).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM }

    public XAxisPosition I = XAxisPosition.TOP;
    public float H = 4f;
}
