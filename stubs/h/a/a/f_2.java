// Stand-in for the licences library's dialog holder (not served by any registry): context, title,
// HTML, close label, two colours (0 keeps the theme's) and a dismiss listener to hand on.
package h.a.a;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import h.a.a.i.b;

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

    /** Builds the notices page. */
    public static class a {
        public static String a(Context context, b notices, boolean showFullText, boolean includeOwn, String style) {
            StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><style type=\"text/css\">")
                    .append(style).append("</style></head><body>");
            for (b.a notice : notices.a) {
                html.append("<ul><li>").append(TextUtils.htmlEncode(notice.name));
                if (!notice.url.isEmpty()) {
                    html.append(" (<a href=\"").append(TextUtils.htmlEncode(notice.url)).append("\">")
                            .append(TextUtils.htmlEncode(notice.url)).append("</a>)");
                }
                html.append("</li></ul><pre>");
                if (!notice.copyright.isEmpty()) {
                    html.append(TextUtils.htmlEncode(notice.copyright)).append("<br/><br/>");
                }
                html.append(TextUtils.htmlEncode(notice.license)).append("</pre>");
            }
            return html.append("</body></html>").toString();
        }
    }
}
