/*
 * Fixes the base reminder at hour 20 with id 2; the id keys its alarm and its notification.
 */
package com.cytalix.temperature.checker.neonapps.firebase;

import com.cytalix.fever.thermometer.temperature.checker.diary.neonapps.R;

/**
 * The evening reminder, at 20 o'clock.
 */
public class EveningNotifyService extends ReminderService {
	public EveningNotifyService() {
		super(20, 2, R.string.reminder_evening);
	}
}
