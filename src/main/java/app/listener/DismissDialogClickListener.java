/*
 * Click handler that dismisses the activity's calendarDialog, read at click time, so it closes
 * whichever dialog that field holds at that moment.
 */
package app.listener;

import android.view.View;

import com.cytalix.temperature.checker.neonapps.BodyTemperatureActivity;

public class DismissDialogClickListener implements View.OnClickListener {

    public final BodyTemperatureActivity activity;

    public DismissDialogClickListener(BodyTemperatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.calendarDialog.dismiss();
    }
}
