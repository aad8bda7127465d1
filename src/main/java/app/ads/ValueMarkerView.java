/*
 * Marker view that shows a chart entry's value in its tvContent text view and computes its drawing
 * offset from its own measured size.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.cytalix.fever.thermometer.temperature.checker.diary.neonapps.R;

import g.e.a.a.d.h_2;
import g.e.a.a.e.g_2;
import g.e.a.a.e.j;

/**
 * Custom implementation of the h_2 class.
 */
@SuppressLint("ViewConstructor")
public class ValueMarkerView extends h_2 {

    public final TextView contentText;

    public ValueMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        // Runs after the superclass constructor, so views it adds can be found. findViewById
        // returns null if no view has the tvContent id.
        contentText = (TextView) findViewById(R.id.tvContent);
    }

    // shows the entry's value; g_2 entries show zero
    @Override
    public void a(j e, g.e.a.a.g.c highlight) {

        if (e instanceof g_2) {
            contentText.setText(g.e.a.a.l.g_2.e(0, 0, true));
        } else {
            contentText.setText(g.e.a.a.l.g_2.e(e.a(), 0, true));
        }

        // The text is set before delegating to super.a, so the superclass sees the new value.
        super.a(e, highlight);
    }

    @Override
    public g.e.a.a.l.d getOffset() {
        // Width is halved with integer division. A 121 by 40 view gives an offset of (-60, -40).
        return new g.e.a.a.l.d(-(getWidth() / 2), -getHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
