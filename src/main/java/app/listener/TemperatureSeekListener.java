/*
 * Seek-bar callback whose c method stores the Fahrenheit value, converts it to Celsius, moves the
 * Celsius seek bar and updates the fever status from the new Celsius value. Methods a and b do
 * nothing.
 */
package app.listener;

import android.util.Log;

import com.cytalix.temperature.checker.neonapps.BodyTemperatureActivity;
import com.xw.repo.BubbleSeekBar;

public class TemperatureSeekListener implements BubbleSeekBar.k {

    public final BodyTemperatureActivity activity;

    public TemperatureSeekListener(BodyTemperatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(BubbleSeekBar bubbleSeekBar, int i, float v, boolean b) {

    }

    @Override
    public void b(BubbleSeekBar bubbleSeekBar, int i, float v, boolean b) {

    }

    @Override
    public void c(BubbleSeekBar bubbleSeekBar, int i, float v) {
        Log.e("Fah Value :", String.valueOf(v));
        activity.fahrenheit = v;
        // Fahrenheit to Celsius
        activity.celsius = (v - 32) * 5 / 9;
        activity.celsiusSeekBar.setProgress(activity.celsius);
        activity.updateFeverStatus(activity.celsius);
    }
}
