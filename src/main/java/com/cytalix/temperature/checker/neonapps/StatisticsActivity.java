/*
 * Builds grouped bar charts of stored temperature readings for four periods: today, the current
 * month, the current year and all time. Each load method queries the body_temp_data table for its
 * period and turns every row into a TempRecordSource. It then builds Celsius, Fahrenheit and pulse
 * bar sets that share x positions by record index, styles the chart, and passes it to groupBars,
 * which places the three bars of each record side by side in one group. onCreate has to run first,
 * because it binds the views, opens the database and draws the today chart only when loadRecords
 * returns rows. The load methods share chartDataSets and noDataLabel with groupBars, so each one
 * replaces chartDataSets before grouping.
 */
package com.cytalix.temperature.checker.neonapps;

import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.cytalix.fever.thermometer.temperature.checker.diary.neonapps.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import app.common.PrefUtils;
import app.listener.ShowFirstTabListener;
import app.listener.ShowSecondTabListener;
import app.listener.ShowThirdTabListener;
import app.listener.ShowFourthTabListener;
import app.ads.InterstitialManager;
import app.ads.ValueMarkerView;
import app.diary.db.TempDatabase;
import app.diary.model.TempRecord;
import app.diary.model.TempRecordSource;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Holds the views and chart state for the statistics screen. Every field is public, and each of
 * the four tab listeners is constructed with this instance.
 */
public class StatisticsActivity extends AppCompatActivity
{
    /**
     * Created and opened in onCreate. Each load method copies it into a local tempdb and uses it
     * for dataSource, context and getFeverStatus, while its query goes through the static
     * TempDatabase.dbHelper and TempDatabase.database.
     */
    public TempDatabase dbHelper;
    /**
     * onCreate hides tabLayout when there are no records and shows it otherwise. Each of the four
     * tab layouts gets its own click listener there.
     */
    public RelativeLayout tabLayout, todayTab, monthTab, yearTab, allTab;

    /**
     * In onCreate only todayDot starts visible, which matches the today chart being the one drawn
     * first.
     */
    public ImageView todayDot, monthDot, yearDot, allDot;

    /**
     * Each chart is filled only by its own load method: todayChart by loadTodayData, monthChart by
     * loadMonthData, yearChart by loadYearData and allChart by loadAllData.
     */
    public BarChart todayChart, monthChart, yearChart, allChart;

    /**
     * onCreate shows and hides this together with tabLayout, depending on whether loadRecords
     * returned any rows.
     */
    public LinearLayout lblLayout;

    /**
     * Shared by all four load methods. Each sets it visible with its own message when its query
     * yields no rows and hides it otherwise, so the label reflects whichever load ran last.
     */
    public TextView noDataLabel;
    /**
     * Loaded from the quicksand_bold.ttf asset in onCreate and applied to the legend and both axes
     * in every load method. It is null until onCreate sets it.
     */
    public Typeface typeface;

    /**
     * Filled once in onCreate from dbHelper.loadRecords. Only its size is used, to choose between
     * drawing the today chart and showing the empty state.
     */
    public ArrayList<TempRecord> records;

    /**
     * These sizes feed the legend and axis setup in all four load methods, so changing one here
     * changes every chart.
     */
    public float legendTextSize = 12f;
    public float axisTextSize = 12f;
    public float xAxisTextSize = 12f;

    /**
     * Zero until onCreate sets it to records.size(). A value above zero makes onCreate show the
     * tabs and call loadTodayData.
     */
    public int recordCount = 0;

    /**
     * Each load method replaces this with a new list of three sets before it calls groupBars.
     * groupBars reads the list's size to derive barWidth, and it groups nothing unless the list
     * holds more than one set.
     */
    public ArrayList<IBarDataSet> chartDataSets = new ArrayList<IBarDataSet>();
    /**
     * Holds -1 until groupBars runs. It then holds 0.7 divided by the set count, minus 0.02, which
     * is about 0.2133 for the three sets used here.
     */
    public float barWidth = -1F;

    /**
     * Maps each record to a bar entry whose x is the record's list index and whose y is its parsed
     * celsiusText. For example, texts "37.5" and "38.2" give entries at (0, 37.5) and (1, 38.2).
     * Every record that reaches here already had its trimmed Celsius text parsed in the load loop,
     * so this parse does not throw. An empty list gives an empty result.
     */
    public final List<BarEntry> toCelsiusEntries(ArrayList<TempRecordSource> list)
    {
        List<BarEntry> listCelsius = new ArrayList<BarEntry>();
        for (int i = 0; i < list.size(); i++)
        {
            listCelsius.add(new BarEntry(i, Float.parseFloat(list.get(i).celsiusText)));
        }
        return listCelsius.subList(0, list.size());
    }

    /**
     * Uses the same indexing as toCelsiusEntries, so record i's Fahrenheit bar starts at the same
     * x as its Celsius bar until groupBars spreads them apart within the group.
     */
    public final List<BarEntry> toFahrenheitEntries(ArrayList<TempRecordSource> list)
    {
        List<BarEntry> listFahrenheit = new ArrayList<BarEntry>();
        for (int i = 0; i < list.size(); i++)
        {
            listFahrenheit.add(new BarEntry(i, Float.parseFloat(list.get(i).fahrenheitText)));
        }
        return listFahrenheit.subList(0, list.size());
    }

    /**
     * Uses the same indexing again. Each load method also passes this list's size to xAxis.i, one
     * unit per record, before groupBars calls that method again with the grouped width.
     */
    public final List<BarEntry> toPulseEntries(ArrayList<TempRecordSource> list)
    {
        List<BarEntry> listPulse = new ArrayList<BarEntry>();
        for (int i = 0; i < list.size(); i++)
        {
            listPulse.add(new BarEntry(i, Float.parseFloat(list.get(i).pulseText)));
        }
        return listPulse.subList(0, list.size());

    }

    /**
     * Reads every row of body_temp_data in row_id order and builds one TempRecordSource per row.
     * It draws them on allChart, labelling each bar with the record's fever status. Any exception
     * while reading ends the row loop, and the records added before it are still charted.
     */
    public void loadAllData()
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        TempDatabase tempdb = dbHelper;
        ArrayList<TempRecordSource> allRecords = new ArrayList<TempRecordSource>();

