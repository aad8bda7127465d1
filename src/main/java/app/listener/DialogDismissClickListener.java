/*
 * Click handler that dismisses the dialog passed to its constructor, leaving activity state and
 * the shared ad counter unchanged.
 */
package app.listener;

import android.app.Dialog;
import android.view.View;

import com.cytalix.temperature.checker.neonapps.BodyTemperatureActivity;

public class DialogDismissClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissClickListener(BodyTemperatureActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
