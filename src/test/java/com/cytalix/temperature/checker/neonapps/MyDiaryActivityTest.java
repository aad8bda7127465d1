/*
 * Robolectric tests of the diary screen that store readings straight into the database with
 * TestScreens.store, open MyDiaryActivity, wait for its background load and then check the rows it
 * lists. Edits and deletes go through each row's buttons and the dialogs they open. A change
 * finishes the screen and starts a new MyDiaryActivity, so the tests open a fresh one to see the
 * reloaded list. row() reads back what was written, and openCursors counts the cursors the close
 * guard reports as never closed.
 */
package com.cytalix.temperature.checker.neonapps;

import static com.cytalix.temperature.checker.neonapps.TestScreens.click;
import static com.cytalix.temperature.checker.neonapps.TestScreens.dialog;
import static com.cytalix.temperature.checker.neonapps.TestScreens.drag;
import static com.cytalix.temperature.checker.neonapps.TestScreens.header;
import static com.cytalix.temperature.checker.neonapps.TestScreens.loaded;
import static com.cytalix.temperature.checker.neonapps.TestScreens.store;
import static com.cytalix.temperature.checker.neonapps.TestScreens.text;
import static com.cytalix.temperature.checker.neonapps.TestScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cytalix.fever.thermometer.temperature.checker.diary.neonapps.R;
import com.xw.repo.BubbleSeekBar;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;

import java.util.Locale;

import app.diary.db.TempDatabase;

@RunWith(RobolectricTestRunner.class)
public class MyDiaryActivityTest {
    Application app = RuntimeEnvironment.getApplication();

    /**
     * Waits until the loading animation is gone, then lays the list out at 1080 by 1920 so that
     * getChildAt returns bound rows.
     */
    MyDiaryActivity open() throws Exception {
        MyDiaryActivity activity = Robolectric.setupActivity(MyDiaryActivity.class);
        loaded(activity.loadingAnimation, activity.diaryList);
        return activity;
    }

    /**
     * Anna (row 0, 5 March 2025, 38.5°C, pulse 80) is older than Ben (row 1, 6 March 2025, 36.8°C,
     * pulse 70), and the ordering checks rely on that.
     */
    MyDiaryActivity openWithTwoReadings() throws Exception {
        store(app, 0, "Anna", "05/03/2025 09:15:00 PM", 38.5f, 80);
        store(app, 1, "Ben", "06/03/2025 08:00:00 AM", 36.8f, 70);
        return open();
    }

    /**
     * Looks a row up by row_id rather than by list position, so it finds the stored values
     * whatever the list order; getCount is 0 once the row is deleted.
     */
    static Cursor row(int rowId) {
        return TempDatabase.database.rawQuery("SELECT * FROM body_temp_data WHERE row_id = ?", new String[]{String.valueOf(rowId)});
    }

    /**
     * Each close-guard error whose message names Cursor.close counts as one cursor left open;
     * String.valueOf turns a null message into the text "null" instead of throwing.
     */
    static int openCursors() {
        int open = 0;
        for (Throwable guard : ShadowCloseGuard.getErrors()) {
            open += String.valueOf(guard.getMessage()).contains("Cursor.close") ? 1 : 0;
        }
        return open;
    }

    @Test
    public void listsEveryReadingNewestFirst() throws Exception {
        MyDiaryActivity activity = openWithTwoReadings();
        // Checked before any row() call, since row() opens cursors of its own.
        assertEquals("the load closes its cursor", 0, openCursors());
        assertEquals(View.GONE, activity.noDataLabel.getVisibility());
        assertEquals(2, activity.diaryList.getAdapter().getItemCount());
        // Ben's 6 March reading comes first, so position 0 holds the newest reading.
        View newest = activity.diaryList.getChildAt(0);
        assertEquals("Ben", text(newest, R.id.diary_row_txt_name));
        View older = activity.diaryList.getChildAt(1);
        assertEquals("Anna", text(older, R.id.diary_row_txt_name));
        assertEquals("38.5°C", text(older, R.id.diary_row_txt_celsius));
        // 101.3°F is 38.5 × 1.8 + 32 = 69.3 + 32.
        assertEquals("101.3°F", text(older, R.id.diary_row_txt_fahrenheit));
        assertEquals("80", text(older, R.id.diary_row_txt_pulse));
        // The stored date is dd/MM/yyyy, so 05/03/2025 gives day 5 and March, and the month label
        // ends in a comma.
        assertEquals("5", text(older, R.id.diary_row_txt_day));
        assertEquals("March,", text(older, R.id.diary_row_txt_month));
        assertEquals("2025", text(older, R.id.diary_row_txt_year));
        assertEquals("09:15:00 PM", text(older, R.id.diary_row_txt_time));
        // Anna's 38.5°C is labelled High Fever and Ben's 36.8°C Normal.
        assertEquals("High Fever", text(older, R.id.diary_row_txt_fever_status));
        assertEquals("Normal", text(newest, R.id.diary_row_txt_fever_status));
    }

