/*
 * Click handler that closes the analyze screen at once through finishScreen, with no ad shown and
 * the shared ad counter left unchanged.
 */
package app.listener;

import android.view.View;

import com.cytalix.temperature.checker.neonapps.AnalyzeDataActivity;

public class AnalyzeNavClickListener implements View.OnClickListener {

    public final AnalyzeDataActivity activity;

    public AnalyzeNavClickListener(AnalyzeDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finishScreen();
    }
}
