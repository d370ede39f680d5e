/*
 * Wraps the DriveSharedPrefs from the injected provider in a new UserProfileLoader on each get
 * call. The provider is queried once per call, so any reuse of the preferences wrapper depends on
 * its binding.
 */
package app.di;

import session.UserProfileLoader;
import settings.DriveSharedPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventStoreFactory implements Factory {
  public final AudioModule module;

  public final Provider<DriveSharedPrefs> storeProvider;

  public EventStoreFactory(AudioModule module, Provider<DriveSharedPrefs> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override
  public Object get() {
    return Preconditions.checkNotNull(
        new UserProfileLoader(storeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
