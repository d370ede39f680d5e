package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.BlockingQueue;

import javax.inject.Provider;

import activity.TouchSensor;
import bluetooth.BluetoothAudioMonitor;
import event.Event2;
import audio2.AudioFocusController;
import phone.PhoneStateMonitor;
import power.ChargingMonitor;
import preferences.SmartAlarmMonitor;
import sensor.MotionDetector;
import volume.VolumeMonitor;
import worker.EventDispatcher;

/**
 * Builds the EventDispatcher from the shared queue and the event-source monitors. The field names
 * do not follow their types, so go by the generic type of each field.
 */
public final class AudioPipelineFactory implements Factory {

    public final AppModule module;

    public final Provider<BlockingQueue<Event2>> queueProvider;

    public final Provider<AudioFocusController> filterProvider;

    public final Provider<BluetoothAudioMonitor> detectorProvider;

    public final Provider<PhoneStateMonitor> listenerProvider;

    public final Provider<MotionDetector> sensorMonitorProvider;

    public final Provider<ChargingMonitor> frameSourceProvider;

    public final Provider<TouchSensor> errorReporterProvider;

    public final Provider<VolumeMonitor> signalProcessorProvider;

    public final Provider<SmartAlarmMonitor> movementMonitorProvider;

    /**
     * Argument order must match DaggerDriveComponent's call: queue, focus controller, bluetooth,
     * phone state, motion, charging, touch, volume, then smart alarm.
     */
    public AudioPipelineFactory(AppModule module, Provider<BlockingQueue<Event2>> queueProvider,
                                Provider<AudioFocusController> filterProvider, Provider<BluetoothAudioMonitor> detectorProvider,
                                Provider<PhoneStateMonitor> listenerProvider, Provider<MotionDetector> sensorMonitorProvider,
                                Provider<ChargingMonitor> frameSourceProvider, Provider<TouchSensor> errorReporterProvider,
                                Provider<VolumeMonitor> signalProcessorProvider,
                                Provider<SmartAlarmMonitor> movementMonitorProvider) {
        this.module = module;
        this.queueProvider = queueProvider;
        this.filterProvider = filterProvider;
        this.detectorProvider = detectorProvider;
        this.listenerProvider = listenerProvider;
        this.sensorMonitorProvider = sensorMonitorProvider;
        this.frameSourceProvider = frameSourceProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.signalProcessorProvider = signalProcessorProvider;
        this.movementMonitorProvider = movementMonitorProvider;
    }

    @Override
    public EventDispatcher get() {
        AppModule module = this.module;
        // Every provider is resolved before construction, so the first dispatcher request creates
        // each monitor singleton and the shared queue.
        BlockingQueue queue = queueProvider.get();
        AudioFocusController controller = filterProvider.get();
        BluetoothAudioMonitor monitor = detectorProvider.get();
        PhoneStateMonitor stateMonitor = listenerProvider.get();
        MotionDetector sensorMonitor = sensorMonitorProvider.get();
        ChargingMonitor sourceMonitor = frameSourceProvider.get();
        TouchSensor tSensor = errorReporterProvider.get();
        VolumeMonitor volumeMonitor = signalProcessorProvider.get();
        SmartAlarmMonitor alarmMonitor = movementMonitorProvider.get();
        module.getClass();
        // Arguments must follow EventDispatcher's parameter order, with the queue first and the
        // smart alarm monitor last.
        EventDispatcher d = new EventDispatcher(queue, controller,
                monitor, sensorMonitor, sourceMonitor, tSensor, volumeMonitor, alarmMonitor);
        return Preconditions.checkNotNull(d, "Cannot return null from a non-@Nullable @Provides method");
    }
}
