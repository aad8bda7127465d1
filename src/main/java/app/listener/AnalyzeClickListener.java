package app.listener;

import android.view.View;

import com.cytalix.temperature.checker.neonapps.AnalyzeActivity;

/**
 * Click handler that closes the analyze screen through the activity; holds no other state.
 */
public class AnalyzeClickListener implements View.OnClickListener {

    public final AnalyzeActivity activity;

    public AnalyzeClickListener(AnalyzeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finishScreen();
    }
}
