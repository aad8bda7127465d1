/*
 * Asks the user to confirm before the device calendar is opened. A click animates the view and
 * fills the shared dialog_rate layout with calendar texts. Open is wired to
 * CalendarConfirmClickListener and Cancel to CancelDismissListener. Both get the same dialog so
 * either can close it.
 */
package app.listener;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.cytalix.fever.thermometer.temperature.checker.diary.neonapps.R;
import com.cytalix.temperature.checker.neonapps.BodyTemperatureActivity;

public class CalendarOpenClickListener implements View.OnClickListener{

	public final BodyTemperatureActivity activity;

	public CalendarOpenClickListener(BodyTemperatureActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View view) {
		view.startAnimation(activity.pushAnimation);
		// Built on activity.context rather than on the activity as the other dialogs here are. The
		// dialog is local, so only the two button listeners keep a reference to it.
		final Dialog dialogRate = new Dialog(activity.context, R.style.TransparentBackground);
		dialogRate.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogRate.setContentView(R.layout.dialog_rate);
		Button btnYes = dialogRate.findViewById(R.id.dialog_conform_btn_yes);
		Button btnNo = dialogRate.findViewById(R.id.dialog_conform_btn_no);
		TextView headerTxt = dialogRate.findViewById(R.id.dialog_conform_txt_header);
		TextView messageTxt = dialogRate.findViewById(R.id.dialog_conform_txt_message);

		headerTxt.setText("Calendar");
		messageTxt.setText("This will open you device default calendar.\nDo you want to open device calendar?");
		btnYes.setText("Open");
		btnNo.setText("Cancel");

		btnYes.setOnClickListener(new CalendarConfirmClickListener(activity, dialogRate));
		btnNo.setOnClickListener(new CancelDismissListener(activity, dialogRate));

		dialogRate.show();
	}
}
