/*
 * Builds a new TouchSensor on each get call. It reads from the ActivityTracker supplied by the
 * injected provider, the same type that ApplicationStoreFactory creates around the Application.
 */
package app.di;

import activity.ActivityTracker;
import activity.TouchSensor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SensorListenerFactory implements Factory {
  public final AppModule module;

  public final Provider<ActivityTracker> sourceProvider;

  public SensorListenerFactory(AppModule module, Provider<ActivityTracker> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public Object get() {
    return Preconditions.checkNotNull(
        new TouchSensor(sourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
