/*
 * Supplies a new DriveJni, built with no arguments, on every get call; neither the module nor any
 * other dependency is consulted.
 */
package app.di;

import com.dorvedor.drive.DriveJni;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DriveJniFactory implements Factory {
  public final AudioModule module;

  public DriveJniFactory(AudioModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return Preconditions.checkNotNull(
        new DriveJni(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
