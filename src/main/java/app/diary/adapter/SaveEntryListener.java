/*
 * Handles the Update button of the entry dialog. When the name field holds more than whitespace,
 * it hands the row id, the name input and the date and time views to the adapter's saveEntry and
 * closes the dialog. Otherwise it shows a toast and leaves the dialog open.
 */
package app.diary.adapter;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.listener.DialogUtils;

public class SaveEntryListener implements View.OnClickListener {
    public final DiaryAdapter adapter;
    public final EditText nameInput;
    public final String rowId;
    public final TextView dateText;
    public final TextView timeText;
    public final Dialog dialog;

    public SaveEntryListener(DiaryAdapter adapter, EditText nameInput, String rowId, TextView dateText, TextView timeText, Dialog dialog) {
        this.adapter = adapter;
        this.nameInput = nameInput;
        this.rowId = rowId;
        this.dateText = dateText;
        this.timeText = timeText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // Trimming first makes a name of only spaces count as empty, since "   " trims to
            // length 0.
            if (this.nameInput.getText().toString().trim().length() > 0) {
                this.adapter.saveEntry(this.rowId, this.nameInput, this.dateText, this.timeText);
            } else {
                DialogUtils.showInfoToast(this.adapter.context, "Please enter name!");
                // The dialog stays open with the edits, so a name can be entered.
                return;
            }
        } catch (ActivityNotFoundException e) {
            // An ActivityNotFoundException from the save is logged, and the dialog is still
            // dismissed below.
            e.printStackTrace();
        }
        // Runs after a save; a rejected name returned above.
        this.dialog.dismiss();
    }
}
