/*
 * RecyclerView adapter that lists temperature records as rows of date, Celsius, Fahrenheit and
 * pulse text, striping rows with alternating backgrounds. onCreateViewHolder inflates the row
 * layout into a RowViewHolder, which looks up the row's views once. onBindViewHolder fills them
 * from the record at that position, and getItemCount follows the entries list's size. The
 * constructor also opens a TempDatabase for the given context.
 */
package app.diary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytalix.fever.thermometer.temperature.checker.diary.neonapps.R;

import java.util.List;

import app.diary.db.TempDatabase;
import app.diary.model.TempRecord;

public class TemperatureAdapter extends RecyclerView.Adapter {
    /**
     * Two color resources that onBindViewHolder cycles through by row position.
     */
    public int[] rowColors = new int[]{R.color.white, R.color.text_view_bg_color};

    public Context context;
    public TempDatabase database;
    public List<TempRecord> entries;

    public static class RowViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mainLayout;
        public TextView celsiusText;
        public TextView dateText;
        public TextView fahrenheitText;
        public TextView pulseText;

        public RowViewHolder(View rowView) {
            super(rowView);
            this.mainLayout = (LinearLayout) rowView.findViewById(R.id.analyze_row_lin_main);
            this.dateText = (TextView) rowView.findViewById(R.id.analyze_row_txt_date);
            this.celsiusText = (TextView) rowView.findViewById(R.id.analyze_row_txt_cel);
            this.fahrenheitText = (TextView) rowView.findViewById(R.id.analyze_row_txt_fah);
            this.pulseText = (TextView) rowView.findViewById(R.id.analyze_row_txt_pulse);
        }
    }

    public TemperatureAdapter(List<TempRecord> data, Context mainContext) {
        this.entries = data;
        this.context = mainContext;
        // The database is opened once, at construction, with the adapter's context.
        this.database = new TempDatabase(this.context);
        this.database.open();
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share the default view type, so one RowViewHolder layout serves every position.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder row, int position) {
        RowViewHolder viewHolder = (RowViewHolder) row;
        TempRecord record = this.entries.get(position);
        String name = record.nameText.trim();
        String celsius = record.celsiusText.trim();
        // A Celsius text that isn't a number makes parseFloat throw NumberFormatException, and the
        // row fails to bind.
        float celsiusFloat = Float.parseFloat(celsius);
        String fahrenheit = record.fahrenheitText.trim();
        String pulse = record.pulseText.trim();
        String day = String.valueOf(record.day).trim();
        String month = String.valueOf(record.monthValue).trim();
        String year = String.valueOf(record.yearValue).trim();
        // The stored month is shown unshifted, so day 5 with monthValue 3 gives 5-3- followed by
        // the year.
        String date = (day + "-" + month + "-" + year).trim();
        // Position modulo 2 picks the color: rows 0, 2 and 4 get white, and rows 1, 3 and 5 get
        // text_view_bg_color.
        viewHolder.mainLayout.setBackgroundResource(this.rowColors[position % this.rowColors.length]);
        viewHolder.dateText.setText(date);
        viewHolder.celsiusText.setText(celsius);
        viewHolder.fahrenheitText.setText(fahrenheit);
        viewHolder.pulseText.setText(pulse);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent view; RecyclerView reuses each holder made here for
        // other positions.
        return new RowViewHolder(LayoutInflater.from(this.context).inflate(R.layout.row_analyze_data, null));
    }

    @Override
    public int getItemCount() {
        return this.entries.size();
    }
}
