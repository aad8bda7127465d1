package com.cytalix.temperature.checker.neonapps.firebase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Alarms do not survive a reboot: after boot both reminder services are started again, and each
 * sets its daily alarm anew.
 */
public class ReBootReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
			context.startService(new Intent(context, MorningNotifyService.class));
			context.startService(new Intent(context, EveningNotifyService.class));
		}
	}
}
