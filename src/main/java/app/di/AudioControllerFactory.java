/*
 * Builds an AudioFocusRequester from the system audio service, looked up through the module's
 * Context, and an AudioFocusController fetched from the injected provider.
 */
package app.di;

import android.media.AudioManager;

import audio2.AudioFocusController;
import session.AudioFocusRequester;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioControllerFactory implements Factory {
  public final AudioModule module;

  public final Provider<AudioFocusController> dependencyProvider;

  public AudioControllerFactory(
      AudioModule module, Provider<AudioFocusController> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public Object get() {
    // The dependency is fetched before the service lookup. The cast relies on "audio" being
    // Android's Context.AUDIO_SERVICE name, which maps to an AudioManager.
    AudioFocusController dependency = dependencyProvider.get();
    return Preconditions.checkNotNull(
        new AudioFocusRequester(
            (AudioManager) module.context.getSystemService("audio"), dependency),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
