// Stand-in for a part of the licences library that it keeps private: on dismiss, hands on to the
// holder's own dismiss listener.
package h.a.a;

import android.content.DialogInterface;

public class a implements DialogInterface.OnDismissListener {
    public final f_2 dialog;

    public a(f_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (dialog.g != null) {
            dialog.g.onDismiss(dialogInterface);
        }
    }
}
