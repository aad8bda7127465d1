/*
 * A click handler that keeps the info screen and, on each click, starts the privacy policy
 * activity from it through DialogUtils.startActivityWithLog.
 */
package app.body.temperature.checker.core;

import android.content.Intent;
import android.view.View;

import com.cytalix.temperature.checker.neonapps.InfoActivity;
import com.cytalix.temperature.checker.neonapps.PrivacyPolicyActivity;

import app.listener.DialogUtils;

/**
 * Opens the privacy policy screen.
 */
public class PrivacyPolicyClickListener implements View.OnClickListener {

    public final InfoActivity activity;

    public PrivacyPolicyClickListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The info screen is both the launch context and the intent's source, so the new screen
        // opens on top of it.
        DialogUtils.startActivityWithLog(activity, new Intent(activity, PrivacyPolicyActivity.class));
    }
}
