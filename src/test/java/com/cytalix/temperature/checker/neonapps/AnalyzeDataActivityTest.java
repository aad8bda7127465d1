/*
 * Robolectric tests for the analyze screen and for CsvWriter. Readings are stored with
 * TestScreens.store, then the activity is opened and TestScreens.loaded is called on its animation
 * and list views. The tests check the list rows and their colours, the no-data label, and CSV
 * export through the confirm dialog, the toast and the file under external storage. One test links
 * that file to /dev/full so the write fails, and the last one drives CsvWriter directly against a
 * StringWriter.
 */
package com.cytalix.temperature.checker.neonapps;

import static com.cytalix.temperature.checker.neonapps.TestScreens.click;
import static com.cytalix.temperature.checker.neonapps.TestScreens.dialog;
import static com.cytalix.temperature.checker.neonapps.TestScreens.header;
import static com.cytalix.temperature.checker.neonapps.TestScreens.loaded;
import static com.cytalix.temperature.checker.neonapps.TestScreens.store;
import static com.cytalix.temperature.checker.neonapps.TestScreens.text;
import static com.cytalix.temperature.checker.neonapps.TestScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.cytalix.fever.thermometer.temperature.checker.diary.neonapps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import app.csv.CsvWriter;
import app.diary.db.TempDatabase;

@RunWith(RobolectricTestRunner.class)
public class AnalyzeDataActivityTest {
    Application app = RuntimeEnvironment.getApplication();
    /**
     * The export file the tests read back, link elsewhere, or expect to be absent.
     */
    File csv = new File(Environment.getExternalStorageDirectory(), "BodyTempDiary/BodyTempDiary.csv");

    AnalyzeDataActivity open() throws Exception {
        AnalyzeDataActivity activity = Robolectric.setupActivity(AnalyzeDataActivity.class);
        loaded(activity.animationView, activity.recyclerView);
        return activity;
    }

    AnalyzeDataActivity openWithTwoReadings() throws Exception {
        // Dates are stored in day/month/year 12-hour form, and the CSV test expects these strings
        // back unchanged in its last column.
        store(app, 0, "Anna", "05/03/2025 09:15:00 PM", 38.5f, 80);
        store(app, 1, "Ben", "16/11/2025 08:00:00 AM", 36.8f, 70);
        return open();
    }

    @Test
    public void listsEveryReadingInAlternatingRows() throws Exception {
        AnalyzeDataActivity activity = openWithTwoReadings();
        assertEquals(View.GONE, activity.noDataLabel.getVisibility());
        View first = activity.recyclerView.getChildAt(0);
        View second = activity.recyclerView.getChildAt(1);
        // Ben's reading, stored second and dated later, is the first row, and the date is shown
        // with dashes and no leading zeros.
        assertEquals("16-11-2025", text(first, R.id.analyze_row_txt_date));
        assertEquals("5-3-2025", text(second, R.id.analyze_row_txt_date));
        assertEquals("38.5", text(second, R.id.analyze_row_txt_cel));
        // 38.5 × 1.8 + 32 = 101.3, shown next to the stored Celsius value.
        assertEquals("101.3", text(second, R.id.analyze_row_txt_fah));
        assertEquals("80", text(second, R.id.analyze_row_txt_pulse));
        // Row 0 is white and row 1 is text_view_bg_color, so the background alternates by
        // position.
        assertEquals(activity.getResources().getColor(R.color.white), ((ColorDrawable) first.getBackground()).getColor());
        assertEquals(activity.getResources().getColor(R.color.text_view_bg_color), ((ColorDrawable) second.getBackground()).getColor());
    }

    @Test
    public void noReadingsShowTheNoDataLabel() throws Exception {
        assertEquals(View.VISIBLE, open().noDataLabel.getVisibility());
    }