    @Test
    public void aRecycledRowInNoBandLosesTheOldLabel() throws Exception {
        // Ben at 36.0°C falls in no fever band, so binding his reading into the holder that showed
        // Anna's High Fever must clear both the text and the background, not keep Anna's.
        store(app, 0, "Anna", "05/03/2025 09:15:00 PM", 38.5f, 80);
        store(app, 1, "Ben", "06/03/2025 08:00:00 AM", 36.0f, 70);
        MyDiaryActivity activity = open();
        RecyclerView.ViewHolder anna = activity.diaryList.findViewHolderForAdapterPosition(1);
        assertEquals("High Fever", text(anna.itemView, R.id.diary_row_txt_fever_status));
        // Calls the adapter directly to bind position 0 (Ben) into Anna's holder, as recycling
        // would.
        activity.diaryList.getAdapter().onBindViewHolder(anna, 0);
        assertEquals("Ben", text(anna.itemView, R.id.diary_row_txt_name));
        assertEquals("", text(anna.itemView, R.id.diary_row_txt_fever_status));
        assertNull(anna.itemView.findViewById(R.id.diary_row_rel_fever_status).getBackground());
    }

    @Test
    public void aReadingSavedInOneLanguageListsInAnother() throws Exception {
        // The default locale is saved here and restored in finally, so later tests in the same
        // process don't run under Japanese or US.
        Locale language = Locale.getDefault();
        try {
            Locale.setDefault(Locale.JAPAN);
            // The reading is added through the add screen while the default locale is Japanese, so
            // its date and time are written under that locale.
            BodyTemperatureActivity add = Robolectric.setupActivity(BodyTemperatureActivity.class);
            add.timeLayout.performClick();
            TimePickerDialog time = (TimePickerDialog) dialog();
            // Sets 21:15 in the picker; the looper is idled after the positive button so the
            // chosen time is applied before saving.
            time.updateTime(21, 15);
            time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            add.dateText.setText("05/03/2025");
            add.nameEditText.setText("Anna");
            add.addEntryLayout.performClick();
            // The add screen asks for confirmation, and Yes saves the reading.
            click(dialog(), R.id.dialog_conform_btn_yes);

            // Under US the list must still show March and 09:15:00 PM for the reading that was
            // saved under Japanese.
            Locale.setDefault(Locale.US);
            View row = open().diaryList.getChildAt(0);
            assertEquals("March,", text(row, R.id.diary_row_txt_month));
            assertEquals("09:15:00 PM", text(row, R.id.diary_row_txt_time));
        } finally {
            Locale.setDefault(language);
        }
    }

    @Test
    public void emptyDiaryShowsTheNoDataLabel() throws Exception {
        // With no readings the adapter is never set, so getAdapter returns null.
        MyDiaryActivity activity = open();
        assertEquals(View.VISIBLE, activity.noDataLabel.getVisibility());
        assertNull(activity.diaryList.getAdapter());
    }

