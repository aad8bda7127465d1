/*
 * Opens a themed date picker preset to today and writes the chosen date into the given text view
 * as day/month/year. Today's year, month and day are first stored in the activity's calendar
 * fields, and the dialog is built from those fields.
 */
package app.listener;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.cytalix.fever.thermometer.temperature.checker.diary.neonapps.R;
import com.cytalix.temperature.checker.neonapps.BodyTemperatureActivity;

import java.util.Calendar;

public class DatePickerClickListener implements View.OnClickListener {

    public final BodyTemperatureActivity activity;
    public final TextView dateView;

    public DatePickerClickListener(BodyTemperatureActivity activity, TextView dateView) {
        this.activity = activity;
        this.dateView = dateView;
    }

    @Override
    public void onClick(View view) {
        final Calendar c = Calendar.getInstance();
        activity.calendarYear = c.get(Calendar.YEAR);
        activity.calendarMonth = c.get(Calendar.MONTH);
        activity.calendarDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, R.style.DialogTheme,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // The month arrives zero-based, hence the +1: day 5 with month index 2
                        // shows as 5/3/ followed by the year, with no zero padding.
                        dateView.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                    }
                }, activity.calendarYear, activity.calendarMonth, activity.calendarDay);
        datePickerDialog.show();
    }
}