    @Test
    public void exportWritesOneRowPerReadingUnderTheHeader() throws Exception {
        AnalyzeDataActivity activity = openWithTwoReadings();
        activity.exportButton.performClick();
        Dialog export = dialog();
        assertEquals("Export CSV", header(export));
        click(export, R.id.dialog_conform_btn_yes);
        assertFalse(export.isShowing());
        assertEquals("CSV export successful!", toast());
        List<String> lines = Files.readAllLines(csv.toPath(), StandardCharsets.UTF_8);
        // Every field is quoted and ';' separates them. Rows follow stored order (Anna first),
        // unlike the list above, and day, month and year come from the date: 05/03 gives 5 and 3.
        // 36.8 gives 98.2 because 36.8 × 1.8 + 32 = 98.24.
        assertEquals(Arrays.asList(
                "\"Celsius\";\"Fahrenheit\";\"Pulse\";\"Day\";\"Month\";\"Year\";\"Date\"",
                "\"38.5\";\"101.3\";\"80\";\"5\";\"3\";\"2025\";\"05/03/2025 09:15:00 PM\"",
                "\"36.8\";\"98.2\";\"70\";\"16\";\"11\";\"2025\";\"16/11/2025 08:00:00 AM\""), lines);
    }

    @Test
    public void exportOnAFullDiskIsNotShownAsDone() throws Exception {
        store(app, 0, "Anna", "05/03/2025 09:15:00 PM", 38.5f, 80);
        // 256 readings: more rows than the file writer holds before it writes to the disk
        for (int i = 0; i < 8; i++) {
            // Each pass copies every row into the table again, doubling it: 1, 2, 4 and so on up
            // to 256 after eight passes.
            TempDatabase.database.execSQL("INSERT INTO body_temp_data (name, tags, date, celsius, fahrenheit, pulse, day, month, year, hour)"
                    + " SELECT name, tags, date, celsius, fahrenheit, pulse, day, month, year, hour FROM body_temp_data");
        }
        AnalyzeDataActivity activity = open();
        csv.getParentFile().mkdirs();
        // Writes to /dev/full fail with no space left, so the export fails once rows are flushed
        // to the file.
        Files.createSymbolicLink(csv.toPath(), Paths.get("/dev/full"));
        activity.exportButton.performClick();
        click(dialog(), R.id.dialog_conform_btn_yes);
        // No toast at all: a failed export must not show the success message.
        assertNull(toast());
    }

    @Test
    public void exportMenuOpensTheDialogAndCancelWritesNothing() throws Exception {
        AnalyzeDataActivity activity = openWithTwoReadings();
        // The toolbar menu item opens the same confirm dialog as the button.
        shadowOf(activity).clickMenuItem(R.id.action_menu_export_csv);
        Dialog export = dialog();
        assertEquals("Export CSV", header(export));
        click(export, R.id.dialog_conform_btn_no);
        assertFalse(export.isShowing());
        // Choosing No leaves no export file behind.
        assertFalse(csv.exists());
    }

    @Test
    public void csvQuotesWhereNeededAndDoublesQuotes() throws Exception {
        StringWriter out = new StringWriter();
        CsvWriter writer = new CsvWriter(out, ';');
        StringBuilder sb = new StringBuilder();
        // Covers each case with quoteAll off: plain stays bare; a separator, quotes or a newline
        // force quoting; inner quotes are doubled; and null becomes an empty unquoted field.
        writer.writeNext(new String[]{"plain", "a;b", "say \"hi\"", null, "two\nlines"}, false, sb);
        // writeNext appends to the builder it is given and never clears it, so without this reset
        // the second line would start with the first one again.
        sb.setLength(0);
        // With quoteAll on, even the empty string is written as a pair of quotes.
        writer.writeNext(new String[]{"x", ""}, true, sb);
        writer.close();
        assertEquals("plain;\"a;b\";\"say \"\"hi\"\"\";;\"two\nlines\"\n\"x\";\"\"\n", out.toString());
    }
}
