/*
 * Click handler for a confirm button in a dialog on the body temperature screen. It builds a
 * calendar content URI ending in time/<current epoch ms>, sends it as an ACTION_VIEW intent, and
 * then dismisses the dialog.
 */
package app.listener;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;

import com.cytalix.temperature.checker.neonapps.BodyTemperatureActivity;

/**
 * Opens the device calendar at the current time, then closes the confirm dialog.
 */
public class CalendarConfirmClickListener implements View.OnClickListener {

	public final BodyTemperatureActivity activity;
	public final Dialog dialog;

	public CalendarConfirmClickListener(BodyTemperatureActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		Uri.Builder builder = CalendarContract.CONTENT_URI.buildUpon().appendPath("time");
		ContentUris.appendId(builder, System.currentTimeMillis());
		// If an ActivityNotFoundException reaches here, it is only printed, and the dialog still
		// closes below.
		try {
			DialogUtils.startActivityWithLog(activity,
					new Intent(Intent.ACTION_VIEW).setData(builder.build()));
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
		dialog.dismiss();
	}
}
