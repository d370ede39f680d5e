/*
 * Supplies an ActivityTracker built around the Application from the injected provider, and creates
 * a new tracker on each get call.
 */
package app.di;

import android.app.Application;

import activity.ActivityTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationStoreFactory implements Factory {
  public final AppModule module;

  public final Provider<Application> applicationProvider;

  public ApplicationStoreFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    // A constructor result is never null, so this check cannot throw here.
    return Preconditions.checkNotNull(
        new ActivityTracker(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
