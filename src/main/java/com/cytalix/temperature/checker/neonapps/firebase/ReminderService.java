/*
 * Base for the daily reminder services; a subclass only fixes the hour, an id and a text resource.
 * onStartCommand chooses by the intent's action. A plain start sets a repeating RTC_WAKEUP alarm
 * whose PendingIntent restarts the same subclass with ACTION_NOTIFY, and that start posts a
 * notification that opens StartActivity. Either way the service stops after the command and is not
 * kept sticky.
 */
package com.cytalix.temperature.checker.neonapps.firebase;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.cytalix.fever.thermometer.temperature.checker.diary.neonapps.R;
import com.cytalix.temperature.checker.neonapps.StartActivity;

import java.util.Calendar;

/**
 * A daily reminder to take a reading. Started plainly, it sets a repeating alarm for its hour of
 * the day; the alarm starts it again with ACTION_NOTIFY, and it then posts the notification.
 */
public abstract class ReminderService extends Service {
	public static final String ACTION_NOTIFY = "app.reminder.NOTIFY";
	public static final String CHANNEL_ID = "reminders";

	public final int hourOfDay;
	/**
	 * Used as the request code of both PendingIntents and as the notification id, so two
	 * subclasses with the same value would replace each other's notification.
	 */
	public final int notificationId;
	public final int textId;

	public ReminderService(int hourOfDay, int notificationId, int textId) {
		this.hourOfDay = hourOfDay;
		this.notificationId = notificationId;
		this.textId = textId;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent is treated as a plain start and schedules the alarm.
		if (intent != null && ACTION_NOTIFY.equals(intent.getAction())) {
			postReminder();
		} else {
			scheduleDaily();
		}
		// stopSelf(startId) stops the service only if no newer start has arrived since this one.
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	/**
	 * The next time this hour of the day comes round, later today or tomorrow.
	 */
	public long nextTriggerTime(long now) {
		Calendar next = Calendar.getInstance();
		next.setTimeInMillis(now);
		next.set(Calendar.HOUR_OF_DAY, hourOfDay);
		next.set(Calendar.MINUTE, 0);
		next.set(Calendar.SECOND, 0);
		next.set(Calendar.MILLISECOND, 0);
		// Example: with hour 20 and a current time of 21:30, the time is set to 20:00 today, which
		// is already past, so one day is added, giving 20:00 tomorrow; at exactly 20:00:00.000 the
		// <= also moves it to tomorrow.
		if (next.getTimeInMillis() <= now) {
			next.add(Calendar.DAY_OF_MONTH, 1);
		}
		return next.getTimeInMillis();
	}

	public void scheduleDaily() {
		Intent notify = new Intent(this, getClass()).setAction(ACTION_NOTIFY);
		// The same request code, the same intent and FLAG_UPDATE_CURRENT give the same
		// PendingIntent, so rescheduling replaces the earlier alarm instead of adding a second
		// one.
		PendingIntent pending = PendingIntent.getService(this, notificationId, notify,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager alarms = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		alarms.setRepeating(AlarmManager.RTC_WAKEUP, nextTriggerTime(System.currentTimeMillis()),
				AlarmManager.INTERVAL_DAY, pending);
	}

	public void postReminder() {
		NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Channels exist only from Android O on; creating one that already exists again has no
			// effect.
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Reminders",
					NotificationManager.IMPORTANCE_DEFAULT));
		}
		PendingIntent open = PendingIntent.getActivity(this, notificationId,
				new Intent(this, StartActivity.class), PendingIntent.FLAG_IMMUTABLE);
		manager.notify(notificationId, new NotificationCompat.Builder(this, CHANNEL_ID)
				.setSmallIcon(R.drawable.dot)
				.setContentTitle(getString(R.string.app_name))
				.setContentText(getString(textId))
				.setContentIntent(open)
				.setAutoCancel(true)
				.build());
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
