// Stand-in for the licences library's dialog holder, whose constructor and fields the library
// keeps private: context, title, HTML, close label, two colours (0 keeps the theme's) and a
// dismiss listener to hand on.
package h.a.a;

import android.content.Context;
import android.content.DialogInterface;

import de.psdev.licensesdialog.NoticesHtmlBuilder;
import de.psdev.licensesdialog.model.Notices;

public class f_2 {
    public final Context a;
    public final String b;
    public final String c;
    public final String d;
    public final int e;
    public final int f;
    public final DialogInterface.OnDismissListener g;

    public f_2(Context context, String html, String title, String close, int buttonColor, int dividerColor,
               DialogInterface.OnDismissListener onDismiss) {
        this.a = context;
        this.c = html;
        this.b = title;
        this.d = close;
        this.e = buttonColor;
        this.f = dividerColor;
        this.g = onDismiss;
    }

    /** Builds the notices page with the library's NoticesHtmlBuilder. */
    public static class a {
        public static String a(Context context, Notices notices, boolean showFullText, boolean includeOwn, String style) {
            return NoticesHtmlBuilder.create(context).setShowFullLicenseText(showFullText).setNotices(notices)
                    .setStyle(style).build();
        }
    }
}
