/*
 * Lets the user set a body temperature and pulse on three seek bars, shows a fever band for the
 * Celsius value, and saves the reading with a name, date and time, either to the diary database or
 * as a calendar event. onCreate builds the value tables, restores the last saved readings from the
 * default shared preferences, fills the date and time labels and passes the activity to the click
 * and seek-bar listeners. saveTemperature parses those labels back, inserts a TempRecord and
 * writes the readings and indices to preferences for the next onCreate. scheduleCalendarEntry
 * turns a date and a 24-hour time into the arguments of insertCalendarEvent, which writes an event
 * and an alert reminder through the calendar provider.
 */
package com.cytalix.temperature.checker.neonapps;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.CalendarContract;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.cytalix.fever.thermometer.temperature.checker.diary.neonapps.R;
import com.xw.repo.BubbleSeekBar;

import app.common.PrefUtils;
import app.common.TemperatureConverter;
import app.listener.AddCalendarEntryClickListener;
import app.listener.CalendarOpenClickListener;
import app.listener.CelsiusSeekBarListener;
import app.listener.ConfirmDismissListener;
import app.listener.DatePickClickListener;
import app.listener.DialogDismissListener;
import app.listener.DialogUtils;
import app.listener.PulseSeekBarListener;
import app.listener.SaveEntryClickListener;
import app.listener.TemperatureSeekListener;
import app.listener.TimePickClickListener;
import app.ads.InterstitialManager;
import app.diary.db.TempDatabase;
import app.diary.model.TempRecord;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class BodyTemperatureActivity extends AppCompatActivity {

    public EditText nameEditText;
    public Animation pushAnimation;
    /**
     * Current readings. onCreate replaces them with the values restored from preferences, and
     * saveTemperature stores them in each record.
     */
    public int pulse;
    public float celsius;
    public float fahrenheit;
    public TextView timeText;
    public RelativeLayout addEntryLayout, openCalendarLayout, calendarEntryLayout, feverStatusLayout, dateLayout, timeLayout;
    public TextView feverStatusText;
    public TextView dateText;
    public BubbleSeekBar pulseSeekBar, celsiusSeekBar, fahrenheitSeekBar;
    /**
     * Ranges of the three bars. They match the value tables built in onCreate: 1 to 250 for pulse,
     * 33 to 42 °C and 91 to 108 °F.
     */
    public float pulseMin, pulseMax;
    public float celsiusMin, celsiusMax;
    public float fahrenheitMin, fahrenheitMax;
    public String note;

    /**
     * Positions in the value tables. They are saved with each reading and restored through
     * PrefUtils in onCreate.
     */
    public int celsiusIndex;
    /**
     * Set in onCreate to the launch time as text; this class only logs it.
     */
    public String currentDateTime;
    public int fahrenheitIndex, pulseIndex;

    public String[] celsiusValues;
    public String[] fahrenheitValues;
    public String[] pulseValues;
    public Context context;
    public Dialog calendarDialog;
    // Recurrence rule of the next calendar entry: "" for a single event, "FREQ=DAILY" for every day.
    public String recurrenceRule = "";
    public TempDatabase databaseHelper;
    public int entryYear, entryMonth, entryDay, entryHour, entryMinute, calendarYear, calendarMonth, calendarDay, calendarHour, calendarMinute;

    /**
     * Starting values only: onCreate overwrites pulse, celsius and fahrenheit, so the fahrenheit
     * of 0 never reaches a bar.
     */
    public BodyTemperatureActivity() {
        pulse = 72;
        celsius = 37.0F;
        fahrenheit = 0.0f;
        pulseMin = 1.0f;
        pulseMax = 250.0f;
        celsiusMin = 33.0f;
        celsiusMax = 42.0f;
        fahrenheitMin = 91.0f;
        fahrenheitMax = 108.0f;
        note = "";
        celsiusIndex = 0;
        currentDateTime = "";
        fahrenheitIndex = 0;
        pulseIndex = 0;
    }

    /**
     * Stores the current readings as a new diary row named name, with an id one above the highest
     * row_id. onCreate must have run first, because it opens databaseHelper and builds the value
     * tables. Any exception, such as date and time labels that don't parse, is printed and skips
     * every later step: no row, no toast and no preference write.
     */
    public void saveTemperature(String name) {
        Cursor cursor;
        int i = -1;
        try {
            // Reads through the shared static helper, while the insert below goes through this
            // activity's databaseHelper.
            TempDatabase.database = TempDatabase.dbHelper.getReadableDatabase();
            cursor = TempDatabase.database.rawQuery("SELECT row_id FROM body_temp_data ORDER BY row_id DESC;", null);
            try {
                cursor.moveToFirst();
                i = cursor.getInt(0);
            } catch (Exception e) {
                // no rows yet: the new row id becomes 0
            }
            cursor.close();
            // A highest id of 4 gives a new row id of 5.
            String newRowId = String.valueOf(i + 1);
            String celsiusValue = String.valueOf(celsiusValues[celsiusIndex]).trim();
            String fahrenheitValue = String.valueOf(fahrenheitValues[fahrenheitIndex]).trim();
            String pulseValue = String.valueOf(pulseValues[pulseIndex]).trim();

            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm aa");
            // The labels filled in onCreate have the forms dd/MM/yyyy and hh:mm aa, which together
            // match this pattern.
            String dateTime = dateText.getText().toString().trim() + " " + timeText.getText().toString().trim();
            int day, month, year, hour;
            Date dateObj = sdf.parse(dateTime);
            // format the date
            sdf = new SimpleDateFormat("dd/MM/yyyy");
            String dateToDisplay = sdf.format(dateObj); // formatted date
            // The stored dateTime gains seconds, always 00 because the labels carry none; "09:15
            // PM" becomes "09:15:00 PM", with Locale.US's AM/PM whatever the device's language.
            sdf = new SimpleDateFormat("hh:mm:ss aa", Locale.US);
            String timeToDisplay = sdf.format(dateObj); // formatted time
            dateTime = dateToDisplay + " " + timeToDisplay;
            sdf = new SimpleDateFormat("dd");
            day = Integer.parseInt(sdf.format(dateObj));
            sdf = new SimpleDateFormat("MM");
            month = Integer.parseInt(sdf.format(dateObj));
            sdf = new SimpleDateFormat("yyyy");
            year = Integer.parseInt(sdf.format(dateObj));
            // hh is the 12-hour clock, so 09:15 PM stores hour 9, the same as 09:15 AM.
            sdf = new SimpleDateFormat("hh");
            hour = Integer.parseInt(sdf.format(dateObj));
            // tagsText and nameText both receive the trimmed name, and dateText receives the date
            // and time with seconds built above.
            TempRecord tempRecord=new TempRecord();
            tempRecord.tagsText = name.trim();
            tempRecord.dateText = dateTime.trim();
            Log.e("Cel :", String.valueOf(celsius));
            Log.e("Fah :", String.valueOf(fahrenheit));
            Log.e("Pulse :", String.valueOf(pulse));
            tempRecord.celsius = celsius;
            tempRecord.fahrenheit = fahrenheit;
            tempRecord.pulse = pulse;
            tempRecord.rowId = newRowId;
            Log.e("Row ID:", newRowId.trim());
            tempRecord.tagsText = name.trim();
            tempRecord.day = day;
            tempRecord.monthValue = month;
            tempRecord.yearValue = year;
            tempRecord.hour = hour;
            tempRecord.nameText=name.trim();
            databaseHelper.insertRecord(tempRecord);
            Log.e("Saved Data:", String.valueOf(tempRecord));
            DialogUtils.showNoticeToast(BodyTemperatureActivity.this, "Data saved successfully!");
            nameEditText.setText("");
            float value = celsius;
            // The next onCreate reads these six keys, so the bars start where the last save left
            // them. The three readings are read back directly, and the three indices come back
            // through PrefUtils. commit writes each key before returning.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putFloat("celsius_value", value).commit();
            float value2 = fahrenheit;
            PreferenceManager.getDefaultSharedPreferences(this).edit().putFloat("fahrenheit_value", value2).commit();
            int value3 = pulse;
            PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("pulse_value", value3).commit();
            int value4 = celsiusIndex;
            PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("celsius_temp", value4).commit();
            int value5 = fahrenheitIndex;
            PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("fahrenheit_temp", value5).commit();
            int value6 = pulseIndex;
            PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("pulse_rate", value6).commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the label and background for a Celsius value: 36.5 to 37.5 is Normal, above 37.5 up to
     * 38.3 is Fever, above 38.3 is High Fever and below 35 is Hypothermia. From 35 up to but not
     * including 36.5 no band is shown: an empty label and no background.
     */
    public void updateFeverStatus(float celsius) {
        // set fever status layout
        if (celsius >= 36.5f && celsius <= 37.5) {
            feverStatusText.setText("Normal");
            feverStatusLayout.setBackgroundResource(R.drawable.rel_normal_bg);
        } else if (celsius > 37.5f && celsius <= 38.3) {
            // A celsius of 38.3f widens to the double 38.2999… and passes the 38.3 test, so it
            // counts as Fever. The High Fever test uses the float 38.3f, so no float value falls
            // between the two bands.
            feverStatusText.setText("Fever");
            feverStatusLayout.setBackgroundResource(R.drawable.rel_fever_bg);
        } else if (celsius > 38.3f) {
            feverStatusText.setText("High Fever");
            feverStatusLayout.setBackgroundResource(R.drawable.rel_high_fever_bg);
        } else if (celsius < 35) {
            feverStatusText.setText("Hypothermia");
            feverStatusLayout.setBackgroundResource(R.drawable.rel_hypothermia_bg);
        } else {
            feverStatusText.setText("");
            feverStatusLayout.setBackgroundResource(0);
        }
    }

    /**
     * Parses date as "dd/MM/yyyy" and time as "hour:minute" on the 24-hour clock, then creates
     * the calendar event. note prefixes the description and rRule is the recurrence rule, empty for
     * a single event. A missing part or a non-number shows the invalid date toast.
     */
    public void scheduleCalendarEntry(String date, String time, String note, String rRule) {
        int startHour;
        int startMinute;
        int year, month, dayOfMonth;
        try {
            String[] split = date.split("/");
            String[] split2 = time.split(":");
            dayOfMonth = Integer.parseInt(split[0]);
            month = Integer.parseInt(split[1]);
            year = Integer.parseInt(split[2]);
            startHour = Integer.parseInt(split2[0]);
            startMinute = Integer.parseInt(split2[1]);
            // Calendar months start at 0, so a month of 05 becomes 4, which is May.
            int endMonth = month - 1;
            String registerEvent = getResources().getString(R.string.cal_entry_title);
            insertCalendarEvent(registerEvent, note + "Body Temperature Info", year, endMonth, dayOfMonth, startHour, startMinute, rRule);
        } catch (Exception e) {
            DialogUtils.showInfoToast(this, getResources().getString(R.string.invalid_date_time));
        }

    }

    /**
     * Writes one event to calendar 1 at the given local time, with the start equal to the end, and
     * adds an alert reminder. month is 0-based. The inserts run only when WRITE_CALENDAR is
     * granted; otherwise nothing is written and no toast shows. Any provider failure shows the
     * failure toast, including a null uri, whose path segment can't be read.
     */
    public void insertCalendarEvent(String title, String description, final int year, final int month, final int dayOfMonth,
                                    final int hour, final int minute, String rRule) {
        try {
            final int calendar_id = 1;
            final int minutes = 0;

            ContentValues values = new ContentValues();
            final Calendar cal = Calendar.getInstance();

            // Seconds and milliseconds are not reset, so they keep the values from the moment
            // getInstance ran.
            cal.set(year, month, dayOfMonth, hour, minute);

            final int method = CalendarContract.Reminders.METHOD_ALERT;

            values.put(CalendarContract.Events.CALENDAR_ID, calendar_id);
            values.put(CalendarContract.Events.TITLE, title);
            values.put(CalendarContract.Events.DESCRIPTION, description);
            values.put(CalendarContract.Events.DTSTART, cal.getTimeInMillis());
            values.put(CalendarContract.Events.DTEND, cal.getTimeInMillis());
            values.put(CalendarContract.Events.HAS_ALARM, true);
            // The event takes the device's current time zone, which cal also used to turn the
            // fields into millis.
            values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            if (!rRule.equals("")) {
                values.put(CalendarContract.Events.RRULE, rRule);
            }
            values.put(CalendarContract.Events.CUSTOM_APP_PACKAGE, this.getPackageName());
            values.put(CalendarContract.Events.CUSTOM_APP_URI, "myAppointment://" + String.valueOf(calendar_id));
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
                Uri uri = getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);
                // The new event's id is the last segment of the returned uri, and the reminder row
                // is linked to it.
                long eventID = Long.parseLong(uri.getLastPathSegment());
                ContentValues reminders = new ContentValues();
                reminders.put(CalendarContract.Reminders.EVENT_ID, eventID);
                // Zero minutes places the alert at the event's start.
                reminders.put(CalendarContract.Reminders.MINUTES, minutes);
                reminders.put(CalendarContract.Reminders.METHOD, method);
                getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminders);
                DialogUtils.showNoticeToast(BodyTemperatureActivity.this, getResources().getString(R.string.cal_entry_success));
            }
        } catch (Exception e) {
            DialogUtils.showInfoToast(this, getResources().getString(R.string.cal_entry_failed));
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // The closing slide mirrors the one onCreate runs on entry.
        overridePendingTransition(R.anim.activity_slide_from_left, R.anim.activity_slide_to_right);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        overridePendingTransition(R.anim.activity_slide_from_right, R.anim.activity_slide_to_left);
        setContentView(R.layout.activity_body_temp_data);
        context = this;
        pushAnimation = AnimationUtils.loadAnimation(this, R.anim.view_push);
        ((TextView) findViewById(R.id.toolbar_title)).setText("Add Temperature");
        ((TextView) findViewById(R.id.toolbar_title_1)).setText("Data");
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_actionbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back_arrow);
        RelativeLayout native_banner_ad_container = (RelativeLayout) findViewById(R.id.native_banner_ad_container);
        InterstitialManager.getInstance(this).showBanner(BodyTemperatureActivity.this, native_banner_ad_container);
        // saveTemperature inserts through this helper, so it stays open for the activity's
        // lifetime.
        databaseHelper = new TempDatabase(this);
        databaseHelper.open();
        celsiusValues = new String[91];
        fahrenheitValues = new String[91];
        // celsius values from 33.0 in steps of 0.1, with the fahrenheit value rounded to one decimal
        for (int i = 0; i < celsiusValues.length; i++) {
            // The value comes from the integer i + 330 rather than from adding 0.1 repeatedly, so
            // rounding errors don't pile up. For example, i = 40 gives 37.0, and 37.0 × 1.8 + 32 =
            // 98.6 becomes round(986.0) / 10. The 91 entries end at 42.0 and 107.6, inside the
            // bars' ranges.
            float value = (float) (i + 330);
            celsiusValues[i] = String.valueOf(value / 10.0f);
            fahrenheitValues[i] = String.valueOf(Math.round((((value / 10.0f) * 1.8f) + 32.0f) * 10.0f) / 10.0f);
        }
        // Pulse labels run from 1 to 250, so index k holds k + 1, matching pulseMin and pulseMax.
        pulseValues = new String[250];
        for (int i = 0; i < pulseValues.length; i++) {
            pulseValues[i] = String.valueOf(i + 1);
        }
        nameEditText = (EditText) findViewById(R.id.add_entry_et_name);
        feverStatusLayout = (RelativeLayout) findViewById(R.id.add_temp_rel_fever_status);
        feverStatusText = (TextView) findViewById(R.id.add_temp_txt_fever_status);
        addEntryLayout = (RelativeLayout) findViewById(R.id.add_temp_rel_add_entry);
        calendarEntryLayout = (RelativeLayout) findViewById(R.id.add_temp_rel_cal_entry);
        openCalendarLayout = (RelativeLayout) findViewById(R.id.add_temp_rel_open_cal);
        dateLayout = (RelativeLayout) findViewById(R.id.add_temp_rel_date);
        dateText = (TextView) findViewById(R.id.add_temp_txt_date);
        timeLayout = (RelativeLayout) findViewById(R.id.add_temp_rel_time);
        timeText = (TextView) findViewById(R.id.add_temp_txt_time);
        pulseSeekBar = (BubbleSeekBar) findViewById(R.id.add_temp_bubble_seek_pulse);
        celsiusSeekBar = (BubbleSeekBar) findViewById(R.id.add_temp_bubble_seek_cel);
        fahrenheitSeekBar = (BubbleSeekBar) findViewById(R.id.add_temp_bubble_seek_fah);
        Typeface.create("arial_rounded_bold.ttf", 1);

        // On a first run the readings fall back to 37.0 °C, 98.6 °F and a pulse of 72.
        celsiusIndex = PrefUtils.getCelsiusIndex("celsius_temp", this);
        fahrenheitIndex = PrefUtils.getFahrenheitIndex("fahrenheit_temp", this);
        pulseIndex = PrefUtils.getPulseIndex("pulse_rate", this);
        celsius = PreferenceManager.getDefaultSharedPreferences(this).getFloat("celsius_value", 37.0f);
        fahrenheit = PreferenceManager.getDefaultSharedPreferences(this).getFloat("fahrenheit_value", 98.6f);
        pulse = PreferenceManager.getDefaultSharedPreferences(this).getInt("pulse_value", 72);
        g.k.a.a pulseBuilder = pulseSeekBar.getConfigBuilder();
        pulseBuilder.c = pulseBuilder.a = pulseMin;
        pulseBuilder.b = pulseMax;
        pulseBuilder.a();

        g.k.a.a celsiusBuilder = celsiusSeekBar.getConfigBuilder();
        celsiusBuilder.c = celsiusBuilder.a = celsiusMin;
        celsiusBuilder.b = celsiusMax;
        celsiusBuilder.a();

        g.k.a.a fahrenheitBuilder = fahrenheitSeekBar.getConfigBuilder();
        fahrenheitBuilder.c = fahrenheitBuilder.a = fahrenheitMin;
        fahrenheitBuilder.b = fahrenheitMax;
        fahrenheitBuilder.a();

        // Fahrenheit is recomputed from the restored celsius, so the fahrenheit_value read above
        // never reaches the bar and the two temperature bars start in step.
        fahrenheit = TemperatureConverter.toFahrenheit(celsius);
        pulseSeekBar.setProgress(pulse);
        celsiusSeekBar.setProgress(celsius);
        fahrenheitSeekBar.setProgress(fahrenheit);


        pulseSeekBar.setOnProgressChangedListener(new PulseSeekBarListener(this));
        celsiusSeekBar.setOnProgressChangedListener(new CelsiusSeekBarListener(this));
        fahrenheitSeekBar.setOnProgressChangedListener(new TemperatureSeekListener(this));
        // The fever label starts from the restored celsius, not from the constructor's 37.0.
        updateFeverStatus(celsius);
        try {
            //get the current date
            Calendar c = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyy hh:mm:ss aa");

            String strDate = sdf.format(c.getTime());
            currentDateTime = strDate;
            Date stringToDate = sdf.parse(strDate);

            // format the date
            sdf = new SimpleDateFormat("dd/MM/yyyy");
            String dateToDisplay = sdf.format(stringToDate); // formatted date from calendar
            sdf = new SimpleDateFormat("hh:mm aa");
            String timeToDisplay = sdf.format(stringToDate); // formatted time
            // The time label is built again from a fresh Calendar with the hh:mm aaa pattern,
            // replacing the value from the line above. With the date label, it gives the
            // dd/MM/yyyy and hh:mm aa text that saveTemperature parses.
            timeToDisplay = (String) DateFormat.format("hh:mm aaa", Calendar.getInstance().getTime());
            Log.e("Current Date Time:", currentDateTime);
            dateText.setText(dateToDisplay);
            timeText.setText(timeToDisplay);
        } catch (ParseException e) {
            // A ParseException leaves both labels with their layout text, because it is thrown
            // before either setText call.
            e.printStackTrace();
        }

        addEntryLayout.setOnClickListener(new SaveEntryClickListener(this));
        calendarEntryLayout.setOnClickListener(new AddCalendarEntryClickListener(this));
        openCalendarLayout.setOnClickListener(new CalendarOpenClickListener(this));
        dateLayout.setOnClickListener(new DatePickClickListener(this));
        timeLayout.setOnClickListener(new TimePickClickListener(this));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.info_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow runs the same exit as the back key. The info item opens dialog_rate with
        // the temperature info text and only the OK button visible; Cancel is hidden but still
        // gets a listener. The super result is returned in every case.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.action_menu_info) {
            final Dialog dialog = new Dialog(context, R.style.TransparentBackground);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_rate);
            Button buttonYes = (Button) dialog.findViewById(R.id.dialog_conform_btn_yes);
            Button buttonNo = (Button) dialog.findViewById(R.id.dialog_conform_btn_no);
            TextView textTitle = (TextView) dialog.findViewById(R.id.dialog_conform_txt_header);
            TextView textMessage = (TextView) dialog.findViewById(R.id.dialog_conform_txt_message);
            String infoMessage = getResources().getString(R.string.app_temp_info);
            textTitle.setText("Body Temperature");
            textMessage.setText(infoMessage);
            buttonYes.setText("OK");
            buttonNo.setText("Cancel");
            buttonNo.setVisibility(View.GONE);
            buttonYes.setOnClickListener(new DialogDismissListener(this, dialog));
            buttonNo.setOnClickListener(new ConfirmDismissListener(this, dialog));
            dialog.show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
