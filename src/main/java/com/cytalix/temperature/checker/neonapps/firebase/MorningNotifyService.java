/*
 * Fixes the base reminder at hour 8 with id 1, apart from the evening id 2.
 */
package com.cytalix.temperature.checker.neonapps.firebase;

import com.cytalix.fever.thermometer.temperature.checker.diary.neonapps.R;

/**
 * The morning reminder, at 8 o'clock.
 */
public class MorningNotifyService extends ReminderService {
	public MorningNotifyService() {
		super(8, 1, R.string.reminder_morning);
	}
}
