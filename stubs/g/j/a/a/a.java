// Stand-in for the app's toast library (not served by any registry): a Toast whose background
// colour shows its type.
package g.j.a.a;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public class a {
    /** Type codes: the caller picks one per toast. */
    public static final int ERROR = 0;
    public static final int INFO = 1;
    public static final int WARNING = 2;
    public static final int SUCCESS = 3;

    public static int colorOf(int type) {
        switch (type) {
            case SUCCESS:
                return Color.parseColor("#2E7D32");
            case WARNING:
                return Color.parseColor("#EF6C00");
            case ERROR:
                return Color.parseColor("#C62828");
            default:
                return Color.parseColor("#1565C0");
        }
    }

    public static Toast a(Context context, CharSequence text, int duration, int type) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(colorOf(type));
        view.setGravity(Gravity.CENTER);
        view.setPadding(32, 16, 32, 16);
        Toast toast = new Toast(context);
        toast.setDuration(duration);
        toast.setView(view);
        return toast;
    }
}
