/*
 * These Robolectric tests cover the screen that records a body temperature and the home tiles that
 * lead to it. Each test opens a new BodyTemperatureActivity, moves its bars, pickers and name
 * field, and presses add. It then reads body_temp_data directly from TempDatabase.database. The
 * TestScreens helpers supply the latest dialog, clicks inside it, seek bar drags, dialog headers,
 * the last toast and an interstitial that is ready but fails to show. Tests that save expect the
 * table to start empty, with row ids counting from 0.
 */
package com.cytalix.temperature.checker.neonapps;

import static com.cytalix.temperature.checker.neonapps.TestScreens.click;
import static com.cytalix.temperature.checker.neonapps.TestScreens.dialog;
import static com.cytalix.temperature.checker.neonapps.TestScreens.drag;
import static com.cytalix.temperature.checker.neonapps.TestScreens.header;
import static com.cytalix.temperature.checker.neonapps.TestScreens.readyAdThatFailsToShow;
import static com.cytalix.temperature.checker.neonapps.TestScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.applovin.mediation.NoFillError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.cytalix.fever.thermometer.temperature.checker.diary.neonapps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.common.TemperatureConverter;
import app.diary.db.TempDatabase;

@RunWith(RobolectricTestRunner.class)
public class BodyTemperatureActivityTest {

    /**
     * setupActivity runs the full start each time, so a second call reads back what an earlier
     * activity saved.
     */
    BodyTemperatureActivity open() {
        return Robolectric.setupActivity(BodyTemperatureActivity.class);
    }

    /**
     * Ordering by row_id makes moveToFirst the oldest saved reading and moveToLast the newest.
     */
    static Cursor rows() {
        return TempDatabase.database.rawQuery("SELECT * FROM body_temp_data ORDER BY row_id", null);
    }

    static String text(BodyTemperatureActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homeTilesEachOpenTheirOwnScreenOnceAndBackCloses() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.simulatorLayout.performClick();
        assertEquals(BodyTemperatureActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // A second read returning null proves one tile click starts exactly one activity.
        assertNull(shadowOf(home).getNextStartedActivity());
        home.statisticsLayout.performClick();
        assertEquals(StatisticsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(home).getNextStartedActivity());
        home.analyzeLayout.performClick();
        assertEquals(AnalyzeDataActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(home).getNextStartedActivity());
        home.onBackPressed();
        assertTrue(home.isFinishing());

        BodyTemperatureActivity add = open();
        // android.R.id.home is the action bar's up button, which finishes this screen as back
        // does.
        shadowOf(add).clickMenuItem(android.R.id.home);
        assertTrue(add.isFinishing());
    }

    @Test
    public void homeTilesOpenTheirScreenWhenAReadyAdFailsToShow() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        View[] tiles = {home.simulatorLayout, home.statisticsLayout, home.analyzeLayout};
        Class<?>[] screens = {BodyTemperatureActivity.class, StatisticsActivity.class, AnalyzeDataActivity.class};
        // Each tile gets a new ad that reports ready, so the click first waits for the ad; only
        // the listener's onAdDisplayFailed lets the screen open.
        for (int i = 0; i < tiles.length; i++) {
            MaxInterstitialAd ad = readyAdThatFailsToShow(home);
            tiles[i].performClick();
            assertNull("waits for the ad", shadowOf(home).getNextStartedActivity());
            ad.listener.onAdDisplayFailed(null, new NoFillError());
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void opensWithDefaultsAndNow() {
        BodyTemperatureActivity activity = open();
        assertEquals(37.0f, activity.celsiusSeekBar.progress, 0f);
        // The Fahrenheit bar starts in step with Celsius: 37 × 1.8 + 32 = 98.6.
        assertEquals(98.6f, activity.fahrenheitSeekBar.progress, 0f);
        assertEquals(72f, activity.pulseSeekBar.progress, 0f);
        assertEquals("Normal", activity.feverStatusText.getText().toString());
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), text(activity, R.id.add_temp_txt_date));
        // The time label is 12-hour with two-digit fields, such as "09:15 PM".
        assertTrue(text(activity, R.id.add_temp_txt_time).matches("\\d\\d:\\d\\d [AP]M"));
    }

