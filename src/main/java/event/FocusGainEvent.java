/*
 * Event queued by AudioFocusController when audio focus is gained.
 */
package event;

public class FocusGainEvent extends Event2 {
}
