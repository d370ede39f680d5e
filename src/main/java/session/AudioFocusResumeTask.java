/*
 * Tries to resume a session after audio focus returns, doing nothing if the manager is idle. If
 * focus is refused, it marks the session STOPPED_BY_AUDIO_FOCUS_LOST, reports
 * AUDIO_FOCUS_NOT_GRANTED and stops it. If focus is granted, it mutes for playback and plays the
 * manager's buffered samples. Only if that playback succeeds does it resume a running audio
 * session, set STARTED and notify onAutoResumeSession.
 */
package session;

import android.media.AudioManager;

import com.dorvedor.drive.common.SessionError;
import com.dorvedor.drive.common.SessionState;
import com.dorvedor.drive.manager.RecordingSessionManager;

public class AudioFocusResumeTask implements Runnable {
    public final RecordingSessionManager manager;

    public AudioFocusResumeTask(RecordingSessionManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // idle is cleared by SessionStarter once a session starts, so with no session this task
        // returns at once.
        if (manager.idle.get()) {
            return;
        }

        int res = manager.audioFocus.requestFocus();
        if (res == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
            SessionState.Status status = SessionState.Status.STOPPED_BY_AUDIO_FOCUS_LOST;
            manager.lastStatus = status;
            manager.sessionStatus = status;

            if (manager.hasListener()) {
                manager.listenerRef.get().onFailure(new SessionError(SessionError.Code.AUDIO_FOCUS_NOT_GRANTED, "AudioFocus not granted"));
            }
            manager.stopSession(status);
            return;
        }

        manager.muteForPlayback();

        if (manager.playAudio(manager.samples, manager.sampleCount)) {
            if (manager.audioSession.isRunning()) {
                manager.audioSession.resume();
            }

            manager.lastStatus = SessionState.Status.STARTED;

            if (manager.hasListener()) {
                manager.listenerRef.get().onAutoResumeSession();
            }
        } else {
            // playback failed, restore the volumes
            RecordingSessionManager.restoreVolumes(manager);
        }
    }
}
