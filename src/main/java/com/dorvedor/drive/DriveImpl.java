/*
 * Implements the Drive API by forwarding each call to the profile, session and alarm managers that
 * initDependencies pulls from a freshly built dependency component, so initDependencies must run
 * before most other methods. Boolean settings such as auto-pause, charging check, audio path and
 * stereo mode are read and written in the recording manager's shared preferences. Starting a
 * session, changing the profile, changing stereo mode and reading the last synopsis throw a
 * DriveException while the audio session runs. Stopping checks the status derived by
 * getSessionStatus instead. setSmartAlarm validates the tone, window and time, then persists and
 * schedules the alarm. When the trigger action arrives, SmartAlarmTriggeredReceiver clears the
 * stored alarm and rebroadcasts to itself, and that second broadcast reaches the soft-referenced
 * SmartAlarmListener.
 */
package com.dorvedor.drive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.dorvedor.drive.audio.AudioConfiguration;
import com.dorvedor.drive.common.DriveErrorFactory;
import com.dorvedor.drive.common.DriveException;
import com.dorvedor.drive.common.InterruptionReason;
import com.dorvedor.drive.common.SessionState;
import com.dorvedor.drive.common.SmartAlarmStatus;
import com.dorvedor.drive.common.ValidationStatus;
import com.dorvedor.drive.manager.RecordingSessionListener;
import com.dorvedor.drive.manager.RecordingSessionManager;
import com.dorvedor.drive.manager.SmartAlarmListener;
import com.dorvedor.drive.manager.SmartAlarmManager;
import com.dorvedor.drive.model.SleepSynopsis;
import com.dorvedor.drive.model.UserProfile;
import com.dorvedor.drive.rm25.Rm25;

import dagger.internal.Preconditions;

import audio.AudioRouteState;
import audio.NativeAudioParameters;

import app.di.AppModule;
import app.di.AudioModule;
import app.di.ComponentHolder;
import app.di.DaggerDriveComponent;

import interruption.InterruptionReasonFactory;
import interruption.InterruptionTracker;
import interruption.Interruption;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;

import session.UserProfileLoader;

import settings.DriveSharedPrefs;
import settings.JsonStore;

/**
 * This class is the entry of the Drive native code, providing the APIs for other external
 * applications to call.
 *
 */
public class DriveImpl implements Drive {

    /**
     * List of lib to dynamically load at startup.
     */
    static {
        // Loaded in this order when the class is first initialised, before any constructor runs. On
        // a JVM host the libraries are missing and DriveJni (stubs/) does their work instead.
        try {
            System.loadLibrary("RM25BspLib");
            System.loadLibrary("RM26Lib");
            System.loadLibrary("drive-lib");
        } catch (UnsatisfiedLinkError e) {
        }
    }

    /**
     * The injected fields stay null until initDependencies assigns them from the component, and
     * most API methods below dereference at least one of them.
     */
    @Inject
    public UserProfileLoader userProfileRepository;

    @Inject
    public RecordingSessionManager recordingSessionManager;

    @Inject
    public Rm25 rm25;

    @Inject
    public SmartAlarmManager smartAlarmManager;

    public final Context context;

    /**
     * Read by SmartAlarmTriggeredReceiver on each rebroadcast. It is null until
     * setSmartAlarmListener is called, and the callback is skipped when it is null or when the
     * listener has been collected.
     */
    public SoftReference<SmartAlarmListener> smartAlarmListenerRef;

    public DriveImpl(Context context) {
        this.context = context;
    }

