/*
 * Event queued by AudioFocusController on transient or permanent focus loss.
 */
package event;

public class FocusLossEvent extends Event2 {
    public FocusLossEvent(boolean isTransient, int focusChange) {
    }
}
