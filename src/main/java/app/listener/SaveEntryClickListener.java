/*
 * Checks the name field before a save is confirmed. A click animates the view and trims the name.
 * A non-empty name gets a Save/Cancel dialog; an empty one flags the field with an error and moves
 * focus to it. The trimmed name and the dialog go to DialogConfirmClickListener, while
 * DialogDismissClickListener gets only the dialog to close.
 */
package app.listener;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.cytalix.fever.thermometer.temperature.checker.diary.neonapps.R;
import com.cytalix.temperature.checker.neonapps.BodyTemperatureActivity;

public class SaveEntryClickListener implements View.OnClickListener{
	public final BodyTemperatureActivity activity;

	public SaveEntryClickListener(BodyTemperatureActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View view) {
		view.startAnimation(activity.pushAnimation);
		String name = activity.nameEditText.getText().toString();
		// Trimming first makes a name of only spaces count as empty: "  " becomes "" and fails the
		// length check.
		name = name.trim();
		if (name.length() > 0) {
			final Dialog dialogRate = new Dialog(activity, R.style.TransparentBackground);
			dialogRate.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialogRate.setContentView(R.layout.dialog_rate);
			Button btnYes = dialogRate.findViewById(R.id.dialog_conform_btn_yes);
			Button btnNo = dialogRate.findViewById(R.id.dialog_conform_btn_no);
			TextView headerTxt = dialogRate.findViewById(R.id.dialog_conform_txt_header);
			TextView messageTxt = dialogRate.findViewById(R.id.dialog_conform_txt_message);

			headerTxt.setText("Add Entry");
			messageTxt.setText("Do you want to save temperature data?");
			btnYes.setText("Save");
			btnNo.setText("Cancel");

			btnYes.setOnClickListener(new DialogConfirmClickListener(activity, name, dialogRate));
			btnNo.setOnClickListener(new DialogDismissClickListener(activity, dialogRate));

			dialogRate.show();
		} else {
			activity.nameEditText.setError("Please enter name!");
			activity.nameEditText.requestFocus();
		}
	}
}
