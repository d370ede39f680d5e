/*
 * Builds a SmartAlarmManager from the Context, DriveJni and DriveSharedPrefs supplied by three
 * injected providers, and creates a new manager on each get call.
 */
package app.di;

import android.content.Context;

import com.dorvedor.drive.DriveJni;
import com.dorvedor.drive.manager.SmartAlarmManager;

import settings.DriveSharedPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SmartAlarmManagerFactory implements Factory {
  public final AudioModule module;

  public final Provider<Context> contextProvider;

  public final Provider<DriveJni> jniProvider;

  public final Provider<DriveSharedPrefs> storeProvider;

  public SmartAlarmManagerFactory(
      AudioModule module,
      Provider<Context> contextProvider,
      Provider<DriveJni> jniProvider,
      Provider<DriveSharedPrefs> storeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.jniProvider = jniProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public Object get() {
    // The providers are queried in constructor-argument order: context, then JNI, then
    // preferences. The Context comes from a provider rather than the module field, so the binding
    // decides which Context the manager receives.
    return Preconditions.checkNotNull(
        new SmartAlarmManager(contextProvider.get(), jniProvider.get(), storeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
