/*
 * Opens a date picker when the entry dialog's date icon is tapped, starting at a record's stored
 * day, month and year, and writes the chosen date into a text view as day/month/year. The starting
 * values pass through the adapter's shared day, month and year fields, and the adapter's slide
 * animation plays first.
 */
package app.diary.adapter;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.cytalix.fever.thermometer.temperature.checker.diary.neonapps.R;

import app.diary.model.TempRecord;

public class DateClickListener implements View.OnClickListener {
    public final DiaryAdapter adapter;
    public final TextView dateText;
    public final TempRecord record;

    public DateClickListener(DiaryAdapter adapter, TempRecord record, TextView dateText) {
        this.adapter = adapter;
        this.record = record;
        this.dateText = dateText;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(this.adapter.slideAnimation);
        this.adapter.day = this.record.day;
        // The month is made 0-based as the picker expects.
        this.adapter.month = this.record.monthValue - 1;
        this.adapter.year = this.record.yearValue;
        new DatePickerDialog(this.adapter.context, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                // The picker's month is 0-based, so 1 is added back: monthOfYear 0 with day 9
                // shows 9/1/ followed by the year.
                DateClickListener.this.dateText.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
            }
        }, this.adapter.year, this.adapter.month, this.adapter.day).show();
    }
}
