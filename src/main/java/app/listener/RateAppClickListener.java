/*
 * Stores this activity in DialogUtils.appContext and builds the Play Store details address from
 * the app's package name. It passes that address, a title and a message to
 * DialogUtils.showRateDialog, and catches and prints any exception.
 */
package app.listener;

import android.view.View;

import com.cytalix.temperature.checker.neonapps.InfoActivity;

public class RateAppClickListener implements View.OnClickListener {

    public final InfoActivity activity;

    public RateAppClickListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            // Assigned first because the next statements read the context back from this static
            // field.
            DialogUtils.appContext = activity;
            String packageName = DialogUtils.appContext.getPackageName();

            final String RATE_APP_URL = "https://play.google.com/store/apps/details?id=" + packageName;

            DialogUtils.showRateDialog(DialogUtils.appContext, RATE_APP_URL, "Rate App", "Are you sure you want to rate my app?\nThanks for support!");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
