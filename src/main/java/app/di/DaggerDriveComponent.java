/*
 * Wires every binding of the drive component by hand: initialize() builds one Provider per binding
 * and passes each factory the providers it depends on, so the whole graph is fixed before any
 * object exists. Objects are built lazily; nothing is constructed until a provider's get() runs,
 * which then pulls its own dependencies through these same providers.
 */
package app.di;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import activity.ActivityTracker;
import activity.TouchSensor;
import audio.NativeAudioParameters;
import bluetooth.BluetoothAudioMonitor;
import event.Event2;
import audio2.AudioFocusController;
import interruption.InterruptionDetector;
import phone.PhoneStateMonitor;
import power.ChargingMonitor;
import sensor.MotionDetector;
import session.AudioFocusRequester;
import session.NotificationState;
import session.UserProfileLoader;
import settings.DriveSharedPrefs;
import volume.VolumeMonitor;
import worker.EventDispatcher;
import worker.LooperThread;

import com.dorvedor.drive.DriveJni;
import com.dorvedor.drive.audio.AudioConfiguration;
import com.dorvedor.drive.audio.AudioSession;
import com.dorvedor.drive.manager.RecordingSessionManager;
import com.dorvedor.drive.manager.SmartAlarmManager;
import com.dorvedor.drive.rm25.Rm25;

import dagger.internal.DoubleCheck;

import java.util.concurrent.BlockingQueue;

import javax.inject.Provider;

/**
 * Hand-wired component with one Provider field per binding, all filled once by initialize().
 * Factories draw on the Builder's AppModule and AudioModule.
 */
public final class DaggerDriveComponent implements DriveComponent {
    /**
     * Top of the graph: its factory pulls in the context, profile loader, Rm25, audio session
     * provider, focus requester, configuration, alarm manager, prefs, interruption detector and
     * notification state.
     */
    public Provider<RecordingSessionManager> recordingSessionManagerProvider;
    /**
     * One shared queue: the dispatcher and the interruption detector both draw from this provider.
     */
    public Provider<BlockingQueue<Event2>> queueProvider;
    public Provider<ActivityTracker> activityTrackerProvider;
    public Provider<AudioFocusController> audioFocusControllerProvider;
    public Provider<AudioFocusRequester> audioFocusRequesterProvider;
    public Provider<BluetoothAudioMonitor> bluetoothAudioMonitorProvider;
    public Provider<PhoneStateMonitor> phoneStateMonitorProvider;
    public Provider<SensorManager> sensorManagerProvider;
    public Provider<Sensor> sensorProvider;
    public Provider<MotionDetector> motionDetectorProvider;
    public Provider<ChargingMonitor> chargingMonitorProvider;
    public Provider<TouchSensor> touchSensorProvider;
    /**
     * The LooperThread bindings are kept apart by field: this one goes to the volume monitor, the
     * smart alarm one to the monitor built by MonitorFactory.
     */
    public Provider<LooperThread> volumeThreadProvider;
    public Provider<Context> contextProvider;
    public Provider<NotificationState> notificationStateProvider;
    public Provider<VolumeMonitor> volumeMonitorProvider;
    public Provider<LooperThread> smartAlarmThreadProvider;
    public Provider<DriveSharedPrefs> sharedPrefsProvider;
    public Provider<EventDispatcher> eventDispatcherProvider;
    public Provider<InterruptionDetector> interruptionDetectorProvider;
    public Provider<UserProfileLoader> userProfileLoaderProvider;
    public Provider<Rm25> rm25Provider;
    public Provider<NativeAudioParameters> audioParamsProvider;
    public Provider<AudioConfiguration> audioConfigProvider;
    public Provider<DriveJni> driveJniProvider;
    public Provider<AudioSession> audioSessionProvider;
    public Provider<SmartAlarmManager> smartAlarmProvider;

    /**
     * Nothing here checks that the Builder's modules are set, so a null module is passed into the
     * factories unchecked.
     */
    public DaggerDriveComponent(Builder builder) {
        initialize(builder);
    }

