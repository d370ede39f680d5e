/*
 * Assembles a RecordingSessionManager from ten injected collaborators: the Context, user profile
 * loader, audio configuration, Rm25, audio session, audio-focus requester, smart alarm manager,
 * preferences wrapper, interruption detector and notification state. Every get call queries each
 * provider and constructs a new manager. Whether two managers share any collaborator follows that
 * provider's own binding.
 */
package app.di;

import android.content.Context;

import com.dorvedor.drive.audio.AudioConfiguration;
import com.dorvedor.drive.audio.AudioSession;
import com.dorvedor.drive.manager.RecordingSessionManager;
import com.dorvedor.drive.manager.SmartAlarmManager;
import com.dorvedor.drive.rm25.Rm25;

import interruption.InterruptionDetector;
import session.AudioFocusRequester;
import session.NotificationState;
import session.UserProfileLoader;
import settings.DriveSharedPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SmartAlarmServiceFactory implements Factory {
  public final AudioModule module;

  public final Provider<Context> contextProvider;

  public final Provider<UserProfileLoader> profileLoaderProvider;

  public final Provider<Rm25> rm25Provider;

  public final Provider<AudioSession> sessionProvider;

  public final Provider<AudioFocusRequester> controllerProvider;

  public final Provider<AudioConfiguration> configurationProvider;

  public final Provider<SmartAlarmManager> alarmManagerProvider;

  public final Provider<DriveSharedPrefs> storeProvider;

  public final Provider<InterruptionDetector> interruptionDetectorProvider;

  public final Provider<NotificationState> notifierProvider;

  /**
   * The constructor only stores the references and queries no provider until get runs, so creating
   * this factory builds none of the audio, JNI or alarm objects.
   */
  public SmartAlarmServiceFactory(
      AudioModule module,
      Provider<Context> contextProvider,
      Provider<UserProfileLoader> profileLoaderProvider,
      Provider<Rm25> rm25Provider,
      Provider<AudioSession> sessionProvider,
      Provider<AudioFocusRequester> controllerProvider,
      Provider<AudioConfiguration> configurationProvider,
      Provider<SmartAlarmManager> alarmManagerProvider,
      Provider<DriveSharedPrefs> storeProvider,
      Provider<InterruptionDetector> interruptionDetectorProvider,
      Provider<NotificationState> notifierProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.profileLoaderProvider = profileLoaderProvider;
    this.rm25Provider = rm25Provider;
    this.sessionProvider = sessionProvider;
    this.controllerProvider = controllerProvider;
    this.configurationProvider = configurationProvider;
    this.alarmManagerProvider = alarmManagerProvider;
    this.storeProvider = storeProvider;
    this.interruptionDetectorProvider = interruptionDetectorProvider;
    this.notifierProvider = notifierProvider;
  }

  @Override
  public Object get() {
    // Each provider is called once per get, in field order, before the constructor runs. If any
    // provider throws, get fails before a RecordingSessionManager exists.
    Context context = contextProvider.get();
    UserProfileLoader profileLoader = profileLoaderProvider.get();
    // The Rm25 is fetched separately from the audio session. AudioSessionFactory also takes an
    // Rm25 provider, so whether the manager and its session share one Rm25 depends on how those
    // providers are bound.
    Rm25 rm25 = rm25Provider.get();
    AudioSession audioSession = sessionProvider.get();
    AudioFocusRequester audioController = controllerProvider.get();
    AudioConfiguration audioConfig = configurationProvider.get();
    SmartAlarmManager smartAlarmManager = alarmManagerProvider.get();
    DriveSharedPrefs store = storeProvider.get();
    InterruptionDetector interruptionDetector = interruptionDetectorProvider.get();
    // The notifier is a NotificationState, which NotificationHelperFactory builds around an
    // AudioFocusRequester. The manager can therefore reach audio focus both through
    // audioController and through this notifier.
    NotificationState notifier = notifierProvider.get();
    // The arguments follow the RecordingSessionManager parameter list, not the fetch order above.
    // audioConfig goes before rm25, and audioSession, audioController and smartAlarmManager follow rm25.
    return Preconditions.checkNotNull(
        new RecordingSessionManager(
            context,
            profileLoader,
            audioConfig,
            rm25,
            audioSession,
            audioController,
            smartAlarmManager,
            store,
            interruptionDetector,
            notifier),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
