// Stand-in for a part of the licences library that it keeps private: on show, colours the close
// button when the holder names a colour.
package h.a.a;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class b implements DialogInterface.OnShowListener {
    public final f_2 dialog;
    public final AlertDialog alert;

    public b(f_2 dialog, AlertDialog alert) {
        this.dialog = dialog;
        this.alert = alert;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        if (dialog.e != 0) {
            alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(dialog.e);
        }
    }
}
