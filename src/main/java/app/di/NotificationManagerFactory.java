/*
 * Looks up the system notification service through the Context from the injected provider and
 * returns it typed as a NotificationManager.
 */
package app.di;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationManagerFactory implements Factory {
  public final AudioModule module;

  public final Provider<Context> contextProvider;

  public NotificationManagerFactory(AudioModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // "notification" is Android's Context.NOTIFICATION_SERVICE name. If the lookup yields null,
    // checkNotNull throws instead of returning it.
    return Preconditions.checkNotNull(
        (NotificationManager) contextProvider.get().getSystemService("notification"),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
