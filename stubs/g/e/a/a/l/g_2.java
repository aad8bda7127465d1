// Stand-in for the MPAndroidChart bar chart library (not served by any registry), with the
// member names this app calls: number formatting.
package g.e.a.a.l;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class g_2 {
    /** value rounded to digits decimals, with thousands grouped by ',' when asked. */
    public static String e(float value, int digits, boolean separateThousands) {
        DecimalFormat format = new DecimalFormat(separateThousands ? "#,##0" : "0", DecimalFormatSymbols.getInstance(Locale.US));
        format.setMinimumFractionDigits(digits);
        format.setMaximumFractionDigits(digits);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(new BigDecimal(Float.toString(value)));
    }
}
