/*
 * Event2 subclass whose only member is a no-argument constructor.
 */
package event;

public class PlaybackEvent extends Event2 {
    public PlaybackEvent() {
    }
}
