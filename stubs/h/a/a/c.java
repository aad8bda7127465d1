// Stand-in for a part of the licences library that it keeps private: the close button's listener.
package h.a.a;

import android.content.DialogInterface;

public class c implements DialogInterface.OnClickListener {
    public static final c a = new c();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
