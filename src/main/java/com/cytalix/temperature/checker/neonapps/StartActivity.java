/*
 * Serves as the home menu: three rows get their own click listeners, and Back opens an exit screen
 * instead of closing this one. openMeasure, openDiary and openSettings start HomeActivity,
 * MyDiaryActivity and InfoActivity. Each creation also enables the boot receiver component and
 * starts the morning and evening notification services. Every screen started in this class goes
 * through safeStartActivity.
 */
package com.cytalix.temperature.checker.neonapps;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.cytalix.fever.thermometer.temperature.checker.diary.neonapps.R;
import com.cytalix.temperature.checker.neonapps.firebase.EveningNotifyService;
import com.cytalix.temperature.checker.neonapps.firebase.MorningNotifyService;
import com.cytalix.temperature.checker.neonapps.firebase.ReBootReceiver;
import com.safedk.android.utils.Logger;

import app.listener.AdGateClickListener;
import app.listener.PermissionCheckListener;
import app.listener.PermissionRequestListener;
import app.ads.InterstitialManager;

public class StartActivity extends AppCompatActivity {

	public RelativeLayout measureLayout, diaryLayout, settingsLayout;

	public void openMeasure() {
		Intent intent = new Intent(StartActivity.this, HomeActivity.class);
		safeStartActivity(this, intent);
	}

	public void openDiary() {
		Intent intent = new Intent(StartActivity.this, MyDiaryActivity.class);
		safeStartActivity(this, intent);
	}

	public void openSettings() {
		Intent intent = new Intent(StartActivity.this, InfoActivity.class);
		safeStartActivity(this, intent);
	}

	@Override
	public void onBackPressed() {
		// Back skips the superclass call, so this activity stays in place beneath the exit screen.
		Intent intent = new Intent(StartActivity.this, ExitActivity.class);
		safeStartActivity(this, intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_start);

		RelativeLayout layout = (RelativeLayout) findViewById(R.id.native_banner_ad_container);
		InterstitialManager.getInstance(this).showBanner(this, layout);

		measureLayout = (RelativeLayout) findViewById(R.id.start_rel_measure);
		diaryLayout = (RelativeLayout) findViewById(R.id.start_rel_diary);
		settingsLayout = (RelativeLayout) findViewById(R.id.start_rel_settings);

		measureLayout.setOnClickListener(new PermissionRequestListener(this));
		diaryLayout.setOnClickListener(new PermissionCheckListener(this));
		settingsLayout.setOnClickListener(new AdGateClickListener(this));

		// DONT_KILL_APP keeps the process running while the component state changes. This runs on
		// every creation, not only the first.
		getPackageManager().setComponentEnabledSetting(new ComponentName(this, ReBootReceiver.class),
				PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
				PackageManager.DONT_KILL_APP);
		// Calling startService on a service that is already running delivers another
		// onStartCommand instead of a second instance. Each launch of this screen therefore
		// re-triggers both services.
		startService(new Intent(this, MorningNotifyService.class));
		startService(new Intent(this, EveningNotifyService.class));

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	// Logs the call, then starts the activity unless the intent is null
	public static void safeStartActivity(Activity activity, Intent intent) {
		// The log line is written even when the intent is null and nothing is started.
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
		if (intent == null) {
			return;
		}
		// Exceptions from startActivity, such as ActivityNotFoundException, are not caught here
		// and reach the caller.
		activity.startActivity(intent);
	}

}
