/*
 * Turns strong readings from a linear-acceleration or accelerometer sensor into motion events.
 * Readings arrive through a listener on a worker looper and go through checkThreshold. Two
 * above-threshold readings less than debounceMillis apart send a MotionEvent2 and disarm
 * triggerReady. After holdMillis, resetRunnable re-arms it and queues a StillEvent. onStart must
 * run before any reading because it creates triggerReady, and onStop ends any hold early.
 */
package sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

import event.MotionEvent2;
import event.StillEvent;
import worker.EventDispatcher;
import worker.LooperThread;
import worker.ToggleTask;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class MotionDetector extends ToggleTask {
    /**
     * Magnitude in m/s² that a linear-acceleration reading must exceed.
     */
    public double linearAccelThreshold;

    public double accelerometerThreshold;

    /**
     * Delay from a motion event until re-arming and the StillEvent.
     */
    public long holdMillis;
    public EventDispatcher dispatcher;
    /**
     * Time of the latest above-threshold reading, whether or not it fired. 0 means there has been
     * none yet.
     */
    public long lastTriggerTime = 0;

    public final SensorManager sensorManager;

    public final Sensor sensor;
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so that thread must have
     * one.
     */
    public Handler handler;

    /**
     * Largest gap between two strong readings that still counts as motion.
     */
    public long debounceMillis = 500;
    /**
     * Armed flag, cleared when motion fires and set again by resetRunnable or onStop. It is null
     * until onStart creates it.
     */
    public AtomicBoolean triggerReady;

    public SensorEventListener listener =

                    new SensorEventListener() {
                        @Override
                        public void onAccuracyChanged(Sensor sensor, int i) {
                        }

                        @Override
                        public void onSensorChanged(SensorEvent sensorEvent) {
                            // Other sensor types are ignored.
                            if (sensorEvent.sensor.getType() == Sensor.TYPE_LINEAR_ACCELERATION) {
                                SensorReading reading =
                                        SensorReading.fromEvent(sensorEvent);
                                checkThreshold(MotionDetector.this, reading, Sensor.TYPE_LINEAR_ACCELERATION);
                                SensorReading.fromEvent(sensorEvent);
                            } else if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                                SensorReading reading2 =
                                        SensorReading.fromEvent(sensorEvent);
                                checkThreshold(MotionDetector.this, reading2, Sensor.TYPE_ACCELEROMETER);
                                SensorReading.fromEvent(sensorEvent);
                            }
                        }
                    };

    public Runnable resetRunnable =

                    new Runnable() {
                        @Override
                        public void run() {
                            triggerReady.set(true);
                            if (dispatcher != null) {
                                dispatcher.enqueue(new StillEvent());
                            }
                        }
                    };
    public final LooperThread workerThread;

    public MotionDetector(
            SensorManager sensorManager, Sensor sensor, LooperThread looperThread) {
        this.sensorManager = sensorManager;
        this.sensor = sensor;
        this.workerThread = looperThread;
        this.handler = new Handler();
        // Defaults: 5.5 for linear acceleration readings, 10.78 for accelerometer readings, and a
        // 3 s hold.
        this.linearAccelThreshold = 5.5d;
        this.accelerometerThreshold = 10.78d;
        this.holdMillis = TimeUnit.SECONDS.toMillis(3);
    }

    @Override
    public void onStart() {
        // Each start gets a fresh, armed flag.
        this.triggerReady = new AtomicBoolean(true);
        // Readings arrive on the worker thread, while resetRunnable runs on the constructing
        // thread's handler.
        this.sensorManager.registerListener(this.listener, this.sensor, SensorManager.SENSOR_DELAY_GAME, this.workerThread.getHandler());
        // Clearing the timestamp stops the first reading after a restart from pairing with one
        // taken before the stop.
        this.lastTriggerTime = 0;
    }

    @Override
    public void onStop() {
        // Cancels the pending reset, then re-arms and queues a StillEvent directly, so stopping
        // during a hold still ends the motion.
        this.handler.removeCallbacks(this.resetRunnable);
        this.triggerReady.set(true);
        this.dispatcher.enqueue(new StillEvent());
        this.sensorManager.unregisterListener(this.listener);
    }

    // Reports motion when two readings above the threshold arrive within the debounce window
    public static void checkThreshold(MotionDetector detector, SensorReading reading, int sensorType) {
        // Linear acceleration uses linearAccelThreshold and everything else accelerometerThreshold,
        // so accelerometer readings need 10.78, above the roughly 9.81 gravity a resting
        // accelerometer reports.
        double threshold = sensorType == Sensor.TYPE_LINEAR_ACCELERATION ? detector.linearAccelThreshold : detector.accelerometerThreshold;
        // Example with linear acceleration: a magnitude of 6.0 at time T after start exceeds 5.5,
        // but T minus 0 is not under 500, so only the timestamp is set. A second reading of 6.2 at
        // T+300 fires a MotionEvent2 and schedules the reset for T+3300.
        if (Math.abs(reading.getMagnitude()) > threshold) {
            // The time check comes first, so && short-circuits and triggerReady is only used up
            // when the gap is within debounceMillis.
            if (System.currentTimeMillis() - detector.lastTriggerTime < detector.debounceMillis
                    && detector.triggerReady.compareAndSet(true, false)) {
                if (detector.dispatcher != null) {
                    detector.dispatcher.enqueue(new MotionEvent2());
                }
                // Cancelling before posting keeps a single reset pending.
                detector.handler.removeCallbacks(detector.resetRunnable);
                detector.handler.postDelayed(detector.resetRunnable, detector.holdMillis);
            }
            // Updated on every strong reading, including during the hold, so the next strong
            // reading is paired with this one.
            detector.lastTriggerTime = System.currentTimeMillis();
        }
    }
}
