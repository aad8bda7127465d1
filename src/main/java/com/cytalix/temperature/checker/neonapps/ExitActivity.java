/*
 * A screen that uses the dialog_rate layout as its whole content, relabels it as an exit prompt,
 * and gives each of its two buttons a one-line action.
 */
package com.cytalix.temperature.checker.neonapps;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cytalix.fever.thermometer.temperature.checker.diary.neonapps.R;

/**
 * Opened by Back on the start screen: Yes closes every screen of the app, No returns to the start
 * screen.
 */
public class ExitActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_rate);
		((TextView) findViewById(R.id.dialog_conform_txt_header)).setText("Exit");
		((TextView) findViewById(R.id.dialog_conform_txt_message)).setText("Do you want to exit the app?");
		Button yes = (Button) findViewById(R.id.dialog_conform_btn_yes);
		Button no = (Button) findViewById(R.id.dialog_conform_btn_no);
		yes.setText("Yes");
		no.setText("No");
		yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// finishAffinity finishes this activity and every activity below it in the task
				// that shares its affinity.
				finishAffinity();
			}
		});
		no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// finish removes only this screen, which reveals the one that opened it.
				finish();
			}
		});
	}
}
