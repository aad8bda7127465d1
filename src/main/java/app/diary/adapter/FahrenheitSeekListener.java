/*
 * Mirrors CelsiusSeekListener for the Fahrenheit seek bar of the entry dialog. On its c callback
 * it stores the Fahrenheit value on the shared adapter, converts it to Celsius inline and moves
 * the Celsius bar. It then refreshes the fever status, which is judged from Celsius. The a and b
 * callbacks do nothing.
 */
package app.diary.adapter;

import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xw.repo.BubbleSeekBar;

public class FahrenheitSeekListener implements BubbleSeekBar.k {
    public final DiaryAdapter adapter;
    public final BubbleSeekBar celsiusSeekBar;
    public final TextView feverStatusText;
    public final RelativeLayout feverStatusLayout;

    public FahrenheitSeekListener(DiaryAdapter adapter, BubbleSeekBar celsiusSeekBar, TextView feverStatusText, RelativeLayout feverStatusLayout) {
        this.adapter = adapter;
        this.celsiusSeekBar = celsiusSeekBar;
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
        Log.e("Fah Value :", String.valueOf(progressFloat));
        this.adapter.fahrenheit = progressFloat;
        // Float arithmetic turns 98.6 into (66.6 × 5) / 9, about 37.0.
        this.adapter.celsius = ((this.adapter.fahrenheit - 32.0f) * 5.0f) / 9.0f;
        this.celsiusSeekBar.setProgress(this.adapter.celsius);
        this.adapter.applyFeverStatus(this.adapter.celsius, this.feverStatusText, this.feverStatusLayout);
    }
}
