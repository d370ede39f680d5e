/*
 * Collects events from every monitor into the BlockingQueue it is given. The constructor points
 * each monitor's dispatcher or callback field back at this instance, so they report here.
 * Connection callbacks are wrapped as device events, and everything goes through enqueue.
 */
package worker;

import audio2.AudioFocusController;
import bluetooth.BluetoothAudioMonitor;
import activity.TouchSensor;
import event.DeviceConnectedEvent;
import event.DeviceDisconnectedEvent;
import event.Event2;
import power.ChargingMonitor;
import preferences.SmartAlarmMonitor;
import sensor.MotionDetector;
import volume.EventSink;
import volume.VolumeMonitor;

import java.util.concurrent.BlockingQueue;

public class EventDispatcher implements EventSink {
    public final BlockingQueue<Event2> queue;
    public final AudioFocusController audioFocus;
    public final BluetoothAudioMonitor bluetooth;
    public final MotionDetector sensor;
    public final ChargingMonitor chargingMonitor;
    public final TouchSensor touchSensor;
    public final VolumeMonitor volumeMonitor;
    public final SmartAlarmMonitor smartAlarmMonitor;
    public boolean started;

    public EventDispatcher(BlockingQueue queue, AudioFocusController audioFocus, BluetoothAudioMonitor bluetooth, MotionDetector sensor, ChargingMonitor chargingMonitor, TouchSensor touchSensor, VolumeMonitor volumeMonitor,
                            SmartAlarmMonitor smartAlarmMonitor) {
        this.started = false;
        this.queue = queue;
        this.audioFocus = audioFocus;
        this.bluetooth = bluetooth;
        this.sensor = sensor;
        this.chargingMonitor = chargingMonitor;
        this.touchSensor = touchSensor;
        this.volumeMonitor = volumeMonitor;
        this.smartAlarmMonitor = smartAlarmMonitor;
        // Wiring in the constructor means each monitor's link is set as soon as this object
        // exists.
        this.wire();
    }

    public final void wire() {
        this.audioFocus.dispatcher = this;
        this.bluetooth.dispatcher = this;
        this.sensor.dispatcher = this;
        this.chargingMonitor.callback = this;
        this.touchSensor.callback = this;
        this.volumeMonitor.callback = this;
        this.smartAlarmMonitor.callback = this;
    }

    /**
     * Called by BluetoothAudioMonitor for wired or Bluetooth connections.
     */
    public void onConnected() {
        DeviceConnectedEvent deviceConnectedEvent = new DeviceConnectedEvent();
        enqueue(deviceConnectedEvent);
    }

    public void onDisconnected() {
        DeviceDisconnectedEvent deviceDisconnectedEvent = new DeviceDisconnectedEvent();
        enqueue(deviceDisconnectedEvent);
    }

    /**
     * put blocks while a bounded queue is full. If the thread is interrupted, the stack trace is
     * printed and the event is not queued.
     */
    public final void enqueue(Event2 event) {
        try {
            this.queue.put(event);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
