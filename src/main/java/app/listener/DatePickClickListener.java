/*
 * Stores today's year, month and day in the activity's entryYear, entryMonth and entryDay fields
 * and starts the picker from them. On confirmation, the picked date is written to dateText as
 * day/month/year.
 */
package app.listener;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.cytalix.fever.thermometer.temperature.checker.diary.neonapps.R;
import com.cytalix.temperature.checker.neonapps.BodyTemperatureActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Opens a date picker preset to today and writes the chosen date into the activity's dateText.
 */
public class DatePickClickListener implements View.OnClickListener {
    public final BodyTemperatureActivity activity;

    public DatePickClickListener(BodyTemperatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Calendar c = Calendar.getInstance();
        activity.entryYear = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (January is 0), and DatePickerDialog takes the same
        // zero-based month, so it is passed on unchanged.
        activity.entryMonth = c.get(Calendar.MONTH);
        activity.entryDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, R.style.DialogTheme,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                        // The month gets +1 for display and no zero padding is added: dayOfMonth 5
                        // with monthOfYear 2 gives "5/3/" followed by the year. Only the text
                        // changes; the entry fields keep today's values.
                        activity.dateText.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                    }
                }, activity.entryYear, activity.entryMonth, activity.entryDay);
        datePickerDialog.show();
    }
}
