/*
 * Applies an automatic pause for the given reason and flag: it restores volumes, releases a track
 * that is still playing, notifies the listener, pauses the running audio session and records
 * AUTO_PAUSED.
 */
package session;

import com.dorvedor.drive.common.InterruptionReason;
import com.dorvedor.drive.common.SessionState;
import com.dorvedor.drive.manager.RecordingSessionManager;
import com.dorvedor.drive.rm25.Rm25;

public class AutoPauseTask implements Runnable {

    public final RecordingSessionManager manager;
    public final InterruptionReason reason;
    public final Rm25.BreakFlag flag;

    public AutoPauseTask(RecordingSessionManager manager, InterruptionReason reason, Rm25.BreakFlag flag) {
        this.manager = manager;
        this.reason = reason;
        this.flag = flag;
    }

    @Override
    public void run() {
        // Volumes are restored before the idle check, so this step runs even when no session is
        // active.
        RecordingSessionManager.restoreVolumes(manager);

        if (manager.idle.get()) {
            return;
        }

        // release the track if it is still playing
        if (manager.audioTrack != null && manager.trackPlaying) {
            manager.releaseTrack();
        }

        // The callback is posted, so it runs later on the handler's thread and may see the pause
        // and AUTO_PAUSED status below already applied.
        manager.handler.post(new Runnable() {
            @Override
            public void run() {
                if (manager.hasListener()) {
                    manager.listenerRef.get().onAutoPauseSession(reason);
                }
            }
        });

        if (manager.audioSession.isRunning()) {
            manager.audioSession.pause(reason, flag);
        }

        manager.lastStatus = SessionState.Status.AUTO_PAUSED;
    }
}
