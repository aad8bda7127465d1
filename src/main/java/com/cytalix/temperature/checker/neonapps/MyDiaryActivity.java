/*
 * Lists the saved temperature diary records. onCreate opens the database helper and starts
 * DiaryLoadTask, which on a background thread fills three static lookup tables and loads the
 * records. It then posts message 0 on success or 99 on any exception. The handler sets up the
 * RecyclerView and shows either the list or the no-data label, and it hides the loading animation
 * in both cases. The static arrays and activeInstance belong to the class, so they outlive a
 * single screen.
 */
package com.cytalix.temperature.checker.neonapps;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.cytalix.fever.thermometer.temperature.checker.diary.neonapps.R;

import app.diary.adapter.DiaryAdapter;
import app.ads.InterstitialManager;
import app.diary.db.TempDatabase;
import app.diary.model.TempRecord;

import java.util.ArrayList;

public class MyDiaryActivity extends AppCompatActivity {

	/**
	 * The background task replaces this list wholesale, so read it only after message 0 arrives.
	 */
	public ArrayList<TempRecord> entries = new ArrayList<TempRecord>();

	/**
	 * onCreate sets this to the most recently created instance, and nothing here clears it.
	 */
	public static Activity activeInstance;

	/**
	 * Index i holds (330 + i) / 10 as text, from "33.0" at 0 to "42.0" at 90. fahrenheitValues
	 * holds the matching Fahrenheit text at the same index.
	 */
	public static String[] celsiusValues;
	public static String[] fahrenheitValues;
	public static String[] pulseValues;

	public LottieAnimationView loadingAnimation;
	public TextView noDataLabel;
	public RecyclerView diaryList;
	public DiaryAdapter adapter;
	public TempDatabase dataHelper;
	public DiaryLoadTask loadTask;

	/**
	 * The handler is built during field initialisation on the thread constructing the activity,
	 * which is the main thread. That lets doInBackground post here so the views are touched on the
	 * main thread.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Message 0 means the records loaded and 99 means the load threw; any other code is
			// ignored.
			if (msg.what == 0) {

				diaryList.setLayoutManager(new LinearLayoutManager(
						MyDiaryActivity.this));
				diaryList.setItemAnimator(new DefaultItemAnimator());

				// An empty list sets no adapter, so the RecyclerView stays blank and the label
				// explains why.
				if (entries.size() > 0) {

					noDataLabel.setVisibility(View.GONE);
					// The adapter keeps the list object as it stands after the load.
					adapter = new DiaryAdapter(entries, MyDiaryActivity.this);
					diaryList.setAdapter(adapter);

				} else {
					noDataLabel.setVisibility(View.VISIBLE);
				}

				if (loadingAnimation != null) {
					loadingAnimation.setVisibility(View.GONE);
				}

			} else if (msg.what == 99) {

				// On failure only the animation is hidden; the label stays gone and no adapter is
				// set, so the screen is blank.
				if (loadingAnimation != null) {
					loadingAnimation.setVisibility(View.GONE);
				}
			}
		}
	};

	public class DiaryLoadTask extends AsyncTask<Void, Void, Void> {
		@Override
		public void onPreExecute() {
			super.onPreExecute();
			if (loadingAnimation != null) {
				loadingAnimation.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public Void doInBackground(Void... params) {
			try {

				celsiusValues = new String[91];
				fahrenheitValues = new String[91];
				// Pulse values run from "1" to "250".
				pulseValues = new String[250];
				// 33.0 to 42.0 °C in steps of 0.1, with the Fahrenheit value rounded to one decimal
				for (int i = 0; i < celsiusValues.length; i++) {
					celsiusValues[i] = String.valueOf((float) (i + 330) / 10.0f);
					// For i = 40: 37.0 * 1.8 + 32 = 98.6, times 10 gives about 986.0, which rounds
					// to 986, and 986 / 10 gives "98.6". The rounding trims float noise left by
					// the multiplication.
					fahrenheitValues[i] = String.valueOf((float) Math.round(((((float) (i + 330) / 10.0f) * 1.8f) + 32.0f) * 10.0f) / 10.0f);
				}

				for (int i = 0; i < pulseValues.length; i++) {
					pulseValues[i] = String.valueOf(i + 1);
				}

				// entries is reassigned on the next line, so this clear only empties the old list
				// object.
				entries.clear();
				// The cast requires loadRecords to return an ArrayList. Any other list type throws
				// ClassCastException, which the catch below reports as 99.
				entries = (ArrayList<TempRecord>) dataHelper.loadRecords();

				// UI work goes to the handler because this method runs off the main thread.
				handler.sendMessage(handler.obtainMessage(0));

			} catch (Exception e) {
				e.printStackTrace();
				handler.sendMessage(handler.obtainMessage(99));
			}
			return null;
		}

		@Override
		public void onPostExecute(Void result) {
			super.onPostExecute(null);
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		// The reverse slide is set after finishing so that it applies to leaving this screen.
		overridePendingTransition(R.anim.activity_slide_from_left,
				R.anim.activity_slide_to_right);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.activity_slide_from_right,
				R.anim.activity_slide_to_left);

		setContentView(R.layout.activity_my_diary);
		activeInstance = MyDiaryActivity.this;

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
		TextView textView = (TextView) findViewById(R.id.toolbar_title);
		// The toolbar title is split over two text views, and the built-in title is hidden below.
		textView.setText("My");

		TextView textView1 = (TextView) findViewById(R.id.toolbar_title_1);
		textView1.setText("Diary");

		setSupportActionBar(toolbar);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back_arrow);

		RelativeLayout layout = (RelativeLayout) findViewById(R.id.banner_ad_container);
		InterstitialManager.getInstance(this).showBanner(this, layout);

		dataHelper = new TempDatabase(MyDiaryActivity.this);
		// The database is opened before the task starts, because doInBackground reads from it
		// right away.
		dataHelper.open();

		// This may be null if the layout lacks the view, and each use of it checks for that.
		loadingAnimation = (LottieAnimationView) findViewById(R.id.animation_view);

		noDataLabel = (TextView) findViewById(R.id.lbl_no_data);
		noDataLabel.setVisibility(View.GONE);
		diaryList = (RecyclerView) findViewById(R.id.diary_rv_data);
		loadTask = new DiaryLoadTask();
		loadTask.execute();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.blank_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// The toolbar's up arrow acts like Back, slide included, and the superclass handler
			// still runs afterward.
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