    /** Initialise the Drive library dependencies.
     *
     */
    public void initDependencies(AudioModule audioModule, AppModule appModule) {
        // Builds the component from both modules and publishes it through the shared
        // ComponentHolder.instance. The holder is created on first use, and any earlier component
        // is replaced. Each manager is then pulled from its provider.
        DaggerDriveComponent.Builder builder = new DaggerDriveComponent.Builder();
        builder.audioModule = Preconditions.checkNotNull(audioModule);
        if ((builder.module = Preconditions.checkNotNull(appModule)) == null) {
            throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
        }
        if (builder.audioModule == null) {
            throw new IllegalStateException(AudioModule.class.getCanonicalName() + " must be set");
        }
        DaggerDriveComponent component = new DaggerDriveComponent(builder);
        if (ComponentHolder.instance == null) {
            ComponentHolder.instance = new ComponentHolder();
        }
        ComponentHolder.instance.component = component;

        userProfileRepository = component.userProfileLoaderProvider.get();
        recordingSessionManager = component.recordingSessionManagerProvider.get();
        NativeAudioParameters deviceAudioSettings = component.audioParamsProvider.get();
        AudioConfiguration audioConfiguration = component.audioConfigProvider.get();
        rm25 = component.rm25Provider.get();
        smartAlarmManager = component.smartAlarmProvider.get();

        // Initialisation aborts with an IllegalStateException carrying a localized message unless
        // initialize reports SUCCESS, so the receiver below is not registered in that case.
        if (rm25.initialize() != Rm25.Status.SUCCESS) {
            throw new IllegalStateException(context.getString(R.string.rm25_init_failed));
        }

        if (Build.MODEL.startsWith("SM-G920") || Build.MODEL.startsWith("SM-G925")) {
            // special Samsung message for S6 / S6 Edge before Android 7
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                String errorMessage = context.getString(R.string.samsung_s6_os6_warning);
            }
        }

