/*
 * Assembles a JavaAudioSession from the module's Context, the injected audio configuration, a
 * DriveJni and an Rm25, plus a new Handler. Each get call produces a separate session with its own
 * Handler.
 */
package app.di;

import android.os.Handler;

import com.dorvedor.drive.DriveJni;
import com.dorvedor.drive.audio.AudioConfiguration;
import com.dorvedor.drive.audio.JavaRecorder.JavaAudioSession;
import com.dorvedor.drive.rm25.Rm25;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioSessionFactory implements Factory {
  public final AudioModule module;

  public final Provider<AudioConfiguration> configurationProvider;

  public final Provider<DriveJni> jniProvider;

  public final Provider<Rm25> rm25Provider;

  public AudioSessionFactory(
      AudioModule module,
      Provider<AudioConfiguration> configurationProvider,
      Provider<DriveJni> jniProvider,
      Provider<Rm25> rm25Provider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
    this.jniProvider = jniProvider;
    this.rm25Provider = rm25Provider;
  }

  @Override
  public Object get() {
    // A Handler built with no arguments binds to the calling thread's Looper. So get must run on a
    // thread that has a Looper, such as the main thread, or the Handler constructor throws.
    return Preconditions.checkNotNull(
        new JavaAudioSession(
            module.context,
            configurationProvider.get(),
            jniProvider.get(),
            rm25Provider.get(),
            new Handler()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
