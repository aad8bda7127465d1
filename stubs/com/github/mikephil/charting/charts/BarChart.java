// Stand-in for the MPAndroidChart bar chart library (not served by any registry), with the
// member names this app calls: a bar chart view. It holds the data, axes, legend and formatter it
// is given, lays each set's bars out with the app's bar buffer (g.e.a.a.b.a), and on a tap on a
// bar hands that entry to the marker and draws it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a bar chart on a plain View: each set's bars are laid out with the bar buffer into
 * barRects, then drawn with value text, axis labels, legend and marker, and a finger lift
 * highlights the bar under it. Unlike MPAndroidChart, it never draws the description, grid
 * background, borders, bar shadows or right axis, and it neither drags nor zooms; the setters for
 * those only store their flags.
 */
public class BarChart extends View {
    public static final String NO_DATA_TEXT = "No chart data available.";

    public BarData data;
    public final XAxis xAxis = new XAxis();
    public final YAxis axisLeft = new YAxis();
    public final YAxis axisRight = new YAxis();
    public final Legend legend = new Legend();
    public final Description description = new Description();
    public g.e.a.a.d.h_2 marker;
    public g.e.a.a.e.c highlighted;
    public boolean drawBarShadow, drawValueAboveBar = true, pinchZoom, drawGridBackground, drawBorders;
    public int maxVisibleValueCount = 100;
    public float extraBottomOffset;
    /** Bar rectangles in pixels, per set, as drawn last. */
    public final List<RectF[]> barRects = new ArrayList<>();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        this.data = data;
        this.highlighted = null;
        invalidate();
    }

    public BarData getBarData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setMarker(g.e.a.a.d.h_2 marker) {
        this.marker = marker;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    /** The data changed: its bounds are worked out again. */
    public void k() {
        if (data != null) {
            data.a();
        }
        invalidate();
    }

    public float px(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** The plot area: room for the legend above and the labels left and below. */
    public RectF contentRect() {
        float top = legend.a_4 ? px(legend.textSize) * 2 + px(legend.yOffset) : px(8);
        float left = axisLeft.a_4 ? px(axisLeft.textSize) * 3 : px(8);
        float bottom = getHeight() - px(xAxis.textSize) * 2 - px(extraBottomOffset);
        return new RectF(left, top, getWidth() - px(8), bottom);
    }

    public float xMin() {
        return xAxis.axisMinimum != null ? xAxis.axisMinimum : data.xMin - data.j / 2;
    }

    public float xMax() {
        return xAxis.axisMaximum != null ? xAxis.axisMaximum : data.xMax + data.j / 2;
    }

    public float yMin() {
        return axisLeft.axisMinimum != null ? axisLeft.axisMinimum : Math.min(0, data.yMin);
    }

    public float yMax() {
        return axisLeft.axisMaximum != null ? axisLeft.axisMaximum : Math.max(data.yMax * 1.1f, yMin() + 1);
    }

    public boolean hasEntries() {
        return data != null && data.getEntryCount() > 0;
    }

    /** Lays out every bar in pixels with the bar buffer. */
    public void layoutBars() {
        barRects.clear();
        RectF content = contentRect();
        float xMin = xMin(), xRange = Math.max(xMax() - xMin, 1e-6f);
        float yMin = yMin(), yRange = Math.max(yMax() - yMin, 1e-6f);
        for (IBarDataSet set : data.i) {
            g.e.a.a.b.a buffer = new g.e.a.a.b.a(set.G() * 4, data.i.size(), false);
            buffer.g = data.j;
            buffer.b(set);
            RectF[] rects = new RectF[set.G()];
            for (int index = 0; index < set.G(); index++) {
                float[] v = buffer.b;
                rects[index] = new RectF(
                        content.left + (v[index * 4] - xMin) / xRange * content.width(),
                        content.bottom - (v[index * 4 + 1] - yMin) / yRange * content.height(),
                        content.left + (v[index * 4 + 2] - xMin) / xRange * content.width(),
                        content.bottom - (v[index * 4 + 3] - yMin) / yRange * content.height());
            }
            barRects.add(rects);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setTypeface(xAxis.d_3);
        if (!hasEntries()) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(px(12));
            canvas.drawText(NO_DATA_TEXT, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        layoutBars();
        RectF content = contentRect();
        boolean drawValues = data.getEntryCount() <= maxVisibleValueCount;
        for (int s = 0; s < data.i.size(); s++) {
            IBarDataSet set = data.i.get(s);
            for (RectF rect : barRects.get(s)) {
                paint.setColor(set.getColor());
                canvas.drawRect(rect, paint);
            }
            if (drawValues) {
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(px(set.getValueTextSize()));
                paint.setTextAlign(Paint.Align.CENTER);
                for (int index = 0; index < set.G(); index++) {
                    RectF rect = barRects.get(s)[index];
                    String text = g.e.a.a.l.g_2.e(set.L(index).a(), 1, false);
                    canvas.drawText(text, rect.centerX(), drawValueAboveBar ? rect.top - px(2) : rect.top + px(10), paint);
                }
            }
        }
        drawAxes(canvas, content);
        drawLegend(canvas);
        if (marker != null && highlighted != null) {
            for (int s = 0; s < data.i.size(); s++) {
                for (int index = 0; index < data.i.get(s).G(); index++) {
                    if (data.i.get(s).L(index) == highlighted) {
                        RectF rect = barRects.get(s)[index];
                        marker.draw(canvas, rect.centerX(), rect.top);
                    }
                }
            }
        }
    }

    /**
     * X labels always go below the plot, whatever the axis position, which defaults to top here as
     * in MPAndroidChart, where such labels are then drawn above the chart. Y labels are five fixed
     * steps from yMin to yMax, where MPAndroidChart works out the label count and spacing itself.
     */
    public void drawAxes(Canvas canvas, RectF content) {
        paint.setColor(xAxis.f);
        paint.setTextSize(px(xAxis.textSize));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(xAxis.d_3);
        if (xAxis.a_4 && xAxis.formatter != null) {
            // Each label sits under the middle of the bars with its index.
            for (int index = 0; index < xAxis.formatter.labels.size(); index++) {
                float sum = 0;
                int count = 0;
                for (int s = 0; s < data.i.size(); s++) {
                    if (index < barRects.get(s).length) {
                        sum += barRects.get(s)[index].centerX();
                        count++;
                    }
                }
                if (count > 0) {
                    canvas.drawText(xAxis.formatter.getFormattedValue(index), sum / count,
                            content.bottom + px(xAxis.textSize) + px(2), paint);
                }
            }
        }
        if (axisLeft.a_4) {
            paint.setColor(axisLeft.f);
            paint.setTextSize(px(axisLeft.textSize));
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setTypeface(axisLeft.d_3);
            for (int step = 0; step <= 4; step++) {
                float value = yMin() + (yMax() - yMin()) * step / 4;
                float y = content.bottom - content.height() * step / 4;
                canvas.drawText(g.e.a.a.l.g_2.e(value, 0, false), content.left - px(4), y, paint);
            }
        }
    }

    public void drawLegend(Canvas canvas) {
        if (!legend.a_4) {
            return;
        }
        paint.setTextSize(px(legend.textSize));
        paint.setTypeface(legend.d_3);
        paint.setTextAlign(Paint.Align.LEFT);
        float form = px(legend.textSize) * 0.8f;
        float total = 0;
        for (IBarDataSet set : data.i) {
            total += form + px(4) + paint.measureText(set.getLabel()) + px(legend.q + 10);
        }
        float x = legend.h == Legend.LegendHorizontalAlignment.CENTER ? (getWidth() - total) / 2 : px(legend.xOffset);
        float y = px(legend.textSize) + px(legend.yOffset);
        for (IBarDataSet set : data.i) {
            paint.setColor(set.getColor());
            if (legend.m == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + form / 2, y - form / 2, form / 2, paint);
            } else {
                canvas.drawRect(x, y - form, x + form, y, paint);
            }
            x += form + px(4);
            paint.setColor(legend.f);
            canvas.drawText(set.getLabel(), x, y, paint);
            x += paint.measureText(set.getLabel()) + px(legend.q + 10);
        }
    }

    /** The entry whose bar holds the point, or null. */
    public g.e.a.a.e.c entryAt(float x, float y) {
        if (!hasEntries()) {
            return null;
        }
        layoutBars();
        for (int s = 0; s < data.i.size(); s++) {
            RectF[] rects = barRects.get(s);
            for (int index = 0; index < rects.length; index++) {
                RectF rect = rects[index];
                if (x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom) {
                    return data.i.get(s).L(index);
                }
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A lift over a bar highlights it even when it is already highlighted, whereas
        // MPAndroidChart clears the highlight on a second tap of the same entry; a lift away from
        // any bar clears it in both.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            highlighted = entryAt(event.getX(), event.getY());
            if (highlighted != null && marker != null) {
                marker.a(highlighted, new g.e.a.a.g.c(highlighted.c, highlighted.a_4, indexOfSet(highlighted)));
            }
            invalidate();
        }
        return true;
    }

    public int indexOfSet(g.e.a.a.e.c entry) {
        for (int s = 0; s < data.i.size(); s++) {
            for (int index = 0; index < data.i.get(s).G(); index++) {
                if (data.i.get(s).L(index) == entry) {
                    return s;
                }
            }
        }
        return -1;
    }
}
