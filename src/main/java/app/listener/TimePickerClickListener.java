/*
 * Opens a themed time picker preset to the current hour and minute and writes the picked time into
 * the given text view. The current values are first stored in the activity's calendarHour and
 * calendarMinute fields, and the dialog is built from them.
 */
package app.listener;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.cytalix.fever.thermometer.temperature.checker.diary.neonapps.R;
import com.cytalix.temperature.checker.neonapps.BodyTemperatureActivity;

import java.util.Calendar;

public class TimePickerClickListener implements View.OnClickListener {

    public final BodyTemperatureActivity activity;
    public final TextView timeView;

    public TimePickerClickListener(BodyTemperatureActivity activity, TextView timeView) {
        this.activity = activity;
        this.timeView = timeView;
    }

    @Override
    public void onClick(View view) {
        final Calendar c = Calendar.getInstance();
        activity.calendarHour = c.get(Calendar.HOUR_OF_DAY);
        activity.calendarMinute = c.get(Calendar.MINUTE);

        // The last argument, false, makes the dialog show a 12-hour clock with AM/PM, while
        // onTimeSet still receives hourOfDay from 0 to 23: 2:07 PM writes 14:07.
        TimePickerDialog timePickerDialog = new TimePickerDialog(activity, R.style.DialogTheme,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay,
                                          int minute) {
                        // Written as 24-hour values, the minute with two digits: 9:05 shows as
                        // 9:05.
                        timeView.setText(hourOfDay + ":" + (minute < 10 ? "0" : "") + minute);
                    }
                }, activity.calendarHour, activity.calendarMinute, false);
        timePickerDialog.show();
    }
}
