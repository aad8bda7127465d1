/*
 * These tests cover the calendar entry dialog and the open-calendar button of
 * BodyTemperatureActivity, run against CalendarProvider. The provider keeps inserted rows as
 * ContentValues in lists keyed by table name. Before each test a new provider is registered and
 * WRITE_CALENDAR is granted, both before the activity is created. entryDialog then sets the
 * dialog's date and time through its pickers, and the tests read the events and reminders tables
 * back after insert. A table that no insert touched is null, which the cancel and refusal tests
 * rely on.
 */
package com.cytalix.temperature.checker.neonapps;

import static com.cytalix.temperature.checker.neonapps.TestScreens.click;
import static com.cytalix.temperature.checker.neonapps.TestScreens.dialog;
import static com.cytalix.temperature.checker.neonapps.TestScreens.header;
import static com.cytalix.temperature.checker.neonapps.TestScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract;
import android.widget.EditText;
import android.widget.TextView;

import com.cytalix.fever.thermometer.temperature.checker.diary.neonapps.R;
import com.cytalix.temperature.checker.neonapps.utils.SmoothCheckBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;

import calendar.standin.CalendarProvider;

@RunWith(RobolectricTestRunner.class)
public class CalendarEntryTest {
    CalendarProvider calendar;
    BodyTemperatureActivity activity;

    @Before
    public void openWithCalendarGranted() {
        // A new provider per test means each test's tables start empty.
        calendar = Robolectric.setupContentProvider(CalendarProvider.class, CalendarProvider.AUTHORITY);
        // The grant comes before the activity is created, so any permission check the screen makes
        // finds it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_CALENDAR");
        activity = Robolectric.setupActivity(BodyTemperatureActivity.class);
    }

    /** Opens the entry dialog and picks 5 March 2030, 14:05 with its pickers. */
    Dialog entryDialog() {
        activity.calendarEntryLayout.performClick();
        Dialog entry = dialog();
        click(entry, R.id.dialog_cal_entry_btn_date);
        DatePickerDialog date = (DatePickerDialog) dialog();
        // Month 2 is zero-based March; the dialog shows the date as "5/3/2030" and the time in
        // 24-hour form as "14:05".
        date.updateDate(2030, 2, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(entry, R.id.dialog_cal_entry_btn_time);
        TimePickerDialog time = (TimePickerDialog) dialog();
        time.updateTime(14, 5);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the picker callbacks write the dialog's date and time fields before the
        // dialog is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return entry;
    }

    List<ContentValues> table(String name) {
        // Gives null for a table no insert has touched, not an empty list.
        return calendar.tables.get(name);
    }

    @Test
    public void insertPutsOneEventWithItsReminder() {
        Dialog entry = entryDialog();
        assertEquals("Add Calender Entry", ((TextView) entry.findViewById(R.id.dialog_cal_entry_txt_header)).getText().toString());
        assertEquals("5/3/2030", ((TextView) entry.findViewById(R.id.dialog_cal_entry_txt_date)).getText().toString());
        assertEquals("14:05", ((TextView) entry.findViewById(R.id.dialog_cal_entry_txt_time)).getText().toString());
        assertEquals(activity.getString(R.string.cal_entry_desc),
                ((EditText) entry.findViewById(R.id.dialog_cal_entry_et_info)).getText().toString());
        ((EditText) entry.findViewById(R.id.dialog_cal_entry_et_info)).append("After lunch. ");
        click(entry, R.id.dialog_cal_entry_btn_insert);

        assertFalse(entry.isShowing());
        assertEquals(activity.getString(R.string.cal_entry_success), toast());
        assertEquals(1, table("events").size());
        ContentValues event = table("events").get(0);
        assertEquals(activity.getString(R.string.cal_entry_title), event.getAsString(CalendarContract.Events.TITLE));
        assertEquals("Time to take your temperature. After lunch. Body Temperature Info",
                event.getAsString(CalendarContract.Events.DESCRIPTION));
        // A missing RRULE makes the event happen once.
        assertNull(event.get(CalendarContract.Events.RRULE));
        Calendar start = Calendar.getInstance();
        // DTSTART is in milliseconds and is read back in the default time zone, so the picked
        // local 14:05 on 5 March 2030 must come back unchanged.
        start.setTimeInMillis(event.getAsLong(CalendarContract.Events.DTSTART));
        assertEquals(2030, start.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, start.get(Calendar.MONTH));
        assertEquals(5, start.get(Calendar.DAY_OF_MONTH));
        assertEquals(14, start.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, start.get(Calendar.MINUTE));
        ContentValues reminder = table("reminders").get(0);
        // The reminder's EVENT_ID must equal the _id the provider gave the event, which ties the
        // alert to that event.
        assertEquals(event.getAsLong("_id"), reminder.getAsLong(CalendarContract.Reminders.EVENT_ID));
        assertEquals(CalendarContract.Reminders.METHOD_ALERT, (int) reminder.getAsInteger(CalendarContract.Reminders.METHOD));
    }

    @Test
    public void everyDayTickedAtInsertRepeatsDailyAndUntickedDoesNot() {
        Dialog entry = entryDialog();
        SmoothCheckBox everyDay = entry.findViewById(R.id.dialog_cal_entry_chk_every_day);
        // One click ticks the box, which at insert becomes a daily RRULE.
        everyDay.performClick();
        assertTrue(everyDay.isChecked());
        click(entry, R.id.dialog_cal_entry_btn_insert);
        assertEquals("FREQ=DAILY", table("events").get(0).getAsString(CalendarContract.Events.RRULE));
        // the preset note, left as it is
        assertEquals("Time to take your temperature. Body Temperature Info",
                table("events").get(0).getAsString(CalendarContract.Events.DESCRIPTION));

        Dialog next = entryDialog();
        SmoothCheckBox box = next.findViewById(R.id.dialog_cal_entry_chk_every_day);
        // A second click unticks it again; only the state at insert counts.
        box.performClick();
        box.performClick();
        assertFalse(box.isChecked());
        click(next, R.id.dialog_cal_entry_btn_insert);
        // Both inserts go to the same provider, so the second event is at index 1.
        assertNull(table("events").get(1).get(CalendarContract.Events.RRULE));
    }

    @Test
    public void cancelClosesTheDialogAndInsertsNothing() {
        Dialog entry = entryDialog();
        click(entry, R.id.dialog_cal_entry_btn_cancel);
        assertFalse(entry.isShowing());
        assertNull(table("events"));
    }

    @Test
    public void dateOrTimeThatDoesNotParseIsRefused() {
        activity.calendarEntryLayout.performClick();
        Dialog entry = dialog();
        // Insert is pressed before any date or time is picked, so the fields do not parse; a toast
        // shows and no event is written.
        click(entry, R.id.dialog_cal_entry_btn_insert);
        assertEquals(activity.getString(R.string.invalid_date_time), toast());
        assertNull(table("events"));
    }

    @Test
    public void openCalendarAsksThenOpensTheDeviceCalendar() {
        activity.openCalendarLayout.performClick();
        Dialog confirm = dialog();
        assertEquals("Calendar", header(confirm));
        click(confirm, R.id.dialog_conform_btn_no);
        assertFalse(confirm.isShowing());
        // No closes the confirm dialog and starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.openCalendarLayout.performClick();
        Dialog open = dialog();
        click(open, R.id.dialog_conform_btn_yes);
        assertFalse(open.isShowing());
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Yes opens a view intent on the calendar's time URI, followed by the moment to show.
        assertTrue(view.getData().toString().startsWith("content://com.android.calendar/time/"));
    }
}
