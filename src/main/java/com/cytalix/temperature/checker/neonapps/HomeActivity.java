/*
 * Home screen with three tiles that open the temperature entry screen, the statistics screen and
 * the analysis screen, each through startActivityLogged, below a banner shown by
 * InterstitialManager. Each tile's click listener receives this activity. openSimulator writes
 * starting readings to preferences before it opens the entry screen.
 */
package com.cytalix.temperature.checker.neonapps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.cytalix.fever.thermometer.temperature.checker.diary.neonapps.R;
import com.safedk.android.utils.Logger;

import app.listener.HomeSimulatorClickListener;
import app.listener.HomeStatisticsClickListener;
import app.listener.HomeAnalyzeClickListener;
import app.ads.InterstitialManager;

public class HomeActivity extends AppCompatActivity {

    public RelativeLayout simulatorLayout, statisticsLayout, analyzeLayout;

    /**
     * Writes 37.0, 98.6 and 72 as floats to the preferences file named after the package, each
     * through its own asynchronous apply, and then starts BodyTemperatureActivity.
     */
    public void openSimulator() {
        SharedPreferences prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        prefs.edit().putFloat("celsius_temp", 37.0F).apply();
        prefs.edit().putFloat("fahrenheit_temp", 98.6F).apply();
        prefs.edit().putFloat("pulse_rate", 72.0F).apply();

        Intent intentSimulator = new Intent(this, BodyTemperatureActivity.class);
        startActivityLogged(this, intentSimulator);
    }

    public void openStatisticsScreen() {
        Intent intentRecords = new Intent(this, StatisticsActivity.class);
        startActivityLogged(this, intentRecords);
    }

    public void openAnalyzeScreen() {
        Intent intentGraph = new Intent(this, AnalyzeDataActivity.class);
        startActivityLogged(this, intentGraph);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // The closing slide mirrors the entry slide played in onCreate.
        overridePendingTransition(R.anim.activity_slide_from_left, R.anim.activity_slide_to_right);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        overridePendingTransition(R.anim.activity_slide_from_right, R.anim.activity_slide_to_left);
        setContentView(R.layout.activity_home);
        RelativeLayout native_banner_ad_container = (RelativeLayout) findViewById(R.id.native_banner_ad_container);
        InterstitialManager.getInstance(this).showBanner(this, native_banner_ad_container);
        simulatorLayout = (RelativeLayout) findViewById(R.id.home_rel_simulator);
        statisticsLayout = (RelativeLayout) findViewById(R.id.home_rel_statistics);
        analyzeLayout = (RelativeLayout) findViewById(R.id.home_rel_analyze);
        simulatorLayout.setOnClickListener(new HomeSimulatorClickListener(this));
        statisticsLayout.setOnClickListener(new HomeStatisticsClickListener(this));
        analyzeLayout.setOnClickListener(new HomeAnalyzeClickListener(this));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.blank_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home id is handled here, and the super result is returned in every case.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // logs the call and ignores a null intent
    public static void startActivityLogged(Activity activity, Intent intent) {
        // The log line runs before the null check, so a null intent is logged too.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
