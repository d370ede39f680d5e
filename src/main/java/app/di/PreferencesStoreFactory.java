/*
 * Wraps the SharedPreferences from the injected provider in a new DriveSharedPrefs on each get
 * call.
 */
package app.di;

import android.content.SharedPreferences;

import settings.DriveSharedPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesStoreFactory implements Factory {
  public final AudioModule module;

  public final Provider<SharedPreferences> preferencesProvider;

  public PreferencesStoreFactory(
      AudioModule module, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    // Whatever the provider returns, null included, goes straight into the constructor; only the
    // constructed wrapper passes through the null check.
    return Preconditions.checkNotNull(
        new DriveSharedPrefs(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
