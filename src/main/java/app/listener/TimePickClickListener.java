/*
 * Records the current hour and minute in entryHour and entryMinute and starts the picker from
 * them. The picked 24-hour time is converted by parsing it with one SimpleDateFormat and
 * formatting it with another. Only timeText changes; the entry fields keep the time of the click.
 */
package app.listener;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TimePicker;

import com.cytalix.fever.thermometer.temperature.checker.diary.neonapps.R;
import com.cytalix.temperature.checker.neonapps.BodyTemperatureActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Opens a 12-hour time picker preset to now and writes the chosen time into the activity's timeText
 * as text with AM/PM.
 */
public class TimePickClickListener implements View.OnClickListener {
    public final BodyTemperatureActivity activity;

    public TimePickClickListener(BodyTemperatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Calendar c = Calendar.getInstance();
        // HOUR_OF_DAY gives 0–23, which is the hour form TimePickerDialog takes as its starting
        // hour.
        activity.entryHour = c.get(Calendar.HOUR_OF_DAY);
        activity.entryMinute = c.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(activity, R.style.DialogTheme,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        try {
                            // The picker gives the 24-hour hour: 14:5 becomes 02:05 PM and 12:30
                            // gives 12:30 PM.
                            SimpleDateFormat fmt = new SimpleDateFormat("HH:mm");
                            // Unpadded text still parses, because the colon separates the fields:
                            // "9:5" reads as 09:05.
                            Date date = fmt.parse(hourOfDay + ":" + minute);
                            // hh gives 01–12 and aa the AM/PM marker, so hour 0 becomes 12: in an
                            // English locale, 0:15 turns into 12:15 AM.
                            SimpleDateFormat fmtOut = new SimpleDateFormat("hh:mm aa");
                            String formattedTime = fmtOut.format(date);
                            activity.timeText.setText(formattedTime);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, activity.entryHour, activity.entryMinute, false);
        timePickerDialog.show();
    }
}
