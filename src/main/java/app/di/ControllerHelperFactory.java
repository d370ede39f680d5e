/*
 * Builds a BluetoothAudioMonitor from the AppModule's Context and an AudioFocusRequester taken
 * from the injected provider. Whether different monitors share one requester depends on how that
 * provider is bound.
 */
package app.di;

import bluetooth.BluetoothAudioMonitor;
import session.AudioFocusRequester;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerHelperFactory implements Factory {
  public final AppModule module;

  public final Provider<AudioFocusRequester> controllerProvider;

  public ControllerHelperFactory(
      AppModule module, Provider<AudioFocusRequester> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public Object get() {
    return Preconditions.checkNotNull(
        new BluetoothAudioMonitor(module.context, controllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
