/*
 * Combines an AudioFocusRequester and a NotificationManager, each taken from its injected
 * provider, into a new NotificationState.
 */
package app.di;

import android.app.NotificationManager;

import session.AudioFocusRequester;
import session.NotificationState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationHelperFactory implements Factory {
  public final AudioModule module;

  public final Provider<AudioFocusRequester> controllerProvider;

  public final Provider<NotificationManager> managerProvider;

  public NotificationHelperFactory(
      AudioModule module,
      Provider<AudioFocusRequester> controllerProvider,
      Provider<NotificationManager> managerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public Object get() {
    // The requester is fetched before the manager. Both are pulled on every get call, so whether
    // NotificationState instances share them depends on those providers' bindings.
    return Preconditions.checkNotNull(
        new NotificationState(controllerProvider.get(), managerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
