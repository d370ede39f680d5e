/*
 * Event subclass with only a no-argument constructor, extending Event2.
 */
package event;

public class IdleEvent extends Event2 {
    public IdleEvent() {
    }
}
