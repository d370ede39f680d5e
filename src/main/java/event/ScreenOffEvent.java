/*
 * Event subclass extending Event2, declaring only an empty constructor.
 */
package event;

public class ScreenOffEvent extends Event2 {
    public ScreenOffEvent() {
    }
}
