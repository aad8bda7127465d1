/*
 * Application subclass whose only addition is the public constant DEFAULT_VALUE, set to 0.
 */
package app.listener;

import android.app.Application;

public class AppInitApplication extends Application {

    public static final int DEFAULT_VALUE = 0;
}
