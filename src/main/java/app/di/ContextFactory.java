/*
 * Exposes the AudioModule's Context as an injectable value and returns that same object each time.
 * If the module's Context is null, get throws.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory {
  public final AudioModule module;

  public ContextFactory(AudioModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return Preconditions.checkNotNull(
        module.context, "Cannot return null from a non-@Nullable @Provides method");
  }
}
