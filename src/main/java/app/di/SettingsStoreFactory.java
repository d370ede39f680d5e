/*
 * Constructs a new AudioFocusController around the ActivityTracker from the injected provider.
 * AudioControllerFactory takes a provider of this controller type when it builds an
 * AudioFocusRequester.
 */
package app.di;

import audio2.AudioFocusController;
import activity.ActivityTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsStoreFactory implements Factory {
  public final AppModule module;

  public final Provider<ActivityTracker> applicationProvider;

  public SettingsStoreFactory(AppModule module, Provider<ActivityTracker> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    return Preconditions.checkNotNull(
        new AudioFocusController(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
