/*
 * Builds a VolumeMonitor from the AppModule's Context, a LooperThread, an AudioFocusRequester and
 * a volume ceiling. The ceiling comes from the music stream's maximum multiplied by a fraction
 * read from AudioRouteState.
 */
package app.di;

import android.media.AudioManager;

import audio.AudioRouteState;
import session.AudioFocusRequester;
import session.NotificationState;
import worker.LooperThread;
import volume.VolumeMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VolumeControllerFactory implements Factory {
  public final AppModule module;

  public final Provider<LooperThread> sessionProvider;

  public final Provider<AudioFocusRequester> controllerProvider;

  public final Provider<NotificationState> volumeProvider;

  public VolumeControllerFactory(
      AppModule module,
      Provider<LooperThread> sessionProvider,
      Provider<AudioFocusRequester> controllerProvider,
      Provider<NotificationState> volumeProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.controllerProvider = controllerProvider;
    this.volumeProvider = volumeProvider;
  }

  @Override
  public Object get() {
    LooperThread sessionThread = sessionProvider.get();
    AudioFocusRequester controller = controllerProvider.get();
    // The maximum is read through the NotificationState's audioFocus.audioManager field, and the
    // int cast truncates the product toward zero. A maximum of 15 with a fraction of 0.5 gives
    // 7.5, truncated to 7; any fraction below 1/15 gives 0.
    NotificationState volume = volumeProvider.get();
    // Volume limit: the music stream's maximum scaled by the configured fraction
    return Preconditions.checkNotNull(
        new VolumeMonitor(
            module.context,
            sessionThread,
            controller,
            (int)
                (volume.audioFocus.audioManager.getStreamMaxVolume(
                        AudioManager.STREAM_MUSIC)
                    * AudioRouteState.getVolumeFraction())),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
