/*
 * Makes the Robolectric JVM look like a phone on its charger. prepare() grants the recording and
 * Bluetooth permissions, adds an accelerometer, reports free space on the data directory and posts
 * a sticky battery broadcast with AC power plugged in, then returns the application. The nested
 * shadows only take effect in tests that list them in @Config. They fill in what Robolectric
 * leaves empty: fixed output audio properties, an accelerometer created on first request, and
 * AudioTrack writes that accept every sample.
 */
package com.dorvedor.drive;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.BatteryManager;
import android.os.Environment;

import static org.robolectric.Shadows.shadowOf;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The host made into a phone for the SDK: what the host lacks (output properties read by
 * NativeAudioParameters, a static AudioTrack that takes the samples written to it) and what a
 * phone on its charger has (an accelerometer, free space, the permissions granted).
 */
public class Phone {

    public static Application prepare() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // Block count, free blocks and available blocks are all 1 000 000, so the whole data
        // volume reads as free.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 1_000_000, 1_000_000);
        // Sticky, so a receiver registered later still gets this intent at once and reads the
        // phone as plugged into AC.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
        return app;
    }

    @Implements(AudioManager.class)
    public static class Audio extends ShadowAudioManager {

        @Implementation
        protected String getProperty(String key) {
            // Output sample rate and frames per buffer are fixed; any other property key gets
            // null.
            if (AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE.equals(key)) {
                return "48000";
            }
            return AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER.equals(key) ? "240" : null;
        }
    }

    /** A phone has an accelerometer. */
    @Implements(SensorManager.class)
    public static class Sensors extends ShadowSensorManager {

        @Implementation
        protected Sensor getDefaultSensor(int type) {
            // The parent returns null when no sensor of this type was added, for example when
            // prepare() did not run.
            Sensor sensor = super.getDefaultSensor(type);
            if (sensor == null && type == Sensor.TYPE_ACCELEROMETER) {
                sensor = ShadowSensor.newInstance(type);
                // Registering the new sensor makes later calls return this same instance instead
                // of building another one.
                addSensor(sensor);
            }
            return sensor;
        }
    }

    @Implements(AudioTrack.class)
    public static class Track extends ShadowAudioTrack {

        @Implementation
        protected int native_write_short(short[] data, int offset, int size, int format, boolean blocking) {
            // Reporting the full size as written means a caller never sees a short write; the
            // samples are dropped.
            return size;
        }
    }
}
