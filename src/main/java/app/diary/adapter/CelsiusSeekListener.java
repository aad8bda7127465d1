/*
 * Keeps the Celsius and Fahrenheit seek bars of the entry dialog in step when the Celsius bar
 * fires its c callback. It writes the Celsius value to the shared adapter and derives Fahrenheit
 * from it. It then moves the Fahrenheit bar and refreshes the fever status views. The a and b
 * callbacks do nothing.
 */
package app.diary.adapter;

import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xw.repo.BubbleSeekBar;

import app.common.TemperatureConverter;

public class CelsiusSeekListener implements BubbleSeekBar.k {
    public final DiaryAdapter adapter;
    public final BubbleSeekBar fahrenheitSeekBar;
    public final TextView feverStatusText;
    public final RelativeLayout feverStatusLayout;

    public CelsiusSeekListener(DiaryAdapter adapter, BubbleSeekBar fahrenheitSeekBar, TextView feverStatusText, RelativeLayout feverStatusLayout) {
        this.adapter = adapter;
        this.fahrenheitSeekBar = fahrenheitSeekBar;
        this.feverStatusText = feverStatusText;
        this.feverStatusLayout = feverStatusLayout;
    }

    @Override
    public void a(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
    }

    @Override
    public void b(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
    }

    @Override
    public void c(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        Log.e("Celsius Value :", String.valueOf(progressFloat));
        this.adapter.celsius = progressFloat;
        // Fahrenheit comes from the Celsius just stored, so both adapter fields agree before the
        // other bar is moved.
        this.adapter.fahrenheit = TemperatureConverter.toFahrenheit(this.adapter.celsius);
        // FahrenheitSeekListener does the same step in the other direction, moving this bar from
        // the Fahrenheit side.
        this.fahrenheitSeekBar.setProgress(this.adapter.fahrenheit);
        this.adapter.applyFeverStatus(this.adapter.celsius, this.feverStatusText, this.feverStatusLayout);
    }
}
