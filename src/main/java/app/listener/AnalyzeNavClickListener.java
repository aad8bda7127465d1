package app.listener;

import android.view.View;

import com.cytalix.temperature.checker.neonapps.AnalyzeActivity;

/**
 * Navigation handler that closes the analyze screen through the activity; holds no other state.
 */
public class AnalyzeNavClickListener implements View.OnClickListener {

    public final AnalyzeActivity activity;

    public AnalyzeNavClickListener(AnalyzeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finishScreen();
    }
}
