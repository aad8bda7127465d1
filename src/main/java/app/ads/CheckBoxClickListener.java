/*
 * Toggles a SmoothCheckBox on click, then resets its tick drawing (tickDrawing false,
 * drawnDistance 0) and passes the toggled state back to setChecked.
 */
package app.ads;

import android.view.View;

import com.cytalix.temperature.checker.neonapps.utils.SmoothCheckBox;

public class CheckBoxClickListener implements View.OnClickListener {
    public final SmoothCheckBox checkBox;

    public CheckBoxClickListener(SmoothCheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        checkBox.toggle();
        checkBox.tickDrawing = false;
        checkBox.drawnDistance = 0f;
        checkBox.setChecked(checkBox.isChecked());
    }
}
