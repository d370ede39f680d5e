package app.di;

import com.dorvedor.drive.DriveJni;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Rm25Factory implements Factory {
  public final AudioModule module;

  public Rm25Factory(AudioModule module) {
    this.module = module;
  }

  /**
   * Each call makes another Rm25 with no arguments, and the module is not consulted. It is the
   * native library's stand-in DriveJni, which implements Rm25's native methods on a JVM host.
   */
  @Override
  public Object get() {
    return Preconditions.checkNotNull(
        new DriveJni(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
