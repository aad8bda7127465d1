/*
 * Builds and shows the calendar-entry dialog on each click. The dialog is kept in the activity's
 * calendarDialog field rather than a local variable, and the cancel listener is handed only the
 * activity. Its texts are filled in, and its four buttons are wired to listeners that pick the
 * date, pick the time, insert, or dismiss.
 */
package app.listener;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cytalix.fever.thermometer.temperature.checker.diary.neonapps.R;
import com.cytalix.temperature.checker.neonapps.BodyTemperatureActivity;

public class AddCalendarEntryClickListener implements View.OnClickListener {
	public final BodyTemperatureActivity activity;

	public AddCalendarEntryClickListener(BodyTemperatureActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View view) {
		view.startAnimation(activity.pushAnimation);
		// A new Dialog is created on every click and replaces whatever calendarDialog held before.
		activity.calendarDialog = new Dialog(activity, R.style.TransparentBackground);
		activity.calendarDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity.calendarDialog.setContentView(R.layout.dialog_calender_entry);
		Button btnInsert = activity.calendarDialog.findViewById(R.id.dialog_cal_entry_btn_insert);
		Button btnCancel = activity.calendarDialog.findViewById(R.id.dialog_cal_entry_btn_cancel);
		TextView dialog_msg = activity.calendarDialog.findViewById(R.id.dialog_cal_entry_txt_header);
		TextView dateTxt = activity.calendarDialog.findViewById(R.id.dialog_cal_entry_txt_date);
		TextView timeTxt = activity.calendarDialog.findViewById(R.id.dialog_cal_entry_txt_time);
		EditText edInfo = activity.calendarDialog.findViewById(R.id.dialog_cal_entry_et_info);
		Button btnDate = activity.calendarDialog.findViewById(R.id.dialog_cal_entry_btn_date);
		Button btnTime = activity.calendarDialog.findViewById(R.id.dialog_cal_entry_btn_time);

		dialog_msg.setText("Add Calender Entry");
		edInfo.setText(activity.getResources().getString(R.string.cal_entry_desc));
		// Moves the cursor to the end of the preset description, so typing adds to it rather than
		// before it.
		edInfo.setSelection(edInfo.getText().length());

		btnInsert.setText("Insert");
		btnCancel.setText("Cancel");

		// The date and time listeners are given this dialog's own text views to write into.
		// DatePickClickListener and TimePickClickListener instead write to the activity's dateText
		// and timeText.
		btnDate.setOnClickListener(new DatePickerClickListener(activity, dateTxt));
		btnTime.setOnClickListener(new TimePickerClickListener(activity, timeTxt));
		// The date and time views are passed; the submit listener reads the note from the dialog.
		btnInsert.setOnClickListener(new SubmitClickListener(activity, dateTxt, timeTxt));
		btnCancel.setOnClickListener(new DismissDialogClickListener(activity));

		activity.calendarDialog.show();
	}
}
