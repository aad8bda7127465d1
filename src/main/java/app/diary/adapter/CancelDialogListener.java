/*
 * Click handler that dismisses the one dialog passed to its constructor, such as the edit dialog's
 * Cancel button.
 */
package app.diary.adapter;

import android.app.Dialog;
import android.view.View;

public class CancelDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public CancelDialogListener(DiaryAdapter adapter, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
