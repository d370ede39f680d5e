/*
 * Starts a recording session in a fixed order in which each step gates the next. It first records
 * device facts into JsonStore. It then copies two model assets to files whose paths later
 * configure the Rm25 device, and checks free space, audio focus and permissions before loading the
 * user profile and calling setUserProfile. Only after all of these does it clear idle, start the
 * audio session and the interruption monitors, fill the start payload, set the status and smart
 * alarm, and finally call onStarted. Each failing gate reports a SessionError to a present
 * listener and returns before anything is started.
 */
package session;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.DateFormat;

import androidx.core.content.ContextCompat;

import audio.AudioRouteState;
import com.dorvedor.drive.R;
import com.dorvedor.drive.common.DriveException;
import com.dorvedor.drive.common.SessionError;
import com.dorvedor.drive.common.SessionState;
import com.dorvedor.drive.manager.RecordingSessionManager;
import com.dorvedor.drive.model.UserProfile;
import com.dorvedor.drive.rm25.Rm25;
import interruption.InterruptionDetector;
import interruption.Mode;
import settings.JsonStore;
import worker.EventDispatcher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SessionStarter implements Runnable {
    public final RecordingSessionManager manager;

    public SessionStarter(RecordingSessionManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        Context context = manager.context;

        // values is filled while JsonStore.lock is held; items and extraItems are replaced with
        // empty arrays here, so each session begins with fresh lists.
        JsonStore.lock.lock();
        try {
            JsonStore.items = new JSONArray();
            JsonStore.extraItems = new JSONArray();

            JSONObject values = JsonStore.values;
            String diskSpaceKey = context.getResources().getString(R.string.payload_pp_available_disk_space);
            File dataDirectory = Environment.getDataDirectory();
            StatFs stat = new StatFs(dataDirectory.getPath());
            long blockSize = stat.getBlockSizeLong();
            long availableBlocks = stat.getAvailableBlocksLong();
            // Free bytes on the data partition are block size times available blocks, for example
            // 4096 × 1,000,000 = 4,096,000,000; the product is kept as a long.
            values.put(diskSpaceKey, blockSize * availableBlocks);

            JsonStore.values.put(context.getResources().getString(R.string.payload_pp_device_model), Build.MODEL);
            JsonStore.values.put(context.getResources().getString(R.string.payload_pp_device_name), Build.DEVICE);
            JsonStore.values.put(context.getResources().getString(R.string.payload_pp_os), Build.VERSION.RELEASE);
            JsonStore.values.put(context.getResources().getString(R.string.payload_pp_os_version), Build.VERSION.SDK_INT);
            // The format call yields the string 2.10.9(240).
            JsonStore.values.put(context.getResources().getString(R.string.payload_pp_sdk_ver), String.format("%s(%s)", "2.10.9", 240L));

            BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
            // BATTERY_PROPERTY_CAPACITY gives the remaining charge as a percentage at session
            // start.
            JsonStore.values.put(context.getResources().getString(R.string.payload_pp_session_start_battery),
                    bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY));

            TimeZone timeZone = TimeZone.getDefault();
            boolean inDst = timeZone.inDaylightTime(new Date());
            // The short display name depends on whether daylight time applies now, so
            // America/New_York yields EDT in summer and EST otherwise.
            String timezoneOffset = timeZone.getDisplayName(inDst, TimeZone.SHORT);
            String timezoneId = timeZone.getID();
            JsonStore.values.put(context.getResources().getString(R.string.payload_pp_time_zone), timezoneId);
            JsonStore.values.put(context.getResources().getString(R.string.payload_pp_time_zone_offset), timezoneOffset);
        } catch (JSONException e) {
        }
        JsonStore.lock.unlock();

        // When the preference is unset, the default is stereo unless
        // AudioRouteState.isMonoOutput().
        JsonStore.put(manager.context.getString(R.string.payload_pp_config_has_stereo),
                Boolean.toString(manager.settings.prefs.getBoolean("com.dorvedor.drive.stereoSpeakers", !AudioRouteState.isMonoOutput())));

        try {
            // The path of this copy is kept in ssmModelPath and passed to setUserProfile below,
            // so the copy must finish first.
            String tmpFileName = manager.context.getFilesDir().getPath() + File.separator + "dorvedor_tmpData.dat";

            // The asset is copied in 5120-byte chunks until read returns -1 at end of stream; for
            // example, a 12,000-byte asset takes reads of 5120, 5120 and 1760.
            InputStream in = manager.context.getAssets().open("RDDSSM.txt");
            OutputStream out = new FileOutputStream(tmpFileName);
            byte[] buffer = new byte[5120];
            int read = in.read(buffer);
            while (read > 0) {
                out.write(buffer, 0, read);
                read = in.read(buffer);
            }
            out.flush();
            out.close();
            in.close();

            // ssmModelPath is set only after the copy completes; an IOException leaves it
            // unchanged and ends the start.
            manager.ssmModelPath = tmpFileName;
        } catch (IOException e) {
            e.printStackTrace();
            if (manager.hasListener()) {
                manager.listenerRef.get().onFailure(new SessionError(SessionError.Code.SET_CONFIGURATION_FAILED,
                        manager.context.getString(R.string.rm25_setup_failed)));
                manager.recording.set(false);
            }
            return;
        }

        try {
            // Same chunked copy as above into a second file, so both model files exist on disk
            // before the device is configured.
            String tmpFileName = manager.context.getFilesDir().getPath() + File.separator + "dorvedor_tmpData2.dat";

            InputStream in = manager.context.getAssets().open("RDDSPM.txt");
            OutputStream out = new FileOutputStream(tmpFileName);
            byte[] buffer = new byte[5120];
            int read = in.read(buffer);
            while (read > 0) {
                out.write(buffer, 0, read);
                read = in.read(buffer);
            }
            out.flush();
            out.close();
            in.close();

            // This path goes into spmModelPath and is also passed to setUserProfile.
            manager.spmModelPath = tmpFileName;
        } catch (IOException e) {
            e.printStackTrace();
            if (manager.hasListener()) {
                manager.listenerRef.get().onFailure(new SessionError(SessionError.Code.SET_CONFIGURATION_FAILED,
                        manager.context.getString(R.string.rm25_setup_failed)));
                manager.recording.set(false);
            }
            return;
        }

        // sEnable follows isSnoreEnabled and is passed to setUserProfile below.
        if (manager.isSnoreEnabled()) {
            manager.sEnable = Rm25.SEnable.S_ENABLE;
        } else {
            manager.sEnable = Rm25.SEnable.S_DISABLE;
        }

        if (manager.isSnoreEnabled()) {
            // The free-space gate applies only when snore is enabled; with snore off, no space
            // check is made.
            if (!RecordingSessionManager.hasFreeSpace(manager, 262144000L)) {
                if (manager.hasListener()) {
                    manager.listenerRef.get().onFailure(new SessionError(SessionError.Code.NOT_ENOUGH_SPACE,
                            manager.context.getString(R.string.not_enough_space)));
                    manager.recording.set(false);
                }
                return;
            }
        }

        // Any result other than AUDIOFOCUS_REQUEST_GRANTED, including a delayed grant, aborts the
        // start before the audio session is touched.
        int res = manager.audioFocus.requestFocus();
        if (res != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            if (manager.hasListener()) {
                manager.listenerRef.get().onFailure(new SessionError(SessionError.Code.AUDIO_FOCUS_NOT_GRANTED,
                        manager.context.getString(R.string.audio_focus_not_granted)));
                manager.recording.set(false);
            }
            return;
        }

        SessionError permError;
        // Only the first missing permission is reported: RECORD_AUDIO is checked first, and
        // BLUETOOTH_CONNECT only on Android 12 (API 31, S) and later, where that runtime
        // permission exists.
        if (ContextCompat.checkSelfPermission(manager.context, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
            permError = new SessionError(SessionError.Code.MISSING_RECORD_AUDIO_PERMISSION,
                    manager.context.getString(R.string.rm25_missing_audio_permission));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && ContextCompat.checkSelfPermission(manager.context, "android.permission.BLUETOOTH_CONNECT") != PackageManager.PERMISSION_GRANTED) {
            permError = new SessionError(SessionError.Code.MISSING_BLUETOOTH_CONNECT_PERMISSION,
                    manager.context.getString(R.string.rm25_missing_bluetooth_connect_permission));
        } else {
            permError = null;
        }
        if (permError != null) {
            if (manager.hasListener()) {
                manager.listenerRef.get().onFailure(permError);
            }
            // recording is cleared here even when no listener is attached.
            manager.recording.set(false);
            return;
        }

        // standBy is called before the device configuration and before any running session is
        // stopped below.
        manager.audioSession.standBy();

        UserProfile up = manager.sleepTracker.loadProfile();
        // res is reset from the focus result to -1, so only a SUCCESS status from setUserProfile
        // turns it into 0.
        res = -1;
        // missing user profile
        if (up == null) {
            if (manager.hasListener()) {
                manager.listenerRef.get().onFailure(new SessionError(SessionError.Code.SET_CONFIGURATION_FAILED,
                        manager.context.getString(R.string.rm25_setConfig_failed)));
                manager.recording.set(false);
            }
            return;
        } else {
            // Any status other than SUCCESS leaves res at -1 and reports SET_CONFIGURATION_FAILED,
            // the same error as a missing profile.
            Rm25.Status status = manager.rm25Device.setUserProfile(up, manager.sweepType, manager.sdbEnable, manager.sEnable, manager.ssmModelPath, manager.spmModelPath);
            if (status == Rm25.Status.SUCCESS) {
                res = 0;
            }
        }
        if (res != 0) {
            if (manager.hasListener()) {
                manager.listenerRef.get().onFailure(new SessionError(SessionError.Code.SET_CONFIGURATION_FAILED,
                        manager.context.getString(R.string.rm25_setConfig_failed)));
                manager.recording.set(false);
            }
            return;
        }

        if (manager.audioSession.isRunning()) {
            try {
                // A failure while stopping an earlier session is swallowed, so it cannot block the
                // new start.
                manager.audioSession.stop();
            } catch (Exception e) {
                // nothing
            }
        }

        // idle is cleared only after every gate has passed, which lets AudioFocusResumeTask and
        // AutoPauseTask act; a failed start leaves idle as it was.
        manager.idle.set(false);

        // audio path
        boolean ap = manager.settings.prefs.getBoolean("com.dorvedor.drive.isAudioPathEnabled", false);
        // The audio path defaults to off when the preference is unset.
        manager.audioSession.setIsAudioPathEnabled(ap);

        // snore
        manager.audioSession.setIsSEnabled(manager.isSnoreEnabled());

        manager.audioSession.setStartDate(manager.recordingDate);

        // The audio-path, snore and start-date options are all set before start is called, so the
        // session begins with them.
        manager.audioSession.start(manager.demoMode.get());

        // start interruption monitoring
        InterruptionDetector detector = manager.sessionController;
        // Monitoring is wired only if the detector's running flag is already set; otherwise no
        // worker thread or monitor is started.
        if (detector.running.get()) {
            detector.listener = manager;
            detector.reset();
            (detector.thread = new Thread(detector.new EventWorker(detector.eventQueue))).start();
            EventDispatcher monitors = detector.environment;
            boolean motionDetectionEnabled = detector.preferenceStore.isAutoPauseEnabled();
            boolean chargingCheckEnabled = detector.preferenceStore.prefs.getBoolean("com.dorvedor.drive.isChargingCheckEnabled", true);
            // The motion sensor and smart-alarm monitors run only with auto-pause enabled, and the
            // charging monitor also needs its own preference, which defaults to true; the touch,
            // audio focus, bluetooth and volume monitors start regardless.
            if (motionDetectionEnabled) {
                monitors.sensor.start();
                monitors.smartAlarmMonitor.start();
                if (chargingCheckEnabled) {
                    monitors.chargingMonitor.start();
                }
            }
            monitors.touchSensor.start();
            monitors.audioFocus.start();
            monitors.bluetooth.start();
            monitors.volumeMonitor.start();
            monitors.started = true;
            // The start time is recorded before sessionTimeoutChecker is posted, so it is in place
            // when the checker runs.
            detector.sessionStartMillis = System.currentTimeMillis();
            detector.handler.post(detector.sessionTimeoutChecker);
        }

        manager.recordingDate = new Date();
        // Formatted as yyyy-MM-dd-HH:mm:ss with a 24-hour clock and a dash joining the date and
        // the time.
        String date = DateFormat.format("yyyy-MM-dd-HH:mm:ss", manager.recordingDate).toString();

        // start payload
        JsonStore.put(manager.context.getString(R.string.payload_pp_session_start_time), date);
        // sdbEnable is stored by the name of its enum constant.
        JsonStore.put(manager.context.getString(R.string.payload_pp_sdb), manager.sdbEnable.name());
        JsonStore.put(manager.context.getString(R.string.payload_pp_flavour), "ifrit");
        JsonStore.put(manager.context.getString(R.string.payload_pp_platform), "android");

        // In demo mode no smart alarm is scheduled.
        if (manager.demoMode.get()) {
            manager.lastStatus = SessionState.Status.STARTED_DEMO;
            manager.sessionController.setMode(Mode.DEMO);
        } else {
            manager.lastStatus = SessionState.Status.STARTED;
        }

        try {
            // A DriveException from enableSmartAlarm is ignored, so the session still counts as
            // started and onStarted still fires.
            if (!manager.demoMode.get()) {
                manager.smartAlarm.enableSmartAlarm(manager.sessionStartTime);
            }
        } catch (DriveException e) {
            // Ignore
        }

        // onStarted fires last, after the status, payload and monitors are all in place.
        if (manager.hasListener()) {
            manager.listenerRef.get().onStarted();
        }
    }

}
