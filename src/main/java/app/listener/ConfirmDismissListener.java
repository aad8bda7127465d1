/*
 * Closes the dialog passed to its constructor when clicked. The click has no other effect than
 * dismiss.
 */
package app.listener;

import android.app.Dialog;
import android.view.View;

import com.cytalix.temperature.checker.neonapps.BodyTemperatureActivity;

public class ConfirmDismissListener implements View.OnClickListener{

	public final Dialog dialog;

	public ConfirmDismissListener(BodyTemperatureActivity activity, Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
