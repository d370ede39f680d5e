package interruption;

import com.dorvedor.drive.common.InterruptionReason;
import com.dorvedor.drive.rm25.Rm25;

/**
 * A simple representation of the pause state and the data needed to manage it.
 */
public class PauseState {

    /**
     * Set once at construction and never changed by update; copy carries it over so a copy keeps
     * the original time.
     */
    public long createdAtMillis = System.currentTimeMillis();

    public Interruption source = Interruption.NONE;
    public Delay pauseLength = Delay.NONE;
    /**
     * Initializers run in textual order, so source must stay declared above flag and reason, which
     * are derived from it.
     */
    public Rm25.BreakFlag flag = flagFor(source);
    public InterruptionReason reason = reasonFor(source);

    /**
     * Update the fields based on the new interruption and the active mode
     *
     * @param newSource the new interruption source that should update the fields of this object
     * @param mode      the current mode that should determine the new pause length
     */
    public void update(Interruption newSource, Mode mode) {
        // Assigned first because the three derived fields below are computed from the new source.
        source = newSource;
        pauseLength = delayFor(source, mode);
        flag = flagFor(source);
        reason = reasonFor(source);
    }

    /**
     * Depends only on pauseLength, so a non-NONE source still counts as unpaused when its delay
     * for the mode is NONE.
     */
    public boolean isPaused() {
        return pauseLength != Delay.NONE;
    }

    @Override
    public String toString() {
        StringBuilder retVal = new StringBuilder();

        // The fields are public and could be set to null, so each is appended only when present.
        if (pauseLength != null) {
            retVal.append("|pause=").append(pauseLength.name());
        }
        if (reason != null) {
            retVal.append("|reason=").append(reason.name());
        }
        if (flag != null) {
            retVal.append("|flag=").append(flag.name());
        }

        return retVal.toString();
    }

    /**
     * The delay for the given interference and mode
     *
     * @param interruption the interruption detected
     * @param mode         the current mode of the app
     * @return the pause window given the interruption that occurred.
     */
    private static Delay delayFor(Interruption interruption, Mode mode) {
        // Interference check never pauses, whatever the source.
        if (mode == Mode.INTERFERENCE_CHECK) {
            return Delay.NONE;
        }

        switch (interruption) {
            // Modes other than the three named give NONE.
            case ACCELEROMETER_MOVEMENT:
            case GYROSCOPE_MOVEMENT:
            case USER_ACTIVITY:
            case PHONE_CALL:
                if (mode == Mode.HARDWARE_CHECK) return Delay.SHORT;
                if (mode == Mode.DEMO)           return Delay.SHORT;
                if (mode == Mode.SLEEP)          return Delay.LONG;
                return Delay.NONE;
            // These two never pause.
            case MESSAGE_TONE:
            case NOTIFICATION_TONE:
                return Delay.NONE;
            // These two pause briefly in every mode that reaches this switch.
            case OTHER_AUDIO_PLAYING:
            case AUDIO_ROUTE_CHANGED:
                return Delay.SHORT;
            case PHONE_NOT_CHARGING:
                if (mode == Mode.HARDWARE_CHECK) return Delay.SHORT;
                if (mode == Mode.DEMO)           return Delay.NONE;
                if (mode == Mode.SLEEP)          return Delay.SHORT;
                return Delay.NONE;
            default: return Delay.NONE;
        }
    }

    /**
     * A null source throws NullPointerException; any constant not listed falls back to NONE.
     */
    public static InterruptionReason reasonFor(Interruption source){
        switch(source){
            case NONE                      : return InterruptionReason.NONE;
            case PHONE_CALL                : return InterruptionReason.AUDIO_SESSION_INTERRUPTION_DETECTED;
            case MESSAGE_TONE              : return InterruptionReason.AUDIO_SESSION_INTERRUPTION_DETECTED;
            case NOTIFICATION_TONE         : return InterruptionReason.AUDIO_SESSION_INTERRUPTION_DETECTED;
            case OTHER_AUDIO_PLAYING       : return InterruptionReason.AUDIO_SESSION_INTERRUPTION_DETECTED;
            case AUDIO_ROUTE_CHANGED       : return InterruptionReason.AUDIO_ROUTE_CHANGE_DETECTED;
            case ACCELEROMETER_MOVEMENT    : return InterruptionReason.PHONE_MOVEMENT_DETECTED;
            case GYROSCOPE_MOVEMENT        : return InterruptionReason.PHONE_MOVEMENT_DETECTED;
            case PHONE_NOT_CHARGING        : return InterruptionReason.PHONE_NOT_CHARGING;
            case USER_ACTIVITY             : return InterruptionReason.USER_ACTIVITY_DETECTED;
            default                        : return InterruptionReason.NONE;
        }
    }

    public final Rm25.BreakFlag flagFor(Interruption source){
        if(source == Interruption.ACCELEROMETER_MOVEMENT || source == Interruption.GYROSCOPE_MOVEMENT || source == Interruption.USER_ACTIVITY) {
            return Rm25.BreakFlag.USER_AWAKE;
        }
        return Rm25.BreakFlag.USER_UNKNOWN;
    }

    public PauseState copy(){
        PauseState retVal = new PauseState();

        retVal.createdAtMillis = createdAtMillis;
        retVal.flag = flag;
        retVal.source = source;
        retVal.pauseLength = pauseLength;
        retVal.reason = reason;

        return retVal;
    }
}