        try
        {
            // The readable database is stored in the static TempDatabase.database field. Every
            // load method overwrites that field the same way before querying.
            TempDatabase.database = TempDatabase.dbHelper.getReadableDatabase();
            // There is no WHERE clause, so this chart covers every stored row. Bars follow
            // ascending row_id order.
            Cursor cursor = TempDatabase.database.rawQuery("SELECT * FROM body_temp_data ORDER BY row_id ASC ", null);
            Cursor cursor1 = cursor;
            if (cursor1 != null)
            {
                // An empty result only logs, leaving allRecords empty for the no-data message
                // below. moveToFirst is also checked, so no column is read from a cursor that has
                // no current row.
                if (cursor1.getCount() <= 0)
                {
                    Log.e("Cursor ::", "Cursor null...");
                } else if (cursor1.moveToFirst())
                {
                    do
                    {
                        // Columns are looked up by name on each row. The name, date and number
                        // strings are trimmed before they are stored, so surrounding spaces in the
                        // table do not reach the charts.
                        String tag_id = cursor1.getString(cursor1.getColumnIndex("row_id"));
                        String tag_name = cursor1.getString(cursor1.getColumnIndex("name"));
                        String tag_type = cursor1.getString(cursor1.getColumnIndex("tags"));
                        String dateTime = cursor1.getString(cursor1.getColumnIndex("date"));
                        String celsius = cursor1.getString(cursor1.getColumnIndex("celsius"));
                        String fahrenheit = cursor1.getString(cursor1.getColumnIndex("fahrenheit"));
                        String pulse = cursor1.getString(cursor1.getColumnIndex("pulse"));
                        cursor1.getInt(cursor1.getColumnIndex("day"));
                        cursor1.getInt(cursor1.getColumnIndex("month"));
                        cursor1.getInt(cursor1.getColumnIndex("year"));
                        cursor1.getInt(cursor1.getColumnIndex("hour"));
                        // A new object is made for each row. The shared dataSource field is
                        // overwritten on every pass, but each list element stays a distinct
                        // record.
                        tempdb.dataSource = new TempRecordSource();
                        tag_id.trim();
                        tempdb.dataSource.name = tag_name.trim();
                        tag_type.trim();
                        tempdb.dataSource.getClass();
                        tempdb.dataSource.dateText = dateTime.trim();
                        tempdb.dataSource.celsiusText = celsius.trim();
                        tempdb.dataSource.fahrenheitText = fahrenheit.trim();
                        tempdb.dataSource.pulseText = pulse.trim();
                        // These parses check the trimmed numbers before the record is added. A
                        // non-numeric Celsius, Fahrenheit or pulse text throws
                        // NumberFormatException, which the outer catch takes, so that row and
                        // every later row are left out. Because of this check, the entry builders
                        // can parse celsiusText, fahrenheitText and pulseText without checking
                        // them first.
                        Float.parseFloat(celsius.trim());
                        tempdb.dataSource.getClass();
                        Float.parseFloat(fahrenheit.trim());
                        tempdb.dataSource.getClass();
                        Float.parseFloat(pulse.trim());
                        tempdb.dataSource.getClass();
                        tempdb.dataSource.getClass();
                        tempdb.dataSource.getClass();
                        tempdb.dataSource.getClass();
                        tempdb.dataSource.getClass();
                        // Float.parseFloat ignores leading and trailing whitespace, so the
                        // untrimmed celsius string gives the same value as the trimmed one checked
                        // above. The fever status stored here later becomes this record's x-axis
                        // label.
                        tempdb.dataSource.feverStatus = tempdb.getFeverStatus(Float.parseFloat(celsius));
                        int counter;
                        if (MyDiaryActivity.celsiusValues != null)
                        {
                            for (counter = 0; counter < MyDiaryActivity.celsiusValues.length; ++counter)
                            {
                                if (MyDiaryActivity.celsiusValues[counter].equalsIgnoreCase(celsius))
                                {
                                    tempdb.dataSource.getClass();
                                }
                            }
                        } else
                        {
                            tempdb.dataSource.getClass();
                            // When the static array is null, this reads the stored index once for
                            // every row read, not once per load.
                            PrefUtils.getCelsiusIndex("celsius_temp", tempdb.context);
                        }
                        if (MyDiaryActivity.fahrenheitValues != null)
                        {
                            for (counter = 0; counter < MyDiaryActivity.fahrenheitValues.length; ++counter)
                            {
                                if (MyDiaryActivity.fahrenheitValues[counter].equalsIgnoreCase(fahrenheit))
                                {
                                    tempdb.dataSource.getClass();
                                }
                            }
                        } else
                        {
                            tempdb.dataSource.getClass();
                            PrefUtils.getFahrenheitIndex("fahrenheit_temp", tempdb.context);
                        }
                        if (MyDiaryActivity.pulseValues != null)
                        {
                            for (counter = 0; counter < MyDiaryActivity.pulseValues.length; ++counter)
                            {
                                if (MyDiaryActivity.pulseValues[counter].equalsIgnoreCase(pulse))
                                {
                                    tempdb.dataSource.getClass();
                                }
                            }
                        } else
                        {
                            tempdb.dataSource.getClass();
                            PrefUtils.getPulseIndex("pulse_rate", tempdb.context);
                        }
                        try
                        {
                            // The "a" marker is parsed with Locale.US's AM/PM strings, as stored,
                            // and "hh" is the 12-hour clock. A failure here is caught locally, and
                            // the row is still added.
                            Date date = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.US).parse(dateTime);
                        } catch (ParseException e)
                        {
                            e.printStackTrace();
                        }
                        // The record is added only after every step above it in this pass
                        // completes. A ParseException from the date is the one failure that still
                        // lets the row through.
                        allRecords.add(tempdb.dataSource);
                    } while (cursor1.moveToNext());
                }
                cursor1.close();
            }
        } catch (Exception e)
        {
            // Exceptions from the query, the column reads or the number parses all end up here.
            // The chart is still built from whatever allRecords holds at that point.
            e.printStackTrace();
        }
        ArrayList<TempRecordSource> dayWeekMonthRecords = allRecords;


        // dwm_size serves both as the empty test and as the record count passed to groupBars.
        int dwm_size = dayWeekMonthRecords.size();
        // With no rows, the chart is still configured from three empty sets and passed to
        // groupBars. Only the label tells the user there is nothing to show.
        if (dwm_size == 0) {
            noDataLabel.setVisibility(View.VISIBLE);
            noDataLabel.setText("No data available for All!");
        } else {
            noDataLabel.setVisibility(View.GONE);
        }

        // Celsius
        List<BarEntry> entriesCelsius = toCelsiusEntries(dayWeekMonthRecords);
        // Fahrenheit
        List<BarEntry> entriesFahrenheit = toFahrenheitEntries(dayWeekMonthRecords);
        // Pulse
        List<BarEntry> entriesPulseRate = toPulseEntries(dayWeekMonthRecords);

        // A fresh list replaces the one from any earlier load, so groupBars sees exactly these
        // three sets and none carried over from another chart.
        chartDataSets = new ArrayList<IBarDataSet>();

        // Celsius
        BarDataSet barDataSetCelsius = new BarDataSet(entriesCelsius, "Celsius");
        // Each set takes its colour from a resource through getResources().getColor. Changing
        // celsius_bar_color, fahrenheit_bar_color or pulse_bar_color therefore restyles the bars
        // in all four charts.
        barDataSetCelsius.Q(getResources().getColor(R.color.celsius_bar_color));
        barDataSetCelsius.S(getResources().getColor(R.color.celsius_bar_color));
        barDataSetCelsius.T(10f);

        // Fahrenheit
        BarDataSet barDataSetFahrenheit = new BarDataSet(entriesFahrenheit, "Fahrenheit");
        barDataSetFahrenheit.R(getResources().getColor(R.color.fahrenheit_bar_color));
        barDataSetFahrenheit.S(getResources().getColor(R.color.fahrenheit_bar_color));
        barDataSetFahrenheit.T(10f);

        // Pulse Rate
        BarDataSet barDataSetPulseRate = new BarDataSet(entriesPulseRate, "Pulse");
        barDataSetPulseRate.R(getResources().getColor(R.color.pulse_bar_color));
        barDataSetPulseRate.S(getResources().getColor(R.color.pulse_bar_color));
        barDataSetPulseRate.T(10f);

        // The order of adding sets the order of bars inside each group: Celsius, then Fahrenheit,
        // then pulse. groupBars walks the sets in list order and places them left to right.
        chartDataSets.add(barDataSetCelsius);
        chartDataSets.add(barDataSetFahrenheit);
        chartDataSets.add(barDataSetPulseRate);

        // The data is set on the chart before groupBars, which reads it back through getBarData
        // and throws if none is set.
        BarData data = new BarData(chartDataSets);
        allChart.setData(data);
        allChart.getAxisLeft().j(0f);
        allChart.getDescription().a_4 = false;
        allChart.getAxisRight().j(0f);
        allChart.setDrawBarShadow(false);
        allChart.setDrawValueAboveBar(true);

        // if more than 10 entries are displayed in the chart, no values will be drawn
        allChart.setMaxVisibleValueCount(10);

        // scaling can now only be done on x- and y-axis separately
        allChart.setPinchZoom(false);

        allChart.setDrawGridBackground(false);
        // The all-time chart uses a 5f bottom offset, the same as the today and year charts. The
        // month chart uses 20f.
        allChart.setExtraBottomOffset(5f);

        allChart.setDrawBorders(false);

        // A new marker view is created on every load and attached only to this chart.
        ValueMarkerView mv = new ValueMarkerView(this, R.layout.custom_marker_view);

        mv.setChartView(allChart); // For bounds control
        allChart.setMarker(mv); // Set the marker to the chart

        // These legend settings are the same in all four load methods, except that l.b gets 20f
        // only for the month chart.
        Legend l = allChart.getLegend();
        l.d_3 = typeface;
        l.w = true;
        l.a(legendTextSize);
        l.i = Legend.LegendVerticalAlignment.TOP;
        l.h = Legend.LegendHorizontalAlignment.CENTER;
        l.j = Legend.LegendOrientation.HORIZONTAL;
        l.k = true;
        l.m = Legend.LegendForm.CIRCLE;
        l.c(0f);
        l.b(10f);
        l.q = 0f;

        // X axis
        XAxis xAxis = allChart.getXAxis();
        xAxis.d_3 = typeface;
        xAxis.k(1f);
        xAxis.v = true;
        xAxis.s = false;
        xAxis.H = 0f;
        xAxis.a(xAxisTextSize);
        xAxis.f = getResources().getColor(R.color.white);
        xAxis.I = XAxis.XAxisPosition.BOTTOM;

        // The value passed is the record count. groupBars later calls the same axis method with
        // ((width + 0.02) × set count + 0.3) × record count.
        xAxis.i(toPulseEntries(dayWeekMonthRecords).size());

        // One label is added per record, in the same order as the bars. Here the label is the
        // record's feverStatus, so the all-time chart names each reading's status rather than its
        // time.
        ArrayList<String> labels = new ArrayList<>();
        for (int i = 0; i < dayWeekMonthRecords.size(); i++) {
            String text = dayWeekMonthRecords.get(i).feverStatus;
            labels.add(text.trim());
        }

        // IndexAxisValueFormatter treats an axis value as an index into labels, so position 0
        // shows the first record's label, position 1 the second, and so on.
        IndexAxisValueFormatter xAxisFormatter = new IndexAxisValueFormatter(labels);
        allChart.getXAxis().l(xAxisFormatter);


        YAxis leftAxis = allChart.getAxisLeft();
        leftAxis.w.clear();
        leftAxis.L = YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        leftAxis.d_3 = typeface;
        leftAxis.a(axisTextSize);
        leftAxis.f = getResources().getColor(R.color.white);
        leftAxis.s = false;

        YAxis rightAxis = allChart.getAxisRight();
        rightAxis.a_4 = false;

        // groupBars needs the data already set on allChart and chartDataSets already replaced, so
        // it runs after all the styling and just before the final redraw.
        groupBars(allChart, data, dayWeekMonthRecords, dwm_size);

        allChart.invalidate();
    }

    /**
     * Places the bars so each record gets one group holding one bar per data set, side by side. It
     * derives a bar width from chartDataSets, stores it on barData and passes the total grouped
     * width to the x axis. It then walks every entry index and writes a position into each set's
     * entry for that index. The layout works on the chart's own getBarData, so the chart must
     * already hold its data.
     */
    public final void groupBars(BarChart barchart, BarData barData, ArrayList<TempRecordSource> dayWeekMonthRecords, int sz) {
        // With one set or none, nothing here runs, and each entry keeps the record index as its x.
        if (chartDataSets.size() > 1) {
            // With three sets, 0.7 / 3 - 0.02 is about 0.2133. The result drops below zero only
            // with more than 35 sets, since 0.7 / 35 is exactly 0.02. In that case a toast shows
            // the value and barData.j is left unchanged.
            barWidth = 0.7F / chartDataSets.size();
            barWidth -= 0.02f;
            if (barWidth >= 0)
                barData.j = barWidth;
            else
                Toast.makeText(getApplicationContext(), "Default Bar Width " + barWidth, Toast.LENGTH_SHORT).show();

            // groupsize is the record count, because the Celsius list has exactly one entry per
            // record.
            int groupsize = toCelsiusEntries(dayWeekMonthRecords).size();

            if (groupsize != -1) {
                barchart.getXAxis().j(0);
                BarData chartData = barchart.getBarData();
                // With j near 0.2133 and three sets, (0.2133 + 0.02) × 3 + 0.3 = 1.0, so five
                // records pass 5.0. That is one unit per record, equal to the group width used in
                // the layout loop below.
                barchart.getXAxis().i(((chartData.j + 0.02f) * chartData.i.size() + 0.3f) * groupsize + 0);
                barchart.getXAxis().v = true;
            }
            // Throws when the chart has no BarData, or when groupData.i holds one item or none.
            if (barchart.getBarData() == null) {
                throw new RuntimeException("You need to set data for the chart before grouping bars.");
            } else {
                BarData groupData = barchart.getBarData();
                if (groupData.i.size() <= 1) {
                    throw new RuntimeException("BarData needs to hold at least 2 BarDataSets to allow grouping.");
                } else {
                    // maxSet ends up as the set with the largest G() value, and the first set wins
                    // ties. Its G() bounds the index loop below.
                    List<IBarDataSet> dataSets = groupData.i;
                    IBarDataSet maxSet;
                    if (dataSets != null && !dataSets.isEmpty()) {
                        maxSet = groupData.i.get(0);
                        for (IBarDataSet set : groupData.i) {
                            if (set.G() > maxSet.G()) {
                                maxSet = set;
                            }
                        }
                    } else {
                        maxSet = null;
                    }

                    int maxEntryCount = maxSet.G();
                    // Half the bar width is added on each side of every position, so each bar's
                    // position sits half a width inside its slot. groupWidth is the span of one
                    // record's group: with about 0.2133 and three sets it is exactly 1.0.
                    float barWidthHalf = groupData.j / 2.0F;
                    float groupWidth = (groupData.j + 0.02f) * groupData.i.size() + 0.3f;
                    float fromX = 0.0F;

                    // Places the bars of every entry side by side, one group per entry index
                    for (int index = 0; index < maxEntryCount; ++index) {
                        // Each group opens with a 0.15 margin, and each set then takes j + 0.02,
                        // with 0.01 on each side of its bar. For group 0, with j about 0.2133 and
                        // half about 0.1067, the positions are 0.2667, 0.5 and 0.7333, and x ends
                        // at 0.85.
                        float x = fromX + 0.15f;

                        for (IBarDataSet dataset : groupData.i) {
                            float barX = x + 0.01f + barWidthHalf;
                            // For indexes at or past its own G(), a set leaves its slot empty. x
                            // still advances, so the other sets' bars keep their places in the
                            // group.
                            if (index < dataset.G()) {
                                BarEntry barentry = (BarEntry) dataset.L(index);
                                if (barentry != null) {
                                    // barX is written into barentry.c. With the numbers above, the
                                    // second set's entry at index 1 gets 1.5, because group 1
                                    // starts at fromX = 1.0.
                                    barentry.c = barX;
                                }
                            }

                            x = barX + barWidthHalf + 0.01f;
                        }

                        // A closing 0.15 margin ends group 0 at 1.0 in the example. Algebraically,
                        // diff is zero whenever the loop visited groupData.i.size() sets, so any
                        // nonzero diff comes only from float rounding. Adding it makes every group
                        // start exactly groupWidth after the previous one, so rounding does not
                        // accumulate across many records.
                        float end = x + 0.15f;
                        float diff = groupWidth - (end - fromX);
                        if (diff > 0.0F || diff < 0.0F) {
                            end += diff;
                        }

                        fromX = end;
                    }

                    // These three calls run once, after every group has been placed, not once per
                    // group.
                    groupData.a();
                    barchart.k();
                    barchart.invalidate();
                }
            }
        }

    }

    /**
     * Charts the rows whose month and year columns equal the current month and year, labelling
     * each bar with its day, month and time of day. The row loop works as in loadAllData: fields
     * are trimmed, the three numbers are parse-checked, a fever status is set per record, and any
     * exception ends the loop.
     */
    public void loadMonthData() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding one makes the query compare against 1–12. In
        // March, get returns 2 and the query asks for month = 3.
        int month = calendar.get(Calendar.MONTH) + 1;
        TempDatabase tempdb = dbHelper;

        ArrayList<TempRecordSource> monthRecords = new ArrayList<TempRecordSource>();
        try {
            TempDatabase.database = TempDatabase.dbHelper.getReadableDatabase();
            // Both values are ints taken from the Calendar and joined into the SQL text. Rows are
            // matched on the stored month and year columns, not on the date text.
            String s = "SELECT * FROM body_temp_data WHERE month = " + month + " AND year = " + year + " ORDER BY row_id ASC;";
            Cursor cursor = TempDatabase.database.rawQuery(s, null);
            if (cursor != null) {
                if (cursor.getCount() <= 0) {
                    Log.e("Cursor ::", "Cursor null...");
                } else if (cursor.moveToFirst()) {
                    do {
                        String id = cursor.getString(cursor.getColumnIndex("row_id"));
                        String name = cursor.getString(cursor.getColumnIndex("name"));
                        String type = cursor.getString(cursor.getColumnIndex("tags"));
                        String dateT = cursor.getString(cursor.getColumnIndex("date"));
                        String celsius = cursor.getString(cursor.getColumnIndex("celsius"));
                        String fahrenheit = cursor.getString(cursor.getColumnIndex("fahrenheit"));
                        String pulse = cursor.getString(cursor.getColumnIndex("pulse"));
                        cursor.getInt(cursor.getColumnIndex("day"));
                        cursor.getInt(cursor.getColumnIndex("month"));
                        cursor.getInt(cursor.getColumnIndex("year"));
                        cursor.getInt(cursor.getColumnIndex("hour"));

                        tempdb.dataSource = new TempRecordSource();
                        id.trim();
                        tempdb.dataSource.name = name.trim();
                        type.trim();
                        tempdb.dataSource.getClass();
                        tempdb.dataSource.dateText = dateT.trim();
                        tempdb.dataSource.celsiusText = celsius.trim();
                        tempdb.dataSource.fahrenheitText = fahrenheit.trim();
                        tempdb.dataSource.pulseText = pulse.trim();
                        Float.parseFloat(celsius.trim());
                        tempdb.dataSource.getClass();
                        Float.parseFloat(fahrenheit.trim());
                        tempdb.dataSource.getClass();
                        Float.parseFloat(pulse.trim());
                        tempdb.dataSource.getClass();

                        tempdb.dataSource.getClass();
                        tempdb.dataSource.getClass();
                        tempdb.dataSource.getClass();
                        tempdb.dataSource.getClass();

                        // Parsed from the untrimmed string. Float.parseFloat skips surrounding
                        // whitespace, so this equals the value that was checked a few lines above.
                        float celsiusValue = Float.parseFloat(celsius);
                        tempdb.dataSource.feverStatus = tempdb.getFeverStatus(celsiusValue);

                        int i;
                        if (MyDiaryActivity.celsiusValues != null) {
                            for (i = 0; i < MyDiaryActivity.celsiusValues.length; i++) {
                                if (MyDiaryActivity.celsiusValues[i].equalsIgnoreCase(celsius)) {
                                    tempdb.dataSource.getClass();
                                }
                            }
                        } else {
                            tempdb.dataSource.getClass();
                            PrefUtils.getCelsiusIndex("celsius_temp", tempdb.context);
                        }

                        if (MyDiaryActivity.fahrenheitValues != null) {
                            for (i = 0; i < MyDiaryActivity.fahrenheitValues.length; i++) {
                                if (MyDiaryActivity.fahrenheitValues[i].equalsIgnoreCase(fahrenheit)) {
                                    tempdb.dataSource.getClass();
                                }
                            }
                        } else {
                            tempdb.dataSource.getClass();
                            PrefUtils.getFahrenheitIndex("fahrenheit_temp", tempdb.context);
                        }

                        if (MyDiaryActivity.pulseValues != null) {
                            for (i = 0; i < MyDiaryActivity.pulseValues.length; i++) {
                                if (MyDiaryActivity.pulseValues[i].equalsIgnoreCase(pulse)) {
                                    tempdb.dataSource.getClass();
                                }
                            }
                        } else {
                            tempdb.dataSource.getClass();
                            PrefUtils.getPulseIndex("pulse_rate", tempdb.context);
                        }

                        // The formatted dateString and timeString use the device's default locale.
                        // A ParseException only prints its stack trace, so a record with
                        // unreadable date text is still added.
                        try {
                            Date date1 = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.US).parse(dateT);
                            String dateString = new SimpleDateFormat("dd/MM/yyyy").format(date1).trim();
                            tempdb.dataSource.getClass();
                            String timeString = new SimpleDateFormat("hh:mm:ss a").format(date1).trim();
                            tempdb.dataSource.getClass();

                        } catch (ParseException para) {
                            para.printStackTrace();
                        }
                        // monthRecords keeps rows in row_id order, which fixes both their bar
                        // positions and their label order.
                        monthRecords.add(tempdb.dataSource);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ArrayList<TempRecordSource> dayWeekMonthRecords = monthRecords;


        int dwm_size = dayWeekMonthRecords.size();

        if (dwm_size == 0) {
            noDataLabel.setVisibility(View.VISIBLE);
            noDataLabel.setText("No Monthly data available!");
        } else {
            noDataLabel.setVisibility(View.GONE);
        }

        // Celsius
        List<BarEntry> entriesCelsius = toCelsiusEntries(dayWeekMonthRecords);
        // Fahrenheit
        List<BarEntry> entriesFahrenheit = toFahrenheitEntries(dayWeekMonthRecords);
        // Pulse
        List<BarEntry> entriesPulseRate = toPulseEntries(dayWeekMonthRecords);

        // Reset here as in every load method, because groupBars derives the bar width from this
        // list's size.
        chartDataSets = new ArrayList<IBarDataSet>();

        // Celsius
        BarDataSet barDataSetCelsius = new BarDataSet(entriesCelsius, "Celsius");
        barDataSetCelsius.Q(getResources().getColor(R.color.celsius_bar_color));
        barDataSetCelsius.S(getResources().getColor(R.color.celsius_bar_color));
        barDataSetCelsius.T(10f);

        // Fahrenheit
        BarDataSet barDataSetFahrenheit = new BarDataSet(entriesFahrenheit, "Fahrenheit");
        barDataSetFahrenheit.R(getResources().getColor(R.color.fahrenheit_bar_color));
        barDataSetFahrenheit.S(getResources().getColor(R.color.fahrenheit_bar_color));
        barDataSetFahrenheit.T(10f);

        // Pulse Rate
        BarDataSet barDataSetPulseRate = new BarDataSet(entriesPulseRate, "Pulse");
        barDataSetPulseRate.R(getResources().getColor(R.color.pulse_bar_color));
        barDataSetPulseRate.S(getResources().getColor(R.color.pulse_bar_color));
        barDataSetPulseRate.T(10f);

        chartDataSets.add(barDataSetCelsius);
        chartDataSets.add(barDataSetFahrenheit);
        chartDataSets.add(barDataSetPulseRate);

        BarData data = new BarData(chartDataSets);
        monthChart.setData(data);
        monthChart.getAxisLeft().j(0f);
        monthChart.getDescription().a_4 = false;
        monthChart.getAxisRight().j(0f);
        monthChart.setDrawBarShadow(false);
        monthChart.setDrawValueAboveBar(true);

        // if more than 10 entries are displayed in the chart, no values will be drawn
        monthChart.setMaxVisibleValueCount(10);

        // scaling can now only be done on x- and y-axis separately
        monthChart.setPinchZoom(false);

        monthChart.setDrawGridBackground(false);
        // The month chart uses a 20f bottom offset and, below, l.b(20f). The other three charts
        // use 5f and 10f.
        monthChart.setExtraBottomOffset(20f);

        monthChart.setDrawBorders(false);

        ValueMarkerView mv = new ValueMarkerView(this, R.layout.custom_marker_view);

        mv.setChartView(monthChart); // For bounds control
        monthChart.setMarker(mv); // Set the marker to the chart

        Legend l = monthChart.getLegend();
        l.d_3 = typeface;
        l.w = true;
        l.a(legendTextSize);
        l.i = Legend.LegendVerticalAlignment.TOP;
        l.h = Legend.LegendHorizontalAlignment.CENTER;
        l.j = Legend.LegendOrientation.HORIZONTAL;
        l.k = true;
        l.m = Legend.LegendForm.CIRCLE;
        l.c(0f);
        l.b(20f);
        l.q = 0f;

        // X axis
        XAxis xAxis = monthChart.getXAxis();
        xAxis.d_3 = typeface;
        xAxis.k(1f);
        xAxis.v = true;
        xAxis.s = false;
        xAxis.H = 0f;
        xAxis.a(xAxisTextSize);
        xAxis.f = getResources().getColor(R.color.white);
        xAxis.I = XAxis.XAxisPosition.BOTTOM;

        // One axis unit per record, until groupBars passes the grouped width.
        xAxis.i(toPulseEntries(dayWeekMonthRecords).size());

        // A record whose date does not parse gets an empty label. Labels pair with bars by
        // position, so every record adds one.
        ArrayList<String> labels = new ArrayList<>();
        for (int i = 0; i < dayWeekMonthRecords.size(); i++) {
            try {
                String name = dayWeekMonthRecords.get(i).name.trim();
                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.US);
                Date d = format.parse(String.valueOf(dayWeekMonthRecords.get(i).dateText));
                // The output patterns name no locale, so their AM/PM text follows the device's
                // default locale, while parsing expects Locale.US markers. Under an English
                // locale, a reading at 14:30 gives a label ending in "02:30 PM".
                SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd-MM");
                SimpleDateFormat dateFormat2 = new SimpleDateFormat("hh:mm a");
                String date1 = dateFormat1.format(d).trim();
                String date2 = dateFormat2.format(d).trim();

                SpannableString text = new SpannableString(date1 + " " + date2 + "\n" + name);

                String date = date1 + " " + date2;
                labels.add(date);
            } catch (ParseException ex) {
                ex.printStackTrace();
                labels.add("");
            }

        }

        IndexAxisValueFormatter xAxisFormatter = new IndexAxisValueFormatter(labels);
        monthChart.getXAxis().l(xAxisFormatter);

        YAxis leftAxis = monthChart.getAxisLeft();
        leftAxis.w.clear();
        leftAxis.L = YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        leftAxis.d_3 = typeface;
        leftAxis.a(axisTextSize);
        leftAxis.f = getResources().getColor(R.color.white);
        leftAxis.s = false;

        YAxis rightAxis = monthChart.getAxisRight();
        rightAxis.a_4 = false;

        // The labels stay indexed by record while groupBars moves the bar positions within each
        // group.
        groupBars(monthChart, data, dayWeekMonthRecords, dwm_size);

        monthChart.invalidate();
    }

    /**
     * Charts only the rows whose day, month and year columns match the current date, labelling
     * each bar with the reading's time. onCreate calls this directly when loadRecords returns
     * rows, so it is the first chart the screen shows.
     */
    public void loadTodayData() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        // Calendar.DATE is the day of the month, 1–31, and needs no offset, unlike the month.
        int date = calendar.get(Calendar.DATE);
        TempDatabase tempdb = dbHelper;

        ArrayList<TempRecordSource> todayRecords = new ArrayList<TempRecordSource>();
        try {
            TempDatabase.database = TempDatabase.dbHelper.getReadableDatabase();
            // All three parts come from the one Calendar read at the start of the method, so the
            // query uses a single consistent date.
            String s = "SELECT * FROM body_temp_data WHERE day = " +
                    date + " AND month = " + month + " AND year = " + year + " ORDER BY row_id ASC;";
            Cursor cursor = TempDatabase.database.rawQuery(s, null);

            if (cursor != null) {
                if (cursor.getCount() <= 0) {
                    Log.e("Cursor ::", "Cursor null...");
                } else if (cursor.moveToFirst()) {
                    do {
                        String id = cursor.getString(cursor.getColumnIndex("row_id"));
                        String name = cursor.getString(cursor.getColumnIndex("name"));
                        String type = cursor.getString(cursor.getColumnIndex("tags"));
                        String dateT = cursor.getString(cursor.getColumnIndex("date"));
                        String celsius = cursor.getString(cursor.getColumnIndex("celsius"));
                        String fahrenheit = cursor.getString(cursor.getColumnIndex("fahrenheit"));
                        String pulse = cursor.getString(cursor.getColumnIndex("pulse"));
                        cursor.getInt(cursor.getColumnIndex("day"));
                        cursor.getInt(cursor.getColumnIndex("month"));
                        cursor.getInt(cursor.getColumnIndex("year"));
                        cursor.getInt(cursor.getColumnIndex("hour"));

                        tempdb.dataSource = new TempRecordSource();
                        id.trim();
                        tempdb.dataSource.name = name.trim();
                        type.trim();
                        tempdb.dataSource.getClass();
                        tempdb.dataSource.dateText = dateT.trim();
                        tempdb.dataSource.celsiusText = celsius.trim();
                        tempdb.dataSource.fahrenheitText = fahrenheit.trim();
                        tempdb.dataSource.pulseText = pulse.trim();
                        Float.parseFloat(celsius.trim());
                        tempdb.dataSource.getClass();
                        Float.parseFloat(fahrenheit.trim());
                        tempdb.dataSource.getClass();
                        Float.parseFloat(pulse.trim());
                        tempdb.dataSource.getClass();

                        tempdb.dataSource.getClass();
                        tempdb.dataSource.getClass();
                        tempdb.dataSource.getClass();
                        tempdb.dataSource.getClass();

                        // Parsed from the untrimmed text, which gives the same number as the
                        // trimmed parse above because Float.parseFloat skips surrounding
                        // whitespace.
                        float celsiusValue = Float.parseFloat(celsius);
                        tempdb.dataSource.feverStatus = tempdb.getFeverStatus(celsiusValue);

                        int i;
                        if (MyDiaryActivity.celsiusValues != null) {
                            for (i = 0; i < MyDiaryActivity.celsiusValues.length; i++) {
                                if (MyDiaryActivity.celsiusValues[i].equalsIgnoreCase(celsius)) {
                                    tempdb.dataSource.getClass();
                                }
                            }
                        } else {
                            tempdb.dataSource.getClass();
                            PrefUtils.getCelsiusIndex("celsius_temp", tempdb.context);
                        }

                        if (MyDiaryActivity.fahrenheitValues != null) {
                            for (i = 0; i < MyDiaryActivity.fahrenheitValues.length; i++) {
                                if (MyDiaryActivity.fahrenheitValues[i].equalsIgnoreCase(fahrenheit)) {
                                    tempdb.dataSource.getClass();
                                }
                            }
                        } else {
                            tempdb.dataSource.getClass();
                            PrefUtils.getFahrenheitIndex("fahrenheit_temp", tempdb.context);
                        }

                        if (MyDiaryActivity.pulseValues != null) {
                            for (i = 0; i < MyDiaryActivity.pulseValues.length; i++) {
                                if (MyDiaryActivity.pulseValues[i].equalsIgnoreCase(pulse)) {
                                    tempdb.dataSource.getClass();
                                }
                            }
                        } else {
                            tempdb.dataSource.getClass();
                            PrefUtils.getPulseIndex("pulse_rate", tempdb.context);
                        }

                        // Only ParseException is caught here, and the record is added whether or
                        // not the date text parses.
                        try {
                            Date date1 = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.US).parse(dateT);
                            String dateString = new SimpleDateFormat("dd/MM/yyyy").format(date1).trim();
                            tempdb.dataSource.getClass();
                            String timeString = new SimpleDateFormat("hh:mm:ss a").format(date1).trim();
                            tempdb.dataSource.getClass();

                        } catch (ParseException para) {
                            para.printStackTrace();
                        }

                        // Rows are kept in row_id order, which gives the order of both bars and
                        // time labels.
                        todayRecords.add(tempdb.dataSource);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }


        ArrayList<TempRecordSource> dayWeekMonthRecords = todayRecords;


        int dwm_size = dayWeekMonthRecords.size();

        if (dwm_size == 0) {
            noDataLabel.setVisibility(View.VISIBLE);
            noDataLabel.setText("No data available for Today!");
        } else {
            noDataLabel.setVisibility(View.GONE);
        }

        // Celsius
        List<BarEntry> entriesCelsius = toCelsiusEntries(dayWeekMonthRecords);
        // Fahrenheit
        List<BarEntry> entriesFahrenheit = toFahrenheitEntries(dayWeekMonthRecords);
        // Pulse
        List<BarEntry> entriesPulseRate = toPulseEntries(dayWeekMonthRecords);

        // Replaced on each load so groupBars sees only this chart's three sets.
        chartDataSets = new ArrayList<IBarDataSet>();

        // Celsius
        BarDataSet barDataSetCelsius = new BarDataSet(entriesCelsius, "Celsius");
        barDataSetCelsius.Q(getResources().getColor(R.color.celsius_bar_color));
        barDataSetCelsius.S(getResources().getColor(R.color.celsius_bar_color));
        barDataSetCelsius.T(10f);

        // Fahrenheit
        BarDataSet barDataSetFahrenheit = new BarDataSet(entriesFahrenheit, "Fahrenheit");
        barDataSetFahrenheit.R(getResources().getColor(R.color.fahrenheit_bar_color));
        barDataSetFahrenheit.S(getResources().getColor(R.color.fahrenheit_bar_color));
        barDataSetFahrenheit.T(10f);

        // Pulse Rate
        BarDataSet barDataSetPulseRate = new BarDataSet(entriesPulseRate, "Pulse");
        barDataSetPulseRate.R(getResources().getColor(R.color.pulse_bar_color));
        barDataSetPulseRate.S(getResources().getColor(R.color.pulse_bar_color));
        barDataSetPulseRate.T(10f);

        chartDataSets.add(barDataSetCelsius);
        chartDataSets.add(barDataSetFahrenheit);
        chartDataSets.add(barDataSetPulseRate);

        BarData data = new BarData(chartDataSets);
        todayChart.setData(data);
        todayChart.getAxisLeft().j(0f);
        todayChart.getDescription().a_4 = false;
        todayChart.getAxisRight().j(0f);
        todayChart.setDrawBarShadow(false);
        todayChart.setDrawValueAboveBar(true);

        // if more than 10 entries are displayed in the chart, no values will be drawn
        todayChart.setMaxVisibleValueCount(10);

        // scaling can now only be done on x- and y-axis separately
        todayChart.setPinchZoom(false);

        todayChart.setDrawGridBackground(false);

        // The same 5f offset as the year and all-time charts.
        todayChart.setExtraBottomOffset(5f);

        todayChart.setDrawBorders(false);

        ValueMarkerView mv = new ValueMarkerView(this, R.layout.custom_marker_view);

        mv.setChartView(todayChart); // For bounds control
        todayChart.setMarker(mv); // Set the marker to the chart

        Legend l = todayChart.getLegend();
        l.d_3 = typeface;
        l.w = true;
        l.a(legendTextSize);
        l.i = Legend.LegendVerticalAlignment.TOP;
        l.h = Legend.LegendHorizontalAlignment.CENTER;
        l.j = Legend.LegendOrientation.HORIZONTAL;
        l.k = true;
        l.m = Legend.LegendForm.CIRCLE;
        l.c(0f);
        l.b(10f);
        l.q = 0f;

        // X axis
        XAxis xAxis = todayChart.getXAxis();
        xAxis.d_3 = typeface;
        xAxis.k(1f);
        xAxis.v = true;
        xAxis.s = false;
        xAxis.H = 0f;
        xAxis.a(xAxisTextSize);
        xAxis.f = getResources().getColor(R.color.white);
        xAxis.I = XAxis.XAxisPosition.BOTTOM;

        // One axis unit per record, until groupBars passes the grouped width.
        xAxis.i(toPulseEntries(dayWeekMonthRecords).size());

        // This uses the same position pairing as the other charts, with one "hh:mm:ss a" label per
        // record, empty where the date does not parse.
        ArrayList<String> labels = new ArrayList<>();
        for (int i = 0; i < dayWeekMonthRecords.size(); i++) {
            try {
                SimpleDateFormat dateFormat_d = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.US);
                Date d = dateFormat_d.parse(String.valueOf(dayWeekMonthRecords.get(i).dateText));

                // The label keeps seconds. Under an English default locale, a reading at 14:30:05
                // gives "02:30:05 PM", and because hh is the 12-hour clock, 00:15:00 gives
                // "12:15:00 AM".
                SimpleDateFormat dateFormat_time = new SimpleDateFormat("hh:mm:ss a");
                String time = dateFormat_time.format(d).trim();
                labels.add(time);
            } catch (ParseException ex) {
                ex.printStackTrace();
                labels.add("");
            }

        }


        IndexAxisValueFormatter xAxisFormatter = new IndexAxisValueFormatter(labels);
        todayChart.getXAxis().l(xAxisFormatter);


        YAxis leftAxis = todayChart.getAxisLeft();
        leftAxis.w.clear();
        leftAxis.L = YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        leftAxis.d_3 = typeface;
        leftAxis.a(axisTextSize);
        leftAxis.f = getResources().getColor(R.color.white);
        leftAxis.s = false;

        YAxis rightAxis = todayChart.getAxisRight();
        rightAxis.a_4 = false;

        // Runs after the labels are set, as in the other load methods, so the chart holds its data
        // and formatter before the bars are placed.
        groupBars(todayChart, data, dayWeekMonthRecords, dwm_size);

        todayChart.invalidate();

    }


    /**
     * Charts the rows whose year column equals the current year, labelling each bar with its
     * day-month-year.
     */
    public void loadYearData() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int year = calendar.get(Calendar.YEAR);
        TempDatabase tempdb = dbHelper;

        ArrayList<TempRecordSource> yearRecords = new ArrayList<TempRecordSource>();


        try {

            TempDatabase.database = TempDatabase.dbHelper.getReadableDatabase();
            // Only the year is filtered, so this chart can hold many more bars than the today
            // chart.
            String s = "SELECT * FROM body_temp_data WHERE year = " + year + " ORDER BY row_id ASC;";
            Cursor cursor = TempDatabase.database.rawQuery(s, null);
            if (cursor != null) {
                if (cursor.getCount() <= 0) {
                    Log.e("Cursor ::", "Cursor null...");
                } else if (cursor.moveToFirst()) {
                    do {
                        String id = cursor.getString(cursor.getColumnIndex("row_id"));
                        String name = cursor.getString(cursor.getColumnIndex("name"));
                        String type = cursor.getString(cursor.getColumnIndex("tags"));
                        String dateT = cursor.getString(cursor.getColumnIndex("date"));
                        String celsius = cursor.getString(cursor.getColumnIndex("celsius"));
                        String fahrenheit = cursor.getString(cursor.getColumnIndex("fahrenheit"));
                        String pulse = cursor.getString(cursor.getColumnIndex("pulse"));
                        cursor.getInt(cursor.getColumnIndex("day"));
                        cursor.getInt(cursor.getColumnIndex("month"));
                        cursor.getInt(cursor.getColumnIndex("year"));
                        cursor.getInt(cursor.getColumnIndex("hour"));

                        tempdb.dataSource = new TempRecordSource();
                        id.trim();
                        tempdb.dataSource.name = name.trim();
                        type.trim();
                        tempdb.dataSource.getClass();
                        tempdb.dataSource.dateText = dateT.trim();
                        tempdb.dataSource.celsiusText = celsius.trim();
                        tempdb.dataSource.fahrenheitText = fahrenheit.trim();
                        tempdb.dataSource.pulseText = pulse.trim();
                        Float.parseFloat(celsius.trim());
                        tempdb.dataSource.getClass();
                        Float.parseFloat(fahrenheit.trim());
                        tempdb.dataSource.getClass();
                        Float.parseFloat(pulse.trim());
                        tempdb.dataSource.getClass();

                        tempdb.dataSource.getClass();
                        tempdb.dataSource.getClass();
                        tempdb.dataSource.getClass();
                        tempdb.dataSource.getClass();

                        // Same whitespace rule as in the other load loops: Float.parseFloat
                        // ignores it, so this matches the trimmed value.
                        float celsiusValue = Float.parseFloat(celsius);
                        tempdb.dataSource.feverStatus = tempdb.getFeverStatus(celsiusValue);

                        int i;
                        if (MyDiaryActivity.celsiusValues != null) {
                            for (i = 0; i < MyDiaryActivity.celsiusValues.length; i++) {
                                if (MyDiaryActivity.celsiusValues[i].equalsIgnoreCase(celsius)) {
                                    tempdb.dataSource.getClass();
                                }
                            }
                        } else {
                            tempdb.dataSource.getClass();
                            PrefUtils.getCelsiusIndex("celsius_temp", tempdb.context);
                        }

                        if (MyDiaryActivity.fahrenheitValues != null) {
                            for (i = 0; i < MyDiaryActivity.fahrenheitValues.length; i++) {
                                if (MyDiaryActivity.fahrenheitValues[i].equalsIgnoreCase(fahrenheit)) {
                                    tempdb.dataSource.getClass();
                                }
                            }
                        } else {
                            tempdb.dataSource.getClass();
                            PrefUtils.getFahrenheitIndex("fahrenheit_temp", tempdb.context);
                        }

                        if (MyDiaryActivity.pulseValues != null) {
                            for (i = 0; i < MyDiaryActivity.pulseValues.length; i++) {
                                if (MyDiaryActivity.pulseValues[i].equalsIgnoreCase(pulse)) {
                                    tempdb.dataSource.getClass();
                                }
                            }
                        } else {
                            tempdb.dataSource.getClass();
                            PrefUtils.getPulseIndex("pulse_rate", tempdb.context);
                        }

                        try {
                            // A ParseException is caught and printed, and the row is still added
                            // to yearRecords.
                            Date date1 = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.US).parse(dateT);
                            String dateString = new SimpleDateFormat("dd/MM/yyyy").format(date1).trim();
                            tempdb.dataSource.getClass();
                            String timeString = new SimpleDateFormat("hh:mm:ss a").format(date1).trim();
                            tempdb.dataSource.getClass();

                        } catch (ParseException para) {
                            para.printStackTrace();
                        }
                        // Records are added in row_id order, which fixes their bar positions and
                        // label order.
                        yearRecords.add(tempdb.dataSource);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        ArrayList<TempRecordSource> dayWeekMonthRecords = yearRecords;


        int dwm_size = dayWeekMonthRecords.size();

        if (dwm_size == 0) {
            noDataLabel.setVisibility(View.VISIBLE);
            noDataLabel.setText("No Yearly data available!");
        } else {
            noDataLabel.setVisibility(View.GONE);
        }

        // Celsius
        List<BarEntry> entriesCelsius = toCelsiusEntries(dayWeekMonthRecords);
        // Fahrenheit
        List<BarEntry> entriesFahrenheit = toFahrenheitEntries(dayWeekMonthRecords);
        // Pulse
        List<BarEntry> entriesPulseRate = toPulseEntries(dayWeekMonthRecords);

        // A new list for this chart's three sets, read by groupBars to derive the bar width.
        chartDataSets = new ArrayList<IBarDataSet>();

        // Celsius
        BarDataSet barDataSetCelsius = new BarDataSet(entriesCelsius, "Celsius");
        barDataSetCelsius.Q(getResources().getColor(R.color.celsius_bar_color));
        barDataSetCelsius.S(getResources().getColor(R.color.celsius_bar_color));
        barDataSetCelsius.T(10f);

        // Fahrenheit
        BarDataSet barDataSetFahrenheit = new BarDataSet(entriesFahrenheit, "Fahrenheit");
        barDataSetFahrenheit.R(getResources().getColor(R.color.fahrenheit_bar_color));
        barDataSetFahrenheit.S(getResources().getColor(R.color.fahrenheit_bar_color));
        barDataSetFahrenheit.T(10f);

        // Pulse Rate
        BarDataSet barDataSetPulseRate = new BarDataSet(entriesPulseRate, "Pulse");
        barDataSetPulseRate.R(getResources().getColor(R.color.pulse_bar_color));
        barDataSetPulseRate.S(getResources().getColor(R.color.pulse_bar_color));
        barDataSetPulseRate.T(10f);

        chartDataSets.add(barDataSetCelsius);
        chartDataSets.add(barDataSetFahrenheit);
        chartDataSets.add(barDataSetPulseRate);

        BarData data = new BarData(chartDataSets);
        yearChart.setData(data);
        yearChart.getAxisLeft().j(0f);
        yearChart.getDescription().a_4 = false;
        yearChart.getAxisRight().j(0f);
        yearChart.setDrawBarShadow(false);
        yearChart.setDrawValueAboveBar(true);

        // if more than 10 entries are displayed in the chart, no values will be drawn
        yearChart.setMaxVisibleValueCount(10);

        // scaling can now only be done on x- and y-axis separately
        yearChart.setPinchZoom(false);

        yearChart.setDrawGridBackground(false);

        yearChart.setExtraBottomOffset(5f);

        yearChart.setDrawBorders(false);

        ValueMarkerView mv = new ValueMarkerView(this, R.layout.custom_marker_view);

        mv.setChartView(yearChart); // For bounds control
        yearChart.setMarker(mv); // Set the marker to the chart

        Legend l = yearChart.getLegend();
        l.d_3 = typeface;
        l.w = true;
        l.a(legendTextSize);
        l.i = Legend.LegendVerticalAlignment.TOP;
        l.h = Legend.LegendHorizontalAlignment.CENTER;
        l.j = Legend.LegendOrientation.HORIZONTAL;
        l.k = true;
        l.m = Legend.LegendForm.CIRCLE;
        l.c(0f);
        l.b(10f);
        l.q = 0f;


        // X axis
        XAxis xAxis = yearChart.getXAxis();
        xAxis.d_3 = typeface;
        xAxis.k(1f);
        xAxis.v = true;
        xAxis.s = false;
        xAxis.H = 0f;
        xAxis.a(xAxisTextSize);
        xAxis.f = getResources().getColor(R.color.white);
        xAxis.I = XAxis.XAxisPosition.BOTTOM;

        // One axis unit per record, until groupBars passes the grouped width.
        xAxis.i(toPulseEntries(dayWeekMonthRecords).size());

        // This uses the same position pairing, with one date label per record (empty where the
        // date does not parse) and no time part.
        ArrayList<String> labels = new ArrayList<>();
        for (int i = 0; i < dayWeekMonthRecords.size(); i++) {
            try {
                SimpleDateFormat dateFormat_d = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.US);
                Date d = dateFormat_d.parse(String.valueOf(dayWeekMonthRecords.get(i).dateText));

                // Only date_str goes into labels, so two readings on the same day carry identical
                // labels and are told apart only by position.
                SimpleDateFormat dateFormat_time = new SimpleDateFormat("dd-MM-yyyy");
                SimpleDateFormat dateFormat_time_s = new SimpleDateFormat("hh:mm a");

                String date_str = dateFormat_time.format(d).trim();
                String date_time_str = dateFormat_time_s.format(d).trim();

                labels.add(date_str);
            } catch (ParseException ex) {
                ex.printStackTrace();
                labels.add("");
            }

        }


        IndexAxisValueFormatter xAxisFormatter = new IndexAxisValueFormatter(labels);
        yearChart.getXAxis().l(xAxisFormatter);

        YAxis leftAxis = yearChart.getAxisLeft();
        leftAxis.w.clear();
        leftAxis.L = YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        leftAxis.d_3 = typeface;
        leftAxis.a(axisTextSize);
        leftAxis.f = getResources().getColor(R.color.white);
        leftAxis.s = false;

        YAxis rightAxis = yearChart.getAxisRight();
        rightAxis.a_4 = false;

        // Called after setData and the formatter, since groupBars reads the data back from
        // yearChart.
        groupBars(yearChart, data, dayWeekMonthRecords, dwm_size);

        yearChart.invalidate();

    }


    /**
     * Sets up the screen in order. The layout comes first so findViewById works, followed by the
     * toolbar, ad banner, fonts and the opened database, then the views and tab listeners. Last
     * comes the record count that decides between drawing the today chart and showing the empty
     * state. dbHelper.open() runs before loadRecords and loadTodayData.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the entry transition pair. onBackPressed applies activity_slide_from_left and
        // activity_slide_to_right on exit.
        overridePendingTransition(R.anim.activity_slide_from_right,
                R.anim.activity_slide_to_left);

        setContentView(R.layout.activity_statistics);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        TextView toolbar_text = findViewById(R.id.toolbar_title);
        TextView toolbar_text3 = findViewById(R.id.toolbar_title_1);

        toolbar_text.setText("Data");
        toolbar_text3.setText("Statistics");

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // The custom title TextViews take the place of the default title. The home button shows
        // ic_action_back_arrow, and tapping it reaches onBackPressed through
        // onOptionsItemSelected.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back_arrow);



        RelativeLayout statistics_banner = (RelativeLayout) findViewById(R.id.native_banner_ad_container);
        // The banner is shown in native_banner_ad_container through the shared InterstitialManager
        // instance for this activity.
        InterstitialManager.getInstance(StatisticsActivity.this).showBanner(StatisticsActivity.this, statistics_banner);
        Animation view_push_anim = AnimationUtils.loadAnimation(StatisticsActivity.this, R.anim.view_push);
        Typeface.createFromAsset(getAssets(), "Roboto-Regular.ttf");
        // Must be set before any load method runs, since each one applies typeface to the legend
        // and axes.
        typeface = Typeface.createFromAsset(getAssets(), "quicksand_bold.ttf");
        // This instance is the one each load method copies into its local tempdb.
        dbHelper = new TempDatabase(StatisticsActivity.this);
        dbHelper.open();
        noDataLabel = (TextView) findViewById(R.id.lbl_no_data);
        // Stays hidden until a load finds no rows or onCreate finds no records.
        noDataLabel.setVisibility(View.GONE);

        tabLayout = (RelativeLayout) findViewById(R.id.statistics_rel_tab);
        todayTab = (RelativeLayout) findViewById(R.id.statistics_rel_today);
        monthTab = (RelativeLayout) findViewById(R.id.statistics_rel_monthly);
        yearTab = (RelativeLayout) findViewById(R.id.statistics_rel_yearly);
        allTab = (RelativeLayout) findViewById(R.id.statistics_rel_all);

        TextView todayLbl = (TextView) findViewById(R.id.statistics_lbl_today);
        TextView monthLbl = (TextView) findViewById(R.id.statistics_lbl_month);
        TextView yearLbl = (TextView) findViewById(R.id.statistics_lbl_yearly);
        TextView allLabel = (TextView) findViewById(R.id.statistics_lbl_all);

        todayDot = (ImageView) findViewById(R.id.statistics_img_dot_today);
        monthDot = (ImageView) findViewById(R.id.statistics_img_dot_month);
        yearDot = (ImageView) findViewById(R.id.statistics_img_dot_yearly);
        allDot = (ImageView) findViewById(R.id.statistics_img_dot_all);


        // The today tab is marked active to match loadTodayData being the chart drawn below.
        todayDot.setVisibility(View.VISIBLE);
        monthDot.setVisibility(View.GONE);
        yearDot.setVisibility(View.GONE);
        allDot.setVisibility(View.GONE);

        todayChart = (BarChart) findViewById(R.id.statistics_bar_chart_today);
        monthChart = (BarChart) findViewById(R.id.statistics_bar_chart_month);
        yearChart = (BarChart) findViewById(R.id.statistics_bar_chart_year);

        allChart = (BarChart) findViewById(R.id.statistics_bar_chart_all);
        // todayChart ends up hidden after these calls. It is made visible again below only if
        // records exist.
        todayChart.setVisibility(View.VISIBLE);

        todayChart.setVisibility(View.GONE);
        todayChart.setVisibility(View.GONE);
        todayChart.setVisibility(View.GONE);

        lblLayout = (LinearLayout) findViewById(R.id.diagram_lin_bottom_label);

        // Each tab gets its own listener class, and every listener is constructed with this
        // activity.
        todayTab.setOnClickListener(new ShowFirstTabListener(StatisticsActivity.this));
        monthTab.setOnClickListener(new ShowSecondTabListener(StatisticsActivity.this));
        yearTab.setOnClickListener(new ShowThirdTabListener(StatisticsActivity.this));
        allTab.setOnClickListener(new ShowFourthTabListener(StatisticsActivity.this));

        // Only the size of this list is used, and it decides which branch below runs.
        records = (ArrayList<TempRecord>) dbHelper.loadRecords();
        recordCount = records.size();

        // recordCount comes from loadRecords, while loadTodayData runs its own query for today's
        // rows. The tabs can therefore appear alongside an empty today chart showing "No data
        // available for Today!".
        if (recordCount > 0) {
            noDataLabel.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            lblLayout.setVisibility(View.VISIBLE);

            todayChart.setVisibility(View.VISIBLE);
            monthChart.setVisibility(View.GONE);
            yearChart.setVisibility(View.GONE);
            allChart.setVisibility(View.GONE);

            loadTodayData();
        } else {
            // With no records, every chart, the tab row and lblLayout are hidden. noDataLabel
            // keeps the text it has from the layout, since no load method runs to set one.
            noDataLabel.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
            todayChart.setVisibility(View.GONE);
            monthChart.setVisibility(View.GONE);
            yearChart.setVisibility(View.GONE);
            allChart.setVisibility(View.GONE);
            lblLayout.setVisibility(View.GONE);


        }

    }

    /**
     * Calls finish after the default back handling, then overrides the transition with
     * activity_slide_from_left and activity_slide_to_right, the counterpart of the pair set in
     * onCreate.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.activity_slide_from_left,
                R.anim.activity_slide_to_right);

    }

    /**
     * Inflates blank_menu into the options menu and returns the superclass result.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.blank_menu, menu);
        return super.onCreateOptionsMenu(menu);

    }

    /**
     * The home (up) button routes to onBackPressed so it gets the same exit transition. The event
     * still falls through to the superclass, and that result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only calls the superclass. The charts are not reloaded on resume, so they show whatever the
     * last load drew.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
