/*
 * On click, builds a plain-text send intent that carries a store link for this app's package,
 * wraps it in a system chooser, and starts it from the held info screen through
 * DialogUtils.startActivityWithLog.
 */
package app.body.temperature.checker.core;

import android.content.Intent;
import android.view.View;

import com.cytalix.temperature.checker.neonapps.InfoActivity;

import app.listener.DialogUtils;

/**
 * Shares the app's store link as plain text through the system chooser.
 */
public class ShareAppClickListener implements View.OnClickListener {

    public final InfoActivity activity;

    public ShareAppClickListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The link ends with getPackageName(), so it follows whatever package id is installed.
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // Wrapping the intent in a chooser makes the target picker appear on every share.
        DialogUtils.startActivityWithLog(activity, Intent.createChooser(share, "Share app"));
    }
}
