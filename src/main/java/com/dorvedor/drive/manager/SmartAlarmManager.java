/*
 * Translates a stored wake-up time into a native smart-alarm window and handles the alarm firing.
 * enableSmartAlarm turns the alarm time in DriveSharedPrefs into 30-second epoch offsets from the
 * session start and passes that window, with this manager, to driveJni.setSmartAlarm. On failure
 * it cancels the system alarm, clears the stored state and throws a DriveException.
 * smartAlarmCallback ignores calls when no alarm is set or when it comes within 30 s of a
 * successful set; otherwise it cancels the system alarm, clears the state, records the firing time
 * in JsonStore and broadcasts. Static helpers build the AlarmReceiver PendingIntent with request
 * code 100 and schedule or cancel it through AlarmManager.
 */
package com.dorvedor.drive.manager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.format.DateFormat;

import settings.DriveSharedPrefs;
import settings.JsonStore;

import com.dorvedor.drive.DriveJni;
import com.dorvedor.drive.common.DriveErrorFactory;
import com.dorvedor.drive.common.DriveException;
import com.dorvedor.drive.receiver.AlarmReceiver;
import com.dorvedor.drive.rm25.Rm25;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class SmartAlarmManager {

    private static final long MAX_MILLIS_BETWEEN_ALARM_SETS = 30 * 1000; // close in time test of 30 sec

    public final Context context;
    public final DriveJni driveJni;

    /**
     * Built with the same receiver, extra and request code 100 as in scheduleAlarmClock, so
     * cancelAlarm matches and removes alarms scheduled there.
     */
    public final PendingIntent alarmIntent;

    public final DriveSharedPrefs settings;

    public long sessionStartMillis = 0L;
    /**
     * Set only after a successful setSmartAlarm and compared against in smartAlarmCallback to
     * reject early callbacks.
     */
    public long lastAlarmSetTime = 0L;

    public SmartAlarmManager(Context context, DriveJni driveJni, DriveSharedPrefs settings) {
        this.context = context;
        this.driveJni = driveJni;
        this.settings = settings;

        Intent alarmCallbackIntent = new Intent(context.getApplicationContext(), AlarmReceiver.class)
                .putExtra("com.dorvedor.drive.PlaySmartAlarm", true);
        alarmIntent = createAlarmIntent(context.getApplicationContext());
    }

    // MARK: - Smart alarm methods

    public void enableSmartAlarm(long unixTimeMillis) throws DriveException {

        if (!settings.isAlarmSet()) {
           return;
        }
        sessionStartMillis = unixTimeMillis;

        long alarmMillis = settings.getAlarmTime();
        int alarmWindowMin = settings.prefs.getInt("alarm.window", 0);
        // The cast applies to the seconds before division; for an alarm 2 hours after session
        // start this gives 7200 / 30 = 240 epochs.
        int epochsFromNowToAlarm = (int) TimeUnit.MILLISECONDS.toSeconds(alarmMillis - sessionStartMillis) / 30;

        int alarmStartEpochs = 0;
        int alarmEndEpochs = epochsFromNowToAlarm;
        String logString = String.format("SmartAlarmManager.enableSmartAlarmOnRm25() The alarm is now to be set to %d epochs",
                epochsFromNowToAlarm);

        Date alarmTime = new Date(alarmMillis);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd_HH.mm.ss");
        simpleDateFormat.format(alarmTime);

        // For an alarm time already past, nothing is sent to the library and no exception is
        // thrown.
        if (alarmMillis > System.currentTimeMillis()) {
            // subtract all the intended alarm window (two epochs per minute)
            int windowStartEpochs = alarmEndEpochs - (alarmWindowMin * 2);
            // Clamps at 0; with 240 epochs and a 30-minute window the start is 240 - 60 = 180
            // epochs.
            alarmStartEpochs = (windowStartEpochs > 0 ? windowStartEpochs : 0);

            Rm25.Status rm25SetAlarmStatus = driveJni.setSmartAlarm(this, alarmStartEpochs, alarmEndEpochs);

            if (rm25SetAlarmStatus == Rm25.Status.SUCCESS) {
                lastAlarmSetTime = System.currentTimeMillis();
            } else {
                // Clears both the system alarm and the stored settings before throwing, so no
                // stale alarm remains; a status outside the three listed cases clears them without
                // throwing.
                cancelAlarm();
                clearAlarmState();
                switch (rm25SetAlarmStatus) {
                    case FAIL:
                        throw DriveErrorFactory.create(DriveErrorFactory.ErrorCode.CODE_1023);
                    case BAD_STATE:
                        throw DriveErrorFactory.create(DriveErrorFactory.ErrorCode.CODE_1024);
                    case BAD_EPOCH_INDEX:
                        throw DriveErrorFactory.create(DriveErrorFactory.ErrorCode.CODE_1025);
                    default:
                        break;
                }
            }
        }
    }

    public final void clearAlarmState() {
        settings.setAlarmSet(false);
        settings.setAlarmWindow(0);
        settings.setAlarmTime(0L);
    }

    public void smartAlarmCallback(int cause) {

        // Ignore the callback when no alarm is marked as set
        if (!settings.isAlarmSet()) {
            return;
        }

        long now = System.currentTimeMillis();
        if (now - lastAlarmSetTime <= MAX_MILLIS_BETWEEN_ALARM_SETS) {
            // if this callback occurs within 30 seconds after the alarm was set, this alarm is not valid.
            return;
        }

        // Cancels the system alarm so it does not also fire through AlarmReceiver.
        cancelAlarm();

        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        clearAlarmState();

        String alarmTimeStamp = DateFormat.format("yyyy-MM-dd-HH:mm:ss", new java.util.Date()).toString();
        // Appends the firing time to the shared JsonStore items while holding its lock.
        JsonStore.lock.lock();
        JsonStore.items.put(alarmTimeStamp);
        JsonStore.lock.unlock();
        Intent intent = new Intent("com.dorvedor.drive.SMART_ALARM_RECEIVER");
        // From Android O, implicit broadcasts do not reach manifest-declared receivers, so the
        // intent is limited to this app's package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setPackage(context.getApplicationContext().getPackageName());
        }
        context.sendBroadcast(intent);
        settings.setSmartAlarmFiringFromSdk(true);
    }

    public static PendingIntent createAlarmIntent(Context context) {

        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("com.dorvedor.drive.PlaySmartAlarm",true);
        // On API 31 and above a PendingIntent must declare its mutability, so FLAG_MUTABLE is used
        // there.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R)  {
            return PendingIntent.getBroadcast(context, 100, intent, PendingIntent.FLAG_MUTABLE);
        } else {
            return PendingIntent.getBroadcast(context, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    /**
     * Uses the same PendingIntent both as the alarm's show intent and as the operation, and
     * returns false only when a NullPointerException is caught.
     */
    public static boolean scheduleAlarmClock(Context context, long unixTimeMillis) {

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        try {
            alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(unixTimeMillis, createAlarmIntent(context.getApplicationContext())),createAlarmIntent(context.getApplicationContext()));
            Date alarmTime = new Date(unixTimeMillis);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd_HH.mm.ss");
            String dateString = simpleDateFormat.format(alarmTime);

            return true;
        } catch (NullPointerException e) {
        }

        return false;
    }

    public final void cancelAlarm() {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        try {
            alarmManager.cancel(alarmIntent);
        } catch (NullPointerException e) {

        }
    }
}