        // set a receiver reacting to smart alarm triggering
        IntentFilter intentFilter = new IntentFilter("com.dorvedor.drive.SmartAlarmTriggered");
        // the SDK's own smart alarm broadcast reaches the SmartAlarmListener through it too
        intentFilter.addAction(BaseDrive.SMART_ALARM_RECEIVER);
        // The receiver is registered on the application context for both actions. From Android 13
        // it must declare its export status, and RECEIVER_NOT_EXPORTED limits it to broadcasts
        // from this app, matching the package-scoped rebroadcast it sends itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.getApplicationContext().registerReceiver(new SmartAlarmTriggeredReceiver(), intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.getApplicationContext().registerReceiver(new SmartAlarmTriggeredReceiver(), intentFilter);
        }
    }

    @Override
    public void addInformation(String id, String value) throws DriveException {
        // Keys get a leading underscore, so addInformation("source", "app") stores "_source", and
        // a later call with the same id replaces it. A JSONException from put drops the value
        // silently.
        String key = "_" + id;
        // extraValues is shared static state, so the write happens under JsonStore.lock.
        JsonStore.lock.lock();
        try {
            JsonStore.extraValues.put(key, value);
        } catch (JSONException e) {
            // value is dropped when it cannot be stored
        }
        JsonStore.lock.unlock();
    }

    @Override
    public InterruptionReason[] getAllAutoPauseReasons()
            throws DriveException {
        // Builds a fresh array from the tracker flags in a fixed order: movement, user activity,
        // phone call, other audio, audio route, charging, volume. USER_ACTIVITY appears twice when
        // userActive and volumeChanged are both set, and an empty array means no flag is raised.
        InterruptionTracker tracker = recordingSessionManager.sessionController.tracker;
        ArrayList<InterruptionReason> reasons = new ArrayList<>();
        if (tracker.movementDetected) {
            reasons.add(InterruptionReasonFactory.create(Interruption.ACCELEROMETER_MOVEMENT));
        }
        if (tracker.userActive) {
            reasons.add(InterruptionReasonFactory.create(Interruption.USER_ACTIVITY));
        }
        if (!tracker.phoneIdle) {
            reasons.add(InterruptionReasonFactory.create(Interruption.PHONE_CALL));
        }
        if (!tracker.noOtherAudio) {
            reasons.add(InterruptionReasonFactory.create(Interruption.OTHER_AUDIO_PLAYING));
        }
        if (!tracker.audioRouteOk) {
            reasons.add(InterruptionReasonFactory.create(Interruption.AUDIO_ROUTE_CHANGED));
        }
        if (!tracker.chargingOk) {
            reasons.add(InterruptionReasonFactory.create(Interruption.PHONE_NOT_CHARGING));
        }
        if (tracker.volumeChanged) {
            reasons.add(InterruptionReasonFactory.create(Interruption.USER_ACTIVITY));
        }
        return reasons.toArray(new InterruptionReason[reasons.size()]);
    }

    @Override
    public InterruptionReason getCurrentAutoPauseReason()
            throws DriveException {
        // Returns whatever reason the controller's last status carries, without checking whether
        // the session is paused.
        return recordingSessionManager.sessionController.lastStatus.reason;
    }

    @Override
    public boolean getDeviceHasDualSpeakers() {
        // A stored choice wins. Until setDeviceHasDualSpeakers saves one, stereo is assumed
        // whenever the audio route is not mono output.
        return recordingSessionManager.settings.prefs.getBoolean("com.dorvedor.drive.stereoSpeakers", !AudioRouteState.isMonoOutput());
    }

    @Override
    public String getInformation() throws DriveException {
        // Serializes the shared extraValues object, so ids appear with the underscore prefix added
        // by addInformation.
        return JsonStore.extraValues.toString();
    }

    @Override
    public SleepSynopsis getLastSleepSynopsis() throws DriveException {
        if (recordingSessionManager.audioSession.isRunning()) {
            throw DriveErrorFactory.create(DriveErrorFactory.ErrorCode.CODE_4006);
        }
        DriveSharedPrefs prefs = userProfileRepository.settings;
        SleepSynopsis synopsis = null;
        // Yields null in three cases: no stored key; a key holding null, which is then removed so
        // later calls skip it; or JSON that Gson cannot parse, whose stack trace is printed.
        if (prefs.prefs.contains("com.dorvedor.drive.sleepSynopsis")) {
            String json = prefs.prefs.getString("com.dorvedor.drive.sleepSynopsis", null);
            if (json == null) {
                SharedPreferences.Editor editor = prefs.prefs.edit();
                editor.remove("com.dorvedor.drive.sleepSynopsis");
                editor.apply();
            } else {
                try {
                    synopsis = new GsonBuilder().serializeSpecialFloatingPointValues().create()
                            .fromJson(json, SleepSynopsis.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        }
        return synopsis;
    }

    @Override
    public SessionState.Status getSessionStatus() throws DriveException {
        RecordingSessionManager manager = recordingSessionManager;
        // A session the system stopped reads as INACTIVE once recording has ended, before any
        // other state is checked.
        if (manager.sessionStatus == SessionState.Status.STOPPED_BY_SYSTEM && !manager.recording.get()) {
            return SessionState.Status.INACTIVE;
        }
        // This live-state branch is entered while recording, or while neither stopping nor idle.
        // Examples: recording true with a paused last status gives AUTO_PAUSED. Recording true,
        // not paused, with demoMode true gives STARTED_DEMO. Recording false, stopping false, idle
        // false and not paused gives INACTIVE.
        if (!manager.stopping.get() && !manager.idle.get() || manager.recording.get()) {
            if (manager.sessionController.lastStatus.isPaused()) {
                return SessionState.Status.AUTO_PAUSED;
            }
            if (manager.recording.get()) {
                return manager.demoMode.get() ? SessionState.Status.STARTED_DEMO : SessionState.Status.STARTED;
            }
            return SessionState.Status.INACTIVE;
        }
        // Otherwise, for example while stopping or idle with nothing recording, the stored status
        // such as STOPPED_BY_USER is reported.
        return manager.sessionStatus;
    }

    @Override
    public long getSmartAlarmTime() throws DriveException {
        return smartAlarmManager.settings.getAlarmTime();
    }

    @Override
    public int getSmartAlarmWindowMinutes() throws DriveException {
        // Reads the window saved by setSmartAlarm, or 0 when none has been stored.
        return smartAlarmManager.settings.prefs.getInt("alarm.window", 0);
    }

    @Override
    public UserProfile getUserProfile() throws DriveException {
        // A missing profile is reported as CODE_5004, the same code startRecording uses.
        UserProfile profile = userProfileRepository.loadProfile();
        if (profile == null) {
            throw DriveErrorFactory.create(DriveErrorFactory.ErrorCode.CODE_5004);
        }
        return profile;
    }

    @Override
    public String getVersion() {
        return String.format("%s", "2.10.9");
    }

    @Override
    public boolean isAudioPathEnabled() {
        // Defaults to false until setAudioPathEnabled stores a value.
        return recordingSessionManager.settings.prefs.getBoolean("com.dorvedor.drive.isAudioPathEnabled", false);
    }

    @Override
    public boolean isAutoPauseEnabled()
            throws DriveException {
        return recordingSessionManager.settings.isAutoPauseEnabled();

    }

    @Override
    public boolean isChargingCheckEnabled() {
        // Defaults to true until setEnableChargingCheck stores a value.
        return recordingSessionManager.settings.prefs.getBoolean("com.dorvedor.drive.isChargingCheckEnabled", true);
    }

    @Override
    public boolean isHardwareAndInterferenceCheckEnabledForTest()
            throws DriveException {
        // Defaults to true until setIsHardwareAndInterferenceCheckEnabledForTest stores a value.
        return recordingSessionManager.settings.prefs.getBoolean("com.dorvedor.drive.isHardwareAndInterferenceCheckEnabled", true);
    }

    @Override
    public boolean isSmartAlarmSet()
            throws DriveException {
        return smartAlarmManager.settings.isAlarmSet();
    }

    @Override
    public boolean isSnoreEnabled() throws DriveException {
        return recordingSessionManager.isSnoreEnabled();
    }

    @Override
    public void removeSmartAlarm() {
        SmartAlarmManager alarmManager = smartAlarmManager;
        // Cancels the scheduled alarm, clears the stored alarm state, and then removes the alarm
        // through driveJni. Unlike stopSmartAlarm, which only resets the firing flag, this clears
        // both scheduling and stored state.
        alarmManager.cancelAlarm();
        alarmManager.clearAlarmState();
        alarmManager.driveJni.removeSmartAlarm();
    }

    @Override
    public void setAudioPathEnabled(boolean on) {
        // apply makes the new value visible to later reads at once, while the disk write finishes
        // in the background.
        recordingSessionManager.settings.prefs.edit().putBoolean("com.dorvedor.drive.isAudioPathEnabled", on).apply();
    }

    @Override
    public void setAutoPauseEnabled(boolean enable) {
        recordingSessionManager.settings.prefs.edit().putBoolean("com.dorvedor.drive.isAutoPauseEnabled", enable).apply();
    }

    /**
     * Has no effect.
     *
     * @param disable Disable flag
     */
    public void setAutoPauseVolumeSensor(Boolean disable) {
    }

    @Override
    public void setDeviceHasDualSpeakers(boolean isStereo)
            throws DriveException {
        // Stereo mode cannot change while audio runs (CODE_1031).
        if (recordingSessionManager.audioSession.isRunning()) {
            throw DriveErrorFactory.create(DriveErrorFactory.ErrorCode.CODE_1031);
        }
        Map<String, AudioRouteState.DeviceEntry> knownDevices = AudioRouteState.knownDevices;
        String model = Build.MODEL;
        // A model missing from knownDevices counts as not supporting mono.
        boolean monoUnsupported = knownDevices.containsKey(model) ? !knownDevices.get(model).supportsMono : true;
        boolean monoOnly = AudioRouteState.isMonoOutput();
        // the requested mode must be supported by the device
        if (isStereo && monoOnly || !isStereo && monoUnsupported) {
            // For example, requesting stereo while the route is mono output, or mono on an unknown
            // model, throws CODE_1033.
            throw DriveErrorFactory.create(DriveErrorFactory.ErrorCode.CODE_1033);
        }
        RecordingSessionManager manager = recordingSessionManager;
        manager.settings.prefs.edit().putBoolean("com.dorvedor.drive.stereoSpeakers", isStereo).apply();
        // The manager's interleaved flag is updated along with the preference, so both agree after
        // a successful call.
        manager.interleaved = isStereo;
    }

    @Override
    public void setEnableChargingCheck(boolean enable) {
        recordingSessionManager.settings.prefs.edit().putBoolean("com.dorvedor.drive.isChargingCheckEnabled", enable).apply();
    }

    @Override
    public void setIsHardwareAndInterferenceCheckEnabledForTest(boolean enable)
            throws DriveException {
        if (recordingSessionManager.audioSession.isRunning()) {
            throw DriveErrorFactory.create(DriveErrorFactory.ErrorCode.CODE_1032);
        }
        recordingSessionManager.settings.prefs.edit().putBoolean("com.dorvedor.drive.isHardwareAndInterferenceCheckEnabled", enable).apply();
    }

    @Override
    public void setRecordingSessionListener(RecordingSessionListener listener) {
        // Each call replaces the manager's previous listener reference.
        recordingSessionManager.listenerRef = new SoftReference<>(listener);
    }

    @Override
    public SmartAlarmStatus setSmartAlarm(long alarmTime, int alarmWindowMinutes, int toneResourceId)
            throws DriveException {
        SmartAlarmManager alarmManager = smartAlarmManager;

        // the tone is valid when the resource has a readable duration
        boolean toneValid = false;
        // Builds an android.resource URI from the package name and resource id. The tone counts as
        // valid only if MediaMetadataRetriever reports a duration. A RuntimeException while
        // reading, or a NullPointerException while building the URI, leaves it invalid.
        try {
            Uri toneUri = Uri.parse("android.resource://" + alarmManager.context.getPackageName() + "/" + toneResourceId);
            try {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(alarmManager.context, toneUri);
                if (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) != null) {
                    toneValid = true;
                }
            } catch (RuntimeException e) {
                // tone cannot be read
            }
        } catch (NullPointerException e) {
            // tone uri cannot be built
        }

        SmartAlarmStatus alarmStatus;
        // Checks run in the order tone, window, time, so an unreadable tone returns
        // SMART_ALARM_SOUND_INCORRECT even when the window is also wrong.
        if (!toneValid) {
            alarmStatus = SmartAlarmStatus.SMART_ALARM_SOUND_INCORRECT;
        } else if (alarmWindowMinutes <= 30 && alarmWindowMinutes >= 15) {
            // Windows from 15 to 30 minutes inclusive pass here, while 14 or 31 fall through to
            // SMART_ALARM_WINDOW_INCORRECT.
            Calendar alarmCalendar = Calendar.getInstance();
            alarmCalendar.setTimeInMillis(alarmTime);
            Calendar nowCalendar = Calendar.getInstance();
            if (alarmCalendar.before(nowCalendar)) {
                alarmStatus = SmartAlarmStatus.SMART_ALARM_FAILED_TO_SET;
            } else {
                long nowMillis = nowCalendar.getTimeInMillis();
                long alarmMillis = alarmCalendar.getTimeInMillis();
                long delayMillis = alarmMillis - nowMillis;
                // before() lets an alarm time equal to now through, so a zero delay is rejected
                // here instead.
                if (delayMillis <= 0L) {
                    alarmStatus = SmartAlarmStatus.SMART_ALARM_FAILED_TO_SET;
                } else {
                    // The set flag, time, window and tone id are persisted before scheduling. If
                    // scheduling fails, only the set flag is reset, so the stored time, window and
                    // tone remain.
                    alarmManager.settings.setAlarmSet(true);
                    alarmManager.settings.setAlarmTime(alarmMillis);
                    alarmManager.settings.prefs.edit().putInt("alarm.window", alarmWindowMinutes).apply();
                    alarmManager.settings.prefs.edit().putInt("com.dorvedor.drive.smartAlarmCustomTone", toneResourceId).apply();
                    long delaySeconds = delayMillis / 1000L;
                    long hours = delaySeconds / 3600L;
                    long minutes = delaySeconds % 3600L / 60L;
                    long seconds = delaySeconds % 60L;
                    String.format(Locale.ENGLISH,
                            "SmartAlarmManager.setSmartAlarm() setting alarm for %d hours, %d minutes and %d seconds from now...",
                            hours, minutes, seconds);
                    // Any previously scheduled alarm is cancelled first, so only the new time
                    // stays pending.
                    alarmManager.cancelAlarm();
                    if (SmartAlarmManager.scheduleAlarmClock(alarmManager.context, alarmMillis)) {
                        alarmStatus = SmartAlarmStatus.SMART_ALARM_SET;
                    } else {
                        alarmManager.settings.setAlarmSet(false);
                        alarmStatus = SmartAlarmStatus.SMART_ALARM_FAILED_TO_SET;
                    }
                }
            }
        } else {
            alarmStatus = SmartAlarmStatus.SMART_ALARM_WINDOW_INCORRECT;
        }

        // Runs for every outcome, including failures: a running non-demo session has the smart
        // alarm enabled from its start time.
        if (recordingSessionManager.audioSession.isRunning() && !recordingSessionManager.demoMode.get()) {
            smartAlarmManager.enableSmartAlarm(recordingSessionManager.sessionStartTime);
        }
        return alarmStatus;
    }

    @Override
    public void setSmartAlarmListener(SmartAlarmListener listener) throws DriveException {
        // Only a soft reference is kept, as for the recording session listener.
        smartAlarmListenerRef = new SoftReference<>(listener);
    }

    @Override
    public void setSnoreEnabled(boolean enable) throws DriveException {
        // Stored under the isSEnabled key, while isSnoreEnabled reads through
        // recordingSessionManager rather than this preference directly.
        recordingSessionManager.settings.prefs.edit().putBoolean("com.dorvedor.drive.isSEnabled", enable).apply();
    }

    @Override
    public void setUserProfile(UserProfile userProfile) throws DriveException {

        // Profiles cannot change during a session (CODE_1030).
        if (recordingSessionManager.audioSession.isRunning()){
            throw DriveErrorFactory.create(DriveErrorFactory.ErrorCode.CODE_1030);
        }
        UserProfileLoader loader = userProfileRepository;
        ValidationStatus status;
        // Passing null clears the stored profile and counts as success.
        if (userProfile == null) {
            loader.settings.saveUserProfile(null);
            status = ValidationStatus.USER_OK;
        } else if (userProfile.getAge() >= 12 && userProfile.getAge() <= 100) {
            // Checks run in the order age, weight, height, gender, with inclusive bounds: age 12
            // to 100, weight 10 to 1000, heightFeet 3 to 12. For example, age 30 with weight 9.5
            // fails on weight with CODE_5002 before height is looked at.
            if (!(userProfile.getWeight() < 10.0F) && !(userProfile.getWeight() > 1000.0F)) {
                if (userProfile.getHeightFeet() >= 3 && userProfile.getHeightFeet() <= 12) {
                    // Only a profile that passes every check is saved. A GENDER_NOT_SET profile is
                    // rejected with CODE_5007 and nothing is written.
                    if (userProfile.getGender() == UserProfile.Gender.GENDER_NOT_SET) {
                        status = ValidationStatus.USER_GENDER_NOT_SET;
                    } else {
                        loader.settings.saveUserProfile(userProfile);
                        status = ValidationStatus.USER_OK;
                    }
                } else {
                    status = ValidationStatus.USER_HEIGHT_OUTSIDE_BOUNDS;
                }
            } else {
                status = ValidationStatus.USER_WEIGHT_OUTSIDE_BOUNDS;
            }
        } else {
            status = ValidationStatus.USER_AGE_OUTSIDE_BOUNDS;
        }

         // Maps each failure status to its error code, and any other status falls through to
         // CODE_5008.
         if (status != ValidationStatus.USER_OK) {
            switch (status) {
                case USER_AGE_OUTSIDE_BOUNDS:
                    throw DriveErrorFactory.create(DriveErrorFactory.ErrorCode.CODE_5001);
                case USER_WEIGHT_OUTSIDE_BOUNDS:
                    throw DriveErrorFactory.create(DriveErrorFactory.ErrorCode.CODE_5002);
                case USER_HEIGHT_OUTSIDE_BOUNDS:
                    throw DriveErrorFactory.create(DriveErrorFactory.ErrorCode.CODE_5003);
                case USER_GENDER_NOT_SET:
                    throw DriveErrorFactory.create(DriveErrorFactory.ErrorCode.CODE_5007);
                default:
                    throw DriveErrorFactory.create(DriveErrorFactory.ErrorCode.CODE_5008);
            }
        }
    }

    @Override
    public void startDemoRecording() throws DriveException {

       // Demo recording needs no profile; it only refuses while audio is running (CODE_1013).
       if (recordingSessionManager.audioSession.isRunning()) {
           throw DriveErrorFactory.create(DriveErrorFactory.ErrorCode.CODE_1013);
       }

        recordingSessionManager.startRecording(true);
    }

    @Override
    public void startRecording()
            throws DriveException {
        if (recordingSessionManager.audioSession.isRunning()) {
            throw DriveErrorFactory.create(DriveErrorFactory.ErrorCode.CODE_1011);
        }

        // throw exception if user profile not set
        UserProfile profile = userProfileRepository.loadProfile();
        // Checked after the running-session test, so a running session reports CODE_1011 even when
        // no profile exists.
        if (profile == null) {
            throw DriveErrorFactory.create(DriveErrorFactory.ErrorCode.CODE_5004);
        }

        // ok, start recording
        recordingSessionManager.startRecording(false);
    }

    @Override
    public void stopRecording()
            throws DriveException {
        // Uses the derived status rather than the audio session, so only STARTED, STARTED_DEMO and
        // AUTO_PAUSED can be stopped. INACTIVE or any stopped state throws CODE_5006.
        final SessionState.Status state = getSessionStatus();

        if (state == SessionState.Status.STARTED || state == SessionState.Status.STARTED_DEMO || state == SessionState.Status.AUTO_PAUSED) {
            recordingSessionManager.stopSession(SessionState.Status.STOPPED_BY_USER);
        } else {
            throw DriveErrorFactory.create(DriveErrorFactory.ErrorCode.CODE_5006);
        }
    }

    @Override
    public void stopSmartAlarm() throws DriveException {
        // Only clears the firing flag. The scheduled alarm and stored time are left in place,
        // unlike removeSmartAlarm.
        smartAlarmManager.settings.setSmartAlarmFiringFromSdk(false);
    }

    /**
     * Handles two actions. The trigger action becomes an SMART_ALARM_RECEIVER rebroadcast, and
     * that rebroadcast, arriving back here, invokes the listener.
     */
    public class SmartAlarmTriggeredReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The rebroadcast path returns right after the listener call, so it never touches the
            // stored alarm.
            if (BaseDrive.SMART_ALARM_RECEIVER.equals(intent.getAction())) {
                if (smartAlarmListenerRef != null && smartAlarmListenerRef.get() != null) {
                    smartAlarmListenerRef.get().onSmartAlarmTriggered();
                }
                return;
            }
            // Opens the prefs file by name from the receiving context rather than through the
            // injected managers.
            final DriveSharedPrefs prefs = new DriveSharedPrefs(context.getSharedPreferences("com.dorvedor.drive.prefs", Context.MODE_PRIVATE));

            // only broadcast if the alarm is still set
            if (prefs.isAlarmSet()) {
                Intent smartAlarmReceiverIntent = new Intent(BaseDrive.SMART_ALARM_RECEIVER);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From Android 8 the intent is limited to this app's package, so only the
                    // app's own receivers get it.
                    smartAlarmReceiverIntent.setPackage(context.getApplicationContext().getPackageName());
                }

                // Alarm state is cleared and the firing flag set before sending, so a repeated
                // trigger finds isAlarmSet false and sends nothing.
                prefs.setAlarmSet(false);
                prefs.setAlarmWindow(0);
                prefs.setAlarmTime(0L);
                prefs.setSmartAlarmFiringFromSdk(true);

                context.sendBroadcast(smartAlarmReceiverIntent);
            }
        }
    }
}
