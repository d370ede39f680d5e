/*
 * Supplies a Sensor from the injected SensorManager on each get call. It returns the
 * linear-acceleration sensor when the device reports one and the plain accelerometer otherwise.
 */
package app.di;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccelerometerFactory implements Factory {
  public final AppModule module;

  public final Provider<SensorManager> managerProvider;

  public AccelerometerFactory(AppModule module, Provider<SensorManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public Object get() {
    SensorManager sensors = managerProvider.get();
    // Prefer linear acceleration, fall back to the raw accelerometer
    Sensor defaultSensor = sensors.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
    // If the device has neither sensor, both lookups return null and checkNotNull throws, so
    // consumers never receive a null Sensor.
    return Preconditions.checkNotNull(
        defaultSensor == null ? sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) : defaultSensor,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
