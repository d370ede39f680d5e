package interruption;

import com.dorvedor.drive.common.InterruptionReason;

/**
 * Gives the reason reported to the app for an interruption source.
 */
public class InterruptionReasonFactory {

    public static InterruptionReason create(Interruption source) {
        return PauseState.reasonFor(source);
    }
}
