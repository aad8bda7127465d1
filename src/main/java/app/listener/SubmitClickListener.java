package app.listener;

import android.content.ActivityNotFoundException;
import android.view.View;
import android.widget.TextView;

import com.cytalix.fever.thermometer.temperature.checker.diary.neonapps.R;
import com.cytalix.temperature.checker.neonapps.BodyTemperatureActivity;
import com.cytalix.temperature.checker.neonapps.utils.SmoothCheckBox;

/**
 * Saves the entered temperature and note for the activity's selected date, then closes the dialog.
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
            // Inputs are trimmed; the note text is passed twice, as the second and third
            // arguments.
            activity.scheduleCalendarEntry(temperatureView.getText().toString().trim(), noteView.getText().toString().trim(), noteView.getText().toString().trim(), activity.recurrenceRule);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        // Runs even if saveRecord threw the caught exception; other exceptions skip it.
        activity.calendarDialog.dismiss();
    }
}
