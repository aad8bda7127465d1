/*
 * Copies the pulse bar's value into the activity. Of the three callback methods, a and b are
 * empty; c logs the float progress and stores the integer progress in activity.pulse.
 */
package app.listener;

import android.util.Log;

import com.cytalix.temperature.checker.neonapps.BodyTemperatureActivity;
import com.xw.repo.BubbleSeekBar;

public class PulseSeekBarListener implements BubbleSeekBar.k {

    public final BodyTemperatureActivity activity;

    public PulseSeekBarListener(BodyTemperatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
    }

    @Override
    public void b(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
    }

    @Override
    public void c(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        Log.e("Pulse Value :", String.valueOf(progressFloat));
        // pulse takes the int progress argument; the float that was just logged is not stored.
        activity.pulse = progress;
    }
}
