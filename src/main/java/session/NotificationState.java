package session;

import android.app.NotificationManager;

import java.util.concurrent.atomic.AtomicBoolean;

public class NotificationState {
    public final AudioFocusRequester focusRequester;
    public final NotificationManager notificationManager;
    public AtomicBoolean active;
    public int activeId;
    public AtomicBoolean cancelled;
    public int cancelledId;

    public NotificationState(AudioFocusRequester focusRequester, NotificationManager notificationManager) {
        this.focusRequester = focusRequester;
        this.notificationManager = notificationManager;
        this.active = new AtomicBoolean(false);
        // An id of -1 means no notification has been recorded yet. Both flags start false.
        this.activeId = -1;
        this.cancelled = new AtomicBoolean(false);
        this.cancelledId = -1;
    }
}
