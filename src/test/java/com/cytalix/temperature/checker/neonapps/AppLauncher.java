/*
 * Each step of the run relies on the one before. The CalendarProvider is registered and every
 * manifest permission is granted before the launcher activity is built. The local activity
 * variable is the current screen: each click looks for its view in a showing dialog first and then
 * in that screen. After each click the main looper is idled, and an explicit intent that the click
 * started replaces the current screen. The final screen and any showing dialog are printed through
 * print and drawn into one 1080 by 1920 bitmap, with the dialog drawn over the screen.
 */
package com.cytalix.temperature.checker.neonapps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import calendar.standin.CalendarProvider;

/**
 * The app's start in its host: opens the launcher activity from the manifest, clicks the views
 * named in -Dclick (id names, comma separated; a screen that a click opens becomes the current
 * one), then prints the visible views and any dialog and writes a PNG of the screen (-Dpng).
 * The permissions the app asks for are granted, as a user would answer the request.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The provider is registered before any activity exists, so calendar queries made while
        // the first screen is created already resolve.
        Robolectric.setupContentProvider(CalendarProvider.class, CalendarProvider.AUTHORITY);
        // GET_PERMISSIONS makes requestedPermissions hold the manifest's list, which is then
        // granted whole, so permission checks in the activity pass.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);
        // The launch intent names the launcher class, which is loaded by name; setup() takes it
        // through create, start and resume so its views exist.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        // With no property the default "" splits into one empty name, which the blank check skips,
        // so nothing is clicked; "a, ,b" clicks a and then b.
        for (String name : System.getProperty("click", "").split(",")) {
            if (name.trim().isEmpty()) {
                continue;
            }
            // An unknown name gives id 0, which findViewById never matches, so the line reports
            // "no such view" and nothing is clicked.
            int id = app.getResources().getIdentifier(name.trim(), "id", app.getPackageName());
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A dialog's buttons live in its own window, not the activity's tree, so a showing
            // dialog is searched first; a dismissed latest dialog is passed over.
            View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
            if (view == null) {
                view = activity.findViewById(id);
            }
            System.out.println("click " + name + (view == null ? ": no such view" : ""));
            if (view != null) {
                view.performClick();
            }
            // Idling runs work the click posted, such as a dialog or a callback, before the
            // started activities are checked.
            ShadowLooper.idleMainLooper();
            // Taking the next started intent removes it from the shadow's record, so each started
            // screen is built once.
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Intents without a component, such as share or view intents, leave the current screen
            // unchanged.
            if (next != null && next.getComponent() != null) {
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
            }
        }
        ShadowLooper.idleMainLooper();
        System.out.println("screen " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        print(root, "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog");
            print(dialog.getWindow().getDecorView(), "  ");
        }
        // The decor view is laid out at an exact 1080 by 1920 so that it has sizes to draw into
        // the bitmap of the same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            // the dialog's window is drawn over the screen, centred
            View window = dialog.getWindow().getDecorView();
            // AT_MOST lets the dialog keep its wrapped size; a 900 by 600 window is then shifted
            // by (90, 660) to sit in the middle.
            window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
            canvas.translate((1080 - window.getWidth()) / 2f, (1920 - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        // The default path is relative to the working directory of the test run.
        File png = new File(System.getProperty("png", "target/screen.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("png " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth first, adding two spaces of indent per level; an invisible or gone view
     * is skipped with all its children, and a visible view is printed only if it has an app id or
     * text, though its children are still walked.
     */
    public static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // App resource ids carry package byte 0x7f in their top 8 bits, so framework ids and
        // generated ids get no name and getResourceEntryName is never asked for them.
        String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f
                ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView && ((TextView) view).getText().length() > 0
                ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
