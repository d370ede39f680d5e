/*
 * Handles two broadcasts: an intent with the PlaySmartAlarm extra is passed on as a
 * SmartAlarmTriggered broadcast through the application context, and a boot-completed intent
 * reloads the saved alarm from private preferences and reschedules it.
 */
package com.dorvedor.drive.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import settings.DriveSharedPrefs;

import com.dorvedor.drive.manager.SmartAlarmManager;

public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.hasExtra("com.dorvedor.drive.PlaySmartAlarm")) {
			Intent actionIntent = new Intent("com.dorvedor.drive.SmartAlarmTriggered"); 
			context.getApplicationContext().sendBroadcast(actionIntent);
			return;
		}
		
		if (intent.getAction() != null && context != null && intent.getAction().equalsIgnoreCase(Intent.ACTION_BOOT_COMPLETED)) {
			SharedPreferences sharedPrefs = context.getSharedPreferences(
					"com.dorvedor.drive.prefs", Context.MODE_PRIVATE);
			DriveSharedPrefs driveSP = new DriveSharedPrefs(sharedPrefs);
			if (driveSP.isAlarmSet()) {
				long alarmTime = driveSP.getAlarmTime();
				// Adds 10,000 ms, so an alarm stored 4 s in the past lands 6 s ahead and is still
				// rescheduled, while one more than 10 s past is dropped.
				alarmTime += 10000;
				if (alarmTime > System.currentTimeMillis()) {
					SmartAlarmManager.scheduleAlarmClock(context, alarmTime);
				}
			}
		}
	}

}
