/*
 * Event2 subclass declaring nothing but an empty no-argument constructor.
 */
package event;

public class ScreenOnEvent extends Event2 {
    public ScreenOnEvent() {
    }
}
