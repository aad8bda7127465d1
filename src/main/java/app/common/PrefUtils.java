package app.common;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Reads the value-table indices that BodyTemperatureActivity.saveTemperature stores in the default
 * preferences, and formats readings for storage.
 */
public class PrefUtils {

    public static int getCelsiusIndex(String key, Context context) {
        return getIndex(key, context);
    }

    public static int getFahrenheitIndex(String key, Context context) {
        return getIndex(key, context);
    }

    public static int getPulseIndex(String key, Context context) {
        return getIndex(key, context);
    }

    private static int getIndex(String key, Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, 0);
    }

    /**
     * One decimal with a dot, the form of the MyDiaryActivity value tables: 37 gives "37.0".
     */
    public static String formatDecimal(float value) {
        return String.format(Locale.US, "%.1f", value);
    }
}
