/*
 * Watches the music stream volume and reports changes as events. A change to any level other than
 * targetVolume enqueues a ProgressEvent and restarts a 3 s timer, and when that timer runs out it
 * enqueues an IdleEvent.
 */
package volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;

import event.IdleEvent;
import event.ProgressEvent;

import session.AudioFocusRequester;

import worker.EventDispatcher;
import worker.LooperThread;
import worker.ToggleTask;

import java.util.concurrent.TimeUnit;

public class VolumeMonitor extends ToggleTask
{
    public final Context context;
    public final AudioFocusRequester volumeSource;
    public Handler handler;
    public long timeoutMillis;
    public int lastVolume;
    public EventSink callback;
    public ContentObserver volumeObserver;
    /**
     * targetVolume is the level that does not count as a change; maxVolume is read at start and
     * sent with each ProgressEvent.
     */
    public int targetVolume, maxVolume;

    public VolumeMonitor(final Context context, final LooperThread looper, final AudioFocusRequester volumeSource, int targetVolume)
    {
        this.context = context;
        this.volumeSource = volumeSource;
        this.targetVolume = targetVolume;
        this.handler = looper.getHandler();
        this.timeoutMillis = TimeUnit.SECONDS.toMillis(3);
        // Runs on the looper thread's handler. It fires for any change under system settings, so
        // comparing against lastVolume filters out settings that are not the volume.
        this.volumeObserver = new ContentObserver(handler)
        {
            @Override
            public void onChange(final boolean selfChange, final Uri uri)
            {
                final int newVolume = volumeSource.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                if (newVolume != lastVolume)
                {
                    // Volume changed
                    lastVolume = newVolume;
                    // lastVolume is updated even for a change onto the target, but then no event
                    // is sent and the timer is not restarted. Example: with a target of 7, moving
                    // from 7 to 8 at 0 s sends a ProgressEvent with an IdleEvent due at 3 s.
                    // Moving from 8 back to 7 at 1 s sends nothing, and the IdleEvent still fires
                    // at 3 s.
                    if (lastVolume != VolumeMonitor.this.targetVolume)
                    {
                        // Fire insert event and set timer to remove event
                        if (null != callback)
                        {
                            ((EventDispatcher) callback).enqueue(new ProgressEvent(newVolume, maxVolume));

                            handler.removeCallbacks(timeoutRunnable);
                            handler.postDelayed(timeoutRunnable, timeoutMillis);
                        }
                    }
                }
            }
        };
    }

    @Override
    public void onStart()
    {
        // Check initial volume
        lastVolume = volumeSource.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        // Get max volume
        maxVolume = volumeSource.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // Listen for volume changes
        context.getContentResolver().registerContentObserver(android.provider.Settings.System.CONTENT_URI, true, volumeObserver);
    }

    @Override
    public void onStop()
    {
        // Unregister volume observer
        context.getContentResolver().unregisterContentObserver(volumeObserver);
    }

    public Runnable timeoutRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            // Volume changes have stopped
            if (null != callback)
                ((EventDispatcher) callback).enqueue(new IdleEvent());
        }
    };
}
