/*
 * Holds the focus requester and notification manager together with two AtomicBoolean flags and two
 * saved-volume ints; it only sets their starting values, and all reads and writes happen in its
 * callers.
 */
package session;

import android.app.NotificationManager;

import java.util.concurrent.atomic.AtomicBoolean;

public class NotificationState {
    public final AudioFocusRequester audioFocus;
    public final NotificationManager notificationManager;
    /**
     * The flags are AtomicBoolean while the saved volumes are plain ints, so only the flags get
     * atomic get and set.
     */
    public AtomicBoolean notificationMuted;
    public int savedNotificationVolume;
    public AtomicBoolean musicVolumeForced;
    public int savedMusicVolume;

    public NotificationState(AudioFocusRequester focusRequester, NotificationManager notificationManager) {
        this.audioFocus = focusRequester;
        this.notificationManager = notificationManager;
        this.notificationMuted = new AtomicBoolean(false);
        // A saved volume of -1 means none has been saved yet. Both flags start false.
        this.savedNotificationVolume = -1;
        this.musicVolumeForced = new AtomicBoolean(false);
        this.savedMusicVolume = -1;
    }
}
