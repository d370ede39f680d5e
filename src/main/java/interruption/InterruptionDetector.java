/*
 * Turns a queue of device events into pause and resume actions for a recording session. An
 * EventWorker drains the queue, feeds each event to the InterruptionTracker under trackerLock and
 * compares the new status with the previous one. updateStatus then runs an auto-pause or resume
 * task on the session's executor, and scheduleCheck keeps one delayed PauseTask on the handler for
 * the longest pending pause. The mode decides whether statuses are acted on at all, and a separate
 * runnable stops the session after fourteen hours.
 */
package interruption;

import android.media.AudioManager;
import android.os.Handler;

import com.dorvedor.drive.common.SessionState;
import com.dorvedor.drive.manager.RecordingSessionManager;

import audio.AudioRouteState;

import event.Event2;
import event.ScreenOffEvent;
import event.ScreenOnEvent;

import session.AudioFocusResumeTask;
import session.AutoPauseTask;

import settings.DriveSharedPrefs;

import worker.EventDispatcher;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class InterruptionDetector implements PauseListener
{
    public final BlockingQueue<Event2> eventQueue;
    public final EventDispatcher environment;
    public final DriveSharedPrefs preferenceStore;
    public InterruptionTracker tracker;
    public final Handler handler;
    public Thread thread;
    public PauseState lastStatus;
    public SessionCallback listener;
    public Object trackerLock;

    public AtomicBoolean running;
    public AtomicBoolean checkScheduled;
    public PauseTask scheduledCheck;

    /**
     * Example: for a session started at 0, the runnable reposts itself every minute, and the first
     * check at or after 14 h stops the session with STOPPED_BY_MAX_TIME_EXPIRED.
     */
    public static final long MAX_SESSION_MILLIS = TimeUnit.HOURS.toMillis(14);
    public long sessionStartMillis;
    public Runnable sessionTimeoutChecker = new Runnable()
    {
        @Override
        public void run()
        {
            if (System.currentTimeMillis() - sessionStartMillis >= MAX_SESSION_MILLIS)
            {
                // Drops any other pending posts of this runnable, so no further checks run after
                // the stop.
                handler.removeCallbacks(sessionTimeoutChecker);
                if (null != listener)
                    ((RecordingSessionManager) listener).stopSession(SessionState.Status.STOPPED_BY_MAX_TIME_EXPIRED);
            }
            else
                handler.postDelayed(sessionTimeoutChecker, TimeUnit.MINUTES.toMillis(1));
        }
    };

    public InterruptionDetector(EventDispatcher environment, BlockingQueue<Event2> queue, DriveSharedPrefs preferenceStore)
    {
        this.environment = environment;
        this.eventQueue = queue;
        this.preferenceStore = preferenceStore;
        // Uses the constructing thread's looper, which must exist; the session-timeout check and
        // the scheduled PauseTask both run on it.
        this.handler = new Handler();
        reset();
    }

    /**
     * Restores the starting state: a new tracker in INTERFERENCE_CHECK with every flag at its
     * no-interruption value, a new last status, running set to true and no check pending.
     */
    public void reset()
    {
        tracker = new InterruptionTracker(Mode.INTERFERENCE_CHECK);
        trackerLock = new Object();
        lastStatus = new PauseState();
        running = new AtomicBoolean(true);
        checkScheduled = new AtomicBoolean(false);
    }

    public void setMode(Mode mode)
    {
        // Changes only the mode of the current tracker; reset replaces the tracker and puts it
        // back in INTERFERENCE_CHECK.
        tracker.mode = mode;

        // Send charging status
        if (mode == Mode.HARDWARE_CHECK)
        {
            // Entering HARDWARE_CHECK replays the current charging state as an event, so the
            // tracker's charging flag matches the monitor even if the flag was set before this
            // mode began.
            if (environment.chargingMonitor.running.get())
            {
                if (environment.chargingMonitor.running.get() && null != environment.chargingMonitor.callback)
                {
                    if (environment.chargingMonitor.charging.get())
                    {
                        // Insert charging restored event
                        environment.chargingMonitor.callback.enqueue(new ScreenOffEvent());
                    }
                    else
                    {
                        // Insert charging lost event
                        environment.chargingMonitor.callback.enqueue(new ScreenOnEvent());
                    }
                }
            }

            if (environment.bluetooth.running.get())
            {
                environment.bluetooth.notifyState();
            }

        }

        // Check bluetooth
        if (mode == Mode.DEMO)
        {
            if (environment.bluetooth.running.get())
            {
                environment.bluetooth.notifyState();
            }
        }
    }

    public class EventWorker implements Runnable
    {
        public final BlockingQueue<Event2> queue;

        public EventWorker(BlockingQueue<Event2> queue)
        {
            this.queue = queue;
        }

        @Override
        public void run()
        {
            // Never exits: an interrupt is caught and the loop goes back to waiting. Events taken
            // while running is false are discarded and never reach the tracker.
            while (true)
            {
                try
                {
                    // Take next event (blocks until next event taken from queue)
                    Event2 event = queue.take();
                    if (!running.get())
                        continue;

                    // Add event to tracker and compute status
                    PauseState status;
                    synchronized (trackerLock)
                    {
                        status = tracker.onEvent(event);
                        // While a check is scheduled, direct pause and resume calls are skipped
                        // and the pending PauseTask governs the outcome; lastStatus is still
                        // updated for every event.
                        if (!checkScheduled.get())
                            updateStatus(lastStatus, status);

                        // Do a scheduled update
                        if (status.isPaused())
                            scheduleCheck(InterruptionDetector.this, status);

                        // Save status
                        lastStatus = status;
                    }
                }
                catch (InterruptedException ex)
                {

                }
            }
        }
    }

    /**
     * Synchronized on the detector, the same monitor that scheduleCheck takes before it updates
     * the pause flag. In INTERFERENCE_CHECK it does nothing. Otherwise a paused new status starts
     * an AutoPauseTask with its reason and flag, and a change from paused to not paused starts an
     * AudioFocusResumeTask. Both casts require the listener to be a RecordingSessionManager.
     */
    public final synchronized void updateStatus(PauseState oldStatus, PauseState newStatus)
    {
        if (tracker.mode == Mode.INTERFERENCE_CHECK)
            return;

        // Check if session should be paused
        if (newStatus.isPaused())
        {
            oldStatus.isPaused();

            // Pause session
            if (null != listener)
            {
                final AutoPauseTask task = new AutoPauseTask((RecordingSessionManager) listener, newStatus.reason, newStatus.flag);
                ((RecordingSessionManager) listener).executor.execute(task);
            }
        }
        else if (oldStatus.isPaused())
        {
            // Resume session if necessary
            if (null != listener)
            {
                final AudioFocusResumeTask task = new AudioFocusResumeTask((RecordingSessionManager) listener);
                ((RecordingSessionManager) listener).executor.execute(task);
            }
        }
    }

    /**
     * Keeps a single delayed PauseTask, timed to the latest end time among the paused statuses it
     * is given.
     */
    public static void scheduleCheck(InterruptionDetector controller, PauseState pauseState)
    {
        // Schedule timer
        if (null != controller.scheduledCheck && controller.scheduledCheck.state.isPaused())
        {
            PauseState oldState = controller.scheduledCheck.state;

            // Check if current pause will last longer than previously scheduled
            boolean newTimerScheduled = (pauseState.createdAtMillis + pauseState.pauseLength.durationMillis)
                    > (oldState.createdAtMillis + oldState.pauseLength.durationMillis);
            if (newTimerScheduled)
            {
                // Update pause reason if it changes
                synchronized (controller)
                {
                    if (controller.tracker.mode != Mode.INTERFERENCE_CHECK)
                    {
                        // The session's pause flag is updated only when the reason or flag differs
                        // and the mode acts on statuses.
                        if (oldState.reason != pauseState.reason || oldState.flag != pauseState.flag)
                        {
                            if (null != controller.listener)
                                ((RecordingSessionManager) controller.listener).audioSession.updatePauseFlag(pauseState.reason, pauseState.flag);
                        }
                    }
                }

                // Replace timer
                controller.handler.removeCallbacks(controller.scheduledCheck);
                controller.scheduledCheck = new PauseTask(controller, pauseState.copy());
                controller.handler.postDelayed(controller.scheduledCheck, pauseState.pauseLength.durationMillis);
                controller.checkScheduled.set(true);
            }
        }
        else
        {
            // Insert new timer
            controller.handler.removeCallbacks(controller.scheduledCheck);
            // When no paused check is pending, any earlier task is cancelled and a timer for this
            // status always starts.
            controller.scheduledCheck = new PauseTask(controller, pauseState.copy());
            controller.handler.postDelayed(controller.scheduledCheck, pauseState.pauseLength.durationMillis);
            controller.checkScheduled.set(true);
        }
    }

    public void setVolumeFraction(float volumeFraction)
    {
        // Example: with a maximum of 15 and a fraction of 0.5, targetVolume becomes 7, because the
        // cast truncates.
        int maxVolume = environment.volumeMonitor.volumeSource.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Float.MAX_VALUE falls back to the default volume fraction
        if (Float.MAX_VALUE != volumeFraction)
            environment.volumeMonitor.targetVolume = (int) (maxVolume * volumeFraction);
        else
            environment.volumeMonitor.targetVolume = (int) (maxVolume * AudioRouteState.getDefaultVolumeFraction());
    }
}
