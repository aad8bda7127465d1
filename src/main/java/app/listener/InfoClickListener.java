package app.listener;

import android.view.View;

import com.cytalix.temperature.checker.neonapps.InfoActivity;

/**
 * Shows the licence notices; any exception is caught and logged instead of propagating.
 */
public class InfoClickListener implements View.OnClickListener {

    public final InfoActivity activity;

    public InfoClickListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.showNotices();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
