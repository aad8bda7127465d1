// Stand-in for the MPAndroidChart bar chart library (not served by any registry), with the
// member names this app calls: the legend: inside the chart (w), alignments (h, i), orientation (j), word wrap (k), form (m),
// spacing (q) and offsets.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    public enum LegendForm { SQUARE, CIRCLE }

    public boolean w = false;
    public LegendHorizontalAlignment h = LegendHorizontalAlignment.LEFT;
    public LegendVerticalAlignment i = LegendVerticalAlignment.BOTTOM;
    public LegendOrientation j = LegendOrientation.HORIZONTAL;
    public boolean k = false;
    public LegendForm m = LegendForm.SQUARE;
    public float q = 6f;
    public float xOffset = 5f;
    public float yOffset = 3f;

    public void c(float offset) {
        this.xOffset = offset;
    }

    public void b(float offset) {
        this.yOffset = offset;
    }
}
