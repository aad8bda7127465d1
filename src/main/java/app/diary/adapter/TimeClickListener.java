/*
 * Opens a time picker when the entry dialog's time icon is tapped, after playing the adapter's
 * slide animation. It writes the chosen time into a text view as hh:mm with an AM/PM marker. The
 * starting hour and minute pass through the adapter's shared fields.
 */
package app.diary.adapter;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.cytalix.fever.thermometer.temperature.checker.diary.neonapps.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TimeClickListener implements View.OnClickListener {
    public final DiaryAdapter adapter;
    public final TextView timeText;

    public TimeClickListener(DiaryAdapter adapter, TextView timeText) {
        this.adapter = adapter;
        this.timeText = timeText;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(this.adapter.slideAnimation);
        Calendar mCurrentTime = Calendar.getInstance();
        // The picker opens at the current time instead of the record's time.
        this.adapter.hour = mCurrentTime.get(Calendar.HOUR_OF_DAY);
        this.adapter.minute = mCurrentTime.get(Calendar.MINUTE);
        // The false argument opens the picker in 12-hour mode rather than 24-hour.
        new TimePickerDialog(this.adapter.context, R.style.DialogTheme, new TimePickerDialog.OnTimeSetListener() {


            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                try {

                    // Parsing the time in the 24 hour format
                    SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm aa");

                    SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm");

                    // Picker values are rebuilt as text and parsed again: hour 14 and minute 5
                    // make "14:5", which HH:mm reads as 14:05 and hh:mm aa shows as 02:05 PM under
                    // an English default locale.
                    String convertedDate = displayFormat.format(inputFormat.parse(selectedHour + ":" + selectedMinute));
                    TimeClickListener.this.timeText.setText(convertedDate);

                } catch (final Exception e) {
                    // A failed parse is only logged, and the text view keeps its previous time.
                    e.printStackTrace();
                }
            }
        }, this.adapter.hour, this.adapter.minute, false).show();
    }
}
