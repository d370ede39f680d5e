/*
 * Produces a new PhoneStateMonitor bound to the AppModule's Context on each get call, with no
 * other injected dependencies.
 */
package app.di;

import phone.PhoneStateMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextStoreFactory implements Factory {
  public final AppModule module;

  public ContextStoreFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return Preconditions.checkNotNull(
        new PhoneStateMonitor(module.context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
