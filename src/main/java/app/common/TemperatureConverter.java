package app.common;

/**
 * Temperature conversion shared by the add and edit screens.
 */
public final class TemperatureConverter {

    /**
     * Celsius to Fahrenheit, rounded to one decimal like the value tables: 37.0 gives 98.6.
     */
    public static float toFahrenheit(float celsius) {
        return Math.round((celsius * 1.8f + 32.0f) * 10.0f) / 10.0f;
    }
}
