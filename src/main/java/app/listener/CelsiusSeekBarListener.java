package app.listener;

import android.util.Log;

import com.cytalix.temperature.checker.neonapps.BodyTemperatureActivity;
import com.xw.repo.BubbleSeekBar;

import app.common.TemperatureConverter;

/**
 * Seek bar callback for Celsius; callback c copies the value to the activity and updates the
 * linked temperature bar.
 */
public class CelsiusSeekBarListener implements BubbleSeekBar.k {
    public final BodyTemperatureActivity activity;

    public CelsiusSeekBarListener(BodyTemperatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(BubbleSeekBar bubbleSeekBar, int i, float v, boolean b) {
    }

    @Override
    public void b(BubbleSeekBar bubbleSeekBar, int i, float v, boolean b) {
    }

    @Override
    public void c(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        Log.e("Celsius Value :", String.valueOf(progressFloat));
        activity.celsius = progressFloat;
        // The Celsius float is turned into a progress value for the second bar; updateFeverStatus
        // is then given the raw Celsius value, not the progress.
        activity.fahrenheit = TemperatureConverter.toFahrenheit(progressFloat);
        activity.fahrenheitSeekBar.setProgress(activity.fahrenheit);
        activity.updateFeverStatus(activity.celsius);
    }
}
