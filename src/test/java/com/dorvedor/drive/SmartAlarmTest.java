/*
 * Tests the smart alarm round trip through the Drive API. A 14-minute window is refused and a
 * 20-minute one accepted, and the alarm is then found in ShadowAlarmManager at the wake-up time.
 * The test fires the alarm's PendingIntent and drains the main looper, so the listener runs once
 * and the alarm is cleared. A second alarm is set and removed before it fires. The field triggered
 * is shared with the listener lambda and counts its calls.
 */
package com.dorvedor.drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;

import com.dorvedor.drive.common.SmartAlarmStatus;
import com.dorvedor.drive.manager.SmartAlarmListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {Phone.Audio.class})
public class SmartAlarmTest {

    int triggered;

    @Test
    public void theSmartAlarmIsScheduledFiresToTheListenerAndIsCancelledWhenRemoved() throws Exception {
        Application app = Phone.prepare();
        // the platform reads the tone's length from the raw resource
        Uri tone = Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.my_alarm_tone);
        // Registers a 1000 ms duration for the tone's resource URI, so the retriever has a length
        // to return for it.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, tone),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        Drive drive = DriveSdk.with(app);
        // The lambda cannot change a local variable, so it counts into the instance field.
        SmartAlarmListener listener = () -> triggered++;
        drive.setSmartAlarmListener(listener);

        // Seven hours ahead, so the window before the wake-up lies in the future.
        long wakeUp = System.currentTimeMillis() + 7 * 3600_000L;
        // A 14-minute window is refused and 20 and 30 are accepted; the exact bounds are in the
        // code under test.
        assertEquals(SmartAlarmStatus.SMART_ALARM_WINDOW_INCORRECT, drive.setSmartAlarm(wakeUp, 14, R.raw.my_alarm_tone));
        assertEquals(SmartAlarmStatus.SMART_ALARM_SET, drive.setSmartAlarm(wakeUp, 20, R.raw.my_alarm_tone));
        assertTrue(drive.isSmartAlarmSet());
        assertEquals(20, drive.getSmartAlarmWindowMinutes());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The alarm is scheduled at the wake-up time itself, not at the start of the window.
        assertEquals(wakeUp, alarm.getTriggerAtMs());

        // the alarm clock goes off: AlarmReceiver, then the SDK's broadcasts, then the listener
        alarm.operation.send();
        // send() only queues the broadcasts; idling the main looper delivers them down to the
        // listener.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, triggered);
        assertFalse(drive.isSmartAlarmSet());
        // Once the alarm has fired, the stored time reads as 0 again.
        assertEquals(0L, drive.getSmartAlarmTime());

        assertEquals(SmartAlarmStatus.SMART_ALARM_SET, drive.setSmartAlarm(wakeUp, 30, R.raw.my_alarm_tone));
        drive.removeSmartAlarm();
        // No alarm left shows that removeSmartAlarm cancelled the PendingIntent in the
        // AlarmManager.
        assertNull(alarms.getNextScheduledAlarm());
        assertFalse(drive.isSmartAlarmSet());
    }
}
