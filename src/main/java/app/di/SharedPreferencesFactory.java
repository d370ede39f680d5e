/*
 * Opens the app's named SharedPreferences file through the AudioModule's Context, using mode 0.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedPreferencesFactory implements Factory {
  public final AudioModule module;

  public SharedPreferencesFactory(AudioModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // Mode 0 is Context.MODE_PRIVATE, which keeps the file readable only by this app's user id.
    return Preconditions.checkNotNull(
        module.context.getSharedPreferences("com.dorvedor.drive.prefs", 0),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
