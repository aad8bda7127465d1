/*
 * Click handler that asks the analyze activity to show its export dialog; it touches no ad state
 * and no click counter.
 */
package app.listener;

import android.view.View;

import com.cytalix.temperature.checker.neonapps.AnalyzeDataActivity;

public class AnalyzeDataClickListener implements View.OnClickListener {

    public final AnalyzeDataActivity activity;

    public AnalyzeDataClickListener(AnalyzeDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showExportDialog();
    }
}
