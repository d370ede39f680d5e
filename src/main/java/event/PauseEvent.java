/*
 * Event subclass of Event2 with an empty no-argument constructor.
 */
package event;

public class PauseEvent extends Event2 {
    public PauseEvent() {
    }
}
