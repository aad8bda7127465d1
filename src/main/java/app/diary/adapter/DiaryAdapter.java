/*
 * Shows stored temperature readings as RecyclerView rows and lets each row be edited or deleted.
 * The constructor opens a TempDatabase that saveEntry later writes through. onCreateViewHolder
 * inflates a row into a DiaryViewHolder, and onBindViewHolder fills it from the TempRecord at that
 * position, picks a fever band from the Celsius text and attaches edit and delete listeners that
 * receive this adapter and the position. saveEntry builds a TempRecord from the picker indexes and
 * float fields held here plus the date and time texts, and updates the row by its id.
 * returnToDiary then finishes any registered diary activity and starts a fresh one, so the list is
 * rebuilt from the database.
 */
package app.diary.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytalix.fever.thermometer.temperature.checker.diary.neonapps.R;
import com.cytalix.temperature.checker.neonapps.MyDiaryActivity;
import com.safedk.android.utils.Logger;

import app.listener.AppSecondaryApplication;
import app.listener.DialogUtils;
import app.diary.db.TempDatabase;
import app.diary.model.TempRecord;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DiaryAdapter extends RecyclerView.Adapter {

    /**
     * Opened once in the constructor; saveEntry writes through it with updateRecord.
     */
    public TempDatabase diaryDatabase;

    /**
     * Backing list read by position, so a row index i always means records.get(i).
     */
    public List<TempRecord> records;
    /**
     * Used to inflate rows, read resources and launch the diary screen; returnToDiary casts it to
     * Activity, so that call throws ClassCastException for any other Context.
     */
    public Context context;


    public Animation slideAnimation;
    public int day, month, year, hour, minute;
    /**
     * Copied into the saved record's pulse by saveEntry; updateRecord casts it to int, so 72.9 is
     * stored as "72".
     */
    public float pulse = 72.0f;
    /**
     * Index into MyDiaryActivity.celsiusValues for the saved Celsius text; an out-of-range index
     * throws inside saveEntry's try, and then nothing is saved.
     */
    public int celsiusIndex = 0;
    /**
     * Hidden inside onBindViewHolder by a local variable of the same name.
     */
    public String rowName = "";
    /**
     * celsius and fahrenheit become the saved record's float fields, so a save with nothing
     * changed writes Celsius from 37.0 and Fahrenheit from 0.0.
     */
    public float celsius=37.0f,fahrenheit=0.0f,pulseMin=1.0f;
    /**
     * Index into MyDiaryActivity.fahrenheitValues for the saved Fahrenheit text; it has the same
     * bounds rule as celsiusIndex.
     */
    public int fahrenheitIndex = 0;
    public float pulseMax = 250.0f;
    public float celsiusMin = 33.0f;
    public float celsiusMax = 42f;
    public float fahrenheitMin = 91.0f;
    public float fahrenheitMax = 108f;
    /**
     * Index into MyDiaryActivity.pulseValues for the saved pulse text.
     */
    public int pulseIndex = 0;
    public String currentDateTime = "";


    public DiaryAdapter(List<TempRecord> records, Context context) {
        this.records = records;
        this.context = context;


        // Declare animations
        slideAnimation = AnimationUtils.loadAnimation(context, R.anim.view_push);

        // Open database
        diaryDatabase = new TempDatabase(this.context);
        // open() replaces TempDatabase's static helper and connection, which every TempDatabase
        // instance shares.
        diaryDatabase.open();
    }


    @Override
    public int getItemCount() {
        // Follows the list's size at call time, so changes to records appear only after the
        // adapter is notified.
        return records.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The base class returns 0 for every position, so one view type and one holder class serve
        // all rows.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {

        // Retrieve record data
        DiaryViewHolder diaryViewHolder = (DiaryViewHolder) viewHolder;
        // The same position i is handed to the edit and delete listeners below.
        TempRecord dbRecord = records.get(i);

        String rowName = dbRecord.nameText.trim();
        String celsius = dbRecord.celsiusText.trim();
        // Throws NumberFormatException for empty or non-numeric text before any view is filled.
        float celsiusTmp=Float.parseFloat(celsius);
        String fahrenheit = dbRecord.fahrenheitText.trim();
        String pulse = dbRecord.pulseText.trim();
        String date = dbRecord.dateText.trim();
        String day = String.valueOf(dbRecord.day).trim();
        String month = String.valueOf(dbRecord.monthValue).trim();
        String monthName = dbRecord.monthName.trim();
        String year = String.valueOf(dbRecord.yearValue).trim();
        String time = dbRecord.timeText.trim();

        // Set retrieved data to views
        diaryViewHolder.nameText.setText(rowName);
        // The unit label comes from string resources and is appended straight after the number
        // text.
        diaryViewHolder.celsiusText.setText(celsius + context.getResources().getString(R.string.lbl_deg_celsius));
        diaryViewHolder.fahrenheitText.setText(fahrenheit + context.getResources().getString(R.string.lbl_deg_fahrenheit));
        diaryViewHolder.pulseText.setText(pulse);
        diaryViewHolder.dayText.setText(day);
        // monthName stays empty when loadRecords could not parse the stored date, so the row then
        // shows only ",".
        diaryViewHolder.monthText.setText(monthName + ",");
        diaryViewHolder.yearText.setText(year);
        diaryViewHolder.timeText.setText(time);

        // Bands: 36.5 to 37.5 Normal, above 37.5 to 38.3 Fever, above 38.3 High Fever, below 35.0
        // Hypothermia. A reading from 35.0 up to but not including 36.5, such as 36.0, is in no
        // band: the status text is cleared and the background removed.
        if( celsiusTmp>=36.5f && celsiusTmp<=37.5 )
        {
            // Upper bounds are double literals compared with the widened float, so 37.5 is Normal,
            // 37.6 Fever, 38.3 Fever and 38.4 High Fever.
            diaryViewHolder.feverStatusText.setText("Normal");
            diaryViewHolder.feverStatusLayout.setBackgroundResource(R.drawable.list_normal_bg);

        }
        else if( celsiusTmp>37.5f && celsiusTmp<=38.3 )
        {
            diaryViewHolder.feverStatusText.setText("Fever");
            diaryViewHolder.feverStatusLayout.setBackgroundResource(R.drawable.list_fever_bg);

        }
        else if( celsiusTmp>38.3f )
        {
            diaryViewHolder.feverStatusText.setText("High Fever");
            diaryViewHolder.feverStatusLayout.setBackgroundResource(R.drawable.list_high_fever_bg);

        }
        else if( celsiusTmp<35.0f )
        {
            diaryViewHolder.feverStatusText.setText("Hypothermia");
            diaryViewHolder.feverStatusLayout.setBackgroundResource(R.drawable.list_hypothermia_bg);

        }
        else
        {
            // Both the text and the background are reset because a recycled holder keeps whatever
            // a previous row set; resource id 0 removes the background.
            diaryViewHolder.feverStatusText.setText("");
            diaryViewHolder.feverStatusLayout.setBackgroundResource(0);
        }

        // Edit row
        diaryViewHolder.editLayout.setOnClickListener(new EditEntryListener(this,i));

        // Delete row
        diaryViewHolder.deleteLayout.setOnClickListener(new DeleteRecordListener(this,i));
    }

    /**
     * Looks up each row view once by id when the holder is built, so binding only sets text and
     * backgrounds.
     */
    public static class DiaryViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText, celsiusText, fahrenheitText, pulseText, dayText,
                monthText, yearText, timeText, feverStatusText;
        public RelativeLayout editLayout, deleteLayout, feverStatusLayout;

        public DiaryViewHolder(View view) {
            super(view);
            this.nameText = (TextView) view.findViewById(R.id.diary_row_txt_name);
            this.celsiusText = (TextView) view.findViewById(R.id.diary_row_txt_celsius);
            this.fahrenheitText = (TextView) view.findViewById(R.id.diary_row_txt_fahrenheit);
            this.pulseText = (TextView) view.findViewById(R.id.diary_row_txt_pulse);
            this.dayText = (TextView) view.findViewById(R.id.diary_row_txt_day);
            this.monthText = (TextView) view.findViewById(R.id.diary_row_txt_month);
            this.yearText = (TextView) view.findViewById(R.id.diary_row_txt_year);
            this.timeText = (TextView) view.findViewById(R.id.diary_row_txt_time);
            this.editLayout = (RelativeLayout) view.findViewById(R.id.diary_row_rel_edit);
            this.deleteLayout = (RelativeLayout) view.findViewById(R.id.diary_row_rel_delete);
            this.feverStatusLayout = (RelativeLayout) view.findViewById(R.id.diary_row_rel_fever_status);
            this.feverStatusText = (TextView) view.findViewById(R.id.diary_row_txt_fever_status);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflating with a null parent means the inflater does not apply the row root's XML layout
        // parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.row_temp_diary, null);
        RecyclerView.ViewHolder viewHolder = new DiaryViewHolder(view);

        return viewHolder;
    }

    // Reload diary function
    public void returnToDiary()
    {
        // Finishes the diary activity that registered itself as activeInstance, then starts a new
        // one, so the list reloads from the database instead of updating this adapter in place.
        if(MyDiaryActivity.activeInstance!=null){
            MyDiaryActivity.activeInstance.finish();
        }



        // Launch diary activity
        Intent intent = new Intent(context,
                MyDiaryActivity.class);
        // The cast that follows needs an Activity context; overridePendingTransition(0,0) turns
        // off the switch animation.
        startActivityWithLog(context, intent);
        ((Activity)context).overridePendingTransition(0,0);

    }

    // Logs the call, then starts the activity if an intent is given
    public static void startActivityWithLog(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // Only the start is skipped for a null intent; the log line above is written in every
        // case.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    /*
	 * Function for set fever status and background
	 */
    public void applyFeverStatus(float celsius,final TextView feverStatusText,
                                  RelativeLayout feverStatusLayout) {
        // Same bands as the list row but with the rel_ drawables; 35.0 up to 36.5 clears the label
        // and the background.
        if( celsius>=36.5f && celsius<=37.5 )
        {
            // Widening gives the same edges as the list rows: 37.5 is Normal and 38.3 is Fever.
            feverStatusText.setText("Normal");
            feverStatusLayout.setBackgroundResource(R.drawable.rel_normal_bg);

        }
        else if( celsius>37.5f && celsius<=38.3 )
        {
            feverStatusText.setText("Fever");
            feverStatusLayout.setBackgroundResource(R.drawable.rel_fever_bg);

        }
        else if( celsius>38.3f )
        {
            feverStatusText.setText("High Fever");
            feverStatusLayout.setBackgroundResource(R.drawable.rel_high_fever_bg);

        }
        else if( celsius<35.0f )
        {
            feverStatusText.setText("Hypothermia");
            feverStatusLayout.setBackgroundResource(R.drawable.rel_hypothermia_bg);

        }
        else
        {
            // Clearing both undoes a band set by an earlier call on the same views.
            feverStatusText.setText("");
            feverStatusLayout.setBackgroundResource(0);
        }
    }

	/*
	 * Function for update entry in database
	 */
    public void saveEntry(String id,EditText rowNameView, TextView dateText,
                           TextView timeText) {

        // Any exception in this block, such as an index out of range, date text that won't parse
        // or a non-numeric id, is printed and swallowed; then nothing is updated, the name field
        // keeps its text, and no toast or reload happens.
        try {
            String row_id;
            String row_name;
            String row_date;
            String row_celsius;
            String row_fahrenheit;
            String row_pulse;
            int row_day, row_month, row_year, row_hour;

            // Retrieve entry values to be saved
            row_id = id;
            row_name = rowNameView.getText().toString().trim();
            Date date = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            // These texts come from the picker arrays by index, while the float fields set further
            // down come from this adapter's fields.
            row_celsius = String.valueOf(MyDiaryActivity.celsiusValues[celsiusIndex]);
            row_fahrenheit = String.valueOf(MyDiaryActivity.fahrenheitValues[fahrenheitIndex]);
            row_pulse = String.valueOf(MyDiaryActivity.pulseValues[pulseIndex]);
            // selecteddate is the date text and the time text joined by one space; dateFormatR
            // must match it from its start, or parse throws into the outer catch.
            String selectedDate=dateText.getText().toString().trim();
            String selectedTime=timeText.getText().toString().trim();
            String selecteddate=selectedDate+" "+selectedTime;
            SimpleDateFormat dfs = new SimpleDateFormat("dd/MM/yyyy");
            SimpleDateFormat formatter = new SimpleDateFormat("dd"); // The format of your date
            SimpleDateFormat formatter1 = new SimpleDateFormat("MM"); // The format of your date
            SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy"); // The format of your date
            // The stored AM/PM marker is Locale.US's, so the record reads back in any language.
            SimpleDateFormat formatter3 = new SimpleDateFormat("hh:mm:ss aa", Locale.US);
            SimpleDateFormat formatter4 = new SimpleDateFormat("hh"); // The format of your date
            // For parsing, "yyy" still reads a full four-digit year; "hh" with "aa" reads a
            // 12-hour time whose marker uses the device locale.
            SimpleDateFormat dateFormatR = new SimpleDateFormat("dd/MM/yyy hh:mm aa");
            Date dates = dateFormatR.parse(selecteddate);
            // row_date is the date followed by a time with seconds and a Locale.US marker, such as
            // "09:30:00 PM", the form loadRecords parses.
            row_date = dfs.format(dates)+" "+formatter3.format(dates);
            row_day = Integer.parseInt(formatter.format(dates));
            row_month = Integer.parseInt(formatter1.format(dates));
            row_year = Integer.parseInt(formatter2.format(dates));
            // "hh" gives the 12-hour clock, so a 9 PM reading stores hour 9, not 21.
            row_hour = Integer.parseInt(formatter4.format(dates));

            TempRecord newRecord = new TempRecord();
            newRecord.rowId = id;
            Log.e("Row ID:", id.trim());
            newRecord.nameText = row_name.trim();
            // The trimmed name is written both as the name and as the tags.
            newRecord.tagsText = row_name.trim();
            newRecord.dateText = row_date.trim();
            newRecord.celsiusText = row_celsius;
            newRecord.fahrenheitText = row_fahrenheit;
            newRecord.pulseText = row_pulse;
            // updateRecord writes the celsius, fahrenheit and pulse columns from these floats, not
            // from the index-picked texts above.
            newRecord.celsius = celsius;
            newRecord.fahrenheit = fahrenheit;
            newRecord.pulse = pulse;
            newRecord.day = row_day;
            newRecord.monthValue = row_month;
            newRecord.yearValue = row_year;
            newRecord.hour = row_hour;

            int currentTempStatus;
            float celsiusTmp=Float.parseFloat(row_celsius);
            if( celsiusTmp>=36.5f && celsiusTmp<=37.5 )
            {
                currentTempStatus = AppSecondaryApplication.DEFAULT_VALUE;
            }
            else if( celsiusTmp>37.5f && celsiusTmp<=38.3 )
            {
                currentTempStatus = AppSecondaryApplication.DEFAULT_VALUE;
            }
            else if( celsiusTmp>38.3f )
            {
                currentTempStatus = AppSecondaryApplication.DEFAULT_VALUE;
            }
            else if( celsiusTmp<35.0f )
            {
                currentTempStatus = AppSecondaryApplication.DEFAULT_VALUE;
            }



            // A ParseException here is only printed: dateText keeps row_date, timeText stays empty
            // and the update below still runs.
            try {
                SimpleDateFormat oldFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a");
                Date dateC = oldFormat.parse(selecteddate);
                SimpleDateFormat dfsC = new SimpleDateFormat("dd/MM/yyyy");
                SimpleDateFormat dfs1 = new SimpleDateFormat( "hh:mm:ss a"  );

                newRecord.dateText = dfsC.format(dateC).trim();
                newRecord.timeText = dfs1.format(dateC).trim();

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // parseInt on a non-numeric id throws before any write, and the outer catch takes it.
            diaryDatabase.updateRecord(Integer.parseInt(row_id), newRecord);
            // Clearing the name field happens only after updateRecord has returned.
            rowNameView.setText("");
            DialogUtils.showNoticeToast(context, "Data updated successfully!");

            // The row count updateRecord returns is not checked, so the toast and the reload also
            // follow when no row had that id.
            returnToDiary();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
