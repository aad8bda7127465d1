/*
 * Robolectric tests of the start screen. They cover its three tiles, the permission request the
 * Measure and Diary tiles make before opening a screen, the Settings tile and its interstitial,
 * the exit prompt on back, and the daily reminders set up at start and again after boot. answer
 * plays the user's reply to the system request through onRequestPermissionsResult, and assertOpens
 * checks that exactly one screen was started. The last test checks the uncaught-error handler that
 * is in place once the application runs.
 */
package com.cytalix.temperature.checker.neonapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.applovin.mediation.NoFillError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.cytalix.fever.thermometer.temperature.checker.diary.neonapps.R;
import com.cytalix.temperature.checker.neonapps.firebase.EveningNotifyService;
import com.cytalix.temperature.checker.neonapps.firebase.MorningNotifyService;
import com.cytalix.temperature.checker.neonapps.firebase.ReBootReceiver;
import com.cytalix.temperature.checker.neonapps.firebase.ReminderService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;
import java.util.List;

import app.ads.InterstitialManager;
import app.error.report.core.ErrorTracker;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * These are the three permissions the Measure and Diary tiles need; granting all of them
     * beforehand lets a tile open its screen without a request.
     */
    static final String[] ASKED = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.WRITE_CALENDAR"};

    Application app = RuntimeEnvironment.getApplication();

    StartActivity start() {
        return Robolectric.setupActivity(StartActivity.class);
    }

    /**
     * Takes the next started intent and then expects none left, so a click that starts its screen
     * twice fails.
     */
    static void assertOpens(StartActivity activity, Class<?> screen) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertNull("opened once", shadowOf(activity).getNextStartedActivity());
    }

    /** Answers the system permission request, all granted or all denied. */
    static void answer(StartActivity activity, boolean grant) {
        // The shadow records the last permission request, and its code and permission names are
        // passed back unchanged.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("a system request was made", request);
        // the request is the only screen the click opened
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        // Every requested permission gets the same result, either granted or denied.
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (grant) {
            // Granting in the shadow as well makes later permission checks agree with the results
            // passed in.
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    @Test
    public void appStartsOnItsThreeTilesAndBanner() {
        // The application object is a FireBaseInitializeApp, and ErrorTracker is already the
        // default uncaught handler when a test begins.
        assertTrue(app instanceof FireBaseInitializeApp);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof ErrorTracker);
        InterstitialManager.instance = null; // as in a new process, before the ad SDK is started
        // With the instance cleared, the start screen is the first to start the ad SDK.
        StartActivity activity = start();
        // Each tile's first child is its label.
        assertEquals("Measure", ((TextView) activity.measureLayout.getChildAt(0)).getText().toString());
        assertEquals("Diary", ((TextView) activity.diaryLayout.getChildAt(0)).getText().toString());
        assertEquals("Settings", ((TextView) activity.settingsLayout.getChildAt(0)).getText().toString());
        // the banner slot holds the ad view, which never fills
        assertEquals(1, ((RelativeLayout) activity.findViewById(R.id.native_banner_ad_container)).getChildCount());
        // the ad SDK is started once, not again by the next screen
        Robolectric.setupActivity(HomeActivity.class);
        // Counts onSdkInitialized messages under the LoadAds tag after both StartActivity and
        // HomeActivity are set up; a count of 1 means the second screen reused the SDK already
        // started.
        int started = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LoadAds")) {
            started += item.msg.startsWith("onSdkInitialized") ? 1 : 0;
        }
        assertEquals(1, started);
    }

    @Test
    public void measureTileOpensHomeWhenPermissionsAreGranted() {
        // The permissions are granted first, so the click opens Home without a request.
        shadowOf(app).grantPermissions(ASKED);
        StartActivity activity = start();
        activity.measureLayout.performClick();
        assertOpens(activity, HomeActivity.class);
    }

    @Test
    public void measureTileAsksAndOpensHomeOnlyAfterTheUserGrants() {
        StartActivity activity = start();
        activity.measureLayout.performClick();
        // Without grants, the click asks for all three ASKED permissions in a single request.
        assertEquals(3, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);
        answer(activity, true);
        assertOpens(activity, HomeActivity.class);
    }

    @Test
    public void deniedPermissionOpensNothingAndIsLogged() {
        StartActivity activity = start();
        // A denial after a Diary click opens nothing, and the "Permission:" tag holds "Permission
        // Denied!".
        activity.diaryLayout.performClick();
        answer(activity, false);
        assertNull(shadowOf(activity).getNextStartedActivity());
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Permission:")) {
            logged |= item.msg.equals("Permission Denied!");
        }
        assertTrue(logged);
    }

    @Test
    public void diaryTileOpensTheDiary() {
        StartActivity activity = start();
        activity.diaryLayout.performClick();
        answer(activity, true);
        assertOpens(activity, MyDiaryActivity.class);
    }

    @Test
    public void settingsTileOpensSettingsOncePerClick() {
        StartActivity activity = start();
        // Four clicks in a row, each checked on its own: every one must start InfoActivity exactly
        // once, with no permission request.
        for (int click = 0; click < 4; click++) {
            activity.settingsLayout.performClick();
            assertOpens(activity, InfoActivity.class);
        }
    }

    @Test
    public void settingsTileOpensSettingsWhenAReadyAdFailsToShow() {
        StartActivity activity = start();
        // With an ad ready, the click waits for it instead of opening Settings; the display
        // failure reported through the ad's listener must then open InfoActivity.
        MaxInterstitialAd ad = TestScreens.readyAdThatFailsToShow(activity);
        activity.settingsLayout.performClick();
        assertNull("waits for the ad", shadowOf(activity).getNextStartedActivity());
        ad.listener.onAdDisplayFailed(null, new NoFillError());
        assertOpens(activity, InfoActivity.class);
    }

    @Test
    public void backAsksToExitAndYesClosesTheApp() {
        StartActivity activity = start();
        // Back starts ExitActivity instead of finishing; the same intent builds two instances to
        // try Yes and No, and both end with their ExitActivity finishing.
        activity.onBackPressed();
        Intent exit = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
        ExitActivity yes = Robolectric.buildActivity(ExitActivity.class, exit).setup().get();
        yes.findViewById(R.id.dialog_conform_btn_yes).performClick();
        assertTrue(yes.isFinishing());
        ExitActivity no = Robolectric.buildActivity(ExitActivity.class, exit).setup().get();
        no.findViewById(R.id.dialog_conform_btn_no).performClick();
        assertTrue(no.isFinishing());
    }

    @Test
    public void startSetsUpTheDailyRemindersAndBootStartsThemAgain() {
        // Starting the screen enables the boot receiver and starts the morning service and then
        // the evening one, in that order.
        start();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(app, ReBootReceiver.class)));
        assertEquals(MorningNotifyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(EveningNotifyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Started with no action, the two services leave two alarms that repeat daily, at hours 8
        // and 20.
        Robolectric.buildService(MorningNotifyService.class).create().startCommand(0, 1);
        Robolectric.buildService(EveningNotifyService.class).create().startCommand(0, 2);
        List<ShadowAlarmManager.ScheduledAlarm> alarms =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        assertEquals(2, alarms.size());
        Set<Integer> hours = new HashSet<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms) {
            // The hours are read in the default time zone.
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.triggerAtTime);
            hours.add(at.get(Calendar.HOUR_OF_DAY));
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        }
        assertEquals(new HashSet<>(Arrays.asList(8, 20)), hours);

        // the alarm fires: the service posts its reminder
        Robolectric.buildService(EveningNotifyService.class,
                new Intent(app, EveningNotifyService.class).setAction(ReminderService.ACTION_NOTIFY)).create().startCommand(0, 3);
        // With ACTION_NOTIFY, the evening service posts a single notification whose text is the
        // reminder_evening string.
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        assertEquals(app.getString(R.string.reminder_evening),
                shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentText().toString());

        // A boot broadcast starts both services again, in the same order.
        new ReBootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(MorningNotifyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(EveningNotifyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void errorTrackerLogsAnUncaughtErrorAndHandsItOn() {
        // A one-element array lets the anonymous handler record the error it receives.
        final Throwable[] handedOn = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable error) {
                handedOn[0] = error;
            }
        });
        // After init is called twice, one thrown error gives a single log entry and still reaches
        // the handler set before.
        ErrorTracker.init(app);
        ErrorTracker.init(app);
        RuntimeException error = new RuntimeException("boom");
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), error);
        assertSame(error, handedOn[0]);
        // The log entry carries the same throwable that was handed on.
        assertEquals(1, ShadowLog.getLogsForTag(ErrorTracker.TAG).size());
        assertSame(error, ShadowLog.getLogsForTag(ErrorTracker.TAG).get(0).throwable);
    }
}
