package app.listener;

import android.content.ActivityNotFoundException;
import android.view.View;
import android.widget.TextView;

import com.cytalix.temperature.checker.neonapps.BodyTemperatureActivity;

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
        try {
            // Inputs are trimmed; the note text is passed twice, as the second and third
            // arguments.
            activity.saveRecord(temperatureView.getText().toString().trim(), noteView.getText().toString().trim(), noteView.getText().toString().trim(), activity.selectedDate);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        // Runs even if saveRecord threw the caught exception; other exceptions skip it.
        activity.dialog.dismiss();
    }
}
