/*
 * Robolectric tests of the statistics screen, which charts stored readings as grouped Celsius,
 * Fahrenheit and pulse bars on four tabs: today, this month, this year and all. openWithReadings
 * stores readings spread across those periods. assertShows checks that one tab's chart, dot and
 * selected background show while the other three are hidden, and label reads an x-axis label.
 * Native graphics mode lets the last test draw the chart into a bitmap and read its pixels.
 */
package com.cytalix.temperature.checker.neonapps;

import static com.cytalix.temperature.checker.neonapps.TestScreens.layOut;
import static com.cytalix.temperature.checker.neonapps.TestScreens.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cytalix.fever.thermometer.temperature.checker.diary.neonapps.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StatisticsActivityTest {
    Application app = RuntimeEnvironment.getApplication();
    /**
     * This is the same pattern TestScreens.store parses, so dates built here are stored as given.
     */
    SimpleDateFormat stored = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a");

    /**
     * Clones the day so the caller's calendar keeps its fields; zeroing the seconds makes the time
     * labels end in :00.
     */
    String at(Calendar day, int hour, int minute) {
        Calendar time = (Calendar) day.clone();
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        time.set(Calendar.SECOND, 0);
        return stored.format(time.getTime());
    }

    /** Two readings today, one on another day of this month, one last year. */
    StatisticsActivity openWithReadings() throws Exception {
        Calendar today = Calendar.getInstance();
        // Day 1, or day 2 when today is the 1st, keeps this reading in the current month and year
        // but off today.
        Calendar otherDay = Calendar.getInstance();
        otherDay.set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1);
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        // Today holds Anna and Ben, the month adds Cleo, the year has the same three, and all adds
        // Dan: 2, 3, 3 and 4 readings.
        store(app, 0, "Anna", at(today, 8, 0), 38.5f, 80);
        store(app, 1, "Ben", at(today, 21, 30), 36.8f, 70);
        store(app, 2, "Cleo", at(otherDay, 10, 15), 34.0f, 60);
        store(app, 3, "Dan", at(lastYear, 7, 45), 37.9f, 90);
        return Robolectric.setupActivity(StatisticsActivity.class);
    }

    /**
     * The visibility of all four charts and dots and each tab's background drawable are checked,
     * so a tab that leaves another tab's chart showing fails here.
     */
    static void assertShows(StatisticsActivity activity, BarChart chart, View dot, View tab) {
        BarChart[] charts = {activity.todayChart, activity.monthChart, activity.yearChart, activity.allChart};
        View[] dots = {activity.todayDot, activity.monthDot, activity.yearDot, activity.allDot};
        View[] tabs = {activity.todayTab, activity.monthTab, activity.yearTab, activity.allTab};
        for (int i = 0; i < 4; i++) {
            assertEquals(charts[i] == chart ? View.VISIBLE : View.GONE, charts[i].getVisibility());
            assertEquals(dots[i] == dot ? View.VISIBLE : View.GONE, dots[i].getVisibility());
            assertEquals(tabs[i] == tab ? R.drawable.tab_bg_rounded_selected : R.drawable.tab_bg_rounded_normal,
                    shadowOf(tabs[i].getBackground()).getCreatedFromResId());
        }
    }

    /**
     * Asks the x-axis formatter directly, so labels are checked without drawing.
     */
    static String label(BarChart chart, int index) {
        return chart.getXAxis().formatter.getFormattedValue(index);
    }

    @Test
    public void eachTabChartsItsOwnPeriod() throws Exception {
        StatisticsActivity activity = openWithReadings();
        assertEquals(View.VISIBLE, activity.tabLayout.getVisibility());
        assertEquals(View.GONE, activity.noDataLabel.getVisibility());
        assertEquals(View.VISIBLE, activity.todayChart.getVisibility());
        BarData today = activity.todayChart.getBarData();
        assertEquals(3, today.i.size());
        assertEquals("Celsius", today.i.get(0).getLabel());
        assertEquals("Fahrenheit", today.i.get(1).getLabel());
        assertEquals("Pulse", today.i.get(2).getLabel());
        assertEquals(activity.getResources().getColor(R.color.celsius_bar_color), today.i.get(0).getColor());
        assertEquals(activity.getResources().getColor(R.color.pulse_bar_color), today.i.get(2).getColor());
        assertEquals(2, today.i.get(0).G());
        assertEquals(38.5f, today.i.get(0).L(0).a(), 0f);
        assertEquals(101.3f, today.i.get(1).L(0).a(), 0f);
        // Today's labels are times with seconds: 08:00 AM for Anna, then 09:30 PM for Ben.
        assertEquals("08:00:00 AM", label(activity.todayChart, 0));
        assertEquals("09:30:00 PM", label(activity.todayChart, 1));

        activity.monthTab.performClick();
        assertShows(activity, activity.monthChart, activity.monthDot, activity.monthTab);
        assertEquals(3, activity.monthChart.getBarData().i.get(0).G());
        // The month label joins day and month with a time without seconds; index 0 is Anna's
        // reading from today.
        assertEquals(new SimpleDateFormat("dd-MM").format(Calendar.getInstance().getTime()) + " 08:00 AM",
                label(activity.monthChart, 0));

        activity.yearTab.performClick();
        assertShows(activity, activity.yearChart, activity.yearDot, activity.yearTab);
        assertEquals(3, activity.yearChart.getBarData().i.get(2).G());
        // Year labels carry only the date.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime()), label(activity.yearChart, 0));

        activity.allTab.performClick();
        assertShows(activity, activity.allChart, activity.allDot, activity.allTab);
        assertEquals(4, activity.allChart.getBarData().i.get(0).G());
        // The all-tab labels are the fever statuses of Anna at 38.5°C, Ben at 36.8°C, Cleo at
        // 34.0°C and Dan at 37.9°C, in that order.
        assertEquals("High Fever", label(activity.allChart, 0));
        assertEquals("Normal", label(activity.allChart, 1));
        assertEquals("Hypothermia", label(activity.allChart, 2));
        assertEquals("Fever", label(activity.allChart, 3));

        // Going back to today checks that a tab can be selected again after the others.
        activity.todayTab.performClick();
        assertShows(activity, activity.todayChart, activity.todayDot, activity.todayTab);
    }

    @Test
    public void withNoReadingsOnlyTheNoDataLabelShows() {
        // With no readings, the tabs and the label layout are hidden as well, leaving only the
        // message.
        StatisticsActivity activity = Robolectric.setupActivity(StatisticsActivity.class);
        assertEquals(View.VISIBLE, activity.noDataLabel.getVisibility());
        assertEquals(View.GONE, activity.tabLayout.getVisibility());
        assertEquals(View.GONE, activity.lblLayout.getVisibility());
        assertEquals(View.GONE, activity.todayChart.getVisibility());
        assertEquals(View.GONE, activity.allChart.getVisibility());
    }

    @Test
    public void aTabWithoutReadingsInItsPeriodSaysSo() throws Exception {
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        // Only last year's reading exists: the today and year tabs show their own messages, while
        // the all tab charts it and hides the label.
        store(app, 0, "Dan", at(lastYear, 7, 45), 37.9f, 90);
        StatisticsActivity activity = Robolectric.setupActivity(StatisticsActivity.class);
        assertEquals(View.VISIBLE, activity.noDataLabel.getVisibility());
        assertEquals("No data available for Today!", activity.noDataLabel.getText().toString());
        activity.yearTab.performClick();
        assertEquals("No Yearly data available!", activity.noDataLabel.getText().toString());
        activity.allTab.performClick();
        assertEquals(View.GONE, activity.noDataLabel.getVisibility());
    }

    @Test
    public void groupKStartsAtKTimesTheGroupWidth() throws Exception {
        StatisticsActivity activity = openWithReadings();
        activity.allTab.performClick();
        BarData data = activity.allChart.getBarData();
        // Worked numbers for three bars per group: width = 0.7/3 − 0.02 ≈ 0.2133, and each group
        // spans 3 × (0.2133 + 0.02) + 0.3 = 1.0.
        float width = 0.7f / 3 - 0.02f;
        assertEquals(width, data.j, 1e-6f);
        float groupWidth = (width + 0.02f) * 3 + 0.3f;
        assertEquals(1.0f, groupWidth, 1e-5f);
        for (int k = 0; k < 4; k++) {
            for (int s = 0; s < 3; s++) {
                // The centre adds half of the 0.3 group space, half of the 0.02 bar space and half
                // a bar, then one bar plus its space for each bar before it: for k = 0 and s = 0
                // that is 0.15 + 0.01 + 0.1067 ≈ 0.2667.
                float centre = k * groupWidth + 0.15f + 0.01f + width / 2 + s * (width + 0.02f);
                assertEquals(centre, data.i.get(s).L(k).c, 1e-4f);
            }
        }
        // The axis runs from 0 to four group widths, 4.0, so all four groups fit on it.
        assertEquals(0f, activity.allChart.getXAxis().axisMinimum, 0f);
        assertEquals(4 * groupWidth, activity.allChart.getXAxis().axisMaximum, 1e-4f);
    }

    @Test
    public void barsShowAndATapOnOneShowsItsValue() throws Exception {
        StatisticsActivity activity = openWithReadings();
        BarChart chart = activity.todayChart;
        // Laid out at 1000 by 800 so the bars have a size before drawing.
        layOut(chart, 1000, 800);
        Bitmap screen = Bitmap.createBitmap(1000, 800, Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(screen));
        // The first pulse bar (Anna's 80) is sampled 5 pixels above its bottom edge so the pixel
        // falls inside the bar.
        RectF pulseBar = chart.barRects.get(2)[0];
        assertEquals(activity.getResources().getColor(R.color.pulse_bar_color),
                screen.getPixel((int) pulseBar.centerX(), (int) (pulseBar.bottom - 5)));

        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point make a tap, after which the marker shows 80, Anna's
        // pulse.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, pulseBar.centerX(), pulseBar.bottom - 5, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, pulseBar.centerX(), pulseBar.bottom - 5, 0));
        assertNotNull(chart.highlighted);
        assertEquals("80", ((TextView) chart.marker.findViewById(R.id.tvContent)).getText().toString());
        // Draws again with the bar highlighted.
        chart.draw(new Canvas(screen));
    }
}