    @Test
    public void editPrefillsTheRowAndUpdateWritesItBack() throws Exception {
        MyDiaryActivity activity = openWithTwoReadings();
        // Child 1 is Anna, row 0.
        activity.diaryList.getChildAt(1).findViewById(R.id.diary_row_rel_edit).performClick();
        Dialog edit = dialog();
        assertEquals("Update Entry", ((TextView) edit.findViewById(R.id.dialog_add_temp_txt_header)).getText().toString());
        EditText name = edit.findViewById(R.id.dialog_add_temp_et_name);
        assertEquals("Anna", name.getText().toString());
        BubbleSeekBar celsius = edit.findViewById(R.id.dialog_add_temp_bubble_seek_cel);
        BubbleSeekBar fahrenheit = edit.findViewById(R.id.dialog_add_temp_bubble_seek_fah);
        BubbleSeekBar pulse = edit.findViewById(R.id.dialog_add_temp_bubble_seek_pulse);
        assertEquals(38.5f, celsius.progress, 0f);
        // 101.3 is Anna's 38.5°C in Fahrenheit; the pulse bar's upper end is 250.
        assertEquals(101.3f, fahrenheit.progress, 0f);
        assertEquals(80f, pulse.progress, 0f);
        assertEquals(250f, pulse.max, 0f);
        assertEquals("05/03/2025", ((TextView) edit.findViewById(R.id.dialog_add_temp_txt_date)).getText().toString());
        // The time field shows hours and minutes only, while the stored date keeps its seconds, as
        // the check after the update shows.
        assertEquals("09:15 PM", ((TextView) edit.findViewById(R.id.dialog_add_temp_txt_time)).getText().toString());
        assertEquals("High Fever", ((TextView) edit.findViewById(R.id.dialog_add_temp_txt_fever_status)).getText().toString());

        // Dragging Celsius to 36.0 moves Fahrenheit to 96.8 (36 × 1.8 + 32) and clears the status,
        // since 36.0°C is in no band.
        drag(celsius, 36.0f);
        assertEquals(96.8f, fahrenheit.progress, 0f);
        assertEquals("", ((TextView) edit.findViewById(R.id.dialog_add_temp_txt_fever_status)).getText().toString());
        drag(pulse, 120f);
        name.setText("Anna K");
        click(edit, R.id.dialog_add_temp_btn_continue);

        assertFalse(edit.isShowing());
        assertEquals("Data updated successfully!", toast());
        // Row 0 is Anna's; the values are read as strings, so 36.0 and 120 show their stored text.
        Cursor cursor = row(0);
        cursor.moveToFirst();
        assertEquals("Anna K", cursor.getString(cursor.getColumnIndex("name")));
        assertEquals("36.0", cursor.getString(cursor.getColumnIndex("celsius")));
        assertEquals("96.8", cursor.getString(cursor.getColumnIndex("fahrenheit")));
        assertEquals("120", cursor.getString(cursor.getColumnIndex("pulse")));
        assertEquals("05/03/2025 09:15:00 PM", cursor.getString(cursor.getColumnIndex("date")));
        // the diary reloads: this screen closes and a new one opens
        assertTrue(activity.isFinishing());
        assertEquals(MyDiaryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // open() waits for the new screen's load before checking Anna's renamed row, which is
        // still at position 1.
        MyDiaryActivity reloaded = open();
        assertEquals("Anna K", text(reloaded.diaryList.getChildAt(1), R.id.diary_row_txt_name));
    }

    @Test
    public void blankNameIsRefusedAndCancelCloses() throws Exception {
        MyDiaryActivity activity = openWithTwoReadings();
        // Child 0 is Ben, row 1; a name of spaces alone is refused with a toast and leaves his
        // stored name as it was.
        activity.diaryList.getChildAt(0).findViewById(R.id.diary_row_rel_edit).performClick();
        Dialog edit = dialog();
        ((EditText) edit.findViewById(R.id.dialog_add_temp_et_name)).setText("  ");
        click(edit, R.id.dialog_add_temp_btn_continue);
        assertEquals("Please enter name!", toast());
        Cursor cursor = row(1);
        cursor.moveToFirst();
        assertEquals("Ben", cursor.getString(cursor.getColumnIndex("name")));

        // A second edit opens a new dialog, and dialog() returns that latest one for the cancel
        // check.
        activity.diaryList.getChildAt(0).findViewById(R.id.diary_row_rel_edit).performClick();
        Dialog again = dialog();
        click(again, R.id.dialog_add_temp_btn_cancel);
        assertFalse(again.isShowing());
    }

    @Test
    public void deleteAsksAndYesRemovesTheRow() throws Exception {
        MyDiaryActivity activity = openWithTwoReadings();
        // Child 1 is Anna, row 0; No must close the dialog and leave her row in place.
        activity.diaryList.getChildAt(1).findViewById(R.id.diary_row_rel_delete).performClick();
        Dialog no = dialog();
        assertEquals("Delete Entry", header(no));
        click(no, R.id.dialog_conform_btn_no);
        assertFalse(no.isShowing());
        assertEquals(1, row(0).getCount());

        // Yes deletes row 0 and restarts the screen, whose new load lists only Ben.
        activity.diaryList.getChildAt(1).findViewById(R.id.diary_row_rel_delete).performClick();
        Dialog yes = dialog();
        click(yes, R.id.dialog_conform_btn_yes);
        assertFalse(yes.isShowing());
        assertEquals(0, row(0).getCount());
        assertEquals(MyDiaryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        MyDiaryActivity reloaded = open();
        assertEquals(1, reloaded.diaryList.getAdapter().getItemCount());
        assertEquals("Ben", text(reloaded.diaryList.getChildAt(0), R.id.diary_row_txt_name));
    }
}
