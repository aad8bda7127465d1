// Stand-in for the MPAndroidChart bar chart library (not served by any registry), with the
// member names this app calls: what every chart part has: shown (a_4), typeface (d_3), text colour (f) and text size.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

public class ComponentBase {
    public boolean a_4 = true;
    public Typeface d_3;
    public int f = Color.BLACK;
    public float textSize = 10f;

    public void a(float size) {
        this.textSize = size;
    }
}
