package app.di;

import com.dorvedor.drive.rm25.Rm25;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Rm25Factory implements Factory {
  public final AudioModule module;

  public Rm25Factory(AudioModule module) {
    this.module = module;
  }

  /**
   * Each call makes another Rm25 with no arguments, and the module is not consulted.
   */
  @Override
  public Object get() {
    return Preconditions.checkNotNull(
        new Rm25(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
