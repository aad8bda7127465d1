// Stand-in for the MPAndroidChart bar chart library (not served by any registry), with the
// member names this app calls: the chart's description text.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
