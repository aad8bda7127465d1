// Stand-in for the licences library (not served by any registry): the close button's listener.
package h.a.a;

import android.content.DialogInterface;

public class c implements DialogInterface.OnClickListener {
    public static final c a = new c();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