    @Test
    public void barsAreLinkedAndSetTheFeverStatus() {
        BodyTemperatureActivity activity = open();
        // drag moves the bar and fires its listener; 38.0 × 1.8 + 32 gives 100.4 on the other bar,
        // and 38.0 falls in the Fever band.
        drag(activity.celsiusSeekBar, 38.0f);
        assertEquals(38.0f, activity.celsius, 0f);
        assertEquals(100.4f, activity.fahrenheitSeekBar.progress, 0f);
        assertEquals("Fever", activity.feverStatusText.getText().toString());
        // (104 − 32) / 1.8 = 40; the 0.01 delta absorbs float rounding on the way back.
        drag(activity.fahrenheitSeekBar, 104.0f);
        assertEquals(40.0f, activity.celsiusSeekBar.progress, 0.01f);
        assertEquals("High Fever", activity.feverStatusText.getText().toString());
        drag(activity.pulseSeekBar, 90f);
        assertEquals(90, activity.pulse);
    }

    @Test
    public void pickersWriteTheChosenDateAndTime() {
        BodyTemperatureActivity activity = open();
        activity.dateLayout.performClick();
        DatePickerDialog date = (DatePickerDialog) dialog();
        // The picker month is zero-based, so 2 is March; the label shows it unpadded as
        // "5/3/2025", while the stored date pads the fields and adds seconds.
        date.updateDate(2025, 2, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5/3/2025", activity.dateText.getText().toString());
        activity.timeLayout.performClick();
        TimePickerDialog time = (TimePickerDialog) dialog();
        // Hour 12 in 24-hour time is noon, so it is shown as "12:30 PM".
        time.updateTime(12, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("12:30 PM", activity.timeText.getText().toString());
        activity.nameEditText.setText("Anna");
        activity.addEntryLayout.performClick();
        click(dialog(), R.id.dialog_conform_btn_yes);
        Cursor row = rows();
        row.moveToFirst();
        assertEquals("05/03/2025 12:30:00 PM", row.getString(row.getColumnIndex("date")));
    }

    @Test
    public void blankNameIsRefusedAndSavesNothing() {
        BodyTemperatureActivity activity = open();
        // A name of spaces only counts as blank, so an error is set on the field, no confirm
        // dialog opens and no row is written.
        activity.nameEditText.setText("   ");
        activity.addEntryLayout.performClick();
        assertEquals("Please enter name!", activity.nameEditText.getError().toString());
        assertEquals(0, rows().getCount());
    }

    @Test
    public void saveStoresTheReadingAndTheNextOpeningRestoresIt() {
        BodyTemperatureActivity activity = open();
        drag(activity.celsiusSeekBar, 38.5f);
        drag(activity.pulseSeekBar, 80f);
        activity.dateText.setText("05/03/2025");
        activity.timeText.setText("09:15 PM");
        // Surrounding spaces are trimmed before saving, and the tags column gets the same trimmed
        // name.
        activity.nameEditText.setText(" Anna ");
        activity.addEntryLayout.performClick();
        Dialog confirm = dialog();
        assertEquals("Add Entry", header(confirm));
        click(confirm, R.id.dialog_conform_btn_yes);
        assertFalse(confirm.isShowing());
        assertEquals("Data saved successfully!", toast());
        assertEquals("", activity.nameEditText.getText().toString());

        Cursor row = rows();
        assertEquals(1, row.getCount());
        row.moveToFirst();
        // The first saved reading takes row id 0.
        assertEquals(0, row.getInt(row.getColumnIndex("row_id")));
        assertEquals("Anna", row.getString(row.getColumnIndex("name")));
        assertEquals("Anna", row.getString(row.getColumnIndex("tags")));
        assertEquals("05/03/2025 09:15:00 PM", row.getString(row.getColumnIndex("date")));
        assertEquals("38.5", row.getString(row.getColumnIndex("celsius")));
        // 38.5 × 1.8 + 32 = 101.3, stored as text like the other readings.
        assertEquals("101.3", row.getString(row.getColumnIndex("fahrenheit")));
        assertEquals("80", row.getString(row.getColumnIndex("pulse")));
        assertEquals(5, row.getInt(row.getColumnIndex("day")));
        assertEquals(3, row.getInt(row.getColumnIndex("month")));
        assertEquals(2025, row.getInt(row.getColumnIndex("year")));
        // 09:15 PM stores hour 9, so the hour column holds the 12-hour value, not 21.
        assertEquals(9, row.getInt(row.getColumnIndex("hour")));

        // A new opening shows the last saved reading on the bars instead of the defaults 37.0,
        // 98.6 and 72.
        BodyTemperatureActivity again = open();
        assertEquals(38.5f, again.celsiusSeekBar.progress, 0f);
        assertEquals(101.3f, again.fahrenheitSeekBar.progress, 0f);
        assertEquals(80f, again.pulseSeekBar.progress, 0f);

        // the next reading takes the next row id
        again.nameEditText.setText("Ben");
        again.addEntryLayout.performClick();
        click(dialog(), R.id.dialog_conform_btn_yes);
        Cursor both = rows();
        both.moveToLast();
        // Ids continue from the highest saved one, so the second row gets 1.
        assertEquals(1, both.getInt(both.getColumnIndex("row_id")));
    }

    @Test
    public void saveGoesOnWhenAReadyAdFailsToShow() {
        BodyTemperatureActivity activity = open();
        MaxInterstitialAd ad = readyAdThatFailsToShow(activity);
        activity.nameEditText.setText("Anna");
        activity.addEntryLayout.performClick();
        click(dialog(), R.id.dialog_conform_btn_yes);
        // While a ready ad is pending, confirming writes nothing.
        assertEquals("waits for the ad", 0, rows().getCount());
        // Once the ad reports that it failed to show, the save goes ahead, so a failing ad never
        // loses a reading.
        ad.listener.onAdDisplayFailed(null, new NoFillError());
        assertEquals(1, rows().getCount());
    }

    @Test
    public void cancelInTheConfirmDialogSavesNothing() {
        BodyTemperatureActivity activity = open();
        activity.nameEditText.setText("Anna");
        activity.addEntryLayout.performClick();
        Dialog confirm = dialog();
        click(confirm, R.id.dialog_conform_btn_no);
        assertFalse(confirm.isShowing());
        assertEquals(0, rows().getCount());
    }

    @Test
    public void infoMenuShowsTheTemperatureInfo() {
        BodyTemperatureActivity activity = open();
        shadowOf(activity).clickMenuItem(R.id.action_menu_info);
        Dialog info = dialog();
        assertEquals("Body Temperature", header(info));
        assertEquals(activity.getString(R.string.app_temp_info),
                ((TextView) info.findViewById(R.id.dialog_conform_txt_message)).getText().toString());
        click(info, R.id.dialog_conform_btn_yes);
        assertFalse(info.isShowing());
    }

    @Test
    public void feverBandsAndConversion() {
        BodyTemperatureActivity activity = open();
        TempDatabase db = activity.databaseHelper;
        // Band edges: 37.5 is still Normal and 37.6 is Fever; 38.3 is still Fever and 38.4 is High
        // Fever; 34.9 is below 35.0 and so Hypothermia. The activity label and the database helper
        // must agree at each edge.
        float[] values = {36.5f, 37.5f, 37.6f, 38.3f, 38.4f, 34.9f};
        String[] bands = {"Normal", "Normal", "Fever", "Fever", "High Fever", "Hypothermia"};
        for (int i = 0; i < values.length; i++) {
            activity.updateFeverStatus(values[i]);
            assertEquals(bands[i], activity.feverStatusText.getText().toString());
            assertEquals(bands[i], db.getFeverStatus(values[i]));
        }
        // 35.0 up to 36.5 is in no band: no label and no band background
        activity.updateFeverStatus(36.0f);
        assertEquals("", activity.feverStatusText.getText().toString());
        assertNull(activity.feverStatusLayout.getBackground());
        assertEquals("", db.getFeverStatus(36.0f));

        assertEquals(98.6f, TemperatureConverter.toFahrenheit(37.0f), 0f);
        // 33 × 1.8 + 32 = 91.4, a value below every band, checked for the conversion alone.
        assertEquals(91.4f, TemperatureConverter.toFahrenheit(33.0f), 0f);
        // Dragging Fahrenheit back to 98.6 must bring Celsius back to 37.0 within rounding.
        drag(activity.fahrenheitSeekBar, 98.6f);
        assertEquals(37.0f, activity.celsius, 0.01f);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
