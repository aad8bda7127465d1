// Stand-in for the MPAndroidChart bar chart library (not served by any registry), with the
// member names this app calls: a marker view, a layout drawn over the chart at a tapped entry.
package g.e.a.a.d;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.BarChart;

public class h_2 extends RelativeLayout {
    public BarChart chart;

    public h_2(Context context, int layoutResource) {
        super(context);
        View content = LayoutInflater.from(context).inflate(layoutResource, this);
        content.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setChartView(BarChart chart) {
        this.chart = chart;
    }

    /** Refreshes the content for entry e; lays the marker out at its new size. */
    public void a(g.e.a.a.e.j e, g.e.a.a.g.c highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public g.e.a.a.l.d getOffset() {
        return new g.e.a.a.l.d(0, 0);
    }

    /** Draws the marker with its offset from the point (x, y), kept inside the chart. */
    public void draw(Canvas canvas, float x, float y) {
        g.e.a.a.l.d offset = getOffset();
        float left = x + offset.a;
        float top = y + offset.b;
        if (chart != null) {
            left = Math.max(0, Math.min(left, chart.getWidth() - getWidth()));
            top = Math.max(0, top);
        }
        int saved = canvas.save();
        canvas.translate(left, top);
        draw(canvas);
        canvas.restoreToCount(saved);
    }
}
