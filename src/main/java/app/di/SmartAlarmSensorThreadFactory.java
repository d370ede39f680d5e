/*
 * Creates a LooperThread named SmartAlarmSensorThread with a second argument of 5. Each get call
 * returns a new thread object, and nothing here starts it.
 */
package app.di;

import worker.LooperThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SmartAlarmSensorThreadFactory implements Factory {
  public final AppModule module;

  public SmartAlarmSensorThreadFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return Preconditions.checkNotNull(
        new LooperThread("SmartAlarmSensorThread", 5),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
