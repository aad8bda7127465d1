/*
 * Opens a pre-filled dialog for editing the diary entry at a fixed list position. It loads the
 * entry's name, readings and date into the dialog and copies the readings into fields on the
 * shared DiaryAdapter. It then wires listeners that update those fields as the user drags the seek
 * bars or picks a date and time. The Update button hands only the row id and the name, date and
 * time views to SaveEntryListener, which calls the adapter's saveEntry. The readings are not
 * passed along, so they travel through the adapter fields set here and changed by the seek
 * listeners.
 */
package app.diary.adapter;

import android.app.Dialog;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytalix.fever.thermometer.temperature.checker.diary.neonapps.R;
import com.xw.repo.BubbleSeekBar;

import app.common.TemperatureConverter;
import app.diary.model.TempRecord;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EditEntryListener implements View.OnClickListener {
    public final DiaryAdapter adapter;
    public final int position;

    public EditEntryListener(DiaryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        DiaryAdapter adapter = this.adapter;
        // The position is read at click time, so it must still be a valid index into the adapter's
        // records list, or get throws IndexOutOfBoundsException.
        String rowId = adapter.records.get(this.position).rowId;
        TempRecord entry = this.adapter.records.get(this.position);
        Dialog dialog = new Dialog(adapter.context, R.style.TransparentBackground);
        // It must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_add_temp_entry);
        TextView feverStatusText = (TextView) dialog.findViewById(R.id.dialog_add_temp_txt_fever_status);
        RelativeLayout feverStatusLayout = (RelativeLayout) dialog.findViewById(R.id.dialog_add_temp_rel_fever_status);
        Button continueButton = (Button) dialog.findViewById(R.id.dialog_add_temp_btn_continue);
        Button cancelButton = (Button) dialog.findViewById(R.id.dialog_add_temp_btn_cancel);
        TextView headerText = (TextView) dialog.findViewById(R.id.dialog_add_temp_txt_header);
        EditText nameInput = (EditText) dialog.findViewById(R.id.dialog_add_temp_et_name);
        nameInput.setText(entry.nameText);
        RelativeLayout dateLayout = (RelativeLayout) dialog.findViewById(R.id.dialog_add_temp_rel_text_date);
        ImageView dateIcon = (ImageView) dialog.findViewById(R.id.dialog_add_temp_img_date);
        TextView dateText = (TextView) dialog.findViewById(R.id.dialog_add_temp_txt_date);
        RelativeLayout timeLayout = (RelativeLayout) dialog.findViewById(R.id.dialog_add_temp_rel_text_time);
        ImageView timeIcon = (ImageView) dialog.findViewById(R.id.dialog_add_temp_img_time);
        TextView timeText = (TextView) dialog.findViewById(R.id.dialog_add_temp_txt_time);
        headerText.setText("Update Entry");
        continueButton.setText("Update");
        cancelButton.setText("Cancel");
        // The entry's index and reading values seed the adapter fields, which the seek listeners
        // below overwrite while the dialog is open.
        adapter.celsiusIndex = entry.celsiusIndex;
        adapter.fahrenheitIndex = entry.fahrenheitIndexValue;
        adapter.pulseIndex = entry.pulseIndexValue;
        adapter.celsius = entry.celsius;
        adapter.fahrenheit = entry.fahrenheit;
        adapter.pulse = entry.pulse;
        Log.e("NP Celsius Value:", String.valueOf(adapter.celsius));
        Log.e("NP Fahrenheit Value:", String.valueOf(adapter.fahrenheit));
        Log.e("NP Pulse Value:", String.valueOf(adapter.pulse));
        Typeface.create("arial_rounded_bold.ttf", 1);
        BubbleSeekBar pulseSeekBar = (BubbleSeekBar) dialog.findViewById(R.id.dialog_add_temp_bubble_seek_pulse);
        BubbleSeekBar celsiusSeekBar = (BubbleSeekBar) dialog.findViewById(R.id.dialog_add_temp_bubble_seek_cel);
        BubbleSeekBar fahrenheitSeekBar = (BubbleSeekBar) dialog.findViewById(R.id.dialog_add_temp_bubble_seek_fah);
        // For each of the three bars, the builder gets the adapter's minimum in fields a and c and
        // the maximum in b, then a() is called; all ranges are set up before any setProgress call
        // below.
        g.k.a.a pulseConfig = pulseSeekBar.getConfigBuilder();
        pulseConfig.c = pulseConfig.a = adapter.pulseMin;
        pulseConfig.b = adapter.pulseMax;
        pulseConfig.a();
        g.k.a.a celsiusConfig = celsiusSeekBar.getConfigBuilder();
        celsiusConfig.c = celsiusConfig.a = adapter.celsiusMin;
        celsiusConfig.b = adapter.celsiusMax;
        celsiusConfig.a();
        g.k.a.a fahrenheitConfig = fahrenheitSeekBar.getConfigBuilder();
        fahrenheitConfig.c = fahrenheitConfig.a = adapter.fahrenheitMin;
        fahrenheitConfig.b = adapter.fahrenheitMax;
        fahrenheitConfig.a();
        // Fahrenheit is recomputed from Celsius, replacing the stored entry.fahrenheit, so both
        // bars open consistent with each other.
        adapter.fahrenheit = TemperatureConverter.toFahrenheit(adapter.celsius);
        pulseSeekBar.setProgress(adapter.pulse);
        celsiusSeekBar.setProgress(adapter.celsius);
        fahrenheitSeekBar.setProgress(adapter.fahrenheit);
        // Listeners are attached after the initial progress is set; each temperature listener gets
        // the other bar, so dragging one moves the other.
        pulseSeekBar.setOnProgressChangedListener(new PulseSeekListener(adapter));
        celsiusSeekBar.setOnProgressChangedListener(new CelsiusSeekListener(adapter, fahrenheitSeekBar, feverStatusText, feverStatusLayout));
        fahrenheitSeekBar.setOnProgressChangedListener(new FahrenheitSeekListener(adapter, celsiusSeekBar, feverStatusText, feverStatusLayout));
        String dateTime = entry.dateAlt;
        try {
            // The stored date time must match "dd/MM/yyyy hh:mm:ss aa", with Locale.US's AM/PM; on
            // a parse failure the date and time fields stay as the layout defines them and the
            // dialog still opens.
            Date date = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss aa", Locale.US).parse(dateTime);
            // The display formats use the default locale, unlike the parser; a stored time of
            // 02:30:15 PM shows as 02:30 PM, with the seconds dropped.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm aa");
            String currentDate = dateFormat.format(date);
            String currentTime = timeFormat.format(date);
            Log.e("Current Date:", currentDate);
            Log.e("Current Time:", currentTime);
            Log.e("Current Date Time:", adapter.currentDateTime);
            dateText.setText(currentDate);
            timeText.setText(currentTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Fever status is shown once for the loaded Celsius; the two temperature seek listeners
        // refresh it afterwards.
        adapter.applyFeverStatus(adapter.celsius, feverStatusText, feverStatusLayout);
        // Row and icon share targets: both date listeners write dateText and both time listeners
        // write timeText, and only the icon listeners animate.
        dateLayout.setOnClickListener(new DatePickListener(adapter, entry, dateText));
        timeLayout.setOnClickListener(new TimePickListener(adapter, timeText));
        dateIcon.setOnClickListener(new DateClickListener(adapter, entry, dateText));
        timeIcon.setOnClickListener(new TimeClickListener(adapter, timeText));
        // The rowId taken from the list at click time makes Update save back to that same row.
        continueButton.setOnClickListener(new SaveEntryListener(adapter, nameInput, rowId, dateText, timeText, dialog));
        cancelButton.setOnClickListener(new CancelDialogListener(adapter, dialog));
        dialog.show();
    }
}
