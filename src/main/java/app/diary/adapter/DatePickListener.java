/*
 * Opens a date picker when the entry dialog's date row is tapped, starting at the record's stored
 * date, and shows the picked date in the given text view as day/month/year. It matches
 * DateClickListener except that it plays no animation, and it shares the same adapter day, month
 * and year fields.
 */
package app.diary.adapter;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.cytalix.fever.thermometer.temperature.checker.diary.neonapps.R;

import app.diary.model.TempRecord;

public class DatePickListener implements View.OnClickListener {
    public final DiaryAdapter adapter;
    public final TempRecord record;
    public final TextView dateText;

    public DatePickListener(DiaryAdapter adapter, TempRecord record, TextView dateText) {
        this.adapter = adapter;
        this.record = record;
        this.dateText = dateText;
    }

    @Override
    public void onClick(View v) {
        this.adapter.day = this.record.day;
        // The month is made 0-based for the picker, e.g. stored 3 (March) becomes 2.
        this.adapter.month = this.record.monthValue - 1;
        this.adapter.year = this.record.yearValue;
        new DatePickerDialog(this.adapter.context, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                // Only the text view changes; the record and the adapter's date fields keep the
                // values they were seeded with.
                DatePickListener.this.dateText.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
            }
        }, this.adapter.year, this.adapter.month, this.adapter.day).show();
    }
}
