package interruption;

/**
 * The host a PauseTask re-checks the pause state on when its delay ends.
 */
public interface PauseListener {
}
