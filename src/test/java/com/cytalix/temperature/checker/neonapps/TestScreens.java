package com.cytalix.temperature.checker.neonapps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cytalix.fever.thermometer.temperature.checker.diary.neonapps.R;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.xw.repo.BubbleSeekBar;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.Callable;

import android.content.Context;

import app.ads.InterstitialManager;
import app.common.TemperatureConverter;
import app.diary.db.TempDatabase;
import app.diary.model.TempRecord;

/** Helpers the screen tests share: a user's drag, dialogs, toasts and waiting for loads. */
public class TestScreens {

    /** Drags the bar to value as a finger would, from the thumb to the value's place. */
    public static void drag(BubbleSeekBar bar, float value) {
        if (bar.getWidth() == 0) {
            // a dialog's window is not laid out here: lay it out at a phone's size
            View root = bar.getRootView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        float left = bar.getPaddingLeft() + bar.thumbRadius();
        float width = bar.getWidth() - bar.getPaddingRight() - bar.thumbRadius() - left;
        float x = left + (value - bar.min) / (bar.max - bar.min) * width;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Makes the next counted click find an interstitial ready, whose show then fails as a real
     * ad's may: the test tells the click's listener with onAdDisplayFailed.
     */
    public static MaxInterstitialAd readyAdThatFailsToShow(Activity activity) {
        InterstitialManager.retryCount = 2;
        MaxInterstitialAd ad = new MaxInterstitialAd("test", activity) {
            @Override
            public boolean isReady() {
                return true;
            }

            @Override
            public void showAd() {
            }
        };
        InterstitialManager.getInstance(activity).interstitialAd = ad;
        return ad;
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

    /** Stores a reading through the app's own insert; dateTime is "dd/MM/yyyy hh:mm:ss a". */
    public static void store(Context context, int rowId, String name, String dateTime, float celsius, int pulse) throws Exception {
        TempRecord record = new TempRecord();
        record.rowId = String.valueOf(rowId);
        record.nameText = name;
        record.tagsText = name;
        record.dateText = dateTime;
        record.celsius = celsius;
        record.fahrenheit = TemperatureConverter.toFahrenheit(celsius);
        record.pulse = pulse;
        Calendar at = Calendar.getInstance();
        at.setTime(new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").parse(dateTime));
        record.day = at.get(Calendar.DAY_OF_MONTH);
        record.monthValue = at.get(Calendar.MONTH) + 1;
        record.yearValue = at.get(Calendar.YEAR);
        record.hour = at.get(Calendar.HOUR);
        new TempDatabase(context).open().insertRecord(record);
    }

    /** Lays a view out at the given size, as its window would. */
    public static void layOut(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /** Waits for a background load to end: its animation hides, then the list is laid out. */
    public static void loaded(final View animation, View list) throws Exception {
        waitFor(() -> animation.getVisibility() == View.GONE);
        org.junit.Assert.assertEquals("the loading animation hides", View.GONE, animation.getVisibility());
        layOut(list, 1080, 1920);
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Idles the main looper until the condition holds; loads run on a background thread. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
