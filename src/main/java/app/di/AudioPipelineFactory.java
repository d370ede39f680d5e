/*
 * Assembles the EventDispatcher from the shared event queue and the monitors that feed it,
 * resolving every provider inside get(). The component wraps this factory in DoubleCheck, so get()
 * runs once, and each monitor is created at that moment if it was not already built. Because the
 * queue provider is itself memoized, InterruptionDetector later receives the same queue instance
 * the dispatcher holds.
 */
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
 * Builds the EventDispatcher from the shared queue and the event-source monitors.
 */
public final class AudioPipelineFactory implements Factory {

    /**
     * Only dereferenced in get(); it contributes no value to the dispatcher.
     */
    public final AppModule module;

    public final Provider<BlockingQueue<Event2>> queueProvider;

    public final Provider<AudioFocusController> audioFocusProvider;

    public final Provider<BluetoothAudioMonitor> bluetoothProvider;

    public final Provider<PhoneStateMonitor> phoneStateProvider;

    public final Provider<MotionDetector> sensorMonitorProvider;

    public final Provider<ChargingMonitor> chargingProvider;

    public final Provider<TouchSensor> touchSensorProvider;

    public final Provider<VolumeMonitor> volumeProvider;

    public final Provider<SmartAlarmMonitor> smartAlarmProvider;

    public AudioPipelineFactory(AppModule module, Provider<BlockingQueue<Event2>> queueProvider,
                                Provider<AudioFocusController> audioFocusProvider, Provider<BluetoothAudioMonitor> bluetoothProvider,
                                Provider<PhoneStateMonitor> phoneStateProvider, Provider<MotionDetector> sensorMonitorProvider,
                                Provider<ChargingMonitor> chargingProvider, Provider<TouchSensor> touchSensorProvider,
                                Provider<VolumeMonitor> volumeProvider,
                                Provider<SmartAlarmMonitor> smartAlarmProvider) {
        this.module = module;
        this.queueProvider = queueProvider;
        this.audioFocusProvider = audioFocusProvider;
        this.bluetoothProvider = bluetoothProvider;
        this.phoneStateProvider = phoneStateProvider;
        this.sensorMonitorProvider = sensorMonitorProvider;
        this.chargingProvider = chargingProvider;
        this.touchSensorProvider = touchSensorProvider;
        this.volumeProvider = volumeProvider;
        this.smartAlarmProvider = smartAlarmProvider;
    }

    @Override
    public EventDispatcher get() {
        AppModule module = this.module;
        // Providers are resolved in this order, so any side effect of creating a monitor happens
        // before the dispatcher exists, and a failing monitor constructor aborts the whole get().
        BlockingQueue queue = queueProvider.get();
        AudioFocusController controller = audioFocusProvider.get();
        BluetoothAudioMonitor monitor = bluetoothProvider.get();
        PhoneStateMonitor stateMonitor = phoneStateProvider.get();
        MotionDetector sensorMonitor = sensorMonitorProvider.get();
        ChargingMonitor sourceMonitor = chargingProvider.get();
        TouchSensor tSensor = touchSensorProvider.get();
        VolumeMonitor volumeMonitor = volumeProvider.get();
        SmartAlarmMonitor alarmMonitor = smartAlarmProvider.get();
        // Forces a NullPointerException here if the factory was built with a null AppModule, since
        // nothing else in this method reads it.
        module.getClass();
        EventDispatcher d = new EventDispatcher(queue, controller,
                monitor, sensorMonitor, sourceMonitor, tSensor, volumeMonitor, alarmMonitor);
        // checkNotNull on a freshly constructed object always passes; it keeps the contract every
        // factory here follows.
        return Preconditions.checkNotNull(d, "Cannot return null from a non-@Nullable @Provides method");
    }
}