    // Providers are created in dependency order; all except the audio session are scoped singletons.
    public final void initialize(Builder builder) {
        // DoubleCheck.provider memoizes: the first get() builds the value under a lock and later
        // calls return the same instance.
        this.queueProvider = DoubleCheck.provider(new LinkedBlockingQueueFactory(builder.module));
        // Local because, among these bindings, only the activity tracker factory needs the
        // Application.
        Provider applicationProvider = DoubleCheck.provider(new ApplicationFactory(builder.audioModule));
        // Each provider must be assigned before any factory that takes it is constructed, since
        // factories capture the Provider reference; moving this below its users would hand them
        // null.
        this.activityTrackerProvider =
                DoubleCheck.provider(new ApplicationStoreFactory(builder.module, applicationProvider));
        this.audioFocusControllerProvider =
                DoubleCheck.provider(new SettingsStoreFactory(builder.module, activityTrackerProvider));
        this.audioFocusRequesterProvider =
                DoubleCheck.provider(new AudioControllerFactory(builder.audioModule, audioFocusControllerProvider));
        this.bluetoothAudioMonitorProvider =
                DoubleCheck.provider(new ControllerHelperFactory(builder.module, audioFocusRequesterProvider));
        this.phoneStateMonitorProvider = DoubleCheck.provider(new ContextStoreFactory(builder.module));
        this.sensorManagerProvider = DoubleCheck.provider(new SensorManagerFactory(builder.module));
        // Built from the same sensorManagerProvider as the motion detector, so both see one
        // SensorManager instance.
        this.sensorProvider =
                DoubleCheck.provider(new AccelerometerFactory(builder.module, sensorManagerProvider));
        // This thread binding is local and feeds only the motion detector.
        Provider movementThreadProvider = DoubleCheck.provider(new MovementSensorThreadFactory(builder.module));
        this.motionDetectorProvider =
                DoubleCheck.provider(
                        new SensorMonitorFactory(
                                builder.module, sensorManagerProvider, sensorProvider, movementThreadProvider));
        // ConfigFactory yields the ChargingMonitor, built from AppModule.context.
        this.chargingMonitorProvider = DoubleCheck.provider(new ConfigFactory(builder.module));
        this.touchSensorProvider =
                DoubleCheck.provider(new SensorListenerFactory(builder.module, activityTrackerProvider));
        this.volumeThreadProvider = DoubleCheck.provider(new VolumeSensorThreadFactory(builder.module));
        // This Context comes from AudioModule. AppModule factories read AppModule.context
        // instead, so both modules need a context.
        this.contextProvider = DoubleCheck.provider(new ContextFactory(builder.audioModule));
        Provider notificationManagerProvider =
                DoubleCheck.provider(new NotificationManagerFactory(builder.audioModule, contextProvider));
        // Notification state depends on the focus requester, so audioFocusRequesterProvider had to
        // be assigned earlier.
        this.notificationStateProvider =
                DoubleCheck.provider(
                        new NotificationHelperFactory(
                                builder.audioModule, audioFocusRequesterProvider, notificationManagerProvider));
        // The volume monitor takes its own looper thread plus the focus requester and notification
        // state, both shared singletons also given to the top-level manager.
        this.volumeMonitorProvider =
                DoubleCheck.provider(
                        new VolumeControllerFactory(
                                builder.module,
                                volumeThreadProvider,
                                audioFocusRequesterProvider,
                                notificationStateProvider));
        this.smartAlarmThreadProvider = DoubleCheck.provider(new SmartAlarmSensorThreadFactory(builder.module));
        // Raw SharedPreferences stay local; consumers receive the DriveSharedPrefs wrapper
        // instead.
        Provider sharedPreferencesProvider =
                DoubleCheck.provider(new SharedPreferencesFactory(builder.audioModule));
        this.sharedPrefsProvider =
                DoubleCheck.provider(new PreferencesStoreFactory(builder.audioModule, sharedPreferencesProvider));
        Provider smartAlarmMonitorProvider =
                DoubleCheck.provider(
                        new MonitorFactory(builder.module, smartAlarmThreadProvider, sharedPrefsProvider));
        // Last of the event-source chain: every monitor provider above must exist before this
        // factory is built.
        this.eventDispatcherProvider =
                DoubleCheck.provider(
                        new AudioPipelineFactory(
                                builder.module,
                                queueProvider,
                                audioFocusControllerProvider,
                                bluetoothAudioMonitorProvider,
                                phoneStateMonitorProvider,
                                motionDetectorProvider,
                                chargingMonitorProvider,
                                touchSensorProvider,
                                volumeMonitorProvider,
                                smartAlarmMonitorProvider));
        // Takes the dispatcher and the same queue provider, so detector and dispatcher share one
        // queue instance.
        this.interruptionDetectorProvider =
                DoubleCheck.provider(
                        new ProcessorFactory(
                                builder.module,
                                eventDispatcherProvider,
                                queueProvider,
                                sharedPrefsProvider));
        this.userProfileLoaderProvider =
                DoubleCheck.provider(new EventStoreFactory(builder.audioModule, sharedPrefsProvider));
        // Rm25, audio parameters and configuration have no AppModule dependency and come from
        // AudioModule alone.
        this.rm25Provider = DoubleCheck.provider(new Rm25Factory(builder.audioModule));
        this.audioParamsProvider =
                DoubleCheck.provider(new ConfigStoreFactory(builder.audioModule));
        this.audioConfigProvider =
                DoubleCheck.provider(new AudioConfigurationFactory(builder.audioModule, audioParamsProvider));
        this.driveJniProvider = DoubleCheck.provider(new DriveJniFactory(builder.audioModule));
        // Left unwrapped, so every get() yields a fresh session; the manager below receives the
        // provider itself, not a session.
        this.audioSessionProvider =
                new AudioSessionFactory(builder.audioModule, audioConfigProvider, driveJniProvider, rm25Provider);
        // The alarm manager and the recording manager share one DriveJni and one context instance
        // through their memoized providers.
        this.smartAlarmProvider =
                DoubleCheck.provider(
                        new SmartAlarmManagerFactory(
                                builder.audioModule, contextProvider, driveJniProvider, sharedPrefsProvider));
        // Built last because its factory takes ten providers drawn from nearly every branch of the
        // graph.
        this.recordingSessionManagerProvider =
                DoubleCheck.provider(
                        new SmartAlarmServiceFactory(
                                builder.audioModule,
                                contextProvider,
                                userProfileLoaderProvider,
                                rm25Provider,
                                audioSessionProvider,
                                audioFocusRequesterProvider,
                                audioConfigProvider,
                                smartAlarmProvider,
                                sharedPrefsProvider,
                                interruptionDetectorProvider,
                                notificationStateProvider));
    }

    /**
     * Plain holder for the two modules; callers set both fields directly before passing it to the
     * constructor.
     */
    public static final class Builder {
        public AppModule module;
        public AudioModule audioModule;
    }
}
