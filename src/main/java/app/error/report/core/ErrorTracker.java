package app.error.report.core;

import android.content.Context;
import android.util.Log;

/**
 * Records uncaught errors: logs each one, then hands it on to the handler that was installed
 * before.
 */
public class ErrorTracker implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "ErrorTracker";

    public final String packageName;
    public final Thread.UncaughtExceptionHandler previous;

    public ErrorTracker(Context context, Thread.UncaughtExceptionHandler previous) {
        this.packageName = context.getPackageName();
        this.previous = previous;
    }

    public static void init(Context context) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // A second init replaces the tracker rather than chaining a tracker to a tracker.
        if (current instanceof ErrorTracker) {
            current = ((ErrorTracker) current).previous;
        }
        Thread.setDefaultUncaughtExceptionHandler(new ErrorTracker(context, current));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        Log.e(TAG, packageName + ": uncaught error in thread " + thread.getName(), error);
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
