/*
 * Click handler that calls finishScreen on the analyze activity right away, skipping the
 * interstitial step and leaving the shared ad counter untouched.
 */
package app.listener;

import android.view.View;

import com.cytalix.temperature.checker.neonapps.AnalyzeDataActivity;

public class AnalyzeClickListener implements View.OnClickListener {

    public final AnalyzeDataActivity activity;

    public AnalyzeClickListener(AnalyzeDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finishScreen();
    }
}
