package app.listener;

import android.content.ActivityNotFoundException;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cytalix.fever.thermometer.temperature.checker.diary.neonapps.R;
import com.cytalix.temperature.checker.neonapps.BodyTemperatureActivity;
import com.cytalix.temperature.checker.neonapps.utils.SmoothCheckBox;

/**
 * Inserts a calendar entry for the dialog's date, time and note, then closes the dialog.
 */
public class SubmitClickListener implements View.OnClickListener {

    public final BodyTemperatureActivity activity;
    public final TextView temperatureView;
    public final TextView noteView;

    public SubmitClickListener(BodyTemperatureActivity activity, TextView temperatureView, TextView noteView) {
        this.activity = activity;
        this.temperatureView = temperatureView;
        this.noteView = noteView;
    }

    @Override
    public void onClick(View view) {
        // The "every day" box is read when Insert is pressed: ticked gives a daily rule, unticked
        // a single event.
        SmoothCheckBox everyDay = activity.calendarDialog.findViewById(R.id.dialog_cal_entry_chk_every_day);
        activity.recurrenceRule = everyDay.isChecked() ? "FREQ=DAILY" : "";
        try {
            // The date and time are trimmed; the note is passed as the user left it, ahead of the
            // description's fixed text.
            EditText info = activity.calendarDialog.findViewById(R.id.dialog_cal_entry_et_info);
            activity.scheduleCalendarEntry(temperatureView.getText().toString().trim(), noteView.getText().toString().trim(), info.getText().toString(), activity.recurrenceRule);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        // Runs even if scheduleCalendarEntry threw the caught exception; other exceptions skip it.
        activity.calendarDialog.dismiss();
    }
}
