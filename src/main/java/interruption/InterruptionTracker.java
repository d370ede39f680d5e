/*
 * Keeps one boolean per interruption source and folds each incoming event into them, returning a
 * new pause status after every event. The status names at most one reason, chosen by a fixed
 * priority, and is built in the current mode.
 */
package interruption;

import event.DeviceConnectedEvent;
import event.DeviceDisconnectedEvent;
import event.Event2;
import event.FocusGainEvent;
import event.FocusLossEvent;
import event.IdleEvent;
import event.MotionEvent2;
import event.PauseEvent;
import event.PhoneCallEvent;
import event.PlaybackEvent;
import event.ProgressEvent;
import event.ResumeEvent;
import event.ScreenOffEvent;
import event.ScreenOnEvent;
import event.StillEvent;
import event.StopEvent;
import event.VolumeChangeEvent;

public class InterruptionTracker
{
    public boolean noOtherAudio;
    public boolean audioRouteOk;
    public boolean chargingOk;
    public boolean phoneIdle;
    public boolean movementDetected;
    public boolean userActive;
    public boolean volumeChanged;
    /**
     * Set by the detector and passed to every status update.
     */
    public Mode mode;

    public InterruptionTracker(Mode mode)
    {
        // All flags start at their no-interruption values, so statuses record no reason until an
        // event flips a flag.
        this.mode = mode;
        this.noOtherAudio = true;
        this.audioRouteOk = true;
        this.chargingOk = true;
        this.phoneIdle = true;
        this.movementDetected = false;
        this.userActive = false;
        this.volumeChanged = false;
    }

    public PauseState onEvent(Event2 event)
    {
        // Each event pair sets and clears one flag. Screen events stand for charging,
        // VolumeChangeEvent clears the call flag, and PlaybackEvent clears noOtherAudio while
        // PauseEvent sets it. Any other event changes nothing but still recomputes status.
        if (event instanceof FocusGainEvent)
            noOtherAudio = true;
        else if (event instanceof FocusLossEvent)
            noOtherAudio = false;
        else if (event instanceof DeviceConnectedEvent)
            audioRouteOk = false;
        else if (event instanceof DeviceDisconnectedEvent)
            audioRouteOk = true;
        else if (event instanceof ScreenOffEvent)
            chargingOk = true;
        else if (event instanceof ScreenOnEvent)
            chargingOk = false;
        else if (event instanceof PhoneCallEvent)
            phoneIdle = false;
        else if (event instanceof VolumeChangeEvent)
            phoneIdle = true;
        else if (event instanceof MotionEvent2)
            movementDetected = true;
        else if (event instanceof StillEvent)
            movementDetected = false;
        else if (event instanceof ResumeEvent)
            userActive = true;
        else if (event instanceof StopEvent)
            userActive = false;
        else if (event instanceof ProgressEvent)
            volumeChanged = true;
        else if (event instanceof IdleEvent)
            volumeChanged = false;
        else if (event instanceof PlaybackEvent)
            noOtherAudio = false;
        else if (event instanceof PauseEvent)
            noOtherAudio = true;

        return computeStatus();
    }

    /**
     * Checks run in priority order and only the first match is recorded: movement, user activity,
     * phone call, other audio, audio route, charging, then volume change. Example: movement during
     * a call yields ACCELEROMETER_MOVEMENT alone, and once a StillEvent arrives the same state
     * yields PHONE_CALL. With no flag set, the status is returned without any update.
     */
    public PauseState computeStatus()
    {
        final PauseState status = new PauseState();
        // A volume change also reports USER_ACTIVITY, but it ranks below every other source.
        if (movementDetected)
            status.update(Interruption.ACCELEROMETER_MOVEMENT, mode);
        else if (userActive)
            status.update(Interruption.USER_ACTIVITY, mode);
        else if (!phoneIdle)
            status.update(Interruption.PHONE_CALL, mode);
        else if (!noOtherAudio)
            status.update(Interruption.OTHER_AUDIO_PLAYING, mode);
        else if (!audioRouteOk)
            status.update(Interruption.AUDIO_ROUTE_CHANGED, mode);
        else if (!chargingOk)
            status.update(Interruption.PHONE_NOT_CHARGING, mode);
        else if (volumeChanged)
            status.update(Interruption.USER_ACTIVITY, mode);

        return status;
    }
}
