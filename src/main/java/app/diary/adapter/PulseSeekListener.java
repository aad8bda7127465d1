/*
 * Records the pulse chosen on the entry dialog's pulse seek bar into the shared adapter when its c
 * callback fires; the a and b callbacks are empty.
 */
package app.diary.adapter;

import android.util.Log;

import com.xw.repo.BubbleSeekBar;

public class PulseSeekListener implements BubbleSeekBar.k {
    public final DiaryAdapter adapter;

    public PulseSeekListener(DiaryAdapter adapter) {
        this.adapter = adapter;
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
        // The int progress is stored rather than progressFloat, which is only logged.
        this.adapter.pulse = progress;
    }
}
