/*
 * Second Application subclass that, like AppInitApplication, adds only a DEFAULT_VALUE constant of
 * 0.
 */
package app.listener;

import android.app.Application;

public class AppSecondaryApplication extends Application {

    public static final int DEFAULT_VALUE  = 0;

}
