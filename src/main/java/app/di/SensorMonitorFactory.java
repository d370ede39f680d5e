/*
 * Builds the MotionDetector from a SensorManager, a Sensor and a looper thread. The component
 * feeds the sensor from AccelerometerFactory over the same SensorManager provider, so the sensor
 * and its manager belong together.
 */
package app.di;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sensor.MotionDetector;
import worker.LooperThread;

public final class SensorMonitorFactory implements Factory {

    public final AppModule module;

    public final Provider<SensorManager> sensorManagerProvider;

    public final Provider<Sensor> sensorProvider;

    public final Provider<LooperThread> threadProvider;

    public SensorMonitorFactory(AppModule module, Provider<SensorManager> sensorManagerProvider,
                                Provider<Sensor> sensorProvider, Provider<LooperThread> threadProvider) {
        this.module = module;
        this.sensorManagerProvider = sensorManagerProvider;
        this.sensorProvider = sensorProvider;
        this.threadProvider = threadProvider;
    }

    @Override
    public MotionDetector get() {
        AppModule module = this.module;
        // Resolving the manager first does not affect ordering, since the sensor provider reaches
        // the same memoized manager anyway.
        SensorManager manager = sensorManagerProvider.get();
        Sensor sensor = sensorProvider.get();
        LooperThread thread = threadProvider.get();
        // Null check on the module only.
        module.getClass();
        MotionDetector detector = new MotionDetector(manager, sensor, thread);
        return Preconditions.checkNotNull(detector, "Cannot return null from a non-@Nullable @Provides method");
    }
}
