/*
 * Creates a NativeAudioParameters from the Context held by the AudioModule, a new instance for
 * every get call, with no other dependencies.
 */
package app.di;

import audio.NativeAudioParameters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigStoreFactory implements Factory {
  public final AudioModule module;

  public ConfigStoreFactory(AudioModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return Preconditions.checkNotNull(
        new NativeAudioParameters(module.context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
