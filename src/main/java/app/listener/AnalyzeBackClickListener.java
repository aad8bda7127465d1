/*
 * Click handler that closes the analyze screen directly through the activity's finishScreen, with
 * no interstitial and no change to the shared ad counter.
 */
package app.listener;

import android.view.View;

import com.cytalix.temperature.checker.neonapps.AnalyzeDataActivity;

public class AnalyzeBackClickListener implements View.OnClickListener {

    public final AnalyzeDataActivity activity;

    public AnalyzeBackClickListener(AnalyzeDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finishScreen();
    }
}
