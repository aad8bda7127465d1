package com.cytalix.temperature.checker.neonapps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;
import android.widget.Toast;

import com.cytalix.fever.thermometer.temperature.checker.diary.neonapps.R;
import com.xw.repo.BubbleSeekBar;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Helpers the screen tests share: a user's drag, dialogs, toasts and waiting for loads. */
public class TestScreens {

    /** Drags the bar to value as a finger would, from the thumb to the value's place. */
    public static void drag(BubbleSeekBar bar, float value) {
        float left = bar.getPaddingLeft() + bar.thumbRadius();
        float width = bar.getWidth() - bar.getPaddingRight() - bar.thumbRadius() - left;
        float x = left + (value - bar.min) / (bar.max - bar.min) * width;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The header of the shared confirm dialog (dialog_rate). */
    public static String header(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.dialog_conform_txt_header)).getText().toString();
    }

    public static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    /** Idles the main looper until the condition holds; loads run on a background thread. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
