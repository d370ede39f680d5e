/*
 * Event subclass of Event2 with only an empty constructor.
 */
package event;

public class StopEvent extends Event2 {
    public StopEvent() {
    }
}
