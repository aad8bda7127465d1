/*
 * Behaves like TimeClickListener without the animation and is used on the entry dialog's time row.
 * It opens a time picker at the current time and shows the picked time in the text view in 12-hour
 * form.
 */
package app.diary.adapter;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.cytalix.fever.thermometer.temperature.checker.diary.neonapps.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TimePickListener implements View.OnClickListener {
    public final DiaryAdapter adapter;
    public final TextView timeText;

    public TimePickListener(DiaryAdapter adapter, TextView timeText) {
        this.adapter = adapter;
        this.timeText = timeText;
    }

    @Override
    public void onClick(View v) {
        Calendar mCurrentTime = Calendar.getInstance();
        // The adapter's hour and minute fields only carry the current time into the picker.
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

                    // Hour 0 and minute 30 become "0:30", which HH:mm reads as half past midnight
                    // and the display format shows as 12:30 AM under an English default locale.
                    String convertedDate = displayFormat.format(inputFormat.parse(selectedHour + ":" + selectedMinute));
                    TimePickListener.this.timeText.setText(convertedDate);

                } catch (final Exception e) {
                    // A failed parse is only logged, and the text view keeps its previous time.
                    e.printStackTrace();
                }
            }
        }, this.adapter.hour, this.adapter.minute, false).show();
    }
}
