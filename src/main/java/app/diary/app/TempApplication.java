/*
 * Defines an Application subclass carrying one constant, DEFAULT_FLAGS, set to 0.
 */
package app.diary.app;

import android.app.Application;

public class TempApplication extends Application {




    public final static int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
