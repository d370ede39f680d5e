/*
 * Receives audio focus changes while started, records the latest one in focusState and turns
 * losses and gains into queued events. After a permanent loss it polls every 3 s on its handler.
 * Once music is no longer active, it asks the AudioFocusRequester for focus again and treats a
 * granted request as a gain. Resuming an activity runs the same retry. focusSource is cast to
 * AudioFocusRequester wherever it is used.
 */
package audio2;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Handler;

import activity.ActivityTracker;
import event.FocusGainEvent;
import event.FocusLossEvent;
import session.AudioFocusRequester;
import worker.EventDispatcher;
import worker.ToggleTask;

import java.util.concurrent.TimeUnit;

public class AudioFocusController extends ToggleTask implements AudioManager.OnAudioFocusChangeListener, ActivityTracker.ResumeListener {
    /**
     * Starts at 0, not AUDIOFOCUS_LOSS (-1), so checkFocus does nothing until a permanent loss has
     * been recorded.
     */
    public int focusState;
    public FocusSource focusSource;
    public EventDispatcher dispatcher;
    public Handler handler;
    public Runnable focusCheck;

    public AudioFocusController(ActivityTracker activityTracker) {
        // Retries the focus request once music playback elsewhere has stopped
        this.focusCheck = new Runnable() {
            @Override
            public void run() {
                // Once music has stopped, the retry goes through checkFocus, which only acts if
                // the state is still AUDIOFOCUS_LOSS.
                if (!((AudioFocusRequester) focusSource).audioManager.isMusicActive()) {
                    checkFocus();
                    return;
                }
                // While music is active the task reposts itself, and removing it first keeps at
                // most one copy pending.
                handler.removeCallbacks(this);
                handler.postDelayed(this, TimeUnit.SECONDS.toMillis(3));
            }
        };
        activityTracker.addResumeListener(this);
        this.handler = new Handler();
    }

    public void setSource(FocusSource focusSource) {
        this.focusSource = focusSource;
    }

    @Override
    public void onStop() {
        // Cancels a pending retry so focus is not requested again after stop.
        this.handler.removeCallbacks(this.focusCheck);
    }

    public final void checkFocus() {
        // Only a permanent loss is retried; a transient loss or a null source leaves focus alone.
        if (this.focusState == AudioManager.AUDIOFOCUS_LOSS && this.focusSource != null) {
            int result = ((AudioFocusRequester) this.focusSource).requestFocus();
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                // A granted request is fed back as a gain, so the state update and the
                // FocusGainEvent come from one place.
                onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
            }
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Changes that arrive while stopped are dropped without updating focusState.
        if (this.running.get()) {
            switch (focusChange) {
                // Ducking only records the state, and no event is queued.
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    this.focusState = focusChange;
                    return;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    this.focusState = focusChange;
                    if (dispatcher != null) {
                        dispatcher.enqueue(new FocusLossEvent(true, focusChange));
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    this.focusState = focusChange;
                    if (dispatcher != null) {
                        dispatcher.enqueue(new FocusLossEvent(true, focusChange));
                    }
                    // Replaces any pending check and starts polling 3 s later.
                    this.handler.removeCallbacks(this.focusCheck);
                    this.handler.postDelayed(this.focusCheck, TimeUnit.SECONDS.toMillis(3));
                // Reached from -1 too, but focusChange is -1 there, so no gain is sent.
                default:
                    // Values not handled above, such as AUDIOFOCUS_GAIN_TRANSIENT, end up here and
                    // are ignored.
                    if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                        this.focusState = focusChange;
                        if (dispatcher != null) {
                            dispatcher.enqueue(new FocusGainEvent());
                        }
                        return;
                    }
            }
        }
    }

    @Override
    public void onResumed(Activity activity) {
        // Returning to an activity retries focus, but only while started.
        if (this.running.get()) {
            checkFocus();
        }
    }

    @Override
    public void onStart() {

    }
}
