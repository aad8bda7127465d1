/*
 * Deletes one row from the body_temp_data table through the static TempDatabase connection, then
 * calls the adapter's returnToDiary and closes its dialog.
 */
package app.diary.adapter;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.view.View;

import app.diary.db.TempDatabase;

public class DeleteEntryListener implements View.OnClickListener {
    public final DiaryAdapter adapter;
    public final String rowId;
    public final Dialog dialog;

    public DeleteEntryListener(DiaryAdapter adapter, String rowId, Dialog dialog) {
        this.adapter = adapter;
        this.rowId = rowId;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // A non-numeric rowId makes parseInt throw NumberFormatException before any delete
            // runs.
            int id = Integer.parseInt(this.rowId);
            TempDatabase.database.delete("body_temp_data", "row_id=" + id, null);
            this.adapter.returnToDiary();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        // Dismissal runs after the delete, also when an ActivityNotFoundException was caught.
        this.dialog.dismiss();
    }
}
