/*
 * Runnable that calls postInvalidate on a SmoothCheckBox, so a redraw can be requested from a
 * thread other than the UI thread.
 */
package app.ads;

import com.cytalix.temperature.checker.neonapps.utils.SmoothCheckBox;

public class CheckBoxRedrawRunnable implements Runnable {
    public final SmoothCheckBox checkBox;

    public CheckBoxRedrawRunnable(SmoothCheckBox checkbox) {
        this.checkBox = checkbox;
    }

    @Override
    public void run() {
        checkBox.postInvalidate();
    }
}
