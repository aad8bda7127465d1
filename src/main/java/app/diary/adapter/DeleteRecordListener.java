/*
 * Click handler for one diary row's delete control. It plays the adapter's slide animation on the
 * tapped view, then builds a confirm dialog from the dialog_rate layout and relabels it for
 * deletion. Yes is wired to DeleteEntryListener and No to DismissDialogListener, and both get the
 * same dialog so either one can close it.
 */
package app.diary.adapter;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.cytalix.fever.thermometer.temperature.checker.diary.neonapps.R;

/**
 * Asks before a diary row is deleted: Yes deletes it through DeleteEntryListener, No keeps it.
 */
public class DeleteRecordListener implements View.OnClickListener {
    public final DiaryAdapter adapter;
    /**
     * An index into adapter.records, read only when the click comes, so it must still point at the
     * same row then.
     */
    public final int position;

    public DeleteRecordListener(DiaryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(this.adapter.slideAnimation);
        Dialog dialog = new Dialog(this.adapter.context, R.style.TransparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The header, message and button texts of this layout are all overwritten below.
        dialog.setContentView(R.layout.dialog_rate);
        Button yesButton = (Button) dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button noButton = (Button) dialog.findViewById(R.id.dialog_conform_btn_no);
        ((TextView) dialog.findViewById(R.id.dialog_conform_txt_header)).setText("Delete Entry");
        ((TextView) dialog.findViewById(R.id.dialog_conform_txt_message)).setText("Do you want to delete this entry?");
        yesButton.setText("Yes");
        noButton.setText("No");
        // The row id is looked up at click time and passed on, so the deletion does not depend on
        // position after the dialog opens.
        yesButton.setOnClickListener(new DeleteEntryListener(this.adapter, this.adapter.records.get(this.position).rowId, dialog));
        noButton.setOnClickListener(new DismissDialogListener(this.adapter, dialog));
        dialog.show();
    }
}
