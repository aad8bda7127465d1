/*
 * Shows the stored temperature records in a scrolling list and exports every record as a
 * semicolon-separated CSV file. onCreate opens the database and starts a background task that
 * swaps in the records from the database, then posts a message to a main-thread handler: code 0
 * builds the list or shows the empty label, and code 99 only hides the loading animation. The
 * menu's export item opens a confirmation dialog. Confirming bumps a static counter on
 * InterstitialManager, and from a count of three on it may show an interstitial before exportCsv
 * runs.
 */
package com.cytalix.temperature.checker.neonapps;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.cytalix.fever.thermometer.temperature.checker.diary.neonapps.R;

import app.csv.CsvWriter;
import app.listener.AnalyzeDataClickListener;
import app.listener.DialogUtils;
import app.diary.adapter.TemperatureAdapter;
import app.ads.InterstitialManager;
import app.diary.db.TempDatabase;
import app.diary.model.TempRecord;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The views and the database are set in onCreate, and the task and the handler read them, so both
 * depend on onCreate having run first.
 */
public class AnalyzeDataActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public TextView noDataLabel;
    public TemperatureAdapter adapter;
    public LottieAnimationView animationView;
    /**
     * The background task replaces this list rather than filling it, and the adapter is handed
     * whichever list the field holds when message 0 arrives.
     */
    public ArrayList<TempRecord> records = new ArrayList<>();
    public TempDatabase database;
    public Button exportButton;
    public LoadRecordsTask loadTask;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message message) {
            // Code 0 comes from a successful load and code 99 from any exception in
            // doInBackground; other codes are ignored.
            switch (message.what) {
                case 0:
                    recyclerView.setLayoutManager(new LinearLayoutManager(AnalyzeDataActivity.this));
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    // An empty result, for example zero rows, sets no adapter and shows the
                    // no-data label instead.
                    if (records.size() > 0) {
                        noDataLabel.setVisibility(View.GONE);
                        adapter = new TemperatureAdapter(records, AnalyzeDataActivity.this);
                        recyclerView.setAdapter(adapter);
                    } else {
                        noDataLabel.setVisibility(View.VISIBLE);
                    }
                    if (animationView != null) {
                        animationView.setVisibility(View.GONE);
                    }
                    break;

                case 99:
                    if (animationView != null) {
                        animationView.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        overridePendingTransition(R.anim.activity_slide_from_right, R.anim.activity_slide_to_left);

        setContentView(R.layout.activity_analyze_data);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        TextView title = findViewById(R.id.toolbar_title);
        title.setText("Analyzer");

        TextView titleData = findViewById(R.id.toolbar_title_1);
        titleData.setText("Data");

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back_arrow);

        RelativeLayout bannerLayout = findViewById(R.id.banner_ad_container);
        InterstitialManager.getInstance(this).showBanner(this, bannerLayout);

        // The database must be open before loadTask runs, because doInBackground reads from it.
        database = new TempDatabase(this);
        database.open();
        animationView = findViewById(R.id.animation_view);
        noDataLabel = findViewById(R.id.lbl_no_data);
        noDataLabel.setVisibility(View.GONE);

        recyclerView = findViewById(R.id.analyze_data_recycler);
        exportButton = findViewById(R.id.analyze_data_btn_csv_export);

        // Started only after every view is looked up, because onPreExecute and the handler both
        // use those fields.
        loadTask = new LoadRecordsTask();
        loadTask.execute();
        exportButton.setOnClickListener(new AnalyzeDataClickListener(this));
    }

    public class LoadRecordsTask extends AsyncTask<Void, Integer, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            if (animationView != null) {
                animationView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            try {
                // The cleared list is then dropped, because the field is reassigned to the list
                // that loadRecords returns. If that list is not an ArrayList, the cast throws
                // ClassCastException, which the catch below reports as code 99.
                records.clear();
                records = (ArrayList<TempRecord>) database.loadRecords();
                // doInBackground runs off the main thread, so the UI work is handed to the handler
                // instead of being done here.
                handler.sendMessage(handler.obtainMessage(0));
            } catch (Exception e) {
                e.printStackTrace();
                handler.sendMessage(handler.obtainMessage(99));
            }
            return null;
        }

        @Override
        public void onPostExecute(Void voidR) {
            super.onPostExecute(voidR);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.export_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Reuses the rate dialog layout and replaces its header, message and button texts with the
     * export wording.
     */
    public void showExportDialog() {
        Dialog dialog = new Dialog(this, R.style.TransparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rate);

        Button confirm = dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button close = dialog.findViewById(R.id.dialog_conform_btn_no);
        TextView header = dialog.findViewById(R.id.dialog_conform_txt_header);
        header.setText("Export CSV");
        TextView message = dialog.findViewById(R.id.dialog_conform_txt_message);
        message.setText("Do you want to export data as CSV file?");

        confirm.setText("Export");
        close.setText("Cancel");

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only ActivityNotFoundException is caught here, because exportCsv handles its own
                // errors.
                try {
                    // From the third export on, an interstitial is shown first if one is ready
                    InterstitialManager.retryCount++;
                    // For example, if the counter was 2 before this click, it is now 3 and the ad
                    // path is taken. Only onAdHidden resets the counter to 0, so after a missing
                    // or failed ad the next confirm tries an ad again.
                    if (InterstitialManager.retryCount >= 3) {
                        if (InterstitialManager.getInstance(AnalyzeDataActivity.this).isAdReady()) {
                            InterstitialManager.getInstance(AnalyzeDataActivity.this).showInterstitial();
                            // The listener is attached after showInterstitial is called, and the
                            // export then waits for its hidden or display-failed callback instead
                            // of running here.
                            InterstitialManager.getInstance(AnalyzeDataActivity.this).interstitialAd
                                    .setListener(new MaxAdListener() {
                                        @Override
                                        public void onAdLoaded(final MaxAd ad) {
                                        }

                                        @Override
                                        public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                                            InterstitialManager.getInstance(AnalyzeDataActivity.this)
                                                    .loadInterstitial(AnalyzeDataActivity.this);
                                        }

                                        @Override
                                        public void onAdDisplayed(final MaxAd ad) {
                                        }

                                        @Override
                                        public void onAdHidden(final MaxAd ad) {
                                            // Starts loading the next ad and then exports, so the
                                            // file is written only after the ad is closed.
                                            InterstitialManager.getInstance(AnalyzeDataActivity.this)
                                                    .loadInterstitial(AnalyzeDataActivity.this);
                                            exportCsv();
                                            InterstitialManager.retryCount = 0;
                                        }

                                        @Override
                                        public void onAdClicked(final MaxAd ad) {
                                        }

                                        @Override
                                        public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
                                            InterstitialManager.getInstance(AnalyzeDataActivity.this)
                                                    .loadInterstitial(AnalyzeDataActivity.this);
                                            // An ad that fails to show exports at once.
                                            exportCsv();
                                        }
                                    });
                        } else {
                            // With no ad ready, a load is requested for later and the export runs
                            // at once, leaving the counter unreset.
                            InterstitialManager.getInstance(AnalyzeDataActivity.this).loadInterstitial(AnalyzeDataActivity.this);
                            exportCsv();
                        }
                    } else {
                        exportCsv();
                    }
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                // The dialog closes right away on every path, even while the ad is still showing
                // and the export is still pending.
                dialog.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void exportCsv() {
        try {
            // The folder is placed under the root of the external storage, not under app-private
            // storage.
            File exportDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "BodyTempDiary");
            if (!exportDir.exists()) {
                // The result of mkdirs is not checked. If the folder can't be made, the FileWriter
                // below throws, and the outer catch swallows it.
                exportDir.mkdirs();
            }
            // The name is fixed, and FileWriter without append truncates the file, so each export
            // replaces the previous file.
            String fileName = exportDir.getAbsolutePath() + File.separator + "BodyTempDiary" + ".csv";
            // Fields are separated by ';' rather than a comma.
            CsvWriter csvwrite = new CsvWriter(new FileWriter(fileName), ';');
            // Rows come from a static call, not from the database field opened in onCreate.
            ArrayList<String[]> exportData = TempDatabase.getAllRecordsForExport();
            StringBuilder sb = new StringBuilder(1024);
            try {
                for (String[] record : exportData) {
                    // The builder is a scratch buffer for one row and is reset after each row so
                    // it can be reused for the next.
                    csvwrite.writeNext(record, true, sb);
                    sb.setLength(0);
                }
            } catch (IOException failed) {
                // A row that can't be written ends the export: the writer is closed and the
                // error skips the toast.
                csvwrite.close();
                throw failed;
            }
            // Any other exception skips the close and the toast.
            csvwrite.close();
            DialogUtils.showNoticeToast(this, "CSV export successful!");
        } catch (Exception sqlEx) {
            sqlEx.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow acts the same as the Back key.
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.action_menu_export_csv) {
            showExportDialog();
        }
        // The superclass result is returned even for the items handled above.
        return super.onOptionsItemSelected(item);
    }

    // Closes this screen the way Back does.
    public void finishScreen() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The exit animation slides back the opposite way to the one set in onCreate.
        finish();
        overridePendingTransition(R.anim.activity_slide_from_left, R.anim.activity_slide_to_right);
    }

    @Override
    public void onResume() {
        // Adds nothing to the superclass, and the list is not reloaded when the screen resumes.
        super.onResume();
    }
}
