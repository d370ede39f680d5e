/*
 * Creates a LooperThread named VolumeSensorThread with a second argument of 5, the same form
 * SmartAlarmSensorThreadFactory uses. Each get call returns a new thread object, and nothing here
 * starts it.
 */
package app.di;

import worker.LooperThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VolumeSensorThreadFactory implements Factory {
  public final AppModule module;

  public VolumeSensorThreadFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return Preconditions.checkNotNull(
        new LooperThread("VolumeSensorThread", 5),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
